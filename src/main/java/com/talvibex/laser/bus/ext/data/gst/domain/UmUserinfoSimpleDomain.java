/*
 * Carries a compact, flat view of a user-info entry for a store or company. It holds id, code and
 * name, province, city and area names, an address, a map location, distribution settings, store
 * and channel open and close times, and two fee fields. Unlike the other domain classes here it
 * extends nothing, has no @ColumnName labels, and stores every field as a String. Any format for
 * times, fees or map data is decided by whoever fills it.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;

public class UmUserinfoSimpleDomain implements Serializable {

	/**
	 * Fixed stream identifier: changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = -3005570781874876341L;
	
	/**
	 * The id is a String with no numeric parsing, so any text is accepted as given.
	 */
	private String userinfoId;
	
	private String userinfoCode;

	private String userinfoCompname;
	
	private String provinceName;

	private String cityName;

	private String areaName;

	private String companyAddress;

	private String storeMapLocation;

	private String storeDistribution;

	/**
	 * Open and close times are plain Strings with no parsing or ordering check. A close time
	 * earlier than the open time is stored unchanged.
	 */
	private String storeOpenTime;

	private String storeCloseTime;
	
	/**
	 * Channel times are kept apart from store times, and neither pair falls back to the other when
	 * null.
	 */
	private String channelOpenTime;

	private String channelCloseTime;

	private String storeMapDistribution;

	/**
	 * Both fee values are Strings, so they must be parsed before arithmetic. A non-numeric value
	 * fails at that point; new BigDecimal on it, for example, throws NumberFormatException.
	 */
	private String transportFree;
	
	private String packingFee;


	public String getStoreMapDistribution() {
		return storeMapDistribution;
	}

	public void setStoreMapDistribution(String storeMapDistribution) {
		this.storeMapDistribution = storeMapDistribution;
	}

	public String getChannelOpenTime() {
		return channelOpenTime;
	}

	public void setChannelOpenTime(String channelOpenTime) {
		this.channelOpenTime = channelOpenTime;
	}

	public String getChannelCloseTime() {
		return channelCloseTime;
	}

	public void setChannelCloseTime(String channelCloseTime) {
		this.channelCloseTime = channelCloseTime;
	}

	public String getTransportFree() {
		return transportFree;
	}

	public void setTransportFree(String transportFree) {
		this.transportFree = transportFree;
	}

	public String getPackingFee() {
		return packingFee;
	}

	public void setPackingFee(String packingFee) {
		this.packingFee = packingFee;
	}

	public String getStoreOpenTime() {
		return storeOpenTime;
	}

	public void setStoreOpenTime(String storeOpenTime) {
		this.storeOpenTime = storeOpenTime;
	}

	public String getStoreCloseTime() {
		return storeCloseTime;
	}

	public void setStoreCloseTime(String storeCloseTime) {
		this.storeCloseTime = storeCloseTime;
	}

	public String getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(String userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getStoreMapLocation() {
		return storeMapLocation;
	}

	public void setStoreMapLocation(String storeMapLocation) {
		this.storeMapLocation = storeMapLocation;
	}

	public String getStoreDistribution() {
		return storeDistribution;
	}

	public void setStoreDistribution(String storeDistribution) {
		this.storeDistribution = storeDistribution;
	}

}
