package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCusttypelaunchDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCusttypelaunch;

import java.util.List;
import java.util.Map;

/**
 *
 * SksSourceCusttypelaunchService
 *
 */
@ApiService(id = "sksSourceCusttypelaunchService", name = "客户类型经营品项", description = "客户类型经营品项服务")
public interface SksSourceCusttypelaunchService extends BaseService {

    /**
     * 客户类型经营品项新增
     * @param  sksSourceCusttypelaunchDomain 入参 sksSourceCusttypelaunchDomain
     * @return String
     */
    @ApiMethod(code = "SKS.order.savesourceCusttypelaunch",name = "客户类型经营品项新增",paramStr = "sksSourceCusttypelaunchDomain",description = "客户类型经营品项新增")
    public String savesourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) throws ApiException;

    /**
     * 客户类型经营品项批量新增
     * @param sksSourceCusttypelaunchDomainList 传入的list
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "SKS.order.savesourceCusttypelaunchBatch", name = "客户类型经营品项批量新增", paramStr = "sksSourceCusttypelaunchDomainList", description = "客户类型经营品项批量新增")
    public String savesourceCusttypelaunchBatch(List<SksSourceCusttypelaunchDomain> sksSourceCusttypelaunchDomainList) throws ApiException;
    /**
     * 客户类型经营品项状态更新ID
     * @param sourceCusttypelaunchId,dataState,oldDataState,map
     * @return void
     */
    @ApiMethod(code = "SKS.order.updatesourceCusttypelaunchState",name = "客户类型经营品项状态更新ID",paramStr = "sourceCusttypelaunchId,dataState,oldDataState,map",description = "客户类型经营品项状态更新ID")
    public void updatesourceCusttypelaunchState(Integer sourceCusttypelaunchId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 客户类型经营品项状态更新CODE
     * @param tenantCode,sourceCusttypelaunchCode,dataState,oldDataState,map
     * @return void
     */
    @ApiMethod(code = "SKS.order.updatesourceCusttypelaunchStateByCode",name = "客户类型经营品项状态更新CODE",paramStr = "tenantCode,sourceCusttypelaunchCode,dataState,oldDataState,map",description = "客户类型经营品项状态更新CODE")
    public void updatesourceCusttypelaunchStateByCode(String tenantCode, String sourceCusttypelaunchCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 客户类型经营品项修改
     * @param sksSourceCusttypelaunchDomain
     * @return void
     */
    @ApiMethod(code = "SKS.order.updatesourceCusttypelaunch",name = "客户类型经营品项修改",paramStr = "sksSourceCusttypelaunchDomain",description = "客户类型经营品项修改")
    public void updatesourceCusttypelaunch(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) throws ApiException;

    /**
     * 根据ID获取客户类型经营品项
     * @param sourceCusttypelaunchId
     * @return SksSourceCusttypelaunch
     */
    @ApiMethod(code = "SKS.order.getsourceCusttypelaunch",name = "根据ID获取客户类型经营品项",paramStr = "sourceCusttypelaunchId",description = "根据ID获取客户类型经营品项")
    public SksSourceCusttypelaunch getsourceCusttypelaunch(String sourceCusttypelaunchId);

    /**
     * 根据ID删除客户类型经营品项
     * @param sourceCusttypelaunchId
     * @return void
     */
    @ApiMethod(code = "SKS.order.deletesourceCusttypelaunch",name = "根据ID删除客户类型经营品项",paramStr = "sourceCusttypelaunchId",description = "根据ID删除客户类型经营品项")
    public void deletesourceCusttypelaunch(String sourceCusttypelaunchId) throws ApiException;

    /**
     * 客户类型经营品项分页查询
     * @param paramMap
     * @return QueryResult<SksSourceCusttypelaunch>
     */
    @ApiMethod(code = "SKS.order.querysourceCusttypelaunchPage",name = "客户类型经营品项分页查询",paramStr = "map",description = "客户类型经营品项分页查询")
    public QueryResult<SksSourceCusttypelaunch> querysourceCusttypelaunchPage(Map<String, Object> paramMap);

    /**
     * 根据code获取客户类型经营品项
     * @param tenantCode ,sourceCusttypelaunchCode
     * @return SksSourceCusttypelaunch
     */
    @ApiMethod(code = "SKS.order.getsourceCusttypelaunchByCode",name = "根据code获取客户类型经营品项",paramStr = "tenantCode,sourceCusttypelaunchCode",description = "根据code获取客户类型经营品项")
    public SksSourceCusttypelaunch getsourceCusttypelaunchByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException;

    /**
     * 根据code删除客户类型经营品项
     * @param tenantCode ,sourceCusttypelaunchCode
     * @return void
     */
    @ApiMethod(code = "SKS.order.deletesourceCusttypelaunchByCode",name = "根据code删除客户类型经营品项",paramStr = "tenantCode,sourceCusttypelaunchCode",description = "根据code删除客户类型经营品项")
    public void deletesourceCusttypelaunchByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException;
    /**
     * 获取总数
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "SKS.order.CusttypelaunchCount", name = "根据code删除客户类型经营品项", paramStr = "map", description = "根据code删除客户类型经营品项")
    public int custtypelaunchCount(Map<String,Object> map)throws ApiException;

    /**
     * 批量更新客户类型经营品项状态
     * @param tenantCode
     * @param requestList
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "SKS.order.updatesourceCusttypelaunchStateByIdList", name = "批量更新客户类型经营品项状态", paramStr = "tenantCode,requestList,dataState,oldDataState", description = "批量更新客户类型经营品项状态")
    public void updatesourceCusttypelaunchStateByIdList(String tenantCode, List<String> requestList, Integer dataState, Integer oldDataState) throws ApiException;
}
