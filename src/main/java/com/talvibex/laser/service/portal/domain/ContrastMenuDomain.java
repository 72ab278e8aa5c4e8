/*
 * Carries a menu code, menu type and tenant code as three plain strings. These match one side of
 * CmsMenucontrastDomain by field name, but the two classes are not related by type.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class ContrastMenuDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String menuCode;
	private String menuType;
	private String tenantCode;

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuType() {
		return menuType;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
