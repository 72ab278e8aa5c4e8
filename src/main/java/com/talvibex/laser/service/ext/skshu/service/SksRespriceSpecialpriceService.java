package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceSpecialprice;

import java.util.List;
import java.util.Map;

/**
 * 客户特价 服务类
 *
 */
@ApiService(id="sksRespriceSpecialpriceService",name="客户特价",description="客户特价服务")
public interface SksRespriceSpecialpriceService extends BaseService {


    /**
     * 客户特价 新增
     * @param sksRespriceSpecialpriceDomain 客户特价
     * @return 客户特价 
     */
    @ApiMethod(code="sks.respriceSpecialprice.saverespriceSpecialprice" ,name="客户特价新增",paramStr="sksRespriceSpecialpriceDomain",description="客户特价新增")
    String  saverespriceSpecialprice(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain)  throws ApiException;

    /**
     * 客户特价 批量新增
     * @param sksRespriceSpecialpriceDomainList 客户特价 集合
     * @return 客户特价 集合
     */
    @ApiMethod(code="sks.respriceSpecialprice.saverespriceSpecialpriceBatch" ,name="客户特价批量新增",paramStr="sksRespriceSpecialpriceDomainList",description="客户特价批量新增")
    String  saverespriceSpecialpriceBatch( List<SksRespriceSpecialpriceDomain> sksRespriceSpecialpriceDomainList)  throws ApiException;

    /**
     * 客户特价 状态更新ID
     * @param id 客户特价ID
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="sks.respriceSpecialprice.updaterespriceSpecialpriceState" ,name="客户特价状态更新ID",paramStr="id,dataState,oldDataState,map",description="客户特价状态更新ID")
    void  updaterespriceSpecialpriceState(String id ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 客户特价 状态更新 CODE
     * @param tenantCode 租户
     * @param requestid 客户特价组
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="sks.respriceSpecialprice.updaterespriceSpecialpriceStateByCode" ,name="客户特价状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="客户特价状态更新CODE")
    void  updaterespriceSpecialpriceStateByCode(String tenantCode ,String requestid,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 客户特价 修改
     *
     * @param sksRespriceSpecialpriceDomain 客户特价
     */
    @ApiMethod(code="sks.respriceSpecialprice.updaterespriceSpecialprice" ,name="客户特价修改",paramStr="sksRespriceSpecialpriceDomain",description="客户特价修改")
    void updaterespriceSpecialprice(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain)  throws ApiException;

    /**
     * 客户特价 获取
     *
     * @param id 客户特价 ID
     * @return 客户特价
     */
    @ApiMethod(code="sks.respriceSpecialprice.getrespriceSpecialprice" ,name="根据ID获取客户特价",paramStr="id",description="根据ID获取客户特价")
    SksRespriceSpecialprice getrespriceSpecialprice(String id);

    /**
     * 客户特价 删除
     *
     * @param id 客户特价 ID
     */
    @ApiMethod(code="sks.respriceSpecialprice.deleterespriceSpecialprice" ,name="根据ID删除客户特价",paramStr="id",description="根据ID删除客户特价")
    void deleterespriceSpecialprice(String id) throws ApiException;

    /**
     * 客户特价 分页查询
     *
     * @param map 查询条件
     * @return the QueryResult<SksRespriceSpecialprice>
     */
    @ApiMethod(code="sks.respriceSpecialprice.queryrespriceSpecialpricePage" ,name="客户特价分页查询",paramStr="map",description="客户特价分页查询")
    QueryResult<SksRespriceSpecialprice> queryrespriceSpecialpricePage(Map<String, Object> map);
    
    
    
    /**
     * 客户特价 获取
     *
     * @param tenantCode 客户特价 租户
     * @param requestid 客户特价 组
     * @return 客户特价
     */
    @ApiMethod(code="sks.respriceSpecialprice.getrespriceSpecialpriceByCode" ,name="根据code获取客户特价",paramStr="tenantCode,requestid",description="根据code获取客户特价")
    SksRespriceSpecialprice getrespriceSpecialpriceByCode(String tenantCode ,String requestid) throws ApiException;

    /**
     * 客户特价 删除
     *
     * @param tenantCode 客户特价 租户
     * @param requestid 客户特价 组
     */
    @ApiMethod(code="sks.respriceSpecialprice.deleterespriceSpecialpriceByCode" ,name="根据code删除客户特价",paramStr="tenantCode,requestid",description="根据code删除客户特价")
    void deleterespriceSpecialpriceByCode(String tenantCode ,String requestid) throws ApiException;

    /**
     *保存客户特价（单条）
     * @param sksRespriceSpecialpriceDomain 客户特价
     */
    @ApiMethod(code="sks.respriceSpecialprice.sendSaveOrUpdateSpecialpriceOne" ,name="保存或者修改客户特价",paramStr="sksRespriceSpecialpriceDomain",description="保存或者修改客户特价")
    void sendSaveOrUpdateSpecialpriceOne(SksRespriceSpecialpriceDomain sksRespriceSpecialpriceDomain)throws ApiException;

}
