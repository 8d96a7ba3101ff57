/*
 * Reader contract with result type R: initialised with a status, handler and activity, it supplies
 * a name, intent filter, title-bar config and result.
 */
package cn.galtatix.lib_open.ui.callback;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Handler;

import cn.galtatix.lib_open.ui.model.ResultStatus;
import cn.galtatix.lib_open.ui.model.TitleBarModel;

public interface CardReader<R> {

    void init(ResultStatus status, Handler handler, Activity host);

    String getName();

    IntentFilter getIntentFilter();

    void reset();

    TitleBarModel getConfig();

    R getResult();

}
