package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.ext.data.domain.WhWarehouseReDomain;

/**
 * 库存接口
 */
@ApiService(id="busStore",name="库存",description="")
public interface BusStoreService {


    /**用户仓库
     *
     * @param whWarehouseDomain
     * @return String
     */
    @ApiMethod(code = "busdata.busStore.sendSaveBusWarehouse", name = "用户仓库", paramStr = "whWarehouseDomain", description = "")
    public String sendSaveBusWarehouse(WhWarehouseReDomain whWarehouseDomain);


    /**
     * 用户库存流水
     * @param whOpstoreReDomain
     * @return String
     */
    @ApiMethod(code = "busdata.busStore.sendSaveBusOpstore", name = "用户库存流水", paramStr = "whOpstoreReDomain", description = "")
    public String sendSaveBusOpstore(WhOpstoreReDomain whOpstoreReDomain);


    /**
     * 拉取单个料号的库存
     * @return
     */
    @ApiMethod(code = "busdata.busStore.pullSkuStoreBySkuNoFromU9", name = "拉取单个料号的库存", paramStr = "skuNo", description = "")
    String pullSkuStoreBySkuNoFromU9(String skuNo);
}
