/*
 * Builds and shows styled modal dialogs through static calls. Most show methods first create an
 * AlertDialog, then show it only while the passed Context, which must be an Activity, is not
 * finishing, and then replace its window content with an inflated layout. Empty text arguments
 * hide their views. Button clicks go to the caller's delegate interfaces, which receive the dialog
 * and, in some variants, the EditText, CheckBox or tip view, and must dismiss it where the method
 * does not. Most content dialogs measure their views and post a runnable that picks the scroll
 * area's height and the text gravity from the line count and measured height. A static tap counter
 * driven by a Handler lets the connection-timeout dialog open a check page after three quick taps
 * on its warning icon.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.config.CcbGlobal;
import com.symetor.framework.transaction.RunUiThreadResultListener;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.util.CcbUtils;
import com.symetor.framework.util.UiTool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every entry point is static and touches views directly, so callers are expected to be on the UI
 * thread; the only shared state is the tap counter and its handler below.
 */
public class CcbDialog {
	/**
	 * Message code that zeroes the tap counter; it is sent one second after the last tap, or right
	 * after the check page opens.
	 */
	private static final int MSG_RESET = 0xff00;
	/**
	 * Message code that bumps the tap counter and restarts the one-second reset timer.
	 */
	private static final int MSG_COUNT = 0xff01;
	/**
	 * Number of recent taps on the warning icon, written only by the handler and by
	 * showConnectionTimeoutDialog; volatile so reads from the click listener see the handler's
	 * latest write.
	 */
	private static volatile int count = 0;
	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * first loads this class; messages are handled there one at a time, which keeps the increment
	 * and the reset of count from interleaving.
	 */
	private static Handler mDelayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_COUNT:
					// The pending reset is removed before counting, so taps less than one second
					// apart keep extending the window: taps at 0 ms, 800 ms and 1500 ms give count
					// 1, then 2, and the third tap reaches the open check, because each tap pushes
					// the reset to one second after itself.
					this.removeMessages(MSG_RESET);
					count++;
					// If no further tap arrives within 1000 ms, MSG_RESET fires and the next tap
					// starts again from zero.
					this.sendEmptyMessageDelayed(MSG_RESET, 1000);
					break;
				case MSG_RESET:
					count = 0;
					break;
			}
		};
	};

	// 弹框
	public static void showDialog(final Context context, String title, String content, String leftcontent, final OnClickListenerDelegate leftAction,
			final String rightcontent, final OnClickListenerDelegate rightAction) {
		// Passes a null consult code; cancelable becomes false through the nine-argument overload
		// reached via the next call.
		showDialog(context, title, content, null, leftcontent, leftAction, rightcontent, rightAction);
	}

	// 弹框
	public static void showDialog(final Context context, String title, String content, String leftcontent, final OnClickListenerDelegate leftAction,
			final String rightcontent, final OnClickListenerDelegate rightAction, boolean cancelable) {
		// Same as above, but the caller chooses whether the dialog can be canceled.
		showDialog(context, title, content, null, leftcontent, leftAction, rightcontent, rightAction, cancelable);
	}

	// 弹框(三个按钮)
	public static void showDialogThreeButton(final Context context, String title, String content, String topcontent, final OnClickListenerDelegate topAction,
			final String middlecontent, final OnClickListenerDelegate middleAction, final String bottomcontent, final OnClickListenerDelegate bottomAction) {
		// Passes a null consult code; the three-button dialog is never cancelable.
		showDialogThreeBtn(context, title, content, null, topcontent, topAction, middlecontent, middleAction, bottomcontent, bottomAction);
	}

	// 弹框，drawable和isshowDrawble不使用
	public static void showDlg(final Context context, String title, String content, Drawable drawable, Boolean isshowDrawble, String leftcontent,
			final OnClickListenerDelegate leftAction, final String rightcontent, final OnClickListenerDelegate rightAction) {
		// The drawable and the flag are dropped here, so no icon appears through this entry point
		// and the dialog is not cancelable.
		showDialog(context, title, content, null, leftcontent, leftAction, rightcontent, rightAction);
	}
	
	// 弹框，内容只有一行且没有客服电话时居中，否则靠左。
	public static void showDialog(final Context context, String title, final String content, final String consultCode, String leftcontent,
			final OnClickListenerDelegate leftAction, final String rightcontent, final OnClickListenerDelegate rightAction) {
		// Defaults cancelable to false.
		showDialog(context, title, content, consultCode, leftcontent, leftAction, rightcontent, rightAction, false);
	}

	// 弹框，内容只有一行且没有客服电话时居中，否则靠左。
	public static void showDialog(final Context context, String title, final String content, final String consultCode, String leftcontent,
			final OnClickListenerDelegate leftAction, final String rightcontent, final OnClickListenerDelegate rightAction, boolean cancelable) {
		// The dialog is created before the Activity check, but it is only shown and filled when
		// the check passes; otherwise the method returns with nothing shown. The cast requires
		// context to be an Activity.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (context != null && !((Activity) context).isFinishing()) {
			// show() runs first so the AlertDialog installs its own window content during
			// creation; the setContentView on the window below then replaces that content with the
			// custom layout. In the other order, the alert's layout would replace the custom view.
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_layout, null);
			// Applied after show(); with false the back key no longer closes the dialog, so only a
			// delegate or calling code can dismiss it.
			dlg.setCancelable(cancelable);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			// The content view fills the window width and wraps its height, centered horizontally;
			// the window itself was fixed to the x950 dimension width just above.
			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			// Final because the posted runnable below reads and resizes these two views after
			// layout.
			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			final CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			// An empty or null title hides the title view instead of leaving a blank line.
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// content
			final CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_dlg_content);
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
			// consultCode 客服电话
			CcbTextView tvConsult = (CcbTextView) view.findViewById(R.id.tv_dlg_consult);
			CcbLinearLayout consultLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_consult);

			// The consult row is shown only for a non-empty code; a shown code also rules out the
			// single-line centering in the runnable below.
			if (!TextUtils.isEmpty(consultCode)) {
				tvConsult.setText(consultCode);
				consultLayout.setVisibility(View.VISIBLE);
			} else {
				consultLayout.setVisibility(View.GONE);
			}

			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				// With a label but no action, the button is visible but has no listener, so taps
				// do nothing and the dialog stays open; with an action, the delegate gets the
				// dialog and is responsible for dismissing it.
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}
			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				// If either label is empty only one button shows, so the separator between them is
				// hidden.
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}

			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				// On Lollipop and later the content gets a bottom padding of the y22 dimension; on
				// older releases its bottom padding is set to zero. Left, top and right padding
				// are kept from the layout.
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}

			// Measures each view with an unspecified spec so measured sizes exist before the first
			// layout pass; the runnable below reads layout's measured height.
			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);

			// Posted to the content view so it runs on the UI thread after the work already
			// queued, when the TextView can report its line count. The local count inside is the
			// line count and shadows the static tap counter.
			tvContent.post(new Runnable() {

				@Override
				public void run() {
					int count = tvContent.getLineCount();
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					// Three cases. A single line with no consult code is centered, with a y33 top
					// padding and a scroll height of the y173 dimension. Content taller than the
					// y892 dimension is capped at that height, so it scrolls. Anything else makes
					// the scroll area exactly as tall as the content. For example, if y892
					// resolved to 900 px, content measuring 1200 px gets a 900 px scroll area and
					// content measuring 600 px gets 600 px.
					if (count == 1 && TextUtils.isEmpty(consultCode)) {// tv_dlg_consult是否设值为空
						tvContent.setGravity(Gravity.CENTER);
						layout.setPadding(0, (int) context.getResources().getDimension(R.dimen.y33), 0, 0);
						mparams.height = (int) context.getResources().getDimension(R.dimen.y173);
					} else if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y892);
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						// Here the scroll area matches the content exactly, so nothing scrolls.
						mparams.height = layout.getMeasuredHeight();
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					// Setting the params again requests a new layout with the chosen height.
					scroll.setLayoutParams(mparams);
				}
			});
		}
	}

	// 弹框-带平台图标和认证类型
	public static void showDialogWithBlueNetAuhorize(final Context context, String title, String content, final String consultCode, String leftcontent,
			final OnClickListenerDelegate leftAction, final String rightcontent, final OnClickListenerDelegate rightAction, Drawable platformIcon,
			String certType, boolean cancelable) {
		// Same flow as the nine-argument showDialog, with an optional platform icon by the title
		// and a cert-type row. A null icon hides the image view, and an empty certType hides the
		// row.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (context != null && !((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_layout_with_bluenet_authorize, null);
			dlg.setCancelable(cancelable);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			final CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}

			// title_icon
			CcbImageView iv_title = (CcbImageView) view.findViewById(R.id.iv_title);
			// The icon is applied as the view's background, so it is stretched to the view's
			// bounds.
			if (platformIcon != null) {
				iv_title.setBackgroundDrawable(platformIcon);
			} else {
				iv_title.setVisibility(View.GONE);
			}

			// content
			final CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_dlg_content);
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
			// consultCode 客服电话
			CcbTextView tvConsult = (CcbTextView) view.findViewById(R.id.tv_dlg_consult);
			CcbLinearLayout consultLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_consult);
			if (!TextUtils.isEmpty(consultCode)) {
				tvConsult.setText(consultCode);
				consultLayout.setVisibility(View.VISIBLE);
			} else {
				consultLayout.setVisibility(View.GONE);
			}

			// 认证类型
			CcbTextView tv_dlg_certType = (CcbTextView) view.findViewById(R.id.tv_dlg_certType);
			CcbLinearLayout contractLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_ll_certType);
			// An empty certType hides the whole dialog_ll_certType container.
			if (!TextUtils.isEmpty(certType)) {
				tv_dlg_certType.setText(certType);
				contractLayout.setVisibility(View.VISIBLE);
			} else {
				contractLayout.setVisibility(View.GONE);
			}
			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}
			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}
			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}
			// The views are measured as in the other dialogs, but nothing in this method resizes
			// the scroll view afterwards, so its height comes from the layout resource.
			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);
		}
	}

	// 弹框-带合约内容
	public static void showDialogWithContract(final Context context, String title, String content, final String consultCode, String leftcontent,
			final OnClickListenerDelegate leftAction, final String rightcontent, final OnClickListenerDelegate rightAction, String contractContent,
			final OnClickListenerDelegate contractAction, boolean cancelable) {
		// Same flow as the nine-argument showDialog, with an extra contract row whose text can be
		// clickable.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (context != null && !((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_layout_with_contract, null);
			dlg.setCancelable(cancelable);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			final CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// content
			final CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_dlg_content);
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
			// consultCode 客服电话
			CcbTextView tvConsult = (CcbTextView) view.findViewById(R.id.tv_dlg_consult);
			CcbLinearLayout consultLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_consult);
			if (!TextUtils.isEmpty(consultCode)) {
				tvConsult.setText(consultCode);
				consultLayout.setVisibility(View.VISIBLE);
			} else {
				consultLayout.setVisibility(View.GONE);
			}

			// 合约内容
			CcbTextView tvContract = (CcbTextView) view.findViewById(R.id.tv_dlg_contract);
			CcbLinearLayout contractLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_ll_contract);
			if (!TextUtils.isEmpty(contractContent)) {
				tvContract.setText(contractContent);
				contractLayout.setVisibility(View.VISIBLE);
				// The contract text gets a listener only when contractAction is non-null; the
				// delegate receives the dialog, which stays open unless the delegate dismisses it.
				if (contractAction != null) {
					tvContract.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							contractAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				contractLayout.setVisibility(View.GONE);
			}
			
			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}
			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}
			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}
			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);

			// Same three-case sizing as in showDialog, driven only by the content line count, the
			// consult code and layout's measured height.
			tvContent.post(new Runnable() {

				@Override
				public void run() {
					int count = tvContent.getLineCount();
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					if (count == 1 && TextUtils.isEmpty(consultCode)) {// tv_dlg_consult是否设值为空
						tvContent.setGravity(Gravity.CENTER);
						layout.setPadding(0, (int) context.getResources().getDimension(R.dimen.y33), 0, 0);
						mparams.height = (int) context.getResources().getDimension(R.dimen.y173);
					} else if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y892);
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						mparams.height = layout.getMeasuredHeight();
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					scroll.setLayoutParams(mparams);
				}
			});
		}

	}

	// 说明弹框
	public static void showIntroduceDialog(final Context context, String title, Drawable drawable, String firstContent, String secendContent,
			String comfirmContent, final OnClickListenerDelegateWithCheckBox comfirmAction, boolean cancelable) {
		// Unlike most variants, this checks only isFinishing, so context must be a non-null
		// Activity. Title, icon and both texts are set unconditionally; empty values are not
		// hidden.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		if (!((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_introduce_layout, null);
			dlg.setCancelable(cancelable);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_title);
			tvTitle.setText(title);

			CcbImageView iv_icon = (CcbImageView) view.findViewById(R.id.iv_icon);
			iv_icon.setImageDrawable(drawable);

			// Handed to the confirm delegate so it can read whether the box was ticked.
			final CheckBox cb_check_not_show = (CheckBox) view.findViewById(R.id.cb_check_not_show);

			CcbImageButton btn_close = (CcbImageButton) view.findViewById(R.id.btn_close);
			// The close button only dismisses; comfirmAction is not called, so the checkbox state
			// is not reported on this path.
			btn_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.dismiss();
				}
			});

			CcbTextView tv_dlg_first_content = (CcbTextView) view.findViewById(R.id.tv_dlg_first_content);
			tv_dlg_first_content.setText(firstContent);

			CcbTextView tv_dlg_second_content = (CcbTextView) view.findViewById(R.id.tv_dlg_second_content);
			tv_dlg_second_content.setText(secendContent);

			CcbButton btn_comfirm = (CcbButton) view.findViewById(R.id.btn_comfirm);
			btn_comfirm.setText(comfirmContent);
			btn_comfirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the delegate runs, so the delegate receives
					// an already dismissed dialog but can still read cb_check_not_show.
					// comfirmAction must be non-null.
					dlg.dismiss();
					comfirmAction.clickDelegate(dlg, cb_check_not_show);
				}
			});

			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tv_dlg_second_content.setPadding(tv_dlg_second_content.getPaddingLeft(), tv_dlg_second_content.getPaddingTop(),
						tv_dlg_second_content.getPaddingRight(), (int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tv_dlg_second_content.setPadding(tv_dlg_second_content.getPaddingLeft(), tv_dlg_second_content.getPaddingTop(),
						tv_dlg_second_content.getPaddingRight(), 0);
			}

			// Both text views are measured along with their containers before the post runnable
			// reads layout's height.
			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tv_dlg_first_content);
			getViewHeight(0, tv_dlg_second_content);

			// Only two cases here: there is no single-line branch, and both texts are left-aligned
			// either way.
			tv_dlg_first_content.post(new Runnable() {

				@Override
				public void run() {
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					// The overflow threshold is the y892 dimension, but the cap applied is the
					// y820 dimension. For example, if these resolved to 892 px and 820 px, 1000 px
					// of content gets an 820 px scroll area, while 880 px of content gets a full
					// 880 px.
					if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y820);
						tv_dlg_first_content.setGravity(Gravity.LEFT);
						tv_dlg_second_content.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						mparams.height = layout.getMeasuredHeight();
						tv_dlg_first_content.setGravity(Gravity.LEFT);
						tv_dlg_second_content.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					scroll.setLayoutParams(mparams);
				}
			});
		}
	}

	public static void showDialogWithCheckBox(final Context context, String title, boolean isTitleCloseShow, String content, String checkBoxText,
			boolean isCheckBoxCheck, String cancelButtonText, final OnClickListenerDelegate cancelAction, String confirmButtonText,
			final OnClickListenerDelegateWithCheckBox confirmAction, boolean cancelable) {
		// Dialog with a title row and optional close button, a content text, a checkbox with its
		// label, and up to two buttons; only the confirm button reports the checkbox to its
		// delegate. context must be a non-null Activity.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		if (!((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_with_checkbox, null);
			// cancelable governs the back key; the close button and the delegates are the other
			// ways out.
			dlg.setCancelable(cancelable);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_title);
			tvTitle.setText(title);

			CcbImageButton ibClose = (CcbImageButton) view.findViewById(R.id.btn_close);
			// INVISIBLE rather than GONE keeps the close button's space in the title row even when
			// it is not shown.
			ibClose.setVisibility(isTitleCloseShow ? View.VISIBLE : View.INVISIBLE);
			ibClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.dismiss();
				}
			});
			// The whole title row is removed only when there is neither a title nor a visible
			// close button.
			if (TextUtils.isEmpty(title) && !isTitleCloseShow) {
				View titleLayout = view.findViewById(R.id.layout_title);
				titleLayout.setVisibility(View.GONE);
			}

			CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_content);
			tvContent.setText(content);

			final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
			// The caller sets the initial state; the confirm delegate later reads the live state
			// from this same CheckBox.
			checkBox.setChecked(isCheckBoxCheck);

			TextView tvCheckBox = (TextView) view.findViewById(R.id.tv_checkbox_text);
			tvCheckBox.setText(checkBoxText);

			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(cancelButtonText)) {
				leftTv.setText(cancelButtonText);
				leftTv.setVisibility(View.VISIBLE);
				// The cancel delegate receives only the dialog; the checkbox is passed only on the
				// confirm side.
				if (cancelAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							cancelAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(confirmButtonText)) {
				rightTv.setText(confirmButtonText);
				rightTv.setVisibility(View.VISIBLE);
				if (confirmAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmAction.clickDelegate(dlg, checkBox);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}

			final CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(confirmButtonText) || TextUtils.isEmpty(cancelButtonText)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}

			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}

			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);

			tvContent.post(new Runnable() {

				@Override
				public void run() {
					int count = tvContent.getLineCount();
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					// Here a single line is left-aligned, not centered, and no consult code is
					// checked; the y33 top padding and y173 height still apply.
					if (count == 1) {
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, (int) context.getResources().getDimension(R.dimen.y33), 0, 0);
						mparams.height = (int) context.getResources().getDimension(R.dimen.y173);
					} else if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y892);
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						mparams.height = layout.getMeasuredHeight();
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					scroll.setLayoutParams(mparams);
				}
			});
		}

	}

	/**
	 * @param phoneList 电话列表
	 * @param ctx 上下文
	 * @param listener 点击监听
	 */
	public static Dialog showDlg4PhoneNo(final List<String> phoneList, Context ctx, final RunUiThreadResultListener listener) {
		// Returns null with nothing shown when ctx is null. Otherwise it returns the shown dialog
		// so the caller can dismiss it. This uses the default dialog theme and no isFinishing
		// check, and the window width is MATCH_PARENT.
		Dialog dlg = null;
		if (ctx == null) {
			return null;
		}
		dlg = new AlertDialog.Builder(ctx).create();
		dlg.show();
		// Never cancelable: the dialog closes only through the left button or a list pick.
		dlg.setCancelable(false);
		View view = LayoutInflater.from(ctx).inflate(R.layout.mbs_comm_dlg_phone, null);
		// Final copy so the anonymous listeners below can dismiss this dialog.
		final Dialog dialog = dlg;
		view.findViewById(R.id.dlg_left_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		ListView lv = (ListView) view.findViewById(R.id.lv_phone);

		// Each phone string becomes a one-entry map under phone_no, which SimpleAdapter binds to
		// tv_phone in each row. phoneList must be non-null; an empty list gives an empty list
		// view.
		ArrayList<Map<String, String>> data = new ArrayList<>();
		for (String str : phoneList) {
			HashMap<String, String> map = new HashMap<>();
			map.put("phone_no", str);
			data.add(map);
		}
		String[] from = { "phone_no" };
		int[] to = { R.id.tv_phone };
		BaseAdapter adapter = new SimpleAdapter(ctx, data, R.layout.mbs_comm_dlg_phone_item, from, to);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes phoneList directly because the rows were built in the same
				// order. The chosen number goes to the listener, with a null second argument,
				// before the dialog is dismissed. listener must be non-null.
				listener.onResult(phoneList.get(position), null);
				dialog.dismiss();
			}
		});
		// 设置dialog布局
		dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Set after show(), as in the other variants, so it replaces the alert's own layout.
		LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
		dlg.getWindow().setContentView(view, LP_FW);
		return dlg;
	}

	// 弹框(三个按钮)
	public static void showDialogThreeBtn(final Context context, String title, String content, final String consultCode, String topcontent,
			final OnClickListenerDelegate topAction, String middlecontent, final OnClickListenerDelegate middleAction, String bottomcontent,
			final OnClickListenerDelegate bottomAction) {
		// Top, middle and bottom actions; each button hides when its label is empty, and, as with
		// the two-button dialog, the delegates must dismiss. Never cancelable.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (context != null && !((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_layout_three_btn, null);
			dlg.setCancelable(false);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔
			CcbView spacing2 = (CcbView) view.findViewById(R.id.dialog_spacing2);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// content
			final CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_dlg_content);
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
			// consultCode
			CcbTextView tvConsult = (CcbTextView) view.findViewById(R.id.tv_dlg_consult);
			CcbLinearLayout consultLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_consult);
			if (!TextUtils.isEmpty(consultCode)) {
				tvConsult.setText(consultCode);
				consultLayout.setVisibility(View.VISIBLE);
			} else {
				consultLayout.setVisibility(View.GONE);
			}

			// 上按钮
			CcbTextView topTv = (CcbTextView) view.findViewById(R.id.dlg_top_tv);
			if (!TextUtils.isEmpty(topcontent)) {
				topTv.setText(topcontent);
				topTv.setVisibility(View.VISIBLE);
				if (topAction != null) {
					topTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							topAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				topTv.setVisibility(View.GONE);
			}
			// 中按钮
			CcbTextView middleTv = (CcbTextView) view.findViewById(R.id.dlg_middle_tv);
			if (!TextUtils.isEmpty(middlecontent)) {
				middleTv.setText(middlecontent);
				middleTv.setVisibility(View.VISIBLE);
				if (middleAction != null) {
					middleTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							middleAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				middleTv.setVisibility(View.GONE);
			}
			// 下按钮
			CcbTextView bottomTv = (CcbTextView) view.findViewById(R.id.dlg_bottom_tv);
			if (!TextUtils.isEmpty(bottomcontent)) {
				bottomTv.setText(bottomcontent);
				bottomTv.setVisibility(View.VISIBLE);
				if (bottomAction != null) {
					bottomTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							bottomAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				bottomTv.setVisibility(View.GONE);
			}

			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}

			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);

			// Same three-case sizing as in showDialog.
			tvContent.post(new Runnable() {

				@Override
				public void run() {
					int count = tvContent.getLineCount();
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					if (count == 1 && TextUtils.isEmpty(consultCode)) {// tv_dlg_consult是否设值为空
						tvContent.setGravity(Gravity.CENTER);
						layout.setPadding(0, (int) context.getResources().getDimension(R.dimen.y33), 0, 0);
						mparams.height = (int) context.getResources().getDimension(R.dimen.y173);
					} else if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y892);
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						mparams.height = layout.getMeasuredHeight();
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					scroll.setLayoutParams(mparams);
				}
			});
		}

	}

	/**
	 * 为指定的View计算长宽尺寸
	 * <p/>
	 * 用于不知道View的大小情况下，获取View的准确长宽尺寸
	 *
	 * @param size
	 * @param v
	 */
	private static void getViewHeight(int size, View v) {
		// In UNSPECIFIED mode the size argument sets no limit, so callers pass 0. measure() then
		// stores the view's desired size for getMeasuredWidth and getMeasuredHeight. Despite the
		// name, nothing is returned; callers read the measured height afterwards.
		int width = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED);
		int height = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED);
		v.measure(width, height);
	}

	/**
	 * 点击事件的接口
	 *
	 */
	public interface OnClickListenerDelegate {
		/**
		 * @param dialog Dialog
		 */
		void clickDelegate(Dialog dialog);
	}

	// 弹框（输入框）
	public static void showDialogWithEditText(final Context context, String title, String leftcontent, final OnClickListenerDelegateWithEditText leftAction,
			final String rightcontent, final OnClickListenerDelegateWithEditText rightAction, boolean autoShowKeyboard) {
		// Input dialog with a title, one EditText and up to two buttons whose delegates receive
		// the dialog and the EditText. It is never cancelable, and context must be a non-null
		// Activity.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (!((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_with_edittext_layout, null);
			// Because the back key cannot close it, a delegate has to dismiss the input dialog.
			dlg.setCancelable(false);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			// AlertDialog can set these flags when its own content has no view that accepts input.
			// Clearing them lets the EditText take focus and the soft keyboard attach.
			// SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gets focus.
			dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// 输入框
			final EditText etInput = (EditText) view.findViewById(R.id.et_dlg_input);
			if (autoShowKeyboard) {
				UiTool.autoShowKeyboard(etInput);
			}
			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				// Delegates get the EditText so they can read the typed text; the dialog stays
				// open until a delegate dismisses it.
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg, etInput);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg, etInput);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}

			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Callback for the input dialog's buttons: the dialog plus the EditText that holds what the
	 * user typed.
	 */
	public interface OnClickListenerDelegateWithEditText {
		/**
		 * @param dialog Dialog
		 * @param editText 输入框
		 */
		void clickDelegate(Dialog dialog, EditText editText);
	}

	/**
	 * Callback for showDialogWithGridEditText: besides the dialog and the input, it receives the
	 * tip view so the handler can write text into it.
	 */
	public interface OnClickListenerDelegateWithEditTextAndTextView {
		/**
		 * @param dialog Dialog
		 * @param editText 输入框
		 * @param textView TextView
		 */
		void clickDelegate(Dialog dialog, EditText editText, TextView textView);
	}

	/**
	 * Callback that receives the CheckBox so the handler can read its checked state; the introduce
	 * and checkbox dialogs use it.
	 */
	public interface OnClickListenerDelegateWithCheckBox {
		/**
		 * @param dialog Dialog
		 * @param cb CheckBox
		 */
		void clickDelegate(Dialog dialog, CheckBox cb);
	}

	// 弹框（输入框及提示）
	public static void showDialogWithGridEditText(final Context context, String title, String leftcontent,
			final OnClickListenerDelegateWithEditTextAndTextView leftAction, final String rightcontent,
			final OnClickListenerDelegateWithEditTextAndTextView rightAction, boolean autoShowKeyboard) {
		// Same as showDialogWithEditText, but it inflates the grid input layout and also hands
		// tv_tip to both delegates.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		if (!((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_with_gridedittext_layout, null);
			dlg.setCancelable(false);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// 输入框
			final EditText etInput = (EditText) view.findViewById(R.id.et_dlg_input);
			if (autoShowKeyboard) {
				UiTool.autoShowKeyboard(etInput);
			}
			// 提示
			final CcbTextView tv_tip = (CcbTextView) view.findViewById(R.id.tv_tip);
			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg, etInput, tv_tip);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg, etInput, tv_tip);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}

			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}
		}
	}
	public static void showDialog(final Context context, String title, final String content, final String consultCode, String leftcontent,
			final OnClickListenerDelegate leftAction, final String rightcontent, final OnClickListenerDelegate rightAction, boolean cancelable,
			DialogInterface.OnKeyListener keyListener) {
		// Same as the nine-argument showDialog, plus an optional key listener. Through it the
		// caller can consume key events, such as back, before the dialog handles them.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (context != null && !((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_layout, null);
			dlg.setCancelable(cancelable);
			// A null listener leaves the dialog's default key handling in place.
			if (keyListener != null) {
				dlg.setOnKeyListener(keyListener);
			}
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			final CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// content
			final CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_dlg_content);
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
			// consultCode 客服电话
			CcbTextView tvConsult = (CcbTextView) view.findViewById(R.id.tv_dlg_consult);
			CcbLinearLayout consultLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_consult);

			if (!TextUtils.isEmpty(consultCode)) {
				tvConsult.setText(consultCode);
				consultLayout.setVisibility(View.VISIBLE);
			} else {
				consultLayout.setVisibility(View.GONE);
			}

			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}
			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}

			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}

			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);

			// Same three-case sizing as in showDialog.
			tvContent.post(new Runnable() {

				@Override
				public void run() {
					int count = tvContent.getLineCount();
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					if (count == 1 && TextUtils.isEmpty(consultCode)) {// tv_dlg_consult是否设值为空
						tvContent.setGravity(Gravity.CENTER);
						layout.setPadding(0, (int) context.getResources().getDimension(R.dimen.y33), 0, 0);
						mparams.height = (int) context.getResources().getDimension(R.dimen.y173);
					} else if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y892);
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						mparams.height = layout.getMeasuredHeight();
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					scroll.setLayoutParams(mparams);
				}
			});
		}
	}
	public static void showDialog(final Context context, String title, final String content, final String consultCode, String leftcontent,
			final OnClickListenerDelegate leftAction, final String rightcontent, final OnClickListenerDelegate rightAction, boolean cancelable,
			DialogInterface.OnDismissListener l) {
		// Same as the nine-argument showDialog, plus an optional dismiss listener. It is attached
		// before the Activity check, so it is set even when the dialog is then not shown. Once
		// shown, it runs on every dismissal, including one made by a button delegate.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		if(l != null){
			dlg.setOnDismissListener(l);
		}
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (context != null && !((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_layout, null);
			dlg.setCancelable(cancelable);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			final CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// content
			final CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_dlg_content);
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
			// consultCode 客服电话
			CcbTextView tvConsult = (CcbTextView) view.findViewById(R.id.tv_dlg_consult);
			CcbLinearLayout consultLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_consult);

			if (!TextUtils.isEmpty(consultCode)) {
				tvConsult.setText(consultCode);
				consultLayout.setVisibility(View.VISIBLE);
			} else {
				consultLayout.setVisibility(View.GONE);
			}

			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}
			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}

			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}

			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);

			tvContent.post(new Runnable() {

				@Override
				public void run() {
					int count = tvContent.getLineCount();
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					if (count == 1 && TextUtils.isEmpty(consultCode)) {// tv_dlg_consult是否设值为空
						tvContent.setGravity(Gravity.CENTER);
						layout.setPadding(0, (int) context.getResources().getDimension(R.dimen.y33), 0, 0);
						mparams.height = (int) context.getResources().getDimension(R.dimen.y173);
					} else if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y892);
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						mparams.height = layout.getMeasuredHeight();
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					scroll.setLayoutParams(mparams);
				}
			});
		}
	}

	// 连接超时弹框，可显示警告图标，连续点击图标三次打开本地检测页面
	public static void showConnectionTimeoutDialog(final Context context, String title, String content, String consultCode, final TransactionException e,
			final boolean showWarnIcon, String leftcontent, final OnClickListenerDelegate leftAction, final String rightcontent,
			final OnClickListenerDelegate rightAction) {
		// Connection-error dialog. Content and consult code fall back to the exception's message
		// and code. It is never cancelable, and with showWarnIcon it adds a tappable status icon
		// above the content.
		final Dialog dlg = new AlertDialog.Builder(context, R.style.Ccb_Theme_Dialog).create();
		// 为dalog加一次activity是否存在的判断，防止activity关闭了，dialog还没有显示出来，导致窗口崩溃
		if (context != null && !((Activity) context).isFinishing()) {
			dlg.show();
			View view = LayoutInflater.from(context).inflate(R.layout.ccb_dialog_layout, null);
			dlg.setCancelable(false);
			// 设置dialog布局
			dlg.getWindow().setLayout((int) (context.getResources().getDimension(R.dimen.x950)), LayoutParams.WRAP_CONTENT);

			ViewGroup.LayoutParams VG_LP_FW = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LP_FW = new LinearLayout.LayoutParams(VG_LP_FW);
			LP_FW.gravity = Gravity.CENTER_HORIZONTAL;
			dlg.getWindow().setContentView(view, LP_FW);

			final CcbScrollView scroll = (CcbScrollView) view.findViewById(R.id.dialog_content_scroll);
			final CcbLinearLayout layout = (CcbLinearLayout) view.findViewById(R.id.dialog_content_layout);

			if (showWarnIcon) {
				// Each new dialog starts the tap count at zero.
				count = 0;
				View iconView = LayoutInflater.from(context).inflate(R.layout.icon_layout_warn, null);
				final CcbImageView icon = (CcbImageView) iconView.findViewById(R.id.iv_warn_icon);
				// The image is chosen from the top activity, not from the passed context:
				// logo_exception when CcbUtils.isMobile or CcbUtils.isWIFI returns true,
				// logo_disconnect otherwise.
				icon.setImageResource(CcbUtils.isMobile(CcbActivityManager.getInstance().getTopActivity())
						|| CcbUtils.isWIFI(CcbActivityManager.getInstance().getTopActivity()) ? R.drawable.logo_exception : R.drawable.logo_disconnect);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER_HORIZONTAL;
				// getDimensionPixelOffset truncates the y50 dimension to whole pixels for the gap
				// below the icon.
				params.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.y50);
				// Index 0 places the icon before every existing child of the content layout.
				layout.addView(iconView, 0, params);

				// The listener is on the inflated icon layout, not on the image view, so a tap
				// anywhere in that layout counts.
				iconView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Reads count as the handler left it. It is 2 only after two earlier taps,
						// each within one second of the one before, so this branch runs on the
						// third tap. Any other value just queues another MSG_COUNT.
						if (2 == count) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// Default target; it is replaced when the parameter below yields a
							// non-empty URL.
							Uri uri = Uri.parse(CcbGlobal.LOCAL_CHECK_URL);
							try {
								String urlkey = CcbGlobal.COMMON_LOCAL_CHECK_URL;
								// The parameter value is parsed as a JSON object whose result
								// field holds the URL. A null value, malformed JSON or a missing
								// field throws; the exception is logged and the default URI is
								// kept. An empty result also keeps the default.
								String url = CommonParam.getParamValue(urlkey);
								JsonParser parser = new JsonParser();
								JsonObject tempJson = parser.parse(url).getAsJsonObject();
								url = tempJson.get("result").getAsString();
								if (!TextUtils.isEmpty(url)) {
									uri = Uri.parse(url);
									MbsLogManager.logD("========" + uri.toString());
								}
							} catch (Exception e) {
								MbsLogManager.logE(e.toString());
							}

							intent.setData(uri);
							// Opened as an ACTION_VIEW intent started from context. The counter is
							// then reset, so further taps start counting from zero again.
							context.startActivity(intent);
							mDelayHandler.sendEmptyMessage(MSG_RESET);
						} else {
							mDelayHandler.sendEmptyMessage(MSG_COUNT);
						}
					}
				});
				icon.setGeneralSkin(true);
			}

			final CcbView spacing = (CcbView) view.findViewById(R.id.dialog_spacing);// 中间间隔

			// title
			CcbTextView tvTitle = (CcbTextView) view.findViewById(R.id.tv_dlg_title);
			if (!TextUtils.isEmpty(title)) {
				tvTitle.setText(title);
			} else {
				tvTitle.setVisibility(View.GONE);
			}
			// content
			final CcbTextView tvContent = (CcbTextView) view.findViewById(R.id.tv_dlg_content);
			// An explicit content wins; the exception message is used only when content is empty
			// and e is non-null.
			if (TextUtils.isEmpty(content) && e != null) {
				content = e.getMessage();
			}
			if (!TextUtils.isEmpty(content)) {
				tvContent.setText(content);
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
			// consultCode 客服电话
			CcbTextView tvConsult = (CcbTextView) view.findViewById(R.id.tv_dlg_consult);
			CcbLinearLayout consultLayout = (CcbLinearLayout) view.findViewById(R.id.dialog_consult);
			// Likewise the consult code falls back to e.getCode(), and a non-empty result also
			// rules out the single-line centering later.
			if (TextUtils.isEmpty(consultCode) && e != null) {
				consultCode = e.getCode();
			}
			if (!TextUtils.isEmpty(consultCode)) {
				tvConsult.setText(consultCode);
				consultLayout.setVisibility(View.VISIBLE);
			} else {
				consultLayout.setVisibility(View.GONE);
			}
			// 左按钮
			CcbTextView leftTv = (CcbTextView) view.findViewById(R.id.dlg_left_tv);
			if (!TextUtils.isEmpty(leftcontent)) {
				leftTv.setText(leftcontent);
				leftTv.setVisibility(View.VISIBLE);
				if (leftAction != null) {
					leftTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							leftAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				leftTv.setVisibility(View.GONE);
			}
			// 右按钮
			CcbTextView rightTv = (CcbTextView) view.findViewById(R.id.dlg_right_tv);
			if (!TextUtils.isEmpty(rightcontent)) {
				rightTv.setText(rightcontent);
				rightTv.setVisibility(View.VISIBLE);
				if (rightAction != null) {
					rightTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							rightAction.clickDelegate(dlg);
						}
					});
				}
			} else {
				rightTv.setVisibility(View.GONE);
			}

			// 左按钮和右按钮都显示的时候才显示中间间隔
			if (TextUtils.isEmpty(rightcontent) || TextUtils.isEmpty(leftcontent)) {
				spacing.setVisibility(View.GONE);
			} else {
				spacing.setVisibility(View.VISIBLE);
			}

			// 根据系统版本调整内容底部间隔
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(),
						(int) context.getResources().getDimension(R.dimen.y22));
			} else {
				tvContent.setPadding(tvContent.getPaddingLeft(), tvContent.getPaddingTop(), tvContent.getPaddingRight(), 0);
			}

			getViewHeight(0, scroll);
			getViewHeight(0, layout);
			getViewHeight(0, tvContent);

			// consultCode may be reassigned above, so it is not effectively final; the runnable
			// reads this final copy instead.
			final String finalConsultCode = consultCode;
			tvContent.post(new Runnable() {

				@Override
				public void run() {
					int count = tvContent.getLineCount();
					int height = layout.getMeasuredHeight();
					LinearLayout.LayoutParams mparams = (LinearLayout.LayoutParams) scroll.getLayoutParams();
					if (count == 1 && TextUtils.isEmpty(finalConsultCode)) {// tv_dlg_consult是否设值为空
						tvContent.setGravity(Gravity.CENTER);
						layout.setPadding(0, (int) context.getResources().getDimension(R.dimen.y33), 0, 0);
						mparams.height = (int) context.getResources().getDimension(R.dimen.y173);
					} else if (height > context.getResources().getDimension(R.dimen.y892)) {
						// 这里内容超出了，给滑动高度一个最大限制值，保证底部间隔
						mparams.height = (int) context.getResources().getDimension(R.dimen.y892);
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					} else {
						mparams.height = layout.getMeasuredHeight();
						tvContent.setGravity(Gravity.LEFT);
						layout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y36));
					}
					scroll.setLayoutParams(mparams);
				}
			});
		}
	}

}
