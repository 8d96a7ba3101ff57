/*
 * Base Activity that the app's screens extend: it registers each instance with CcbActivityManager,
 * locks portrait, wraps every content layout in a sliding-pane drawer frame and builds a
 * configurable title bar. setContentView hides the window by setting its alpha to 0. onStart then
 * calls onStartLoading, whose default calls onLoadingFinish(true) to restore alpha 1 and play the
 * start animation, and isShown() reads that alpha back. onResume marks this as the current
 * activity and reapplies the skin when the global colour or theme has moved on. onPause posts a
 * delayed check that flags the app as backgrounded, and the next onResume then runs
 * onAppCameBackToForeground.
 */
package com.symetor.framework.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.funhide.FunHideHomeAct;
import com.symetor.framework.keyboard.CcbKeyboard;
import com.symetor.framework.modular.ModularHelper;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbButton;
import com.symetor.framework.ui.widget.CcbImageView;
import com.symetor.framework.ui.widget.CcbLoadingDialog;
import com.symetor.framework.ui.widget.CcbRelativeLayout;
import com.symetor.framework.ui.widget.CcbSlidingPaneLayout;
import com.symetor.framework.ui.widget.CcbTextView;
import com.symetor.framework.util.CcbCheckPageDeployUtil;
import com.symetor.framework.util.CcbContextUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.SystemBarTintManager;
import com.symetor.framework.util.UiTool;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CcbActivity extends Activity {
    private final String TAG = CcbActivity.class.getSimpleName();
    /**
     * Shared by every instance; while true, the delayed background check returns before flagging
     * anything.
     */
    public static AtomicBoolean overlayOnTop = new AtomicBoolean(false);
    protected CcbActivity mContext ;
    private BroadcastReceiver redDotReceiver ;    // 小红点广播
    /**
     * Set only by checkIfAppGoingBackground and cleared by the next onResume, which then runs the
     * foreground callback once.
     */
    protected boolean mIsAppGoingToBackground = false;
    /**
     * Wall-clock time of the background flag, used by onAppCameBackToForeground to measure time
     * away.
     */
    protected long mAppGoingToBackgroundMills;
    /**
     * Starts false, so the first onResume always applies the skin even if colour and theme already
     * match.
     */
    private boolean isSkinChanged ;    // 是否已经换肤
    /**
     * Snapshot of the global skin colour and theme name; needChangeSkin compares them with
     * CcbSkinColorTool's current values.
     */
    private int skinColor ;    // 换肤颜色
    private String mSkinName;
    private boolean mIsAllowShowPatternLock = true;

    private CcbButton ccb_title_left_btn; // title 左侧按钮
    private CcbButton ccb_title_right_btn1; // title 右侧按钮1
    private CcbButton ccb_title_right_btn2; // title 右侧按钮2
    public CcbTextView ccb_title_text; // title文字
    private CcbRelativeLayout ccb_title_middle_extra;//title中间额外布局//

    protected CcbSlidingPaneLayout mDrawerLayout = null;
    protected FrameLayout mDrawerContentContainer = null;
    /**
     * Exposed through canFinish().
     */
    protected boolean canFinish = true;
    /**
     * Animation resources used by onLoadingFinish and finish; a value of 0 turns the matching
     * animation off.
     */
    protected int mStartAnimation = R.anim.ccb_right_to_left_enter;
    protected int mFinishAnimation = R.anim.ccb_left_to_right_enter;

    protected CcbButton mDrawerLoginButton;
    protected CcbTextView mDrawerUserName;
    private FrameLayout mDarwerFlUserPhoto;
    private CcbImageView mDrawerIvUserPhoto;
    private CcbImageView mDrawerIvUserPhotoNotLogin;
    private TextView mDrawerLoginInfo;
    private TextView mDrawerLoginTv;
    private TextView mVersionInfo;

    /**
     * Title data stored by useCcbTitle or setHashMap and returned by getHashMap.
     */
    private HashMap<String, Object> titleMap;// 标题所附带的数据//

    private CcbRelativeLayout ccb_title;

    private Object pageTag;

    private CcbImageView ccb_drawer_logo;

    private CcbPageTypeEnum mPageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MbsLogManager.logD(getClass().getSimpleName()+" onCreate()..");
        MbsLogManager.logD(getClass().getName()+" onCheck()..");
        this.mContext = this;
        // The manager's list is what finish(Object) reads to find the page below this one.
        CcbActivityManager.getInstance().addActivity(this);
        // Records the skin at creation so needChangeSkin can spot a later change of colour or
        // theme.
        skinColor = CcbSkinColorTool.getInstance().getSkinColor();
        mSkinName=CcbSkinColorTool.getInstance().getThemeName();
        //锁定翻转
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Checks the page deployment for this exact class name.
        CcbCheckPageDeployUtil.checkHasPageDeploy(mContext,getClass().getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MbsLogManager.logD(getClass().getSimpleName()+" onResume()..getIntent() :"+getIntent());
        // Must run before the checks below, because the delayed background check of the previous
        // page compares itself with this value.
        CcbContextUtils.getCcbContext().setCurrentActivity(this);
        if (mIsAppGoingToBackground) {
            mIsAppGoingToBackground = false;
            MbsLogManager.logD(getClass().getSimpleName() + " onAppCameBackToForeground().");
            onAppCameBackToForeground();
        }
        // Only restyles when needChangeSkin reports a difference, so returning to an unchanged
        // page costs a log line.
        changeSkin();
        //发送关于微信小程序相关信息
        if (!"com.symetor.home.view.HomeActivity".equals(getClass().getName())) {
            ModularHelper.call(this, "MainWeChatJump", "MainWeChatJump01");
        }
    }

    /**
     * Applies colours and text size through CcbSkinColorTool, then refreshes the stored snapshot
     * so the next resume finds nothing to change.
     */
    public void changeSkin(){
        //如果没换过肤，就需要换肤
        if (needChangeSkin()) {
            MbsLogManager.logD(String.format("=============current act  %s need change skin==============", this.getClass().getSimpleName()));
            CcbSkinColorTool.getInstance().changeSkin(this);
            //文字
            CcbSkinColorTool.getInstance().changeTextSize(this);
            isSkinChanged = true;
            skinColor = CcbSkinColorTool.getInstance().getSkinColor();
            mSkinName=CcbSkinColorTool.getInstance().getThemeName();
            setStatusBarColor();
        }else {
            MbsLogManager.logD(String.format("=============current act  %s skin is changed==============", this.getClass().getSimpleName()));
        }
    }

    /**
     * On Lollipop and above, tints the status bar with the skin colour and sets the recents-screen
     * colour to the pressed colour, passing no label or icon.
     */
    protected void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(CcbSkinColorTool.getInstance().getSkinColor());
            ActivityManager.TaskDescription v=new ActivityManager.TaskDescription(null,null,CcbSkinColorTool.getInstance().getPressedColor());
            setTaskDescription(v);
        }
    }


    /**
     * True when the skin colour or theme name differs from the snapshot, or when the skin was
     * never applied; for example, a global colour change while this page sat in the stack triggers
     * a restyle on its next resume.
     */
    protected boolean needChangeSkin(){
        return skinColor != CcbSkinColorTool.getInstance().getSkinColor()||!isSkinChanged || !mSkinName.equals(CcbSkinColorTool.getInstance().getThemeName());
    }
    /**
     * Subclasses can override this to delay showing the page and call onLoadingFinish themselves
     * once data is ready.
     */
    protected void onStartLoading() {
        onLoadingFinish(true);
    }

    /**
     * Called from setContentView; an alpha of 0 is what isShown reads as "not yet shown".
     */
    protected void setWindowAlpha(){
        getWindow().getDecorView().setAlpha(0);
    }

    /**
     * With true and a hidden window, makes the window visible and plays the start animation on the
     * content view. With false it closes the page. A second call with true does nothing because
     * isShown is then true.
     */
    public void onLoadingFinish(boolean isShown) {
        if (isShown) {
            if(!isShown()){
                getWindow().getDecorView().setAlpha(1);
                if (getStartAnimation() != 0) {
                    getWindow().getDecorView().findViewById(android.R.id.content).startAnimation(AnimationUtils.loadAnimation(CcbActivity.this, getStartAnimation()));
                }
            }
        }else {
            finish();
        }
    }

    /**
     * Activities that never call setContentView keep the default alpha of 1, so onStartLoading is
     * skipped for them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(!isShown()){
            onStartLoading();
        }
    }

    /**
     * Exact comparison with 1: the alpha only ever takes the values 0 and 1 set in this class.
     */
    public boolean isShown(){
        return 1 == getWindow().getDecorView().getAlpha();
    }

    public boolean canFinish() {
        return canFinish;
    }

    protected int getStartAnimation() {
        return mStartAnimation;
    }

    protected void setStartAnimation(int startAnimation) {
        mStartAnimation = startAnimation;
    }

    protected int getFinishAnimation() {
        return mFinishAnimation;
    }

    protected void setFinishAnimation(int finishAnimation) {
        mFinishAnimation = finishAnimation;
    }

    /**
     * No-op, so callers' transition calls are ignored; this class sets transitions itself through
     * super.overridePendingTransition in finish, and plays the enter animation on the content
     * view.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        MbsLogManager.logD(getClass().getSimpleName()+" onPause()..");
        // The 200 ms delay gives a following CcbActivity time to resume and replace the current
        // activity, in which case the check returns; if nothing replaces it, the app is treated as
        // backgrounded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkIfAppGoingBackground();
            }
        }, 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MbsLogManager.logD(getClass().getSimpleName()+" onStop()..");
    }
    /**
     * Resource layouts are inflated and passed down so every overload ends in the three-argument
     * version.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    /**
     * Inflates the drawer base layout, places the caller's view in its content container and
     * installs the wrapper as the real content view.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        View contentView = View.inflate(this, R.layout.ccb_base_content, null);

        mDrawerContentContainer = (FrameLayout) contentView.findViewById(R.id.ccb_base_drawer_content);
        // Must follow the assignment above, since cleanFocusOnPageStart dereferences
        // mDrawerContentContainer.
        cleanFocusOnPageStart();
        FrameLayout baseContainer = (FrameLayout) contentView.findViewById(R.id.ccb_base_drawer_container);
        // Makes the containers focusable in touch mode so that a container, rather than a child
        // view, can take the initial focus.
        baseContainer.setFocusable(true);
        baseContainer.setFocusableInTouchMode(true);

        mDrawerLayout = (CcbSlidingPaneLayout) contentView.findViewById(R.id.ccb_base_drawer);

        // Hides the window until onLoadingFinish(true) restores alpha 1.
        setWindowAlpha();

        mDrawerLayout.setCanSlide(false); // 不可拉拽
        // At fraction 0 the pane is closed and all children of the drawer's first child are
        // disabled; any other fraction enables them.
        mDrawerLayout.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener(){

            @Override
            public void onPanelSlide(View view, float percent) {
                if(percent == 0f){ //关闭状态
                    UiTool.setAllChildEnable(mDrawerLayout.getChildAt(0), false);
                }else{
                    UiTool.setAllChildEnable(mDrawerLayout.getChildAt(0), true);
                }
            }

            @Override
            public void onPanelOpened(View view) {

            }

            @Override
            public void onPanelClosed(View view) {

            }});
        // Black at alpha 127 of 255, about half transparent, fades the sliding panel.
        mDrawerLayout.setSliderFadeColor(Color.argb(127, Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)));

        // Without params the view fills its container; the same params object is also passed to
        // super.setContentView.
        if (params == null) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        baseContainer.addView(view, params);
        super.setContentView(contentView, params);
    }


    /**
     * The exit animation plays only when it is non-zero and the window is visible; a page finished
     * before being shown closes with the system default.
     */
    @Override
    public void finish() {
        super.finish();
        if (getFinishAnimation() != 0) {
            if(isShown()){
                //假如当前activity可见，则使用finishAnimation关闭activity,否则的话，使用系统默认方式
                super.overridePendingTransition(0, getFinishAnimation());
            }
        }
    }

    protected void cleanFocusOnPageStart() {
        mDrawerContentContainer.setFocusable(true);
        mDrawerContentContainer.setFocusableInTouchMode(true);
    }
    protected void onDrawerLogin(){
        //default do nothing
    }
    protected void onDrawerLogout(){
        //default do nothing
    }
    /**
     * Closes the drawer pane when it is open and slideable; otherwise finishes the page.
     */
    protected void handleBack(){
        if(mDrawerLayout != null && mDrawerLayout.isOpen() && mDrawerLayout.isSlideable()){
            mDrawerLayout.closePane();
        }else {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
            handleBack();
    }

    @Override
    protected void onDestroy() {
        MbsLogManager.logD(getClass().getSimpleName()+" onDestroy()..");
        // Deregisters from the manager before super.onDestroy so finish(Object) no longer sees
        // this page.
        CcbActivityManager.getInstance().removeActivity(this);
        CcbKeyboard.hideKeyboard();
        super.onDestroy();
    }

    /**
     * @Title: checkIfAppGoingBackground
     * @Description: 检查app是否退出到后台
     */
    private void checkIfAppGoingBackground() {
        // Runs on the main thread 200 ms after onPause and returns early while the overlay flag is
        // set, when another page is now current, or when this page is finishing.
        if (overlayOnTop.get()) {
            CcbLogger.info(TAG, "系统正在启动中，无需检查退到后台.");
            return;
        }

        Activity topActivityInStack = CcbContextUtils.getCcbContext().getCurrentActivity();

        if (topActivityInStack == null || this != topActivityInStack) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        mIsAppGoingToBackground = true;

        mAppGoingToBackgroundMills = System.currentTimeMillis();
        MbsLogManager.logD(getClass().getSimpleName()+" onAppGoingToBackground().");
        onAppGoingToBackground();
    }

    /**
     * @Title: onAppGoingToBackground
     * @Description: Activity退出到后台时的回调函数, 进行一些退出到后台时的操作
     */
    protected void onAppGoingToBackground() {
        try {
            ModularHelper.call(this,"Assist","02");
        } catch (Exception e) {
            MbsLogManager.logE(e.toString());
        }
    }

    /**
     * @Title: showForegroundTipToast
     * @Description: 展示悬浮框提示toast
     */
    private void showForegroundTipToast() {
        final Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.y225)));
        textView.setBackgroundResource(R.mipmap.floatview_big);
        toast.setView(textView);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            toast.show();
        } else {
            try {
                Field tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                final Object tn = tnField.get(toast);
                final View view = toast.getView();
                Context context = view.getContext().getApplicationContext();
                if (context == null) {
                    context = view.getContext();
                }
                final WindowManager mWM = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Field tnParamsField = tn.getClass().getDeclaredField("mParams");
                tnParamsField.setAccessible(true);
                WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) tnParamsField.get(tn);
                if (view.getParent() != null){
                    mWM.removeView(view);
                }
                Configuration config = view.getContext().getResources().getConfiguration();

                Field mGravity = tn.getClass().getDeclaredField("mGravity");
                Field mX = tn.getClass().getDeclaredField("mX");
                Field mY = tn.getClass().getDeclaredField("mY");
                mGravity.setAccessible(true);
                mX.setAccessible(true);
                mY.setAccessible(true);
                int gravity = mGravity.getInt(tn);
                int xOffset = mX.getInt(tn);
                int yOffset = mY.getInt(tn);

                int finalGravity = Gravity.getAbsoluteGravity(gravity, config.getLayoutDirection());
                mParams.gravity = finalGravity;
                if ((finalGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
                    mParams.horizontalWeight = 1.0f;
                }
                if ((finalGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
                    mParams.verticalWeight = 1.0f;
                }
                mParams.x = xOffset;
                mParams.y = yOffset;

                mWM.addView(view, mParams);

                /**
                 * 3s后关闭
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWM.removeView(view);
                    }
                }, 3000);
            } catch (Exception e) {
                MbsLogManager.logE(e.toString());
            }
        }
    }

    /**
     * @Title: onAppCameBackToForeground
     * @Description: Activity退出到后台后又重新回到前台时进行的回调函数
     */
    protected void onAppCameBackToForeground() {
        // Example: 200000 ms away with start type 3 exceeds the limit of 1000*60*3 = 180000 ms and
        // triggers the module call; 120000 ms away does not.
        long awayMills = System.currentTimeMillis() - mAppGoingToBackgroundMills;
        int  startType=CcbContextUtils.getCcbContext().getStartType();
        /**
         * 离开超过3分钟且启动类型为3时, 回调Assist模块
         */
        if (awayMills > 1000 * 60 * 3 && startType==3) {
            ModularHelper.call(this,"Assist","09");
        }
    }

    /**
     * Stored flag with a default of true, read through this getter.
     */
    public boolean isAllowShowPatternLock() {
        return mIsAllowShowPatternLock;
    }

    public void setAllowShowPatternLock(boolean allowShowPatternLock) {
        mIsAllowShowPatternLock = allowShowPatternLock;
    }


    /**
     * 设置沉浸式状态栏及其颜色
     */
    public  void setSystemBar(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
    }

    /**
     * With true, sets the translucent-status bit in this window's attributes; with false, it
     * writes the attributes back unchanged.
     */
    @TargetApi(19)
    private void setTranslucentStatus(Boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        }
        window.setAttributes(winParams);
    }

    /**
     * 控件配置
     */
    private void findViewById() {
        ccb_title = (CcbRelativeLayout) findViewById(R.id.ccb_title);
        ccb_title_text = (CcbTextView) findViewById(R.id.ccb_title_text);
        ccb_title_left_btn = (CcbButton) findViewById(R.id.ccb_title_left_btn);
        ccb_title_right_btn1 = (CcbButton) findViewById(R.id.ccb_title_right_btn);
        ccb_title_right_btn2 = (CcbButton) findViewById(R.id.ccb_title_right_btn2);
        ccb_title_middle_extra=(CcbRelativeLayout)findViewById(R.id.ccb_title_middle_relative_layout);
    }

    /**
     * 使用默认的标题栏
     * 名称,左侧按钮是否为抽屉,左侧/右侧按钮是否显示,右侧按钮类型1,右侧按钮类型2<br>
     * 右侧按钮1:<br>
     * 2:搜索;<br>
     * 5:说明;<br>
     * 8:说明带图片<br>
     * 右侧按钮2为7时,右侧按钮1显示取消支付<br>
     * 右侧按钮2:<br>
     * 3:核身设置;<br>
     * 4:设置;<br>
     * 6:首页<br>
     */
    protected void useDefaultTitle(String title_name, boolean isLeftBtnDrawer, boolean isleftbtn, boolean isrightbtn1, boolean isrightbtn2, int rightbutton1, int rightbutton2) {
        findViewById();
        ccb_title_text.setText(title_name);

        if (!isLeftBtnDrawer) {
            setTitleLeftBack();
        }
        if (isleftbtn) {
            ccb_title_left_btn.setVisibility(View.VISIBLE);
        } else {
            ccb_title_left_btn.setVisibility(View.GONE);
        }
        if (isrightbtn1) {
            ccb_title_right_btn1.setVisibility(View.VISIBLE);
        } else {
            ccb_title_right_btn1.setVisibility(View.GONE);
        }
        if (isrightbtn2) {
            ccb_title_right_btn2.setVisibility(View.VISIBLE);
        } else {
            ccb_title_right_btn2.setVisibility(View.GONE);
        }

        if (rightbutton1 == 2) {
            setTitleRight1Search();
        } else if (rightbutton1 == 5) {
            setTitleRight1Explain();
        } else if (rightbutton2 == 7) {
            setTitleRight1Exit();
        } else if (rightbutton1 == 8) {
            setTitleRight1ExplainWithPic();
        }
        if (rightbutton2 == 3) {
            setTitleRight2Assistant();
        } else if (rightbutton2 == 6) {
            setTitleRight2Home();
        } else if (rightbutton2 == 4) {
            setTitleRight2Setting();
        }

    }

    /**
     * 使用善建标题栏
     * 标题数据,名称,左侧按钮是否为抽屉,左侧/右侧按钮是否显示,右侧按钮类型1,右侧按钮类型2<br>
     * 右侧按钮1:<br>
     * 2:搜索;<br>
     * 5:说明;<br>
     * 8:说明带图片<br>
     * 右侧按钮2为7时,右侧按钮1显示取消支付<br>
     * 右侧按钮2:<br>
     * 3:核身设置;<br>
     * 4:设置;<br>
     * 6:首页<br>
     */
    protected void useCcbTitle(HashMap<String,Object> map,String title_name, boolean isLeftBtnDrawer, boolean isleftbtn, boolean isrightbtn1, boolean isrightbtn2, int rightbutton1, int rightbutton2) {
        findViewById();
        setHashMap(map);
        ccb_title_text.setText(title_name);
        if (!isLeftBtnDrawer) {
            setTitleLeftBack();
        }
        if (isleftbtn) {
            ccb_title_left_btn.setVisibility(View.VISIBLE);
        } else {
            ccb_title_left_btn.setVisibility(View.GONE);
        }
        if (isrightbtn1) {
            ccb_title_right_btn1.setVisibility(View.VISIBLE);
        } else {
            ccb_title_right_btn1.setVisibility(View.GONE);
        }
        if (isrightbtn2) {
            ccb_title_right_btn2.setVisibility(View.VISIBLE);
        } else {
            ccb_title_right_btn2.setVisibility(View.GONE);
        }

        if (rightbutton1 == 2) {
            setTitleRight1Search();
        } else if (rightbutton1 == 5) {
            setTitleRight1Explain();
        } else if (rightbutton2 == 7) {
            setTitleRight1Exit();
        } else if (rightbutton1 == 8) {
            setTitleRight1ExplainWithPic();
        }
        if (rightbutton2 == 3) {
            setTitleRight2Assistant();
        } else if (rightbutton2 == 6) {
            setTitleRight2Home();
        } else if (rightbutton2 == 4) {
            setTitleRight2Setting();
        }

    }

    /**
     * 若需要动态改变标题 ,请调用此方法
     */
    protected void resetTitleTxt(String str) {
        CcbTextView get = (CcbTextView) findViewById(R.id.ccb_title_text);
        get.setText(str);
    }

    /**
     * 若需要动态透明化标题栏背景, 请调用此方法
     */
    public void setTitleBackgroundTransparent() {
        ccb_title.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 设置标题左侧按钮为返回按钮, 点击时执行返回
     */
    public void setTitleLeftBack() {
        ccb_title_left_btn.setBackgroundResource(R.mipmap.back);
        mDrawerLayout.removeViewAt(0);
        View emptyView = new View(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        mDrawerLayout.addView(emptyView, 0);

        ccb_title_left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
    }

    /**
     * 设置标题右边按钮 搜索 图标
     */
    public void setTitleRight1Search() {
        ccb_title_right_btn1.setBackgroundResource(R.mipmap.search);
        ccb_title_right_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 设置标题右边按钮 说明 文字
     */
    public void setTitleRight1Explain() {
        ccb_title_right_btn1.setBackgroundColor(Color.TRANSPARENT);
        ccb_title_right_btn1.setText(R.string.title_btn_explain);
        ccb_title_right_btn1.setTextColor(CcbApplication.getInstance().getResources().getColor(R.color.colorwhite));
        ccb_title_right_btn1.setGravity(Gravity.RIGHT);
        ccb_title_right_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 设置标题右边按钮 取消支付 文字
     */
    public void setTitleRight1Exit() {
        ccb_title_right_btn1.setBackgroundColor(Color.TRANSPARENT);
        ccb_title_right_btn1.setText("取消支付");
        ccb_title_right_btn1.setTextColor(CcbApplication.getInstance().getResources().getColor(R.color.colorwhite));
        ccb_title_right_btn1.setGravity(Gravity.RIGHT);
        ccb_title_right_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 设置标题右边按钮 设置 图标
     */
    public void setTitleRight2Setting() {
        ccb_title_right_btn2.setBackgroundResource(R.mipmap.setting);
        ccb_title_right_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 设置标题右边按钮 说明 图标,带图片
     */
    public void setTitleRight1ExplainWithPic() {
        ccb_title_right_btn1.setBackgroundResource(R.mipmap.explain);
        ccb_title_right_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 设置标题右边按钮 核身设置 图标
     */
    public void setTitleRight2Assistant() {
        ccb_title_right_btn2.setBackgroundResource(R.mipmap.assistant);
        ccb_title_right_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                startCcbActivity("09001001", bundle);
            }
        });
    }

    /**
     * 设置标题右边按钮 home 图标
     */
    public void setTitleRight2Home() {
        ccb_title_right_btn2.setBackgroundResource(R.mipmap.home);
        ccb_title_right_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 获取 Activity数据
     */
    public Object getPageTag() {
        return pageTag;
    }

    /**
     * 设置 Activity数据
     */
    public void setPageTag(Object tag) {
        this.pageTag = tag;
    }

    /**
     * 获取 标题数据
     */
    public HashMap<String, Object> getHashMap() {
        return titleMap;
    }

    /**
     * 设置 标题数据
     */
    public void setHashMap(HashMap<String, Object> map) {
        this.titleMap = map;
    }

    /**
     * 接收后一页面关闭时传回的结果, 默认不做处理, 由子类重写
     *
     * @param bundle
     */
    public void onResult(Object bundle) {
    }

    protected void finish(Object bundle) {
        List<CcbActivity> acts = CcbActivityManager.getInstance().getAllActivities();
        // 如果栈中不足两个activity，直接结束当前activity
        if (acts.size() < 2) {
            finish();
            return;
        }
        CcbActivity nextActivity = acts.get(acts.size() - 2);
        if (nextActivity == null) {
            finish();
            return;
        }
        // Finishes first and then calls onResult, so the receiving page gets the result after this
        // page has started closing.
        finish();
        nextActivity.onResult(bundle);
    }

    /**
     * 设置右侧按钮1的点击监听
     *
     * @param ccbTransListener
     */
    public void setTitleRight1OnClickListener(View.OnClickListener ccbTransListener) {
        ccb_title_right_btn1.setOnClickListener(ccbTransListener);
    }

    /**
     * 设置右侧按钮2的点击监听
     *
     * @param ccbTransListener
     */
    public void setTitleRight2OnClickListener(View.OnClickListener ccbTransListener) {
        ccb_title_right_btn2.setOnClickListener(ccbTransListener);
    }

    /**
     * 设置左侧按钮的点击监听
     *
     * @param ccbTransListener
     */
    public void setTitleLeftOnClickListener(View.OnClickListener ccbTransListener) {
        ccb_title_left_btn.setOnClickListener(ccbTransListener);
    }

    /**
     * 设置右侧按钮1的背景图片
     *
     * @param resourceId
     */
    public void setTitleRight1Background(int resourceId) {
        ccb_title_right_btn1.setBackgroundResource(resourceId);
    }

    /**
     * 设置右侧按钮2的背景图片
     *
     * @param resourceId
     */
    public void setTitleRight2Background(int resourceId) {
        ccb_title_right_btn2.setBackgroundResource(resourceId);
    }

    /**
     * 设置左侧按钮的背景图片
     *
     * @param resourceId
     */
    public void setTitleLeftBackground(int resourceId) {
        ccb_title_left_btn.setBackgroundResource(resourceId);
    }

    /**
     * Each overload hands navigation to CcbActivityManager, keyed by a page code, a class or a
     * macro parameter.
     */
    public void startCcbActivity(String code) {
        CcbActivityManager.getInstance().startCcbActivity(this,code);
    }

    public void startCcbActivity(String code, Bundle bundle) {
        CcbActivityManager.getInstance().startCcbActivity(this,code,bundle);
    }

    public void startCcbActivity(String code, String macroParam) {
        CcbActivityManager.getInstance().startCcbActivityByParam(this,code,macroParam);
    }

    public void startCcbActivity(Class clazz) {
        CcbActivityManager.getInstance().startCcbActivity(this, clazz);
    }

    public void startCcbActivity(Class clazz, Bundle bundle) {
        CcbActivityManager.getInstance().startCcbActivity(this, clazz, bundle);
    }

    /**
     * Exceptions from startActivity, such as ActivityNotFoundException, are logged and not
     * rethrown.
     */
    public void startCcbActivity(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception exception) {
            CcbLogger.error(TAG, "startCcbActivity4:" + exception.toString());
        }
    }
    /**
     * Type 1 targets right button 1 and type 2 targets right button 2; any other type is ignored.
     */
    public void setButtonOnClickListener(int type,View.OnClickListener ccbTransListener){
        switch (type) {
            case 1:
                setTitleRight1OnClickListener(ccbTransListener);
                break;
            case 2:
                setTitleRight2OnClickListener(ccbTransListener);
                break;

            default:
                break;
        }

    }

    /**
     * 设置title中间额外布局的可见性,true为可见,false不可见
     */
    public void setExtraTitleVisible(boolean isVisible){
        setViewVisible(ccb_title_middle_extra,isVisible);
    }
    public void setRightBtn1Visible(boolean isVisible){
        setViewVisible(ccb_title_right_btn1,isVisible);
    }
    public void setRightBtn2Visible(boolean isVisible){
        setViewVisible(ccb_title_right_btn2,isVisible);
    }
    public void setTitleCenterVisible(boolean isVisible){
        setViewVisible(ccb_title_text,isVisible);
    }
    /**
     * A null view is skipped. Hiding uses GONE, so the hidden view's space collapses.
     */
    public void setViewVisible(View v,boolean isVisible){
        if(v!=null){
            if(isVisible){
                v.setVisibility(View.VISIBLE);
            }else{
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both calls go through the CcbLoadingDialog singleton, so there is a single loading dialog
     * shared by all pages.
     */
    protected void showLoading() {
        CcbLoadingDialog.getInstance().showLoadingDialog(this);
    }

    protected void closeLoading() {
        CcbLoadingDialog.getInstance().dismissLoadingDialog();
    }

    public CcbTextView getCcb_title_text() {
        return ccb_title_text;
    }


    public CcbButton getCcb_title_right_btn1() {
        return ccb_title_right_btn1;
    }

    public CcbButton getCcb_title_left_btn() {
        return ccb_title_left_btn;
    }

    public CcbPageTypeEnum getPageType() {
        return mPageType;
    }

    public void setPageType(CcbPageTypeEnum pageType) {
        this.mPageType = pageType;
    }

    public CcbSlidingPaneLayout getDrawer(){
        return mDrawerLayout;
    }

    private View.OnLongClickListener ccbLogoClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            CcbLogger.debug(TAG, "=隐藏功能出现=");
            startCcbActivity(FunHideHomeAct.class);
            mDrawerLayout.closePane();
            return false;
        }
    };

}
