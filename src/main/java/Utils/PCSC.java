/*
 * Drives a secure element through hex-encoded APDU commands to generate a key pair, build a signed
 * request, write a certificate onto the element, and read or set a completion flag. The
 * constructor creates an SDTSP, stores it in the inherited sd field and initialises it. Every
 * command then goes through the inherited SendApdu, which takes bytes and returns the response as
 * a hex string. The key, request, certificate and flag-setting methods call VerifyPin first.
 * createFiles must run before createP10, because it fills the inherited pubkey field that
 * createP10 embeds in both the hashed data and the returned request.
 */
package Utils;

public class PCSC extends AbsPCSC {

    /**
     * Constructor for PCSC
     */
    public PCSC() {

        sd = new SDTSP();
        sd.initDevice();

    }

    /**
     * 创建密钥对
     */
    @Override
    public void createFiles() {

        VerifyPin();

        // 建立密钥对文件
        String create_psk_str = "01470001021024";
        String create_psk_res = SendApdu(hexStringToByteArray(create_psk_str));
        // 获得公钥
        pubkey = create_psk_res.substring(4, 260);


    }

    /**
     * 生成p10
     */
    @Override
    public String createP10() {
        VerifyPin();

        // Set SecureEnvironment
        String set_secure_env1 = "013382A606800101820112";
        SendApdu(hexStringToByteArray(set_secure_env1));

        // Compute HASH
        // get generated pubkey

        String compute_hash_cmd = "012A9080";
        String cmd_data = "ED3081EA0201003041310B300906035504061302434E310C300A060355040A13034343423111300F060355040B14084E45545F42414E4B3111300F06035504031308736F6D65626F647930819F300D06092A864886F70D010101050003818D0030818902818100"
                + pubkey + "0203010001A000";
        // The hash response is not checked; the following command returns the signature, and only
        // its first 256 hex characters (128 bytes) are kept.
        SendApdu(hexStringToByteArray(compute_hash_cmd + cmd_data));

        // Compute Signature
        String compute_signature_cmd = "012A9E9A00";
        String singnature_ret = SendApdu(hexStringToByteArray(compute_signature_cmd));
        String singnature = singnature_ret.substring(0, 256);

        // The returned hex string is the same prefix and public key that were hashed, followed by
        // a fixed middle part and the signature.
        String p10 = "308201803081EA0201003041310B300906035504061302434E310C300A060355040A13034343423111300F060355040B14084E45545F42414E4B3111300F06035504031308736F6D65626F647930819F300D06092A864886F70D010101050003818D0030818902818100"
                + pubkey
                + "0203010001A000300D06092A864886F70D010105050003818100"
                + singnature;

        return p10;

    }

    /**
     * 下证书
     */
    @Override
    public void downcert(String cert) {
        VerifyPin();
        String down_cmd_str = "01D6";

        int cert_len = cert.length();
        // Prefixes the certificate with its byte length as four hex digits: a 1000-character hex
        // certificate is 500 bytes, which is 0x1f4, padded to 01f4.
        String cert_len_str = Integer.toHexString(cert_len / 2);
        while (cert_len_str.length() < 4) {
            cert_len_str = '0' + cert_len_str;
        }
        cert = cert_len_str + cert; // 证书data
        // 证书data长度
        cert_len = cert.length();
        byte[] down_cert_cmd;
        String down_cert_cmd_str;

        if (cert_len < 400) {

            String datalen = compute_len(cert_len / 2);
            down_cert_cmd = hexStringToByteArray(down_cmd_str + "00" + datalen
                    + cert);
            SendApdu(down_cert_cmd);
        } else {

            // Data of 400 hex characters (200 bytes) or more is split into 400-character chunks;
            // for a 1004-character total, num_msg is 1004/400 + 1 = 3, giving chunks of 400, 400
            // and 204.
            int num_msg = cert_len / 400 + 1;

            for (int iNum = 0; iNum < num_msg; iNum++) {
                int data_len = 0;
                if (cert_len > 400) {
                    data_len = 400;
                    cert_len -= 400;
                } else {
                    data_len = cert_len;
                    cert_len = 0;
                }
                String datalen = compute_len(data_len / 2);
                String distance = null;
                // The first chunk uses the fixed distance field 8D00; each later chunk carries the
                // byte position of its data, iNum * 200, padded to four hex digits.
                if (iNum == 0) {
                    distance = "8D00";
                } else {
                    distance = compute_len(iNum * 400 / 2);

                    while (distance.length() < 4) {
                        distance = "0" + distance;
                    }
                }
                down_cmd_str = "01D6";

                down_cert_cmd_str = down_cmd_str
                        + distance
                        + datalen
                        + cert.substring(iNum * 400, (iNum * 400 + data_len));

                down_cert_cmd = hexStringToByteArray(down_cert_cmd_str);
                SendApdu(down_cert_cmd);

            }

        }

    }

    /**
     * 获取证书下载状态
     */
    @Override
    public String getCertificateStauts() {
        return null;
    }

    /**
     * 设置证书下载状态
     */
    @Override
    public boolean setCertificateStatus(String status, int start, int len) {
        return false;
    }

    /**
     * 判断是否下证书状态
     */
    @Override
    public boolean is_downcert() throws Exception {

        // Reads the flag without calling VerifyPin; only the two exact responses below are
        // accepted, and any other response throws.
        String is_downcert_cmd = "01F5000004", is_downcert_ret = "";
        boolean ret = false;

        is_downcert_ret = SendApdu(hexStringToByteArray(is_downcert_cmd));

        if (is_downcert_ret.equals("000000009000")) {
            ret = false;
        } else if (is_downcert_ret.equals("010000009000")) {
            ret = true;
        } else {
            throw new Exception("查询下证状态失败");
        }

        return ret;

    }

    /**
     * 设置下证完成标志位
     */
    @Override
    public void set_downcert() {

        VerifyPin();
        String set_downcert_cmd = "01F501000401000000";

        String set_downcert_ret = SendApdu(hexStringToByteArray(set_downcert_cmd));

        // A response that does not end in 9000 shows up only in the printed stack trace, and the
        // method returns normally either way.
        try {
            if (!set_downcert_ret.endsWith("9000")) {
                throw new Exception("设置下证完成状态失败 " + set_downcert_ret);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
