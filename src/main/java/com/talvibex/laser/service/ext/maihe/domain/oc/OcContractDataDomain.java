/*
 * Holds one order's header data as a plain bean: text fields for operator, bill codes, order type,
 * pickup mode, receiver and party details, BigDecimal amounts and balances, and a list of
 * OcContractGoodsDataDomain lines for the order's goods. It extends BaseDomain and is
 * Serializable, and most fields carry a @ColumnName label. No method computes, validates or
 * converts anything: each getter returns the stored field and each setter overwrites it. So unset
 * fields read as null, and setters may be called in any order.
 */
package com.talvibex.laser.service.ext.maihe.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Oc-订单数据
 *
 */
public class OcContractDataDomain extends BaseDomain implements Serializable{
	
	/**
	* 操作员名称
	* **/
	@ColumnName("操作员名称")
	private String userName;

	/**
	 * This field is separate from contractBillcode below. Both are plain strings with their own
	 * accessors, and nothing here links them or checks one against the other.
	 */
	@ColumnName("操作员名称")
	private String contractBbillcode;


	@ColumnName("操作员名称")
	private String contractBillcode;
	

	
	
	/**
	 * 订单类型
	 * **/
	@ColumnName("订单类型")
    private String contractType;

	/**
	 * 提货方式
	 * **/
	@ColumnName("提货方式.0:快递；1:自提；2:物流配送")
	private String contractPumode;
	
	/**
	*收货联系方式
	* **/
	@ColumnName("收货联系方式")
	private String  goodsReceiptPhone;

	/**
	 * 收货地址
	 */
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	
	/**
	 * 收货人
	 * **/
	@ColumnName("收货人")
	private String goodsReceiptMem;

	/**
	 * 买家名称
	 * **/
	@ColumnName("买家名称")
	private String memberBname;
	
	/**
	 * 交易主体
	 * ***/
	@ColumnName("交易主体")
	private String tradingEntity;
	
	




	
	/**
	 * 客户代码
	 * ***/
	@ColumnName("客户代码")
	private String custrelCode;
	

	

	/**
	 * 送达方sap编码
	 * **/
	@ColumnName("送达方sap编码")
	private String deliveryPartyCode;
	

	
	/**
	 * 有效期
	 * **/
	@ColumnName("有效期")
	private String period;
	
	/**
	 * 有效期1
	 * **/
	@ColumnName("有效期1")
	private String period1;
	
	/**
	 * 送达方名称
	 * **/
	@ColumnName("送达方名称")
	private String deliveryPartyName;
	
	/**
	 * 起送金额
	 * **/
	@ColumnName("起送金额")
	private BigDecimal deliveryPrice;
	/**
	 * 数量
	 * **/
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	/**
	 * 结算金额
	 * **/
	@ColumnName("结算金额")
	private BigDecimal dataBmoney;
	
	/**
	 * 本单是否使用返利
	 * **/
	@ColumnName("本单是否使用返利")
	private String userRebFlag;
	
	/**
	 * 使用返利金额
	 * **/
	@ColumnName("使用返利金额")
	private BigDecimal rebateAmount ;//使用返利金额
	
	/**
	 * 返利后金额
	 * **/
	@ColumnName("返利后金额")
    private BigDecimal amount; //返利后金额




	private String brandName;


	/**
	 * 是否返利
	 * **/
	@ColumnName("是否返利")
	private String rebFlag;



	/**
	 * 返利余额
	 * **/
	@ColumnName("返利余额")
	private BigDecimal rebateAmount1 ;

	
	/**
	 * 基本户余额
	 * **/
	@ColumnName("基本户余额")
	private BigDecimal paymentAmount; //基本户余额


	/**
	 * 授信余额
	 * **/
	@ColumnName("授信余额")
	private BigDecimal crpAmount;//授信余额


	/**
	 * 商品明细
	 * **/
	@ColumnName("返利后金额")
	private List<OcContractGoodsDataDomain> goodsList;

    private String orderAttachUrl;

	/**
	 * Returns the rebate balance. It is distinct from rebateAmount, which is the rebate used on
	 * this order; the two are set separately and neither is computed from the other.
	 */
	public BigDecimal getRebateAmount1() {
		return rebateAmount1;
	}

	public void setRebateAmount1(BigDecimal rebateAmount1) {
		this.rebateAmount1 = rebateAmount1;
	}

	/**
	 * Returns the basic account balance. Like crpAmount and rebateAmount1, it is a stored
	 * BigDecimal that stays null until set, so arithmetic on it needs a null check by the caller.
	 */
	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public BigDecimal getCrpAmount() {
		return crpAmount;
	}

	public void setCrpAmount(BigDecimal crpAmount) {
		this.crpAmount = crpAmount;
	}

	public String getRebFlag() {
		return rebFlag;
	}

	public void setRebFlag(String rebFlag) {
		this.rebFlag = rebFlag;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	/**
	 * Takes the pickup mode as a String. The label lists codes 0, 1 and 2, but any value,
	 * including null or an unlisted code, is stored unchanged.
	 */
	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getTradingEntity() {
		return tradingEntity;
	}

	public void setTradingEntity(String tradingEntity) {
		this.tradingEntity = tradingEntity;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getDeliveryPartyCode() {
		return deliveryPartyCode;
	}

	public void setDeliveryPartyCode(String deliveryPartyCode) {
		this.deliveryPartyCode = deliveryPartyCode;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPeriod1() {
		return period1;
	}

	public void setPeriod1(String period1) {
		this.period1 = period1;
	}

	public String getDeliveryPartyName() {
		return deliveryPartyName;
	}

	public void setDeliveryPartyName(String deliveryPartyName) {
		this.deliveryPartyName = deliveryPartyName;
	}

	public BigDecimal getDeliveryPrice() {
		return deliveryPrice;
	}

	public void setDeliveryPrice(BigDecimal deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}

	/**
	 * Quantity is a BigDecimal rather than an integer, so fractional counts pass through; no scale
	 * or sign check is applied.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	/**
	 * userRebFlag marks whether this order uses rebate and is kept apart from rebFlag. Both are
	 * free strings with no fixed set of values enforced here.
	 */
	public String getUserRebFlag() {
		return userRebFlag;
	}

	public void setUserRebFlag(String userRebFlag) {
		this.userRebFlag = userRebFlag;
	}

	public BigDecimal getRebateAmount() {
		return rebateAmount;
	}

	public void setRebateAmount(BigDecimal rebateAmount) {
		this.rebateAmount = rebateAmount;
	}

	/**
	 * The after-rebate amount is stored as given. The class does not derive it from dataBmoney and
	 * rebateAmount, so a settlement of 100 with a rebate of 20 leaves amount null until setAmount
	 * is called.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing lines through it changes
	 * this order. It is null until setGoodsList is called.
	 */
	public List<OcContractGoodsDataDomain> getGoodsList() {
		return goodsList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here. Passing null clears the goods lines.
	 */
	public void setGoodsList(List<OcContractGoodsDataDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getOrderAttachUrl() {
		return orderAttachUrl;
	}

	public void setOrderAttachUrl(String orderAttachUrl) {
		this.orderAttachUrl = orderAttachUrl;
	}
}
