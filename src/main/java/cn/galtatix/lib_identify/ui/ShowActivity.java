/*
 * Single activity that hosts one fragment below a title bar. start builds an intent carrying the
 * fragment class name and optional arguments. onCreate builds the layout in code, lets
 * TitleBarController draw the title, then has a FragmentSwitcher show the named fragment in the
 * content container. When the activity is destroyed, it posts message 20001 to the shared session
 * handler if one exists.
 */
package cn.galtatix.lib_identify.ui;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import cn.bribedex.BaseFragment2;
import cn.bribedex.FragmentSwitcher;
import cn.bribedex.HiddenActionBarActivity;
import cn.bribedex.TitleBarController;
import cn.bribedex.TitleBarHost;
import android.widget.LinearLayout;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.os.Handler;
import cn.bribedex.CtidSession;


/**
 * Hosts fragments under a title bar; start names the fragment class to show.
 */
public class ShowActivity extends HiddenActionBarActivity implements TitleBarHost {

    /**
     * Extra keys for the fragment class name and its argument Bundle; onCreate reads the values
     * back under the same keys.
     */
    static final String EXTRA_FRAGMENT = "@FRAGMENT";
    static final String EXTRA_ARGS = "@ARGS";
    private FrameLayout container;

    private FragmentSwitcher fragmentSwitcher;

    private TitleBarController titleBarController;

    private static class FragmentHolder extends FragmentSwitcher {

        FragmentHolder(int containerViewId, FragmentManager fragmentManager) {
            super(containerViewId, fragmentManager);
        }
    }


    public static void start(Context context, Class<? extends BaseFragment2> targetClass, Bundle b) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, targetClass.getName());
        if (b != null) {
            intent.putExtra(EXTRA_ARGS, b);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an Application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<? extends BaseFragment2> targetClass) {
        start(context, targetClass, (Bundle) null);
    }

    /**
     * Only an Activity can receive a result, so other contexts fall back to a plain start and the
     * request code goes unused; this variant never passes arguments.
     */
    public static void start(Context context, Class<? extends BaseFragment2> targetClass, int requestCode) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, ShowActivity.class);
            intent.putExtra(EXTRA_FRAGMENT, targetClass.getName());
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            start(context, targetClass);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout titleContainer = new FrameLayout(this);
        root.addView(titleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(this);
        // A generated id gives the container a unique id, which the fragment manager needs to
        // place fragments into it.
        container.setId(View.generateViewId());
        // Height 0 with weight 1 makes the content area fill whatever space the title bar leaves.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        titleBarController = new TitleBarController(this, titleContainer);
        render();
        setStatusBarColor();
        // The switcher is created after setContentView, so the container id already belongs to a
        // view in the layout.
        fragmentSwitcher = new FragmentHolder(container.getId(), getFragmentManager());
        Intent intent = getIntent();
        // Extras missing from the intent come back as null and are passed on to switchTo
        // unchanged.
        fragmentSwitcher.switchTo(intent.getStringExtra(EXTRA_FRAGMENT), null, intent.getBundleExtra(EXTRA_ARGS));
    }

    @Override
    public void render() {
        titleBarController.render();
    }

    @Override
    public void setStatusBarColor() {
        titleBarController.setStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        // a task still waiting on this screen is let go
        Handler handler = CtidSession.getInstance().handler;
        if (handler != null) {
            handler.obtainMessage(20001).sendToTarget();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Visible fragments are told first, before the default back handling may finish the
        // activity.
        fragmentSwitcher.notifyVisibleFragments();
        super.onBackPressed();
    }

    /**
     * Puts organizeId, appId and type extras on an intent for this activity; it sets no fragment
     * name, so onCreate would read a null one.
     */
    private static Intent createIntent(Context context, String org, String app, int type) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra("organizeId", org);
        intent.putExtra("appId", app);
        intent.putExtra("type", type);
        return intent;
    }
}
