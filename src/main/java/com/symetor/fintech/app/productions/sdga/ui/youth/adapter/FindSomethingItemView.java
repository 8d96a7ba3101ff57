/*
 * Shows one list entry: avatar, nickname, time, text that can be collapsed or expanded, a photo
 * grid, category tags and a like counter. The view must be built through the two-argument
 * constructor, as layout inflation does, because only that constructor sets the activity context
 * and the two presenters. onFinishInflate must run before setData, because setData and every later
 * method use the child views it looks up. A like tap changes the Item and the screen at once, then
 * sends an add or delete request through a presenter. The presenter's callback then either posts
 * an EventBus event chosen by the item's type or undoes the change.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06012RequestBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiLikeAddPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiLikeDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiLikeAddView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiLikeDeleteView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingZZangSuccess;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.Item;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.SomethingWaitForOwnerZZangSuccess;
import com.symetor.fintech.app.productions.sdga.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens for clicks on the expand toggle and the like area, and takes the result callbacks of
 * both like presenters.
 */
public class FindSomethingItemView extends LinearLayout implements View.OnClickListener, ISuiShouPaiLikeAddView,ISuiShouPaiLikeDeleteView {
    private CircleImageView mPortraitView;
    private TextView mUserNameView;
    private TextView mContentView;
    private TextView mCreatedAtView;
    private MyGridView mPhotoGridView;
    private LinearLayout mZzangView;
    private ImageView mZzangIcon;
    private TextView mZzangCount;
    private Item mData;
    private int mPosition;
    private TextView mStretchView;
    /**
     * Set by casting the inflating context, so the host must be a BaseActivity or construction
     * throws ClassCastException.
     */
    private BaseActivity mContext;
    private SuiShouPaiLikeAddPresenter suiShouPaiLikeAddPresenter;
    private SuiShouPaiLikeDeletePresenter suiShouPaiLikeDeletePresenter;

    /**
     * Tag names are found by category code minus one, so code "03" gives tags[2]; tagsNos lists
     * the same codes in the same order.
     */
    private final String[] tags = {"猫", "狗", "人", "钱包钥匙", "证件", "手机数码", "日用百货", "交通工具", "其他"};
    private final String[] tagsNos = {"01", "02", "03", "04", "05", "06", "07", "08", "09"};
    private TagFlowLayout flowlayout;

    public FindSomethingItemView(Context context) {
        super(context);
    }

    public FindSomethingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=(BaseActivity)context;
        // Both presenters get this view as their callback target, so their results arrive in the
        // add and delete success and failure methods below.
        suiShouPaiLikeAddPresenter = new SuiShouPaiLikeAddPresenter(this);
        suiShouPaiLikeDeletePresenter = new SuiShouPaiLikeDeletePresenter(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views are cached once here; setData, initPhotoView, onClick and the callbacks
        // all use these fields.
        mPortraitView = (CircleImageView) findViewById(R.id.portrait);
        mUserNameView = (TextView) findViewById(R.id.nick_name);
        mContentView = (TextView) findViewById(R.id.content);
        mCreatedAtView = (TextView) findViewById(R.id.created_at);
        mPhotoGridView = (MyGridView) findViewById(R.id.photo_gridview);
        mZzangView = (LinearLayout) findViewById(R.id.zzang_view);
        mZzangIcon = (ImageView) findViewById(R.id.zzang_icon);
        mZzangCount = (TextView) findViewById(R.id.zzang_count);
        mStretchView = findViewById(R.id.stretch);
        flowlayout = findViewById(R.id.flowlayout);

    }

    /**
     * Stored only so the host can read it back through getPosition; binding never uses it.
     */
    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * Binds an item into the cached views and re-attaches the click listeners. onClick and the
     * callbacks read mData when they run, so they always act on the item bound last.
     */
    public void setData(Item data) {
        mData = data;

        // The avatar placeholder is shown both while loading and on error. Memory cache is
        // skipped, so each bind reloads from the disk cache of the source data.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.avatar_holder)
                .placeholder(R.mipmap.avatar_holder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        LogUtils.e("avator:::"+data.getPortraitUrl());
        if(!TextUtils.isEmpty(data.getPortraitUrl())){
            Glide.with(mContext).load(data.getPortraitUrl()).apply(options).into(mPortraitView);
        }else{
            Glide.with(mContext).load(data.getPortraitUrl()).apply(options).into(mPortraitView);
        }

        mUserNameView.setText(data.getNickName());
        mCreatedAtView.setText(data.getCreatedAt());
        String content = data.getContent();

        // Collapsed text longer than 100 characters shows its first 101 characters plus "..." and
        // the "展开" toggle. For 150 characters that is 101 characters plus the dots; text of
        // exactly 100 shows whole with the toggle hidden.
        if (content != null) {
            // isStretch lives on the Item, so the expanded or collapsed state survives when a
            // recycled view is bound again.
            if (!mData.isStretch) {
                if (content.length() > 100) {
                    String newContent = content.substring(0, 101);
                    mContentView.setText(newContent.concat("..."));
                    mStretchView.setVisibility(View.VISIBLE);
                    mStretchView.setText("展开");
                } else {
                    mContentView.setText(data.getContent());
                    mStretchView.setVisibility(View.GONE);
                }
            } else {
                //展开的
                if (content.length() > 100) {
                    mContentView.setText(data.getContent());
                    mStretchView.setVisibility(View.VISIBLE);
                    mStretchView.setText("收起");
                } else {
                    mContentView.setText(data.getContent());
                    mStretchView.setVisibility(View.GONE);
                }
            }
        } else {
            // Null content sets null text and hides the toggle, so onClick's substring path cannot
            // be reached for it.
            mContentView.setText(data.getContent());
            mStretchView.setVisibility(View.GONE);
        }

        Resources resources = mContext.getResources();
        // Liked items get the checked icon and blue count; others get the plain icon and gray
        // count. onClick and both failure callbacks use the same pairing.
        if(data.getIsZzang()){
            mZzangIcon.setImageResource(R.mipmap.zzang_checked);
            mZzangCount.setTextColor(resources.getColor(R.color.textBlue));
        }else{
            mZzangIcon.setImageResource(R.mipmap.zzang);
            mZzangCount.setTextColor(resources.getColor(R.color.middleGray));
        }

        mZzangCount.setText(String.valueOf(data.getZzangCount()));

        initPhotoView();

        mZzangView.setOnClickListener(this);

        mStretchView.setOnClickListener(this);


        // Category ids arrive comma separated. "01,03" parses to 1 and 3, which give indexes 0 and
        // 2 and the names "猫" and "人". A "00" entry gives index -1 and is skipped. A non-numeric
        // entry throws NumberFormatException, and a value above 9 runs past the array.
        String tagsStr = data.getCategory_id();
        if (!TextUtils.isEmpty(tagsStr)) {
            flowlayout.setVisibility(View.VISIBLE);
            String[] tagsArr = tagsStr.split(",");
            final List<String> tagsNames = new ArrayList<>();
            for (int i = 0; i < tagsArr.length; i++) {
                int index = Integer.parseInt(tagsArr[i]) - 1;
                if (index >= 0) {
                    tagsNames.add(tags[index]);
                }
            }
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            // Each tag name is inflated from item_tag_blue without attaching, because the flow
            // layout adds the returned view itself.
            flowlayout.setAdapter(new TagAdapter<String>(tagsNames) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tag_blue,
                            flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            flowlayout.setVisibility(View.GONE);
        }


    }


    /**
     * Multiplies dp by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. For 3dp at density 2.625: 7.875 + 0.5 = 8.375, giving 8.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sizes the grid by photo count, gives it a fresh adapter on each bind and wires
     * tap-to-preview. The Item's photo list must not be null.
     */
    private void initPhotoView() {
        final ArrayList<String> photos = mData.getPhotos();

        // New params are built on every bind, replacing any width, height or margins the grid had
        // from its layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Fewer than four photos get a 104dp grid and four or more get 200dp. Zero photos still
        // reserve 104dp.
        if(photos.size()<4){

            layoutParams.height =dp2px(mContext,104);
        }else {

            layoutParams.height =dp2px(mContext,200);
        }

        mPhotoGridView.setLayoutParams(layoutParams);


        PhotosAdapter photosAdapter = new PhotosAdapter(photos, mContext);
        mPhotoGridView.setAdapter(photosAdapter);

        mPhotoGridView.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {
                return false;
            }
        });

        // Each photo URL is wrapped as a LocalMedia with the URL as both path and compressed path.
        // The preview opens on the tapped position, so the user can page through all of the item's
        // photos.
        mPhotoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<LocalMedia> selectList = new ArrayList<>();
                for (String photo : photos) {

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(photo);
                    localMedia.setCompressed(true);
                    localMedia.setPath(photo);

                    selectList.add(localMedia);
                }

                PictureSelector.create(mContext)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList);
            }
        });
    }

    public boolean needLogin() {
        return false;
    }

    /**
     * The loading-dialog and presenter-toast hooks are left empty. The result callbacks below show
     * their own toasts directly on the activity.
     */
    @Override
    public void setNetworkStackTag(int networkStackTag) {

    }

    @Override
    public void onHttpLoadingDialogShow() {

    }

    @Override
    public void onHttpLoadingDialogDismiss() {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * The screen was already switched to unliked in onClick. On success, type "01" posts
     * FindSomethingZZangSuccess and "02" posts SomethingWaitForOwnerZZangSuccess; any other type
     * posts nothing.
     */
    @Override
    public void deleteLikeSuiShouPaiSuccess(String deleteLikeSuiShouPaiResult) {
        LogUtils.e("gl result:::"+deleteLikeSuiShouPaiResult);
//        取消点赞成功
        mContext.showToast("取消点赞成功");


        if("01".equals(mData.getConveniently_type())){
            EventBus.getDefault().post(new FindSomethingZZangSuccess("cancel_zzang"));
        }else if("02".equals(mData.getConveniently_type())){
            EventBus.getDefault().post(new SomethingWaitForOwnerZZangSuccess("cancel_zzang"));
        }
    }

    /**
     * Undoes onClick's optimistic unlike. A liked count of 5 dropped to 4 on tap and returns to 5
     * and liked here.
     */
    @Override
    public void deleteLikeSuiShouPaiFailure(String message) {
        mContext.showToast(message);
        mZzangIcon.setImageResource(R.mipmap.zzang_checked);
        Resources resources = mContext.getResources();
        mZzangCount.setTextColor(resources.getColor(R.color.textBlue));
        mData.setIsZzang(true);
        mData.setZzangCount(mData.getZzangCount()+1);
        mZzangCount.setText(String.valueOf(mData.getZzangCount()));
//        取消点赞失败

    }

    /**
     * Mirrors the delete case with "zzang": the liked state was already shown, and only types "01"
     * and "02" post an event.
     */
    @Override
    public void addLikeSuiShouPaiSuccess(String addLikeSuiShouPaiResult) {
        LogUtils.e("gl result:::"+addLikeSuiShouPaiResult);
//        点赞成功
        mContext.showToast("点赞成功");

        if("01".equals(mData.getConveniently_type())){
            EventBus.getDefault().post(new FindSomethingZZangSuccess("zzang"));
        }else if("02".equals(mData.getConveniently_type())){
            EventBus.getDefault().post(new SomethingWaitForOwnerZZangSuccess("zzang"));

        }


    }

    /**
     * Undoes onClick's optimistic like. A count raised from 5 to 6 on tap drops back to 5 and
     * gray.
     */
    @Override
    public void addLikeSuiShouPaiFailure(String message) {
        mContext.showToast(message);
        Resources resources = mContext.getResources();
        mZzangIcon.setImageResource(R.mipmap.zzang);
        mZzangCount.setTextColor(resources.getColor(R.color.middleGray));
        mData.setIsZzang(false);
        mData.setZzangCount(mData.getZzangCount()-1);
        mZzangCount.setText(String.valueOf(mData.getZzangCount()));
//        点赞失败
    }

    /**
     * Holds the same list object taken from the Item in initPhotoView. Its own mContext field
     * hides the outer one and is used for inflation and Glide.
     */
    class PhotosAdapter extends BaseAdapter {
        private ArrayList<String> photos;
        private Context mContext;

        public PhotosAdapter(ArrayList<String> photos, Context mContext) {
            this.photos = photos;
            this.mContext = mContext;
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
            // Rows have no stable ids, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // A new row is inflated and its ImageView is cached in a tag holder. A recycled row
            // reuses the holder and only gets a new image load.
            if (convertView == null) {
                // With a null root, the item_photo root's own layout_ attributes are not applied
                // when the grid adds the row.
                convertView = inflater.inflate(R.layout.item_photo, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.photo);

                convertView.setTag(holder);
            } else holder = (ViewHolder) convertView.getTag();

            // Same caching as the avatar, but with the snapshot placeholder for both loading and
            // error.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.snapshot_place_holder)
                    .placeholder(R.mipmap.snapshot_place_holder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            LogUtils.e("photo size:::"+photos.size());
            LogUtils.e("photo url:::"+photos.get(position));
            Glide.with(mContext).load(photos.get(position)).apply(options).into(holder.imageView);

            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }

    /**
     * The expand toggle and the like area both route here by view id. Each branch changes the
     * screen first and then updates the Item.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        Resources resources = mContext.getResources();
        switch (id) {
            case R.id.stretch:
                // Collapsing cuts the text back to 101 characters. setData only shows the toggle
                // for text longer than 100, so substring(0, 101) stays in range.
                if (mData.isStretch) {
                    mStretchView.setText("展开");
                    String content = mData.getContent();
                    mContentView.setText(content.substring(0, 101).concat("..."));
                } else {
                    mStretchView.setText("收起");
                    mContentView.setText(mData.getContent());
                }
                // The flip happens after the text change, so the branch above read the state from
                // before the tap.
                mData.isStretch = !mData.isStretch;
                break;
            case R.id.zzang_view:
                // The like is removed optimistically before the request.
                // deleteLikeSuiShouPaiFailure restores it if the server rejects the request.
                if(mData.getIsZzang()){
                    mZzangIcon.setImageResource(R.mipmap.zzang);
                    mZzangCount.setTextColor(resources.getColor(R.color.middleGray));
                    mData.setIsZzang(false);
                    mData.setZzangCount(mData.getZzangCount()-1);
                    mZzangCount.setText(String.valueOf(mData.getZzangCount()));

                    // The delete request carries the logged-in account id, the code "00" and the
                    // item's id. MemoryData must hold user info, or the chained getter fails.
                    GspFsx06006RequestBean gspFsx06006RequestBean = new GspFsx06006RequestBean(MemoryData.getInstance().getUserInfo().getLoginAccountId(), "00", mData.getConvenientlyId());
                    suiShouPaiLikeDeletePresenter.deleteLikeSuiShouPai(gspFsx06006RequestBean);
                }else{
                    mZzangIcon.setImageResource(R.mipmap.zzang_checked);
                    mZzangCount.setTextColor(resources.getColor(R.color.textBlue));
                    mData.setIsZzang(true);
                    mData.setZzangCount(mData.getZzangCount()+1);
                    mZzangCount.setText(String.valueOf(mData.getZzangCount()));

                    // The add request carries the account id, the code "01", the item id and the
                    // user name. A failure restores the unliked state through
                    // addLikeSuiShouPaiFailure.
                    GspFsx06012RequestBean gspFsx06012RequestBean = new GspFsx06012RequestBean(MemoryData.getInstance().getUserInfo().getLoginAccountId(), "01", mData.getConvenientlyId(), MemoryData.getInstance().getUserInfo().getUserName());
                    suiShouPaiLikeAddPresenter.addLikeSuiShouPai(gspFsx06012RequestBean);


                }
                break;


        }
    }

    /**
     * Returns whatever setPosition stored last, or 0 if it was never called.
     */
    public int getPosition() {
        return mPosition;
    }
}
