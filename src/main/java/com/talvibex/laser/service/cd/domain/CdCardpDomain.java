/*
 * Carries one gift-package record between layers: its codes, batch, member and staff, validity
 * dates, state flags, goods classification, several price figures, image links and remark, with
 * its card lines held in cdCardplistDomainList. It extends BaseDomain and implements Serializable,
 * and most fields carry a @ColumnName label that repeats the field's Chinese comment. cardpId,
 * giftId and the card-line list carry no label. Each accessor only stores or returns the field,
 * with no checks or defaults, so any field not set stays null.
 */
package com.talvibex.laser.service.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CdCardpDomain extends BaseDomain implements Serializable {
    /**
     * Fixing the serial version keeps the serialized form stable across rebuilds; changing it
     * makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6523855187710212693L;
    //礼包id
	private Integer cardpId;
	//代码
	@ColumnName("代码")
	private String cardpCode;
	//名称
	@ColumnName("名称")
	private String cardpName;
	//批次
	@ColumnName("批次")
	private String cardpBatch;
	//业务类型，1礼品2卷
	@ColumnName("业务类型1礼品2卷")
	private String cardpOptype;
	//业务CODE(礼包code)
	@ColumnName("业务CODE(礼包code)")
	private String cardpOpcode;
	//用户代码
	@ColumnName("用户代码")
	private String memberCode;
	//用户名称
	@ColumnName("用户名称")
	private String memberName;
	//兑换方式0密码
	@ColumnName("兑换方式0密码")
	private String cardpChange;
	//数量/金额
	@ColumnName("数量/金额")
	private BigDecimal cardpCnum;
	//开始时间
	@ColumnName("开始时间")
	private Date cardpStart;
	//结束时间
	@ColumnName("结束时间")
	private Date cardpEnd;
	//员工名称
	@ColumnName("员工名称")
	private String userName;
	//员工代码
	@ColumnName("员工代码")
	private String userCode;
	//appcode
	@ColumnName("appcode")
	private String appmanageIcode;
	//租户ID
	@ColumnName("租户ID")	
	private String tenantCode;
	//备注
	@ColumnName("备注")
	private String memo;
	//礼包编号
	@ColumnName("礼包编号")
	private String giftNo;
	//有效期状态
	@ColumnName("有效期状态")
	private Integer validState;
	//作废状态
	@ColumnName("作废状态")
	private Integer cancelState;
	//状态
	@ColumnName("状态")
	private Integer dataState;
	//审核时间
	@ColumnName("审核时间")
	private Date verifyDate;
	
	//SPU代码
	@ColumnName("SPU代码")
	private String spuCode;
	//品牌CODE
	@ColumnName("品牌CODE")
	private String brandCode;
	//品牌名称
	@ColumnName("品牌名称")
	private String brandName;
	//分类代码
	@ColumnName("分类代码")
	private String classtreeCode;
	//商品分类名称
	@ColumnName("商品分类名称")
	private String classtreeName;
	//品类代码
	@ColumnName("品类代码")
	private String pntreeCode;
	//大类
	@ColumnName("大类")
	private String pntreeName;
	//销售价
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;
	//市场价面值
	@ColumnName("市场价面值")
	private BigDecimal pricesetMakeprice;
	//SPU代码
	@ColumnName("SPU代码")
	private String cardpMakeprice;
	//销售底价
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	//市场价显示0不1显示
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;
	//销售考核价
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	//dd属性,销售方式0洽谈1不洽谈
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
	//积分
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	//可让价
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	//内部价
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	
	//图片
	@ColumnName("图片")
	private String cardpUrl;
	//图片
	@ColumnName("图片")
	private String cardpUrl1;
	//图片
	@ColumnName("图片")
	private String cardpUrl2;
	//图片
	@ColumnName("图片")
	private String cardpUrl3;
	//图片
	@ColumnName("图片")
	private String cardpUrl4;
	//图片
	@ColumnName("图片")
	private String cardpUrl5;
	//说明
	@ColumnName("说明")
	private String cardpRemark;
	//激活状态
	@ColumnName("激活状态")
	private Integer activateState;
	
	
	/**
	 * Child card lines of this package. There is no label, and the reference is kept and handed
	 * out as is, so a caller that adds to or clears the returned list changes this object's list.
	 */
	private List<CdCardplistDomain> cdCardplistDomainList;
	
	
	public Integer getActivateState() {
		return activateState;
	}
	public void setActivateState(Integer activateState) {
		this.activateState = activateState;
	}
	public List<CdCardplistDomain> getCdCardplistDomainList() {
		return cdCardplistDomainList;
	}
	/**
	 * Stores the given list reference without copying; null is accepted and then returned by the
	 * getter.
	 */
	public void setCdCardplistDomainList(
			List<CdCardplistDomain> cdCardplistDomainList) {
		this.cdCardplistDomainList = cdCardplistDomainList;
	}
	public String getSpuCode() {
		return spuCode;
	}
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getClasstreeCode() {
		return classtreeCode;
	}
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
	public String getClasstreeName() {
		return classtreeName;
	}
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}
	public String getPntreeName() {
		return pntreeName;
	}
	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}
	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
	public String getCardpUrl() {
		return cardpUrl;
	}
	public void setCardpUrl(String cardpUrl) {
		this.cardpUrl = cardpUrl;
	}
	public String getCardpUrl1() {
		return cardpUrl1;
	}
	public void setCardpUrl1(String cardpUrl1) {
		this.cardpUrl1 = cardpUrl1;
	}
	public String getCardpUrl2() {
		return cardpUrl2;
	}
	public void setCardpUrl2(String cardpUrl2) {
		this.cardpUrl2 = cardpUrl2;
	}
	public String getCardpUrl3() {
		return cardpUrl3;
	}
	public void setCardpUrl3(String cardpUrl3) {
		this.cardpUrl3 = cardpUrl3;
	}
	public String getCardpUrl4() {
		return cardpUrl4;
	}
	public void setCardpUrl4(String cardpUrl4) {
		this.cardpUrl4 = cardpUrl4;
	}
	public String getCardpUrl5() {
		return cardpUrl5;
	}
	public void setCardpUrl5(String cardpUrl5) {
		this.cardpUrl5 = cardpUrl5;
	}
	public String getCardpRemark() {
		return cardpRemark;
	}
	public void setCardpRemark(String cardpRemark) {
		this.cardpRemark = cardpRemark;
	}
	public Date getVerifyDate() {
		return verifyDate;
	}
	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public Integer getValidState() {
		return validState;
	}
	public void setValidState(Integer validState) {
		this.validState = validState;
	}
	public Integer getCancelState() {
		return cancelState;
	}
	public void setCancelState(Integer cancelState) {
		this.cancelState = cancelState;
	}
	public String getGiftNo() {
		return giftNo;
	}
	public void setGiftNo(String giftNo) {
		this.giftNo = giftNo;
	}
	private Integer giftId;
	public Integer getGiftId() {
		return giftId;
	}
	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}
	public Integer getCardpId() {
		return this.cardpId;
	}
	
	/**
	 * No check is made, so null or any number, including zero or a negative one, is stored as
	 * given.
	 */
	public void setCardpId(Integer cardpId) {
		this.cardpId = cardpId;
	}
	public String getCardpCode() {
		return this.cardpCode;
	}
	
	public void setCardpCode(String cardpCode) {
		this.cardpCode = cardpCode;
	}
	public String getCardpName() {
		return this.cardpName;
	}
	
	public void setCardpName(String cardpName) {
		this.cardpName = cardpName;
	}
	public String getCardpBatch() {
		return this.cardpBatch;
	}
	
	public void setCardpBatch(String cardpBatch) {
		this.cardpBatch = cardpBatch;
	}
	public String getCardpOptype() {
		return this.cardpOptype;
	}
	
	public void setCardpOptype(String cardpOptype) {
		this.cardpOptype = cardpOptype;
	}
	public String getCardpOpcode() {
		return this.cardpOpcode;
	}
	
	public void setCardpOpcode(String cardpOpcode) {
		this.cardpOpcode = cardpOpcode;
	}
	public String getMemberCode() {
		return this.memberCode;
	}
	
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return this.memberName;
	}
	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getCardpChange() {
		return this.cardpChange;
	}
	
	public void setCardpChange(String cardpChange) {
		this.cardpChange = cardpChange;
	}
	/**
	 * Returns the stored BigDecimal directly. BigDecimal is immutable, so sharing it is harmless,
	 * unlike the Date fields.
	 */
	public BigDecimal getCardpCnum() {
		return this.cardpCnum;
	}
	
	public void setCardpCnum(BigDecimal cardpCnum) {
		this.cardpCnum = cardpCnum;
	}
	public Date getCardpStart() {
		return this.cardpStart;
	}
	
	public void setCardpStart(Date cardpStart) {
		this.cardpStart = cardpStart;
	}
	public Date getCardpEnd() {
		return this.cardpEnd;
	}
	
	public void setCardpEnd(Date cardpEnd) {
		this.cardpEnd = cardpEnd;
	}
	public String getUserName() {
		return this.userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserCode() {
		return this.userCode;
	}
	
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}
	
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * Stored without trimming or checks, so " T1" and "T1" are kept as different tenant codes.
	 */
	public String getTenantCode() {
		return this.tenantCode;
	}
	
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getMemo() {
		return this.memo;
	}
	
	public void setMemo(String memo) {
		this.memo = memo;
	}


	public String getCardpMakeprice() {
		return cardpMakeprice;
	}
	public void setCardpMakeprice(String cardpMakeprice) {
		this.cardpMakeprice = cardpMakeprice;
	}
	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}
	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}
	public String getPricesetMakeshow() {
		return pricesetMakeshow;
	}
	public void setPricesetMakeshow(String pricesetMakeshow) {
		this.pricesetMakeshow = pricesetMakeshow;
	}
	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}
	public String getPricesetType() {
		return pricesetType;
	}
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}
	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}
	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}
	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}
	
	
}
