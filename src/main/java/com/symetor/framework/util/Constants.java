/*
 * Code tables for the app back end: each map turns a short numeric string code into its Chinese
 * display label, except CARD_TYPE, which maps one code set onto another. The maps are built once,
 * when the class loads, with double-brace initialisers. They are plain mutable HashMaps shared by
 * every caller. Keys are exact strings, so a lookup must use the zero-padded form: get("2")
 * returns null, while get("02") finds the entry.
 */
package com.symetor.framework.util;

import java.util.HashMap;
import java.util.Map;

/**
 * app后台的所有常量
 */
public class Constants {

	/**
	 * Nested holder so list code can refer to Spec.PAGE_SIZE apart from the code tables.
	 */
	public static class Spec {
		/** 分页大小 */
		public static final int PAGE_SIZE = 10;
	}
	/**
	 * 01 预约购买<br>
	 * 02 赎回<br>
	 * 03 购买
	 */
	public static final Map<String, String> TRANSACTION_TYPE = new HashMap<String, String>() {
		// Double-brace initialisation creates an anonymous HashMap subclass, which is
		// Serializable, so each map declares its own serialVersionUID. In this static context the
		// subclass captures no outer instance.
		private static final long serialVersionUID = -528146569429868901L;
		{
			// An unknown type code gives null from get rather than an exception, so callers must
			// handle a missing label.
			put("01", "预约购买");
			put("02", "赎回");
			put("03", "购买");
		}
	};
	/**
	 * 01 储蓄国债<br>
	 * 02 开放式基金<br>
	 * 03 理财产品<br>
	 * 04 代理保险<br>
	 * 05 代理信托<br>
	 * 06 专户理财<br>
	 * 07 个人实物贵金属<br>
	 **/
	public static final Map<String, String> PRODUCT_TYPE = new HashMap<String, String>() {
		private static final long serialVersionUID = -528146569429868901L;
		{
			put("01", "储蓄国债");
			put("02", "开放式基金");
			put("03", "理财产品");
			put("04", "代理保险");
			put("05", "代理信托");
			put("06", "专户理财");
			put("07", "个人实物贵金属");
		}
	};
	/**
	 * 01 已保存<br>
	 * 02 已下单<br>
	 * 03 已受理未成功<br>
	 * 04 已撤销<br>
	 * 05 执行中<br>
	 * 06 执行成功<br>
	 * 07 执行失败<br>
	 * 08 交易成功<br>
	 * 09 交易失败<br>
	 * 10 已失效<br>
	 * 11 占用预约额度失败
	 **/

	public static final Map<String, String> ORDER_STATE = new HashMap<String, String>() {
		private static final long serialVersionUID = 6630667126542214516L;
		{
			// HashMap iteration order is not key order, so any code that lists the states from
			// "01" to "11" in sequence has to sort the keys itself.
			put("01", "已保存");
			put("02", "已下单");
			put("03", "已受理未成功");
			put("04", "已撤销");
			put("05", "执行中");
			put("06", "执行成功");
			put("07", "执行失败");
			put("08", "交易成功");
			put("09", "交易失败");
			put("10", "已失效");
			put("11", "占用预约额度失败");
		}
	};

	/**
	 * 证件类型
	 */
	public static final Map<String, String> CREDENTIALS_TYPE = new HashMap<String, String>() {
		private static final long serialVersionUID = -4706263892277481607L;
		{
			// Four-digit codes in two groups: 1xxx are personal documents and 2xxx are
			// organisation documents. Each group ends with a x999 catch-all, 1999 for personal and
			// 2999 for organisation.
			put("1010", "居民身份证");
			put("1011", "临时居民身份证");
			put("1020", "军人身份证件");
			put("1021", "士兵证");
			put("1022", "军官证");
			put("1023", "文职干部证");
			put("1024", "军官退休证");
			put("1025", "文职干部退休证");
			put("1030", "武警身份证件");
			put("1031", "武警士兵证");
			put("1032", "警官证");
			put("1033", "武警文职干部证");
			put("1034", "武警军官退休证");
			put("1035", "武警文职干部退休证");
			put("1040", "户口簿");
			put("1050", "护照");
			put("1051", "中国护照");
			put("1052", "外国护照");
			put("1060", "学生证");
			put("1070", "港澳居民往来内地通行证");
			put("1080", "台湾居民来往大陆通行证");
			put("1090", "执行公务证");
			put("1100", "机动车驾驶证");
			put("1110", "社会保障卡");
			put("1120", "外国人居留证");
			put("1121", "外国人永久居留证");
			put("1130", "旅行证件");
			put("1700", "外国身份证");
			put("1999", "其他证件（个人）");
			put("2010", "营业执照");
			put("2020", "组织机构代码证");
			put("2030", "社会团体法人登记证书");
			put("2040", "事业法人登记证书");
			put("2050", "军队类证件");
			put("2060", "武警类证件");
			put("2070", "特种经营许可证");
			put("2080", "涉外经营许可证");
			put("2090", "税务登记证");
			put("2091", "国税登记证");
			put("2092", "地税登记证");
			put("2100", "劳动和社会保障证");
			put("2110", "人行开户许可证");
			put("2120", "金融许可证");
			put("2130", "民办非企业登记证书");
			put("2140", "商业登记证");
			put("2150", "经营保险业务许可证");
			put("2160", "经营证券业务许可证");
			put("2170", "进出口经营权许可证书");
			put("2180", "外地常设机构驻在地政府主管部门批文号");
			put("2190", "国家主管部门颁外国驻华机构批文");
			put("2200", "国家登记机关颁外资企业驻华代表、办事处登记证");
			put("2210", "经营外汇业务许可证");
			put("2220", "宗教事务管理部门的批文或证明号码");
			put("2230", "机构信用代码");
			put("2700", "海外类证件");
			put("2710", "公司注册证明书");
			put("2999", "其他证件（对公）");
		}
	};

	/* 
	 * 证件类型与自营行证件类型对应关系 
	 */
	public static final Map<String, String> CARD_TYPE = new HashMap<String, String>() {
		private static final long serialVersionUID = -2100360425083178348L;
		{
			// Every value here is a key of CREDENTIALS_TYPE, so the two maps chain:
			// CARD_TYPE.get("07") gives "1051", and CREDENTIALS_TYPE.get("1051") gives 中国护照. Code
			// "11" has no entry, so it yields null.
			put("01", "1010");//01 身份证 
			put("02", "1022");//02 军官证
			put("03", "1032");//03 警官
			put("04", "1023");//04 文职干部证
			put("05", "1021");//05 士兵证
			put("06", "1040");//06 户口簿
			put("07", "1051");//07 中国护照
			put("08", "1070");//08 港澳通行证
			put("09", "2010");//09 营业执照
			put("10", "1999");//10 其他证件  
			put("12", "1080");//12 台湾通行证 
			put("13", "1052");//13 外国护照 
			put("14", "1033");//14 武警文职干部证
			put("15", "1031");//15 武警士兵证 

		}
	};

}
