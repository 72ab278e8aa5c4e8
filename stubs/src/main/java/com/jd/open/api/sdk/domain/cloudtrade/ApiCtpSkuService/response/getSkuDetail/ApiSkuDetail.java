// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): a sku's details.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail;

import java.io.Serializable;
import java.util.List;

/**
 * A plain holder that fastjson fills by property name; keys with no matching setter are skipped.
 */
public class ApiSkuDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long skuId;

	private SkuBaseInfo skuBaseInfo;

	private List<ImageInfo> imageInfos;

	private SkuBigFieldInfo skuBigFieldInfo;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public SkuBaseInfo getSkuBaseInfo() {
		return skuBaseInfo;
	}

	public void setSkuBaseInfo(SkuBaseInfo skuBaseInfo) {
		this.skuBaseInfo = skuBaseInfo;
	}

	public List<ImageInfo> getImageInfos() {
		return imageInfos;
	}

	public void setImageInfos(List<ImageInfo> imageInfos) {
		this.imageInfos = imageInfos;
	}

	public SkuBigFieldInfo getSkuBigFieldInfo() {
		return skuBigFieldInfo;
	}

	public void setSkuBigFieldInfo(SkuBigFieldInfo skuBigFieldInfo) {
		this.skuBigFieldInfo = skuBigFieldInfo;
	}
}
