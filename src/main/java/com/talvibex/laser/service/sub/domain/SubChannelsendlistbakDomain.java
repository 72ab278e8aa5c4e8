/*
 * Holds a copy of a channel-send list entry as plain mutable state. Its fields match
 * SubChannelsendlistDomain by name and type except for the id, which is channelsendlistbakId here.
 * That lets every other field be copied one by one by name. It keeps channelsendlistCode rather
 * than a code of its own, unlike SubChannelsendBakDomain, which adds channelsendBakCode. Getters
 * return fields unchanged and setters store arguments without checks.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p> 发送到渠道信息备份 <p>
 * 
 */
public class SubChannelsendlistbakDomain extends BaseDomain implements Serializable {
  
    /**
     * Unlabelled boxed id with its own name. A channelsendlistId value has no matching field and
     * must be set here explicitly if needed.
     */
    private Integer channelsendlistbakId;

 
    /**
     * Holds the list entry's code under the same field name as in SubChannelsendlistDomain.
     */
    @ColumnName("代码")
    private java.lang.String channelsendlistCode;

 
    @ColumnName("代码")
    private java.lang.String channelsendCode;

 
    @ColumnName("API代码")
    private java.lang.String channelsendApiApicode;

 
    @ColumnName("业务代码")
    private java.lang.String channelsendOpcode;

 
    /**
     * Nullable Integer. Unboxing it before it is set throws NullPointerException.
     */
    @ColumnName("业务状态")
    private Integer channelsendState;

 
    @ColumnName("类型")
    private java.lang.String channelsendType;

 
    @ColumnName("租户ID")
    private java.lang.String tenantCode;
	
    @ColumnName("门店用户代码")
    private java.lang.String memberCode;

 
    /**
     * Free text despite its label naming add, edit and del. Any string is stored.
     */
    @ColumnName("操作addeditdel")
    private java.lang.String channelsendDir;

 
    /**
     * Opaque payload, stored as given with no parsing or length limit.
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

    public Integer getChannelsendlistbakId() {
        return this.channelsendlistbakId;
    }
    
    public void setChannelsendlistbakId(Integer channelsendlistbakId) {
        this.channelsendlistbakId = channelsendlistbakId;
    }

    public java.lang.String getChannelsendlistCode() {
        return this.channelsendlistCode;
    }

    public void setChannelsendlistCode(java.lang.String channelsendlistCode) {
        this.channelsendlistCode = channelsendlistCode;
    }

    public java.lang.String getChannelsendCode() {
        return this.channelsendCode;
    }

    public void setChannelsendCode(java.lang.String channelsendCode) {
        this.channelsendCode = channelsendCode;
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

    /**
     * Stores the argument as is; null clears an earlier value.
     */
    public void setChannelsendDir(java.lang.String channelsendDir) {
        this.channelsendDir = channelsendDir;
    }
}
