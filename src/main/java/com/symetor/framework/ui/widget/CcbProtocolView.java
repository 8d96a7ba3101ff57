/*
 * Builds an agreement row with a tip text, an optional tick image, and protocol names shown either
 * in a single text view or in a list whose adapter wraps the one shared protocols list. Each
 * constructor goes through initAttr, which reads the layout attributes before initView inflates
 * the layout, because the flags read there shape that inflation. After that, the comma-separated
 * attribute text is loaded through setProtocols. Every setProtocols call changes the shared list
 * in place and reruns showProtocol, which picks between the text view and the list. The tick state
 * lives in isSelected, and each change through a tap or changeAgree(boolean) redraws the image and
 * is reported to the listener.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.adapter.CcbQuickAdapter;
import com.symetor.framework.adapter.ViewHolder;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议view
 *
 */
public class CcbProtocolView extends CcbLinearLayout {

    /**
     * Shown when no tip text was given as an attribute at inflation time.
     */
    public static final String DEFAULTTIPS = "本人已认真阅读并同意";
    private Context mContext;
    private View contentView;
    private CcbNoScrollListView protocolLsv;
    private CcbTextView protocolTv;
    /**
     * Created before the adapter and never replaced. The setProtocols methods change this same
     * instance, and getProtocols hands it out, so outside edits appear once the adapter is next
     * notified.
     */
    private List<String> protocols;
    private CcbQuickAdapter<String> adapter;
    private CcbImageView iv_selector;
    /**
     * Starts false, and the image only changes when changeAgree runs, so the first picture shown
     * is whatever the layout file sets.
     */
    private boolean isSelected;
    private String agreeTips;//协议提示语
    private CcbTextView agreeTipsTv;
    private boolean isShowSelector;
    private boolean isNonInnerPadding;
    private ISelectedOnClickListener mSelectedOnClickListener;
    public interface ISelectedOnClickListener {
        void onClick(boolean isSelected);
    }

    public CcbProtocolView(Context context) {
        this(context, null);
    }

    public CcbProtocolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbProtocolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * 获取配置文件里定义的属性
     *
     * @param attrs
     * @param context
     */
    private void initAttr(Context context, AttributeSet attrs) {
        // Must exist before initView passes it to the adapter; the adapter holds this instance
        // from then on.
        this.protocols = new ArrayList<>();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbProtocolView);
            String protocol = typedArray.getString(R.styleable.CcbProtocolView_protocolContent);
            agreeTips = typedArray.getString(R.styleable.CcbProtocolView_protocolTips);
            isShowSelector = typedArray.getBoolean(R.styleable.CcbProtocolView_protocolIsShowSelector, false);//默认不显示选择框
            isNonInnerPadding = typedArray.getBoolean(R.styleable.CcbProtocolView_protocolIsNonInnerPadding, false);//默认内部padding为x65
            typedArray.recycle();
            // Must run after the attributes are read, because it uses isShowSelector,
            // isNonInnerPadding and agreeTips. It must also run before setProtocols, whose
            // showProtocol call needs protocolTv and the adapter.
            initView(context);
            // A missing attribute gives a null string, which setProtocols skips, so the list stays
            // empty.
            setProtocols(protocol, true);
        } else {
            // Without attributes every flag keeps its false default, so the selector is hidden and
            // the layout's own padding stays.
            initView(context);
        }
    }

    /**
     * 初始化资源文件
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        // Inflated without a parent, so the params passed to addView below decide its size.
        contentView = View.inflate(mContext, R.layout.ccb_protocol_layout, null);
        if (isNonInnerPadding) {
            // Only clears the padding; otherwise the padding from the layout file is kept.
            contentView.setPadding(0, 0, 0, 0);
        }
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, params);

        agreeTipsTv = (CcbTextView) contentView.findViewById(R.id.tv_ccb_prtocol_tips);
        iv_selector = (CcbImageView) contentView.findViewById(R.id.ccb_protocol_selector);
        iv_selector.setVisibility(isShowSelector ? View.VISIBLE : View.GONE);

        protocolTv = (CcbTextView) contentView.findViewById(R.id.tv_ccb_prtocol_content);
        protocolLsv = (CcbNoScrollListView) contentView.findViewById(R.id.lsv_ccb_protocol);
        // A transparent selector hides the pressed highlight on list rows.
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        protocolLsv.setSelector(drawable);
        // agreeTips is only read here; setAgreeTips later writes to the text view directly.
        agreeTipsTv.setText(TextUtils.isEmpty(agreeTips) ? DEFAULTTIPS : agreeTips);

        protocolLsv.setAdapter(adapter = new CcbQuickAdapter<String>(mContext, protocols, R.layout.ccb_protocol_lsv_item) {
            @Override
            public void convert(ViewHolder helper, String item) {
                helper.setText(R.id.tv_protocol_lsv_item, item);
            }
        });

        iv_selector.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state first so changeAgree redraws the image and notifies the listener
                // with the new value.
                isSelected = !isSelected;
                changeAgree();
            }
        });
        protocolTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards a tap on the single-line text to the list's item click handler as
                // position 0, id 0, passing the list's first child view if it has one. This lets
                // one setOnItemClickListener handler serve both display modes.
                protocolLsv.performItemClick(protocolLsv.getChildAt(0),
                        0, 0);
            }
        });
        showProtocol();
    }

    /**
     * 选择协议
     */
    private void changeAgree() {
        // The selected image is tinted with the skin color; the unselected image is used as is.
        Drawable drawable = isSelected ?
                CcbSkinColorTool.getInstance()
                        .changeDrawableColor(mContext.getResources().getDrawable(R.mipmap.ccb_protocol_select))
                : mContext.getResources().getDrawable(R.mipmap.ccb_procotol_unselect);

        iv_selector.setImageDrawable(drawable);
        if (mSelectedOnClickListener != null) {
            // Fires for taps and for programmatic changeAgree(boolean) calls alike.
            mSelectedOnClickListener.onClick(isSelected);
        }
    }

    /**
     * 加载协议内容，如果只有一个通过计算，如果最长的 长度不满屏，那么显示协议内容textview，否则显示listview
     * 多个默认显示list
     */
    private void showProtocol() {
        // With no protocols only the adapter is refreshed, so earlier visibility stays as it was.
        if (protocols == null || protocols.size() < 1) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (protocols.size() == 1) {
            final String singleProtocol = protocols.get(0);
            //测试singleProtocol的宽度，如果小于protocolTv的宽度，那么显示proctocolTv，否则展示protocolLsv
            Paint p = new Paint();
            // Measures with a fresh Paint that only copies the text size. For example, text
            // measuring 300px in a 500px-wide view goes to the text view, while in a 280px view it
            // goes to the list.
            p.setTextSize(protocolTv.getTextSize());
            final float protocolWidth = p.measureText(singleProtocol);   // 文字长度
            //等待页面初始化完毕
            protocolTv.post(new Runnable() {
                @Override
                public void run() {
                    float textWidth = protocolTv.getWidth();   // 文本长度
                    if (textWidth > protocolWidth) {
                        protocolTv.setText(singleProtocol);
                        protocolTv.setVisibility(VISIBLE);
                        protocolLsv.setVisibility(GONE);
                    } else {
                        // Clears the text so an earlier single protocol does not stay behind the
                        // hidden view.
                        protocolTv.setText("");
                        protocolTv.setVisibility(GONE);
                        protocolLsv.setVisibility(VISIBLE);
                    }
                }
            });

        } else {//多个显示协议列表
            protocolTv.setVisibility(GONE);
            protocolLsv.setVisibility(VISIBLE);
        }
        // The list also holds a single protocol, so when the list branch shows, that row is
        // already in the adapter.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Receives real list taps and the tap forwarded from the single-line text.
        protocolLsv.setOnItemClickListener(onItemClickListener);
    }

    public void setProtocols(List<String> protocols, boolean isClear) {
        // With isClear false the new items are appended after the current ones.
        if (isClear) {
            this.protocols.clear();
        }
        this.protocols.addAll(protocols);
        showProtocol();
    }


    /**
     * 设置协议内容
     *
     * @param protocols
     */
    public void setProtocols(String protocols, boolean isClear) {
        if (isClear) {
            this.protocols.clear();
        }
        // A null or empty string adds nothing; with isClear true this leaves the list empty.
        if (!TextUtils.isEmpty(protocols)) {
            // Splits on commas, so "A,B" gives two rows and a list display, and "A,,B" keeps an
            // empty middle row.
            String[] data = protocols.split(",");
            for (String protocol : data) {
                this.protocols.add(protocol);
            }
        }
        showProtocol();
    }

    public List<String> getProtocols(){
        return this.protocols;
    }

    public CcbQuickAdapter getAdapter(){
        return adapter;
    }

    public void setAgreeTips(String agreeTips) {
        // Bypasses the DEFAULTTIPS fallback, so an empty string leaves the tip blank.
        this.agreeTipsTv.setText(agreeTips);
    }

    public CcbTextView getTipsTextView() {
        return this.agreeTipsTv;
    }

    /**
     * @param isAgree 是否选中
     */
    public void changeAgree(boolean isAgree) {
        // Setting the current value again still redraws the image and fires the listener.
        isSelected = isAgree;
        changeAgree();
    }

    public void setShowSelector(boolean isShowSelector) {
        this.isShowSelector = isShowSelector;
        // The field is also stored, but only initView reads it.
        iv_selector.setVisibility(isShowSelector ? View.VISIBLE : View.GONE);
    }

    public void setNonInnerPadding(boolean isNonInnerPadding) {
        this.isNonInnerPadding = isNonInnerPadding;
        if (isNonInnerPadding) {
            contentView.setPadding(0, 0, 0, 0);
        } else {
            // Only left and top get the x65 dimension; right and bottom are set to zero.
            contentView.setPadding(
                    (int)mContext.getResources().getDimension(R.dimen.x65),
                    (int)mContext.getResources().getDimension(R.dimen.x65),0, 0);
        }
    }

    public boolean isAgree() {
        return isSelected;
    }
    public void setSelectedOnClickListener(ISelectedOnClickListener l){
        this.mSelectedOnClickListener = l;
    }
}
