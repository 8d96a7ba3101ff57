/*
 * Maps the name Chat to the Chat group class. The map holds the class, not an instance, so it must
 * be instantiated before its routes load.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.router.template.IRouteRoot;

import java.util.Map;

public class CCBRouter$$Root$$commons_chat implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Chat",CCBRouter$$Group$$Chat.class);
  }
}
