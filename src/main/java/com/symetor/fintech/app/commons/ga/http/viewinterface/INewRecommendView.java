/*
 * Recommendation callbacks that pair an integer code with the response bean on success or with a
 * message on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;

public interface INewRecommendView extends IGAHttpView {
        void onNewRecommendSuccess(int code, GspYypthl10001ResponseBean body);
        void onNewRecommendFailure(int code, String message);
}
