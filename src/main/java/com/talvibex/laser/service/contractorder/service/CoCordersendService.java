/*
 * Declares one remote service contract for order-push records of two kinds, CoCordersend and
 * CoCordersendBak, plus three sending operations. Both record kinds get the same ten operations:
 * single and batch save from a *Domain object, and state change by numeric ID or by tenant code
 * plus record code. They also get full update, lookup and delete by ID or by code, and a
 * map-driven paged query that returns a QueryResult of the model type. Of the sending operations,
 * one takes a CoCordersendDomain like saveCordersend, one takes an already built CoCordersend
 * model, and one takes nothing. Every operation code shares the co.cordersend. prefix.
 */
package com.talvibex.laser.service.contractorder.service;

import com.talvibex.laser.service.contractorder.domain.CoCordersendBakDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendDomain;
import com.talvibex.laser.service.contractorder.model.CoCordersend;
import com.talvibex.laser.service.contractorder.model.CoCordersendBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Names this service coCordersendService. As in the configuration service, each paramStr lists its
 * method's parameter names in signature order. Only the by-ID gets, the two page queries and
 * autoSend lack a checked ApiException. The Bak operations reuse the same name and description
 * strings as the matching main-record operations, so only the code string and the Java method name
 * distinguish them.
 */
@ApiService(id="coCordersendService",name="订单信息推送流水",description="订单信息推送流水服务")
public interface CoCordersendService extends BaseService {

	/**
     * 订单信息推送流水新增
     * @param coCordersendDomain
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.saveCordersend",name="订单信息推送流水新增",paramStr="coCordersendDomain",description="订单信息推送流水新增")
    public String saveCordersend(CoCordersendDomain coCordersendDomain) throws ApiException;

	/**
     * 订单信息推送流水批量新增
     * @param coCordersendDomainList
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.saveCordersendBatch",name="订单信息推送流水批量新增",paramStr="coCordersendDomainList",description="订单信息推送流水批量新增")
    public String saveCordersendBatch(List<CoCordersendDomain> coCordersendDomainList) throws ApiException;

	/**
     * 订单信息推送流水状态更新ID
     * @param cordersendId
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersend.updateCordersendState",name="订单信息推送流水状态更新ID",paramStr="cordersendId,dataState,oldDataState,map",description="订单信息推送流水状态更新ID")
	public void updateCordersendState(Integer cordersendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送流水状态更新CODE
     * @param tenantCode
     * @param cordersendCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersend.updateCordersendStateByCode",name="订单信息推送流水状态更新CODE",paramStr="tenantCode,cordersendCode,dataState,oldDataState,map",description="订单信息推送流水状态更新CODE")
    public void updateCordersendStateByCode(String tenantCode, String cordersendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送流水修改
     * @param coCordersendDomain
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.updateCordersend",name="订单信息推送流水修改",paramStr="coCordersendDomain",description="订单信息推送流水修改")
    public void updateCordersend(CoCordersendDomain coCordersendDomain) throws ApiException;

	/**
     * 根据ID获取订单信息推送流水
     * @param cordersendId
     * @return
     */
	@ApiMethod(code="co.cordersend.getCordersend",name="根据ID获取订单信息推送流水",paramStr="cordersendId",description="根据ID获取订单信息推送流水")
    public CoCordersend getCordersend(Integer cordersendId);

	/**
     * 根据ID删除订单信息推送流水
     * @param cordersendId
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.deleteCordersend",name="根据ID删除订单信息推送流水",paramStr="cordersendId",description="根据ID删除订单信息推送流水")
	public void deleteCordersend(Integer cordersendId) throws ApiException;

	/**
     * 订单信息推送流水分页查询
     * @param map
     * @return
     */
	@ApiMethod(code="co.cordersend.queryCordersendPage",name="订单信息推送流水分页查询",paramStr="map",description="订单信息推送流水分页查询")
	public QueryResult<CoCordersend> queryCordersendPage(Map<String, Object> map);

	/**
	 * 根据code获取订单信息推送流水
	 * @param tenantCode
	 * @param cordersendCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersend.getCordersendByCode", name = "根据code获取订单信息推送流水", paramStr = "tenantCode,cordersendCode", description = "根据code获取订单信息推送流水")
	CoCordersend getCordersendByCode(String tenantCode, String cordersendCode) throws ApiException;

	/**
	 * 根据code删除订单信息推送流水
	 * @param tenantCode
	 * @param cordersendCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersend.deleteCordersendByCode", name = "根据code删除订单信息推送流水", paramStr = "tenantCode,cordersendCode", description = "根据code删除订单信息推送流水")
	void deleteCordersendByCode(String tenantCode, String cordersendCode) throws ApiException;

	/**
     * 订单信息推送流水新增
     * @param coCordersendBakDomain
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.saveCordersendBak",name="订单信息推送流水新增",paramStr="coCordersendBakDomain",description="订单信息推送流水新增")
    public String saveCordersendBak(CoCordersendBakDomain coCordersendBakDomain) throws ApiException;

	/**
     * 订单信息推送流水批量新增
     * @param coCordersendBakDomainList
     * @return
	 * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.saveCordersendBakBatch",name="订单信息推送流水批量新增",paramStr="coCordersendBakDomainList",description="订单信息推送流水批量新增")
    public String saveCordersendBakBatch(List<CoCordersendBakDomain> coCordersendBakDomainList) throws ApiException;

	/**
     * 订单信息推送流水状态更新ID
     * @param cordersendBakId
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersend.updateCordersendBakState",name="订单信息推送流水状态更新ID",paramStr="cordersendBakId,dataState,oldDataState,map",description="订单信息推送流水状态更新ID")
	public void updateCordersendBakState(Integer cordersendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送流水状态更新CODE
     * @param tenantCode
     * @param cordersendBakCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
	@ApiMethod(code="co.cordersend.updateCordersendBakStateByCode",name="订单信息推送流水状态更新CODE",paramStr="tenantCode,cordersendBakCode,dataState,oldDataState,map",description="订单信息推送流水状态更新CODE")
    public void updateCordersendBakStateByCode(String tenantCode, String cordersendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
     * 订单信息推送流水修改
     * @param coCordersendBakDomain
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.updateCordersendBak",name="订单信息推送流水修改",paramStr="coCordersendBakDomain",description="订单信息推送流水修改")
    public void updateCordersendBak(CoCordersendBakDomain coCordersendBakDomain) throws ApiException;

	/**
     * 根据ID获取订单信息推送流水
     * @param cordersendBakId
     * @return
     */
	@ApiMethod(code="co.cordersend.getCordersendBak",name="根据ID获取订单信息推送流水",paramStr="cordersendBakId",description="根据ID获取订单信息推送流水")
    public CoCordersendBak getCordersendBak(Integer cordersendBakId);

	/**
     * 根据ID删除订单信息推送流水
     * @param cordersendBakId
     * @throws ApiException 
     */
	@ApiMethod(code="co.cordersend.deleteCordersendBak",name="根据ID删除订单信息推送流水",paramStr="cordersendBakId",description="根据ID删除订单信息推送流水")
	public void deleteCordersendBak(Integer cordersendBakId) throws ApiException;

	/**
     * 订单信息推送流水分页查询
     * @param map
     * @return
     */
	@ApiMethod(code="co.cordersend.queryCordersendBakPage",name="订单信息推送流水分页查询",paramStr="map",description="订单信息推送流水分页查询")
	public QueryResult<CoCordersendBak> queryCordersendBakPage(Map<String, Object> map);

	/**
	 * 根据code获取订单信息推送流水
	 * @param tenantCode
	 * @param cordersendBakCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersend.getCordersendBakByCode", name = "根据code获取订单信息推送流水", paramStr = "tenantCode,cordersendBakCode", description = "根据code获取订单信息推送流水")
	CoCordersendBak getCordersendBakByCode(String tenantCode, String cordersendBakCode) throws ApiException;

	/**
	 * 根据code删除订单信息推送流水
	 * @param tenantCode
	 * @param cordersendBakCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "co.cordersend.deleteCordersendBakByCode", name = "根据code删除订单信息推送流水", paramStr = "tenantCode,cordersendBakCode", description = "根据code删除订单信息推送流水")
	void deleteCordersendBakByCode(String tenantCode, String cordersendBakCode) throws ApiException;

	/**
	 * Takes the same CoCordersendDomain input as saveCordersend and likewise returns a String. It
	 * is exposed under the code co.cordersend.cordersend, whose last segment is the only one in
	 * this service that differs from its Java method name. Callers that invoke by code must use
	 * that exact string.
	 */
	@ApiMethod(code = "co.cordersend.cordersend", name = "异步推送订单新增", paramStr = "coCordersendDomain", description = "异步推送订单新增")
	public String sendCoCordersend(CoCordersendDomain coCordersendDomain) throws ApiException;
	
	/**
	 * Unlike every other write here, takes the model type CoCordersend instead of a domain object,
	 * so a record returned by getCordersend or getCordersendByCode fits the parameter type
	 * directly. It is also the only operation in either service that returns a boolean rather than
	 * a String, a model, a QueryResult or nothing.
	 */
	@ApiMethod(code = "co.cordersend.sendApicordersend", name = "异步推送订单流水新增", paramStr = "coCordersend", description = "异步推送订单流水新增")
	public boolean sendApicordersend(CoCordersend coCordersend) throws ApiException;
	
	/**
	 * Takes no arguments, which is why paramStr is empty, and returns nothing, so whatever it
	 * sends cannot come from its caller. Of the three sending operations it is the only one that
	 * declares no checked ApiException, so callers invoking it directly are not forced to handle
	 * one.
	 */
	@ApiMethod(code = "co.cordersend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	public void autoSend();
}
