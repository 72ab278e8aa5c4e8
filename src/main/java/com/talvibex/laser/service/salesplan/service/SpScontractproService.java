package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpScontractproDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractpro;

import java.util.List;
import java.util.Map;

/**
 * 销售合同扩展属性
 */
@ApiService(id = "spScontractproService", name = "销售合同扩展属性", description = "销售合同扩展属性服务")
public interface SpScontractproService extends BaseService {


    /**
     * 销售合同扩展属性新增
     *
     * @param spScontractproDomain 销售合同扩展属性
     */
	@ApiMethod(code = "sp.spScontractpro.saveScontractpro", name = "销售合同扩展属性新增", paramStr = "spScontractproDomain", description = "销售合同扩展属性新增")
    String saveScontractpro(SpScontractproDomain spScontractproDomain) throws ApiException;

    /**
     * 销售合同扩展属性批量新增
     *
     * @param spScontractproDomainList 销售合同扩展属性列表
     */
	@ApiMethod(code = "sp.spScontractpro.saveScontractproBatch", name = "销售合同扩展属性批量新增", paramStr = "spScontractproDomainList", description = "销售合同扩展属性批量新增")
    String saveScontractproBatch(List<SpScontractproDomain> spScontractproDomainList) throws ApiException;
    
    /**
     * 销售合同扩展属性状态更新ID
     *
     * @param scontractproId  ID
     * @param dataState  状态
     * @param oldDataState 原状态
     * @param paramMap   参数
     */
	@ApiMethod(code = "sp.spScontractpro.updateScontractproState", name = "销售合同扩展属性状态更新ID", paramStr = "scontractproId,dataState,oldDataState,map", description = "销售合同扩展属性状态更新ID")
    void updateScontractproState(Integer scontractproId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 销售合同扩展属性状态更新CODE
     *
     * @param tenantCode 租户
     * @param scontractproBillcode  编号
     * @param dataState  状态
     * @param oldDataState 原状态
     * @param paramMap   参数
     */
	@ApiMethod(code = "sp.spScontractpro.updateScontractproStateByCode", name = "销售合同扩展属性状态更新CODE", paramStr = "tenantCode,scontractproBillcode,dataState,oldDataState,map", description = "销售合同扩展属性状态更新CODE")
    void updateScontractproStateByCode(String tenantCode, String scontractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    
    /**
     * 销售合同扩展属性修改
     *
     * @param spScontractproDomain 销售合同扩展属性
     */
	@ApiMethod(code = "sp.spScontractpro.updateScontractpro", name = "销售合同扩展属性修改", paramStr = "spScontractproDomain", description = "销售合同扩展属性修改")
    void updateScontractpro(SpScontractproDomain spScontractproDomain) throws ApiException;

    /**
     * 根据ID获取销售合同扩展属性
     *
     * @param scontractproId ID
     */
	@ApiMethod(code = "sp.spScontractpro.getScontractpro", name = "根据ID获取销售合同扩展属性", paramStr = "scontractproId", description = "根据ID获取销售合同扩展属性")
    SpScontractpro getScontractpro(Integer scontractproId);

    /**
     * 根据ID删除销售合同扩展属性
     *
     * @param scontractproId ID
     */
	@ApiMethod(code = "sp.spScontractpro.deleteScontractpro", name = "根据ID删除销售合同扩展属性", paramStr = "scontractproId", description = "根据ID删除销售合同扩展属性")
    void deleteScontractpro(Integer scontractproId) throws ApiException;

    /**
     * 销售合同扩展属性分页查询
     *
     * @param paramMap 参数
     */
	@ApiMethod(code = "sp.spScontractpro.queryScontractproPage", name = "销售合同扩展属性分页查询", paramStr = "map", description = "销售合同扩展属性分页查询")
    QueryResult<SpScontractpro> queryScontractproPage(Map<String, Object> paramMap);

    /**
     * 根据code获取销售合同扩展属性
     *
     * @param tenantCode          租户
     * @param scontractproBillcode 编号
     */
	@ApiMethod(code = "sp.spScontractpro.getScontractproByCode", name = "根据code获取销售合同扩展属性", paramStr = "tenantCode,scontractproBillcode", description = "根据code获取销售合同扩展属性")
    SpScontractpro getScontractproByCode(String tenantCode, String scontractproBillcode) throws ApiException;

    /**
     * 根据code删除销售合同扩展属性
     *
     * @param tenantCode          租户
     * @param scontractproBillcode 编号
     */
	@ApiMethod(code = "sp.spScontractpro.deleteScontractproByCode", name = "根据code删除销售合同扩展属性", paramStr = "tenantCode,scontractproBillcode", description = "根据code删除销售合同扩展属性")
    void deleteScontractproByCode(String tenantCode, String scontractproBillcode) throws ApiException;
   
}
