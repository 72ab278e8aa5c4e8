/*
 * Extends the item transfer bean with audit fields and a child list, so one query result can carry
 * a whole item tree. The list is null until set, so code walking it must handle null as well as
 * empty.
 */
package com.talvibex.laser.service.pconfig.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 查询返回的个性化配置项：加上审计字段，pcPConfigSetReDomainBeanList 为其下级配置项（pconfigsetScope 等于本项 pconfigsetKey）。
 */
public class PcPConfigSetReDomainBean extends PcPConfigSetDomainBean implements Serializable {

	/**
	 * Kept separate from the parent's serialVersionUID; each class in the hierarchy has its own.
	 */
	private static final long serialVersionUID = 7484764132439686713L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * Each element can hold its own list in turn.
	 */
	private List<PcPConfigSetReDomainBean> pcPConfigSetReDomainBeanList;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<PcPConfigSetReDomainBean> getPcPConfigSetReDomainBeanList() {
		return pcPConfigSetReDomainBeanList;
	}

	public void setPcPConfigSetReDomainBeanList(List<PcPConfigSetReDomainBean> pcPConfigSetReDomainBeanList) {
		this.pcPConfigSetReDomainBeanList = pcPConfigSetReDomainBeanList;
	}
}
