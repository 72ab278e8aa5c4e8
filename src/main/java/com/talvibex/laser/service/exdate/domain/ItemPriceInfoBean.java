/*
 * Holds one price entry in which every value is a String, the price and dates included. Nothing is
 * parsed or checked here, so callers must do any conversion.
 */
package com.talvibex.laser.service.exdate.domain;

public class ItemPriceInfoBean {
	/**
	 * Field names are upper case with underscores, and the accessors keep them, so the ITEM_PRICE
	 * value is read with getITEM_PRICE.
	 */
	private String DMS_ID;
	private String PRICE_TYPE_ID;
	private String PRICE_TYPE_NUM;
	private String ITEM_ID;
	private String ITEM_NUM;
	/**
	 * A malformed price string is stored as is, and any parse failure happens only where a caller
	 * converts it.
	 */
	private String ITEM_PRICE;
	private String CREATION_DATE;
	private String LAST_UPDATE_DATE;
	public String getDMS_ID() {
		return DMS_ID;
	}
	public void setDMS_ID(String dMS_ID) {
		DMS_ID = dMS_ID;
	}
	public String getPRICE_TYPE_ID() {
		return PRICE_TYPE_ID;
	}
	public void setPRICE_TYPE_ID(String pRICE_TYPE_ID) {
		PRICE_TYPE_ID = pRICE_TYPE_ID;
	}
	public String getPRICE_TYPE_NUM() {
		return PRICE_TYPE_NUM;
	}
	public void setPRICE_TYPE_NUM(String pRICE_TYPE_NUM) {
		PRICE_TYPE_NUM = pRICE_TYPE_NUM;
	}
	public String getITEM_ID() {
		return ITEM_ID;
	}
	public void setITEM_ID(String iTEM_ID) {
		ITEM_ID = iTEM_ID;
	}
	public String getITEM_NUM() {
		return ITEM_NUM;
	}
	public void setITEM_NUM(String iTEM_NUM) {
		ITEM_NUM = iTEM_NUM;
	}
	public String getITEM_PRICE() {
		return ITEM_PRICE;
	}
	public void setITEM_PRICE(String iTEM_PRICE) {
		ITEM_PRICE = iTEM_PRICE;
	}
	public String getCREATION_DATE() {
		return CREATION_DATE;
	}
	public void setCREATION_DATE(String cREATION_DATE) {
		CREATION_DATE = cREATION_DATE;
	}
	public String getLAST_UPDATE_DATE() {
		return LAST_UPDATE_DATE;
	}
	public void setLAST_UPDATE_DATE(String lAST_UPDATE_DATE) {
		LAST_UPDATE_DATE = lAST_UPDATE_DATE;
	}
	
	
}
