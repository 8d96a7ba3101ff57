/*
 * Maps UtilsLogUtils to its group class, and a later put of the same name into this map would
 * replace it.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.IRouteRoot;

import java.util.Map;

public class CCBRouter$$Root$$commons_utils implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("UtilsLogUtils",CCBRouter$$Group$$UtilsLogUtils.class);
  }
}
