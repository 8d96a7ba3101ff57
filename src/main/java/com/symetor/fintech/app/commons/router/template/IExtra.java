package com.symetor.fintech.app.commons.router.template;

/**
 * Template of extra.
 *
 */
public interface IExtra {

    /**
     * Load extras data.
     *
     * @param instance of Activity or Fragment
     */
    void loadExtra(Object instance);
}
