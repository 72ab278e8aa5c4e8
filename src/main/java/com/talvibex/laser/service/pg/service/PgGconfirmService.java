/*
 * Declares the service contract for PgGconfirm records, which the annotations label selection
 * conditions. It offers the usual create, state-update, update, get, delete and paged-query set,
 * keyed by ID or by tenant code plus record code. Three extra operations sit beside that set:
 * saveGconfirmByCondition, labelled as adding selection confirmation groups from selection
 * conditions, takes a PgConditionDomain; queryGconfirmPageOrGoods lists group sets or confirmed
 * goods; and queryGconfirmByContidion returns a user's selection history as PgGConfirmByCondtion
 * rows. Writes take PgGconfirmDomain and most reads return the PgGconfirm model.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgConditionDomain;
import com.talvibex.laser.service.pg.domain.PgGconfirmDomain;
import com.talvibex.laser.service.pg.model.PgGConfirmByCondtion;
import com.talvibex.laser.service.pg.model.PgGconfirm;

import java.util.List;
import java.util.Map;

/**
 *
 * PgGconfirmService 服务
 *
 */
@ApiService(id = "pgGconfirmService", name = "选品条件", description = "选品条件服务")
public interface PgGconfirmService extends BaseService {

    /**
     * 新增选品条件
     *
     * @param pgGconfirmDomain
     */
    @ApiMethod(code = "pg.pgGconfirm.saveGconfirm", name = "选品条件新增", paramStr = "pgGconfirmDomain", description = "选品条件新增")
    String saveGconfirm(PgGconfirmDomain pgGconfirmDomain) throws ApiException;

    /**
     * Batch form of saveGconfirm: a list goes in and one String comes back for the whole list.
     */
    @ApiMethod(code = "pg.pgGconfirm.saveGconfirmBatch", name = "选品条件批量新增", paramStr = "pgGconfirmDomainList", description = "选品条件批量新增")
    String saveGconfirmBatch(List<PgGconfirmDomain> pgGconfirmDomainList) throws ApiException;

    /**
     * 选品条件修改状态
     *
     * @param gconfirmId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "pg.pgGconfirm.updateGconfirmState", name = "选品条件状态更新ID", paramStr = "gconfirmId,dataState,oldDataState,map", description = "选品条件状态更新ID")
    void updateGconfirmState(Integer gconfirmId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;

    /**
     * Code-keyed state change; both tenantCode and gconfirmCode are needed to pick the record, and
     * dataState and oldDataState are passed separately.
     */
    @ApiMethod(code = "pg.pgGconfirm.updateGconfirmStateByCode", name = "选品条件状态更新CODE", paramStr = "tenantCode,gconfirmCode,dataState,oldDataState,map", description = "选品条件状态更新CODE")
    void updateGconfirmStateByCode(String tenantCode, String gconfirmCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Full update from a PgGconfirmDomain, as opposed to the state methods, which change only
     * dataState.
     */
    @ApiMethod(code = "pg.pgGconfirm.updateGconfirm", name = "选品条件修改", paramStr = "pgGconfirmDomain", description = "选品条件修改")
    void updateGconfirm(PgGconfirmDomain pgGconfirmDomain) throws ApiException;

    /**
     * ID lookup returning the PgGconfirm model; it declares no ApiException, while the code-keyed
     * lookup does.
     */
    @ApiMethod(code = "pg.pgGconfirm.getGconfirm", name = "根据ID获取选品条件", paramStr = "gconfirmId", description = "根据ID获取选品条件")
    PgGconfirm getGconfirm(Integer gconfirmId);

    /**
     * ID-keyed delete; deleteGconfirmByCode below removes by tenant code plus record code instead.
     */
    @ApiMethod(code = "pg.pgGconfirm.deleteGconfirm", name = "根据ID删除选品条件", paramStr = "gconfirmId", description = "根据ID删除选品条件")
    void deleteGconfirm(Integer gconfirmId) throws ApiException;

    /**
     * 选品条件分页查询
     * 
     * @param paramMap
     */
    @ApiMethod(code = "pg.pgGconfirm.queryGconfirmPage", name = "选品条件分页查询", paramStr = "map", description = "选品条件分页查询")
    QueryResult<PgGconfirm> queryGconfirmPage(Map<String, Object> paramMap);


    /**
     * Needs both tenantCode and gconfirmCode, since the record code is only meaningful within a
     * tenant in these signatures.
     */
    @ApiMethod(code = "pg.pgGconfirm.getGconfirmByCode", name = "根据code获取选品条件", paramStr = "tenantCode,gconfirmCode", description = "根据code获取选品条件")
    PgGconfirm getGconfirmByCode(String tenantCode, String gconfirmCode) throws ApiException;

    /**
     * Code-keyed delete that mirrors getGconfirmByCode in its two identifying arguments.
     */
    @ApiMethod(code = "pg.pgGconfirm.deleteGconfirmByCode", name = "根据code删除选品条件", paramStr = "tenantCode,gconfirmCode", description = "根据code删除选品条件")
    void deleteGconfirmByCode(String tenantCode, String gconfirmCode) throws ApiException;

    /**
     * 根据选品条件新增选品确认组
     * @param pgConditionDomain
     */
    @ApiMethod(code = "pg.pgGconfirm.saveGconfirmByCondition", name = "根据选品条件新增选品确认组", paramStr = "pgConditionDomain", description = "根据选品条件新增选品确认组")
    String saveGconfirmByCondition(PgConditionDomain pgConditionDomain) throws ApiException ;


	/**
	 * Takes the same kind of paramMap as queryGconfirmPage and returns the same PgGconfirm result
	 * type, but is labelled as listing either group sets or confirmed goods.
	 */
	@ApiMethod(code = "pg.pgGconfirm.queryGconfirmPageOrGoods", name = "选品组套or确认商品列表查询", paramStr = "map", description = "选品组套or确认商品列表查询")
    QueryResult<PgGconfirm> queryGconfirmPageOrGoods(Map<String, Object> paramMap);



	/**
	 * Labelled as querying a user's selection history; it is the only method here returning
	 * PgGConfirmByCondtion rows instead of PgGconfirm, and the code string matches the method name
	 * exactly as spelled.
	 */
	@ApiMethod(code = "pg.pgGconfirm.queryGconfirmByContidion", name = "查询用户选品历史记录列表", paramStr = "map", description = "查询用户选品历史记录列表")
	QueryResult<PgGConfirmByCondtion> queryGconfirmByContidion(Map<String, Object> paramMap);




}
