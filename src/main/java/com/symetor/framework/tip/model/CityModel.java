/*
 * Holds one region record: name and code pairs for several levels, plus status, level, config,
 * timestamp and spelling fields, all kept as strings. A record can be built empty, from a JSON
 * object, from the current row of a database cursor, or from a Parcel. getConvertValues turns it
 * back into column values for storage, and writeToParcel with the CREATOR lets it travel between
 * Android components. The Parcel constructor and writeToParcel must handle the fields in the same
 * order. getName picks which stored name to show from C_LEVEL.
 */
package com.symetor.framework.tip.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.symetor.common.sqlite.CcbCursor;

import org.json.JSONObject;

/**
 * <p/>
 * 地区表 model 模型
 */

public class CityModel implements Parcelable{


    /**
     * Cached display name: no constructor, setter, Parcel or ContentValues path fills it, so it
     * holds only what the last getName call chose.
     */
    private String name;
    private String ID ;
    private String C_NAME ;
    private String C_CODE ;
    private String P_NAME ;
    private String P_CODE ;
    private String XIAN_NAME ;
    private String XIAN_CODE ;
    private String COUNTRY_NAME ;
    private String COUNTRY_CODE ;
    private String C_STATUS ;
    private String C_LEVEL ;
    private String CFG ;
    private String UPD_TIMESTAMP ;
    private String NAME_SPELL;

    public String getID() {
        return ID;
    }

    /**
     * Chooses the name field that matches C_LEVEL and caches it in name. For example, C_LEVEL "2"
     * returns C_NAME, and "6" returns XIAN_NAME. Levels "1", "4" and "5" all give P_NAME, and "0"
     * gives COUNTRY_NAME.
     */
    public String getName() {
	// A null level skips the lookup and returns the cached name, which stays null until a later
	// call with a known level sets it.
	if (C_LEVEL == null)
		return name;
	// The switch compares strings with equals. Any other level, including the empty string that
	// the JSON constructor gives for a missing key, falls to default and returns whatever name an
	// earlier call cached.
	switch (C_LEVEL){
	    case "1":
		name = P_NAME;
		break;
	    case "0":
		name = COUNTRY_NAME;
                break;
            case "2":
                name = C_NAME;
	    	break;
	    case "6":
	    	name = XIAN_NAME;
	    	break;
            case "4":
                name = P_NAME;
                break;
            case "5":
                name = P_NAME;
                break;
	default:
		break;
	}
       return name;

    }

    public String getC_NAME() {
        return C_NAME;
    }

    public String getC_CODE() {
        return C_CODE;
    }

    public String getP_NAME() {
        return P_NAME;
    }

    public String getP_CODE() {
        return P_CODE;
    }

    public String getXIAN_NAME() {
        return XIAN_NAME;
    }

    public String getXIAN_CODE() {
        return XIAN_CODE;
    }

    public String getCOUNTRY_NAME() {
        return COUNTRY_NAME;
    }

    public String getCOUNTRY_CODE() {
        return COUNTRY_CODE;
    }

    public String getC_STATUS() {
        return C_STATUS;
    }

    public String getC_LEVEL() {
        return C_LEVEL;
    }

    public String getCFG() {
        return CFG;
    }

    public String getUPD_TIMESTAMP() {
        return UPD_TIMESTAMP;
    }

    public String getNAME_SPELL() {
        return NAME_SPELL;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


    public void setC_NAME(String c_NAME) {
        C_NAME = c_NAME;
    }

    public void setC_CODE(String c_CODE) {
        C_CODE = c_CODE;
    }

    public void setP_NAME(String p_NAME) {
        P_NAME = p_NAME;
    }

    public void setP_CODE(String p_CODE) {
        P_CODE = p_CODE;
    }

    public void setXIAN_NAME(String XIAN_NAME) {
        this.XIAN_NAME = XIAN_NAME;
    }

    public void setXIAN_CODE(String XIAN_CODE) {
        this.XIAN_CODE = XIAN_CODE;
    }

    public void setCOUNTRY_NAME(String COUNTRY_NAME) {
        this.COUNTRY_NAME = COUNTRY_NAME;
    }

    public void setCOUNTRY_CODE(String COUNTRY_CODE) {
        this.COUNTRY_CODE = COUNTRY_CODE;
    }

    public void setC_STATUS(String c_STATUS) {
        C_STATUS = c_STATUS;
    }

    public void setC_LEVEL(String c_LEVEL) {
        C_LEVEL = c_LEVEL;
    }

    public void setCFG(String CFG) {
        this.CFG = CFG;
    }

    public void setUPD_TIMESTAMP(String UPD_TIMESTAMP) {
        this.UPD_TIMESTAMP = UPD_TIMESTAMP;
    }

    public void setNAME_SPELL(String NAME_SPELL) {
        this.NAME_SPELL = NAME_SPELL;
    }

    /**
     * Static accessor that returns the same Parcelable factory as the public CREATOR field.
     */
    public static Creator<CityModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later value into the wrong field. name is not read;
     * getName rebuilds it from C_LEVEL.
     */
    protected CityModel(Parcel in) {
        ID = in.readString();
        C_NAME = in.readString();
        C_CODE = in.readString();
        P_NAME = in.readString();
        P_CODE = in.readString();
        XIAN_NAME = in.readString();
        XIAN_CODE = in.readString();
        COUNTRY_NAME = in.readString();
        COUNTRY_CODE = in.readString();
        C_STATUS = in.readString();
        C_LEVEL = in.readString();
        CFG = in.readString();
        UPD_TIMESTAMP = in.readString();
        NAME_SPELL = in.readString();
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read contract for the Parcel constructor; keep both lists aligned.
        dest.writeString(ID);
        dest.writeString(C_NAME);
        dest.writeString(C_CODE);
        dest.writeString(P_NAME);
        dest.writeString(P_CODE);
        dest.writeString(XIAN_NAME);
        dest.writeString(XIAN_CODE);
        dest.writeString(COUNTRY_NAME);
        dest.writeString(COUNTRY_CODE);
        dest.writeString(C_STATUS);
        dest.writeString(C_LEVEL);
        dest.writeString(CFG);
        dest.writeString(UPD_TIMESTAMP);
        dest.writeString(NAME_SPELL);
    }


    /**
     * Leaves every field null. getConvertValues then stores each of them as an empty string.
     */
    public CityModel(){

    }


    /**
     * Android unmarshals Parcelable objects through this public static field, which delegates each
     * record to the Parcel constructor.
     */
    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };

    /**
     * Reads each field from the upper-case key of the same name. optString gives an empty string
     * for a missing key, so a record built here has no null fields for keys that are absent.
     */
    public CityModel(JSONObject jsonNode){
        ID = jsonNode.optString("ID") ;
        C_NAME = jsonNode.optString("C_NAME") ;
        C_CODE = jsonNode.optString("C_CODE") ;
        P_NAME = jsonNode.optString("P_NAME") ;
        P_CODE = jsonNode.optString("P_CODE") ;
        XIAN_NAME = jsonNode.optString("XIAN_NAME") ;
        XIAN_CODE = jsonNode.optString("XIAN_CODE") ;
        COUNTRY_NAME = jsonNode.optString("COUNTRY_NAME");
        COUNTRY_CODE = jsonNode.optString("COUNTRY_CODE") ;
        C_STATUS = jsonNode.optString("C_STATUS") ;
        C_LEVEL = jsonNode.optString("C_LEVEL") ;
        CFG = jsonNode.optString("CFG") ;
        UPD_TIMESTAMP = jsonNode.optString("UPD_TIMESTAMP") ;
        NAME_SPELL = jsonNode.optString("NAME_SPELL") ;
    }

    /**
     * Maps each field to the column of the same name and writes an empty string in place of null,
     * so every one of the 14 columns is always present. name is not stored.
     */
    public ContentValues getConvertValues (){
        ContentValues values = new ContentValues() ;
        values.put("ID",ID == null ? "" : ID) ;
        values.put("C_NAME",C_NAME == null ? "" : C_NAME );
        values.put("C_CODE",C_CODE == null ? "" : C_CODE);
        values.put("P_NAME",P_NAME == null ? "" : P_NAME);
        values.put("P_CODE",P_CODE == null ?"" : P_CODE);
        values.put("XIAN_NAME",XIAN_NAME == null ? "" : XIAN_NAME);
        values.put("XIAN_CODE",XIAN_CODE == null ? "" : XIAN_CODE);
        values.put("COUNTRY_NAME",COUNTRY_NAME == null ? "" : COUNTRY_NAME);
        values.put("COUNTRY_CODE",COUNTRY_CODE== null ? "" : COUNTRY_CODE);
        values.put("C_STATUS",C_STATUS==null ? "" : C_STATUS) ;
        values.put("C_LEVEL" , C_LEVEL == null ? "" : C_LEVEL);
        values.put("CFG",CFG == null ? "" : CFG) ;
        values.put("UPD_TIMESTAMP",UPD_TIMESTAMP == null ? "" : UPD_TIMESTAMP);
        values.put("NAME_SPELL",NAME_SPELL == null ? "" : NAME_SPELL);
        return values ;
    }

    /**
     * Reads the cursor's current row without moving the cursor or closing it. The caller must
     * position the cursor first and must close it afterwards. A null or empty cursor leaves every
     * field null.
     */
    public CityModel(CcbCursor cursor){
        if(cursor == null || cursor.getCount() == 0)
            return;
        ID = cursor.getString(cursor.getColumnIndex("ID")) ;
        C_NAME = cursor.getString(cursor.getColumnIndex("C_NAME")) ;
        C_CODE = cursor.getString(cursor.getColumnIndex("C_CODE")) ;
        P_NAME = cursor.getString(cursor.getColumnIndex("P_NAME")) ;
        P_CODE = cursor.getString(cursor.getColumnIndex("P_CODE")) ;
        XIAN_NAME = cursor.getString(cursor.getColumnIndex("XIAN_NAME"));
        XIAN_CODE = cursor.getString(cursor.getColumnIndex("XIAN_CODE"));
        COUNTRY_NAME = cursor.getString(cursor.getColumnIndex("COUNTRY_NAME")) ;
        COUNTRY_CODE = cursor.getString(cursor.getColumnIndex("COUNTRY_CODE")) ;
        C_STATUS = cursor.getString(cursor.getColumnIndex("C_STATUS")) ;
        C_LEVEL = cursor.getString(cursor.getColumnIndex("C_LEVEL")) ;
        CFG = cursor.getString(cursor.getColumnIndex("CFG")) ;
        UPD_TIMESTAMP = cursor.getString(cursor.getColumnIndex("UPD_TIMESTAMP")) ;
        NAME_SPELL = cursor.getString(cursor.getColumnIndex("NAME_SPELL"));
    }
}
