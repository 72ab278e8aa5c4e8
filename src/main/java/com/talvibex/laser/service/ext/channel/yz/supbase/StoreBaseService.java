/*
 * Wraps warehouse, opstore, resource-goods and store-SKU requests into remote API calls for
 * subclasses. Each method first guards its argument. It then serializes the argument to one JSON
 * string with the normal binder and puts that string in a fresh parameter map under a fixed key.
 * The map and a fixed api code go to an inherited call method: internalInvoke for writes returning
 * a String, sendReSupObject for paged queries cast to QueryResult of the passed element class, and
 * getForObject for a single warehouse. Only the inherited logger is shared, and a null argument
 * gives null on the warehouse paths but "error" on the single opstore sends.
 */
package com.talvibex.laser.service.ext.channel.yz.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.exdate.domain.WhStoreSkuReDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有赞仓库基类服务
 */
public abstract class StoreBaseService extends BusBaseService{

    /**
     * Prefix for every error log key in this class, followed by method and argument name, e.g.
     * yzdata.StoreBaseService.saveWarehouse.whWarehouseDomain.
     */
    public static final String SYS_CODE = "yzdata.StoreBaseService";

    /**
     * 同步仓库
     *
     * @param whWarehouseDomain 仓库信息
     * @return
     */
    protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
        // A null domain is logged and returns null without making any remote call.
        if(null == whWarehouseDomain) {
            logger.error(SYS_CODE+".saveWarehouse.whWarehouseDomain");
            return null;
        }

        String apiCode="wh.warehouse.saveWarehouse";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole domain travels as a single JSON string under the key whWarehouseDomain rather
        // than as separate parameters.
        paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
        return internalInvoke(apiCode,paramMap);
    }


    /**
     * 查询仓库信息
     *
     * @param map
     * @return
     */
    protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        if(null == map) {
            logger.error(SYS_CODE+".queryWarehousePage.map");
            return null;
        }
        String apiCode="wh.warehouse.queryWarehousePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The cast is unchecked; the element class is handed to sendReSupObject alongside the map
        // so it can type the page rows.
        return (QueryResult<WhWarehouseReDomain>) sendReSupObject(apiCode,paramMap,WhWarehouseReDomain.class);
    }

    /**
     * 查询仓库信息
     * @param warehouseCode
     * @param tenantCode
     * @return
     */
    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode,String tenantCode){
        // Both codes are required, and a blank one returns null quietly, without the error log the
        // other guards write.
        if(StringUtils.isBlank(warehouseCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode="wh.warehouse.getWarehouseByCode";
        // The two codes go into an inner map that is serialized as a whole under the key map, the
        // same request shape the page queries use.
        Map<String,Object> map = new HashMap<>();
        map.put("warehouseCode",warehouseCode);
        map.put("tenantCode",tenantCode);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (WhWarehouseReDomain) getForObject(apiCode,WhWarehouseReDomain.class,paramMap);
    }

    /**
     * 校验仓库数据，为空时返回error
     *
     * @param whOpstoreDomain
     * @return
     */
    protected String makeOpstore(WhOpstoreDomain whOpstoreDomain) {
        // Only a null check: it returns "error" for null and null otherwise, so a non-null result
        // means the domain was rejected.
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".makeOpstore.whOpstoreDomain");
            return "error";
        }

        return null;
    }

    /**
     * 发送仓库信息
     *
     * @param whOpstoreDomain
     */
    protected String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) {
        // Unlike saveWarehouse, a null domain yields the string "error" rather than null, so
        // callers of the two must test for different results.
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE+".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        String apiCode="wh.whStoreGoodsBase.sendSaveOpstore";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode,paramMap);
    }


    protected String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE+".sendSaveOpstore.whOpstoreDomain");
            return "error";

        }
        // Same guard and request shape as sendSaveOpstore, differing only in the api code.
        String apiCode="wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode,paramMap);
    }

    /**
     * 查询仓库
     *
     * @param map
     * @return
     */
    protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        if(null == map){
            logger.error(SYS_CODE+".queryOpstorePage.map");
            return null;
        }

        String apiCode="wh.WhOpstore.queryOpstorePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<WhOpstoreReDomain>)sendReSupObject(apiCode,paramMap,WhOpstoreReDomain.class);
    }

    /**
     * 批量发送仓库信息
     *
     * @param whOpstoreDomain
     */
    public String sendSaveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomain) {
        // There is no null guard here: the list is serialized as given under whOpstoreDomainList,
        // filled in the initializer of an anonymous HashMap subclass.
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        }};
        return internalInvoke("wh.whStoreGoodsBase.sendSaveOpstoreBatch",sendMap);
    }

    /**查询资源服务商品*/
    public QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
        if(null == map) {
            logger.error(SYS_CODE+".queryRsResourceGoodsPage.map");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // Same guard and request shape as the other page queries, but sent with an rs. api code
        // instead of a wh. one.
        return (QueryResult<RsResourceGoodsReDomain>)sendReSupObject("rs.resourceGoods.queryResourceGoodsPage",paramMap,RsResourceGoodsReDomain.class);
    }

    /**查询仓库商品SKU信息*/
    public QueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String, Object> map) {
        if(null == map) {
            logger.error(SYS_CODE+".queryStoreSkuPage.map");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (QueryResult<WhStoreSkuReDomain>)sendReSupObject("wh.whStoreGoods.queryStoreSkuPage",paramMap,WhStoreSkuReDomain.class);
    }
}
