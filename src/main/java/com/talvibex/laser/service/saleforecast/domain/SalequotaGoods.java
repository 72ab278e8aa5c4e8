/*
 * Mutable bean that carries one goods line through a sale-quota check. It holds the tenant,
 * channel, user, city, area and SKU the line applies to, the quota's type and range settings,
 * three quota amounts, the chosen quantity, the quota and list codes, and three boolean flags. The
 * class has no logic of its own. Object fields start null and booleans start false until set.
 * goodsDomainList lets one instance carry several GoodsDomain entries alongside the single skuNo.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Extends the BaseDomain from the suppercore package, which is a different type from the
 * transformer BaseDomain used by StSaleforecastListDomain.
 */
public class SalequotaGoods extends BaseDomain{

	/**
	 * The tenant and channel codes scope which quota rows apply. Nothing here validates them, and
	 * they stay null if never set.
	 */
	private String tenantCode;
	private String channelCode;
	private String goodsClass;
	/**
	 * Stored as given; this class does not compare it with userinfoCode.
	 */
	private String memberBcode;
	private String skuNo;
	private String userinfoCode;
	/**
	 * Held separately from areaCode; the two codes are set and read independently.
	 */
	private String cityCode;
	/**
	 * 用来判断是用时间还是用阶梯
	 */
	private String salequotaType;
	/**
	 * 如果有阶梯的时候 这个时间-开始
	 */
	private String salequotaSpro;
	/**
	 * 如果有阶梯的时候 这个时间-结束
	 */
	private String salequotaUpro;
	/**
	 * Plain string with no format check.
	 */
	private String areaCode;
	/**
	 * 判断是时间还是阶梯
	 */
	@ColumnName("类型值0按天这里存时间点18:001按周周5时间点5;18:002按月几号时间点1;18:00,最后一天31;18:00")
	private String salequotaValue;
	/**
	 * 类型值
	 */
	private String salequotaUprovalue;
	/**
	 * 限额数量
	 */
	private BigDecimal salequotaNuma;
	/**
	 * 1判断额度是否用完
	 */
	private BigDecimal salequotaNumu;
	/**
	 * 2加入购物车判断数量
	 */
	private BigDecimal salequotaNums;
	/**
	 * 商品限购根据这个判断
	 */
	private String salequotaCode;
	/**
	 *列表代码 
	 */
	private String salequotaListCode;
	/**
	 * The quantity being chosen. As a BigDecimal it is null, not zero, until set, so arithmetic
	 * against the quota amounts needs an explicit default.
	 */
	@ColumnName("选购数量")
	private BigDecimal goodsCamount;
	/**
	 * 有没有抛异常
	 */
	private boolean quotaOkflag;
	/**
	 * 判断是用户限额还是商品限额
	 * true 就是商品限额
	 */
	private boolean flag;
	/**
	 * 就一个数量类型用
	 * false 代表是上个判断通过了（false没有阶梯）
	 */
	private boolean quotaflag;
	
	/** 
	 * 数量和skuNo
	 */
	private List<GoodsDomain> goodsDomainList;
	
	/**
	 * The getter for skuNo sits apart from its setter further down; the pair still reads and
	 * writes the same field.
	 */
	public String getSkuNo() {
		return skuNo;
	}
	public String getSalequotaType() {
		return salequotaType;
	}
	public void setSalequotaType(String salequotaType) {
		this.salequotaType = salequotaType;
	}
	public String getSalequotaSpro() {
		return salequotaSpro;
	}
	public void setSalequotaSpro(String salequotaSpro) {
		this.salequotaSpro = salequotaSpro;
	}
	public String getSalequotaUpro() {
		return salequotaUpro;
	}
	public void setSalequotaUpro(String salequotaUpro) {
		this.salequotaUpro = salequotaUpro;
	}
	public String getSalequotaValue() {
		return salequotaValue;
	}
	public void setSalequotaValue(String salequotaValue) {
		this.salequotaValue = salequotaValue;
	}
	public String getSalequotaUprovalue() {
		return salequotaUprovalue;
	}
	public void setSalequotaUprovalue(String salequotaUprovalue) {
		this.salequotaUprovalue = salequotaUprovalue;
	}
	public BigDecimal getSalequotaNuma() {
		return salequotaNuma;
	}
	public void setSalequotaNuma(BigDecimal salequotaNuma) {
		this.salequotaNuma = salequotaNuma;
	}
	public BigDecimal getSalequotaNumu() {
		return salequotaNumu;
	}
	public void setSalequotaNumu(BigDecimal salequotaNumu) {
		this.salequotaNumu = salequotaNumu;
	}
	public BigDecimal getSalequotaNums() {
		return salequotaNums;
	}
	public void setSalequotaNums(BigDecimal salequotaNums) {
		this.salequotaNums = salequotaNums;
	}
	public String getSalequotaCode() {
		return salequotaCode;
	}
	public void setSalequotaCode(String salequotaCode) {
		this.salequotaCode = salequotaCode;
	}
	public String getSalequotaListCode() {
		return salequotaListCode;
	}
	public void setSalequotaListCode(String salequotaListCode) {
		this.salequotaListCode = salequotaListCode;
	}
	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
	/**
	 * Boolean accessors use the is prefix, so bean tools expose this as the property quotaOkflag.
	 */
	public boolean isQuotaOkflag() {
		return quotaOkflag;
	}
	public void setQuotaOkflag(boolean quotaOkflag) {
		this.quotaOkflag = quotaOkflag;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	/**
	 * Exposed as the bean property quotaflag, which is distinct from the property flag below; the
	 * two are easy to mix up.
	 */
	public boolean isQuotaflag() {
		return quotaflag;
	}
	public void setQuotaflag(boolean quotaflag) {
		this.quotaflag = quotaflag;
	}
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	/**
	 * Returns the stored list reference itself, not a copy, so a caller's changes to it appear in
	 * this object. The result is null when no list was set.
	 */
	public List<GoodsDomain> getGoodsDomainList() {
		return goodsDomainList;
	}
	/**
	 * Keeps the reference passed in, so later changes made to that list by the caller are seen
	 * here.
	 */
	public void setGoodsDomainList(List<GoodsDomain> goodsDomainList) {
		this.goodsDomainList = goodsDomainList;
	}
	
	
}
