package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceProjectpriceDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceProjectprice;

import java.util.List;
import java.util.Map;

/**
 * 工程特价 服务类
 *
 */
@ApiService(id="sksRespriceProjectpriceService",name="工程特价",description="工程特价服务")
public interface SksRespriceProjectpriceService extends BaseService {


    /**
     * 工程特价 新增
     * @param sksRespriceProjectpriceDomain 工程特价
     * @return 工程特价 
     */
    @ApiMethod(code="sks.respriceProjectprice.saverespriceProjectprice" ,name="工程特价新增",paramStr="sksRespriceProjectpriceDomain",description="工程特价新增")
    String  saverespriceProjectprice(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain)  throws ApiException;

    /**
     * 工程特价 批量新增
     * @param sksRespriceProjectpriceDomainList 工程特价 集合
     * @return 工程特价 集合
     */
    @ApiMethod(code="sks.respriceProjectprice.saverespriceProjectpriceBatch" ,name="工程特价批量新增",paramStr="sksRespriceProjectpriceDomainList",description="工程特价批量新增")
    String  saverespriceProjectpriceBatch( List<SksRespriceProjectpriceDomain> sksRespriceProjectpriceDomainList)  throws ApiException;

    /**
     * 工程特价 状态更新ID
     * @param id 工程特价ID
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="sks.respriceProjectprice.updaterespriceProjectpriceState" ,name="工程特价状态更新ID",paramStr="id,dataState,oldDataState,map",description="工程特价状态更新ID")
    void  updaterespriceProjectpriceState(String id ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 工程特价 状态更新 CODE
     * @param tenantCode 租户
     * @param requestid 工程特价组
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="sks.respriceProjectprice.updaterespriceProjectpriceStateByCode" ,name="工程特价状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="工程特价状态更新CODE")
    void  updaterespriceProjectpriceStateByCode(String tenantCode ,String requestid,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 工程特价 修改
     *
     * @param sksRespriceProjectpriceDomain 工程特价
     */
    @ApiMethod(code="sks.respriceProjectprice.updaterespriceProjectprice" ,name="工程特价修改",paramStr="sksRespriceProjectpriceDomain",description="工程特价修改")
    void updaterespriceProjectprice(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain)  throws ApiException;

    /**
     * 工程特价 获取
     *
     * @param id 工程特价 ID
     * @return 工程特价
     */
    @ApiMethod(code="sks.respriceProjectprice.getrespriceProjectprice" ,name="根据ID获取工程特价",paramStr="id",description="根据ID获取工程特价")
    SksRespriceProjectprice getrespriceProjectprice(String id);

    /**
     * 工程特价 删除
     *
     * @param id 工程特价 ID
     */
    @ApiMethod(code="sks.respriceProjectprice.deleterespriceProjectprice" ,name="根据ID删除工程特价",paramStr="id",description="根据ID删除工程特价")
    void deleterespriceProjectprice(String id) throws ApiException;

    /**
     * 工程特价 分页查询
     *
     * @param map 查询条件
     * @return the QueryResult<SksRespriceProjectprice>
     */
    @ApiMethod(code="sks.respriceProjectprice.queryrespriceProjectpricePage" ,name="工程特价分页查询",paramStr="map",description="工程特价分页查询")
    QueryResult<SksRespriceProjectprice> queryrespriceProjectpricePage(Map<String, Object> map);
    
    
    
    /**
     * 工程特价 获取
     *
     * @param tenantCode 工程特价 租户
     * @param requestid 工程特价 组
     * @return 工程特价
     */
    @ApiMethod(code="sks.respriceProjectprice.getrespriceProjectpriceByCode" ,name="根据code获取工程特价",paramStr="tenantCode,requestid",description="根据code获取工程特价")
    SksRespriceProjectprice getrespriceProjectpriceByCode(String tenantCode ,String requestid) throws ApiException;

    /**
     * 工程特价 删除
     *
     * @param tenantCode 工程特价 租户
     * @param requestid 工程特价 组
     */
    @ApiMethod(code="sks.respriceProjectprice.deleterespriceProjectpriceByCode" ,name="根据code删除工程特价",paramStr="tenantCode,requestid",description="根据code删除工程特价")
    void deleterespriceProjectpriceByCode(String tenantCode ,String requestid) throws ApiException;



    /**
     *保存工程特价（单条）
     * @param sksRespriceProjectpriceDomain 工程特价
     */
    @ApiMethod(code="sks.respriceProjectprice.sendSaveOrUpdateProjectpriceOne" ,name="保存或者更新工程特价",paramStr="sksRespriceProjectpriceDomain",description="保存或者更新工程特价")
    void sendSaveOrUpdateProjectpriceOne(SksRespriceProjectpriceDomain sksRespriceProjectpriceDomain)throws ApiException;

}
