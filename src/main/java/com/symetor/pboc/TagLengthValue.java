package com.symetor.pboc;

/**
 * Holds the length field and value of one TLV as hex strings; the tag is the key of the map that
 * holds it.
 */
public class TagLengthValue {
	
	private String Length = "";
	private String Value ="";
	private String dataType   = "";
	
	/**
	 * @param Length 长度域
	 * @param Value TLV的值
	 * @param dataType 数据类型
	 */
	public TagLengthValue(String Length, String Value,String dataType)
	{
		// Length keeps the length bytes as read, for example 81C8 in long form gives C8, not a
		// decimal count.
		this.Length = Length;
		this.Value   = Value;
		this.dataType= dataType;
		
	}
	public String getDataType() {
	    return dataType;
	}
	/**
	 * @return Length
	 * 获取Length值  
	 */
	public String getLength() {
		return Length;
	}
	/**
	 * @return Value
	 * 返回Value值  
	 */
	public String getValue() {
		return Value;
	}
	
	/**
	 * @param Length
	 *        Set Length值 
	 */
	public void setLength(String Length) {
		this.Length = Length;
	}
	/**
	 * @param Value
	 *        Set Value值 
	 */
	public void setValue(String Value) {
		this.Value = Value;
	}
	/**
	 * @param DataType
	 *        Set DataType值 
	 */
	public void setDataType(String DataType) {
		this.dataType = DataType;
	}
}
