package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 与 ctid api 没有直接的关系，是新老架构过渡的产物<br>
 * <b>所有NCCB都走这条通路，并且以 Re: 或者 TMA开头</b><br>
 * 它的关系在于 ctid api = (apps:service key + 服务后的通路[区分新、老])<br>
 * 但是 老apps， service + txcode 的大部分、小部分被 ctid 直接取代，重哥德尔定理，必然产生新问题。<br>
 * 这就就要求使用两条通路，使用新apps， service key 的走ctid::交易码 的通路<br>
 * 新的出现，必然就会产生最合适的名称。<br>
 * RE_USER_LOGIN -> find ctid txcode = LoginBySMSCheckCode<br>
 * RETMA0001 -> find ctid txcode = TMA0001<br>
 * TMA_AUTH_QUERY_0001 -> find ctid txcode = EmployeePowerAuth<br>
 * 除去参阅，APPS + service key + 服务后的通路 大体与 ctid-api 是一一对应，同时 交易码和服务端是一一对应，说明了<br>
 * 其一 新老是存在桥接通路，基本可以判定新老就是oldcode + "-XX" => new Code / newCode => oldCode + "-XX" <br>
 * 其二 ագրանցում => registry code ufc<br>
 * <b>其三，服务于某个唯一</b>, code不重复 <br>
 * <p>
 * 通过强弱类型的对照，对于没有弱化的接口，尽量使用 Apps-ServiceKey对应TxCd。比如当前的强类型对应至少需要ServiceKey＋TxCd<br>
 * 但是强类型的更有利更利于内容迁移。当删除 老auth code 程序均无法通过，而新loginpage，还是可以yyyy<br>
 * 就算修改service key 但是总的校验没动，代码修改尽量少。
 * </p>
 * <p>
 * 如果遇到下面的处理格式，<br>
 * found : "ctid 走appServiceKey(APPSXXXX) to TxCdId",<br>
 * 第一种可能 apps客户端的内容在 webchat小程序的时候 经过的是老的apps，serviceKey,TxCd 不需要进行换算。 <br>
 * 第二种 在老的Auth/xxxx 里面，根据TxCd 不同的值，直接进行了判断，这个时候就无法得到推出其他ServiceKey，所以需要重新写一个新的比如yyyyy，jh_policy非常的典型<br>
 * </p>
 */
@Deprecated
public interface IUrisAuth {
    /**
     * 通过用户索引id及所要访问服务器的类别获取链接(用于测试环境)

     * found : "ctid 走: appServiceKey(APPSXXXX) to TxCdId",
     */
    String AUTH_CRT_ACCESS_LINK_FOR_USER_TMP = "auth/crtAccessLinkForUserTmp";

}
