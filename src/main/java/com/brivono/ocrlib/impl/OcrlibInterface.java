/*
 * Defines the contract an app uses to drive card scanning. The app prepares an Intent with a start
 * method, launches it for a result, then passes the returned code and Intent to the matching
 * result method. The string constants are the extra keys under which the results are stored in
 * that Intent.
 */
package com.brivono.ocrlib.impl;

import android.content.Intent;

public interface OcrlibInterface {
    /**
     * Values for scanSide; any other value adds no scan tips.
     */
    int REQUEST_IDCARD_SIDE_FRONT = 1;
    int REQUEST_IDCARD_SIDE_BACK = 2;
    /**
     * Match result code 2, which the result methods treat as camera unavailable or refused.
     */
    int RESULT_IDCARD_CAMERA_NOT_AVAILABLE = 2;
    int RESULT_BANKCARD_CAMERA_NOT_AVAILABLE = 2;

    /**
     * Values stored under RESULT_IDCARD_SIDE to tell which side was read.
     */
    String RESULT_IDCARD_SIDE_FRONT = "com.brivono.ocrlib.front";
    String RESULT_IDCARD_SIDE_BACK = "com.brivono.ocrlib.back";
    String RESULT_IDCARD_SIDE="com.brivono.ocrlib.side";
    String RESULT_IDCARD_NAME="com.brivono.ocrlib.name";
    String RESULT_IDCARD_SEX="com.brivono.ocrlib.sex";
    /**
     * Holds JPEG bytes of the portrait crop, compressed at the quality given to
     * startScanIDCardActivity.
     */
    String RESULT_IDCARD_AVATAR="com.brivono.ocrlib.avatar";
    String RESULT_IDCARD_NATION="com.brivono.ocrlib.nation";
    String RESULT_IDCARD_DATE="com.brivono.ocrlib.date";
    String RESULT_IDCARD_ADDRESS="com.brivono.ocrlib.address";
    String RESULT_IDCARD_ID="com.brivono.ocrlib.id";
    String RESULT_IDCARD_AUTHORITY="com.brivono.ocrlib.authority";
    String RESULT_IDCARD_VALIDITY="com.brivono.ocrlib.validity";
    /**
     * Holds the scanner's rectified image as a raw byte array, as RESULT_BANKCARD_BITMAP does.
     */
    String RESULT_IDCARD_PICTURE="com.brivono.ocrlib.picture";
    /**
     * Holds the number in groups of four separated by spaces.
     */
    String RESULT_BANKCARD_NUMBER = "com.brivono.ocrlib.number";
    String RESULT_BANKCARD_BANKNAME="com.brivono.ocrlib.bankname";
    String RESULT_BANKCARD_BANKIDENTIFICATIONNUMBER="com.brivono.ocrlib.bankidentificationnumber";
    String RESULT_BANKCARD_CARDNAME="com.brivono.ocrlib.cardname";
    String RESULT_BANKCARD_CARDTYPE="com.brivono.ocrlib.cardtype";
    String RESULT_BANKCARD_BITMAP="com.brivono.ocrlib.bitmap";
    /**
     * 是否调试模式。调试模式打印些日志，产品版不打印
     * @param debug
     */
    void setDebug(boolean debug);

    /**
     * 激活OCR服务
     */
    void ocrService(String APP_ID,String APP_SECRET);

    /**
     * 扫描身份证，在startActivityForResult()之前调用。
     *
     * @param intent 待启动的Intent
     * @param scanSide 表示启动正面扫描还是背面扫描
     * @param quality 头像JPEG压缩质量
     */
    void startScanIDCardActivity(Intent intent, int scanSide, int quality);

    /**
     * 扫描银行卡，在startActivityForResult()之前调用。
     *
     * @param intent 待启动的Intent
     */
    void startScanBankCardActivity(Intent intent);

    /**
     * 配合startScanIDCardActivity()使用，处理返回的识别结果。
     *
     * @param resultCode 启动Activity并返回的结果代码
     * @param scanResult 返回的识别结果
     */
    void ScanIDCardActivityResult(int resultCode, Intent scanResult);

    /**
     * 配合startScanBankCardActivity()使用，处理返回的识别结果。
     *
     * @param resultCode 启动Activity并返回的结果代码
     * @param scanResult 返回的识别结果
     */
    void ScanBankCardActivityResult(int resultCode, Intent scanResult);

}
