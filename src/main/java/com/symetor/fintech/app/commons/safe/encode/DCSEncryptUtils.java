/*
 * Singleton wrapper around the DCS client library for per-request encryption. A work key is
 * negotiated against a public key, and its cipher and pbe value are stored through router calls to
 * /GASPD routes. They go either into fixed slots (type 3) or into shared objects named after the
 * request URL (type 1), and encrypt and decrypt later read them back through the same routes.
 * isDCSEncrypted picks the type for a URL from the configured fragment map and falls back to the
 * default type. Failures in negotiation, encryption and decryption are printed and turned into
 * empty strings.
 */
package com.symetor.fintech.app.commons.safe.encode;

import android.util.Base64;

import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.safe.utils.RandomNumberUtils;
import com.symetor.fintech.router_annotation.JXRouter;
import com.zenvora.ccbft.es.DCSAPPClientAPI;
import com.zenvora.ccbft.es.entity.DCSSecException;
import com.zenvora.ccbft.es.entity.RetCipherKey;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：DCS软加解密工具，该工具用于处理软加密后的加解密
 */

public class DCSEncryptUtils {
    /**
     * CCBSafe sets this true after a successful init and false when no DCS key is given.
     */
    private boolean mIsEncrpty;
    private int mIsDCSEncrypt = 0; //默认的DCS加密类型，0表示不启用
    /**
     * Replaced as a whole by setDCSEncryptedUrls; isDCSEncrypted tolerates a null map.
     */
    private Map<String,Integer> DCSEncryptedUrls = new HashMap<>(); //用于配置网络请求接口对应的DCS加密类型

    private static DCSEncryptUtils dCSEncryptUtils ;

    public static DCSEncryptUtils getInstance(){
        if (dCSEncryptUtils == null){
            synchronized(DCSEncryptUtils.class){
                if (dCSEncryptUtils == null){
                    dCSEncryptUtils = new DCSEncryptUtils();
                }
            }
        }
        return dCSEncryptUtils;
    }

    /**
     * 初始化应用证书
     * @return true表示初始化成功，false失败
     * @throws DCSSecException
     */
    public  Boolean init(String code) throws DCSSecException {
        // The code is passed as bytes in the platform default charset.
        return DCSAPPClientAPI.init(code.getBytes());
    }

    public void setEncrpty(Boolean mIsEncrpty) {
        this.mIsEncrpty = mIsEncrpty;
    }

    public boolean isEncrpty() {
        return mIsEncrpty;
    }

    /**
     * 协商工作密钥，并使用工作密钥加密数据
     * @param userid 用户id
     * @param pubkey SM2公钥
     * @param data 要加密的数据
     * @param isDCSEncrypted 判断保存加解密字段到GASPD还是内存
     * @param requestUrl 请求接口名称（若isDCSEncrypted为1，则requestUrl参数必备，进行内存保存加密字段时使用）
     * @return keySM2Cipher 将加密后得到的workkeyCipherDigitalEnvelope
     */
    @JXRouter(path = "DCSEncryptUtils/Workkey")
    public String workkey_nego_and_data_encrypt(String userid, String pubkey, String data, int isDCSEncrypted, String requestUrl){
        // Reachable by the router path in the annotation; MethodRouter calls it on a new instance,
        // which works because this method reads no instance state.
        try {
            RetCipherKey retCipherKey = null;
            // A fresh pbe value for each negotiation; it is stored next to the key cipher so later
            // encrypt and decrypt calls can pass both back to the library.
            String pbeStr = RandomNumberUtils.newGuid20();

            // Type 3 keeps one global keyCipher and pbe pair, so a later negotiation overwrites
            // the earlier one.
            if (isDCSEncrypted == 3){  //通过GASPD
                retCipherKey = DCSAPPClientAPI.workkey_nego_and_data_encrypt_cpa(userid.getBytes(), pbeStr.getBytes(), pubkey.getBytes(), data.getBytes());
                CCBRouter.getInstance().build("/GASPD/setKeyCipher").withString("keyCipher",new String(retCipherKey.getKeyCipher())).go();
                CCBRouter.getInstance().build("/GASPD/setPbe").withString("pbe",pbeStr).go();
            }
            else if (isDCSEncrypted == 1){  //通过内存
                // Type 1 stores under names built from requestUrl, e.g. pbeTemp/api/login for
                // requestUrl /api/login, so decrypt must receive the same requestUrl.
                retCipherKey = DCSAPPClientAPI.workkey_nego_and_data_encrypt_cpa(userid.getBytes(), pbeStr.getBytes(), pubkey.getBytes(), data.getBytes());
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName","keyCipherTemp" + requestUrl).withString("key","keyCipherTemp" + requestUrl).withString("object",new String(retCipherKey.getKeyCipher())).go();
                CCBRouter.getInstance().build("/GASPD/setObjectToShare").withString("spName","pbeTemp" + requestUrl).withString("key","pbeTemp" + requestUrl).withString("object",pbeStr).go();

            }
            // For any type other than 1 or 3 no key is negotiated, the null result throws here,
            // and the catch returns an empty string.
            return new String(retCipherKey.getKeySM2Cipher());
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设置是否DCS软加密设置
     * @param mIsDCSEncrypt
     */
    public void setDCSEncrypt(int mIsDCSEncrypt) {
        this.mIsDCSEncrypt = mIsDCSEncrypt;
    }

    /**
     * 获取是否DCS软加密设置
     */
    public int isDCSEncrypt () {
        return mIsDCSEncrypt;
    }
    
    /**
     * 设置接口请求加解密是否需要DCS处理的映射
     * @param DCSEncryptedUrls  map中，键为接口路径片段，值为该接口的DCS加密类型
     */
    public void setDCSEncryptedUrls(HashMap<String, Integer> DCSEncryptedUrls) {
        this.DCSEncryptedUrls = DCSEncryptedUrls;
    }

    /**
     * 加密请求体
     * @param userid
     * @param keycipher   为空字符串时使用GASPD中保存的keyCipher

     * @return keyData为data_encrypt_cpa中入参keycipher对象。调用 data_encrypt_cpa 加密后得到digitalEnvelope

     */
    public String encrypt(String userid, String keycipher , String data) {

        String digitalEnvelope;
        try{
                // The stored keyCipher and pbe are always fetched; the passed keycipher replaces
                // the stored one only when non-empty, while the stored pbe is always used.
                String keyCipher = (String) CCBRouter.getInstance().build("/GASPD/getKeyCipher").value();
                String pbe = (String) CCBRouter.getInstance().build("/GASPD/getPbe").value();
                // Only data is encoded as UTF-8; the other arguments use the platform default
                // charset.
                byte[] digitalEnvelopeBytes = DCSAPPClientAPI.data_encrypt_cpa(userid.getBytes(), pbe.getBytes(), keycipher.isEmpty()?keyCipher.getBytes():keycipher.getBytes(), data.getBytes("UTF-8"));
                digitalEnvelope = new String(digitalEnvelopeBytes);
        }catch (Exception e){
            e.printStackTrace();
            // Any failure, including a missing stored value, yields an empty string rather than an
            // exception.
            digitalEnvelope = "";
        }
        return digitalEnvelope;
    }
    /**
     * Passes an empty keycipher, so the stored type 3 keyCipher is used.
     */
    public String encrypt(String userid, String data) {
        return encrypt(userid, "",data);
    }

    /**
     * 解密
     * @param userid 业务侧自定义用户ID，未使用
     * @param keycipher 未使用
     * @param data 解密数据，base64类型数据需要通过encodeToString或decodeToString转换
     * @param isDCSEncrypted 判断解密方法调用GASPD还是内存
     * @param requestUrl 请求接口名称（若isDCSEncrypted为1，则requestUrl参数必备，进行内存保存解密字段时使用）
     * @return
     */
    public String decrypt(String userid, String keycipher, String data, int isDCSEncrypted, String requestUrl) {

        String pbe, keyCipher;
        // Type 1 reads the per-URL values that a type 1 negotiation stored; every other type reads
        // the global pair.
        if (isDCSEncrypted == 1){
            pbe = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName","pbeTemp" + requestUrl).withString("key","pbeTemp" + requestUrl).value();
            keyCipher = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare").withString("spName","keyCipherTemp" + requestUrl).withString("key","keyCipherTemp" + requestUrl).value();
        }
        else {
            pbe = (String) CCBRouter.getInstance().build("/GASPD/getPbe").value();
            keyCipher = (String) CCBRouter.getInstance().build("/GASPD/getKeyCipher").value();
        }

        String rcvTxnDataStr;
        try {
            // The response is Base64-decoded first and userid is replaced by empty bytes;
            // decryption failures return an empty string.
            byte[] Data = DCSAPPClientAPI.data_decrypt_cpa("".getBytes(), pbe.getBytes(), keyCipher.getBytes(), decodeToString(data).getBytes());
            rcvTxnDataStr = new String(Data);
        }catch (Exception e){
            e.printStackTrace();
            rcvTxnDataStr = "";
        }
        return rcvTxnDataStr;
    }


    public String decrypt(String userid, String data, int isDCSEncrypted, String requestUrl) {
        return decrypt(userid, "" ,data ,isDCSEncrypted ,requestUrl);
    }
    /**
     * 编码过程
     */
    public  String encodeToString(String str) {
        String r="";
        try{
            // Base64 of the UTF-8 bytes with DEFAULT flags, the inverse of decodeToString.
            r = Base64.encodeToString(str.getBytes("UTF-8"),Base64.DEFAULT);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        return r;
    }

    /**
     * 解码过程
     */
    public static String decodeToString(String str) {
        String r="";
        try {
            // Malformed input is caught and returns an empty string, which decrypt then passes on
            // as empty data.
            r = new String(Base64.decode(str.getBytes("UTF-8"),Base64.DEFAULT));
        }catch (Exception e){
            e.printStackTrace();
        }
        return r;
    }

    /**
     * 返回该url对应的接口的DCS加密类型，取第一个匹配的配置，不在配置中的接口默认为isDCSEncrypt方法的值
     * @param url
     * @return
     */
    public int isDCSEncrypted(String url) {
        int encrpty;
        encrpty = mIsDCSEncrypt;
        String key;
        // HashMap iteration order is unspecified, so when several fragments occur in the URL,
        // which type wins is not fixed.
        if (url != null && DCSEncryptedUrls != null && !DCSEncryptedUrls.isEmpty()) {
            for (Map.Entry<String, Integer> entry : DCSEncryptedUrls.entrySet()) {
                key = entry.getKey();
                if (url.contains(key)) {
                    // Example: with {"/login": 1}, url "/api/login" returns 1 while "/api/home"
                    // returns mIsDCSEncrypt, which is 0 unless changed.
                    return entry.getValue();
                }
            }
        }
        return encrpty;
    }

    /**
     * 加密请求体
     * @param msg
     * @return
     */
    public String encyptRequestBody(String msg) {
        // Empty userid and keycipher, so the stored type 3 keyCipher and pbe are used.
        return encrypt("",msg);
    }

    /**
     * 解密响应体
     * @param msg
     * @return
     */
    public String decryptResponseBody(String msg, int isDCSEncrypted, String requestUrl) {
        // Empty userid; the type decides where pbe and keyCipher are read from.
        return decrypt("" ,msg ,isDCSEncrypted ,requestUrl);
    }


    /**
     * DCS模块：使用ECS公钥协商工作密钥并加密数据
     * @param requestUrl 请求接口名称
     * @param content 要加密的数据
     *
     */
    public String workkey_nego_and_data_encrypt(String requestUrl, String content, int isDCSEncrypted) {
        // The public key is fetched through the router on every call, and userid is passed as
        // empty.
        String ECSPublicKey = (String) CCBRouter.getInstance().build("/GASPD/getECSPublicKey").value();
        return workkey_nego_and_data_encrypt("", ECSPublicKey, content, isDCSEncrypted, requestUrl);
    }

}
