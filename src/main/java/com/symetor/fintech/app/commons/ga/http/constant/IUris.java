/*
 * Gathers the route-constant interfaces listed below into one type, so referencing IUris exposes
 * all of their paths together.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

public interface IUris extends IUrisApps, IUrisElmsApi, IUrisGml, IUrisGspFsx, IUrisGspGld, IUrisGspMng, IUrisGspUc,
        IUrisImageService, IUrisChat, IUrisTysl, IUrisAuth, IUrisGspYypt, IUrisGspZmhd, IUrisGspSx, IUrisGspHeZwb
        , ICtidApi, IUrisGspHsMH,IUrisPsp {
    String XXXXX = "xxxxx";

}
