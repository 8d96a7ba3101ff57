/*
 * Runs a Runnable; AppState.submit hands tasks to it when one is set.
 */
package cn.galtatix.lib_open.ui.callback;

public interface TaskExecutor {
    void execute(Runnable runnable);
}
