/*
 * Adds five search fields to what GspYypthl10007RequestBean already holds: name, level, item type,
 * search type and address level. Each is a plain string with a getter and setter, and all start
 * null. No constructor is declared, so callers fill every field through the setters after
 * construction.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class HBSearchBusinessItemRuquestBean extends GspYypthl10007RequestBean{
    /**{
     "name"	:"915202030000000320",
     "strLevel"	:"2",
     "brIds"	:"91520203",
     "itemType"	:"",
     "searchType"	:"1",(全部1，个人2，企业3)
     "addrLvlCd":"1"
     } */

    private String name;
    private String strLevel;
    private String itemType;
    /**
     * The value is stored exactly as given; nothing here limits it to the codes listed in the
     * sample above.
     */
    private String searchType;
    private String addrLvlCd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrLevel() {
        return strLevel;
    }

    public void setStrLevel(String strLevel) {
        this.strLevel = strLevel;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getAddrLvlCd() {
        return addrLvlCd;
    }

    public void setAddrLvlCd(String addrLvlCd) {
        this.addrLvlCd = addrLvlCd;
    }
}
