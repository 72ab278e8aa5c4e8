/*
 * Holds the resource a permission check resolved for a request; AuthBean carries it next to the
 * flag and the session. It stores the template path together with the code and name of both the
 * menu and its parent, so a page can name the menu and the parent menu it sits under.
 */
package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * The resource a permission check resolved: its template path and menu.
 */
public class ResBean implements Serializable {

	private static final long serialVersionUID = -1650735223140425471L;


	private String urlPath;
	private String menuCode;
	private String menuName;
	private String menuParentCode;
	private String menuParentName;

	public String getUrlPath() {
		return urlPath;
	}

	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
	}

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

	public String getMenuParentName() {
		return menuParentName;
	}

	public void setMenuParentName(String menuParentName) {
		this.menuParentName = menuParentName;
	}

}
