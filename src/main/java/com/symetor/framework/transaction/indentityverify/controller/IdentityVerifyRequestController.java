/*
 * Singleton that runs four identity checks and reduces each reply to one boolean passed to
 * IdentityVerifyResultListener.result. The two KYZ requests encrypt every field with DESSecretTool
 * before sending, and their replies arrive through a RunUiThreadResultListener bound to the
 * caller's Context. The electronic-bank check stores the listener on the request and sends with an
 * empty callback. The enterprise check looks up a company by name and compares the first record it
 * returns with the caller's values.
 */
package com.symetor.framework.transaction.indentityverify.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.async.ResultListener;
import com.symetor.mobile.platform.utils.DESSecretTool;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.indentityverify.CommonGSJ00011Request;
import com.symetor.framework.transaction.indentityverify.CommonGSJ00011Response;
import com.symetor.framework.transaction.indentityverify.MbsKYZ001Request;
import com.symetor.framework.transaction.indentityverify.MbsKYZ001Response;
import com.symetor.framework.transaction.indentityverify.MbsKYZ002Request;
import com.symetor.framework.transaction.indentityverify.MbsKYZ002Response;
import com.symetor.framework.transaction.indentityverify.YNZWElecBnkVerifyRequest;
import com.symetor.framework.transaction.indentityverify.YNZWElecBnkVerifyResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class IdentityVerifyRequestController {
	private static IdentityVerifyRequestController instance;
	
	private IdentityVerifyRequestController(){
		
	}
	
	/**
	 * Synchronized lazy creation, so concurrent first calls still share one instance.
	 */
	public static synchronized IdentityVerifyRequestController getInstance(){
		if(instance ==null){
			instance = new IdentityVerifyRequestController();
		}
		return instance;
	}
	
	
	public void requestMbsKYZ001(Context mContext, @NonNull String CRD_NO, @NonNull String Crdt_No, @NonNull String CUST_NAME, final IdentityVerifyResultListener listener){
		//身份验证一码通
		MbsKYZ001Request request=new MbsKYZ001Request ();
		// If any encrypt call throws, the exception is only logged: fields after the failing one
		// keep their default values and the request is still sent.
		try {
			request.Cst_Id_MtdCd = DESSecretTool.encrypt("3");	//证件类型
			request.SrcSys_AR_ID = DESSecretTool.encrypt(CRD_NO);		//客户编号：身份证 
			request.MULTI_TENANCY_ID =DESSecretTool.encrypt("CN000");					//CN000
			request.Id_Idv_Lgl_Nm =DESSecretTool.encrypt(CUST_NAME);		//姓名
			request.Id_Crdt_No = DESSecretTool.encrypt(Crdt_No);		//身份证号
		}  catch (Exception e) {
			e.printStackTrace();
		}
		
		request.send(new RunUiThreadResultListener<MbsKYZ001Response>(mContext) {
			@Override
			public void onResult(MbsKYZ001Response result, Exception err) {
				try {
					// A null result throws here and is caught below, reporting false. Because the
					// check is contains, any decrypted status holding the substring "true" counts
					// as success.
					String status = DESSecretTool.decrypt(result.status);
					if(!TextUtils.isEmpty(status) &&status.contains("true")){
						listener.result(true);
					}else{
						listener.result(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
					listener.result(false);
				}
			}
			
			@Override
			public void handleTransException(Exception e) {
				// Transport-level failures always report false.
				listener.result(false);
			}
		});
	}

	public void requestMbsKYZ002(Context mContext,@NonNull String CRD_NO,@NonNull String Crdt_No,@NonNull String CUST_NAME,@NonNull String MBTELNO,  final IdentityVerifyResultListener listener){
		//四因子验证
				MbsKYZ002Request request=new MbsKYZ002Request ();
				try {
					request.INM_CHANNEL_ID = DESSecretTool.encrypt("999900");;
					request.CRD_NO = DESSecretTool.encrypt(CRD_NO);		//银行卡卡号
					request.SHOPTYP = DESSecretTool.encrypt("8888"); 
					request.ISO_SERINPORT =DESSecretTool.encrypt("012");
					request.ISO_SERCOND_C =DESSecretTool.encrypt("00");
					request.ATM_POS_TER_NO = DESSecretTool.encrypt("11111111");	//交易发生装置标识
					request.SHOP_NO =DESSecretTool.encrypt("999999999999999");			//商户名编码 
					request.ISO_ADDIDATA_C =DESSecretTool.encrypt("ASAO00210");		//转入方银行代码 用于四因子
					request.CcyCd =DESSecretTool.encrypt("156");
					request.IC_PRIVATE =DESSecretTool.encrypt("00000000070000100000003");
					// All uppercase X characters are removed before the last six characters are
					// taken, e.g. "1234567890X" becomes "1234567890" and yields "567890". An ID
					// shorter than six characters after stripping makes substring throw, and the
					// catch below only logs it. The card-info field is a fixed prefix, those six
					// characters, twelve spaces, a fixed block, then the name length times two
					// (unpadded), the name, "0" plus the phone length, and the phone. For a
					// 3-character name and an 11-digit phone this gives "6", the name, "011", the
					// phone.
					String temp=Crdt_No.replaceAll("X","");
					
					//卡信息域：证件号后六位、姓名及手机号
					request.ISO_CARDINFO_C =DESSecretTool.encrypt("01000000000000"+temp.substring(temp.length()-6, temp.length())+"            CUPAM001000011000000000"+CUST_NAME.length()*2+CUST_NAME+"0"+MBTELNO.length()+MBTELNO);
				}  catch (Exception e) {
					e.printStackTrace();
				}
				
				request.send(new RunUiThreadResultListener<MbsKYZ002Response>(mContext) {
					@Override
					public void onResult(MbsKYZ002Response result, Exception err) {
						// Success depends only on getting a response without error; the response's
						// fields are not examined.
						if (err == null && result != null) {
							listener.result(true);
						} else {
							listener.result(false);
						}
					}
					
					@Override
					public void handleTransException(Exception e) {
						listener.result(false);
					}
				});
	}

	/**
	 * 电子银行身份核验
	 * @param mContext
	 * @param Cst_Nm 客户姓名
	 * @param Crdt_No 证件号码
	 * @param Mobile_No 手机号码
	 * @param listener
	 */
	public void sendYNZWElecBnkVerify(Context mContext,String Cst_Nm ,String Crdt_No,String Mobile_No ,final IdentityVerifyResultListener listener){
		MbsLogManager.logI("sendYNZWElecBnkVerify");
		YNZWElecBnkVerifyRequest subRequest = new YNZWElecBnkVerifyRequest(){
			@Override
			protected void overrideParams() {
				super.overrideParams();
			}
		};
		subRequest.SYSTEM_TIME = getSystemTime("yyyyMMddHHmmss");
		// This pattern repeats year, month, day and hour before the full timestamp, giving 24
		// digits.
		subRequest.AU_TXN_SN = getSystemTime("yyyyMMddHHyyyyMMddHHmmss");
		subRequest.Cst_Nm = Cst_Nm;
		subRequest.Crdt_TpCd = "1010";
		subRequest.Crdt_No = Crdt_No;
		subRequest.Mobile_No = Mobile_No;
		subRequest.Ret_Sucs_URL = "EBANKVERIFY://SUCCESS";
		subRequest.Ret_Fail_URL = "";
		subRequest.Rmrk_1_Req_Cntnt = "";
		subRequest.Rmrk_2_Req_Cntnt = "";
		subRequest.Rmrk_3_Req_Cntnt = "";
		// The callback passed to send below is empty, so this method never calls the listener
		// itself; any result has to come from the request object that holds it.
		subRequest.identityVerifyResultListener = listener;
        subRequest.send(new ResultListener<YNZWElecBnkVerifyResponse>() {
            @Override
            public void onExecuted(YNZWElecBnkVerifyResponse result, Exception e) {
            }
        });
	}

	/**
	 * 查询企业工商信息，核对企业名称、注册号与法人姓名
	 */
	public void requestCommonGSJ00011Request(Context mContext, final String name,
											 final String cardid, final String companyName, final String companyid, final IdentityVerifyResultListener listener){
		// Searches by company name only, asking for the first page of ten records with caching
		// off.
		CommonGSJ00011Request request = new CommonGSJ00011Request();
		request.tPageJump = "1";
		request.tRecInPage = "10";
		request.Q = companyName;
		request.setCache(false);
		request.send(new RunUiThreadResultListener<CommonGSJ00011Response>(mContext) {
			@Override
			public void onResult(CommonGSJ00011Response result, Exception err) {
				// The reply text is read from the static CommonGSJ00011Response.json field, not
				// from result. The err argument is ignored.
				MbsLogManager.logE("requestCommonGSJ00011Request=========\n" + CommonGSJ00011Response.json);
				if(!TextUtils.isEmpty(CommonGSJ00011Response.json)){
					JSONObject jsonALl;
					try {
						jsonALl = new JSONObject(CommonGSJ00011Response.json);
						// The body is a JSON string nested inside the outer JSON, so it is parsed
						// a second time.
						if(TextUtils.isEmpty(jsonALl.optString("C-Response-Body"))){
							MbsLogManager.logE("C-Response-Body\n" + jsonALl.optString("C-Response-Body"));
							MbsLogManager.logE("===0");
							listener.result(false);
							return;
						}
						JSONObject obj;
						obj = new JSONObject(jsonALl.optString("C-Response-Body"));
						// If "result" is missing or is not an array, getJSONArray throws and the
						// catch reports false.
						JSONArray jsonArray = obj.getJSONArray("result");
						if(jsonArray == null || jsonArray.length() == 0){
							MbsLogManager.logE("===1");
							listener.result(false);
						}else {
							// Only the first matching record is checked.
							JSONObject jsonObject = jsonArray.getJSONObject(0);
							String entName = jsonObject.optString("entName", "");
							String lerep = jsonObject.optString("lerep", "");
							String regNo = jsonObject.optString("regNo", "");
							String uniScid = jsonObject.optString("uniScid", "");
							// entName, lerep and regNo are required. uniScid may be empty because
							// it is only an alternative match for the id.
							if(TextUtils.isEmpty(entName) || TextUtils.isEmpty(lerep) || TextUtils.isEmpty(regNo)){
								MbsLogManager.logE("===3");
								listener.result(false);
							}else{
								// All comparisons are exact and case-sensitive. The id passes if
								// it equals either regNo or uniScid, so a value matching only
								// uniScid still succeeds.
								if(entName.equals(companyName) && (regNo.equals(companyid) || uniScid.equals(companyid)) &&
										 lerep.equals(name)){
									listener.result(true);
								}else{
									MbsLogManager.logE("===2");
									listener.result(false);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						MbsLogManager.logE("===5");
						listener.result(false);
					}
				}else{
					MbsLogManager.logE("===4");
					listener.result(false);
				}
			}

		});
	}
 	
	/**
	 * Formats the current time with the given pattern in the default locale and time zone.
	 */
	private String getSystemTime(String formatiton){
        SimpleDateFormat format = new SimpleDateFormat(formatiton);
        Date date = new Date(System.currentTimeMillis());
        String time = format.format(date);
        return time;
    }

	/**
	 * Receives the single pass/fail outcome of a verification.
	 */
	public abstract static class IdentityVerifyResultListener {
		public abstract void result(boolean isSuccess);
	}



}
