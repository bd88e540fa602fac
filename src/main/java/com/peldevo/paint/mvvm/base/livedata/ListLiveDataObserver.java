/*
 * Turns LiveDataMessage types into list updates. CHANGED redraws the whole adapter and
 * STOP_REFRESH ends the refresh spinner.
 */
package com.peldevo.paint.mvvm.base.livedata;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import message.LiveDataMessage;

public class ListLiveDataObserver implements Observer<LiveDataMessage> {
    public SwipeRefreshLayout refreshLayout;
    /**
     * Must be set before a CHANGED message arrives; refreshLayout may stay null.
     */
    public RecyclerView.Adapter<BaseViewHolder> adapter;

    @Override
    public void onChanged(LiveDataMessage liveDataMessage) {
        // A null message is ignored.
        if (liveDataMessage == null) return;
        switch (liveDataMessage.getType()) {
            case CHANGED:
                adapter.notifyDataSetChanged();
                break;
            case STOP_REFRESH:
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                break;
        }
    }
}
