// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSpuDetailProductModel, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProdSpuDetailProductModel {

	private String prodSpuId;

	private String productName;

	private Integer online;

	private Integer isDeleted;

	private String listUrl;

	private List<String> imageUrls;

	private List<String> systemDesImages;

	public String getProdSpuId() {
		return prodSpuId;
	}

	public void setProdSpuId(String prodSpuId) {
		this.prodSpuId = prodSpuId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Integer getOnline() {
		return online;
	}

	public void setOnline(Integer online) {
		this.online = online;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public List<String> getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public List<String> getSystemDesImages() {
		return systemDesImages;
	}

	public void setSystemDesImages(List<String> systemDesImages) {
		this.systemDesImages = systemDesImages;
	}
}
