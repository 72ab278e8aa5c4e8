package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceExfactorypriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceExfactoryprice;

import java.util.List;
import java.util.Map;

/**
 * 出厂价 服务类
 *
 */
@ApiService(id="sksRespriceExfactorypriceService",name="出厂价",description="出厂价服务")
public interface SksRespriceExfactorypriceService extends BaseService {


    /**
     * 出厂价 新增
     * @param sksRespriceExfactorypriceDomain 出厂价
     * @return 出厂价 
     */
    @ApiMethod(code="sks.respriceExfactoryprice.saverespriceExfactoryprice" ,name="出厂价新增",paramStr="sksRespriceExfactorypriceDomain",description="出厂价新增")
    String  saverespriceExfactoryprice(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain)  throws ApiException;

    /**
     * 出厂价 批量新增
     * @param sksRespriceExfactorypriceDomainList 出厂价 集合
     * @return 出厂价 集合
     */
    @ApiMethod(code="sks.respriceExfactoryprice.saverespriceExfactorypriceBatch" ,name="出厂价批量新增",paramStr="sksRespriceExfactorypriceDomainList",description="出厂价批量新增")
    String  saverespriceExfactorypriceBatch( List<SksRespriceExfactorypriceDomain> sksRespriceExfactorypriceDomainList)  throws ApiException;

    /**
     * 出厂价 状态更新ID
     * @param id 出厂价ID
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="sks.respriceExfactoryprice.updaterespriceExfactorypriceState" ,name="出厂价状态更新ID",paramStr="id,dataState,oldDataState,map",description="出厂价状态更新ID")
    void  updaterespriceExfactorypriceState(String id ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 出厂价 状态更新 CODE
     * @param tenantCode 租户
     * @param requestid 出厂价组
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="sks.respriceExfactoryprice.updaterespriceExfactorypriceStateByCode" ,name="出厂价状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="出厂价状态更新CODE")
    void  updaterespriceExfactorypriceStateByCode(String tenantCode ,String requestid,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 出厂价 修改
     *
     * @param sksRespriceExfactorypriceDomain 出厂价
     */
    @ApiMethod(code="sks.respriceExfactoryprice.updaterespriceExfactoryprice" ,name="出厂价修改",paramStr="sksRespriceExfactorypriceDomain",description="出厂价修改")
    void updaterespriceExfactoryprice(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain)  throws ApiException;

    /**
     * 出厂价 获取
     *
     * @param id 出厂价 ID
     * @return 出厂价
     */
    @ApiMethod(code="sks.respriceExfactoryprice.getrespriceExfactoryprice" ,name="根据ID获取出厂价",paramStr="id",description="根据ID获取出厂价")
    SksRespriceExfactoryprice getrespriceExfactoryprice(String id);

    /**
     * 出厂价 删除
     *
     * @param id 出厂价 ID
     */
    @ApiMethod(code="sks.respriceExfactoryprice.deleterespriceExfactoryprice" ,name="根据ID删除出厂价",paramStr="id",description="根据ID删除出厂价")
    void deleterespriceExfactoryprice(String id) throws ApiException;

    /**
     * 出厂价 分页查询
     *
     * @param map 查询条件
     * @return the QueryResult<SksRespriceExfactoryprice>
     */
    @ApiMethod(code="sks.respriceExfactoryprice.queryrespriceExfactorypricePage" ,name="出厂价分页查询",paramStr="map",description="出厂价分页查询")
    QueryResult<SksRespriceExfactoryprice> queryrespriceExfactorypricePage(Map<String, Object> map);
    
    
    
    /**
     * 出厂价 获取
     *
     * @param tenantCode 出厂价 租户
     * @param requestid 出厂价 组
     * @return 出厂价
     */
    @ApiMethod(code="sks.respriceExfactoryprice.getrespriceExfactorypriceByCode" ,name="根据code获取出厂价",paramStr="tenantCode,requestid",description="根据code获取出厂价")
    SksRespriceExfactoryprice getrespriceExfactorypriceByCode(String tenantCode ,String requestid) throws ApiException;

    /**
     * 出厂价 删除
     *
     * @param tenantCode 出厂价 租户
     * @param requestid 出厂价 组
     */
    @ApiMethod(code="sks.respriceExfactoryprice.deleterespriceExfactorypriceByCode" ,name="根据code删除出厂价",paramStr="tenantCode,requestid",description="根据code删除出厂价")
    void deleterespriceExfactorypriceByCode(String tenantCode ,String requestid) throws ApiException;

    /**
     *保存出厂价（单条）
     * @param sksRespriceExfactorypriceDomain 出厂价
     */
    @ApiMethod(code="sks.respriceExfactoryprice.sendSaveOrUpdateExfactorypriceOne" ,name="保存或者修改出厂价",paramStr="sksRespriceExfactorypriceDomain",description="保存或者修改出厂价")
    void sendSaveOrUpdateExfactorypriceOne(SksRespriceExfactorypriceDomain sksRespriceExfactorypriceDomain)throws ApiException;
}
