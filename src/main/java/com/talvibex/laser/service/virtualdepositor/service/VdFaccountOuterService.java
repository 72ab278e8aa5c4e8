/*
 * Declares the remote contract for external accounts, exposed through the service bus as
 * "vdFaccountOuterService". Every method here carries a code beginning with "vd.faccountOuter.".
 * The methods fall into four groups: create, update, state-change, fetch, delete and page
 * operations on the account, on its attribute subset and on its flow (Dt) records; member account
 * lookups; and income, overview and amount statistics built from a parameter map. Each state
 * update takes the new dataState together with the oldDataState. Paged queries return QueryResult,
 * statistics return maps, and several calls return a plain String whose format is left to the
 * implementation.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountAikang;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuter;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDt;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDtAll;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterSubset;

import java.util.List;
import java.util.Map;

/**
 * 描述：外部账户服务(流水、账户处理)
 */
@ApiService(id = "vdFaccountOuterService", name = "外部账户服务", description = "外部账户服务(流水、账户处理)")
public interface VdFaccountOuterService extends VdFaccountAbstractService {

    /**
     * 新增
     * @param vdFaccountOuterDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.saveFaccountOuter", name = "外部账户新增", paramStr = "vdFaccountOuterDomain", description = "")
    void saveFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException;

    /**
     * 状态更新
     * @param faccountOuterId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterState", name = "外部账户状态更新", paramStr = "faccountOuterId,dataState,oldDataState", description = "")
    void updateFaccountOuterState(Integer faccountOuterId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改
     * @param vdFaccountOuterDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuter", name = "外部账户修改", paramStr = "vdFaccountOuterDomain", description = "")
    void updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException;
    /**
     * 获取明细
     * @param faccountOuterId
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.getFaccountOuter", name = "根据ID获取外部账户", paramStr = "faccountOuterId", description = "")
    VdFaccountOuter getFaccountOuter(Integer faccountOuterId);

    /**
     * 获取明细
     * @param merchantNo
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.getFaccountOuterByNo", name = "根据账户号获取信息", paramStr = "faccountOuterNo,tenantCode", description = "")
    VdFaccountOuterReDomain getFaccountOuterByNo(String merchantNo,String tenantCode);

    /**
     * 根据ID删除信息
     * @param faccountOuterId
     */
    @ApiMethod(code = "vd.faccountOuter.deleteFaccountOuter", name = "根据ID删除外部账户", paramStr = "faccountOuterId", description = "")
    void deleteFaccountOuter(Integer faccountOuterId) throws ApiException;


    /**
     * 分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountOuterPage", name = "外部账户分页查询", paramStr = "map", description = "外部账户分页查询")
    public QueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map);


    /**
     * 分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountInfoPage", name = "外部账户分页查询", paramStr = "map", description = "外部账户分页查询")
    public QueryResult<VdFaccountInfo> queryFaccountInfoPage(Map<String, Object> map);

    /**
     * 新增
     * @param vdFaccountOuterSubsetDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.saveFaccountOuterSubset", name = "外部账户属性新增", paramStr = "vdFaccountOuterSubsetDomain", description = "")
    void saveFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException;

    /**
     * 状态更新
     * @param faccountOuterSubsetId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterSubsetState", name = "外部账户属性状态更新", paramStr = "faccountOuterSubsetId,dataState,oldDataState", description = "")
    void updateFaccountOuterSubsetState(Integer faccountOuterSubsetId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改
     * @param vdFaccountOuterSubsetDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterSubset", name = "外部账户属性修改", paramStr = "vdFaccountOuterSubsetDomain", description = "")
    void updateFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException;
    /**
     * 获取明细
     * @param faccountOuterSubsetId
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.getFaccountOuterSubset", name = "根据ID获取外部账户属性", paramStr = "faccountOuterSubsetId", description = "")
    VdFaccountOuterSubset getFaccountOuterSubset(Integer faccountOuterSubsetId);

    /**
     * 根据ID删除信息
     * @param faccountOuterSubsetId
     */
    @ApiMethod(code = "vd.faccountOuter.deleteFaccountOuterSubset", name = "根据ID删除外部账户属性", paramStr = "faccountOuterSubsetId", description = "")
    void deleteFaccountOuterSubset(Integer faccountOuterSubsetId) throws ApiException;


    /**
     * 分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountOuterSubsetPage", name = "外部账户属性分页查询", paramStr = "map", description = "外部账户属性分页查询")
    public QueryResult<VdFaccountOuterSubset> queryFaccountOuterSubsetPage(Map<String, Object> map);

    
    /**
     * 新增
     * @param vdFaccountOuterDtDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.saveFaccountOuterDt", name = "外部账户流水新增", paramStr = "vdFaccountOuterDtDomain", description = "")
    void saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException;

    /**
     * 状态更新
     * @param faccountOuterDtId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterDtState", name = "外部账户流水状态更新", paramStr = "faccountOuterDtId,dataState,oldDataState", description = "")
    void updateFaccountOuterDtState(Integer faccountOuterDtId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改
     * @param vdFaccountOuterDtDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterDt", name = "外部账户流水修改", paramStr = "vdFaccountOuterDtDomain", description = "")
    void updateFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException;
    /**
     * 获取明细
     * @param faccountOuterDtId
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.getFaccountOuterDt", name = "根据ID获取外部账户流水", paramStr = "faccountOuterDtId", description = "")
    VdFaccountOuterDt getFaccountOuterDt(Integer faccountOuterDtId);

    /**
     * 根据ID删除信息
     * @param faccountOuterDtId
     */
    @ApiMethod(code = "vd.faccountOuter.deleteFaccountOuterDt", name = "根据ID删除外部账户流水", paramStr = "faccountOuterDtId", description = "")
    void deleteFaccountOuterDt(Integer faccountOuterDtId) throws ApiException;


    /**
     * 分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountOuterDtPage", name = "外部账户流水分页查询", paramStr = "map", description = "外部账户流水分页查询")
    public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtPage(Map<String, Object> map);
    /**
     * 获取会员账户信息
     * @param merchantCode
     * @param faccountType
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.queryOuterFaccount", name = "获取会员账户信息", paramStr = "merchantCode,faccountType,tenantCode", description = "获取会员账户信息")
    List<VdFaccountInfo> queryOuterFaccount(String merchantCode,String faccountType,String tenantCode);

    /**
     * Same label and description as queryOuterFaccount, but it adds a type argument between
     * faccountType and tenantCode. The paramStr lists all four argument names in that declared
     * order. VdFaccountService declares the identical signature under its own code,
     * "vd.faccount.queryOuterFaccountNew".
     */
    @ApiMethod(code = "vd.faccountOuter.queryOuterFaccountNew", name = "获取会员账户信息", paramStr = "merchantCode,faccountType,type,tenantCode", description = "获取会员账户信息")
    List<VdFaccountInfo> queryOuterFaccountNew(String merchantCode,String faccountType,String type,String tenantCode);


    /**
     * Takes the same three arguments as queryOuterFaccount but returns a single String instead of
     * a list of VdFaccountInfo. The content and format of that string are not set by this
     * contract.
     */
    @ApiMethod(code = "vd.faccountOuter.queryOuterFaccountInfo", name = "获取会员账户信息", paramStr = "merchantCode,faccountType,tenantCode", description = "获取会员账户信息")
    String queryOuterFaccountInfo(String merchantCode,String faccountType,String tenantCode);

    /**
     * Has the same three-argument signature and List<VdFaccountInfo> result as queryOuterFaccount,
     * and it is registered under the same name attribute. Only the code and the method name tell
     * the two apart, so callers must select by code.
     */
    @ApiMethod(code = "vd.faccountOuter.savePolishAccountInfo", name = "获取会员账户信息", paramStr = "merchantCode,faccountType,tenantCode", description = "获取会员账户信息")
    List<VdFaccountInfo> savePolishAccountInfo(String merchantCode,String faccountType,String tenantCode);

    /**
     * 分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountOuter.queryOuterFaccountDtAll", name = "查询账户流水", paramStr = "map", description = "查询账户流水")
    QueryResult<VdFaccountOuterDtAll> queryOuterFaccountDtAll(Map<String, Object> map);

    /**
     * A String-returning counterpart of queryOuterFaccountDtAll that takes the same parameter map
     * and carries the same name attribute. Unlike the paged version it hands back no QueryResult,
     * so any paging or totals must travel inside the string.
     */
    @ApiMethod(code = "vd.faccountOuter.queryOuterFaccountDtAllForeign", name = "查询账户流水", paramStr = "map", description = "查询账户流水")
    String queryOuterFaccountDtAllForeign(Map<String, Object> map);

    /**
     * Unlike most map-driven queries here, the argument is a Map of String to String, so every
     * filter value must be passed as text. The result is one map rather than a list or a page.
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountIncome", name = "查询账户收入", paramStr = "map", description = "账户收入")
    Map<String, Object> queryFaccountIncome(Map<String, String> param);

    /**
     * Uses the same String-valued parameter map as queryFaccountIncome but returns a list of maps,
     * so the caller receives several rows rather than one combined result.
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountOverview", name = "查询账户概要", paramStr = "map", description = "账户收入支出概要")
    List<Map<String, Object>> queryFaccountOverview(Map<String, String> param);

    /**
     * The bus code extends queryFaccountOverview's code with ".byDay" even though the Java method
     * is named statFaccountOverviewByDay. Remote callers therefore reach it through that code.
     * Unlike queryFaccountOverview, it takes an Object-valued map and declares ApiException.
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountOverview.byDay", name = "查询账户资金概要", paramStr = "map", description = "根据支出类型已经创建时间统计资金概要")
    List<Map<String, Object>> statFaccountOverviewByDay(Map<String, Object> param) throws ApiException ;

    /**
     * Takes String-valued parameters and returns a single map. Its shape matches
     * queryFaccountIncome rather than the list-returning overview calls.
     */
    @ApiMethod(code = "vd.faccountOuter.summaryFaccountAmount", name = "平台账户资金统计", paramStr = "map", description = "平台账户资金统计")
    Map<String, Object> summaryFaccountAmount(Map<String, String> param);

    /**
     * Takes an Object-valued map but returns a String rather than a map. It declares no
     * ApiException, so failures are not signalled through a checked exception in this contract.
     */
    @ApiMethod(code = "vd.faccountOuter.countOrderMountByMouth", name = "账户资金统计-时间维度", paramStr = "map", description = "账户资金统计-时间维度")
    String countOrderMountByMouth(Map<String, Object> param);

    /**
     * Map in, map out. VdFaccountService.countFaccountInDt has the same signature and the same
     * name attribute.
     */
    @ApiMethod(code = "vd.faccountOuter.countVdFaccountOuterDt", name = "流水资金统计", paramStr = "map", description = "流水资金统计")
    Map<String, Object> countVdFaccountOuterDt(Map<String, Object> param);

    /**
     * Pages the same element type, VdFaccountOuterDt, as queryFaccountOuterDtPage but under a
     * separate code. Callers choose between the two by code, not by result type.
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage", name = "外部账户(冻结、可用)流水分页查询", paramStr = "map", description = "外部账户(冻结、可用)流水分页查询")
    QueryResult<VdFaccountOuterDt> queryFaccountOuterDtAvailableAndFreezePage(Map<String, Object> param);

    /**
     * Returns pages of the VdFaccountOuter model. queryFaccountOuterPage and queryFaccountInfoPage
     * return VdFaccountInfo instead.
     */
    @ApiMethod(code = "vd.faccountOuter.queryFaccountOuterPageNew", name = "外部账户分页查询(新)", paramStr = "map", description = "外部账户分页查询(新)")
    QueryResult<VdFaccountOuter> queryFaccountOuterPageNew(Map<String, Object> param);

    /**
     * 修改
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterSubsetByMap", name = "外部账户属性修改", paramStr = "map", description = "")
    String updateFaccountOuterSubsetByMap(Map<String, Object> map) throws ApiException;

    /**
     * Receives tenantCode and channelCode as two separate arguments rather than a map, so each
     * invocation supplies exactly these two values. The outcome is reported as a String, and
     * failures are reported through ApiException.
     */
    @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterDtStatus", name = "提现状态修改定时任务", paramStr = "tenantCode,channelCode", description = "")
    String updateFaccountOuterDtStatus(String tenantCode, String channelCode) throws ApiException;

    /**
     * Pages VdFaccountAikang rows from a parameter map.
     * VdFaccountService.queryAikangFaccountInfoPage declares the same signature under the code
     * "vd.faccount.queryAikangFaccountInfoPage".
     */
    @ApiMethod(code = "vd.faccountOuter.queryAikangFaccountInfoPage", name = "外部账户分页查询(Aikang)", paramStr = "map", description = "外部账户分页查询")
    QueryResult<VdFaccountAikang> queryAikangFaccountInfoPage(Map<String, Object> map);

    /**
     * Takes a list of VdFaccountDomain, so one call can carry several accounts. The paramStr names
     * the whole list as one argument. Nothing is returned, and errors surface only as
     * ApiException.
     */
    @ApiMethod(code = "vd.faccountOuter.saveFaccountOuterAk", name = "外部账户新增(爱康)", paramStr = "vdFaccountDomainList", description = "外部账户新增(爱康)")
    void saveFaccountOuterAk(List<VdFaccountDomain> vdFaccountDomainList) throws ApiException;

    /**
     * 流水记录 (the clearing posts each detail here, code vd.<type apicode>.saveFaccountDtOne)
     * @param vdFaccountDtDomain
     */
    @ApiMethod(code = "vd.faccountOuter.saveFaccountDtOne", name = "流水新增", paramStr = "vdFaccountDtDomain", description = "")
    void saveFaccountDtOne(VdFaccountDtDomain vdFaccountDtDomain) throws ApiException;
}
