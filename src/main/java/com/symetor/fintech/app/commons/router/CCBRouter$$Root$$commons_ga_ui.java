/*
 * Maps the name GA_UI to its group class, whose single entry is keyed under the same "/GA_UI/"
 * prefix.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.IRouteRoot;

import java.util.Map;

public class CCBRouter$$Root$$commons_ga_ui implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("GA_UI",CCBRouter$$Group$$GA_UI.class);
  }
}
