package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;
import java.util.Date;

/**
 * SksSourceProdsmall as the service hands it back: the domain's fields with its state, times and memo.
 */
public class SksSourceProdsmallReDomain extends SksSourceProdsmallDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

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
}
