/*
 * Serializable data holder for one poster record, extending HtmlInBean, with a plain getter and
 * setter per field that store or return the value unchanged.
 */
package com.talvibex.laser.html.estate.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class PosterBean extends HtmlInBean implements Serializable{
    /**
     * Serialization compares this value; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5394385175566989060L;
	/**
	 * 海报信息表
	 */
	private Integer posterId;	//海报ID
	private String posterCode;	//海报编码
	private String posterTitle;	//海报描述
	private String posterBckurl;	//背景地址
	private String posterRurl;	//二维码地址
	/**
	 * Like the fields above, these four accept any value, null included, with no validation.
	 */
	private String areaName;
	private String provincName;
	private String projectCode;
	private String tenantCode;
	public Integer getPosterId() {
		return posterId;
	}
	public void setPosterId(Integer posterId) {
		this.posterId = posterId;
	}
	public String getPosterCode() {
		return posterCode;
	}
	public void setPosterCode(String posterCode) {
		this.posterCode = posterCode;
	}
	public String getPosterTitle() {
		return posterTitle;
	}
	public void setPosterTitle(String posterTitle) {
		this.posterTitle = posterTitle;
	}
	public String getPosterBckurl() {
		return posterBckurl;
	}
	public void setPosterBckurl(String posterBckurl) {
		this.posterBckurl = posterBckurl;
	}
	public String getPosterRurl() {
		return posterRurl;
	}
	public void setPosterRurl(String posterRurl) {
		this.posterRurl = posterRurl;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getProvincName() {
		return provincName;
	}
	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
