/*
 * Keeps process-wide whitelist and blacklist of package names behind class-level locks; listType 0
 * selects the whitelist and any other value the blacklist, and the bulk add and remove methods
 * touch only the whitelist.
 */
package com.galnolio.guard;


import java.util.ArrayList;
import java.util.List;

public class ListRegistry {

    public static List<String> whitelist = new ArrayList<String>();
    public static List<String> blacklist = new ArrayList<String>();

    public static boolean loggingEnabled = true;
    public static boolean reportingEnabled = true;

    public synchronized static List<String> getWhitelist() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new ArrayList<String>(whitelist);
    }

    public synchronized static void addEntry(String pkg, int listType) {
        List<String> list = listType == 0 ? whitelist : blacklist;
        // Null and duplicate names are ignored.
        if (pkg != null && !list.contains(pkg)) {
            list.add(pkg);
        }
    }

    public synchronized static void addAllEntries(String[] packages) {
        if (packages != null) {
            for (String pkg : packages) {
                addEntry(pkg, 0);
            }
        }
    }

    public synchronized static void removeEntry(String pkg, int listType) {
        List<String> list = listType == 0 ? whitelist : blacklist;
        // remove drops only the first equal entry, which is the only one since addEntry refuses
        // duplicates.
        list.remove(pkg);
    }

    public synchronized static void removeAllEntries(String[] packages) {
        if (packages != null) {
            for (String pkg : packages) {
                removeEntry(pkg, 0);
            }
        }
    }

    public synchronized static boolean isActive() {
        return !whitelist.isEmpty() || !blacklist.isEmpty();
    }
}
