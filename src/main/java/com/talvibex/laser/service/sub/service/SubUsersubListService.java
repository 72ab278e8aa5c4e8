package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.domain.SubUsersubListDomain;
import com.talvibex.laser.service.sub.model.SubUsersubList;

import java.util.List;
import java.util.Map;

/**
 * 用户订阅发送流水Service接口
 *
 */
@ApiService(id="subUsersubListService",name="用户订阅发送流水",description="用户订阅发送流水服务")
public interface SubUsersubListService extends BaseService {

    /**
     * 用户订阅发送流水新增
     * @param subUsersubListDomain
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.saveUsersubList",name="用户订阅发送流水新增",paramStr="subUsersubListDomain",description="用户订阅发送流水新增")
    public String saveUsersubList(SubUsersubListDomain subUsersubListDomain) throws ApiException;

    /**
     * 用户订阅发送流水批量新增
     * @param subUsersubListDomainList
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.saveUsersubListBatch",name="用户订阅发送流水批量新增",paramStr="subUsersubListDomainList",description="用户订阅发送流水批量新增")
    public String saveUsersubListBatch(List<SubUsersubListDomain> subUsersubListDomainList) throws ApiException;

    /**
     * 用户订阅发送流水状态更新ID
     * @param usersubListId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.updateUsersubListState",name="用户订阅发送流水状态更新ID",paramStr="usersubListId,dataState,oldDataState,map",description="用户订阅发送流水状态更新ID")
    public void updateUsersubListState(Integer usersubListId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户订阅发送流水状态更新CODE
     * @param tenantCode
     * @param usersubListCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.updateUsersubListStateByCode",name="用户订阅发送流水状态更新CODE",paramStr="tenantCode,usersubListCode,dataState,oldDataState,map",description="用户订阅发送流水状态更新CODE")
    public void updateUsersubListStateByCode(String tenantCode, String usersubListCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 用户订阅发送流水修改
     * @param subUsersubListDomain
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.updateUsersubList",name="用户订阅发送流水修改",paramStr="subUsersubListDomain",description="用户订阅发送流水修改")
    public void updateUsersubList(SubUsersubListDomain subUsersubListDomain) throws ApiException;
	/**
	 * 用户订阅发送流水修改
	 * @param subUsersubListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code="sub.subUsersubList.updateByPrimaryKeySelectiveModel",name="用户订阅发送流水修改",paramStr="subUsersubListDomain",description="用户订阅发送流水修改")
	public void updateByPrimaryKeySelectiveModel(SubUsersubListDomain subUsersubListDomain) throws ApiException;

    /**
     * 根据ID获取用户订阅发送流水
     * @param usersubListId
     * @return SubUsersubList
     */
    @ApiMethod(code="sub.subUsersubList.getUsersubList",name="根据ID获取用户订阅发送流水",paramStr="usersubListId",description="根据ID获取用户订阅发送流水")
    public SubUsersubList getUsersubList(Integer usersubListId);

    /**
     * 根据ID删除用户订阅发送流水
     * @param usersubListId
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.deleteUsersubList",name="根据ID删除用户订阅发送流水",paramStr="usersubListId",description="根据ID删除用户订阅发送流水")
    public void deleteUsersubList(Integer usersubListId) throws ApiException;

    /**
     * 用户订阅发送流水分页查询
     * @param map
     * @return  QueryResult<SubUsersubList>
     */
    @ApiMethod(code="sub.subUsersubList.queryUsersubListPage",name="用户订阅发送流水分页查询",paramStr="map",description="用户订阅发送流水分页查询")
    public QueryResult<SubUsersubList> queryUsersubListPage(Map<String, Object> map);

    /**
     * 根据code获取用户订阅发送流水
     * @param tenantCode
     * @param usersubListCode
     * @return SubUsersubList
     */
    @ApiMethod(code="sub.subUsersubList.getUsersubListByCode",name="根据code获取用户订阅发送流水",paramStr="tenantCode,usersubListCode",description="根据code获取用户订阅发送流水")
    public SubUsersubList getUsersubListByCode(String tenantCode, String usersubListCode) throws ApiException;

    /**
     * 根据code删除用户订阅发送流水
     * @param tenantCode
     * @param usersubListCode
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.deleteUsersubListByCode",name="根据code删除用户订阅发送流水",paramStr="tenantCode,usersubListCode",description="根据code删除用户订阅发送流水")
    public void deleteUsersubListByCode(String tenantCode, String usersubListCode) throws ApiException;

    /**
     * 用户发送订阅修改
     * @param subUsersubList
     * @return SubUsersubList
     */
    @ApiMethod(code="sub.subUsersubList.updateSendUsersubList",name="用户订阅发送流水修改",paramStr="subUsersubList",description="用户订阅发送流水修改")
    public SubUsersubList updateSendUsersubList(SubUsersubList subUsersubList) throws ApiException;

    /**
     * 发送订阅
     * @param subUsersubList
     * @return  String
     * @throws ApiException
     */
    @ApiMethod(code="sub.subUsersubList.updateUserSubListByEmail",name="发送订阅",paramStr="subUsersubList",description="发送订阅")
    public String updateUserSubListByEmail(SubUsersubList subUsersubList) throws ApiException;

}
