package cn.galtatix.lib_open.ui.status;

/**
 * Supplies one int and four strings for a status screen, plus two actions.
 */
public interface StatusInfo {

    int getStatusCode();

    String getTitle();

    String getMessage();

    String getPositiveText();

    String getNegativeText();

    /**
     * The two actions are returned separately by getPositiveAction and getNegativeAction.
     */
    StatusAction getPositiveAction();

    StatusAction getNegativeAction();
}
