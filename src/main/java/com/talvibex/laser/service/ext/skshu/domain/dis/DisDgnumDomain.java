/*
 * Holds one channel product-publish setting as a flat, serializable bean. Each labelled field is a
 * plain value that is read and written through its own getter and setter, with no validation,
 * defaults or derived values. The two lists of DisDgnumListDomain carry the setting's child rows,
 * and priceFlag is an unlabelled flag kept beside the labelled columns. Coded values such as
 * channel sort, sync, shelf and setup mode travel as strings, while rounding mode, version and
 * weight are boxed Integers, so every object field reads null until something sets it.
 */
package com.talvibex.laser.service.ext.skshu.domain.dis;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Implementing Serializable means every added field must serialize too. String, Integer,
 * BigDecimal, Date and DisDgnumListDomain all do, but a list passed to either list setter must
 * also be a serializable List implementation.
 */
public class DisDgnumDomain extends BaseDomain implements Serializable{

	/**
	 * Keep this fixed across compatible edits, because changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 9046813645364186819L;
	
	  /**
     * id
     */
	@ColumnName("id")
	private Integer dgnumId;
    /**
     * 渠道商品发布设置代码
     */
	@ColumnName("渠道商品发布设置代码")
	private String dgnumCode;
	  /**
     * 名称说明
     */
	@ColumnName("名称说明")
	private String dgnumName;
    /**
     * 渠道代码
     */
	@ColumnName("渠道代码")
	private String channelCode;
	  /**
     * 渠道名称
     */
	@ColumnName("渠道名称")
	private String channelName;
    /**
     * 渠道分类；0销售；1采购
     */
	@ColumnName("渠道分类0销售1采购")
	private String channelSort;
    /**
     * 渠道管理的用户代码
     */
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
   /**
     * 渠道管理的用户名称
     */
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
    /**
     * 渠道用户代码
     */
	@ColumnName("渠道用户代码")
	private String memberCode;
   /**
     * 渠道用户名称
     */
	@ColumnName("渠道用户名称")
	private String memberName;
    /**
     * 同步时间规则
     */
	@ColumnName("同步时间规则")
	private String dgnumSydate;
    /**
     * 类型
     */
	@ColumnName("类型")
	private String dgnumType;
    /**
     * 商品自动同步0不1自动同步
     */
	@ColumnName("商品自动同步0不1自动同步")
	private String dgnumSync;
    /**
     * 商品自动上架0不1自动上架
     */
	@ColumnName("商品自动上架0不1自动上架")
	private String dgnumPut;
    /**
     * 02位四舍五入11位四舍五入2整数四舍五入
     */
	@ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
	private Integer dgnumVer;
    /**
     * 设置方式：0幅度1折扣2库存
     */
	@ColumnName("设置方式：0幅度1折扣2库存")
	private String dgnumPro;
    /**
     * 开始时间
     */
	@ColumnName("开始时间")
	private Date dgnumStydate;
    /**
     * 结束时间
     */
	@ColumnName("结束时间")
	private Date dgnumEydate;
    /**
     * 库存值
     */
	@ColumnName("库存值")
	private BigDecimal dgnumPrice;
    /**
     * 最底库存
     */
	@ColumnName("最底库存")
	private BigDecimal dgnumMin;
    /**
     * 最高库存
     */
	@ColumnName("最高库存")
	private BigDecimal dgnumMax;
    /**
     * 版本号
     */
	@ColumnName("版本号")
	private Integer channelVer;
    /**
     * 租户ID
     */
	@ColumnName("租户ID")
	private String tenantCode;
    /**
     * 渠道类型(0线上2第三方1门店）
     */
	@ColumnName("渠道类型(0线上2第三方1门店)")
	private String channelType;
    /**
     * 权重小权重大
     */
	@ColumnName("权重小权重大")
	private Integer dgnumWeight;
    
    private boolean priceFlag;

	public boolean getPriceFlag() {
		return priceFlag;
	}

	public void setPriceFlag(boolean priceFlag) {
		this.priceFlag = priceFlag;
	}

	/**
	 * The value comes back as stored, null when unset, so unboxing an unset weight to int throws
	 * NullPointerException.
	 */
	public Integer getDgnumWeight() {
		return dgnumWeight;
	}

	public void setDgnumWeight(Integer dgnumWeight) {
		this.dgnumWeight = dgnumWeight;
	}

	/**
	 * The id is null until set, so callers that unbox it must set or check it first.
	 */
	public Integer getDgnumId() {
		return dgnumId;
	}

	public void setDgnumId(Integer dgnumId) {
		this.dgnumId = dgnumId;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * The label codes sales and purchase as the text "0" and "1", so compare with strings, not
	 * numbers; nothing here rejects other values.
	 */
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

	/**
	 * The sync time rule is kept as raw text; no parsing or format check happens in this class.
	 */
	public String getDgnumSydate() {
		return dgnumSydate;
	}

	public void setDgnumSydate(String dgnumSydate) {
		this.dgnumSydate = dgnumSydate;
	}

	public String getDgnumType() {
		return dgnumType;
	}

	public void setDgnumType(String dgnumType) {
		this.dgnumType = dgnumType;
	}

	/**
	 * This holds the text "0" or "1" per its label, and the class stores whatever string it is
	 * given.
	 */
	public String getDgnumSync() {
		return dgnumSync;
	}

	public void setDgnumSync(String dgnumSync) {
		this.dgnumSync = dgnumSync;
	}

	public String getDgnumPut() {
		return dgnumPut;
	}

	public void setDgnumPut(String dgnumPut) {
		this.dgnumPut = dgnumPut;
	}

	/**
	 * The mode code, 0, 1 or 2 per its label, is stored as text, and no calculation uses it here.
	 */
	public String getDgnumPro() {
		return dgnumPro;
	}

	public void setDgnumPro(String dgnumPro) {
		this.dgnumPro = dgnumPro;
	}

	/**
	 * Despite the getter's name, the label marks this as the stock value. BigDecimal equals also
	 * compares scale, so 5.0 and 5.00 differ under equals but match under compareTo.
	 */
	public BigDecimal getDgnumPrice() {
		return dgnumPrice;
	}

	public void setDgnumPrice(BigDecimal dgnumPrice) {
		this.dgnumPrice = dgnumPrice;
	}

	/**
	 * Nothing keeps dgnumMin at or below dgnumMax, so any range check has to happen where the
	 * values are used.
	 */
	public BigDecimal getDgnumMin() {
		return dgnumMin;
	}

	public void setDgnumMin(BigDecimal dgnumMin) {
		this.dgnumMin = dgnumMin;
	}

	public BigDecimal getDgnumMax() {
		return dgnumMax;
	}

	public void setDgnumMax(BigDecimal dgnumMax) {
		this.dgnumMax = dgnumMax;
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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	/**
	 * This returns the stored list itself, not a copy, so changes made through the returned
	 * reference show up in this object.
	 */
	public List<DisDgnumListDomain> getDisDgnumListDomainList() {
		return disDgnumListDomainList;
	}

	public void setDisDgnumListDomainList(
			List<DisDgnumListDomain> disDgnumListDomainList) {
		this.disDgnumListDomainList = disDgnumListDomainList;
	}


	/**
	 * A second list field of the same element type is stored separately, so setting one list
	 * leaves the other unchanged.
	 */
	public List<DisDgnumListDomain> getDisDgnumListList() {
		return disDgnumListList;
	}

	public void setDisDgnumListList(List<DisDgnumListDomain> disDgnumListList) {
		this.disDgnumListList = disDgnumListList;
	}

	private List<DisDgnumListDomain> disDgnumListDomainList;
	private List<DisDgnumListDomain> disDgnumListList;

	public String getDgnumName() {
		return dgnumName;
	}

	public void setDgnumName(String dgnumName) {
		this.dgnumName = dgnumName;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * The stored Date itself is returned, so calling setTime on the result also moves this
	 * setting's start time.
	 */
	public Date getDgnumStydate() {
		return dgnumStydate;
	}

	public void setDgnumStydate(Date dgnumStydate) {
		this.dgnumStydate = dgnumStydate;
	}

	/**
	 * Nothing checks that the end time falls after dgnumStydate.
	 */
	public Date getDgnumEydate() {
		return dgnumEydate;
	}

	public void setDgnumEydate(Date dgnumEydate) {
		this.dgnumEydate = dgnumEydate;
	}

	/**
	 * Per its label, 0 rounds to two decimals, 1 to one decimal and 2 to a whole number, so 12.345
	 * becomes 12.35, 12.3 or 12 under half-up rounding. This class only stores the code and never
	 * rounds anything.
	 */
	public Integer getDgnumVer() {
		return dgnumVer;
	}

	public void setDgnumVer(Integer dgnumVer) {
		this.dgnumVer = dgnumVer;
	}
}
