/*
 * Holds a reply's editable fields as a serializable bean with plain accessors and no logic. Unlike
 * the QaBuglist model, it has no gmtCreate, gmtModified, memo or dataState, so copying it into
 * that model by property name leaves those four unset.
 */
package com.talvibex.laser.service.bug.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean for a reply to a bug; bugId names the bug it answers.
 */
public class QaBuglistDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed serialVersionUID: serialized instances stay compatible only while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = -5217389162201974311L;

	private Integer buglistId;
	/**
	 * bugId is an Integer; a reply built without it holds null here, since the bean does not
	 * require it.
	 */
	private Integer bugId;
	private String buglistContent;
	private String buglistUrl;
	private String userCode;
	private String userName;
	private String tenantCode;

	public Integer getBuglistId() {
		return buglistId;
	}

	public void setBuglistId(Integer buglistId) {
		this.buglistId = buglistId;
	}

	public Integer getBugId() {
		return bugId;
	}

	public void setBugId(Integer bugId) {
		this.bugId = bugId;
	}

	public String getBuglistContent() {
		return buglistContent;
	}

	public void setBuglistContent(String buglistContent) {
		this.buglistContent = buglistContent;
	}

	public String getBuglistUrl() {
		return buglistUrl;
	}

	public void setBuglistUrl(String buglistUrl) {
		this.buglistUrl = buglistUrl;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
