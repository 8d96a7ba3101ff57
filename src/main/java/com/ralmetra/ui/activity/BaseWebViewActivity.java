package com.ralmetra.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetra.R;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.bridge.listener.WebPageListener;
import com.ralmetra.config.SwitchConfig;
import com.ralmetra.contact.ProductWebHelper;
import com.ralmetra.contact.VerifyAction;
import com.ralmetra.entity.ReGroupMsg;
import com.ralmetra.ui.h5.js.CloudObject;
import com.ralmetra.ui.h5.js.H5Callback;
import com.ralmetra.ui.h5.js.JsCloudUtils;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.g.StringUtil;
import com.ralmetra.g.ToastUtil;
import com.ralmetra.web.bridge.core.BridgeCallback;
import com.ralmetra.web.callback.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * H5页面
 * 
 */
public class BaseWebViewActivity extends Activity implements H5Callback, View.OnClickListener, WebPageListener {
    public static Map<Integer, Map<String, BridgeCallback>> resultCache = new HashMap<Integer, Map<String, BridgeCallback>>();
    
    public static int instanceCount;

    /**
     * 关闭按钮背景色
     */
    private String backgroundColor;
    
    private CloudWebView webView;
    private Button closeButton, refreshButton, closeErrorButton;
    private FrameLayout webViewLayout;
    private RelativeLayout loadingContainer, errorPageLayout;
    /**
     * url is set only when both ids are present, from ProductWebHelper.loadProductUrl, and the
     * refresh button reloads it; userInput and userInputExtra stay null until onUserInput runs.
     */
    private String url, sceneId, productId, userInput, userInputExtra;
    /**请求授权时的操作，用户与请求权限回调中确认具体哪一个方法请求的权限*/
    private String permissionAction, permissionParam;

    /**
     * Built in onCreate without an explicit Looper, so it runs on the main thread; loadImageInfo's
     * worker thread posts to it so the page callback is answered on the main thread.
     */
    private Handler callbackHandler;
    private AnimationDrawable loadingAnimation;
	SDKInitListener listener;
	private ImageView closeImage;

    /**
     * Re-read from the SwitchConfig singleton on every back key and error-page close; only the
     * exact string "1" counts as on, while null or empty counts as off.
     */
    private String firstSwitch;
    private String secondSwitch;
    private SwitchConfig switchConfig;


    //---------------------------------- 截屏和录屏--------------------------------------
    /**
     * 上次一截屏时间
     */
    private long lastScreenshotTime;
    /**
     * 截屏事件监听
     */
    private HandlerThread observerThread;
    /**
     * 截屏事件监听，图像和视频
     */
    private Handler observerHandler;
    private ContentObserver imageObserver;
    private ContentObserver videoObserver;

    /**
     * 初始化错误面板并绑定事件
     */
    private void setupErrorPage(int idRes) {
        // Inflated with no parent, so the panel is not attached to any view here and
        // getErrorPageLayout is the way to reach it; a re-inflation replaces all three fields, and
        // the old buttons keep their old listeners.
        errorPageLayout = (RelativeLayout) LayoutInflater.from(this).inflate(idRes, null, false);
        refreshButton = (Button) errorPageLayout.findViewById(R.id.cobp_error_page_btn_refresh);
        closeErrorButton = (Button) errorPageLayout.findViewById(R.id.cobp_error_page_btn_cls);

        bindCloseErrorButton();
        bindRefreshButton();
    }

    /**
     * 异步获取照片信息，包括图片内容和内容格式
     */
    private void loadImageInfo(final Uri imgUri) {
        // Compression and Base64 encoding read the whole image, so they run off the main thread,
        // and the result goes back through callbackHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This stream is used only to read the bounds and MIME type; compressImage
                    // opens the Uri on its own.
                    InputStream is = getContentResolver().openInputStream(imgUri);
                    byte[] datas = JsCloudUtils.compressImage(BaseWebViewActivity.this, imgUri,
                            CloudObject.mImgSize);
                    // The file name is whatever follows the last "/" of the path, e.g.
                    // "/external/images/media/42" gives "42".
                    String imgName = imgUri.getPath().substring(imgUri
                            .getPath().lastIndexOf("/") + 1);
                    String imgFrm = JsCloudUtils.readImageBounds(is).outMimeType;
                    // For example "image/jpeg" becomes "jpeg"; when the type can't be read, an
                    // empty string is sent instead of null.
                    imgFrm = imgFrm == null ? "" : imgFrm.replace("image/", "");
                    String imgInfo = a.a.a.Base64Encoder.encode(datas);

                    Map<String, String> imgRes = new HashMap<String, String>();
                    imgRes.put("image", imgInfo);
                    imgRes.put("fileName", imgName);
                    imgRes.put("type", imgFrm);
                    b.a.a.JsonObject imgData = (b.a.a.JsonObject) b.a.a.Json.toJson(imgRes);
                    // The head carries the success code, and getBodyInfo merges the image map into
                    // it as the JSON answer.
                    ReGroupMsg head = new ReGroupMsg("", "", "", "000000000000", "获取图片信息成功", "");
                    b.a.a.Json json = head.getBodyInfo(imgData,
                            (b.a.a.JsonObject) b.a.a.Json.toJson(head));

                	Message message = Message.obtain();
                    // what = 0 is the only message callbackHandler acts on; on IOException nothing
                    // is posted, so the page gets no answer.
                    message.what = 0;
                	message.obj = json.toJsonString();
                	callbackHandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * 初始化关闭按钮、页面地址及回调监听
     */
    private void initWebParams() {
        // 背景色参数为空时显示关闭图片，否则以该颜色显示关闭按钮
        if (!TextUtils.isEmpty(backgroundColor)) {
            // The close button's background must be a GradientDrawable for this cast, and
            // recolouring it keeps the shape defined in the layout.
            GradientDrawable btnParam = (GradientDrawable) closeButton.getBackground();
            int bgColor;
            try {
                // Accepts forms such as "#FF0000" or "#80FF0000"; any other string shows a toast
                // and finishes, and the return also skips the id checks and the listener lookup.
                bgColor = Color.parseColor(backgroundColor);
            }
            catch (Exception e) {
                ToastUtil.show(this,"关闭按钮背景颜色格式错误");
                finish();
                return;
            }
            btnParam.setColor(bgColor);
            closeButton.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
        }

    	// 产品id为空时，弹窗并关闭
    	if (TextUtils.isEmpty(productId)) {
    		ToastUtil.show(this, "产品Id不能为空");
    		// finish() does not stop onCreate, which still inflates the error page and registers
    		// the observers; url stays null, so the refresh button does nothing.
    		finish();
    	}
    	// 场景id为空时，弹窗并关闭
    	else if (TextUtils.isEmpty(sceneId)) {
    		ToastUtil.show(this, "场景Id不能为空");
    		finish();
    	}
    	// 否则拼接url
    	else {
    		url = ProductWebHelper.loadProductUrl(this, productId, sceneId, webView);
    	}
        // Fetched even when an id is missing, so the close paths can still report to the listener.
        listener = ProductWebHelper.getListener();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path in this class goes through finish(), so the slide-out animation is
        // applied to all of them.
        overridePendingTransition(R.anim.cobp_kfpt_in_no_bottom, R.anim.cobp_kfpt_out_to_bottom);
    }

    protected Button getCloseButton() {
        return this.closeButton;
    }

    protected ImageView getCloseIView(){
        return this.closeImage;
    }
    
    public RelativeLayout getErrorPageLayout() {
        return this.errorPageLayout;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A default Configuration pins the font scale to 1.0, so the system font-size setting does
        // not change text sizes; this runs on every getResources call.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    protected WebSettings getWebSettings() {
        return this.webView.getSettings();
    }

    protected FrameLayout getWebViewLayout() {
        return this.webViewLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 文件选择返回
        if (requestCode == 8553) {
        	// Request code 8553 is the file chooser; its callback is held by ProductWebHelper, and
        	// parseResult yields null on cancel, which tells the WebView that nothing was chosen.
        	ValueCallback<Uri[]> mFilePathCallback = ProductWebHelper.getFileCallback();
        	if (mFilePathCallback != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                      mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                }
        		// Cleared after use because a chooser callback may be answered only once; below
        		// Lollipop it is cleared without being called.
        		ProductWebHelper.setFileCallback(null);
        	}
        }
        else if (requestCode == JsCloudUtils.REQUEST_CAMERA) {
            // A camera result only re-inflates the error panel; no image is sent to the page from
            // here.
            setupErrorPage(R.layout.cobp_kfpt_error_page);
        }

        // 选择图片返回
        else if (requestCode == JsCloudUtils.REQUEST_GALLERY) {
	        // A cancelled gallery pick returns null data, and the page gets no reply.
	        if (null != data) {
	    		loadImageInfo(data.getData());
    		}
        }

        // 读取通讯录返回
        else if (requestCode == JsCloudUtils.REQUEST_CONTACT) {
            if (null != data) {
                // 判断是否是通讯录
                Uri uri = data.getData();
                String uriStr = uri.toString();
                // The chosen Uri must contain the contacts authority; otherwise the user gets a
                // toast and the page gets no reply.
                if (!uriStr.contains("com.android.contacts")){
                    ToastUtil.show(this,"您选择的不是通讯录,请点击重新选择");
                } else {
                    if (null != uri) {
                        ContentResolver reCont = this.getContentResolver();
                        Cursor cursor = reCont.query(data.getData(), null, null, null, null);
                        // Only the first row's _ID is used to look up the contact's data rows
                        // below.
                        cursor.moveToFirst();
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        cursor.close();

                        // Index-aligned with typeName below: mimeType[i] is queried and stored
                        // under typeName[i].
                        String[]  mimeType = new String[]{ ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE,
                                ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE
                        };

                        Map<String,Object> ret = new HashMap<String, Object>();
                        Map<String,Object> data_ret = new HashMap<String, Object>();
                        String[] typeName = new String[]{"structuredName","phone","email","photo","organization","im","nickName","note",
                                "structuredPostal","groupMembership","website","event","relation","sipAddress"};
                        // All 14 keys are pre-filled with "", so originData always lists every
                        // kind, even ones the contact lacks.
                        data_ret.put(typeName[0], "");
                        data_ret.put(typeName[1], "");
                        data_ret.put(typeName[2], "");
                        data_ret.put(typeName[3], "");
                        data_ret.put(typeName[4], "");
                        data_ret.put(typeName[5], "");
                        data_ret.put(typeName[6], "");
                        data_ret.put(typeName[7], "");
                        data_ret.put(typeName[8], "");
                        data_ret.put(typeName[9], "");
                        data_ret.put(typeName[10], "");
                        data_ret.put(typeName[11], "");
                        data_ret.put(typeName[12], "");
                        data_ret.put(typeName[13], "");
                        for (int i=0;i<mimeType.length;i++) {
                            // Phone.NUMBER is the generic data1 column, so for each MIME type this
                            // reads that kind's main field, e.g. the display name for
                            // StructuredName or the address for Email.
                            cursor = reCont.query(ContactsContract.Data.CONTENT_URI,
                                    new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
                                    ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.CommonDataKinds.Phone.MIMETYPE
                                            + "='" + mimeType[i] + "'",
                                    new String[] { String.valueOf(contactId) },
                                    null);
                            if (cursor != null && cursor.getCount() >= 0){
                                // Only the first row of each kind is kept, so a contact with two
                                // numbers reports only the first one.
                                if (cursor.moveToFirst()){
                                    String data_i = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    data_ret.put(typeName[i], data_i);
                                    // Index 0 (name) and index 1 (phone) are also copied to the
                                    // top level as displayName and phoneNum.
                                    if (0 == i){
                                        ret.put("displayName",data_i);
                                    } else if (1 == i){
                                        ret.put("phoneNum",data_i);
                                    }
                                }
                                cursor.close();
                            }
                        }

                        ret.put("originData", data_ret);
                        Map<String, Object> heads = new HashMap<String, Object>();
                        heads.put("Head", JsCloudUtils.buildHead("通讯录信息获取成功"));
                        heads.put("Data", ret);
                        // The reply has the shape {Head, Data: {displayName, phoneNum,
                        // originData}}, and the top-level keys appear only when found.
                        CloudObject.callBackFunction.respond(b.a.a.Json.toJsonString(
                                heads));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The bar button and the close image share this handler; with no reported input the dialog
        // gets empty strings instead of the title and input.
        if (id == R.id.actionbar_back || id == R.id.cobp_iv_cls) {
            if(TextUtils.isEmpty(userInput)) {
                JsCloudUtils.showNetworkErrorDialog(this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", "", "");
            } else {
                JsCloudUtils.showNetworkErrorDialog(this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", userInputExtra, userInput);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, or the no-title feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cobp_kfpt_activity_ccbh5);
        // The translucent theme is applied on every API level except 26.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            setTheme(R.style._copb_ui_translucent);
        }
        overridePendingTransition(R.anim.cobp_kfpt_in_from_bottom, R.anim.cobp_kfpt_in_no_bottom);

        // 初始化或控件bind
        Intent intent = getIntent();
        productId = intent.getStringExtra("PdId");
        sceneId = intent.getStringExtra("ScnId");
        backgroundColor = intent.getStringExtra("back_groundColor");
        webView = (CloudWebView) findViewById(R.id.cobp_cloudWebView);
        webViewLayout = (FrameLayout) findViewById(R.id.cobp_webview_layout1);
        closeButton = (Button) findViewById(R.id.actionbar_back);
        closeImage = (ImageView)findViewById(R.id.cobp_iv_cls);
        closeButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        //图片关闭按钮右边距初始化
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(closeImage.getLayoutParams());
        // Margins are raw pixels (20 top and bottom, 40 right), so their visual size varies with
        // screen density.
        param.setMargins(0,20,40,20);
        param.gravity = Gravity.RIGHT;
        closeImage.setLayoutParams(param);

        ImageView anim = (ImageView) findViewById(R.id.cobp_iv_animation);
        TextView label = (TextView) findViewById(R.id.cobp_tv_lable);
        //字体加粗
        TextPaint tp = label.getPaint();
        tp.setFakeBoldText(true);
        // The image's background must be an AnimationDrawable; the loading animation plays from
        // creation until hideLoading.
        loadingAnimation = (AnimationDrawable) anim.getBackground();
        loadingAnimation.start();
        LinearLayout animLayout = (LinearLayout) findViewById(R.id.cobp_layout_animaltion);
        //loading区域上边距
        RelativeLayout.LayoutParams paramLoad = new RelativeLayout.LayoutParams(animLayout.getLayoutParams());
        // A fixed 148-pixel top margin places the loading block, centred horizontally.
        paramLoad.setMargins(0,148,0,0);
        paramLoad.addRule(RelativeLayout.CENTER_HORIZONTAL);
        animLayout.setLayoutParams(paramLoad);

        loadingContainer = (RelativeLayout) findViewById(R.id.cobp_relayout_container);
        callbackHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 0) {
					CloudObject.callBackFunction.respond((String) msg.obj);
				}
				return true;
			}
		});
        // Needs closeButton, closeImage and webView already bound, because it recolours or hides
        // them and hands webView to loadProductUrl.
        initWebParams();
        // Inflated after initWebParams, so the refresh and close buttons exist only from here on;
        // a REQUEST_CAMERA result inflates it again with a different layout id.
        setupErrorPage(R.layout.cobp_kfpt_error_page);

        // 开启观察者线程
        observerThread = new HandlerThread("Screenshot_Observer");
        // The observers dispatch onChange on this thread, not the main thread, through
        // observerHandler.
        observerThread.start();
        observerHandler = new Handler(observerThread.getLooper());
        imageObserver = new ScreenshotObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, observerHandler);
        videoObserver = new ScreenshotObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, observerHandler);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, imageObserver);
        getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, videoObserver);
    }

    @Override
    protected void onDestroy() {
        // The observers are unregistered and observerThread is quit here, so neither outlives
        // the activity.
        super.onDestroy();
        afterFinish();
        // The WebView is detached from its parent before destroy().
        webViewLayout.removeView(webView);
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back = false;
        // 后退按钮处理交给 H5 后退
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back-key trace: with firstSwitch off, the dialog shows when secondSwitch is also
            // off; otherwise the listener gets SDK0000013 with no input or SDK0000009 with input,
            // then the page finishes.
            switchConfig = SwitchConfig.getInstance();
            firstSwitch = switchConfig.getFirstSwitch();
            secondSwitch = switchConfig.getSecondSwitch();
            if (StringUtil.isEmpty(firstSwitch) || !firstSwitch.equals("1")) {
                if (StringUtil.isEmpty(secondSwitch) || !secondSwitch.equals("1")) {
                    if(TextUtils.isEmpty(userInput)) {
                        JsCloudUtils.showNetworkErrorDialog(this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", "", "");

                    } else {
                        JsCloudUtils.showNetworkErrorDialog(this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", userInputExtra, userInput);
                    }

                } else {
                    if (listener != null) {
                        if (TextUtils.isEmpty(userInput)) {
                            listener.onReceiveH5Result(JsCloudUtils.buildH5Result("SDK0000013", "用户主动关闭了页面","",""));
                        } else {
                            listener.onReceiveH5Result(JsCloudUtils.buildH5Result("SDK0000009", "网络连接异常",userInputExtra,userInput));
                        }
                    }
                    finish();
                }
            } else {
                // With firstSwitch "1" and history present, no input goes back one page; with
                // input, the dialog shows unless secondSwitch is "1", which reports SDK0000013 and
                // finishes. With no history, nothing happens.
                if (webView.canGoBack()) {
                    if(TextUtils.isEmpty(userInput)){
                        webView.goBack();
                    } else {
                        if (StringUtil.isEmpty(secondSwitch) || !secondSwitch.equals("1")) {
                            JsCloudUtils.showNetworkErrorDialog(this, webView, "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", userInputExtra, userInput);
                        } else {
                            if (listener != null) {
                                listener.onReceiveH5Result(JsCloudUtils.buildH5Result("SDK0000013", "用户主动关闭了页面",userInputExtra,userInput));
                            }
                            finish();
                        }

                    }
                }

            }
            // The back key is always consumed, so the system never closes the activity on its own;
            // other keys return false and skip super.
            back = true;
        }
        return back;
    }
    
    /**
     * 监听授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
    		@NonNull int[] grantResults) {
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    	// 任一授权失败，弹出提示信息
        for(int result : grantResults){
            // A single denial shows the tip and resumes nothing; an empty grantResults passes this
            // loop and resumes the action.
            if(PackageManager.PERMISSION_DENIED == result){
                showPermissionTip();
                return;
            }
        }
        // 动态授权成功，执行之前的操作
        switch (requestCode){
            // Each code must match the requestCode the caller passed to
            // requestPermissionsIfNeeded, and permissionAction must match the method name stored
            // there.
            case 200:// 照相
                if (permissionAction.equals("takePhoto")) {
					JsCloudUtils.pickPhoto(BaseWebViewActivity.this,
							CloudObject.callBackFunction);
                }
                break;
            case 300:// 人脸识别
                if (permissionAction.equals("faceIdentify") || permissionAction.equals("faceIdentifyWithCstId")) {
                	// The face actions need a non-empty permissionParam, otherwise the grant is
                	// silently dropped.
                	if (!TextUtils.isEmpty(permissionParam)){
                		VerifyAction.startFaceVerify(BaseWebViewActivity.this, permissionAction, permissionParam,
    						new ResultCallback() {
    							@Override
    							public void onResult(String param) {
    								CloudObject.callBackFunction.respond(param);
    							}
    						});
                	}
                }
                break;
            case 500://通讯录
                if (permissionAction.equals("readContacts")) {
					JsCloudUtils.pickContact(BaseWebViewActivity.this,
							CloudObject.callBackFunction);
                }
                break;
			case 600: // 建行人脸识别
    			if (permissionAction.equals("ccbFaceRecognition")) {
					if (!TextUtils.isEmpty(permissionParam)) {
						VerifyAction.executeZXBankFaceIndetify(BaseWebViewActivity.this,
								permissionParam);
					}
				}
            	break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-registers what onStop unregistered, so the observers run only while the activity is
        // visible; onCreate does the first registration.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, imageObserver);
        getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, videoObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getContentResolver().unregisterContentObserver(imageObserver);
        getContentResolver().unregisterContentObserver(videoObserver);
    }
    
    /**
     * 显示提示信息
     */
    private void showPermissionTip(){
		ToastUtil.show(BaseWebViewActivity.this, "设置相关权限,正常使用其功能");
    }

    /**
     * 申请权限，全部已授权时返回true
     */
    public boolean requestPermissionsIfNeeded(Context activity, String method,
                                              int requestCode, String param, String... permissions) {
    	// A null array returns false without recording the action; an empty array returns true.
    	if (permissions == null) {
    		return false;
    	}
    	// 保存当前操作，用户在请求权限回调中确认实际请求的权限
        permissionAction = method;
        permissionParam = param;
        int length = permissions.length;

        // Android 6.0及以上版本需进行动态检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perssionLists = new ArrayList<String>();
            for (int i = 0; i < length; i++) {
                if (ContextCompat.checkSelfPermission(activity,
                        permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    perssionLists.add(permissions[i]);
                }
            }
            // 未授权，请求权限（展示授权窗口），后续逻辑在回调中处理
            if (perssionLists.size()>0) {
                // Passes the full list, including permissions already granted, so grantResults
                // covers every entry; false means the caller must wait for
                // onRequestPermissionsResult.
                requestPermissions(permissions, requestCode);
                return false; 
            }
            else {
                // 已授权
                return true;  
            }
        }
        // Android6.0以下版本直接执行对应方法
        else {
            return true;  
        }
    }

    /**
     * 显示loadding动画
     */
    /**
     * The H5 page's close request has been answered (to the previous page or to the app): this page
     * closes.
     */
    public void onCallbackDone() {
        finish();
    }

    /**
     * Called after the page was closed from the network error dialog: stops watching for
     * screenshots.
     */
    public void afterFinish() {
        // Also called from onDestroy, after which the observer thread's looper quits and no
        // further onChange runs.
        getContentResolver().unregisterContentObserver(imageObserver);
        getContentResolver().unregisterContentObserver(videoObserver);
        if (observerThread != null) {
            observerThread.quit();
        }
    }

    public void showLoading() {
        // Used by the refresh button to cover the page while it reloads; hideLoading reverses both
        // steps.
        loadingAnimation.start();
        loadingContainer.setVisibility(View.VISIBLE);
    }
    /**
     * 隐藏loadding动画
     */
    public void hideLoading() {
        loadingAnimation.stop();
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {
        // Both JS events are dispatched before the activity finishes.
        webView.dispatchJs("invoke");
        webView.dispatchJs("send");
        finish();
    }

    @Override
    public void onResult(String param) {
        Intent intent = new Intent();
        intent.putExtra("PARAMS", param);
        // The caller that started this activity for a result gets code 0x04 with the string under
        // "PARAMS".
        this.setResult(0x04, intent);
        finish();
    }

    /**
     * 获取用户输入
     */
    @Override
    public void onUserInput(WebView webView, String url, String title, String userInput) {
        this.userInput = userInput;
        // String.valueOf turns a null title into "null", so userInputExtra is never null once this
        // has run.
        this.userInputExtra = String.valueOf(title);
        
    }

    /**
     * 加载失败页面刷新按钮
     */
    private void bindRefreshButton() {
        refreshButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // With no URL (a missing id), the tap does nothing and the panel stays visible.
                if (StringUtil.isEmpty(url)) {
                    return;
                }
                // 重新请求加载网页
                errorPageLayout.clearAnimation();
                errorPageLayout.setVisibility(View.GONE);
                webView.loadUrl(url); 
                showLoading();
            }
        });
    }
    /**
     * 加载失败页面关闭按钮
     */
    private void bindCloseErrorButton() {
        closeErrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchConfig = SwitchConfig.getInstance();
                secondSwitch = switchConfig.getSecondSwitch();
                // Only secondSwitch matters here; unlike onClick, the dialog receives
                // userInputExtra and userInput as they are, which is null before any onUserInput.
                if(StringUtil.isEmpty(secondSwitch) || !secondSwitch.equals("1")){
                    JsCloudUtils.showNetworkErrorDialog(BaseWebViewActivity.this, webView,
                            "关闭页面会导致当前输入的信息丢失，\n是否确认关闭？", userInputExtra, userInput);
                } else {
                    if (listener != null) {
                        if (TextUtils.isEmpty(userInput)) {
                            // The same codes as the back key: SDK0000013 without input, SDK0000009
                            // with it, then the page finishes.
                            listener.onReceiveH5Result(JsCloudUtils.buildH5Result("SDK0000013", "用户主动关闭了页面","",""));
                        } else {
                            listener.onReceiveH5Result(JsCloudUtils.buildH5Result("SDK0000009", "网络连接异常",userInputExtra,userInput));
                        }
                    }
                    finish();
                }
            }
        });
    }

    /**
     * One instance per watched content Uri; the Uri, not the changed item, decides whether a
     * screenshot or a recording is reported.
     */
    private class ScreenshotObserver extends ContentObserver {
        private Uri uri;

        public ScreenshotObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.i("ssssss", "onChange: ");
            //两次间隔时长
            long checkPeriod = 5000;
            //获取开机时间
            long currentTime = SystemClock.uptimeMillis();
            // Uptime-based throttle: a change at 10000 ms passes, one at 13000 ms is dropped, and
            // one at 15001 ms passes because 5001 > 5000.
            if (currentTime - lastScreenshotTime > checkPeriod) {
                lastScreenshotTime = currentTime;
                String uriStr = uri.toString();
                b.a.a.JsonObject data = new b.a.a.JsonObject();
                String result = "";
                // The image Uri's string contains "images", so the image observer reports a
                // screenshot and the video observer reports a screen recording.
                if (!TextUtils.isEmpty(uriStr) && uriStr.contains("images")) {
                    data.put("isScreenShot", "1");
                    data.put("isScreenCapture", "0");
                    result = JsCloudUtils.buildH5Result("000000000000","正在进行截屏操作",data);
                } else {
                    data.put("isScreenShot", "0");
                    data.put("isScreenCapture", "1");
                    result = JsCloudUtils.buildH5Result("000000000000","正在进行录屏操作",data);
                }
                // The page's reply is ignored, through an empty callback.
                webView.sendEvent("screenShotOrCaptureNotify", result, new ResultCallback() {
                    @Override
                    public void onResult(String result) {

                    }
                });
            }
        }
    }


}
