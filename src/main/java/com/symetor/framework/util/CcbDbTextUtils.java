/*
 * Looks up error and tip texts from the tip database by page and code, fills $@key$@ placeholders
 * from a map, and falls back to the caller's default and then to the fixed DEFAULT_TEXT when
 * nothing usable is found. The getter methods return that text, and the toast and dialog methods
 * show it, optionally with the error code. The TransactionException dialog path looks at the
 * exception type, the error code and the network state to choose between a plain error dialog and
 * a network failure dialog with a settings button.
 */
package com.symetor.framework.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.symetor.framework.app.CcbActivityManager;
import com.symetor.framework.tip.database.CcbTipManager;
import com.symetor.framework.transaction.CcbRequestController;
import com.symetor.framework.transaction.TransactionException;
import com.symetor.framework.ui.widget.CcbDialog;
import com.symetor.framework.ui.widget.CcbDialog.OnClickListenerDelegate;
import com.symetor.framework.ui.widget.CcbDialogUtil;

import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * 数据库提示字符串工具类
 */
public class CcbDbTextUtils {

    private static final String TAG = CcbDbTextUtils.class.getSimpleName();
    /**
     * 未能找到相应提示或错误码的默认提示
     */
    private static final String DEFAULT_TEXT = "交易超时未能处理您的请求，请稍后再试。如有疑问，请致电95533咨询。";

    /**
     * 根据错误码获取数据库错误提示
     */
    public static String getErrorText(String actPage, String errCode, String defaultCEB) {
        return getErrorText(actPage, errCode, defaultCEB, null);
    }

    /**
     * 根据错误码获取数据库错误提示，并且可以替换错误提示中的指定内容
     */
    public static String getErrorText(String actPage, String errCode, String defaultCEB, Map<String, String> maps) {
        String text = DEFAULT_TEXT;
        // Any exception from the lookup or the placeholder replacement is printed and caught here,
        // and the caller gets DEFAULT_TEXT instead.
        try {
            String textFromDb = CcbTipManager.getInstance().getFormatErrorMsg(actPage, errCode);
            // replaceParams turns a null or empty database result into "", so the emptiness check
            // below covers both a missing entry and an empty one.
            text = replaceParams(maps, textFromDb);
            // Fallback order is database text, then defaultCEB with the same placeholders filled,
            // then DEFAULT_TEXT; for example no database entry, defaultCEB "失败$@n$@" and map {n:
            // "3"} give "失败3".
            if (TextUtils.isEmpty(text)) {
                if (!TextUtils.isEmpty(defaultCEB)) {
                    text = replaceParams(maps, defaultCEB);
                } else {
                    text = DEFAULT_TEXT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            text = DEFAULT_TEXT;
        }
        return text;
    }

    /**
     * 根据错误码从数据库取提示，以Toast形式显示和携带错误码提示
     */
    public static void showErrCodeToast(Context context, boolean isNeedErrCode, int shortOrLong, String actPage, String errCode, String defaultCEB, Map<String, String> maps) {
        try {
            String errorMsg = DEFAULT_TEXT;
            // Unlike getErrorText, the raw database text is tested before replacement; an
            // exception is printed and no toast is shown.
            String textFromDb = CcbTipManager.getInstance().getFormatErrorMsg(actPage, errCode);
            if (TextUtils.isEmpty(textFromDb)) {
                if (!TextUtils.isEmpty(defaultCEB)) {
                    errorMsg = replaceParams(maps, defaultCEB);
                } else {
                    errorMsg = DEFAULT_TEXT;
                }
                errCode = formatErrCode(errCode);
            } else {
                errorMsg = replaceParams(maps, textFromDb);
            }
            if (isNeedErrCode) {
                // For example code "E01" and message "请重试" become "参考码:E01 请重试".
                errorMsg = String.format("参考码:%s %s", errCode, errorMsg);
            }
            // shortOrLong is handed to Toast as its duration, so it has to be Toast.LENGTH_SHORT
            // or Toast.LENGTH_LONG.
            Toast.makeText(context, errorMsg, shortOrLong).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String formatErrCode(String errCode) {
        return errCode;
    }

    /**
     * 显示错误码和错误提示对话框
     */
    public static void showErrCodeDialog(Context context, boolean isNeedErrCode, String actPage, String errCode, String defaultCEB, Map<String, String> maps,
                                         OnClickListenerDelegate confirmAction) {
        // No title and no cancel button are given, and confirmAction handles the single "确定"
        // button.
        showErrCodeDialog(context, null, actPage, errCode, defaultCEB, maps, isNeedErrCode, null, null, "确定", confirmAction);
    }

    /**
     * 显示错误码和错误提示对话框
     */
    public static void showErrCodeDialog(final Context context, TransactionException e, boolean isNeedErrCode, String actPage, String errCode, String defaultCEB, Map<String, String> maps,
                                         OnClickListenerDelegate confirmAction) {
        // True only when an exception is given and its type is CONNECTION_TIMEOUT; in every other
        // case the network dialog is reached only if the code is null or contains the shutdown
        // error code.
        boolean isEnableConnTimeout = !(e == null || e.getType() != TransactionException.ExceptionType.CONNECTION_TIMEOUT);
        if (!isEnableConnTimeout) {
            final String shutDownErrorCode = CcbRequestController.getInstance().getShutDownErrorCode(null);
            if (errCode != null && !errCode.contains(shutDownErrorCode)) {
                // An ordinary business error gets the plain dialog with the database text instead
                // of the network dialog.
                showErrCodeDialog(context, null, actPage, errCode, defaultCEB, maps, isNeedErrCode, null, null, "确定", confirmAction);
                return;
            }
        }
        String title;
        String contents;
        String errorCode;
        final String connErrorCode;
        final String loadingdialogdismissCode;
        String textFromDb = CcbTipManager.getInstance().getFormatErrorMsg(actPage, errCode);
        // Connected means the top activity reports mobile data or Wi-Fi; this picks both the title
        // and the fallback help text.
        boolean isNetConnected = CcbUtils.isMobile(CcbActivityManager.getInstance().getTopActivity()) ||
                CcbUtils.isWIFI(CcbActivityManager.getInstance().getTopActivity()) ? true : false;
        title = isNetConnected ? "网络连接异常" : "网络连接已断开";
        Throwable cause;
        if (e != null) {
            cause = e.getCause();
        } else {
            cause = null;
        }
        // An InterruptedIOException cause replaces the title with the timeout title, whatever the
        // network state.
        if (cause != null && cause instanceof InterruptedIOException) {
            title = "网络连接超时";
        }
        int indexPoint = -1;
        if (errCode != null) {
            // Position of the first dot, or -1 for a null code or one without a dot; the timeout
            // handling below needs a dot.
            indexPoint = errCode.indexOf(".");
        }
        errorCode = errCode;
        connErrorCode = CcbRequestController.getInstance().getConnErrorCode(null);
        loadingdialogdismissCode = CcbRequestController.getInstance().getShutDownErrorCode(null);

        // 连接超时处理
        if (isNetConnected && -1 != indexPoint && null != cause) {
            // Reached only when connected, the code has a dot and a cause exists. A code
            // containing the connection error code keeps its part before the dot and gets the
            // cause's class name after it, so "A1.B2" with a SocketTimeoutException cause becomes
            // "A1.SocketTimeoutException". Any other code that does not contain the shutdown code
            // goes to the plain dialog.
            if (errCode != null && errCode.contains(connErrorCode)) {
                String exception = "";
                if (e != null) {
                    exception = e.getCause().getClass().getSimpleName();
                }
                errorCode = String.format("%s.%s", errorCode.substring(0, indexPoint), exception);
            } else if (errCode != null && !errCode.contains(loadingdialogdismissCode)) {
                showErrCodeDialog(context, null, actPage, errCode, defaultCEB, maps, isNeedErrCode, null, null, "确定", confirmAction);
                return;
            }
        }

        // Without database text, the help text depends on the network state, with separate steps
        // for the connected and the disconnected case.
        if (TextUtils.isEmpty(textFromDb)) {
            if (isNetConnected) {
                textFromDb = "服务或网络连接可能存在异常，请尝试以下方式或拨打95533寻求帮助：\n1.您的当前网络状况欠佳，请点击“设置”，切换其它网络后重试。\n2.您可尝试将飞行模式打开后再关闭，待网络恢复后重试。\n3.您可尝试重启设备后重试。";
            } else {
                textFromDb = "您的设备似乎断开了与网络的连接，请尝试以下方式或拨打95533寻求帮助：\n1.请确保设备连接的网络正常。如果正常，请点击“设置”，打开“中国建设银行”的网络访问权限。\n2.您可尝试将飞行模式打开后关闭，待网络恢复后重试。\n3.您可尝试重启设备后重试。";
            }
        }
        contents = textFromDb;

        String leftIntent = "设置";
        // The left "设置" button opens the system settings screen through the context passed in.
        OnClickListenerDelegate leftListener = new OnClickListenerDelegate() {
            @Override
            public void clickDelegate(Dialog dig) {
                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        };
        String rightIntent = "关闭";
        // The right "关闭" button runs confirmAction, and the error code shown is the one possibly
        // rewritten above.
        CcbDialog.showConnectionTimeoutDialog(context, title, contents, errorCode, e,true, leftIntent, leftListener, rightIntent, confirmAction);
    }

    /**
     * 显示错误码和错误提示对话框
     */
    public static void showConfirmAndCancelErrCodeDialog(Context context, boolean isNeedErrCode, String actPage, String errCode, String defaultCEB, Map<String, String> maps,
                                                         OnClickListenerDelegate confirmAction) {
        // The cancel button only dismisses the dialog, and confirmAction runs on "确认".
        showErrCodeDialog(context, null, actPage, errCode, defaultCEB, maps, isNeedErrCode, "取消", new OnClickListenerDelegate() {
            @Override
            public void clickDelegate(Dialog dig) {
                dig.dismiss();
            }
        }, "确认", confirmAction);
    }

    /**
     * 显示错误码和错误提示对话框，错误提示可以传参替换
     */
    public static void showErrCodeDialog(Context context, String title, String actPage, String errCode, String defaultCEB, Map<String, String> maps, boolean isNeed,
                                         String cancel, OnClickListenerDelegate cancelListenner, String confirm, OnClickListenerDelegate confirmListenner) {
        try {
            String errMsg = DEFAULT_TEXT;
            // Same lookup and fallback as showErrCodeToast, where the raw database text decides
            // the path and an exception is printed instead of thrown.
            String textFromDb = CcbTipManager.getInstance().getFormatErrorMsg(actPage, errCode);
            if (TextUtils.isEmpty(textFromDb)) {
                if (!TextUtils.isEmpty(defaultCEB)) {
                    errMsg = replaceParams(maps, defaultCEB);
                } else {
                    errMsg = DEFAULT_TEXT;
                }
                errCode = formatErrCode(errCode);
            } else {
                errMsg = replaceParams(maps, textFromDb);
            }
            // The code is passed only when isNeed is true; otherwise an empty string goes in its
            // place.
            CcbDialog.showDialog(context, title, errMsg, isNeed ? errCode : "", cancel, cancelListenner, confirm, confirmListenner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据ID获取数据库提示信息
     */
    public static String getTipsMsg(String actPage, String tipsId, String defaultTxt) {
        return getTipsMsg(actPage, tipsId, defaultTxt, null);
    }

    /**
     * 根据ID获取数据库提示信息，可以替换提示信息中的指定内容
     */
    public static String getTipsMsg(String actPage, String tipsId, String defaultTxt, Map<String, String> maps) {
        String tipMsg = DEFAULT_TEXT;
        // Same fallback order as getErrorText, but without a try/catch, so an exception from the
        // lookup or the replacement reaches the caller.
        String textFromDb = CcbTipManager.getInstance().getFormatTipMsg(actPage, tipsId);
        tipMsg = replaceParams(maps, textFromDb);
        if (TextUtils.isEmpty(tipMsg)) {
            if (!TextUtils.isEmpty(defaultTxt)) {
                tipMsg = replaceParams(maps, defaultTxt);
            } else {
                tipMsg = DEFAULT_TEXT;
            }
        }
        return tipMsg;
    }

    /**
     * 根据ID从数据库取提示，并显示Toast提示
     */
    public static void showTipsToast(Context context, String actPage, String tipsId, String defaultTxt, Map<String, String> maps, int shortOrLong) {
        String tipsMsg = getTipsMsg(actPage, tipsId, defaultTxt, maps);
        Toast.makeText(context, tipsMsg, shortOrLong).show();
    }

    /**
     * 根据ID从数据库取提示，仅显示确定和取消按钮提示框
     */
    public static void showConfirmAndCancelTipDialog(Context context, String title, String actPage, String tipsId, String defaultTxt, HashMap<String, String> maps,
                                                     OnClickListenerDelegate confirmAction) {
        showTipDialog(context, title, actPage, tipsId, defaultTxt, maps, "取消", new OnClickListenerDelegate() {
            @Override
            public void clickDelegate(Dialog dig) {
                dig.dismiss();
            }
        }, "确定", confirmAction);
    }

    /**
     * 根据ID从数据库取提示，显示提示框
     */
    public static void showTipDialog(Context context, String title, String actPage, String tipsId, String defaultTxt, Map<String, String> maps,
                                     String cancel, OnClickListenerDelegate cancelListenner, String confirm, OnClickListenerDelegate confirmListenner) {
        String tipsMsg = getTipsMsg(actPage, tipsId, defaultTxt, maps);
        // The code argument is null; only the title, the tip text and the given buttons are
        // supplied.
        CcbDialogUtil.showConsultCodeDialog(context, title, tipsMsg, null, cancel, cancelListenner, confirm, confirmListenner);
    }

    /**
     * 按照位置替换字符串中的参数内容
     */
    private static String replaceParams(Map<String, String> maps, String strWithParams) {
        String strWithReplaced = "";
        // Null or empty input yields "", which the callers use as the signal to fall back to a
        // default.
        if (TextUtils.isEmpty(strWithParams)) {
            strWithReplaced = "";
        } else {
            // A null or empty map leaves the text unchanged; for example "余额$@amt$@元" with {amt:
            // "100"} becomes "余额100元".
            if (maps != null && maps.size() > 0) {
                Set<Entry<String, String>> entries = maps.entrySet();
                String key;
                String value;
                for (Entry<String, String> entry : entries) {
                    key = entry.getKey();
                    value = entry.getValue();
                    // Placeholders look like $@key$@, and only the first occurrence of each key is
                    // replaced. The key goes into replaceFirst as a regex, and the value is quoted
                    // so that "$" or "\" in it is taken literally.
                    strWithParams = strWithParams.replaceFirst("\\$@" + key + "\\$@", Matcher.quoteReplacement(value));
                }
            }
            strWithReplaced = strWithParams;
        }
        return strWithReplaced;
    }
}
