/*
 * Holds one line of a price sheet as plain properties: its own id, the priceSheetId of its sheet
 * and a reportItemId, product descriptors (spuCode, skuCode, productName, spec, series, color),
 * several prices, a qty and a discountRate. No price is computed here: discountPrice is stored
 * beside exFactoryPrice and discountRate rather than derived from them, so the three can disagree
 * unless a caller keeps them in step.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PriceSheetItemDomain extends BaseDomain {
	/**
	 * The identifiers are boxed Long values, so unset ids read null, and comparing two of them
	 * with == compares objects, not values, outside the small cached range.
	 */
	private Long id;
	private Long reportItemId;
	private Long priceSheetId;
	private String spuCode;
	private String skuCode;
	private String productName;
	private String spec;
	private String series;
	private String color;
	/**
	 * Boxed Byte, so it holds only -128 to 127; a caller that narrows a larger int to byte wraps
	 * around, so 200 becomes -56.
	 */
	private Byte supportChannel;
	private BigDecimal exFactoryPrice;
	private BigDecimal targetContractPrice;
	/**
	 * qty is an Integer while the prices are BigDecimal, so multiplying them needs
	 * BigDecimal.valueOf(qty), and a null qty fails at that step.
	 */
	private Integer qty;
	private BigDecimal discountRate;
	private BigDecimal discountPrice;
	private String salesCode;
	/**
	 * isQuoted is a boxed Integer with no range check, and the class gives no meaning to its
	 * values.
	 */
	private Integer isQuoted;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getReportItemId() {
		return reportItemId;
	}

	public void setReportItemId(Long reportItemId) {
		this.reportItemId = reportItemId;
	}

	public Long getPriceSheetId() {
		return priceSheetId;
	}

	public void setPriceSheetId(Long priceSheetId) {
		this.priceSheetId = priceSheetId;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Byte getSupportChannel() {
		return supportChannel;
	}

	public void setSupportChannel(Byte supportChannel) {
		this.supportChannel = supportChannel;
	}

	public BigDecimal getExFactoryPrice() {
		return exFactoryPrice;
	}

	public void setExFactoryPrice(BigDecimal exFactoryPrice) {
		this.exFactoryPrice = exFactoryPrice;
	}

	public BigDecimal getTargetContractPrice() {
		return targetContractPrice;
	}

	public void setTargetContractPrice(BigDecimal targetContractPrice) {
		this.targetContractPrice = targetContractPrice;
	}

	public Integer getQty() {
		return qty;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public Integer getIsQuoted() {
		return isQuoted;
	}

	public void setIsQuoted(Integer isQuoted) {
		this.isQuoted = isQuoted;
	}
}
