/*
 * Declares the invitation-relation operations published on the service bus. There is a create
 * returning a String, modify and state change by id, fetch and delete by id, a paged query, and
 * fetch or delete by a code inside a map. Two listing calls follow: queryInvinteds returns a paged
 * QueryResult of raw maps instead of the MmInviteRelation model, so its row fields are not typed
 * here. queryInviteRelationList returns an unpaged List of models. The last method,
 * taskFlushInvitedByOpendID, takes no arguments and is described by its annotation as a scheduled
 * job that refreshes the invitee's merberCode. Each @ApiMethod paramStr names the parameters in
 * declaration order.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmInviteRelationDomain;
import com.talvibex.laser.service.merbermanage.model.MmInviteRelation;

import java.util.List;
import java.util.Map;

/**
 * 邀请关系
 *
 */
@ApiService(id = "mmInviteRelationService", name = "邀请关系", description = "邀请关系")
public interface MmInviteRelationService extends BaseService {


    /**
     * 邀请关系新增
     *
     * @param mmInviteRelationDomain
     */
    @ApiMethod(code = "mm.merber.saveInviteRelation", name = "邀请关系新增", paramStr = "mmInviteRelationDomain", description = "")
    public String saveInviteRelation(MmInviteRelationDomain mmInviteRelationDomain) throws ApiException;

    /**
     * 邀请关系状态更新ID
     *
     * @param inviteRelationId, dataState, oldDataState
     */
    @ApiMethod(code = "mm.merber.updateInviteRelationState", name = "邀请关系状态更新", paramStr = "inviteRelationId,dataState,oldDataState", description = "")
    public void updateInviteRelationState(Integer inviteRelationId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 邀请关系修改
     *
     * @param mmInviteRelationDomain
     */
    @ApiMethod(code = "mm.merber.updateInviteRelation", name = "邀请关系修改", paramStr = "mmInviteRelationDomain", description = "")
    public void updateInviteRelation(MmInviteRelationDomain mmInviteRelationDomain) throws ApiException;

    /**
     * 邀请关系获取
     *
     * @param inviteRelationId
     */
    @ApiMethod(code = "mm.merber.getInviteRelation", name = "根据ID获取邀请关系", paramStr = "inviteRelationId", description = "")
    public MmInviteRelation getInviteRelation(Integer inviteRelationId);

    /**
     * 邀请关系删除
     *
     * @param inviteRelationId
     */
    @ApiMethod(code = "mm.merber.deleteInviteRelation", name = "根据ID删除邀请关系", paramStr = "inviteRelationId", description = "")
    public void deleteInviteRelation(Integer inviteRelationId) throws ApiException;

    /**
     * 邀请关系分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.queryInviteRelationPage", name = "邀请关系分页查询", paramStr = "map", description = "邀请关系分页查询")
    public QueryResult<MmInviteRelation> queryInviteRelationPage(Map<String, Object> map);

    /**
     * 邀请关系通过code获取对象
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.getInviteRelationByCode", name = "根据code获取邀请关系", paramStr = "map", description = "根据code获取邀请关系")
    public MmInviteRelation getInviteRelationByCode(Map<String, Object> map);

    /**
     * 邀请关系通过code删除邀请关系
     *
     * @param map
     */
    @ApiMethod(code = "mm.merber.delInviteRelationByCode", name = "根据code删除邀请关系", paramStr = "map", description = "根据code删除邀请关系")
    public void delInviteRelationByCode(Map<String, Object> map);

    /**
     * 获取我的邀请列表
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.queryInvinteds", name = "获取我的邀请列表", paramStr = "map", description = "获取我的邀请列表")
    public QueryResult<Map<String, Object>> queryInvinteds(Map<String, Object> map);

    /**
     * 邀请关系列表查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "mm.merber.queryInviteRelationList", name = "邀请关系列表查询", paramStr = "map", description = "邀请关系列表查询")
    public List<MmInviteRelation> queryInviteRelationList(Map<String, Object> map);
    
    
    /**
     * Its paramStr is empty because the method takes no parameters, and it returns nothing.
     * According to its annotation description, it is driven by a timer rather than by a caller
     * supplying data. The Java name and the call code both spell the name with the odd spelling
     * OpendID, so renaming one without the other changes the name callers must use.
     */
    @ApiMethod(code = "mm.merber.taskFlushInvitedByOpendID", name = "定时调度刷新被邀请人的merberCode", paramStr = "", description = "定时调度刷新被邀请人的merberCode")
	public void taskFlushInvitedByOpendID();



}
