package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.symetor.fintech.app.productions.sdga.R;

import java.util.ArrayList;

/**
 * The main screen's bottom tab bar: one tab per entry (icon over title, the selected icon on the current tab).
 * Child 0 is the row of tabs; each tab is a RelativeLayout holding the icon-and-title part under id ll_tap
 * (the first-run guide highlights it). A tap selects the tab and tells the listener (onTabReselect for the
 * tab already selected); setCurrentTab selects without telling it.
 */
public class CustomCommonTabLayout extends FrameLayout {

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private int textSelectColor = Color.parseColor("#2D7FFC");
    private int textUnselectColor = Color.parseColor("#666666");

    public CustomCommonTabLayout(Context context) {
        this(context, null);
    }

    public CustomCommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.size() == 0) {
            // An empty tab bar is not allowed. A null or empty list throws and leaves the current
            // tabs as they are.
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities.clear();
        // The entries are copied, so later changes to the caller's list show only after the next
        // setTabData.
        this.tabEntities.addAll(tabEntities);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Every call rebuilds all the tab views from the entries.
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Each tab has width 0 and weight 1, so the tabs share the row equally.
            tabsContainer.addView(createTab(i, tabEntities.get(i)),
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // If the list shrank past the selected tab, the selection falls back to the first tab.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    private View createTab(final int position, CustomTabEntity entity) {
        Context context = getContext();
        RelativeLayout tab = new RelativeLayout(context);
        LinearLayout content = new LinearLayout(context);
        // Every tab's content has the same id. findViewById on one tab still finds that tab's own
        // child.
        content.setId(R.id.ll_tap);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp2px(4);
        content.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(context);
        // The icon starts unselected; updateTabSelection then sets the right one.
        icon.setImageResource(entity.getTabUnselectedIcon());
        content.addView(icon, new LinearLayout.LayoutParams(dp2px(24), dp2px(24)));

        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        // An empty title is hidden, so the tab shows its icon alone.
        if (entity.getTabTitle() == null || entity.getTabTitle().length() == 0) {
            title.setVisibility(GONE);
        }
        // updateTabSelection relies on this order: icon at child 0, title at child 1.
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(content, lp);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    // The selection changes before the listener runs, so getCurrentTab already
                    // returns the new position inside onTabSelect.
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            View tab = tabsContainer.getChildAt(i);
            // Every child of the row must be a tab built by createTab, or the casts and child
            // lookups fail.
            LinearLayout content = (LinearLayout) tab.findViewById(R.id.ll_tap);
            ImageView icon = (ImageView) content.getChildAt(0);
            TextView title = (TextView) content.getChildAt(1);
            CustomTabEntity entity = tabEntities.get(i);
            icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setSelected(selected);
        }
    }

    public void setCurrentTab(int currentTab) {
        // No range check is done. A value outside the tabs leaves every tab unselected until
        // notifyDataSetChanged resets it to 0.
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private int dp2px(float dp) {
        // Like AppUtils.dip2px, this rounds to the nearest pixel.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
