/*
 * Holds one goods-sale class-tree statistic record for service calls, in the same six-property
 * shape as the other dm statistic beans: an Integer id, a string code, a tenant code, a data state
 * and two timestamps. Nothing is validated, so each property stays null until set.
 * DmGoodsSaleClasstreeStat mirrors it field for field.
 */
package com.talvibex.laser.service.dm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the statistics (dm) service; the properties its callers get and set.
 */
public class DmGoodsSaleClasstreeStatDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * Dates are stored by reference, so a caller that mutates a Date after setting it alters this
	 * bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodssaleclasstreestatcode;
	private Integer goodssaleclasstreestatid;
	private String tenantcode;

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

	public String getGoodssaleclasstreestatcode() {
		return goodssaleclasstreestatcode;
	}

	public void setGoodssaleclasstreestatcode(String goodssaleclasstreestatcode) {
		this.goodssaleclasstreestatcode = goodssaleclasstreestatcode;
	}

	public Integer getGoodssaleclasstreestatid() {
		return goodssaleclasstreestatid;
	}

	public void setGoodssaleclasstreestatid(Integer goodssaleclasstreestatid) {
		this.goodssaleclasstreestatid = goodssaleclasstreestatid;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}
}
