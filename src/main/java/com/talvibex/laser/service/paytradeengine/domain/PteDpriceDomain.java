/*
 * Holds one configuration record as a mutable Serializable bean. It keeps codes, a weight,
 * rounding and mode flags, BigDecimal values and limits, sync start and end dates, operator,
 * company and tenant fields, plus a reference to a PteDpriceConf object. Each accessor reads or
 * writes a single field with no checks, so fields default to null and any combination of values
 * can be stored. All fields except the PteDpriceConf reference carry @ColumnName labels.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DpriceDomain 业务Domain类<br/>
 */

public class PteDpriceDomain extends BaseDomain implements Serializable {

	/**
	 * Identifier held as a boxed Integer that stays null until set. Unboxing an unset value throws
	 * NullPointerException.
	 */
	@ColumnName("id")
	private Integer dpriceId;

	/** 渠道商品价格设置代码 */
	@ColumnName("渠道商品价格设置代码")
	private String dpriceCode;

	/** 分润名称说明 */
	@ColumnName("分润名称说明")
	private String dpriceName;

	/** 外系统代码 */
	@ColumnName("外系统代码")
	private String dpriceOcode;
 	
	/** 外系统代码 */
	@ColumnName("外系统代码")
	private String dpriceOcode1;
	
	/** 资源类别 */
	@ColumnName("资源类别")
	private String goodsClass;

	/** 渠道管理的用户代码 */
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;

	/** 渠道管理的用户名称 */
	@ColumnName("渠道管理的用户名称")
	private String memberMname;

	/** 渠道用户代码 */
	@ColumnName("渠道用户代码")
	private String memberCode;

	/** 渠道用户名称 */
	@ColumnName("渠道用户名称")
	private String memberName;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String channelName;

	/** 权重小权重大 */
	@ColumnName("权重小权重大")
	private Integer dpriceWeight;

	/** 类型 */
	@ColumnName("类型")
	private String dpriceType;

	/** 02位四舍五入11位四舍五入2整数四舍五入 */
	@ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
	private Integer dpriceVer;

	/** 同步0不1同步（是否接受上级的价格同步，新增不影响） */
	@ColumnName("同步0不1同步（是否接受上级的价格同步，新增不影响）")
	private String dpriceSync;

	/** 同步结束时间 */
	@ColumnName("同步结束时间")
	private Date dpriceEydate;

	/** 同步开始时间 */
	@ColumnName("同步开始时间")
	private Date dpriceSydate;

	/** 版本号 */
	@ColumnName("版本号")
	private Integer channelVer;

	/** 分润设置方式：0幅度1折扣2价格 */
	@ColumnName("分润设置方式：0幅度1折扣2价格")
	private String dpricePro;

	/** 分润值 */
	@ColumnName("分润值")
	private BigDecimal dpricePrice;

	/** 价格(市场价)分润值 */
	@ColumnName("价格(市场价)分润值")
	private BigDecimal dpriceMprice;

	/** 价格（销售价）默认新增时候用到 */
	@ColumnName("价格（销售价）默认新增时候用到")
	private BigDecimal dpricePricedef;

	/** 价格(市场价)默认新增时候用到 */
	@ColumnName("价格(市场价)默认新增时候用到")
	private BigDecimal dpriceMpricedef;

	/** 最低 */
	@ColumnName("最低")
	private BigDecimal dpriceMin;

	/** 最高 */
	@ColumnName("最高")
	private BigDecimal dpriceMax;

	/** 分润方式：0金额1单价 */
	@ColumnName("分润方式：0金额1单价")
	private String dpriceDflag;

	/** 操作员代码 */
	@ColumnName("操作员代码")
	private String userCode;

	/** 操作员名称 */
	@ColumnName("操作员名称")
	private String userName;

	/** 审核操作员代码 */
	@ColumnName("审核操作员代码")
	private String dpriceAucode;

	/** 审核操作员名称 */
	@ColumnName("审核操作员名称")
	private String dpriceAuname;

	/** 审核备注 */
	@ColumnName("审核备注")
	private String dpriceAuremark;

	/** 公司代码 */
	@ColumnName("公司代码")
	private String companyCode;

	/** 公司简称 */
	@ColumnName("公司简称")
	private String companyShortname;

	/** 部门代码 */
	@ColumnName("部门代码")
	private String departCode;

	/** 部门简称 */
	@ColumnName("部门简称")
	private String departShortname;

	/** 员工代码 */
	@ColumnName("员工代码")
	private String employeeCode;

	/** 员工名称 */
	@ColumnName("员工名称")
	private String employeeName;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	
	private PteDpriceConf pteDpriceConf;


	/**
	 * Returns the stored PteDpriceConf instance itself. Changes made through it affect this object
	 * as well.
	 */
	public PteDpriceConf getPteDpriceConf() {
		return pteDpriceConf;
	}

	public void setPteDpriceConf(PteDpriceConf pteDpriceConf) {
		this.pteDpriceConf = pteDpriceConf;
	}

	public Integer getDpriceId() {
		return dpriceId;
	}

	public void setDpriceId(Integer dpriceId) {
		this.dpriceId = dpriceId;
	}

	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	public String getDpriceName() {
		return dpriceName;
	}

	public void setDpriceName(String dpriceName) {
		this.dpriceName = dpriceName;
	}

	public String getDpriceOcode() {
		return dpriceOcode;
	}

	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}

	public String getDpriceOcode1() {
		return dpriceOcode1;
	}

	public void setDpriceOcode1(String dpriceOcode1) {
		this.dpriceOcode1 = dpriceOcode1;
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

	/**
	 * Weight is a boxed Integer. When it is used to order records, a null weight has to be handled
	 * before comparing.
	 */
	public Integer getDpriceWeight() {
		return dpriceWeight;
	}

	public void setDpriceWeight(Integer dpriceWeight) {
		this.dpriceWeight = dpriceWeight;
	}

	public String getDpriceType() {
		return dpriceType;
	}

	public void setDpriceType(String dpriceType) {
		this.dpriceType = dpriceType;
	}

	/**
	 * The rounding mode is an Integer, while dpricePro, dpriceDflag and dpriceSync are String
	 * codes. Compare this one numerically, for example getDpriceVer() == 0 after a null check, and
	 * the others with "0".equals(...).
	 */
	public Integer getDpriceVer() {
		return dpriceVer;
	}

	public void setDpriceVer(Integer dpriceVer) {
		this.dpriceVer = dpriceVer;
	}

	public String getDpriceSync() {
		return dpriceSync;
	}

	public void setDpriceSync(String dpriceSync) {
		this.dpriceSync = dpriceSync;
	}

	/**
	 * The end date is declared and exposed before the start date. Nothing here checks that
	 * dpriceSydate precedes dpriceEydate, and both are mutable Date references shared with the
	 * caller.
	 */
	public Date getDpriceEydate() {
		return dpriceEydate;
	}

	public void setDpriceEydate(Date dpriceEydate) {
		this.dpriceEydate = dpriceEydate;
	}

	public Date getDpriceSydate() {
		return dpriceSydate;
	}

	public void setDpriceSydate(Date dpriceSydate) {
		this.dpriceSydate = dpriceSydate;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	/**
	 * The mode is a String code. A value outside the documented set is stored unchanged, because
	 * no setter validates it.
	 */
	public String getDpricePro() {
		return dpricePro;
	}

	public void setDpricePro(String dpricePro) {
		this.dpricePro = dpricePro;
	}

	/**
	 * Kept exactly as given, including its scale. Compare BigDecimal values with compareTo, since
	 * equals treats 5.0 and 5.00 as different.
	 */
	public BigDecimal getDpricePrice() {
		return dpricePrice;
	}

	public void setDpricePrice(BigDecimal dpricePrice) {
		this.dpricePrice = dpricePrice;
	}

	public BigDecimal getDpriceMprice() {
		return dpriceMprice;
	}

	public void setDpriceMprice(BigDecimal dpriceMprice) {
		this.dpriceMprice = dpriceMprice;
	}

	/**
	 * The default values are separate fields from dpricePrice and dpriceMprice. This class does
	 * not copy one into the other.
	 */
	public BigDecimal getDpricePricedef() {
		return dpricePricedef;
	}

	public void setDpricePricedef(BigDecimal dpricePricedef) {
		this.dpricePricedef = dpricePricedef;
	}

	public BigDecimal getDpriceMpricedef() {
		return dpriceMpricedef;
	}

	public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
		this.dpriceMpricedef = dpriceMpricedef;
	}

	/**
	 * The setters for the minimum and maximum apply no range check. Any pair is stored as given,
	 * so code that relies on dpriceMin not exceeding dpriceMax must check it itself.
	 */
	public BigDecimal getDpriceMin() {
		return dpriceMin;
	}

	public void setDpriceMin(BigDecimal dpriceMin) {
		this.dpriceMin = dpriceMin;
	}

	public BigDecimal getDpriceMax() {
		return dpriceMax;
	}

	public void setDpriceMax(BigDecimal dpriceMax) {
		this.dpriceMax = dpriceMax;
	}

	public String getDpriceDflag() {
		return dpriceDflag;
	}

	public void setDpriceDflag(String dpriceDflag) {
		this.dpriceDflag = dpriceDflag;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * The approver fields (code, name, remark) are independent Strings. Setting one does not set
	 * or clear the others.
	 */
	public String getDpriceAucode() {
		return dpriceAucode;
	}

	public void setDpriceAucode(String dpriceAucode) {
		this.dpriceAucode = dpriceAucode;
	}

	public String getDpriceAuname() {
		return dpriceAuname;
	}

	public void setDpriceAuname(String dpriceAuname) {
		this.dpriceAuname = dpriceAuname;
	}

	public String getDpriceAuremark() {
		return dpriceAuremark;
	}

	public void setDpriceAuremark(String dpriceAuremark) {
		this.dpriceAuremark = dpriceAuremark;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/**
	 * Tenant code, stored as given. This class neither requires nor checks that it is present.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
