/*
 * Declares the remote operations for mapping-template records held as PosRuleMccInf. Create and
 * modify take a PosRuleMccInfDomain, while state change, lookup and delete take an Integer record
 * ID, and paging takes a free-form Map of criteria and returns a QueryResult of PosRuleMccInf.
 * Every @ApiMethod code sits under the pb.baseinfo prefix. Each paramStr repeats the Java
 * parameter names in declaration order, so renaming a parameter leaves paramStr out of step unless
 * both are changed together. The four write methods declare ApiException, while getRuleMccInf and
 * queryRuleMccInfPage declare none.
 */
package com.talvibex.laser.service.pos.baseinfo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.domain.PosRuleMccInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosRuleMccInf;

import java.util.Map;

/**
 * Registered under the id ruleMccInfService. The state update takes three Integer arguments: the
 * record ID, the target dataState, and the caller's view of the current state as oldDataState.
 */
@ApiService(id="ruleMccInfService",name="映射模板管理",description="映射模板管理")
public interface RuleMccInfService extends BaseService {
    /**
    * 映射模板新增
    * @param posRuleMccInfDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.saveRuleMccInf",name="映射模板新增",paramStr="posRuleMccInfDomain",description="")
    void saveRuleMccInf(PosRuleMccInfDomain posRuleMccInfDomain) throws ApiException;

    /**
     * 映射模板状态更新
     * @param ruleMccInfId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code="pb.baseinfo.updateRuleMccInfState",name="映射模板状态更新",paramStr="ruleMccInfId,dataState,oldDataState",description="")
    void updateRuleMccInfState(Integer ruleMccInfId,Integer dataState,Integer oldDataState) throws ApiException;

    /**
    * 映射模板修改
    * @param posRuleMccInfDomain 入参
    */
    @ApiMethod(code="pb.baseinfo.updateRuleMccInf",name="映射模板修改",paramStr="posRuleMccInfDomain",description="")
    void updateRuleMccInf(PosRuleMccInfDomain posRuleMccInfDomain) throws ApiException;

    /**
     * 根据ID获取映射模板
     *
     * @param ruleMccInfId
     */
    @ApiMethod(code="pb.baseinfo.getRuleMccInf",name="根据ID获取映射模板",paramStr="ruleMccInfId",description="")
    PosRuleMccInf getRuleMccInf(Integer ruleMccInfId);

    /**
     * 根据ID删除映射模板
     *
     * @param ruleMccInfId
     */
    @ApiMethod(code="pb.baseinfo.deleteRuleMccInf",name="根据ID删除映射模板",paramStr="ruleMccInfId",description="")
    void deleteRuleMccInf(Integer ruleMccInfId) throws ApiException;

    /**
    * 映射模板分页查询
    * @param map 入参
    * @return QueryResult<PosRuleMccInf>
    */
    @ApiMethod(code="pb.baseinfo.queryRuleMccInfPage",name="映射模板分页查询",paramStr="map",description="映射模板分页查询")
    QueryResult<PosRuleMccInf> queryRuleMccInfPage(Map<String,Object> map);
}
