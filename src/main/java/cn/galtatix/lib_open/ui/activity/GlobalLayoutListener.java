/*
 * Layout listener that BaseActivity2 registers on the decor view, sliding its container whenever
 * the visible window area shrinks or grows back.
 */
package cn.galtatix.lib_open.ui.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.graphics.Rect;


class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final BaseActivity2 activity;
    final View rootView;
    final FrameLayout container;
    GlobalLayoutListener(BaseActivity2 activity, View rootView, FrameLayout container){
        this.activity = activity;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        // moves the content up by what the soft keyboard covers, and back when it closes
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int covered = rootView.getHeight() - visible.bottom;
        // Only a loss of more than a fifth of the root height counts; the shift is half of it,
        // e.g. root 2000 and bottom 1200 give covered 800 > 400, so endY = -400.
        float endY = covered > rootView.getHeight() / 5 ? -covered / 2f : 0f;
        // The listener fires on every layout pass, so an animation starts only when the target
        // offset changes.
        if (container.getTranslationY() != endY) {
            activity.translateYAnimator(container, endY).start();
        }
    }

}
