/*
 * Pairs each logistics mode with a four-digit code and a display name, which getCode and getName
 * return.
 */
package com.talvibex.laser.service.ext.channel.yz.store.service;

/**
 * 
 * description:美团物流
 *
 */
public enum MtLogistics {

	//商家自配 
	SELT("0000","商家自配"),
	//美团加盟
	JOIN_IN("1001","美团加盟"),
	//快送
	QUICK("2002","快送"),
	//混合送
	BLEND("3001","混合送");
	
	private String code;
	
	private String name;
	
	private MtLogistics(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}
	
	public String getName() {
		return name;
	}
	
}
