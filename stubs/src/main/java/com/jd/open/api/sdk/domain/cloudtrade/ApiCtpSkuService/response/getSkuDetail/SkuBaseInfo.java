// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): a sku's base information.
package com.jd.open.api.sdk.domain.cloudtrade.ApiCtpSkuService.response.getSkuDetail;

import java.io.Serializable;

/**
 * A plain holder filled by fastjson by property name; a key missing from the answer leaves its
 * boxed field null.
 */
public class SkuBaseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String skuName;

	private Long categoryId;

	private String categoryName;

	private Integer skuStatus;

	private BookSkuBaseInfo bookSkuBaseInfo;

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Integer getSkuStatus() {
		return skuStatus;
	}

	public void setSkuStatus(Integer skuStatus) {
		this.skuStatus = skuStatus;
	}

	public BookSkuBaseInfo getBookSkuBaseInfo() {
		return bookSkuBaseInfo;
	}

	public void setBookSkuBaseInfo(BookSkuBaseInfo bookSkuBaseInfo) {
		this.bookSkuBaseInfo = bookSkuBaseInfo;
	}
}
