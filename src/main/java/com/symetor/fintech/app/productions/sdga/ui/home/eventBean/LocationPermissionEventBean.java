package com.symetor.fintech.app.productions.sdga.ui.home.eventBean;

/**
 * EventBus event asking the main screen to request the location permissions again.
 */
public class LocationPermissionEventBean {
}
