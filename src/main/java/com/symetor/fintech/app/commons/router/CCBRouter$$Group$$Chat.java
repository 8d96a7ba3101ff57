/*
 * Fills the Chat group's map with two entries: a provider class typed ITRANSFERPROVIDER and a
 * screen typed ACTIVITY, each keyed by its mixed-case path.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.chat.router.ChatProviderImp;
import com.symetor.fintech.app.commons.chat.router.ChatRouterDemoActivity;
import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.router_annotation.JXRouterModel;
import com.symetor.fintech.router_annotation.JXRouterModel.Type;

import java.util.Map;

public class CCBRouter$$Group$$Chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, JXRouterModel> atlas) {
    // The type sets this entry apart from the activity below, and the key keeps its capitals while
    // the stored path is all lowercase.
    atlas.put("/Chat/ChatProviderImp", JXRouterModel.build(Type.ITRANSFERPROVIDER, ChatProviderImp.class, "/chat/chatproviderimp", "chat"));
    atlas.put("/Chat/ChatRouterDemoActivity", JXRouterModel.build(Type.ACTIVITY, ChatRouterDemoActivity.class, "/chat/chatrouterdemoactivity", "chat"));
  }
}
