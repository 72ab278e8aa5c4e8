/*
 * Mutable, serializable bean for one ocstimeIt entry. It shares ocstimeCode, ocstimeId and
 * tenantCode with OcsOcsTimeDomain, the fields by which the two can be matched. It holds two pairs
 * of bounds, ocstimeItStart/ocstimeItEnd and ocstimeItStartt/ocstimeItEndt, all Strings that
 * nothing here relates or checks. Getters return the stored objects and setters keep what they are
 * given, null included.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * OcsOcsTimeItDomain: the properties its callers get and set.
 */
public class OcsOcsTimeItDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit so the serialization id stays 1 as fields change, instead of being derived from the
	 * class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * gmtVaild and gmtUse are mutable Date objects shared through their getters and setters, so a
	 * caller changing one changes this bean's copy as well.
	 */
	private Date gmtVaild;
	private Date gmtUse;
	/**
	 * Second pair of bounds next to ocstimeItStart and ocstimeItEnd. Setting one pair leaves the
	 * other untouched, so code that reads the pair nobody set gets null.
	 */
	private String ocstimeItEndt;
	private String ocstimeItStartt;
	private String ocstimeItValue;
	private String ocstimeItType;
	private String ocstimeItSort;
	private String ocstimeItCode;
	private String ocstimeItStart;
	private String ocstimeItEnd;
	private String ocstimeCode;
	private String tenantCode;
	/**
	 * Boxed, so an entry not yet tied to an id reads back as null, and unboxing it into an int
	 * throws.
	 */
	private Integer ocstimeId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getOcstimeItStart() {
		return ocstimeItStart;
	}

	public void setOcstimeItStart(String ocstimeItStart) {
		this.ocstimeItStart = ocstimeItStart;
	}

	public String getOcstimeItEnd() {
		return ocstimeItEnd;
	}

	public void setOcstimeItEnd(String ocstimeItEnd) {
		this.ocstimeItEnd = ocstimeItEnd;
	}

	public String getOcstimeCode() {
		return ocstimeCode;
	}

	public void setOcstimeCode(String ocstimeCode) {
		this.ocstimeCode = ocstimeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getOcstimeId() {
		return ocstimeId;
	}

	public void setOcstimeId(Integer ocstimeId) {
		this.ocstimeId = ocstimeId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getOcstimeItCode() {
		return ocstimeItCode;
	}

	public void setOcstimeItCode(String ocstimeItCode) {
		this.ocstimeItCode = ocstimeItCode;
	}

	public String getOcstimeItSort() {
		return ocstimeItSort;
	}

	public void setOcstimeItSort(String ocstimeItSort) {
		this.ocstimeItSort = ocstimeItSort;
	}

	public String getOcstimeItType() {
		return ocstimeItType;
	}

	public void setOcstimeItType(String ocstimeItType) {
		this.ocstimeItType = ocstimeItType;
	}

	public String getOcstimeItValue() {
		return ocstimeItValue;
	}

	public void setOcstimeItValue(String ocstimeItValue) {
		this.ocstimeItValue = ocstimeItValue;
	}

	public String getOcstimeItStartt() {
		return ocstimeItStartt;
	}

	public void setOcstimeItStartt(String ocstimeItStartt) {
		this.ocstimeItStartt = ocstimeItStartt;
	}

	public String getOcstimeItEndt() {
		return ocstimeItEndt;
	}

	public void setOcstimeItEndt(String ocstimeItEndt) {
		this.ocstimeItEndt = ocstimeItEndt;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
