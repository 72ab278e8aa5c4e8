/*
 * Carries one configuration entry for a channel send interface. The entry holds its own code, the
 * interface code it belongs to, a type with a matching op code, a condition, a name, and member
 * and tenant codes. Fields are plain state behind getters and setters with no checks, so all of
 * them start null. The class extends the esb transformer BaseDomain, not the suppercore BaseDomain
 * that CpRechargeDomain uses.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Description: <br>
 * 渠道发送接口配置领域模型
 *
 */
public class CrpChannelsendApiconfDomain extends BaseDomain implements Serializable {

	/** 序列化 **/
	private static final long serialVersionUID = 5372534064174616233L;

	/**
	 * 空构造函数
	 */
	public CrpChannelsendApiconfDomain() {
		// Calls the no-argument super constructor explicitly; the same call happens implicitly
		// without this line.
		super();
	}

	private Integer channelsendApiconfId;

	/** 代码 **/
	@ColumnName(value = "代码")
	private String channelsendApiconfCode;
	/** 渠道发送接口配置 **/
	@ColumnName(value = "代码")
	private String channelsendApiCode;
	/** 配置类型 **/
	@ColumnName(value = "用户属性")
	private String channelsendApiconfType;
	/** 配置条件 **/
	@ColumnName(value = "条件默认=<>!=")
	private String channelsendApiconfTerm;
	/** 配置类型对应OP **/
	@ColumnName(value = "用户属性对应代码")
	private String channelsendApiconfOp;
	/** 配置名称 **/
	@ColumnName(value = "名称")
	private String channelsendApiconfName;
	/** 用户 **/
	@ColumnName(value = "用户代码")
	private String memberCode;
	/** 用户 **/
	@ColumnName(value = "用户名称")
	private String memberName;
	/** 租户 **/
	@ColumnName(value = "租户ID")
	private String tenantCode;

	/**
	 * channelsendApiconfCode and channelsendApiCode share the label 代码, so the label alone does
	 * not separate this entry's code from the interface code it refers to.
	 */
	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}
	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}
	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}
	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}
	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}
	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}
	/**
	 * Type and op are separate strings, and setting one leaves the other unchanged.
	 */
	public String getChannelsendApiconfType() {
		return channelsendApiconfType;
	}
	public void setChannelsendApiconfType(String channelsendApiconfType) {
		this.channelsendApiconfType = channelsendApiconfType;
	}
	/**
	 * The condition is kept as a raw string; nothing here parses or validates it.
	 */
	public String getChannelsendApiconfTerm() {
		return channelsendApiconfTerm;
	}
	public void setChannelsendApiconfTerm(String channelsendApiconfTerm) {
		this.channelsendApiconfTerm = channelsendApiconfTerm;
	}
	public String getChannelsendApiconfOp() {
		return channelsendApiconfOp;
	}
	public void setChannelsendApiconfOp(String channelsendApiconfOp) {
		this.channelsendApiconfOp = channelsendApiconfOp;
	}
	public String getChannelsendApiconfName() {
		return channelsendApiconfName;
	}
	public void setChannelsendApiconfName(String channelsendApiconfName) {
		this.channelsendApiconfName = channelsendApiconfName;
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
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
