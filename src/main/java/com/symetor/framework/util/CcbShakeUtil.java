/*
 * Detects device shakes from accelerometer readings and reports each one to a caller-supplied
 * listener. attach stores the activity and listener, enables delivery, and registers this object
 * for accelerometer samples at normal delay. onSensorChanged fires onShaking for each sample where
 * any axis magnitude reaches the threshold, but only while the shared flag is set. onPause clears
 * that flag without unregistering, and reStart sets it again. onDestory unregisters the sensor, so
 * a later attach is needed to receive samples again.
 */
package com.symetor.framework.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 摇晃设备工具类
 */
public class CcbShakeUtil implements SensorEventListener {

    /**
     * 监听摇晃设备
     */
    public interface ICcbShakeListener {

        /**
         * 摇晃设备事件
         */
        void onShaking();
    }

    private Activity                   mActivity;
    private SensorManager mSensorManager;
    /**
     * Per-axis threshold compared against raw accelerometer values in m/s², gravity included.
     */
    private static final int SHAKE_OFFSET = 14;
    private ICcbShakeListener mShakeListener;
    /**
     * True lets onSensorChanged deliver shakes. reStart sets it and onPause clears it.
     */
    private AtomicBoolean            isSensorStop = new AtomicBoolean(false);

    /**
     * 绑定Activity并注册加速度传感器监听
     *
     * @param act
     *         Activity对象
     * @param listener
     *         ICcbShakeListener
     */
    public void attach(Activity act, ICcbShakeListener listener) {
        mActivity = act;
        mShakeListener = listener;
        if (mActivity != null) {
            // 开启摇晃监听
            reStart();

            // Fetched only once and reused by later attach calls.
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
            }
            // 注册监听器
            mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 重启时的操作
     */
    public void reStart() {
        isSensorStop.set(true);
    }

    /**
     * 暂停时的操作
     */
    public void onPause() {
        // 暂停摇晃监听
        isSensorStop.set(false);
    }

    /**
     * 销毁时的操作
     */
    public void onDestory() {
        // Only unregisters. The stored activity, listener and flag are kept.
        if (mSensorManager != null) {// 注销监听器
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 传感器信息改变时执行该方法
        int sensorType = event.sensor.getType();
        float[] values = event.values;

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // Samples are ignored after onPause until reStart is called.
            if (!isSensorStop.get()) {
                return;
            }

            // A shake needs at least one axis at 14 or more: (3, 15, 9.8) passes on y, while (10,
            // 10, 9.8) is dropped.
            if ((Math.abs(values[0]) < SHAKE_OFFSET && Math.abs(values[1]) < SHAKE_OFFSET && Math.abs(values[2]) < SHAKE_OFFSET)) {
                return;
            }

            // Each qualifying sample calls the listener, so one physical shake can trigger
            // onShaking several times.
            if (mShakeListener != null) {
                mShakeListener.onShaking();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

}
