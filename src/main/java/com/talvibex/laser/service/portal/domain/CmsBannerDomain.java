/*
 * Minimal BaseDomain bean holding a banner's Integer id and its created and modified Dates, each
 * returned as last set and null until then; it is Serializable with serialVersionUID fixed at 1L.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsBannerDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer bannerId;
	private Date gmtModified;
	private Date gmtCreate;

	public Integer getBannerId() {
		return bannerId;
	}

	public void setBannerId(Integer bannerId) {
		this.bannerId = bannerId;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
