/*
 * Declares the remote contract for OcsOcsTimeIt items: saving one item or a batch of
 * OcsOcsTimeItDomain objects, changing a data state by ID or by tenant code plus item code,
 * updating, fetching, deleting and querying. Write methods take domain objects, while read methods
 * return OcsOcsTimeIt models, a list of them, or a QueryResult of them. The interface holds no
 * logic, so all behaviour comes from the implementing class. Every method carries an ApiMethod
 * code under the ocs.ocstimeit prefix.
 */
package com.talvibex.laser.service.oncustomerservice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.oncustomerservice.domain.OcsOcsTimeItDomain;
import com.talvibex.laser.service.oncustomerservice.model.OcsOcsTimeIt;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id ocsOcsTimeItService and extends BaseService. Each paramStr holds
 * comma-separated names matching the Java parameters in count and order, so keep the two aligned
 * when changing a signature. The ID-based methods take the Integer key alone, while the code-based
 * ones need both tenantCode and ocstimeItCode. The two state-change methods pass both the target
 * dataState and oldDataState along with a map. Only getOcsOcsTimeIt and the two query methods
 * leave out the throws ApiException clause.
 */
@ApiService(id = "ocsOcsTimeItService", name = "服务时间排期", description = "服务时间排期服务")
public interface OcsOcsTimeItService extends BaseService {

    /**
     * 输入参数 ： OcsOcsTimeItDomain
     * 服务时间排期新增
     * @param ocsOcsTimeItDomain
     * @return
     */
    @ApiMethod(code = "ocs.ocstimeit.saveOcsOcsTimeIt", name = "服务时间排期新增", paramStr = "ocsOcsTimeItDomain", description = "服务时间排期新增")
    public String saveOcsOcsTimeIt(OcsOcsTimeItDomain ocsOcsTimeItDomain) throws ApiException;

    /**
     * 输入参数 ： List<OcsOcsTimeItDomain>
     * 服务时间排期批量新增
     * @param ocsOcsTimeItDomainList
     * @return
     */
    @ApiMethod(code = "ocs.ocstimeit.saveOcsOcsTimeItBatch", name = "服务时间排期批量新增", paramStr = "ocsOcsTimeItDomainList", description = "服务时间排期批量新增")
    public String saveOcsOcsTimeItBatch(List<OcsOcsTimeItDomain> ocsOcsTimeItDomainList) throws ApiException;

    /**
     * 服务时间排期状态更新ID
     * @param ocstimeId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ocs.ocstimeit.updateOcsOcsTimeItState", name = "服务时间排期状态更新ID", paramStr = "ocstimeId,dataState,oldDataState,map", description = "服务时间排期状态更新ID")
    public void updateOcsOcsTimeItState(Integer ocstimeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 服务时间排期状态更新CODE
     * @param tenantCode
     * @param ocstimeItCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "ocs.ocstimeit.updateOcsOcsTimeItStateByCode", name = "服务时间排期状态更新CODE", paramStr = "tenantCode,ocstimeItCode,dataState,oldDataState,map", description = "服务时间排期状态更新CODE")
    public void updateOcsOcsTimeItStateByCode(String tenantCode, String ocstimeItCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 输入参数 ： OcsOcsTimeItDomain
     * 服务时间排期修改
     * @param ocsOcsTimeItDomain
     */
    @ApiMethod(code = "ocs.ocstimeit.updateOcsOcsTimeIt", name = "服务时间排期修改", paramStr = "ocsOcsTimeItDomain", description = "服务时间排期修改")
    public void updateOcsOcsTimeIt(OcsOcsTimeItDomain ocsOcsTimeItDomain) throws ApiException;

    /**
     * 根据ID获取服务时间排期
     * @param id
     * @return
     */
    @ApiMethod(code = "ocs.ocstimeit.getOcsOcsTimeIt", name = "根据ID获取服务时间排期", paramStr = "ocstimeId", description = "根据ID获取服务时间排期")
    public OcsOcsTimeIt getOcsOcsTimeIt(Integer id);

    /**
     * 根据ID删除服务时间排期
     * @param id
     */
    @ApiMethod(code = "ocs.ocstimeit.deleteOcsOcsTimeIt", name = "根据ID删除服务时间排期", paramStr = "ocstimeId", description = "根据ID删除服务时间排期")
    public void deleteOcsOcsTimeIt(Integer id) throws ApiException;

    /**
     * 服务时间排期分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "ocs.ocstimeit.queryOcsOcsTimeItPage", name = "服务时间排期分页查询", paramStr = "map", description = "服务时间排期分页查询")
    public QueryResult<OcsOcsTimeIt> queryOcsOcsTimeItPage(Map<String, Object> map);

    /**
     * 根据code获取服务时间排期
     * @param tenantCode
     * @param ocstimeItCode
     * @return
     */
    @ApiMethod(code = "ocs.ocstimeit.getOcsOcsTimeItByCode", name = "根据code获取服务时间排期", paramStr = "tenantCode,ocstimeItCode", description = "根据code获取服务时间排期")
    public OcsOcsTimeIt getOcsOcsTimeItByCode(String tenantCode, String ocstimeItCode) throws ApiException;

    /**
     * 根据code删除服务时间排期
     * @param tenantCode
     * @param ocstimeItCode
     */
    @ApiMethod(code = "ocs.ocstimeit.deleteOcsOcsTimeItByCode", name = "根据code删除服务时间排期", paramStr = "tenantCode,ocstimeItCode", description = "根据code删除服务时间排期")
    public void deleteOcsOcsTimeItByCode(String tenantCode, String ocstimeItCode) throws ApiException;

    /**
     * 查询服务时间集合
     * @param parammap
     * @return
     */
    @ApiMethod(code = "ocs.ocstimeit.queryOcsOcsTimeItModelPage", name = "查询服务时间集合", paramStr = "parammap", description = "查询服务时间集合")
    public List<OcsOcsTimeIt> queryOcsOcsTimeItModelPage(Map<String, Object> parammap);

}
