/*
 * Plain mutable holder for a member's card, name, shopping points, category, store and brand
 * fields. Values go in through the setters and come back out through the getters, with no checks
 * or derived values in between. Every field is a String and stays null until it is set.
 */
package com.talvibex.laser.service.openapi.model.um;

public class UmUserInfo {
	
	private String userinfoCode;
	private String vipCode;//会员编码
	private String vipName;//会员姓名
	private String vipCard;//会员卡号
	/**
	 * Points are kept as text, so any code doing arithmetic on them must parse this value itself
	 * and handle null or non-numeric content.
	 */
	private String shoppingNumber;//购物积分
	private String shoppingName;//购物分类
	private String storesName;//店名
	private String brandCode;//品牌
	
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getShoppingName() {
		return shoppingName;
	}
	public void setShoppingName(String shoppingName) {
		this.shoppingName = shoppingName;
	}
	public String getVipCode() {
		return vipCode;
	}
	public void setVipCode(String vipCode) {
		this.vipCode = vipCode;
	}
	public String getVipName() {
		return vipName;
	}
	public void setVipName(String vipName) {
		this.vipName = vipName;
	}
	public String getVipCard() {
		return vipCard;
	}
	public void setVipCard(String vipCard) {
		this.vipCard = vipCard;
	}
	public String getShoppingNumber() {
		return shoppingNumber;
	}
	public void setShoppingNumber(String shoppingNumber) {
		this.shoppingNumber = shoppingNumber;
	}
	public String getStoresName() {
		return storesName;
	}
	public void setStoresName(String storesName) {
		this.storesName = storesName;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
}
