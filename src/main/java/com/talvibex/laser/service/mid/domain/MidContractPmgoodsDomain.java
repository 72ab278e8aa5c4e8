/*
 * Holds one order-discount record joined with the goods line it applies to. The settlement part
 * has bill codes, buyer, settlement type and source, and payable, paid, discount and
 * refunded-discount amounts. The goods part has SKU, quantity, weight, and original and discounted
 * amounts and prices. Every private field has a getter and setter that store and return the value
 * unchanged, with no checks and no field derived from another, so whoever fills it must keep the
 * amounts consistent. All fields but skuName carry a @ColumnName label; the class extends
 * BaseDomain and implements Serializable.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

//子订单的优惠金额
public class MidContractPmgoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Boxed Integer, so it is null until set; unboxing it to an int without a null check throws
	 * NullPointerException.
	 */
	@ColumnName("自增列")
	private Integer contractPmgoodsId;
	/**
	 * Two bill codes are kept: this record's own, and the order's in contractBillcode, which ties
	 * the discount row to its order; nothing here checks that the order exists.
	 */
	@ColumnName("单据号")
	private String contractPmgoodsBillcode;
	@ColumnName("订单单据号")
	private String contractBillcode;
	/**
	 * Buyer code and name are stored independently, so setting one never updates the other.
	 */
	@ColumnName("买家代码")
	private String memberBcode;
	@ColumnName("买家名称")
	private String memberBname;
	/**
	 * The settlement type is kept as a String code, so test it with equals against literals like
	 * "3", not with == and never against the int 3.
	 */
	@ColumnName("0：货款1：定金2：手续费3营销费4分次（）5权益")
	private String contractSettlType;
	/**
	 * The source of the money is an alphabetic code from the set in the label, for example "COP";
	 * an unrecognised or null value is stored as given.
	 */
	@ColumnName("账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)、活动（PM）分次（SUB）权益（UR）")
	private String contractSettlBlance;
	/**
	 * Payable, paid, discount and refunded-discount amounts are independent, so no code here keeps
	 * payable 100.00 minus discount 15.00 equal to paid 85.00. BigDecimal.equals counts scale, so
	 * 85.0 and 85.00 are unequal; use compareTo when checking amounts.
	 */
	@ColumnName("应付金额")
	private BigDecimal contractSettlGmoney;
	@ColumnName("实付金额")
	private BigDecimal contractSettlPmoney;
	@ColumnName("优惠金额")
	private BigDecimal contractPmgoodsPmoney;
	@ColumnName("退回优惠金额")
	private BigDecimal contractPmgoodsRepmoney;
	/**
	 * The reference number and remark are free text and may be left null.
	 */
	@ColumnName("相关单号")
	private String contractSettlOpno;
	@ColumnName("相关说明")
	private String contractSettlOpemo;
	@ColumnName("租户ID")
	private String tenantCode;
	//以下为商品的信息
	@ColumnName("SKU代码")
	private String skuCode;
	private String skuName;
	/**
	 * Quantity and weight are BigDecimals, so fractional values such as 1.5 can be held; neither
	 * is checked for being positive.
	 */
	@ColumnName("选购数量")
	private BigDecimal goodsCamount;
	@ColumnName("选购重量")
	private BigDecimal goodsCweight;
	/**
	 * Goods attribute and resource type are String codes, compared as text like the settlement
	 * type.
	 */
	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;
	@ColumnName("资源类型0挂牌3竞价4商情5团购")
	private String goodsType;
	/**
	 * Barcode, item number and goods number are three separate strings, and skuNo and goodsNo are
	 * not kept in sync.
	 */
	@ColumnName("条形码")
	private String skuBarcode;
	@ColumnName("货号")
	private String skuNo;
	@ColumnName("货号/商品编码")
	private String goodsNo;

	/**
	 * The six amounts that follow form two parallel sets, one plain and one with Pef in the name.
	 * Each set holds an original amount, a discounted amount and a discounted unit price. None is
	 * computed here, so updating a price leaves the matching amount unchanged until that is set
	 * too.
	 */
	@ColumnName("原价销售含税金额")
	private BigDecimal contractGoodsInmoney;
	@ColumnName("优惠销售含税金额")
	private BigDecimal contractGoodsMoney;
	@ColumnName("优惠后单价")
	private BigDecimal contractGoodsPrice;
	@ColumnName("原价销售辅助含税金额")
	private BigDecimal contractGoodsPefinmoney;
	@ColumnName("优惠销售辅助含税金额")
	private BigDecimal contractGoodsPefmoney; 
	@ColumnName("优惠后辅助单价")
	private BigDecimal contractGoodsPefprice; 
	/**
	 * The current or listed price is kept apart from the discounted unit prices above.
	 */
	@ColumnName("当前价/挂牌价原价")
	private BigDecimal pricesetNprice; 
	/**
	 * Points are held as a BigDecimal, so non-integral values are accepted.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	/**
	 * This status is an Integer while contractGoodsGtype below is a String, so status 1 is
	 * compared as a number and gift type 1 as the string "1".
	 */
	@ColumnName("商品状态0正常1被换货")
	private Integer contractGoodsType;
	@ColumnName("商品类型：0正常1赠品2包装")
	private String contractGoodsGtype;
	@ColumnName("商品号")
	private String contractGoodsCode;
	
	/**
	 * Accessors return stored references directly; String, Integer and BigDecimal are immutable,
	 * so callers cannot alter this object through a returned value.
	 */
	public Integer getContractPmgoodsId() {
		return contractPmgoodsId;
	}
	public void setContractPmgoodsId(Integer contractPmgoodsId) {
		this.contractPmgoodsId = contractPmgoodsId;
	}
	public String getContractPmgoodsBillcode() {
		return contractPmgoodsBillcode;
	}
	public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
		this.contractPmgoodsBillcode = contractPmgoodsBillcode;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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
	public String getContractSettlType() {
		return contractSettlType;
	}
	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}
	public String getContractSettlBlance() {
		return contractSettlBlance;
	}
	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}
	public BigDecimal getContractSettlGmoney() {
		return contractSettlGmoney;
	}
	public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
		this.contractSettlGmoney = contractSettlGmoney;
	}
	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}
	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}
	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}
	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}
	
	public BigDecimal getContractPmgoodsRepmoney() {
		return contractPmgoodsRepmoney;
	}
	public void setContractPmgoodsRepmoney(BigDecimal contractPmgoodsRepmoney) {
		this.contractPmgoodsRepmoney = contractPmgoodsRepmoney;
	}
	public String getContractSettlOpno() {
		return contractSettlOpno;
	}
	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}
	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}
	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}
	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}
	public String getGoodsPro() {
		return goodsPro;
	}
	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}
	public String getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	
	public String getSkuBarcode() {
		return skuBarcode;
	}
	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

	public BigDecimal getContractGoodsPefmoney() {
		return contractGoodsPefmoney;
	}

	public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
		this.contractGoodsPefmoney = contractGoodsPefmoney;
	}

	public BigDecimal getContractGoodsPefprice() {
		return contractGoodsPefprice;
	}

	public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
		this.contractGoodsPefprice = contractGoodsPefprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	/**
	 * Returns null when unset, and auto-unboxing that into an int throws NullPointerException.
	 */
	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}
	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}
	/**
	 * Like every setter here, it accepts null and overwrites without checks.
	 */
	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
	
	
	
}
