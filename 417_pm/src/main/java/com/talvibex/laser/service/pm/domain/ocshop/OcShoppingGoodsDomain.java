/*
 * Describes one goods line in a shopping cart. It extends PmGoodsBean with cart, package and line
 * codes, the quantity and weight shown on entering the cart, shopping type, state, original and
 * deposit prices, a promotion message and the promotions that apply. It has no logic beyond
 * getters and setters, so callers populate and read it in any order and nothing is validated.
 * ginfoCode is redeclared here and its accessors override the inherited ones, so reads and writes
 * through them use this class's field.
 */
package com.talvibex.laser.service.pm.domain.ocshop;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OcShoppingGoodsDomain extends PmGoodsBean implements Serializable {
	/**
	 * This class has its own fixed serial id; changing it breaks deserialization of earlier
	 * serialized instances.
	 */
	private static final long serialVersionUID = -5081647276702379407L;

	@ColumnName("自增列")
	private Integer shoppingGoodsId;

	@ColumnName("购物车代码")
	private String shoppingCode; // 购物车代码

	@ColumnName("用户信息代码")
	private String shoppingpackgeCode; // 用户信息代码

	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode; // 招标、竞价、团购等业务代号

	/**
	 * Typed as Date, so callers store a point in time here rather than an integer count.
	 */
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay; // 下单后多少天预计交货

	@ColumnName("代码")
	private String shoppingGoodsCode; // 代码

	@ColumnName("营销分类名称")
	private String shoppingGoodsPmname; // 营销分类名称
	@ColumnName("营销分类")
	private String shoppingGoodsPmclass; // 营销分类
	@ColumnName("可选购数量（进购物车时显示的量）")
	private BigDecimal shoppingGoodsAmount; // 可选购数量（进购物车时显示的量）
	@ColumnName("可选购重量（进购物车时显示的量）")
	private BigDecimal shoppingGoodsWeight; // 可选购重量（进购物车时显示的量）

	// 1：招标；2：普通；3：竞品;4:团购拼团
	private String shoppingType;

	/**
	 * Has no ColumnName label. It is set and read only through setPmPromotionList and
	 * getPmPromotionList, which store and return the same list reference.
	 */
	private List<PromotionForOcReDomain> pmPromotionList;
	/**
	 * Integer, so it is null when no state was set, which is neither of the two documented values.
	 */
	@ColumnName("状态")
	private Integer dataState; // 状态 --0正常1逻辑删除
	
	@ColumnName("备注")
	private String memo;
	
	/**
	 * A String rather than a boolean, so the rebate answer is whatever text the caller supplies.
	 */
	@ColumnName("是否返利")
	private String goodsSp;
	/**
	 * Capitalised field name; setPeriodValidity assigns it without this because its parameter
	 * differs from it only in case.
	 */
	private String PeriodValidity;

	 // 原价
    private BigDecimal goodsOriginalPrice;
    /**
     * BigDecimal like the other prices, so deposit amounts keep an exact decimal scale; it stays
     * null when no deposit price was set.
     */
    @ColumnName("定金价格")
    private BigDecimal depositNprice;

    private String pmMessage; // 营销优惠提示

	

	public void setPmPromotionList(List<PromotionForOcReDomain> pmPromotionList) {
		this.pmPromotionList = pmPromotionList;
	}

	/**
	 * Static accessor for the serial id constant; it needs no instance and returns the same value
	 * everywhere.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Date getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
	}

	/**
	 * Overrides the PmGoodsBean getter so the value comes from the ginfoCode field declared in
	 * this class.
	 */
	@Override
	public String getGinfoCode() {
		return ginfoCode;
	}

	/**
	 * Stores into this class's field, so this setter and the overridden getter stay consistent
	 * with each other.
	 */
	@Override
	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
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

	/**
	 * Returns the stored list itself, so a caller's edits change this object's promotions.
	 */
	public List<PromotionForOcReDomain> getPmPromotionList() {
		return pmPromotionList;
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

	public String getPeriodValidity() {
		return PeriodValidity;
	}

	public void setPeriodValidity(String periodValidity) {
		PeriodValidity = periodValidity;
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

	public String getPmMessage() {
		return pmMessage;
	}

	public void setPmMessage(String pmMessage) {
		this.pmMessage = pmMessage;
	}
	

	/**
	 * Primitive, so it can never be null; isFreeFlag returns false until setFreeFlag(true) is
	 * called.
	 */
	private boolean freeFlag=false;

	public boolean isFreeFlag() {
		return freeFlag;
	}

	public void setFreeFlag(boolean freeFlag) {
		this.freeFlag = freeFlag;
	}

}
