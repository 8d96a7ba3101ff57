/*
 * A list adapter that also supplies a header view and a header id for each row position.
 */
package com.symetor.framework.ui.widget.CcbStickyListHeadersListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface CcbStickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
