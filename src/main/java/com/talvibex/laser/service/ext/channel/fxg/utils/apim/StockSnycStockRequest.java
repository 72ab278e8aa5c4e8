/*
 * Carries the values for one stock update as nullable properties and turns them into a parameter
 * map: setters fill the fields, getTextParams passes a new map and this object to
 * BeanUtils.copyAllPropertysNotNull, and getResponseClass ties the request to
 * StockSyncStockResponse. check adds no validation, so any mix of null fields passes it.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.request.SupperRequest;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class StockSnycStockRequest  extends SupperRequest<StockSyncStockResponse> {
	
	/**
	 * Fields keep snake_case names, and their accessors keep the underscore too, as in getSku_id.
	 */
	private Integer sku_id;
	
	private String out_warehouse_id;
	
	private String supplier_id;
	
	/**
	 * Every field uses a boxed type, so an unset value stays null rather than defaulting to false
	 * or 0.
	 */
	private Boolean incremental;
	
	private String idempotent_id;
	
	private Integer stock_num;
	
	private Integer step_stock_num;
	
	

	public Integer getSku_id() {
		return sku_id;
	}

	public void setSku_id(Integer sku_id) {
		this.sku_id = sku_id;
	}

	public String getOut_warehouse_id() {
		return out_warehouse_id;
	}

	public void setOut_warehouse_id(String out_warehouse_id) {
		this.out_warehouse_id = out_warehouse_id;
	}

	public String getSupplier_id() {
		return supplier_id;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public Boolean getIncremental() {
		return incremental;
	}

	public void setIncremental(Boolean incremental) {
		this.incremental = incremental;
	}

	public String getIdempotent_id() {
		return idempotent_id;
	}

	public void setIdempotent_id(String idempotent_id) {
		this.idempotent_id = idempotent_id;
	}

	public Integer getStock_num() {
		return stock_num;
	}

	public void setStock_num(Integer stock_num) {
		this.stock_num = stock_num;
	}

	public Integer getStep_stock_num() {
		return step_stock_num;
	}

	public void setStep_stock_num(Integer step_stock_num) {
		this.step_stock_num = step_stock_num;
	}

	@Override
	public Map<String, Object> getTextParams() {
		HashMap<String, Object> map = new HashMap<String, Object>();
        try {
        	// Any exception from this copy is only printed, and the map is still returned,
        	// possibly empty.
        	BeanUtils.copyAllPropertysNotNull( map, this );
        } catch (Exception e) {
            e.printStackTrace();
        }
		return map;
	}

	public static void main(String[] args) {
		// Prints the map built from a request with no fields set.
		StockSnycStockRequest s = new StockSnycStockRequest();
		System.out.println(s.getTextParams());
	}    

	public void check() throws ApiException {
		
	}

	@Override
	public Class<StockSyncStockResponse> getResponseClass() {
		return StockSyncStockResponse.class;
	}
	
	
	

}
