/*
 * Parameterless success and failure callbacks for adding a collection entry.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ICollectionAddView extends IGAHttpView {
    void onAddCollectionSuccess();
    void onAddCollectionFailure();
}
