/*
 * Carries one SKU between service calls. It has its own number, code, name, barcode and skuEocode,
 * copies of its goods' goodsCode, goodsNo and goodsEocode, three preset prices, a picture,
 * quantities, a supply weight, the tenant and state. It also holds a list of file entries typed
 * only as Object. The goods fields are plain copies with no link to any RsResourceGoodsDomain.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The RsSku fields as a service call passes them. */
public class RsSkuDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so SKUs serialized before a field is added still load. The new field comes back
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	private String skuNo;
	private String skuCode;
	private String skuName;
	/**
	 * The prices start as null. Arithmetic such as a.subtract(b) throws NullPointerException while
	 * either value is unset, so give them a default before computing.
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetAsprice;
	private String dataPic;
	/**
	 * goodsSupplyweight is text, while goodsNum and goodsSupplynum are BigDecimal. The weight has
	 * to be parsed before it can be used in arithmetic with the quantities.
	 */
	private String goodsSupplyweight;
	private String goodsNo;
	private String tenantCode;
	private BigDecimal goodsNum;
	private BigDecimal goodsSupplynum;
	private String skuBarcode;
	private String goodsEocode;
	private String skuEocode;
	private String goodsCode;
	/**
	 * skuId is a boxed Integer kept alongside the string fields skuCode and skuNo. It starts as
	 * null, and nothing here keeps it consistent with them.
	 */
	private Integer skuId;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Because the list is typed List<Object>, the compiler accepts any element. Serializing this
	 * SKU throws NotSerializableException if the list or any element in it is not Serializable,
	 * and the field starts as null.
	 */
	private List<Object> rsGoodsFileDomainList;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(String goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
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

	public List<Object> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	/**
	 * The caller's list is stored as is, so later changes to it also show up in this SKU.
	 */
	public void setRsGoodsFileDomainList(List<Object> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}
}
