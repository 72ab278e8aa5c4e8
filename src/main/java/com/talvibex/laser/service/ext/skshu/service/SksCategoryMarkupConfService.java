package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupConfDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkupConf;

import java.util.List;
import java.util.Map;

/**
 * 品类加价配置 
 *
 */
@ApiService(id = "sksCategoryMarkupConfService", name = "品类加价配置", description = "品类加价配置服务")
public interface SksCategoryMarkupConfService extends BaseService {

    /** 
     * 品类加价配置 新增
     * @param sksCategoryMarkupConfDomain 实体对象
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.categoryMarkupConf.saveCategoryMarkupConf", name = "品类加价配置新增", paramStr = "sksCategoryMarkupConfDomain", description = "品类加价配置新增")
    String saveCategoryMarkupConf(SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain) throws ApiException;

    /** 
     * 品类加价配置 批量新增
     * @param  sksCategoryMarkupConfDomainList 实体对象集合
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.categoryMarkupConf.saveCategoryMarkupConfBatch", name = "品类加价配置批量新增", paramStr = "sksCategoryMarkupConfDomainList", description = "品类加价配置批量新增")
    String saveCategoryMarkupConfBatch(List<SksCategoryMarkupConfDomain> sksCategoryMarkupConfDomainList) throws ApiException;

    /** 
     * 品类加价配置 状态更新ID
     * @param id 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    @ApiMethod(code = "sks.categoryMarkupConf.updateCategoryMarkupConfState", name = "品类加价配置状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "品类加价配置状态更新ID")
    void updateCategoryMarkupConfState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

    /** 
    * 品类加价配置 状态更新CODE
    * @param tenantCode 租户
    * @param markupCode 品类加价配置编号
    * @param dataState 修改后状态
    * @param oldDataState 之前的状态
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkupConf.updateCategoryMarkupConfStateByCode",name="品类加价配置状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="品类加价配置状态更新CODE")
    void updateCategoryMarkupConfStateByCode(String tenantCode,String markupCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;


    /** 
    * 品类加价配置修改
    * @param sksCategoryMarkupConfDomain 更新的对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkupConf.updateCategoryMarkupConf",name="品类加价配置修改",paramStr="sksCategoryMarkupConfDomain",description="品类加价配置修改")
    void updateCategoryMarkupConf(SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain) throws ApiException;

    /** 
     * 根据ID获取品类加价配置
     * @param categoryMarkupConfId 主键ID
     * @return 品类加价配置对象
     */
    @ApiMethod(code = "sks.categoryMarkupConf.getCategoryMarkupConf", name = "根据ID获取品类加价配置", paramStr = "id", description = "根据ID获取品类加价配置")
    SksCategoryMarkupConf getCategoryMarkupConf(Integer categoryMarkupConfId);

    /** 
     * 根据ID删除品类加价配置
     * @param categoryMarkupConfId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code="sks.categoryMarkupConf.deleteCategoryMarkupConf",name="根据ID删除品类加价配置",paramStr="id",description="根据ID删除品类加价配置")
    void deleteCategoryMarkupConf(Integer categoryMarkupConfId) throws ApiException;

    /** 
     * 品类加价配置分页查询
     * @param map 条件
     * @return 品类加价配置 集合
     */ 
    @ApiMethod(code = "sks.categoryMarkupConf.queryCategoryMarkupConfPage", name = "品类加价配置分页查询", paramStr = "map", description = "品类加价配置分页查询")
    QueryResult<SksCategoryMarkupConf> queryCategoryMarkupConfPage(Map<String, Object> map) ;


    /** 
    * 根据code获取品类加价配置
    * @param tenantCode 租户
    * @param markupCode 品类加价配置编号
    * @return 品类加价配置对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkupConf.getCategoryMarkupConfByCode",name="根据code获取品类加价配置",paramStr="tenantCode,requestid",description="根据code获取品类加价配置")
    SksCategoryMarkupConf getCategoryMarkupConfByCode(String tenantCode,String markupCode) throws ApiException;

    /** 
    * 根据code删除品类加价配置
    * @param tenantCode 租户
    * @param markupCode 品类加价配置编号
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkupConf.deleteCategoryMarkupConfByCode",name="根据code删除品类加价配置",paramStr="tenantCode,requestid",description="根据code删除品类加价配置")
    void deleteCategoryMarkupConfByCode(String tenantCode,String markupCode) throws ApiException;

}
