/*
 * Publishes the contract settings operations as API methods, each with an @ApiMethod giving a call
 * code, a display name and the parameter names in paramStr. Writes take OcContractSettingsDomain
 * objects, while reads return the OcContractSettings model or a QueryResult of it. Records can be
 * addressed either by integer id or by the pair of tenant code and settings code. The read, delete
 * and state-update calls come in both forms.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractSettingsDomain;
import com.talvibex.laser.service.contract.model.OcContractSettings;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Both save methods return a String, and the batch save takes a list of domain objects. The two
 * state updates take the new dataState together with an oldDataState and a map of further values.
 * The page query receives all of its criteria as entries of one map. Unlike most methods here, the
 * id-based getter and the page query declare no ApiException. The parameterless
 * getContractSettings returns one record chosen without any caller input, so which settings count
 * as valid rests with the implementation.
 */
@ApiService(id="ocContractSettingsService",name="订单设置",description="订单设置服务")
public interface OcContractSettingsService extends BaseService{
    /**
     * 订单设置新增
     */
    @ApiMethod(code = "oc.contractSe.saveContractSettings", name = "订单设置新增", paramStr = "ocContractSettingsDomain", description = "订单设置新增")
    String saveContractSettings(OcContractSettingsDomain ocContractSettingsDomain) throws ApiException;
    
    /** 
     * 订单设置批量新增 
     */
    @ApiMethod(code = "oc.contractSe.saveContractSettingsBatch", name = "订单设置批量新增", paramStr = "ocContractSettingsDomainList", description = "订单设置批量新增")
    String saveContractSettingsBatch(List<OcContractSettingsDomain> ocContractSettingsDomainList) throws ApiException;
    /**
     * 订单设置状态更新ID
     */
    @ApiMethod(code = "oc.contractSe.updateContractSettingsState", name = "订单设置状态更新ID", paramStr = "contractSettingsId,dataState,oldDataState,map", description = "订单设置状态更新ID")
    void updateContractSettingsState(Integer ocContractSettingsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    /**
     * 订单设置状态更新CODE
     */
    @ApiMethod(code = "oc.contractSe.updateContractSettingsStateByCode", name = "订单设置状态更新CODE", paramStr = "tenantCode,contractSettingsCode,dataState,oldDataState,map", description = "订单设置状态更新CODE")
    void updateContractSettingsStateByCode(String tenantCode, String ocContractSettingsCode, Integer dataState,  Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 订单设置修改
     */
    @ApiMethod(code = "oc.contractSe.updateContractSettings", name = "订单设置修改", paramStr = "ocContractSettingsDomain", description = "订单设置修改")
    void updateContractSettings(OcContractSettingsDomain ocContractSettingsDomain) throws ApiException;
    /**
     * 根据ID获取订单设置
     */
    @ApiMethod(code = "oc.contractSe.getContractSettings", name = "根据ID获取订单设置", paramStr = "contractSettingsId", description = "根据ID获取订单设置")
    OcContractSettings getContractSettings(Integer contractSettingsId);
    /**
     * 根据ID删除订单设置
     */
    @ApiMethod(code = "oc.contractSe.deleteContractSettings", name = "根据ID删除订单设置", paramStr = "contractSettingsId", description = "根据ID删除订单设置")
    void deleteContractSettings(Integer contractSettingsId) throws ApiException;
    /**
     * 订单设置分页查询
     */
    @ApiMethod(code = "oc.contractSe.queryContractSettingsPage", name = "订单设置分页查询", paramStr = "map", description = "订单设置分页查询")
    QueryResult<OcContractSettings> queryContractSettingsPage(Map<String, Object> paramMap);
    /**
     * 根据code获取订单设置
     */
    @ApiMethod(code = "oc.contractSe.getContractSettingsByCode", name = "根据code获取订单设置", paramStr = "tenantCode,contractSettingsCode", description = "根据code获取订单设置")
    OcContractSettings getContractSettingsByCode(String tenantCode, String contractSettingsCode) throws ApiException;
    /**
     * 根据code删除订单设置
     */
    @ApiMethod(code = "oc.contractSe.deleteContractSettingsByCode", name = "根据code删除订单设置", paramStr = "tenantCode,contractSettingsCode", description = "根据code删除订单设置")
    void deleteContractSettingsByCode(String tenantCode, String contractSettingsCode) throws ApiException;

    /**
     * 获取有效订单设置
     */
    @ApiMethod(code = "oc.contractSe.getContractSettings", name = "获取有效订单设置", paramStr = "", description = "获取有效订单设置")
    OcContractSettings getContractSettings() throws ApiException;
}
