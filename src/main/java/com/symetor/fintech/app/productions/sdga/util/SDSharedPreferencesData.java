/*
 * Stores user, session, region and challenge fields as string entries through
 * SharedPreferencesHelper, so values survive restarts and any code holding a Context can read
 * them. Each getter passes "" as the default, so a key that was never written reads as an empty
 * string rather than null. A getter and its setter must use the identical key literal. The keys
 * mix lowercase ("authlevel") and camelCase ("resultCode", "regionCode"). Only setRegionData also
 * updates SDMemoryData, the in-memory copy.
 */
package com.symetor.fintech.app.productions.sdga.util;

import android.content.Context;

import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;

public class SDSharedPreferencesData {
    /**
     * Returns "" when no token was stored, and SDUserInfoUtil.isLoginSD treats that empty value as
     * logged out. The cast assumes the value saved under "token" is a String; any other type
     * throws ClassCastException.
     */
    public static String getToken(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "token", "");
    }

    /**
     * Writing "" here is how SDUserInfoUtil.cleanUserSD logs the user out; the other stored
     * profile fields are left in place.
     */
    public static void setToken(Context context, String token) {
        SharedPreferencesHelper.setParam(context, "token", token);
    }

    public static String getAddress(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "address", "");
    }

    /**
     * Writes the "address" key that getAddress reads back.
     */
    public static void setAddres(Context context, String address) {
        SharedPreferencesHelper.setParam(context, "address", address);
    }

    public static String getAuthLevel(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "authlevel", "");
    }

    /**
     * Stored under the all-lowercase key "authlevel", the one getAuthLevel reads. Changing either
     * literal alone makes values already saved on the device unreachable.
     */
    public static void setAuthLevel(Context context, String autuLevel) {
        SharedPreferencesHelper.setParam(context, "authlevel", autuLevel);
    }


    public static String getCode(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "code", "");
    }

    public static void setCode(Context context, String code) {
        SharedPreferencesHelper.setParam(context, "code", code);
    }

    public static String getEmail(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "email", "");
    }

    public static void setEmail(Context context, String email) {
        SharedPreferencesHelper.setParam(context, "email", email);
    }

    /**
     * The flag is kept as a string, not a boolean, so callers compare the returned text; an unset
     * flag reads as "".
     */
    public static String getIsAuthUser(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "isauthuser", "");
    }

    public static void setIsAuthUser(Context context, String isAuthUser) {
        SharedPreferencesHelper.setParam(context, "isauthuser", isAuthUser);
    }

    public static String getLoginName(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "loginname", "");
    }

    public static void setLoginName(Context context, String loginName) {
        SharedPreferencesHelper.setParam(context, "loginname", loginName);
    }

    public static String getLoginTime(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "logintime", "");
    }

    public static void setLoginTime(Context context, String loginTime) {
        SharedPreferencesHelper.setParam(context, "logintime", loginTime);
    }

    public static String getMobile(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "mobile", "");
    }

    public static void setMobile(Context context, String mobile) {
        SharedPreferencesHelper.setParam(context, "mobile", mobile);
    }

    public static String getName(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "name", "");
    }

    public static void setName(Context context, String name) {
        SharedPreferencesHelper.setParam(context, "name", name);
    }

    public static String getNation(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "nation", "");
    }

    public static void setNation(Context context, String nation) {
        SharedPreferencesHelper.setParam(context, "nation", nation);
    }

    public static String getPapersNumb(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "papersnumb", "");
    }

    public static void setPapersNumb(Context context, String papersNumb) {
        SharedPreferencesHelper.setParam(context, "papersnumb", papersNumb);
    }

    public static String getPapersType(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "paperstype", "");
    }

    public static void setPapersType(Context context, String papersType) {
        SharedPreferencesHelper.setParam(context, "paperstype", papersType);
    }

    public static String getPost(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "post", "");
    }

    public static void setPost(Context context, String post) {
        SharedPreferencesHelper.setParam(context, "post", post);
    }

    public static String getRegTime(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "regtime", "");
    }

    public static void setRegTime(Context context, String regTime) {
        SharedPreferencesHelper.setParam(context, "regtime", regTime);
    }

    /**
     * Uses the camelCase key "resultCode". Switching it to the lowercase style of the neighbouring
     * keys would hide values already stored under the old key.
     */
    public static String getResultCode(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "resultCode", "");
    }

    public static void setResultCode(Context context, String resultCode) {
        SharedPreferencesHelper.setParam(context, "resultCode", resultCode);
    }

    public static String getSex(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "sex", "");
    }

    public static void setSex(Context context, String sex) {
        SharedPreferencesHelper.setParam(context, "sex", sex);
    }

    public static String getUUID(Context context) {
        return (String) SharedPreferencesHelper.getParam(context, "uuid", "");
    }

    /**
     * Writes its second argument under "uuid", the key getUUID reads.
     */
    public static void setUUID(Context context, String sex) {
        SharedPreferencesHelper.setParam(context, "uuid", sex);
    }

    /**
     * Updates the SDMemoryData singleton first and then persists both values. Code that reads
     * memory sees the new region at once, and the stored copy survives a restart. Code and name
     * are separate entries, so getRegionCode and getRegionName each read one of them.
     */
    public static void setRegionData(Context context, String regionCode, String regionName){
        SDMemoryData.getInstance().setRegionName(regionName);
        SDMemoryData.getInstance().setRegionCode(regionCode);
        SharedPreferencesHelper.setParam(context, "regionCode", regionCode);
        SharedPreferencesHelper.setParam(context, "regionName", regionName);
    }

    /**
     * Reads only the persisted entry, not SDMemoryData, so it returns the last value written by
     * setRegionData even after a restart.
     */
    public static String getRegionCode(Context context){
        return (String) SharedPreferencesHelper.getParam(context, "regionCode", "");
    }

    public static String getRegionName(Context context){
        return (String) SharedPreferencesHelper.getParam(context, "regionName", "");
    }

    public static String getChallengeName(Context context)
    {
        return (String) SharedPreferencesHelper.getParam(context, "challengeName", "");
    }
    /**
     * Writes the "challengeName" key, the same key that getChallengeName reads.
     */
    public static void setChallengeNanme(Context context, String name){
        SharedPreferencesHelper.setParam(context, "challengeName", name);
    }

    public static String getChallengeSchool(Context context)
    {
        return (String) SharedPreferencesHelper.getParam(context, "challengeSchool", "");
    }

    public static void setChallengeSchool(Context context, String school)
    {
        SharedPreferencesHelper.setParam(context, "challengeSchool", school);
    }

    public static String getChallengeCollege(Context context)
    {
        return (String) SharedPreferencesHelper.getParam(context, "challengeCollege", "");
    }

    public static void setChallengeCollege(Context context, String college)
    {
        SharedPreferencesHelper.setParam(context, "challengeCollege", college);
    }

    /**
     * Kept under its own "challengeToken" key, separate from "token", so setting or clearing one
     * leaves the other unchanged and does not affect isLoginSD.
     */
    public static String getChallengeToken(Context context)
    {
        return (String) SharedPreferencesHelper.getParam(context, "challengeToken", "");
    }

    public static void setChallengeToken(Context context, String token)
    {
        SharedPreferencesHelper.setParam(context, "challengeToken", token);
    }

    public static void setLegalMemberStatus(Context context, String status){
        SharedPreferencesHelper.setParam(context, "legalmemberstatus", status);
    }

    /**
     * Both this and setLegalMemberStatus use the lowercase key "legalmemberstatus"; an unset
     * status reads as "".
     */
    public static String getLegalMemberStatus(Context context){
        return (String) SharedPreferencesHelper.getParam(context, "legalmemberstatus", "");
    }
}
