/*
 * Declares a routable service contract with one method taking a context and a service name.
 */
package com.symetor.fintech.app.commons.router.transfer;

import android.content.Context;

import com.symetor.fintech.app.commons.router.template.ITransferProvider;

public interface TransferProvider extends ITransferProvider {

    void show(Context context, String serviceName);
}
