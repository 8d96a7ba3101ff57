package com.ralmetra.http.lazy;

import com.ralmetra.http.client.HttpClient;

/**
 * HTTP客户端抽象基类
 */
public abstract class BaseHttpClient implements HttpClient {

}
