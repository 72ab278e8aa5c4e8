/*
 * Carries one message channel as a serializable bean extending BaseDomain: its code, numeric type,
 * name, API code and version, description and tenant. Unlike the other domain beans, none of its
 * fields has a @ColumnName label, and only setTenantCode changes its input.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MnsMnschannelDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -6511436922616481539L;

	private Integer mnschannelId;
    
	private String mnschannelCode; // 通道代码
    
	/**
	 * Types use the MnsConstants.MNSLIST_TYPE_* numbers, e.g. 2 for app.
	 */
	private Integer mnschannelType; // 通道类型 0短信1EMAIL2APP
    
	private String mnschannelName; // 通道名称
    
	private String appapiCode; // api代码
    
	private String appapiVersion; // 版本
    
	private String mnschannelDes; // 说明
    
	private String tenantCode; // 租户代码

	public Integer getMnschannelId() {
		return mnschannelId;
	}

	public void setMnschannelId(Integer mnschannelId) {
		this.mnschannelId = mnschannelId;
	}

	public String getMnschannelCode() {
		return mnschannelCode;
	}

	public void setMnschannelCode(String mnschannelCode) {
		this.mnschannelCode = mnschannelCode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnschannelName() {
		return mnschannelName;
	}

	public void setMnschannelName(String mnschannelName) {
		this.mnschannelName = mnschannelName;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getMnschannelDes() {
		return mnschannelDes;
	}

	public void setMnschannelDes(String mnschannelDes) {
		this.mnschannelDes = mnschannelDes;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Trims before storing, so " t01 " becomes "t01" and null stays null.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

}
