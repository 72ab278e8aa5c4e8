// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuImageList;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SkuImageItemGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shortPath;

	public String getShortPath() {
		return shortPath;
	}

	public void setShortPath(String shortPath) {
		this.shortPath = shortPath;
	}
}
