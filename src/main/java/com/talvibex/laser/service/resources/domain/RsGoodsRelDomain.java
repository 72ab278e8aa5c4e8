/*
 * Carries one goods-relation record: a goods item (goodsCode, goodsSkuCode) tied to a related item
 * (goodsRelGcode), with the related item's SKU, seller, price, weight, quantity and unit data,
 * plus package-level prices, quantities, purchase limits and display data. It is a plain data
 * holder: private fields reached only through getters and setters that store and return values as
 * given, with no validation, defaults or derived values, so every field starts out null. Most
 * fields carry a @ColumnName label; memberCcode, memberCname and the material-to-craft group have
 * none.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsGoodsRelDomain extends BaseDomain  implements Serializable  {

	/**
	 * The fixed serialVersionUID keeps serialized instances readable after compatible field
	 * changes; changing the number makes existing serialized forms fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8094784503629903471L;

	/** 明细标识 */
	private Integer goodsRelId;
	
	/**代码*/
	@ColumnName("代码")
	private String goodsRelCode;	
	
	/**商品代码 */
	@ColumnName("商品代码")
	private String goodsCode;

	/**skucode*/
	@ColumnName("skucode")
	private String goodsSkuCode;

	/** 关联商品代码(goodscode) */
	@ColumnName("关联商品代码(goodscode)")
	private String goodsRelGcode;
	
		
	/** 类型1推荐2关联3打包套餐 */
	@ColumnName("类型1推荐2关联3打包套餐")
	private String goodsRelType;
	
	/** 卖家代码 */
	@ColumnName("卖家代码")
	private String memberCode;

	/**卖家名称 */
	@ColumnName("卖家名称")
	private String memberName;

	private String memberCcode;

	private String memberCname;
	
	/**PNTREE_REL_CODE代码(每一级用2位数字组成,前面是父代码) */
	@ColumnName("PNTREE_REL_CODE代码(每一级用2位数字组成,前面是父代码)")
	private String pntreeRelCode;
	
	/** 关联商品名称 */
	@ColumnName("关联商品名称")
	private String goodsName;
	
	/** 条形码 */
	@ColumnName("条形码")
	private String skuBarcode;	
	
	/** SKU代码 */
	@ColumnName("SKU代码")
	private String skuCode;
	
	/** SKU名称 */
	@ColumnName("SKU名称")
	private String skuName;
	
	/** 货号 */
	@ColumnName("货号")
	private String skuNo;

	/** 显示货号 */
	@ColumnName("显示货号")
	private String skuShowno;
	
	/** 销售价 */
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;
	
	/** 市场价 */
	@ColumnName("市场价")
	private BigDecimal pricesetMakeprice;
	
	/** 销售底价 */
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	
	/** 重量 */
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	/** 数量 */
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	/** 分类名称 */
	@ColumnName("分类名称")
	private String goodsRelClassname;
	
	/** 转换比例 */
	@ColumnName("转换比例")
	private BigDecimal goodsRelRat;
	
	/** 重量单位 */
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	/** 数量单位 */
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	/** 单重 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	/** 最小购买量 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	/** 套餐售价,商品售价+做checkgoodsrel*激活商品算差价+是补-退 */
	@ColumnName("套餐售价差价+是补-退")
	private BigDecimal goodsRelBmakeprice;

	/** 套餐售价,商品售价+做checkgoodsrel*激活商品算差价+是补-退 */
	@ColumnName("套餐售价差价+是补-退")
	private BigDecimal goodsRelBnprice;

	/** 套餐售价,商品售价+做checkgoodsrel激活商品算累计 */
	@ColumnName("套餐售价")
	private BigDecimal goodsRelMakeprice;
	
	/** 套餐售价,商品售价+做checkgoodsrel激活商品算累计  */
	@ColumnName("套餐售价")
	private BigDecimal goodsRelNprice;
	
	/** 重量单位 */
	@ColumnName("重量单位")
	private String goodsRelWeightunit;
	
	/** 数量单位 */
	@ColumnName("数量单位")
	private String goodsRelNumunit;
	
	/** 单重 */
	@ColumnName("单重")
	private BigDecimal goodsRelOneweight;
	
	/** 最小购买量 */
	@ColumnName("最小购买量")
	private BigDecimal goodsRelMinnum;

	/** 最大购买量 */
	@ColumnName("最大购买量")
	private BigDecimal goodsRelMaxnum;
	
	/** 套餐数量 */
	@ColumnName("套餐数量")
	private BigDecimal goodsRelNum;
	
	/** 套餐重量 */
	@ColumnName("套餐重量")
	private BigDecimal goodsRelWeight;

	/** 0标准1可以变化(可以取消) */
	@ColumnName("0标准1可以变化(可以取消)")
	private Integer goodsRelSort;
	
	/** 图片地址URL */
	@ColumnName("图片地址URL")
	private String dataPic;
	
	/** 状态 */
	@ColumnName("状态")
	private Integer dataState;
	
	/** 图片物理地址 */
	@ColumnName("图片物理地址")
	private String dataPicpath;
	
	/** appcode */
	@ColumnName("appcode")
	private String appmanageIcode;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	
	@ColumnName("退货类别")
	private String goodsClass;
	@ColumnName("退货提货方式")
	private String channelName;
	@ColumnName("退货类别")
	private String memberMcode;
	@ColumnName("退货提货方式")
	private String memberMname;
	
	/**
	 * channelCode is the code counterpart of channelName; each has its own setter, so nothing
	 * keeps the two in step.
	 */
	@ColumnName("销售渠道代码")
	private String channelCode;

	@ColumnName("关联货号")
	private String goodsNo;
	
	/**
	 * The 0/1 codes named in the label are held as text, so comparisons must use string values
	 * such as "0", not integers.
	 */
	@ColumnName("dd属性, 销售方式 0 主单位 1 辅单位")
	private String pricesetType;
	
	/**
	 * Uses the same text-coded form as pricesetType, with three codes per the label; an unlisted
	 * value is stored without complaint because the setter checks nothing.
	 */
	@ColumnName("价格设置方式：0 幅度 1 折扣 2 价格")
	private String pricesetPro;
	
	/**
	 * Prices here are BigDecimal, so equality checks should use compareTo: equals also compares
	 * scale and treats 10.0 and 10.00 as different.
	 */
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;
	@ColumnName("渠道采购价")
	private BigDecimal pricesetChannenprice;
	/**
	 * goodsNum1 with partsnameNumunit1 forms a second quantity-and-unit pair beside goodsNum and
	 * partsnameNumunit; both pairs can be held at once, and the class converts nothing between
	 * them.
	 */
	@ColumnName("数量1")
	private BigDecimal goodsNum1;
	@ColumnName("数量单位1")
	private String partsnameNumunit1;

	private String material;
	private String colour;
	private String lengthStr;
	private String wide;
	private String high;
	private String packMethod;
	private String craft;


	/**
	 * Getters here return the stored reference directly; String and BigDecimal are immutable, so a
	 * caller cannot change the bean's value through the returned object.
	 */
	public String getMaterial() {
		return material;
	}

	/**
	 * Setters store the argument as given, including null, with no trimming, copying or checks.
	 */
	public void setMaterial(String material) {
		this.material = material;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public String getLengthStr() {
		return lengthStr;
	}

	public void setLengthStr(String lengthStr) {
		this.lengthStr = lengthStr;
	}

	public String getWide() {
		return wide;
	}

	public void setWide(String wide) {
		this.wide = wide;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getPackMethod() {
		return packMethod;
	}

	public void setPackMethod(String packMethod) {
		this.packMethod = packMethod;
	}

	public String getCraft() {
		return craft;
	}

	public void setCraft(String craft) {
		this.craft = craft;
	}

	/**
	 * dataState is an Integer, so a caller that unboxes it to int while it is unset gets a
	 * NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public String getPricesetPro() {
		return pricesetPro;
	}
	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
	}
	public String getPricesetType() {
		return pricesetType;
	}
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}
	/**
	 * goodsRelId, like dataState and goodsRelSort, is boxed and stays null until set, and unboxing
	 * that null throws a NullPointerException.
	 */
	public Integer getGoodsRelId() {
		return goodsRelId;
	}
	public void setGoodsRelId(Integer goodsRelId) {
		this.goodsRelId = goodsRelId;
	}
	public String getGoodsRelCode() {
		return goodsRelCode;
	}
	public void setGoodsRelCode(String goodsRelCode) {
		this.goodsRelCode = goodsRelCode;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getGoodsSkuCode() {
		return goodsSkuCode;
	}
	public void setGoodsSkuCode(String goodsSkuCode) {
		this.goodsSkuCode = goodsSkuCode;
	}
	public String getGoodsRelGcode() {
		return goodsRelGcode;
	}
	public void setGoodsRelGcode(String goodsRelGcode) {
		this.goodsRelGcode = goodsRelGcode;
	}
	public String getGoodsRelType() {
		return goodsRelType;
	}
	public void setGoodsRelType(String goodsRelType) {
		this.goodsRelType = goodsRelType;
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
	public String getPntreeRelCode() {
		return pntreeRelCode;
	}
	public void setPntreeRelCode(String pntreeRelCode) {
		this.pntreeRelCode = pntreeRelCode;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getSkuBarcode() {
		return skuBarcode;
	}
	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getSkuShowno() {
		return skuShowno;
	}
	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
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
	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}
	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
	public String getGoodsRelClassname() {
		return goodsRelClassname;
	}
	public void setGoodsRelClassname(String goodsRelClassname) {
		this.goodsRelClassname = goodsRelClassname;
	}
	/**
	 * The conversion ratio is only stored; no method here applies it to goodsNum, goodsWeight or
	 * any price.
	 */
	public BigDecimal getGoodsRelRat() {
		return goodsRelRat;
	}
	public void setGoodsRelRat(BigDecimal goodsRelRat) {
		this.goodsRelRat = goodsRelRat;
	}
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	/**
	 * goodsRelBmakeprice and goodsRelBnprice hold the package difference amounts, and
	 * goodsRelMakeprice and goodsRelNprice hold the package totals, according to their labels; the
	 * bean never computes any of them from the item prices, so whoever fills it must keep them
	 * consistent.
	 */
	public BigDecimal getGoodsRelBmakeprice() {
		return goodsRelBmakeprice;
	}
	public void setGoodsRelBmakeprice(BigDecimal goodsRelBmakeprice) {
		this.goodsRelBmakeprice = goodsRelBmakeprice;
	}
	public BigDecimal getGoodsRelBnprice() {
		return goodsRelBnprice;
	}
	public void setGoodsRelBnprice(BigDecimal goodsRelBnprice) {
		this.goodsRelBnprice = goodsRelBnprice;
	}
	public BigDecimal getGoodsRelMakeprice() {
		return goodsRelMakeprice;
	}
	public void setGoodsRelMakeprice(BigDecimal goodsRelMakeprice) {
		this.goodsRelMakeprice = goodsRelMakeprice;
	}
	public BigDecimal getGoodsRelNprice() {
		return goodsRelNprice;
	}
	public void setGoodsRelNprice(BigDecimal goodsRelNprice) {
		this.goodsRelNprice = goodsRelNprice;
	}
	public String getGoodsRelWeightunit() {
		return goodsRelWeightunit;
	}
	public void setGoodsRelWeightunit(String goodsRelWeightunit) {
		this.goodsRelWeightunit = goodsRelWeightunit;
	}
	public String getGoodsRelNumunit() {
		return goodsRelNumunit;
	}
	public void setGoodsRelNumunit(String goodsRelNumunit) {
		this.goodsRelNumunit = goodsRelNumunit;
	}
	public BigDecimal getGoodsRelOneweight() {
		return goodsRelOneweight;
	}
	public void setGoodsRelOneweight(BigDecimal goodsRelOneweight) {
		this.goodsRelOneweight = goodsRelOneweight;
	}
	public BigDecimal getGoodsRelMinnum() {
		return goodsRelMinnum;
	}
	public void setGoodsRelMinnum(BigDecimal goodsRelMinnum) {
		this.goodsRelMinnum = goodsRelMinnum;
	}
	/**
	 * goodsRelMinnum and goodsRelMaxnum are stored independently; nothing here checks that the
	 * minimum does not exceed the maximum or that goodsRelNum lies between them.
	 */
	public BigDecimal getGoodsRelMaxnum() {
		return goodsRelMaxnum;
	}
	public void setGoodsRelMaxnum(BigDecimal goodsRelMaxnum) {
		this.goodsRelMaxnum = goodsRelMaxnum;
	}
	public BigDecimal getGoodsRelNum() {
		return goodsRelNum;
	}
	public void setGoodsRelNum(BigDecimal goodsRelNum) {
		this.goodsRelNum = goodsRelNum;
	}
	public BigDecimal getGoodsRelWeight() {
		return goodsRelWeight;
	}
	public void setGoodsRelWeight(BigDecimal goodsRelWeight) {
		this.goodsRelWeight = goodsRelWeight;
	}
	/**
	 * goodsRelSort is an Integer whose 0/1 meaning comes only from its label; like the other boxed
	 * fields, it returns null when unset.
	 */
	public Integer getGoodsRelSort() {
		return goodsRelSort;
	}
	public void setGoodsRelSort(Integer goodsRelSort) {
		this.goodsRelSort = goodsRelSort;
	}
	public String getDataPic() {
		return dataPic;
	}
	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}
	public String getDataPicpath() {
		return dataPicpath;
	}
	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * tenantCode is never filled in by the bean itself; it holds whatever the last setTenantCode
	 * call passed, or null.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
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
	 * Returns the channel code exactly as last set, or null; it is never derived from channelName.
	 */
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	/**
	 * goodsNo is separate from skuNo and skuShowno; each getter returns only its own field, and
	 * setting one leaves the others unchanged.
	 */
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	

	
}
