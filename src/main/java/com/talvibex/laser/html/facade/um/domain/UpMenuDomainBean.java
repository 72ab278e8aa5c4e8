package com.talvibex.laser.html.facade.um.domain;

import java.util.List;

/**
 * A menu of a tree as the permission service answers it (up.permis.queryUpMenuTree, up.permis.queryUpMenuPermisTree)
 * and the signed-in user's menus hold it: its code, name, parent, application, the menu's properties
 * (menuTypepro, the kinds of user it is for) and its children.
 */
public class UpMenuDomainBean {

	private String menuCode;

	private String menuName;

	private String menuParentCode;

	private String appmanageIcode;

	private String menuTypepro;

	private List<UpMenuDomainBean> children;

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuParentCode() {
		return menuParentCode;
	}

	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMenuTypepro() {
		return menuTypepro;
	}

	public void setMenuTypepro(String menuTypepro) {
		this.menuTypepro = menuTypepro;
	}

	public List<UpMenuDomainBean> getChildren() {
		return children;
	}

	public void setChildren(List<UpMenuDomainBean> children) {
		this.children = children;
	}
}
