/*
 * Holds one channel API definition as serializable fields, each tagged with a @ColumnName label,
 * with a getter and setter per field and no other logic. Several coded values that read as
 * numbers, such as the call mode and channel type, are stored as String, so comparisons must use
 * string values like "1" rather than integers. Setters store whatever they get, null included.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisChannelApiDomain extends BaseDomain implements Serializable {

    /**
     * Pins the serialization version; keep it unchanged while instances serialized by other builds
     * must still be read.
     */
    private static final long serialVersionUID = 5300592479235155125L;
    
    /**
     * id
     */
    @ColumnName("id")
   	private Integer channelApiId;
    
    /**
     * 渠道API代码
     */
    @ColumnName("渠道API代码")
   	private String channelApiCode;
    
    /**
     * 渠道代码
     */
    @ColumnName("渠道代码")
	private String channelCode;
    
    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
	private String channelName;
    
    /**
     * 类型：SN同步、UP上架、DO下架、OR订单
     */
    @ColumnName("类型：SN同步、UP上架、DO下架、OR订单")
	private String channelApiType;
    
    /**
     * 渠道API名称
     */
    @ColumnName("渠道API名称")
   	private String channelApiName;
    
    /**
     * 1：实时 2：异步 3：文件
     */
    @ColumnName("1：实时2：异步3：文件")
   	private String channelApiCtype;
    
    /**
     * 渠道用户代码
     */
    @ColumnName("渠道用户代码")
   	private String memberCode;
    
    /**
     * 渠道用户名称
     */
    @ColumnName("渠道用户名称")
   	private String memberName;
    
    /**
     * 渠道管理的用户代码
     */
    @ColumnName("渠道管理的用户代码")
   	private String memberMcode;
    
    /**
     * 渠道管理的用户名称
     */
    @ColumnName("渠道管理的用户名称")
   	private String memberMname;
    
    /**
     * 渠道类型(1平台2第三方)
     */
    @ColumnName("渠道类型(1平台2第三方)")
	private String channelType;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
   	private String tenantCode;
    
    /**
     * 结果解析
     */
    @ColumnName("结果解析")
   	private String channelApiReparse;
    
    /**
     * 回调通知模板
     */
    @ColumnName("回调通知模板")
   	private String channelApiCallext;

    
    
    /**
     * The id is the only boxed Integer in this class; every other field, the coded ones included,
     * is a String.
     */
    public Integer getChannelApiId() {
		return channelApiId;
	}

	public void setChannelApiId(Integer channelApiId) {
		this.channelApiId = channelApiId;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * The type label lists SN for sync, UP for listing, DO for delisting and OR for orders; other
	 * strings are not rejected.
	 */
	public String getChannelApiType() {
		return channelApiType;
	}

	public void setChannelApiType(String channelApiType) {
		this.channelApiType = channelApiType;
	}

	public String getChannelApiName() {
		return channelApiName;
	}

	public void setChannelApiName(String channelApiName) {
		this.channelApiName = channelApiName;
	}

	/**
	 * The label gives 1 as real-time, 2 as asynchronous and 3 as file; the value is a String, so
	 * compare with "1", not the number 1.
	 */
	public String getChannelApiCtype() {
		return channelApiCtype;
	}

	public void setChannelApiCtype(String channelApiCtype) {
		this.channelApiCtype = channelApiCtype;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * memberCode and memberName name the channel's own user, while memberMcode and memberMname,
	 * per their labels, name the user the channel manages.
	 */
	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * The label gives 1 for platform and 2 for third party, again stored as text rather than as a
	 * number.
	 */
	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Per the labels, Reparse holds the result parsing and Callext the callback notification
	 * template; both are opaque text to this class.
	 */
	public String getChannelApiReparse() {
		return channelApiReparse;
	}

	public void setChannelApiReparse(String channelApiReparse) {
		this.channelApiReparse = channelApiReparse;
	}

	public String getChannelApiCallext() {
		return channelApiCallext;
	}

	public void setChannelApiCallext(String channelApiCallext) {
		this.channelApiCallext = channelApiCallext;
	}

}
