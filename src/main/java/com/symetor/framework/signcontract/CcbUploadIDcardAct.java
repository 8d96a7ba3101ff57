/*
 * Runs a two-screen identity-card capture: the same activity is started once for the front side
 * and again, through startUploadIDcardActToNext, for the back side, and the intent's
 * OCR_INTENT_TYPE decides which layout, listeners and handlers apply. Pictures come from the
 * camera or gallery through CcbCropHelper, are shown on screen and are saved as JPEG files in the
 * app cache. An UploadIDcardModel carries the front-side data and file names into the back-side
 * screen. Depending on the sign-contract type held by CcbUploadIDcardHelper.INSTANCE, the back
 * side either runs the SJPX00, SJPX01 and ZXQY requests in turn, starts face recognition, or ends
 * at once. Results are reported through finishOpenActivitys.
 */
package com.symetor.framework.signcontract;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.async.UiResultListener;
import com.symetor.framework.crop.CcbCropHelper;
import com.symetor.framework.crop.ICcbCropListener;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideBackEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideFrontEntity;
import com.symetor.framework.permission.CcbPermissionDialogUtil;
import com.symetor.framework.permission.CcbPermissionHelper;
import com.symetor.framework.permission.ICcbPermissionListener;
import com.symetor.framework.permission.OnCcbPermissionDialogClickListener;
import com.symetor.framework.security.base.SimpleTitleActivity;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.security.openservice.bean.OpenSuccessCustomInfoBean;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;
import com.symetor.framework.signcontract.model.UploadIDcardModel;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.indentityverify.SPCommFaceModelVerifyRequest;
import com.symetor.framework.transaction.indentityverify.SPCommFaceModelVerifyResponse;
import com.symetor.framework.transaction.signContract.EbsSJPX00Request;
import com.symetor.framework.transaction.signContract.EbsSJPX00Response;
import com.symetor.framework.transaction.signContract.EbsSJPX01Request;
import com.symetor.framework.transaction.signContract.EbsSJPX01Response;
import com.symetor.framework.transaction.signContract.ZXQYFaceModelVerifyRequest;
import com.symetor.framework.transaction.signContract.ZXQYFaceModelVerifyResponse;
import com.symetor.framework.ui.widget.CcbAutoLinearLayout;
import com.symetor.framework.ui.widget.CcbBottomSelector;
import com.symetor.framework.ui.widget.CcbButtonGroupLinearLayout;
import com.symetor.framework.ui.widget.CcbImageView;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.framework.ui.widget.CcbPopWindowCardsSelector;
import com.symetor.framework.ui.widget.CcbRelativeLayout;
import com.symetor.framework.ui.widget.CcbSubTitleRelativeLayout;
import com.symetor.framework.ui.widget.CcbTextView;
import com.symetor.framework.util.Base64;
import com.symetor.framework.util.CcbDialogUtils;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.CcbUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each instance serves one side of the card, fixed in onCreate by mUploadType. User and card
 * details are kept in fields so that later request builders such as sendSJPX01 and
 * sendIdentityVerify can read them without arguments.
 */
public class CcbUploadIDcardAct extends SimpleTitleActivity  {
	private static final String TAG = CcbUploadIDcardAct.class.getSimpleName();

	public static final String OCR_INTENT_TYPE = "Ocr_type"; // 身份证
	public static final String OCR_INTENT_MODEL = "MODEL"; // 上传身份证反面信息时，需要原来正面的信息。
	public static final String SUCCESS_INFO_BEAN = "success_custom_info_bean";

	/**
	 * These two values are the only types the switch statements in this class act on; any other
	 * value passes every switch without effect, which leaves the listeners unset.
	 */
	public static final String OCR_TYPE_CODE_IDCARD_SIDE_FRONT = "type_idcard_side_front";
	public static final String OCR_TYPE_CODE_IDCARD_SIDE_BACK = "type_idcard_side_back";

	private CcbButtonGroupLinearLayout btng_upload_IDcard;
	private CcbSubTitleRelativeLayout st_upload_IDcard_pic;
	private CcbRelativeLayout rly_upload_IDcard_pic;
	private CcbImageView iv_upload_IDcard;
	
	private CcbLinearLayout rly_upload_IDcard_data_front;
	private CcbAutoLinearLayout upload_IDcard_name;
	private CcbAutoLinearLayout upload_IDcard_sex;
	private CcbAutoLinearLayout upload_IDcard_nation;
	private CcbAutoLinearLayout upload_IDcard_birthday;
	private CcbAutoLinearLayout upload_IDcard_address;
	private CcbAutoLinearLayout upload_IDcard_number;
	
	private CcbLinearLayout rly_upload_IDcard_data_back;
	private CcbAutoLinearLayout upload_IDcard_office;
	private CcbAutoLinearLayout upload_IDcard_begin_time;
	private CcbAutoLinearLayout upload_IDcard_end_time;
	/**
	 * Created in initUserPhoto, which initView calls, so it already exists when initListener wires
	 * the image click that shows it.
	 */
	private CcbBottomSelector mHeaderImageBottomSelector;

	// 开销户传递成功custom信息
	private OpenSuccessCustomInfoBean successCustomInfoBean;

	/**
	 * Stays null until a ZXQY verification with a sendCount other than 1 passes. The back-side
	 * confirm button checks it to choose between uploading and repeating the finish. Locals with
	 * the same name elsewhere do not set it.
	 */
	private SignContractSJPX03Model signContractSJPX03Model;
	private String UserName;
	private String UserIDCardNum;

	/**
	 * Every image file is written directly in this directory, and the models store only bare file
	 * names, so readers such as getAvatarImage rebuild the path by prefixing this value and a
	 * slash.
	 */
	private final String IMAGE_STOR_PATH = CcbApplication.getInstance().getCacheDir().getPath();
	private File IDcard_front;
	private File IDcard_back;
	/**
	 * Holds a file name only, not a path; set by resetFrontViews(OcrIDCardSideFrontEntity) on the
	 * front screen and passed to the back screen inside UploadIDcardModel.
	 */
	private String IDcard_avatar;
	/**
	 * Suffix tags passed to getFileName as the last part of the name, which keeps the front, back
	 * and avatar files apart even when they are saved in the same second.
	 */
	private String front = "ZM";
	private String back = "FM";
	private String avatar = "avatar";

	private String UserID;
	private String UserP6ID;
	private UploadIDcardModel mUploadIDcardModel;
	private String mUploadType;
	private String mBranchId;
	private String mCardType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_idcard);
		// The intent must carry this extra, because a null value makes the string switch below
		// throw NullPointerException.
		mUploadType = getIntent().getStringExtra(OCR_INTENT_TYPE);
		switch (mUploadType){
			case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
				// On the front screen the user details come from the bean put in by
				// startUploadIDcardAct; if that bean is absent, the fields stay null until the
				// form fills them.
				successCustomInfoBean = (OpenSuccessCustomInfoBean) getIntent().getSerializableExtra(SUCCESS_INFO_BEAN);
				CcbLogger.info(TAG, "successCustomInfoBean:"+successCustomInfoBean);
				if(successCustomInfoBean != null) {
					UserName = successCustomInfoBean.getUserName();
					UserIDCardNum = successCustomInfoBean.getCardId();
					UserID = successCustomInfoBean.getUserId();
					UserP6ID = successCustomInfoBean.getEcifNo();
					mBranchId = successCustomInfoBean.getmBranchId();
					mCardType = successCustomInfoBean.getCardType();
				}
			// Tagging this screen lets the OCR_ONLY path in UploadData return to it with
			// backToTag, which uses the same string resource.
			setPageTag(mContext.getResources().getString(R.string.open_sign_contract));
			break;
			case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
				// On the back screen everything arrives in the model built by goNextUpload,
				// including the front-side avatar file name.
				mUploadIDcardModel = getIntent().getParcelableExtra(OCR_INTENT_MODEL);
				CcbLogger.info(TAG, "UploadIDcardModel:"+mUploadIDcardModel);
				if(mUploadIDcardModel != null) {
					UserName = mUploadIDcardModel.getIDCardName();
					UserIDCardNum = mUploadIDcardModel.getIDCardID();
					UserID = mUploadIDcardModel.getUserId();
					UserP6ID = mUploadIDcardModel.getUserP6Id();
					IDcard_avatar = mUploadIDcardModel.getIDCardAvatar();
					mBranchId = mUploadIDcardModel.getBranchId();
					mCardType = mUploadIDcardModel.getIDcardType();
				}
			break;
		}
		// The order matters: views must be bound before initView and initListener touch them, and
		// initView creates the selector that the click listeners use.
		bindViews();
		initView(mUploadType);
		initListener(mUploadType);
	}

	/**
	 * Both overloads start the front side; only this one supplies the user bean.
	 */
	public static void startUploadIDcardAct(Context mContext, OpenSuccessCustomInfoBean successCustomInfoBean) {

		Intent intent = new Intent(mContext, CcbUploadIDcardAct.class);
		intent.putExtra(OCR_INTENT_TYPE, OCR_TYPE_CODE_IDCARD_SIDE_FRONT);
		intent.putExtra(SUCCESS_INFO_BEAN, successCustomInfoBean);
		mContext.startActivity(intent);

	}
	public static void startUploadIDcardAct(Context mContext) {

		Intent intent = new Intent(mContext, CcbUploadIDcardAct.class);
		intent.putExtra(OCR_INTENT_TYPE, OCR_TYPE_CODE_IDCARD_SIDE_FRONT);
		mContext.startActivity(intent);

	}
	/**
	 * Starts a second instance for the back side; the front instance is not finished here.
	 */
	private void startUploadIDcardActToNext(UploadIDcardModel mUploadIDcardModel){
		Intent intent = new Intent(mContext, CcbUploadIDcardAct.class);
		intent.putExtra(OCR_INTENT_TYPE, OCR_TYPE_CODE_IDCARD_SIDE_BACK);
		intent.putExtra(OCR_INTENT_MODEL, mUploadIDcardModel);
		mContext.startActivity(intent);
	}


	private void bindViews() {
		btng_upload_IDcard = (CcbButtonGroupLinearLayout)findViewById(R.id.btng_upload_IDcard);
		st_upload_IDcard_pic = (CcbSubTitleRelativeLayout)findViewById(R.id.st_upload_IDcard_pic);
		rly_upload_IDcard_pic = (CcbRelativeLayout)findViewById(R.id.rly_upload_IDcard_pic);
		iv_upload_IDcard = (CcbImageView)findViewById(R.id.iv_upload_IDcard);
		
		rly_upload_IDcard_data_front = (CcbLinearLayout)findViewById(R.id.rly_upload_IDcard_data_front);
		upload_IDcard_name = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_name);
		upload_IDcard_sex = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_sex);
		upload_IDcard_nation = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_nation);
		upload_IDcard_birthday = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_birthday);
		upload_IDcard_address = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_address);
		upload_IDcard_number = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_number);
		
		rly_upload_IDcard_data_back = (CcbLinearLayout)findViewById(R.id.rly_upload_IDcard_data_back);
		upload_IDcard_office = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_office);
		upload_IDcard_begin_time = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_begin_time);
		upload_IDcard_end_time = (CcbAutoLinearLayout)findViewById(R.id.upload_IDcard_end_time);
		CcbLogger.info(TAG, "bindViews:success");
	}
	
	/**
	 * 重写父类方法，监听返回按钮响应事件
	 */
	@Override
	protected void handleBack() {
		// The base handling runs first, and then only the front screen reports an unsuccessful end
		// with an empty model; the back screen adds nothing.
		super.handleBack();

		if(OCR_TYPE_CODE_IDCARD_SIDE_FRONT.equals(mUploadType)) {
			CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(false, new SignContractSJPX03Model());
		CcbLogger.info(TAG, "handleBack:success;"+mUploadType);
		}
	}
	
	/**
	 * Wires the image click to the picture selector and the confirm button to the side's next
	 * step; the front and back branches differ only in what the button does.
	 */
	private void initListener(final String uploadType) {
		
		switch (uploadType) {
			case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
				iv_upload_IDcard.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mHeaderImageBottomSelector.showPopWindow(v);
					}
				});
				btng_upload_IDcard.getBtnRight1().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Name and number are the only required fields. Once both are non-empty
						// they overwrite the intent values, and face recognition starts straight
						// away without the SJPX00 upload.
						if(TextUtils.isEmpty(upload_IDcard_name.getMiddleEditText())){
							CcbDialogUtils.showError("请输入姓名");
						}else if(TextUtils.isEmpty(upload_IDcard_number.getMiddleEditText())){
							CcbDialogUtils.showError("请输入身份证号");
						}else {

							UserName = upload_IDcard_name.getMiddleEditText();
							UserIDCardNum = upload_IDcard_number.getMiddleEditText();

							getUserFace();
						}
					}
				});
				CcbLogger.info(TAG, "initListener:success;"+mUploadType);
				break;
			case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
				iv_upload_IDcard.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mHeaderImageBottomSelector.showPopWindow(v);
					}
				});
				btng_upload_IDcard.getBtnRight1().setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The first press uploads. Once a ZXQY verification has stored a model, a
						// later press only repeats the successful finish instead of resending the
						// requests.
						if(signContractSJPX03Model == null) {

							UploadData(uploadType, IDcard_back);

						} else {
							Log.w(TAG, "CcbUploadIDcardHelper: Resend SJPX03");
							CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);

						}

					}
				});
				CcbLogger.info(TAG, "initListener:success;"+mUploadType);
				break;
		}
	}

	private void initView(String uploadType) {
		useDefaultTitleLeftBackRightAssis("在线身份核查");

		// A custom title from the helper replaces the default title when it is non-empty.
		if (!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getmCustomSignContractTitle())) {
			CcbTextView titlelayout = getCcb_title_text();
			String title = CcbUploadIDcardHelper.INSTANCE.getmCustomSignContractTitle();
			SpannableStringBuilder ssb = new SpannableStringBuilder(title);
			titlelayout.setText(ssb);
		}

		CcbLogger.info(TAG, "initView:success;"+mUploadType);
		switch (uploadType) {
			case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
				 st_upload_IDcard_pic.setTitleText("请上传二代身份证人像面");
				 iv_upload_IDcard.setImageResource(R.drawable.sign_contract_idcard_zm);
				 break;
			case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
				 st_upload_IDcard_pic.setTitleText("请上传二代身份证国徽面");
				 iv_upload_IDcard.setImageResource(R.drawable.sign_contract_idcard_fm);
				 break;
		}
		// Creates the camera and gallery selector, so it must run before any image click.
		initUserPhoto();
		
	}

	/**
	 * Despite its name, the file parameter is whatever image the caller passes; the back-side
	 * button passes IDcard_back.
	 */
	private void UploadData(final String uploadType, File IDcard_front) {
		// The SJPX00 upload runs when the sign-contract type is empty or is neither FULL_PROCESS
		// nor OCR_ONLY, compared ignoring case. For example, the type "ocr_only" skips the upload
		// and goes straight to the else branch.
		if (TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
				|| (!"FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
				&& !"OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()))
				)
		{
			final EbsSJPX00Request request = new EbsSJPX00Request();
			request.File_Nm = IDcard_front;

			// The front side sends the number typed into the form; the back side sends the number
			// carried over from the front screen.
			if (OCR_TYPE_CODE_IDCARD_SIDE_FRONT.equalsIgnoreCase(uploadType)) {
				request.cardId = upload_IDcard_number.getMiddleEditText();
			} else if (OCR_TYPE_CODE_IDCARD_SIDE_BACK.equalsIgnoreCase(uploadType)) {
				request.cardId = UserIDCardNum;
			}

			request.File_Date = getSystemTime("yyyyMMdd");
			request.BRANCHID = mBranchId;

			request.send(new RunUiThreadResultListener<EbsSJPX00Response>(mContext) {
				@Override
				public void onResult(EbsSJPX00Response result, Exception error) {
					CcbLogger.info(TAG, "UploadData:SJPX00,success;" + mUploadType);
					switch (uploadType) {
						case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
							goNextUpload();
							break;
						case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
							mUploadIDcardModel.setIDCardAuthority(upload_IDcard_office.getMiddleEditText());
							mUploadIDcardModel.setIDCardValidBegin(upload_IDcard_begin_time.getMiddleEditText());
							mUploadIDcardModel.setIDCardValidEnd(upload_IDcard_end_time.getMiddleEditText());
							// IDcard_back is set only by a resetBackViews call, so a picture must
							// have been taken or picked before this point, or getName throws
							// NullPointerException.
							mUploadIDcardModel.setIDCardBackPicture(IDcard_back.getName());
							CcbLogger.info("ocr", mUploadIDcardModel.toString());
							sendSJPX01();
							break;
					}
				}

				@Override
				protected void showErrDialog(Context context, String infoCode, String infoMsg) {
					// Rewrites one error. When the code is exactly the transaction code plus a
					// dot, for example TXCODE "X" with infoCode "X.", the shown code becomes
					// "X.MCLWa00108001" with a fixed busy message; other errors pass through
					// unchanged.
					if ((request.TXCODE + ".").equals(infoCode)) {
						infoCode += "MCLWa00108001";
						infoMsg = "服务器忙，请稍后再试。";
					}
					super.showErrDialog(context, infoCode, infoMsg);
				}
			});
		} else {
			switch (uploadType) {
				case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:

					goNextUpload();

					break;
				case OCR_TYPE_CODE_IDCARD_SIDE_BACK:

					mUploadIDcardModel.setIDCardAuthority(upload_IDcard_office.getMiddleEditText());
					mUploadIDcardModel.setIDCardValidBegin(upload_IDcard_begin_time.getMiddleEditText());
					mUploadIDcardModel.setIDCardValidEnd(upload_IDcard_end_time.getMiddleEditText());
					mUploadIDcardModel.setIDCardBackPicture(IDcard_back.getName());
					CcbLogger.info("ocr", mUploadIDcardModel.toString());

						// Without braces, the if and the else-if each govern a single statement.
						// FULL_PROCESS goes to face recognition, OCR_ONLY finishes with the OCR
						// data alone, and the break runs in both cases.
						if("FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()))
							// 人脸识别
							getUserFace();
						else if("OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())){

							Bundle bundle = new Bundle();
							// Returns to the screen tagged in onCreate's front case before
							// reporting success.
							CcbActivityManager.getInstance().backToTag(mContext.getResources().getString(R.string.open_sign_contract), bundle);

							// This local shadows the field of the same name, and the field stays
							// unchanged.
							SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
							signContractSJPX03Model.setCrdt_No(mUploadIDcardModel.getIDCardID());
							signContractSJPX03Model.setCst_Nm(mUploadIDcardModel.getIDCardName());
							signContractSJPX03Model.setIDCardAddress(mUploadIDcardModel.getIDCardAddress());
							signContractSJPX03Model.setIDCardSex(mUploadIDcardModel.getIDCardSex());
							signContractSJPX03Model.setIDCardNation(mUploadIDcardModel.getIDCardNation());
							signContractSJPX03Model.setIDCardBirthday(mUploadIDcardModel.getIDCardBirthday());
							signContractSJPX03Model.setIDCardAuthority(mUploadIDcardModel.getIDCardAuthority());
							signContractSJPX03Model.setIDCardValidBegin(mUploadIDcardModel.getIDCardValidBegin());
							signContractSJPX03Model.setIDCardValidEnd(mUploadIDcardModel.getIDCardValidEnd());

							CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);

						}


						break;
			}
		}
	}

	/**
	 * Sends the collected card details: the name and number come from the fields, and the rest
	 * comes from mUploadIDcardModel. The picture fields carry file names, not image data.
	 */
	private void sendSJPX01(){

		EbsSJPX01Request request = new EbsSJPX01Request();
		request.Cst_Nm = UserName;
		request.Crdt_No = UserIDCardNum;
		request.Crdt_TpCd = mCardType;
		request.StrUsInd_2 = CcbUploadIDcardHelper.INSTANCE.getType_sign_contract();
		request.Gnd_Cd = mUploadIDcardModel.getIDCardSex();
		request.Ethnct_Cd = mUploadIDcardModel.getIDCardNation();
		request.Brth_Dt = mUploadIDcardModel.getIDCardBirthday();
		request.AvlDt_Dt = mUploadIDcardModel.getIDCardValidBegin();
		request.AvlDt_EdDt = mUploadIDcardModel.getIDCardValidEnd();
		request.Inst_Chn_FullNm = mUploadIDcardModel.getIDCardAuthority();
		request.Dtl_Adr = mUploadIDcardModel.getIDCardAddress();
		request.Cst_ID = UserP6ID;
		request.CHNL_CUST_NO = UserID;
		request.File_Nm = mUploadIDcardModel.getIDCardPicture();
		request.Upload_FlNm = mUploadIDcardModel.getIDCardBackPicture();
		request.BRANCHID = mBranchId;
		request.USERID = UserID;

		request.send(new UiResultListener<EbsSJPX01Response>() {
			@Override
			protected void onSuccess(EbsSJPX01Response result) {
				CcbLogger.info(TAG, "UploadData:SJPX01,success;" );
				// The returned flow number is passed to the first ZXQY call with count 1 and no
				// bytes, so the avatar file is sent.
				sendZXQYFaceModelVerify(result.PLAT_FLOW_NO, 1, null);
			}
		});
	}

	/**
	 * Verifies the face model against the uploaded card data; sendCount picks both the image
	 * source and what follows a pass.
	 */
	private void sendZXQYFaceModelVerify(final String PLAT_FLOW_NO, final int sendCount, byte[] UserAvatar){
		ZXQYFaceModelVerifyRequest request = new ZXQYFaceModelVerifyRequest();
		request.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");

		request.Cst_Nm = UserName;
		request.Crdt_TpCd = mCardType;
		request.Crdt_No = UserIDCardNum;
		request.Cst_ID = UserP6ID;
		request.CHNL_CUST_NO = UserID;
		request.StrUsInd_2 = CcbUploadIDcardHelper.INSTANCE.getType_sign_contract();
		request.PLAT_FLOW_NO = PLAT_FLOW_NO;

		// Count 1 sends the avatar saved from the front-side OCR; any other count encodes the
		// bytes passed in.
		if(1 == sendCount)
			request.base64_Ecrp_Txn_Inf = getAvatarImage();
		else
			request.base64_Ecrp_Txn_Inf = Base64.Encode(UserAvatar);

		request.send(new RunUiThreadResultListener<ZXQYFaceModelVerifyResponse>(mContext) {
			@Override
			public void onResult(ZXQYFaceModelVerifyResponse result, Exception error) {

				// The sub bean is cast to the text bean, and the check below reads only its
				// StrUsInd_1.
				ZXQYFaceModelVerifyResponse.ZXQYFaceModelVerifyTextBean bean =
						(ZXQYFaceModelVerifyResponse.ZXQYFaceModelVerifyTextBean) result.getSubJsonBean();

				// 校验结果
				if("0".equals(bean.StrUsInd_1)) {

					CcbLogger.info(TAG, "UploadData: ZXQYFaceModel,success;count = " + sendCount);
					if(1 == sendCount) {
						getUserFace(PLAT_FLOW_NO);
					} else {

						// Stored in the field so that a repeat press of the back-side button only
						// calls finishOpenActivitys again.
						signContractSJPX03Model = new SignContractSJPX03Model();

						CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);

					}
				} else {

					if(1 == sendCount) {
						showErrDialog(mContext, "MCLWa00108004", "您的身份核查不通过，请到柜面签约。");
					} else {
						showErrDialog(mContext, "MCLWa13012000", "您的脸部信息不匹配。");
					}
				}
			}
		});
	}

	private void getUserFace(String PLAT_FLOW_NO){
	}

	/**
	 * Starts face recognition. On success, the captured image bytes and HMac go to
	 * sendIdentityVerify, and the initial action parameters come from the helper's shared
	 * faceActionParamBean.
	 */
	private void getUserFace() {
		FaceModelForSignContractUtils.verify(mContext, new FaceModelForSignContractUtils.ISignContractResultListener() {
			@Override
			public void success(@NonNull IFaceRecognitionListener.SuccessResult result) {
				sendIdentityVerify(result.getFaceInfoImgByte(),result.getHMac());
			}

			@Override
			public IFaceRecognitionListener.FaceActionParamBean getInitFaceActionParamBean() {
				return CcbUploadIDcardHelper.INSTANCE.faceActionParamBean;
			}
		});
	}

	private void sendIdentityVerify(@NonNull byte[] faceInfoImgByte, @NonNull String sHMac) {
		MbsLogManager.logI("sendIdentityVerify");

		// An anonymous subclass whose override only calls the parent, so it behaves like the plain
		// request.
		final SPCommFaceModelVerifyRequest subRequest = new SPCommFaceModelVerifyRequest (){
			@Override
			protected void overrideParams() {
				super.overrideParams();
			}
		};
		subRequest.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");
		subRequest.Comm_Auth_Fields = CcbUploadIDcardHelper.INSTANCE.getComm_Auth_Fields();
		subRequest.Hmac_Val = sHMac;
		subRequest.Stm_Chnl_ID = CcbUploadIDcardHelper.INSTANCE.getStm_Chnl_ID();
		subRequest.Stm_Chnl_Txn_CD = CcbUploadIDcardHelper.INSTANCE.getStm_Chnl_Txn_CD();
		subRequest.Cst_Nm = UserName;
		subRequest.CrdTp_Cd = "1010";
		subRequest.Crdt_No = UserIDCardNum;
		subRequest.Br_ID = "510000000";
		subRequest.Rmrk_1_Rcrd_Cntnt = CcbUploadIDcardHelper.INSTANCE.getRmrk_1_Rcrd_Cntnt();
		// The face image is sent Base64-encoded, and the same string is copied into the result
		// model below.
		subRequest.base64_Ecrp_Txn_Inf = Base64.Encode(faceInfoImgByte);
		subRequest.send(new RunUiThreadResultListener<SPCommFaceModelVerifyResponse>(mContext) {
			@Override
			public void onResult(SPCommFaceModelVerifyResponse result, Exception error) {
				SPCommFaceModelVerifyResponse.SubBean bean =
						(SPCommFaceModelVerifyResponse.SubBean) result.getSubJsonBean();
				CcbLogger.info(TAG, "IdentityVerify: SPCommFaceModelVerifyResponse,success");

				Bundle bundle = new Bundle();

				// The result model collects the verification outputs together with the sent image
				// and the user's number and name.
				SignContractSJPX03Model signContractSJPX03Model = new SignContractSJPX03Model();
				signContractSJPX03Model.setEnc_Rslt_Info(bean.Enc_Rslt_Info);
				signContractSJPX03Model.setCmp_Rslt_Ind(bean.Cmp_Rslt_Ind);
				signContractSJPX03Model.setSmlr_Dgr_Cmnt(bean.Smlr_Dgr_Cmnt);
				signContractSJPX03Model.setComm_Auth_Fields(bean.Comm_Auth_Fields);
				signContractSJPX03Model.setSYS_EVT_TRACE_ID(bean.SYS_EVT_TRACE_ID);
				signContractSJPX03Model.setBase64_Ecrp_Txn_Inf(subRequest.base64_Ecrp_Txn_Inf);
				signContractSJPX03Model.setCrdt_No(UserIDCardNum);
				signContractSJPX03Model.setCst_Nm(UserName);
				// 报文比较
				if (TextUtils.isEmpty(bean.Comm_Auth_Fields) || !bean.Comm_Auth_Fields.equals(subRequest.Comm_Auth_Fields)) {
					showErrDialog(mContext, "", "报文比对失败");
				}else {
					finish(bundle);
					CcbUploadIDcardHelper.INSTANCE.finishOpenActivitys(true, signContractSJPX03Model);
				}
			}
		});

	}

	/**
	 * Reads the whole avatar file into memory in 1024-byte chunks and Base64-encodes it. If
	 * opening or reading fails, the stack trace is printed and buffer stays null when it is handed
	 * to Base64.Encode.
	 */
	private String getAvatarImage() {
		byte[] buffer = null;
		try {
			File file_avatar = new File(IMAGE_STOR_PATH + "/" + IDcard_avatar);
			FileInputStream fis = new FileInputStream(file_avatar);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			buffer = bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Base64.Encode(buffer);
	}
	
	/**
	 * Uses the same read-and-encode steps as getAvatarImage, for the front picture named in
	 * mUploadIDcardModel, so that model must be set.
	 */
	private String getIDCardFrontImage() {
		byte[] buffer = null;
		try {
			File IDCardPicture = new File(IMAGE_STOR_PATH + "/" + mUploadIDcardModel.getIDCardPicture());
			FileInputStream fis = new FileInputStream(IDCardPicture);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			buffer = bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Base64.Encode(buffer);
	}
	
	/**
	 * Uses the same read-and-encode steps for the back picture named in mUploadIDcardModel.
	 */
	private String getIDCardBackImage() {
		byte[] buffer = null;
		try {
			File IDCardBackPicture = new File(IMAGE_STOR_PATH + "/" + mUploadIDcardModel.getIDCardBackPicture());
			FileInputStream fis = new FileInputStream(IDCardBackPicture);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			buffer = bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Base64.Encode(buffer);
	}

	/**
	 * Packs the confirmed front-side form and file names into a new model for the back screen.
	 * IDcard_front must already be set by a resetFrontViews call, or getName throws
	 * NullPointerException.
	 */
	private void goNextUpload(){
		
		mUploadIDcardModel = new UploadIDcardModel();
	 	mUploadIDcardModel.setIDCardID(upload_IDcard_number.getMiddleEditText());
	 	mUploadIDcardModel.setIDCardName(upload_IDcard_name.getMiddleEditText());
	 	mUploadIDcardModel.setIDCardSex(upload_IDcard_sex.getMiddleEditText());
	 	// The birthday is read from the text view, matching setMiddleTextViewStr in
	 	// resetFrontViews, while the other fields come from edit texts.
	 	mUploadIDcardModel.setIDCardBirthday(upload_IDcard_birthday.getTextViewContent());
	 	mUploadIDcardModel.setIDCardAddress(upload_IDcard_address.getMiddleEditText());
	 	mUploadIDcardModel.setIDCardNation(upload_IDcard_nation.getMiddleEditText());
	 	mUploadIDcardModel.setIDCardPicture(IDcard_front.getName());
	 	mUploadIDcardModel.setUserId(UserID);
	 	mUploadIDcardModel.setUserP6Id(UserP6ID);
	 	mUploadIDcardModel.setIDCardAvatar(IDcard_avatar);
	 	mUploadIDcardModel.setBranchId(mBranchId);
		mUploadIDcardModel.setIDcardType(mCardType);
	 	startUploadIDcardActToNext(mUploadIDcardModel);
	}

	/**
	 * Fills the back screen from an OCR result and saves its picture; the data panel is hidden
	 * even though its fields are filled.
	 */
	private void resetBackViews(OcrIDCardSideBackEntity result) {
		rly_upload_IDcard_pic.setBackgroundResource(R.color.white);
		iv_upload_IDcard.setImageResource(0);
		iv_upload_IDcard.setBackgroundDrawable(new BitmapDrawable(result.getIDCardBackPicture()));
		btng_upload_IDcard.setVisibility(View.VISIBLE);
		rly_upload_IDcard_data_back.setVisibility(View.GONE);
		
		upload_IDcard_office.setMiddleEditTextStr(result.getIDCardAuthority());
		// The validity string is split on '-', so "A-B" gives begin "A" and end "B". Without a '-'
		// the array has one element and valid[1] throws ArrayIndexOutOfBoundsException.
		String[] valid = result.getIDCardValid().split("-");
		upload_IDcard_begin_time.setMiddleEditTextStr(valid[0]);
		upload_IDcard_begin_time.getMiddleEdittext().setInputType(InputType.TYPE_CLASS_NUMBER);
		upload_IDcard_end_time.setMiddleEditTextStr(valid[1]);
		upload_IDcard_end_time.getMiddleEdittext().setInputType(InputType.TYPE_CLASS_NUMBER);
		// A new timestamped file is made each time, so retaking a picture leaves the earlier file
		// in the cache.
		IDcard_back = new File(getFileName(UserIDCardNum, back));

		try {
			saveBitmapToJPG(result.getIDCardBackPicture(), IDcard_back);
		} catch (IOException e) {
			CcbLogger.info(TAG, "save IDcard back pic error");	
			e.printStackTrace();
		}
	}

	/**
	 * Bitmap variant used for camera and gallery results: it shows and saves the picture but
	 * leaves the back-side fields as typed.
	 */
	private void resetBackViews(Bitmap bitmap) {
		rly_upload_IDcard_pic.setBackgroundResource(R.color.white);
		iv_upload_IDcard.setImageResource(0);
		iv_upload_IDcard.setBackgroundDrawable(new BitmapDrawable(bitmap));
		btng_upload_IDcard.setVisibility(View.VISIBLE);
		rly_upload_IDcard_data_back.setVisibility(View.GONE);

		IDcard_back = new File(getFileName(UserIDCardNum, back));

		try {
			saveBitmapToJPG(bitmap, IDcard_back);
		} catch (IOException e) {
			CcbLogger.info(TAG, "save IDcard back pic error");
			e.printStackTrace();
		}
	}

	/**
	 * Bitmap variant for the front: it shows the data panel for manual entry and saves the
	 * picture, but it does not set IDcard_avatar.
	 */
	private void resetFrontViews(Bitmap bitmap){
		rly_upload_IDcard_pic.setBackgroundResource(R.color.white);
		iv_upload_IDcard.setImageResource(0);
		iv_upload_IDcard.setBackgroundDrawable(new BitmapDrawable(bitmap));
		rly_upload_IDcard_data_front.setVisibility(View.VISIBLE);
		btng_upload_IDcard.setVisibility(View.VISIBLE);
		// If no bean arrived, UserIDCardNum may still be null here, and string concatenation then
		// puts "null" into the file name.
		IDcard_front = new File(getFileName(UserIDCardNum, front));

		try {
			saveBitmapToJPG(bitmap, IDcard_front);
		} catch (IOException e) {
			CcbLogger.info(TAG, "save IDcard front pic error");
			e.printStackTrace();
		}
	}
	private void resetFrontViews(OcrIDCardSideFrontEntity result){

		MbsLogManager.logD(result.toString());

		// For FULL_PROCESS or OCR_ONLY the recognised name and number replace the intent values;
		// other types keep the intent values and only show them in the form.
		if (!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
				&& ("FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
				|| "OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()) )
				) {
			// 使用识别结果中的姓名和证件号
			UserIDCardNum = result.getIDCardID();
			UserName = result.getIDCardName();
		}

		rly_upload_IDcard_pic.setBackgroundResource(R.color.white);
		iv_upload_IDcard.setImageResource(0);
		iv_upload_IDcard.setBackgroundDrawable(new BitmapDrawable(result.getIDCardPicture()));
		rly_upload_IDcard_data_front.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
				&& ("FULL_PROCESS".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract())
				|| "OCR_ONLY".equalsIgnoreCase(CcbUploadIDcardHelper.INSTANCE.getType_sign_contract()) )
				) {
			upload_IDcard_name.setMiddleEditTextStr(result.getIDCardName());
		} else {
			upload_IDcard_name.setMiddleEditTextStr(UserName);
		}
		upload_IDcard_sex.setMiddleEditTextStr(result.getIDCardSex());
		upload_IDcard_nation.setMiddleEditTextStr(result.getIDCardNation());
		upload_IDcard_birthday.setMiddleTextViewStr(result.getIDCardBirthday());
		upload_IDcard_address.setMiddleEditTextStr(result.getIDCardAddress());
		upload_IDcard_number.setMiddleEditTextStr(UserIDCardNum);
		btng_upload_IDcard.setVisibility(View.VISIBLE);
		IDcard_front = new File(getFileName(UserIDCardNum, front));
		// The field is reached through CcbUploadIDcardAct.this because the local being declared
		// already hides the plain name avatar.
		File avatar = new File(getFileName(UserIDCardNum, CcbUploadIDcardAct.this.avatar));

		try {
			saveBitmapToJPG( result.getIDCardPicture(), IDcard_front);
			saveBitmapToJPG( result.getIDCardAvatar(), avatar);
		} catch (IOException e) {
			CcbLogger.info(TAG, "save IDcard front pic error");	
			e.printStackTrace();
		}
		// Only the name is kept, and it is set even if saving failed; getAvatarImage later
		// rebuilds the path from IMAGE_STOR_PATH, the same directory getFileName used.
		IDcard_avatar = avatar.getName();
	}
	
	/**
	 * Draws the bitmap over a white ARGB_8888 canvas so that transparent pixels become white, then
	 * writes a JPEG at quality 80. A null bitmap writes nothing.
	 */
	private void saveBitmapToJPG(Bitmap bitmap, File file) throws IOException{
		if(bitmap != null) {
			Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(tempBitmap);
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(bitmap, 0, 0, null);
			OutputStream stream = new FileOutputStream(file);
			tempBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			stream.close();
		}
	}

	/**
	 * 获取系统时间
	 * @param formatiton 时间格式，如 "yyyyMMdd"
	 * @return 格式化后的时间
	 */
	private String getSystemTime(String formatiton) {
		// Uses the default locale and time zone; "yyyyMMdd" yields eight digits and
		// "yyyyMMddHHmmss" yields fourteen.
		SimpleDateFormat   format   =   new   SimpleDateFormat(formatiton);
		Date date = new Date(System.currentTimeMillis());;
		String time = format.format(date);
		
		return time;
	}

	private String getFileName(String IDcardNum, String Type) {
		// For example, number "123" and type "ZM" give cacheDir/<timestamp>_123_ZM.jpg. In
		// SimpleDateFormat the trailing SS is the millisecond field, not seconds.
		return IMAGE_STOR_PATH + "/" + getSystemTime("yyyyMMddHHmmSS") + "_" + IDcardNum + "_" + Type + ".jpg";
	}

	/**
	 * Deletes each regular file in the cache directory whose name contains ".jpg" anywhere, which
	 * covers every image saved through getFileName.
	 */
	private void clearImageCache() {
        File dir = new File(IMAGE_STOR_PATH);  
        if (dir != null && dir.exists() && dir.isDirectory()) {  
            for (File file : dir.listFiles()) {  
                if (file.isFile() && file.getName().contains(".jpg")) {  
                    file.delete();  
                }  
            }  
        } 
	}

	@Override
	public void onResult(Object o) {
		if(o instanceof Bundle) {
			finish();
		}
	}

	public void takePhoto() {
		String permission = Manifest.permission.CAMERA;

		// With camera permission the crop starts directly; otherwise it starts only after the
		// permission request succeeds, using the same side-based dispatch.
		if(CcbUtils.hasAppPermission(permission)) {
			CcbCropHelper.getInstance().startCropFromCamera(mContext, new ICcbCropListener() {
				@Override
				public void onCropComplete(Bitmap bitmap) {
					// Camera and gallery crops both route by mUploadType to the Bitmap variants of
					// resetFrontViews or resetBackViews.
					switch (mUploadType) {
						case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
							resetFrontViews(bitmap);
							break;
						case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
							resetBackViews(bitmap);
							break;
					}
				}

				@Override
				public void onFailed(int requestCode, int resultCode, String msg) {

				}
			});
		} else {
			CcbPermissionHelper.getInstance().requestPermission(mContext, new ICcbPermissionListener() {

				@Override
				public void onPermissionRequestSuccess(String... permissions) {
					CcbCropHelper.getInstance().startCropFromCamera(mContext,new ICcbCropListener() {
						@Override
						public void onCropComplete(Bitmap bitmap) {
							switch (mUploadType) {
								case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
									resetFrontViews(bitmap);
									break;
								case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
									resetBackViews(bitmap);
									break;
							}
						}

						@Override
						public void onFailed(int requestCode, int resultCode, String msg) {

						}
					});

				}

				@Override
				public void onPermissionRequestFailed(String... permissions) {
					// On denial a dialog is shown, and cancelling it only shows a toast; no photo
					// is taken.
					CcbPermissionDialogUtil.getInstance().showPermissionDeniedDialog(mContext, new OnCcbPermissionDialogClickListener() {
						@Override
						public void onCancelClick() {
							Toast.makeText(mContext, "用户取消权限", Toast.LENGTH_SHORT).show();
						}
					});

				}
			}, new String[]{ permission });
		}
	}

	/**
	 * The gallery choice does no permission check here and hands the cropped bitmap to the same
	 * side-based handlers.
	 */
	public void pickPhotoFromGallery() {
		CcbCropHelper.getInstance().startCropFromGallery(mContext, new ICcbCropListener() {
			@Override
			public void onCropComplete(Bitmap bitmap) {
				switch (mUploadType) {
					case OCR_TYPE_CODE_IDCARD_SIDE_FRONT:
						resetFrontViews(bitmap);
						break;
					case OCR_TYPE_CODE_IDCARD_SIDE_BACK:
						resetBackViews(bitmap);
						break;
				}
			}

			@Override
			public void onFailed(int requestCode, int resultCode, String msg) {

			}
		});
	}
	private void initUserPhoto() {
		ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册选择");

		// The context is cast to Activity, so mContext must be an Activity instance.
		mHeaderImageBottomSelector = new CcbBottomSelector((Activity) mContext, "", list);

		mHeaderImageBottomSelector.setCanNotEnablePositions(0, 1, 2);
		mHeaderImageBottomSelector
                .setOnSelectorItemListener(new CcbPopWindowCardsSelector.IOnSelectorItemListener() {

                    @Override
                    public void SelectorItem(AdapterView<?> parent, View view,
                                             int position, long id) {

                        // Positions follow the list order, so 0 is the camera entry and 1 is the
                        // gallery entry. The selector is dismissed after either choice, and after
                        // any other position as well.
                        switch (position) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                pickPhotoFromGallery();
                                break;
                        }
						mHeaderImageBottomSelector.dismiss();
                    }
                });
	}

}
