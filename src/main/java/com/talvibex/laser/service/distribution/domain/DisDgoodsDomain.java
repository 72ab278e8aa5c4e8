/*
 * Holds one channel's goods-distribution settings as a plain data record. It stores the record and
 * channel ids, channel and member codes and names, a set of string-coded "0"/"1" switches for
 * price, stock, picture, description, marketing, brand and category syncing, a version number, a
 * tenant code and three child lists. Each instance field is written and read only through its own
 * setter and getter pair, with no validation, conversion, defaults or shared state, so values come
 * back exactly as they were stored. Most scalar fields carry a @ColumnName label, which is a
 * readable Chinese description rather than the Java name.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * Has no explicit constructor, so callers get the implicit no-argument one, and every field starts
 * as null until a setter runs.
 */
public class DisDgoodsDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization from computing one from the class shape.
	 * Changing this value makes bytes written under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -1119739300775929189L;

    /**
    *
    * 属性：id map: id
    *
    *
    */
	@ColumnName("id")
    private Integer dgoodsId;
    /**
    *
    * 属性：id map: id
    *
    *
    */
	@ColumnName("id")
    private Integer channelId;
    /**
    *
    * 属性：渠道商品发布设置代码 map: dgoodsCode
    *
    *
    */
	@ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;
    /**
    *
    * 属性：渠道名称 map: channelName
    *
    *
    */
	@ColumnName("渠道名称")
    private String channelName;
    /**
    *
    * 属性：渠道代码 map: channelCode
    *
    *
    */
	@ColumnName("渠道代码")
    private String channelCode;
    /**
    *
    * 属性：渠道分类0销售1采购 map: channelSort
    *
    *
    */
	@ColumnName("渠道分类0销售1采购")
    private String channelSort;
    /**
    *
    * 属性：渠道类型(0线上2第三方1门店) map: channelType
    *
    *
    */
	@ColumnName("渠道类型(0线上2第三方1门店)")
    private String channelType;
    /**
    *
    * 属性：渠道管理的用户代码 map: memberMcode
    *
    *
    */
	@ColumnName("渠道管理的用户代码")
    private String memberMcode;
    /**
    *
    * 属性：渠道管理的用户名称 map: memberMname
    *
    *
    */
	@ColumnName("渠道管理的用户名称")
    private String memberMname;
    /**
    *
    * 属性：渠道用户代码 map: memberCode
    *
    *
    */
	@ColumnName("渠道用户代码")
    private String memberCode;
    /**
    *
    * 属性：渠道用户名称 map: memberName
    *
    *
    */
	@ColumnName("渠道用户名称")
    private String memberName;
    /**
    *
    * 属性：接受上级价格更新0不接受1接受（默认） map: dgoodsUprice
    *
    *
    */
	@ColumnName("接受上级价格更新0不接受1接受（默认）")
    private String dgoodsUprice;
    /**
    *
    * 属性：接受上级库存更新0不接受1接受（默认） map: dgoodsUnum
    *
    *
    */
	@ColumnName("接受上级库存更新0不接受1接受（默认）")
    private String dgoodsUnum;
    /**
    *
    * 属性：商品修改同步（价格、库存）0不1同步 map: dgoodsEdit
    *
    *
    */
	@ColumnName("商品修改同步（价格、库存）0不1同步")
    private String dgoodsEdit;
    /**
    *
    * 属性：商品发布权限0无1有 map: dgoodsType
    *
    *
    */
	@ColumnName("商品发布权限0无1有")
    private String dgoodsType;
    /**
    *
    * 属性：商品自动同步0不1自动同步 map: dgoodsSync
    *
    *
    */
	@ColumnName("商品自动同步0不1自动同步")
    private String dgoodsSync;
    /**
    *
    * 属性：商品自动上架0不1自动上架 map: dgoodsPut
    *
    *
    */
	@ColumnName("商品自动上架0不1自动上架")
    private String dgoodsPut;
    /**
    *
    * 属性：商品图片覆盖0没有覆盖，有不覆盖1强制覆盖 map: dgoodsPic
    *
    *
    */
	@ColumnName("商品图片覆盖0没有覆盖，有不覆盖1强制覆盖")
    private String dgoodsPic;
    /**
    *
    * 属性：商品描述覆盖0没有覆盖，有不覆盖1强制覆盖 map: dgoodsRemark
    *
    *
    */
	@ColumnName("商品描述覆盖0没有覆盖，有不覆盖1强制覆盖")
    private String dgoodsRemark;
    /**
    *
    * 属性：营销状态同步0不1同步 map: dgoodsPmdata
    *
    *
    */
	@ColumnName("营销状态同步0不1同步")
    private String dgoodsPmdata;
    /**
    *
    * 属性：营销修改同步0不1同步 map: dgoodsPmedit
    *
    *
    */
	@ColumnName("营销修改同步0不1同步")
    private String dgoodsPmedit;
    /**
    *
    * 属性：营销是否自动审核0不1自动审核 map: dgoodsPmput
    *
    *
    */
	@ColumnName("营销是否自动审核0不1自动审核")
    private String dgoodsPmput;
    /**
    *
    * 属性：营销自动同步0不1自动同步 map: dgoodsPmsync
    *
    *
    */
	@ColumnName("营销自动同步0不1自动同步")
    private String dgoodsPmsync;
    /**
    *
    * 属性：资源类别 map: goodsClass
    *
    *
    */
	@ColumnName("资源类别")
    private String goodsClass;
    /**
    *
    * 属性：品牌自动同步0不1自动同步 map: dgoodsBm
    *
    *
    */
	@ColumnName("品牌自动同步0不1自动同步")
    private String dgoodsBm;
    /**
    *
    * 属性：后台分类自动同步0不1自动同步 map: dgoodsCl
    *
    *
    */
	@ColumnName("后台分类自动同步0不1自动同步")
    private String dgoodsCl;
    /**
    *
    * 属性：前台分类自动同步0不1自动同步 map: dgoodsGcl
    *
    *
    */
	@ColumnName("前台分类自动同步0不1自动同步")
    private String dgoodsGcl;
    /**
    *
    * 属性：版本号 map: channelVer
    *
    *
    */
	@ColumnName("版本号")
    private Integer channelVer;
    /**
    *
    * 属性：租户ID map: tenantCode
    *
    *
    */
	@ColumnName("租户ID")
    private String tenantCode;

    private Integer userNonAll;

    /**
     * Like userNonAll, this is unlabelled and not interpreted anywhere in this class.
     */
    private Integer productNonAll;
    /**
     * Returns null until setUserNonAll is called, so unboxing the result into an int would throw
     * NullPointerException.
     */
    public Integer getUserNonAll() {
		return userNonAll;
	}
	/**
	 * Stores the value as given; null is accepted and clears the field.
	 */
	public void setUserNonAll(Integer userNonAll) {
		this.userNonAll = userNonAll;
	}
	public Integer getProductNonAll() {
		return productNonAll;
	}
	public void setProductNonAll(Integer productNonAll) {
		this.productNonAll = productNonAll;
	}
	private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList;
    /**
     * With no access modifier, code in the same package can read or replace this list directly,
     * bypassing the getter and setter.
     */
    List<DisDgoodsuplistDomain>disDgoodsuplistDomainList;
    /**
     * Package access as well, so same-package code can assign it without going through
     * setDisDgoodsuplistFileDomainList.
     */
    List<DisDgoodsuplistFileDomain>disDgoodsuplistFileDomainList;
    /**
     * Returns a boxed Integer that may be null, for example on a freshly constructed instance.
     */
    public Integer getDgoodsId() {
        return dgoodsId;
    }
    /**
     * No range or null check; any Integer, including negatives, is stored.
     */
    public void setDgoodsId( Integer dgoodsId) {
        this.dgoodsId = dgoodsId;
    }
    public Integer getChannelId() {
        return channelId;
    }
    public void setChannelId( Integer channelId) {
        this.channelId = channelId;
    }
    public String getDgoodsCode() {
        return dgoodsCode;
    }
    public void setDgoodsCode( String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }
    public String getChannelName() {
        return channelName;
    }
    public void setChannelName( String channelName) {
        this.channelName = channelName;
    }
    public String getChannelCode() {
        return channelCode;
    }
    public void setChannelCode( String channelCode) {
        this.channelCode = channelCode;
    }
    /**
     * The label encodes 0 as sales and 1 as purchasing, but the value is a String. Callers must
     * compare with "1".equals(...), since "1" == value may be false for equal text.
     */
    public String getChannelSort() {
        return channelSort;
    }
    public void setChannelSort( String channelSort) {
        this.channelSort = channelSort;
    }
    /**
     * The label orders the codes as 0 online, 2 third-party, 1 store, so the numeric order does
     * not follow the label's reading order. Nothing here rejects other strings.
     */
    public String getChannelType() {
        return channelType;
    }
    public void setChannelType( String channelType) {
        this.channelType = channelType;
    }
    public String getMemberMcode() {
        return memberMcode;
    }
    public void setMemberMcode( String memberMcode) {
        this.memberMcode = memberMcode;
    }
    public String getMemberMname() {
        return memberMname;
    }
    public void setMemberMname( String memberMname) {
        this.memberMname = memberMname;
    }
    public String getMemberCode() {
        return memberCode;
    }
    public void setMemberCode( String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return memberName;
    }
    public void setMemberName( String memberName) {
        this.memberName = memberName;
    }
    /**
     * The label marks 1 as the default, but this field starts as null; no default is applied here,
     * so callers must treat null themselves.
     */
    public String getDgoodsUprice() {
        return dgoodsUprice;
    }
    public void setDgoodsUprice( String dgoodsUprice) {
        this.dgoodsUprice = dgoodsUprice;
    }
    public String getDgoodsUnum() {
        return dgoodsUnum;
    }
    public void setDgoodsUnum( String dgoodsUnum) {
        this.dgoodsUnum = dgoodsUnum;
    }
    /**
     * A separate switch from dgoodsUprice and dgoodsUnum; each of the three is stored
     * independently, with no cross-check between them.
     */
    public String getDgoodsEdit() {
        return dgoodsEdit;
    }
    public void setDgoodsEdit( String dgoodsEdit) {
        this.dgoodsEdit = dgoodsEdit;
    }
    public String getDgoodsType() {
        return dgoodsType;
    }
    public void setDgoodsType( String dgoodsType) {
        this.dgoodsType = dgoodsType;
    }
    public String getDgoodsSync() {
        return dgoodsSync;
    }
    public void setDgoodsSync( String dgoodsSync) {
        this.dgoodsSync = dgoodsSync;
    }
    public String getDgoodsPut() {
        return dgoodsPut;
    }
    public void setDgoodsPut( String dgoodsPut) {
        this.dgoodsPut = dgoodsPut;
    }
    /**
     * Per the label, 0 leaves an existing picture in place and fills only when none exists, while
     * 1 forces an overwrite.
     */
    public String getDgoodsPic() {
        return dgoodsPic;
    }
    public void setDgoodsPic( String dgoodsPic) {
        this.dgoodsPic = dgoodsPic;
    }
    /**
     * Uses the same 0/1 overwrite scheme as dgoodsPic, but for the description.
     */
    public String getDgoodsRemark() {
        return dgoodsRemark;
    }
    public void setDgoodsRemark( String dgoodsRemark) {
        this.dgoodsRemark = dgoodsRemark;
    }
    /**
     * The four dgoodsPm* fields below are independent marketing switches; setting one leaves the
     * others untouched.
     */
    public String getDgoodsPmdata() {
        return dgoodsPmdata;
    }
    public void setDgoodsPmdata( String dgoodsPmdata) {
        this.dgoodsPmdata = dgoodsPmdata;
    }
    public String getDgoodsPmedit() {
        return dgoodsPmedit;
    }
    public void setDgoodsPmedit( String dgoodsPmedit) {
        this.dgoodsPmedit = dgoodsPmedit;
    }
    public String getDgoodsPmput() {
        return dgoodsPmput;
    }
    public void setDgoodsPmput( String dgoodsPmput) {
        this.dgoodsPmput = dgoodsPmput;
    }
    public String getDgoodsPmsync() {
        return dgoodsPmsync;
    }
    public void setDgoodsPmsync( String dgoodsPmsync) {
        this.dgoodsPmsync = dgoodsPmsync;
    }
    public String getGoodsClass() {
        return goodsClass;
    }
    public void setGoodsClass( String goodsClass) {
        this.goodsClass = goodsClass;
    }
    public String getDgoodsBm() {
        return dgoodsBm;
    }
    public void setDgoodsBm( String dgoodsBm) {
        this.dgoodsBm = dgoodsBm;
    }
    public String getDgoodsCl() {
        return dgoodsCl;
    }
    public void setDgoodsCl( String dgoodsCl) {
        this.dgoodsCl = dgoodsCl;
    }
    public String getDgoodsGcl() {
        return dgoodsGcl;
    }
    public void setDgoodsGcl( String dgoodsGcl) {
        this.dgoodsGcl = dgoodsGcl;
    }
    /**
     * A plain Integer holder; this class never increments or compares it, so any versioning rule
     * lives in the callers.
     */
    public Integer getChannelVer() {
        return channelVer;
    }
    public void setChannelVer( Integer channelVer) {
        this.channelVer = channelVer;
    }
    /**
     * Stored as a String even though the label calls it an ID.
     */
    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode( String tenantCode) {
        this.tenantCode = tenantCode;
    }
    /**
     * Returns the stored list itself, not a copy, so a caller's adds or removes change this
     * record's list too.
     */
    public List<DisDgoodsuplistDomain> getDisDgoodsuplistDomainList() {
        return disDgoodsuplistDomainList;
    }
    /**
     * Keeps the caller's reference, so later changes to that list by the caller show up here. Null
     * is accepted.
     */
    public void setDisDgoodsuplistDomainList( List<DisDgoodsuplistDomain> disDgoodsuplistDomainList) {
        this.disDgoodsuplistDomainList = disDgoodsuplistDomainList;
    }
	/**
	 * Also returns the live list reference rather than a copy.
	 */
	public List<DisDgoodsuplistFileDomain> getDisDgoodsuplistFileDomainList() {
		return disDgoodsuplistFileDomainList;
	}
	/**
	 * Stores the reference as given, without copying or null-checking it.
	 */
	public void setDisDgoodsuplistFileDomainList(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList) {
		this.disDgoodsuplistFileDomainList = disDgoodsuplistFileDomainList;
	}
	/**
	 * Returns the same private list that the setter stored; it is null if the setter was never
	 * called.
	 */
	public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomainList() {
		return disDgoodsScopelistDomainList;
	}
	/**
	 * Replaces the whole list reference; elements are not merged with any earlier list.
	 */
	public void setDisDgoodsScopelistDomainList(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
		this.disDgoodsScopelistDomainList = disDgoodsScopelistDomainList;
	}
}
