package com.talvibex.laser.html.facade.exchange.domian;

/** A SKU as the home page lists it (rs.sku.querySkuPage), with its goods' picture the page sets and its property values. */
public class RsSkuReDomain extends RsSkuDomain {

	private static final long serialVersionUID = -1482737151702652308L;

	private String dataPicPath;

	/** the values of the SKU's properties, as the goods resource page lists them */
	private java.util.List<String> skuProperties;

	public String getDataPicPath() {
		return dataPicPath;
	}

	public void setDataPicPath(String dataPicPath) {
		this.dataPicPath = dataPicPath;
	}

	public java.util.List<String> getSkuProperties() {
		return skuProperties;
	}

	public void setSkuProperties(java.util.List<String> skuProperties) {
		this.skuProperties = skuProperties;
	}
}
