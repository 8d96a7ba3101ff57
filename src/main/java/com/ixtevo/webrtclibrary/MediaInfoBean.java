/*
 * Holds a set of session values (identifiers, signaling settings, TURN credentials, recording
 * flags, hint texts, participant records and ICE server entries) as a mutable bean. It has no
 * logic beyond getters, setters and toString. Every value, list and nested object is exactly what
 * a caller put there: nothing is validated, and the only default other than Java's zero, false and
 * null is the initializer on alarmType. Four static nested types hold the parts: AlarmHintInfo for
 * the list field, ParticipantsBean with its RecordsBean entries, SignalingBean, and
 * IceServersBean. The outer bean holds each of them only by reference.
 */
package com.ixtevo.webrtclibrary;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as does every nested type, because Java serialization walks the whole
 * object graph. For writeObject to succeed, signalingBean and each element of list, participants
 * and iceServers must be serializable, and each List instance must itself be a serializable
 * implementation such as ArrayList.
 */
public class MediaInfoBean implements Serializable {

    /**
     * Identifier strings start as null and no setter checks them, so a reader must null-check any
     * field that was never set.
     */
    private String id;
    private String caseId;
    private String signalingServer;
    private String description;
    private String pin;
    /**
     * true: 录制；
     * false: 不录制
     */
    private boolean record;//是否需要录制
    private String creator;
    /**
     * The three turn strings are stored independently of iceServers. Nothing in this class copies
     * values between the two forms or keeps them consistent.
     */
    private String turnAddress;
    private String turnUser;
    private String turnPassword;
    /**
     * publicLevel, expirationSecond and status are plain ints that default to 0. They accept any
     * value, including negatives, because the setters store the argument unchanged.
     */
    private int publicLevel;
    private boolean save;
    private int expirationSecond;
    private String videoGroupId;
    private String publisher;

    /**
     * msg1, msg2 and msg3 are three separate strings; this class links them in no way and gives
     * them no order.
     */
    private String msg1;
    private String msg2;
    private String msg3;
    /**
     * Stays null until setList is called. The setter keeps the caller's list reference rather than
     * a copy, so later changes to that list show through getList.
     */
    private List<AlarmHintInfo> list;
    /**
     * Nested signaling settings, null until set, and shared by reference with whoever passed them
     * in.
     */
    private SignalingBean signalingBean;

    private int status;
    /**
     * secret and token are separate strings with no link between them here; each setter replaces
     * only its own field.
     */
    private String secret;

    private String token;

    /**
     * Per-user entries, each a ParticipantsBean with its own records list; null until
     * setParticipants is called.
     */
    private List<ParticipantsBean> participants;

    //-1:未知
    private int alarmType = -1;
    /**
     * Null until setIceServers is called. The element fields urls, username and credential follow
     * the members of the WebRTC RTCIceServer dictionary.
     */
    private List<IceServersBean> iceServers;//WebRTC需要的STUN/TURN 服务器

    /**
     * Returns the stored object itself, so changing its fields through this reference changes what
     * this bean holds.
     */
    public SignalingBean getSignalingBean() {
        return signalingBean;
    }

    public void setSignalingBean(SignalingBean signalingBean) {
        this.signalingBean = signalingBean;
    }

    public List<AlarmHintInfo> getList() {
        return list;
    }

    public void setList(List<AlarmHintInfo> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getSignalingServer() {
        return signalingServer;
    }

    public void setSignalingServer(String signalingServer) {
        this.signalingServer = signalingServer;
    }

    /**
     * A bean created with new reports -1 here until setAlarmType runs, while every other int field
     * starts at 0. Callers can therefore tell an unset alarm type from a value of 0 that was
     * actually set.
     */
    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * The is prefix makes a JavaBeans introspector report a boolean property called record; isSave
     * does the same for save.
     */
    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getPublicLevel() {
        return publicLevel;
    }

    public void setPublicLevel(int publicLevel) {
        this.publicLevel = publicLevel;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public int getExpirationSecond() {
        return expirationSecond;
    }

    public void setExpirationSecond(int expirationSecond) {
        this.expirationSecond = expirationSecond;
    }

    public String getVideoGroupId() {
        return videoGroupId;
    }

    public void setVideoGroupId(String videoGroupId) {
        this.videoGroupId = videoGroupId;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getTurnAddress() {
        return turnAddress;
    }

    public String getTurnUser() {
        return turnUser;
    }

    public String getTurnPassword() {
        return turnPassword;
    }

    public void setTurnAddress(String turnAddress) {
        this.turnAddress = turnAddress;
    }

    public void setTurnUser(String turnUser) {
        this.turnUser = turnUser;
    }

    public void setTurnPassword(String turnPassword) {
        this.turnPassword = turnPassword;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the live list or null. Callers that iterate it must guard against null, and edits to
     * it change this bean.
     */
    public List<ParticipantsBean> getParticipants() {
        return participants;
    }

    public void setParticipants(List<ParticipantsBean> participants) {
        this.participants = participants;
    }

    /**
     * The same sharing rule as getParticipants applies: the returned list is the stored one, and
     * it is null before setIceServers is called.
     */
    public List<IceServersBean> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<IceServersBean> iceServers) {
        this.iceServers = iceServers;
    }

    @Override
    public String toString() {
        // Concatenates every outer field in declaration order. Nested values print through their
        // own toString, so list, participants and signalingBean expand into their fields.
        // IceServersBean does not override toString, so each of its entries prints as class name
        // and hash code.
        return "MediaInfoBean{" +
                "id='" + id + '\'' +
                ", caseId='" + caseId + '\'' +
                ", signalingServer='" + signalingServer + '\'' +
                ", description='" + description + '\'' +
                ", pin='" + pin + '\'' +
                ", record=" + record +
                ", creator='" + creator + '\'' +
                ", turnAddress='" + turnAddress + '\'' +
                ", turnUser='" + turnUser + '\'' +
                ", turnPassword='" + turnPassword + '\'' +
                ", publicLevel=" + publicLevel +
                ", save=" + save +
                ", expirationSecond=" + expirationSecond +
                ", videoGroupId='" + videoGroupId + '\'' +
                ", publisher='" + publisher + '\'' +
                ", msg1='" + msg1 + '\'' +
                ", msg2='" + msg2 + '\'' +
                ", msg3='" + msg3 + '\'' +
                ", list=" + list +
                ", signalingBean=" + signalingBean +
                ", status=" + status +
                ", secret='" + secret + '\'' +
                ", token='" + token + '\'' +
                ", participants=" + participants +
                ", alarmType=" + alarmType +
                ", iceServers=" + iceServers +
                '}';
    }

    /**
     * Holds hint texts, display times and switches. Being static, it carries no reference to an
     * outer MediaInfoBean and can be built or serialized on its own.
     */
    public static class AlarmHintInfo implements Serializable {
        /**
         * The int timing fields default to 0 and are stored unchanged; this class fixes no unit
         * for them.
         */
        private int receivedAlarmTipsShowTime;
        private int hangupTipsShowTime;
        private String afterReceivingAlarmTips;
        private String silenceAlarmTips;
        private int wsKeepConnetTime;
        private String alarmTips;
        private String waitTips;
        private String waitStatus;
        private String alarmCenterName;
        private String alarmPeopleHangup;
        private String seatBusy;
        private int seatBusyTipsShowTime;
        private boolean isUsePoliceApp;
        private boolean alarmDetailAfterHungUp;
        private int waitPeriod;

        public String getSilenceAlarmTips() {
            return silenceAlarmTips;
        }

        public void setSilenceAlarmTips(String silenceAlarmTips) {
            this.silenceAlarmTips = silenceAlarmTips;
        }

        public int getReceivedAlarmTipsShowTime() {
            return receivedAlarmTipsShowTime;
        }

        public void setReceivedAlarmTipsShowTime(int receivedAlarmTipsShowTime) {
            this.receivedAlarmTipsShowTime = receivedAlarmTipsShowTime;
        }

        public int getHangupTipsShowTime() {
            return hangupTipsShowTime;
        }

        public void setHangupTipsShowTime(int hangupTipsShowTime) {
            this.hangupTipsShowTime = hangupTipsShowTime;
        }

        public String getAfterReceivingAlarmTips() {
            return afterReceivingAlarmTips;
        }

        public void setAfterReceivingAlarmTips(String afterReceivingAlarmTips) {
            this.afterReceivingAlarmTips = afterReceivingAlarmTips;
        }

        public int getWsKeepConnetTime() {
            return wsKeepConnetTime;
        }

        public void setWsKeepConnetTime(int wsKeepConnetTime) {
            this.wsKeepConnetTime = wsKeepConnetTime;
        }

        public String getAlarmTips() {
            return alarmTips;
        }

        public void setAlarmTips(String alarmTips) {
            this.alarmTips = alarmTips;
        }

        public String getWaitTips() {
            return waitTips;
        }

        public void setWaitTips(String waitTips) {
            this.waitTips = waitTips;
        }

        public String getWaitStatus() {
            return waitStatus;
        }

        public void setWaitStatus(String waitStatus) {
            this.waitStatus = waitStatus;
        }

        public String getAlarmCenterName() {
            return alarmCenterName;
        }

        public void setAlarmCenterName(String alarmCenterName) {
            this.alarmCenterName = alarmCenterName;
        }

        public String getAlarmPeopleHangup() {
            return alarmPeopleHangup;
        }

        public void setAlarmPeopleHangup(String alarmPeopleHangup) {
            this.alarmPeopleHangup = alarmPeopleHangup;
        }

        public String getSeatBusy() {
            return seatBusy;
        }

        public void setSeatBusy(String seatBusy) {
            this.seatBusy = seatBusy;
        }

        public int getSeatBusyTipsShowTime() {
            return seatBusyTipsShowTime;
        }

        public void setSeatBusyTipsShowTime(int seatBusyTipsShowTime) {
            this.seatBusyTipsShowTime = seatBusyTipsShowTime;
        }

        /**
         * getIsUsePoliceApp and setIsUsePoliceApp form a JavaBeans property named isUsePoliceApp,
         * which is the same as the field name. A mapper working from accessors and one working
         * from fields therefore use the same key.
         */
        public boolean getIsUsePoliceApp() {
            return isUsePoliceApp;
        }

        public void setIsUsePoliceApp(boolean usePoliceApp) {
            isUsePoliceApp = usePoliceApp;
        }

        /**
         * The same get prefix on a boolean gives a property named alarmDetailAfterHungUp.
         */
        public boolean getAlarmDetailAfterHungUp() {
            return alarmDetailAfterHungUp;
        }

        public void setAlarmDetailAfterHungUp(boolean alarmDetailAfterHungUp) {
            this.alarmDetailAfterHungUp = alarmDetailAfterHungUp;
        }

        public int getWaitPeriod() {
            return waitPeriod;
        }

        public void setWaitPeriod(int waitPeriod) {
            this.waitPeriod = waitPeriod;
        }

        @Override
        public String toString() {
            // The two booleans are wrapped in quotes, so output reads like isUsePoliceApp='true',
            // while int fields appear bare, such as waitPeriod=0.
            return "AlarmHintInfo{" +
                    "receivedAlarmTipsShowTime=" + receivedAlarmTipsShowTime +
                    ", hangupTipsShowTime=" + hangupTipsShowTime +
                    ", afterReceivingAlarmTips='" + afterReceivingAlarmTips + '\'' +
                    ", wsKeepConnetTime=" + wsKeepConnetTime +
                    ", alarmTips='" + alarmTips + '\'' +
                    ", waitTips='" + waitTips + '\'' +
                    ", waitStatus='" + waitStatus + '\'' +
                    ", alarmCenterName='" + alarmCenterName + '\'' +
                    ", alarmPeopleHangup='" + alarmPeopleHangup + '\'' +
                    ", seatBusy='" + seatBusy + '\'' +
                    ", seatBusyTipsShowTime=" + seatBusyTipsShowTime +
                    ", isUsePoliceApp='" + isUsePoliceApp + '\'' +
                    ", alarmDetailAfterHungUp='" + alarmDetailAfterHungUp + '\'' +
                    ", waitPeriod=" + waitPeriod +
                    '}';
        }
    }

    /**
     * One participant: a userId plus a list of RecordsBean entries, which stays null until
     * setRecords is called.
     */
    public static class ParticipantsBean implements Serializable {

        private String userId;
        private List<RecordsBean> records;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "ParticipantsBean{" +
                    "userId='" + userId + '\'' +
                    ", records=" + records +
                    '}';
        }

        public static class RecordsBean implements Serializable {
            /**
             * startTime and endTime are Strings, not parsed times. Any ordering or duration check
             * must parse them first, because comparing them as text matches time order only for a
             * fixed-width sortable format.
             */
            private String startTime;
            private String endTime;
            private String server;
            private String fileId;
            private String videoFile;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getServer() {
                return server;
            }

            public void setServer(String server) {
                this.server = server;
            }

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getVideoFile() {
                return videoFile;
            }

            public void setVideoFile(String videoFile) {
                this.videoFile = videoFile;
            }

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "startTime='" + startTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", server='" + server + '\'' +
                        ", fileId='" + fileId + '\'' +
                        ", videoFile='" + videoFile + '\'' +
                        '}';
            }
        }
    }


    /**
     * Holds separate stomp and xmpp destination and host pairs plus a shared domain and port.
     * Nothing here chooses between the pairs, and protocolFlag is a free String with no fixed set
     * of values.
     */
    public static class SignalingBean implements Serializable {
        private String protocolFlag;
        private String stompDestination;
        private String stompHost;
        private String xmppDestination;
        private String xmppHost;
        private String domain;
        /**
         * Defaults to 0 when unset, and the setter accepts any int, including values outside the
         * TCP port range of 0 to 65535.
         */
        private int port;

        public String getProtocolFlag() {
            return protocolFlag;
        }

        public void setProtocolFlag(String protocolFlag) {
            this.protocolFlag = protocolFlag;
        }

        public String getStompDestination() {
            return stompDestination;
        }

        public void setStompDestination(String stompDestination) {
            this.stompDestination = stompDestination;
        }

        public String getStompHost() {
            return stompHost;
        }

        public void setStompHost(String stompHost) {
            this.stompHost = stompHost;
        }

        public String getXmppDestination() {
            return xmppDestination;
        }

        public void setXmppDestination(String xmppDestination) {
            this.xmppDestination = xmppDestination;
        }

        public String getXmppHost() {
            return xmppHost;
        }

        public void setXmppHost(String xmppHost) {
            this.xmppHost = xmppHost;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        @Override
        public String toString() {
            return "SignalingBean{" +
                    "protocolFlag='" + protocolFlag + '\'' +
                    ", stompDestination='" + stompDestination + '\'' +
                    ", stompHost='" + stompHost + '\'' +
                    ", xmppDestination='" + xmppDestination + '\'' +
                    ", xmppHost='" + xmppHost + '\'' +
                    ", domain='" + domain + '\'' +
                    ", port=" + port +
                    '}';
        }
    }

    public static class IceServersBean implements Serializable {
        /**
         * urls is a single String rather than a list, so each entry holds one value for it.
         */
        private String urls;
        private String username;
        private String credential;

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCredential() {
            return credential;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }
    }
}
