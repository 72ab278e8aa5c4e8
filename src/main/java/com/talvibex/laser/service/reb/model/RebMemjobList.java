package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebMemjobList {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memjobDatatype;
	private String memjobListCode;
	private String memjobListDatatype;
	private BigDecimal memjobListExlimit;
	private Integer memjobListId;
	private String tenantCode;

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

	public String getMemjobDatatype() {
		return memjobDatatype;
	}

	public void setMemjobDatatype(String memjobDatatype) {
		this.memjobDatatype = memjobDatatype;
	}

	public String getMemjobListCode() {
		return memjobListCode;
	}

	public void setMemjobListCode(String memjobListCode) {
		this.memjobListCode = memjobListCode;
	}

	public String getMemjobListDatatype() {
		return memjobListDatatype;
	}

	public void setMemjobListDatatype(String memjobListDatatype) {
		this.memjobListDatatype = memjobListDatatype;
	}

	public BigDecimal getMemjobListExlimit() {
		return memjobListExlimit;
	}

	public void setMemjobListExlimit(BigDecimal memjobListExlimit) {
		this.memjobListExlimit = memjobListExlimit;
	}

	public Integer getMemjobListId() {
		return memjobListId;
	}

	public void setMemjobListId(Integer memjobListId) {
		this.memjobListId = memjobListId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
