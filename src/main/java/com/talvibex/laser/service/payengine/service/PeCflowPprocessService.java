/*
 * Declares the remote operations for cflowPprocess records that are published through the esb
 * layer. Each method is bound by @ApiMethod to a string code such as
 * pe.cflowPprocess.saveCflowPprocess, and paramStr names the arguments in the same order as the
 * Java signature. Writes take PeCflowPprocessDomain objects, while reads return the
 * PeCflowPprocess model or a QueryResult page of it. A record can be reached either by its numeric
 * cflowPprocessId or by the pair cflowPprocessCode and tenantCode.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeCflowPprocessDomain;
import com.talvibex.laser.service.payengine.model.PeCflowPprocess;

import java.util.List;
import java.util.Map;

/**
 * The id given here is separate from the Java interface name, so renaming the interface leaves
 * this id unchanged. The name and description both label the service as pending-settlement
 * instructions.
 */
@ApiService(id = "peCflowPprocessService", name = "待结算指令", description = "待结算指令服务")
public interface PeCflowPprocessService extends BaseService{

    /**
     *待结算指令新增
     *@param peCflowPprocessDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPprocess.saveCflowPprocess", name = "待结算指令新增", paramStr = "peCflowPprocessDomain", description = "")
    void saveCflowPprocess(PeCflowPprocessDomain peCflowPprocessDomain) throws ApiException;
    

    /**
     * Batch form of saveCflowPprocess. Like the single save it throws the checked ApiException,
     * and paramStr names the whole list as one argument.
     */
    @ApiMethod(code = "pe.cflowPprocess.saveBatchCflowPprocess", name = "批量待结算指令新增", paramStr = "peCflowPprocessDomainList", description = "")
    void saveBatchCflowPprocess(List<PeCflowPprocessDomain> peCflowPprocessDomainList) throws ApiException;
    /**
     *待结算指令修改状态
     *@param cflowPprocessId
     *@param dataState
     *@param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPprocess.updateCflowPprocessState", name = "待结算指令状态更新", paramStr = "cflowPprocessId,dataState,oldDataState", description = "")
    void updateCflowPprocessState(Integer cflowPprocessId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * Same state change as updateCflowPprocessState, but keyed by cflowPprocessCode and
     * tenantCode. The paramStr order must stay code, tenant, new state, old state to match the
     * signature.
     */
    @ApiMethod(code = "pe.cflowPprocess.updateCflowPprocessStateByCode", name = "待结算指令状态更新", paramStr = "cflowPprocessCode,tenantCode,dataState,oldDataState", description = "")
    void updateCflowPprocessStateByCode(String cflowPprocessCode, String tenantCode,Integer dataState, Integer oldDataState) throws ApiException;

    /**
     *待结算指令修改
     *@param peCflowPprocessDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPprocess.updateCflowPprocess", name = "待结算指令修改", paramStr = "peCflowPprocessDomain", description = "")
    void updateCflowPprocess(PeCflowPprocessDomain peCflowPprocessDomain) throws ApiException;

    /**
     * 根据ID加载待结算指令数据
     *@param cflowPprocessId
     */
    @ApiMethod(code = "pe.cflowPprocess.getCflowPprocess", name = "根据ID获取待结算指令", paramStr = "cflowPprocessId", description = "")
    PeCflowPprocess getCflowPprocess(Integer cflowPprocessId);
    
    /**
     * Reads by code and tenant instead of by id. Unlike the write methods it declares no checked
     * ApiException, so callers are not made to catch one.
     */
    @ApiMethod(code = "pe.cflowPprocess.getCflowPprocessByCode", name = "根据ID获取待结算指令", paramStr = "cflowPprocessCode,tenantCode", description = "")
    PeCflowPprocess getCflowPprocessByCode(String cflowPprocessCode, String tenantCode);

    /**
     *根据ID删除待结算指令
     *@param cflowPprocessId
     * @throws ApiException
     */
    @ApiMethod(code = "pe.cflowPprocess.deleteCflowPprocess", name = "根据ID删除待结算指令", paramStr = "cflowPprocessId", description = "")
    void deleteCflowPprocess(Integer cflowPprocessId) throws ApiException;

    /**
     * 待结算指令分页查询
     *@param map
     * @return 待结算指令
     */
    @ApiMethod(code = "pe.cflowPprocess.queryCflowPprocessPage", name = "待结算指令分页查询", paramStr = "map", description = "待结算指令分页查询")
    QueryResult<PeCflowPprocess> queryCflowPprocessPage(Map<String, Object> map);


}
