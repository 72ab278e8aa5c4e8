/*
 * Declares the remote operations for contract extension records (订单扩展表), registered under the
 * service id ocContractproService. They cover single and batch create, state changes, full update,
 * lookup, delete and paged query. Records are addressed either by the Integer contractproId or by
 * the pair tenantCode and contractproBillcode, with tenantCode first in every by-code signature.
 * Each method carries an @ApiMethod code under the oc.contractpro prefix and a paramStr naming its
 * arguments in the same order as the Java parameters, so both must change together.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 订单扩展表接口
 */
@ApiService(id = "ocContractproService", name = "订单扩展表", description = "订单扩展表服务")
public interface OcContractproService extends BaseService {
       /**
      * 保存订单扩展表信息
      * @param ocContractproDomain
      * @return String
      */
    @ApiMethod(code = "oc.contractpro.savecontractpro", name = "订单扩展表新增", paramStr = "ocContractproDomain", description = "订单扩展表新增")
    public String savecontractpro(OcContractproDomain ocContractproDomain) throws ApiException;
    /**
     * Takes the whole list of domain objects in one call and, like the single save, returns a
     * single String rather than one result per element.
     */
    @ApiMethod(code = "oc.contractpro.savecontractproBatch", name = "订单扩展表批量新增", paramStr = "ocContractproDomainList", description = "订单扩展表批量新增")
    public String savecontractproBatch(List<OcContractproDomain> ocContractproDomainList) throws ApiException;

    /**
     * Addresses the record by numeric id and passes the new dataState together with oldDataState
     * and a free-form paramMap for any further values.
     */
    @ApiMethod(code = "oc.contractpro.updatecontractproState", name = "订单扩展表状态更新ID", paramStr = "contractproId,dataState,oldDataState,map", description = "订单扩展表状态更新ID")
    public void updatecontractproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * Same state change as the id-based form, but the record is located by tenantCode plus
     * contractproBillcode, so a bill code alone does not identify it across tenants.
     */
    @ApiMethod(code = "oc.contractpro.updatecontractproStateByCode", name = "订单扩展表状态更新CODE", paramStr = "tenantCode,contractproBillcode,dataState,oldDataState,map", description = "订单扩展表状态更新CODE")
    public void updatecontractproStateByCode(String tenantCode, String contractproBillcode,
			Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    

    /**
     * Takes a whole domain object, so the record to change and its new values arrive together, not
     * as separate arguments.
     */
    @ApiMethod(code = "oc.contractpro.updatecontractpro", name = "订单扩展表修改", paramStr = "ocContractproDomain", description = "订单扩展表修改")
    public void updatecontractpro(OcContractproDomain ocContractproDomain) throws ApiException;
      
    /**
     * Unlike the write methods, this lookup and the paged query below declare no checked
     * ApiException, so callers are not forced to handle one.
     */
    @ApiMethod(code = "oc.contractpro.getcontractpro", name = "根据ID获取订单扩展表", paramStr = "contractproId", description = "根据ID获取订单扩展表")
    public OcContractpro getcontractpro(Integer contractproId);

    @ApiMethod(code = "oc.contractpro.deletecontractpro", name = "根据ID删除订单扩展表", paramStr = "contractproId", description = "根据ID删除订单扩展表")
    public void deletecontractpro(Integer contractproId) throws ApiException;

    /**
     * Filter and paging conditions all travel in the single map, and the result comes back wrapped
     * in a QueryResult of model objects.
     */
    @ApiMethod(code = "oc.contractpro.querycontractproPage", name = "订单扩展表分页查询", paramStr = "map", description = "订单扩展表分页查询")
    public QueryResult<OcContractpro> querycontractproPage(Map<String, Object> map);


	/**
	 * By-code lookup; unlike the id-based get, it declares ApiException.
	 */
	@ApiMethod(code = "oc.contractpro.getcontractproByCode", name = "根据code获取订单扩展表", paramStr = "tenantCode,contractproBillcode", description = "根据code获取订单扩展表")
	OcContractpro getcontractproByCode(String tenantCode,
			String contractproBillcode) throws ApiException;

	@ApiMethod(code = "oc.contractpro.deletecontractproByCode", name = "根据code删除订单扩展表", paramStr = "tenantCode,contractproBillcode", description = "根据code删除订单扩展表")
	void deletecontractproByCode(String tenantCode, String contractproBillcode)
			throws ApiException;

	/**
	 * Keys on contractBillcode, the parent order's bill code, not on contractproBillcode, and
	 * returns a List because one order can have several extension records.
	 */
	@ApiMethod(code = "oc.contractpro.querycontractproByOrderCode", name = "根据订单获取信息", paramStr = "tenantCode,contractBillcode", description = "根据订单获取信息")
	public List<OcContractpro> querycontractproByOrderCode(String tenantCode,String contractBillcode) throws ApiException;

   
}
