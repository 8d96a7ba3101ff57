package com.ixtevo.webrtclibrary;

import org.webrtc.PeerConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between the signalling beans and WebRTC types.
 */
public class ConfigAndUtils {

    /** The ICE servers the media server gave; "urls" may list several addresses, comma separated. */
    public static List<PeerConnection.IceServer> getIceServer(List<KurentoSignallingBean.IceServersBean> beans) {
        List<PeerConnection.IceServer> servers = new ArrayList<>();
        for (KurentoSignallingBean.IceServersBean bean : beans) {
            // Entries without urls are skipped, so the list can be shorter than beans.
            if (bean == null || bean.getUrls() == null) {
                continue;
            }
            List<String> urls = new ArrayList<>();
            // "stun:a,turn:b" gives two addresses. Blank pieces and surrounding spaces are
            // dropped.
            for (String url : bean.getUrls().split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
            PeerConnection.IceServer.Builder builder = PeerConnection.IceServer.builder(urls);
            // Username and password are only set when the server sent them.
            if (bean.getUsername() != null) {
                builder.setUsername(bean.getUsername());
            }
            if (bean.getCredential() != null) {
                builder.setPassword(bean.getCredential());
            }
            servers.add(builder.createIceServer());
        }
        return servers;
    }
}
