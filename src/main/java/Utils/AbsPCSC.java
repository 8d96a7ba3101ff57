/*
 * Wraps a card channel held in `sd`, sending hex-encoded commands through SendApdu, with hex
 * conversion helpers and card operations that subclasses share. Most operations first call
 * VerifyPin, which fetches a card random and sends back an encrypted answer. They then send a
 * setup command and one or more data commands. The last four hex digits of each response are
 * stripped before the data is used. The encrypt and decrypt methods split data longer than 248
 * bytes into 248-byte commands and join the results. selectAPP stores a version read from its
 * response, and getSDCertificateVersion fills that value lazily.
 */
package Utils;

public abstract class AbsPCSC {
    /**
     * Channel every command goes through; it must be set before any method that calls SendApdu, or
     * that call fails on null.
     */
    protected SDTSP sd;
    protected String protocol = null;
    protected byte[] historical = null;
    protected byte[] atr;
    protected static String hexString = "0123456789ABCDEF";
    protected String pubkey;
    /**
     * Starts at 1; setCurCertificateContainer keeps it and reports the other container number to
     * CertificateAppApis.
     */
    private int curCertificateContainer = 1;
    /**
     * -2 means selectAPP has not run yet, -1 means the select response did not end in 9000, and
     * any other value was read from the response.
     */
    private int SDCertificateVersion = -2;

    public abstract void createFiles();

    public abstract void downcert(String path);

    public abstract boolean is_downcert() throws Exception;

    public abstract void set_downcert();

    public abstract boolean setCertificateStatus(String path, int certnum, int infnum);

    public abstract String getCertificateStauts();

    public abstract String createP10();

    public int getCurCertificateContainer() {
        return curCertificateContainer;
    }

    public void setCurCertificateContainer(int curCertificateContainer) {
        this.curCertificateContainer = curCertificateContainer;
        // Only 1 maps to 2, and every other value, including 2, 0 or 3, maps to 1.
        if (curCertificateContainer == 1) CertificateAppApis.setCertContainer(2);
        else CertificateAppApis.setCertContainer(1);
    }

    public String byteArrayToHexString(byte[] b) {
        // Each byte becomes two hex digits, so the buffer is sized exactly.
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking turns a negative byte into 0..255, so -1 gives 255 and then "ff" rather than
            // a sign-extended string.
            int v = b[i] & 0xff;
            // toHexString drops the leading zero, so 10 would give "a" and must be padded to "0a",
            // which is later uppercased to "0A".
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Expects an even number of hex digits; an odd length makes charAt(i + 1) run past the end on
     * the last pair. Character.digit accepts both cases, so the lowercase lengths built by
     * toHexString elsewhere parse correctly.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public String  SendApdu(byte[] apdu){
        // Callers treat the returned string as hex data followed by a four-digit status.
        return sd.sendApdu(apdu);
    }

    public String encode(String str) {
        // getBytes uses the platform default charset, so non-ASCII text can encode differently on
        // different machines.
        byte[] bytes = str.getBytes();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble indexes the uppercase digit table, so 'A' (0x41) yields "4" and then
            // "1".
            sb.append(hexString.charAt((bytes[i] & 0xf0) >> 4));
            sb.append(hexString.charAt((bytes[i] & 0x0f) >> 0));
        }
        return sb.toString();
    }

    /**
     * 加密数据
     *
     * @param plain 明文的BCD形式
     * @return 加密密文的BCD字符串
     */
    public String encrypt(String plain) {
        String data_ret = "", ret_str = "";
        // The PIN is verified before the setup command, and this is done once for the whole call,
        // not per chunk.
        VerifyPin();
        //设置加密属性
        String str = "013342A21383011184010185080102030405060708860100";
        byte[] set_secure_env = hexStringToByteArray(str);
        SendApdu(set_secure_env);

        //构造加密命令
        String encrypt_cmd_head = "012A8680";

        //填充不是8字节的整数倍
        if (((plain.length() % 16) != 0)) {
            int i = 0;
            int size = (plain.length() % 16) / 2;
            plain += "80";
            for (i = 0; i < (8 - size - 1); i++) {
                plain += "00";
            }
        }
        //对于不超过248字节的直接进行加解密
        if (plain.length() <= 496) {
            int len = plain.length();
            // The length field is the byte count in hex, padded to an even digit count; 496 digits
            // give 248, which is "f8".
            String len1 = Integer.toHexString(len / 2);
            if (len1.length() % 2 == 1) {
                len1 = '0' + len1;
            }
            byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len1 + plain);
            ret_str = SendApdu(encrypt_cmd);
            // Drops the trailing two-byte status and keeps only the returned data.
            data_ret = ret_str.substring(0, ret_str.length() - 4);

        } else {
            //对于长度大于248字节的需要进行分包
            int p_len = plain.length();
            int data_len;
            // Example: 1000 digits give num_msg 3. The chunks are 496 and 496, and the remaining 8
            // digits go in the last command.
            int num_msg = (p_len / 496) + 1;
            String plain_part;
            for (int i = 0; i < num_msg; i++) {
                // p_len tracks digits not yet sent, and it is reduced only for full chunks; a
                // short tail is sent as it stands.
                if (p_len >= 496) {
                    data_len = 496;
                    p_len -= 496;
                } else {
                    data_len = p_len;
                }
                String len = Integer.toHexString(data_len / 2);
                if (len.length() % 2 == 1) {
                    len = '0' + len;
                }
                // Chunk i always starts at i * 496 because every earlier chunk was full.
                plain_part = plain.substring(i * 496, i * 496 + data_len);
                byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len + plain_part);
                String response = SendApdu(encrypt_cmd);
                // Each chunk's output is appended in order, so the result is the concatenation of
                // all responses without their status.
                data_ret +=  response.substring(0, response.length() - 4);
                encrypt_cmd_head = "012A8680";
            }
        }
        return data_ret;
    }

    /**
     * 解密数据
     *
     * @param plain 解密前的BCD字符串
     * @return 解密后的BCD字符串
     */
    public String decrypt(String plain) {
        String data_ret = "";
        // A length that is not a multiple of 8 bytes is only printed as a stack trace, and
        // decryption still goes ahead.
        if ((plain.length() % 16) != 0) {
            try {
                throw new Exception("Invalid Length!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Decryption uses its own setup string. The PIN and setup are sent once before all chunks,
        // and no padding is added or removed.
        VerifyPin();
        //设置加密属性
        String str = "013382A21383011184010185080102030405060708860100";
        byte[] set_secure_env = hexStringToByteArray(str);
        SendApdu(set_secure_env);
        //构造解密命令
        String encrypt_cmd_head = "012A8086";
        //对于不超过248字节的直接进行加解密
        if (plain.length() <= 496) {
            int len = plain.length();
            String len1 = Integer.toHexString(len / 2);
            if (len1.length() % 2 == 1) {
                len1 = '0' + len1;
            }
            byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len1 + plain);
            data_ret = SendApdu(encrypt_cmd);
            data_ret = data_ret.substring(0, data_ret.length() - 4);
        } else {
            //对于长度大于248字节的需要进行分包
            int p_len = plain.length();
            int data_len;
            int num_msg = (p_len / 496) + 1;
            String plain_part;
            int zeros = 0;
            for (int i = 0; i < num_msg; i++) {
                if (p_len >= 496) {
                    data_len = 496;
                    p_len -= 496;
                } else {
                    data_len = p_len;
                }
                String len = Integer.toHexString(data_len / 2);
                if (len.length() % 2 == 1) {
                    len = '0' + len;
                }
                plain_part = plain.substring(i * 496, i * 496 + data_len);
                byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len + plain_part);
                String response = SendApdu(encrypt_cmd);
                data_ret += response.substring(0, response.length() - 4);
                encrypt_cmd_head = "012A8086";
            }
            data_ret = data_ret.substring(0, data_ret.length() - zeros);
        }
        return data_ret;
    }

    /**
     * Without rand_flag, a shorter setup command is used. With it, rand_str must be exactly 16 hex
     * digits (8 bytes) and is spliced into the setup command; any other length throws before
     * anything is sent.
     */
    public String encrypt(String plain, boolean rand_flag, String rand_str) throws Exception {
        String set_secure_str, encrypt_cmd_head, data_ret = "", ret_str = "";
        if (!rand_flag)
            set_secure_str = "013342A206830111860100";
        else {
            if (rand_str.length() != 16) {
                throw new Exception("随机数长度错误");
            }
            set_secure_str = "013342A2138301118401018508" + rand_str + "860100";
        }
        byte[] set_secure_env = hexStringToByteArray(set_secure_str);
        encrypt_cmd_head = "012A8680";
        //填充不是8字节的整数倍
        if (((plain.length() % 16) != 0)) {
            int size = (plain.length() % 16) / 2;
            plain += "80";
            for (int i = 0; i < (8 - size - 1); i++) {
                plain += "00";
            }
        }
        //对于不超过248字节的直接进行加解密
        if (plain.length() <= 496) {
            int len = plain.length();
            String len1 = Integer.toHexString(len / 2);
            if (len1.length() % 2 == 1) {
                len1 = '0' + len1;
            }
            byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len1 + plain);
            // Unlike the single-argument form, VerifyPin and the setup command are sent just
            // before the data command rather than at the start.
            VerifyPin();
            SendApdu(set_secure_env);
            ret_str = SendApdu(encrypt_cmd);
            data_ret = ret_str.substring(0, ret_str.length() - 4);

        } else {
            //对于长度大于248字节的需要进行分包
            int p_len = plain.length();
            int data_len;
            int num_msg = (p_len / 496) + 1;
            String plain_part;
            for (int i = 0; i < num_msg; i++) {
                if (p_len >= 496) {
                    data_len = 496;
                    p_len -= 496;
                } else {
                    data_len = p_len;
                }
                String len = Integer.toHexString(data_len / 2);
                if (len.length() % 2 == 1) {
                    len = '0' + len;
                }
                plain_part = plain.substring(i * 496, i * 496 + data_len);
                byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len + plain_part);
                // PIN verification and setup are repeated before every chunk, so a 1000-digit
                // input sends three full rounds of three commands each.
                VerifyPin();
                SendApdu(set_secure_env);
                String response = SendApdu(encrypt_cmd);
                data_ret += response.substring(0, response.length() - 4);
                encrypt_cmd_head = "012A8680";
            }
        }
        return data_ret;
    }

    /**
     * Same length check and rand_str rule as the three-argument encrypt, but with the decryption
     * setup and no padding.
     */
    public String decrypt(String plain, boolean rand_flag, String rand_str) throws Exception {
        String data_ret = "";
        String set_secure_str, encrypt_cmd_head;
        if ((plain.length() % 16) != 0) {
            try {
                throw new Exception("Invalid Length!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!rand_flag) {
            set_secure_str = "013382A206830111860100";
        } else {
            if (rand_str.length() != 16) {
                throw new Exception("随机数长度错误");
            }
            set_secure_str = "013382A2138301118401018508" + rand_str + "860100";
        }
        byte[] set_secure_env = hexStringToByteArray(set_secure_str);
        encrypt_cmd_head = "012A8086";
        //对于不超过248字节的直接进行加解密
        if (plain.length() <= 496) {
            int len = plain.length();
            String len1 = Integer.toHexString(len / 2);
            if (len1.length() % 2 == 1) {
                len1 = '0' + len1;
            }
            byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len1 + plain);
            // The PIN is verified only after the command is built, so an error in the input
            // surfaces before any card traffic.
            VerifyPin();
            SendApdu(set_secure_env);
            data_ret = SendApdu(encrypt_cmd);
            data_ret = data_ret.substring(0, data_ret.length() - 4);
        } else {
            //对于长度大于248字节的需要进行分包
            int p_len = plain.length();
            int data_len;
            int num_msg = (p_len / 496) + 1;
            String plain_part;
            int zeros = 0;
            for (int i = 0; i < num_msg; i++) {
                if (p_len >= 496) {
                    data_len = 496;
                    p_len -= 496;
                } else {
                    data_len = p_len;
                }
                String len = Integer.toHexString(data_len / 2);
                if (len.length() % 2 == 1) {
                    len = '0' + len;
                }
                plain_part = plain.substring(i * 496, i * 496 + data_len);
                byte[] encrypt_cmd = hexStringToByteArray(encrypt_cmd_head + len + plain_part);
                // As in the three-argument encrypt, each chunk gets its own PIN verification and
                // setup command.
                VerifyPin();
                SendApdu(set_secure_env);
                String response = SendApdu(encrypt_cmd);
                data_ret += response.substring(0, response.length() - 4);
                encrypt_cmd_head = "012A8086";
            }
            data_ret = data_ret.substring(0, data_ret.length() - zeros);
        }
        return data_ret;
    }

    /**
     * Pads only a single hex digit. 10 gives "0a", 300 gives three digits "12c", and a value over
     * 255 no longer fits one byte.
     */
    public String compute_len(int str_len) {
        String len = Integer.toHexString(str_len);
        if (len.length() == 1)
            len = '0' + len;
        return len;
    }

    //密钥更换
    public void replaceKey(String ran, String encrypt_ran, String encrypt_key1) {
        VerifyPin();
        //构造密钥更换的命令
        String replace_head = "01F60111";
        // The extra 6 hex digits are the three one-byte length prefixes. For example, a 16-digit
        // ran, a 16-digit encrypt_ran and a 32-digit key give (16+16+32+6)/2 = 35, sent as "23".
        int data_len = ran.length() + encrypt_ran.length() + encrypt_key1.length() + 6;
        String data_length = compute_len(data_len / 2);
        String ran_len = compute_len(ran.length() / 2);
        String key_len = compute_len(encrypt_key1.length() / 2);
        // ran_len prefixes both ran and encrypt_ran, so encrypt_ran is expected to be the same
        // length as ran.
        String replace_key_cmd_str = replace_head + data_length + ran_len + ran + ran_len + encrypt_ran + key_len + encrypt_key1;
        byte[] replace_key_cmd = hexStringToByteArray(replace_key_cmd_str);
        // The response is not checked, so a rejected command is not reported to the caller.
        SendApdu(replace_key_cmd);
    }

    /**
     * 验证pin码
     *
     * @return 固定返回0
     */
    public int VerifyPin() {
        //获取伪随机数
        String get_rand_str = "0184000008";
        byte[] get_rand_cmd = hexStringToByteArray(get_rand_str);
        String random = SendApdu(get_rand_cmd);
        // The random minus its status is the challenge that gets encrypted.
        random = random.substring(0, random.length() - 4);

        //对PIN码加密
        String key = "335599FFFFFFFFFF";
        // The first 32 hex digits of the SHA-1 digest (16 bytes) serve as the triple-DES key.
        String key_digest = AlgoManager.SHA1_HEX(key).substring(0, 32);
        Triple3DesUtils triple_des = new Triple3DesUtils();
        String enc_pin = triple_des.TripleDesEncrypt(random, key_digest, "UTF-8");

        //发送加密后的pin码
        String verify_pin_str = "0182000008" + enc_pin.subSequence(0, 16);
        byte[] verify_pin_cmd = hexStringToByteArray(verify_pin_str);
        String ret = SendApdu(verify_pin_cmd);
        try {
            // A non-9000 response is only printed; the method returns 0 either way, so callers
            // cannot detect a failed verification.
            if (!ret.endsWith("9000")) {
                throw new Exception("验Pin失败 " + ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //写pin
    public void writePin() {

        // Selects first so that the write command goes to the selected application.
        selectAPP();

        String write_pin_cmd = "81F400000A5500335599FFFFFFFFFF";
        byte[] write_pin_cmds = hexStringToByteArray(write_pin_cmd);
        SendApdu(write_pin_cmds);
    }

    //选择APP
    public void selectAPP() {
        String select_app_cmd1 = "01A4040008BDBBD0D0CDA81001";
        byte[] select_app_cmd = hexStringToByteArray(select_app_cmd1);
        String select_ret = SendApdu(select_app_cmd);
        // The version depends on the response: a failure gives -1 and a bare "9000" gives 0.
        // Otherwise the data before the status is read as hex, so "019000" gives 1.
        if (!select_ret.endsWith("9000"))
            SDCertificateVersion = -1;
        else {
            if (select_ret.equals("9000"))
                SDCertificateVersion = 0;
            else
                SDCertificateVersion = Integer.parseInt(select_ret.substring(0, select_ret.length() - 4), 16);
        }
    }

    public int getSDCertificateVersion() {
        // Selects only while the value is still -2, so later calls return the cached value,
        // including a stored -1.
        if (SDCertificateVersion == -2)
            selectAPP();
        return this.SDCertificateVersion;
    }
}
