/*
 * Adapts the SenseTime card scanner to OcrlibInterface through one lazily created instance. The
 * start methods add extras to the caller's scanner Intent before it is launched for a result. The
 * result methods read the returned Intent, show a toast for any code other than 1, and on success
 * write the recognized fields back into that same Intent under the interface's keys. getInstance
 * must run before the other calls, and startScanIDCardActivity must run before the ID result is
 * handled.
 */
package com.brivono.ocrlib.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.sensetime.bankcard.BankCard;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardRecognizer;
import com.sensetime.service.STService;
import com.brivono.ocrlib.util.DebugConfig;
import com.brivono.ocrlib.util.NativeLibLoader;

import java.io.ByteArrayOutputStream;

public class OcrlibImpl implements OcrlibInterface {
    /**
     * Overwritten by every getInstance call; toasts and ocrService use whichever Context was
     * passed last.
     */
    public static Context appContext;
    /**
     * Static, so the quality set when an ID scan starts is still there when its result arrives; it
     * stays 0 if no ID scan was started in this process.
     */
    public static int scanQuality;
    public static int scanSide;

    private String logTag = "OcrLib";

    private static OcrlibImpl instance = null;

    /**
     * The context argument is ignored; getInstance keeps the Context in appContext instead.
     */
    private OcrlibImpl(Context context) {
    }

    @Override
    public void setDebug(boolean debug) {
        // Sets a static flag, so it applies to every caller in the process.
        DebugConfig.enabled = debug;
    }
    @Override
    public void ocrService(String APP_ID,String APP_SECRET) {
        // Uses appContext, so getInstance must run first; otherwise a null Context is passed to
        // STService.
        STService.getInstance(appContext).activateInBackground(APP_ID,APP_SECRET);
    }

    /**
     * Activates with empty credentials and uses the given Context rather than appContext.
     */
    public static void activateSdk(Context applicationContext) {
        STService.getInstance(applicationContext)
                .activateInBackground("", "");
    }

    /**
     * Not synchronized: the first call creates the instance, and every call replaces appContext
     * even when the instance already exists.
     */
    public static OcrlibImpl getInstance(Context context) {

        appContext = context;

        if (instance == null) {
            instance = new OcrlibImpl(context);
        }

        return instance;
    }

    @Override
    public void startScanIDCardActivity(Intent scanner, int scanSide, int scanQuality) {

        NativeLibLoader.log(Log.INFO, logTag, "startScanIDCardActivity start");
        // Both fields are static and shared by all callers; the quality must be set here before
        // ScanIDCardActivityResult compresses the portrait.
        this.scanSide = scanSide;
        this.scanQuality = scanQuality;
        String tips = "";
        // Only REQUEST_IDCARD_SIDE_FRONT and REQUEST_IDCARD_SIDE_BACK add a tips extra; any other
        // value adds none.
        switch (scanSide) {
            case REQUEST_IDCARD_SIDE_FRONT:
                tips = "请将身份证正面与扫描边缘对齐\n并保持稳定和图像清晰";
                scanner.putExtra("com.sensetime.card.scanTips", tips);
                break;
            case REQUEST_IDCARD_SIDE_BACK:
                tips = "请将身份证反面与扫描边缘对齐\n并保持稳定和图像清晰";
                scanner.putExtra("com.sensetime.card.scanTips", tips);
                break;
        }
            // Added for every side: smart recognition mode plus the portrait, the cropped original
            // and the rectified image.
            scanner.putExtra("com.sensetime.card.orientation", 1)
                    .putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.SMART)
                    .putExtra("com.sensetime.idcard.face", true) // 返回头像
                    .putExtra("com.sensetime.card.image", true) // 启用返回截取原始图像
                    .putExtra("com.sensetime.card.rectifiedImage", true); // 启用返回矫正后的图像
        NativeLibLoader.log(Log.INFO, logTag, "startScanIDCardActivity stop");
    }

    @Override
    public void startScanBankCardActivity(Intent scanner) {
        NativeLibLoader.log(Log.INFO, logTag, "startScanBankCardActivity start");
        scanner.putExtra("com.sensetime.card.rectifiedImage", true) // 启用返回矫正后的图像
                .putExtra("com.sensetime.card.orientation", 1)
                .putExtra("com.sensetime.card.scanTips", "请将银行卡正面与扫描边缘对齐，并保持设备稳定");
        NativeLibLoader.log(Log.INFO, logTag, "startScanBankCardActivity stop");
    }

    @Override
    public void ScanIDCardActivityResult(int resultStatus, Intent result) {


        NativeLibLoader.log(Log.INFO, logTag, "ScanIDCardActivityResult start");

        // Code 1 is success. Codes 0, 2 and 3 (cancelled, camera unavailable or refused,
        // recognizer not initialized) only show a toast, and any other code shows an
        // unknown-result toast. The Intent is changed only on 1.
        switch (resultStatus) {
            case 0:
                Toast.makeText(appContext, "扫描被取消", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(appContext, "摄像头不可用，或用户拒绝授权使用", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(appContext, "Recognizer无法初始化", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // Both values come from the scanner's result; either may be null, and each is
                // checked before use.
                IDCard card = result.getParcelableExtra("com.sensetime.card.scanResult");
                byte[] imageRectified = result.getByteArrayExtra("com.sensetime.card.rectifiedImage");

                Bitmap mIDCardPicture = null;
                if (imageRectified != null) {
                    mIDCardPicture = BitmapFactory.decodeByteArray(imageRectified, 0, imageRectified.length);
                    // Copied before the card check, so the picture extra is set even when no card
                    // is returned.
                    result.putExtra(RESULT_IDCARD_PICTURE,imageRectified);
                }
                if (card == null) {
                    Toast.makeText(appContext, "身份证识别结果出现异常", Toast.LENGTH_SHORT).show();
                } else {
                    // Front fields are written only for FRONT and back fields only for BACK; a
                    // card with neither side gets the same error toast as a null card.
                    if (card.getSide() == IDCard.Side.FRONT) {

                        result.putExtra(RESULT_IDCARD_SIDE, RESULT_IDCARD_SIDE_FRONT);
                        result.putExtra(RESULT_IDCARD_NAME, card.getStrName());
                        result.putExtra(RESULT_IDCARD_SEX, card.getStrSex());
                        //截取头像
                        if (mIDCardPicture != null) {
                        int height = mIDCardPicture.getHeight();
                        int width = mIDCardPicture.getWidth();
                        // Crops a fixed region starting at 5/8 of the width and 1/7 of the height,
                        // sized 1/3 of the width by 3/5 of the height. For 800x504 this gives
                        // x=500, y=72, w=266, h=300, ending at 766 and 372. The region stays
                        // inside the image because 5/8+1/3 and 1/7+3/5 are both below 1. Integer
                        // division runs before each multiply.
                        Bitmap bitmap = Bitmap.createBitmap(mIDCardPicture, width/8*5, height/7, width/3, height/5*3);

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // Uses the quality saved by startScanIDCardActivity; Bitmap.compress
                            // takes 0 to 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, this.scanQuality, baos);
                            byte[] imageInByte = baos.toByteArray();
                            result.putExtra(OcrlibInterface.RESULT_IDCARD_AVATAR,imageInByte);
                        }

                        result.putExtra(RESULT_IDCARD_NATION, card.getStrNation());
                        result.putExtra(RESULT_IDCARD_DATE, card.getStrDate());
                        result.putExtra(RESULT_IDCARD_ADDRESS, card.getStrAddress());
                        result.putExtra(RESULT_IDCARD_ID, card.getStrID());

                    } else if (card.getSide() == IDCard.Side.BACK) {

                        result.putExtra(RESULT_IDCARD_SIDE, RESULT_IDCARD_SIDE_BACK);
                        result.putExtra(RESULT_IDCARD_AUTHORITY, card.getStrAuthority());
                        result.putExtra(RESULT_IDCARD_VALIDITY, card.getStrValidity());
                    } else {
                        Toast.makeText(appContext, "身份证识别结果出现异常", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                Toast.makeText(appContext, "未知结果", Toast.LENGTH_SHORT).show();
                break;
        }
        NativeLibLoader.log(Log.INFO, logTag, "ScanIDCardActivityResult stop");
    }

    @Override
    public void ScanBankCardActivityResult(int resultStatus, Intent result) {
        NativeLibLoader.log(Log.INFO, logTag, "ScanBankCardActivityResult start");
        switch (resultStatus) {
            case 0:
                Toast.makeText(appContext, "扫描被取消", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(appContext, "摄像头不可用，或用户拒绝授权使用", Toast.LENGTH_LONG).show();
                break;
            case 3:
                // Appends the app's package name to the init-failure message, unlike the ID
                // handler.
                String errorMsg = appContext.getPackageName();
                Toast.makeText(appContext, "Recognizer无法初始化" + errorMsg, Toast.LENGTH_LONG).show();
                break;
            case 1:
                BankCard card = result.getParcelableExtra("com.sensetime.card.scanResult");
                byte[] imageRectified = result.getByteArrayExtra("com.sensetime.card.rectifiedImage");
                if (imageRectified != null) {
                    // Stored as the raw byte array; unlike the ID handler, this image is not
                    // decoded.
                    result.putExtra(RESULT_BANKCARD_BITMAP, imageRectified);
                }

                if (card == null) {
                    Toast.makeText(appContext, "银行卡识别结果出现异常", Toast.LENGTH_LONG).show();
                } else {

                    // Splits the number into groups of four, with n as the group count rounded up
                    // and the last group taking whatever remains. Each group, the last included,
                    // is followed by a space: 13 digits 1234567890123 give n=4 and "1234 5678 9012
                    // 3 " with a trailing space. An empty number gives an empty string.
                    StringBuffer stringBuffer = new StringBuffer();
                    int n = 0;
                    if (card.getNumber().length() % 4 == 0) {
                        n = card.getNumber().length() / 4;
                    } else {
                        n = card.getNumber().length() / 4 + 1;
                    }
                    for (int i = 0; i < n; i++) {
                        if (i == n - 1) {
                            stringBuffer.append(card.getNumber().substring(i * 4, card.getNumber().length()));
                        } else {
                            stringBuffer.append(card.getNumber().substring(i * 4, i * 4 + 4));
                        }
                        stringBuffer.append(" ");
                    }

                    String ReStringBuffer = stringBuffer.toString();
                    // Callers receive the spaced form, not the raw digits.
                    result.putExtra(RESULT_BANKCARD_NUMBER, ReStringBuffer);
                    result.putExtra(RESULT_BANKCARD_BANKNAME, card.getBankName());
                    result.putExtra(RESULT_BANKCARD_BANKIDENTIFICATIONNUMBER, card.getBankIdentificationNumber());
                    result.putExtra(RESULT_BANKCARD_CARDNAME, card.getCardName());
                    result.putExtra(RESULT_BANKCARD_CARDTYPE, card.getCardType());
                }
                break;
            default:
                Toast.makeText(appContext, "未知结果", Toast.LENGTH_LONG).show();
                break;
        }
        NativeLibLoader.log(Log.INFO, logTag, "ScanBankCardActivityResult stop");
    }

}
