/*
 * Declares the warehouse and stock ESB operations that other systems call by their "mh.exStore."
 * codes. Two push methods take typed warehouse or stock-flow domains, the ESB confirmation
 * callback takes an untyped map plus a tenant code, and the query returns a WhWarehouseReDomain.
 * Every paramStr here names the Java parameters exactly and in order.
 */
package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.ext.maihe.domain.wh.WhWarehouseDomain;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;

import java.util.Map;

/**
 * Each method code here starts with "mh.exStore.", matching this id. Renaming the id or a code
 * without the other leaves them out of step for callers.
 */
@ApiService(id="exStore",name="仓库库存",description = "")
public interface ExStoreService {


    /****
     * 根据WarehouseCode标识判断，创建、修改商城仓库
     * @param whWarehouseDomain
     * @return
     */
    @ApiMethod(code = "mh.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
    String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain);


    /****
     * 推送库存流水
     * @param whOpstoreDomain
     * @return
     */
    @ApiMethod(code = "mh.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
    String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain);


    /***
     * ESB推送采购/调拨入库确认回调
     * @param resStream
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exStore.sendSaveExOpstoreByEsb", name = "ESB推送采购/调拨入库确认", paramStr = "resStream,tenantCode", description = "")
    String sendSaveExOpstoreByEsb(Map<String,Object> resStream, String tenantCode);


    /***
     *  根据仓库编号 查询仓库
     * @param warehouseCode
     * @param warehouseOcode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "mh.exStore.queryExOpstore", name = "仓库查询", paramStr = "warehouseCode,warehouseOcode,tenantCode", description = "查询仓库信息")
    WhWarehouseReDomain queryExOpstore(String warehouseCode, String warehouseOcode, String tenantCode);
}
