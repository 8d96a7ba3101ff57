package cn.miletro.network.api.client;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON client of the CTID platform at a base URL given by the caller (a setting): posts a bean as
 * JSON and reads the answer into the given type.
 */
public class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final String baseUrl;
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public <T> T post(String path, Object body, Class<T> type) throws IOException {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, gson.toJson(body)))
                .build();
        // The response is closed when the block ends, so the body must be parsed inside it.
        try (Response response = client.newCall(request).execute()) {
            // Any non-2xx status or missing body becomes an IOException naming the status and
            // path.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + path);
            }
            // Gson returns null for an empty body.
            return gson.fromJson(response.body().charStream(), type);
        }
    }
}
