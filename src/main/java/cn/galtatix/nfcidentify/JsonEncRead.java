/*
 * Request fields that check fills and Gson serializes by field name; system and version carry
 * fixed defaults.
 */
package cn.galtatix.nfcidentify;

/**
 * 应用读取集成
 */
public class JsonEncRead {
    String appID;
    String organizeID;
    String baseData;
    String deviceID;
    String phoneBrand;
    String phoneModel;
    String system = "1";
    String version = "1.0";
    String cCode;
    String randomNumber;
    String packageName;
}
