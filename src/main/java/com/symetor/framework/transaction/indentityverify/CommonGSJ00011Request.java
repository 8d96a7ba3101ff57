/*
 * Request for transaction GSJ00011 whose JSON body is built in overrideParams from a fixed
 * template. The three caller values tRecInPage, tPageJump and Q are placed into it as keyed string
 * fields. escapeJson prepares each value so that it can sit inside a JSON string.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.commonrequest.CommonRequest;

/**
 * 发放授权码
 * 获取审批列表
 */

public class CommonGSJ00011Request extends CommonRequest<CommonGSJ00011Response>{

	@TransactionRequest.Parameter
	public String txCode = "GSJ00011";

	@TransactionRequest.Parameter
	public String tRecInPage = "";
	@TransactionRequest.Parameter
	public String tPageJump = "";
	@TransactionRequest.Parameter
	public String Q = "";

	public CommonGSJ00011Request() {
		super(CommonGSJ00011Response.class);
	}

	@Override
	protected void overrideParams() {
		super.overrideParams();
		// The template's six %s slots are filled in pairs, key then value, so the argument order
		// below must match them: two pairs go in txnCommCom and one in txnBodyCom.
		body = "{\n" +
				"    \"txnCommCom\": {\n" +
				"        \"txnIttChnlId\": \"C0011234567890987654321\",\n" +
				"        \"txnIttChnlCgyCode\": \"AC02C001\",\n" +
				"        \"%s\": \"%s\",\n" +
				"        \"%s\": \"%s\"\n" +
				"    },\n" +
				"    \"txnBodyCom\": {\n" +
				"        \"matter_id\": \"8f319a3ba5054690b2807a3c7944afe6\",\n" +
				"        \"chann_id\": \"1\",\n" +
				"        \"%s\": \"%s\"\n" +
				"    }\n" +
				"}";
		// Values are JSON-escaped before they go in, so a quote in Q or a paging value stays inside
		// its string.
		body = String.format(body, "tRecInPage", escapeJson(tRecInPage), "tPageJump", escapeJson(tPageJump), "Q", escapeJson(Q));
	}

	private static String escapeJson(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
