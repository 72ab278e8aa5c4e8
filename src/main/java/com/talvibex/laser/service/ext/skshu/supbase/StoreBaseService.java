/*
 * Forwards warehouse and operation-store requests to remote API codes through helpers inherited
 * from BusBaseService. Each method checks its argument before calling out, then serializes it to
 * JSON with a fresh binder. The JSON goes to internalInvoke for saves, to sendReSupObject for
 * paged queries, or to getForObject for the code lookup. Apart from saveWarehouse, the methods
 * send the same API codes and parameters as the like-named methods in OrgBaseService and differ
 * only in the SYS_CODE in their log messages.
 */
package com.talvibex.laser.service.ext.skshu.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class StoreBaseService extends BusBaseService {
    /**
     * Prefix for the error messages logged in this class.
     */
    public static final String SYS_CODE = "SKS.StoreBaseService";

    /**
     * Sends the warehouse domain as JSON under "whWarehouseDomain" to the plain warehouse-save
     * code. OrgBaseService.sendSaveCompany sends the same parameter to a different code. Null
     * input is logged and gives null.
     */
    protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".saveWarehouse.whWarehouseDomain");
            return null;
        }

        String apiCode = "wh.warehouse.saveWarehouse";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryWarehousePage.map");
            return null;
        }
        String apiCode = "wh.warehouse.queryWarehousePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
    }

    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode) {
        // Blank codes return null without logging or calling out.
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "wh.warehouse.getWarehouseByCode";
        // The codes are wrapped in their own map and sent as JSON under "map".
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("warehouseCode", warehouseCode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        WhWarehouseReDomain whWarehouseReDomain = (WhWarehouseReDomain) this.getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
        return whWarehouseReDomain;
    }

    /**
     * Returns "error" for null and null otherwise; nothing is sent.
     */
    protected String makeOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".makeOpstore.whOpstoreDomain");
            return "error";
        }
        return null;
    }

    /**
     * A null domain gives the string "error" rather than null, unlike saveWarehouse.
     */
    protected String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstore";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    protected String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * The map is serialized as given, with no paging keys added.
     */
    protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryOpstorePage.map");
            return null;
        }
        String apiCode = "wh.WhOpstore.queryOpstorePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
    }
}
