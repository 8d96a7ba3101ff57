package com.ixtevo.webrtclibrary;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * One signalling message to or from the media server (JSON through Gson); id is a
 * {@link KurentoSignActionType} name.
 */
public class KurentoSignallingBean {

    /**
     * Field names are the JSON keys Gson maps, so renaming a field changes the wire format.
     */
    private String id;
    private String room;
    private String name;
    private String pin;
    private String role;
    private String sender;
    private String player;
    private String sdpOffer;
    private String sdpAnswer;
    private String result;
    private Candidate candidate;
    private ExtraInfoBean extraInfo;
    /**
     * Kept as a raw JsonElement because its shape depends on the message id.
     */
    private JsonElement data;
    /**
     * Turned into WebRTC servers by ConfigAndUtils.getIceServer.
     */
    private List<IceServersBean> iceServers;
    /**
     * seekable, initSeekable, endSeekable and videoDuration have no setters. They are only filled
     * from incoming JSON, and are false or 0 when a message omits them.
     */
    private boolean seekable;
    private long initSeekable;
    private long endSeekable;
    private long videoDuration;
    private long position;
    /**
     * The key is spelled "videourl" in lower case to match the JSON field.
     */
    private String videourl;
    private String protocol;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getSdpOffer() {
        return sdpOffer;
    }

    public void setSdpOffer(String sdpOffer) {
        this.sdpOffer = sdpOffer;
    }

    public String getSdpAnswer() {
        return sdpAnswer;
    }

    public void setSdpAnswer(String sdpAnswer) {
        this.sdpAnswer = sdpAnswer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Candidate getCandidate() {
        return candidate;
    }

    public void setCandidate(Candidate candidate) {
        this.candidate = candidate;
    }

    public ExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public List<IceServersBean> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<IceServersBean> iceServers) {
        this.iceServers = iceServers;
    }

    public boolean isSeekable() {
        return seekable;
    }

    public long getInitSeekable() {
        return initSeekable;
    }

    public long getEndSeekable() {
        return endSeekable;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /** An ICE candidate as the media server spells it. */
    public static class Candidate {
        private String candidate;
        private String sdpMid;
        /**
         * Gson leaves this at 0 when the JSON has no sdpMLineIndex.
         */
        private int sdpMLineIndex;

        public Candidate(String candidate, String sdpMid, int sdpMLineIndex) {
            this.candidate = candidate;
            this.sdpMid = sdpMid;
            this.sdpMLineIndex = sdpMLineIndex;
        }

        public String getCandidate() {
            return candidate;
        }

        public String getSdpMid() {
            return sdpMid;
        }

        public int getSdpMLineIndex() {
            return sdpMLineIndex;
        }
    }

    /** A participant: name and its extra info. */
    public static class DataBean {
        private String name;
        private ExtraInfoBean extraInfo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(ExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
        }
    }

    /** Public level (order), video group and publisher of a participant. */
    public static class ExtraInfoBean {
        /**
         * Gson leaves order at 0 when the participant has none.
         */
        private int order;
        private String videoGroupId;
        private String publisher;

        public ExtraInfoBean(int order, String videoGroupId, String publisher) {
            this.order = order;
            this.videoGroupId = videoGroupId;
            this.publisher = publisher;
        }

        public int getOrder() {
            return order;
        }

        public String getVideoGroupId() {
            return videoGroupId;
        }

        public String getPublisher() {
            return publisher;
        }
    }

    /** A STUN/TURN server given by the media server. */
    public static class IceServersBean {
        /**
         * May hold several comma-separated addresses, which ConfigAndUtils splits.
         */
        private String urls;
        private String username;
        private String credential;

        public String getUrls() {
            return urls;
        }

        public String getUsername() {
            return username;
        }

        public String getCredential() {
            return credential;
        }
    }
}
