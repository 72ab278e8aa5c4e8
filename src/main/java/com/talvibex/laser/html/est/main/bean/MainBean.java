/*
 * Carries per-request input for the main module: user code, role code, role type, an other-day
 * string, and free-text advice and bug descriptions, on top of HtmlInBean and with Serializable
 * support. Every String field starts as the empty string, so a getter returns "" rather than null
 * until a setter runs, while the setters store whatever they are given, null included.
 */
package com.talvibex.laser.html.est.main.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class MainBean extends HtmlInBean implements Serializable {

	/**
	 * A fixed version id keeps earlier serialized instances readable after compatible changes;
	 * changing it makes those forms fail to deserialize.
	 */
	private static final long serialVersionUID = 703616347508507365L;

	private String userCode= "";
    private String roleCode= "";
    private String roleType= "";
    
    private String otherDay= "";
    
    private String adviceContent= "";//建议内容
    
    private String bugContent= "";//bug内容描述

    public String getRoleType() {
		return roleType;
	}

	public String getOtherDay() {
		return otherDay;
	}

	public void setOtherDay(String otherDay) {
		this.otherDay = otherDay;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

	public String getAdviceContent() {
		return adviceContent;
	}

	public void setAdviceContent(String adviceContent) {
		this.adviceContent = adviceContent;
	}

	public String getBugContent() {
		return bugContent;
	}

	public void setBugContent(String bugContent) {
		this.bugContent = bugContent;
	}

    
    
    
}
