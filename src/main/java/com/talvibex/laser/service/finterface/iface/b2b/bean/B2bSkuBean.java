/*
 * Serializable bean extending BaseDomain that holds one SKU's data: its codes and name, a set of
 * BigDecimal prices, paired quantity and weight figures, a listing date, an integer state and a
 * list of PropsBean properties. Each field has only a plain getter and setter, with no validation,
 * defaults or derived values, so nulls and negatives pass through unchanged. Every scalar field
 * carries a ColumnName label; propertiesList is the only field without one.
 */
package com.talvibex.laser.service.finterface.iface.b2b.bean;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class B2bSkuBean extends BaseDomain implements Serializable {

  /**
   * Keeping this value fixed lets instances serialized earlier still deserialize after
   * recompiling; changing it makes Java reject them with InvalidClassException.
   */
  private static final long serialVersionUID = -6822223950421243637L;

  @ColumnName("SKU代码")
  private String skuCode;

  @ColumnName("SKU名称")
  private String skuName;

  @ColumnName("SPU代码")
  private String spuCode;

  @ColumnName("详情描述")
  private String skuRemark;

  @ColumnName("商品代码")
  private String goodsCode;

  /**
   * Prices are BigDecimal, so decimal amounts stay exact: 0.10 plus 0.20 gives exactly 0.30, where
   * double arithmetic would give 0.30000000000000004.
   */
  @ColumnName("当前价/挂牌价")
  private BigDecimal pricesetNprice;

  @ColumnName("销售定价/一口价")
  private BigDecimal pricesetMakeprice;

  @ColumnName("销售底价")
  private BigDecimal pricesetBaseprice;

  @ColumnName("销售考核价")
  private BigDecimal pricesetAsprice;

  @ColumnName("拒绝价")
  private BigDecimal pricesetRefrice;

  @ColumnName("可让价")
  private BigDecimal pricesetPrefprice;

  @ColumnName("内部价")
  private BigDecimal pricesetInsideprice;

  /**
   * This label is plain lowercase Latin text, unlike the other labels, so any code that matches on
   * label text must use it exactly as written.
   */
  @ColumnName("appcode")
  private String appmanageIcode;
  
  @ColumnName("租户ID")
  private String tenantCode;
  
  /**
   * Quantities and weights are tracked as separate BigDecimal fields, and nothing here keeps a
   * weight consistent with its matching count.
   */
  @ColumnName("重量")
  private BigDecimal goodsWeight;
  
  @ColumnName("数量")
  private BigDecimal  goodsNum;
  
  @ColumnName("可供数量")
  private BigDecimal  goodsSupplynum;
  
  @ColumnName("可供重量")
  private BigDecimal  goodsSupplyweight;
  
  @ColumnName("挂牌申请数量")
  private BigDecimal goodsAhnum;
  
  @ColumnName("挂牌申请重量")
  private BigDecimal goodsAhweight;
  
  @ColumnName("挂牌数量")
  private BigDecimal goodsHangnum;
  
  @ColumnName("挂牌重量")
  private BigDecimal  goodsHangweight;
  
  @ColumnName("订货数量")
  private BigDecimal  goodsOrdnum;
  
  @ColumnName("订货重量")
  private BigDecimal  goodsOrdweight;
  
  /**
   * Date is mutable and the setter keeps the caller's reference, so later changes to that Date
   * object also change this bean's value.
   */
  @ColumnName("挂牌时间")
  private Date skuHdate;
  
  /**
   * A boxed Integer is null until set; unboxing it into an int while it is null throws
   * NullPointerException.
   */
  @ColumnName("sku业务状态")
  private Integer dataOpbillstate;

  /**
   * The list is stored and returned as the same reference, so changes a caller makes to it are
   * seen by every holder of this bean.
   */
  private List<PropsBean> propertiesList; //规格属性列表

  public List<PropsBean> getPropertiesList() {
    return propertiesList;
  }

  /**
   * Accepts null, which later makes getPropertiesList return null, so callers must check before
   * iterating.
   */
  public void setPropertiesList(List<PropsBean> propertiesList) {
    this.propertiesList = propertiesList;
  }

  public String getSkuCode() {
    return skuCode;
  }

  public void setSkuCode(String skuCode) {
    this.skuCode = skuCode;
  }

  public String getSkuName() {
    return skuName;
  }

  public void setSkuName(String skuName) {
    this.skuName = skuName;
  }

  public String getSpuCode() {
    return spuCode;
  }

  public void setSpuCode(String spuCode) {
    this.spuCode = spuCode;
  }

  public String getSkuRemark() {
    return skuRemark;
  }

  public void setSkuRemark(String skuRemark) {
    this.skuRemark = skuRemark;
  }

  public String getGoodsCode() {
    return goodsCode;
  }

  public void setGoodsCode(String goodsCode) {
    this.goodsCode = goodsCode;
  }

  public BigDecimal getPricesetNprice() {
    return pricesetNprice;
  }

  public void setPricesetNprice(BigDecimal pricesetNprice) {
    this.pricesetNprice = pricesetNprice;
  }

  public BigDecimal getPricesetMakeprice() {
    return pricesetMakeprice;
  }

  public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
    this.pricesetMakeprice = pricesetMakeprice;
  }

  public BigDecimal getPricesetBaseprice() {
    return pricesetBaseprice;
  }

  public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
    this.pricesetBaseprice = pricesetBaseprice;
  }

  public BigDecimal getPricesetAsprice() {
    return pricesetAsprice;
  }

  public void setPricesetAsprice(BigDecimal pricesetAsprice) {
    this.pricesetAsprice = pricesetAsprice;
  }

  /**
   * Returns the value exactly as stored; the field name is kept as written, so callers must use
   * this exact method name.
   */
  public BigDecimal getPricesetRefrice() {
    return pricesetRefrice;
  }

  public void setPricesetRefrice(BigDecimal pricesetRefrice) {
    this.pricesetRefrice = pricesetRefrice;
  }

  public BigDecimal getPricesetPrefprice() {
    return pricesetPrefprice;
  }

  public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
    this.pricesetPrefprice = pricesetPrefprice;
  }

  public BigDecimal getPricesetInsideprice() {
    return pricesetInsideprice;
  }

  public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
    this.pricesetInsideprice = pricesetInsideprice;
  }

  public String getAppmanageIcode() {
    return appmanageIcode;
  }

  public void setAppmanageIcode(String appmanageIcode) {
    this.appmanageIcode = appmanageIcode;
  }

public String getTenantCode() {
	return tenantCode;
}

public void setTenantCode(String tenantCode) {
	this.tenantCode = tenantCode;
}

public BigDecimal getGoodsWeight() {
	return goodsWeight;
}

public void setGoodsWeight(BigDecimal goodsWeight) {
	this.goodsWeight = goodsWeight;
}

public BigDecimal getGoodsNum() {
	return goodsNum;
}

public void setGoodsNum(BigDecimal goodsNum) {
	this.goodsNum = goodsNum;
}

public BigDecimal getGoodsSupplynum() {
	return goodsSupplynum;
}

public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
	this.goodsSupplynum = goodsSupplynum;
}

public BigDecimal getGoodsSupplyweight() {
	return goodsSupplyweight;
}

public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
	this.goodsSupplyweight = goodsSupplyweight;
}

public BigDecimal getGoodsAhnum() {
	return goodsAhnum;
}

public void setGoodsAhnum(BigDecimal goodsAhnum) {
	this.goodsAhnum = goodsAhnum;
}

public BigDecimal getGoodsAhweight() {
	return goodsAhweight;
}

public void setGoodsAhweight(BigDecimal goodsAhweight) {
	this.goodsAhweight = goodsAhweight;
}

public BigDecimal getGoodsHangnum() {
	return goodsHangnum;
}

public void setGoodsHangnum(BigDecimal goodsHangnum) {
	this.goodsHangnum = goodsHangnum;
}

public BigDecimal getGoodsHangweight() {
	return goodsHangweight;
}

public void setGoodsHangweight(BigDecimal goodsHangweight) {
	this.goodsHangweight = goodsHangweight;
}

public BigDecimal getGoodsOrdnum() {
	return goodsOrdnum;
}

public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
	this.goodsOrdnum = goodsOrdnum;
}

public BigDecimal getGoodsOrdweight() {
	return goodsOrdweight;
}

public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
	this.goodsOrdweight = goodsOrdweight;
}

public Date getSkuHdate() {
	return skuHdate;
}

public void setSkuHdate(Date skuHdate) {
	this.skuHdate = skuHdate;
}

public Integer getDataOpbillstate() {
	return dataOpbillstate;
}

/**
 * Stores whatever Integer is given, null included, because no set of allowed state values is
 * enforced here.
 */
public void setDataOpbillstate(Integer dataOpbillstate) {
	this.dataOpbillstate = dataOpbillstate;
}
}
