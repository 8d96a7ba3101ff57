/*
 * Registers one screen, ManagerQueryActivity, in the GA_UI group as an ACTIVITY entry, with its
 * path and group name lowercased.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.ga.ui.eventauthorization.ManagerQueryActivity;
import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.router_annotation.JXRouterModel;
import com.symetor.fintech.router_annotation.JXRouterModel.Type;

import java.util.Map;

public class CCBRouter$$Group$$GA_UI implements IRouteGroup {
  @Override
  public void loadInto(Map<String, JXRouterModel> atlas) {
    // More screens for this group would need further puts with distinct keys.
    atlas.put("/GA_UI/ManagerQueryActivity", JXRouterModel.build(Type.ACTIVITY, ManagerQueryActivity.class, "/ga_ui/managerqueryactivity", "ga_ui"));
  }
}
