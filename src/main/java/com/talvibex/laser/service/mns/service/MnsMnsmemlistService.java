/*
 * Declares the remote contract for balance ledger entries (MnsMnsmemlist) and balance records
 * (MnsMnsmemfee), both reached through one service under the mns.MnsMnsmemlist code prefix. Each
 * kind gets single and batch save, a state change by id or by tenant code plus record code, a full
 * update, a fetch, a delete and a paged query. Domain objects go in and model objects come back.
 * Three more lookups return a MnsMnsmemfee. One is driven by a parameter map, and two are keyed on
 * member code and tenant code, one of them also taking a data tenant.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsMnsmemfeeDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsmemlistDomain;
import com.talvibex.laser.service.mns.model.MnsMnsmemfee;
import com.talvibex.laser.service.mns.model.MnsMnsmemlist;

import java.util.List;
import java.util.Map;

/**
 * Ledger and balance operations both live under this one service id, on top of whatever
 * BaseService declares.
 */
@ApiService(id = "mnsMnsmemlistService", name = "余额流水", description = "余额流水")
public interface MnsMnsmemlistService extends BaseService {


    /**
     * Returns a String rather than the saved MnsMnsmemlist model.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.saveMnsmemlist", name = "余额流水新增", paramStr = "mnsMnsmemlistDomain", description = "余额流水新增")
    public String saveMnsmemlist(MnsMnsmemlistDomain mnsMnsmemlistDomain) throws ApiException;

    /**
     * One String answers for the whole list, not one per element.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.saveMnsmemlistBatch", name = "余额流水批量新增", paramStr = "mnsMnsmemlistDomainList", description = "余额流水批量新增")
    public String saveMnsmemlistBatch(List<MnsMnsmemlistDomain> mnsMnsmemlistDomainList) throws ApiException;

    /**
     * 余额流水状态更新ID
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.updateMnsmemlistState", name = "余额流水状态更新ID", paramStr = "mnsmemlistId,dataState,oldDataState,map", description = "余额流水状态更新ID")
    public void updateMnsmemlistState(Integer mnsmemlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 余额流水状态更新CODE
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.updateMnsmemlistStateByCode", name = "余额流水状态更新CODE", paramStr = "tenantCode,mnsmemlistCode,dataState,oldDataState,map", description = "余额流水状态更新CODE")
    public void updateMnsmemlistStateByCode(String tenantCode, String mnsmemlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * No id argument is passed, so any key for the entry to change must be carried in the domain
     * object.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.updateMnsmemlist", name = "余额流水修改", paramStr = "mnsMnsmemlistDomain", description = "余额流水修改")
    public void updateMnsmemlist(MnsMnsmemlistDomain mnsMnsmemlistDomain) throws ApiException;

    /**
     * Parameter names drop the Mns prefix (mnsmemlistId), and paramStr spells them the same way.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.getMnsmemlist", name = "根据ID获取余额流水", paramStr = "mnsmemlistId", description = "根据ID获取余额流水")
    public MnsMnsmemlist getMnsmemlist(Integer mnsmemlistId);

    /**
     * Deletes by numeric id alone, while the code-keyed variant below also takes the tenant code.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.deleteMnsmemlist", name = "根据ID删除余额流水", paramStr = "mnsmemlistId", description = "根据ID删除余额流水")
    public void deleteMnsmemlist(Integer mnsmemlistId) throws ApiException;

    /**
     * Filters and paging options come in an untyped String-keyed map, and the page is typed to the
     * model MnsMnsmemlist.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.queryMnsmemlistPage", name = "余额流水分页查询", paramStr = "map", description = "余额流水分页查询")
    public QueryResult<MnsMnsmemlist> queryMnsmemlistPage(Map<String, Object> map);

    /**
     * Keyed on tenantCode then mnsmemlistCode, and unlike the id lookup it declares ApiException.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.getMnsmemlistByCode", name = "根据code获取余额流水", paramStr = "tenantCode,mnsmemlistCode", description = "根据code获取余额流水")
    public MnsMnsmemlist getMnsmemlistByCode(String tenantCode, String mnsmemlistCode) throws ApiException;

    /**
     * Uses the same tenantCode-then-code key as getMnsmemlistByCode.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.deleteMnsmemlistByCode", name = "根据code删除余额流水", paramStr = "tenantCode,mnsmemlistCode", description = "根据code删除余额流水")
    public void deleteMnsmemlistByCode(String tenantCode, String mnsmemlistCode) throws ApiException;


    //余额设置
    @ApiMethod(code = "mns.MnsMnsmemlist.saveMnsmemfee", name = "余额新增", paramStr = "mnsMnsmemfeeDomain", description = "余额新增")
    public String saveMnsmemfee(MnsMnsmemfeeDomain mnsMnsmemfeeDomain) throws ApiException;

    /**
     * The balance batch save mirrors the ledger batch save, with one String result for the list.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.saveMnsmemfeeBatch", name = "余额批量新增", paramStr = "mnsMnsmemfeeDomainList", description = "余额批量新增")
    public String saveMnsmemfeeBatch(List<MnsMnsmemfeeDomain> mnsMnsmemfeeDomainList) throws ApiException;

    /**
     * 余额状态更新ID
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.updateMnsmemfeeState", name = "余额状态更新ID", paramStr = "mnsmemfeeId,dataState,oldDataState,map", description = "余额状态更新ID")
    public void updateMnsmemfeeState(Integer mnsmemfeeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 余额状态更新CODE
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.updateMnsmemfeeStateByCode", name = "余额状态更新CODE", paramStr = "tenantCode,mnsmemfeeCode,dataState,oldDataState,map", description = "余额状态更新CODE")
    public void updateMnsmemfeeStateByCode(String tenantCode, String mnsmemfeeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * As with the ledger update, any key for the balance record must come inside
     * MnsMnsmemfeeDomain.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.updateMnsmemfee", name = "余额修改", paramStr = "mnsMnsmemfeeDomain", description = "余额修改")
    public void updateMnsmemfee(MnsMnsmemfeeDomain mnsMnsmemfeeDomain) throws ApiException;

    /**
     * Declares no checked exception, so a caller's error handling differs from the code-based
     * lookup.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.getMnsmemfee", name = "根据ID获取余额", paramStr = "mnsmemfeeId", description = "根据ID获取余额")
    public MnsMnsmemfee getMnsmemfee(Integer mnsmemfeeId);

    /**
     * Deletes by numeric id, with no tenant code involved.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.deleteMnsmemfee", name = "根据ID删除余额", paramStr = "mnsmemfeeId", description = "根据ID删除余额")
    public void deleteMnsmemfee(Integer mnsmemfeeId) throws ApiException;

    /**
     * Same map-driven paging convention as the ledger query, with results typed to MnsMnsmemfee.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.queryMnsmemfeePage", name = "余额分页查询", paramStr = "map", description = "余额分页查询")
    public QueryResult<MnsMnsmemfee> queryMnsmemfeePage(Map<String, Object> map);

    /**
     * Keyed on tenantCode then mnsmemfeeCode, matching paramStr order.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.getMnsmemfeeByCode", name = "根据code获取余额", paramStr = "tenantCode,mnsmemfeeCode", description = "根据code获取余额")
    public MnsMnsmemfee getMnsmemfeeByCode(String tenantCode, String mnsmemfeeCode) throws ApiException;

    /**
     * Uses the same two-part key as getMnsmemfeeByCode.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.deleteMnsmemfeeByCode", name = "根据code删除余额", paramStr = "tenantCode,mnsmemfeeCode", description = "根据code删除余额")
    public void deleteMnsmemfeeByCode(String tenantCode, String mnsmemfeeCode) throws ApiException;
    //查询剩余信息
    @ApiMethod(code = "mns.MnsMnsmemlist.getMnsmemreNumber", name = "查询当前登录者的剩余短信条数余额", paramStr = "map", description = "查询当前登录者的剩余短信条数余额")
    public MnsMnsmemfee getMnsmemreNumber(Map<String, Object> map) throws ApiException;

    /**
     * Despite the dataTenant wording in its name attribute, the signature takes only memberCode
     * then tenantCode. It declares no ApiException, unlike the map-driven lookup above.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.getMnsmnsmemfeeByMemberCode", name = "根据dataTenant获取该用户信息", paramStr = "memberCode,tenantCode", description = "根据dataTenant获取该用户信息")
    public MnsMnsmemfee getMnsmnsmemfeeByMemberCode(String memberCode, String tenantCode);

    /**
     * Takes memberCode, dataTenant and tenantCode in that order, which paramStr repeats. Like the
     * lookup above, it returns a single MnsMnsmemfee and declares no checked exception.
     */
    @ApiMethod(code = "mns.MnsMnsmemlist.getMnsmnsmemfeeByDatetenant", name = "根据memberCode+dataTenant获取该用户信息", paramStr = "memberCode,dataTenant,tenantCode", description = "根据memberCode+dataTenant获取该用户信息")
    public MnsMnsmemfee getMnsmnsmemfeeByDatetenant(String memberCode, String dataTenant, String tenantCode);
}
