package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkup;

import java.util.List;
import java.util.Map;

/**
 * 品类加价
 *
 */
@ApiService(id = "sksCategoryMarkupService", name = "品类加价", description = "品类加价服务")
public interface SksCategoryMarkupService extends BaseService {

    /** 
     * 品类加价新增
     * @param sksCategoryMarkupDomain 实体对象
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.categoryMarkup.saveCategoryMarkup", name = "品类加价新增", paramStr = "sksCategoryMarkupDomain", description = "品类加价新增")
    String saveCategoryMarkup(SksCategoryMarkupDomain sksCategoryMarkupDomain) throws ApiException;

    /** 
     * 品类加价批量新增
     * @param  sksCategoryMarkupDomainList 实体对象集合
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.categoryMarkup.saveCategoryMarkupBatch", name = "品类加价批量新增", paramStr = "sksCategoryMarkupDomainList", description = "品类加价批量新增")
    String saveCategoryMarkupBatch(List<SksCategoryMarkupDomain> sksCategoryMarkupDomainList) throws ApiException;

    /** 
     * 品类加价状态更新ID
     * @param id 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    @ApiMethod(code = "sks.categoryMarkup.updateCategoryMarkupState", name = "品类加价状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "品类加价状态更新ID")
    void updateCategoryMarkupState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

    /** 
    * 品类加价状态更新CODE
    * @param tenantCode 租户
    * @param markupCode 品类加价编号
    * @param dataState 修改后状态
    * @param oldDataState 之前的状态
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkup.updateCategoryMarkupStateByCode",name="品类加价状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="品类加价状态更新CODE")
    void updateCategoryMarkupStateByCode(String tenantCode,String markupCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;


    /** 
    * 品类加价修改
    * @param sksCategoryMarkupDomain 更新的对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkup.updateCategoryMarkup",name="品类加价修改",paramStr="sksCategoryMarkupDomain",description="品类加价修改")
    void updateCategoryMarkup(SksCategoryMarkupDomain sksCategoryMarkupDomain) throws ApiException;

    /** 
     * 根据ID获取品类加价
     * @param categoryMarkupId 主键ID
     * @return 品类加价对象
     */
    @ApiMethod(code = "sks.categoryMarkup.getCategoryMarkup", name = "根据ID获取品类加价", paramStr = "id", description = "根据ID获取品类加价")
    SksCategoryMarkup getCategoryMarkup(Integer categoryMarkupId);

    /** 
     * 根据ID删除品类加价
     * @param categoryMarkupId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code="sks.categoryMarkup.deleteCategoryMarkup",name="根据ID删除品类加价",paramStr="id",description="根据ID删除品类加价")
    void deleteCategoryMarkup(Integer categoryMarkupId) throws ApiException;

    /** 
     * 品类加价分页查询
     * @param map 条件
     * @return 品类加价 集合
     */ 
    @ApiMethod(code = "sks.categoryMarkup.queryCategoryMarkupPage", name = "品类加价分页查询", paramStr = "map", description = "品类加价分页查询")
    QueryResult<SksCategoryMarkup> queryCategoryMarkupPage(Map<String, Object> map) ;


    /** 
    * 根据code获取品类加价
    * @param tenantCode 租户
    * @param markupCode 品类加价编号
    * @return 品类加价对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkup.getCategoryMarkupByCode",name="根据code获取品类加价",paramStr="tenantCode,requestid",description="根据code获取品类加价")
    SksCategoryMarkup getCategoryMarkupByCode(String tenantCode,String markupCode) throws ApiException;

    /** 
    * 根据code删除品类加价
    * @param tenantCode 租户
    * @param markupCode 品类加价编号
    * @throws ApiException
    */
    @ApiMethod(code="sks.categoryMarkup.deleteCategoryMarkupByCode",name="根据code删除品类加价",paramStr="tenantCode,requestid",description="根据code删除品类加价")
    void deleteCategoryMarkupByCode(String tenantCode,String markupCode) throws ApiException;

}
