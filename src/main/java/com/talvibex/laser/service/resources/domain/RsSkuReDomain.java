/*
 * Extends RsSkuDomain with creation and change times, a memo and state, inventory thresholds with
 * their defaults and an inventory state, and a bond flag with three tiers, each made of a lower
 * bound, an upper bound and a proportion. Every added field carries a @ColumnName label and is
 * reached only through its getter and setter. No stock state or bond amount is computed here, and
 * no rule linking quantities to inventoryState or sales to a tier is applied by this class. As a
 * subclass, an instance can be passed wherever RsSkuDomain is expected while carrying these extra
 * values.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RsSkuReDomain extends RsSkuDomain implements Serializable{
	/**
	 * A fixed serial version keeps earlier serialized instances readable while fields stay
	 * compatible; changing it breaks deserialization of older forms.
	 */
	private static final long serialVersionUID = -1362618095823758034L;
	
	@ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    /**
     * Declared in this class with its own accessors. If RsSkuDomain declares a field of the same
     * name, this one hides it rather than overriding it, because Java fields are not polymorphic.
     */
    @ColumnName("状态")
    private Integer dataState;
    
    /**
     * The actual short, tight and sufficient stock thresholds; the three DefNum fields below hold
     * the defaults. Nothing here orders the thresholds or chooses between actual and default
     * values.
     */
    @ColumnName("库存缺货数量")
    private BigDecimal goodsShortNum;
    @ColumnName("库存紧张数量")
    private BigDecimal goodsStressNum;
    @ColumnName("库存充足数量")
    private BigDecimal goodsEnoughNum;
    @ColumnName("库存默认缺货数量")
    private BigDecimal goodsShortDefNum;
    @ColumnName("库存默认紧张数量")
    private BigDecimal goodsStressDefNum;
    @ColumnName("库存默认充足数量")
    private BigDecimal goodsEnoughDefNum;
    /**
     * A stored state code, not derived from the quantities above, so changing a threshold leaves
     * it as it was.
     */
    @ColumnName("库存状态")
    private Integer inventoryState;
    
    /**
     * The bond flag and the tier fields are independent: setting the flag off leaves the tier
     * values in place.
     */
    @ColumnName("是否设置保证金")
    private Integer isSetBond;
    /**
     * Per its label, the average monthly sales; it is set from outside and not calculated from any
     * other field here.
     */
    @ColumnName("月销售平均数")
    private BigDecimal goodsSaleMonthAvg;
    /**
     * The first of three bond tiers, each pairing a lower bound and an upper bound with a
     * proportion. They are separate fields, so nothing keeps each minimum below its maximum or
     * stops tiers from overlapping or leaving gaps.
     */
    @ColumnName("保证金1下限")
    private BigDecimal bondRangemin1;
    @ColumnName("保证金1上限")
    private BigDecimal bondRangemax1;
    @ColumnName("保证金1比例")
    private BigDecimal bondProportion1;
    @ColumnName("保证金2下限")
    private BigDecimal bondRangemin2;
    @ColumnName("保证金2上限")
    private BigDecimal bondRangemax2;
    @ColumnName("保证金2比例")
    private BigDecimal bondProportion2;
    @ColumnName("保证金3下限")
    private BigDecimal bondRangemin3;
    @ColumnName("保证金3上限")
    private BigDecimal bondRangemax3;
    @ColumnName("保证金3比例")
    private BigDecimal bondProportion3;

    public Integer getIsSetBond() {
		return isSetBond;
	}

	public void setIsSetBond(Integer isSetBond) {
		this.isSetBond = isSetBond;
	}

	public BigDecimal getGoodsSaleMonthAvg() {
		return goodsSaleMonthAvg;
	}

	public void setGoodsSaleMonthAvg(BigDecimal goodsSaleMonthAvg) {
		this.goodsSaleMonthAvg = goodsSaleMonthAvg;
	}

	public BigDecimal getBondRangemin1() {
		return bondRangemin1;
	}

	public void setBondRangemin1(BigDecimal bondRangemin1) {
		this.bondRangemin1 = bondRangemin1;
	}

	public BigDecimal getBondRangemax1() {
		return bondRangemax1;
	}

	public void setBondRangemax1(BigDecimal bondRangemax1) {
		this.bondRangemax1 = bondRangemax1;
	}

	public BigDecimal getBondProportion1() {
		return bondProportion1;
	}

	public void setBondProportion1(BigDecimal bondProportion1) {
		this.bondProportion1 = bondProportion1;
	}

	public BigDecimal getBondRangemin2() {
		return bondRangemin2;
	}

	public void setBondRangemin2(BigDecimal bondRangemin2) {
		this.bondRangemin2 = bondRangemin2;
	}

	public BigDecimal getBondRangemax2() {
		return bondRangemax2;
	}

	public void setBondRangemax2(BigDecimal bondRangemax2) {
		this.bondRangemax2 = bondRangemax2;
	}

	public BigDecimal getBondProportion2() {
		return bondProportion2;
	}

	public void setBondProportion2(BigDecimal bondProportion2) {
		this.bondProportion2 = bondProportion2;
	}

	public BigDecimal getBondRangemin3() {
		return bondRangemin3;
	}

	public void setBondRangemin3(BigDecimal bondRangemin3) {
		this.bondRangemin3 = bondRangemin3;
	}

	public BigDecimal getBondRangemax3() {
		return bondRangemax3;
	}

	public void setBondRangemax3(BigDecimal bondRangemax3) {
		this.bondRangemax3 = bondRangemax3;
	}

	public BigDecimal getBondProportion3() {
		return bondProportion3;
	}

	public void setBondProportion3(BigDecimal bondProportion3) {
		this.bondProportion3 = bondProportion3;
	}

	public BigDecimal getGoodsShortNum() {
		return goodsShortNum;
	}

	public void setGoodsShortNum(BigDecimal goodsShortNum) {
		this.goodsShortNum = goodsShortNum;
	}

	public BigDecimal getGoodsStressNum() {
		return goodsStressNum;
	}

	public void setGoodsStressNum(BigDecimal goodsStressNum) {
		this.goodsStressNum = goodsStressNum;
	}

	public BigDecimal getGoodsEnoughNum() {
		return goodsEnoughNum;
	}

	public void setGoodsEnoughNum(BigDecimal goodsEnoughNum) {
		this.goodsEnoughNum = goodsEnoughNum;
	}

	public BigDecimal getGoodsShortDefNum() {
		return goodsShortDefNum;
	}

	public void setGoodsShortDefNum(BigDecimal goodsShortDefNum) {
		this.goodsShortDefNum = goodsShortDefNum;
	}

	public BigDecimal getGoodsStressDefNum() {
		return goodsStressDefNum;
	}

	public void setGoodsStressDefNum(BigDecimal goodsStressDefNum) {
		this.goodsStressDefNum = goodsStressDefNum;
	}

	public BigDecimal getGoodsEnoughDefNum() {
		return goodsEnoughDefNum;
	}

	public void setGoodsEnoughDefNum(BigDecimal goodsEnoughDefNum) {
		this.goodsEnoughDefNum = goodsEnoughDefNum;
	}

	public Integer getInventoryState() {
		return inventoryState;
	}

	public void setInventoryState(Integer inventoryState) {
		this.inventoryState = inventoryState;
	}

	/**
	 * Date is mutable, and this getter returns the stored instance, so changing the returned Date
	 * also changes this object's creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
}
