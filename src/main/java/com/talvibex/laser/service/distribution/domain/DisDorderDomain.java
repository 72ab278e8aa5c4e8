/*
 * Holds one channel's order settings as a serializable bean. It records the channel, its category,
 * the managing user and the channel user, along with how orders arrive: pulled automatically, not
 * pulled, or pushed by the other side. It also records whether the upstream side generates its own
 * order automatically, plus a time definition. Every field has only a plain getter and setter with
 * no validation or defaults, so each value is null until set.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisDorderDomain extends BaseDomain implements Serializable{
	
	
	/**
	 * Fixed serial version UID; changing it stops older serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -3757394278371823286L;
	
	/**
	 * The key is labelled "id", the same label the goods-publishing settings bean uses for its
	 * key.
	 */
	@ColumnName("id")
	private Integer dorderId;
	
	@ColumnName("渠道订单设置代码")
	private String dorderCode;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	/**
	 * The label reads "0" as sales and "1" as purchasing, the same convention used by the
	 * goods-publishing settings.
	 */
	@ColumnName("渠道分类0销售1采购")
	private String channelSort;
	
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
	
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	@ColumnName("渠道用户代码")
	private String memberCode;
	
	@ColumnName("渠道用户名称")
	private String memberName;
	
	/**
	 * This flag has three states: "0" means no pull, "1" means automatic pull, and "2" means the
	 * other side pushes. It must not be handled as a yes/no flag.
	 */
	@ColumnName("订单自动拉取0不1拉取2对方推送")
	private String dorderUp;
	
	/**
	 * The label reads "0" as no and "1" as generate the order. It is kept as a string like the
	 * other flags.
	 */
	@ColumnName("订单上级是否自动生成订单0不1生成")
	private String dorderDbuy;
	
	/**
	 * Labelled as the time definition. It is a free string, and nothing in this class enforces a
	 * format or range.
	 */
	@ColumnName("时间定义")
	private String dorderTime;
	
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getDorderId() {
		return dorderId;
	}

	public void setDorderId(Integer dorderId) {
		this.dorderId = dorderId;
	}

	public String getDorderCode() {
		return dorderCode;
	}

	public void setDorderCode(String dorderCode) {
		this.dorderCode = dorderCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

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

	public String getDorderUp() {
		return dorderUp;
	}

	public void setDorderUp(String dorderUp) {
		this.dorderUp = dorderUp;
	}

	public String getDorderDbuy() {
		return dorderDbuy;
	}

	public void setDorderDbuy(String dorderDbuy) {
		this.dorderDbuy = dorderDbuy;
	}

	public String getDorderTime() {
		return dorderTime;
	}

	public void setDorderTime(String dorderTime) {
		this.dorderTime = dorderTime;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	
	
}
