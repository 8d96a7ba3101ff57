/*
 * Gates key updates on the shared YunpayHBApp.isKeyUpdateing flag. When the flag is clear, the
 * work goes to a new UpdateKey; otherwise the callback only receives onUpdating. Both entry points
 * clear the flag on any thrown exception and report failure code 1, so an exception cannot leave
 * later updates blocked.
 */
package com.symetor.hce.PBOCHCE.manager;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;

public class UpdateKeyImpl {
	public static void updateKey(String dpan, CallbackAggregation.UpdateKeyCallback ukcb) {
		try {
			if (!YunpayHBApp.isKeyUpdateing) {
				new UpdateKey().updateKey(dpan, ukcb);
			} else {
				if (ukcb != null) {
					ukcb.onUpdating();
				}
			}
		} catch (Exception e) {
			YunpayHBApp.isKeyUpdateing = false;
			if (ukcb != null) {
				ukcb.onFailure(1, e.getMessage());
			}
		}
	}

	public static void updateKeyNew(ShouldUpdateDapnBean upBeam,
			CallbackAggregation.UpdateKeyCallback ukcb) {
		try {
			if (!YunpayHBApp.isKeyUpdateing) {
				new UpdateKey().updateKeyNew(upBeam, ukcb);
			} else {
				if (ukcb != null) {
					ukcb.onUpdating();
				}
			}
		} catch (Exception e) {
			YunpayHBApp.isKeyUpdateing = false;
			if (ukcb != null) {
				ukcb.onFailure(1, "密钥更新失败");
			}
		}
	}
}
