/*
 * Hosts one fragment, named by class in the starting intent, below a title bar built in code.
 * onCreate lays out a vertical root with the title container on top and a frame that takes the
 * rest of the height. It then attaches the title bar and asks a FragmentController to switch to
 * the named fragment with the intent's extras, keeping the instance it finds. The static helpers
 * all build their intent through createIntent; the request-code variants start for a result when
 * the context is an Activity.
 */
package cn.galtatix.lib_open.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import cn.galtatix.common.lib.fragment.base.BaseFragment2;
import cn.galtatix.common.lib.util.FragmentController;
import cn.galtatix.lib_open.TitleBar;
import cn.galtatix.lib_open.ui.base.BaseActivity2;
import cn.galtatix.lib_open.ui.callback.ActivityCallback;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


/**
 * Hosts a fragment under a title bar. The static startBaseFragment and startFragment helpers
 * start it for BaseFragment2 or plain Fragment classes.
 */
public class ShowActivity extends BaseActivity2 implements ActivityCallback {

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_FRAGMENT = "fragment";
    static final String EXTRA_REQUEST_CODE = "requestCode";
    private FragmentController fragmentController;

    private FrameLayout frameLayout;

    private TitleBar titleBar;

    private Fragment currentFragment;

    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout titleContainer = new FrameLayout(this);
        root.addView(titleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayout = new FrameLayout(this);
        // A generated id gives the controller a container id to add the fragment into, since this
        // frame does not come from a layout file.
        frameLayout.setId(View.generateViewId());
        // Height 0 with weight 1 makes the frame fill whatever space the title container leaves.
        root.addView(frameLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // titleBar is created before setTitle runs below; the override calls titleBar.setTitle, so
        // an earlier call would hit a null field.
        titleBar = new TitleBar(this, titleContainer);
        initTitleBar();
        initStatusBar();
        fragmentController = new FragmentHolder(frameLayout.getId(), getFragmentManager());
        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        // The helpers here always give createIntent a null title, so intents they build leave the
        // title unchanged.
        if (title != null) {
            setTitle(title);
        }
        String fragmentClass = intent.getStringExtra(EXTRA_FRAGMENT);
        // The cast picks which switchTo overload a null callback goes to.
        fragmentController.switchTo(fragmentClass, (FragmentController.Callback2) null, intent.getExtras());
        // The fragment is looked up after the switch, by the same class name.
        currentFragment = fragmentController.findFragment(fragmentClass);
    }

    public void initTitleBar() {
        titleBar.attach();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleBar.setTitle(title);
    }

    public void initStatusBar() {
        titleBar.useDarkStatusBarIcons();
    }

    @Override
    public void finish() {
        currentFragment = null;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void startBaseFragment(Context context, Class<? extends BaseFragment2> clazz) {
        // -1 marks that there is no request code; a plain start never returns a result.
        context.startActivity(createIntent(context, null, clazz.getName(), -1));
    }

    public static void startFragment(Context context, Class<? extends Fragment> clazz) {
        context.startActivity(createIntent(context, null, clazz.getName(), -1));
    }

    public static void startBaseFragment(Context context, Class<? extends BaseFragment2> clazz, int requestCode) {
        startFragment(context, clazz, requestCode);
    }

    public static void startFragment(Context context, Class<? extends Fragment> clazz, int requestCode) {
        Intent intent = createIntent(context, null, clazz.getName(), requestCode);
        // From an Activity, the result comes back to it under requestCode; any other context gets
        // a plain start, and createIntent has already added FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    private static Intent createIntent(Context context, String title, String fragmentClz, int requestCode) {
        Intent intent = new Intent(context, ShowActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClz);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task to join, so NEW_TASK is needed for
            // startActivity to work from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the container id and manager straight to FragmentController and overrides nothing.
     */
    private static class FragmentHolder extends FragmentController {
        FragmentHolder(int container, FragmentManager fragmentManager) {
            super(container, fragmentManager);
        }
    }
}
