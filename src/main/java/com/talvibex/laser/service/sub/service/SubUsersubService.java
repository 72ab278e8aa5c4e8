package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.domain.SubUsersubDomain;
import com.talvibex.laser.service.sub.model.SubUsersub;
import com.talvibex.laser.service.sub.model.SubUsersubList;

import java.util.List;
import java.util.Map;

/**
 * 用户订阅信息Service接口
 *
 */
@ApiService(id="subUsersubService",name="用户订阅信息",description="用户订阅信息服务")
public interface SubUsersubService extends BaseService {

    /**
     * 用户订阅信息新增
     * @param subUsersubDomain
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.saveUsersub",name="用户订阅信息新增",paramStr="subUsersubDomain",description="用户订阅信息新增")
    public String saveUsersub(SubUsersubDomain subUsersubDomain) throws ApiException;

    /**
     * 用户订阅信息批量新增
     * @param subUsersubDomainList
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.saveUsersubBatch",name="用户订阅信息批量新增",paramStr="subUsersubDomainList",description="用户订阅信息批量新增")
    public String saveUsersubBatch(List<SubUsersubDomain> subUsersubDomainList) throws ApiException;

    /**
     * 用户订阅信息状态更新ID
     * @param usersubId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.updateUsersubState",name="用户订阅信息状态更新ID",paramStr="usersubId,dataState,oldDataState,map",description="用户订阅信息状态更新ID")
    public void updateUsersubState(Integer usersubId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户订阅信息状态更新CODE
     * @param tenantCode
     * @param usersubCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.updateUsersubStateByCode",name="用户订阅信息状态更新CODE",paramStr="tenantCode,usersubCode,dataState,oldDataState,map",description="用户订阅信息状态更新CODE")
    public void updateUsersubStateByCode(String tenantCode, String usersubCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户订阅信息修改
     * @param subUsersubDomain
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.updateUsersub",name="用户订阅信息修改",paramStr="subUsersubDomain",description="用户订阅信息修改")
    public void updateUsersub(SubUsersubDomain subUsersubDomain) throws ApiException;

    /**
     * 根据ID获取用户订阅信息
     * @param usersubId
     * @return SubUsersub
     */
    @ApiMethod(code="sub.subUsersub.getUsersub",name="根据ID获取用户订阅信息",paramStr="usersubId",description="根据ID获取用户订阅信息")
    public SubUsersub getUsersub(Integer usersubId);

    /**
     * 根据ID删除用户订阅信息
     * @param usersubId
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.deleteUsersub",name="根据ID删除用户订阅信息",paramStr="usersubId",description="根据ID删除用户订阅信息")
    public void deleteUsersub(Integer usersubId) throws ApiException;

    /**
     * 用户订阅信息分页查询
     * @param map
     * @return  QueryResult<SubUsersub>
     */
    @ApiMethod(code="sub.subUsersub.queryUsersubPage",name="用户订阅信息分页查询",paramStr="map",description="用户订阅信息分页查询")
    public QueryResult<SubUsersub> queryUsersubPage(Map<String, Object> map);

    /**
     * 根据code获取用户订阅信息
     * @param tenantCode
     * @param usersubCode
     * @return SubUsersub
     */
    @ApiMethod(code="sub.subUsersub.getUsersubByCode",name="根据code获取用户订阅信息",paramStr="tenantCode,usersubCode",description="根据code获取用户订阅信息")
    public SubUsersub getUsersubByCode(String tenantCode, String usersubCode) throws ApiException;

    /**
     * 根据code删除用户订阅信息
     * @param tenantCode
     * @param usersubCode
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.deleteUsersubByCode",name="根据code删除用户订阅信息",paramStr="tenantCode,usersubCode",description="根据code删除用户订阅信息")
    public void deleteUsersubByCode(String tenantCode, String usersubCode) throws ApiException;

    /**
     * 订阅轮询
     * @param subUsersub
     * @return List<SubUsersubList>
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersub.saveSubStitle",name="订阅轮询",paramStr="subUsersub",description="订阅轮询")
    public List<SubUsersubList>  saveSubStitle(SubUsersub subUsersub) throws ApiException;
}
