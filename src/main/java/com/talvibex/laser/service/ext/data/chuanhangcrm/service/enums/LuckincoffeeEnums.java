/*
 * Lists the keys of the coupon marketing integration settings; each constant stores a string read
 * through getKey, equal to its own name except for the two coupon API constants.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.enums;

/**
 * 瑞幸咖啡营销自动化对接服务 枚举类
 * @ClassName: LuckincoffeeEnums 类名称：
 */
public enum LuckincoffeeEnums {
	
	
	luckincoffeeUrl("luckincoffeeUrl"), //营销自动化对接接口
	luckincoffeeApi("luckincoffeeApi"), 
	/**
	 * Send and query hold the same path, so only the constant tells them apart.
	 */
	luckincoffeeSendCouponApi("/v2/coupon/order"),
	luckincoffeeQueryCouponApi("/v2/coupon/order"),
	luckincoffeeAppid("luckincoffeeAppid"), //应用ID  
	luckincoffeeEntno("luckincoffeeEntno"), 
	luckincoffeePrivatekey("luckincoffeePrivatekey"), 
	voucherAccountNo("voucherAccountNo"),
	bodyParams("bodyParams"),
	;
	
	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	LuckincoffeeEnums(String key) {
		this.setKey(key);
	}
	
	
}
