/*
 * Hosts the picker pages. It opens on a province page built from the current selector's province
 * loader. Each pick either pushes a deeper page that hides the one below it, or ends the flow when
 * the next loader is null or the area is neither a Province nor a City. A local stack mirrors the
 * added pages so back navigation can drop the top one and restore the previous page's title. The
 * chosen area reaches the selector's listener through a main-thread post made just before finish.
 */
package com.symetor.framework.ui.component.area;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbActivity;

import java.util.Stack;

/**
 * 区域级联选择控件的容器页面
 */
public class AreaSelectorActivity extends CcbActivity {
    private static final String TAG = AreaSelectorActivity.class.getSimpleName();
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView titleLabel;
    private Stack<AreaFragment> fragments = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fragments are not restored: they need the loader and listener passed to newInstance.
        super.onCreate(null);
        setTheme(R.style.translucent_window);

        setContentView(R.layout.ccb_area_selector_act);
        titleLabel = (TextView) findViewById(R.id._title_);

        findViewById(R.id._close_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A null parent marks the top level, which gives this page the province title.
        AreaFragment fragment = AreaFragment.newInstance(AreaSelector.current.provinceLoader, null, areaSelectedListener);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id._container_, fragment);
        // The stack is pushed alongside each add so its top matches the page being shown.
        fragments.push(fragment);
        transaction.commit();
    }


    private OnAreaSelectedListener areaSelectedListener = new OnAreaSelectedListener() {
        @Override
        public void onAreaSelected(Area area) {
            if (area instanceof Province) {
                if (AreaSelector.current.cityLoader != null) {
                    AreaFragment fragment = AreaFragment.newInstance(AreaSelector.current.cityLoader, area, areaSelectedListener);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // fragments.peek() is read here, before the push below, so it still refers to
                    // the page being hidden.
                    transaction.add(R.id._container_, fragment).hide(fragments.peek());
                    // The back stack entry lets super.onBackPressed reverse this add and hide;
                    // onBackPressed then also pops the page from the local stack.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    titleLabel.setText(fragment.getTitle());
                    fragments.push(fragment);
                } else {
                    notifyResult(area);
                }
            } else if (area instanceof City) {
                if (AreaSelector.current.districtLoader != null) {
                    AreaFragment fragment = AreaFragment.newInstance(AreaSelector.current.districtLoader, area, areaSelectedListener);
                    getFragmentManager().beginTransaction().add(R.id._container_, fragment)
                            .hide(fragments.peek()).addToBackStack(null).commit();
                    titleLabel.setText(fragment.getTitle());
                    fragments.push(fragment);
                } else {
                    notifyResult(area);
                }
            } else {
                notifyResult(area);
            }
        }
    };

    /**
     * The listener call is posted rather than run inline, so it runs after the current click
     * handling returns and after finish has been requested.
     */
    private void notifyResult(final Area area) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AreaSelector.current.onAreaSelected(area);
            }
        });
        finish();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The params argument is ignored and the content is always sized to fill the window.
        getWindow().setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected boolean needChangeSkin() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Runs after the default back handling. Each press pops one page from the stack and
        // restores the title from the page that becomes visible, if any remains.
        super.onBackPressed();
        synchronized (this) {
            if (!fragments.isEmpty()) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(fragments.pop());
                if (!fragments.isEmpty()) {
                    transaction.show(fragments.peek());
                    titleLabel.setText(fragments.peek().getTitle());
                }
                transaction.commit();
            }
        }
    }
}
