/*
 * Declares the service contract for RsUserSkuno records, in the same shape as the goods-shop
 * service: single and batch saves of RsUserSkunoDomain, state changes, edits, lookups and deletes
 * by id or by tenantCode plus userSkunoCode, and paging through a map of criteria. Every
 * @ApiMethod code here begins with rs.userSkuno, and the interface carries the @ApiService id
 * rsUserSkunoService.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsUserSkunoDomain;
import com.talvibex.laser.service.resources.model.RsUserSkuno;

import java.util.List;
import java.util.Map;

@ApiService(id = "rsUserSkunoService", name = "渠道业务执行流水表", description = "渠道业务执行流水表服务")
public interface RsUserSkunoService extends BaseService {

    @ApiMethod(code = "rs.userSkuno.saveUserSkuno", name = "渠道业务执行流水表新增", paramStr = "rsUserSkunoDomain", description = "渠道业务执行流水表新增")
    public String saveUserSkuno(RsUserSkunoDomain rsUserSkunoDomain) throws ApiException;

    @ApiMethod(code = "rs.userSkuno.saveUserSkunoBatch", name = "渠道业务执行流水表批量新增", paramStr = "rsUserSkunoDomainList", description = "渠道业务执行流水表批量新增")
    public String saveUserSkunoBatch(List<RsUserSkunoDomain> rsUserSkunoDomainList) throws ApiException;

    /**
     * The paramStr names the last argument map, not paramMap; keep the string in step with the
     * parameter order. The caller supplies both the new dataState and an oldDataState.
     */
    @ApiMethod(code = "rs.userSkuno.updateUserSkunoState", name = "渠道业务执行流水表状态更新ID", paramStr = "userSkunoId,dataState,oldDataState,map", description = "渠道业务执行流水表状态更新ID")
    public void updateUserSkunoState(Integer userSkunoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    @ApiMethod(code = "rs.userSkuno.updateUserSkunoStateByCode", name = "渠道业务执行流水表状态更新CODE", paramStr = "tenantCode,userSkunoCode,dataState,oldDataState,map", description = "渠道业务执行流水表状态更新CODE")
    public void updateUserSkunoStateByCode(String tenantCode, String userSkunoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.userSkuno.updateUserSkuno", name = "渠道业务执行流水表修改", paramStr = "rsUserSkunoDomain", description = "渠道业务执行流水表修改")
    public void updateUserSkuno(RsUserSkunoDomain rsUserSkunoDomain) throws ApiException;

    /**
     * getUserSkuno and queryUserSkunoPage declare no ApiException, unlike the other methods in
     * this interface.
     */
    @ApiMethod(code = "rs.userSkuno.getUserSkuno", name = "根据ID获取渠道业务执行流水表", paramStr = "userSkunoId", description = "根据ID获取渠道业务执行流水表")
    public RsUserSkuno getUserSkuno(Integer userSkunoId);

    @ApiMethod(code = "rs.userSkuno.deleteUserSkuno", name = "根据ID删除渠道业务执行流水表", paramStr = "userSkunoId", description = "根据ID删除渠道业务执行流水表")
    public void deleteUserSkuno(Integer userSkunoId) throws ApiException;

    /**
     * The map is the only query input and paramStr calls it map; the result is a QueryResult of
     * RsUserSkuno models.
     */
    @ApiMethod(code = "rs.userSkuno.queryUserSkunoPage", name = "渠道业务执行流水表分页查询", paramStr = "map", description = "渠道业务执行流水表分页查询")
    public QueryResult<RsUserSkuno> queryUserSkunoPage(Map<String, Object> paramMap);

    /**
     * Code-based lookups and deletes need the tenantCode as well as the userSkunoCode, and
     * paramStr lists them in that order.
     */
    @ApiMethod(code = "rs.userSkuno.getUserSkunoByCode", name = "根据code获取渠道业务执行流水表", paramStr = "tenantCode,userSkunoCode", description = "根据code获取渠道业务执行流水表")
    public RsUserSkuno getUserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException;

    @ApiMethod(code = "rs.userSkuno.deleteUserSkunoByCode", name = "根据code删除渠道业务执行流水表", paramStr = "tenantCode,userSkunoCode", description = "根据code删除渠道业务执行流水表")
    public void deleteUserSkunoByCode(String tenantCode, String userSkunoCode) throws ApiException;
}
