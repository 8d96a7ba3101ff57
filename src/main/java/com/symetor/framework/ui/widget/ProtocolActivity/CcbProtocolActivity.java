/*
 * Shows a service agreement screen with a drop-down selector for jumping to a section. The list's
 * header holds the title, body and important text, and below it comes one row per protocol entity.
 * The caller passes everything through the Intent built by startCcbProtocolActivity. onCreate
 * reads it back, fills the header, builds the selector list as "全部" followed by the same entities,
 * and attaches the adapter. Because the selector and the list each have one extra item at index 0,
 * a selector index is also the list position to scroll to. The expand menu, the selector's dismiss
 * callback and a scroll listener share the arrow drawables, the rotation animator and the
 * pending-scroll state.
 */
package com.symetor.framework.ui.widget.ProtocolActivity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.adapter.CcbQuickAdapter;
import com.symetor.framework.adapter.ViewHolder;
import com.symetor.framework.security.base.SimpleTitleActivity;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbImageView;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbListView;
import com.symetor.framework.ui.widget.CcbPopWindowCardsSelector;
import com.symetor.framework.ui.widget.CcbTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务协议的activity
 */

public class CcbProtocolActivity extends SimpleTitleActivity {

    private CcbLinearLayout protocolExpandMenu;
    private CcbListView lsvCcbProtocol;
    private CcbTextView protocolExpandTv;
    private CcbImageView protocolExpandIv;
    private CcbLinearLayout headerView;

    private Context mContext;
    private Drawable mDrawableUp;
    private Drawable mDrawableDownn;
    private CcbProtocolSelector mCcbProtocolSelector;
    private List<CcbProtocolEntity> mProtoclChoiceList;
    private List<CcbProtocolEntity> mProtoclEntityList;
    // adapter
    private CcbQuickAdapter<CcbProtocolEntity> protocolAdapter;

    // 点击的时候是否自动置顶
    private boolean isNeedTop;
    /**
     * List position that the last selector choice asked to bring to the top; the scroll listener
     * reads it while isNeedTop is set.
     */
    private int topPosition;
    private ObjectAnimator drawableAnim;
    private String mTitle;
    private String mContent;
    private String mImportantContent;

    private CcbTextView protocolTitle;
    private CcbTextView protocolContent;
    private CcbTextView protocolImportantContent;

    /**
     * 启动此activity的方法
     * @param context context 上下文
     * @param protocolTitle 协议标题 String
     * @param protocolContent 协议的主体部分内容 String
     * @param protocolImportantContent 协议重要内容 String
     * @param protocolEntityList 协议实体类可支持实现Serializable
     *           不需要自排序 由传过来的数组就行排序
     */
    public static void startCcbProtocolActivity(Context context
            , String protocolTitle, String protocolContent, String protocolImportantContent
            , List<CcbProtocolEntity> protocolEntityList) {
        // The entity list is cast to Serializable, so it must be a serializable List such as
        // ArrayList that holds serializable entities; nothing sorts it, so the order given here is
        // the order shown.
        Intent intent = new Intent(context, CcbProtocolActivity.class);
        intent.putExtra(CcbProtocolKey.PROTOCOL_TITLE_KEY, protocolTitle);
        intent.putExtra(CcbProtocolKey.PROTOCOL_CONTENT_KEY, protocolContent);
        intent.putExtra(CcbProtocolKey.PROTOCOL_IMPORTANT_CONTENT_KEY, protocolImportantContent);
        intent.putExtra(CcbProtocolKey.PROTOCOL_ENTITY_LIST_KEY, (Serializable)protocolEntityList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        useDefaultTitleLeftBack("服务协议");
        // handleIntent must run before initView and initData, which read the strings and the
        // entity list that it stores.
        handleIntent(getIntent());
        mContext = this;
        initView();
        initData();
        initListView();
        setListener();
    }

    /**
     * 处理从其他页面传过来的intent
     * @param intent
     */
    private void handleIntent(Intent intent) {
        this.mTitle = intent.getStringExtra(CcbProtocolKey.PROTOCOL_TITLE_KEY);
        this.mContent = intent.getStringExtra(CcbProtocolKey.PROTOCOL_CONTENT_KEY);
        this.mImportantContent = intent.getStringExtra(CcbProtocolKey.PROTOCOL_IMPORTANT_CONTENT_KEY);
        // getSerializableExtra gives null when the extra is absent, so the caller must supply the
        // list, because initData copies it into the selector list.
        this.mProtoclEntityList = (List<CcbProtocolEntity>) intent.getSerializableExtra(CcbProtocolKey.PROTOCOL_ENTITY_LIST_KEY);
    }

    /**
     * 初始化布局文件
     */
    private void initView() {
        protocolExpandMenu = (CcbLinearLayout) findViewById(R.id.protocol_expand_menu);
        lsvCcbProtocol = (CcbListView) findViewById(R.id.lsv_ccb_protocol);
        protocolExpandTv = (CcbTextView) findViewById(R.id.protocol_expand_tv);
        protocolExpandIv = (CcbImageView) findViewById(R.id.protocol_expand_iv);

        // headerView的初始化 以及填充
        headerView = (CcbLinearLayout) View.inflate(this, R.layout.ccb_protocol_content_header, null);
        protocolTitle = (CcbTextView) headerView.findViewById(R.id.protocol_title);
        protocolContent = (CcbTextView) headerView.findViewById(R.id.protocol_content);
        protocolImportantContent = (CcbTextView) headerView.findViewById(R.id.protocol_important_content);

        // Each of the three header texts is shown only when it is non-empty; a null or empty value
        // blanks and hides its view so that it takes no space.
        if (!TextUtils.isEmpty(mTitle)) {
            protocolTitle.setText(mTitle);
            protocolTitle.setVisibility(View.VISIBLE);
        } else {
            protocolTitle.setText("");
            protocolTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mContent)) {
            protocolContent.setText(mContent);
            protocolContent.setVisibility(View.VISIBLE);
        } else {
            protocolContent.setText("");
            protocolContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mImportantContent)) {
            protocolImportantContent.setText(mImportantContent);
            protocolImportantContent.setVisibility(View.VISIBLE);
        } else {
            protocolImportantContent.setText("");
            protocolImportantContent.setVisibility(View.GONE);
        }
        // 去除listView的点击效果
        Drawable drawable = new ColorDrawable(0);
        // A ColorDrawable of 0 is fully transparent, so pressed rows draw no highlight.
        lsvCcbProtocol.setSelector(drawable);
    }

    /**
     * 初始化data
     */
    private void initData() {
        // 箭头旋转180°的ObjectAnimator
        drawableAnim = ObjectAnimator.ofFloat(protocolExpandIv, "rotation", 0f, 180f);
        // The same 0 to 180 degree rotation is replayed on both opening and closing, with the
        // image swapped just before each run.
        drawableAnim.setDuration(300);
        mDrawableDownn = getResources().getDrawable(R.mipmap.framework_hint_down);
        mDrawableUp = getResources().getDrawable(R.mipmap.framework_hint_up);
        // 添加popupWindow
        mProtoclChoiceList = new ArrayList<>();
        // 第一项为"全部"
        mProtoclChoiceList.add(new CcbProtocolEntity("全部", ""));
        // 将从外面传过来的协议添加进去
        mProtoclChoiceList.addAll(mProtoclEntityList);
        // Selector items: index 0 is "全部" with empty content, and index i > 0 is entity i - 1,
        // which sits at list position i behind the header.
        mCcbProtocolSelector = new CcbProtocolSelector(this, mProtoclChoiceList);
        // 不显示标题
        mCcbProtocolSelector.setLayoutTitleView(View.GONE);
        // 监听选中项 将ListView滚动到对应位置 同时更改头部的内容
        mCcbProtocolSelector.setOnSelectorItemListener(new CcbPopWindowCardsSelector.IOnSelectorItemListener() {
            @Override
            public void SelectorItem(AdapterView<?> parent, View view, int position, long id) {
                // 选择项的position与ListView中的位置一致 第0项对应header
                protocolExpandTv.setText(mProtoclChoiceList.get(position).getTitle());
                topPosition = position;
                lsvCcbProtocol.smoothScrollToPositionFromTop(position, 0);
                isNeedTop = true;
            }
        });

        // 监听popupWindow的消失事件
        mCcbProtocolSelector.setOnPopupWindowDismissListener(new CcbProtocolSelector.OnPopupWindowDismissListener() {
            @Override
            public void popupWindowDismiss() {
                // On close the menu arrow switches to mDrawableUp and replays the rotation,
                // mirroring what the menu click does on open.
                CcbSkinColorTool.getInstance().changeDrawableColor(mDrawableDownn);
                protocolExpandIv.setImageDrawable(mDrawableUp);
                drawableAnim.start();
            }
        });

        lsvCcbProtocol.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The smooth scroll can come to rest short of its target, so each time the list
                // goes idle with a target pending, the scroll is issued again. The pending flag
                // clears once the target row is the first visible row with its top at 0. It also
                // clears once the list cannot scroll further down and shows its last position,
                // size minus one: the list holds the header plus every entity, so from there the
                // target can never reach the top.
                if ((isNeedTop && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getFirstVisiblePosition() == topPosition
                        && view.getChildAt(0).getTop() == 0)
                        || (!view.canScrollVertically(1)
                        && view.getLastVisiblePosition() == (mProtoclChoiceList.size() - 1))) {
                    isNeedTop = false;
                }
                if (isNeedTop) {
                    lsvCcbProtocol.smoothScrollToPositionFromTop(topPosition, 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // 添加header
        lsvCcbProtocol.addHeaderView(headerView);
        // The header is added above before setAdapter, as older list views require. The adapter
        // uses mProtoclEntityList directly, without the "全部" item, and each row shows an entity's
        // title and content.
        protocolAdapter = new CcbQuickAdapter<CcbProtocolEntity>(mContext, mProtoclEntityList,
                R.layout.ccb_protocol_content_item) {
            @Override
            public void convert(ViewHolder helper, CcbProtocolEntity item) {
                helper.setText(R.id.protocol_lsv_title, item.getTitle());
                helper.setText(R.id.protocol_lsv_content, item.getContent());
            }
        };
        lsvCcbProtocol.setAdapter(protocolAdapter);
    }

    private void setListener() {
        protocolExpandMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the selector: a tap while it shows runs its animated dismiss; otherwise
                // the selector drops below the menu and the arrow switches to mDrawableDownn and
                // rotates.
                if (mCcbProtocolSelector.isShowing()) {
                    mCcbProtocolSelector.dismiss();
                } else {
                    mCcbProtocolSelector.showAsDropDown(v);
                    CcbSkinColorTool.getInstance().changeDrawableColor(mDrawableUp);
                    protocolExpandIv.setImageDrawable(mDrawableDownn);
                    drawableAnim.start();
                }
            }
        });
    }
}
