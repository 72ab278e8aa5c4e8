/*
 * Groups per-SKU goods data in a mutable bean: identifiers, requested and stocked quantities, fee,
 * sale price, validity and area-restriction flags, SKU and shelf states, and a shipping-time text.
 * Fields are only set and read through plain accessors, with no validation and no derived values.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import java.math.BigDecimal;

public class CheckGoodsBean {
	/** sku 编号*/
	private String skuEocode;
	/**商品数量*/
	private Integer goodsNum;
	/**商品库存数量*/
	private Integer goodsStockNum;
	//运费
	private BigDecimal fee;
	//是否有效
	private boolean flag;
	//是否区域限制
	private boolean isAreaRestrict;
	//sku id
	private String skuId;
	//sku 状态
	private Integer skuState;
	//sku 上下架状态
	private int saleState;
	//出货日期时间
	private String predictContent;
    //售货价
	private BigDecimal salePrice;
    /**
     * saleState is a primitive int, so an unset value reads as 0, whereas skuState is an Integer
     * and stays null until set.
     */
    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Integer getSkuState() {
        return skuState;
    }

    public void setSkuState(Integer skuState) {
        this.skuState = skuState;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Bean introspection sees this accessor pair as the property areaRestrict, because the field's
     * own is prefix is not repeated in the accessor names.
     */
    public boolean isAreaRestrict() {
        return isAreaRestrict;
    }

    public void setAreaRestrict(boolean areaRestrict) {
        isAreaRestrict = areaRestrict;
    }

	public BigDecimal getFee() {
		return fee;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

	/**
	 * flag is a primitive boolean, so a new bean reports false until it is set.
	 */
	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

	public Integer getGoodsStockNum() {
		return goodsStockNum;
	}

	public void setGoodsStockNum(Integer goodsStockNum) {
		this.goodsStockNum = goodsStockNum;
	}

    public String getPredictContent() {
        return predictContent;
    }

    public void setPredictContent(String predictContent) {
        this.predictContent = predictContent;
    }
}
