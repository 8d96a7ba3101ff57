/*
 * Classifies the current data connection into a NetworkType by combining the SIM operator with the
 * active network's APN name and proxy settings. The constructor reads operator type, mcc and mnc
 * once from SimInfoManager. getApnType calls getDefaultApn, which builds a fresh ApnInfo and
 * stores it in a field. For non-WiFi connections it also fills in the APN name and proxy, and
 * normalises an unknown name through configureApn. isWapApn treats any proxy host or port as WAP.
 * Failures are logged, and the methods fall back to WIFI or to a partly filled ApnInfo.
 */
package com.iflytek.crashcollect.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.iflytek.crashcollect.util.Logger;

/**
 * @ClassName: ApnManager
 * @Description: 接入点管理器
 */
public class ApnManager {
    private Context context;

    private String mcc, mnc;
    private SimInfoManager simInfoManager;
    private OperatorType operatorType;
    /**
     * Holds the latest result of getDefaultApn and is replaced on every call to it.
     */
    private ApnInfo apnInfo;

    /**
     * @param context        上下文
     * @param simInfoManager SIM卡信息管理器
     */
    public ApnManager(final Context context, final SimInfoManager simInfoManager) {
        this.context = context;
        this.simInfoManager = simInfoManager;
        // The operator is resolved only here, so getApnType and configureApn keep using this value
        // for the life of the object.
        operatorType = simInfoManager.getOperatorType();
        mcc = simInfoManager.getMcc();
        mnc = simInfoManager.getMnc();
    }

    /**
     * 获取当前网络类型
     *
     * @return 网络类型
     */
    public NetworkType getApnType() {
        // WIFI is returned when no ApnInfo is available, when the operator is Null or Unknown, or
        // when an exception occurs.
        final NetworkType apnType = NetworkType.WIFI;
        ApnInfo ai;
        try {
            ai = getDefaultApn();
            if (ai != null) {
                // The operator picks the WAP/NET pair, and isWapApn picks within it; for example,
                // a proxy port with an empty host still selects the operator's WAP type.
                switch (operatorType) {
                    case China_Mobile:
                        if (isWapApn(ai))
                            return NetworkType.CMWAP;
                        else
                            return NetworkType.CMNET;
                    case China_Unicom:
                        if (isWapApn(ai))
                            return NetworkType.UNIWAP;
                        else
                            return NetworkType.UNINET;
                    case China_Telecom:
                        if (isWapApn(ai))
                            return NetworkType.CTWAP;
                        else
                            return NetworkType.CTNET;
                    case Null:
                    case Unknown:
                    default:
                        return apnType;
                }
            }
        } catch (Exception e) {
            Logger.error("ApnManager", "getAPNType error", e);
        }
        return apnType;
    }

    /**
     * 判断是否WAP接入点（存在代理主机或代理端口即视为WAP）
     *
     * @param info 接入点信息
     * @return 是否WAP接入点
     */
    public boolean isWapApn(final ApnInfo info) {
        boolean result = false;
        if (info != null) {
            // The host is checked first, but either a non-empty host or a non-empty port string is
            // enough, so an empty host with port "80" returns true.
            final String ih = info.getProxyHost(), ip = info.getProxyPort();
            if (ih != null && !ih.equals(""))
                result = true;
            else if (ip != null && !ip.equals(""))
                result = true;
        }
        return result;
    }

    /**
     * 获取默认APN，非WiFi网络时记录代理信息并修正接入点名称
     *
     * @return ApnInfo 配置的APN
     */
    public ApnInfo getDefaultApn() {
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A new ApnInfo is made on each call, so a null active network returns an empty object
            // rather than null.
            apnInfo = new ApnInfo();
            if (networkInfo == null) {
                Logger.error("ApnManager", "getDefaultAPN | network info is null");
                return apnInfo;
            } else {
                // WiFi gets the label "wifi" and no proxy, so isWapApn reports false for it.
                if (networkInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
                    apnInfo.setApn("wifi");
                } else {
                    // The mobile network's extra info is used as the APN name; if it is null,
                    // configureApn replaces it below.
                    apnInfo.setApn(networkInfo.getExtraInfo());
                    apnInfo.setProxyHost(Proxy.getDefaultHost());
                    // The port is set as text only when a proxy port is configured.
                    final int proxyPort = Proxy.getDefaultPort();
                    if (proxyPort != -1)
                        apnInfo.setProxyPort(Integer.toString(proxyPort));
                    configureApn(apnInfo);
                }
            }
        } catch (Exception e) {
            Logger.warn("ApnManager", "getDefaultAPN | error", e);
        }
        return apnInfo;
    }

    /**
     * @param apn 接入点名称
     * @return 接入点是否是未知网络
     * @Description: 检查是否是未知接入点
     */
    private boolean isUnknownApn(final String apn) {
        // Matching is exact against lowercase names, which is why configureApn lowercases the name
        // before calling this.
        return !("3gwap".equals(apn)) && !("3gnet".equals(apn)) && !("uniwap".equals(apn))
                && !("uninet".equals(apn)) && !("cmwap".equals(apn)) && !("cmnet".equals(apn))
                && !("ctwap".equals(apn)) && !("ctnet".equals(apn));
    }

    /**
     * @Description: 接入点名称为空或未知时，根据运营商及是否存在代理修正接入点名称
     */
    private void configureApn(final ApnInfo info) {
        final String apn = info.getApn();// 接入点名称
        String proxy = null;// 代理
        proxy = android.net.Proxy.getDefaultHost();
        // Only a null or unrecognised name is rewritten; a recognised one such as "cmwap" is kept
        // even if the proxy state disagrees.
        if (apn == null || isUnknownApn(apn.toLowerCase())) {
            switch (operatorType) {
                case China_Mobile:
                    // A non-null default proxy host selects the WAP name, and a null host selects
                    // the NET name.
                    if (proxy == null) {
                        info.setApn("cmnet");
                    } else {
                        info.setApn("cmwap");
                    }
                    break;
                case China_Unicom:
                    if (proxy == null) {
                        info.setApn("3gnet");
                    } else {
                        info.setApn("3gwap");
                    }
                    break;
                case China_Telecom:
                    if (proxy == null) {
                        info.setApn("ctnet");
                    } else {
                        info.setApn("ctwap");
                    }
                    break;
                case Null:
                case Unknown:
                default:
                    // With no identified operator, only one specific proxy host, in either of its
                    // two written forms, maps to "ctwap"; otherwise the name is left unchanged.
                    if (proxy != null) {
                        if ("10.0.0.200".equals(proxy) || "010.000.000.200".equals(proxy)) {
                            info.setApn("ctwap");
                        }
                    }
                    break;
            }
        }
    }
}
