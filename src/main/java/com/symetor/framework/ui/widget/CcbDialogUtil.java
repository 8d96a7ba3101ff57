package com.symetor.framework.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.ui.widget.CcbDialog.OnClickListenerDelegate;
import com.symetor.framework.ui.widget.CcbDialog.OnClickListenerDelegateWithEditText;
import com.symetor.framework.util.CcbDbTextUtils;

/**
 * 说明: 对话框工具类</br>
 */
public class CcbDialogUtil {

	/**
	 *
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 */
	public static synchronized  void showTextDialog(Context context, String title, String content) {
		// Single-button dialog whose button only closes it.
		showTextDialog(context, title, content, new OnClickListenerDelegate() {
					
			@Override
			public void clickDelegate(Dialog dig) {
				dig.dismiss();
			}
		});
	}
	
	/**
	 *
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 * @param btnAction
	 *            对话框按钮单击回调函数
	 */
	public static synchronized  void showTextDialog(Context context, String title, String content, OnClickListenerDelegate btnAction) {
		// Passing null left text and action leaves only the "确定" button.
		CcbDialog.showDialog(context, title, content, null, null, "确定", btnAction);
	}
	
	/**
	 *
	 * @param context
	 *            显示对话框的container
	 * @param drawable
	 * 				对话框上端图片
	 * @param content
	 *            对话框内容
	 */
	public static synchronized void showDrawbleDialog(Context context, Drawable drawable, String content){
		showDrawbleDialog(context, drawable, content, new OnClickListenerDelegate() {
			
			@Override
			public void clickDelegate(Dialog dig) {
				dig.dismiss();
				
			}
		});
	}
	
	/**
	 *
	 * @param context
	 *            显示对话框的container
	 * @param drawable
	 * 				对话框上端图片
	 * @param content
	 *            对话框内容
	 * @param btnAction
	 *            对话框按钮单击回调函数
	 */
	public static synchronized void showDrawbleDialog(Context context, Drawable drawable, String content, OnClickListenerDelegate btnAction){
		// Empty title; the true flag and drawable are passed straight to CcbDialog.showDlg.
		CcbDialog.showDlg(context, "", content, drawable, true, null, null,"确定", btnAction);
	}

	/**
	 * 要包含两个按钮的对话框,默认左按钮文字是："取消"，右按钮文字是："确定"
	 * 
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 */
	public static synchronized void showConfirmAndCancelTextDialog(Context context, String title, String content) {
		showConfirmAndCancelTextDialog(context, title, content, new OnClickListenerDelegate() {
			
			@Override
			public void clickDelegate(Dialog dig) {
				dig.dismiss();
				
			}
		});
	}
	
	/**
	 * 要包含两个按钮的对话框,默认左按钮文字是："取消"，右按钮文字是："确定"
	 * 
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 * @param confirmBtnOnClick
	 *            "确定"按钮点击处理
	 */
	public static void showConfirmAndCancelTextDialog(Context context, String title, String content, OnClickListenerDelegate confirmBtnOnClick) {
		// The default cancel action only dismisses the dialog.
		showConfirmAndCancelTextDialog(context, title, content, new OnClickListenerDelegate() {

			@Override
			public void clickDelegate(Dialog dig) {
				dig.dismiss();

			}
		}, confirmBtnOnClick);
	}
	

	/**
	 * 要包含两个按钮的对话框,默认左按钮文字是："取消"，右按钮文字是rightText，为空时是："确定"
	 * 
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 * @param rightText
	 *            右按钮文字
	 * @param confirmBtnOnClick
	 *            右按钮点击处理
	 */
	public static void showConfirmAndCancelTextDialog(Context context, String title, String content, String rightText, OnClickListenerDelegate confirmBtnOnClick) {
		showConfirmAndCancelTextDialog(context, title, content, rightText, new OnClickListenerDelegate() {

			@Override
			public void clickDelegate(Dialog dig) {
				dig.dismiss();

			}
		}, confirmBtnOnClick);
	}
	

	/**
	 * 包含两个按钮的对话框,默认左按钮文字是："取消"，右按钮文字是："确定"
	 * 
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 * @param cancleBtnOnClick
	 *            "取消"按钮点击处理
	 * @param confirmBtnOnClick
	 *            "确定"按钮点击处理
	 */
	public static void showConfirmAndCancelTextDialog(Context context, String title, String content,
			OnClickListenerDelegate cancleBtnOnClick, OnClickListenerDelegate confirmBtnOnClick) {

		CcbDialog.showDialog(context, title, content, "取消", cancleBtnOnClick, "确定", confirmBtnOnClick);
	}
	
	/**
	 * 包含两个按钮的对话框,默认左按钮文字是："取消"，右按钮文字是rightText，为空时是："确定"
	 * 
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 * @param rightText
	 *            右按钮文字
	 * @param cancleBtnOnClick
	 *            "取消"按钮点击处理
	 * @param confirmBtnOnClick
	 *            右按钮点击处理
	 */
	public static void showConfirmAndCancelTextDialog(Context context, String title, String content,String rightText,
			OnClickListenerDelegate cancleBtnOnClick, OnClickListenerDelegate confirmBtnOnClick) {

		// A null or empty rightText falls back to "确定".
		CcbDialog.showDialog(context, title, content, "取消", cancleBtnOnClick, TextUtils.isEmpty(rightText)?"确定":rightText, confirmBtnOnClick);
	}
	
	/**
	 * 对错误码 @Param consultCode 进行处理   
	 * @param context
	 * @param title
	 * @param consultCode consult code
	 * @param leftcontent 左按钮文字
	 * @param rightAction 右按钮侦听器
	 */
	public static void showConsultCodeDialog(Context context, String title, String content,
			 String consultCode,String leftcontent, OnClickListenerDelegate leftAction,
			String rightcontent, OnClickListenerDelegate rightAction){
		// The "*" argument and the null/true values are passed straight to
		// CcbDbTextUtils.showErrCodeDialog.
		CcbDbTextUtils.showErrCodeDialog(context, title, 
				"*", consultCode, content, null, true,
				leftcontent, leftAction,
				rightcontent, rightAction);
		
	}
	
	/**
	 * 对错误码 @Param consultCode 进行处理   
	 * @param context
	 * @param title
	 * @param consultCode consult code
	 * @param leftcontent 左按钮文字
	 * @param rightAction 右按钮侦听器
	 */
	public static void showConsultCodeDialog(Context context, TransactionException e, String title, String content,
			 String consultCode,String leftcontent, OnClickListenerDelegate leftAction,
			String rightcontent, OnClickListenerDelegate rightAction){
		// This overload passes only the exception, consultCode, content and rightAction on. title,
		// leftcontent, leftAction and rightcontent are not forwarded.
		CcbDbTextUtils.showErrCodeDialog(context, e, true,
				"*", consultCode, content, null, 
				rightAction);
		
	}
	
	/**
	 * 对错误信息 @Param consultCode 进行处理   
	 * @param context
	 * @param title
	 * @param consultCode consult code
	 * @param leftcontent 左按钮文字
	 * @param rightAction 右按钮侦听器
	 */
	public static void priorShowDefaultMsgDialog(Context context, String title, String content,
			 String consultCode,String leftcontent, OnClickListenerDelegate leftAction,
			String rightcontent, OnClickListenerDelegate rightAction){
		// The consult-code path is taken only when content is null or empty. Otherwise content is
		// shown directly with consultCode through CcbDialog.showDialog.
		if(TextUtils.isEmpty(content)){
			CcbDbTextUtils.showErrCodeDialog(context, title, 
					"*", consultCode, content, null, true,
					leftcontent, leftAction,
					rightcontent, rightAction);
		}
		else{
			CcbDialog.showDialog(context, title, 
					content, consultCode, 
					leftcontent, leftAction,
					rightcontent, rightAction);
		}
		
	}

	/**
	 * 对错误码 @Param consultCode 进行处理
	 * @param context
	 * @param title
	 * @param consultCode  consult code
	 */
	public static void showConsultCodeDialog(Context context, String title, String content,
			 String consultCode){
		// Single "确定" button that only dismisses the dialog; the left button text and action are
		// null.
		showConsultCodeDialog(context, title, content, consultCode,
				null, null,"确定", new OnClickListenerDelegate() {
					
					@Override
					public void clickDelegate(Dialog dig) {
						dig.dismiss();
					}
				});
	}
	/**
	 * 对错误码 @Param consultCode 进行处理
	 * @param context
	 * @param title
	 * @param consultCode  consult code
	 * @param e
	 */
	public static void showConsultCodeDialog(Context context, String title, String content,
			 String consultCode, TransactionException e){
		showConsultCodeDialog(context, e, title, content, consultCode,
				null, null,"确定", new OnClickListenerDelegate() {
					
					@Override
					public void clickDelegate(Dialog dig) {
						dig.dismiss();
					}
				});
	}

	/**
	 * 三按钮处理
	 * @param context
	 * @param title
	 * @param consultCode consultcode
	 */

	public static void showThreeButtonDialog(Context context,String title,
											 String content,String consultCode){

		// Despite the name, this calls the same single-button path as
		// showConsultCodeDialog(context, title, content, consultCode).
		showConsultCodeDialog(context, title, content, consultCode,
				null, null,"确定", new OnClickListenerDelegate() {
					@Override
					public void clickDelegate(Dialog dig) {
						dig.dismiss();
					}
				});
	}
	/**
	 * 包含一个"确定"按钮的对话框
	 *
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 * @param btnAction
	 *            "确定"按钮点击处理
	 */
	public static void showConsultCodeDialog(Context context, String title, String content,
			 String consultCode,OnClickListenerDelegate btnAction) {
		showConsultCodeDialog(context, title, content, consultCode, 
				null, null,"确定", btnAction);
	}
	
	/**
	 * 包含两个按钮的对话框
	 *
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param content
	 *            对话框内容
	 * @param cancleBtnOnClick
	 *            "取消"按钮点击处理
	 * @param confirmBtnOnClick
	 *            "确定"按钮点击处理
	 */
	public static void showConsultCodeDialog(Context context, String title, String content,
			 String consultCode,OnClickListenerDelegate cancleBtnOnClick, OnClickListenerDelegate confirmBtnOnClick) {

		// Left "取消" and right "确定" buttons, routed through the consult-code dialog.
		showConsultCodeDialog(context, title, content, consultCode, "取消", cancleBtnOnClick, "确定", confirmBtnOnClick);
	}
	
	/**
	 * 包含两个按钮的对话框,可输入一个字符串
	 *
	 * @param context
	 *            显示对话框的container
	 * @param title
	 *            对话框标题
	 * @param cancleBtnOnClick
	 *            "取消"按钮点击处理
	 * @param confirmBtnOnClick
	 *            "确定"按钮点击处理
	 * @param showKeyboard 显示还是隐藏键盘
	 */
	public static void showDialogWithEditText(Context context, String title,
			OnClickListenerDelegateWithEditText cancleBtnOnClick, OnClickListenerDelegateWithEditText confirmBtnOnClick, boolean showKeyboard){

		CcbDialog.showDialogWithEditText(context, title, "取消", cancleBtnOnClick, "确定", confirmBtnOnClick, showKeyboard);


	}


}
