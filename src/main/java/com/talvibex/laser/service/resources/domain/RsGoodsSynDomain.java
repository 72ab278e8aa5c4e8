/*
 * Holds one record of a SKU's classification names and goods synonym texts as plain mutable state.
 * Each getter returns its field as stored and each setter replaces it, with no checks, defaults or
 * conversions. Every field is a boxed or reference type, so a field never set reads back as null,
 * not as zero or empty. RsGoodsSynReDomain inherits these fields unchanged.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RsGoodsSyn as the services take it.
 */
public class RsGoodsSynDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L. Changing it makes Java serialization reject copies written under the old value
	 * with an InvalidClassException. Adding or removing a field while this stays the same does not
	 * do that.
	 */
	private static final long serialVersionUID = 1L;
	private Integer synId;
	private String synCode;
	private String skuNo;
	private String skuName;
	private String classtreeType;
	/**
	 * The four classtree names are independent fields. Nothing here keeps them in order, fills one
	 * level from another, or clears the others when one is set.
	 */
	private String classtreeName1;
	private String classtreeName2;
	private String classtreeName3;
	private String classtreeName4;
	/**
	 * The six goodsSyn slots are separate fields, not a collection. A seventh value has no place
	 * without a new field and its pair of accessors.
	 */
	private String goodsSyn1;
	private String goodsSyn2;
	private String goodsSyn3;
	private String goodsSyn4;
	private String goodsSyn5;
	private String goodsSyn6;
	private String loekz;
	/**
	 * plaDate is an Integer, not a Date like gmtCreate and gmtModified below, and this class does
	 * no conversion between them.
	 */
	private Integer plaDate;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getSynId() {
		return synId;
	}

	public void setSynId(Integer synId) {
		this.synId = synId;
	}

	public String getSynCode() {
		return synCode;
	}

	public void setSynCode(String synCode) {
		this.synCode = synCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getClasstreeName1() {
		return classtreeName1;
	}

	public void setClasstreeName1(String classtreeName1) {
		this.classtreeName1 = classtreeName1;
	}

	public String getClasstreeName2() {
		return classtreeName2;
	}

	public void setClasstreeName2(String classtreeName2) {
		this.classtreeName2 = classtreeName2;
	}

	public String getClasstreeName3() {
		return classtreeName3;
	}

	public void setClasstreeName3(String classtreeName3) {
		this.classtreeName3 = classtreeName3;
	}

	public String getClasstreeName4() {
		return classtreeName4;
	}

	public void setClasstreeName4(String classtreeName4) {
		this.classtreeName4 = classtreeName4;
	}

	public String getGoodsSyn1() {
		return goodsSyn1;
	}

	public void setGoodsSyn1(String goodsSyn1) {
		this.goodsSyn1 = goodsSyn1;
	}

	public String getGoodsSyn2() {
		return goodsSyn2;
	}

	public void setGoodsSyn2(String goodsSyn2) {
		this.goodsSyn2 = goodsSyn2;
	}

	public String getGoodsSyn3() {
		return goodsSyn3;
	}

	public void setGoodsSyn3(String goodsSyn3) {
		this.goodsSyn3 = goodsSyn3;
	}

	public String getGoodsSyn4() {
		return goodsSyn4;
	}

	public void setGoodsSyn4(String goodsSyn4) {
		this.goodsSyn4 = goodsSyn4;
	}

	public String getGoodsSyn5() {
		return goodsSyn5;
	}

	public void setGoodsSyn5(String goodsSyn5) {
		this.goodsSyn5 = goodsSyn5;
	}

	public String getGoodsSyn6() {
		return goodsSyn6;
	}

	public void setGoodsSyn6(String goodsSyn6) {
		this.goodsSyn6 = goodsSyn6;
	}

	public String getLoekz() {
		return loekz;
	}

	public void setLoekz(String loekz) {
		this.loekz = loekz;
	}

	public Integer getPlaDate() {
		return plaDate;
	}

	public void setPlaDate(Integer plaDate) {
		this.plaDate = plaDate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the same Date object the setter stored, not a copy, so a caller that mutates it also
	 * changes this bean's value.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
