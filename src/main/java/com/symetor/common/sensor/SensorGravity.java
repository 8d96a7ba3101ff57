package com.symetor.common.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * 对应用了本类的Activity页面,能够实现监听手机晃动的功能<br>
 * 必需，于Activity.onResume()时，调用 {@link SensorGravity#register()},<br>
 * 于Activity.onPause()时，调用 {@link SensorGravity#unRegister()}<br>
 * 函数 {@link SensorGravity#onTriggered()},
 * 是设备收到的晃动时,具体会发生的动作;<br>
 * 晃动阈值通过枚举类 {@link SensorGravity.Sensitive} 进行设置
 */
public abstract class SensorGravity implements SensorEventListener {
    /**
     * Overwritten on every sensor event, so it only ever holds the latest reading's text.
     */
    private final StringBuilder sb;
    // 加速度阈值
    private final float acc_threshold;
    // Low pass filter
    private final float shake_alpha = 0.8f;
    // 重力
    private float[] gravity = new float[]{0, 0, 0};
    // 重力是否已用首个读数初始化
    private boolean gravitySeeded = false;
    // 线性加速度
    private float acc_liner[] = new float[]{0, 0, 0};
    /**
     * Must stay registered only between register and unRegister; the owner is expected to pair
     * them with onResume and onPause.
     */
    private SensorManager mSensorManager;

    /**
     * 构造器，需要传入具备上下文对象于参数中, 使用 {@link SensorGravity.Sensitive#NORMAL}作为对应的晃动阈值
     *
     * @param ctx a Context.
     */
    public SensorGravity(Context ctx) {
        this(ctx, Sensitive.NORMAL);
    }

    /**
     * 构造器
     *
     * @param ctx  a Context.
     * @param mode Sensitive模糊阈值,会通过构造的参数进行内部定义的加速度数值映射
     */
    public SensorGravity(Context ctx, Sensitive mode) {
        mSensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        // Stores the threshold already scaled by standard gravity, for example NORMAL gives
        // 9.80665 m/s².
        acc_threshold = mode.getValue();
        sb = new StringBuilder();
    }

    /**
     * 注册传感器
     */
    public void register() {
        gravitySeeded = false;
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 注销传感器
     */
    public void unRegister() {
        mSensorManager.unregisterListener(this);
    }

    // 实现 SensorEventListener接口方法
    @Override
    public void onSensorChanged(SensorEvent se) {

        if (!gravitySeeded) {
            gravity[0] = se.values[0];
            gravity[1] = se.values[1];
            gravity[2] = se.values[2];
            gravitySeeded = true;
        }
        // 低通滤波求重力分量
        gravity[0] = shake_alpha * gravity[0] + (1 - shake_alpha) * se.values[0];
        // Each axis keeps 80% of the old estimate and takes 20% of the new reading. Gravity is
        // seeded from the first reading after register, so a still phone does not read as motion.
        gravity[1] = shake_alpha * gravity[1] + (1 - shake_alpha) * se.values[1];
        gravity[2] = shake_alpha * gravity[2] + (1 - shake_alpha) * se.values[2];

        // 传感器去除重力值
        acc_liner[0] = se.values[0] - gravity[0];
        // Subtracting the filtered gravity leaves only the quick changes that count as shaking.
        acc_liner[1] = se.values[1] - gravity[1];
        acc_liner[2] = se.values[2] - gravity[2];
        // 算出加速度的平方
        float accValueSqure = acc_liner[0] * acc_liner[0] + acc_liner[1] * acc_liner[1]
                + acc_liner[2] * acc_liner[2];
        // 此时的加速度
        float accValue = (float) Math.sqrt(accValueSqure);

        String currLvl;
        // Checked from the highest level down so the first match is the strongest level reached;
        // this label only feeds the log and test text.
        if (accValue >= Sensitive.INSANE.getValue())
            currLvl = Sensitive.INSANE.toString();
        else if (accValue >= Sensitive.STRONG.getValue())
            currLvl = Sensitive.STRONG.toString();
        else if (accValue >= Sensitive.NORMAL.getValue())
            currLvl = Sensitive.NORMAL.toString();
        else if (accValue >= Sensitive.MILD.getValue())
            currLvl = Sensitive.MILD.toString();
        else if (accValue >= Sensitive.SLIGHT.getValue())
            currLvl = Sensitive.SLIGHT.toString();
        else currLvl = "未察觉";
        String str = String.format("\n加速度=%2.2f,------" + currLvl, accValue);
        MbsLogManager.logV("SensorGravity::onSensorChanged " + str);
        sb.delete(0, sb.length());
        sb.append(str);
        // Strict greater-than, while the level labels use greater-or-equal, so a value exactly at
        // the threshold is labelled but does not trigger.
        if (accValue > acc_threshold) {
            onTriggered();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /*只有加速器会触发此函数*/
    public abstract void onTriggered();

    /**
     * 此函数提供加速度阈值的测试功能, 返回最近一次的传感信息。<br>
     * 此内部函数没有什么复杂度, 但是便于开发者的测试<br>
     * 建议的测试步骤<br>
     * 1.在onCreate()  创造一个SensorGravity; <br>
     * 2.在OnResume()  调用register(); <br>
     * 3.编写一个Button,在其OnClickListener中调用testMethod_getSensorInfo()<br>
     * 4.在OnPause()   调用unRegister();
     * <br>
     *
     * @return 返回一个传感器状态对象
     */
    public StringBuilder testMethod_getSensorInfo() {
        return sb;
    }

    public enum Sensitive {
        SLIGHT("轻微摇", 0.60f), MILD("温柔摇", 0.80f), NORMAL("一般摇", 1.00f), STRONG("大力摇", 1.20f), INSANE("疯狂摇", 1.40f);
        private String name;
        private float value;

        /**
         * @param name  字符串名称
         * @param value 模糊的加速度数值(会进行 * 把标定的重力加速度的转化, 作为该对象的实际值)
         */
        Sensitive(String name, float value) {
            // Multiples of 9.80665: SLIGHT 5.88, MILD 7.85, NORMAL 9.81, STRONG 11.77, INSANE
            // 13.73 m/s².
            this.value = SensorManager.GRAVITY_EARTH * value;
            this.name = name;

        }

        @Override
        public String toString() {
            return this.name;
        }

        /**
         * @return get real value
         */
        public float getValue() {
            return value;
        }
    }
}
