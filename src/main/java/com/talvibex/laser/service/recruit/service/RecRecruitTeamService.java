/*
 * Declares the team contract exposed through the ESB annotations, with every call code under the
 * rec.recruitTeam. prefix and each paramStr listing parameter names in declaration order. Writes
 * take RecRecruitTeamDomain objects, singly or as a list, and reads return RecRecruitTeam models
 * or paged QueryResult lists. Each record is addressed either by recruitTeamId or by tenantCode
 * paired with recruitTeamCode. State changes pass both dataState and oldDataState.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitTeamDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitTeam;

import java.util.List;
import java.util.Map;

@ApiService(id = "recRecruitTeamService", name = "班组", description = "班组服务")
public interface RecRecruitTeamService extends BaseService {

    /**
     * Returns a String rather than the saved model; the batch form below does the same for a list.
     */
    @ApiMethod(code = "rec.recruitTeam.saveRecRecruitTeam", name = "班组新增", paramStr = "recRecruitTeamDomain", description = "班组新增")
    public String saveRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain)
            throws ApiException;

    @ApiMethod(code = "rec.recruitTeam.saveRecRecruitTeamBatch", name = "班组批量新增", paramStr = "recRecruitTeamDomainList", description = "班组批量新增")
    public String saveRecRecruitTeamBatch(
            List<RecRecruitTeamDomain> recRecruitTeamDomainList)
            throws ApiException;

    /**
     * paramStr lists recruitTeamId, dataState, oldDataState and map in the same order as the Java
     * parameters; keep them aligned when editing.
     */
    @ApiMethod(code = "rec.recruitTeam.updateRecRecruitTeamState", name = "班组状态更新ID", paramStr = "recruitTeamId,dataState,oldDataState,map", description = "班组状态更新ID")
    public void updateRecRecruitTeamState(Integer recruitTeamId,
            Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    @ApiMethod(code = "rec.recruitTeam.updateRecRecruitTeamStateByCode", name = "班组状态更新CODE", paramStr = "tenantCode,recruitTeamCode,dataState,oldDataState,map", description = "班组状态更新CODE")
    public void updateRecRecruitTeamStateByCode(String tenantCode,
            String recruitTeamCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "rec.recruitTeam.updateRecRecruitTeam", name = "班组修改", paramStr = "recRecruitTeamDomain", description = "班组修改")
    public void updateRecRecruitTeam(RecRecruitTeamDomain recRecruitTeamDomain)
            throws ApiException;

    /**
     * Declares no ApiException, unlike the code-based getter and both deletes.
     */
    @ApiMethod(code = "rec.recruitTeam.getRecRecruitTeam", name = "根据ID获取班组", paramStr = "recruitTeamId", description = "根据ID获取班组")
    public RecRecruitTeam getRecRecruitTeam(Integer recruitTeamId);

    @ApiMethod(code = "rec.recruitTeam.deleteRecRecruitTeam", name = "根据ID删除班组", paramStr = "recruitTeamId", description = "根据ID删除班组")
    public void deleteRecRecruitTeam(Integer recruitTeamId) throws ApiException;

    /**
     * This query and findRecRecruitTeamPage share the map argument, return type and display name,
     * so only their method names and call codes tell them apart.
     */
    @ApiMethod(code = "rec.recruitTeam.queryRecRecruitTeamPage", name = "班组分页查询", paramStr = "map", description = "班组分页查询")
    public QueryResult<RecRecruitTeam> queryRecRecruitTeamPage(
            Map<String, Object> paramMap);


    @ApiMethod(code = "rec.recruitTeam.findRecRecruitTeamPage", name = "班组分页查询", paramStr = "map", description = "班组分页查询")
    public QueryResult<RecRecruitTeam> findRecRecruitTeamPage(
            Map<String, Object> paramMap);

    /**
     * tenantCode comes first, matching the paramStr order, then recruitTeamCode.
     */
    @ApiMethod(code = "rec.recruitTeam.getRecRecruitTeamByCode", name = "根据code获取班组", paramStr = "tenantCode,recruitTeamCode", description = "根据code获取班组")
    public RecRecruitTeam getRecRecruitTeamByCode(String tenantCode,
            String recruitTeamCode) throws ApiException;

    @ApiMethod(code = "rec.recruitTeam.deleteRecRecruitTeamByCode", name = "根据code删除班组", paramStr = "tenantCode,recruitTeamCode", description = "根据code删除班组")
    public void deleteRecRecruitTeamByCode(String tenantCode,
            String recruitTeamCode) throws ApiException;

}
