/*
 * One package of a shopping request, adding money, count, weight, date and flag values plus a list
 * of OcShoppingGoodsDomain lines to whatever PmCalcBean already carries. goodsMoney, goodsNum and
 * the other amounts are whatever a caller stores; none is derived from shoppingGoodsList, so
 * nothing keeps them in step with the lines.
 */
package com.talvibex.laser.service.pm.domain.ocshop;

import com.talvibex.laser.service.pm.domain.PmCalcBean;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcShoppingpackgeDomain extends PmCalcBean {
	/**
	 * Boxed, so it has three states: null, true and false; see isAve for the null-tolerant read.
	 */
	private Boolean ave;
	private String delPromotionCode;
	private BigDecimal disOptionMoney;
	/**
	 * The getter returns the same Date instance that was set, so a caller's setTime on it changes
	 * this object's value too.
	 */
	private Date gmtUse;
	private BigDecimal goodsMoney;
	private BigDecimal goodsNum;
	private BigDecimal goodsPmoney;
	private BigDecimal goodsWeight;
	private Integer ppdId;
	private BigDecimal pricesetRefrice;
	/**
	 * The setter keeps the caller's list, not a copy, so edits through either reference are seen
	 * by both.
	 */
	private List<OcShoppingGoodsDomain> shoppingGoodsList;
	private String shoppingpackgeCode;
	private Integer shoppingpackgeId;

	public Boolean getAve() {
		return ave;
	}

	public void setAve(Boolean ave) {
		this.ave = ave;
	}

	public String getDelPromotionCode() {
		return delPromotionCode;
	}

	public void setDelPromotionCode(String delPromotionCode) {
		this.delPromotionCode = delPromotionCode;
	}

	public BigDecimal getDisOptionMoney() {
		return disOptionMoney;
	}

	public void setDisOptionMoney(BigDecimal disOptionMoney) {
		this.disOptionMoney = disOptionMoney;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public Integer getPpdId() {
		return ppdId;
	}

	public void setPpdId(Integer ppdId) {
		this.ppdId = ppdId;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	public Integer getShoppingpackgeId() {
		return shoppingpackgeId;
	}

	public void setShoppingpackgeId(Integer shoppingpackgeId) {
		this.shoppingpackgeId = shoppingpackgeId;
	}

	/**
	 * Reads ave without risk of unboxing null: Boolean.TRUE.equals is true only for true, so null
	 * gives false, while getAve on the same state returns null and would throw
	 * NullPointerException if unboxed into a boolean.
	 */
	public boolean isAve() {
		return Boolean.TRUE.equals(ave);
	}
}
