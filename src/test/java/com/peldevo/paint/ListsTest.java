/*
 * Exercises the list and base classes. LocalAudioAdapter and AreaItemAdapter rows are laid out in
 * a real RecyclerView. A BaseListActivity subclass gets its adapter, layout manager and empty
 * view, and ListLiveDataObserver reacts to messages. BaseRepositoryViewModel cancels its
 * repositories when cleared, and screens marked @EventBusEnabled are registered on EventBus only
 * while alive. The nested classes are minimal subclasses written the way callers write them.
 */
package com.peldevo.paint;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevo.paint.bean.RecordBean;
import com.peldevo.paint.bean.area.CityList;
import com.peldevo.paint.databinding.ActivityWelcomeBinding;
import com.peldevo.paint.databinding.FragmentWbBinding;
import com.peldevo.paint.mvvm.adapter.AreaItemAdapter;
import com.peldevo.paint.mvvm.adapter.LocalAudioAdapter;
import com.peldevo.paint.mvvm.base.BaseFragment;
import com.peldevo.paint.mvvm.base.BaseListActivity;
import com.peldevo.paint.mvvm.base.livedata.ListLiveDataObserver;
import com.peldevo.paint.mvvm.base.livedata.RefreshEventType;
import com.peldevo.paint.mvvm.base.model.BaseRepositoryViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import annotation.EventBusEnabled;
import message.LiveDataMessage;
import repository.Cancelable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** A list screen as a caller writes one, also marked for EventBus. */
    @EventBusEnabled
    public static class Cities extends BaseListActivity<CityList, ActivityWelcomeBinding> {
        /**
         * Records each String that EventBus delivers while the activity is registered.
         */
        public final List<String> events = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.activity_welcome;
        }

        @Override
        public RecyclerView bindRecyclerView() {
            // activity_welcome has no list, so one is created and added to the root; the test
            // later finds it as the root's first child.
            RecyclerView recyclerView = new RecyclerView(this);
            ((ViewGroup) binding.getRoot()).addView(recyclerView);
            return recyclerView;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.adapter_area_item;
        }

        @Override
        public void initListData() {
            // A single row, which the test sees as an item count of 1.
            data.add(new CityList("长沙"));
        }

        @Override
        public void convertItem(BaseViewHolder holder, CityList item) {
            holder.setText(R.id.adapter_area_item_name, item.getCity());
        }

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    @EventBusEnabled
    public static class Listening extends BaseFragment<FragmentWbBinding> {
        /**
         * This is filled by onEvent only while BaseFragment keeps the fragment registered.
         */
        public final List<String> events = new ArrayList<>();

        @Override
        public int getRootViewId() {
            return R.layout.fragment_wb;
        }

        @Override
        public void initData() {
        }

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    /**
     * Seeds one repository in its constructor and adds another in cancelRequests. The expected
     * order, first then added, shows that cancelRequests runs before the entries are cancelled,
     * and that an entry added there is cancelled too.
     */
    public static class Repositories extends BaseRepositoryViewModel {
        public final List<String> cancelled = new ArrayList<>();

        public Repositories() {
            repositories.add(() -> cancelled.add("first"));
        }

        @Override
        public void cancelRequests(List<Cancelable> repositories) {
            // Adds to the list it is handed, which is the list the base class then cancels.
            repositories.add(() -> cancelled.add("added"));
        }
    }

    /**
     * Hosts the adapter in a RecyclerView that uses a set-up MainActivity as its context.
     * measure(0, 0) leaves both sides unspecified, then layout at 480 by 800 creates the rows as
     * children before any test reads them.
     */
    private static RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    /**
     * Reads the text of one view in a laid-out child. Child index equals adapter position here
     * only because nothing has scrolled.
     */
    private static String text(RecyclerView recyclerView, int row, int id) {
        return ((TextView) recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void recordingRowsShowTheirDetailsAndShareTheirFile() throws Exception {
        File file = File.createTempFile("song", ".m4a");
        // Two rows are used so that the second one shows its one-based number, 2; only the second
        // row's file is shared.
        RecyclerView list = show(new LocalAudioAdapter(Arrays.asList(new RecordBean("a", 10, 0, "/x"),
                new RecordBean("录音2", 1536, 1700000000000L, file.getPath()))));
        assertEquals("录音2", text(list, 1, R.id.itemAudioName));
        // 1536 bytes is 1.5 KB, which convertFileSize shows with three decimals.
        assertEquals("1.500KB", text(list, 1, R.id.itemAudioSize));
        // The expected text comes from the same TimeUtils call with the row's pattern, so the
        // check holds in any time zone.
        assertEquals(com.blankj.utilcode.util.TimeUtils.millis2String(1700000000000L, "yyyy/MM/dd HH:mm:ss"), text(list, 1, R.id.itemAudioTime));
        assertEquals("2", text(list, 1, R.id.itemAudioId));
        list.getChildAt(1).findViewById(R.id.itemAudioShare).performClick();
        // ShareUtils starts a chooser, and the share intent itself is inside it as EXTRA_INTENT.
        Intent chooser = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The URI must use the package name plus .fileprovider as its authority and end with the
        // temp file's name.
        assertTrue(uri.toString(), uri.toString().startsWith("content://com.peldevo.paint.fileprovider/") && uri.toString().endsWith(file.getName()));
    }

    @Test
    public void cityRowsShowTheNameAndAnEmptyRemain() {
        // Created as an anonymous subclass with no overrides.
        AreaItemAdapter adapter = new AreaItemAdapter() {
        };
        adapter.setList(Arrays.asList(new CityList("北京")));
        RecyclerView list = show(adapter);
        assertEquals("北京", text(list, 0, R.id.adapter_area_item_name));
        // A city row leaves the remain text empty.
        assertEquals("", text(list, 0, R.id.adapter_area_item_remain));
    }

    @Test
    public void aListScreenGetsItsAdapterLayoutManagerAndEmptyViewAndObservesMessages() {
        Cities activity = Robolectric.buildActivity(Cities.class).setup().get();
        // The RecyclerView added in bindRecyclerView is the root's first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.binding.getRoot()).getChildAt(0);
        assertTrue(list.getAdapter() == activity.adapter && list.getLayoutManager() instanceof LinearLayoutManager);
        // The empty view's first child holds the fixed no-data text.
        assertEquals("暂无数据", ((TextView) activity.adapter.getEmptyLayout().getChildAt(0)).getText().toString());
        assertEquals(1, activity.adapter.getItemCount());

        List<String> changes = new ArrayList<>();
        activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.add("changed");
            }
        });
        ListLiveDataObserver observer = new ListLiveDataObserver();
        observer.adapter = activity.adapter;
        observer.refreshLayout = new SwipeRefreshLayout(activity);
        // The layout starts refreshing so that the test can see STOP_REFRESH turn it off.
        observer.refreshLayout.setRefreshing(true);
        // A null message must be ignored without throwing.
        observer.onChanged(null);
        observer.onChanged(new LiveDataMessage(RefreshEventType.STOP_REFRESH));
        assertFalse(observer.refreshLayout.isRefreshing());
        // STOP_REFRESH only stops the spinner; the adapter gets no whole-data notification.
        assertEquals(0, changes.size());
        observer.onChanged(new LiveDataMessage(RefreshEventType.CHANGED));
        // CHANGED triggers exactly one whole-data change notification on the adapter.
        assertEquals(1, changes.size());
    }

    @Test
    public void clearingTheViewModelCancelsEveryRepository() {
        ViewModelStore store = new ViewModelStore();
        // NewInstanceFactory calls the public no-argument constructor, which seeds the first
        // repository.
        Repositories model = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(Repositories.class);
        // Clearing the store clears the model, which is when the base class cancels its
        // repositories.
        store.clear();
        assertEquals(Arrays.asList("first", "added"), model.cancelled);
    }

    @Test
    public void markedScreensGetEventsWhileAliveOnly() {
        ActivityController<Cities> controller = Robolectric.buildActivity(Cities.class).setup();
        Cities activity = controller.get();
        Listening fragment = new Listening();
        // commitNow attaches the fragment synchronously, so it is registered before the post.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // This activity has no mark, and the test checks that it was not registered.
        MainActivity unmarked = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A plain @Subscribe method runs on the posting thread, so both lists are filled before
        // the next line.
        EventBus.getDefault().post("hello");
        assertEquals("[hello]", activity.events.toString());
        assertEquals("[hello]", fragment.events.toString());
        assertFalse(EventBus.getDefault().isRegistered(unmarked));
        // Destroying the activity also destroys its fragment, and both must unregister.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }
}
