package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmProappMenupriDomain;
import com.talvibex.laser.service.tenantmanag.model.TmProappMenupri;

import java.util.List;
import java.util.Map;

/**
 * 产品个性路由Service
 */
@ApiService(id = "tmProappMenupriService", name = "产品个性路由", description = "产品个性路由服务")
public interface TmProappMenupriService extends BaseService {

    /**
     * 产品个性路由新增
     * @param reqobj
     * @return String    
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.saveProappMenupri", name = "产品个性路由新增", paramStr = "tmProappMenupriDomain", description = "产品个性路由新增")
    String saveProappMenupri(TmProappMenupriDomain reqobj) throws ApiException;
    
    /**
     * 产品个性路由批量新增
     * @param list
     * @return String    
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.saveProappMenupriBatch", name = "产品个性路由批量新增", paramStr = "tmProappMenupriDomainList", description = "产品个性路由批量新增")
    String saveProappMenupriBatch(List<TmProappMenupriDomain> list) throws ApiException;
    /**
     * 产品个性路由状态更新ID
     * @param proappMenupriId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException    
     */
    @ApiMethod(code = "tm.proapp.updateProappMenupriState", name = "产品个性路由状态更新ID", paramStr = "proappMenupriId,dataState,oldDataState,map", description = "产品个性路由状态更新ID")
    void updateProappMenupriState(Integer proappMenupriId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 产品个性路由状态更新CODE
     * @param tenantCode
     * @param proappMenupriCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException    
     */
    @ApiMethod(code = "tm.proapp.updateProappMenupriStateByCode", name = "产品个性路由状态更新CODE", paramStr = "tenantCode,proappMenupriCode,dataState,oldDataState,map", description = "产品个性路由状态更新CODE")
    void updateProappMenupriStateByCode(String tenantCode, String proappMenupriCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;  
    /**
     * 产品个性路由修改
     * @param reqobj
     * @throws ApiException    
     */
    @ApiMethod(code = "tm.proapp.updateProappMenupri", name = "产品个性路由修改", paramStr = "tmProappMenupriDomain", description = "产品个性路由修改")
    void updateProappMenupri(TmProappMenupriDomain reqobj) throws ApiException;

    /**
     * 根据ID获取产品个性路由
     * @param proappMenupriId
     * @return TmProappMenupri
     */
    @ApiMethod(code = "tm.proapp.getProappMenupri", name = "根据ID获取产品个性路由", paramStr = "proappMenupriId", description = "根据ID获取产品个性路由")
    TmProappMenupri getProappMenupri(Integer proappMenupriId);
    
    /**
     * 根据ID删除产品个性路由
     * @param proappMenupriId
     * @throws ApiException    
     */
    @ApiMethod(code = "tm.proapp.deleteProappMenupri", name = "根据ID删除产品个性路由", paramStr = "proappMenupriId", description = "根据ID删除产品个性路由")
    void deleteProappMenupri(Integer proappMenupriId) throws ApiException;

    /**
     * 产品个性路由分页查询
     * @param map
     * @return QueryResult<TmProappMenupri>    
     */
    @ApiMethod(code = "tm.proapp.queryProappMenupriPage", name = "产品个性路由分页查询", paramStr = "map", description = "产品个性路由分页查询")
    QueryResult<TmProappMenupri> queryProappMenupriPage(Map<String, Object> map);
    
    /**
     * 根据code获取产品个性路由
     * @param tenantCode
     * @param proappMenupriCode
     * @return TmProappMenupri    
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.getProappMenupriByCode", name = "根据code获取产品个性路由", paramStr = "tenantCode,proappMenupriCode", description = "根据code获取产品个性路由")
    TmProappMenupri getProappMenupriByCode(String tenantCode, String proappMenupriCode) throws ApiException;
    
    /**
     * 根据code删除产品个性路由
     * @param tenantCode
     * @param proappMenupriCode
     * @throws ApiException    
     */
    @ApiMethod(code = "tm.proapp.deleteProappMenupriByCode", name = "根据code删除产品个性路由", paramStr = "tenantCode,proappMenupriCode", description = "根据code删除产品个性路由")
    void deleteProappMenupriByCode(String tenantCode, String proappMenupriCode) throws ApiException;
    
    /**
     * 根据proappMenuCode查询产品个性路由
     * @param tenantCode
     * @param proappMenuCode
     * @return List<TmProappMenupriDomain>    
     * @throws ApiException
     */
    @ApiMethod(code = "tm.proapp.queryProappMenupriByCode", name = "根据proappMenuCode查询产品个性路由", paramStr = "tenantCode,proappMenuCode", description = "根据proappMenuCode查询产品个性路由")
    List<TmProappMenupriDomain> queryProappMenupriByCode(String tenantCode, String proappMenuCode) throws ApiException;
    
    /**
     * 根据proappMenuCode删除产品个性路由
     * @param tenantCode
     * @param proappMenuCode
     * @throws ApiException    
     */
    @ApiMethod(code = "tm.proapp.deleteProappMenupriByPriCode", name = "根据proappMenuCode删除产品个性路由", paramStr = "tenantCode,proappMenuCode", description = "根据proappMenuCode删除产品个性路由")
    void deleteProappMenupriByPriCode(String tenantCode, String proappMenuCode)throws ApiException;
 
}
