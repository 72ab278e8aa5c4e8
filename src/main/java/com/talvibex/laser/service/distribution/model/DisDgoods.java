/*
 * Holds one record's values as private fields, each read and written only through its own getter
 * and setter pair, with no checks, defaults or derived values anywhere. A new instance comes from
 * the implicit no-argument constructor with every field null, so callers fill it property by
 * property. The only link to another model is a list of DisDgoodsScopelist objects, held by
 * reference. The class has no equals, hashCode or toString overrides, so two instances with the
 * same values still compare unequal and print as the default Object text.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoods {
	/**
	 * Every field is a reference type and starts null; none is final, so any of them can be
	 * replaced at any time through its setter.
	 */
	private String channelCode;
	/**
	 * Integer rather than int, so a missing value stays null; unboxing it into an int while it is
	 * unset throws NullPointerException, and the same holds for every Integer field here.
	 */
	private Integer channelId;
	private String channelName;
	private String channelSort;
	private String channelType;
	private Integer channelVer;
	/**
	 * Kept as Integer like the other numeric fields; nothing in this class limits which values it
	 * may take.
	 */
	private Integer dataState;
	private String dgoodsBm;
	private String dgoodsCl;
	private String dgoodsCode;
	private String dgoodsEdit;
	private String dgoodsGcl;
	private Integer dgoodsId;
	private String dgoodsPic;
	private String dgoodsPmdata;
	private String dgoodsPmedit;
	private String dgoodsPmput;
	private String dgoodsPmsync;
	private String dgoodsPut;
	private String dgoodsRemark;
	private String dgoodsSync;
	private String dgoodsType;
	/**
	 * Held as a String, not a number, like the field below, so no parsing or range check happens
	 * here; a caller that needs arithmetic on either must parse it and handle text that is not a
	 * number.
	 */
	private String dgoodsUnum;
	private String dgoodsUprice;
	/**
	 * Elements are typed as DisDgoodsScopelist; the field starts null, not as an empty list, so
	 * code that iterates it must check for null first.
	 */
	private List<DisDgoodsScopelist> disDgoodsScopelistDomainList;
	/**
	 * java.util.Date is mutable, and both this field and gmtModified are stored and returned as
	 * the same object, so changing a Date after setting it or after getting it alters this bean's
	 * value too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private Integer productNonAll;
	private String tenantCode;
	private Integer userNonAll;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getDgoodsEdit() {
		return dgoodsEdit;
	}

	public void setDgoodsEdit(String dgoodsEdit) {
		this.dgoodsEdit = dgoodsEdit;
	}

	public String getDgoodsGcl() {
		return dgoodsGcl;
	}

	public void setDgoodsGcl(String dgoodsGcl) {
		this.dgoodsGcl = dgoodsGcl;
	}

	public Integer getDgoodsId() {
		return dgoodsId;
	}

	public void setDgoodsId(Integer dgoodsId) {
		this.dgoodsId = dgoodsId;
	}

	public String getDgoodsPic() {
		return dgoodsPic;
	}

	public void setDgoodsPic(String dgoodsPic) {
		this.dgoodsPic = dgoodsPic;
	}

	public String getDgoodsPmdata() {
		return dgoodsPmdata;
	}

	public void setDgoodsPmdata(String dgoodsPmdata) {
		this.dgoodsPmdata = dgoodsPmdata;
	}

	public String getDgoodsPmedit() {
		return dgoodsPmedit;
	}

	public void setDgoodsPmedit(String dgoodsPmedit) {
		this.dgoodsPmedit = dgoodsPmedit;
	}

	public String getDgoodsPmput() {
		return dgoodsPmput;
	}

	public void setDgoodsPmput(String dgoodsPmput) {
		this.dgoodsPmput = dgoodsPmput;
	}

	public String getDgoodsPmsync() {
		return dgoodsPmsync;
	}

	public void setDgoodsPmsync(String dgoodsPmsync) {
		this.dgoodsPmsync = dgoodsPmsync;
	}

	public String getDgoodsPut() {
		return dgoodsPut;
	}

	public void setDgoodsPut(String dgoodsPut) {
		this.dgoodsPut = dgoodsPut;
	}

	public String getDgoodsRemark() {
		return dgoodsRemark;
	}

	public void setDgoodsRemark(String dgoodsRemark) {
		this.dgoodsRemark = dgoodsRemark;
	}

	public String getDgoodsSync() {
		return dgoodsSync;
	}

	public void setDgoodsSync(String dgoodsSync) {
		this.dgoodsSync = dgoodsSync;
	}

	public String getDgoodsType() {
		return dgoodsType;
	}

	public void setDgoodsType(String dgoodsType) {
		this.dgoodsType = dgoodsType;
	}

	public String getDgoodsUnum() {
		return dgoodsUnum;
	}

	public void setDgoodsUnum(String dgoodsUnum) {
		this.dgoodsUnum = dgoodsUnum;
	}

	public String getDgoodsUprice() {
		return dgoodsUprice;
	}

	public void setDgoodsUprice(String dgoodsUprice) {
		this.dgoodsUprice = dgoodsUprice;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing elements through the
	 * result changes this bean's contents; the result is null if the setter was never called.
	 */
	public List<DisDgoodsScopelist> getDisDgoodsScopelistDomainList() {
		return disDgoodsScopelistDomainList;
	}

	/**
	 * Keeps the caller's list reference as is, so later changes to that list show up here, and
	 * passing null clears the field.
	 */
	public void setDisDgoodsScopelistDomainList(List<DisDgoodsScopelist> disDgoodsScopelistDomainList) {
		this.disDgoodsScopelistDomainList = disDgoodsScopelistDomainList;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the given Date object without copying it, so it stays shared with the caller.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * May return null; unboxing the result to int without a check throws NullPointerException.
	 */
	public Integer getProductNonAll() {
		return productNonAll;
	}

	public void setProductNonAll(Integer productNonAll) {
		this.productNonAll = productNonAll;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserNonAll() {
		return userNonAll;
	}

	public void setUserNonAll(Integer userNonAll) {
		this.userNonAll = userNonAll;
	}
}
