/*
 * Carries the inputs and results of a promotion calculation: two maps of full-fold discount data,
 * a map of SKU details keyed by string, and several freight and promotion codes. Getters and
 * setters store and hand back the same object references. A map passed in and later changed by its
 * owner therefore changes what this bean returns. The two full-fold maps are public fields, so
 * code can also read and replace them directly without the accessors.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Map;

public class PmCalcBean extends BaseDomain implements Serializable{

    private static final long serialVersionUID = 787709025077180966L;
    //满折，整合优惠信息,会组成满折信息集合列表
    public Map<String, Object> fullFoldMapAll;
    //满折，整合优惠信息,会组成满折信息
    public Map<String, Object> FullFoldMap;
    //sku信息
    Map<String, WlSkuDomain> skuGoodsMap;
 

    
    /**
     * Carries the same ColumnName label that PmSkuDomain puts on its promotionCode field.
     */
    @ColumnName("营销Code")
    private String freightExpCode;
    //复用优惠名称dispvertagecode
    private String freightExpName;
    //营销快递编号expresscompanyCode 快递方式
    private String expressCode;
    
    private String freightSort;
    private String freightType;
    
    
    
	
	/**
	 *@param
	 *@return Map<String,Object>
	 *@throws
	 *@see 满折，整合优惠信息
	 */
	public Map<String, Object> getFullFoldMapAll() {
		return fullFoldMapAll;
	}
	public void setFullFoldMapAll(Map<String, Object> fullFoldMapAll) {
		this.fullFoldMapAll = fullFoldMapAll;
	}
	
	/**
	 *@param
	 *@return Map<String,Object>
	 *@throws
	 *@see 满折，整合优惠信息
	 */
	public Map<String, Object> getFullFoldMap() {
		return FullFoldMap;
	}
	/**
	 * Writes the FullFoldMap field, not fullFoldMapAll. The two names differ only in the case of
	 * the first letter and the All suffix.
	 */
	public void setFullFoldMap(Map<String, Object> fullFoldMap) {
		FullFoldMap = fullFoldMap;
	}
	/**
	 *@param
	 *@return Map<String,WlSkuDomain>
	 *@throws
	 *@see sku营销信息 集合
	 */
	public Map<String, WlSkuDomain> getSkuGoodsMap() {
		return skuGoodsMap;
	}
	public void setSkuGoodsMap(Map<String, WlSkuDomain> skuGoodsMap) {
		this.skuGoodsMap = skuGoodsMap;
	}
	public String getExpressCode() {
		return expressCode;
	}
	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}
	public String getFreightType() {
		return freightType;
	}
	public void setFreightType(String freightType) {
		this.freightType = freightType;
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}
	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode;
	}
	public String getFreightExpName() {
		return freightExpName;
	}
	public void setFreightExpName(String freightExpName) {
		this.freightExpName = freightExpName;
	}
	public String getFreightSort() {
		return freightSort;
	}
	public void setFreightSort(String freightSort) {
		this.freightSort = freightSort;
	}

}
