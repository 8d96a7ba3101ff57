/*
 * Runs offline card data authentication over hex-string tag data. performAuthentication picks, by
 * checkType, the data to recover and the key one level up. It recovers the data with RSA in
 * Recover, then checks length, format, hash, account, expiry and algorithm in that order, stopping
 * at the first failure. On success it writes the recovered key modulus or dynamic data back into
 * the shared Tag_Set, where later calls read it, so checkType 0 must run before 1 and 3, and 1
 * before 2 and 4. Failures are recorded through updateAuthentication according to authenType.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.DataAuthentication;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Authentication {// 认证

	private DataAuthentication dataAuthentication = new DataAuthentication();// CA公钥数据

	private Map<String, String> Cda_TagLen = new HashMap<String, String>();
	private Map<String, String> Cda_TagValue = new HashMap<String, String>();

	protected Map<String, TagLengthValue> Tag_Set = null;

	protected PBOC pboc = null;// 业务处理

	/**
	 * Set only by checkTypes 0 and 1; checkType 0 later appends it to the recovered modulus, and
	 * the hash checks use it, so its value carries over into later calls on the same instance.
	 */
	protected String pubKeyItem = "";// 公钥余项
	protected String pubKeyIndex = "";// 公钥指数

	/**
	 * Modulus of the key that recovers coveryData; both the length check and Recover use it.
	 */
	protected String priorityPubKeyMod = "";// 上层公钥信息
	protected String priorityPubKeyIndex = "";// 上层公钥指数

	protected String recoveryData = "";// 恢复数据
	protected String toBeHashData = "";// 待哈希数据
	protected String HashedData = "";// 哈希结果
	/**
	 * Data to be recovered; its hex length must equal the modulus length before Recover is tried.
	 */
	protected String coveryData = "";// 待恢复数据
	
	protected String extraDataForHash = "";//待hash数据

	public Authentication(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		// 初始化
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	public Map<String, String> getLengthOfTag() {// 获取tag对应的长度
		return Cda_TagLen;
	}

	public Map<String, String> getValueOfTag() {// 获取tag对应的值
		return Cda_TagValue;
	}

	/**
	 * Returns false if tag 8F is missing for checkType 0, or at the first failing step. A
	 * checkType outside 0–4 selects nothing and reuses whatever the fields hold from an earlier
	 * call.
	 */
	public boolean performAuthentication(Integer checkType,Integer authenType) throws Exception {
		boolean ret = true;// 验证结果

		switch (checkType) {

		case 0://发卡行公钥证书
		{
			if (!Tag_Set.containsKey("8F")) {
				// 公钥索引标签缺少
				return false;
			}

			int keyindex = 0;
			String keyidx  = CommonHandle.getTagValue("8F", Tag_Set);
			// The key index is read as hex, so an 8F value of "0B" gives 11 for the CA key lookup.
			keyindex = Integer.valueOf(keyidx,16);

			BTCLogManager.logI("公钥索引=[" + (keyindex) + "]");

			// 获取ca公钥信息与指数
			Map<String, String> itemValue = dataAuthentication.getKeyTagValue(keyindex);

			// 上层为CA公钥模与公钥指数
			priorityPubKeyIndex = dataAuthentication.getValueOfTag("DF04", itemValue);//公钥指数
			priorityPubKeyMod = dataAuthentication.getValueOfTag("DF02", itemValue);//ca公钥模
			BTCLogManager.logI("脱机数据认证     认证中心公钥模=[" + (priorityPubKeyMod.length()) + "]");

			coveryData = CommonHandle.getTagValue("90", Tag_Set);
			BTCLogManager.logI("脱机数据认证   发卡行公钥信息=[" + (coveryData.length()) + "]");
			pubKeyIndex = CommonHandle.getTagValue("9F32", Tag_Set);
			pubKeyItem = CommonHandle.getTagValue("92", Tag_Set);
		}
		break;

		case 1://IC卡公钥证书
		{
			// 恢复数据为IC卡公钥证书
			coveryData = CommonHandle.getTagValue("9F46", Tag_Set);//ic卡公钥证书
			pubKeyItem = CommonHandle.getTagValue("9F48", Tag_Set);//ic卡公钥余项
			pubKeyIndex = CommonHandle.getTagValue("9F47", Tag_Set);//ic卡公钥指数
			// 上层发卡行公钥信息
			priorityPubKeyMod = CommonHandle.getTagValue("IssuedBankPubKeyMod", Tag_Set);//发卡行公钥模
			// Depends on IssuedBankPubKeyMod having been stored by an earlier successful checkType
			// 0 call.
			priorityPubKeyIndex = CommonHandle.getTagValue("9F32", Tag_Set);//公钥指数

			BTCLogManager.logI("IC卡公钥余项 ===== " + pubKeyItem);
			BTCLogManager.logI("IC卡公钥指数 ===== " + priorityPubKeyIndex);
		}
		break;

		case 2://动态数据认证
		{
			coveryData = CommonHandle.generateInternalAuthentication(pboc, Tag_Set);
			// 上层IC卡公钥信息
			priorityPubKeyMod = CommonHandle.getTagValue("ICcardPubKeyMod", Tag_Set);//ic卡公钥模
			// Depends on ICcardPubKeyMod having been stored by an earlier successful checkType 1
			// call.
			priorityPubKeyIndex = CommonHandle.getTagValue("9F47", Tag_Set);//ic卡公钥指数
			
			BTCLogManager.logI("IC卡公钥指数 ===== " + priorityPubKeyIndex);
			BTCLogManager.logI("IC卡公钥模=====" + priorityPubKeyMod);
		}
		break;

		case 3://脱机静态认证
		{
			// 恢复数据为发卡行签名静态应用数据
			coveryData = CommonHandle.getTagValue("93", Tag_Set);//发卡行签名静态应用数据
			// 上层发卡行公钥信息
			priorityPubKeyMod = CommonHandle.getTagValue("IssuedBankPubKeyMod", Tag_Set);//发卡行公钥模
			priorityPubKeyIndex = CommonHandle.getTagValue("9F32", Tag_Set);//公钥指数
		}
		break;

		case 4://复合应用数据认证
		{
			// 恢复数据为签名动态应用数据
			coveryData = CommonHandle.getTagValue("9F4B", Tag_Set);//签名动态应用数据
			// 上层IC卡公钥信息
			priorityPubKeyMod = CommonHandle.getTagValue("ICcardPubKeyMod", Tag_Set);//ic卡公钥模
			priorityPubKeyIndex = CommonHandle.getTagValue("9F47", Tag_Set);//ic卡公钥指数
		}
		break;

		}

		// 步骤1、 比较证书数据长度与模长度是否一致
		if (!compareCertLen(coveryData, priorityPubKeyMod)) {
			// 不一致
			updateAuthentication(authenType);
			// Raw RSA needs the input the same size as the modulus, so unequal hex lengths end
			// authentication before any recovery.
			BTCLogManager.logI("脱机数据认证失败     reason=[签名数据与IC卡公钥模长度不一致]");
			return false;
		}

		// 步骤2、恢复数据
		String recoveryData = Recover(coveryData, priorityPubKeyIndex, priorityPubKeyMod);
		
		// If Recover fails it returns "Recover error.", which does not start with 6A, so the
		// format check below rejects it.
		BTCLogManager.logI("脱机数据认证     恢复认证数据recoveryData=[" + (recoveryData) + "]");

		// 步骤3、检查恢复数据格式
		if (!checkRecoveryCertFormat(recoveryData, checkType)) {
			updateAuthentication(authenType);
			BTCLogManager.logI("脱机数据认证失败     reason=[签名数据格式检查失败]");
			return false;
		}

		// 步骤4、 哈希结果检查
		if (!checkRecoveryCertHashResult(recoveryData, pubKeyItem, pubKeyIndex, checkType)) {
			updateAuthentication(authenType);
			BTCLogManager.logI("脱机数据认证失败     reason=[签名数据hash结果检查失败]");
			return false;
		}

		// 步骤5、 证书主账户检查
		if (!checkPAN(recoveryData, checkType)) {
			updateAuthentication(authenType);
			BTCLogManager.logI("脱机数据认证失败     reason=[证书主账户检查失败]");
			return false;
		}

		// 步骤6、 检查证书日期
		if (!checkCertExpiredDate(recoveryData, checkType)) {
			updateAuthentication(authenType);
			BTCLogManager.logI("脱机数据认证失败     reason=[IC卡证书失效]");
			return false;
		}

		// 步骤7、 检查证书公钥算法标识
		if (!checkPubKeyAlgorithm(recoveryData, checkType)) {
			updateAuthentication(authenType);
			BTCLogManager.logI("脱机数据认证失败     reason=[IC卡证书公钥算法标识检查失败]");
			return false;
		}

		if (ret) {

			switch (checkType) {

			case 0://发卡行公钥证书
			{
				// 提取发卡行公钥信息
				String IssuedBankPubKeyMod = recoveryData.substring(30, recoveryData.length() - 42) + pubKeyItem;
				// The recovered text is hex, so 30 characters skip a 15-byte header, and the last
				// 42 drop the 40-character SHA-1 hash and the 2-character trailer; the remainder
				// plus the stored remainder forms the issuer modulus.
				Tag_Set.put("IssuedBankPubKeyMod", new TagLengthValue("", IssuedBankPubKeyMod, ""));
			}

			break;

			case 1://IC卡公钥证书
			{
				// 提取icc公钥信息
				String ICcardPubKeyMod = recoveryData.substring(42, recoveryData.length() - 42) + pubKeyItem;
				// The header here is 21 bytes (42 hex characters), so the modulus part starts
				// later than in checkType 0.
				Tag_Set.put("ICcardPubKeyMod", new TagLengthValue("", ICcardPubKeyMod, ""));
			}

			break;

			case 2://动态数据认证
			{
				// 提取动态数据

				int LDO = Integer.valueOf(recoveryData.substring(6, 8), 16) * 2;// 以字节为单位计算
				// The length byte at hex offset 6 counts bytes, so "08" gives 16 hex characters,
				// taken from offset 8 to 24.
				String middleData = recoveryData.substring(8, LDO + 8);
				Tag_Set.put("9F4C", new TagLengthValue("", middleData, ""));
			}

			break;

			case 4://CDA认证
			{
				String danamicData = CommonHandle.getTagValue("9F4C", Tag_Set);
				// 验证完后，存储应用密文
				String unpredNumberTagValue = danamicData.substring(danamicData.length() - 56, danamicData.length() - 40);
				// Takes 16 hex characters (8 bytes) lying 56 to 40 characters from the end of the
				// 9F4C value.
				Tag_Set.put("9F26", new TagLengthValue("", unpredNumberTagValue, "b"));

				String danamicReplaceTagValue = 
						danamicData.substring(2, danamicData.length() - 58);
				// Replaces the stored 9F4C with its inner part, dropping the first 2 and the last
				// 58 characters.
				Tag_Set.put("9F4C", new TagLengthValue("", danamicReplaceTagValue, "b"));

				String IssuedBankPubKeyMod = recoveryData.substring(30, recoveryData.length() - 42) + pubKeyItem;
				Tag_Set.put("IssuedBankPubKeyMod", new TagLengthValue("", IssuedBankPubKeyMod, ""));
			}

			break;

			}
		}

		return ret;

	}

	/**
	 * authenType 0, 1 and 2 set different updateTVR positions; any other value records nothing.
	 */
	private void updateAuthentication(Integer authenType) {
		
		// 根据类型更新认证结果
		switch (authenType) {
		case 0:
			UpdateOperateResult.updateTVR(Tag_Set, 1, 7);
			break;

		case 1:
			UpdateOperateResult.updateTVR(Tag_Set, 1, 3);
			break;

		case 2:
			UpdateOperateResult.updateTVR(Tag_Set, 1, 4);
			break;
		}
	}

	private boolean compareCertLen(String one, String other) {

		boolean ret = false;

		BTCLogManager.logD("onelenth=" + one.length() + "other=" + other.length());

		// Lengths are compared as hex character counts, so equal lengths mean equal byte sizes.
		ret = one.length() == other.length() ? true : false;

		return ret;
	}

	private boolean checkRecoveryCertFormat(String ToBeObject, Integer CheckType) {
		boolean ret = true;

		switch (CheckType) {

		case 0://发卡行公钥证书
		{
			// Every type requires a 6A first byte and a BC last byte; only the second byte differs
			// by type (02, 04, 05, 03, and 05 again for checkType 4).
			ret = ToBeObject.endsWith("BC") 
					&& ToBeObject.startsWith("6A") 
					&& ToBeObject.substring(2, 4).equals("02");
		}
		break;

		case 1://IC卡公钥证书
		{
			ret = ToBeObject.endsWith("BC") 
					&& ToBeObject.startsWith("6A") 
					&& ToBeObject.substring(2, 4).equals("04");
		}
		break;

		case 2://动态数据认证
		{
			ret = ToBeObject.endsWith("BC") 
					&& ToBeObject.startsWith("6A") 
					&& ToBeObject.substring(2, 4).equals("05");
		}
		break;

		case 3://脱机静态认证
		{
			ret = ToBeObject.endsWith("BC") 
					&& ToBeObject.startsWith("6A") 
					&& ToBeObject.substring(2, 4).equals("03");
		}
		break;

		case 4://CDA
		{
			// 同时检查密文信息数据
			ret = ToBeObject.endsWith("BC") 
					&& ToBeObject.startsWith("6A") 
					&& ToBeObject.substring(2, 4).equals("05")
					&& ToBeObject.substring(ToBeObject.length() - 56, ToBeObject.length() - 40)
					.equals(CommonHandle.getTagValue("9F27", Tag_Set));
		}

		break;

		}

		return ret;
	}

	private boolean checkRecoveryCertHashResult(String recoveryClearText, String pubKeyItem, String pubKeyIndex, Integer CheckType) {
		boolean ret = true;

		String ToBeHashData = "";

		String DDOL = CommonHandle.getTagValue("9F49", Tag_Set);
		String HasdedData = "";
		String RecoveryHasdedData = "";

		switch (CheckType) {

		case 0:
		{ // 发卡行公钥证书
			// Hashed data runs from after the 6A header up to the embedded hash, so the recovered
			// text must be at least 44 characters long or substring throws.
			ToBeHashData = recoveryClearText.substring(2, recoveryClearText.length() - 42);
			ToBeHashData += pubKeyItem + pubKeyIndex;
		}
		break;

		case 1:
		{ // IC卡公钥证书
			ToBeHashData = recoveryClearText.substring(2, recoveryClearText.length() - 42);
			ToBeHashData += pubKeyItem + pubKeyIndex;
			ToBeHashData += CommonHandle.getTagValue("SDA", Tag_Set);
			BTCLogManager.logI("SDA======" + CommonHandle.getTagValue("SDA", Tag_Set));

			// When 9F4A is present, the only value accepted is "82"; the value of tag 82 is then
			// appended to the hashed data, and any other 9F4A value fails the check.
			if(Tag_Set.get("9F4A") != null){
				if(!CommonHandle.getTagValue("9F4A", Tag_Set).equals("82")){
					return false;
				}
				
				ToBeHashData += CommonHandle.getTagValue("82", Tag_Set);
			}
		}
		break;
		
		case 2://动态数据认证
		{
			ToBeHashData = recoveryClearText.substring(2, recoveryClearText.length() - 42);
			
			// Dynamic authentication hashes the recovered body plus the values of the tags that
			// the 9F49 DDOL lists.
			ToBeHashData += CommonHandle.getDOLValue(Tag_Set, DDOL);// DDOL
		}
		break;
		
		case 3://脱机静态认证
		{
			ToBeHashData = recoveryClearText.substring(2, recoveryClearText.length() - 42);
			ToBeHashData += CommonHandle.getTagValue("SDA", Tag_Set);
			
			if(Tag_Set.get("9F4A") != null){
				if(!CommonHandle.getTagValue("9F4A", Tag_Set).equals("82")){
					return false;
				}
				
				ToBeHashData += CommonHandle.getTagValue("82", Tag_Set);
			}
		}
		break;
		
		case 4://CDA
		{
			// Checks two hashes in sequence: the recovered body plus 9F37 against the embedded
			// hash, then a second hash against the stored 9F4C value; it returns directly,
			// skipping the shared check below.
			ToBeHashData = recoveryClearText.substring(2, recoveryClearText.length() - 42);
			ToBeHashData += CommonHandle.getTagValue("9F37", Tag_Set);
			
			//进行hash
			HasdedData = sha1(ToBeHashData);
			
			RecoveryHasdedData = recoveryClearText.substring(recoveryClearText.length() - 42, 
					recoveryClearText.length() - 2);

			// 原始数据匹配
			if (!HasdedData.equals(RecoveryHasdedData)) {
				return false;
			}
			
			ToBeHashData = "0156"+CommonHandle.getTagValue("CdolValue", Tag_Set)+CommonHandle.getTagValue("formatACRes", Tag_Set);
			
			HasdedData = sha1(ToBeHashData);
			
			RecoveryHasdedData = CommonHandle.getTagValue("9F4C", Tag_Set);
			
			if (!HasdedData.equals(RecoveryHasdedData)) {
				return false;
			}

			return true;
		}

		}
		
		BTCLogManager.logI("ToHasdedData======" + ToBeHashData);

		HasdedData = sha1(ToBeHashData);

		// The embedded hash is the 40 characters just before the BC trailer, matching the 40
		// uppercase hex characters sha1 returns.
		RecoveryHasdedData = recoveryClearText.substring(recoveryClearText.length() - 42, 
				recoveryClearText.length() - 2);

		BTCLogManager.logI("HasdedData======" + HasdedData);
		BTCLogManager.logI("RecoveryHasdedData======" + RecoveryHasdedData);

		// 原始数据匹配
		if (!HasdedData.equals(RecoveryHasdedData)) {
			ret = false;
		} 
		
		return ret;
	}

	private boolean checkPAN(String RecoveryClearText, Integer CheckType) {
		boolean ret = true;
		try {
			String primaryAccount = CommonHandle.getTagValue("5A", Tag_Set);
			// Only the first 8 PAN digits are kept; a PAN shorter than 8 throws, and the catch
			// turns that into a failure for types 0 and 1.
			String primaryAccountHanle = primaryAccount.substring(0, 8);

			switch (CheckType) {

			case 0://发卡行公钥证书
			{
				String IssuedBankIndentify = RecoveryClearText.substring(4, 12);// 8位
				// An issuer identifier of "622848FF" trims to "622848", so any PAN starting with
				// those six digits passes.
				String indentifyHandle = deletePadF(IssuedBankIndentify);
				if (!primaryAccountHanle.startsWith(indentifyHandle)) {
					ret = false;
				}
			}
			break;

			case 1://IC卡公钥证书
			{
				String CardPrimaryAccount = RecoveryClearText.substring(4, 24);// 20位
				// Both numbers are compared after deletePADF, so trailing F padding in the
				// 20-character certificate field does not cause a mismatch.
				if (!CommonHandle.deletePADF(primaryAccount).equals(CommonHandle.deletePADF(CardPrimaryAccount))) {
					ret = false;
				}
			}
			break;

			default:
				ret = true;
				break;

			}
		} catch (Exception e) {
			BTCLogManager.logI("主账户检查异常");
			e.printStackTrace();
			// Any exception fails only checkTypes 0 and 1, the ones that compare account numbers;
			// other types still pass.
			if (CheckType == 0 || CheckType == 1) {
				ret = false;
			}
		}
		return ret;
	}

	private boolean checkCertExpiredDate(String RecoveryClearText, Integer CheckType) {
		boolean ret = true;

		String certExpiredDate = "";

		switch (CheckType) {

		case 0://发卡行公钥证书
		{
			// The expiry is MMYY; the year is read as 20YY.
			certExpiredDate = RecoveryClearText.substring(12, 16);// 4位
		}
		break;

		case 1://IC卡公钥证书
		{
			certExpiredDate = RecoveryClearText.substring(24, 28);// 4位
		}
		break;

		default:
			return true;

		}

		Calendar currentDate = Calendar.getInstance();

		if (currentDate.get(Calendar.YEAR) > Integer.valueOf("20" + certExpiredDate.substring(2, 4))) {
			// 年份不匹配
			ret = false;
		} else {
			if (currentDate.get(Calendar.YEAR) == Integer.valueOf("20" + certExpiredDate.substring(2, 4))) {
				// Calendar.MONTH counts from 0, so a certificate stays valid through its named
				// month. For "0625" in June 2025, MONTH is 5 and 5 >= 6 is false, so it passes. In
				// July 2025, 6 >= 6 fails it.
				if (currentDate.get(Calendar.MONTH) >= Integer.valueOf(certExpiredDate.substring(0, 2))) {
					ret = false;
				}

			}
		}

		return ret;
	}

	private boolean checkPubKeyAlgorithm(String RecoveryClearText, Integer CheckType) {
		boolean ret = true;

		String pubKeyAlgorithm = "";

		switch (CheckType) {

		case 0://发卡行公钥证书
		{
			pubKeyAlgorithm = RecoveryClearText.substring(24, 26);// 2位
		}
		break;

		case 1://IC卡公钥证书
		{
			pubKeyAlgorithm = RecoveryClearText.substring(36, 38);// 2位
		}
		break;

		default:
			return true;

		}

		// The algorithm byte must be "01"; only types 0 and 1 are checked.
		ret = pubKeyAlgorithm.equals("01") ? true : false;

		return ret;
	}

	private String deletePadF(String object) {
		String ret = "";
		// Cuts at the first F anywhere, so "6228F1FF" yields "6228".
		int i = object.indexOf("F");
		if (i == -1)
			return object;

		ret = object.substring(0, i);

		return ret;
	}

	private void updateTVRByCheckType(Integer checkType){
		switch(checkType){
		
		default:
			break;
		
		}
	}
	
	// 数据恢复
	// 入参 待恢复数据，恢复密钥指数，恢复密钥模
	// 出参 恢复结果
	public String Recover(String CardPubKeyCer, String CAIndex, String CADie) {
		// RSA算法
		String s = "Recover error.";
		// Computes data^e mod n on hex strings and returns uppercase hex. Leading zero digits are
		// not kept, and any parse or math exception returns the initial "Recover error." text
		// instead of throwing.
		try {
			Locale local = Locale.ENGLISH;

			BigInteger e = new BigInteger(CAIndex, 16);

			BigInteger n = new BigInteger(CADie, 16);

			s = new BigInteger(CardPubKeyCer, 16).modPow(e, n).toString(16).toUpperCase(local);

		} catch (Exception e) {
		}

		return s;
	}

	// 计算哈希值
	// 入参 待哈希数据
	// 出参 哈希结果
	public String sha1(String data) {
		// Hashes the bytes that the hex string encodes, not its characters, and returns 40
		// uppercase hex characters.
		return crypt("SHA-1", data);
	}

	// 摘要算法
	private String crypt(String alg, String data) {
		// If the algorithm is unavailable, the error is logged and an empty string is returned;
		// that never equals a 40-character hash, so hash checks fail.
		Locale local = Locale.CHINA;
		StringBuffer strHash = new StringBuffer();
		try {
			MessageDigest md = MessageDigest.getInstance(alg);

			md.update(Authentication.getByteArray(data));

			byte[] hash = md.digest();

			for (int i = 0; i < hash.length; i++) {
				// Each byte is formatted as two lowercase digits and then uppercased, so "ab"
				// becomes "AB" to match the uppercase output of Recover.
				strHash.append(String.format("%02x", hash[i]));
			}

		} catch (NoSuchAlgorithmException e) {
			BTCLogManager.logE(e.toString());
		}
		return strHash.toString().toUpperCase(local);
	}

	public static byte[] getByteArray(String hexString) {
		byte[] hexbyte = hexString.getBytes();
		// Two hex characters form one byte, so with an odd length the last character is ignored.
		byte[] bitmap = new byte[hexbyte.length / 2];

		for (int i = 0; i < bitmap.length; i++) {
			// Subtracting 7 makes 'A' (65) become 58, whose low nibble is 0x0A; lowercase 'a' (97)
			// becomes 90, whose low nibble is also 0x0A.
			hexbyte[2 * i] -= hexbyte[2 * i] > '9' ? 7 : 0;// 解析字符串时，不是为0-F，就减去7，这样就能直接匹配0x00-0x0F
			hexbyte[2 * i + 1] -= hexbyte[2 * i + 1] > '9' ? 7 : 0;

			// The first character supplies the high nibble and the second the low, so "6A" gives
			// 0x6A.
			bitmap[i] = (byte) ((hexbyte[2 * i] << 4) & 0xF0 | (hexbyte[2 * i + 1] & 0x0F));
		}

		return bitmap;
	}

}
