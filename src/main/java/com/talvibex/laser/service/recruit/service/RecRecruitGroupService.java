/*
 * Declares the remote contract for team records (RecRecruitGroup), registered under the service id
 * recRecruitGroupService. It offers paged queries that take a parameter map and return a
 * QueryResult, and single and batch inserts from RecRecruitGroupDomain that return a String. It
 * also has full updates, dataState changes, and lookups and deletes by numeric ID or by tenantCode
 * plus recruitGroupCode. Every method carries an ApiMethod code under the rec.recruit prefix, and
 * its paramStr names the arguments in declaration order. The interface holds no state and fixes no
 * call order.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitGroupDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitGroup;

import java.util.List;
import java.util.Map;

/**
 * The ApiService id here, rather than the Java type name, identifies this service in the
 * annotation. The method codes below stay distinct from those of the personnel service, which also
 * uses the rec.recruit prefix, because these embed RecruitGroup and those embed
 * RecRecruitPersonnel. In both state updates the paramStr ends with map while the Java parameter
 * is named paramMap; the entries still line up one to one with the parameters. Inserts, updates,
 * deletes and code lookups declare ApiException, while the two page queries and the ID lookup do
 * not.
 */
@ApiService(id = "recRecruitGroupService", name = "我的团队", description = "我的团队服务")
public interface RecRecruitGroupService extends BaseService {

    /**
     * 方法描述: 我的团队分页查询
     * 
     * @param map
     *            参数：分页，排序
     * @return QueryResult<RecRecruitGroup>
     */
    @ApiMethod(code = "rec.recruit.queryRecruitGroupPage", name = "我的团队分页查询", paramStr = "map", description = "我的团队分页查询")
    public QueryResult<RecRecruitGroup> queryRecruitGroupPage(Map<String, Object> map);
    
    /**
     * findRecruitGroupPage shares the name, description, parameter and return type of
     * queryRecruitGroupPage. Only its code differs, so callers reach the two through
     * rec.recruit.findRecruitGroupPage and rec.recruit.queryRecruitGroupPage respectively, and
     * renaming either code changes which entry a caller hits.
     */
    @ApiMethod(code = "rec.recruit.findRecruitGroupPage", name = "我的团队分页查询", paramStr = "map", description = "我的团队分页查询")
    public QueryResult<RecRecruitGroup> findRecruitGroupPage(Map<String, Object> map);

    /**
     * 方法描述: 我的团队新增
     * 
     * @param recRecruitGroupDomain
     *            参数：我的团队
     */
    @ApiMethod(code = "rec.recruit.saveRecruitGroup", name = "我的团队新增", paramStr = "recRecruitGroupDomain", description = "我的团队新增")
    public String saveRecruitGroup(RecRecruitGroupDomain recRecruitGroupDomain) throws ApiException;

    /**
     * 方法描述: 我的团队批量新增
     * 
     * @param recRecruitGroupDomainList
     *            参数：我的团队列表
     */
    @ApiMethod(code = "rec.recruit.saveRecruitGroupBatch", name = "我的团队批量新增", paramStr = "recRecruitGroupDomainList", description = "我的团队批量新增")
    public String saveRecruitGroupBatch(List<RecRecruitGroupDomain> recRecruitGroupDomainList) throws ApiException;

    /**
     * 方法描述: 我的团队状态更新ID
     * 
     * @param recruitGroupId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "rec.recruit.updateRecruitGroupState", name = "我的团队状态更新ID", paramStr = "recruitGroupId,dataState,oldDataState,map", description = "我的团队状态更新ID")
    public void updateRecruitGroupState(Integer recruitGroupId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 方法描述: 我的团队状态更新CODE
     * 
     * @param tenantCode
     * @param recruitGroupCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "rec.recruit.updateRecruitGroupStateByCode", name = "我的团队状态更新CODE", paramStr = "tenantCode,recruitGroupCode,dataState,oldDataState,map", description = "我的团队状态更新CODE")
    public void updateRecruitGroupStateByCode(String tenantCode, String recruitGroupCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 方法描述: 我的团队修改
     * 
     * @param recRecruitGroupDomain
     *            参数：我的团队
     */
    @ApiMethod(code = "rec.recruit.updateRecruitGroup", name = "我的团队修改", paramStr = "recRecruitGroupDomain", description = "我的团队修改")
    public void updateRecruitGroup(RecRecruitGroupDomain recRecruitGroupDomain) throws ApiException;

    /**
     * 方法描述: 根据ID获取我的团队
     * 
     * @param recruitGroupId
     */
    @ApiMethod(code = "rec.recruit.getRecruitGroup", name = "根据ID获取我的团队", paramStr = "recruitGroupId", description = "根据ID获取我的团队")
    public RecRecruitGroup getRecruitGroup(Integer recruitGroupId);

    /**
     * 方法描述: 根据ID删除我的团队
     * 
     * @param recruitGroupId
     */
    @ApiMethod(code = "rec.recruit.deleteRecruitGroup", name = "根据ID删除我的团队", paramStr = "recruitGroupId", description = "根据ID删除我的团队")
    public void deleteRecruitGroup(Integer recruitGroupId) throws ApiException;

    /**
     * 方法描述: 根据code获取我的团队
     * 
     * @param tenantCode
     * @param recruitGroupCode
     */
    @ApiMethod(code = "rec.recruit.getRecruitGroupByCode", name = "根据code获取我的团队", paramStr = "tenantCode,recruitGroupCode", description = "根据code获取我的团队")
    public RecRecruitGroup getRecruitGroupByCode(String tenantCode, String recruitGroupCode) throws ApiException;

    /**
     * 方法描述: 根据code删除我的团队
     * 
     * @param tenantCode
     * @param recruitGroupCode
     */
    @ApiMethod(code = "rec.recruit.deleteRecruitGroupByCode", name = "根据code删除我的团队", paramStr = "tenantCode,recruitGroupCode", description = "根据code删除我的团队")
    public void deleteRecruitGroupByCode(String tenantCode, String recruitGroupCode) throws ApiException;

}
