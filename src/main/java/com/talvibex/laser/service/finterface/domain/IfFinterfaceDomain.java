/*
 * Describes one outside interface for the finance interface service: its dataCall-prefixed call
 * settings, its dataSign-prefixed settings, a parallel dataSuc-prefixed set, whether it needs
 * authorization, and its channel, type and tenant. It holds only properties, each null until set,
 * with no checks or defaults, and it extends BaseDomain.
 */
package com.talvibex.laser.service.finterface.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the finance interface service; the properties its callers get and set.
 */
public class IfFinterfaceDomain extends BaseDomain {
	/**
	 * Integer with no unit or default set by this bean; null means unset, so a reader unboxing it
	 * to int must check for null first or get a NullPointerException.
	 */
	private Integer dataCacheTime;
	/**
	 * dataCallparam, dataCalltype and dataCallurl have counterparts in the dataSuc-prefixed set
	 * (dataSucparam, dataSuctype, dataSucurl), as do dataCharset, dataCom and dataSueccs
	 * (dataSuccharset, dataSuccom, dataSucsueccs); keep both sets in mind when adding a field to
	 * either.
	 */
	private String dataCallparam;
	private String dataCalltype;
	private String dataCallurl;
	private String dataCharset;
	private String dataCom;
	private String dataSigncom;
	/**
	 * dataSigncom, dataSignname and dataSignparam are free strings; the bean neither parses nor
	 * checks them.
	 */
	private String dataSignname;
	private String dataSignparam;
	/**
	 * Integer state of the record; compare it with equals, since == on Integer objects tests
	 * identity and can be false for equal values outside -128 to 127.
	 */
	private Integer dataState;
	private String dataSuccharset;
	private String dataSuccom;
	/**
	 * dataSuccom2 has no counterpart among the data-prefixed fields; like the rest, it is stored
	 * as given.
	 */
	private String dataSuccom2;
	private String dataSucparam;
	private String dataSucsueccs;
	private String dataSuctype;
	private String dataSucurl;
	private String dataSucutil;
	private String dataSueccs;
	/**
	 * A value equal to FinterfaceConstants.NEED_AUTH (1) marks an interface that needs
	 * authorization before it is called; NEED_AUTH.equals(finterfaceAuth) gives false for null
	 * instead of throwing, as unboxing would.
	 */
	private Integer finterfaceAuth;
	/**
	 * finterfaceAuthparam and finterfaceAuthurl sit beside finterfaceAuth, but the bean does not
	 * tie them to it, so they can be set whatever finterfaceAuth holds.
	 */
	private String finterfaceAuthparam;
	private String finterfaceAuthurl;
	private String finterfaceChannel;
	/**
	 * String code of the interface, separate from the Integer finterfaceId; IfLogDomain and
	 * IfTaskDomain carry a finterfaceCode of the same type.
	 */
	private String finterfaceCode;
	private String finterfaceCon;
	private Integer finterfaceId;
	private String finterfaceName;
	private String finterfaceRemark;
	/**
	 * Holds a type string such as FinterfaceType.ZD.getType(), which is "ZD"; being a String, it
	 * accepts any text, so a check against the enum should compare with getType().
	 */
	private String finterfaceType;
	/**
	 * Both Date setters keep the caller's object, so later changes to that Date show through this
	 * bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getDataCacheTime() {
		return dataCacheTime;
	}

	public void setDataCacheTime(Integer dataCacheTime) {
		this.dataCacheTime = dataCacheTime;
	}

	public String getDataCallparam() {
		return dataCallparam;
	}

	public void setDataCallparam(String dataCallparam) {
		this.dataCallparam = dataCallparam;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getDataCharset() {
		return dataCharset;
	}

	public void setDataCharset(String dataCharset) {
		this.dataCharset = dataCharset;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataSigncom() {
		return dataSigncom;
	}

	public void setDataSigncom(String dataSigncom) {
		this.dataSigncom = dataSigncom;
	}

	public String getDataSignname() {
		return dataSignname;
	}

	public void setDataSignname(String dataSignname) {
		this.dataSignname = dataSignname;
	}

	public String getDataSignparam() {
		return dataSignparam;
	}

	public void setDataSignparam(String dataSignparam) {
		this.dataSignparam = dataSignparam;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDataSuccharset() {
		return dataSuccharset;
	}

	public void setDataSuccharset(String dataSuccharset) {
		this.dataSuccharset = dataSuccharset;
	}

	public String getDataSuccom() {
		return dataSuccom;
	}

	public void setDataSuccom(String dataSuccom) {
		this.dataSuccom = dataSuccom;
	}

	public String getDataSuccom2() {
		return dataSuccom2;
	}

	public void setDataSuccom2(String dataSuccom2) {
		this.dataSuccom2 = dataSuccom2;
	}

	public String getDataSucparam() {
		return dataSucparam;
	}

	public void setDataSucparam(String dataSucparam) {
		this.dataSucparam = dataSucparam;
	}

	public String getDataSucsueccs() {
		return dataSucsueccs;
	}

	public void setDataSucsueccs(String dataSucsueccs) {
		this.dataSucsueccs = dataSucsueccs;
	}

	public String getDataSuctype() {
		return dataSuctype;
	}

	public void setDataSuctype(String dataSuctype) {
		this.dataSuctype = dataSuctype;
	}

	public String getDataSucurl() {
		return dataSucurl;
	}

	public void setDataSucurl(String dataSucurl) {
		this.dataSucurl = dataSucurl;
	}

	public String getDataSucutil() {
		return dataSucutil;
	}

	public void setDataSucutil(String dataSucutil) {
		this.dataSucutil = dataSucutil;
	}

	public String getDataSueccs() {
		return dataSueccs;
	}

	public void setDataSueccs(String dataSueccs) {
		this.dataSueccs = dataSueccs;
	}

	public Integer getFinterfaceAuth() {
		return finterfaceAuth;
	}

	public void setFinterfaceAuth(Integer finterfaceAuth) {
		this.finterfaceAuth = finterfaceAuth;
	}

	public String getFinterfaceAuthparam() {
		return finterfaceAuthparam;
	}

	public void setFinterfaceAuthparam(String finterfaceAuthparam) {
		this.finterfaceAuthparam = finterfaceAuthparam;
	}

	public String getFinterfaceAuthurl() {
		return finterfaceAuthurl;
	}

	public void setFinterfaceAuthurl(String finterfaceAuthurl) {
		this.finterfaceAuthurl = finterfaceAuthurl;
	}

	public String getFinterfaceChannel() {
		return finterfaceChannel;
	}

	public void setFinterfaceChannel(String finterfaceChannel) {
		this.finterfaceChannel = finterfaceChannel;
	}

	public String getFinterfaceCode() {
		return finterfaceCode;
	}

	public void setFinterfaceCode(String finterfaceCode) {
		this.finterfaceCode = finterfaceCode;
	}

	public String getFinterfaceCon() {
		return finterfaceCon;
	}

	public void setFinterfaceCon(String finterfaceCon) {
		this.finterfaceCon = finterfaceCon;
	}

	public Integer getFinterfaceId() {
		return finterfaceId;
	}

	public void setFinterfaceId(Integer finterfaceId) {
		this.finterfaceId = finterfaceId;
	}

	public String getFinterfaceName() {
		return finterfaceName;
	}

	public void setFinterfaceName(String finterfaceName) {
		this.finterfaceName = finterfaceName;
	}

	public String getFinterfaceRemark() {
		return finterfaceRemark;
	}

	public void setFinterfaceRemark(String finterfaceRemark) {
		this.finterfaceRemark = finterfaceRemark;
	}

	public String getFinterfaceType() {
		return finterfaceType;
	}

	public void setFinterfaceType(String finterfaceType) {
		this.finterfaceType = finterfaceType;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
