/*
 * Runs one card scan for CcbOcrIntentHelper and reports the outcome back to it. onCreate reads the
 * scan type extra, starts the OCR service and launches the matching scan screen for a result.
 * onActivityResult then maps the returned extras into an entity and reports success, failure or
 * cancel to the listener stored on the helper singleton. The activity shows only an empty
 * translucent view, so the user sees the scan screen over the caller. Every result branch finishes
 * the activity before notifying the listener, so the listener must be set through the helper
 * before this activity starts.
 */
package com.symetor.framework.ocr;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.symetor.framework.app.CcbActivity;
import com.symetor.framework.ocr.ocrentity.OcrBankCardEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideBackEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideFrontEntity;
import com.pelrofen.idcardscan.sdk.ISCardScanActivity;
import com.brivono.ocrlib.impl.OcrlibImpl;
import com.brivono.ocrlib.impl.OcrlibInterface;

/**
 * Started with OCR_INTENT_TYPE set to one of the three type codes. The type code picks the request
 * code, and the request code picks how the result extras are read.
 */
public class CcbOcrIntentActivity extends CcbActivity {
    public static final String OCR_INTENT_TYPE = "Ocr_type";
    public static final String OCR_TYPE_CODE_IDCARD_SIDE_FRONT = "type_idcard_side_front";
    public static final String OCR_TYPE_CODE_IDCARD_SIDE_BACK = "type_idcard_side_back";
    public static final String OCR_TYPE_CODE_BANK_CARD = "type_bank_card";

    public static final int REQUEST_CODE_IDCARD_SIDE_FRONT = 1;
    public static final int REQUEST_CODE_IDCARD_SIDE_BACK = 2;
    public static final int REQUEST_CODE_BANK_CARD = 3;

    /**
     * Passed as the key argument to ocrService on each onCreate. It is public and mutable, so any
     * value must be assigned before the activity starts to take effect.
     */
    public static String OCR_KEY = "";

    /**
     * Assigned only in onCreate and reused in onActivityResult, so result handling depends on
     * onCreate having run on this same instance.
     */
    OcrlibInterface ocr;

    //默认识别精度 40
    private int mQuality = 40;
    private String mRequestType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created translucent and without
        // a title bar; setting it after the window exists would not restyle it.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        // An empty view keeps this activity's own content blank while the scan screen runs on top
        // of it.
        View view = new View(this);
        setContentView(view);
        //初始化ocr服务
        ocr = OcrlibImpl.getInstance(CcbOcrIntentActivity.this);
        // The service is started before any scan intent is prepared, because each branch below
        // asks it to configure its intent.
        ocr.ocrService("", OCR_KEY);
        // Any type string other than the three codes falls to default, which starts no scan and
        // does not finish the activity.
        mRequestType = getIntent().getStringExtra(OCR_INTENT_TYPE);
        switch (mRequestType) {
            case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
                Intent idIntent1 = new Intent(CcbOcrIntentActivity.this, ISCardScanActivity.class);
                // The library fills in the intent with the request code and the quality of 40
                // before the platform launches it. The front and back sides use the same scan
                // screen and differ only in request code.
                ocr.startScanIDCardActivity(idIntent1, REQUEST_CODE_IDCARD_SIDE_FRONT, mQuality);
                startActivityForResult(idIntent1, REQUEST_CODE_IDCARD_SIDE_FRONT);
                break;
            case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
                Intent idIntent2 = new Intent(CcbOcrIntentActivity.this, ISCardScanActivity.class);
                ocr.startScanIDCardActivity(idIntent2, REQUEST_CODE_IDCARD_SIDE_BACK, mQuality);
                startActivityForResult(idIntent2, REQUEST_CODE_IDCARD_SIDE_BACK);
                break;
            case OCR_TYPE_CODE_BANK_CARD:
                // The bank card scan uses a scan activity class from a different package than the
                // ID card scans, and it is given no quality setting.
                Intent bankIntent = new Intent(CcbOcrIntentActivity.this, com.pelrofen.ccrengine.ISCardScanActivity.class);
                ocr.startScanBankCardActivity(bankIntent);
                startActivityForResult(bankIntent, REQUEST_CODE_BANK_CARD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes on the request code chosen in onCreate. Each branch hands the raw result to the
        // library first and only then checks for cancel and reads the extras.
        switch (requestCode) {
            case REQUEST_CODE_BANK_CARD:
                ocr.ScanBankCardActivityResult(resultCode, data);
                // RESULT_CANCELED counts as cancel and returns before data is inspected.
                if (resultCode == RESULT_CANCELED) {
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onCancel();
                    return;
                }
                // A result that is not a cancel but carries no data intent goes to onFailed with
                // an empty error code and the bank card failure message.
                if (data != null) {
                    OcrBankCardEntity entity = new OcrBankCardEntity();
                    entity.setBankCardNumber(data.getStringExtra("com.brivono.ocrlib.number"));
                    entity.setIssuingBankName(data.getStringExtra("com.brivono.ocrlib.bankname"));
                    entity.setBINCode(data.getStringExtra("com.brivono.ocrlib.bankidentificationnumber"));
                    entity.setBankCardName(data.getStringExtra("com.brivono.ocrlib.cardname"));
                    entity.setBankCardType(data.getStringExtra("com.brivono.ocrlib.cardtype"));
                    // The card image comes back as encoded bytes and is decoded into a Bitmap only
                    // when present. If the image is missing, the picture stays unset and the text
                    // fields still go to onSuccess.
                    byte[] picture = data.getByteArrayExtra("com.brivono.ocrlib.bitmap");
                    if (picture != null) {
                        entity.setBankCardPicture(BitmapFactory.decodeByteArray(picture, 0, picture.length));
                    }
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onSuccess(entity);
                } else {
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onFailed("", getSuggestionErrMsg(REQUEST_CODE_BANK_CARD));
                }
                break;
            case REQUEST_CODE_IDCARD_SIDE_BACK:
                ocr.ScanIDCardActivityResult(resultCode, data);
                if (resultCode == RESULT_CANCELED) {
                    // 取消了
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onCancel();
                    return;
                }
                if (data != null) {
                    OcrIDCardSideBackEntity entity = new OcrIDCardSideBackEntity();
                    // The back side carries only the issuing authority, the validity period and
                    // the card image.
                    entity.setIDCardAuthority(data.getStringExtra("com.brivono.ocrlib.authority"));
                    entity.setIDCardValid(data.getStringExtra("com.brivono.ocrlib.validity"));
                    byte[] picture = data.getByteArrayExtra("com.brivono.ocrlib.picture");
                    if (picture != null) {
                        entity.setIDCardBackPicture(BitmapFactory.decodeByteArray(picture, 0, picture.length));
                    }
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onSuccess(entity);
                } else {
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onFailed("", getSuggestionErrMsg(REQUEST_CODE_IDCARD_SIDE_BACK));
                }
                break;
            case REQUEST_CODE_IDCARD_SIDE_FRONT:
                ocr.ScanIDCardActivityResult(resultCode, data);
                if (resultCode == RESULT_CANCELED) {
                    // 取消了
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onCancel();
                    return;
                }
                if (data != null) {
                    OcrIDCardSideFrontEntity entity = new OcrIDCardSideFrontEntity();
                    // The front side maps six text fields and up to two images, the card picture
                    // and the avatar.
                    entity.setIDCardName(data.getStringExtra("com.brivono.ocrlib.name"));
                    entity.setIDCardSex(data.getStringExtra("com.brivono.ocrlib.sex"));
                    entity.setIDCardNation(data.getStringExtra("com.brivono.ocrlib.nation"));
                    entity.setIDCardBirthday(data.getStringExtra("com.brivono.ocrlib.date"));
                    entity.setIDCardAddress(data.getStringExtra("com.brivono.ocrlib.address"));
                    entity.setIDCardID(data.getStringExtra("com.brivono.ocrlib.id"));
                    byte[] picture = data.getByteArrayExtra("com.brivono.ocrlib.picture");
                    if (picture != null) {
                        entity.setIDCardPicture(BitmapFactory.decodeByteArray(picture, 0, picture.length));
                    }
                    // The avatar is decoded independently of the picture, so either one can be set
                    // without the other.
                    byte[] avatar = data.getByteArrayExtra("com.brivono.ocrlib.avatar");
                    if (avatar != null) {
                        entity.setIDCardAvatar(BitmapFactory.decodeByteArray(avatar, 0, avatar.length));
                    }
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onSuccess(entity);
                } else {
                    finish();
                    CcbOcrIntentHelper.getInstance().getmListener().onFailed("", getSuggestionErrMsg(REQUEST_CODE_IDCARD_SIDE_BACK));
                }
                break;
            // Results with any other request code only close the activity and notify no listener.
            default:
                finish();
                break;
        }
    }

    /**
     * Maps a request code to a user-facing failure message. The bank card code gives the bank card
     * message, both ID card sides share one message, and any other code gives an empty string.
     */
    private String getSuggestionErrMsg(int requestCode) {
        String ret = "";
        switch (requestCode) {
            case REQUEST_CODE_BANK_CARD:
                ret = "银行卡扫描失败";
                break;
            case REQUEST_CODE_IDCARD_SIDE_FRONT:
            case REQUEST_CODE_IDCARD_SIDE_BACK:
                ret = "身份证扫描失败";
                break;
            default:
                ret = "";
        }
        return ret;
    }
}
