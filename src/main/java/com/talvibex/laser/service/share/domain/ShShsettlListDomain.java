/*
 * Holds one settlement-list row as a plain serializable bean. Each instance field is private and
 * reached only through its getter and setter pair, which store and return the reference as given
 * with no checks or conversion. It carries all the operation fields of ShShsettlOplistDomain
 * (shsettlOplistOp through shsettlOplistOpremark) plus appmanageIcode and tenantCode. It adds
 * list-only fields such as shsettlListCode, shsettlListAmt, shsettlListLevel and the
 * memberScode/memberSname pair. Every field is an object type, so a new instance reports null for
 * each one until its setter is called.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null and all
 * values arrive through setters; no setter reads another field, so they can be called in any
 * order.
 */
public class ShShsettlListDomain extends BaseDomain  implements Serializable{
    /**
     * Keeping this value unchanged lets instances serialized earlier still be read after
     * compatible edits such as adding a field; changing it makes those earlier streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7484526820167341661L;

	/** 自增列 **/
    @ColumnName("自增列")
    private Integer shsettlListId;

	/** 设置代码 **/
    @ColumnName("设置代码")
    private String shsettlCode;
    
	/** 设置名称 **/
    @ColumnName("设置名称")
    private String shsettlName;
    
	/** 设置代码 **/
    @ColumnName("设置代码")
    private String shsettlListCode;
    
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
    
	/** 分佣 **/
    @ColumnName("分佣")
    private BigDecimal shsettlListAmt;
    
	/** 级别 **/
    @ColumnName("级别")
    private Integer shsettlListLevel;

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
    
	/** 会员代码 **/
    @ColumnName("会员代码")
    private String memberScode;
    
	/** 会员名称 **/
    @ColumnName("会员名称")
    private String memberSname;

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
     * The accessors for the unannotated fields come first, in declaration order; each getter
     * returns the stored reference and each setter overwrites it, accepting null.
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
	 * shsettlListId is Integer, not int, so this returns null until a value is set, and unboxing
	 * that null into an int throws NullPointerException.
	 */
	public Integer getShsettlListId() {
		return shsettlListId;
	}
	public void setShsettlListId(Integer shsettlListId) {
		this.shsettlListId = shsettlListId;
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
	public String getShsettlListCode() {
		return shsettlListCode;
	}
	public void setShsettlListCode(String shsettlListCode) {
		this.shsettlListCode = shsettlListCode;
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
	 * The rates are BigDecimal and keep the scale they were given: a rate set as 0.10 is not equal
	 * under equals to one set as 0.1, though compareTo returns 0.
	 */
	public BigDecimal getShsettlRate() {
		return shsettlRate;
	}
	public void setShsettlRate(BigDecimal shsettlRate) {
		this.shsettlRate = shsettlRate;
	}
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
	/**
	 * No copy or rounding happens here, so an amount set as 12.345 comes back as 12.345 with scale
	 * 3.
	 */
	public BigDecimal getShsettlListAmt() {
		return shsettlListAmt;
	}
	public void setShsettlListAmt(BigDecimal shsettlListAmt) {
		this.shsettlListAmt = shsettlListAmt;
	}
	/**
	 * No range check is made, so null, zero or a negative level is stored as given.
	 */
	public Integer getShsettlListLevel() {
		return shsettlListLevel;
	}
	public void setShsettlListLevel(Integer shsettlListLevel) {
		this.shsettlListLevel = shsettlListLevel;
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
	/**
	 * memberScode and memberSname exist only in this class; neither ShShsettlOplistDomain nor
	 * ShShsettlOplistBean declares them.
	 */
	public String getMemberScode() {
		return memberScode;
	}
	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
	}
	public String getMemberSname() {
		return memberSname;
	}
	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
	}
	/**
	 * From here to getShsettlOplistOpremark the fields match ShShsettlOplistDomain and
	 * ShShsettlOplistBean name for name and type for type.
	 */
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
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * tenantCode and appmanageIcode are declared with the same names and types in
	 * ShShsettlOplistDomain and ShShsettlOplistBean as well.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}



}
