package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.domain.SubStitleDomain;
import com.talvibex.laser.service.sub.model.SubStitle;

import java.util.List;
import java.util.Map;

/**
 * 主题Service接口
 *
 */
@ApiService(id="subStitleService",name="主题",description="主题")
public interface SubStitleService extends BaseService {

    /**
     * 订阅主题新增
     * @param subStitleDomain
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStitle.saveStitle",name="订阅主题新增",paramStr="subStitleDomain",description="订阅主题新增")
    public String saveStitle(SubStitleDomain subStitleDomain) throws ApiException;

    /**
     * 订阅主题批量新增
     * @param subStitleDomainList
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStitle.saveStitleBatch",name="订阅主题批量新增",paramStr="subStitleDomainList",description="订阅主题批量新增")
    public String saveStitleBatch(List<SubStitleDomain> subStitleDomainList) throws ApiException;

    /**
     * 订阅主题状态更新ID
     * @param stitleId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStitle.updateStitleState",name="订阅主题状态更新ID",paramStr="stitleId,dataState,oldDataState,map",description="订阅主题状态更新ID")
    public void updateStitleState(Integer stitleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订阅主题状态更新CODE
     * @param tenantCode
     * @param stitleCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStitle.updateStitleStateByCode",name="订阅主题状态更新CODE",paramStr="tenantCode,stitleCode,dataState,oldDataState,map",description="订阅主题状态更新CODE")
    public void updateStitleStateByCode(String tenantCode, String stitleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订阅主题修改
     * @param subStitleDomain
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStitle.updateStitle",name="订阅主题修改",paramStr="subStitleDomain",description="订阅主题修改")
    public void updateStitle(SubStitleDomain subStitleDomain) throws ApiException;

    /**
     * 根据ID获取订阅主题
     * @param stitleId
     * @return SubStitle
     */
    @ApiMethod(code="sub.subStitle.getStitle",name="根据ID获取订阅主题",paramStr="stitleId",description="根据ID获取订阅主题")
    public SubStitle getStitle(Integer stitleId);

    /**
     * 根据ID删除订阅主题
     * @param stitleId
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStitle.deleteStitle",name="根据ID删除订阅主题",paramStr="stitleId",description="根据ID删除订阅主题")
    public void deleteStitle(Integer stitleId) throws ApiException;

    /**
     * 订阅主题分页查询
     * @param map
     * @return  QueryResult<SubStitle>
     */
    @ApiMethod(code="sub.subStitle.queryStitlePage",name="订阅主题分页查询",paramStr="map",description="订阅主题分页查询")
    public QueryResult<SubStitle> queryStitlePage(Map<String, Object> map);

    /**
     * 根据code获取订阅主题
     * @param tenantCode
     * @param stitleCode
     * @return SubStitle
     */
    @ApiMethod(code="sub.subStitle.getStitleByCode",name="根据code获取订阅主题",paramStr="tenantCode,stitleCode",description="根据code获取订阅主题")
    public SubStitle getStitleByCode(String tenantCode, String stitleCode) throws ApiException;

    /**
     * 根据code删除订阅主题
     * @param tenantCode
     * @param stitleCode
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStitle.deleteStitleByCode",name="根据code删除订阅主题",paramStr="tenantCode,stitleCode",description="根据code删除订阅主题")
    public void deleteStitleByCode(String tenantCode, String stitleCode) throws ApiException;

}
