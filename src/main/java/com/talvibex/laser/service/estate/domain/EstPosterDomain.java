/*
 * Carries one poster record as a mutable bean. It holds the title, background image and H5 page
 * address, area and province names, the project and the tenant. All fields are Strings apart from
 * the Integer ID, each exposed by a plain getter and setter with no checks or derivation. Every
 * field except posterId carries a @ColumnName label.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * ClassName:    EstPosterDomain
 * Description:   海报DOMAIN
 */
public class EstPosterDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks reading of earlier serialized instances.
	 */
	private static final long serialVersionUID = -3102339177749799764L;

	/**海报ID */	
	private Integer posterId;

	/**代码 */	
	@ColumnName("代码")
	private String posterCode;

	/**标题 */	
	@ColumnName("标题")
	private String posterTitle;

	/**背景图 */	
	@ColumnName("背景图")
	private String posterBckurl;

	/**H5访问地址 */	
	@ColumnName("H5访问地址")
	private String posterRurl;

	/**地区 */	
	@ColumnName("地区")
	private String areaName;

	/**省份 */	
	@ColumnName("省份")
	private String provincName;

	/**项目代码 */	
	@ColumnName("项目代码")
	private String projectCode;

	/**租户ID */	
	@ColumnName("租户ID")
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

	/**
	 * Returns the background image value exactly as stored; the setter checks no address format.
	 */
	public String getPosterBckurl() {
		return posterBckurl;
	}

	public void setPosterBckurl(String posterBckurl) {
		this.posterBckurl = posterBckurl;
	}

	/**
	 * The H5 address is likewise a plain String stored without any format check.
	 */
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
