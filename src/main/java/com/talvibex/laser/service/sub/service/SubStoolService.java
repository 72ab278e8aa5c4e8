package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.domain.SubStoolDomain;
import com.talvibex.laser.service.sub.model.SubStool;
import com.talvibex.laser.service.sub.model.SubUsersubList;

import java.util.List;
import java.util.Map;

/**
 * 订阅发送方式Service接口
 *
 */
@ApiService(id="subStoolService",name="订阅发送方式",description="订阅发送方式")
public interface SubStoolService extends BaseService {

    /**
     * 订阅发送方式新增
     * @param subStoolDomain
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.saveStool",name="订阅发送方式新增",paramStr="subStoolDomain",description="订阅发送方式新增")
    public String saveStool(SubStoolDomain subStoolDomain) throws ApiException;

    /**
     * 订阅发送方式批量新增
     * @param subStoolDomainList
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.saveStoolBatch",name="订阅发送方式批量新增",paramStr="subStoolDomainList",description="订阅发送方式批量新增")
    public String saveStoolBatch(List<SubStoolDomain> subStoolDomainList) throws ApiException;

    /**
     * 订阅发送方式状态更新ID
     * @param stoolId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.updateStoolState",name="订阅发送方式状态更新ID",paramStr="stoolId,dataState,oldDataState,map",description="订阅发送方式状态更新ID")
    public void updateStoolState(Integer stoolId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订阅发送方式状态更新CODE
     * @param tenantCode
     * @param stoolCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.updateStoolStateByCode",name="订阅发送方式状态更新CODE",paramStr="tenantCode,stoolCode,dataState,oldDataState,map",description="订阅发送方式状态更新CODE")
    public void updateStoolStateByCode(String tenantCode, String stoolCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 订阅发送方式修改
     * @param subStoolDomain
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.updateStool",name="订阅发送方式修改",paramStr="subStoolDomain",description="订阅发送方式修改")
    public void updateStool(SubStoolDomain subStoolDomain) throws ApiException;

    /**
     * 根据ID获取订阅发送方式
     * @param stoolId
     * @return SubStool
     */
    @ApiMethod(code="sub.subStool.getStool",name="根据ID获取订阅发送方式",paramStr="stoolId",description="根据ID获取订阅发送方式")
    public SubStool getStool(Integer stoolId);

    /**
     * 根据ID删除订阅发送方式
     * @param stoolId
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.deleteStool",name="根据ID删除订阅发送方式",paramStr="stoolId",description="根据ID删除订阅发送方式")
    public void deleteStool(Integer stoolId) throws ApiException;

    /**
     * 订阅发送方式分页查询
     * @param map
     * @return  QueryResult<SubStool>
     */
    @ApiMethod(code="sub.subStool.queryStoolPage",name="订阅发送方式分页查询",paramStr="map",description="订阅发送方式分页查询")
    public QueryResult<SubStool> queryStoolPage(Map<String, Object> map);

    /**
     * 根据code获取订阅发送方式
     * @param tenantCode
     * @param stoolCode
     * @return SubStool
     */
    @ApiMethod(code="sub.subStool.getStoolByCode",name="根据code获取订阅发送方式",paramStr="tenantCode,stoolCode",description="根据code获取订阅发送方式")
    public SubStool getStoolByCode(String tenantCode, String stoolCode) throws ApiException;

    /**
     * 根据code删除订阅发送方式
     * @param tenantCode
     * @param stoolCode
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.deleteStoolByCode",name="根据code删除订阅发送方式",paramStr="tenantCode,stoolCode",description="根据code删除订阅发送方式")
    public void deleteStoolByCode(String tenantCode, String stoolCode) throws ApiException;
    /**
     * 发送订阅
     * @param subUsersubList
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subStool.sendUserSubListByEmail",name="发送订阅",paramStr="subUsersubList",description="发送订阅")
    public String sendUserSubListByEmail(SubUsersubList subUsersubList) throws ApiException;

}
