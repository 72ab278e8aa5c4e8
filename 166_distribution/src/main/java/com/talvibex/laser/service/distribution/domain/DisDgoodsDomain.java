/*
 * Holds one channel's goods-publishing settings as a serializable bean: the channel, its category,
 * the managing user and the channel user it applies to, and three flags that govern publishing,
 * syncing and putting goods on sale. Every field is read and written only through its own getter
 * and setter, with no checks, defaults or derived values, so each one stays null until a caller
 * sets it. The flags are strings rather than booleans, and their code values are spelled out in
 * the annotation labels, for example "0" for no and "1" for yes.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisDgoodsDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed serial version UID; changing it stops instances serialized under the old value from
	 * deserializing.
	 */
	private static final long serialVersionUID = -5298564973377322719L;

	@ColumnName("id")
	private Integer dgoodsId;
	
	@ColumnName("id")
	private Integer channelId;
	
	@ColumnName("渠道商品发布设置代码")
	private String dgoodsCode;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	/**
	 * Kept as a string. The label maps "0" to a sales channel and "1" to a purchasing channel, and
	 * the setter accepts any other value too.
	 */
	@ColumnName("渠道分类0销售1采购")
	private String channelSort;
	
	/**
	 * The "M" pair (memberMcode, memberMname) names the user who manages the channel. It is kept
	 * apart from memberCode and memberName, which name the channel user itself.
	 */
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
	
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	@ColumnName("渠道用户代码")
	private String memberCode;
	
	@ColumnName("渠道用户名称")
	private String memberName;
	
	/**
	 * The label reads "0" as no publishing permission and "1" as permission. Callers must compare
	 * against the string "1", not a number or boolean.
	 */
	@ColumnName("商品发布权限0无1有")
	private String dgoodsType;
	
	/**
	 * The label reads "0" as no auto-sync and "1" as auto-sync. The auto-listing flag below
	 * follows the same convention.
	 */
	@ColumnName("商品自动同步0不1自动同步")
	private String dgoodsSync;
	
	@ColumnName("商品自动上架0不1自动上架")
	private String dgoodsPut;
	
	/**
	 * Although the label says tenant ID, the value is held as a string code.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getDgoodsId() {
		return dgoodsId;
	}

	public void setDgoodsId(Integer dgoodsId) {
		this.dgoodsId = dgoodsId;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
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

	public String getDgoodsType() {
		return dgoodsType;
	}

	public void setDgoodsType(String dgoodsType) {
		this.dgoodsType = dgoodsType;
	}

	public String getDgoodsSync() {
		return dgoodsSync;
	}

	public void setDgoodsSync(String dgoodsSync) {
		this.dgoodsSync = dgoodsSync;
	}

	public String getDgoodsPut() {
		return dgoodsPut;
	}

	public void setDgoodsPut(String dgoodsPut) {
		this.dgoodsPut = dgoodsPut;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	
	
}
