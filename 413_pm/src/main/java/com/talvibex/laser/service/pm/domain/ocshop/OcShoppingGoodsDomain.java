/*
 * Holds one cart line item as a plain serializable bean that inherits the goods fields of
 * PmGoodsBean and adds cart-side data: cart and package codes, selectable quantity and weight,
 * state, memo, prices and the promotions bound to the goods. Each field is reached only through
 * its own getter and setter, with no checks, defaults or derived values, so any field never set
 * reads back as null. The @ColumnName labels attach a readable description to each annotated
 * field.
 */
package com.talvibex.laser.service.pm.domain.ocshop;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.pm.domain.PmGoodsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 购物车保存商品domain
 */
public class OcShoppingGoodsDomain extends PmGoodsBean implements Serializable{

	/**
	 * Kept fixed so that instances serialized earlier still deserialize; changing it makes Java
	 * serialization reject those older streams with an InvalidClassException.
	 */
	private static final long serialVersionUID = -5081647276702379407L;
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
	private String  shoppingGoodsCode;
	 @ColumnName("营销分类名称")
	private String shoppingGoodsPmname;
	 @ColumnName("营销分类")
	private String shoppingGoodsPmclass;
	 /**
	  * Quantity and weight are BigDecimal, so fractional amounts keep their exact decimal scale
	  * instead of picking up binary rounding.
	  */
	 @ColumnName("可选购数量（进购物车时显示的量）")
	private BigDecimal shoppingGoodsAmount;
	 @ColumnName("可选购重量（进购物车时显示的量）")
	private BigDecimal shoppingGoodsWeight;
	 
	private String shoppingType;
	private List<PromotionForOcReDomain> pmPromotionList;  //商品绑定的优惠券或者活动
	@ColumnName("状态")
	private Integer dataState;
	@ColumnName("备注")
	private String memo;
	@ColumnName("是否返利")
	private String  goodsSp;
	
	/**
	 * The field name starts with a capital letter, yet its accessors expose the bean property
	 * periodValidity; the setter can assign it without this because its parameter differs only in
	 * case.
	 */
	private String PeriodValidity;
	private BigDecimal goodsOriginalPrice;//商品价格
	@ColumnName("定金价格")
	private BigDecimal depositNprice;//定金单价


	public String getGinfoCode() {
		return ginfoCode;
	}
	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public Date getGoodsDay() {
		return goodsDay;
	}
	public void setGoodsDay(Date goodsDay) {
		this.goodsDay = goodsDay;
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
	 * Returns the stored list itself, not a copy, so a caller's edits change this item's
	 * promotions; the setter likewise keeps the caller's own list reference.
	 */
	public List<PromotionForOcReDomain> getPmPromotionList() {
		return pmPromotionList;
	}
	public void setPmPromotionList(List<PromotionForOcReDomain> pmPromotionList) {
		this.pmPromotionList = pmPromotionList;
	}
	/**
	 * 获取 serialversionuid
	 * 
	 * @return 返回 serialversionuid
	 */
	public static long getSerialversionuid() {
		// Static accessor that returns the serialVersionUID constant and reads no instance state.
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
	
	
}
