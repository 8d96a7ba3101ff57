package cn.galtatix.lib_open.ui.status;

/**
 * Supplies one int and four strings for a status screen, plus two actions.
 */
public interface StatusInfo {

    int a();

    String b();

    String c();

    String d();

    String e();

    /**
     * The two actions are returned separately by f and g.
     */
    StatusAction f();

    StatusAction g();
}
