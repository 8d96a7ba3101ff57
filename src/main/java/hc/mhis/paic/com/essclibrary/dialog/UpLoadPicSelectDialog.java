/*
 * Bottom sheet that answers a file pick request from the gallery, from the camera, or by
 * cancelling, through UploadFileUtils and the two ValueCallback objects given to the constructor.
 * Each button passes both callbacks to the matching UploadFileUtils call, sets cancle and
 * dismisses. onDismiss calls upLoadCancle only while cancle is still false, which covers closing
 * by outside touch or the back key. onCreateView docks the window to the bottom at full width, and
 * onStart sizes it to its content height over a transparent background.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;

/**
 * @ 功  能: 上传图片选择界面
 */
@SuppressLint("ValidFragment")
public class UpLoadPicSelectDialog extends DialogFragment implements View.OnClickListener {
    private View mDialog;
    private TextView mTvUlpPhoto;
    private TextView mTvUlpTakephoto;
    private TextView mTvMapCancle;
    /**
     * Both callbacks are passed together to each UploadFileUtils call in onClick and onDismiss.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Every button sets this to true before it dismisses, so onDismiss does not send a second,
     * cancelling answer. If it is still false, the sheet was closed some other way.
     */
    private boolean cancle = false;

    /**
     * Used when the system re-creates the dialog; it then has no callbacks to answer, and onCreate
     * dismisses it.
     */
    public UpLoadPicSelectDialog() {
    }

    @SuppressLint("ValidFragment")
    public UpLoadPicSelectDialog(ValueCallback<Uri> uploadMessage, ValueCallback<Uri[]> uploadMessageAboveL) {
        this.mUploadCallbackBelow = uploadMessage;
        this.mUploadCallbackAboveL = uploadMessageAboveL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the page's callbacks did not survive (the old dialog answered them
        // when it was dismissed), so a choice made here would reach no one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    private void initView(View view) {
        mTvUlpPhoto = view.findViewById(R.id.tv_ulp_photo);
        mTvUlpPhoto.setOnClickListener(this);

        mTvUlpTakephoto = view.findViewById(R.id.tv_ulp_takephoto);
        mTvUlpTakephoto.setOnClickListener(this);
        mTvMapCancle = view.findViewById(R.id.tv_map_cancle);
        mTvMapCancle.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ulp_photo) {
            LogUtils.e("xiangce");
            // The activity is passed twice, once for each of the first two parameters of
            // upLoadPic; the same happens in the camera call below.
            UploadFileUtils.upLoadPic(getActivity(), getActivity(),
                    mUploadCallbackBelow, mUploadCallbackAboveL);
            cancle = true;
            dismiss();
        } else if (v.getId() == R.id.tv_ulp_takephoto) {
            LogUtils.e("zhaoxiang");
            UploadFileUtils.upLoadTakePhoto(getActivity(), getActivity(),
                    mUploadCallbackBelow, mUploadCallbackAboveL);
            cancle = true;
            dismiss();
        } else if (v.getId() == R.id.tv_map_cancle) {
            // The cancel button answers the request here directly. Setting cancle on the next line
            // keeps onDismiss from calling upLoadCancle a second time.
            UploadFileUtils.upLoadCancle(mUploadCallbackBelow, mUploadCallbackAboveL);
            cancle = true;
            dismiss();

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，需要在setContentView()方法前调用
            // A touch outside dismisses the sheet and reaches onDismiss with cancle still false,
            // so the request is reported as cancelled.
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;//显示在底部
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度为屏幕宽度
            window.setAttributes(params);
        }

        mDialog = inflater.inflate(R.layout.essc_dialog_uploadpic, container);
        initView(mDialog);
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.e("==============dissmiss===============");

        // For example, after a back press no button has run and cancle is false, so the pending
        // request is cancelled. After a gallery tap cancle is true and nothing more happens here.
        if (!cancle) {
            LogUtils.e("==============dissmisscancle===============");
            UploadFileUtils.upLoadCancle(mUploadCallbackBelow, mUploadCallbackAboveL);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // In onStart the window already exists. It is set to full width and content height, and
        // its default background is replaced with a transparent one so only the inflated layout is
        // drawn.
        if (getDialog() != null) {
            //设置dialog的大小
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
        }
    }

}
