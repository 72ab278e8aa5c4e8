/*
 * Holds one goods line of an order: shop category name, goods name, barcode, line type code,
 * dealer price, discount, quantity, discounted tax-included amount, memo, rebate flag and goods
 * code. It extends BaseDomain, is Serializable, and is the element type of the goods list in
 * OcContractDataDomain. Every accessor just reads or overwrites its field, so unset fields stay
 * null.
 */
package com.talvibex.laser.service.ext.maihe.domain.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Oc-订单商品数据
 *
 */
public class OcContractGoodsDataDomain extends BaseDomain implements Serializable{
	
	
	
	/**
	 * 商铺分类名称
	 * **/
	@ColumnName("商铺分类名称")
    private String classtreeShopname;
	
	/**
	 * 商品名称
	 * **/
	@ColumnName("商品名称")
	private String goodsName;
	
	
	/**
	 * 条码
	 * **/
	@ColumnName("条码")
	private String skuBarcode;
	
	/**
	 * 商品类型：0正常1赠品2包装 3套餐
	 * **/
	@ColumnName("商品类型：0正常1赠品2包装 3套餐")
	private String contractGoodsGtype;
	
	/**
	 * 经销商价格
	 * **/
	@ColumnName("经销商价格")
	private BigDecimal pricesetNprice;
	
	/**
	 * 优惠金额
	 * **/
	@ColumnName("优惠金额")
	private BigDecimal discountAmount ;
	
	/**
	 * 数量
	 * **/
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	/**
	 * 优惠销售含税金额
	 * **/
	@ColumnName("优惠销售含税金额")
	private BigDecimal contractGoodsMoney;
	
	/**
	 * 备注
	 * **/
	@ColumnName("备注")
	private String memo;
	

	
	
	
	/**
	 * 是否返利
	 * **/
	@ColumnName("是否返利")
	private String rebFlag;

	/**
	 * 商品编码
	 * **/
	private String goodsEocode;

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    public String getClasstreeShopname() {
		return classtreeShopname;
	}


	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}


	public String getGoodsName() {
		return goodsName;
	}


	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}


	public String getSkuBarcode() {
		return skuBarcode;
	}


	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}


	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}


	/**
	 * The line type is stored as a String. The label lists codes 0 to 3, but the setter accepts
	 * any value, null included.
	 */
	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}


	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}


	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}


	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}


	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}


	public BigDecimal getGoodsNum() {
		return goodsNum;
	}


	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}


	/**
	 * contractGoodsMoney is held as given. Nothing here computes it from pricesetNprice, goodsNum
	 * and discountAmount: a price of 10, quantity 3 and discount 5 do not yield 25 unless the
	 * caller sets it.
	 */
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}


	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}


	public String getMemo() {
		return memo;
	}


	public void setMemo(String memo) {
		this.memo = memo;
	}


	public String getRebFlag() {
		return rebFlag;
	}


	/**
	 * The per-line rebate flag is kept apart from the order-level flags on OcContractDataDomain,
	 * and no set of values is enforced.
	 */
	public void setRebFlag(String rebFlag) {
		this.rebFlag = rebFlag;
	}

	
	


}
