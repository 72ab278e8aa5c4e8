/*
 * Declares the transfer-order api of the resources module. Every method carries an @ApiMethod code
 * under the rs.allocation prefix, and a paramStr that names its parameters in declaration order.
 * Saving, updating, state changes and deletes declare ApiException. The reads return one
 * RsAllocation or a QueryResult page and do not declare it, and neither does updateStoreSkuState.
 * Lookups and deletes by code take a parameter map, so their keys are not fixed by these
 * signatures.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsAllocationDomain;
import com.talvibex.laser.service.resources.model.RsAllocation;

import java.util.List;
import java.util.Map;

@ApiService(id = "rsAllocationService", name = "调拨单", description = "调拨单服务")
public interface RsAllocationService extends BaseService {

	/** 调拨单新增 */
    @ApiMethod(code = "rs.allocation.saveAllocation", name = "调拨单新增", paramStr = "rsAllocationDomain", description = "")
    String saveAllocation(RsAllocationDomain rsAllocationDomain) throws ApiException;

	/** 调拨单状态更新 */
    @ApiMethod(code = "rs.allocation.updateAllocationState", name = "调拨单状态更新", paramStr = "rsAllocationId,dataState,oldDataState", description = "")
    void updateAllocationState(Integer rsAllocationId, Integer dataState, Integer oldDataState) throws ApiException;

	/** 调拨单修改 */
    @ApiMethod(code = "rs.allocation.updateAllocation", name = "调拨单修改", paramStr = "rsAllocationDomain", description = "")
    void updateAllocation(RsAllocationDomain rsAllocationDomain) throws ApiException;

	/** 根据ID获取调拨单 */
    @ApiMethod(code = "rs.allocation.getAllocation", name = "根据ID获取调拨单", paramStr = "rsAllocationId", description = "")
    RsAllocation getAllocation(Integer rsAllocationId);

	/** 根据ID删除调拨单 */
    @ApiMethod(code = "rs.allocation.deleteAllocation", name = "根据ID删除调拨单", paramStr = "rsAllocationId", description = "")
    void deleteAllocation(Integer rsAllocationId) throws ApiException;

	/** 调拨单分页查询 */
    @ApiMethod(code = "rs.allocation.queryAllocationPage", name = "调拨单分页查询", paramStr = "map", description = "")
    QueryResult<RsAllocation> queryAllocationPage(Map<String, Object> map);

	/** 根据code获取调拨单 */
    @ApiMethod(code = "rs.allocation.getAllocationByCode", name = "根据code获取调拨单", paramStr = "map", description = "")
    RsAllocation getAllocationByCode(Map<String, Object> map);

	/** 根据code删除调拨单 */
    @ApiMethod(code = "rs.allocation.delAllocationByCode", name = "根据code删除调拨单", paramStr = "map", description = "")
    void delAllocationByCode(Map<String, Object> map) throws ApiException;

	/** 调拨单及出入库记录分页查询 */
    @ApiMethod(code = "rs.allocation.queryAllocationAndStore", name = "调拨单及出入库记录分页查询", paramStr = "map", description = "")
    QueryResult<RsAllocation> queryAllocationAndStore(Map<String, Object> map);

	/** 调拨出入库状态更新 */
    @ApiMethod(code = "rs.allocation.updateStoreSkuState", name = "调拨出入库状态更新", paramStr = "tenantCode,rsAllocationCode,memberCode,channelCode,dateState", description = "")
    void updateStoreSkuState(String tenantCode, String rsAllocationCode, String memberCode, String channelCode, Integer dateState);
}
