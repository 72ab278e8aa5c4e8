/*
 * Declares the remote API for member relation records, with each method exposed under an
 * um.memberRelation code. Callers can save one record or a batch, change state by id or by code,
 * update, fetch, delete and page through records. Id-based methods take the integer key alone,
 * while code-based ones pair the relation code with a tenant code. Save methods return a String,
 * and reads return the UmMemberRelation model rather than the domain object that the save and
 * update methods accept.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmMemberRelationDomain;
import com.talvibex.laser.service.user.model.UmMemberRelation;

import java.util.List;
import java.util.Map;

@ApiService(id = "umMemberRelationService", name = "用户关系表", description = "用户关系表服务")
public interface UmMemberRelationService extends BaseService {

    /**
     * 用户关系表新增
     * @param umMemberRelationDomain
     * @return
     */
    @ApiMethod(code = "um.memberRelation.saveMemberRelation", name = "用户关系表新增", paramStr = "umMemberRelationDomain", description = "用户关系表新增")
    String saveMemberRelation(UmMemberRelationDomain umMemberRelationDomain) throws ApiException;

    /**
     * 用户关系表批量新增
     * @param umMemberRelationDomainList
     * @return
     */
    @ApiMethod(code = "um.memberRelation.saveMemberRelationBatch", name = "用户关系表批量新增", paramStr = "umMemberRelationDomainList", description = "用户关系表批量新增")
    String saveMemberRelationBatch(List<UmMemberRelationDomain> umMemberRelationDomainList) throws ApiException;

    /**
     * 用户关系表状态修改ID
     * @param memberRelationId
     * @param oldDataState
     * @param dataState
     * @param map
     */
    @ApiMethod(code = "um.memberRelation.updateMemberRelationState", name = "用户关系表状态更新ID", paramStr = "memberRelationId,dataState,oldDataState,map", description = "用户关系表状态更新ID")
    void updateMemberRelationState(Integer memberRelationId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 用户关系表状态修改CODE
     * @param tenantCode
     * @param memberRelationCode
     * @param oldDataState
     * @param dataState
     * @param map
     */
    @ApiMethod(code = "um.memberRelation.updateMemberRelationStateByCode", name = "用户关系表状态更新CODE", paramStr = "tenantCode,memberRelationCode,dataState,oldDataState,map", description = "用户关系表状态更新CODE")
    void updateMemberRelationStateByCode(String tenantCode, String memberRelationCode,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;

    /**
     * 用户关系表修改
     * @param umMemberRelationDomain
     */
    @ApiMethod(code = "um.memberRelation.updateMemberRelation", name = "用户关系表修改", paramStr = "umMemberRelationDomain", description = "用户关系表修改")
    void updateMemberRelation(UmMemberRelationDomain umMemberRelationDomain) throws ApiException;

    /**
     * 根据ID获取用户关系表
     * @param memberRelationId
     * @return
     */
    @ApiMethod(code = "um.memberRelation.getMemberRelation", name = "根据ID获取用户关系表", paramStr = "memberRelationId", description = "根据ID获取用户关系表")
    UmMemberRelation getMemberRelation(Integer memberRelationId);

    /**
     * 根据ID删除用户关系表
     * @param memberRelationId
     */
    @ApiMethod(code = "um.memberRelation.deleteMemberRelation", name = "根据ID删除用户关系表", paramStr = "memberRelationId", description = "根据ID删除用户关系表")
    void deleteMemberRelation(Integer memberRelationId) throws ApiException;


    /**
     * 用户关系表分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "um.memberRelation.queryMemberRelationPage", name = "用户关系表分页查询", paramStr = "map", description = "用户关系表分页查询")
    public QueryResult<UmMemberRelation> queryMemberRelationPage(Map<String, Object> map);

    /**
     * 根据code获取用户关系表
     * @param memberRelationCode
     * @return
     */
    @ApiMethod(code = "um.memberRelation.getMemberRelationByCode", name = "根据code获取用户关系表", paramStr = "tenantCode,memberRelationCode", description = "根据code获取用户关系表")
    UmMemberRelation getMemberRelationByCode(String tenantCode, String memberRelationCode) throws ApiException;

    /**
     * 根据code删除用户关系表
     * @param memberRelationCode
     */
    @ApiMethod(code = "um.memberRelation.deleteMemberRelationByCode", name = "根据code删除用户关系表", paramStr = "tenantCode,memberRelationCode", description = "根据code删除用户关系表")
    void deleteMemberRelationByCode(String tenantCode, String memberRelationCode) throws ApiException;

}
