/*
 * Base class for activities built around one list. initView builds a ListAdapter over data and
 * attaches it to the RecyclerView from bindRecyclerView, using the layout manager from
 * createLayoutManager. It then sets an empty view and calls initListData. Each row uses the
 * getItemLayoutId layout and is filled by convertItem.
 */
package com.peldevo.paint.mvvm.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevo.paint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseListActivity<T, K extends ViewDataBinding> extends BaseActivity<K> {
    public ListAdapter adapter;
    /**
     * Final, so the field always refers to the list that was handed to the adapter in initView.
     */
    public final List<T> data = new ArrayList<>();

    @Override
    public void initView() {
        adapter = new ListAdapter(data);
        // RecyclerView 设置Adapter和LayoutManager
        RecyclerView recyclerView = bindRecyclerView();
        // Fails at once with a NullPointerException if a subclass returns null.
        Objects.requireNonNull(recyclerView, "bindRecyclerView 不能为Null");
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        adapter.setEmptyView(emptyView);
        // 开始加载数据
        initListData();
    }

    // 默认使用LinearLayoutManager, 如果需要别的样式LayoutManager 需要重写
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    // 绑定RecyclerView
    public abstract RecyclerView bindRecyclerView();

    // 设置列表Item布局样式
    public abstract int getItemLayoutId();

    public abstract void initListData();

    // 通过这个方法Convert Item
    public abstract void convertItem(BaseViewHolder holder, T item);

    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public ListAdapter(@Nullable List<T> data) {
            // Being an inner class, it calls the enclosing activity's getItemLayoutId while it is
            // constructed, which happens in initView after binding is set.
            super(getItemLayoutId(), data);
        }

        @Override
        public void convert(BaseViewHolder holder, T item) {
            convertItem(holder, item);
        }
    }


}
