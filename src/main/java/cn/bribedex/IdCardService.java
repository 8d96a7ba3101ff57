/*
 * Runs ID-card operations through IdCardAuthenticator after checking a signed random number.
 * identifyIdCard validates the request, then decodes and verifies a RandomSignBlock with the given
 * KeyProvider. It fills an InputAuthIDCard from the block, the NFC tag, the ids, device details
 * and an optional certificate copy, then calls one authenticator operation chosen by the request
 * type. The authenticator's code, message and verification data are copied into the Result
 * unchanged.
 */
package cn.bribedex;

import android.app.Activity;
import android.nfc.Tag;

import cn.galtatix.lib_identify.third.IdCardData;
import cn.galtatix.lib_identify.third.Result;
import cn.galtatix.nfcidentify.IdCardAuthenticator;
import cn.galtatix.nfcidentify.bean.InputAuthIDCard;
import cn.galtatix.nfcidentify.bean.OutputAuthIDCard;

/**
 * 身份证阅读服务
 */
public class IdCardService {

    /**
     * 识别身份证
     *
     * @param context     上下文,需传递Activity对象
     * @param keyService  使用公钥接口
     * @param nfcTag      nfc标签
     * @param oldCtidcBlob 网证副本
     * @param requestData 请求参数
     * @return 结果数据
     */
    public static Result<String> identifyIdCard(Activity context, KeyProvider keyService, Tag nfcTag,
                                                byte[] oldCtidcBlob, IdCardData requestData) {
        Result<String> result = new Result<>();
        if (null == requestData
                || !ResultHelper.isValidCtidPair(requestData.organizeId, requestData.appId)
                || !ResultHelper.isNotEmptyString(requestData.randomNumber)) {
            ResultHelper.setParamError(result);
        } else {
            RandomSignBlock signBlock;
            try {
                // Text that is not valid Base64, or that decodes to fewer than 18 bytes, throws
                // here; its message is returned immediately.
                signBlock = new RandomSignBlock(requestData.randomNumber);
            } catch (Exception e) {
                result.msg = e.toString();
                return result;
            }
            // 验证签名
            if (!signBlock.verifySignature(context, keyService)) {
                // A signature mismatch gives code 3 with an empty message, and no authenticator is
                // used.
                result.msg = "";
                result.code = 3;
            } else {
                try {
                    IdCardAuthenticator authenticator = new IdCardAuthenticator(context);
                    // 把字节数组作为入参对象
                    InputAuthIDCard input = new InputAuthIDCard();
                    // The whole decoded block is passed, random prefix and trailing data together,
                    // unlike the certificate flows, which send only the 18-byte prefix.
                    input.randomData = signBlock.rawBlob;
                    if (null != signBlock.rawBlob) {
                        // The length is narrowed to short, so a block longer than 32767 bytes
                        // would wrap to a negative length.
                        input.randomDataLen = (short) signBlock.rawBlob.length;
                    }
                    input.tag = nfcTag;
                    input.appID = requestData.appId;
                    input.organizeID = requestData.organizeId;
                    input.deviceID = DeviceInfo.getSerial();
                    input.packageName = context.getPackageName();
                    input.phoneBrand = DeviceInfo.getBrand();
                    input.phoneMode = DeviceInfo.getModel();
                    // The certificate copy may be null. Its length is set only when a copy is
                    // present, with the same short narrowing.
                    input.ctidcData = oldCtidcBlob;
                    if (null != oldCtidcBlob) {
                        input.ctidcDataLen = (short) oldCtidcBlob.length;
                    }
                    // 开始识别身份证
                    OutputAuthIDCard idCardResult = null;
                    // Type 1 transmit needs a tag and a non-empty copy, type 2 store needs only a
                    // tag, type 3 query checks nothing here, and type 0 certify needs a non-empty
                    // copy but no tag. For example, type 0 with a null copy returns a parameter
                    // error without calling the authenticator.
                    switch (requestData.type) {
                        case 1: {
                            // The tag is checked before the copy, so when both are missing the tag
                            // error is reported.
                            if (null == input.tag) {
                                ResultHelper.setNfcTagNull(result);
                                return result;
                            } else if (!ResultHelper.isNotEmptyBytes(oldCtidcBlob)) {
                                ResultHelper.setParamError(result);
                                return result;
                            } else {
                                idCardResult = authenticator.transmit(input);
                            }
                            break;
                        }
                        case 2: {
                            if (null == input.tag) {
                                ResultHelper.setNfcTagNull(result);
                                return result;
                            } else {
                                idCardResult = authenticator.store(input);
                            }
                            break;
                        }
                        case 3:
                            idCardResult = authenticator.query(input);
                            break;
                        case 0: {
                            if (!ResultHelper.isNotEmptyBytes(oldCtidcBlob)) {
                                ResultHelper.setParamError(result);
                                return result;
                            } else {
                                idCardResult = authenticator.certify(input);
                            }
                            break;
                        }
                        default:
                            ResultHelper.setParamError(result);
                            return result;
                    }
                    // If the authenticator returns null, the result keeps its initial state with
                    // no message.
                    if (null != idCardResult) {
                        result.value = idCardResult.IDVertifyData;
                        result.msg = idCardResult.msg;
                        result.code = idCardResult.code;
                    }
                } catch (Exception e) {
                    result.msg = e.toString();
                }
            }
        }
        return result;
    }


    /**
     * Supplies appVersion for type 0 in CertApplyService.applyCertificate. It returns a constant
     * and reads nothing from the installed package.
     */
    public static String getAppVersion() {
        return "";
    }
}
