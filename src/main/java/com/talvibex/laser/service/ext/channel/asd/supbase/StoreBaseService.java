/*
 * Wraps warehouse, operator-store, resource-goods and store-SKU operations as calls to the
 * inherited BusBaseService helpers, each keyed by a fixed API code string. Each call builds a
 * fresh parameter map whose values are JSON strings made by JsonUtil, so the receiving side gets
 * serialized domains or query maps under fixed keys. Save-style methods return the String from
 * internalInvoke, page queries return a typed QueryResult from sendReSupObject, and the single
 * lookup goes through getForObject. Most methods check their argument before any call and answer
 * bad input with null or the literal "error", depending on the method.
 */
package com.talvibex.laser.service.ext.channel.asd.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.asd.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.exdate.domain.WhStoreSkuReDomain;
import com.talvibex.laser.service.ext.channel.asd.domain.wh.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仓库信息相关基础类
 */
public abstract class StoreBaseService extends BusBaseService {

    /**
     * Log prefix joined with method and argument names, e.g.
     * asddata.StoreBaseService.saveWarehouse.whWarehouseDomain, so one error line shows which
     * method got which null argument.
     */
    public static final String SYS_CODE = "asddata.StoreBaseService";

    /**
     * 保存指定的仓库信息
     *
     * @param whWarehouseDomain 创建仓库所需信息
     * @return
     */
    protected String saveWarehouse(WhWarehouseDomain whWarehouseDomain) {
        // A null domain is logged and answered with null before any remote call is made.
        if (null == whWarehouseDomain) {
            logger.error(SYS_CODE + ".saveWarehouse.whWarehouseDomain");
            return null;
        }
        String apiCode = "wh.warehouse.saveWarehouse";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole domain travels as one JSON string under the key whWarehouseDomain; the key is
        // part of the request, so renaming it changes what the receiving side gets.
        paramMap.put("whWarehouseDomain", JsonUtil.buildNormalBinder().toJson(whWarehouseDomain));
        return internalInvoke(apiCode, paramMap);
    }

    /**
     * 获取指定的仓库信息列表
     *
     * @param map
     * @return
     */
    protected QueryResult<WhWarehouseReDomain> queryWarehousePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryWarehousePage.map");
            return null;
        }
        String apiCode = "wh.warehouse.queryWarehousePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The element class lets sendReSupObject type the returned page as WhWarehouseReDomain.
        return sendReSupObject(apiCode, paramMap, WhWarehouseReDomain.class);
    }

    /**
     * 根据仓库编码和租户获取指定的仓库信息
     *
     * @param warehouseCode 仓库唯一Code
     * @return
     */
    protected WhWarehouseReDomain getWarehouseByCode(String warehouseCode,String tenantCode) {
        // Both codes are required; a blank one returns null without logging, unlike the other null
        // checks in this class.
        if (StringUtils.isBlank(warehouseCode ) || StringUtils.isBlank(tenantCode)) {
           return null;

        }
        String apiCode = "wh.warehouse.getWarehouseByCode";
        // The two codes are first put into an inner map, and that whole map is then serialized
        // into a single JSON string under the key map, e.g. warehouseCode W1 and tenantCode T1
        // become one string value holding both fields.
        Map<String, Object> param=new HashMap<String, Object>();
        param.put("warehouseCode", warehouseCode);
        param.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));

        // getForObject takes the class before the parameters, the reverse of sendReSupObject, and
        // its result is cast to WhWarehouseReDomain.
        return (WhWarehouseReDomain) getForObject(apiCode, WhWarehouseReDomain.class, paramMap);
    }


    /**
     * 校验创建仓库的参数
     *
     * @param whOpstoreDomain
     * @return
     */
    protected String makeOpstore(WhOpstoreDomain whOpstoreDomain) {
        // Only a null check with no remote call: null input gives "error", anything else gives
        // null, so a null result means the argument passed.
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".makeOpstore.whOpstoreDomain");
            return "error";
        }
        return null;
    }


    /**
     * 建仓库（代客操作）
     *
     * @param whOpstoreDomain 需要同步的仓库信息
     * @return
     */
    protected String sendSaveOpstore(WhOpstoreDomain whOpstoreDomain) {
        // Returns "error" instead of null on a null domain, matching makeOpstore, so callers can
        // test both against the same marker.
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
     * 建仓库（代客操作，原有商品的赋权）
     *
     * @param whOpstoreDomain 需要同步的仓库信息
     * @return
     */
    protected String sendSaveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) {
        // Same request shape and key as sendSaveOpstore; only the API code differs.
        if (null == whOpstoreDomain) {
            logger.error(SYS_CODE + ".sendSaveOpstore.whOpstoreDomain");
            return "error";
        }
        String apiCode = "wh.whStoreGoodsBase.sendSaveOpstoreTwo";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("whOpstoreDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        return internalInvoke(apiCode, paramMap);
    }


    /**
     * 获取满足条件的广告主拥有的仓库
     *
     * @param map
     * @return
     */
    protected QueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryOpstorePage.map");
            return null;
        }
        String apiCode = "wh.WhOpstore.queryOpstorePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, WhOpstoreReDomain.class);
    }


    /**
     * 批量赋权操作
     * @param whOpstoreDomain 需要更新的DomainList
     * @return 调用结果
     */
    public String sendSaveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomain) {
        // No null check here: the list is serialized as given under whOpstoreDomainList and sent
        // in one call; the map is an anonymous HashMap subclass filled in its instance
        // initializer.
        Map<String, Object> sendMap = new HashMap<String, Object>() {{
            put("whOpstoreDomainList", JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));

        }};
        return internalInvoke("wh.whStoreGoodsBase.sendSaveOpstoreBatch", sendMap);
    }

    /**
     * 获取满足条件的指定广告主仓库中的资源列表
     *
     * @param map 查询条件
     * @return
     */
    public QueryResult<RsResourceGoodsReDomain> queryRsResourceGoodsPage(Map<String, Object> map) {
        // Public, unlike the warehouse methods above, so it can be called from outside subclasses;
        // a null map is logged and returns null.
        if (null == map) {
            logger.error(SYS_CODE + ".queryRsResourceGoodsPage.map");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("rs.resourceGoods.queryResourceGoodsPage", paramMap, RsResourceGoodsReDomain.class);
    }

    /**
     * 查询满足条件的仓库SKU
     *
     * @param map
     * @return
     */
    public QueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE + ".queryStoreSkuPage.map");
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The query map is passed through as JSON unchanged, and the page comes back typed as
        // WhStoreSkuReDomain.
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("wh.whStoreGoods.queryStoreSkuPage", paramMap, WhStoreSkuReDomain.class);
    }
}
