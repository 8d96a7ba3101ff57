/*
 * Type table used by EventDispatcher when offline is false at its creation, mapping 16 protol_type
 * strings to lists of Type constants; most hold one constant, while env_check and moc_dev each fan
 * one event out to two callbacks.
 */
package com.galnolio.guard;

import com.misarel.everisk.core.Type;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OnlineTypeMap extends HashMap<String, List<Object>> {
    public OnlineTypeMap(EventDispatcher dispatcher) {
        put("devinfo", Collections.singletonList(Type.DEVINFO));
        put("apkinfo", Collections.singletonList(Type.APKINFO));
        put("start", Collections.singletonList(Type.START));
        put("crash", Collections.singletonList(Type.CRASH));
        put("emulator", Collections.singletonList(Type.EMULATOR));
        put("location", Collections.singletonList(Type.LOCATION));
        // List order is dispatch order: an env_check event queues the ROOT callback before the
        // ENV_CHECK one.
        put("env_check", Arrays.asList(new Object[]{Type.ROOT, Type.ENV_CHECK}));
        put("host_fraud", Collections.singletonList(Type.HOST_FRAUD));
        put("moc_dev", Arrays.asList(new Object[]{Type.DEVICES_REUSE, Type.MOC_DEV}));
        put("inject", Collections.singletonList(Type.INJECT));
        put("debug", Collections.singletonList(Type.DEBUG));
        put("game_plugin", Collections.singletonList(Type.GAME_PLUGIN));
        // The key is "speed0", so events must carry that exact string.
        put("speed0", Collections.singletonList(Type.SPEED));
        put("multi_open", Collections.singletonList(Type.MULTI_OPEN));
        put("modify", Collections.singletonList(Type.MODIFY));
        put("udid", Collections.singletonList(Type.UDID));
    }
}
