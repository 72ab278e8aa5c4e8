// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop, a vendor download, not on Maven Central): CupGetProdSkuDetailModel, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop;

import java.util.List;

public class CupGetProdSkuDetailModel {

	private String prodSkuId;

	private String vipSkuState;

	private Integer status;

	private String color;

	private String size;

	private String barcode;

	private String listUrl;

	private List<String> imageUrls;

	private List<String> systemDesImages;

	private List<Attribute> attrSupplyeProps;

	public String getProdSkuId() {
		return prodSkuId;
	}

	public void setProdSkuId(String prodSkuId) {
		this.prodSkuId = prodSkuId;
	}

	public String getVipSkuState() {
		return vipSkuState;
	}

	public void setVipSkuState(String vipSkuState) {
		this.vipSkuState = vipSkuState;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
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

	public List<Attribute> getAttrSupplyeProps() {
		return attrSupplyeProps;
	}

	public void setAttrSupplyeProps(List<Attribute> attrSupplyeProps) {
		this.attrSupplyeProps = attrSupplyeProps;
	}
}
