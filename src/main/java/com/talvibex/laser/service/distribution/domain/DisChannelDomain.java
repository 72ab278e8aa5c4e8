/*
 * Describes one channel in two groups of fields. The first holds its id, code, name, type and sort
 * codes, a product and site code, the operating, managing and supplier members and a tenant. The
 * second holds further codes, a version, goods classing values, webSiteUrl and a list of
 * DisDgoodsDomain entries. All are plain mutable properties with no checks or derived values;
 * fields in the first group carry @ColumnName labels and those in the second carry none.
 */
package com.talvibex.laser.service.distribution.domain;

import java.util.List;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 渠道设置渠道表
 */
public class DisChannelDomain extends BaseDomain implements Serializable{

	/**
	 * The serialVersionUID is fixed so serialized instances stay compatible across builds;
	 * changing it makes previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = -7313199636650721600L;
	
	/**
	 * Boxed Integer, so null until set; unboxing it into an int before then throws a
	 * NullPointerException.
	 */
	@ColumnName("id")
	private Integer channelId;
	
	/**
	 * Stored as given; nothing here checks that the code is non-null or unique.
	 */
	@ColumnName("渠道代码")
	private String channelCode;
	
	@ColumnName("渠道名称")
	private String channelName;
	
	/**
	 * The codes are held as strings and are not checked here, so any value, including null or a
	 * code outside 0, 1 and 2, is stored as given.
	 */
	@ColumnName("渠道类型(0线上2第三方1门店)")
	private String channelType;
	
	/**
	 * The sort code is a plain string with no validation; callers must keep to the 0, 1 and 2
	 * values named in the column label.
	 */
	@ColumnName("渠道分类0销售1采购2直销")
	private String channelSort;
	
	/**
	 * proappCode and tginfoCode are independent strings with no check against each other.
	 */
	@ColumnName("产品代码")
	private String proappCode;
	
	@ColumnName("站点代码")
	private String tginfoCode;
	
	/**
	 * The code and name of each member pair are separate fields, so setting one does not update
	 * the other.
	 */
	@ColumnName("渠道运营用户代码")
	private String memberCode;
	
	@ColumnName("渠道运营用户名称")
	private String memberName;
	
	/**
	 * The "M" fields hold the managing user above the channel, which is distinct from the
	 * operating user in memberCode and memberName.
	 */
	@ColumnName("渠道管理的用户代码（渠道上级）")
	private String memberMcode;
	
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	/**
	 * The "C" fields hold the supplier or direct-sales enterprise, a third party separate from
	 * both the operating and managing users.
	 */
	@ColumnName("供应商或直销企业代码")
	private String memberCcode;
	
	@ColumnName("供应商或直销企业名称")
	private String memberCname;
	
	/**
	 * Stored apart from every code above, so the channel is tied to a tenant only by what callers
	 * set here.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	// members its callers use
	private String channelCcode;
	private String channelGoodstype;
	/**
	 * channelMcode, channelMemcode and channelMemname sit beside memberMcode, memberCode and
	 * memberName above, and no code copies values between the two sets, so both must be set if
	 * both are read.
	 */
	private String channelMcode;
	private String channelMemcode;
	private String channelMemname;
	/**
	 * channelPcode and channelPname are likewise separate, and one can change without the other.
	 */
	private String channelPcode;
	private String channelPname;
	/**
	 * Boxed Integer, null until set, so check for null before comparing or unboxing it.
	 */
	private Integer channelVer;
	private String channeltempCode;
	private String dgoodsBm;
	private String dgoodsCl;
	/**
	 * The setter keeps the caller's list object and the getter returns it, so items added or
	 * removed through either reference show in both; it is null, not empty, until set. Java
	 * serialization of this bean also writes the list's elements, so every DisDgoodsDomain entry
	 * must be serializable or writing fails with NotSerializableException.
	 */
	private List<DisDgoodsDomain> disDgoodsDomainList;
	private String goodsClass;
	/**
	 * Stored as given with no format check, so any string or null may come back from the getter.
	 */
	private String webSiteUrl;

	public String getChannelCcode() {
		return channelCcode;
	}

	public void setChannelCcode(String channelCcode) {
		this.channelCcode = channelCcode;
	}

	public String getChannelGoodstype() {
		return channelGoodstype;
	}

	public void setChannelGoodstype(String channelGoodstype) {
		this.channelGoodstype = channelGoodstype;
	}

	public String getChannelMcode() {
		return channelMcode;
	}

	public void setChannelMcode(String channelMcode) {
		this.channelMcode = channelMcode;
	}

	public String getChannelMemcode() {
		return channelMemcode;
	}

	public void setChannelMemcode(String channelMemcode) {
		this.channelMemcode = channelMemcode;
	}

	public String getChannelMemname() {
		return channelMemname;
	}

	public void setChannelMemname(String channelMemname) {
		this.channelMemname = channelMemname;
	}

	public String getChannelPcode() {
		return channelPcode;
	}

	public void setChannelPcode(String channelPcode) {
		this.channelPcode = channelPcode;
	}

	public String getChannelPname() {
		return channelPname;
	}

	public void setChannelPname(String channelPname) {
		this.channelPname = channelPname;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getChanneltempCode() {
		return channeltempCode;
	}

	public void setChanneltempCode(String channeltempCode) {
		this.channeltempCode = channeltempCode;
	}

	public String getDgoodsBm() {
		return dgoodsBm;
	}

	public void setDgoodsBm(String dgoodsBm) {
		this.dgoodsBm = dgoodsBm;
	}

	public String getDgoodsCl() {
		return dgoodsCl;
	}

	public void setDgoodsCl(String dgoodsCl) {
		this.dgoodsCl = dgoodsCl;
	}

	public List<DisDgoodsDomain> getDisDgoodsDomainList() {
		return disDgoodsDomainList;
	}

	public void setDisDgoodsDomainList(List<DisDgoodsDomain> disDgoodsDomainList) {
		this.disDgoodsDomainList = disDgoodsDomainList;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getWebSiteUrl() {
		return webSiteUrl;
	}

	public void setWebSiteUrl(String webSiteUrl) {
		this.webSiteUrl = webSiteUrl;
	}
}
