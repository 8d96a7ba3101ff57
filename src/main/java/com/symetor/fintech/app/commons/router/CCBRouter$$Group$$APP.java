/*
 * Registers three screen classes in the APP group. Each call to loadInto adds one ACTIVITY entry
 * per screen to the caller's map, keyed by a mixed-case path whose prefix matches the name the
 * sdga root file maps to this class.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.licences.EmployeePensionInfoActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.router_annotation.JXRouterModel;
import com.symetor.fintech.router_annotation.JXRouterModel.Type;

import java.util.Map;

public class CCBRouter$$Group$$APP implements IRouteGroup {
  @Override
  public void loadInto(Map<String, JXRouterModel> atlas) {
    atlas.put("/APP/EmployeePensionInfoActivity", JXRouterModel.build(Type.ACTIVITY, EmployeePensionInfoActivity.class, "/app/employeepensioninfoactivity", "app"));
    atlas.put("/APP/LoginActivity", JXRouterModel.build(Type.ACTIVITY, LoginActivity.class, "/app/loginactivity", "app"));
    // The key and path say BaseWebViewActivity but the class stored is YnBaseWebViewActivity, so
    // lookups must go by the key and not the class name.
    atlas.put("/APP/BaseWebViewActivity", JXRouterModel.build(Type.ACTIVITY, YnBaseWebViewActivity.class, "/app/basewebviewactivity", "app"));
  }
}
