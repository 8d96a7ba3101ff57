/*
 * Inflates one layout with the application context and no parent, and offers view lookups inside
 * it.
 */
package cn.bribedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutHolder {
    private View rootView;

    public LayoutHolder(Context context, int layoutId) {
        // With a null parent, the root's XML layout params are not applied; TitleBarController
        // supplies params when it adds the view.
        LayoutInflater layoutInflater = LayoutInflater.from(context.getApplicationContext());
        rootView = layoutInflater.inflate(layoutId, null);
    }

    public View getRootView() {
        return rootView;
    }

    public <V extends View> V findView(int viewId) {
        return rootView.findViewById(viewId);
    }
}
