/*
 * Shows one post in the 找点事儿 edit list and handles its actions. After inflation, onFinishInflate
 * caches the child views. setData then binds an Item: avatar, name, date, review badge, like
 * count, text that folds past 100 characters, a photo grid and category tags. onClick turns taps
 * on like, delete, edit and fold into UI changes, presenter requests, a confirm dialog or a new
 * activity, and the presenters answer through the ISuiShouPai* callbacks. mData is the shared
 * state: clicks and failure callbacks change it, so a later setData shows the current like and
 * fold state.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06012RequestBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiLikeAddPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.SuiShouPaiLikeDeletePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiDeleteView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiLikeAddView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISuiShouPaiLikeDeleteView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.youth.FindSomethingDistributeActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.FindSomethingOperBean;
import com.symetor.fintech.app.productions.sdga.ui.youth.bean.Item;
import com.symetor.fintech.app.productions.sdga.widget.CircleImageView;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 找点事儿编辑页面每一项的view
 */
public class FindSomethingDistributeItemView extends LinearLayout implements View.OnClickListener, YesOrNoDialog.OnYesOrNoClickListener
        ,ISuiShouPaiDeleteView, ISuiShouPaiLikeAddView, ISuiShouPaiLikeDeleteView{

    /**
     * Request codes handed to YesOrNoDialog. onDialogButtonClick acts only on DELETE_POST, so a
     * positive click on a CLOSE_DIALOG message does nothing here.
     */
    private static final int DELETE_POST = 1;
    private static final int CLOSE_DIALOG = 2;
    private Item mData;
    private BaseActivity mContext;
    private CircleImageView mPortraitView;
    private TextView mUserNameView;
    private ImageView mValidView;
    private TextView mCreatedAtView;
    private ImageView mZzangIcon;
    private TextView mZzangCount;
    private ImageView mDeleteIcon;
    private TextView mContentView;
    private GridView mPhotoGridView;
    private LinearLayout mZzangView;
    private LinearLayout mEditView;
    private LinearLayout mDeleteView;
    private int mPosition;
    private ImageView mEditIcon;
    private TextView mEdit;
    private TextView mStretchView;
    private TagFlowLayout flowlayout;
    /**
     * Category names indexed by id minus one: id "1" maps to tags[0] "猫" and id "9" to tags[8]
     * "其他". The tag display in setData relies on this order.
     */
    private final String[] tags = {"猫","狗","人","钱包钥匙","证件","手机数码","日用百货","交通工具","其他"};
    private final String[] tagsNos = {"01","02","03", "04","05", "06", "07","08","09"};
    private SuiShouPaiDeletePresenter suiShouPaiDeletePresenter;
    private SuiShouPaiLikeAddPresenter suiShouPaiLikeAddPresenter;
    private SuiShouPaiLikeDeletePresenter suiShouPaiLikeDeletePresenter;

    public FindSomethingDistributeItemView(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor. The context must be a BaseActivity or the cast
     * throws. All three presenters are built with this view as their callback target.
     */
    public FindSomethingDistributeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = (BaseActivity) context;
        suiShouPaiDeletePresenter = new SuiShouPaiDeletePresenter(this);
        suiShouPaiLikeAddPresenter = new SuiShouPaiLikeAddPresenter(this);
        suiShouPaiLikeDeletePresenter = new SuiShouPaiLikeDeletePresenter(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPortraitView = findViewById(R.id.portrait);
        mUserNameView = findViewById(R.id.nick_name);
        mCreatedAtView = findViewById(R.id.created_at);
        mValidView = findViewById(R.id.valid_view);
        mContentView = findViewById(R.id.content);
        mPhotoGridView = findViewById(R.id.photo_gridview);
        mZzangView = findViewById(R.id.zzang_view);
        mZzangIcon = findViewById(R.id.zzang_icon);
        mZzangCount = findViewById(R.id.zzang_count);
        mEditView = findViewById(R.id.edit_view);
        mEditIcon = findViewById(R.id.edit_icon);
        mEdit = findViewById(R.id.edit);
        mDeleteView = findViewById(R.id.delete_view);
        mDeleteIcon = findViewById(R.id.delete_icon);
        mStretchView = findViewById(R.id.stretch);
        flowlayout = findViewById(R.id.flowlayout);
    }

    /**
     * Stores the list index for callers, who read it back through getPosition.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    public void setData(Item data) {
        this.mData = data;
        // Avatar loads skip Glide's memory cache but keep the original bytes on disk, and show
        // avatar_holder while loading or on error.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.avatar_holder)
                .placeholder(R.mipmap.avatar_holder)
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.DATA);//缓存原始图片数据
        LogUtils.e("avator:::"+data.getPortraitUrl());
        if (!TextUtils.isEmpty(data.getPortraitUrl())) {
            Glide.with(mContext).load(data.getPortraitUrl()).apply(options).into(mPortraitView);
        } else {
            Glide.with(mContext).load(data.getPortraitUrl()).apply(options).into(mPortraitView);
        }

        mUserNameView.setText(data.getNickName());
        mCreatedAtView.setText(data.getCreatedAt());
        Resources resources = mContext.getResources();
        // Review state decides the badge and which actions work. Only 0 enables edit. Only 2
        // enables liking and shows the real count. States 0 and 1 show a grey like with count 0.
        // Any other value leaves these views as an earlier binding set them.
        switch (data.getIsValid()) {
            // 有效判断, 0:未审核, 1:审核中, 2:审核通过
            case 0:
                mValidView.setImageResource(R.mipmap.not_valided);
                mZzangView.setClickable(false);
                mZzangView.setFocusable(false);
                mZzangCount.setTextColor(resources.getColor(R.color.lightestGray));
                mEditView.setClickable(true);
                mEditView.setFocusable(true);
                mEditIcon.setImageResource(R.mipmap.edit);
                mEdit.setTextColor(resources.getColor(R.color.middleGray));
                mEditView.setOnClickListener(this);
                mZzangIcon.setImageResource(R.mipmap.zzang_useless);
                mZzangCount.setTextColor(resources.getColor(R.color.lightestGray));
                mZzangCount.setText("0");
                break;
            case 1:
                mValidView.setImageResource(R.mipmap.validing);
                mZzangView.setClickable(false);
                mZzangView.setFocusable(false);
                mZzangCount.setTextColor(resources.getColor(R.color.lightestGray));
                mEditView.setClickable(false);
                mEditView.setFocusable(false);
                mEditIcon.setImageResource(R.mipmap.edit_useless);
                mEdit.setTextColor(resources.getColor(R.color.lightestGray));
                mZzangIcon.setImageResource(R.mipmap.zzang_useless);
                mZzangCount.setTextColor(resources.getColor(R.color.lightestGray));
                mZzangCount.setText("0");
                break;
            case 2:
                mValidView.setImageResource(R.mipmap.valided);
                // getIsZzang picks between the checked blue style and the plain grey style, the
                // same two styles that onClick and the failure callbacks switch between.
                if (data.getIsZzang()) {
                    mZzangIcon.setImageResource(R.mipmap.zzang_checked);
                    mZzangCount.setTextColor(resources.getColor(R.color.textBlue));
                } else {
                    mZzangIcon.setImageResource(R.mipmap.zzang);
                    mZzangCount.setTextColor(resources.getColor(R.color.middleGray));
                }
                mEditView.setClickable(false);
                mEditView.setFocusable(false);
                mEditIcon.setImageResource(R.mipmap.edit_useless);
                mEdit.setTextColor(resources.getColor(R.color.lightestGray));
                mZzangCount.setText(String.valueOf(data.getZzangCount()));

                // Only approved posts get the like listener, so the zzang_view branch of onClick
                // runs for state 2 posts.
                mZzangView.setOnClickListener(this);
                break;
        }

        // Text over 100 characters folds unless the Item's isStretch flag is set. The flag lives
        // on the Item, so the fold state survives rebinding. Example: a 150-character text when
        // folded shows its first 101 characters plus "..." with the button reading 展开; when
        // expanded it shows all 150 with 收起. At 100 or fewer, or null, the button is hidden.
        String content = data.getContent();
        if (content != null){
            if (!mData.isStretch) {
                if (content.length() > 100) {
                    // [0,100]
                    String newContent = content.substring(0,101);
                    mContentView.setText(newContent.concat("..."));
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
            mContentView.setText(data.getContent());
            mStretchView.setVisibility(GONE);
        }


        // initPhotoView reads mData, so it must run after the assignment at the top of this
        // method.
        initPhotoView();

        // Delete and fold listeners are set in every state, but the fold button only gets taps
        // while visible, which is only for texts over 100 characters.
        mDeleteView.setOnClickListener(this);
        mStretchView.setOnClickListener(this);

        //展示标签
        String tagsStr = data.getCategory_id();
        // getCategory_id holds comma-separated ids from 1 to 9. Each is parsed and shifted down by
        // one to index tags, so "2,4" shows 狗 and 钱包钥匙. A non-numeric id throws
        // NumberFormatException, and one outside 1 to 9 throws ArrayIndexOutOfBoundsException,
        // ending the bind.
        if (!TextUtils.isEmpty(tagsStr)){
            flowlayout.setVisibility(VISIBLE);
            String[] tagsArr = tagsStr.split(",");
            String[] tagsNames = new String[tagsArr.length];
            for (int i=0;i<tagsArr.length;i++){
                int index = Integer.parseInt(tagsArr[i]) -1;
                tagsNames[i] = tags[index];
            }
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            // A fresh TagAdapter is built on each bind and inflates one item_tag_blue TextView per
            // name. flowlayout is passed as parent with attachToRoot false, so the tag gets
            // fitting layout params and the adapter still decides where it is added.
            flowlayout.setAdapter(new TagAdapter<String>(tagsNames) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_tag_blue,
                            flowlayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
        } else {
            flowlayout.setVisibility(GONE);
        }

    }

    /**
     * Converts dp to pixels by the screen density, rounding to nearest by adding 0.5 before
     * truncation. At density 1.75, 104 dp gives 182 px and 200 dp gives 350 px. At density 1.33,
     * 11 dp gives 14.63 + 0.5, which becomes 15.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initPhotoView() {
        // Sizes the grid before setting its adapter: fewer than 4 photos get 104 dp and 4 or more
        // get 200 dp. photos must not be null, since size() is called on it.
        final ArrayList<String> photos = mData.getPhotos();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (photos.size() < 4) {
            layoutParams.height = dp2px(mContext, 104);
        } else {
            layoutParams.height = dp2px(mContext, 200);
        }
        mPhotoGridView.setLayoutParams(layoutParams);
        PhotosAdapter photosAdapter = new PhotosAdapter(photos, mContext);
        mPhotoGridView.setAdapter(photosAdapter);
        // Tapping a photo wraps every URL in a LocalMedia, used as both path and compressed path.
        // It then opens PictureSelector's external preview at the tapped index over the whole
        // list.
        mPhotoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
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

    @Override
    public void deleteSuiShouPaiSuccess(String result) {
        LogUtils.e("md delete result:::"+result);
        EventBus.getDefault().post(new FindSomethingOperBean("delete"));
        new YesOrNoDialog(mContext, "随手拍操作提示", "删除成功!", CLOSE_DIALOG, this).show();
    }

    @Override
    public void deleteSuiShouPaiFailure(String type) {
        // Shows the failure text from the presenter; mData and the views stay as they were.
        new YesOrNoDialog(mContext, "随手拍操作提示", type, CLOSE_DIALOG, this).show();
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only a positive click on the DELETE_POST confirmation sends the delete request, keyed by
        // the post's convenientlyId. The outcome arrives in deleteSuiShouPaiSuccess or
        // deleteSuiShouPaiFailure.
        if (isPositive) {
            switch (requestCode) {
                case DELETE_POST:
                    suiShouPaiDeletePresenter.deleteSuiShouPai(mData.getConvenientlyId());
                    break;
                default:
                    break;
            }
        }
    }

    public boolean needLogin() {
        return false;
    }

    /**
     * The presenter hooks for network tag, loading dialog and toast are empty, so requests from
     * this item show no progress and toasts routed through this interface are dropped. The like
     * callbacks toast through mContext instead.
     */
    @Override
    public void setNetworkStackTag(int tag) {

    }

    @Override
    public void onHttpLoadingDialogShow() {

    }

    @Override
    public void onHttpLoadingDialogDismiss() {

    }

    @Override
    public void showToast(String type) {

    }

    @Override
    public void deleteLikeSuiShouPaiSuccess(String result) {
        LogUtils.e("gl result:::"+result);
        mContext.showToast("取消点赞成功");
    }

    @Override
    public void deleteLikeSuiShouPaiFailure(String type) {
        mContext.showToast(type);
        mZzangIcon.setImageResource(R.mipmap.zzang_checked);
        Resources resources = mContext.getResources();
        mZzangCount.setTextColor(resources.getColor(R.color.textBlue));
        mData.setIsZzang(true);
        mData.setZzangCount(mData.getZzangCount()+1);
        mZzangCount.setText(String.valueOf(mData.getZzangCount()));
    }

    @Override
    public void addLikeSuiShouPaiSuccess(String result) {
        LogUtils.e("gl result:::"+result);
        mContext.showToast("点赞成功");
    }

    @Override
    public void addLikeSuiShouPaiFailure(String type) {
        mContext.showToast(type);
        Resources resources = mContext.getResources();
        mZzangIcon.setImageResource(R.mipmap.zzang);
        mZzangCount.setTextColor(resources.getColor(R.color.middleGray));
        mData.setIsZzang(false);
        mData.setZzangCount(mData.getZzangCount()-1);
        mZzangCount.setText(String.valueOf(mData.getZzangCount()));
    }

    /**
     * Grid adapter over the post's photo URLs, one cell per entry, holding the list instance that
     * initPhotoView passes in.
     */
    class PhotosAdapter extends BaseAdapter {

        private ArrayList<String> photos;
        private Context mContext;

        public PhotosAdapter(ArrayList<String> photos, Context mContext) {
            super();
            this.photos = photos;
            this.mContext = mContext;
        }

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
            final LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_photo, null);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(R.id.photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.snapshot_place_holder)
                    .placeholder(R.mipmap.snapshot_place_holder)
                    .skipMemoryCache(true)//跳过内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.DATA);//缓存原始图片数据
            Glide.with(mContext).load(photos.get(position)).apply(options).into(holder.imageView);
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        Resources resources = mContext.getResources();
        switch (id) {
            case R.id.zzang_view:
                // Like toggles are optimistic: the icon, colour, isZzang and count change first,
                // then the request is sent, and only the failure callbacks roll back. Unliking
                // sends a GspFsx06006RequestBean with the login account id, "00" and the post id.
                // Liking sends a GspFsx06012RequestBean with "01" and also the user name.
                // MemoryData must hold a user, since getUserInfo() is dereferenced.
                if (mData.getIsZzang()) {
                    mZzangIcon.setImageResource(R.mipmap.zzang);
                    mZzangCount.setTextColor(resources.getColor(R.color.middleGray));
                    mData.setIsZzang(false);
                    mData.setZzangCount(mData.getZzangCount()-1);
                    mZzangCount.setText(String.valueOf(mData.getZzangCount()));
                    GspFsx06006RequestBean gspFsx06006RequestBean = new GspFsx06006RequestBean(
                            MemoryData.getInstance().getUserInfo().getLoginAccountId(), "00", mData.getConvenientlyId()
                    );
                    suiShouPaiLikeDeletePresenter.deleteLikeSuiShouPai(gspFsx06006RequestBean);
                } else {
                    mZzangIcon.setImageResource(R.mipmap.zzang_checked);
                    mZzangCount.setTextColor(resources.getColor(R.color.textBlue));
                    mData.setIsZzang(true);
                    mData.setZzangCount(mData.getZzangCount()+1);
                    mZzangCount.setText(String.valueOf(mData.getZzangCount()));
                    GspFsx06012RequestBean gspFsx06012RequestBean = new GspFsx06012RequestBean(
                            MemoryData.getInstance().getUserInfo().getLoginAccountId(), "01", mData.getConvenientlyId(),
                            MemoryData.getInstance().getUserInfo().getUserName());
                    suiShouPaiLikeAddPresenter.addLikeSuiShouPai(gspFsx06012RequestBean);
                }
                break;
            case R.id.delete_view:
                // Delete first asks for confirmation; the request itself goes out from
                // onDialogButtonClick.
                new YesOrNoDialog(mContext, "操作提示", "确定删除此动态？", DELETE_POST, this).show();
                break;
            case R.id.edit_view:
                // Opens FindSomethingDistributeActivity with the whole Item serialised under
                // "item", its tab title, and oper "edit". This path is only reachable for state 0
                // posts.
                Intent intent = new Intent(mContext, FindSomethingDistributeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", mData);
                bundle.putString("tabTitle", mData.getTabTitle());
                bundle.putString("oper", "edit");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.stretch:
                // Switches between the 101-character excerpt and the full text, then flips
                // isStretch so a later setData shows the same state. The button is only visible
                // for texts over 100 characters, so substring(0,101) stays in range.
                if (mData.isStretch) {
                    mStretchView.setText("展开");
                    String content = mData.getContent();
                    mContentView.setText(content.substring(0,101).concat("..."));
                } else {
                    mStretchView.setText("收起");
                    mContentView.setText(mData.getContent());
                }
                mData.isStretch = !mData.isStretch;
                break;
            default:
                break;
        }
    }

    /**
     * Returns the index last given to setPosition, or 0 if none was set.
     */
    public int getPosition() {
        return mPosition;
    }
}
