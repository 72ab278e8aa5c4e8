/*
 * Declares the contract for enroll records and for their file records. Each set has single and
 * batch create, state change by ID or by code, update from a domain object, lookup and delete by
 * ID or by code, and a paged query driven by a criteria map. The enroll set also has one state
 * change keyed by auction code. Each method carries an ApiMethod code that starts with
 * prb.prbAuctionEnroll, the file methods included. The ID lookups and the paged queries declare no
 * checked ApiException; every other method does.
 */
package com.talvibex.laser.service.prb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.domain.PrbAuctionEnrollDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionEnrollfileDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionEnroll;
import com.talvibex.laser.service.prb.model.PrbAuctionEnrollfile;

import java.util.List;
import java.util.Map;

/**
 * 采购报价用户服务接口
 *
 */
@ApiService(id = "prbAuctionEnrollService", name = "采购报价用户", description = "采购报价用户服务")
public interface PrbAuctionEnrollService extends BaseService {

	/**
	 * Single create; it returns a String rather than the stored model.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.saveAuctionEnroll", name = "采购报价用户新增", paramStr = "prbAuctionEnrollDomain", description = "采购报价用户新增")
	public String saveAuctionEnroll(PrbAuctionEnrollDomain prbAuctionEnrollDomain) throws ApiException;

	/**
	 * Takes a List of the same domain type that the single create takes, so many records can be
	 * sent in one call.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.saveAuctionEnrollBatch", name = "采购报价用户批量新增", paramStr = "prbAuctionEnrollDomainList", description = "采购报价用户批量新增")
	public String saveAuctionEnrollBatch(List<PrbAuctionEnrollDomain> prbAuctionEnrollDomainList) throws ApiException;

	/**
	 * Addresses the record by numeric ID and passes the new dataState, the oldDataState and a
	 * paramMap. paramStr lists these in the same order and calls the last one map.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.updateAuctionEnrollState", name = "采购报价用户状态更新ID", paramStr = "auctionEnrollId,dataState,oldDataState,map", description = "采购报价用户状态更新ID")
	public void updateAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * This is the same state change keyed by tenantCode plus auctionEnrollCode instead of the ID.
	 * paramStr follows the Java parameter order.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.updateAuctionEnrollStateByCode", name = "采购报价用户状态更新CODE", paramStr = "tenantCode,auctionEnrollCode,dataState,oldDataState,map", description = "采购报价用户状态更新CODE")
	public void updateAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Updates from a whole domain object rather than from an ID and state values.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.updateAuctionEnroll", name = "采购报价用户修改", paramStr = "prbAuctionEnrollDomain", description = "采购报价用户修改")
	public void updateAuctionEnroll(PrbAuctionEnrollDomain prbAuctionEnrollDomain) throws ApiException;

	/**
	 * Returns the model type, not the domain type. Unlike getAuctionEnrollByCode, it declares no
	 * checked ApiException.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.getAuctionEnroll", name = "根据ID获取采购报价用户", paramStr = "auctionEnrollId", description = "根据ID获取采购报价用户")
	public PrbAuctionEnroll getAuctionEnroll(Integer auctionEnrollId);

	/**
	 * Deletes by ID alone; the code-keyed delete below also needs tenantCode.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.deleteAuctionEnroll", name = "根据ID删除采购报价用户", paramStr = "auctionEnrollId", description = "根据ID删除采购报价用户")
	public void deleteAuctionEnroll(Integer auctionEnrollId) throws ApiException;

	/**
	 * Takes all criteria in one map and returns a QueryResult of models, without a checked
	 * ApiException.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.queryAuctionEnrollPage", name = "采购报价用户分页查询", paramStr = "map", description = "采购报价用户分页查询")
	public QueryResult<PrbAuctionEnroll> queryAuctionEnrollPage(Map<String, Object> map);

	/**
	 * Every code-keyed method pairs the code with tenantCode, so a caller must know the tenant to
	 * fetch a record by its code.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.getAuctionEnrollByCode", name = "根据code获取采购报价用户", paramStr = "tenantCode,auctionEnrollCode", description = "根据code获取采购报价用户")
	public PrbAuctionEnroll getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;

	/**
	 * Declares ApiException, as the ID-based delete does.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.deleteAuctionEnrollByCode", name = "根据code删除采购报价用户", paramStr = "tenantCode,auctionEnrollCode", description = "根据code删除采购报价用户")
	public void deleteAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) throws ApiException;
	
	
	
	/*
	 * 竞价用户文件
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.saveAuctionEnrollfile", name = "采购报价用户新增", paramStr = "prbAuctionEnrollfileDomain", description = "采购报价用户新增")
	public String saveAuctionEnrollfile(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain) throws ApiException;

	/**
	 * From here on, the file methods mirror the enroll methods one for one, using Enrollfile types
	 * and IDs. Their annotation names and descriptions repeat the enroll wording, so only the code
	 * strings tell the two sets apart.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.saveAuctionEnrollfileBatch", name = "采购报价用户批量新增", paramStr = "prbAuctionEnrollfileDomainList", description = "采购报价用户批量新增")
	public String saveAuctionEnrollfileBatch(List<PrbAuctionEnrollfileDomain> prbAuctionEnrollfileDomainList) throws ApiException;

	/**
	 * Takes the same parameter pattern as updateAuctionEnrollState, but applies to a file ID.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.updateAuctionEnrollfileState", name = "采购报价用户状态更新ID", paramStr = "auctionEnrollfileId,dataState,oldDataState,map", description = "采购报价用户状态更新ID")
	public void updateAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException;

	/**
	 * Keyed by tenantCode plus auctionEnrollfileCode; paramStr matches that order.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.updateAuctionEnrollfileStateByCode", name = "采购报价用户状态更新CODE", paramStr = "tenantCode,auctionEnrollfileCode,dataState,oldDataState,map", description = "采购报价用户状态更新CODE")
	public void updateAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Updates a file record from its domain object.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.updateAuctionEnrollfile", name = "采购报价用户修改", paramStr = "prbAuctionEnrollfileDomain", description = "采购报价用户修改")
	public void updateAuctionEnrollfile(PrbAuctionEnrollfileDomain prbAuctionEnrollfileDomain) throws ApiException;

	/**
	 * Like getAuctionEnroll, the ID lookup for files declares no checked ApiException, while its
	 * code lookup does.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.getAuctionEnrollfile", name = "根据ID获取采购报价用户", paramStr = "auctionEnrollfileId", description = "根据ID获取采购报价用户")
	public PrbAuctionEnrollfile getAuctionEnrollfile(Integer auctionEnrollfileId);

	/**
	 * Deletes a file record by ID, without tenantCode.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.deleteAuctionEnrollfile", name = "根据ID删除采购报价用户", paramStr = "auctionEnrollfileId", description = "根据ID删除采购报价用户")
	public void deleteAuctionEnrollfile(Integer auctionEnrollfileId) throws ApiException;

	/**
	 * The paged query for files, which takes its criteria in a map.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.queryAuctionEnrollfilePage", name = "采购报价用户分页查询", paramStr = "map", description = "采购报价用户分页查询")
	public QueryResult<PrbAuctionEnrollfile> queryAuctionEnrollfilePage(Map<String, Object> map);

	/**
	 * Needs tenantCode together with the file code.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.getAuctionEnrollfileByCode", name = "根据code获取采购报价用户", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code获取采购报价用户")
	public PrbAuctionEnrollfile getAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException;

	/**
	 * This is the last mirrored file method. The state change that follows is keyed by auctionCode
	 * rather than by an enroll or file code.
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.deleteAuctionEnrollfileByCode", name = "根据code删除采购报价用户", paramStr = "tenantCode,auctionEnrollfileCode", description = "根据code删除采购报价用户")
	public void deleteAuctionEnrollfileByCode(String tenantCode, String auctionEnrollfileCode) throws ApiException;

	/***
	 * 	报价确认后其他供应商变为取消
	 * tenantCode
	 * auctionCode
	 * dataState
	 * oldDataState
	 * map
	 * @throws ApiException 
	 *
	 */
	@ApiMethod(code = "prb.prbAuctionEnroll.updateAuctionEnrollStateByAuctionCode", name = "报价确认后其他供应商变为取消", paramStr = "tenantCode,auctionCode,dataState,oldDataState,map", description = "采购报价用户状态更新CODE")
	public void updateAuctionEnrollStateByAuctionCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


}
