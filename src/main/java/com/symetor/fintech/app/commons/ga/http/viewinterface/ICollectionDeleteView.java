/*
 * Parameterless success and failure callbacks for deleting a collection entry.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface ICollectionDeleteView extends IGAHttpView {
    void onDeleteCollectionSuccess();
    void onDeleteCollectionFailure();
}
