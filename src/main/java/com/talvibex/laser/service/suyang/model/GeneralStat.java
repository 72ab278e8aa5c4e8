/*
 * Holds one row of general statistics as plain serializable fields. Field and accessor names are
 * all lower case, so the bean property names read as dimcode and datastate rather than dimCode and
 * dataState. Anything that maps properties by name must use these exact spellings.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 首页通用数据统计: one row of table general_stat.
 */
public class GeneralStat implements Serializable {

	/**
	 * Constant version 1 keeps serialized instances compatible across field changes until it is
	 * edited.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The numeric key, named generalstatid rather than id; generalstatcode at the end of the list
	 * is a separate String identifier.
	 */
	private Integer generalstatid;
	private String dimcode;
	private String dimvalue;
	private String tenantcode;
	private String uv;
	private String pv;
	/**
	 * All sales figures are Strings, so amounts keep exactly the text they were set with and no
	 * rounding happens here.
	 */
	private String salegoodscount;
	/**
	 * Stored as given and never computed from uv and the sales fields, so keeping it consistent
	 * with them is up to the setter's caller.
	 */
	private String uv2salerate;
	private String saleamt;
	private String percusomerprice;
	private String salepersoncount;
	private Date gmtcreate;
	private Date gmtmodified;
	private Integer datastate;
	private String generalstatcode;

	public Integer getGeneralstatid() {
		return generalstatid;
	}

	public void setGeneralstatid(Integer generalstatid) {
		this.generalstatid = generalstatid;
	}

	public String getDimcode() {
		return dimcode;
	}

	public void setDimcode(String dimcode) {
		this.dimcode = dimcode;
	}

	public String getDimvalue() {
		return dimvalue;
	}

	public void setDimvalue(String dimvalue) {
		this.dimvalue = dimvalue;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getUv() {
		return uv;
	}

	public void setUv(String uv) {
		this.uv = uv;
	}

	public String getPv() {
		return pv;
	}

	public void setPv(String pv) {
		this.pv = pv;
	}

	public String getSalegoodscount() {
		return salegoodscount;
	}

	public void setSalegoodscount(String salegoodscount) {
		this.salegoodscount = salegoodscount;
	}

	public String getUv2salerate() {
		return uv2salerate;
	}

	public void setUv2salerate(String uv2salerate) {
		this.uv2salerate = uv2salerate;
	}

	public String getSaleamt() {
		return saleamt;
	}

	public void setSaleamt(String saleamt) {
		this.saleamt = saleamt;
	}

	/**
	 * The accessor name follows the field spelling exactly, so renaming either one changes the
	 * bean property name seen by name-based mapping.
	 */
	public String getPercusomerprice() {
		return percusomerprice;
	}

	public void setPercusomerprice(String percusomerprice) {
		this.percusomerprice = percusomerprice;
	}

	public String getSalepersoncount() {
		return salepersoncount;
	}

	public void setSalepersoncount(String salepersoncount) {
		this.salepersoncount = salepersoncount;
	}

	public Date getGmtcreate() {
		return gmtcreate;
	}

	public void setGmtcreate(Date gmtcreate) {
		this.gmtcreate = gmtcreate;
	}

	public Date getGmtmodified() {
		return gmtmodified;
	}

	/**
	 * Stores the Date as passed; nothing here refreshes it when other setters run.
	 */
	public void setGmtmodified(Date gmtmodified) {
		this.gmtmodified = gmtmodified;
	}

	public Integer getDatastate() {
		return datastate;
	}

	public void setDatastate(Integer datastate) {
		this.datastate = datastate;
	}

	public String getGeneralstatcode() {
		return generalstatcode;
	}

	public void setGeneralstatcode(String generalstatcode) {
		this.generalstatcode = generalstatcode;
	}
}
