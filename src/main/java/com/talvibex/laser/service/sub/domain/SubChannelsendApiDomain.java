/*
 * Holds one api record as plain mutable state. Every getter returns its field unchanged and every
 * setter stores its argument without checks, so each field stays null until it is set, and any
 * string, empty or null, is accepted. Most fields carry a @ColumnName label, but channelsendApiId
 * has none. The dataCalltype, dataCallver, dataFlag, dataParam and dataCom fields have the same
 * names and types as in SubStitleDomain. channelsendApiCode matches the field of that name in
 * SubChannelsendApiconfDomain.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p> api业务 <p>
 * 
 */
public class SubChannelsendApiDomain extends BaseDomain implements Serializable {
  
    /**
     * Boxed Integer, so it is null on a new instance. Unboxing the getter's result to int before a
     * value has been set throws NullPointerException.
     */
    private Integer channelsendApiId;

 
    /**
     * channelsendApiCode is a separate field from channelsendApiApicode below. Setting one never
     * changes the other.
     */
    @ColumnName("代码")
    private java.lang.String channelsendApiCode;

    @ColumnName("类型")
    private java.lang.String channelsendApiType;

    /**
     * The same field name and type reappear in SubChannelsendlistDomain and
     * SubChannelsendlistbakDomain, so a value read here can be handed to their
     * setChannelsendApiApicode unchanged.
     */
    @ColumnName("API代码")
    private java.lang.String channelsendApiApicode;
 

    @ColumnName("名称")
    private java.lang.String channelsendApiName;

 
    @ColumnName("用户代码")
    private java.lang.String memberCode;

 
    @ColumnName("用户名称")
    private java.lang.String memberName;

 
    /**
     * Stored as free text. Nothing in this class restricts it to a fixed set of callback types.
     */
    @ColumnName("回调类型")
    private java.lang.String dataCalltype;

 
    @ColumnName("api版本")
    private java.lang.String dataCallver;

 
    /**
     * Kept as a String, not a boolean, so the success flag can hold any text. Nothing here
     * converts it or compares it with an expected value.
     */
    @ColumnName("调用成功标志")
    private java.lang.String dataFlag;
	
    @ColumnName("租户ID")
    private java.lang.String tenantCode;

    /**
     * Parameters and the data mapping in dataCom below are opaque strings here. Any format they
     * follow is neither parsed nor checked by this class.
     */
    @ColumnName("参数")
    private java.lang.String dataParam;

    @ColumnName("数据对照")
    private java.lang.String dataCom;

	public java.lang.String getDataParam() {
		return dataParam;
	}

	public void setDataParam(java.lang.String dataParam) {
		this.dataParam = dataParam;
	}

	public java.lang.String getDataCom() {
		return dataCom;
	}

	public void setDataCom(java.lang.String dataCom) {
		this.dataCom = dataCom;
	}

	public java.lang.String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(java.lang.String tenantCode) {
		this.tenantCode = tenantCode;
	}

    public Integer getChannelsendApiId() {
        return this.channelsendApiId;
    }
    
    /**
     * Accepts null, which clears the id again; no other method in this class reads the field, so
     * nothing here depends on it being set.
     */
    public void setChannelsendApiId(Integer channelsendApiId) {
        this.channelsendApiId = channelsendApiId;
    }

    public java.lang.String getChannelsendApiCode() {
        return this.channelsendApiCode;
    }

    public void setChannelsendApiCode(java.lang.String channelsendApiCode) {
        this.channelsendApiCode = channelsendApiCode;
    }

    public java.lang.String getChannelsendApiType() {
        return this.channelsendApiType;
    }

    public void setChannelsendApiType(java.lang.String channelsendApiType) {
        this.channelsendApiType = channelsendApiType;
    }

 
    public java.lang.String getChannelsendApiApicode() {
        return this.channelsendApiApicode;
    }

	public void setChannelsendApiApicode(java.lang.String channelsendApiApicode) {
        this.channelsendApiApicode = channelsendApiApicode;
    }

    public java.lang.String getChannelsendApiName() {
        return this.channelsendApiName;
    }

    public void setChannelsendApiName(java.lang.String channelsendApiName) {
        this.channelsendApiName = channelsendApiName;
    }

    public java.lang.String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(java.lang.String memberCode) {
        this.memberCode = memberCode;
    }

    public java.lang.String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(java.lang.String memberName) {
        this.memberName = memberName;
    }

    public java.lang.String getDataCalltype() {
        return this.dataCalltype;
    }

    public void setDataCalltype(java.lang.String dataCalltype) {
        this.dataCalltype = dataCalltype;
    }

 
    public java.lang.String getDataCallver() {
        return this.dataCallver;
    }

    public void setDataCallver(java.lang.String dataCallver) {
        this.dataCallver = dataCallver;
    }

    public java.lang.String getDataFlag() {
        return this.dataFlag;
    }

    /**
     * String is immutable, so the stored flag cannot change through the caller's reference after
     * this call.
     */
    public void setDataFlag(java.lang.String dataFlag) {
        this.dataFlag = dataFlag;
    }
}
