/*
 * Declares the service contract for API condition records, named Api条件 in the annotations. It
 * follows the same shape as the push API configuration service, with Apiconf in each method name,
 * key parameter and code. Callers can add one record or a list, replace a record, change only its
 * state, fetch or delete it, and page through results using a parameter map. A record is addressed
 * either by its Integer channelsendApiconfId or by tenantCode with channelsendApiconfCode, and the
 * state update, lookup and delete operations each offer both forms.
 */
package com.talvibex.laser.service.crp.service;

import com.talvibex.laser.service.crp.domain.CrpChannelsendApiconfDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendApiconf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "crpChannelsendApiconfService", name = "Api条件", description = "Api条件")
public interface CrpChannelsendApiconfService extends BaseService {
    /**
     * 保存Api条件
     * @param crpChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.saveCrpsendApiconf", name = "Api条件新增", paramStr = "crpChannelsendApiconfDomain", description = "Api条件新增")
    public String saveCrpsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) throws ApiException;

    /**
     * 保存Api条件
     * @param crpChannelsendApiconfDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.saveCrpsendApiconfBatch", name = "Api条件批量新增", paramStr = "crpChannelsendApiconfDomainList", description = "Api条件批量新增")
    public String saveCrpsendApiconfBatch(List<CrpChannelsendApiconfDomain> crpChannelsendApiconfDomainList) throws ApiException;

    /**
     *
     * 状态更新Api条件
     * @param channelsendApiconfId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map where 条件
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendApiconfState", name = "Api条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "Api条件状态更新ID")
    public void updateCrpsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;
    /**
     *
     * 状态更新Api条件
     * @param tenantCode 租户代码
     * @param channelsendApiconfCode api条件代码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map where 条件
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendApiconfStateByCode", name = "Api条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "Api条件状态更新CODE")
    public void updateCrpsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     *
     * 修改Api条件
     * @param crpChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.updateCrpsendApiconf", name = "Api条件修改", paramStr = "crpChannelsendApiconfDomain", description = "Api条件修改")
    public void updateCrpsendApiconf(CrpChannelsendApiconfDomain crpChannelsendApiconfDomain) throws ApiException;
    /**
     * 根据PK取得Api条件
     * @param channelsendApiconfId 主键Id
     * @return Api条件
     */
    @ApiMethod(code = "crp.send.getCrpsendApiconf", name = "根据ID获取Api条件", paramStr = "channelsendApiconfId", description = "根据ID获取Api条件")
    public CrpChannelsendApiconf getCrpsendApiconf(Integer channelsendApiconfId);
    /**
     *
     * 根据Pk删除Api条件
     * @param channelsendApiconfId 主键Id
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendApiconf", name = "根据ID删除Api条件", paramStr = "channelsendApiconfId", description = "根据ID删除Api条件")
    public void deleteCrpsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /***
     * 查询数据
     * @param param
     * @return
     */
    @ApiMethod(code = "crp.send.queryCrpsendApiconfPage", name = "Api条件分页查询", paramStr = "map", description = "Api条件分页查询")
    public QueryResult<CrpChannelsendApiconf> queryCrpsendApiconfPage(Map<String, Object> param);

    /**
     * 查询
     * @param tenantCode 租户代码
     * @param channelsendApiconfCode api条件代码
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.getCrpsendApiconfByCode", name = "根据code获取Api条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取Api条件")
    public CrpChannelsendApiconf getCrpsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     *根据code删除数据
     * @param tenantCode
     * @param channelsendApiconfCode
     * @throws ApiException
     */
    @ApiMethod(code = "crp.send.deleteCrpsendApiconfByCode", name = "根据code删除Api条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除Api条件")
    public void deleteCrpsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;
}
