package com.talvibex.laser.service.tenantmanag.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tenantmanag.domain.TmLpinterConfDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmLpinterDomain;
import com.talvibex.laser.service.tenantmanag.model.TmLpinter;
import com.talvibex.laser.service.tenantmanag.model.TmLpinterConf;

import java.util.List;
import java.util.Map;

/**
 * 
 * TmLpinterService 多语言包设置
 * 
 */
@ApiService(id = "tmLpinterService", name = "多语言包设置", description = "多语言包设置服务")
public interface TmLpinterService extends BaseService {


    /**
     * 多语言包设置新增
     * @param tmLpinterDomain 创建对象
     * @return String 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.saveLpinter", name = "多语言包设置新增", paramStr = "tmLpinterDomain", description = "多语言包设置新增")
    public String saveLpinter(TmLpinterDomain tmLpinterDomain) throws ApiException;

    /**
     * 多语言包设置批量新增
     * @param tmLpinterDomainList 创建对象集合
     * @return String 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.saveLpinterBatch", name = "多语言包设置批量新增", paramStr = "tmLpinterDomainList", description = "多语言包设置批量新增")
    public String saveLpinterBatch(List<TmLpinterDomain> tmLpinterDomainList) throws ApiException;


    /**
     * 多语言包设置状态更新ID
     * @param  lpinterId 主键ID
     * @param  dataState 状态
     * @param  oldDataState 旧状态
     * @param  map 其他可能需要修改的参数，具体看方法实现
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.updateLpinterState", name = "多语言包设置状态更新ID", paramStr = "lpinterId,dataState,oldDataState,map", description = "多语言包设置状态更新ID")
    public void updateLpinterState(Integer lpinterId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 多语言包设置状态更新CODE
     * @param  tenantCode 租户code
     * @param  lpinterCode 主键code
     * @param  dataState 状态
     * @param  oldDataState 旧状态
     * @param  map 其他可能需要修改的参数，具体看方法实现
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.updateLpinterStateByCode", name = "多语言包设置状态更新CODE", paramStr = "tenantCode,lpinterCode,dataState,oldDataState,map", description = "多语言包设置状态更新CODE")
    public void updateLpinterStateByCode(String tenantCode, String lpinterCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 多语言包设置修改
     * @param tmLpinterDomain 修改对象
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.updateLpinter", name = "多语言包设置修改", paramStr = "tmLpinterDomain", description = "多语言包设置修改")
    public void updateLpinter(TmLpinterDomain tmLpinterDomain) throws ApiException;

    /**
     * 根据ID获取多语言包设置
     * @param  lpinterId 主键ID
     * @return TmLpinter 返回
     */
    @ApiMethod(code = "tm.lpinter.getLpinter", name = "根据ID获取多语言包设置", paramStr = "lpinterId", description = "根据ID获取多语言包设置")
    public TmLpinter getLpinter(Integer lpinterId);

    /**
     * 根据ID删除多语言包设置
     * @param  lpinterId 主键ID
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.deleteLpinter", name = "根据ID删除多语言包设置", paramStr = "lpinterId", description = "根据ID删除多语言包设置")
    public void deleteLpinter(Integer lpinterId) throws ApiException;

    /**
     * 多语言包设置分页查询
     * @param  map 查询map
     * @return QueryResult<TmLpinter> 返回
     */
    @ApiMethod(code = "tm.lpinter.queryLpinterPage", name = "多语言包设置分页查询", paramStr = "map", description = "多语言包设置分页查询")
    public QueryResult<TmLpinter> queryLpinterPage(Map<String, Object> map);

    /**
     * 根据code获取多语言包设置
     * @param  tenantCode 租户code
	 * @param  lpinterCode 多语言包设置编码
     * @return TmLpinter 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.getLpinterByCode", name = "根据code获取多语言包设置", paramStr = "tenantCode,lpinterCode", description = "根据code获取多语言包设置")
    public TmLpinter getLpinterByCode(String tenantCode, String lpinterCode) throws ApiException;


    /**
     * 根据code删除多语言包设置
     * @param  tenantCode 租户编码
 	 * @param  lpinterCode 多语言包设置编码
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.deleteLpinterByCode", name = "根据code删除多语言包设置", paramStr = "tenantCode,lpinterCode", description = "根据code删除多语言包设置")
    public void deleteLpinterByCode(String tenantCode, String lpinterCode) throws ApiException;




    /**
     * 多语言包设置新增
     * @param tmLpinterConfDomain 创建对象
     * @return String 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.saveLpinterConf", name = "多语言包设置新增", paramStr = "tmLpinterConfDomain", description = "多语言包设置新增")
    public String saveLpinterConf(TmLpinterConfDomain tmLpinterConfDomain) throws ApiException;

    /**
     * 多语言包设置批量新增
     * @param tmLpinterConfDomainList 创建对象集合
     * @return String 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.saveLpinterConfBatch", name = "多语言包设置批量新增", paramStr = "tmLpinterConfDomainList", description = "多语言包设置批量新增")
    public String saveLpinterConfBatch(List<TmLpinterConfDomain> tmLpinterConfDomainList) throws ApiException;


    /**
     * 多语言包设置状态更新ID
     * @param  lpinterConfId 主键ID
     * @param  dataState 状态
     * @param  oldDataState 旧状态
     * @param  map 其他可能需要修改的参数，具体看方法实现
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.updateLpinterConfState", name = "多语言包设置状态更新ID", paramStr = "lpinterConfId,dataState,oldDataState,map", description = "多语言包设置状态更新ID")
    public void updateLpinterConfState(Integer lpinterConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 多语言包设置状态更新CODE
     * @param  tenantCode 租户code
     * @param  lpinterConfCode 主键code
     * @param  dataState 状态
     * @param  oldDataState 旧状态
     * @param  map 其他可能需要修改的参数，具体看方法实现
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.updateLpinterConfStateByCode", name = "多语言包设置状态更新CODE", paramStr = "tenantCode,lpinterConfCode,dataState,oldDataState,map", description = "多语言包设置状态更新CODE")
    public void updateLpinterConfStateByCode(String tenantCode, String lpinterConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 多语言包设置修改
     * @param tmLpinterConfDomain 修改对象
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.updateLpinterConf", name = "多语言包设置修改", paramStr = "tmLpinterConfDomain", description = "多语言包设置修改")
    public void updateLpinterConf(TmLpinterConfDomain tmLpinterConfDomain) throws ApiException;

    /**
     * 根据ID获取多语言包设置
     * @param  lpinterConfId 主键ID
     * @return TmLpinterConf 返回
     */
    @ApiMethod(code = "tm.lpinter.getLpinterConf", name = "根据ID获取多语言包设置", paramStr = "lpinterConfId", description = "根据ID获取多语言包设置")
    public TmLpinterConf getLpinterConf(Integer lpinterConfId);

    /**
     * 根据ID删除多语言包设置
     * @param  lpinterConfId 主键ID
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.deleteLpinterConf", name = "根据ID删除多语言包设置", paramStr = "lpinterConfId", description = "根据ID删除多语言包设置")
    public void deleteLpinterConf(Integer lpinterConfId) throws ApiException;

    /**
     * 多语言包设置分页查询
     * @param  map 查询map
     * @return QueryResult<TmLpinterConf> 返回
     */
    @ApiMethod(code = "tm.lpinter.queryLpinterConfPage", name = "多语言包设置分页查询", paramStr = "map", description = "多语言包设置分页查询")
    public QueryResult<TmLpinterConf> queryLpinterConfPage(Map<String, Object> map);

    /**
     * 根据code获取多语言包设置
     * @param  tenantCode 租户code
     * @param  lpinterConfCode 多语言包设置编码
     * @return TmLpinterConf 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.getLpinterConfByCode", name = "根据code获取多语言包设置", paramStr = "tenantCode,lpinterConfCode", description = "根据code获取多语言包设置")
    public TmLpinterConf getLpinterConfByCode(String tenantCode, String lpinterConfCode) throws ApiException;


    /**
     * 根据code删除多语言包设置
     * @param  tenantCode 租户编码
     * @param  lpinterConfCode 多语言包设置编码
     * @return void 返回
     * @exception ApiException
     */
    @ApiMethod(code = "tm.lpinter.deleteLpinterConfByCode", name = "根据code删除多语言包设置", paramStr = "tenantCode,lpinterConfCode", description = "根据code删除多语言包设置")
    public void deleteLpinterConfByCode(String tenantCode, String lpinterConfCode) throws ApiException;
    /**
     * Takes no arguments (empty paramStr) and returns nothing. The API code here differs from the one
     * declared on queryLpinterByConf below. That method takes a String-to-String map of match
     * criteria plus a tenantCode and returns a single String.
     */
    @ApiMethod(code = "tm.lpinter.queryLoadCache", name = "加载cache", paramStr = "", description = "加载cache")
    public void queryLoadCache();
    /**
     * 根据信息查询匹配的语言
     * @param param
     * @param tenantCode
     */
    @ApiMethod(code = "tm.lpinter.queryLpinterByConf", name = "根据信息查询匹配的语言", paramStr = "map,tenantCode", description = "根据信息查询匹配的语言")
    public String queryLpinterByConf(Map<String, String> param,String tenantCode);
}
