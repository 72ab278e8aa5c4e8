/*
 * Holds one channel-send record plus status as plain mutable state. It carries every field of
 * SubChannelsendDomain except channelsendId, under the same names and types. It adds its own
 * channelsendBakId and channelsendBakCode, and a channelsendState number. Getters return fields
 * unchanged and setters store arguments without checks, so each field is null until set.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p> 发送到渠道备份 <p>
 * 
 */
public class SubChannelsendBakDomain extends BaseDomain implements Serializable {
  
    private Integer channelsendBakId;

 
    @ColumnName("代码")
    private java.lang.String channelsendBakCode;

 
    /**
     * Keeps the channelsendCode of the record it mirrors, separately from channelsendBakCode
     * above.
     */
    @ColumnName("代码")
    private java.lang.String channelsendCode;

 
    @ColumnName("业务代码")
    private java.lang.String channelsendOpcode;

 
    /**
     * Nullable Integer with no range limit here. Any int, negative included, is stored as given.
     */
    @ColumnName("业务状态")
    private Integer channelsendState;

 
    @ColumnName("类型")
    private java.lang.String channelsendType;

 
    /**
     * The label names add, edit and del, but the field is a String and the setter accepts any
     * text.
     */
    @ColumnName("操作addeditdel")
    private java.lang.String channelsendDir;
	
    @ColumnName("租户ID")
    private java.lang.String tenantCode;
    
 
    /**
     * Free text with no length limit in this class. Any size limit comes from wherever the value
     * is stored.
     */
    @ColumnName("数据")
    private java.lang.String channelsendTxt;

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

    public Integer getChannelsendBakId() {
        return this.channelsendBakId;
    }
    
    public void setChannelsendBakId(Integer channelsendBakId) {
        this.channelsendBakId = channelsendBakId;
    }

    public java.lang.String getChannelsendBakCode() {
        return this.channelsendBakCode;
    }

    public void setChannelsendBakCode(java.lang.String channelsendBakCode) {
        this.channelsendBakCode = channelsendBakCode;
    }

    public java.lang.String getChannelsendCode() {
        return this.channelsendCode;
    }

    public void setChannelsendCode(java.lang.String channelsendCode) {
        this.channelsendCode = channelsendCode;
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
     * Passing null clears the status again. Callers that unbox the getter's result must check for
     * null first.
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
