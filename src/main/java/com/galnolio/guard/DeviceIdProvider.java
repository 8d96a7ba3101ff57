/*
 * Settles on one device identifier at construction and keeps a label saying where it came from.
 * The constructor tries, in order, a stored server value, older stored values, an id derived from
 * hardware and system ids, and finally a random one. Derived or random results are written back to
 * preferences. init creates the single shared instance. handle later accepts a server reply,
 * overrides the id, persists it, then sets ready under lock and wakes threads waiting on
 * condition.
 */
package com.galnolio.guard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;


import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdProvider {
    public static DeviceIdProvider instance;

    /**
     * Fallback preference keys, tried in this order when no server value is stored; the first
     * non-null entry wins.
     */
    public static final String[] udidKeys = new String[]{"tmp_d4", "tmp_d3", "key_udid"};
    public final Context context;
    public String udid;
    public String udidSource;

    /**
     * Only the first call creates the instance; later calls with another Context are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DeviceIdProvider(context);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static String getNativeId() {
        return instance == null ? null : instance.udid;
    }

    public String getUdid() {
        return instance.udid;
    }

    public String getUdidSource() {
        return instance.udidSource;
    }

    public void handle(Object message) {
        lock.lock();
        try {
            if (message instanceof JSONObject) {
                // A missing or empty udid leaves the current id and source unchanged, but ready is
                // still set and waiters are still woken.
                String serverId = ((JSONObject) message).optString("udid", null);
                if (serverId != null && serverId.length() > 0) {
                    udid = serverId;
                    udidSource = "server";
                    try {
                        // Saved under the key the constructor reads first, so the next start
                        // reports source server.
                        context.getSharedPreferences("tmp_d2", Context.MODE_PRIVATE).edit()
                                .putString("tmp_d5", StringCodec.encode(serverId)).apply();
                    } catch (Exception ex) {
                        // kept in memory only
                    }
                }
            }
            ready = true;
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * A waiter must hold lock, await on condition and recheck ready, because handle sets ready and
     * calls signalAll while holding this lock.
     */
    public ReentrantLock lock = new ReentrantLock();
    public Condition condition = lock.newCondition();
    public boolean ready = false;

    public DeviceIdProvider(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        String udid = null;
        try {
            String raw = this.context.getSharedPreferences("tmp_d2", Context.MODE_PRIVATE).getString("tmp_d5", null);
            if (raw != null) {
                udid = StringCodec.decode(raw);
            }
        } catch (Exception ex) {
        }

        // Stays server when the tmp_d5 value decoded; each later branch replaces it only if it
        // finds an id.
        String udidSource = "server";

        String firstLog = "[setUp]udid,source==000==" + udid + "," + udidSource;

        if (udid == null) {
            Context context2 = this.context;
            String[] keys = udidKeys;
            try {
                SharedPreferences sp = context2.getSharedPreferences("tmp_d2", Context.MODE_PRIVATE);
                for (String key : keys) {
                    String raw = sp.getString(key, null);
                    if (raw != null) {
                        udid = StringCodec.decode(raw);
                        break;
                    }
                }
            } catch (Exception ex) {
            }

            if (udid != null) {
                udidSource = "share";
                String secondLog = "[setUp]udid,source==111==" + udid + "," + udidSource;
            } else {
                MacAddressHelper helper = new MacAddressHelper(this.context);

                JSONObject ids = new JSONObject();
                try {
                    String mac = helper.getMacAddress();
                    ids.put("mac", mac);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String android_id = "unknown";
                try {
                    android_id = Settings.Secure.getString(helper.context.getContentResolver(), "android_id");
                } catch (Exception ex) {
                }
                // Settings.Secure.getString can return null; putting null removes the key, so
                // optString later yields unknown anyway.
                try {
                    ids.put("aid", android_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String imei = null;
                try {
                    // The IMEI is read only below Android Q and with READ_PHONE_STATE. Any
                    // Throwable, such as a SecurityException, leaves imei null, and it is stored
                    // as unknown.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                            && MacAddressHelper.hasPermission(helper.context, "android.permission.READ_PHONE_STATE")) {
                        TelephonyManager telephonyManager = (TelephonyManager) helper.context.getSystemService(Context.TELEPHONY_SERVICE);
                        imei = telephonyManager.getDeviceId();
                    }
                } catch (Throwable ex) {
                }
                try {
                    ids.put("imei", imei == null ? "unknown" : imei);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String serial = null;
                try {
                    // Below O the static Build.SERIAL field is used. From O on, getSerial needs
                    // the phone-state permission; otherwise serial stays null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        serial = Build.SERIAL;
                    } else if (MacAddressHelper.hasPermission(helper.context, "android.permission.READ_PHONE_STATE")) {
                        serial = Build.getSerial();
                    }
                } catch (Exception ex) {
                }
                try {
                    ids.put("serial", serial == null ? "unknown" : serial);
                } catch (JSONException ex) {
                }
                // 按照 mac>imei>serial>aid>random
                String key = ids.optString("mac", "unknown");
                String keyLog = "[getUUID]key==0000==" + key;
                // A MAC rejected by isValidMac, or starting with one of the first three
                // virtualMacPrefixes, falls through to imei.
                if ((!helper.isValidMac(key)
                        || (key.startsWith(MacAddressHelper.virtualMacPrefixes[0]) || key.startsWith(MacAddressHelper.virtualMacPrefixes[1]) || key.startsWith(MacAddressHelper.virtualMacPrefixes[2]))
                )) {

                    key = ids.optString("imei", "unknown");
                    keyLog = "[getUUID]key==111==" + key;
                }

                // Each fallback runs only while the key is null, empty or unknown. For example, if
                // imei is unknown and serial is ABC123, the key becomes ABC123 and aid is never
                // read.
                if (!isValidId(key)) {
                    key = ids.optString("serial", "unknown");
                    keyLog = "[getUUID]key==222==" + key;
                }

                if (!isValidId(key)) {
                    key = ids.optString("aid", "unknown");
                    keyLog = "[getUUID]key==333==" + key;
                }

                // Any surviving id is hashed into a name-based UUID, so udid never holds the raw
                // hardware value, and the same input always gives the same UUID.
                if (key == null || key.equals("unknown") || !isValidId(key)) {
                    keyLog = "[getUUID]key==444==" + key;
                    key = null;
                } else {
                    key = UUID.nameUUIDFromBytes(key.getBytes()).toString();
                }

                udid = key;

                if (udid != null) {
                    udidSource = "construction";
                    String thirdLog = "[setUp]udid,source==222==" + udid + "," + udidSource;
                }
            }
        }

        // A random double's text is hashed, so this id differs on every such run and stays stable
        // only through the write below.
        if (udid == null) {
            SecureRandom random = new SecureRandom();
            double value = random.nextDouble();
            String raw = Double.toString(value);
            udid = UUID.nameUUIDFromBytes(raw.getBytes()).toString();
            udidSource = "random";
            String fourthLog  = "[setUp]udid,source==333==" + udid + "," + udidSource;
        }

        this.udid = udid;
        this.udidSource = udidSource;
        String fifthLog = "[setUp]udid,source==444==" + udid + "," + udidSource;

        // Only derived or random ids are written, to tmp_d4, the first of udidKeys, so the next
        // start takes the share path.
        if ("construction".equals(this.udidSource) || "random".equals(this.udidSource)) {
            Context context2 = this.context;
            String udid2 = this.udid;
            try {
                String raw = StringCodec.encode(udid2);
                SharedPreferences sp = context2.getSharedPreferences("tmp_d2", Context.MODE_PRIVATE);
                sp.edit().putString("tmp_d4", raw).apply();
            } catch (Exception ex) {
            }
        }
        String.format("setup -> app_udid : %s(%s).", this.udid, this.udidSource);
    }

    /**
     * Null, empty and the literal unknown all count as missing.
     */
    private static boolean isValidId(String id) {
        return id != null && id.length() > 0 && !"unknown".equals(id);
    }

}
