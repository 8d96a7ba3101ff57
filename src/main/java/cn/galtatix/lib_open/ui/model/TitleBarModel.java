/*
 * Title bar settings: empty title, visible by default, not cancelable.
 */
package cn.galtatix.lib_open.ui.model;

public class TitleBarModel {
    public String title = "";
    public boolean visible = true;
    public boolean cancelable;

}
