/*
 * Describes one goods line of a refund: which refund and original order line it belongs to, the
 * supplier, the product and SKU identifiers (including codes from an external system), the amounts
 * being returned, units, warehouse and packaging figures. Lines are collected in the goods list of
 * the refund header and repeat that header's refundCode and contractBillcode. Every accessor reads
 * or writes one field directly, so any field left unset is null. Apart from the static version
 * getter there is no logic; all amounts are stored as supplied rather than derived from one
 * another.
 */
package com.talvibex.laser.service.adapter.zs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OcRefundGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Stream version for serialized lines; changing it breaks reading data serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = 5869809607646407789L;

	

	@ColumnName("退款商品单号")
	private String refundGoodsCode;
	
	/**
	 * Links the line back to its refund header; nothing here checks that it matches the header's
	 * own refundCode.
	 */
	@ColumnName("退款单号")
	private String refundCode;
	
	/**
	 * The exchange type is an Integer while the other type codes here are Strings; it can be null,
	 * and unboxing a null into an int throws NullPointerException.
	 */
	@ColumnName("换货类型")
	private Integer refundGoodsType;
	
	/**
	 * Code of the goods being replaced, read together with refundGoodsType.
	 */
	@ColumnName("老商品code")
	private String refundGoodsOldcode;
	
	@ColumnName("订单号")
	private String contractBillcode;
	
	@ColumnName("商品单号")
	private String contractGoodsCode;
	
	/**
	 * Here memberCcode and memberCname are labelled as supplier code and name, while the same
	 * field names on the refund header carry buyer labels.
	 */
	@ColumnName("供应商代码")
	private String memberCcode;
	
	@ColumnName("供应商名称")
	private String memberCname;
	
	@ColumnName("商品代码")
	private String goodsCode;
	
	@ColumnName("商品名称")
	private String goodsName;
	
	/**
	 * The label gives 0 normal, 1 gift, 2 packaging, held as the Strings "0", "1", "2".
	 */
	@ColumnName("商品类型：0正常1赠品2包装")
	private String contractGoodsGtype;
	
	@ColumnName("SKU代码")
	private String skuCode;
	
	@ColumnName("SPU代码")
	private String spuCode;
	
	@ColumnName("SKU名称规格信息")
	private String skuName;
	
	/**
	 * This and goodsEocode hold the SKU and goods codes used by an outside system, kept apart from
	 * skuCode and goodsCode.
	 */
	@ColumnName("外系统sku代码")
	private String skuEocode;
	
	@ColumnName("外系统商品代码")
	private String goodsEocode;
	
	@ColumnName("品名大类")
	private String pntreeName;
	
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	/**
	 * Unit weight is stored on its own; nothing here multiplies it by refundGoodsNum, so a unit
	 * weight of 2.5 and a count of 4 leave refundGoodsWeight at whatever was set, not 10.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	@ColumnName("退重量")
	private BigDecimal refundGoodsWeight;
	
	@ColumnName("退数量")
	private BigDecimal refundGoodsNum;
	
	/**
	 * Units are free text attached to the number and weight fields above; no conversion happens
	 * here.
	 */
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	@ColumnName("仓库名称")
	private String warehouseName;
	
	/**
	 * Packaging count, unit price and amount are set separately; nothing keeps the amount equal to
	 * count times price, so 3 boxes at 2.00 do not yield 6.00 by themselves.
	 */
	@ColumnName("包装数量")
	private BigDecimal contractGoodsBoxnum;
	
	@ColumnName("包装单价")
	private BigDecimal contractGoodsBoxprice;
	
	@ColumnName("包装金额")
	private BigDecimal contractGoodsBoxamt;
	
	/**
	 * SKU number, barcode, goods number and display number are independent Strings; nothing here
	 * derives one from another.
	 */
	@ColumnName("货号")
	private String skuNo;
	
	@ColumnName("条形码")
	private String skuBarcode;
	
	@ColumnName("货号/商品编码")
	private String goodsNo;
	
	@ColumnName("显示货号")
	private String skuShowno;

	/**
	 * Pairs with warehouseName above; each is set on its own.
	 */
	@ColumnName("仓库代码")
	private String warehouseCode;
	
	

	/**
	 * Static accessor for the class constant; it needs no instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	/**
	 * May return null when no type was set, so callers comparing it to an int should check first.
	 */
	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}

	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}

	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}

	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}

	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}

	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}

	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
	}

	public BigDecimal getContractGoodsBoxamt() {
		return contractGoodsBoxamt;
	}

	public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
		this.contractGoodsBoxamt = contractGoodsBoxamt;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
	

}
