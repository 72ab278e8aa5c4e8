// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GetSkuPoolInfoGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long skuId;

	private String skuName;

	private String brandName;

	private String category;

	private String imagePath;

	private String introduceWechat;

	private Integer lowestBuy;

	private List<ParamGroupAttributeGoodsResp> paramGroupAttrList;

	private String productArea;

	private String saleUnit;

	private Integer selfSellType;

	private Integer skuState;

	private Integer skuType;

	private String wareInfo;

	private String weight;

	private String introduce;

	private String seoModel;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getIntroduceWechat() {
		return introduceWechat;
	}

	public void setIntroduceWechat(String introduceWechat) {
		this.introduceWechat = introduceWechat;
	}

	public Integer getLowestBuy() {
		return lowestBuy;
	}

	public void setLowestBuy(Integer lowestBuy) {
		this.lowestBuy = lowestBuy;
	}

	public List<ParamGroupAttributeGoodsResp> getParamGroupAttrList() {
		return paramGroupAttrList;
	}

	public void setParamGroupAttrList(List<ParamGroupAttributeGoodsResp> paramGroupAttrList) {
		this.paramGroupAttrList = paramGroupAttrList;
	}

	public String getProductArea() {
		return productArea;
	}

	public void setProductArea(String productArea) {
		this.productArea = productArea;
	}

	public String getSaleUnit() {
		return saleUnit;
	}

	public void setSaleUnit(String saleUnit) {
		this.saleUnit = saleUnit;
	}

	public Integer getSelfSellType() {
		return selfSellType;
	}

	public void setSelfSellType(Integer selfSellType) {
		this.selfSellType = selfSellType;
	}

	public Integer getSkuState() {
		return skuState;
	}

	public void setSkuState(Integer skuState) {
		this.skuState = skuState;
	}

	public Integer getSkuType() {
		return skuType;
	}

	public void setSkuType(Integer skuType) {
		this.skuType = skuType;
	}

	public String getWareInfo() {
		return wareInfo;
	}

	public void setWareInfo(String wareInfo) {
		this.wareInfo = wareInfo;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getSeoModel() {
		return seoModel;
	}

	public void setSeoModel(String seoModel) {
		this.seoModel = seoModel;
	}
}
