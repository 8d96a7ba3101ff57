/*
 * Entry point for the cascading area picker. It holds the loaders for up to three levels and the
 * result listener, and registers itself in the static current field. start launches
 * AreaSelectorActivity, which reads current to build its pages and to report the final choice.
 */
package com.symetor.framework.ui.component.area;

import android.content.Context;
import android.content.Intent;

public class AreaSelector {
    private OnAreaSelectedListener listener;
    int currentLevel = 1;

    /**
     * Only the most recently constructed selector is reachable here, and the activity reads this
     * field rather than the instance whose start was called.
     */
    static AreaSelector current;

    AreaLoader provinceLoader;
    AreaLoader cityLoader;
    AreaLoader districtLoader;

    public AreaSelector(AreaLoader provinceLoader) {
        this(provinceLoader, null, null);
    }

    public AreaSelector(AreaLoader provinceLoader, AreaLoader cityLoader) {
        this(provinceLoader, cityLoader, null);
    }

    public AreaSelector(AreaLoader provinceLoader, AreaLoader cityLoader, AreaLoader districtLoader) {
        this.provinceLoader = provinceLoader;
        this.cityLoader = cityLoader;
        this.districtLoader = districtLoader;
        synchronized (AreaSelector.class) {
            current = this;
        }
    }

    void onAreaSelected(Area area) {
        if(listener != null){
            listener.onAreaSelected(area);
        }
    }

    public void setListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    public void start(Context context, OnAreaSelectedListener listener) {
        this.listener = listener;
        Intent intent = new Intent(context, AreaSelectorActivity.class);
        context.startActivity(intent);
    }
}
