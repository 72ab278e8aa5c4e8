/*
 * Declares the warehouse operations offered as a service over WhWarehouse records: saving,
 * updating, changing state, looking up, deleting and paging, plus batch saves and creating a
 * warehouse for a store user. Each method carries an ApiMethod code and a paramStr that lists its
 * parameter names in declaration order. The interface extends BaseService.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.UmUser;
import com.talvibex.laser.service.warehouse.domain.UmUserinfo;
import com.talvibex.laser.service.warehouse.domain.WhWarehouseDomain;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;

import java.util.List;
import java.util.Map;

/**
 * The id given here names the whole service, while each method below is addressed by its own
 * ApiMethod code.
 */
@ApiService(id = "whWarehouseService", name = "仓库", description = "仓库服务")
public interface WhWarehouseService extends BaseService {

    @ApiMethod(code = "wh.warehouse.saveWarehouse", name = "仓库新增", paramStr = "whWarehouseDomain", description = "")
    String saveWarehouse(WhWarehouseDomain whWarehouseDomain) throws ApiException;

    /**
     * The three paramStr names follow the parameter order, so the old data state travels alongside
     * the new one.
     */
    @ApiMethod(code = "wh.warehouse.updateWarehouseState", name = "仓库状态更新", paramStr = "warehouseId,dataState,oldDataState", description = "")
    void updateWarehouseState(Integer warehouseId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "wh.warehouse.updateWarehouse", name = "仓库修改", paramStr = "whWarehouseDomain", description = "")
    void updateWarehouse(WhWarehouseDomain whWarehouseDomain) throws ApiException;

    @ApiMethod(code = "wh.warehouse.getWarehouse", name = "根据ID获取仓库", paramStr = "warehouseId", description = "")
    WhWarehouse getWarehouse(Integer warehouseId);

    @ApiMethod(code = "wh.warehouse.deleteWarehouse", name = "根据ID删除仓库", paramStr = "warehouseId", description = "")
    void deleteWarehouse(Integer warehouseId) throws ApiException;

    /**
     * The map-based methods take their filter keys from a free-form parameter map instead of typed
     * arguments.
     */
    @ApiMethod(code = "wh.warehouse.queryWarehousePage", name = "仓库分页查询", paramStr = "map", description = "仓库分页查询")
    QueryResult<WhWarehouse> queryWarehousePage(Map<String, Object> map);

    @ApiMethod(code = "wh.warehouse.getWarehouseByCode", name = "根据code获取仓库", paramStr = "map", description = "根据code获取仓库")
    WhWarehouse getWarehouseByCode(Map<String, Object> map);

    @ApiMethod(code = "wh.warehouse.delWarehouseByCode", name = "根据code删除仓库", paramStr = "map", description = "根据code删除仓库")
    void delWarehouseByCode(Map<String, Object> map);

    /**
     * Takes the user info, the user and an optype string together in one call, and returns a
     * String like the other save methods.
     */
    @ApiMethod(code = "wh.warehouse.saveUserinfoWarehouse", name = "门店用户仓库新增", paramStr = "umUserinfo,umUser,optype", description = "")
    String saveUserinfoWarehouse(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;


    @ApiMethod(code = "wh.warehouse.queryByMemCode", name = "根据MemberCode获取仓库信息", paramStr = "map", description = "根据MemberCode获取仓库信息")
    List<WhWarehouse> queryByMemCode(Map<String, Object> map);

    /**
     * Takes a whole list of domains in one call and returns a single String, as saveWarehouseBatch
     * below also does.
     */
    @ApiMethod(code = "wh.warehouse.updateOrSaveWarehouseBath", name = "新增或修改仓库", paramStr = "whWarehouseDomainList", description = "")
    String updateOrSaveWarehouse(List<WhWarehouseDomain> whWarehouseDomainList) throws ApiException;

    @ApiMethod(code = "wh.warehouse.getWarehouseByCodeStr", name = "根据code获取仓库", paramStr = "map", description = "根据code获取仓库")
    List<WhWarehouse> getWarehouseByCodeStr(Map<String, Object> map);

    @ApiMethod(code = "wh.warehouse.saveWarehouseBatch", name = "仓库批量新增", paramStr = "whWarehouseDomainList", description = "")
    String saveWarehouseBatch(List<WhWarehouseDomain> whWarehouseDomainList) throws ApiException;

    @ApiMethod(code = "wh.warehouse.updateWarehouseSupply", name = "库存解绑库存组织", paramStr = "warehouseId", description = "")
    void updateWarehouseSupply(Integer warehouseId) throws ApiException;
}
