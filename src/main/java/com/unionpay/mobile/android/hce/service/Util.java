/*
 * Checks a signed timestamp sent as JSON. verifyGetCardInfoSignatureData parses it into
 * SignatureBean and rejects it unless org lies within five minutes of the device clock. verify
 * then checks enc as a SHA256withRSA signature over org, using the public key of a certificate
 * read through NetWorkModel and TSMCrypts. Any failure, including a parse error or an exception,
 * yields false.
 */
package com.unionpay.mobile.android.hce.service;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.db.NetWorkModel;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.tsm.crypts.TSMCrypts;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    public static final boolean verifyGetCardInfoSignatureData(Context context, String signature) {
        boolean isSuccess = false;
        Gson gson = null;
        SignatureBean bean = null;
        try {
            gson = new Gson();
            bean = gson.fromJson(signature, SignatureBean.class);
            // Both org and enc must be non-empty; otherwise the method returns false without
            // reading the certificate.
            if (TextUtils.isEmpty(bean.org) || TextUtils.isEmpty(bean.enc)) {
                return isSuccess;
            }

            // org is parsed as yyyyMMddHHmmss in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            Date date1 = sdf.parse(bean.org);
            long nowMilis = date.getTime();
            long parseMilis = date1.getTime();
            // The difference is absolute, so a timestamp 4 minutes off in either direction (240000
            // ms) passes and one 6 minutes off (360000 ms) fails against the 300000 ms limit.
            long cha = Math.abs(nowMilis - parseMilis);
            HCEUnionpayService.log("nowMilis=" + nowMilis + ",parseMilis=" + parseMilis);
            if (cha > 5 * 60 * 1000) {
                HCEUnionpayService.log("验证时间戳超时");
                return isSuccess;
            } else {
                // The signed message is org's bytes in the platform default charset; enc is
                // hex-decoded.
                isSuccess = verify(context, bean.org.getBytes(), HandleData.HexString2Bytes(bean.enc));
                if (!isSuccess) {
                    HCEUnionpayService.log("验证时间戳rsa失败");
                }
            }
            return isSuccess;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    private static final boolean verify(Context context, byte[] message, byte[] signature) throws Exception {
        NetWorkModel model = NetWorkModel.getUnionpayCert(context);
        String cipherCert = new String(model.NetWrokDESKEY);
        HCEUnionpayService.log("读取到证书密文\n" + cipherCert);
        String publicCert = TSMCrypts.TSMCheckSHA(cipherCert);
        HCEUnionpayService.log("解密并验证证书得到明文\n"+cipherCert);
        // The decoded certificate body is wrapped in PEM markers so that CertificateFactory can
        // parse it as X.509.
        publicCert = "-----BEGIN CERTIFICATE-----\n" + publicCert + "\n-----END CERTIFICATE-----\n";
        Signature sig = Signature.getInstance("SHA256withRSA");
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = new ByteArrayInputStream(publicCert.getBytes());

        Certificate ca;
        try {
            ca = cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }

        PublicKey pk = ca.getPublicKey();
        sig.initVerify(pk);
        sig.update(message);
        return sig.verify(signature);
    }

    static final class CardBean {
        public String num;
        public String type;
        public String name ="示例机构";
        public String instNum = "01050001";
    }

    /**
     * org holds the timestamp string and enc the hex signature over it.
     */
    static final class SignatureBean {
        public String org;
        public String enc;
    }
}
