/*
 * Callbacks for the 10002 request; both carry an integer code, with the response bean on success
 * and a message on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10002ResponseBean;

public interface INewChatYypthl10002View extends IGAHttpView {
    void onYypthl10002Success(int code, GspYypthl10002ResponseBean body);
    void onYypthl10002Failure(int code, String message);
}
