/*
 * Query bean that adds a parent menu code to the inherited HtmlQueryBean fields.
 */
package com.talvibex.laser.html.mindex.bean;

import com.talvibex.laser.html.core.bean.HtmlQueryBean;

public class MenuQueryBean extends HtmlQueryBean{

	
    private String menuParentCode;

	public String getMenuParentCode() {
		return menuParentCode;
	}

	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}
}
