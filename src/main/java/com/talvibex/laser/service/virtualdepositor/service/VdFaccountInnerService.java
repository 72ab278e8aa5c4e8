/*
 * Declares the ESB service contract, registered as vdFaccountInnerService, for inner accounts and
 * two record kinds tied to them: subsets (account attributes) and details (flow records).
 * Accounts, subsets and details each get the same set of operations: save from a domain object, a
 * state change given both a new dataState and an oldDataState, modify, fetch by integer id, delete
 * by id, and a paged query filtered by a map. Inner accounts can also be looked up by account
 * number together with tenant code, have their balance direction changed, and be initialized for a
 * tenant. Each method's ApiMethod code is vd.faccountInner followed by the method name, and that
 * code is what the ESB exposes it under.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInnerSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInner;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInnerDt;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInnerSubset;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 内部账户服务
 * </p>
 *
 */
@ApiService(id = "vdFaccountInnerService", name = "内部账户服务", description = "内部账户服务(流水、账户处理)")
public interface VdFaccountInnerService extends BaseService,VdFaccountAbstractService  {
	/**
    * 内部账户新增
    * @param vdFaccountInnerDomain
    * @throws ApiException
    */
    @ApiMethod(code = "vd.faccountInner.saveFaccountInner", name = "内部账户新增", paramStr = "vdFaccountInnerDomain", description = "")
    public void saveFaccountInner(VdFaccountInnerDomain vdFaccountInnerDomain) throws ApiException;

    /**
     * 内部账户状态更新
     * @param faccountInnerId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.updateFaccountInnerState", name = "内部账户状态更新", paramStr = "faccountInnerId,dataState,oldDataState", description = "")
    public void updateFaccountInnerState(Integer faccountInnerId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 内部账户修改
     * @param vdFaccountInnerDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.updateFaccountInner", name = "内部账户修改", paramStr = "vdFaccountInnerDomain", description = "")
    public void updateFaccountInner(VdFaccountInnerDomain vdFaccountInnerDomain) throws ApiException;

    /**
     * 根据ID获取内部账户
     * @param faccountInnerId
     * @return
     */
    @ApiMethod(code = "vd.faccountInner.getFaccountInner", name = "根据ID获取内部账户", paramStr = "faccountInnerId", description = "")
    public VdFaccountInner getFaccountInner(Integer faccountInnerId);
    /**
     * 根据账户号获取信息
     * @param faccountInnerNo
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "vd.faccountInner.getFaccountInnerByNo", name = "根据账户号获取信息", paramStr = "faccountInnerNo,tenantCode", description = "")
    VdFaccountInnerReDomain getFaccountInnerByNo( String faccountInnerNo, String tenantCode);
    /**
     * 根据ID删除内部账户
     * @param faccountInnerId
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.deleteFaccountInner", name = "根据ID删除内部账户", paramStr = "faccountInnerId", description = "")
    public void deleteFaccountInner(Integer faccountInnerId) throws ApiException;

    /**
     * 内部账户分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountInner.queryFaccountInnerPage", name = "内部账户分页查询", paramStr = "map", description = "内部账户分页查询")
    public QueryResult<VdFaccountInner> queryFaccountInnerPage(Map<String, Object> map);

	/**
	 * 内部账户信息分页查询
	 * @param params
	 * @return
	 */
	@ApiMethod(code = "vd.faccountInner.queryFaccountInfoPage", name = "内部账户信息分页查询", paramStr = "map", description = "内部账户分页查询")
	public QueryResult<VdFaccountInnerInfo> queryFaccountInfoPage(Map<String, Object> params);
	/**
	 * 获取内部账户信息
	 * @param faccountInnerNo
	 * @param tenantCode
	 * @return
	 */
	@ApiMethod(code = "vd.faccountInner.getFaccountInnerInfoByNo", name = "获取内部账户信息", paramStr = "faccountInnerNo,tenantCode", description = "根据业务主键获取内部账户信息")
	VdFaccountInnerInfo getFaccountInnerInfoByNo(String faccountInnerNo, String tenantCode);
	/**
     * 内部账户属性新增
     * @param vdFaccountInnerSubsetDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.saveFaccountInnerSubset", name = "内部账户属性新增", paramStr = "vdFaccountInnerSubsetDomain", description = "")
    public void saveFaccountInnerSubset(VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain) throws ApiException;

    /**
     * 内部账户属性状态更新
     * @param faccountInnerSubsetId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.updateFaccountInnerSubsetState", name = "内部账户属性状态更新", paramStr = "faccountInnerSubsetId,dataState,oldDataState", description = "")
    public void updateFaccountInnerSubsetState(Integer faccountInnerSubsetId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 内部账户属性修改
     * @param vdFaccountInnerSubsetDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.updateFaccountInnerSubset", name = "内部账户属性修改", paramStr = "vdFaccountInnerSubsetDomain", description = "")
    public void updateFaccountInnerSubset(VdFaccountInnerSubsetDomain vdFaccountInnerSubsetDomain) throws ApiException;

    /**
     * 根据ID获取内部账户属性
     * @param faccountInnerSubsetId
     * @return
     */
    @ApiMethod(code = "vd.faccountInner.getFaccountInnerSubset", name = "根据ID获取内部账户属性", paramStr = "faccountInnerSubsetId", description = "")
    public VdFaccountInnerSubset getFaccountInnerSubset(Integer faccountInnerSubsetId);

    /**
     * 根据ID删除内部账户属性
     * @param faccountInnerSubsetId
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.deleteFaccountInnerSubset", name = "根据ID删除内部账户属性", paramStr = "faccountInnerSubsetId", description = "")
    public void deleteFaccountInnerSubset(Integer faccountInnerSubsetId) throws ApiException;

    /**
     * 内部账户属性分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountInner.queryFaccountInnerSubsetPage", name = "内部账户属性分页查询", paramStr = "map", description = "内部账户属性分页查询")
    public QueryResult<VdFaccountInnerSubset> queryFaccountInnerSubsetPage(Map<String, Object> map);

	/**
    * 内部账户流水新增
    * @param vdFaccountInnerDtDomain
    * @throws ApiException
    */
    @ApiMethod(code = "vd.faccountInner.saveFaccountInnerDt", name = "内部账户流水新增", paramStr = "vdFaccountInnerDtDomain", description = "")
    public void saveFaccountInnerDt(VdFaccountInnerDtDomain vdFaccountInnerDtDomain) throws ApiException;

    /**
     * 内部账户流水状态更新
     * @param faccountInnerDtId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.updateFaccountInnerDtState", name = "内部账户流水状态更新", paramStr = "faccountInnerDtId,dataState,oldDataState", description = "")
    public void updateFaccountInnerDtState(Integer faccountInnerDtId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 内部账户流水修改
     * @param vdFaccountInnerDtDomain
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.updateFaccountInnerDt", name = "内部账户流水修改", paramStr = "vdFaccountInnerDtDomain", description = "")
    public void updateFaccountInnerDt(VdFaccountInnerDtDomain vdFaccountInnerDtDomain) throws ApiException;

    /**
     * 根据ID获取内部账户流水
     * @param faccountInnerDtId
     * @return
     */
    @ApiMethod(code = "vd.faccountInner.getFaccountInnerDt", name = "根据ID获取内部账户流水", paramStr = "faccountInnerDtId", description = "")
    public VdFaccountInnerDt getFaccountInnerDt(Integer faccountInnerDtId);

    /**
     * 根据ID删除内部账户流水
     * @param faccountInnerDtId
     * @throws ApiException
     */
    @ApiMethod(code = "vd.faccountInner.deleteFaccountInnerDt", name = "根据ID删除内部账户流水", paramStr = "faccountInnerDtId", description = "")
    public void deleteFaccountInnerDt(Integer faccountInnerDtId) throws ApiException;

    /**
     * 内部账户流水分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "vd.faccountInner.queryFaccountInnerDtPage", name = "内部账户流水分页查询", paramStr = "map", description = "内部账户流水分页查询")
    public QueryResult<VdFaccountInnerDt> queryFaccountInnerDtPage(Map<String, Object> map);

    /**
     * Returns a loosely typed Map instead of a QueryResult, so callers must read the result by key
     * and get no compile-time check on its shape. Like the paged queries, it takes its filters as
     * a map. The annotation names it as income and expenditure detail across inner and outer
     * accounts. It is the only method in this contract whose result is a raw Map, so renaming or
     * removing a key changes what every caller reads without any type error to flag it.
     */
    @ApiMethod(code = "vd.faccountInner.faccountUnionQuery", name = "内外收支明细", paramStr = "map", description = "")
    public Map<String, Object> faccountUnionQuery(Map<String, Object> params);

    /**
     * Takes the same kind of filter map as queryFaccountInnerPage but returns the matching
     * VdFaccountInner records as a plain List rather than a QueryResult. A caller therefore gets
     * no total count or page metadata from this result and must use the paged variant when it
     * needs them. It is exposed under its own ESB code, separate from the paged query.
     */
    @ApiMethod(code = "vd.faccountInner.queryFaccountInnerList", name = "内部账户分页查询List", paramStr = "map", description = "内部账户分页查询List")
    public List<VdFaccountInner> queryFaccountInnerList(Map<String, Object> map);


	/**
	 * 内部账户余额方向调整
	 * @param faccountInnerNo
	 * @param directionCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "vd.faccountInner.updateDirection", name = "内部账户余额方向调整", paramStr = "faccountInnerNo,directionCode,tenantCode", description = "内部账户余额方向调整")
	void updateDirection(String faccountInnerNo, String directionCode, String tenantCode);

	/**
	 * 初始化内部账户
	 * @param tanantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "vd.faccountInner.saveFaccountInnerInit", name = "初始化", paramStr = "tenantCode", description = "")
	void saveFaccountInnerInit(String tanantCode)throws ApiException;

    /**
     * 流水记录 (the clearing posts each detail here, code vd.<type apicode>.saveFaccountDtOne)
     * @param vdFaccountDtDomain
     */
    @ApiMethod(code = "vd.faccountInner.saveFaccountDtOne", name = "流水新增", paramStr = "vdFaccountDtDomain", description = "")
    void saveFaccountDtOne(VdFaccountDtDomain vdFaccountDtDomain) throws ApiException;
}
