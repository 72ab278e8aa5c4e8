/*
 * Query parameter holder that extends HtmlQueryBean with a parent menu code, exposed through a
 * plain getter and setter.
 */
package com.talvibex.laser.html.uindex.bean;

import com.talvibex.laser.html.core.bean.HtmlQueryBean;

public class MenuQueryBean extends HtmlQueryBean{
	
	private String menuParentCode; // 父级菜单编号
	
	public String getMenuParentCode() {
		return menuParentCode;
	}

	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}


}
