/*
 * Declares the service-bus contract for summary data records (汇总数据). Records go in as
 * DaOpsumDomain and come back as DaOpsum. Each record is reached either by its integer ID or by a
 * tenant code paired with an opsum code. Alongside the usual save, batch save, state update, edit,
 * get, delete and paged-query operations, it adds a lock call that takes only a key-value map and
 * returns a boolean.
 */
package com.talvibex.laser.service.data.service;

import com.talvibex.laser.service.data.domain.DaOpsumDomain;
import com.talvibex.laser.service.data.model.DaOpsum;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Every method code below starts with da.daopsum. Each paramStr holds one name per Java parameter,
 * in signature order, so adding or reordering parameters means editing both places.
 */
@ApiService(id = "daOpsumService", name = "汇总数据", description = "汇总数据服务")
public interface DaOpsumService extends BaseService {

    /**
     * 汇总数据新增
     *
     * @param daOpsumDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daopsum.saveOpsum", name = "汇总数据新增", paramStr = "daOpsumDomain", description = "汇总数据新增")
    String saveOpsum(DaOpsumDomain daOpsumDomain) throws ApiException;

    /**
     * 汇总数据批量新增
     *
     * @param daOpsumDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "da.daopsum.saveOpsumBatch", name = "汇总数据批量新增", paramStr = "daOpsumDomainList", description = "汇总数据批量新增")
    String saveOpsumBatch(List<DaOpsumDomain> daOpsumDomainList) throws ApiException;

    /**
     * 汇总数据状态更新ID
     *
     * @throws ApiException
     */
    @ApiMethod(code = "da.daopsum.updateOpsumState", name = "汇总数据状态更新ID", paramStr = "opsumId,dataState,oldDataState,map", description = "汇总数据状态更新ID")
    void updateOpsumState(Integer opsumId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * This is the code-based form of updateOpsumState. It picks the record by the tenant code and
     * opsum code pair instead of the integer ID. It still takes both dataState and oldDataState,
     * plus a parameter map that paramStr lists under the name map.
     */
    @ApiMethod(code = "da.daopsum.updateOpsumStateByCode", name = "汇总数据状态更新CODE", paramStr = "tenantCode,opsumCode,dataState,oldDataState,map", description = "汇总数据状态更新CODE")
    void updateOpsumStateByCode(String tenantCode, String opsumCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 汇总数据修改
     *
     * @param daOpsumDomain
     * @throws ApiException
     */
    @ApiMethod(code = "da.daopsum.updateOpsum", name = "汇总数据修改", paramStr = "daOpsumDomain", description = "汇总数据修改")
    void updateOpsum(DaOpsumDomain daOpsumDomain) throws ApiException;

    /**
     * 根据ID获取汇总数据
     *
     * @param opsumId
     * @return DaOpsum
     */
    @ApiMethod(code = "da.daopsum.getOpsum", name = "根据ID获取汇总数据", paramStr = "opsumId", description = "根据ID获取汇总数据")
    DaOpsum getOpsum(Integer opsumId);

    /**
     * 根据ID删除汇总数据
     *
     * @param opsumId
     * @throws ApiException
     */
    @ApiMethod(code = "da.daopsum.deleteOpsum", name = "根据ID删除汇总数据", paramStr = "opsumId", description = "根据ID删除汇总数据")
    void deleteOpsum(Integer opsumId) throws ApiException;


    /**
     * 分页查询获取列表
     *
     * @param map
     */

    @ApiMethod(code = "da.daopsum.queryOpsumPage", name = "汇总数据分页查询", paramStr = "map", description = "汇总数据分页查询")
    QueryResult<DaOpsum> queryOpsumPage(Map<String, Object> map);

    /**
     * getOpsum takes an ID and declares no checked exception. This lookup by tenant code and opsum
     * code does declare ApiException, so callers must catch or propagate it.
     */
    @ApiMethod(code = "da.daopsum.getOpsumByCode", name = "根据code获取汇总数据", paramStr = "tenantCode,opsumCode", description = "根据code获取汇总数据")
    DaOpsum getOpsumByCode(String tenantCode, String opsumCode) throws ApiException;


    /**
     * This is the code-based counterpart of deleteOpsum. The record is named by tenant code and
     * opsum code, and both delete forms may throw ApiException.
     */
    @ApiMethod(code = "da.daopsum.deleteOpsumByCode", name = "根据code删除汇总数据", paramStr = "tenantCode,opsumCode", description = "根据code删除汇总数据")
    void deleteOpsumByCode(String tenantCode, String opsumCode) throws ApiException;

    /**
     * 锁定
     *
     * @param map
     */

    @ApiMethod(code = "da.daopsum.updateOpsumLock", name = "锁定", paramStr = "map", description = "锁定")
    boolean updateOpsumLock(Map<String, Object> map) throws ApiException;

}
