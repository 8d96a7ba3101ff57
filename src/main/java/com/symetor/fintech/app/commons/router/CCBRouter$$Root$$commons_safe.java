/*
 * Implements the root contract but adds no entry, so loading it leaves the caller's group map
 * unchanged.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.IRouteRoot;

import java.util.Map;

public class CCBRouter$$Root$$commons_safe implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
  }
}
