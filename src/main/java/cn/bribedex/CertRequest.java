/*
 * Input for CertApplyService.applyByCertRequest; every field must be non-empty for the request to
 * be accepted.
 */
package cn.bribedex;

/**
 * 传输网证副本的请求参数
 */
public class CertRequest {
    public String randomNumber;
    public byte[] ctidcData;
    public String organizeId;
    public String appId;
}
