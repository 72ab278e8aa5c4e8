/*
 * Holds one record to be sent to a channel as plain mutable state: codes, a type, an add/edit/del
 * marker, a tenant and a text payload. Getters return fields unchanged and setters store arguments
 * without checks, so each field is null until set. Its fields reappear by name in the Bak, list
 * and listbak classes.
 */
package com.talvibex.laser.service.sub.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p> 发送到渠道 <p>
 * 
 */
public class SubChannelsendDomain extends BaseDomain implements Serializable {
  /**
   * Keeps serialized instances readable after compatible field changes as long as this number is
   * kept. Changing it makes older serialized forms fail with InvalidClassException.
   */
  private static final long serialVersionUID = 945662278307384370L;
    private Integer channelsendId;

 
    @ColumnName("代码")
    private java.lang.String channelsendCode;

 
    @ColumnName("业务代码")
    private java.lang.String channelsendOpcode;

 
    @ColumnName("类型")
    private java.lang.String channelsendType;

 
    /**
     * The label names add, edit and del, but any string is accepted and nothing here checks it.
     */
    @ColumnName("操作addeditdel")
    private java.lang.String channelsendDir;

    @ColumnName("租户ID")
    private java.lang.String tenantCode;
    
 
    /**
     * Payload text of any size and format. This class neither parses nor validates it.
     */
    @ColumnName("数据")
    private java.lang.String channelsendTxt;

	public java.lang.String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(java.lang.String tenantCode) {
		this.tenantCode = tenantCode;
	}
    public Integer getChannelsendId() {
        return this.channelsendId;
    }
    
    public void setChannelsendId(Integer channelsendId) {
        this.channelsendId = channelsendId;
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

	public java.lang.String getChannelsendTxt() {
		return channelsendTxt;
	}

	/**
	 * Stores the reference as given; null clears an earlier payload.
	 */
	public void setChannelsendTxt(java.lang.String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}
}
