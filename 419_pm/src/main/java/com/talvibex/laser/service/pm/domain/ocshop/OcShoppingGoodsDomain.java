/*
 * Represents one line item in a shopping cart, built on top of PmGoodsBean. It adds cart and
 * package codes, the amount and weight that can be selected, attached promotions, a purchase
 * limit, an address-range flag and a prompt shown at checkout. It overrides the accessors for
 * shoppingGoodsCheck and ginfoCode so they use fields declared here; a call through those methods
 * reads and writes this class's copy, not whatever storage PmGoodsBean's own versions use. Every
 * other method just gets or sets one field, and lists and dates are kept by reference.
 */
package com.talvibex.laser.service.pm.domain.ocshop;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcShoppingGoodsDomain  extends PmGoodsBean  implements Serializable  {


	/**
	 * This serial version must stay fixed so that existing serialized cart items can still be
	 * deserialized.
	 */
	private static final long serialVersionUID = -5081647276702379407L;
	/**
	 * The value -1 marks the item as not purchasable. Because this is a primitive int, a new
	 * instance starts at 0, which is not that blocking value.
	 */
	private  int countsLimit; //如果countsLimit==-1 表示不能购买
	/**
	 * A value of "1" means the province, city and district range check has already been done. The
	 * field is a String, so callers must compare the text "1", not a number.
	 */
	private String flagAddressRange;  //flagAddressRange=1 已经判断是否在省市区范围购买内 
	
	/**
	 * The field is an Integer where 0 means selected and 1 means not selected, and null means it
	 * was never set.
	 */
	private Integer shoppingGoodsCheck;//0选择1未选择
    /**
     * This is the prompt text shown when the user goes to check out; nothing here fills it in.
     */
    private String  pmMessage;//去结算时候提示语
	
	@ColumnName("自增列")
	private Integer shoppingGoodsId;
	@ColumnName("购物车代码")
	private String shoppingCode;
	@ColumnName("用户信息代码")
	private String shoppingpackgeCode;
	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;
	@ColumnName("代码")
	private String shoppingGoodsCode;
	@ColumnName("营销分类名称")
	private String shoppingGoodsPmname;
	@ColumnName("营销分类")
	private String shoppingGoodsPmclass;
	/**
	 * This is the amount shown when the item enters the cart; it may differ from the quantity
	 * finally bought.
	 */
	@ColumnName("可选购数量（进购物车时显示的量）")
	private BigDecimal shoppingGoodsAmount;
	@ColumnName("可选购重量（进购物车时显示的量）")
	private BigDecimal shoppingGoodsWeight;
    private String shoppingType;//成品半成品标记

	/**
	 * This list holds the promotions attached to this line item; it is stored and returned as the
	 * same reference.
	 */
	private List<PromotionForOcReDomain> pmPromotionList;
	@ColumnName("状态")
	private Integer dataState;
	@ColumnName("备注")
	private String memo;
	@ColumnName("是否返利")
	private String goodsSp;
	/**
	 * This is the non-member original sale price. Unlike most of the fields around it, it has no
	 * column label.
	 */
	private BigDecimal  goodsOriginalPrice; //商品原价原销售价（非会员价）
	@ColumnName("定金价格")
	private BigDecimal depositNprice;
	private String freightTemCode;


	public String getFlagAddressRange() {
		return flagAddressRange;
	}

	public void setFlagAddressRange(String flagAddressRange) {
		this.flagAddressRange = flagAddressRange;
	}

	/**
	 * This overrides the parent accessor, so callers holding a PmGoodsBean reference also get this
	 * class's value.
	 */
	@Override
	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	@Override
	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	public int getCountsLimit() {
		return countsLimit;
	}

	public void setCountsLimit(int countsLimit) {
		this.countsLimit = countsLimit;
	}

	/**
	 * Like the selection-flag accessors, this override uses the ginfoCode field declared in this
	 * class.
	 */
	@Override
	public String getGinfoCode() {
		return ginfoCode;
	}

	@Override
	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}
	public Date getGoodsDay() {
		return goodsDay;
	}
	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}		

	public String getPmMessage() {
		return pmMessage;
	}

	public void setPmMessage(String pmMessage) {
		this.pmMessage = pmMessage;
	}

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}
	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}
	public String getShoppingCode() {
		return shoppingCode;
	}
	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}
	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}
	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}
	
	public String getShoppingGoodsCode() {
		return shoppingGoodsCode;
	}
	public void setShoppingGoodsCode(String shoppingGoodsCode) {
		this.shoppingGoodsCode = shoppingGoodsCode;
	}
	public String getShoppingGoodsPmname() {
		return shoppingGoodsPmname;
	}
	public void setShoppingGoodsPmname(String shoppingGoodsPmname) {
		this.shoppingGoodsPmname = shoppingGoodsPmname;
	}
	public String getShoppingGoodsPmclass() {
		return shoppingGoodsPmclass;
	}
	public void setShoppingGoodsPmclass(String shoppingGoodsPmclass) {
		this.shoppingGoodsPmclass = shoppingGoodsPmclass;
	}
	
	public BigDecimal getShoppingGoodsAmount() {
		return shoppingGoodsAmount;
	}
	public void setShoppingGoodsAmount(BigDecimal shoppingGoodsAmount) {
		this.shoppingGoodsAmount = shoppingGoodsAmount;
	}
	public BigDecimal getShoppingGoodsWeight() {
		return shoppingGoodsWeight;
	}
	public void setShoppingGoodsWeight(BigDecimal shoppingGoodsWeight) {
		this.shoppingGoodsWeight = shoppingGoodsWeight;
	}
	public List<PromotionForOcReDomain> getPmPromotionList() {
		return pmPromotionList;
	}
	public void setPmPromotionList(List<PromotionForOcReDomain> pmPromotionList) {
		this.pmPromotionList = pmPromotionList;
	}
	/**
	 * This static helper only exposes the serial version and does not depend on any instance
	 * state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public BigDecimal getGoodsOriginalPrice() {
		return goodsOriginalPrice;
	}

	public void setGoodsOriginalPrice(BigDecimal goodsOriginalPrice) {
		this.goodsOriginalPrice = goodsOriginalPrice;
	}

	public BigDecimal getDepositNprice() {
		return depositNprice;
	}

	public void setDepositNprice(BigDecimal depositNprice) {
		this.depositNprice = depositNprice;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}
}
