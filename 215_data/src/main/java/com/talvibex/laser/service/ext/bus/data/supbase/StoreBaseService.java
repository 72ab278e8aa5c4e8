/*
 * Wraps warehouse and stock (opstore) operations as calls to remote APIs identified by fixed api
 * codes. Most methods follow one path: check the argument, serialize the domain object or query
 * map to a single JSON string, put it into a parameter map under a fixed key, and pass the code
 * and map to a helper inherited from BusBaseService. Saves return internalInvoke's String result.
 * Page queries return a typed QueryResult from sendReSupObject. The single lookup uses
 * getForObject. Bad input is handled per method, so callers must know which one they call: some
 * return null, the opstore saves return "error", and the code lookup returns null without logging.
 */
package com.talvibex.laser.service.ext.bus.data.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class StoreBaseService extends BusBaseService {
	
	/**
	 * Used as the prefix of every error log here, so a message reads like
	 * "busdata.StoreBaseService.saveWarehouse.whWarehouseDomain".
	 */
	public static final String SYS_CODE = "busdata.StoreBaseService";
	
	/**
	 * 保存仓库
	 * 
	 * @param whWarehouseDomain
	 * @return
	 */
	protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
		// A null domain returns null without calling the service, so callers cannot tell it apart
		// from a null reply.
		if (null == whWarehouseDomain) {
			logger.error(SYS_CODE + ".saveWarehouse.whWarehouseDomain");
			return null;
		}
		String apiCode = "wh.warehouse.saveWarehouse";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole object travels as one JSON string under the key whWarehouseDomain, not as
		// separate map entries.
		paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryWarehousePage.map");
			return null;
		}

		String apiCode = "wh.warehouse.queryWarehousePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The caller's filter and paging entries are not read here; the map is serialized as is
		// under the key "map".
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
	}
	
	/**
	 *
	 * 根据仓库编码和所属租户查询仓库
	 * @param warehouseCode 查询仓库编码
	 * @param tenantCode 所属租户
	 * @return
	 */
	protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode) {
		// Both codes are required; if either is blank, null is returned with no log entry.
		if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		String apiCode = "wh.warehouse.getWarehouseByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("warehouseCode", warehouseCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Two levels of maps: the codes go into an inner map, which becomes JSON under "map". For
		// example, W01 and T1 are sent as map = {"warehouseCode":"W01","tenantCode":"T1"}, in
		// HashMap key order.
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// getForObject takes the class before the parameters and returns Object, hence the cast.
		return (WhWarehouseReDomain) getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
	}
	
	/**
	 *
	 * whOpstoreDomain转化
	 * @param whOpstoreDomain
	 * @return
	 */
	protected String makeOpstore( WhOpstoreDomain whOpstoreDomain) {
		if (null == whOpstoreDomain) {
			logger.error(SYS_CODE + ".makeOpstore.whOpstoreDomain");
			return "error";
		}
        
		return null;
	}
	
	/**
	 * 保存库存主
	 * @param whOpstoreDomain
	 * @return
	 */
	protected String sendSaveOpstore( WhOpstoreDomain whOpstoreDomain) {
		// A null argument gives the string "error" rather than null, so callers must compare with
		// that value.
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
	 * 保存库存主
	 * @param whOpstoreDomain
	 * @return
	 */
	protected String sendSaveOpstoreTwo( WhOpstoreDomain whOpstoreDomain) {
		if (null == whOpstoreDomain) {
			logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
			return "error";
		}
		// Same payload and key as sendSaveOpstore; only the api code differs.
		String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return internalInvoke(apiCode, paramMap);
	}
	
	protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
		if (null == map) {
			logger.error(SYS_CODE + ".queryOpstorePage.map");
			return null;
		}

		String apiCode = "wh.WhOpstore.queryOpstorePage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		// The rows come back typed as WhOpstoreReDomain; a null map has already returned null
		// above.
		return sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
	}
	
}
