package cn.miletro.network.sms;

import cn.miletro.network.api.client.ApiClient;
import cn.miletro.openctid_lib.beans.ApplySmsCode;

import java.io.IOException;

/**
 * Asks the CTID platform to send an SMS code to a phone number, and checks a code entered.
 */
public class SmsService {
    /**
     * Both paths are appended to the client's base URL.
     */
    public static final String PATH_SEND = "/sms/apply";
    public static final String PATH_CHECK = "/sms/check";
    private final ApiClient apiClient;

    public SmsService(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Sending and checking both post and receive ApplySmsCode, so one bean carries the request and
     * the answer.
     */
    public ApplySmsCode send(ApplySmsCode request) throws IOException {
        return apiClient.post(PATH_SEND, request, ApplySmsCode.class);
    }

    public ApplySmsCode check(ApplySmsCode request) throws IOException {
        return apiClient.post(PATH_CHECK, request, ApplySmsCode.class);
    }
}
