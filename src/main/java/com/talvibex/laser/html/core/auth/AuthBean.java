package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * The result of a permission check: flag (anthFlag_*), the session and the resolved resource.
 */
public class AuthBean implements Serializable {

	private static final long serialVersionUID = 7213346128960915317L;

	/** allowed */
	public static final String anthFlag_ok = "ok";
	/** no such resource (no permission entry for the url) */
	public static final String anthFlag_nr = "nr";
	/** not signed in */
	public static final String anthFlag_nl = "nl";
	/** signed in without the permission */
	public static final String anthFlag_np = "np";

	private String flag;
	private UserSession userSession;
	private ResBean resBean;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public UserSession getUserSession() {
		return userSession;
	}

	public void setUserSession(UserSession userSession) {
		this.userSession = userSession;
	}

	public ResBean getResBean() {
		return resBean;
	}

	public void setResBean(ResBean resBean) {
		this.resBean = resBean;
	}

}
