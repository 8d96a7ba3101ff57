/*
 * Reads payment card records with APDUs sent through pboc.RunScript and stores the parsed elements
 * in a tag map shared with the caller. getAFLList splits tag 94 into 4-byte entries.
 * performReadRecord then reads each listed record with GetDGI, which builds the command with
 * getReadRecordAPDU and passes the response to parseReadRecordResponse to store its TLV data in
 * Tag_Set. The log readers find their records from tag 9F4D, decode them with the format in tag
 * 9F4F and refill Global.log. performReadRecord_QPboc does both, parsing the log on a separate
 * thread.
 */
package Utils;

import Log.BTCLogManager;

import com.symetor.pboc.PBOC;
import com.symetor.pboc.TagLengthValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReadRecord {
    /**
     * The constructor replaces this initial map with the caller's, so every tag parsed here is
     * visible to whoever passed it in.
     */
    protected Map< String, TagLengthValue > Tag_Set = new HashMap<String , TagLengthValue>();
    ArrayList<AFL> AFLList = new ArrayList<AFL>();
    protected  PBOC pboc = null;

    public ReadRecord(PBOC pboc, Map< String, TagLengthValue > Tag_Set)
    {
        this.pboc=pboc;
        this.Tag_Set = Tag_Set;
    }


    public String performReadRecord() throws Exception
    {
        String ret = "0000";
        // Both the AFL list and the SDA entry are rebuilt on each call, so authentication data
        // from an earlier read never carries over; ret is always 0000.
        AFLList = getAFLList();
        Tag_Set.remove("SDA");


        for(int i=0; i<AFLList.size();i++) {
        	AFL afl = AFLList.get(i);
            // Record numbers are inclusive at both ends.
            for(int j=afl.iBegin; j<=afl.iEnd; j++) {
                    GetDGI(afl.iSFI, j, afl.SFI);
                }
            }

        return ret;
    }

    public void perforReadLog() throws Exception {
    	ArrayList<String> logList = new ArrayList<String>();// 读取支持所有流水记录
    	// Cleared before reading, so a read that finds no records leaves an empty list rather than
    	// entries from an earlier read.
    	if(Global.log != null){
    		Global.log.clear();
    	}
    	// Without a 4-hex-character tag 9F4D, SFIs 11 to 31 are probed in turn, because these loop
    	// values go in as the SFI argument of getReadRecordAPDU; only the first byte of 9F4D is
    	// used.
    	int startRecord = 11;
    	int endRecord = 31;

    	String nineF4D = CommonHandle.getTagValue("9F4D", Tag_Set);
    	if(nineF4D!=null && nineF4D.length()==4){
    		byte[] byte9F4D = byteUtilities.hexToByteArray(nineF4D);
    		// Masking with 0xff reads the byte as unsigned, so 0x8B gives 139 instead of -117.
    		startRecord = byte9F4D[0] & 0x000000ff;
    		endRecord = startRecord;
    	}
    	for(int index=startRecord;index<=endRecord;index++){
    		boolean isFE = false;

    		String APDU = getReadRecordAPDU(index,1);
    		String ret = pboc.RunScript(APDU);
    		// A successful record 1 marks this SFI as the one holding the log, so the outer loop
    		// stops after it.
    		if(ret!=null && ret.endsWith("9000")){
    			isFE = true;
    		}
    		int i=2;
    		// Records 1 to 9 are added inside the loop while each returns 9000, and record 10 is
    		// added after it, so each SFI yields at most 10 records; the first failing record ends
    		// the read and is not added.
    		while(ret!=null && ret.endsWith("9000") && i<=10){
    			logList.add(ret);
        		APDU = getReadRecordAPDU(index,i++);
    			ret = pboc.RunScript(APDU);
    		}
    		if(ret!=null && ret.endsWith("9000")){
    			logList.add(ret);
    		}
    		if(isFE){break;}
    	}
        if(logList.size()>0){
        	ParseLog(logList);
        }
    }

    public String performReadRecord_QPboc() throws Exception {
    	ArrayList<String> logList = new ArrayList<String>();
        String ret = "0000";
        AFLList = getAFLList();
        Tag_Set.remove("SDA");

        // 读取支持所有流水记录
    	if(Global.log != null){
    		Global.log.clear();
    	}
    	// Runs the same log scan as perforReadLog, before the AFL records are read.
    	int startRecord = 11;
    	int endRecord = 31;
    	String nineF4D = CommonHandle.getTagValue("9F4D", Tag_Set);
    	if(nineF4D!=null && nineF4D.length()==4){
    		byte[] byte9F4D = byteUtilities.hexToByteArray(nineF4D);
    		startRecord = byte9F4D[0] & 0x000000ff;
    		endRecord = startRecord;
    	}
    	for(int index=startRecord;index<=endRecord;index++){
    		boolean isFE = false;
    		String APDU = getReadRecordAPDU(index, 1);
    		String ret2 = pboc.RunScript(APDU);
    		if(ret2!=null && ret2.endsWith("9000")){
    			isFE = true;
    		}
    		int i=2;
    		while(ret2!=null && ret2.endsWith("9000") && i<=10){
    			logList.add(ret2);
    			APDU = getReadRecordAPDU(index, i++);
    			ret2 = pboc.RunScript(APDU);
    		}
    		if(ret2!=null && ret2.endsWith("9000")){
    			logList.add(ret2);
    		}
    		if(isFE){
    			break;
    		}
    	}
        if(logList.size()>0){
        	// ParseLog runs on its own thread while the AFL records below are read, so Global.log
        	// may still be filling when this method returns.
        	Thread parseLogThrd = new Thread(){
        		@Override
        		public void run() {
        			ParseLog(logList);
        		}
        	};
        	parseLogThrd.start();
        }


        for(int i=0; i<AFLList.size();i++) {
        	AFL afl = AFLList.get(i);
            for(int j=afl.iBegin; j<=afl.iEnd; j++) {
                    GetDGI(afl.iSFI, j, afl.SFI);
                }
            }

        return ret;
    }

    private void ParseLog(ArrayList<String> logList){

    	// Tag 9F4F gives the log format as an ordered list of tag and length pairs that lays out
    	// each log record.
    	byte[] rawTemp = byteUtilities.hexToByteArray(CommonHandle.getTagValue("9F4F", Tag_Set));
        ArrayList<Iso7816.BerTLV>	temp = Iso7816.BerTLV.extractOptionList(rawTemp);

        // With no format, Global.log stays as the caller cleared it.
        if (temp==null || temp.isEmpty()){
            return;
        }

        ArrayList<String> ret = new ArrayList<String>(logList.size());
        if(Global.log == null){
        	Global.log = new ArrayList<RecodeEntity>();
        }
        Global.log.clear();
        for(String log: logList) {
        	byte[] byteLog = byteUtilities.hexToByteArray(log);
        	String l = parseLog(temp, byteLog);
        	if(l != null) {
        		ret.add(l);
        	}
        }

        if(!ret.isEmpty()){
            String[] data = ret.toArray(new String[ret.size()]);
            ArrayList<String> list = new ArrayList<String>();
            for(int y = 0; y < data.length; y++)
                list.add(data[y]);
        }
    }

    /**
     * Walks the format entries in order and moves cursor forward by each declared length, so each
     * field is read at its own offset. Only tags 9A, 9C, 9F02 and 9F21 are kept, as ints decoded
     * by Util.BCDtoInt. The entry is appended to Global.log, which ParseLog makes non-null, and
     * null is returned if any step throws.
     */
    private static String parseLog(ArrayList<Iso7816.BerTLV> temp, byte[] data) {

    	try {
            int date= -1, time=-1, amount=0, type=-1;
            int cursor=0,n;
            for (Iso7816.BerTLV  br : temp) {
                n = br.length();
                switch (br.tag.toInt()) {
                case 0x9a:
                    date = Util.BCDtoInt(data, cursor, n);
                    break;
                case 0x9c:
                    type = Util.BCDtoInt(data, cursor, n);
                    break;
                case 0x9f02:
                    amount = Util.BCDtoInt(data, cursor, n);
                    break;
                case 0x9f21:
                    time = Util.BCDtoInt(data, cursor, n);
                    break;
                default:
                    break;
                }
                cursor +=n;
            }
            // Type codes missing from this table keep the unknown label.
            String sType="未知";
            switch(type) {
            	case 0x00:
            		sType="消费";
            		break;
            	case 0x01:
            		sType="现金";
            		break;
            	case 0x14:
            		sType="退款";
            		break;
            	case 0x15:
            		sType="存款";
            		break;
            	case 0x1e:
            		sType="可用金额查询";
            		break;
            	case 0x1f:
            		sType="余额查询";
            		break;
            	case 0x21:
            		sType="账户验证";
            		break;
            	case 0x28:
            		sType="持卡人账户转账";
            		break;
            	case 0x3c:
            		sType="圈存";
            		break;
            	case 0x3e:
            		sType="非指定账户圈存";
            		break;
            	case 0x3f:
            		sType="现金充值";
            		break;
            }

            String sDate;
            // The date digits are split into pairs as year, month and day, with 20 put in front of
            // the year; a zero or unset value shows asterisks.
            if(date<=0)
                sDate="****.**.**";
            else
                sDate=String.format("20%02d.%02d.%02d", (date/10000)%100, (date/100)%100, date%100);

            String sTime;
            // Only hours and minutes are shown, so 143059 gives 14:30.
            if(time<=0)
                sTime="**:**";
            else
                sTime=String.format("%02d:%02d", (time/10000)%100, (time/100)%100);
            StringBuilder ret = new StringBuilder();
            // An unknown type with a zero amount is labelled as a balance query.
            if(sType.equals("未知") && amount == 0){
            	sType = "余额查询";
            }
            // The amount is in hundredths, so 1234 shows as 12.34.
            ret.append(String.format("日期：%s,  时间： %s\n%s,  发生金额： %.2f",
                    sDate, sTime, sType, (float) amount / 100.0f));
            RecodeEntity entity = new RecodeEntity(sDate+" "+sTime,sType,UtilTool.FormatMoney(((float) amount / 100.0f)+"")+"元");

            Global.log.add(entity);

            BTCLogManager.logI(ret.toString());

            return ret.toString();

        }catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ArrayList<AFL> getAFLList()
    {
        ArrayList<AFL> retList = new  ArrayList<AFL>();
        AFL afl;
        String AflListStr = CommonHandle.getTagValue("94", Tag_Set);

        // Each AFL entry is 8 hex characters (4 bytes); a value whose length is not a multiple of
        // 8 makes substring throw.
        for(int start=0; start<AflListStr.length();start+=8) {
            afl = new AFL();
            afl.parse(AflListStr.substring(start, start+8));
            retList.add(afl);
            
        }

        return retList;
    }

    public void GetDGI( int iSFI, int  index, String SFI ) throws  Exception
    {
        String APDU = "", ret2="";
        BTCLogManager.logI("GetDGI,sfi="+iSFI+",index="+ index);
        APDU = getReadRecordAPDU(iSFI,index);
        ret2 =  pboc.RunScript(APDU);

        // Responses that are null or lack status 9000 are skipped without notice; parse errors are
        // printed, and reading goes on with the next record.
        if ( ret2 == null || !ret2.endsWith("9000") ) {
        } else {
	    
	    try {
		parseReadRecordResponse(ret2, iSFI, index, SFI);
            } catch (Exception ex) {
        		ex.printStackTrace();
            } 
        }
    }

    public static String getReadRecordAPDU(int Sfi,int index) {
    	// P2 holds the SFI in its top five bits and binary 100 in the low three, which marks P1 as
    	// a record number. SFI 11 with record 1 gives (11<<3)|4 = 0x5c and the command 00B2015c00.
    	Sfi = (Sfi << 3)|4;
        String ret = String.format("%1$02x",index)+String.format("%1$02x",Sfi);
        return "00B2"+ret+"00";
    }

    // 记录是否在 AFL 标明的参与脱机数据认证的范围内
    private boolean checkRecordSDAData(int iSFI, int index, String SFI) {
        boolean ret = false;
        // SFI is the raw 8-hex-character AFL entry: byte 2 is the first record and byte 4 is how
        // many records from there take part in authentication. For entry 08010301 only record 1
        // qualifies, since 1 < 1 + 1.
        int i = Integer.valueOf(SFI.substring(0, 2), 16)>>3;
        int _index = Integer.valueOf(SFI.substring(2, 4), 16);
        int _flag = Integer.valueOf(SFI.substring(6, 8), 16);
        if (_flag != 0 && index < _index+_flag)
        {
            ret = true;
        }

        return ret;
    }

    public int parseReadRecordResponse(String DGI, int iSFI, int index, String SFI) {

        int ret = 0;
        int end = 0;
        int count = 0;
        int length;
        int leng,start=0;
        String value,temp,tag, tmpstr;
        count = 0;
        // The last 4 hex characters are the status word and are left out of parsing.
        length = DGI.length() - 4;
        boolean Ahthor = checkRecordSDAData(iSFI, index,SFI);
        String dataSDA = "";

        while(start < length){
            count++;
            temp = DGI.substring(start,start+2);
            // When the low five bits of the first byte are all set, the tag is two bytes long, as
            // with 5F20; otherwise it is one byte, as with 5A.
            if((Integer.valueOf(temp, 16)&0x1F) == 0x1F)
            {
                tag = DGI.substring(start, start+4).toUpperCase();
                start = start+4;
                temp = DGI.substring(start, start+2);
                // With the high bit clear, this byte is the length itself. With it set, its low
                // seven bits count the length bytes that follow, so 81 80 means one byte giving
                // 0x80 = 128 bytes, or 256 hex characters.
                if(((Integer.valueOf(temp, 16)>>7)&0x01)==0)
                {
                    leng = Integer.valueOf(DGI.substring(start,start+2), 16) * 2;
                    start = start + 2;
                    value = DGI.substring(start, start + leng);

                    Tag_Set.put(tag, new TagLengthValue(temp, value,CommonHandle.getFormatDataType(tag)));
                    BTCLogManager.logI("parse readcord tag=["+tag+"]     length=["+temp+"]       value=["+value+"]");
                    start = start + leng;

                    if(Ahthor)
                    {
                        dataSDA = dataSDA + tag + temp + value;
                    }
                }
                else
                {
                    start = start + 2;
                    end = (Integer.valueOf(temp, 16)&0x7F) * 2;
                    tmpstr = DGI.substring(start, start+end);
                    leng = Integer.valueOf(tmpstr,16) * 2;
                    start = start + end;
                    value = DGI.substring(start, start+leng);
                    Tag_Set.put(tag, new TagLengthValue(tmpstr, value,CommonHandle.getFormatDataType(tag)));
                    BTCLogManager.logI("parse readcord tag=["+tag+"]     length=["+tmpstr+"]       value=["+value+"]");
                    start = start + leng;
                    if(Ahthor)
                    {
                        // In the long form the length-of-length byte and the length bytes are both
                        // kept, so the concatenation reproduces the encoding exactly as read.
                        dataSDA = dataSDA + tag + temp + tmpstr + value;
                    }
                }
            }
            else
            {
                tag = DGI.substring(start, start+2).toUpperCase();
                start = start+2;
                temp = DGI.substring(start, start+2);
                if(((Integer.valueOf(temp, 16)>>7)&0x01)==0)
                {
                    leng = Integer.valueOf(DGI.substring(start,start+2), 16) * 2;
                    start = start + 2;
                    value = DGI.substring(start, start + leng);
                    // For template tag 70, start is left just after the length, so the next passes
                    // parse the elements nested inside it instead of skipping over them.
                    if(!tag.equals("70"))
                    {
                        Tag_Set.put(tag, new TagLengthValue(temp, value,CommonHandle.getFormatDataType(tag)));
                        BTCLogManager.logI("parse readcord tag=["+tag+"]     length=["+temp+"]       value=["+value+"]");
                        start = start + leng;

                        if(Ahthor)
                        {
                            dataSDA = dataSDA + tag + temp + value;
                        }
                    }
                }
                else
                {
                    start = start + 2;
                    end = (Integer.valueOf(temp, 16)&0x7F) * 2;
                    tmpstr = DGI.substring(start, start+end);
                    leng = Integer.valueOf(tmpstr,16) * 2;
                    start = start + end;
                    value = DGI.substring(start, start+leng);
                    if(!tag.equals("70"))
                    {
                        Tag_Set.put(tag, new TagLengthValue(tmpstr, value,CommonHandle.getFormatDataType(tag)));
                        BTCLogManager.logI("parse readcord tag=["+tag+"]     length=["+tmpstr+"]       value=["+value+"]");
                        start = start + leng;
                        if(Ahthor)
                        {
                            dataSDA = dataSDA + tag + temp + tmpstr + value;
                        }
                    }
                }
            }


        }
        if(!dataSDA.equals(""))
        {
            // Concatenated tag, length and value of authenticated records, appended to and stored
            // under the key SDA for offline data authentication.
            if(Tag_Set.containsKey("SDA"))
            {
                String prevSDA = CommonHandle.getTagValue("SDA", Tag_Set);
                if(prevSDA != null)
                {
                    dataSDA = prevSDA + dataSDA;
                }
            }
            Tag_Set.put("SDA", new TagLengthValue("", dataSDA, ""));
        }

        // Always returns 0; results come back only through Tag_Set.
        return ret;
    }

}
