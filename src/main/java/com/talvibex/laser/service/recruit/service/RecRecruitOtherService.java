/*
 * Declares the remote contract for RecRecruitOther records, registered as recRecruitOtherService,
 * with every method code under the rec.recruitOther prefix. It covers single and batch inserts
 * from RecRecruitOtherDomain that return a String, a full update, and state changes taking
 * dataState and oldDataState, addressed either by ID or by tenantCode and recruitOtherCode. It
 * also has lookups and deletes by ID or code, a paged query over a parameter map, and a delete
 * keyed by a recruitCode. The interface is stateless and imposes no call order. Each paramStr
 * lists argument names in the same order as the Java parameters.
 */
package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.RecRecruitOtherDomain;
import com.talvibex.laser.service.recruit.model.RecRecruitOther;

import java.util.List;
import java.util.Map;

/**
 * Unlike the other ByCode methods, deleteRecruitOtherByRecruitCode takes a recruitCode rather than
 * a recruitOtherCode, so it addresses rows through a different key. getRecruitOther and
 * queryRecruitOtherPage are the only methods without throws ApiException. By Java's rules, those
 * two can fail only with unchecked exceptions, while callers of every other method must handle the
 * checked ApiException. In both state updates the paramStr ends with map where the Java parameter
 * is paramMap, and the positions still match one to one.
 */
@ApiService(id = "recRecruitOtherService", name = "其它", description = "其它服务")
public interface RecRecruitOtherService extends BaseService {

    /**
     * 方法描述: 其它新增
     * 
     * @param recRecruitOtherDomain
     *            参数：其它
     */
    @ApiMethod(code = "rec.recruitOther.saveRecruitOther", name = "其它新增", paramStr = "recRecruitOtherDomain", description = "其它新增")
    public String saveRecruitOther(RecRecruitOtherDomain recRecruitOtherDomain) throws ApiException;

    /**
     * 方法描述: 其它批量新增
     * 
     * @param recRecruitOtherDomainList
     *            参数：其它列表
     */
    @ApiMethod(code = "rec.recruitOther.saveRecruitOtherBatch", name = "其它批量新增", paramStr = "recRecruitOtherDomainList", description = "其它批量新增")
    public String saveRecruitOtherBatch(List<RecRecruitOtherDomain> recRecruitOtherDomainList) throws ApiException;

    /**
     * 方法描述: 其它状态更新ID
     * 
     * @param recruitOtherId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "rec.recruitOther.updateRecruitOtherState", name = "其它状态更新ID", paramStr = "recruitOtherId,dataState,oldDataState,map", description = "其它状态更新ID")
    public void updateRecruitOtherState(Integer recruitOtherId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 方法描述: 其它状态更新CODE
     * 
     * @param tenantCode
     * @param recruitOtherCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "rec.recruitOther.updateRecruitOtherStateByCode", name = "其它状态更新CODE", paramStr = "tenantCode,recruitOtherCode,dataState,oldDataState,map", description = "其它状态更新CODE")
    public void updateRecruitOtherStateByCode(String tenantCode, String recruitOtherCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 方法描述: 其它修改
     * 
     * @param recRecruitOtherDomain
     *            参数：其它
     */
    @ApiMethod(code = "rec.recruitOther.updateRecruitOther", name = "其它修改", paramStr = "recRecruitOtherDomain", description = "其它修改")
    public void updateRecruitOther(RecRecruitOtherDomain recRecruitOtherDomain) throws ApiException;

    /**
     * 方法描述: 根据ID获取其它
     * 
     * @param recruitOtherId
     */
    @ApiMethod(code = "rec.recruitOther.getRecruitOther", name = "根据ID获取其它", paramStr = "recruitOtherId", description = "根据ID获取其它")
    public RecRecruitOther getRecruitOther(Integer recruitOtherId);

    /**
     * 方法描述: 根据ID删除其它
     * 
     * @param recruitOtherId
     */
    @ApiMethod(code = "rec.recruitOther.deleteRecruitOther", name = "根据ID删除其它", paramStr = "recruitOtherId", description = "根据ID删除其它")
    public void deleteRecruitOther(Integer recruitOtherId) throws ApiException;

    /**
     * 方法描述: 其它分页查询
     * 
     * @param map
     *            参数：分页，排序
     * @return QueryResult<RecRecruitOther>
     */
    @ApiMethod(code = "rec.recruitOther.queryRecruitOtherPage", name = "其它分页查询", paramStr = "map", description = "其它分页查询")
    public QueryResult<RecRecruitOther> queryRecruitOtherPage(Map<String, Object> map);

    /**
     * 方法描述: 根据code获取其它
     * 
     * @param tenantCode
     * @param recruitOtherCode
     */
    @ApiMethod(code = "rec.recruitOther.getRecruitOtherByCode", name = "根据code获取其它", paramStr = "tenantCode,recruitOtherCode", description = "根据code获取其它")
    public RecRecruitOther getRecruitOtherByCode(String tenantCode, String recruitOtherCode) throws ApiException;

    /**
     * 方法描述: 根据code删除其它
     * 
     * @param tenantCode
     * @param recruitOtherCode
     */
    @ApiMethod(code = "rec.recruitOther.deleteRecruitOtherByCode", name = "根据code删除其它", paramStr = "tenantCode,recruitOtherCode", description = "根据code删除其它")
    public void deleteRecruitOtherByCode(String tenantCode, String recruitOtherCode) throws ApiException;
    
    /**
     * 方法描述: 根据recruitCode删除其它
     * 
     * @param tenantCode
     * @param recruitCode
     */
    @ApiMethod(code = "rec.recruitOther.deleteRecruitOtherByRecruitCode", name = "根据recruitCode删除其它", paramStr = "tenantCode,recruitCode", description = "根据recruitCode删除其它")
    public void deleteRecruitOtherByRecruitCode(String tenantCode, String recruitCode) throws ApiException;
}
