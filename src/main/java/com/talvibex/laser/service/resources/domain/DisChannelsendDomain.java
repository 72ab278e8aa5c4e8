/*
 * Serializable data holder for one channel send record: a code, the channel code, a type, an
 * operation direction, the tenant and a text payload. Each field has a plain get and set pair with
 * no checks. The @ColumnName annotations attach a label to every field except the id.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisChannelsendDomain  extends BaseDomain implements Serializable{

	private static final long serialVersionUID = 6598928022704677523L;
	
	private Integer channelsendId;
	@ColumnName("代码")
	private String channelsendCode;
	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("类型")
	private String channelsendType;
	/**
	 * Per the inline note, holds add, edit or del as a plain string; nothing here rejects other
	 * values.
	 */
	@ColumnName("操作addeditdel")
	private String channelsendDir;	//	add；edit；del
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Labelled as data; the class stores it as free text and never parses it.
	 */
	@ColumnName("数据")
	private String channelsendTxt;
	
	public Integer getChannelsendId() {
		return channelsendId;
	}
	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
	}
	public String getChannelsendCode() {
		return channelsendCode;
	}
	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelsendType() {
		return channelsendType;
	}
	public void setChannelsendType(String channelsendType) {
		this.channelsendType = channelsendType;
	}
	public String getChannelsendDir() {
		return channelsendDir;
	}
	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getChannelsendTxt() {
		return channelsendTxt;
	}
	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	} 	
	
	

}
