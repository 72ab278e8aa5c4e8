/*
 * Declares the remote API for PgCclasstree records: ten methods whose @ApiMethod codes follow
 * pg.pgCclasstree.<method name>. Records are saved singly or in a batch, changed in state or
 * deleted by numeric id or by tenantCode plus code, updated whole, fetched, and paged through a
 * filter map. Write methods take PgCclasstreeDomain, and reads return the PgCclasstree model.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgCclasstreeDomain;
import com.talvibex.laser.service.pg.model.PgCclasstree;

import java.util.List;
import java.util.Map;

/**
 * 选品条件品类: the methods PgCclasstreeServiceImpl implements, under api codes of the form the other pg services use.
 */
@ApiService(id = "pgCclasstreeService", name = "选品条件品类", description = "选品条件品类服务")
public interface PgCclasstreeService extends BaseService {

    /**
     * paramStr lists the parameter names in the order of the signature, for example
     * pgCclasstreeDomainList for the batch save, so it has to be kept in step when a parameter is
     * renamed or reordered.
     */
    @ApiMethod(code = "pg.pgCclasstree.saveCclasstree", name = "选品条件品类新增", paramStr = "pgCclasstreeDomain", description = "选品条件品类新增")
    String saveCclasstree(PgCclasstreeDomain pgCclasstreeDomain) throws ApiException;

    @ApiMethod(code = "pg.pgCclasstree.saveCclasstreeBatch", name = "选品条件品类批量新增", paramStr = "pgCclasstreeDomainList", description = "选品条件品类批量新增")
    String saveCclasstreeBatch(List<PgCclasstreeDomain> pgCclasstreeDomainList) throws ApiException;

    /**
     * Uses the numeric id; updateCclasstreeStateByCode makes the same change keyed by tenantCode
     * and cclasstreeCode, and both pass the new dataState, an oldDataState and an extra map.
     */
    @ApiMethod(code = "pg.pgCclasstree.updateCclasstreeState", name = "选品条件品类状态更新ID", paramStr = "cclasstreeId,dataState,oldDataState,map", description = "选品条件品类状态更新ID")
    void updateCclasstreeState(Integer cclasstreeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "pg.pgCclasstree.updateCclasstreeStateByCode", name = "选品条件品类状态更新CODE", paramStr = "tenantCode,cclasstreeCode,dataState,oldDataState,map", description = "选品条件品类状态更新CODE")
    void updateCclasstreeStateByCode(String tenantCode, String cclasstreeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "pg.pgCclasstree.updateCclasstree", name = "选品条件品类修改", paramStr = "pgCclasstreeDomain", description = "选品条件品类修改")
    void updateCclasstree(PgCclasstreeDomain pgCclasstreeDomain) throws ApiException;

    /**
     * No throws clause here or on queryCclasstreePage, but ApiException is unchecked, as
     * PgSettingServiceImpl throws it from an undeclared method, so it may still propagate.
     */
    @ApiMethod(code = "pg.pgCclasstree.getCclasstree", name = "根据ID获取选品条件品类", paramStr = "cclasstreeId", description = "根据ID获取选品条件品类")
    PgCclasstree getCclasstree(Integer cclasstreeId);

    @ApiMethod(code = "pg.pgCclasstree.deleteCclasstree", name = "根据ID删除选品条件品类", paramStr = "cclasstreeId", description = "根据ID删除选品条件品类")
    void deleteCclasstree(Integer cclasstreeId) throws ApiException;

    @ApiMethod(code = "pg.pgCclasstree.queryCclasstreePage", name = "选品条件品类分页查询", paramStr = "map", description = "选品条件品类分页查询")
    QueryResult<PgCclasstree> queryCclasstreePage(Map<String, Object> map);

    /**
     * Lookup and delete by code take tenantCode before cclasstreeCode, matching the state-by-code
     * method.
     */
    @ApiMethod(code = "pg.pgCclasstree.getCclasstreeByCode", name = "根据code获取选品条件品类", paramStr = "tenantCode,cclasstreeCode", description = "根据code获取选品条件品类")
    PgCclasstree getCclasstreeByCode(String tenantCode, String cclasstreeCode) throws ApiException;

    @ApiMethod(code = "pg.pgCclasstree.deleteCclasstreeByCode", name = "根据code删除选品条件品类", paramStr = "tenantCode,cclasstreeCode", description = "根据code删除选品条件品类")
    void deleteCclasstreeByCode(String tenantCode, String cclasstreeCode) throws ApiException;
}
