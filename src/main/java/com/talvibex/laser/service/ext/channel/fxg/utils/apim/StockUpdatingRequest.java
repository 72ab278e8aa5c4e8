/*
 * Holds stock-update values for a product SKU as plain String properties behind getters and
 * setters, extending the raw SupperRequest type so no response type is bound. Unlike the
 * snake_case sync request in the same package, getTextParams and getResponseClass both return null
 * and check performs no validation, so the setters and getters are the only behaviour here.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;

import java.util.Map;

public class StockUpdatingRequest extends SupperRequest {
	
	/**
	 * Every field, including incremental and the stock counts, is held as a String.
	 */
	private String productId;
	private String skuId;
	private String outWarehouseId;
	private String supplierId;
    private String incremental;
    private String idempotentId;
    private String stockNum;
    private String stepStockNum;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getOutWarehouseId() {
		return outWarehouseId;
	}

	public void setOutWarehouseId(String outWarehouseId) {
		this.outWarehouseId = outWarehouseId;
	}

	public String getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public String getIncremental() {
		return incremental;
	}

	public void setIncremental(String incremental) {
		this.incremental = incremental;
	}

	public String getIdempotentId() {
		return idempotentId;
	}

	public void setIdempotentId(String idempotentId) {
		this.idempotentId = idempotentId;
	}

	public String getStockNum() {
		return stockNum;
	}

	public void setStockNum(String stockNum) {
		this.stockNum = stockNum;
	}

	public String getStepStockNum() {
		return stepStockNum;
	}

	public void setStepStockNum(String stepStockNum) {
		this.stepStockNum = stepStockNum;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// Returns null instead of a map, so no property set on this request is passed on through
		// this method.
		return null;
	}

	@Override
	public Class getResponseClass() {
		return null;
	}

	public void check() throws ApiException {
		
	}

	
}
