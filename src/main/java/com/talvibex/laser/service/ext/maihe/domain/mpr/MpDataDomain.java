/*
 * Holds one member price line as fifteen plain properties: names, configuration values and codes
 * as strings and three prices as BigDecimal, with getters and setters and no logic, so each value
 * is null until set.
 */
package com.talvibex.laser.service.ext.maihe.domain.mpr;

import java.math.BigDecimal;

/**
 * A member price line sent to the OA with a channel goods price list (maihe's
 * sendOASaveChannelGoodsPriceList): the price's channel, user, configuration values, prices and list code.
 */
public class MpDataDomain {

	private String channelName;
	private String userName;
	/**
	 * The four mpriceConfValue fields are independent strings. Nothing here keeps them in step
	 * with one another or requires any of them to be set.
	 */
	private String mpriceConfValue;
	private String mpriceConfValue1;
	private String mpriceConfValuen;
	private String mpriceConfValueno;
	/**
	 * mpricelistCode is held as a plain string, and nothing here checks that it matches the other
	 * values on the line.
	 */
	private String mpricelistCode;
	/**
	 * The three prices are separate BigDecimal values, and nothing here derives one from another
	 * or checks their order or sign, so any relation between them is up to the caller.
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different when compared that
	 * way.
	 */
	private BigDecimal mpricePricedef;
	private BigDecimal mpricePrice;
	private BigDecimal mpriceMprice;
	/**
	 * mpriceOpcode3 to mpriceOpcode7 are five free strings of the same shape. No list or map backs
	 * them, so adding another needs its own field, getter and setter.
	 */
	private String mpriceOpcode3;
	private String mpriceOpcode4;
	private String mpriceOpcode5;
	private String mpriceOpcode6;
	private String mpriceOpcode7;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMpriceConfValue() {
		return mpriceConfValue;
	}

	public void setMpriceConfValue(String mpriceConfValue) {
		this.mpriceConfValue = mpriceConfValue;
	}

	public String getMpriceConfValue1() {
		return mpriceConfValue1;
	}

	public void setMpriceConfValue1(String mpriceConfValue1) {
		this.mpriceConfValue1 = mpriceConfValue1;
	}

	public String getMpriceConfValuen() {
		return mpriceConfValuen;
	}

	public void setMpriceConfValuen(String mpriceConfValuen) {
		this.mpriceConfValuen = mpriceConfValuen;
	}

	public String getMpriceConfValueno() {
		return mpriceConfValueno;
	}

	public void setMpriceConfValueno(String mpriceConfValueno) {
		this.mpriceConfValueno = mpriceConfValueno;
	}

	public String getMpricelistCode() {
		return mpricelistCode;
	}

	public void setMpricelistCode(String mpricelistCode) {
		this.mpricelistCode = mpricelistCode;
	}

	public BigDecimal getMpricePricedef() {
		return mpricePricedef;
	}

	public void setMpricePricedef(BigDecimal mpricePricedef) {
		this.mpricePricedef = mpricePricedef;
	}

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}

	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}

	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	public String getMpriceOpcode3() {
		return mpriceOpcode3;
	}

	public void setMpriceOpcode3(String mpriceOpcode3) {
		this.mpriceOpcode3 = mpriceOpcode3;
	}

	public String getMpriceOpcode4() {
		return mpriceOpcode4;
	}

	public void setMpriceOpcode4(String mpriceOpcode4) {
		this.mpriceOpcode4 = mpriceOpcode4;
	}

	public String getMpriceOpcode5() {
		return mpriceOpcode5;
	}

	public void setMpriceOpcode5(String mpriceOpcode5) {
		this.mpriceOpcode5 = mpriceOpcode5;
	}

	public String getMpriceOpcode6() {
		return mpriceOpcode6;
	}

	public void setMpriceOpcode6(String mpriceOpcode6) {
		this.mpriceOpcode6 = mpriceOpcode6;
	}

	public String getMpriceOpcode7() {
		return mpriceOpcode7;
	}

	public void setMpriceOpcode7(String mpriceOpcode7) {
		this.mpriceOpcode7 = mpriceOpcode7;
	}
}
