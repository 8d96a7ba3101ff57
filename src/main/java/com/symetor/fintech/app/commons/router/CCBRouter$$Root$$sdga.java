/*
 * Maps the name APP to the group class that registers the three APP screens. The stored value is a
 * class, not an instance.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.IRouteRoot;

import java.util.Map;

public class CCBRouter$$Root$$sdga implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("APP",CCBRouter$$Group$$APP.class);
  }
}
