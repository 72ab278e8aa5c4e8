package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class UmGroupListReDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String groupCode;
	private String groupName;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
