/*
 * Maps each resource origin to a string code and a Chinese display name. The codes have gaps (0, 4
 * to 6, 8 to 16), so compare them with equals, never by position.
 */
package com.talvibex.laser.service.resources.enumc;

public enum ResourcesOrigin {
	STANDART("0","普通"),
	PRO("4","项目"),
	GIFT("5","礼包"),
	SUPPLIER("6","供应商"),
	SET("8","套餐"),
	INTEGRAL("9","积分"),
	FORT("10","福点"),
	SALECHANNEL("11","销售渠道"),
	PURCHANNEL("12","采购渠道"),
	DIRCHANNEL("13","直销渠道"),
	CD("14","卡券"),
	JD("15","京东优选"),
	JDBOOK("16","京东图书");
	ResourcesOrigin(String code,String name){
		this.code=code;
		this.name=name;
	}
	private String code;
	private String name;
	
	public String getCode() {
		return code;
	}
	/**
	 * Each enum constant is one shared instance, so this setter changes the code for every user of
	 * the constant in the JVM.
	 */
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
