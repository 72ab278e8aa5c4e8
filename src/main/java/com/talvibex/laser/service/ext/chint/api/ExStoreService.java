package com.talvibex.laser.service.ext.chint.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;

import java.util.Map;

/**
 * 仓库库存
 */
@ApiService(id = "exStore",name = "仓库库存",description = "")
public interface ExStoreService {

    /************************************仓库**********************************************************/

    /**
     * 用户仓库
     */
    @ApiMethod(code = "zt.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
    public String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain);


    /*************************************用户库存流水**************************************************/

    /**
     * 用户库存流水
     */
    @ApiMethod(code = "zt.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
    public String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain);

    /**
     * ESB推送采购/调拨入库确认
     */
    @ApiMethod(code = "zt.exStore.sendSaveExOpstoreByEsb", name = "ESB推送采购/调拨入库确认", paramStr = "resStream,tenantCode", description = "")
    public String sendSaveExOpstoreByEsb(Map<String, Object> resStream,String tenantCode);

    /**
     * 物料库存
     */
    @ApiMethod(code = "zt.exStore.sendQueryExMaterialInventory", name = "物料库存", paramStr = "map", description = "")
    public String sendQueryExMaterialInventory(Map<String, Object> map);



}
