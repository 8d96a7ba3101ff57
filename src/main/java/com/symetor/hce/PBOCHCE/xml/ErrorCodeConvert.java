/*
 * Translates backend error codes into user-facing Chinese messages. getErrorMsg returns a
 * replacement string chosen by the first code substring that matches. resetMsg rewrites the
 * statusInfo entry of a result map in place for two status codes. The two methods share no state
 * and can be called in any order.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class ErrorCodeConvert
{
	// Maps a backend error code (and for some codes the backend message) to a user-facing message
	public static String getErrorMsg(final String errorCode, String errorMsg)
	{
		// Matching uses contains, not equals, and the chain stops at the first hit, so branch
		// order decides the result when a code holds several listed substrings. errorCode must not
		// be null, or this line throws NullPointerException.
		if (errorCode.contains("E3006"))
		{
			// errorMsg is dereferenced only in this branch and the LK080 branch, so a null message
			// is tolerated for every other code. If neither substring here matches, the backend
			// message is returned unchanged.
			if (errorMsg.contains("未维护对应移动支付卡种"))
			{
				errorMsg = "该卡暂不支持申请云闪付卡，请换一张卡重试";
			}
			else if (errorMsg.contains("手机号不正确"))
			{
				errorMsg = "您输入的手机号不是该卡预留手机号，请重新输入或到柜台修改";
			}
		}
		else if (errorCode.contains("EDC11"))
		{
			errorMsg = "该卡暂不支持申请云闪付卡，请换一张卡重试";
		}
		else if (errorCode.contains("EDC12"))
		{
			errorMsg = "该卡暂不支持申请云闪付卡，请换一张卡重试";
		}
		else if (errorCode.contains("EDC13"))
		{
			errorMsg = "该卡暂不支持申请云闪付卡，请换一张卡重试";
		}
		else if (errorCode.contains("EDC31"))
		{
			errorMsg = "该卡已销户，请换一张卡重试";
		}
		else if (errorCode.contains("E3369"))
		{
			errorMsg = "请确认您的卡号并重新输入";
		}
		else if (errorCode.contains("LK423"))
		{
			errorMsg = "该卡暂不支持申请云闪付卡，请换一张卡重试";
		}
		else if (errorCode.contains("E5001"))
		{
			errorMsg = "该卡已绑定云闪付卡，您可直接使用";
		}
		else if (errorCode.contains("LK005"))
		{
			errorMsg = "您输入的手机号不是该卡预留手机号，请重新输入或拨打请拨打400-000-0000修改";
		}
		else if (errorCode.contains("LK012"))
		{
			errorMsg = "请确认您的卡号并重新输入";
		}
		else if (errorCode.contains("E5002"))
		{
			errorMsg = "该卡已绑定的云闪付卡数量已达上限，请使用随芯用或到柜台注销后再重新绑定";
		}
		else if (errorCode.contains("LK422"))
		{
			errorMsg = "请确认您的卡片有效期并重新输入";
		}
		else if (errorCode.contains("E3005"))
		{
			errorMsg = "该卡暂不支持申请云闪付卡，请换一张卡重试";
		}
		else if (errorCode.contains("LK080"))
		{
			// Unlike E3006, this branch always replaces the message. For example, a backend
			// message containing 002FPAN NOT ACTIVE selects the not-activated text, and any
			// unrecognised message falls to the generic text in the final else.
			if (errorMsg.contains("002FPAN BLOCKED"))
			{
				errorMsg = "该卡状态不正常，请拨打400-000-0000咨询";
			}
			else if (errorMsg.contains("002FPAN IS SUPPLEMENT"))
			{
				errorMsg = "附属卡暂不支持申请云闪付卡";
			}
			else if (errorMsg.contains("002FPAN NOT ACTIVE"))
			{
				errorMsg = "该卡未激活，请拨打400-000-0000";
			}
			else if (errorMsg.contains("002INVALID FPAN STATUS"))
			{
				errorMsg = "该卡状态不正常，请拨打400-000-0000咨询";
			}
			else if (errorMsg.contains("002FPAN FOUND IN FRAUD"))
			{
				errorMsg = "该卡状态不正常，请拨打400-000-0000咨询";
			}
			else
			{
				errorMsg = "该卡暂不支持申请云闪付卡";
			}
		}
		else if (errorCode.contains("ECR35"))
		{
			errorMsg = "该卡密码状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("E1000"))
		{
			errorMsg = "该卡密码状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("E5004"))
		{
			errorMsg = "该卡状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("LK036"))
		{
			errorMsg = "该卡已绑定云闪付卡，您可直接使用";
		}
		else if (errorCode.contains("E3363"))
		{
			errorMsg = "该卡暂不支持申请云闪付卡，请换一张卡重试";
		}
		else if (errorCode.contains("LK059"))
		{
			errorMsg = "请确认并重新输入卡片背面签名栏末三位数字";
		}
		else if (errorCode.contains("1801"))
		{
			errorMsg = "您输入的手机号不是该卡预留手机号，请重新输入或到柜台修改";
		}
		else if (errorCode.contains("E3004"))
		{
			errorMsg = "该卡已过期，请换张卡重试";
		}
		else if (errorCode.contains("E3002"))
		{
			errorMsg = "该卡状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("F3101") || errorCode.contains("FB356") || errorCode.contains("FB725")
				|| errorCode.contains("FB665"))
		{
			errorMsg = "非常抱歉，后台系统暂未能处理您的请求，请稍后再试";
		}
		else if (errorCode.contains("E3009"))
		{
			errorMsg = "该卡密码状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("LK021"))
		{
			errorMsg = "非常抱歉，后台系统暂未能处理您的请求，请稍后再试";
		}
		else if (errorCode.contains("LK076"))
		{
			errorMsg = "非常抱歉，后台系统暂未能处理您的请求，请稍后再试";
		}
		else if (errorCode.contains("1364"))
		{
			errorMsg = "非常抱歉，发卡系统暂未能处理您的请求，请稍后再试";
		}
		else if (errorCode.contains("E3003"))
		{
			errorMsg = "附属卡暂不支持申请云闪付卡";
		}
		else if (errorCode.contains("E1001"))
		{
			errorMsg = "该卡密码状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("ECR36"))
		{
			errorMsg = "该卡密码状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("LK421"))
		{
			errorMsg = "该卡已绑定的云闪付卡数量已达上限，请使用随芯用或到柜台注销后再重新绑定";
		}
		else if (errorCode.contains("SAD15"))
		{
			errorMsg = "非常抱歉，后台系统暂未能处理您的请求，请稍后再试";
		}
		else if (errorCode.contains("ECR24"))
		{
			errorMsg = "该卡状态不正常，请到柜台办理";
		}
		else if (errorCode.contains("LK014"))
		{
			errorMsg = "信用卡号输入不正确";
		}
		else if (errorCode.contains("3612"))
		{
			errorMsg = "请确认您的短信验证码并重新输入";
		}
		else if (errorCode.contains("1099"))
		{
			errorMsg = "非常抱歉，发卡系统暂未能处理您的请求，请稍后再试";
		}

		// Codes matching no branch leave errorMsg exactly as passed in, so callers get the backend
		// text back rather than an empty or null value.
		return errorMsg;
	}

	@SuppressLint("NewApi")
	public static void resetMsg(HashMap<String, String> resultMap)
	{
		// The caller's map is modified in place rather than copied. A missing or empty statusCode
		// returns early and leaves it untouched.
		String statusCode = resultMap.get("statusCode");
		if (statusCode == null || statusCode.isEmpty())
		{
			return;
		}

		String tmp = null;
		// E3002 is tested first, so a status code containing both E3002 and E3005 gets the E3002
		// text.
		if (statusCode.contains("E3002"))
		{
			tmp = "该卡状态不正常，请您更换其它示例银行卡";
		}
		else if (statusCode.contains("E3005"))
		{
			tmp = "该卡不允许签约纯电子现金卡，请您更换其它示例银行卡";
		}

		// Only E3002 and E3005 overwrite statusInfo. Any other status code keeps whatever
		// statusInfo the map already holds, including no entry at all.
		if (tmp != null)
		{
			resultMap.put("statusInfo", tmp);
		}
	}
}
