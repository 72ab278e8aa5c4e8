/*
 * Holds one SKU resource record as plain mutable properties. These are codes and names for cp,
 * index, breed, sc, province, city, channel and member, plus location text, a procurement status
 * and five spare rdd text slots. Each getter and setter passes the value straight through, with no
 * checks, conversion or defaults, so every property is null until it is set. Instances have no
 * synchronization, so an object shared across threads needs outside coordination.
 */
package com.talvibex.laser.service.gd.model;

import java.util.Date;

/**
 * Row of table gd_rsinfo_sku: the properties the gd service reads and writes.
 */
public class GdRsinfoSku {

	/**
	 * dataState is a boxed Integer and can be null; unboxing it into an int, for example in a
	 * comparison with an int literal, throws NullPointerException when it was never set.
	 */
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified hold java.util.Date objects by reference: the setter keeps the
	 * caller's object and the getter returns that same object, so calling setTime on either side
	 * changes the value this record holds.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * rsinfoSkuCode and rsinfoSkuId are separate fields, and nothing in this class keeps the text
	 * code and the numeric id consistent with each other.
	 */
	private String rsinfoSkuCode;
	private String tenantCode;
	private Integer rsinfoSkuId;
	private String memo;
	/**
	 * Each cp, index, breed and sc group has code, name and short name fields that are set
	 * independently; setting a code does not fill in its name.
	 */
	private String cpCode;
	private String cpShortName;
	private String cpName;
	private String indexCode;
	private String indexName;
	private String indexShortName;
	private String breedCode;
	private String breedName;
	private String breedShortName;
	private String scCode;
	private String scName;
	private String scShortName;
	private String frameName;
	private String provinceCode;
	private String provinceName;
	private String cityCode;
	private String cityName;
	private String classtreeName;
	/**
	 * latitude and longitude are kept as text and are neither parsed nor range-checked here, so
	 * "31.23" and "abc" are stored alike; any numeric use must parse them first.
	 */
	private String latitude;
	private String longitude;
	private String description;
	/**
	 * procurementStatus accepts any Integer, or null, because this class puts no limit on its
	 * values.
	 */
	private Integer procurementStatus;
	/**
	 * scShortName1 is a field of its own beside scShortName, so setting one leaves the other
	 * untouched.
	 */
	private String scShortName1;
	/**
	 * The five rdd slots are independent Strings with no meaning fixed by this class; each keeps
	 * exactly the text last set.
	 */
	private String rsinfoSkuRdd1;
	private String rsinfoSkuRdd2;
	private String rsinfoSkuRdd3;
	private String rsinfoSkuRdd4;
	private String rsinfoSkuRdd5;
	/**
	 * channelCode, like rsinfoSkuCode, has the same name and type as a field in GdRsinfoSkuPrice,
	 * which gives a price entry the values that match an SKU record.
	 */
	private String channelCode;
	private String channelName;
	private String appmanageIcode;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Passing null clears the state; no range of values is enforced.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The given Date is stored without a copy, so if the caller later changes that object, the
	 * change shows up here.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getRsinfoSkuCode() {
		return rsinfoSkuCode;
	}

	public void setRsinfoSkuCode(String rsinfoSkuCode) {
		this.rsinfoSkuCode = rsinfoSkuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null until an id has been set, for example on a record built in memory before any id
	 * is assigned.
	 */
	public Integer getRsinfoSkuId() {
		return rsinfoSkuId;
	}

	public void setRsinfoSkuId(Integer rsinfoSkuId) {
		this.rsinfoSkuId = rsinfoSkuId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getCpCode() {
		return cpCode;
	}

	public void setCpCode(String cpCode) {
		this.cpCode = cpCode;
	}

	public String getCpShortName() {
		return cpShortName;
	}

	public void setCpShortName(String cpShortName) {
		this.cpShortName = cpShortName;
	}

	public String getCpName() {
		return cpName;
	}

	public void setCpName(String cpName) {
		this.cpName = cpName;
	}

	public String getIndexCode() {
		return indexCode;
	}

	public void setIndexCode(String indexCode) {
		this.indexCode = indexCode;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	public String getIndexShortName() {
		return indexShortName;
	}

	public void setIndexShortName(String indexShortName) {
		this.indexShortName = indexShortName;
	}

	public String getBreedCode() {
		return breedCode;
	}

	public void setBreedCode(String breedCode) {
		this.breedCode = breedCode;
	}

	public String getBreedName() {
		return breedName;
	}

	public void setBreedName(String breedName) {
		this.breedName = breedName;
	}

	public String getBreedShortName() {
		return breedShortName;
	}

	public void setBreedShortName(String breedShortName) {
		this.breedShortName = breedShortName;
	}

	public String getScCode() {
		return scCode;
	}

	public void setScCode(String scCode) {
		this.scCode = scCode;
	}

	public String getScName() {
		return scName;
	}

	public void setScName(String scName) {
		this.scName = scName;
	}

	public String getScShortName() {
		return scShortName;
	}

	public void setScShortName(String scShortName) {
		this.scShortName = scShortName;
	}

	public String getFrameName() {
		return frameName;
	}

	public void setFrameName(String frameName) {
		this.frameName = frameName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getProcurementStatus() {
		return procurementStatus;
	}

	public void setProcurementStatus(Integer procurementStatus) {
		this.procurementStatus = procurementStatus;
	}

	/**
	 * Returns scShortName1 only; it never falls back to scShortName when this one is null.
	 */
	public String getScShortName1() {
		return scShortName1;
	}

	public void setScShortName1(String scShortName1) {
		this.scShortName1 = scShortName1;
	}

	public String getRsinfoSkuRdd1() {
		return rsinfoSkuRdd1;
	}

	public void setRsinfoSkuRdd1(String rsinfoSkuRdd1) {
		this.rsinfoSkuRdd1 = rsinfoSkuRdd1;
	}

	public String getRsinfoSkuRdd2() {
		return rsinfoSkuRdd2;
	}

	public void setRsinfoSkuRdd2(String rsinfoSkuRdd2) {
		this.rsinfoSkuRdd2 = rsinfoSkuRdd2;
	}

	public String getRsinfoSkuRdd3() {
		return rsinfoSkuRdd3;
	}

	public void setRsinfoSkuRdd3(String rsinfoSkuRdd3) {
		this.rsinfoSkuRdd3 = rsinfoSkuRdd3;
	}

	public String getRsinfoSkuRdd4() {
		return rsinfoSkuRdd4;
	}

	public void setRsinfoSkuRdd4(String rsinfoSkuRdd4) {
		this.rsinfoSkuRdd4 = rsinfoSkuRdd4;
	}

	public String getRsinfoSkuRdd5() {
		return rsinfoSkuRdd5;
	}

	public void setRsinfoSkuRdd5(String rsinfoSkuRdd5) {
		this.rsinfoSkuRdd5 = rsinfoSkuRdd5;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
}
