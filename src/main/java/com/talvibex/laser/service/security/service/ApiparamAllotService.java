/*
 * Declares the service contract for ApiparamAllot records, registered as apiparamAllotService. It
 * covers single and batch saves, edits of the whole record, of its state or of its allotValue,
 * lookup and deletion by id, a bulk delete by appkey and conType, paged and unpaged queries, and a
 * cache reload. Each @ApiMethod binds a method to an sm.security code and names its parameters in
 * paramStr in declaration order, so paramStr must track any change to the signature. Operations
 * that write declare ApiException; getApiparamAllot, the two queries and queryApiparamAllotCache
 * do not.
 */
package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmApiparamAllotDomain;
import com.talvibex.laser.service.security.model.SmApiparamAllot;

import java.util.List;
import java.util.Map;

/**
 * saveApiparamAllotBatch takes a List of domain objects and returns a List<Integer>, while
 * saveApiparamAllot returns one Integer for one object. deleteApiparamAllotBatch is keyed by the
 * pair appmanageAppkey and conType rather than by an id. queryApiparamAllotPage and
 * queryApiparamAllotList take the same Map<String, Object> criteria shape; the first wraps its
 * results in a QueryResult and the second returns a plain List. updateApiparamAllotValue takes
 * only an id and a new allotValue string, whereas updateApiparamAllot takes a full domain object.
 */
@ApiService(id="apiparamAllotService",name = "API参数分配管理",description = "API参数分配管理")
public interface ApiparamAllotService extends BaseService {

    /**
     * 保存API参数分配信息
     * @param smApiparamAllotDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.saveApiparamAllot", name = "API参数新增", paramStr = "smApiparamAllotDomain", description = "")
    public Integer saveApiparamAllot(SmApiparamAllotDomain smApiparamAllotDomain) throws ApiException;

    /**
     * 批量保存API参数信息
     * @param smApiparamAllotDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.saveApiparamAllotBatch", name = "API参数批量新增", paramStr = "smApiparamAllotDomainList", description = "")
    public List<Integer> saveApiparamAllotBatch(List<SmApiparamAllotDomain> smApiparamAllotDomainList) throws ApiException;


    /**
     * 更新API参数分配状态
     * @param apiparamAllotId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateApiparamAllotState", name = "API参数状态更新", paramStr = "apiparamAllotId,dataState,oldDataState", description = "")
    public void updateApiparamAllotState(Integer apiparamAllotId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新API参数分配值
     * @param apiparamAllotId
     * @param allotValue
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateApiparamAllotValue", name = "API参数分配值更新", paramStr = "apiparamAllotId,allotValue", description = "")
    public void updateApiparamAllotValue(Integer apiparamAllotId, String allotValue) throws ApiException;
    /**
     * 修改API参数分配信息
     * @param smApiparamAllotDomain
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.updateApiparamAllot", name = "API参数修改", paramStr = "smApiparamAllotDomain", description = "")
    public void updateApiparamAllot(SmApiparamAllotDomain smApiparamAllotDomain) throws ApiException;

    /**
     * 根据ID读取API参数分配信息
     * @param apiparamAllotId
     * @return
     */
    @ApiMethod(code = "sm.security.getApiparamAllot", name = "根据ID获取API参数", paramStr = "apiparamAllotId", description = "")
    public SmApiparamAllot getApiparamAllot(Integer apiparamAllotId);

    /**
     * 根据ID删除API参数分配信息
     * @param apiparamAllotId
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.deleteApiparamAllot", name = "根据ID删除API参数", paramStr = "apiparamAllotId", description = "")
    public void deleteApiparamAllot(Integer apiparamAllotId) throws ApiException;

    /**
     * 根据Appkey及限制类型批量删除API参数分配信息
     * @param appmanageAppkey
     * @param conType
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.deleteApiparamAllotBatch", name = "根据Appkey及限制类型批量删除API参数", paramStr = "appmanageAppkey,conType", description = "")
    public void deleteApiparamAllotBatch(String appmanageAppkey,String conType) throws ApiException;

    /**
     * 取得API参数分配分页信息列表
     * @param map 查询条件
     * @return
     */
    @ApiMethod(code = "sm.security.queryApiparamAllotPage", name = "API参数分页查询", paramStr = "map", description = "API参数分页查询")
    public QueryResult<SmApiparamAllot> queryApiparamAllotPage(Map<String, Object> map);

    /**
     * 取得API参数分配列表信息
     * @param map 查询条件
     * @return
     */
    @ApiMethod(code = "sm.security.queryApiparamAllotList", name = "API参数列表查询", paramStr = "map", description = "API参数列表查询")
    public List<SmApiparamAllot> queryApiparamAllotList(Map<String, Object> map);


    /**
     * 重载API参数分配信息
     */
    @ApiMethod(code = "sm.security.queryApiparamAllotCache", name = "API参数分配缓存", paramStr = "", description = "API参数分配缓存")
    public void queryApiparamAllotCache();

}
