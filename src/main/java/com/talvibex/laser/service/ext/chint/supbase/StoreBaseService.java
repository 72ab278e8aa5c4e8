/*
 * Wraps calls to the warehouse service: each method that calls out checks its input, builds a
 * fresh parameter map and passes it with a fixed API code to a helper inherited from
 * BusBaseService. Domain objects and query maps go over as JSON strings, never as objects, so the
 * remote side must read them by the exact keys used here. Save-style methods return the helper's
 * string result and query methods return a typed QueryResult or a single domain. The only shared
 * state is the inherited logger; on bad input the methods return null or "error" before any call,
 * so callers must handle both.
 */
package com.talvibex.laser.service.ext.chint.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>标题: 仓库服务域接口</p>
 */
public abstract class StoreBaseService extends BusBaseService {
    public static final String SYS_CODE = "chint.StoreBaseService";

    /**
     * A null domain is logged and returns null; the domain goes over as a JSON string under
     * "whWarehouseDomain".
     */
    protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
        if (null == whWarehouseDomain) {
            logger.error("chint.StoreBaseService.saveWarehouse.whWarehouseDomain");
            return null;
        }
        String apiCode = "wh.warehouse.saveWarehouse";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The key "whWarehouseDomain" pairs with the API code above; renaming either breaks the
        // call.
        paramMap.put("whWarehouseDomain",JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
        return internalInvoke(apiCode, paramMap);
    }


    /**
     * The map is sent as given with no forced paging, so the caller controls the page size.
     */
    protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.StoreBaseService.queryWarehousePage.map");
            return null;
        }

        String apiCode = "wh.warehouse.queryWarehousePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The caller's map is serialized without changes, so any startRow or rows it holds reach
        // the remote query unchanged.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The class argument matches the element type of the returned QueryResult.
        return  sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
    }


    /**
     * Blank codes return null without logging; both codes travel inside a JSON map under the key
     * "map".
     */
    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode, String tenantCode) {
        if (StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "wh.warehouse.getWarehouseByCode";
        Map<String, Object> param = new HashMap<String, Object>() ;
        param.put("warehouseCode",warehouseCode);
        param.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Unlike the save methods, the codes are wrapped in a second map that is turned into JSON,
        // so the remote side sees one string under "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // getForObject hands back a value that has to be cast; if the response is another type,
        // this line throws ClassCastException.
        return (WhWarehouseReDomain) getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
    }

    /**
     * Makes no remote call: null input gives "error", anything else gives null.
     */
    protected String makeOpstore(WhOpstoreDomain whOpstoreDomain){

        if(null == whOpstoreDomain){

            logger.error("chint.StoreBaseService.makeOpstore.whOpstoreDomain");
            return "error";
        }


        return null;
    }

    //调用仓商域接口，存储商品在仓库中合格区和待抽检区的信息
    protected String sendSaveOpstore (WhOpstoreDomain whOpstoreDomain){
        if(null == whOpstoreDomain){
            logger.error("chint.StoreBaseService.sendSaveOpstore.whOpstoreDomain");
            // This returns the string "error" where saveWarehouse returns null, so a caller
            // checking only for null will treat a rejected input as a result.
            return "error";
        }
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstore";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode,paramMap);
    }

    //调用仓商域接口，存储商品在仓库中合格区和待抽检区的信息
    protected String sendSaveOpstoreTwo (WhOpstoreDomain whOpstoreDomain){
        if(null == whOpstoreDomain){
            logger.error("chint.StoreBaseService.sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        // The check and the payload are the same as in sendSaveOpstore; only the API code differs,
        // so the two reach different remote handlers.
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("whOpstoreDomain",JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode,paramMap);
    }


    /**
     * A null map is logged and returns null; otherwise it is serialized unchanged.
     */
    protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        if (null == map) {
            logger.error("chint.StoreBaseService.queryOpstorePage.map");
            return null;
        }
        String apiCode = "wh.WhOpstore.queryOpstorePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // As in queryWarehousePage, paging is left to the caller's map because nothing is put into
        // it here.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return  sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
    }

}
