/*
 * Holds one short code per channel name. getByName returns the code whose name equals the
 * argument; for example, "B2C02channel" gives "02102".
 */
package com.talvibex.laser.service.util;

public enum ChannelOneEnum {
	
	LANCY("B2Cchannel","021"),LIME("B2C01channel","02101"),SEASON("B2C02channel","02102"),ZOOC("B2C03channel","02103"),
	MTSUBOMI("B2C04channel", "02104"),
	AGABANG("B2C05channel","02105");
	
	private final String name;
	private final String code;
	
	private ChannelOneEnum(String name,String code) {
		this.name = name;
		this.code = code;
		
	}
	
	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	/**
	 * A null or unknown name matches no entry and yields null.
	 */
	public static String getByName(String name) {
		for (ChannelOneEnum typeEnums : ChannelOneEnum.values()) {
			if (typeEnums.getName().equals(name)) {
				return typeEnums.code;
			}
		}
		return null;
	}
	
	

}
