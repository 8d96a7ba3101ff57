/*
 * Runs card application selection over ISO 7816 commands built as hex text and sent through
 * pboc.RunScript, then parses the BER-TLV replies, also held as hex text. selectByAID selects a
 * terminal AID and keeps selecting later partial-match occurrences. selectByDF selects a directory
 * by name, reads its records through the SFI in tag 88, and hands each 61 entry to parseDF and
 * parseDFList, which add applications to the candidates or descend into nested directories.
 * SelectCommand is the shared reply parser: it fills the Tag_Set map, which callers clear before
 * parsing and copy out of afterwards. candidateAppList collects the chosen maps for performSelect,
 * getAidList and getCandidateAppList.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;
import Utils.StringConvertor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Select {

	/**
	 * Map supplied by the constructor and filled in place by SelectCommand. selectByAID and
	 * parseDFList clear it before each parse, so it holds only the latest reply's tags.
	 */
	protected Map<String, TagLengthValue> Tag_Set = null;
	protected PBOC pboc = null;
	/**
	 * Grows with each selected FCI or directory entry. No method here clears it, so repeated
	 * selections in one Select add to the same list.
	 */
	private ArrayList<Map<String, TagLengthValue>> candidateAppList = new ArrayList<Map<String, TagLengthValue>>();
	/**
	 * DDF names (tag 9D) already entered by parseDFList, so a directory that names itself or an
	 * ancestor is not entered again.
	 */
	private Set<String> visitedDirectories = new HashSet<String>();

	public Select(PBOC pboc, Map<String, TagLengthValue> Tag_Set) {
		this.pboc = pboc;
		this.Tag_Set = Tag_Set;
	}

	/**
	 * Walks ReqData two hex characters per byte and puts each tag's length and value text into
	 * Tag_Set; a repeated tag keeps only its last value. Templates are stored whole, and their
	 * children are then stored as well, because the index is not moved past a template's value.
	 */
	public void SelectCommand(String ReqData) {

		int StartIndex = 0;
		int FCI_t = 0;
		int leng = 0;
		String Length = "";
		String value = "";
		int FCI_BitFlag = 0;
		String SecondtagBit = "";
		// Stops once four or fewer characters remain, so the trailing status word, such as 9000,
		// is never read as a tag.
		while (StartIndex < ReqData.length() - 4) {
			SecondtagBit = ReqData.substring(StartIndex, StartIndex + 2);
			// Low five bits all set mean a two-byte tag: 9F gives 0x1F = 31, so 9F38 is read as
			// one tag, while 84 gives 4 and is a one-byte tag.
			FCI_t = Integer.valueOf(SecondtagBit, 16) & 0x1f;
			if (FCI_t == 31) {
				String Tag = ReqData.substring(StartIndex,
						StartIndex + 2 * 2);
				StartIndex = StartIndex + 2 * 2;
				Length = ReqData.substring(StartIndex, StartIndex + 2);
				// Bit 7 of the first length byte picks the form: 0x1A is short, a length of 26
				// bytes or 52 characters; 0x81 is long, with the length in the next bytes.
				FCI_BitFlag =  (Integer.valueOf(Length, 16) >> 7 & 1);
				if (FCI_BitFlag == 0) {
					StartIndex = StartIndex + 2;
					leng = 2 * Integer.valueOf(Length, 16);
					if (!fits(ReqData, StartIndex, leng)) {
						break;
					}
					value = ReqData.substring(StartIndex, StartIndex + leng);
					// constructed template: keep parsing inside its value
					if (Tag.equals("BF0C")) {
						Tag_Set.put(Tag, new TagLengthValue(Length, value, ""));
					} else {
						Tag_Set.put(Tag, new TagLengthValue(Length, value, ""));
						BTCLogManager.logI("AnasysSelectResult:tag=[" + Tag
								+ "]," + "length=[" + Length + "]," + "value=["
								+ value + "]");
						// Only non-template tags move past their value; a BF0C value is parsed
						// from the inside on the next pass.
						StartIndex += leng;
					}
				} else {
					StartIndex = StartIndex + 2;
					// Low seven bits count the length bytes: 81 1A gives one byte, 0x1A, so leng =
					// 52 characters. Counts outside 1 to 3, or lengths running past the data, end
					// parsing and keep what was already stored.
					int bytes_l = Integer.valueOf(Length, 16) & 0x7f;
					if (bytes_l < 1 || bytes_l > 3
							|| !fits(ReqData, StartIndex, 2 * bytes_l)) {
						break;
					}
					leng = 2 * Integer.valueOf(ReqData.substring(StartIndex,
							StartIndex + 2 * bytes_l), 16);
					String length = ReqData.substring(StartIndex,
							StartIndex + 2 * bytes_l);
					StartIndex = StartIndex + bytes_l * 2;
					if (!fits(ReqData, StartIndex, leng)) {
						break;
					}
					value = ReqData.substring(StartIndex, StartIndex + leng);
					if (Tag.equals("BF0C")) {
						Tag_Set.put(Tag, new TagLengthValue(length, value, ""));
					} else {
						Tag_Set.put(Tag, new TagLengthValue(length, value, ""));
						BTCLogManager.logI("AnasysSelectResult:tag=[" + Tag
								+ "]," + "length=[" + length + "]," + "value=["
								+ value + "]");
						StartIndex += leng;
					}

				}
			} else {
				String Tag = ReqData.substring(StartIndex, StartIndex + 2);
				StartIndex = StartIndex + 2;
				Length = ReqData.substring(StartIndex, StartIndex + 2);
				FCI_BitFlag = Integer.valueOf(Length, 16) >> 7 & 1;
				if (FCI_BitFlag == 0) {
					StartIndex = StartIndex + 2;
					leng = 2 * Integer.valueOf(Length, 16);
					if (!fits(ReqData, StartIndex, leng)) {
						break;
					}
					value = ReqData.substring(StartIndex, StartIndex + leng);
					// constructed templates: keep parsing inside their value
					if (Tag.equals("6F")) {
						Tag_Set.put(Tag, new TagLengthValue(Length, value, ""));
					} else if (Tag.equals("A5")) {
						Tag_Set.put(Tag, new TagLengthValue(Length, value, ""));
					} else if (Tag.equals("61")) {
						Tag_Set.put(Tag, new TagLengthValue(Length, value, ""));
					} else {
						Tag_Set.put(Tag, new TagLengthValue(Length, value, ""));
						BTCLogManager.logI("AnasysSelectResult:tag=[" + Tag
								+ "]," + "length=[" + Length + "]," + "value=["
								+ value + "]");
						StartIndex +=leng;
					}
				} else {
					StartIndex = StartIndex + 2;
					int bytes_l = Integer.valueOf(Length, 16) & 0x7f;
					if (bytes_l < 1 || bytes_l > 3
							|| !fits(ReqData, StartIndex, 2 * bytes_l)) {
						break;
					}
					leng = 2 * Integer.valueOf(ReqData.substring(StartIndex,
							StartIndex + 2 * bytes_l), 16);
					String length = ReqData.substring(StartIndex,
							StartIndex + 2 * bytes_l);
					StartIndex = StartIndex + bytes_l * 2;
					if (!fits(ReqData, StartIndex, leng)) {
						break;
					}
					value = ReqData.substring(StartIndex, StartIndex + leng);
					// In this long-length branch only 6F and A5 are descended into; every other
					// tag is stored and skipped.
					if (Tag.equals("6F")) {
						Tag_Set.put(Tag, new TagLengthValue(length, value, ""));
					} else if (Tag.equals("A5")) {
						Tag_Set.put(Tag, new TagLengthValue(length, value, ""));
					} else {
						Tag_Set.put(Tag, new TagLengthValue(length, value, ""));
						BTCLogManager.logI("AnasysSelectResult:tag=[" + Tag
								+ "]," + "length=[" + length + "]," + "value=["
								+ value + "]");
						StartIndex +=leng;
					}

				}

			}
		}
	}

	/**
	 * Returns the live candidate list when selectByAID reports 0000, and null for any other code.
	 */
	public ArrayList<Map<String, TagLengthValue>> performSelect(String aid)
			throws Exception {
		ArrayList<Map<String, TagLengthValue>> list;
		String ret = selectByAID(aid);
		if (!ret.equals("0000"))
			list = null;
		else {
			BTCLogManager.logI("select， selectByAID  ret=[" + ret + "]");
			list = this.candidateAppList;
		}
		return list;
	}

	/**
	 * Directory selection. 0000 means candidates were found or the reply carried tag 61. 0001
	 * means switch to AID-list selection. 0002 means stop the transaction. 0003 means the
	 * directory has no SFI, or a record read failed.
	 */
	public String selectByDF(String DFName) throws Exception {
		String ret = "0000", selectResp;
		// The name's bytes in the platform default charset are turned into text by StringConvertor
		// before being sent as the SELECT data.
		byte[] bDFName = DFName.getBytes();
		selectResp = selectRequest(StringConvertor.ByteArraytoString(bDFName,
				bDFName.length), "00");
		BTCLogManager.logI("select， resp=[" + selectResp + "]");
		if (selectResp == null) {
			ret = "0001";
		} else {
			// The first test takes every status other than 9000 or 6A81, a 6A82 reply included, so
			// it yields 0001.
			if (!selectResp.endsWith("9000") && !selectResp.endsWith("6A81")) {// 选择失败
				ret = "0001";
				BTCLogManager.logI("select， 响应码为不是9000或者6A81，终端改用AID列表选择方式");
			} else if (selectResp.endsWith("6A81")) {// 选择失败
				ret = "0002";// 卡片问题终止交易
				BTCLogManager.logI("select，响应码为6A81 终端终止交易");
			} else if (selectResp.endsWith("6A82")) {// 选择失败
				ret = "0004";
				BTCLogManager.logI("select,响应码为6A82，进入卡片加载");
			} else {// 选择成功
				SelectCommand(selectResp);
				// Tag 61 may also be left in Tag_Set by an earlier parse, since Tag_Set is not
				// cleared here.
				if (Tag_Set.containsKey("61")) {
					ret = "0000";
					return ret;
				}
				String DFSFI = CommonHandle.getTagValue("88", Tag_Set);
				if (DFSFI == null || DFSFI.equals("")) {
					ret = "0003";
				} else {
					// P2 of READ RECORD is SFI shifted left three with 100 in the low bits; SFI 1
					// gives 0C. Tag 88 is parsed as hex.
					Integer iDFSFI = (Integer.valueOf(DFSFI, 16) << 3) | 4;
					// Reads records 1 to 255 in order. It stops early on a null or 6F00 reply,
					// which gives 0003, or on 6A83, which marks the end of the records.
					for (int i = 1; i <= 0xFF; i++) {
						// 00 B2 01 0C 00 组织报文
						String p2, p1;
						p2 = String.format("%1$02x", i);
						p1 = String.format("%1$02x", iDFSFI);
						// Variable p2 holds the record number and goes in the P1 slot; p1 holds
						// the SFI byte and goes in P2. For record 1 of SFI 1 the command is
						// 00B2010c00.
						String req = "00B2" + p2 + p1 + "00";

						BTCLogManager.logI("select， readrecord Apdu=[" + req + "]");

						String readRecordResp = readrecord(req);
						if (readRecordResp == null
								|| readRecordResp.endsWith("6F00")) {
							ret = "0003";
							BTCLogManager.logI("select， readrecord fail 读数据命令返回响应为空");
							break;
						} else if (readRecordResp.endsWith("6A83")) { // 读数据没有其它返回记录,并且已经是支付系统目录

							BTCLogManager
									.logI("select， readrecord 读数据没有其它返回记录，并且已经是支付系统目录");
							// Reaching the last record with no candidates gives 0001; otherwise
							// ret stays 0000.
							if (candidateAppList.isEmpty()) { // 同时候选应用列表为空？
								ret = "0001";
								BTCLogManager
										.logI("select， 目录选择方法结束，候选应用列表为空，改用AID列表方法选择应用");
							}

							break;
						}
						// parseReadRecord pulls out each 61 entry, and parseDFList turns those
						// entries into candidates or nested directory reads.
						ArrayList<String> DFentryList = new ArrayList<String>();
						DFentryList = parseReadRecord(readRecordResp);
						parseDFList(DFentryList);

					}

				}

			}
		}
		return ret;
	}

	/**
	 * Selects a terminal AID with P2 00. 0002 means the card or this AID failed. A 9000 reply adds
	 * the FCI to the candidates. Any other status leaves ret at 0000 and adds nothing.
	 */
	public String selectByAID(String aid) throws Exception {
		String ret = "0000", selectResp;
		String aidTerm = aid;
		BTCLogManager.logI("select， " + " AID Term [" + aidTerm + "]");

		selectResp = selectRequest(aidTerm, "00");
		BTCLogManager.logI("select， resp=[" + selectResp + "]");

		if (selectResp == null || selectResp.endsWith("6A81")) {
			ret = "0002";
			BTCLogManager.logI("select， fail 卡片被锁定或者Select命令不支持");
		} else if (selectResp.endsWith("6A82") || selectResp.endsWith("6283")) {
			BTCLogManager.logI("select， " + " 应用没有找到或者应用被锁定，继续用终端的另一个AID请求");
			ret = "0002";
		} else if (selectResp.endsWith("9000")) {
			// Tag_Set is cleared first so this FCI map holds no tags from an earlier reply.
			Tag_Set.clear();
			Map<String, TagLengthValue> aidFCI = new HashMap<String, TagLengthValue>();
			SelectCommand(selectResp);
			// Copies the entries because the next select clears and refills Tag_Set; storing
			// Tag_Set itself would make every candidate change with it.
			aidFCI.putAll(Tag_Set);
			candidateAppList.add(aidFCI);
			BTCLogManager
					.logI("select，  aidFCI =  [" + aidFCI.keySet() + "]" );
			String aidCard = CommonHandle.getTagValue("84", aidFCI);
			BTCLogManager.logI("select， " + " AID Card [" + aidCard + "]");	
			//分析卡片数据，存在两个完全一样的应用时
			// A DF name longer than the terminal AID is a partial match: the further
			// applications it names are selected with P2 02 (next occurrence).
			if (aidCard.length() > aidTerm.length()) {
				while (true) {
				// P2 02 asks for the next matching occurrence; each 9000 reply adds one more
				// candidate, and the first other status ends the loop.
				selectResp = selectRequest(aidTerm, "02");
				BTCLogManager.logI("select， resp=[" + selectResp + "]");

			
				if (selectResp.endsWith("9000")) {
					Tag_Set.clear();
					Map<String, TagLengthValue> aidFCI1 = new HashMap<String, TagLengthValue>();
					SelectCommand(selectResp);
					aidFCI1.putAll(Tag_Set);
					candidateAppList.add(aidFCI1);
					continue;
					}
				else{break;}
				}
				
				BTCLogManager.logI("select， " + " 应用没有找到或者应用被锁定，继续用终端的另一个AID请求");	
				return ret;
			}
			
		}
		return ret;
	}

	/**
	 * Gathers tag 4F from each candidate in list order and skips maps without it, such as an FCI
	 * that carries only 84.
	 */
	public List<String> getAidList() {
		Iterator<Map<String, TagLengthValue>> it = this.candidateAppList
				.iterator();
		List<String> rst = new ArrayList<String>();
		while (it.hasNext()) {
			Map<String, TagLengthValue> item = it.next();
			if (CommonHandle.getTagValue("4F", item) == null)
				continue;
			rst.add(CommonHandle.getTagValue("4F", item));
			BTCLogManager.logI("AID 列表为： " + CommonHandle.getTagValue("4F", item));
		}
		return rst;

	}

	/**
	 * Builds SELECT by name with Lc set to half the text length in lowercase hex. For example,
	 * A000000333010101 gives 00A4040008A00000033301010100.
	 */
	private String selectRequest(String filename, String P2) throws Exception {
		// "00A404"
		String selectReq = "00A4" + "04" + P2
				+ String.format("%1$02x", filename.length() / 2) + filename
				+ "00";

		BTCLogManager.logI("select， req=[" + selectReq + "]");

		return pboc.RunScript(selectReq);
	}

	/**
	 * Tests start + count <= length as start <= length - count, which avoids int overflow;
	 * negative counts or starts fail.
	 */
	private static boolean fits(String data, int start, int count) {
		return count >= 0 && start >= 0 && start <= data.length() - count;
	}

	// read DF entries from a read record response
	public ArrayList<String> parseReadRecord(String DGI) {
		int DGI_t = 0;
		int leng = 0;
		String Length = "";
		int DGI_BitFlag = 0;

		int StartIndex = 0;
		ArrayList<String> DFentryList = new ArrayList<String>();
		while (StartIndex < DGI.length() - 4) {
			String singByte = DGI.substring(StartIndex, StartIndex + 2);
			DGI_t = Integer.valueOf(singByte, 16) & 0x1f;
			if (DGI_t == 31) {
				String Tag = DGI.substring(StartIndex, StartIndex + 2 * 2);
				StartIndex = StartIndex + 2 * 2;
				Length = DGI.substring(StartIndex, StartIndex + 2);
				DGI_BitFlag = Integer.valueOf(Length, 16) >> 7 & 1;
				if (DGI_BitFlag == 0) {
					// Short form: the length byte already held in Length is read again to get the
					// value size in characters.
					leng = 2 * Integer.valueOf(DGI.substring(StartIndex,
							StartIndex + 2), 16);
					StartIndex = StartIndex + 2;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					String value = DGI.substring(StartIndex, StartIndex + leng);
					BTCLogManager.logI("parse readcord tag=[" + Tag + "]  "
							+ "   length=[" + Length + "]" + "       value=["
							+ value + "]");
					StartIndex += leng;
				} else {
					StartIndex = StartIndex + 2;
					int bytes_l = (Integer.valueOf(Length, 16) & 0x7f) * 2;
					if (bytes_l < 2 || bytes_l > 6 || !fits(DGI, StartIndex, bytes_l)) {
						break;
					}
					Length = DGI.substring(StartIndex, StartIndex + bytes_l);
					leng = 2 * Integer.valueOf(Length, 16);
					StartIndex = StartIndex + bytes_l;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					String value = DGI.substring(StartIndex, StartIndex + leng);
					BTCLogManager.logI("parse readcord tag=[" + Tag + "]  "
							+ "   length=[" + Length + "]" + "       value=["
							+ value + "]");
					StartIndex += leng;
				}
			} else {
				String Tag = DGI.substring(StartIndex, StartIndex + 2);
				StartIndex = StartIndex + 2;
				Length = DGI.substring(StartIndex, StartIndex + 2);
				DGI_BitFlag = Integer.valueOf(Length, 16) >> 7 & 1;
				if (DGI_BitFlag == 0) {
					leng = 2 * Integer.valueOf(DGI.substring(StartIndex,
							StartIndex + 2), 16);
					StartIndex = StartIndex + 2;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					String value = DGI.substring(StartIndex, StartIndex + leng);
					// templates 70, 61 and 73 are parsed from the inside
					if (Tag.equals("70")) {

					}else if(Tag.equals("61")) {
						// The 61 value is recorded and the index is not moved past it, so its
						// inner tags are walked next and only logged.
						DFentryList.add(value);
					}else if(Tag.equals("73")){						
					}else{
					BTCLogManager.logI("parse readcord tag=[" + Tag + "]  "
							+ "   length=[" + Length + "]" + "       value=["
							+ value + "]");
					StartIndex += leng;}
				} else {
					StartIndex = StartIndex + 2;
					int bytes_l = (Integer.valueOf(Length, 16) & 0x7f) * 2;
					if (bytes_l < 2 || bytes_l > 6 || !fits(DGI, StartIndex, bytes_l)) {
						break;
					}
					Length = DGI.substring(StartIndex, StartIndex + bytes_l);
					leng = 2 * Integer.valueOf(Length, 16);
					StartIndex = StartIndex + bytes_l;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					String value = DGI.substring(StartIndex, StartIndex + leng);
					// Long-length templates 70, 61 and 73 are handled the same way as in the short
					// form.
					if (Tag.equals("70")) {

					}else if(Tag.equals("61")) {
						DFentryList.add(value);
					}else if(Tag.equals("73")){						
					}else{
					
					BTCLogManager.logI("parse readcord tag=[" + Tag + "]  "
							+ "   length=[" + Length + "]" + "       value=["
							+ value + "]");
					StartIndex += leng;
					}
				}
			}
		}
		return DFentryList;
	}

	/**
	 * Handles each entry in turn. An entry with 4F is an application. An entry without 4F is a
	 * directory: it is selected by its 9D name, its records are read through its own tag 88, and
	 * each record's entries are passed back to this method recursively.
	 */
	public void parseDFList(ArrayList<String> DFentryList) throws Exception {

		for (int i = 0; i < DFentryList.size(); i++) {

			Map<String, TagLengthValue> DFentryTag_Set = parseDF(DFentryList.get(i));
			if (DFentryTag_Set == null|| !DFentryTag_Set.containsKey("4F")) {	// 支付系统目录读出来的不是应用条目，而是下一层的目录

				String ddfName = CommonHandle.getTagValue("9D", DFentryTag_Set);
				// Set.add returns false for a name already seen, so a directory is entered at most
				// once per Select, which prevents endless recursion over looping directories.
				if (ddfName != null && !visitedDirectories.add(ddfName)) {
					continue;
				}
				String selectResp = selectRequest(ddfName, "00");
				BTCLogManager.logI("select， resp=[" + selectResp + "]");

				// Tag_Set is cleared so that tag 88 comes from this directory's reply and not from
				// the parent's.
				Tag_Set.clear();

				SelectCommand(selectResp);

				String DFSFI = CommonHandle.getTagValue("88", Tag_Set);
				// Same SFI encoding as selectByDF: SFI 2 gives (2 << 3) | 4 = 0x14.
				Integer iDFSFI = (Integer.valueOf(DFSFI, 16) << 3) | 4;
				for (int j = 1; j <= 0xFF; j++) {
					// 00 B2 01 0C 00 组织报文
					String p2, p1;
					p2 = String.format("%1$02x", j);
					p1 = String.format("%1$02x", iDFSFI);
					String req = "00B2" + p2 + p1 + "00";

					BTCLogManager.logI("select， readrecord Apdu=[" + req + "]");

					String readRecordResp = readrecord(req);
					BTCLogManager.logI("select， readrecord Resp=[" + readRecordResp
							+ "]");
					// Records are read until a null reply or 6A83; unlike selectByDF, this loop
					// sets no status code.
					if (readRecordResp == null || readRecordResp.endsWith("6A83")) {
						break;

					}

					ArrayList<String> DF2ENTRY = parseReadRecord(readRecordResp);
					parseDFList(DF2ENTRY);

				}

			} else  {
				// Only applications whose 4F contains GlobalConstants.AID join the candidates; the
				// loop goes on to the next entry either way.
				if(CommonHandle.getTagValue("4F",DFentryTag_Set).contains(GlobalConstants.AID)){
					this.candidateAppList.add(DFentryTag_Set);
				}
				continue;
			}

		}
	}

	/**
	 * Flattens one directory entry into a new map, storing children of template 73 next to the
	 * entry's own tags; a repeated tag keeps its last value.
	 */
	public Map<String, TagLengthValue> parseDF(String DGI) {
		int DGI_t = 0;
		int leng = 0;
		String Tag = "";
		String value;
		String Length = "";
		int DGI_BitFlag = 0;
		int StartIndex = 0;
		Map<String, TagLengthValue> DFentryTag_Set = new HashMap<String, TagLengthValue>();
		while (StartIndex < DGI.length() - 4) {
			String singByte = DGI.substring(StartIndex, StartIndex + 2);
			DGI_t = Integer.valueOf(singByte, 16) & 0x1f;
			if (DGI_t == 31) {
				Tag = DGI.substring(StartIndex, StartIndex + 2 * 2);
				StartIndex = StartIndex + 2 * 2;
				Length = DGI.substring(StartIndex, StartIndex + 2);
				DGI_BitFlag = Integer.valueOf(Length, 16) >> 7 & 1;
				if (DGI_BitFlag == 0) {
					leng = 2 * Integer.valueOf(DGI.substring(StartIndex,
							StartIndex + 2), 16);
					StartIndex = StartIndex + 2;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					value = DGI.substring(StartIndex, StartIndex + leng);
					DFentryTag_Set.put(Tag, new TagLengthValue(Length, value, ""));
					BTCLogManager.logI("parse DF tag=[" + Tag + "]  " + "   length=["
							+ Length + "]" + "       value=[" + value + "]");
					StartIndex += leng;
				} else {
					StartIndex = StartIndex + 2;
					int bytes_l = (Integer.valueOf(Length, 16) & 0x7f) * 2;
					if (bytes_l < 2 || bytes_l > 6 || !fits(DGI, StartIndex, bytes_l)) {
						break;
					}
					Length = DGI.substring(StartIndex, StartIndex + bytes_l);
					leng = 2 * Integer.valueOf(Length, 16);
					StartIndex = StartIndex + bytes_l;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					value = DGI.substring(StartIndex, StartIndex + leng);
					DFentryTag_Set.put(Tag, new TagLengthValue(Length, value, ""));
					BTCLogManager.logI("parse DF tag=[" + Tag + "]  " + "   length=["
							+ Length + "]" + "       value=[" + value + "]");
					StartIndex += leng;
				}
			} else {
				Tag = DGI.substring(StartIndex, StartIndex + 2);
				StartIndex = StartIndex + 2;
				Length = DGI.substring(StartIndex, StartIndex + 2);
				DGI_BitFlag = Integer.valueOf(Length, 16) >> 7 & 1;
				if (DGI_BitFlag == 0) {
					leng = 2 * Integer.valueOf(DGI.substring(StartIndex,
							StartIndex + 2),16);
					StartIndex += 2;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					value = DGI.substring(StartIndex, StartIndex+leng);
					// template 73 is parsed from the inside
					if(Tag.equals("73")){						
					}else{
					DFentryTag_Set.put(Tag, new TagLengthValue(Length,value,""));
					BTCLogManager.logI("parse DF tag=["+Tag+"]  "+ "   length=["+Length+"]"+"       value=["+value+"]");
					StartIndex += leng;
					}
				} else {
					StartIndex += 2;
					int bytes_l = (Integer.valueOf(Length, 16)& 0x7f)*2;
					if (bytes_l < 2 || bytes_l > 6 || !fits(DGI, StartIndex, bytes_l)) {
						break;
					}
					Length = DGI.substring(StartIndex, StartIndex+bytes_l);
					leng = 2 * Integer.valueOf(Length,16) ;
					StartIndex += bytes_l;
					if (!fits(DGI, StartIndex, leng)) {
						break;
					}
					value = DGI.substring(StartIndex, StartIndex+leng);
					if(Tag.equals("73")){						
					}else{
					DFentryTag_Set.put(Tag, new TagLengthValue(Length,value,""));
					BTCLogManager.logI("parse DF tag=["+Tag+"]  "+ "   length=["+Length+"]"+"       value=["+value+"]");
					StartIndex += leng;
					}
				}
			}
		}
		return DFentryTag_Set;
	}

	/**
	 * Any exception from RunScript becomes null, which the record loops treat as the end of
	 * reading or as a failure.
	 */
	public String readrecord(String apdu) {
		try {
			String retApdu = null;
			retApdu = pboc.RunScript(apdu);
			if (null != retApdu) {
				BTCLogManager.logI("readrecord,apdu=" + apdu + ",ret=" + retApdu);
				return retApdu;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the list object itself, so changes made by a caller show in later performSelect and
	 * getAidList results.
	 */
	public ArrayList<Map<String, TagLengthValue>> getCandidateAppList() {
		return candidateAppList;
	}

	/**
	 * Returns the constructor's map, holding the tags from the most recent parse.
	 */
	public Map<String, TagLengthValue> getTag_Set() {
		return Tag_Set;
	}

}
