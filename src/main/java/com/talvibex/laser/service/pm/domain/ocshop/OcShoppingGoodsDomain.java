/*
 * Describes one goods line in a shopping cart, adding cart identity (cart, package and line codes
 * and an auto-increment id), selection state, a head-count limit, marketing class, a promotion
 * list, deposit, rebate, discount and freight values on top of the goods data inherited from
 * PmGoodsBean. Like SkuBean it is a plain holder: each accessor reads or replaces one field with
 * no checks. The inherited accessor pairs for the selection flag and the business code are
 * overridden so their values are kept in fields of this class.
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
     * Changing this value makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = -5081647276702379407L;

    // 人地限制标志
    private String flagAddressRange;
    // 选中状态0选中不为0时不选中
    private Integer shoppingGoodsCheck;
    // 人数限制
    private int countsLimit;
    /**
     * Backing field for the overridden getGinfoCode and setGinfoCode below.
     */
    @ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;
    /*下单后多少天才可以交货*/
    @ColumnName("下单后多少天预计交货")
    private Date goodsDay;
    
    private String pmMessage;

    private String shoppingType;

    /**
     * Integer, so the id stays null until set, where an int would default to 0.
     */
    @ColumnName("自增列")
    private Integer shoppingGoodsId;

    @ColumnName("购物车代码")
    private String shoppingCode;

    @ColumnName("用户信息代码")
    private String shoppingpackgeCode;

    @ColumnName("代码")
    private String shoppingGoodsCode;

    @ColumnName("营销分类名称")
    private String shoppingGoodsPmname;

    @ColumnName("营销分类")
    private String shoppingGoodsPmclass;

    /**
     * Amount and weight start null; nothing here keeps them in step with the inherited goods
     * quantities.
     */
    @ColumnName("可选购数量（进购物车时显示的量）")
    private BigDecimal shoppingGoodsAmount;

    @ColumnName("可选购重量（进购物车时显示的量）")
    private BigDecimal shoppingGoodsWeight;

    /**
     * Held by reference through setPmPromotionList, so changes to the caller's list show here.
     */
    private List<PromotionForOcReDomain> pmPromotionList;

    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("备注")
    private String memo;
    
    @ColumnName("是否返利")
    private String goodsSp;
    
    /** 商品原价 */
    private BigDecimal goodsOriginalPrice;

    /**
     * No relation to the other prices is enforced; a caller must compute or check it.
     */
    @ColumnName("定金价格")
    private BigDecimal depositNprice;//定金价格
    /**
     * Kept as text, so arithmetic needs new BigDecimal(discountRate), which throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    @ColumnName("折扣率")
    private String discountRate;//折扣率rate
    
    /**
     * Its accessors are named getrMoney and setrMoney, keeping the lowercase r after get and set.
     */
    @ColumnName("商品使用返利金额")
    private BigDecimal rMoney;
    private BigDecimal goodsNum1;
    @ColumnName("价二")
    private BigDecimal priceTwo;
    private String salesTask;
    private String freightTemCode;
    
    public String getFlagAddressRange() {
        return flagAddressRange;
    }

    public void setFlagAddressRange(String flagAddressRange) {
        this.flagAddressRange = flagAddressRange;
    }

    /**
     * Overrides the inherited getter to read this class's own field; calls made through a
     * PmGoodsBean reference still reach this method by dynamic dispatch.
     */
    @Override
	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

    /**
     * Writes only this class's field, which the matching getter above returns.
     */
    @Override
	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	/**
	 * Primitive int, so an unset limit reads as 0 and cannot be told apart from a limit of 0 by
	 * this field alone.
	 */
	public int getCountsLimit() {
		return countsLimit;
	}

	public void setCountsLimit(int countsLimit) {
		this.countsLimit = countsLimit;
	}
	/**
	 * Same pattern as the selection accessors: the business code is read from this class's field,
	 * whatever reference type the caller uses.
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
     * Static, so it overrides nothing and is reached through the class name; it returns the
     * constant declared at the top.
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
	public BigDecimal getPriceTwo() {
		return priceTwo;
	}
	public void setPriceTwo(BigDecimal priceTwo) {
		this.priceTwo = priceTwo;
	}
	public String getSalesTask() {
		return salesTask;
	}
	public void setSalesTask(String salesTask) {
		this.salesTask = salesTask;
	}
	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}
	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}
	/**
	 * Returns the rebate amount as stored, null until setrMoney is called.
	 */
	public BigDecimal getrMoney() {
		return rMoney;
	}
	public void setrMoney(BigDecimal rMoney) {
		this.rMoney = rMoney;
	}
	/**
	 * Returns the raw text; parsing it is left to the caller.
	 */
	public String getDiscountRate() {
		return discountRate;
	}
	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}
	public BigDecimal getDepositNprice() {
		return depositNprice;
	}
	public void setDepositNprice(BigDecimal depositNprice) {
		this.depositNprice = depositNprice;
	}
	
	/**
	 * Returns the freight template code as set, null by default.
	 */
	public String getFreightTemCode() {
		return freightTemCode;
	}
	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}
	
	
    
}
