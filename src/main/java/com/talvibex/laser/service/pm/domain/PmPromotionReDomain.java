/*
 * Holds a promotion record as a serializable bean that extends PmPromotionDomain with extra
 * fields. Each field is read and written only through plain getters and setters that do no checks,
 * so any of them may be null. Only goodsClass, gmtCreate, gmtModified, memo and dataState carry a
 * ColumnName label. Two property pairs override the parent's accessors and keep their values in
 * this class's own fields.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds; changing it
	 * makes data written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -3348334871108978240L;
	@ColumnName("资源类别")
	private String goodsClass;
	/**
	 * 创建时间
	 **/
	@ColumnName("创建时间")
	private Date gmtCreate;

	/**
	 * 修改时间
	 **/
	@ColumnName("修改时间")
	private Date gmtModified;

	/**
	 * 备注
	 **/
	@ColumnName("备注")
	private String memo;

	/**
	 * 状态
	 **/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * 目标编码
	 **/
	private String targetCode;
	
	
	/**
	 * pptlName, ppmemMemcode, ppmemName and the amount fields below carry no ColumnName label.
	 */
	private String pptlName;
	
	
	/**
	 * 会员编码
	 **/
	private String ppmemMemcode;
	
	/**
	 * 会员名称
	 **/
	private String ppmemName;
	
	
	/**
	 * 商品数量
	 **/
	private BigDecimal goodsNum;
	
	/**
	 * Amounts are stored exactly as given, with no scale or rounding applied.
	 */
	private BigDecimal pricesetAllprice;
	
	private BigDecimal pricesetNprice1;
	/**
	 * Being an Integer rather than an int, partRebate stays null until set instead of defaulting
	 * to zero.
	 */
	private Integer partRebate;
	
	
	
	/**
	 * Overrides the parent accessor without calling super, so the value lives only in this class's
	 * goodsClass field.
	 */
	@Override
	public String getGoodsClass() {
		return goodsClass;
	}

	@Override
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public Date getGmtCreate() {
		return this.gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return this.gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Like goodsClass, dataState is held in this class's own field and the parent's accessor is
	 * not called.
	 */
	@Override
	public Integer getDataState() {
		return this.dataState;
	}

	@Override
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTargetCode() {
		return targetCode;
	}

	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}

	public String getPptlName() {
		return pptlName;
	}

	public void setPptlName(String pptlName) {
		this.pptlName = pptlName;
	}

	public String getPpmemMemcode() {
		return ppmemMemcode;
	}

	public void setPpmemMemcode(String ppmemMemcode) {
		this.ppmemMemcode = ppmemMemcode;
	}

	public String getPpmemName() {
		return ppmemName;
	}

	public void setPpmemName(String ppmemName) {
		this.ppmemName = ppmemName;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	

	public Integer getPartRebate() {
		return partRebate;
	}

	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}
}
