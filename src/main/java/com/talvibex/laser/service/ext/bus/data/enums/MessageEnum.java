package com.talvibex.laser.service.ext.bus.data.enums;

/**
 * 系统名称:	厂商-资金反馈message
 */
public enum MessageEnum {

	/**
	 * Each constant is unique by its code and fundType pair.
	 */
	CODE_929344125160009797_TYPE_01("929344125160009797", "01","101"),
	CODE_929344125160009797_TYPE_02("929344125160009797", "02","102"),
	CODE_929344125160009797_TYPE_03("929344125160009797", "03","103")
	;

	

	private final String code;

	private final String fundType;

	private final String message;

	
	/**
	 * 系统名称:	厂商-资金反馈接口返回message map
	 * @param code
	 * @param fundType
	 * @param message
	 */
	private MessageEnum(String code, String fundType, String message) {
		this.code = code;
		this.fundType = fundType;
		this.message = message;
	}
	
	
	/**
	 * 系统名称:	get message
	 * @param code
	 * @param fundType
	 * @return the message for code and fundType, or null if none matches
	 */
	public static String getMessage(String code, String fundType){
		// Linear scan over all constants; the first constant matching both code and fundType wins.
		// A null code or fundType never matches, because equals is called on the stored value.
		for(MessageEnum me : values()){
			if(me.code.equals(code) && me.fundType.equals(fundType)){
				return me.message;
			}
		}
		return null;
	}
	
	
	
}
