/*
 * Bean with a single String property, permissionSort, added to what BaseDomain provides.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 权限（缓存中的权限项）：an UpPermission read back from the "UpPermission-permission" cache
 * (PermissionServiceImpl.queryLocalCache) by OpPermissionServiceImpl.makeChildren.
 */
public class Permisson extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 417411342081374031L;

	/**
	 * This is a String here, while UpPermissionDomainBean holds permissionSort as an Integer, so
	 * moving the value between them needs a conversion.
	 */
	private String permissionSort;

	public String getPermissionSort() {
		return permissionSort;
	}

	public void setPermissionSort(String permissionSort) {
		this.permissionSort = permissionSort;
	}
}
