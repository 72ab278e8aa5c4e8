/*
 * Carries one channel-send list entry as a Serializable bean built on BaseDomain, with plain
 * getters and setters and no checks on any value. The entry ties a channel, API code, member and
 * tenant to an operation and a text payload. Every field except the numeric id carries a
 * @ColumnName label, and all fields stay null until set.
 */
package com.talvibex.laser.service.adapter.fuji.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisChannelsendlistDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed so that recompiling the class does not change the serial version that deserialization
	 * checks.
	 */
	private static final long serialVersionUID = -3962688135952833693L;
	
    private Integer channelsendlistId;

	@ColumnName("代码")
    private String channelsendCode;

	/**
	 * Shares the label 代码 with channelsendCode, so the label alone does not tell these two codes
	 * apart.
	 */
	@ColumnName("代码")
    private String channelsendlistCode;

	@ColumnName("API代码")
    private String channelsendApiApicode;

	@ColumnName("渠道代码")
    private String channelCode;

	@ColumnName("类型")
    private String channelsendType;

	@ColumnName("门店用户代码")
    private String memberCode;

	/**
	 * Labelled as the tenant ID but held as a String.
	 */
	@ColumnName("租户ID")
    private String tenantCode;

	/**
	 * The label marks this as the operation, one of add, edit or del, but it is a free String and
	 * nothing here limits it to those three.
	 */
	@ColumnName("操作addeditdel")
    private String channelsendDir;

	/**
	 * The label marks this as the data; it is kept as one String payload with no parsing in this
	 * class.
	 */
	@ColumnName("数据")
    private String channelsendTxt;


	public Integer getChannelsendlistId() {
		return channelsendlistId;
	}

	public void setChannelsendlistId(Integer channelsendlistId) {
		this.channelsendlistId = channelsendlistId;
	}

	public String getChannelsendCode() {
		return channelsendCode;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	public String getChannelsendlistCode() {
		return channelsendlistCode;
	}

	public void setChannelsendlistCode(String channelsendlistCode) {
		this.channelsendlistCode = channelsendlistCode;
	}

	public String getChannelsendApiApicode() {
		return channelsendApiApicode;
	}

	public void setChannelsendApiApicode(String channelsendApiApicode) {
		this.channelsendApiApicode = channelsendApiApicode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelsendDir() {
		return channelsendDir;
	}

	public void setChannelsendDir(String channelsendDir) {
		this.channelsendDir = channelsendDir;
	}

	public String getChannelsendTxt() {
		return channelsendTxt;
	}

	/**
	 * Stores the payload exactly as given, so null and empty strings are accepted.
	 */
	public void setChannelsendTxt(String channelsendTxt) {
		this.channelsendTxt = channelsendTxt;
	}
}
