/*
 * Holds one formatting definition for an API code and version: a routing type, a direction flag,
 * four text fields named as JSON for the in and out directions, plus tenant and audit fields. It
 * is a bare accessor bean and, unlike AmAppapi, does not implement Serializable. Serializing an
 * instance directly with Java serialization therefore throws NotSerializableException.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 接口域格式化
 */
public class AmAppapiJson {
    private Integer appapiJsonId;
    //默认同at_api_code
    private String appapiCode;
    //默认为0，空同 
    private String appapiVersion;
    //路由类型1：@com.talvibex.laser.basic.absdata.service:basicsDataeService 服务前缀+spring bean name
    private String routerType;
    //路由方向 ：1：往。2:返
    private Integer routerDire;
    private String appapiJsonRemark;
    private Date gmtCreate;
    private Date gmtModified;
    private String memo;
    private Integer dataState;
    private String tenantCode;
    /**
     * The four JSON text fields are stored exactly as given, with no trimming, so whitespace in
     * their content survives. The code, version, routing type, remark, memo and tenant setters do
     * trim.
     */
    private String appapiJsonIn;
    private String appapiJsonOut;
    private String appapiJsonIndata;
    private String appapiJsonOutdata;

    public String getAppapiJsonIn() {
		return appapiJsonIn;
	}

	public void setAppapiJsonIn(String appapiJsonIn) {
		this.appapiJsonIn = appapiJsonIn;
	}

	public String getAppapiJsonOut() {
		return appapiJsonOut;
	}

	public void setAppapiJsonOut(String appapiJsonOut) {
		this.appapiJsonOut = appapiJsonOut;
	}

	public String getAppapiJsonIndata() {
		return appapiJsonIndata;
	}

	public void setAppapiJsonIndata(String appapiJsonIndata) {
		this.appapiJsonIndata = appapiJsonIndata;
	}

	public String getAppapiJsonOutdata() {
		return appapiJsonOutdata;
	}

	public void setAppapiJsonOutdata(String appapiJsonOutdata) {
		this.appapiJsonOutdata = appapiJsonOutdata;
	}

	public Integer getAppapiJsonId() {
        return appapiJsonId;
    }

    public void setAppapiJsonId(Integer appapiJsonId) {
        this.appapiJsonId = appapiJsonId;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        // Trims and keeps null, so " a.b " is stored as "a.b" while null stays null.
        this.appapiCode = appapiCode == null ? null : appapiCode.trim();
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion == null ? null : appapiVersion.trim();
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType == null ? null : routerType.trim();
    }

    public Integer getRouterDire() {
        return routerDire;
    }

    /**
     * The direction is stored as a boxed Integer without any range check, so any value, including
     * null, is accepted.
     */
    public void setRouterDire(Integer routerDire) {
        this.routerDire = routerDire;
    }

    public String getAppapiJsonRemark() {
        return appapiJsonRemark;
    }

    public void setAppapiJsonRemark(String appapiJsonRemark) {
        this.appapiJsonRemark = appapiJsonRemark == null ? null : appapiJsonRemark.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference rather than a copy, so mutating that Date later also
     * changes this record's timestamp.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
