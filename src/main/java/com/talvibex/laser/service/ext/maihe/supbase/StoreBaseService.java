/*
 * Wraps remote calls for warehouses and stock: saving and paging warehouses, fetching one
 * warehouse by code, and creating and paging stock records. Most methods check their input, put
 * the argument into a fresh parameter map as JSON under a fixed key, and pass that map with an API
 * code to inherited invokers: internalInvoke for writes, sendReSupObject for paged queries and
 * getForObject for single lookups. The warehouse helpers answer bad input with null, while the
 * stock helpers answer it with the string "error", so callers must check for both.
 */
package com.talvibex.laser.service.ext.maihe.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.ext.maihe.domain.wh.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 仓储，商品库存方法
 * 
 *
 */
public abstract class StoreBaseService extends BusBaseService {
	/**
	 * Prefix for this class's error log keys, joined with method and field names.
	 */
	public static final String SYS_CODE = "maihe.StoreBaseService";

	/**
	 * 仓储保存
	 * 
	 * @param whWarehouseDomain
	 * @return
	 */
	protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
		// A null warehouse is logged and answered with null before any request is built.
		if (null == whWarehouseDomain) {
			logger.error(SYS_CODE + ".saveWarehouse.whWarehouseDomain");
			return null;
		}
		String apiCode = "wh.warehouse.saveWarehouse";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
		return internalInvoke(apiCode, paramMap);
	}

	/**
	 * 分页查询
	 * 
	 * @param map
	 * @return
	 */
	protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
		// A null filter map is logged and answered with null, and only a non-null map is sent as
		// JSON under "map".
		if (null == map) {
			logger.error(SYS_CODE + ".queryWarehousePage.map");
			return null;
		}
		String apiCode = "wh.warehouse.queryWarehousePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
	}

	/**
	 * 中台CODE获取仓库信息
	 * 
	 * @param warehouseCode
	 * @param tenantCode
	 * @return
	 */
	protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode) {
		// Both codes are required, and a blank value returns null with no lookup and no log entry.
		if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "wh.warehouse.getWarehouseByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("warehouseCode", warehouseCode);
		param.put("tenantCode", tenantCode);
		// The lookup keys are nested as one JSON string under "map" before getForObject turns the
		// response into a WhWarehouseReDomain.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return this.getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
	}

	/**
	 * 批量创建库存
	 * 
	 * @param whOpstoreDomain
	 * @return
	 */
	protected String makeOpstore(WhOpstoreDomain whOpstoreDomain) {
		if (null == whOpstoreDomain) {
			logger.error(SYS_CODE + ".makeOpstore.whOpstoreDomain");
			return "error";
		}
		return null;
	}

	/**
	 * 新建商品库存
	 * 
	 * @param whOpstoreDomain
	 * @return
	 */
	protected String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) {
		// A null argument returns the string "error", not null, so callers cannot use a null check
		// to spot bad input.
		if (null == whOpstoreDomain) {
			logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
			return "error";
		}
		String apiCode = "wh.whStoreGoodsBase.sendSaveOpstore";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return internalInvoke(apiCode, paramMap);
	}

	/**
	 * 新建商品组合库存
	 * 
	 * @param whOpstoreDomain
	 * @return
	 */
	protected String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) {
		if (null == whOpstoreDomain) {
			logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
			return "error";
		}
		// Apart from the API code, the request is built the same way as in sendSaveOpstore, with
		// the stock domain as JSON under whOpstoreDomain.
		String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return internalInvoke(apiCode, paramMap);
	}

	/**
	 * 分页查询库存
	 * 
	 * @param map
	 * @return
	 */
	protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryOpstorePage.map");
			return null;
		}
		// The filter map goes as JSON under "map", and sendReSupObject types the rows to
		// WhOpstoreReDomain.
		String apiCode = "wh.WhOpstore.queryOpstorePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
	}
}
