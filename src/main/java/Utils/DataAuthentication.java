/*
 * Builds a fixed table of card public-key records when constructed and serves lookups into it by
 * key index. Each record is a pair of maps keyed by hex tag strings: one gives each tag's length
 * as a two-digit hex byte count, the other gives its hex value. The constructor fills the shared
 * scratch maps itemLen and itemValue one record at a time and appends copies of them to two
 * parallel lists, so index i of KeyTagLen and KeyTagValue always describes the same record.
 * Callers pick a record with getKeyTagLen or getKeyTagValue, then read single tags with
 * getLengthOfTag or getValueOfTag.
 */
package Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataAuthentication {
	/**
	 * Holds one map per record, from tag to its length in hex bytes; it stays in step with
	 * KeyTagValue because every append goes to both lists together.
	 */
	private ArrayList<Map<String,String>> KeyTagLen = new ArrayList<Map<String,String>>();
	private ArrayList<Map<String,String>> KeyTagValue = new ArrayList<Map<String,String>>();
	/**
	 * Scratch map reused for every record; each block overwrites all eight tags before a snapshot
	 * is taken, so no value carries over from one record into the next.
	 */
	private Map<String,String> itemLen = new HashMap<String,String>();
	private Map<String,String> itemValue = new HashMap<String,String>();
	
	/**
	 * Loads seven records in list order with key indices 01, 02, 03, 04, 08, 09 and 11; the index
	 * switch in the getters depends on this order.
	 */
	public DataAuthentication()
	{
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");

		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "01");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "80");
		itemValue.put("DF02", "BBE9066D2517511D239C7BFA77884144AE20C7372F515147E8CE6537C54C0A6A4D45F8CA4D290870CDA59F1344EF71D17D3F35D92F3F06778D0D511EC2A7DC4FFEADF4FB1253CE37A7B2B5A3741227BEF72524DA7A2B7B1CB426BEE27BC513B0CB11AB99BC1BC61DF5AC6CC4D831D0848788CD74F6D543AD37C5A2B4C5D5A93B");  
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		// Lengths are byte counts in hex: "14" is 20 bytes, which matches the 40 hex digits of
		// this value, just as "05" for 9F06 covers the 10 digits of A000000333.
		itemValue.put("DF03", "E881E390675D44C2DD81234DCE29C3F5AB2297A0"); 
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230303931323331");  
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");
		// Stores a copy because itemLen is changed again for the next record; adding the map
		// itself would leave every list slot pointing at one map that holds only the last record's
		// values.
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		KeyTagValue.add(new HashMap<String,String>(itemValue));		
		
		
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");
		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "02");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "90");
		itemValue.put("DF02", "A3767ABD1B6AA69D7F3FBF28C092DE9ED1E658BA5F0909AF7A1CCD907373B7210FDEB16287BA8E78E1529F443976FD27F991EC67D95E5F4E96B127CAB2396A94D6E45CDA44CA4C4867570D6B07542F8D4BF9FF97975DB9891515E66F525D2B3CBEB6D662BFB6C3F338E93B02142BFC44173A3764C56AADD202075B26DC2F9F7D7AE74BD7D00FD05EE430032663D27A57");  
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		itemValue.put("DF03", "03BB335A8549A03B87AB089D006F60852E4B8060"); 
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230313431323331");  
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		KeyTagValue.add(new HashMap<String,String>(itemValue));			
		
		
		
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");
		
		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "03");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "B0");
		itemValue.put("DF02", "B0627DEE87864F9C18C13B9A1F025448BF13C58380C91F4CEBA9F9BCB214FF8414E9B59D6ABA10F941C7331768F47B2127907D857FA39AAF8CE02045DD01619D689EE731C551159BE7EB2D51A372FF56B556E5CB2FDE36E23073A44CA215D6C26CA68847B388E39520E0026E62294B557D6470440CA0AEFC9438C923AEC9B2098D6D3A1AF5E8B1DE36F4B53040109D89B77CAFAF70C26C601ABDF59EEC0FDC8A99089140CD2E817E335175B03B7AA33D");             
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		itemValue.put("DF03", "87F0CD7C0E86F38F89A66F8C47071A8B88586F26");
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230313731323331");          
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");              
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		KeyTagValue.add(new HashMap<String,String>(itemValue));
		
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");
		
		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "04");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "F8");
		itemValue.put("DF02", "BC853E6B5365E89E7EE9317C94B02D0ABB0DBD91C05A224A2554AA29ED9FCB9D86EB9CCBB322A57811F86188AAC7351C72BD9EF196C5A01ACEF7A4EB0D2AD63D9E6AC2E7836547CB1595C68BCBAFD0F6728760F3A7CA7B97301B7E0220184EFC4F653008D93CE098C0D93B45201096D1ADFF4CF1F9FC02AF759DA27CD6DFD6D789B099F16F378B6100334E63F3D35F3251A5EC78693731F5233519CDB380F5AB8C0F02728E91D469ABD0EAE0D93B1CC66CE127B29C7D77441A49D09FCA5D6D9762FC74C31BB506C8BAE3C79AD6C2578775B95956B5370D1D0519E37906B384736233251E8F09AD79DFBE2C6ABFADAC8E4D8624318C27DAF1");             
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		itemValue.put("DF03", "F527081CF371DD7E1FD4FA414A665036E0F5E6E5");
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230313731323331");          
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");              
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		KeyTagValue.add(new HashMap<String,String>(itemValue));
		
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");
		
		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "08");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "90");
		itemValue.put("DF02", "B61645EDFD5498FB246444037A0FA18C0F101EBD8EFA54573CE6E6A7FBF63ED21D66340852B0211CF5EEF6A1CD989F66AF21A8EB19DBD8DBC3706D135363A0D683D046304F5A836BC1BC632821AFE7A2F75DA3C50AC74C545A754562204137169663CFCC0B06E67E2109EBA41BC67FF20CC8AC80D7B6EE1A95465B3B2657533EA56D92D539E5064360EA4850FED2D1BF");
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		itemValue.put("DF03", "EE23B616C95C02652AD18860E48787C079E8E85A");
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230313531323331");          
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");              
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		KeyTagValue.add(new HashMap<String,String>(itemValue));
		
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");
		
		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "09");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "B0");
		itemValue.put("DF02", "EB374DFC5A96B71D2863875EDA2EAFB96B1B439D3ECE0B1826A2672EEEFA7990286776F8BD989A15141A75C384DFC14FEF9243AAB32707659BE9E4797A247C2F0B6D99372F384AF62FE23BC54BCDC57A9ACD1D5585C303F201EF4E8B806AFB809DB1A3DB1CD112AC884F164A67B99C7D6E5A8A6DF1D3CAE6D7ED3D5BE725B2DE4ADE23FA679BF4EB15A93D8A6E29C7FFA1A70DE2E54F593D908A3BF9EBBD760BBFDC8DB8B54497E6C5BE0E4A4DAC29E5");
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		itemValue.put("DF03", "A075306EAB0045BAF72CDD33B3B678779DE1F527");
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230313531323331");          
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");              
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		KeyTagValue.add(new HashMap<String,String>(itemValue));
		
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");
		
		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "11");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "F8");
		itemValue.put("DF02", "CF9FDF46B356378E9AF311B0F981B21A1F22F250FB11F55C958709E3C7241918293483289EAE688A094C02C344E2999F315A72841F489E24B1BA0056CFAB3B479D0E826452375DCDBB67E97EC2AA66F4601D774FEAEF775ACCC621BFEB65FB0053FC5F392AA5E1D4C41A4DE9FFDFDF1327C4BB874F1F63A599EE3902FE95E729FD78D4234DC7E6CF1ABABAA3F6DB29B7F05D1D901D2E76A606A8CBFFFFECBD918FA2D278BDB43B0434F5D45134BE1C2781D157D501FF43E5F1C470967CD57CE53B64D82974C8275937C5D8502A1252A8A5D6088A259B694F98648D9AF2CB0EFD9D943C69F896D49FA39702162ACB5AF29B90BADE005BC157");
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		itemValue.put("DF03", "A1B77249FCBDDA8DEAE5A60714ECEE6398E08691");
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230313531323331");          
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");              
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		// Seventh record, at list position 6, reached through key index 0x11.
		KeyTagValue.add(new HashMap<String,String>(itemValue));


	}
	
	/**
	 * Appends one more record with key index 03 and its own DF02 value, placed after the seven
	 * records from the constructor; it also overwrites the scratch maps, and every call adds
	 * another copy.
	 */
	public void setTestPublicKey()
	{						
		//卡品牌标识9F06
		itemLen.put("9F06", "05");
		itemValue.put("9F06", "A000000333");
		
		//密钥索引9F22
		itemLen.put("9F22", "01");
		itemValue.put("9F22", "03");
		//hashID：DF04
		itemLen.put("DF04", "01");
		itemValue.put("DF04", "03");
		//新公钥模数：DF02
		itemLen.put("DF02", "B0");
		itemValue.put("DF02", "A0ECA63FA8112A76AA153D105E184EB5A2092F03122F49093AAD633B0485F8B73CC8A2CB3965920F2AB177527BF7A9A40EB3B3BCCF69BB3A8172C5F34D7876BC7FE9DD84BC629FB5D813797B6F61C23AF6376589E4539685365B6F3955FC54521876741F19DE682958C1CB4941BAE7F90D0BFEEB9353EA0D8A6C94B7A1E15A262084680940709197AAC93CBA9C887D012EF4BA54129CFBC0225BC62784CD91E9EBBCB744371EDCB18107B485F213FE9F"); 
		//新公钥指数：DF03
		itemLen.put("DF03", "14");
		itemValue.put("DF03", "87F0CD7C0E86F38F89A66F8C47071A8B88586F26");
		//新公钥生效日期：DF05
		itemLen.put("DF05", "08");
		itemValue.put("DF05", "3230313731323331");          
		//签名的有效算法标识：DF06
		itemLen.put("DF06", "01");
		itemValue.put("DF06", "01");
		//密钥长度：DF07
		itemLen.put("DF07", "01");
		itemValue.put("DF07", "01");              
		KeyTagLen.add(new HashMap<String,String>(itemLen));
		KeyTagValue.add(new HashMap<String,String>(itemValue));

	}
	
	/**
	 * 通过密钥索引得到对应的标签长度表
	 * @param typeIdetify：密钥索引
	 */
	public Map<String,String> getKeyTagLen(int typeIdetify)
	{		
		// Converts the key index to a list position: 1 to 4 become 0 to 3, 8 and 9 become 4 and 5,
		// and 0x11 (17) becomes 6. Any other value leaves KeyTag at 0, so an unknown index returns
		// the record for key index 01 instead of failing; getKeyTagLen(9), for example, returns
		// position 5.
		int KeyTag = 0;
		switch(typeIdetify)
		{
			case 1:{KeyTag = 0;}break;
			case 2:{KeyTag = 1;}break;
			case 3:{KeyTag = 2;}break;
			case 4:{KeyTag = 3;}break;
			case 8:{KeyTag = 4;}break;
			case 9:{KeyTag = 5;}break;
			// Key index "11" is hex, as Authentication reads tag 8F, so its entry is 0x11.
			case 0x11:{KeyTag = 6;}break;

		}
		// Returns the stored map itself rather than a copy, so a caller that changes it changes
		// the table.
		return KeyTagLen.get(KeyTag);
	}
	/**
	 * Looks up one tag in a map obtained from getKeyTagLen and returns null when the tag is
	 * absent; the catch also turns the NullPointerException from a null map into a null result.
	 */
	public String getLengthOfTag(String TagValue, Map<String,String> tac_tagvalue)
	{
		String retStr = null;
		try{
			retStr=tac_tagvalue.get(TagValue);}
		catch(Exception ex){}
		return retStr;
	}
	/**
	 * Uses the same index conversion as getKeyTagLen, so the two methods return matching records
	 * only while both switches list the same cases.
	 */
	public Map<String,String>  getKeyTagValue(int typeIdetify)
	{
		
		int KeyTag = 0;
		switch(typeIdetify)
		{
			case 1:{KeyTag = 0;}break;
			case 2:{KeyTag = 1;}break;
			case 3:{KeyTag = 2;}break;
			case 4:{KeyTag = 3;}break;
			case 8:{KeyTag = 4;}break;
			case 9:{KeyTag = 5;}break;
			case 0x11:{KeyTag = 6;}break;
		}
		return KeyTagValue.get(KeyTag);
	}
	/**
	 * Unlike getLengthOfTag, a missing tag or a null map gives the four-letter string "null"
	 * rather than a null reference, because get returns null and the toString call then throws
	 * into the empty catch.
	 */
	public String getValueOfTag(String TagKey, Map<String,String> tac_tagvalue)
	{
		String retStr = "null";
		try{
			retStr=tac_tagvalue.get(TagKey).toString();}
		catch(Exception ex){}
		return retStr;
	}
	
	
}
