/*
 * Holds one SKU line of a stock-in or stock-out record as a plain bean that extends BaseDomain and
 * is Serializable. It carries codes for the operation, the supplier, merchant and seller, the
 * goods and SKU, the category, the channels and the tenant, plus BigDecimal quantities, weights
 * and prices. Most fields carry a ColumnName label in Chinese that describes them. No method
 * computes anything: each getter returns its field as last set (null by default), each setter
 * stores its argument unchanged, and calls can come in any order.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Apart from serialVersionUID, no field is static or transient, so every field below takes part in
 * Java serialization of an instance.
 */
public class RsOpstoreSkuDomain extends BaseDomain  implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7559247915733587529L;

	/**
	 * Integer id with no ColumnName label, unlike the fields after it; it stays null until
	 * setOpstoreSkuId is called.
	 */
	private Integer opstoreSkuId;

	/**
	 * The label reads "code", the same label opstoreCode carries, so only the field name tells
	 * these two apart.
	 */
	@ColumnName("代码")
	private String opstoreSkuCode;

	@ColumnName("出入库代码")
	private String opstoreGoodsCode;

	/**
	 * Held apart from opstoreGoodsCode (labeled stock-in/out code); nothing in this class keeps
	 * the two consistent.
	 */
	@ColumnName("代码")
	private String opstoreCode;

	/**
	 * Labeled as the OLD stock-in/out code and kept next to opstoreGoodsCode, with no link between
	 * the two values here.
	 */
	@ColumnName("OLD出入库代码")
	private String opstoreGoodsOcode;
	
	/**
	 * opstoreOldcode and opstoreSkuOldcode share the label "OLD code", just as opstoreCode and
	 * opstoreSkuCode share "code".
	 */
	@ColumnName("OLD代码")
	private String opstoreOldcode;
	@ColumnName("OLD代码")
	private String opstoreSkuOldcode;
	
	/**
	 * Three code/name pairs follow: memberCcode/memberCname are labeled supplier,
	 * memberBcode/memberBname merchant, and memberCode/memberName seller. Each code and its name
	 * are set on their own, so they can disagree.
	 */
	@ColumnName("供应商代码")
	private String memberCcode;

	@ColumnName("供应商名称")
	private String memberCname;
	
	@ColumnName("商家代码")
	private String memberBcode;
	
	@ColumnName("商家名称")
	private String memberBname;
	
	@ColumnName("卖家代码")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;
	
	@ColumnName("商品代码")
	private String goodsCode;

	/**
	 * The label gives 0 for normal stock and 1 for frozen stock. The field is a String, so the
	 * setter takes any text, including null.
	 */
	@ColumnName("0正常库存1冻结库存")
	private String storeType;
	
	@ColumnName("库位")
	private String storeWhlocal;
	
	/**
	 * The label gives 0 for out and 1 for in. Like storeType it is a free String, with no check
	 * that it matches storeGoodsType.
	 */
	@ColumnName("0出1入")
	private String opstoreDir;

	@ColumnName("SPUCODE")
	private String spuCode;
	
	@ColumnName("SKUCODE")
	private String skuCode;

	@ColumnName("SKU名称")
	private String skuName;

	@ColumnName("条形码")
	private String skuBarcode;

	/**
	 * An Integer rather than an int, so an unset sort position reads as null, not 0.
	 */
	@ColumnName("排序")
	private Integer skuSort;
	
	@ColumnName("操作员代码")
	private String operatorCode;
	
	/**
	 * The label "category code" is the same one pntreeCode carries. classtreeName pairs with this
	 * field, and pntreeName (labeled major category) pairs with pntreeCode.
	 */
	@ColumnName("分类代码")
	private String classtreeCode;
	
	@ColumnName("商品分类名称")
	private String classtreeName;

	@ColumnName("分类代码")
	private String pntreeCode;

	/**
	 * Labeled "out/in"; storeGoodsBtype below is labeled as the out/in type, and the two are
	 * stored independently.
	 */
	@ColumnName("出库/入库")
	private String storeGoodsType;

	@ColumnName("出入库类型")
	private String storeGoodsBtype;
	
	/**
	 * Labeled purchase price. Every amount, quantity and weight in this class is a BigDecimal,
	 * which keeps decimals exact. Its equals also compares scale, so 2.0 and 2.00 are unequal;
	 * compareTo returns 0 for them.
	 */
	@ColumnName("采购价")
	private BigDecimal pricesetPurrice;

	@ColumnName("货号编码")
	private String skuNo;

	@ColumnName("货号/商品编码")
	private String goodsNo;

	/**
	 * The sales channel (channelCode/channelName) and the target channel
	 * (targetChannelCode/targetChannelName) are separate pairs; setting one leaves the other
	 * untouched.
	 */
	@ColumnName("销售渠道代码")
	private String channelCode;

	@ColumnName("销售渠道名称")
	private String channelName;

	@ColumnName("目标渠道代码")
	private String targetChannelCode;

	@ColumnName("目标渠道名称")
	private String targetChannelName;
	
	/**
	 * Labeled tenant ID but typed String, so any text is accepted.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * Quantity labeled goods count; its unit is the separate string partsnameNumunit, so a number
	 * is only meaningful together with that unit.
	 */
	@ColumnName("商品数量")
	private BigDecimal goodsNum;
	
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	/**
	 * Auxiliary quantity, paired with the auxiliary unit partsnameNumunit1 in the same way
	 * goodsNum pairs with partsnameNumunit.
	 */
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsNum1;
	
	@ColumnName("辅助数量单位")
	private String partsnameNumunit1;
	
	/**
	 * Weight, paired with its unit string partsnameWeightunit.
	 */
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	/**
	 * Locked stock; goodsSweight below is the locked weight.
	 */
	@ColumnName("锁定库存")
	private BigDecimal goodsSnum;
	
	@ColumnName("锁定重量")
	private BigDecimal goodsSweight;
	
	/**
	 * Labeled balance quantity; the following two are available quantity and available weight. No
	 * method here derives any of these from goodsNum or the locked amounts; each is stored as set.
	 */
	@ColumnName("结存数量")
	private BigDecimal goodsBalance;
	
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
	
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
	
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	/**
	 * Labeled unit weight. Nothing here multiplies it by goodsNum to fill goodsWeight; for
	 * example, setting 2.5 with goodsNum 4 leaves goodsWeight as whatever was last set.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	/**
	 * Price fields follow, labeled current/list price, fixed sale price, sale floor price, sale
	 * assessment price, points, negotiable amount and internal price. Each is set on its own, with
	 * no ordering enforced between them.
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
	
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	
	/**
	 * Despite the preset prefix, the label here reads "points".
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	
	/**
	 * Three external-system codes appear in this class: skuEocode, goodsEocode and
	 * opstoreSkuEocode. Each is kept separate from its internal counterpart.
	 */
	@ColumnName("外系统SKU代码")
	private String skuEocode;
	
	@ColumnName("商品名称")
	private String goodsName;
	
	@ColumnName("外系统商品代码")
	private String goodsEocode;
	
	@ColumnName("品牌CODE")
	private String brandCode;
	
	@ColumnName("品牌名称")
	private String brandName;
	
	@ColumnName("大类")
	private String pntreeName;
	
	/**
	 * Labeled product name (品名), a separate field from goodsName.
	 */
	@ColumnName("品名")
	private String partsnameName;
	
	@ColumnName("外系统代码")
	private String opstoreSkuEocode;
	
	
	/**
	 * The accessors below are all plain: a getter returns the stored reference, and a setter
	 * stores its argument without checks, so null, empty or blank strings pass through unchanged.
	 */
	public Integer getOpstoreSkuId() {
		return opstoreSkuId;
	}

	public void setOpstoreSkuId(Integer opstoreSkuId) {
		this.opstoreSkuId = opstoreSkuId;
	}

	public String getOpstoreSkuCode() {
		return opstoreSkuCode;
	}

	public void setOpstoreSkuCode(String opstoreSkuCode) {
		this.opstoreSkuCode = opstoreSkuCode;
	}

	public String getOpstoreGoodsCode() {
		return opstoreGoodsCode;
	}

	public void setOpstoreGoodsCode(String opstoreGoodsCode) {
		this.opstoreGoodsCode = opstoreGoodsCode;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getOpstoreGoodsOcode() {
		return opstoreGoodsOcode;
	}

	public void setOpstoreGoodsOcode(String opstoreGoodsOcode) {
		this.opstoreGoodsOcode = opstoreGoodsOcode;
	}

	public String getOpstoreOldcode() {
		return opstoreOldcode;
	}

	public void setOpstoreOldcode(String opstoreOldcode) {
		this.opstoreOldcode = opstoreOldcode;
	}

	public String getOpstoreSkuOldcode() {
		return opstoreSkuOldcode;
	}

	public void setOpstoreSkuOldcode(String opstoreSkuOldcode) {
		this.opstoreSkuOldcode = opstoreSkuOldcode;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getStoreWhlocal() {
		return storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public Integer getSkuSort() {
		return skuSort;
	}

	public void setSkuSort(Integer skuSort) {
		this.skuSort = skuSort;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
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

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	/**
	 * Returns the stored BigDecimal itself. Because BigDecimal is immutable, a caller cannot
	 * change the held price through this reference.
	 */
	public BigDecimal getPricesetPurrice() {
		return pricesetPurrice;
	}

	public void setPricesetPurrice(BigDecimal pricesetPurrice) {
		this.pricesetPurrice = pricesetPurrice;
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

	public String getTargetChannelCode() {
		return targetChannelCode;
	}

	public void setTargetChannelCode(String targetChannelCode) {
		this.targetChannelCode = targetChannelCode;
	}

	public String getTargetChannelName() {
		return targetChannelName;
	}

	public void setTargetChannelName(String targetChannelName) {
		this.targetChannelName = targetChannelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * Zero or negative quantities are not rejected. Setting this leaves goodsBalance,
	 * goodsSupplynum and goodsSnum unchanged.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	public BigDecimal getGoodsSweight() {
		return goodsSweight;
	}

	public void setGoodsSweight(BigDecimal goodsSweight) {
		this.goodsSweight = goodsSweight;
	}

	public BigDecimal getGoodsBalance() {
		return goodsBalance;
	}

	public void setGoodsBalance(BigDecimal goodsBalance) {
		this.goodsBalance = goodsBalance;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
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

	/**
	 * Setting the unit weight does not recompute goodsWeight or goodsSupplyweight.
	 */
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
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

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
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

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPartsnameName() {
		return partsnameName;
	}

	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}

	/**
	 * Last accessor pair; opstoreSkuEocode is returned exactly as set, null if it was never
	 * assigned.
	 */
	public String getOpstoreSkuEocode() {
		return opstoreSkuEocode;
	}

	public void setOpstoreSkuEocode(String opstoreSkuEocode) {
		this.opstoreSkuEocode = opstoreSkuEocode;
	}

}
