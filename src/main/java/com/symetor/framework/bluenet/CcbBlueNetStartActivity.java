/*
 * Shows a full-screen, untitled page, waits through a short Handler countdown, then finishes and
 * calls onSuccess() on the listener held by CcbBlueNetHelper.
 */
package com.symetor.framework.bluenet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.symetor.cloudauthentication.R;

public class CcbBlueNetStartActivity extends Activity {
	static private String VALUE_ERROR = "应用传值错误。";
	static private String VALUE_UNAUTHORIZE = "应用未授权。";

	private View contentView;

	private Context context;
    Handler handler = new Handler();
    private int count = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		getIntent();
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this call comes
		// before the layout call below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ccb_blue_net_start_layout);
		contentView = findViewById(R.id.content);
		// The dialog parent is sized to the window's visible display frame as measured during
		// onCreate.
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				r.width(), r.height());
		findViewById(R.id.dialog_parent).setLayoutParams(layoutParams);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 100);
        handler.postDelayed(runnable, 500);
	}

    // 倒计时结束后关闭页面并回调监听
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // With count starting at 2, the first run at 500 ms drops it to 1 and reposts after
            // 1000 ms. The second run, at about 1500 ms, drops it to 0 and posts the
            // finish-and-notify step.
            count --;
            if(count > 0){
                handler.postDelayed(this, 1000);
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // getmListener() is null unless startBlueNet(Context, BlueNetListener) ran
                        // first, and then this call throws.
                        CcbBlueNetHelper.getInstance().getmListener().onSuccess();
                    }
                });
            }
        }
    };

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// A null token clears every pending callback and message, so a page destroyed early never
		// reaches onSuccess().
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
