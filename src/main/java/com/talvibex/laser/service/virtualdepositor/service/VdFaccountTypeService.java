/*
 * Declares the account-type (账户类型) service contract published over the ESB, registered under id
 * vdFaccountTypeService. Each method carries an ApiMethod code by which callers reach it, and its
 * paramStr names the arguments in declaration order. Besides create, update, state change, fetch,
 * delete and a map-driven paged query for single records, it offers cache loading, per-tenant
 * initialization, bulk saving of a list, and lookup by title code within a tenant. saveTypeByList
 * is the method FaccountTypeService.doStart calls for each queued batch.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountTypeDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountType;

import java.util.List;
import java.util.Map;

/**
 * Callers use the ApiMethod code strings, which do not always match the Java names. For example,
 * getFaccountTypeByTiileCode is reached as vd.faccountType.getByTitileCode with faccountTitileCode
 * then tenantCode, and saveDefInitialization as vd.faccountType.saveTypeInitialization. The state
 * update takes both the new and the previous dataState.
 */
@ApiService(id = "vdFaccountTypeService", name = "账户类型", description = "账户类型")
public interface VdFaccountTypeService extends BaseService {



    /**
     * 账户类型新增
     */
    @ApiMethod(code = "vd.faccountType.saveFaccountType", name = "账户类型新增", paramStr = "vdFaccountTypeDomain", description = "")
    public void saveFaccountType(VdFaccountTypeDomain vdFaccountTypeDomain) throws ApiException;


    /**
     * 账户类型状态更新
     * @param faccountTypeId
	 * @param dataState
	 * @param oldDataState
     */
    @ApiMethod(code = "vd.faccountType.updateFaccountTypeState", name = "账户类型状态更新", paramStr = "faccountTypeId,dataState,oldDataState", description = "")
    public void updateFaccountTypeState(Integer faccountTypeId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 账户类型修改
     */
    @ApiMethod(code = "vd.faccountType.updateFaccountType", name = "账户类型修改", paramStr = "vdFaccountTypeDomain", description = "")
    public void updateFaccountType(VdFaccountTypeDomain vdFaccountTypeDomain) throws ApiException;


    
	/**
     * 根据ID获取账户类型
     * @param faccountTypeId
     */
    @ApiMethod(code = "vd.faccountType.getFaccountType", name = "根据ID获取账户类型", paramStr = "faccountTypeId", description = "")
    public VdFaccountType getFaccountType(Integer faccountTypeId);


    
    /**
     * 根据ID删除账户类型
     * @param faccountTypeId
     */
    @ApiMethod(code = "vd.faccountType.deleteFaccountType", name = "根据ID删除账户类型", paramStr = "faccountTypeId", description = "")
    public void deleteFaccountType(Integer faccountTypeId) throws ApiException;



    /**
     * 账户类型分页查询
     * @param map
     * @return QueryResult
     */
    @ApiMethod(code = "vd.faccountType.queryFaccountTypePage", name = "账户类型分页查询", paramStr = "map", description = "账户类型分页查询")
    public QueryResult<VdFaccountType> queryFaccountTypePage(Map<String,Object> map);
    

    /**
     * 加载CACHE
     */
    @ApiMethod(code = "vd.faccountType.queryFaccountTypeCache", name = "加载CACHE", paramStr = "", description = "账户类型对应服务ID加载缓存")
    public void queryFaccountTypeCache();
    
    /**
     * 初始化账户类型
     */
    @ApiMethod(code = "vd.faccountType.saveTypeInitialization", name = "初始化账户类型", paramStr = "tenantCode", description = "")
    public void saveDefInitialization(String tenantCode);
    
    /**
     * 初始化账户类型
     */
    @ApiMethod(code = "vd.faccountType.saveTypeByList", name = "初始化账户类型", paramStr = "list", description = "")
    public void saveTypeByList(List<VdFaccountType> list);
    
    /**
     * 获取账户类型
     */
    @ApiMethod(code = "vd.faccountType.getByTitileCode", name = "获取账户类型", paramStr = "faccountTitileCode,tenantCode")
    public VdFaccountType getFaccountTypeByTiileCode(String faccountTitileCode, String tenantCode);

}
