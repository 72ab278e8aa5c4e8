package com.talvibex.laser.service.basicsetting.service;

import com.talvibex.laser.service.basicsetting.domain.BsWarehouseDomain;
import com.talvibex.laser.service.basicsetting.model.BsWarehouse;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 仓库服务
 *
 */
@ApiService(id = "bsWarehouseService", name = "仓库", description = "仓库服务")
public interface BsWarehouseService extends BaseService {
    /**
     * 仓库新增
     * @param bsWarehouseDomain
     */
    @ApiMethod(code = "bs.warehouse.saveWarehouse", name = "仓库新增", paramStr = "bsWarehouseDomain",description = "")
    void saveWarehouse(BsWarehouseDomain bsWarehouseDomain) throws ApiException;

    /**
     * 仓库状态修改
     * @param warehouseId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "bs.warehouse.updateWarehouseState", name = "仓库状态更新", paramStr = "warehouseId,dataState,oldDataState",description = "")
    void updateWarehouseState(Integer warehouseId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 仓库修改
     * @param bsWarehouseDomain
     */
    @ApiMethod(code = "bs.warehouse.updateWarehouse", name = "仓库修改", paramStr = "bsWarehouseDomain",description = "")
    void updateWarehouse(BsWarehouseDomain bsWarehouseDomain) throws ApiException;

    /**
     * 根据ID获取仓库
     * @param warehouseId
     * @return
     */
    @ApiMethod(code = "bs.warehouse.getWarehouse", name = "根据ID获取仓库", paramStr = "warehouseId",description = "")
    BsWarehouse getWarehouse(Integer warehouseId);

    /**
     * 根据ID删除仓库
     * @param warehouseId
     */
    @ApiMethod(code = "bs.warehouse.deleteWarehouse", name = "根据ID删除仓库", paramStr = "warehouseId",description = "")
    void deleteWarehouse(Integer warehouseId) throws ApiException;

    /**
     * 仓库分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "bs.warehouse.queryWarehousePage", name = "仓库分页查询", paramStr = "map",description = "仓库分页查询")
    QueryResult<BsWarehouse> queryWarehousePage(Map<String, Object> map);

    /**
     * 根据code获取仓库
     * @param pMap
     * @return
     */
    @ApiMethod(code = "bs.warehouse.getWarehouseByCode", name = "根据code获取仓库", paramStr = "map",description = "根据code获取仓库")
    BsWarehouse getWarehouseByCode(Map<String, Object> pMap);

    /**
     * 根据code删除仓库
     * @param pMap
     */
    @ApiMethod(code = "bs.warehouse.delWarehouseByCode", name = "根据code删除仓库", paramStr = "map",description = "根据code删除仓库")
    void delWarehouseByCode(Map<String, Object> pMap);
}
