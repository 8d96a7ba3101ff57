/*
 * Builds encrypted certificate-application payloads for four flows: device details only, a signed
 * random number followed by a capture task, a stored certificate copy, and a QR code. Each entry
 * point returns a Result whose code is set to 0 only when a non-empty value was produced. Bad
 * parameters go through ResultHelper.setParamError, a failed signature check sets code 3, and
 * caught exceptions put their text in msg. The random-number flows first decode and verify a
 * RandomSignBlock, and only then build the payload.
 */
package cn.bribedex;

import android.app.Activity;
import android.text.TextUtils;

import cn.galtatix.lib_identify.third.ApplyData;
import cn.galtatix.lib_identify.third.MyApplyData;
import cn.galtatix.lib_identify.third.QRCodeData;
import cn.galtatix.lib_identify.third.ReqData;
import cn.galtatix.lib_identify.third.Result;

/**
 * 证书申请服务
 */
public class CertApplyService {

    /**
     * Type 0 adds brand, model and app version to the ids, device serial and package name. Type 1
     * sends only the ids, serial and package name.
     */
    public static Result<String> applyCertificate(Activity context, Encryptor encryptionProvider,
                                                  ApplyData requestData, int type) {
        Result<String> result = new Result<>();
        // Needs non-null data whose organize and app ids pass ResultHelper.isValidCtidPair;
        // anything else becomes a parameter error without encrypting.
        if (null != requestData && ResultHelper.isValidCtidPair(requestData.organizeId, requestData.appId)) {
            try {
                MyApplyData applyData = new MyApplyData();
                applyData.organizeId = requestData.organizeId;
                applyData.appId = requestData.appId;
                applyData.deviceId = DeviceInfo.getSerial();
                applyData.packageName = context.getPackageName();
                // For example, type 2 falls to the default branch, which sets a parameter error
                // and returns before encryption.
                switch (type) {
                    case 0:
                        applyData.phoneBrand = DeviceInfo.getBrand();
                        applyData.phoneModel = DeviceInfo.getModel();
                        applyData.appVersion = IdCardService.getAppVersion();
                        break;
                    case 1:
                        break;
                    default:
                        ResultHelper.setParamError(result);
                        return result;
                }
                result.value = encryptionProvider.encrypt(applyData);
                // The code is changed to 0 only for non-empty ciphertext; a null or empty result
                // leaves the code as Result created it, with no message.
                if (!TextUtils.isEmpty(result.value) && result.value.length() > 0) {
                    result.code = 0;
                }
            } catch (Exception e) {
                // Exceptions from the device lookups or from encryption end up in msg, and the
                // code stays unchanged.
                result.msg = e.toString();
            }
        } else {
            ResultHelper.setParamError(result);
        }
        return result;
    }

    /**
     * Verifies the signed random number against keyService, then runs an IdentifyTask capture and
     * copies its value only when that task reports success.
     */
    public static Result<String> applyByRandomNumber(Activity context, KeyProvider keyService, String randomNumber) {
        Result<String> result = new Result<>();

        if (!ResultHelper.isNotEmptyString(randomNumber)) {
            ResultHelper.setParamError(result);
        } else {
            RandomSignBlock signBlock;
            try {
                // Decoding throws for text that is not valid Base64 or that decodes to fewer than
                // 18 bytes; the exception text is returned at once.
                signBlock = new RandomSignBlock(randomNumber);
            } catch (Exception e) {
                result.msg = e.toString();
                return result;
            }
            // 验证签名
            if (!signBlock.verifySignature(context, keyService)) {
                result.msg = "";
                // A failed signature check returns code 3 with an empty message, and no capture is
                // started.
                result.code = 3;
            } else {
                try {
                    // startCapture must run before getResult. The task's message is copied
                    // whatever its outcome.
                    IdentifyTask revTask = new IdentifyTask(context);
                    revTask.startCapture();
                    cn.galtatix.beans.Result<String> revResult = revTask.getResult();
                    result.msg = revResult.msg;
                    // The task uses string codes, and only "0000" is mapped to code 0. Any other
                    // code leaves value and code unset here.
                    if ("0000".equals(revResult.code)) {
                        result.value = revResult.value;
                        result.code = 0;
                    }
                } catch (Exception e) {
                    result.msg = e.toString();
                }
            }
        }
        return result;
    }

    /**
     * Every field of CertRequest must be present and non-empty, and the id pair must be valid,
     * before the signed random number is decoded.
     */
    public static Result<String> applyByCertRequest(Activity context, Encryptor encryptionProvider,
                                                    CertRequest certRequest) {
        Result<String> result = new Result<>();
        if (null == certRequest
                || !ResultHelper.isNotEmptyString(certRequest.randomNumber)
                || !ResultHelper.isNotEmptyBytes(certRequest.ctidcData)
                || !ResultHelper.isValidCtidPair(certRequest.organizeId, certRequest.appId)) {
            ResultHelper.setParamError(result);
        } else {
            RandomSignBlock signBlock;
            try {
                signBlock = new RandomSignBlock(certRequest.randomNumber);
            } catch (Exception e) {
                result.msg = e.toString();
                return result;
            }
            // 验证签名
            if (!signBlock.verifySignature(context, ((Sm2Encryptor) encryptionProvider).getConfig())) {
                result.msg = "";
                result.code = 3;
            } else {
                if (null == certRequest.ctidcData || certRequest.ctidcData.length <= 0) {
                    result.msg = "网证副本不存在";
                } else {
                    // 申请传输网证副本
                    ReqData reqData = new ReqData();
                    // Only the 18-byte random prefix of the decoded block is Base64-encoded here,
                    // not the whole block. The certificate copy bytes are encoded separately.
                    reqData.randomNumber = Base64Util.encodeBase64(signBlock.randomNumber);
                    reqData.ctidc = Base64Util.encodeBase64(certRequest.ctidcData);
                    reqData.organizeId = certRequest.organizeId;
                    reqData.appId = certRequest.appId;
                    reqData.packageName = context.getPackageName();
                    reqData.system = "1";
                    // 加密数据
                    result.value = encryptionProvider.encrypt(reqData);
                    if (!TextUtils.isEmpty(result.value) && result.value.length() > 0) {
                        result.code = 0;
                    } else {
                        result.msg = "";
                    }
                }
            }
        }
        return result;
    }

    /**
     * The QR flow needs a valid id pair, a non-empty qrCode and a non-empty random number. It
     * casts the encryptor to Sm2Encryptor exactly as the certificate-copy flow does.
     */
    public static Result<String> applyByQrCode(Activity context, Encryptor encryptionProvider, QRCodeData requestData) {
        Result<String> result = new Result<>();
        if (null == requestData
                || !ResultHelper.isValidCtidPair(requestData.organizeId, requestData.appId)
                || TextUtils.isEmpty(requestData.qrCode)
                || !ResultHelper.isNotEmptyString(requestData.randomNum)) {
            ResultHelper.setParamError(result);
        } else {
            RandomSignBlock signBlock;
            try {
                signBlock = new RandomSignBlock(requestData.randomNum);
            } catch (Exception e) {
                result.msg = e.toString();
                return result;
            }
            // 验证签名
            if (!signBlock.verifySignature(context, ((Sm2Encryptor) encryptionProvider).getConfig())) {
                result.msg = "";
                result.code = 3;
            } else {
                try {
                    MyApplyData applyData = new MyApplyData();
                    // As in the certificate-copy flow, only the 18-byte random prefix is sent,
                    // together with the device serial and the system marker "1".
                    applyData.randomNumber = Base64Util.encodeBase64(signBlock.randomNumber);
                    applyData.qrCode = requestData.qrCode;
                    applyData.appId = requestData.appId;
                    applyData.organizeId = requestData.organizeId;
                    applyData.packageName = context.getPackageName();
                    applyData.deviceId = DeviceInfo.getSerial();
                    applyData.system = "1";
                    result.value = encryptionProvider.encrypt(applyData);
                    if (!TextUtils.isEmpty(result.value) && result.value.length() > 0) {
                        result.code = 0;
                    }
                } catch (Exception e) {
                    result.msg = e.toString();
                }
            }
        }
        return result;
    }
}
