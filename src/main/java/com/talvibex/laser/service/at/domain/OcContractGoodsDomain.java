/*
 * Describes one goods line of a contract. It holds identifying codes and names for goods, SKU,
 * class tree, channel, member, package and warehouse, along with BigDecimal quantities, weights
 * and prices and free String properties. OcPackageDomain holds these lines in its
 * contractGoodsList, so a line reaches callers nested under a package inside an OcContractDomain.
 * Every accessor stores or returns its field unchanged: no money is computed from price and
 * quantity, and no weight from count and unit weight.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain {
	/**
	 * channelCode and channelName are independent Strings, the same pair OcContractDomain carries,
	 * with no link between the two beans.
	 */
	private String channelCode;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * contractGoodsAppraise is an Integer and may be null; unboxing it to int without a check
	 * throws NullPointerException.
	 */
	private Integer contractGoodsAppraise;
	/**
	 * contractGoodsInmoney, contractGoodsMoney and the three Pef values are separate BigDecimal
	 * fields, and none is derived from another or from goodsNum and a price. For example, setting
	 * goodsNum to 2 and contractGoodsPrice to 15 leaves contractGoodsMoney null until a caller
	 * sets 30 itself.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractGoodsPefinmoney;
	private BigDecimal contractGoodsPefmoney;
	private BigDecimal contractGoodsPefprice;
	/**
	 * BigDecimal.equals compares scale as well as value, so a price of 15.0 is not equal to 15.00;
	 * compareTo treats them as the same.
	 */
	private BigDecimal contractGoodsPrice;
	private String dataPic;
	/**
	 * goodsCamount, goodsNum, goodsCweight, goodsWeight, goodsSupplyweight and goodsOneweight are
	 * each BigDecimal, so fractional counts and weights are possible. No rule here ties a weight
	 * to a count times goodsOneweight.
	 */
	private BigDecimal goodsCamount;
	private String goodsCode;
	/**
	 * goodsContract is a plain String, not a link to an OcContractDomain object, so matching the
	 * two is up to callers.
	 */
	private String goodsContract;
	private BigDecimal goodsCweight;
	private String goodsEocode;
	private String goodsName;
	private String goodsNo;
	private BigDecimal goodsNum;
	private BigDecimal goodsOneweight;
	private String goodsOrigin;
	/**
	 * goodsProperty4 and goodsProperty5 are separate fields from property4 and property5 below;
	 * setting one pair leaves the other untouched.
	 */
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsRemark;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsWeight;
	/**
	 * memberBcode and memberBname, like memberCode and memberName, are independent Strings, and
	 * nothing keeps a code and its name in step.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	/**
	 * packageCode is a String with no tie to the packageCode of the OcPackageDomain whose list
	 * holds this line, so callers must set both if they are to match.
	 */
	private String packageCode;
	/**
	 * partsnameWeightunit is a free String kept alongside the numeric weights; no weight value is
	 * converted by it.
	 */
	private String partsnameWeightunit;
	/**
	 * pricesetAsprice, pricesetNprice and pricesetRefrice are three independent BigDecimal fields.
	 * pricesetNprice shares its name with a field in AuctionGinfoBean, but nothing here moves
	 * values between the two.
	 */
	private BigDecimal pricesetAsprice;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	/**
	 * property1 to property6 are six free-form String slots with no meaning enforced here; each
	 * getter returns exactly what its setter stored, or null if it was never set.
	 */
	private String property1;
	private String property2;
	private String property3;
	private String property4;
	private String property5;
	private String property6;
	/**
	 * refundFlag is an Integer, so a null flag differs from 0 and must be checked before unboxing.
	 */
	private Integer refundFlag;
	/**
	 * skuCode, skuName and skuNo are kept apart from goodsCode, goodsName and goodsNo; setting a
	 * sku field does not fill the matching goods field.
	 */
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String tenantCode;
	/**
	 * warehouseCode and warehouseName are independent. OcPackageDomain and OcContractDomain each
	 * hold their own warehouseName, and no value flows between these beans here.
	 */
	private String warehouseCode;
	private String warehouseName;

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

	public Integer getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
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

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public String getGoodsProperty5() {
		return goodsProperty5;
	}

	public void setGoodsProperty5(String goodsProperty5) {
		this.goodsProperty5 = goodsProperty5;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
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

	public String getProperty1() {
		return property1;
	}

	public void setProperty1(String property1) {
		this.property1 = property1;
	}

	public String getProperty2() {
		return property2;
	}

	public void setProperty2(String property2) {
		this.property2 = property2;
	}

	public String getProperty3() {
		return property3;
	}

	public void setProperty3(String property3) {
		this.property3 = property3;
	}

	public String getProperty4() {
		return property4;
	}

	public void setProperty4(String property4) {
		this.property4 = property4;
	}

	public String getProperty5() {
		return property5;
	}

	public void setProperty5(String property5) {
		this.property5 = property5;
	}

	public String getProperty6() {
		return property6;
	}

	public void setProperty6(String property6) {
		this.property6 = property6;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
}
