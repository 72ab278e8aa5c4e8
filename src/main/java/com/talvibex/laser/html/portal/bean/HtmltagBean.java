/*
 * Holds one tag-management record as a mutable bean on top of HtmlInBean. Each field is reached
 * through a plain getter and setter that store and return values unchanged, with no validation or
 * defaults.
 */
package com.talvibex.laser.html.portal.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class HtmltagBean extends HtmlInBean implements Serializable {
	/**
	 * A fixed identifier keeps Java serialization compatible across field additions; without it, a
	 * computed value would change and older streams would fail to load.
	 */
	private static final long serialVersionUID = -2285323806600305537L;

	/**
	 * 标签管理
	 **/
	private Integer htmltagId;// 标签主键ID

	private String htmltagCode;// 标签编码

	private String htmltagName;// 标签名称

	/**
	 * Type and display control are Integer wrappers, so null (unset) stays distinct from 0.
	 */
	private Integer htmltagType;// 标签类型

	private Integer htmltagShow;// 展示控制

	private String userCode;// 用户编码

	private String appmanageIcode;// 应用管理编码

	private String tenantCode;// 租户编码

	/**
	 * The data configuration, data source and processing text are opaque strings; nothing here
	 * parses or checks their contents.
	 */
	private String htmltagDataconf;// 数据配置

	private String htmltagModel; // 数据来源

	private String htmltagCom;// 处理信息

	public Integer getHtmltagId() {
		return this.htmltagId;
	}

	public void setHtmltagId(Integer htmltagId) {
		this.htmltagId = htmltagId;
	}

	public String getHtmltagCode() {
		return this.htmltagCode;
	}

	public void setHtmltagCode(String htmltagCode) {
		this.htmltagCode = htmltagCode;
	}

	public String getHtmltagName() {
		return this.htmltagName;
	}

	public void setHtmltagName(String htmltagName) {
		this.htmltagName = htmltagName;
	}

	public Integer getHtmltagType() {
		return this.htmltagType;
	}

	public void setHtmltagType(Integer htmltagType) {
		this.htmltagType = htmltagType;
	}

	public Integer getHtmltagShow() {
		return this.htmltagShow;
	}

	public void setHtmltagShow(Integer htmltagShow) {
		this.htmltagShow = htmltagShow;
	}

	public String getUserCode() {
		return this.userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getHtmltagDataconf() {
		return this.htmltagDataconf;
	}

	public void setHtmltagDataconf(String htmltagDataconf) {
		this.htmltagDataconf = htmltagDataconf;
	}

	public String getHtmltagModel() {
		return this.htmltagModel;
	}

	public void setHtmltagModel(String htmltagModel) {
		this.htmltagModel = htmltagModel;
	}

	public String getHtmltagCom() {
		return this.htmltagCom;
	}

	/**
	 * Stores the text as given, null included, matching every other setter in this class.
	 */
	public void setHtmltagCom(String htmltagCom) {
		this.htmltagCom = htmltagCom;
	}

}
