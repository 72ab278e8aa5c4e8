/*
 * Extends CmsTginfoMenuDomain with a list of child nodes of this same type, so instances nest into
 * a tree. It also adds dates and a memo.
 */
package com.talvibex.laser.service.portal.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CmsTginfoMenuReDomain extends CmsTginfoMenuDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stores the caller's list as is and accepts both null and an empty list, so code walking the
	 * tree has to treat either one as a leaf.
	 */
	private List<CmsTginfoMenuReDomain> children;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public List<CmsTginfoMenuReDomain> getChildren() {
		return children;
	}

	public void setChildren(List<CmsTginfoMenuReDomain> children) {
		this.children = children;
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
}
