package com.talvibex.laser.html.facade.exchange.domian;

/** A SKU as the home page lists it (rs.sku.querySkuPage), with its goods' picture the page sets. */
public class RsSkuReDomain extends RsSkuDomain {

	private static final long serialVersionUID = -1482737151702652308L;

	private String dataPicPath;

	public String getDataPicPath() {
		return dataPicPath;
	}

	public void setDataPicPath(String dataPicPath) {
		this.dataPicPath = dataPicPath;
	}
}
