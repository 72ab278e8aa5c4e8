/*
 * Holds one channel-send entry tied to an api as plain mutable state. It carries channelsendCode,
 * channelsendOpcode, channelsendType, channelsendDir, tenantCode and channelsendTxt under the same
 * names as SubChannelsendDomain. It adds channelsendlistCode, channelsendApiApicode, a
 * channelsendState number and memberCode. SubChannelsendlistbakDomain has the same fields, with
 * channelsendlistbakId in place of channelsendlistId. Getters return fields unchanged and setters
 * store arguments without checks.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p> 发送到渠道信息表 <p>
 * 
 */
public class SubChannelsendlistDomain extends BaseDomain implements Serializable {
  
    /**
     * Unlabelled boxed id. It is null until set, so unboxing it first throws NullPointerException.
     */
    private Integer channelsendlistId;

 
    /**
     * channelsendCode and channelsendlistCode below are separate strings. Setting one leaves the
     * other as it was.
     */
    @ColumnName("代码")
    private java.lang.String channelsendCode;

 
    @ColumnName("代码")
    private java.lang.String channelsendlistCode;

 
    /**
     * Same name and type as in SubChannelsendApiDomain, so the value can be copied over by field
     * name.
     */
    @ColumnName("API代码")
    private java.lang.String channelsendApiApicode;

 
    @ColumnName("业务代码")
    private java.lang.String channelsendOpcode;

 
    /**
     * Nullable Integer with no range checks. Null means no status has been set yet.
     */
    @ColumnName("业务状态")
    private Integer channelsendState;

 
    @ColumnName("类型")
    private java.lang.String channelsendType;

 
    @ColumnName("租户ID")
    private java.lang.String tenantCode;
	
    /**
     * Its label differs from the memberCode label in SubChannelsendApiDomain, though the field
     * name and type are the same.
     */
    @ColumnName("门店用户代码")
    private java.lang.String memberCode;

 
    @ColumnName("操作addeditdel")
    private java.lang.String channelsendDir;

 
    /**
     * Payload text stored unparsed, with no size limit in this class.
     */
    @ColumnName("数据")
    private java.lang.String channelsendTxt;

	public java.lang.String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(java.lang.String memberCode) {
		this.memberCode = memberCode;
	}

	public java.lang.String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(java.lang.String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public java.lang.String getChannelsendTxt() {
		return channelsendTxt;
	}

	public void setChannelsendTxt(java.lang.String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}

    public Integer getChannelsendlistId() {
        return this.channelsendlistId;
    }
    
    public void setChannelsendlistId(Integer channelsendlistId) {
        this.channelsendlistId = channelsendlistId;
    }

    public java.lang.String getChannelsendCode() {
        return this.channelsendCode;
    }

    public void setChannelsendCode(java.lang.String channelsendCode) {
        this.channelsendCode = channelsendCode;
    }

    public java.lang.String getChannelsendlistCode() {
        return this.channelsendlistCode;
    }

    public void setChannelsendlistCode(java.lang.String channelsendlistCode) {
        this.channelsendlistCode = channelsendlistCode;
    }

    public java.lang.String getChannelsendApiApicode() {
        return this.channelsendApiApicode;
    }

    public void setChannelsendApiApicode(java.lang.String channelsendApiApicode) {
        this.channelsendApiApicode = channelsendApiApicode;
    }

    public java.lang.String getChannelsendOpcode() {
        return this.channelsendOpcode;
    }

    public void setChannelsendOpcode(java.lang.String channelsendOpcode) {
        this.channelsendOpcode = channelsendOpcode;
    }

    public Integer getChannelsendState() {
        return this.channelsendState;
    }

    /**
     * Any int is accepted, and null resets the status.
     */
    public void setChannelsendState(Integer channelsendState) {
        this.channelsendState = channelsendState;
    }

    public java.lang.String getChannelsendType() {
        return this.channelsendType;
    }

    public void setChannelsendType(java.lang.String channelsendType) {
        this.channelsendType = channelsendType;
    }

 
    public java.lang.String getChannelsendDir() {
        return this.channelsendDir;
    }

    public void setChannelsendDir(java.lang.String channelsendDir) {
        this.channelsendDir = channelsendDir;
    }
}
