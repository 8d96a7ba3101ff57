/*
 * Binds one report Item into a row: avatar, nickname, creation time, a status icon chosen from
 * isValid, title, content that folds past 100 characters, a photo grid and an optional remark. The
 * view must come from a layout, because onFinishInflate looks up every child and setData assumes
 * all of them exist. setData stores the Item in mData, and onClick and initPhotoView read it
 * afterwards, so setData must run first. The expanded or folded state is kept on the Item's
 * isStretch flag, so it follows the Item when this view is given another one.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.Item;
import com.symetor.fintech.app.productions.sdga.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class IllegalFundRaisingReportDistributeItemView extends LinearLayout implements View.OnClickListener {
    /**
     * 头像
     */
    private CircleImageView mPortraitView;

    /**
     * 用户名
     */
    private TextView mUserNameView;

    /**
     * 创建时间
     */
    private TextView mCreatedAtView;

    /**
     * 有效性
     */
    private ImageView mValidView;

    /**
     * 标题
     */
    private TextView mTitleView;

    /**
     * 内容
     */
    private TextView mContentView;
    /**
     * 图片列表GridView
     */
    private GridView mPhotoGridView;

    /**
     * 内容展开/收起按钮
     */
    private TextView mStretchView;

    /**
     * 备注
     */
    private TextView mRemark;
    /**
     * 点评布局
     */
    private LinearLayout remarkView;

    /**
     * Item from the latest setData call; the fold toggle and the photo grid both read it.
     */
    private Item mData;

    /**
     * Kept only for callers through getPosition and setPosition; nothing in this class reads it.
     */
    private int mPosition;
    /**
     * Assigned only in the two-argument constructor, the one layout inflation uses; Glide, dp2px
     * and the preview's Activity cast all rely on it.
     */
    private Context mContext;

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public IllegalFundRaisingReportDistributeItemView(Context context) {
        super(context);
    }

    public IllegalFundRaisingReportDistributeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Children exist only once inflation finishes, so the lookups below cannot move into a
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mPortraitView = (CircleImageView) findViewById(R.id.portrait);
        mUserNameView = (TextView) findViewById(R.id.nick_name);
        mCreatedAtView = (TextView) findViewById(R.id.created_at);
        mValidView = (ImageView) findViewById(R.id.valid_view);
        mTitleView = (TextView) findViewById(R.id.title);
        mContentView = (TextView) findViewById(R.id.content);
        mPhotoGridView = (GridView) findViewById(R.id.photo_gridview);
        mStretchView = (TextView) findViewById(R.id.stretch);
        remarkView = (LinearLayout) findViewById(R.id.remark_view);
        mRemark = (TextView) findViewById(R.id.remark);
    }

    public void setData(Item data) {
        mData = data;

        // 头像
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.avatar_holder)
                .placeholder(R.mipmap.avatar_holder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        LogUtils.e("avator:::" + data.getPortraitUrl());
        if (!TextUtils.isEmpty(data.getPortraitUrl())) {
            Glide.with(mContext)
                    .load(data.getPortraitUrl())
                    .apply(options)
                    .into(mPortraitView);
        }else{
            Glide.with(mContext)
                    .load(data.getPortraitUrl())
                    .apply(options)
                    .into(mPortraitView);
        }

        // 用户名
        mUserNameView.setText(data.getNickName());

        // 创建时间
        mCreatedAtView.setText(data.getCreatedAt());

        // 有效性
        mContext.getResources();
        // Only values 0 to 3 set an icon; any other value leaves whatever image mValidView already
        // showed.
        switch (data.getIsValid()) {
            case 0:
                mValidView.setImageResource(R.mipmap.not_checked);
                break;
            case 1:
                mValidView.setImageResource(R.mipmap.checking);
                break;
            case 2:
                mValidView.setImageResource(R.mipmap.cchecked);
                break;
            case 3:
                mValidView.setImageResource(R.mipmap.submit_success);
                break;
        }

        // 标题
        String title = data.getTitle();
        // A null title leaves the previous text in place rather than clearing it.
        if (title != null) {
            mTitleView.setText(title);
        }

        // 内容
        String content = data.getContent();
        if (content != null) {
            // Folded: content over 100 characters is cut to its first 101 characters plus "...",
            // so 150 characters show as 101 + 3, and the toggle reads 展开; shorter content shows
            // whole with the toggle hidden.
            if (!mData.isStretch) {
                if (content.length() > 100) {
                    String str = content.substring(0, 101);
                    mContentView.setText(str.concat("..."));
                    mStretchView.setVisibility(VISIBLE);
                    mStretchView.setText("展开");
                } else {
                    mContentView.setText(data.getContent());
                    mStretchView.setVisibility(GONE);
                }
            } else {
                if (content.length() > 100) {
                    mContentView.setText(data.getContent());
                    mStretchView.setVisibility(VISIBLE);
                    mStretchView.setText("收起");

                } else {
                    mContentView.setText(data.getContent());
                    mStretchView.setVisibility(GONE);
                }
            }

        } else {
            // Null content sets the text to null and hides the toggle, since there is nothing to
            // fold.
            mContentView.setText(data.getContent());
            mStretchView.setVisibility(GONE);
        }
        // 图片列表
        initPhotoView();

        // 点评内容
        LogUtils.e("remark:::"+data.getRemark());
        // The whole remark block is hidden when the remark is null or empty.
        if (!TextUtils.isEmpty(data.getRemark())) {
            remarkView.setVisibility(VISIBLE);
            mRemark.setText(data.getRemark());
        } else {
            remarkView.setVisibility(GONE);
        }
        mStretchView.setOnClickListener(this);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 104 dp gives 104 × 2 + 0.5 = 208.5, which the
     * int cast cuts to 208.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 图片
     */
    private void initPhotoView() {
        // getPhotos must not return null, as its size is read below; the final local lets the
        // click listener use this same list.
        final ArrayList<String> photos = mData.getPhotos();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Up to three photos get 104 dp of height, four or more get 200 dp.
        if (photos.size() < 4) {
            layoutParams.height = dp2px(mContext, 104);
        } else {
            layoutParams.height = dp2px(mContext, 200);
        }
        mPhotoGridView.setLayoutParams(layoutParams);
        // A new adapter is made on every bind, so the grid always matches the current Item's
        // photos.
        PhotosAdapter photosAdapter = new PhotosAdapter(photos, mContext);
        mPhotoGridView.setAdapter(photosAdapter);
        mPhotoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each URL is wrapped as a LocalMedia with both path and compressed path set to
                // it, so the external preview can show the whole set.
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (String photo : photos) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(photo);
                    localMedia.setCompressed(true);
                    localMedia.setPath(photo);
                    selectList.add(localMedia);
                }
                // The cast requires mContext to be an Activity; the preview opens at the tapped
                // index.
                PictureSelector.create((Activity) mContext)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        mContext.getResources();
        switch (i) {
            case R.id.stretch:
                // Folding cuts to 101 characters, which needs content longer than 100; setData
                // only shows this toggle in that case.
                if (mData.isStretch) {
                    mStretchView.setText("展开");
                    // 收起时显示截断后的内容
                    String str = mData.getContent();
                    mContentView.setText(str.substring(0, 101).concat("..."));
                } else {
                    mStretchView.setText("收起");
                    // 展开时显示完整内容
                    mContentView.setText(mData.getContent());
                }
                // The flag flips after the text changes, so the Item remembers the new state for
                // the next setData.
                mData.isStretch = !mData.isStretch;
                break;
        }
    }

    /**
     * Grid adapter over the Item's photo URLs; it keeps a reference to the list it is given.
     */
    class PhotosAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<String> photos;

        public PhotosAdapter(ArrayList<String> photos, Context Context) {
            this.photos = photos;
            this.mContext = Context;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflates a row and its ViewHolder only when there is no view to reuse; reused views
            // carry their holder in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_photo, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each cell uses snapshot_place_holder while loading and on failure, with the same
            // caching as the avatar.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.snapshot_place_holder)
                    .placeholder(R.mipmap.snapshot_place_holder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(mContext)
                    .load(photos.get(position))
                    .apply(options)
                    .into(holder.imageView);
            return convertView;

        }


        class ViewHolder {
            ImageView imageView;

        }
    }
}
