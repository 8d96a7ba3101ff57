package com.flyco.tablayout.listener;

/** One tab: its title and its selected and unselected icon resources. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
