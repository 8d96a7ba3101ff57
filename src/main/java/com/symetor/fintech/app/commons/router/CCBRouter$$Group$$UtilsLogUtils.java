/*
 * Registers six LogUtils entry points as METHOD models in the UtilsLogUtils group: an init key and
 * five single-letter keys, each mapped to the LogUtils class itself.
 */
package com.symetor.fintech.app.commons.router;

import com.symetor.fintech.app.commons.router.template.IRouteGroup;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.router_annotation.JXRouterModel;
import com.symetor.fintech.router_annotation.JXRouterModel.Type;

import java.util.Map;

public class CCBRouter$$Group$$UtilsLogUtils implements IRouteGroup {
  @Override
  public void loadInto(Map<String, JXRouterModel> atlas) {
    atlas.put("/UtilsLogUtils/init", JXRouterModel.build(Type.METHOD, LogUtils.class, "/utilslogutils/init", "utilslogutils"));
    // The single-letter suffixes stay as written. Only the group prefix changes case in the path,
    // so "/UtilsLogUtils/v" pairs with "/utilslogutils/v".
    atlas.put("/UtilsLogUtils/v", JXRouterModel.build(Type.METHOD, LogUtils.class, "/utilslogutils/v", "utilslogutils"));
    atlas.put("/UtilsLogUtils/d", JXRouterModel.build(Type.METHOD, LogUtils.class, "/utilslogutils/d", "utilslogutils"));
    atlas.put("/UtilsLogUtils/i", JXRouterModel.build(Type.METHOD, LogUtils.class, "/utilslogutils/i", "utilslogutils"));
    atlas.put("/UtilsLogUtils/w", JXRouterModel.build(Type.METHOD, LogUtils.class, "/utilslogutils/w", "utilslogutils"));
    atlas.put("/UtilsLogUtils/e", JXRouterModel.build(Type.METHOD, LogUtils.class, "/utilslogutils/e", "utilslogutils"));
  }
}
