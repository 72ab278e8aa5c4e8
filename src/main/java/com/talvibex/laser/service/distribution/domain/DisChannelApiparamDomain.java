/*
 * Holds one parameter definition of a channel API as serializable fields, each tagged with a
 * @ColumnName label, with one getter and setter per field and nothing else. channelApiCode and
 * channelCode have the same names as fields of DisChannelApiDomain. Setters store any value, null
 * included.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisChannelApiparamDomain extends BaseDomain implements Serializable {

    /**
     * Pins the serialization version so previously serialized instances stay readable.
     */
    private static final long serialVersionUID = 4078901960839377406L;
    
    /**
     * ID
     */
    @ColumnName("ID")
   	private Integer channelApiparamId;
    
    /**
     * 编码
     */
    @ColumnName("编码")
   	private String channelApiparamCode;
    
    /**
     * api编码
     */
    @ColumnName("api编码")
	private String channelApiCode;
    
    /**
     * 渠道编码
     */
    @ColumnName("渠道编码")
	private String channelCode;
    
    /**
     * 类型0输入1返回2回调
     */
    @ColumnName("类型0输入1返回2回调")
	private String channelApiparamType;
    
    /**
     * 渠道提交KEY
     */
    @ColumnName("渠道提交KEY")
   	private String channelApiparamKey;
    
    /**
     * 数据源的key
     */
    @ColumnName("数据源的key")
   	private String channelApiparamMname;
    
    /**
     * 版本
     */
    @ColumnName("版本")
   	private String channelApiparamVersion;
    
    /**
     * JS格式
     */
    @ColumnName("JS格式")
   	private String channelApiparamMcon;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
   	private String tenantCode;

    
    
    public Integer getChannelApiparamId() {
		return channelApiparamId;
	}

	public void setChannelApiparamId(Integer channelApiparamId) {
		this.channelApiparamId = channelApiparamId;
	}

	public String getChannelApiparamCode() {
		return channelApiparamCode;
	}

	public void setChannelApiparamCode(String channelApiparamCode) {
		this.channelApiparamCode = channelApiparamCode;
	}

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * The label gives 0 for input, 1 for return and 2 for callback; it is a String, so match on
	 * "0", "1" or "2".
	 */
	public String getChannelApiparamType() {
		return channelApiparamType;
	}

	public void setChannelApiparamType(String channelApiparamType) {
		this.channelApiparamType = channelApiparamType;
	}

	/**
	 * Per the labels, Key is the key submitted to the channel and Mname the key in the data
	 * source; they are separate fields and setting one does not change the other.
	 */
	public String getChannelApiparamKey() {
		return channelApiparamKey;
	}

	public void setChannelApiparamKey(String channelApiparamKey) {
		this.channelApiparamKey = channelApiparamKey;
	}

	public String getChannelApiparamMname() {
		return channelApiparamMname;
	}

	public void setChannelApiparamMname(String channelApiparamMname) {
		this.channelApiparamMname = channelApiparamMname;
	}

	/**
	 * The version is stored as free text; no format is imposed on it here.
	 */
	public String getChannelApiparamVersion() {
		return channelApiparamVersion;
	}

	public void setChannelApiparamVersion(String channelApiparamVersion) {
		this.channelApiparamVersion = channelApiparamVersion;
	}

	/**
	 * The label marks the content as JS format; the class stores it as an uninterpreted String.
	 */
	public String getChannelApiparamMcon() {
		return channelApiparamMcon;
	}

	public void setChannelApiparamMcon(String channelApiparamMcon) {
		this.channelApiparamMcon = channelApiparamMcon;
	}

	/**
	 * The tenant is identified by a String code even though its label reads tenant ID.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
