package com.talvibex.laser.service.ext.bus.example.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.wms.domain.WhOpstoreDomain;
import com.talvibex.laser.service.ext.bus.example.domain.wh.WhWarehouseDomain;
import com.talvibex.laser.service.wms.domain.WhWarehouseReDomain;

/**
 * 示例仓库接口
 *
 */
@ApiService(id = "example", name = "仓库库存", description = "")
public interface ExampleStoreService {

    /**
     * 同步用户仓库信息
     * 
     * @param whWarehouseDomain 仓库信息DOMAIN
     * @return
     */
    @ApiMethod(code = "example.exStore.sendSaveExWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
    public String sendSaveExWarehouse(WhWarehouseDomain whWarehouseDomain);

    /**
     * 同步库存流水信息
     * 
     * @param whOpstoreDomain 库存流水DOMAIN
     * @return
     */
    @ApiMethod(code = "example.exStore.sendSaveExOpstore", name = "用户库存流水", paramStr = "whOpstoreDomain", description = "")
    public String sendSaveExOpstore(WhOpstoreDomain whOpstoreDomain);

    /**
     * 查询仓库信息
     * 
     * @param warehouseCode 仓库编码
     * @param warehouseOcode 外部仓库编码
     * @param tenantCode 租户
     * @return
     */
    @ApiMethod(code = "example.exStore.queryExOpstore", name = "仓库查询", paramStr = "warehouseCode,warehouseOcode,tenantCode", description = "查询仓库信息")
    public WhWarehouseReDomain queryExOpstore(String warehouseCode, String warehouseOcode, String tenantCode);

}
