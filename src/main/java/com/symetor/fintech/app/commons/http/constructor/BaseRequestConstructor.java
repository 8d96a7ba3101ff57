/*
 * Holds everything needed to issue one HTTP call (URL pieces, method kind, headers, query or form
 * values, multipart parts and the expected response class) and is filled through the nested fluent
 * BaseBuilder. The builder collects values, build() hands its references to a new instance, and
 * BaseApiHelper.dispatch later reads them back through the IRequestConstructor getters. The
 * container getters create and store an empty map or list on first use, so readers never receive
 * null from them, and getUri joins the base URL with the relative path when it is read.
 */
package com.symetor.fintech.app.commons.http.constructor;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseRequestConstructor implements IRequestConstructor {

    private String baseUrl;

    private String uri;
    private BaseApiHelper.ApiMethod apiMethod;

    /**
     * Kept as Object; getQueries only hands it out when it is a Map, otherwise callers get a fresh
     * empty map that is not stored.
     */
    private Object queries;
    private Map<String, String> headers;

    private Object fieldMap;
    private Map<String, RequestBody> parts;
    private List<MultipartBody.Part> fileParts;
    private Class responseBodyClass;


    /**
     * References are taken as they are, so maps and lists filled on the builder are the very
     * objects these getters later return.
     */
    protected BaseRequestConstructor(BaseBuilder baseBuilder) {
        this.baseUrl = baseBuilder.baseUrl;
        this.uri = baseBuilder.uri;
        this.apiMethod = baseBuilder.apiMethod;
        this.queries = baseBuilder.queries;
        this.headers = baseBuilder.headers;
        this.parts = baseBuilder.parts;
        this.fileParts = baseBuilder.fileParts;
        this.fieldMap = baseBuilder.fieldMap;
        this.responseBodyClass = baseBuilder.responseBodyClass;
    }

    /**
     * Self-typed builder: BB lets subclass builders keep their own type through a chain of base
     * setters, at the cost of an unchecked cast of this in each setter.
     */
    public static class BaseBuilder<BB extends BaseBuilder> implements IBuilder<IBuilder> {

        private String uri;
        private String baseUrl;
        private Object queries;
        private BaseApiHelper.ApiMethod apiMethod;
        private Class responseBodyClass;
        protected Map<String, String> headers;
        private Map<String, RequestBody> parts;
        private List<MultipartBody.Part> fileParts;
        private Map<String, String> fieldMap;

        public BaseBuilder() {
        }

        public BaseBuilder(String uri) {
            this.uri = uri;
        }

        /**
         * Stores the value as given, without the trailing-slash handling that the request's own
         * setBaseUrl applies.
         */
        @Deprecated
        @Override
        public BB setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return (BB) this;
        }

        @Override
        public BB setUri(String uri) {
            this.uri = uri;
            return (BB) this;
        }

        @Override
        public BB setApiMethod(BaseApiHelper.ApiMethod apiMethod) {
            this.apiMethod = apiMethod;
            return (BB) this;
        }

        @Override
        public BB setFieldMap(Map<String, String> fieldMap) {
            this.fieldMap = fieldMap;
            return (BB) this;
        }

        @Override
        public BB setQueries(Object queries) {
            this.queries = queries;
            return (BB) this;
        }

        @Override
        public BB setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return (BB) this;
        }

        @Override
        public BB addHeader(String key, String value) {
            // Writes into the map passed to setHeaders, so setHeaders must be called first with a
            // mutable map.
            headers.put(key, value);
            return (BB) this;
        }

        @Override
        public BB addHeaders(Map<String, String> headers) {
            this.headers.putAll(headers);
            return (BB) this;
        }

        @Override
        public BB setResponseBodyClass(Class responseBodyClass) {
            this.responseBodyClass = responseBodyClass;
            return (BB) this;
        }

        @Override
        public BB setParts(Map<String, RequestBody> parts) {
            this.parts = parts;
            return (BB) this;
        }

        @Override
        public BB addPart(String partName, String part) {
            // The map is created on the first part; a repeated partName replaces the earlier
            // value.
            if (parts == null) {
                parts = new HashMap<>();
            }
            parts.put(partName, RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), part));
            return (BB) this;
        }

        @Override
        public BB setFileParts(List<MultipartBody.Part> fileParts) {
            this.fileParts = fileParts;
            return (BB) this;
        }

        @Override
        public BB addFilePart(String partName, String fileName, RequestBody requestBody) {
            if (fileParts == null) {
                fileParts = new ArrayList<>();
            }
            // Parts keep call order, and the same partName may appear several times.
            fileParts.add(MultipartBody.Part.createFormData(partName, fileName, requestBody));
            return (BB) this;
        }

        @Override
        public BB addFilePart(String partName, String fileName, File file) {
            // Every File is sent with the image/jpg media type, whatever its real content.
            addFilePart(partName, fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            return (BB) this;
        }

        @Override
        public BB addFileParts(String partName, List<File> files) {
            // All files share partName and each takes its own file name; an empty list adds
            // nothing and leaves fileParts as it was.
            for (int i = 0; i < files.size(); i++) {
                addFilePart(partName, files.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/jpg"), files.get(i)));
            }
            return (BB) this;
        }

        @Override
        public BaseRequestConstructor build() {
            return new BaseRequestConstructor(this);
        }
    }


    @Override
    public void setApiMethod(BaseApiHelper.ApiMethod apiMethod) {
        this.apiMethod = apiMethod;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        // Guarantees a trailing slash so getUri can append a relative path: a value x/api becomes
        // x/api/, while x/api/ is kept, and an empty value becomes a single slash.
        if (TextUtils.isEmpty(baseUrl) || !baseUrl.trim().endsWith("/")) {
            this.baseUrl = baseUrl + "/";
        } else this.baseUrl = baseUrl;
    }

    @Override
    @Deprecated
    public String getBaseUrl() {
        // Null is reported as empty so dispatch can test it with TextUtils.isEmpty and getUri can
        // concatenate it.
        return this.baseUrl == null ? "" : this.baseUrl;
    }

    @Override
    public String getUri() {
        // A path starting with http, ignoring case and surrounding spaces, counts as absolute and
        // is returned untouched, skipping the base URL.
        if (!TextUtils.isEmpty(uri) && uri.trim().toLowerCase().startsWith("http")) {
            return uri;
        } else {
            // One leading slash is dropped and the result is stored back, so repeated calls agree:
            // base x/api/ with uri /user gives x/api/user.
            if (uri.startsWith("/")) {
                StringBuilder stringBuilder = new StringBuilder(uri);
                stringBuilder.replace(0, 1, "");
                uri = stringBuilder.toString();
            }
            return getBaseUrl() + uri;
        }
    }

    @Override
    public BaseApiHelper.ApiMethod getApiMethod() {
        return this.apiMethod;
    }

    @Override
    public Map<String, String> getQueries() {
        if (queries == null) {
            queries = new HashMap<>();
        }
        return queries instanceof Map ? (Map<String, String>) queries : new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    @Override
    public Map<String, String> getFieldMap() {
        if (fieldMap == null) {
            fieldMap = new HashMap<>();
        }
        return (Map<String, String>) fieldMap;
    }

    @Override
    public RequestBody getRequestBodyFromRequestBean() {
        // No body is built here; a POST dispatch passes this null as its body argument.
        return null;
    }

    @Override
    public Map<String, RequestBody> getParts() {
        if (parts == null) {
            parts = new HashMap<>();
        }
        return parts;
    }

    @Override
    public List<MultipartBody.Part> getFileParts() {
        if (fileParts == null) {
            fileParts = new ArrayList<>();
        }
        return fileParts;
    }

    @Override
    public Class getResponseBodyClass() {
        // Null unless the builder set it; BaseApiHelper hands it to onResponse for 2xx replies.
        return responseBodyClass;
    }
}
