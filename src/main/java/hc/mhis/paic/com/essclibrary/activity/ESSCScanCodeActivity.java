/*
 * Hosts a code-scanning fragment under a tinted toolbar and returns what it reads to the calling
 * activity, started through toScanActivity with request code 1. baseInit builds the toolbar,
 * installs a CaptureFragment with the essc_camera layout, registers the activity with EsscSDK
 * under the tag "scan" and starts an ambient light listener. onStart picks up the fragment's
 * tv_light button, which the light listener shows in dim light and onClick uses to toggle the
 * torch through CodeUtils. Each decode outcome finishes the activity with a ScanCodeReultBean
 * under the extra "scanresult". When the activity is finishing, onPause turns the torch off and
 * unregisters the sensor.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import essclib.pingan.ai.request.biap.bean.ScanCodeReultBean;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.scancode.activity.CaptureFragment;
import hc.mhis.paic.com.essclibrary.scancode.activity.CodeUtils;

/**
 * 扫描页
 */

public class ESSCScanCodeActivity extends ESSCBaseActivity implements View.OnClickListener {
    private RelativeLayout mScToolbar;
    private ImageView mScIvBack;
    private TextView mScTvTitle;
    private CaptureFragment captureFragment;
    private SensorManager mSensorManager;
    private TextView mTvLight;
    /**
     * Mirrors the torch state that onClick toggles; it starts false to match a torch that is off.
     */
    private boolean isOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_scancode;
    }

    private void initScanCode() {
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.essc_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);// 环境光线传感器
        mSensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    private void initTitleTextColor() {
        // Each colour is applied only when its configured string is non-empty, so unset colours
        // keep the layout defaults.
        if (!TextUtils.isEmpty(mTitleColor)) {

            setTitleandStateColor(mScToolbar);
        }
        if (!TextUtils.isEmpty(mTextColor)) {
            setTextsColor(mScTvTitle);

        }
        if (!TextUtils.isEmpty(mBackIconColor)) {
            setBackIconColor(mScIvBack, R.mipmap.essc_iv_back);
        }
    }

    private void initView() {
        mScIvBack = findViewById(R.id.sc_iv_back);
        mScIvBack.setOnClickListener(this);
        mScToolbar = findViewById(R.id.sc_toolbar);
        mScTvTitle = findViewById(R.id.tv_sctitle);
        initTitleTextColor();
    }

    public static void toScanActivity(Activity activity) {
        Intent intent = new Intent(activity, ESSCScanCodeActivity.class);
        // The caller receives the scan result in its onActivityResult under request code 1.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        initView();
        initScanCode();
        EsscSDK.addDestoryActivity(this, "scan");
        initSensorManager();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sc_iv_back) {
            finish();
        } else if (id == R.id.tv_light) {
            // Flips the torch on every tap and keeps isOpen in step, so two taps leave it off
            // again.
            if (!isOpen) {
                CodeUtils.isLightEnable(true);
                isOpen = true;

            } else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }
        }
    }

    private SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // For a light sensor, values[0] is the illuminance in lux.
            float value = event.values[0];
            // The sensor can report before onStart has found the button, so those early readings
            // are ignored.
            if (mTvLight != null) {
                // Below 80 lux the torch button is shown; for example, 40 shows it and 150 hides
                // it again.
                if (value < 80) {
                    mTvLight.setVisibility(View.VISIBLE);
                } else {
                    mTvLight.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtils.e("scan", "成功" + result);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Code "001" marks a successful decode and carries the decoded text.
            ScanCodeReultBean bean = new ScanCodeReultBean("001", result);
            bundle.putSerializable("scanresult", bean);
            intent.putExtras(bundle);
            // Success and failure are both returned as RESULT_OK, so the caller must read the
            // bean's code to tell them apart.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Code "002" marks a failed decode and carries an empty result.
            ScanCodeReultBean bean = new ScanCodeReultBean("002", "");
            bundle.putSerializable("scanresult", bean);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
            LogUtils.e("scan", "失败");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup runs only when the activity is leaving for good, so a brief pause keeps the
        // sensor registered and the torch as it was.
        if (isFinishing()) {
            LogUtils.e("scanDestory");
            CodeUtils.isLightEnable(false);
            if (mSensorManager != null) {

                mSensorManager.unregisterListener(listener);
            }
        } else {
            LogUtils.e("scanPause");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (captureFragment != null) {
            mTvLight = captureFragment.getView().findViewById(R.id.tv_light);
            mTvLight.setOnClickListener(this);
        }
    }
}
