package com.misarel.everisk.loader;

import com.misarel.everisk.loaderUtils.LogS;

/**
 * Loader main thread: loads a checked local plugin, or updates one from the configuration server
 * first, and starts it.
 */
public class ProcessThread extends Thread {

    private LibProc libProc;

    public ProcessThread() {
        super("EveriskLoader");
        // Daemon, so this thread does not keep the VM alive.
        setDaemon(true);
    }

    public void setLibProc(LibProc libProc) {
        this.libProc = libProc;
    }

    @Override
    public void run() {
        try {
            PluginManager manager = PluginManager.myInstance();
            // libProc must be set before start; if it is null, the NullPointerException is caught
            // below and only logged.
            manager.preLoadLocalPlugin(libProc.userContext);
            Plugin plugin = manager.getAvailablePlugin();
            // The server is asked only when no local plugin is usable and updating is enabled.
            if (plugin == null && manager.isUpdatePlugin()) {
                plugin = manager.updatePlugin();
            }
            if (plugin != null) {
                manager.loadPlugin(plugin);
            } else {
                LogS.w("no usable plugin.");
            }
        } catch (Exception e) {
            LogS.e(e);
        }
    }
}
