/*
 * Shows native dialogs, a bottom sheet, a wheel picker, a loading indicator and toasts on behalf
 * of Weex JS. The dialog and picker methods return silently when the instance has no context. They
 * parse their JSON config, show the widget, and answer the callback only later, when the user
 * taps. The answer is a map holding "buttonIndex", plus "value" for prompt and for two-button
 * confirm. A config that fails to parse is printed and the callback is never invoked. The
 * preloader and toast methods answer the callback immediately.
 */
package com.eldero.android.weexlib.notification;

import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.dialog.JmBottomSheetDialog;
import com.eldero.android.complat.widget.dialog.JmDialog;
import com.eldero.android.complat.widget.dialog.JmWheelDialog;
import com.eldero.android.utils.ElderoCallback;
import com.eldero.android.utils.LoadingUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：weex弹出窗接口
 */
public class NotificationModule extends WXModule{

    @JSMethod
    public void alert(String config, final JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject options = new JSONObject(config);
            // optString turns missing keys into empty strings, so an empty config object "{}"
            // still shows a dialog, with blank text.
            String message = options.optString("message");
            String title = options.optString("title");
            String buttonName = options.optString("buttonName");
            new JmDialog.Builder(mWXSDKInstance.getContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(buttonName, (which, item, content) -> {
                        // Reports the dialog's which value as buttonIndex when the single button
                        // is tapped.
                        success(which, callback);
                    })
                    .create(false).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void confirm(String config, final JSCallback callback) {

        if (mWXSDKInstance.getContext() == null) {
            return;
        }

        try {
            JSONObject options = new JSONObject(config);
            String message = options.optString("message");
            String title = options.optString("title");
            // Labels are copied into a String array. optString turns non-string entries into their
            // text form, for example the number 1 into "1".
            JSONArray alerts = options.optJSONArray("buttonLabels");
            String[] buttonName = null;
            if (alerts != null && alerts.length() > 0) {
                buttonName = new String[alerts.length()];
                for (int i = 0; i < alerts.length(); i++) {
                    buttonName[i] = alerts.optString(i);
                }
            }
            // With two or more labels, the first becomes the negative button and the second the
            // positive one; further labels are ignored. For example, ["Cancel","OK"] gives Cancel
            // on the negative side and OK on the positive side.
            if (buttonName != null && buttonName.length >= 2) {
                new JmDialog.Builder(mWXSDKInstance.getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton(buttonName[0], (which, item, content) -> {
                            // Both buttons of a two-button confirm report the dialog content as
                            // "value" along with buttonIndex.
                            success(which, content, callback);
                        })
                        .setPositiveButton(buttonName[1], (which, item, content) -> {
                            success(which, content, callback);
                        })
                        .create(false).show();

            } else if (buttonName != null && buttonName.length == 1) {
                new JmDialog.Builder(mWXSDKInstance.getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(buttonName[0], (which, item, content) -> {
                            success(which, callback);
                        })
                        .create(false).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void prompt(String config, final JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject options = new JSONObject(config);
            String message = options.optString("message");
            String title = options.optString("title");
            JSONArray alerts = options.optJSONArray("buttonLabels");
            String[] buttonName = null;
            if (alerts != null && alerts.length() > 0) {
                buttonName = new String[alerts.length()];
                for (int i = 0; i < alerts.length(); i++) {
                    buttonName[i] = alerts.optString(i);
                }
            }
            if (buttonName != null && buttonName.length >= 2) {
                new JmDialog.Builder(mWXSDKInstance.getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setEditText()
                        .setNegativeButton(buttonName[0], (which, item, content) -> {
                            success(which, content, callback);
                        })
                        .setPositiveButton(buttonName[1], (which, item, content) -> {
                            success(which, content, callback);
                        })
                        .create(false).show();

            } else if (buttonName != null && buttonName.length == 1) {
                new JmDialog.Builder(mWXSDKInstance.getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setEditText()
                        .setPositiveButton(buttonName[0], (which, item, content) -> {
                            success(which, content, callback);
                        })
                        .create(false).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void actionSheet(String config, final JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject options = new JSONObject(config);
            String title = options.optString("title");
            options.optString("cancelButton");
            JSONArray others = options.optJSONArray("otherButtons");
            // Stays null when "otherButtons" is missing or empty, and is passed to addItems in
            // that state.
            String[] otherButtons = null;
            if (others != null && others.length() > 0) {
                otherButtons = new String[others.length()];
                for (int i = 0; i < others.length(); i++) {
                    otherButtons[i] = others.optString(i);
                }
            }
            JmBottomSheetDialog dialog = new JmBottomSheetDialog.Builder(mWXSDKInstance.getContext())
                    .setTitle(title)
                    .addItems(otherButtons)
                    .setItemClickListener((item, position) -> {
                        // The tapped item's position is reported under the key "buttonIndex".
                        success(position,callback);
                    })
                    .create();
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void showPicker(String config, final JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        try {
            JSONObject options = new JSONObject(config);
            String title = options.optString("title");
            // optInt falls back to 0 when "index" is missing or not numeric.
            int index = options.optInt("index");
            JSONArray list = options.optJSONArray("data");
            String[] data = null;
            if (list != null && list.length() > 0) {
                data = new String[list.length()];
                for (int i = 0; i < list.length(); i++) {
                    data[i] = list.optString(i);
                }
            }
            JmWheelDialog dialog = new JmWheelDialog.Builder(mWXSDKInstance.getContext())
                    .setTitle(title)
                    .setCurrentItem(index)
                    .addItems(data)
                    .setItemClickListener((item, position) -> {
                        // The chosen position is reported as buttonIndex; "value" is not sent.
                        success(position,callback);
                    })
                    .create();
            dialog.show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @JSMethod
    public void showPreloader(String config, final JSCallback callback) {
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        // config is passed through unparsed, so its format is whatever LoadingUtils accepts.
        LoadingUtils.show(mWXSDKInstance.getContext(),config);
        if (callback != null) {
            callback.invoke(ElderoCallback.success(""));
        }
    }

    @JSMethod
    public void hidePreloader(JSCallback callback) {
        // Unlike showPreloader, this does not check the context, and it reports success
        // unconditionally.
        LoadingUtils.cancel();
        if (callback != null) {
            callback.invoke(ElderoCallback.success(""));
        }
    }

    @JSMethod
    public void toast(String message, final JSCallback callback) {
        // message is shown as is; no JSON parsing happens here.
        ToastUtils.showShort(message);
        if (callback != null) {
            callback.invoke(ElderoCallback.success(""));
        }
    }

    /**
     * Builds the payload {"buttonIndex": n} with an empty message; for example, position 2 gives
     * {"buttonIndex":2}.
     */
    private void success(int buttonIndex, JSCallback callback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("buttonIndex", buttonIndex);
        if (callback != null) {
            callback.invoke(ElderoCallback.success(map, ""));
        }
    }

    /**
     * Same payload as above plus "value", for example {"buttonIndex":1,"value":"abc"}.
     */
    private void success(int buttonIndex, String value, JSCallback callback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("buttonIndex", buttonIndex);
        map.put("value", value);
        if (callback != null) {
            callback.invoke(ElderoCallback.success(map, ""));
        }
    }
}
