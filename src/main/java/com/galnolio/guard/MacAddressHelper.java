/*
 * Finds a MAC address string for the device's wireless interface. getMacAddress first refuses the
 * models in blockedModels, then gathers addresses per interface name from NetworkInterface and
 * from the output of the "ip link" command, read by two CommandOutputReader threads, and finally
 * picks the wlan entry or one derived from the p2p entry depending on the SDK level. The result is
 * lower-case, or "unknown" when nothing fits.
 */
package com.galnolio.guard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MacAddressHelper {
    public Context context;
    public static final String[] invalidMacs = {
            "000000", "00000000", "000000000000000000", "111111",
            "111111111111111111", "123456", "12345678",
            "0123456789ABCDEF"
    };

    public static final String[] virtualMacPrefixes = {
            "00:11:22:33:", "11:22:33:44", "aa:bb:cc:dd"
    };

    public static final String[] blockedModels = {
            "TAS-AL00", "LIO-AL00", "MI 9"
    };

    public MacAddressHelper(Context context) {
        this.context = context;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below SDK 16 the permission is assumed granted without asking PackageManager.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= 16) {
            PackageManager pm = context.getPackageManager();
            int result = pm.checkPermission(permission, context.getPackageName());
            hasPermission = (result == PackageManager.PERMISSION_GRANTED);
        }
        return hasPermission;
    }

    public final boolean isValidMac(String mac) {
        // Matching against invalidMacs is exact and case-sensitive, so only those literal strings
        // are rejected.
        if (mac == null || mac.length() <= 0 || mac.equals("unknown")) {
            return false;
        }
        for (String invalidMac : invalidMacs) {
            if (invalidMac.equals(mac)) {
                return false;
            }
        }
        return true;
    }

    // Subtracts 2 from the first octet of the given address.
    public final String adjustMacAddress(String mac) {
        String result = null;

        try {
            // Example: "DA:11:22:33:44:55" becomes "D8:11:22:33:44:55"; the first octet is
            // rewritten as two upper-case hex digits and the rest keep their case. A null or
            // non-hex first part is caught and gives null.
            StringBuffer sb = new StringBuffer();
            String[] parts = mac.split(":");
            parts[0] = String.format("%02X", Integer.parseInt(parts[0], 16) - 2);
            for (String part : parts) {
                sb.append(part).append(':');
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            result = sb.toString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Drains one process stream line by line on its own thread; with infos null the lines are
     * discarded, which still empties the pipe so the process is not held up by a full buffer.
     */
    public static class CommandOutputReader implements Runnable {
        public InputStream is;
        public Thread thread;
        public List<String> infos;

        public CommandOutputReader(InputStream is, List<String> infos) {
            this.is = is;
            this.infos = infos;
        }

        public void join() {
            // start must be called first; otherwise thread is null and join returns at once. If
            // interrupted, the interrupt flag is restored.
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        public void start() {
            thread = new Thread(this);
            thread.start();
        }

        @Override
        public void run() {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String info;
                while ((info = reader.readLine()) != null) {
                    if (infos != null) {
                        infos.add(info);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final String getMacAddress() {
        String mac = null;
        HashMap<String, String> macs = new HashMap<String, String>();
        boolean blocked = false;
        for (String model : blockedModels) {
            if (Build.MODEL.equals(model)) {
                blocked = true;
                break;
            }
        }
        // These models skip all probing.
        if (blocked) {
            return "unknown";
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                byte[] addresses = networkInterface.getHardwareAddress();
                if (addresses != null && addresses.length != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : addresses) {
                        // Each byte becomes two upper-case hex digits followed by a colon, e.g.
                        // "AC:12:34:56:78:9A" once the trailing colon is removed, stored under the
                        // interface name such as wlan0.
                        sb.append(String.format("%02X:", b));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    String macAddress = sb.toString();
                    macs.put(networkInterface.getName(), macAddress);
                }
            }
        } catch (Exception e) {
        }

        List<String> infos = new ArrayList<String>();
        CommandOutputReader reader = null;
        CommandOutputReader errorReader = null;
        InputStream is = null;
        InputStream error = null;
        Process process = null;

        try {
            process = Runtime.getRuntime().exec(new String[]{"ip", "link"});
            is = process.getInputStream();
            error = process.getErrorStream();
            reader = new CommandOutputReader(is, infos);
            errorReader = new CommandOutputReader(error, null);
            // Both streams are read at the same time so neither pipe can fill and block the
            // command; the joins wait for the end of output before waitFor.
            reader.start();
            errorReader.start();
            reader.join();
            errorReader.join();
        } catch (Exception e) {
        }

        if (process != null) {
            try {
                process.waitFor();
            } catch (Exception e) {
            }
        }

        if (is != null) {
            try {
                is.close();
            } catch (Exception ex) {
            }
        }
        if (error != null) {
            try {
                error.close();
            } catch (Exception ex) {
            }
        }

        try {
            Pattern pattern = Pattern.compile("(\\d+):\\s+([\\w]+):.*");
            // Each header line like "3: wlan0: <...>" is paired with the line after it; if that
            // line holds "link/ether 02:11:22:33:44:55 brd ...", the text after "link/ether " up
            // to the next space is stored under wlan0, replacing any NetworkInterface value. The
            // following line is consumed even when it holds no address.
            for (int i = 0; i < infos.size(); i++) {
                String info = infos.get(i);
                Matcher matcher = pattern.matcher(info);
                if (matcher.find()) {
                    matcher.group(1);
                    String key = matcher.group(2);
                    if (++i >= infos.size()) {
                        continue;
                    }
                    info = infos.get(i);
                    String value = null;

                    int start = info.indexOf("link/ether ");
                    if (start >= 0) {
                        start += 11;
                        int end = info.indexOf(" ", start);
                        if (end > 0) {
                            value = info.substring(start, end);
                        }
                    }
                    if (value != null) {
                        value = value.trim();
                    }
                    if (value != null) {
                        macs.put(key, value.trim());
                    }
                }
            }
        }catch (Exception e) {
        }

        try {
            String wlanMac = null;
            String p2pMac = null;

            // With several wlan or p2p names, the one kept is the last in HashMap iteration order.
            for (String key : macs.keySet()) {
                if (key.startsWith("wlan")) {
                    wlanMac = macs.get(key);
                } else if (key.startsWith("p2p")) {
                    p2pMac = macs.get(key);
                }
            }
            // Below Android P only the wlan entry is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                if (wlanMac != null) {
                    mac = wlanMac;
                }
            } else {
                // From P on, wlan is kept only when it and p2p have equal length of at least 8 and
                // agree from index 3, i.e. all but the first octet; e.g. "AC:12:34:56:78:9A" and
                // "AE:12:34:56:78:9A" keep wlan. Otherwise the p2p address with 2 subtracted from
                // its first octet is used, and with no p2p entry the result stays null.
                boolean priority = false;
                if (wlanMac != null && p2pMac != null) {
                    priority = wlanMac.length() == p2pMac.length() &&
                            wlanMac.length() >= 8 &&
                            p2pMac.length() >= 8;
                    if (priority) {
                        priority = wlanMac.substring(3).equals(p2pMac.substring(3));
                    }
                }
                if (priority) {
                    mac = wlanMac;
                } else if (p2pMac != null) {
                    mac = adjustMacAddress(p2pMac);
                }
            }
        } catch (Exception ex) {
        }

        if (mac == null) {
            mac = "unknown";
        }
        // Lower-casing brings the upper-case NetworkInterface form and the ip link form to one
        // shape.
        return mac.toLowerCase();
    }
}
