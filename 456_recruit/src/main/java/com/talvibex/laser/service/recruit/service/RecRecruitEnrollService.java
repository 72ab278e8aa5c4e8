/*
 * Declares the service contract for user enrollment records, through the ESB annotations: create
 * one or a batch, change state, update, read, delete and page-query enrollments. A record is
 * addressed in one of two ways, by an Integer recruitEnrollId or by a tenantCode paired with a
 * recruitEnrollCode. Writes take a RecRecruitEnrollDomain, and reads return the RecRecruitEnroll
 * model or a QueryResult of them. Both state-change calls carry a new dataState, an oldDataState
 * and a free-form map. The interface keeps no state and sets no call order; the implementation
 * decides the behaviour.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitEnrollDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitEnroll;

import java.util.List;
import java.util.Map;

/**
 * The service id is recRecruitEnrollService. Each ApiMethod code is rec.recRecruitEnroll. followed
 * by the Java method name, so keep the two in step when renaming either one. paramStr lists the
 * argument names in declaration order, and it names the map argument map rather than paramMap.
 * Only getRecruitEnroll and queryRecruitEnrollPage declare no ApiException; every other method
 * does.
 */
@ApiService(id = "recRecruitEnrollService", name = "用户报名", description = "用户报名服务")
public interface RecRecruitEnrollService extends BaseService {
    /**
     * 用户报名新增
     */
    @ApiMethod(code = "rec.recRecruitEnroll.saveRecruitEnroll", name = "用户报名新增", paramStr = "recRecruitEnrollDomain", description = "用户报名新增")
    String saveRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) throws ApiException;

    /**
     * 用户报名批量新增
     */
    @ApiMethod(code = "rec.recRecruitEnroll.saveRecruitEnrollBatch", name = "用户报名批量新增", paramStr = "recRecruitEnrollDomainList", description = "用户报名批量新增")
    String saveRecruitEnrollBatch(List<RecRecruitEnrollDomain> recRecruitEnrollDomainList) throws ApiException;

    /**
     * 用户报名状态更新ID
     */
    @ApiMethod(code = "rec.recRecruitEnroll.updateRecruitEnrollState", name = "用户报名状态更新ID", paramStr = "recruitEnrollId,dataState,oldDataState,map", description = "用户报名状态更新ID")
    void updateRecruitEnrollState(Integer recruitEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户报名状态更新CODE
     */
    @ApiMethod(code = "rec.recRecruitEnroll.updateRecruitEnrollStateByCode", name = "用户报名状态更新CODE", paramStr = "tenantCode,recruitEnrollCode,dataState,oldDataState,map", description = "用户报名状态更新CODE")
    void updateRecruitEnrollStateByCode(String tenantCode, String recruitEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户报名修改
     */
    @ApiMethod(code = "rec.recRecruitEnroll.updateRecruitEnroll", name = "用户报名修改", paramStr = "recRecruitEnrollDomain", description = "用户报名修改")
    void updateRecruitEnroll(RecRecruitEnrollDomain recRecruitEnrollDomain) throws ApiException;

    /**
     * 根据ID获取用户报名
     */
    @ApiMethod(code = "rec.recRecruitEnroll.getRecruitEnroll", name = "根据ID获取用户报名", paramStr = "recruitEnrollId", description = "根据ID获取用户报名")
    RecRecruitEnroll getRecruitEnroll(Integer recruitEnrollId);

    /**
     * 根据ID删除用户报名
     */
    @ApiMethod(code = "rec.recRecruitEnroll.deleteRecruitEnroll", name = "根据ID删除用户报名", paramStr = "recruitEnrollId", description = "根据ID删除用户报名")
    void deleteRecruitEnroll(Integer recruitEnrollId) throws ApiException;

    /**
     * 用户报名分页查询
     */
    @ApiMethod(code = "rec.recRecruitEnroll.queryRecruitEnrollPage", name = "用户报名分页查询", paramStr = "map", description = "用户报名分页查询")
    QueryResult<RecRecruitEnroll> queryRecruitEnrollPage(Map<String, Object> paramMap);

    /**
     * 根据code获取用户报名
     */
    @ApiMethod(code = "rec.recRecruitEnroll.getRecruitEnrollByCode", name = "根据code获取用户报名", paramStr = "tenantCode,recruitEnrollCode", description = "根据code获取用户报名")
    RecRecruitEnroll getRecruitEnrollByCode(String tenantCode, String recruitEnrollCode) throws ApiException;

    /**
     * 根据code删除用户报名
     */
    @ApiMethod(code = "rec.recRecruitEnroll.deleteRecruitEnrollByCode", name = "根据code删除用户报名", paramStr = "tenantCode,recruitEnrollCode", description = "根据code删除用户报名")
    void deleteRecruitEnrollByCode(String tenantCode, String recruitEnrollCode) throws ApiException;
}
