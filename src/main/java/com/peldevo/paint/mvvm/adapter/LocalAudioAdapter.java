/*
 * Lists RecordBean recordings in item_audio_local rows. Each row shows the name, a readable file
 * size, the creation time and a row number starting at 1. Each row's share button passes that
 * recording's path to ShareUtils.shareFile with the adapter's context.
 */
package com.peldevo.paint.mvvm.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevo.paint.R;
import com.peldevo.paint.bean.RecordBean;
import com.peldevo.paint.utils.CommonUtils;
import com.peldevo.paint.utils.DateUtil;
import com.peldevo.paint.utils.ShareUtils;

import java.util.List;

public class LocalAudioAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    public LocalAudioAdapter(@Nullable List<RecordBean> data) {
        super(R.layout.item_audio_local, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RecordBean item) {
        // Keeps RecyclerView from reusing this row's views for another item.
        holder.setIsRecyclable(false);
        holder.setText(R.id.itemAudioName, item.getName());
        holder.setText(R.id.itemAudioSize, CommonUtils.convertFileSize(item.getSize()));
        holder.setText(R.id.itemAudioTime, DateUtil.getString(item.getCreatetime(), "yyyy/MM/dd HH:mm:ss"));
        // getPosition is zero-based, so the first row shows 1.
        holder.setText(R.id.itemAudioId, (holder.getPosition() + 1) + "");
        holder.getView(R.id.itemAudioShare).setOnClickListener(view -> {
            shareAudio(item, view);
        });
    }

    private void shareAudio(RecordBean record, View view) {
        // getContext() is the adapter's context, inherited from BaseQuickAdapter
        ShareUtils.shareFile(getContext(), record.getPath());
    }
}
