/*
 * Holds one goods line of a shipment as a plain bean: identifiers for the line, its shipment and
 * order, SKU, SPU and external codes, display numbers, quantity and weight with their units,
 * packaging figures and warehouse, each tagged with a Chinese @ColumnName label. Accessors only
 * read or assign, so unset fields stay null and nothing is computed or validated. A fixed
 * serialVersionUID keeps the serialized form's identity stable while fields change.
 */
package com.talvibex.laser.service.adapter.oms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgSendgoodsGoodsDomain extends BaseDomain implements Serializable{
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize, with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1813097905766449605L;

	@ColumnName("商品号")
	private String sendgoodsGoodsCode;
	
	/**
	 * Per its label, the shipment code, the same value as SgSendgoodsDomain's sendgoodsCode for
	 * the shipment this line belongs to; nothing here enforces that match.
	 */
	@ColumnName("发货代码")
	private String sendgoodsCode;
	
	@ColumnName("发货数量")
	private BigDecimal sendgoodsGoodsCamount;
	
	@ColumnName("发货重量")
	private BigDecimal sendgoodsGoodsCweight;
	
	@ColumnName("订单号")
	private String contractBillcode;

	/**
	 * Integer whose label reads 0 normal, 1 exchanged; it is compared as a number, unlike
	 * contractGoodsGtype below.
	 */
	@ColumnName("商品状态0正常1被换货")
	private Integer contractGoodsType;
	
	/**
	 * String whose label reads 0 normal, 1 gift, 2 packaging; compare it with "1", not 1, since a
	 * String is never equal to an Integer and the test would always be false.
	 */
	@ColumnName("商品类型：0正常1赠品2包装")
	private String contractGoodsGtype;
	
	@ColumnName("SKU代码")
	private String skuCode;	
	
	/**
	 * External-system SKU and goods codes are kept apart from the internal skuCode and spuCode;
	 * nothing maps one set onto the other.
	 */
	@ColumnName("外系统sku代码")
	private String skuEocode;	
	
	@ColumnName("外系统商品代码")
	private String goodsEocode;	
	
	@ColumnName("SPU代码")
	private String spuCode;	
	
	@ColumnName("SKU名称规格信息")
	private String skuName;

	@ColumnName("货号")
	private String skuNo;

	/**
	 * skuNo and goodsNo hold item numbers at SKU and goods level, and skuShowno and goodsShowno
	 * below hold separate display versions that are never derived from them.
	 */
	@ColumnName("货号/商品编码")
	private String goodsNo;
	
	@ColumnName("原始码单号")
	private String goodsCode;	
	
	@ColumnName("商品名称")
	private String goodsName;
	
	@ColumnName("显示货号")
	private String skuShowno;
	
	@ColumnName("显示货号/商品编码")
	private String goodsShowno;
	
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	/**
	 * Unit weight is stored as given; sendgoodsGoodsCweight is not computed from it and the
	 * quantity.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	@ColumnName("条形码")
	private String skuBarcode;
	
	/**
	 * Packaging count, unit price and amount are stored separately and nothing derives one from
	 * the others; with count 3 and price 2.50 the amount stays whatever was set, not 7.50, unless
	 * the caller computes it.
	 */
	@ColumnName("包装数量")
	private BigDecimal contractGoodsBoxnum;	

	@ColumnName("包装单价")
	private BigDecimal contractGoodsBoxprice;

	@ColumnName("包装金额")
	private BigDecimal contractGoodsBoxamt;
	
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	@ColumnName("仓库名称")
	private String warehouseName;
	
	/**
	 * Warehouse code and warehouse name are set separately, so a caller changing one must update
	 * the other.
	 */
	@ColumnName("仓库代码")
	private String warehouseCode;
	
	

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

	/**
	 * Static, so it is called on the class and always returns the constant above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public BigDecimal getSendgoodsGoodsCamount() {
		return sendgoodsGoodsCamount;
	}

	public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
		this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
	}

	public BigDecimal getSendgoodsGoodsCweight() {
		return sendgoodsGoodsCweight;
	}

	public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
		this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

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

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	
	
	
}
