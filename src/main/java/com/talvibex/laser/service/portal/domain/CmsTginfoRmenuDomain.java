/*
 * Holds one rmenu entry under a tginfo code and tenant: a name, its own code, a pcode, an integer
 * order, a remark, an id, a data state and timestamps. Getters and setters move values in and out
 * directly. CmsTginfoRmenuReDomain extends the class with a children list so that entries can be
 * nested.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsTginfoRmenuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tginfoRmenuName;
	private String tenantCode;
	private String tginfoRmenuCode;
	/**
	 * A code string separate from tginfoRmenuCode; nothing here links it to the subclass's
	 * children list, so whatever builds the nesting has to match pcodes to codes itself.
	 */
	private String tginfoRmenuPcode;
	/**
	 * A boxed Integer, so an unset order is null, and a comparator that unboxes it without a null
	 * check would throw.
	 */
	private Integer tginfoRmenuOrder;
	private String tginfoRmenuRemark;
	private Integer tginfoRmenuId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tginfoCode;

	public String getTginfoRmenuName() {
		return tginfoRmenuName;
	}

	public void setTginfoRmenuName(String tginfoRmenuName) {
		this.tginfoRmenuName = tginfoRmenuName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTginfoRmenuCode() {
		return tginfoRmenuCode;
	}

	public void setTginfoRmenuCode(String tginfoRmenuCode) {
		this.tginfoRmenuCode = tginfoRmenuCode;
	}

	public String getTginfoRmenuPcode() {
		return tginfoRmenuPcode;
	}

	public void setTginfoRmenuPcode(String tginfoRmenuPcode) {
		this.tginfoRmenuPcode = tginfoRmenuPcode;
	}

	public Integer getTginfoRmenuOrder() {
		return tginfoRmenuOrder;
	}

	public void setTginfoRmenuOrder(Integer tginfoRmenuOrder) {
		this.tginfoRmenuOrder = tginfoRmenuOrder;
	}

	public String getTginfoRmenuRemark() {
		return tginfoRmenuRemark;
	}

	public void setTginfoRmenuRemark(String tginfoRmenuRemark) {
		this.tginfoRmenuRemark = tginfoRmenuRemark;
	}

	public Integer getTginfoRmenuId() {
		return tginfoRmenuId;
	}

	public void setTginfoRmenuId(Integer tginfoRmenuId) {
		this.tginfoRmenuId = tginfoRmenuId;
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

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}
}
