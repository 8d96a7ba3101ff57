/*
 * Registers accessor entry points of SharedPreferencesData in the GASPD group, each as a
 * METHOD-typed model keyed by "/GASPD/" plus a method-style name. The atlas passed in is the only
 * state touched. loadInto neither reads nor clears it, so entries from earlier calls stay and an
 * equal key is overwritten. The matching root file maps the name GASPD to this class, and the key
 * prefix must stay equal to that name for the two to line up.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.ga.storage.sp.SharedPreferencesData;
import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.router_annotation.JXRouterModel;
import com.symetor.fintech.router_annotation.JXRouterModel.Type;

import java.util.Map;

public class CCBRouter$$Group$$GASPD implements IRouteGroup {
  /**
   * Each put builds a model from four parts: the kind, the owning class, the lowercased path and
   * the lowercased group. For example, the key "/GASPD/getToken" is stored with path
   * "/gaspd/gettoken" and group "gaspd". Map keys compare with equals, so a lookup by the
   * lowercase form finds nothing.
   */
  @Override
  public void loadInto(Map<String, JXRouterModel> atlas) {
    // The model records only the class, not a method. The method name lives only in the key and
    // path strings, and nothing here checks that SharedPreferencesData declares a matching method.
    atlas.put("/GASPD/init", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/init", "gaspd"));
    // Most entries come in set/get pairs that share a suffix, such as setToken and getToken, but
    // the two halves of a pair need not sit on adjacent lines.
    atlas.put("/GASPD/setToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/settoken", "gaspd"));
    atlas.put("/GASPD/setUuid", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setuuid", "gaspd"));
    atlas.put("/GASPD/getUuid", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getuuid", "gaspd"));
    atlas.put("/GASPD/getToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/gettoken", "gaspd"));
    // JGToken keys are separate from the Token keys above, because whole-string equality keeps
    // them apart.
    atlas.put("/GASPD/setJGToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setjgtoken", "gaspd"));
    atlas.put("/GASPD/getJGToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getjgtoken", "gaspd"));
    // Login account id and login number are separate key pairs. The path lowercases the whole
    // name, so setLoginAccountId becomes "/gaspd/setloginaccountid".
    atlas.put("/GASPD/setLoginAccountId", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setloginaccountid", "gaspd"));
    atlas.put("/GASPD/getLoginAccountId", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getloginaccountid", "gaspd"));
    atlas.put("/GASPD/setLoginNo", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setloginno", "gaspd"));
    atlas.put("/GASPD/getLoginNo", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getloginno", "gaspd"));
    atlas.put("/GASPD/setAccountType", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setaccounttype", "gaspd"));
    atlas.put("/GASPD/getAccountType", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getaccounttype", "gaspd"));
    atlas.put("/GASPD/setStaffid", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setstaffid", "gaspd"));
    atlas.put("/GASPD/getStaffid", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getstaffid", "gaspd"));
    // setFirstLogin/getFirstLogin and the later getIsFirstLogin/setIsFirstLogin are four distinct
    // keys, so each maps to its own entry and none overwrites another.
    atlas.put("/GASPD/setFirstLogin", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setfirstlogin", "gaspd"));
    atlas.put("/GASPD/getFirstLogin", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getfirstlogin", "gaspd"));
    atlas.put("/GASPD/setFirstOpen", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setfirstopen", "gaspd"));
    atlas.put("/GASPD/getFirstOpen", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getfirstopen", "gaspd"));
    atlas.put("/GASPD/setAccessToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setaccesstoken", "gaspd"));
    atlas.put("/GASPD/getAccessToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getaccesstoken", "gaspd"));
    atlas.put("/GASPD/setFaceLoginOpen", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setfaceloginopen", "gaspd"));
    atlas.put("/GASPD/getFaceLoginOpen", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getfaceloginopen", "gaspd"));
    // One setter key, setRegionData, is followed by two getter keys, getRegionCode and
    // getRegionName, so set/get pairing here is not one to one.
    atlas.put("/GASPD/setRegionData", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setregiondata", "gaspd"));
    atlas.put("/GASPD/getRegionCode", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getregioncode", "gaspd"));
    atlas.put("/GASPD/getRegionName", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getregionname", "gaspd"));
    // isOverdue has no setter partner in this group.
    atlas.put("/GASPD/isOverdue", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/isoverdue", "gaspd"));
    // This pair uses different wording, setObjectToShare and getObjectFromShare, so a caller must
    // use these exact names.
    atlas.put("/GASPD/setObjectToShare", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setobjecttoshare", "gaspd"));
    atlas.put("/GASPD/getObjectFromShare", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getobjectfromshare", "gaspd"));
    atlas.put("/GASPD/setUserInternetIp", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setuserinternetip", "gaspd"));
    atlas.put("/GASPD/getUserInternetIp", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getuserinternetip", "gaspd"));
    atlas.put("/GASPD/setMyDeviceId", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setmydeviceid", "gaspd"));
    atlas.put("/GASPD/getMyDeviceId", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getmydeviceid", "gaspd"));
    // Location is registered as one value and also as separate longitude and latitude keys below,
    // and each is an independent entry.
    atlas.put("/GASPD/setUserLocation", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setuserlocation", "gaspd"));
    atlas.put("/GASPD/getUserLocation", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getuserlocation", "gaspd"));
    atlas.put("/GASPD/setUserLongitude", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setuserlongitude", "gaspd"));
    atlas.put("/GASPD/getUserLongitude", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getuserlongitude", "gaspd"));
    atlas.put("/GASPD/setUserLatitude", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setuserlatitude", "gaspd"));
    atlas.put("/GASPD/getUserLatitude", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getuserlatitude", "gaspd"));
    atlas.put("/GASPD/getIsFirstLogin", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getisfirstlogin", "gaspd"));
    atlas.put("/GASPD/setIsFirstLogin", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setisfirstlogin", "gaspd"));
    atlas.put("/GASPD/getMobileKey", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getmobilekey", "gaspd"));
    atlas.put("/GASPD/setMobileKey", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setmobilekey", "gaspd"));
    atlas.put("/GASPD/getUserCity", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getusercity", "gaspd"));
    atlas.put("/GASPD/setUserCity", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setusercity", "gaspd"));
    // rememberAccount and isRememberAccount form a pair without set/get prefixes, while setAccount
    // and getAccount below are a separate pair.
    atlas.put("/GASPD/rememberAccount", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/rememberaccount", "gaspd"));
    atlas.put("/GASPD/isRememberAccount", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/isrememberaccount", "gaspd"));
    atlas.put("/GASPD/setAccount", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setaccount", "gaspd"));
    atlas.put("/GASPD/getAccount", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getaccount", "gaspd"));
    atlas.put("/GASPD/setFullRegionName", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setfullregionname", "gaspd"));
    atlas.put("/GASPD/getFullRegionName", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getfullregionname", "gaspd"));
    atlas.put("/GASPD/setUserType", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setusertype", "gaspd"));
    atlas.put("/GASPD/getUserType", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getusertype", "gaspd"));
    // The getter for setSecretStr is registered further down, after the key-cipher pairs. No key
    // in this method repeats, so the order of the puts does not change any lookup.
    atlas.put("/GASPD/setSecretStr", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setsecretstr", "gaspd"));
    atlas.put("/GASPD/setKeyCipher", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setkeycipher", "gaspd"));
    atlas.put("/GASPD/getKeyCipher", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getkeycipher", "gaspd"));
    // The KeyCipherTemp keys extend the KeyCipher names but are distinct strings, so each has its
    // own entry.
    atlas.put("/GASPD/setKeyCipherTemp", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setkeyciphertemp", "gaspd"));
    atlas.put("/GASPD/getKeyCipherTemp", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getkeyciphertemp", "gaspd"));
    atlas.put("/GASPD/getSecretStr", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getsecretstr", "gaspd"));
    atlas.put("/GASPD/setPbe", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setpbe", "gaspd"));
    atlas.put("/GASPD/getPbe", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getpbe", "gaspd"));
    // Acronym casing is kept in the key getECSPublicKey and dropped only in the path
    // "/gaspd/getecspublickey".
    atlas.put("/GASPD/getECSPublicKey", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getecspublickey", "gaspd"));
    atlas.put("/GASPD/setECSPublicKey", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setecspublickey", "gaspd"));
    atlas.put("/GASPD/getDynamicPassword", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/getdynamicpassword", "gaspd"));
    atlas.put("/GASPD/setDynamicPassword", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/setdynamicpassword", "gaspd"));
    // HbToken is one more key distinct from Token, JGToken and AccessToken. Adding an accessor
    // means adding a put with a fresh key here, since nothing in this method derives keys from the
    // class.
    atlas.put("/GASPD/getHbToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/gethbtoken", "gaspd"));
    atlas.put("/GASPD/setHbToken", JXRouterModel.build(Type.METHOD, SharedPreferencesData.class, "/gaspd/sethbtoken", "gaspd"));
  }
}
