/*
 * Represents one settlement operation record with its settlement code and name, rates, type,
 * seller and commission-member codes, operation fields, app and tenant codes, and five unannotated
 * extras. Values travel only through getter and setter pairs that store and return references as
 * given; nothing is computed or validated here. Its fields match ShShsettlListDomain's except for
 * shsettlOplistRemark, and shsettlOplistId, which stands where that class has shsettlListId.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null; setters
 * fill the instance in any order, since none of them reads another field.
 */
public class ShShsettlOplistDomain extends BaseDomain  implements Serializable{

    /**
     * Keeping this value unchanged lets instances serialized earlier still be read after
     * compatible edits; changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8557736365309830464L;
	/** 自增列 **/
    @ColumnName("自增列")
    private Integer shsettlOplistId;
    
	/** 设置代码 **/
    @ColumnName("设置代码")
    private String shsettlCode;
    
	/** 设置名称 **/
    @ColumnName("设置名称")
    private String shsettlName;
    
	/** 设置代码 **/
    @ColumnName("设置代码")
    private String shsettlOplistCode;

	/** 发布会员代码 **/
    @ColumnName("发布会员代码")
    private String memberCode;
    
	/** 发布会员名称 **/
    @ColumnName("发布会员名称")
    private String memberName;
    
	/** 结算佣金比例 **/
    @ColumnName("结算佣金比例")
    private BigDecimal shsettlRate;
    
	/** 税比率 **/
    @ColumnName("税比率")
    private BigDecimal shsettlTaxrate;
    
	/** 类型 **/
    @ColumnName("类型")
    private String shsettlType;
    
	/** 销售者会员代码 **/
    @ColumnName("销售者会员代码")
    private String memberCcode;
    
	/** 销售者会员名称 **/
    @ColumnName("销售者会员名称")
    private String memberCname;
    
	/** 当前分佣会员代码 **/
    @ColumnName("当前分佣会员代码")
    private String memberBcode;
    
	/** 当前分佣会员名称 **/
    @ColumnName("当前分佣会员名称")
    private String memberBname;

	/** 业务代码 **/
    @ColumnName("业务代码")
    private String shsettlOplistOp;
    
	/** 业务代码流水 **/
    @ColumnName("业务代码流水")
    private String shsettlOplistOpnum;
    
	/** 业务名称 **/
    @ColumnName("业务名称")
    private String shsettlOplistOpname;

	/** 业务金额 **/
    @ColumnName("业务金额")
    private BigDecimal shsettlOplistOpamt;

	/** 业务备注 **/
    @ColumnName("业务备注")
    private String shsettlOplistOpremark;

	/** 备注说明 **/
    @ColumnName("备注说明")
    private String shsettlOplistRemark;

	/** appcode **/
    @ColumnName("appcode")
    private String appmanageIcode;
    
	/** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**无数据库映射**/
    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;

    /**
     * The accessors for the unannotated fields come first, in declaration order; each setter
     * overwrites the field and accepts null.
     */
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
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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
	/**
	 * shsettlOplistId is Integer, so this returns null until set, and unboxing that null into an
	 * int throws NullPointerException.
	 */
	public Integer getShsettlOplistId() {
		return shsettlOplistId;
	}
	public void setShsettlOplistId(Integer shsettlOplistId) {
		this.shsettlOplistId = shsettlOplistId;
	}
	public String getShsettlCode() {
		return shsettlCode;
	}
	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}
	public String getShsettlName() {
		return shsettlName;
	}
	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}
	public String getShsettlOplistCode() {
		return shsettlOplistCode;
	}
	public void setShsettlOplistCode(String shsettlOplistCode) {
		this.shsettlOplistCode = shsettlOplistCode;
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
	 * BigDecimal keeps the scale it was given: a rate set as 0.05 is not equal under equals to one
	 * set as 0.050, though compareTo returns 0.
	 */
	public BigDecimal getShsettlRate() {
		return shsettlRate;
	}
	public void setShsettlRate(BigDecimal shsettlRate) {
		this.shsettlRate = shsettlRate;
	}
	/**
	 * The tax rate is stored independently of shsettlRate and the amount; this class computes
	 * nothing from them.
	 */
	public BigDecimal getShsettlTaxrate() {
		return shsettlTaxrate;
	}
	public void setShsettlTaxrate(BigDecimal shsettlTaxrate) {
		this.shsettlTaxrate = shsettlTaxrate;
	}
	public String getShsettlType() {
		return shsettlType;
	}
	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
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
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	public String getShsettlOplistOp() {
		return shsettlOplistOp;
	}
	public void setShsettlOplistOp(String shsettlOplistOp) {
		this.shsettlOplistOp = shsettlOplistOp;
	}
	public String getShsettlOplistOpnum() {
		return shsettlOplistOpnum;
	}
	public void setShsettlOplistOpnum(String shsettlOplistOpnum) {
		this.shsettlOplistOpnum = shsettlOplistOpnum;
	}
	public String getShsettlOplistOpname() {
		return shsettlOplistOpname;
	}
	public void setShsettlOplistOpname(String shsettlOplistOpname) {
		this.shsettlOplistOpname = shsettlOplistOpname;
	}
	/**
	 * The amount is returned exactly as set, with no copying, rounding or sign check, so null or a
	 * negative value passes through unchanged.
	 */
	public BigDecimal getShsettlOplistOpamt() {
		return shsettlOplistOpamt;
	}
	public void setShsettlOplistOpamt(BigDecimal shsettlOplistOpamt) {
		this.shsettlOplistOpamt = shsettlOplistOpamt;
	}
	public String getShsettlOplistOpremark() {
		return shsettlOplistOpremark;
	}
	public void setShsettlOplistOpremark(String shsettlOplistOpremark) {
		this.shsettlOplistOpremark = shsettlOplistOpremark;
	}
	/**
	 * shsettlOplistRemark is a separate field from shsettlOplistOpremark above; setting one leaves
	 * the other untouched.
	 */
	public String getShsettlOplistRemark() {
		return shsettlOplistRemark;
	}
	public void setShsettlOplistRemark(String shsettlOplistRemark) {
		this.shsettlOplistRemark = shsettlOplistRemark;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}



}
