/*
 * Signs data with a certificate held on a secure element that is reached through SmartSDLib and
 * CertificateAppApis, and extracts the certificate's common name. The certificate is read as a hex
 * string, cached in the static cerString on first use, and shared by getDigitalSignature and
 * getCertCn. The init and close methods wrap connect-and-reset and end-of-transmission under
 * GlobalInfo.sd_lock.
 */
package Utils;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

public class DigitalSignature {
    private static SmartSDLib smartSDLib = new SmartSDLib();
    private static String cerString = "";

    //发起对智能钥匙启动连接请求
    public static void init() {
        byte[] outdata = new byte[512];
        int[] outdataLen = new int[1];
        synchronized (GlobalInfo.sd_lock) {
            if (SmartSDLib.getInstance().SDConnect(GlobalInfo.appContext, outdataLen, outdata) == 0) {
                // The reset runs only when the connect call returns 0.
                SmartSDLib.getInstance().reset(outdataLen, outdata);
            }
        }
    }

    /**
     * 断开与智能钥匙的连接
     */
    public static void close() {
        byte[] outdata = new byte[512];
        int[] outdataLen = new int[1];
        synchronized (GlobalInfo.sd_lock) {
            SmartSDLib.getInstance().Endtransmission(outdataLen, outdata);
        }
    }


    /**
     * 签名返回数据
     *
     * @param inputData 待签名数据
     * @return 签名结果
     */
    public static HashMap<String, String> getDigitalSignature(String inputData) {
        HashMap<String, String> digitalSignature = new HashMap<String, String>();
        CertificateAppApis.Select();
        //读取证书
		if(cerString == null || cerString.equals("")){
			// The certificate is read once and cached, and later calls reuse it, but Select still
			// runs on every call.
			cerString = CertificateAppApis.readCerFile();
		}
        if(TextUtils.isEmpty(cerString)){
        	return null;
        }else{
        	digitalSignature.put("cerString", cerString);
        }
        
        String kId = "01";
        // Key identifier "02" is used only when the container query returns 2; any other value
        // keeps "01".
        if (CertificateAppApis.getCertContainer() == 2) {
        	kId = "02";
        }
        int bHashMode = 0;
        Map<String, String> resultMap = CertificateAppApis.ComputeDigitalSignature(inputData, kId, (byte) bHashMode);
        // Returns null unless ret is "0" and a non-empty signData comes back; on success the map
        // holds both cerString and signData.
        if (!resultMap.get("ret").equals("0")) {
            return null;
        } else {
            String signData = resultMap.get("signData");
            if (TextUtils.isEmpty(signData)) {
                return null;
            } else {
                digitalSignature.put("signData", signData);
            }
        }
        return digitalSignature;
    }

    public static String getsth(byte[] certBytes) {
        String cn = "";
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(certBytes);
            CertificateFactory cf = CertificateFactory.getInstance("X.509", "INFOSEC");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(bis);
            cn = cert.getSubjectDN().toString();
            // Splits the subject DN on commas and keeps the text after the last part that begins
            // exactly with CN=. If parsing throws, it returns whatever cn held at that moment.
            String[] strs = cn.split(",");
            for (int i = 0; i < strs.length; i++) {
                if (strs[i].startsWith("CN=")) {
                    cn = strs[i].substring(3);
                }
            }
            return cn;
        } catch (Exception e) {
            e.printStackTrace();
            return cn;
        }
    }

    public static String getCertCn() {
    	if(cerString == null || cerString.equals("")){
    		CertificateAppApis.Select();	
    		cerString = CertificateAppApis.readCerFile();
    	}
        if (TextUtils.isEmpty(cerString)) {
            return "";
        }
        // Writes the stripped form back to cerString, so a later getDigitalSignature returns the
        // certificate without padding.
        cerString = removePadding(cerString);
        String certcn = "";
        certcn = getsth(ByteStringConvertor.HexString2Bytes(cerString));
        return certcn;
    }

    // 去掉十六进制串末尾的 80 00.. 填充
    public static String removePadding(String cerString) {
        int len = cerString.length();
        int i = 0;
        // Strips at most two trailing "00" pairs, then removes an "80" only if it sits right
        // before them. For example, "ABCD8000" skips one "00", finds "80" and returns "ABCD";
        // without an "80" the input comes back unchanged.
        while (i < 4 && len - 4 - i >= 0 && cerString.substring(len - 2 - i, len - i).equals("00")) {
            i += 2;
        }
        if (cerString.substring(len - 2 - i, len - i).equals("80")) {
            return cerString.substring(0, len - 2 - i);
        }
        return cerString;
    }

    public static void main(String[] args) {

    }

}
