/*
 * Backs a RecyclerView of picked images that can be removed, tapped, or reordered by dragging
 * after a long press. While fewer than maxImgCount items exist, an empty LocalMedia is kept at the
 * end to act as an add button. isAdded records whether that slot exists; setImages, onItemMove,
 * bind, onClick and getImages check it so the slot is not moved, loaded or returned. The
 * ItemTouchHelper passed in starts drags, onItemMove applies each move, and every change is
 * reported to the optional listener after the list is updated.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.productions.sdga.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SnapShotPictureSelectorAdapter extends RecyclerView.Adapter<SnapShotPictureSelectorAdapter.SelectedPicViewHolder> implements ItemTouchHelperAdapter {
    private OnRecyclerViewItemClickListener listener;

    private Context mContext;
    private LayoutInflater mInflater;

    // 图片集合
    private List<LocalMedia> mData;
    // 是否在编辑模式
    private boolean isEditMode;

    private ItemTouchHelper mItemTouchHelper;
    // 增加按钮的标志位
    private boolean isAdded;
    // 最大数量
    private int maxImgCount;

    /**
     * maxImgCount is set before setImages, which compares against it; in the other order the cap
     * would still be 0 and no add slot would be appended.
     */
    public SnapShotPictureSelectorAdapter(Context mContext, ItemTouchHelper mItemTouchHelper, List<LocalMedia> mData, int maxImgCount) {
        this.mContext = mContext;

        this.mItemTouchHelper = mItemTouchHelper;
        this.maxImgCount = maxImgCount;

        mInflater = LayoutInflater.from(mContext);
        setImages(mData);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // With the add slot present, a move from or onto the last index is dropped, so the button
        // stays at the end.
        if (isAdded) {
            if (fromPosition != getItemCount() - 1 && toPosition != getItemCount() - 1) {
                LocalMedia image = mData.get(fromPosition);
                // Remove then insert moves one item and shifts the items between the two positions
                // by one.
                mData.remove(fromPosition);
                mData.add(toPosition, image);

                notifyItemMoved(fromPosition, toPosition);

                // Rebinding the whole span updates each holder's clickPosition; a move from 1 to 3
                // refreshes 3 - 1 + 1 = 3 rows starting at 1.
                if (fromPosition < toPosition) {
                    notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
                } else {
                    notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1);
                }

                if (listener != null) {
                    listener.onItemMoved(fromPosition, toPosition);
                }
            }
        } else {
            LocalMedia image = mData.get(fromPosition);
            mData.remove(fromPosition);
            mData.add(toPosition, image);

            notifyItemMoved(fromPosition, toPosition);
            if (fromPosition < toPosition) {
                notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
            } else {
                notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1);
            }
            if (listener != null) {
                listener.onItemMoved(fromPosition, toPosition);
            }
        }
    }

    public void setOnItemClickListener(final OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the input, so the caller's list is not changed. With maxImgCount 9, three images give
     * four items including the add slot, and nine images give nine with no slot.
     */
    public void setImages(List<LocalMedia> images) {
        mData = new ArrayList<>(images);
        //添加表示按钮是否是添加图片
        if (getItemCount() < maxImgCount) {
            mData.add(new LocalMedia());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<LocalMedia> getImages() {
        // Leaves out the trailing slot by copying the sublist; without a slot the adapter's own
        // list is returned, not a copy.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.list_item_image,
                parent, false);
        return new SelectedPicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private ImageView iv_img;
        private ImageView remove;
        /**
         * Stored in clickPosition for the add slot so that remove ignores it and onItemClick
         * reports -1.
         */
        public static final int IMAGE_ITEM_ADD = -1;
        /**
         * Position captured at bind time; onClick relies on rebinds after moves and removals to
         * keep it current.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            remove = itemView.findViewById(R.id.remove);
        }

        public void bind(final int position) {

            iv_img.setOnClickListener(this);
            // The add slot has no remove icon; every real image does.
            if (isAdded && position == getItemCount() - 1) {
                remove.setVisibility(View.GONE);
            } else {
                remove.setVisibility(View.VISIBLE);
            }
            remove.setOnClickListener(this);


            iv_img.setOnLongClickListener(this);
            LocalMedia image = mData.get(position);
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.add_icon);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image);
                Glide.with(mContext)
                        .load(image.getCompressPath())
                        .apply(options)
                        .into(iv_img);
                clickPosition = position;
            }

        }

        @Override
        public boolean onLongClick(View v) {
            // Any row, including the add slot, can start a drag; onItemMove drops moves that touch
            // the slot.
            mItemTouchHelper.startDrag(this);
            return true;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.remove:

                    // Guards the add slot, whose remove icon is hidden anyway.
                    if (clickPosition == IMAGE_ITEM_ADD) {
                        return;
                    }

                    mData.remove(clickPosition);
                    notifyItemRemoved(clickPosition);
                    //先判断isAdded，删除后的图片数量一定是小于maxImgCount的，所以在添加添加图片按钮
                    if (getItemCount() < maxImgCount && !isAdded) {
                        // With maxImgCount 3 and three images there is no slot; removing one
                        // leaves two, and this puts the slot back for three items.
                        mData.add(new LocalMedia());
                        notifyItemInserted(mData.size() - 1);
                        isAdded = true;
                    }
                    // Rebinds from the removed index to the end so that later rows get their
                    // shifted clickPosition.
                    notifyItemRangeChanged(clickPosition, getItemCount() - clickPosition);
                    if (listener != null) {
                        // The listener gets the index the image was removed from.
                        listener.onItemRemoved(clickPosition);
                    }
                    break;
                case R.id.iv_img:
                    if (listener != null) {
                        // Reports -1 for the add slot, so the listener can tell a tap on it from a
                        // tap on an image.
                        listener.onItemClick(v, clickPosition);
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks raised after the adapter has already changed its list.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemMoved(int fromPosition, int toPosition);

        void onItemRemoved(int position);
    }
}
