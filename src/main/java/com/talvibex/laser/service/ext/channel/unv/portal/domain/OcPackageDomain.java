/*
 * Holds one package (shipment) record: the seller and buyer member codes, the order bill number,
 * courier, warehouse and area details, money, weight and quantity figures, tenant and app codes,
 * two dates, and two lists of goods lines. Every getter returns the field as stored and every
 * setter assigns it directly, with no validation, defaulting or copying. A list or Date passed in
 * is therefore shared with the caller, and changes on either side show through. The @ColumnName
 * annotations give each scalar field a label; the two goods lists have none.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.domain;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 包裹
 *
 */
public class OcPackageDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed so that serialized instances keep deserializing after recompiles; changing it makes
	 * previously serialized packages unreadable.
	 */
	private static final long serialVersionUID = -184606882106302006L;

	/**
	 * Wrapper type, so the id stays null until set rather than defaulting to 0.
	 */
	@ColumnName("自增列")
	private Integer packageId;//自增列
	
	@ColumnName("会员代码")
	private String memberCode;//会员代码
	
	@ColumnName("会员名称")
	private String memberName;//会员名称
	
	@ColumnName("买家代码")
	private String memberBcode;//买家代码
	
	@ColumnName("买家名称")
	private String memberBname;//买家名称
	
	@ColumnName("订单单据号")
	private String contractBillcode;//订单单据号

	@ColumnName("包裹代码")
	private String packageCode;//包裹代码
	
	@ColumnName("包裹名称")
	private String packageName;//包裹名称
	
	@ColumnName("包裹运单号")
	private String packageBillno;//包裹运单号
	
	@ColumnName("配送方式")
	private String packageMode;//配送方式
	
	@ColumnName("快递代码")
	private String expressCode;//快递代码
	
	@ColumnName("快递名称")
	private String expressName;//快递名称
	
	/**
	 * Held as a String while the other amounts are BigDecimal, so callers must parse it before
	 * doing arithmetic with goodsMoney or goodsPmoney.
	 */
	@ColumnName("运费")
	private String packageFare;//运费
	
	/**
	 * Its getter and setter are at the end of the class, after the goods-list accessors.
	 */
	@ColumnName("退款辅助单位金额")
	private BigDecimal pricesetRefrice;

	/**
	 * The total and the discount in goodsPmoney are stored separately, and nothing here subtracts
	 * one from the other, so any net amount is left to callers.
	 */
	@ColumnName("总价格")
	private BigDecimal goodsMoney;//总价格
	
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;//总额优惠额
	
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;//总额优惠说明
	
	@ColumnName("重量")
	private BigDecimal goodsWeight;//重量
	
	/**
	 * A BigDecimal rather than an integer, so fractional quantities are allowed; its unit is kept
	 * as text in partsnameNumunit.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;//数量
	
	@ColumnName("数量单位")
	private String partsnameNumunit;//数量单位
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;//重量单位

	@ColumnName("仓库代码")
	private String warehouseCode;//仓库代码
	
	@ColumnName("仓库名称")
	private String warehouseName;//仓库名称
	
	@ColumnName("地区名称")
	private String areaName;//地区名称
	
	@ColumnName("地区代码")
	private String areaCode;//地区代码
	
	/**
	 * Typed as BigDecimal although labelled as a remark, so only numeric values can be stored
	 * here.
	 */
	@ColumnName("备注说明")
	private BigDecimal packageRemark;//备注说明
	
	@ColumnName("appcode")
	private String appmanageIcode;//appcode
	
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	
	/**
	 * java.util.Date is mutable, and the getter returns the stored instance, so changing the
	 * returned object changes this package's date.
	 */
	@ColumnName("使用时间")
	private Date gmtUse;//使用时间
	
	@ColumnName("有效时间")
	private Date gmtVaild;//有效时间
	
	private List<OcShoppingGoodsDomain> shoppingGoodsList;

	/**
	 * Also unlabelled and null until set; it is kept apart from shoppingGoodsList, and nothing in
	 * this class links the two.
	 */
	private List<OcContractGoodsDomain> contractGoodsList;

	/**
	 * Leaves every field null; callers fill the package through the setters.
	 */
	public OcPackageDomain() {
		super();
	}
	
	public Integer getPackageId() {
		return packageId;
	}
	public void setPackageId(Integer packageId) {
		this.packageId = packageId;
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
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getPackageCode() {
		return packageCode;
	}
	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	public String getPackageBillno() {
		return packageBillno;
	}
	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}
	public String getPackageMode() {
		return packageMode;
	}
	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}
	public String getExpressCode() {
		return expressCode;
	}
	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}
	public String getExpressName() {
		return expressName;
	}
	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}
	public String getPackageFare() {
		return packageFare;
	}
	public void setPackageFare(String packageFare) {
		this.packageFare = packageFare;
	}
	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}
	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}
	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}
	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}
	public String getGoodsPmbillno() {
		return goodsPmbillno;
	}
	public void setGoodsPmbillno(String goodsPmbillno) {
		this.goodsPmbillno = goodsPmbillno;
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
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public BigDecimal getPackageRemark() {
		return packageRemark;
	}
	public void setPackageRemark(BigDecimal packageRemark) {
		this.packageRemark = packageRemark;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public Date getGmtUse() {
		return gmtUse;
	}
	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}
	public Date getGmtVaild() {
		return gmtVaild;
	}
	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}
	/**
	 * Returns the stored list itself, which may be null, so adding to it changes this package's
	 * contents.
	 */
	public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}
	/**
	 * Stores the caller's list reference without copying, so later changes the caller makes to
	 * that list show up here.
	 */
	public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}
	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}
	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}
	/**
	 * Returns the stored BigDecimal unchanged, or null if setPricesetRefrice was never called.
	 */
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}


}
