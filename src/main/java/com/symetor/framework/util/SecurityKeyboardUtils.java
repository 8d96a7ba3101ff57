/*
 * Decides from the shared common parameter store whether the secure keyboard is enabled. It then
 * wires a password field either to that secure keyboard or to the app's regular custom keyboard;
 * the flag passed to the register method chooses the path, and the check method can supply it.
 */
package com.symetor.framework.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.common.param.CommonParam;
import com.symetor.framework.keyboard.CcbKeyboard;
import com.symetor.framework.keyboard.CcbKeyboardLayer;
import com.symetor.framework.ui.widget.CcbEditText;
import com.symetor.keyboard.Keyboard;

public class SecurityKeyboardUtils {
	public static final String SECURITY_KEYBORD_FLAG = "!![C#C%B*KeyB$oa11r22d]!!::";
	public static final String SECURITY_KEYBOARD_ANDROID = "securityKeyboard_android";

	/**
	 * 是否使用安全键盘
	 * @return
	 */
	public static boolean isUsingSecurityKeyBoard() {
		// 未配置安全键盘以及配置了安全键盘
		MbsLogManager.logD(" CommonParam.hasParam(SECURITY_KEYBOARD_ANDROID) = " + CommonParam.hasParam(SECURITY_KEYBOARD_ANDROID) + ",");
		MbsLogManager.logD(" CommonParam.getParamValue(SECURITY_KEYBOARD_ANDROID) = " + CommonParam.getParamValue(SECURITY_KEYBOARD_ANDROID) + ",");
		// Enabled unless the parameter exists and equals exactly "0": a missing parameter, a null
		// value or any other value such as "1" all enable it.
		return !CommonParam.hasParam(SECURITY_KEYBOARD_ANDROID) || !"0".equals(CommonParam.getParamValue(SECURITY_KEYBOARD_ANDROID));
	}

	/**
	 * 把密码控件绑定到安全键盘控件上
	 * @param context
	 * @param pwdEt
	 * @param isUsingSecurityKeyboard	是否启用安全键盘
	 * @param securityKeyboard
	 * @param maxLengthOfPwd
	 * @param keyboardLayer
	 */
	public static void registerSecurityKbOnPasswordEditText(Context context, 
			final CcbEditText pwdEt, boolean isUsingSecurityKeyboard, final Keyboard securityKeyboard
			, int maxLengthOfPwd, @Nullable final CcbKeyboardLayer keyboardLayer){
		
		
		if (isUsingSecurityKeyboard) {
            // The field is bound first, then encryption, layout and length are set. Type 0 is the
            // default and is changed to 1 only for the DIG layer; a null layer keeps type 0.
            securityKeyboard.bind(pwdEt, null);
            securityKeyboard.setEncrypt(true);// 加密
            securityKeyboard.setShiftKey(false);
            securityKeyboard.setKbType(0);
            securityKeyboard.setNormalArrange(true);
            if (CcbKeyboardLayer.DIG==keyboardLayer) {
                securityKeyboard.setKbType(1);//数字键盘
            }
            
            // 设置对应的最大长度
            securityKeyboard.setInputLength(maxLengthOfPwd);
    
    		// Closes the secure keyboard when the field leaves the window. The listener is added
    		// on every call, so registering the same field twice adds two listeners.
    		pwdEt.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
    			
    			@Override
    			public void onViewDetachedFromWindow(View v) {
    				if (securityKeyboard != null) {
    					securityKeyboard.close(true);
    				}
    			}
    			
    			@Override
    			public void onViewAttachedToWindow(View v) {
    				
    			}
    		});
        } else {
			// Without the secure keyboard, a null layer selects the default registration overload.
			if (keyboardLayer == null) {
				CcbKeyboard.registerEditText(pwdEt);
			} else {
				CcbKeyboard.registerEditText(pwdEt, keyboardLayer);
			}
        }
	}

}
