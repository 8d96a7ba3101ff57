/*
 * Maps the name GASPD to its group class, and this name must match the "/GASPD/" prefix used in
 * that group's keys.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.IRouteRoot;

import java.util.Map;

public class CCBRouter$$Root$$commons_ga_storage implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("GASPD",CCBRouter$$Group$$GASPD.class);
  }
}
