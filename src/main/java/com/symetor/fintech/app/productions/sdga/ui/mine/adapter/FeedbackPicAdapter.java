/*
 * Shows the images picked for feedback in a RecyclerView, each with a close icon. The adapter
 * holds the caller's list reference, and setImages swaps it and redraws every row. Glide loads
 * each image's compressed path, with a default image shown while loading and on failure. Tapping a
 * close icon passes the row's position to an optional delete listener, which is expected to change
 * the list and refresh the adapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 意见反馈图片Adapter
 */
public class FeedbackPicAdapter extends RecyclerView.Adapter<FeedbackPicAdapter.FeedbackHolder> {

    private Context mContext;
    private List<LocalMedia> mData;
    private LayoutInflater mInflater;
    private OnDeleteListener deleteListener;

    public FeedbackPicAdapter(Context context, @NonNull List<LocalMedia> data) {
        this.mContext = context;
        // The list is kept by reference, so changes the caller makes to it show up only after a
        // notify call.
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
    }


    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setImages(@NonNull List<LocalMedia> images) {
        this.mData = images;
        // Redraws every row, so the positions captured by the close-icon listeners are rebuilt
        // from the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_feedback_pic, parent, false);
        return new FeedbackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackHolder holder, final int position) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);

            // The compressed path is used, so each item must have been compressed before it
            // reaches this adapter, or the error image is shown.
            Glide.with(mContext)
                    .load(mData.get(position).getCompressPath())
                    .apply(options)
                    .into(holder.image);

        // The position is the one captured at bind time. If items are removed without a notify
        // call that rebinds the rows, a tap can report an index that now points at a different
        // image.
        holder.close.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public static class FeedbackHolder extends RecyclerView.ViewHolder {
        private ImageView image;    //图片
        private ImageView close;    //X关闭

        public FeedbackHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_feedback_image);
            close = itemView.findViewById(R.id.iv_feedback_close);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
