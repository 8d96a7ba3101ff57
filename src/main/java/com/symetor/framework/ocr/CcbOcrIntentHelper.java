/*
 * Starts a card scan from any context and holds the caller's listener for CcbOcrIntentActivity to
 * call back into. Each public start method stores its listener in the single shared instance.
 * startOcrIntent then launches the activity with the matching type code, either at once when the
 * camera permission is held or after a permission request succeeds. Because one listener field is
 * shared, starting a second scan before the first reports back replaces the first listener, and
 * the earlier caller hears nothing.
 */
package com.symetor.framework.ocr;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.ocr.ocrentity.OcrBankCardEntity;
import com.symetor.framework.ocr.ocrentity.OcrBaseEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideBackEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideFrontEntity;
import com.symetor.framework.permission.CcbPermissionDialogUtil;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;
import com.symetor.framework.permission.OnCcbPermissionDialogClickListener;
import com.symetor.framework.ui.widget.CcbDialogUtil;
import com.symetor.framework.util.CcbUtils;

public class CcbOcrIntentHelper {
    /**
     * Created lazily on first use. getInstance is synchronized, so concurrent first calls still
     * create only one instance.
     */
    private static CcbOcrIntentHelper mInstance = null;
    /**
     * Declared with a raw type so one field can hold a listener for any entity type. The activity
     * passes it the entity that matches the scan that was started.
     */
    private OcrIntentListener mListener;

    public synchronized static CcbOcrIntentHelper getInstance() {
        if (mInstance == null) {
            mInstance = new CcbOcrIntentHelper();
        }
        return mInstance;
    }

    /**
     * Package-private so CcbOcrIntentActivity can read it. It returns whichever listener the most
     * recent start call stored.
     */
    OcrIntentListener getmListener() {
        return mListener;
    }

    public void startOcrIDcardSideFront(Context context, OcrIntentListener<OcrIDCardSideFrontEntity> listener) {
        // The listener is stored before launching so it is in place before the activity can
        // deliver any result.
        mListener = listener;
        startOcrIntent(context, CcbOcrIntentActivity.OCR_TYPE_CODE_IDCARD_SIDE_FRONT);
    }

    public void startOcrIDcardSideBack(Context context, OcrIntentListener<OcrIDCardSideBackEntity> listener) {
        mListener = listener;
        startOcrIntent(context, CcbOcrIntentActivity.OCR_TYPE_CODE_IDCARD_SIDE_BACK);
    }

    public void startOcrBankCard(Context context, OcrIntentListener<OcrBankCardEntity> listener) {
        mListener = listener;
        startOcrIntent(context, CcbOcrIntentActivity.OCR_TYPE_CODE_BANK_CARD);
    }

    private void startOcrIntent(Context context, String ocrIntentType) {
        // When the camera permission is already held, the scan activity starts directly. Otherwise
        // the same launch runs from the permission callback.
        if (CcbUtils.hasAppPermission(Manifest.permission.CAMERA)) {
            Intent idIntent1 = new Intent(context, CcbOcrIntentActivity.class);
            idIntent1.putExtra(CcbOcrIntentActivity.OCR_INTENT_TYPE, ocrIntentType);
            context.startActivity(idIntent1);
        } else {
            CcbPermissionHelper.getInstance().requestPermission(context, new ICcbPermissionListener() {
                @Override
                public void onPermissionRequestSuccess(String... permissions) {
                    Intent idIntent1 = new Intent(context, CcbOcrIntentActivity.class);
                    idIntent1.putExtra(CcbOcrIntentActivity.OCR_INTENT_TYPE, ocrIntentType);
                    context.startActivity(idIntent1);
                }

                @Override
                public void onPermissionRequestFailed(String... permissions) {
                    // On denial a dialog is shown, and only its cancel button reaches the caller,
                    // through onCancel; onFailed is not called on this path.
                    CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(context, new OnCcbPermissionDialogClickListener() {
                        @Override
                        public void onCancelClick() {
                            mListener.onCancel();
                        }
                    });
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Callbacks for one scan. onSuccess must be implemented, onFailed by default shows a
     * consult-code dialog on the current top activity with the message and code, and onCancel does
     * nothing unless overridden.
     */
    public static abstract class OcrIntentListener<T extends OcrBaseEntity> {
        public abstract void onSuccess(T entity);

        public void onFailed(String errCode, String errMsg) {
            CcbDialogUtil.showConsultCodeDialog(CcbActivityManager.getInstance().getTopActivity(), "", errMsg, errCode);
        }

        public void onCancel() {

        }
    }
}
