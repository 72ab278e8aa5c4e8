/*
 * Declares the recruit-settings contract that the ESB layer publishes. The ApiService annotation
 * names the service, and each ApiMethod gives a method its call code and, in paramStr, its
 * parameter names in declaration order. A record is reached either by numeric recruitId or by
 * tenantCode together with recruitCode. Writes take RecRecruitDomain objects, and reads return
 * RecRecruit models, paged QueryResult lists or untyped count maps.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitDomain;
import com.talvibex.laser.service.recruit.domain.UmUserInfoReDomain;
import com.talvibex.laser.service.recruit.model.RecRecruit;

import java.util.List;
import java.util.Map;

@ApiService(id = "recRecruitService", name = "招募设置", description = "招募设置服务")
public interface RecRecruitService extends BaseService {

    /**
     * Filters and paging values arrive in one untyped map, so no key is checked at compile time
     * and the accepted keys are not visible in this signature.
     */
    @ApiMethod(code = "rec.recruit.queryRecruitPage", name = "招募设置分页查询", paramStr = "map", description = "招募设置分页查询")
    public QueryResult<RecRecruit> queryRecruitPage(Map<String, Object> paramMap);

    /**
     * Single and batch saves both return a String rather than the saved model; the batch form
     * takes a whole list under the paramStr name recRecruitDomainList.
     */
    @ApiMethod(code = "rec.recruit.saveRecruit", name = "招募设置新增", paramStr = "recRecruitDomain", description = "招募设置新增")
    public String saveRecruit(RecRecruitDomain recRecruitDomain)
            throws ApiException;

    @ApiMethod(code = "rec.recruit.saveRecruitBatch", name = "招募设置批量新增", paramStr = "recRecruitDomainList", description = "招募设置批量新增")
    public String saveRecruitBatch(List<RecRecruitDomain> recRecruitDomainList)
            throws ApiException;

    /**
     * Carries the new dataState together with oldDataState and an extra map; paramStr lists all
     * four in the same order as the Java parameters, so keep the two aligned when editing.
     */
    @ApiMethod(code = "rec.recruit.updateRecruitState", name = "招募设置状态更新ID", paramStr = "recruitId,dataState,oldDataState,map", description = "招募设置状态更新ID")
    public void updateRecruitState(Integer recruitId, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * Same state change as the ID form, but the record is identified by tenantCode plus
     * recruitCode instead of recruitId.
     */
    @ApiMethod(code = "rec.recruit.updateRecruitStateByCode", name = "招募设置状态更新CODE", paramStr = "tenantCode,recruitCode,dataState,oldDataState,map", description = "招募设置状态更新CODE")
    public void updateRecruitStateByCode(String tenantCode,
            String recruitCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "rec.recruit.updateRecruit", name = "招募设置修改", paramStr = "recRecruitDomain", description = "招募设置修改")
    public void updateRecruit(RecRecruitDomain recRecruitDomain)
            throws ApiException;

    /**
     * Unlike the code-based getter below, this ID lookup declares no ApiException, so callers have
     * no checked exception to handle.
     */
    @ApiMethod(code = "rec.recruit.getRecruit", name = "根据ID获取招募设置", paramStr = "recruitId", description = "根据ID获取招募设置")
    public RecRecruit getRecruit(Integer recruitId);

    @ApiMethod(code = "rec.recruit.deleteRecruit", name = "根据ID删除招募设置", paramStr = "recruitId", description = "根据ID删除招募设置")
    public void deleteRecruit(Integer recruitId) throws ApiException;

    @ApiMethod(code = "rec.recruit.getRecruitByCode", name = "根据code获取招募设置", paramStr = "tenantCode,recruitCode", description = "根据code获取招募设置")
    public RecRecruit getRecruitByCode(String tenantCode, String recruitCode)
            throws ApiException;

    @ApiMethod(code = "rec.recruit.deleteRecruitByCode", name = "根据code删除招募设置", paramStr = "tenantCode,recruitCode", description = "根据code删除招募设置")
    public void deleteRecruitByCode(String tenantCode, String recruitCode)
            throws ApiException;

    /**
     * dataState is a primitive int here, so null cannot be passed, unlike the Integer state
     * arguments of the update methods.
     */
    @ApiMethod(code = "rec.recruit.queryCountByState", name = "根据dataState状态查询招募统计", paramStr = "tenantCode,dataState", description = "根据dataState状态查询招募")
    public Map<String, Object> queryCountByState(String tenantCode,
            int dataState);


    /**
     * Narrows the count with recruitType and memberCode; variants 1 and 2 share one signature and
     * differ only in call code and display name.
     */
    @ApiMethod(code = "rec.recruit.queryCountByState1", name = "根据dataState状态查询招募统计1", paramStr = "tenantCode,dataState,recruitType,memberCode", description = "根据dataState状态查询招募1")
    public Map<String, Object> queryCountByState1(String tenantCode, int dataState,String recruitType,String memberCode);

    @ApiMethod(code = "rec.recruit.queryCountByState2", name = "根据dataState状态查询需求统计", paramStr = "tenantCode,dataState,recruitType,memberCode", description = "根据dataState状态查询招募1")
    public Map<String, Object> queryCountByState2(String tenantCode, int dataState,String recruitType,String memberCode);

    /**
     * Takes no arguments, so paramStr is empty; its name marks it for a scheduled task, and it is
     * the only method here that sets version explicitly.
     */
    @ApiMethod(code = "rec.recruit.autoUpdateRecruitState", name = "定时任务更新招募状态", paramStr = "", description = "定时任务更新招募状态", version = "1.0")
    public void autoUpdateRecruitState();


    /**
     * Paged query over a map like queryRecruitPage, but its rows are UmUserInfoReDomain objects
     * instead of RecRecruit.
     */
    @ApiMethod(code = "rec.recruit.userAcitivyPage", name = "用户活跃度", paramStr = "map", description = "用户活跃度")
    public QueryResult<UmUserInfoReDomain> userAcitivyPage(Map<String, Object> paramMap);


    /**
     * dataState is typed Object here, unlike the Integer and int state parameters elsewhere, and
     * the arguments follow the paramStr order dataState, isNot, tenantCode.
     */
    @ApiMethod(code = "rec.recruit.sendEndAuto", name = "招募单自动结束（远航）", paramStr = "dataState,isNot,tenantCode", description = "招募单自动结束（远航）")
    public String sendEndAuto(Object dataState, String isNot,String tenantCode);

}
