package com.talvibex.laser.service.userrights.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userrights.domain.UrUserruleDomain;
import com.talvibex.laser.service.userrights.model.UrUserrule;

import java.util.List;
import java.util.Map;

/**
 * 用户权益规则服务接口
 *
 *
 */
@ApiService(id="urUserruleService",name="用户权益规则",description="用户权益规则服务")
public interface UrUserruleService  extends BaseService{
    /**
     * 用户权益规则新增
     * @param urUserruleDomain
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.saveUserrule", name = "用户权益规则新增", paramStr = "urUserruleDomain", description = "用户权益规则新增")
    String saveUserrule(UrUserruleDomain urUserruleDomain) throws ApiException;
    /**
     * 用户权益规则批量新增
     * @param urUserruleDomainList
     * @return String *
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.saveUserruleBatch", name = "用户权益规则批量新增", paramStr = "urUserruleDomainList", description = "用户权益规则批量新增")
    String saveUserruleBatch(List<UrUserruleDomain> urUserruleDomainList) throws ApiException;

    /**
     * 用户权益规则状态更新ID
     * @param userruleId
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.updateUserruleState", name = "用户权益规则状态更新ID", paramStr = "userruleId,dataState,oldDataState", description = "用户权益规则状态更新ID")
    void updateUserruleState(Integer userruleId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 用户权益规则状态更新CODE
     * @param tenantCode
     * @param userruleCode
     * @param dataState
     * @param oldDataState
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.updateUserruleStateByCode", name = "用户权益规则状态更新CODE", paramStr = "tenantCode,userruleCode,dataState,oldDataState", description = "用户权益规则状态更新CODE")
    void updateUserruleStateByCode(String tenantCode, String userruleCode, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 用户权益规则修改
     * @param urUserruleDomain
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.updateUserrule", name = "用户权益规则修改", paramStr = "urUserruleDomain", description = "用户权益规则修改")
    void updateUserrule(UrUserruleDomain urUserruleDomain) throws ApiException;
    /**
     * 根据ID获取用户权益规则
     * @param userruleId
     * @return UrUserrule
     */
    @ApiMethod(code = "ur.userrule.getUserrule", name = "根据ID获取用户权益规则", paramStr = "userruleId", description = "根据ID获取用户权益规则")
    UrUserrule getUserrule(Integer userruleId);
    /**
     * 根据ID删除用户权益规则
     * @param userruleId
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.deleteUserrule", name = "根据ID删除用户权益规则", paramStr = "userruleId", description = "根据ID删除用户权益规则")
    void deleteUserrule(Integer userruleId) throws ApiException;
    /**
     * 用户权益规则分页查询
     * @param map
     * @return QueryResult<UrUserrule>
     */
    @ApiMethod(code = "ur.userrule.queryUserrulePage", name = "用户权益规则分页查询", paramStr = "map", description = "用户权益规则分页查询")
    QueryResult<UrUserrule> queryUserrulePage(Map<String, Object> map);
    /**
     * 根据code获取用户权益规则
     * @param tenantCode
     * @param userruleCode
     * @return UrUserrule
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.getUserruleByCode", name = "根据code获取用户权益规则", paramStr = "tenantCode,userruleCode", description = "根据code获取用户权益规则")
    UrUserrule getUserruleByCode(String tenantCode, String userruleCode) throws ApiException;
    /**
     * 根据code删除用户权益规则
     * @param tenantCode
     * @param userruleCode
     * @return void
     * @exception ApiException
     */
    @ApiMethod(code = "ur.userrule.deleteUserruleByCode", name = "根据code删除用户权益规则", paramStr = "tenantCode,userruleCode", description = "根据code删除用户权益规则")
    void deleteUserruleByCode(String tenantCode, String userruleCode) throws ApiException;

}
