/*
 * Type table used by EventDispatcher when offline is set at its creation: each of the 16
 * protol_type strings maps to a one-element list holding the matching OfflineType constant, so an
 * event of that type reaches at most one callback. Lookups are exact, so an event whose type is
 * absent here is dropped by dispatch.
 */
package com.galnolio.guard;

import com.misarel.everisk.core.OfflineType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class OfflineTypeMap extends HashMap<String, List<Object>> {
    public OfflineTypeMap(EventDispatcher dispatcher) {
        // Collections.singletonList is immutable, so these lists cannot be extended in place;
        // replace the entry to add a type.
        put("root", Collections.singletonList(OfflineType.ROOT));
        put("risk_frame", Collections.singletonList(OfflineType.RISK_FRAME));
        put("risk_app", Collections.singletonList(OfflineType.RISK_APP));
        put("risk_process", Collections.singletonList(OfflineType.RISK_PROCESS));
        put("risk_env", Collections.singletonList(OfflineType.RISK_ENV));
        put("emulator", Collections.singletonList(OfflineType.EMULATOR));
        put("multi_open", Collections.singletonList(OfflineType.MULTI_OPEN));
        put("moc_dev", Collections.singletonList(OfflineType.MOC_DEV));
        put("moc_location", Collections.singletonList(OfflineType.MOC_LOCATION));
        put("inject", Collections.singletonList(OfflineType.INJECT));
        put("debug", Collections.singletonList(OfflineType.DEBUG));
        put("resign", Collections.singletonList(OfflineType.RESIGN));
        put("https", Collections.singletonList(OfflineType.HTTPS));
        put("game_cheating", Collections.singletonList(OfflineType.GAME_CHEATING));
        put("accelerate", Collections.singletonList(OfflineType.ACCELERATE));
        put("udid", Collections.singletonList(OfflineType.UDID));
    }
}
