// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): a sku's long texts.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail;

import java.io.Serializable;

public class SkuBigFieldInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pcWdis;

	public String getPcWdis() {
		return pcWdis;
	}

	public void setPcWdis(String pcWdis) {
		this.pcWdis = pcWdis;
	}
}
