package com.galnolio.guard;

import com.misarel.andJni.JniLib1606994133;

import java.util.ArrayList;
import java.util.List;

public class ListRegistry {

    public static List<String> whitelist = new ArrayList<String>();
    public static List<String> blacklist = new ArrayList<String>();

    public static boolean loggingEnabled = true;
    public static boolean reportingEnabled = true;

    public synchronized static List<String> getWhitelist() {
        return (List<String>) JniLib1606994133.cL(89);
    }

    public synchronized static void addEntry(String pkg, int listType) {
        JniLib1606994133.cV(pkg, listType, 90);
    }

    public synchronized static void addAllEntries(String[] packages) {
        JniLib1606994133.cV(packages, 91);
    }

    public synchronized static void removeEntry(String pkg, int listType) {
        JniLib1606994133.cV(pkg, listType, 92);
    }

    public synchronized static void removeAllEntries(String[] packages) {
        JniLib1606994133.cV(packages, 93);
    }

    public synchronized static boolean isActive() {
        return JniLib1606994133.cZ(94);
    }
}
