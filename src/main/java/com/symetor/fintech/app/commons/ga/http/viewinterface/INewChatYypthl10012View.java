/*
 * Callbacks for the 10012 request; both carry an integer code, with the response bean on success
 * and a message on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10012ResponseBean;

public interface INewChatYypthl10012View extends IGAHttpView {
    void onYypthl10012Success(int code, GspYypthl10012ResponseBean body);
    void onYypthl10012Failure(int code, String message);
}
