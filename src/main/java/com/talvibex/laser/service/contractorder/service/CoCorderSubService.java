package com.talvibex.laser.service.contractorder.service;

import com.talvibex.laser.service.contractorder.domain.CoCorderSubDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderSublistDomain;
import com.talvibex.laser.service.contractorder.model.CoCorderSub;
import com.talvibex.laser.service.contractorder.model.CoCorderSublist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * CoCorderSubService -订单分次付款接口
 *
 */
@ApiService(id = "coCorderSubService", name = "订单分次付款", description = "订单分次付款服务")
public interface CoCorderSubService extends BaseService {


    /**
     * 订单分次付款新增
     * @param coCorderSubDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.saveCorderSub", name = "订单分次付款新增", paramStr = "coCorderSubDomain", description = "订单分次付款新增")
    public String saveCorderSub(CoCorderSubDomain coCorderSubDomain) throws ApiException;





    /**
     * 订单分次付款批量新增
     * @param coCorderSubDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.saveCorderSubBatch", name = "订单分次付款批量新增", paramStr = "coCorderSubDomainList", description = "订单分次付款批量新增")
    public String saveCorderSubBatch(List<CoCorderSubDomain> coCorderSubDomainList) throws ApiException;


    /**
     * 订单分次付款状态更新ID
     * @param corderSubId,dataState,oldDataState,map
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.updateCorderSubState", name = "订单分次付款状态更新ID", paramStr = "corderSubId,dataState,oldDataState,map", description = "订单分次付款状态更新ID")
    public void updateCorderSubState(Integer corderSubId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    /**
     * 订单分次付款状态更新CODE
     * @param tenantCode,corderSubCode,dataState,oldDataState,map
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.updateCorderSubStateByCode", name = "订单分次付款状态更新CODE", paramStr = "tenantCode,corderSubCode,dataState,oldDataState,map", description = "订单分次付款状态更新CODE")
    public void updateCorderSubStateByCode(String tenantCode,String corderSubCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;


    /**
     * 订单分次付款修改
     * @param coCorderSubDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.updateCorderSub", name = "订单分次付款修改", paramStr = "coCorderSubDomain", description = "订单分次付款修改")
    public void updateCorderSub(CoCorderSubDomain coCorderSubDomain) throws ApiException;

    /**
     * 根据ID获取订单分次付款
     * @param corderSubId
     * @return CoCorderSub
     */
    @ApiMethod(code = "co.corderSub.getCorderSub", name = "根据ID获取订单分次付款", paramStr = "corderSubId", description = "根据ID获取订单分次付款")
    public CoCorderSub getCorderSub(Integer corderSubId);

    /**
     * 根据ID删除订单分次付款
     * @param corderSubId
     * @return void
     */
    @ApiMethod(code = "co.corderSub.deleteCorderSub", name = "根据ID删除订单分次付款", paramStr = "corderSubId", description = "根据ID删除订单分次付款")
    public void deleteCorderSub(Integer corderSubId) throws ApiException;

    /**
     * 订单分次付款分页查询
     * @param map
     * @return QueryResult<CoCorderSub>
     */
    @ApiMethod(code = "co.corderSub.queryCorderSubPage", name = "订单分次付款分页查询", paramStr = "map", description = "订单分次付款分页查询")
    public QueryResult<CoCorderSub> queryCorderSubPage(Map<String, Object> map);

    /**
     * 根据code获取订单分次付款
     * @param tenantCode
     * @param corderSubCode
     * @return CoCorderSub
     */
    @ApiMethod(code = "co.corderSub.getCorderSubByCode", name = "根据code获取订单分次付款", paramStr = "tenantCode,corderSubCode", description = "根据code获取订单分次付款")
    public CoCorderSub getCorderSubByCode(String tenantCode,String corderSubCode) throws ApiException;

    /**
     * 根据code删除订单分次付款
     * @param tenantCode
     * @param corderSubCode
     * @return void
     */
    @ApiMethod(code = "co.corderSub.deleteCorderSubByCode", name = "根据code删除订单分次付款", paramStr = "tenantCode,corderSubCode", description = "根据code删除订单分次付款")
    public void deleteCorderSubByCode(String tenantCode,String corderSubCode) throws ApiException;



    /**
     * 订单分次付款明细新增
     * @param coCorderSublistDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.saveCorderSublist", name = "订单分次付款新增", paramStr = "coCorderSublistDomain", description = "订单分次付款新增")
    public String saveCorderSublist(CoCorderSublistDomain coCorderSublistDomain) throws ApiException;





    /**
     * 订单分次付款批量新增
     * @param coCorderSublistDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.saveCorderSublistBatch", name = "订单分次付款批量新增", paramStr = "coCorderSublistDomainList", description = "订单分次付款批量新增")
    public String saveCorderSublistBatch(List<CoCorderSublistDomain> coCorderSublistDomainList) throws ApiException;


    /**
     * 订单分次付款状态更新ID
     * @param corderSublistId,dataState,oldDataState,map
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.updateCorderSublistState", name = "订单分次付款状态更新ID", paramStr = "corderSublistId,dataState,oldDataState,map", description = "订单分次付款状态更新ID")
    public void updateCorderSublistState(Integer corderSublistId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;

    /**
     * 订单分次付款状态更新CODE
     * @param tenantCode,corderSublistCode,dataState,oldDataState,map
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.updateCorderSublistStateByCode", name = "订单分次付款状态更新CODE", paramStr = "tenantCode,corderSublistCode,dataState,oldDataState,map", description = "订单分次付款状态更新CODE")
    public void updateCorderSublistStateByCode(String tenantCode,String corderSublistCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;


    /**
     * 订单分次付款修改
     * @param coCorderSublistDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "co.corderSub.updateCorderSublist", name = "订单分次付款修改", paramStr = "coCorderSublistDomain", description = "订单分次付款修改")
    public void updateCorderSublist(CoCorderSublistDomain coCorderSublistDomain) throws ApiException;

    /**
     * 根据ID获取订单分次付款
     * @param corderSublistId
     * @return CoCorderSublist
     */
    @ApiMethod(code = "co.corderSub.getCorderSublist", name = "根据ID获取订单分次付款", paramStr = "corderSublistId", description = "根据ID获取订单分次付款")
    public CoCorderSublist getCorderSublist(Integer corderSublistId);

    /**
     * 根据ID删除订单分次付款
     * @param corderSublistId
     * @return void
     */
    @ApiMethod(code = "co.corderSub.deleteCorderSublist", name = "根据ID删除订单分次付款", paramStr = "corderSublistId", description = "根据ID删除订单分次付款")
    public void deleteCorderSublist(Integer corderSublistId) throws ApiException;

    /**
     * 订单分次付款分页查询
     * @param map
     * @return QueryResult<CoCorderSublist>
     */
    @ApiMethod(code = "co.corderSub.queryCorderSublistPage", name = "订单分次付款分页查询", paramStr = "map", description = "订单分次付款分页查询")
    public QueryResult<CoCorderSublist> queryCorderSublistPage(Map<String, Object> map);

    /**
     * 根据code获取订单分次付款
     * @param tenantCode
     * @param corderSublistCode
     * @return CoCorderSublist
     */
    @ApiMethod(code = "co.corderSub.getCorderSublistByCode", name = "根据code获取订单分次付款", paramStr = "tenantCode,corderSublistCode", description = "根据code获取订单分次付款")
    public CoCorderSublist getCorderSublistByCode(String tenantCode,String corderSublistCode) throws ApiException;

    /**
     * 根据code删除订单分次付款
     * @param tenantCode
     * @param corderSublistCode
     * @return void
     */
    @ApiMethod(code = "co.corderSub.deleteCorderSublistByCode", name = "根据code删除订单分次付款", paramStr = "tenantCode,corderSublistCode", description = "根据code删除订单分次付款")
    public void deleteCorderSublistByCode(String tenantCode,String corderSublistCode) throws ApiException;

}
