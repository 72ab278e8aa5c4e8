/*
 * Wraps warehouse and stock operations as remote API calls for subclasses: each method checks its
 * argument, picks an API code, serializes the argument to a JSON string under a fixed key, and
 * hands the parameter map to a helper inherited from BusBaseService. Saves go through
 * internalInvoke and return its string, page queries go through sendReSupObject with the element
 * class, and the lookup by code goes through getForObject. The class keeps no state of its own and
 * uses only the inherited logger and helpers. Missing input is handled per method: warehouse calls
 * return null, stock save calls return "error".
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

/**
 * 仓库服务类
 * @类:        StoreBaseService
 * 详细：         StoreBaseService
 */
public abstract class StoreBaseService extends BusBaseService {
    /**
     * 服务类编码
     */
    public static final String SYS_CODE = "busdataweibo.StoreBaseService";

    /**
     * 保存仓库
     * @param whWarehouseDomain 仓库信息
     * @return 操作结果
     */
    protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
        // A null warehouse is logged and yields null instead of an exception, so callers need a
        // null check before using the result.
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE+".saveWarehouse.whWarehouseDomain");
            return null;
        }

        String apiCode = "wh.warehouse.saveWarehouse";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole domain object travels as one JSON string under "whWarehouseDomain", not as
        // separate fields in paramMap.
        paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
        return internalInvoke(apiCode, paramMap);
    }
    /**
     * 分页查询仓库
     * @param map  查询条件
     * @return 仓库分页信息
     */
    protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE+".queryWarehousePage.map");
            return null;
        }

        String apiCode = "wh.warehouse.queryWarehousePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The query conditions are nested as a single JSON string under "map" rather than copied
        // into paramMap entry by entry.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        // WhWarehouseReDomain.class is given as the element type of the returned QueryResult.
        return sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
    }

    /**
     * 根据仓库编码查询仓库
     * @param warehouseCode  仓库编码
     * @param tenantCode  租户编码
     * @return 仓库信息
     */
    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode,String tenantCode) {
        // Both codes must be non-blank; otherwise the method returns null at once, and unlike the
        // other methods here it logs nothing.
        if (StringUtils.isBlank(warehouseCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }

        String apiCode = "wh.warehouse.getWarehouseByCode";
        // The two codes go into their own map first, which is then serialized under "map", the
        // same shape the page queries send.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("warehouseCode", warehouseCode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

        // getForObject is handed the target class, and its result is cast to WhWarehouseReDomain.
        return (WhWarehouseReDomain) getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
    }

    /**
     * 保存库存
     * 仓库外部变化入库出库
     * @param whOpstoreDomain 库存信息
     * @return 参数为空时返回error，否则返回null
     */
    protected String makeOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE+".makeOpstore.whOpstoreDomain");
            return "error";
        }
       return null;

    }

    /**
     * 保存库存
     * 仓库外部变化入库出库
     * @param whOpstoreDomain 库存信息
     * @return 操作结果
     */
    protected String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) {
        // Null input yields the string "error" rather than null, so a caller of this save checks
        // for that value, not for null.
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE+".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }

        // The two stock save methods differ only in API code; this one is documented for stock
        // moved in or out from outside the warehouse.
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstore";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode, paramMap);
    }


    /**
     * 保存库存
     * 库存有变动
     * @param whOpstoreDomain 库存信息
     * @return 操作结果
     */
    protected String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE+".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }

        // Sends the same payload as sendSaveOpstore, but to the API code for a change in stock.
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 分页查询库存
     * @param map  查询条件
     * @return 库存分页信息
     */
    protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE+".queryOpstorePage.map");
            return null;
        }

        String apiCode = "wh.WhOpstore.queryOpstorePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        // WhOpstoreReDomain.class is given as the element type of the returned stock page.
        return sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
    }
}
