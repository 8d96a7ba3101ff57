package com.symetor.fintech.app.productions.sdga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.HomeFragmentNew;
import com.symetor.fintech.app.productions.sdga.ui.mine.MineFragment;
import com.symetor.fintech.app.productions.sdga.ui.starter.StartPageActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.YouthFragment;
import com.symetor.fintech.app.productions.sdga.widget.CustomCommonTabLayout;
import com.symetor.fintech.app.productions.sdga.widget.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher, goes on to MainActivity, and each of the three tabs shows its page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherLeadsToMainActivityWhoseTabsShowTheirPages() {
        // Robolectric built the application from the manifest, so the application must be
        // MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartPageActivity.class.getName(), launch.getComponent().getClassName());

        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, launch).setup().get();
        // StartPageActivity must start MainActivity and finish during its own setup, with no delay
        // to wait out.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // MainActivity is built on the very intent that the start page handed over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CustomCommonTabLayout tabs = (CustomCommonTabLayout) main.findViewById(R.id.tab_layout);
        NoScrollViewPager pages = (NoScrollViewPager) main.findViewById(R.id.nsvp_page);
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, pages.getCurrentItem());

        Class<?>[] expected = {HomeFragmentNew.class, YouthFragment.class, MineFragment.class};
        // The tab layout's first child holds one view per tab, in tab position order.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        // Clicking in the order 2, 1, 0 makes every click change tabs, because the pager opens on
        // 0 and clicking 0 first would prove nothing.
        for (int position : new int[]{2, 1, 0}) {
            tabViews.getChildAt(position).performClick();
            // Runs the page switch and the fragment attach before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(position, tabs.getCurrentTab());
            assertEquals(position, pages.getCurrentItem());
            PagerAdapter adapter = pages.getAdapter();
            // The checks need this to be the fragment already shown at that position, attached and
            // visible.
            Fragment page = (Fragment) adapter.instantiateItem(pages, position);
            assertTrue(expected[position].isInstance(page));
            assertTrue(page.isAdded() && page.getView() != null && page.getView().isShown());
        }
    }
}
