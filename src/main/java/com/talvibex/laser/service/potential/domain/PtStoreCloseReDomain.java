/*
 * Adds to a PtStoreClose row the data state, create and modify dates and a UmUserinfo object that
 * a query returns with it; unlike most of its neighbours it has no memo field.
 */
package com.talvibex.laser.service.potential.domain;

import java.util.Date;
import com.talvibex.laser.service.potential.model.UmUserinfo;
import java.io.Serializable;

/** A PtStoreClose with what a query answers besides. */
public class PtStoreCloseReDomain extends PtStoreCloseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held by reference: the setter stores the given object and the getter returns that same one,
	 * which is null until set.
	 */
	private UmUserinfo umUserinfo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;



	public UmUserinfo getUmUserinfo() {
		return umUserinfo;
	}

	public void setUmUserinfo(UmUserinfo umUserinfo) {
		this.umUserinfo = umUserinfo;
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
}
