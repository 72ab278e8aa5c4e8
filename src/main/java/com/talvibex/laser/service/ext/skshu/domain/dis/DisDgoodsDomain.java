/*
 * Holds one channel's goods-publishing settings: channel and member identity, a group of switches
 * for syncing prices, stock, pictures, descriptions, promotions, brands and categories, a version
 * number, a tenant code and three attached lists. Each switch is a String whose label documents
 * "0" and "1" values. No setter checks its input, so callers must supply and compare the exact
 * text. Every accessor only reads or writes its field, so the object does no work of its own and
 * is filled and read entirely by its callers.
 */
package com.talvibex.laser.service.ext.skshu.domain.dis;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsuplistFileDomain;

/**
 * <p>渠道商品发布设置表</p>
 */
public class DisDgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = -1119739300775929189L;
	/**
	 * The Integer wrappers here and below start as null, not zero, so code reading an id must
	 * handle the unset case.
	 */
	@ColumnName(value = "id")
    private Integer dgoodsId;

    @ColumnName(value = "id")
    private Integer channelId;
    @ColumnName(value = "渠道商品发布设置代码")
    private String dgoodsCode;

    @ColumnName(value = "渠道名称")
    private String channelName;

    @ColumnName(value = "渠道代码")
    private String channelCode;

    /**
     * Kept as text: the label lists "0" and "1", but since the setter stores whatever it is given,
     * any other string, an empty string or null is kept as well.
     */
    @ColumnName(value = "渠道分类0销售1采购")
    private String channelSort;

    @ColumnName(value = "渠道类型(0线上2第三方1门店)")
    private String channelType;


    @ColumnName(value = "渠道管理的用户代码")
    private String memberMcode;

    @ColumnName(value = "渠道管理的用户名称")
    private String memberMname;

    @ColumnName(value = "渠道用户代码")
    private String memberCode;

    @ColumnName(value = "渠道用户名称")
    private String memberName;

    /**
     * The switches from here down to dgoodsGcl are all Strings, so they cannot be tested as
     * booleans, and parsing a null or blank value as a number would throw; a value such as "1" has
     * to be compared as text.
     */
    @ColumnName(value = "接受上级价格更新0不接受1接受（默认）")
    private String dgoodsUprice;

    @ColumnName(value = "接受上级库存更新0不接受1接受（默认）")
    private String dgoodsUnum;

    @ColumnName(value = "商品修改同步（价格、库存）0不1同步")
    private String dgoodsEdit;

    @ColumnName(value = "商品发布权限0无1有")
    private String dgoodsType;

    @ColumnName(value = "商品自动同步0不1自动同步")
    private String dgoodsSync;


    @ColumnName(value = "商品自动上架0不1自动上架")
    private String dgoodsPut;

    /**
     * The label describes two outcomes. With "0", an existing picture is kept and one is only
     * filled in when none exists; with "1", it is always replaced. The label on dgoodsRemark below
     * describes the same two outcomes for descriptions.
     */
    @ColumnName(value = "商品图片覆盖0没有覆盖，有不覆盖1强制覆盖")
    private String dgoodsPic;

    @ColumnName(value = "商品描述覆盖0没有覆盖，有不覆盖1强制覆盖")
    private String dgoodsRemark;

    @ColumnName(value = "营销状态同步0不1同步")
    private String dgoodsPmdata;

    @ColumnName(value = "营销修改同步0不1同步")
    private String dgoodsPmedit;

    @ColumnName(value = "营销是否自动审核0不1自动审核")
    private String dgoodsPmput;

    @ColumnName(value = "营销自动同步0不1自动同步")
    private String dgoodsPmsync;

    @ColumnName(value = "资源类别")
    private String goodsClass;

    @ColumnName(value = "品牌自动同步0不1自动同步")
    private String dgoodsBm;

    @ColumnName(value = "后台分类自动同步0不1自动同步")
    private String dgoodsCl;

    @ColumnName(value = "前台分类自动同步0不1自动同步")
    private String dgoodsGcl;

    /**
     * A nullable Integer that nothing in this class changes; it holds whatever value was last set.
     */
    @ColumnName(value = "版本号")
    private Integer channelVer;

    /**
     * DisDgoodsScopeDomain and DisDgoodsScopelistDomain each have a String field of the same name.
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;
    
    /**
     * Starts as null rather than empty, so callers must null-check before iterating the scope
     * rows.
     */
    private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList;

    /**
     * Declared without an access modifier, so code in this package can read or replace the list
     * directly as well as through its accessors; it also starts as null.
     */
    List<DisDgoodsuplistDomain> disDgoodsuplistDomainList;
    /**
     * Has the same package-level visibility and null start as the list above; its element type
     * comes from the distribution domain package.
     */
    List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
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

	public String getDgoodsUprice() {
		return dgoodsUprice;
	}

	public void setDgoodsUprice(String dgoodsUprice) {
		this.dgoodsUprice = dgoodsUprice;
	}

	public String getDgoodsUnum() {
		return dgoodsUnum;
	}

	public void setDgoodsUnum(String dgoodsUnum) {
		this.dgoodsUnum = dgoodsUnum;
	}

	public String getDgoodsEdit() {
		return dgoodsEdit;
	}

	public void setDgoodsEdit(String dgoodsEdit) {
		this.dgoodsEdit = dgoodsEdit;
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

	public String getDgoodsPic() {
		return dgoodsPic;
	}

	public void setDgoodsPic(String dgoodsPic) {
		this.dgoodsPic = dgoodsPic;
	}

	public String getDgoodsRemark() {
		return dgoodsRemark;
	}

	public void setDgoodsRemark(String dgoodsRemark) {
		this.dgoodsRemark = dgoodsRemark;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getDgoodsGcl() {
		return dgoodsGcl;
	}

	public void setDgoodsGcl(String dgoodsGcl) {
		this.dgoodsGcl = dgoodsGcl;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
    /**
     * The getter returns the stored list itself and the setter keeps the caller's reference, so
     * changes made through either side are visible to both.
     */
    public List<DisDgoodsuplistDomain> getDisDgoodsuplistDomainList() {
		return disDgoodsuplistDomainList;
	}

	public void setDisDgoodsuplistDomainList(List<DisDgoodsuplistDomain> disDgoodsuplistDomainList) {
		this.disDgoodsuplistDomainList = disDgoodsuplistDomainList;
	}
   

    public List<DisDgoodsuplistFileDomain> getDisDgoodsuplistFileDomainList() {
		return disDgoodsuplistFileDomainList;
	}

	public void setDisDgoodsuplistFileDomainList(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList) {
		this.disDgoodsuplistFileDomainList = disDgoodsuplistFileDomainList;
	}

	/**
	 * The elements are Serializable DisDgoodsScopelistDomain rows, so this list can be written out
	 * with its parent as long as the List implementation passed in is serializable too.
	 */
	public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomainList() {
		return disDgoodsScopelistDomainList;
	}

	public void setDisDgoodsScopelistDomainList(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
		this.disDgoodsScopelistDomainList = disDgoodsScopelistDomainList;
	}

}
