package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaStoreErpDomain;
import com.talvibex.laser.service.data.model.DaStoreErp;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * ERP服务接口
 */
@ApiService(id = "daStoreErpService", name = "ERP", description = "ERP服务")
public interface DaStoreErpService extends BaseService {

    //ERP

    /**
     * ERP新增
     * 
     * @param daStoreErpDomain ERP
     * @return 主键ID
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.saveStoreErp", name = "ERP新增", paramStr = "daStoreErpDomain", description = "ERP新增")
    String saveStoreErp(DaStoreErpDomain daStoreErpDomain) throws ApiException;

    /**
     * ERP批量新增
     * 
     * @param daStoreErpDomainList ERP
     * @return 主键
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.saveStoreErpBatch", name = "ERP批量新增", paramStr = "daStoreErpDomainList", description = "ERP批量新增")
    String saveStoreErpBatch(List<DaStoreErpDomain> daStoreErpDomainList) throws ApiException;

    /**
     * ERP状态更新ID
     * 
     * @param storeErpId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态(可不传)
     * @param map 其它可能变化的数据
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.updateStoreErpState", name = "ERP状态更新ID", paramStr = "storeErpId,dataState,oldDataState,map", description = "ERP状态更新ID")
    void updateStoreErpState(Integer storeErpId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * ERP状态更新CODE
     * 
     * @param tenantCode 租户码
     * @param storeErpCode 业务主键
     * @param dataState 状态
     * @param oldDataState 旧状态(可不传)
     * @param map 其它可能变化的数据
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.updateStoreErpStateByCode", name = "ERP状态更新CODE", paramStr = "tenantCode,storeErpCode,dataState,oldDataState,map", description = "ERP状态更新CODE")
    void updateStoreErpStateByCode(String tenantCode, String storeErpCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    /**
     * ERP修改
     * 
     * @param daStoreErpDomain ERP
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.updateStoreErp", name = "ERP修改", paramStr = "daStoreErpDomain", description = "ERP修改")
    void updateStoreErp(DaStoreErpDomain daStoreErpDomain) throws ApiException;

    /**
     * 根据ID获取ERP
     * 
     * @param storeErpId 主键ID
     * @return 返回对象
     */
    @ApiMethod(code = "da.dastoreerp.getStoreErp", name = "根据ID获取ERP", paramStr = "storeErpId", description = "根据ID获取ERP")
    DaStoreErp getStoreErp(Integer storeErpId);

    /**
     * 根据ID删除ERP
     * 
     * @param storeErpId 主键ID
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.deleteStoreErp", name = "根据ID删除ERP", paramStr = "storeErpId", description = "根据ID删除ERP")
    void deleteStoreErp(Integer storeErpId) throws ApiException;

    /**
     * ERP分页查询
     * 
     * @param map 查询条件
     * @return QueryResult<DaStoreErp>
     */
    @ApiMethod(code = "da.dastoreerp.queryStoreErpPage", name = "ERP分页查询", paramStr = "map", description = "ERP分页查询")
    QueryResult<DaStoreErp> queryStoreErpPage(Map<String, Object> map);

    /**
     * 根据code获取ERP
     * 
     * @param tenantCode 租户代码
     * @param storeErpCode 主键code
     * @return 返回对象
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.getStoreErpByCode", name = "根据code获取ERP", paramStr = "tenantCode,storeErpCode", description = "根据code获取ERP")
    DaStoreErp getStoreErpByCode(String tenantCode, String storeErpCode) throws ApiException;

    /**
     * 根据code删除ERP
     * 
     * @param tenantCode 租户代码
     * @param storeErpCode 主键code
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.deleteStoreErpByCode", name = "根据code删除ERP", paramStr = "tenantCode,storeErpCode", description = "根据code删除ERP")
    void deleteStoreErpByCode(String tenantCode, String storeErpCode) throws ApiException;

    /**
     * 删除相同当天相同仓库数据
     *
     * @param tenantCode 租户代码
     * @param storeErpTime 单据时间
     * @param warehouseCode 仓库code
     * @throws ApiException 异常
     */
    @ApiMethod(code = "da.dastoreerp.deleteStoreBatch", name = "根据code删除ERP", paramStr = "tenantCode,storeErpTime,warehouseCode", description = "根据code删除ERP")
    void deleteStoreBatch(String tenantCode, String storeErpTime, String warehouseCode) throws ApiException;

}
