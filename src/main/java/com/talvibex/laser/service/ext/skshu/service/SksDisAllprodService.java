package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.searchengine.domain.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;

import java.util.List;
import java.util.Map;

/**
 * 产品投放信息服务接口
 */
@ApiService(id = "sksDisAllprodService", name = "产品投放信息", description = "产品投放信息服务")
public interface SksDisAllprodService extends BaseService {


    /**
     * 产品投放信息新增
     */
    @ApiMethod(code = "sks.disAllprod.savedisAllprod", name = "产品投放信息新增", paramStr = "sksDisAllprodDomain", description = "产品投放信息新增")
    public String savedisAllprod(SksDisAllprodDomain sksDisAllprodDomain) throws ApiException;

    /**
     * 产品投放信息批量新增
     */
    @ApiMethod(code = "sks.disAllprod.savedisAllprodBatch", name = "产品投放信息批量新增", paramStr = "sksDisAllprodDomainList", description = "产品投放信息批量新增")
    public String savedisAllprodBatch(List<SksDisAllprodDomain> sksDisAllprodDomainList) throws ApiException;

    /**
     * 产品投放信息状态更新ID
     */
    @ApiMethod(code = "sks.disAllprod.updatedisAllprodState", name = "产品投放信息状态更新ID", paramStr = "id,dataState,oldDataState,map", description = "产品投放信息状态更新ID")
    public void updatedisAllprodState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 产品投放信息状态更新CODE
     */
    @ApiMethod(code = "sks.disAllprod.updatedisAllprodStateByCode", name = "产品投放信息状态更新CODE", paramStr = "tenantCode,requestid,dataState,oldDataState,map", description = "产品投放信息状态更新CODE")
    public void updatedisAllprodStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 产品投放信息修改
     */
    @ApiMethod(code = "sks.disAllprod.updatedisAllprod", name = "产品投放信息修改", paramStr = "sksDisAllprodDomain", description = "产品投放信息修改")
    public void updatedisAllprod(SksDisAllprodDomain sksDisAllprodDomain) throws ApiException;

    /**
     * 根据ID获取产品投放信息
     */
    @ApiMethod(code = "sks.disAllprod.getdisAllprod", name = "根据ID获取产品投放信息", paramStr = "id", description = "根据ID获取产品投放信息")
    public SksDisAllprod getdisAllprod(String id);

    /**
     * 根据ID删除产品投放信息
     */
    @ApiMethod(code = "sks.disAllprod.deletedisAllprod", name = "根据ID删除产品投放信息", paramStr = "id", description = "根据ID删除产品投放信息")
    public void deletedisAllprod(String id) throws ApiException;

    /**
     * 产品投放信息分页查询
     */
    @ApiMethod(code = "sks.disAllprod.querydisAllprodPage", name = "产品投放信息分页查询", paramStr = "map", description = "产品投放信息分页查询")
    public QueryResult<SksDisAllprod> querydisAllprodPage(Map<String, Object> paramMap);

    /**
     * 产品投放信息列表查询
     */
    @ApiMethod(code = "sks.disAllprod.querydisAllprodList", name = "产品投放信息列表", paramStr = "", description = "产品投放信息分页查询")
    public List<SksDisAllprod> getDisAllprodList(String tenantCode,String memberCode)throws ApiException;
    /**
     * 根据code获取产品投放信息
     */
    @ApiMethod(code = "sks.disAllprod.getdisAllprodByCode", name = "根据code获取产品投放信息", paramStr = "tenantCode,requestid", description = "根据code获取产品投放信息")
    public SksDisAllprod getdisAllprodByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * 根据code删除产品投放信息
     */
    @ApiMethod(code = "sks.disAllprod.deletedisAllprodByCode", name = "根据code删除产品投放信息", paramStr = "tenantCode,requestid", description = "根据code删除产品投放信息")
    public void deletedisAllprodByCode(String tenantCode, String requestid) throws ApiException;

    /**
     * 根据property2删除产品投放信息
     */
    @ApiMethod(code = "sks.disAllprod.deletedisAllprodByProperty2", name = "根据Property2删除产品投放信息", paramStr = "property2", description = "根据property2删除产品投放信息")
    public void deletedisAllprodByProperty2(String property2);

    /**
     * 删除投放数据
     */
    @ApiMethod(code = "sks.disAllprod.deletedisAllprodByReqIdAndTenantCode", name = "根据requestid和tenantCode删除产品投放信息", paramStr = "requestid,tenantCode", description = "根据requestid和tenantCode删除产品投放信息")
    public boolean deletedisAllprodByReqIdAndTenantCode(String requestid, String tenantCode);

    /**
     * 投放
     */
    @ApiMethod(code = "sks.disAllprod.sendSaveSksDisAllprodReDomain", name = "产品投放信息", paramStr = "map,sksDisAllprodReDomain", description = "投放")
    public void sendSaveSksDisAllprodReDomain(Map<String, Object> paramMap, SksDisAllprodReDomain sksDisAllprodReDomainz);

    /**
     * 查询商品新增至投放总表
     */
    @ApiMethod(code = "sks.disAllprod.sendSaveSksDisAllprod", name = "查询商品新增至投放总表", paramStr = "map,sksDisAllprodReDomain", description = "投放")
    public void sendSaveSksDisAllprod(Map<String, Object> paramMap, SksDisAllprodReDomain sksDisAllprodReDomain);

    /**
     * 查询商品放入redis
     */
    @ApiMethod(code = "sks.disAllprod.sendSaveSksDisAllprodToRedis", name = "查询商品放入redis", paramStr = "map,sksDisAllprodReDomain", description = "放入redis缓存")
    public void sendSaveSksDisAllprodToRedis(SksDisAllprodReDomain sksDisAllprodReDomain);


    /**
     * disAllprod条数统计
     */
    @ApiMethod(code = "sks.disAllprod.countSksDisAllprodByMap", name = "disAllprod条数统计", paramStr = "map", description = "sku条数统计")
    public String countSksDisAllprodByMap(Map<String, Object> paramMap);


    /**
     * 产品投放信息分页查询
     */
    @ApiMethod(code = "sks.disAllprod.querydisAllprodListPage", name = "产品投放信息分页查询", paramStr = "map", description = "产品投放信息分页查询")
    public List<SksDisAllprod> querydisAllprodListPage(Map<String, Object> paramMap);

    /**
     * 查询es数据
     */
    @ApiMethod(code = "skshu.disAllprod.getReturnBean", name = "查询es数据", paramStr = "map", description = "")
    public ReturnBean getReturnBean(Map<String, Object> paramMap);
}
