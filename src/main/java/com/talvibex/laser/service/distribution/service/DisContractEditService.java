/*
 * Declares the service contract for order edit records and their goods lines, registered under the
 * id disContractEditService and extending BaseService. Each of the two record kinds gets the same
 * ten operations: single and batch save returning String, state change by id and by code, full
 * update from a domain object, get and delete by id, a paged query from a parameter map returning
 * QueryResult, and get and delete by tenant code plus record code. Saves and updates take domain
 * objects, while reads return the model types DisContractEdit or DisContractEditsettl. Every
 * @ApiMethod code begins with dis.contractEdit, and each state change carries the new dataState,
 * the oldDataState and a map.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisContractEditDomain;
import com.talvibex.laser.service.distribution.domain.DisContractEditsettlDomain;
import com.talvibex.laser.service.distribution.model.DisContractEdit;
import com.talvibex.laser.service.distribution.model.DisContractEditsettl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * <p>Description: 订单修改记录 服务类</p>
 */
@ApiService(id = "disContractEditService", name = "订单修改记录", description = "订单修改记录服务")
public interface DisContractEditService  extends BaseService{
	
	/**
	 * <p>Description: 保存订单修改记录接口</p>
	 * 
	 * @param disContractEditDomain
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.saveContractEdit", name = "订单修改记录新增", paramStr = "disContractEditDomain", description = "订单修改记录新增")
	String saveContractEdit(DisContractEditDomain disContractEditDomain)throws ApiException;

	/**
	 * <p>Description: 保存订单修改记录接口</p>
	 * 
	 * @param disContractEditDomainList
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.saveContractEditBatch", name = "订单修改记录批量新增", paramStr = "disContractEditDomainList", description = "订单修改记录批量新增")
	String saveContractEditBatch(List<DisContractEditDomain> disContractEditDomainList)throws ApiException;
	
    /**
     * <p>Description: 订单修改记录修改状态接口</p>
     * 
     * @param contractEditId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
	@ApiMethod(code = "dis.contractEdit.updateContractEditState", name = "订单修改记录状态更新ID", paramStr = "contractEditId,dataState,oldDataState,map", description = "订单修改记录状态更新ID")
	void updateContractEditState(Integer contractEditId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * Performs the same state change as updateContractEditState, but the record is located by
	 * tenantCode plus contractEditCode instead of the Integer id, so a caller holding only the
	 * business code does not need the id. dataState is the new state and oldDataState the prior
	 * one; both are boxed Integers, so either may be null at the call site. paramStr labels the
	 * last argument map while the Java parameter is paramMap, the same label this file uses for
	 * every map argument, including the paged queries.
	 */
	@ApiMethod(code = "dis.contractEdit.updateContractEditStateByCode", name = "订单修改记录状态更新CODE", paramStr = "tenantCode,contractEditCode,dataState,oldDataState,map", description = "订单修改记录状态更新CODE")
	void updateContractEditStateByCode(String tenantCode, String contractEditCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * <p>Description: 订单修改记录修改接口</p>
	 * 
	 * @param disContractEditDomain
	 */
	@ApiMethod(code = "dis.contractEdit.updateContractEdit", name = "订单修改记录修改", paramStr = "disContractEditDomain", description = "订单修改记录修改")
	void updateContractEdit(DisContractEditDomain disContractEditDomain)throws ApiException;

	/**
	 * <p>Description: 根据ID获取订单修改记录</p>
	 * 
	 * @param contractEditId
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.getContractEdit", name = "根据ID获取订单修改记录", paramStr = "contractEditId", description = "根据ID获取订单修改记录")
	public DisContractEdit getContractEdit(Integer contractEditId);

	/**
	 * <p>Description: 根据ID删除订单修改记录</p>
	 * 
	 * @param contractEditId
	 */
	@ApiMethod(code = "dis.contractEdit.deleteContractEdit", name = "根据ID删除订单修改记录", paramStr = "contractEditId", description = "根据ID删除订单修改记录")
	void deleteContractEdit(Integer contractEditId)throws ApiException;

    /**
     * <p>Description: 订单修改记录分页查询</p>
     * 
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "dis.contractEdit.queryContractEditPage", name = "订单修改记录分页查询", paramStr = "map", description = "订单修改记录分页查询")
	public QueryResult<DisContractEdit> queryContractEditPage(Map<String, Object> paramMap);
	 
	/**
	 * <p>Description: 根据code获取订单修改记录</p>
	 * 
	 * @param tenantCode
	 * @param contractEditCode
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.getContractEditByCode", name = "根据code获取订单修改记录", paramStr = "tenantCode,contractEditCode", description = "根据code获取订单修改记录")
	public DisContractEdit getContractEditByCode(String tenantCode, String contractEditCode)throws ApiException;

	/**
	 * <p>Description: 根据code删除订单修改记录</p>
	 * 
	 * @param tenantCode
	 * @param contractEditCode
	 */
	@ApiMethod(code = "dis.contractEdit.deleteContractEditByCode", name = "根据code删除订单修改记录", paramStr = "tenantCode,contractEditCode", description = "根据code删除订单修改记录")
	public void deleteContractEditByCode(String tenantCode, String contractEditCode)throws ApiException;
	
	/**
	 * <p>Description: 保存订单修改记录商品接口</p>
	 * 
	 * @param disContractEditsettlDomain
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.saveContractEditsettl", name = "订单修改记录商品新增", paramStr = "disContractEditsettlDomain", description = "订单修改记录商品新增")
	String saveContractEditsettl(DisContractEditsettlDomain disContractEditsettlDomain)throws ApiException;

	/**
	 * <p>Description: 保存订单修改记录商品接口</p>
	 * 
	 * @param disContractEditsettlDomainList
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.saveContractEditsettlBatch", name = "订单修改记录商品批量新增", paramStr = "disContractEditsettlDomainList", description = "订单修改记录商品批量新增")
	String saveContractEditsettlBatch(List<DisContractEditsettlDomain> disContractEditsettlDomainList)throws ApiException;
	
    /**
     * <p>Description: 订单修改记录商品修改状态接口</p>
     * 
     * @param contractEditsettlId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
	@ApiMethod(code = "dis.contractEdit.updateContractEditsettlState", name = "订单修改记录商品状态更新ID", paramStr = "contractEditsettlId,dataState,oldDataState,map", description = "订单修改记录商品状态更新ID")
	void updateContractEditsettlState(Integer contractEditsettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * Goods-line counterpart of updateContractEditStateByCode: the line is found by tenantCode
	 * plus contractEditsettlBillcode, a bill code rather than the plain code the parent edit
	 * record uses, and getContractEditsettlByCode and deleteContractEditsettlByCode take the same
	 * pair. It keeps the parent's argument order of tenant code, record code, new dataState,
	 * oldDataState and map, and likewise declares ApiException. A change to either state-by-code
	 * signature therefore has a matching twin to update.
	 */
	@ApiMethod(code = "dis.contractEdit.updateContractEditsettlStateByCode", name = "订单修改记录商品状态更新CODE", paramStr = "tenantCode,contractEditsettlBillcode,dataState,oldDataState,map", description = "订单修改记录商品状态更新CODE")
	void updateContractEditsettlStateByCode(String tenantCode, String contractEditsettlBillcode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * <p>Description: 订单修改记录商品修改接口</p>
	 * 
	 * @param disContractEditsettlDomain
	 */
	@ApiMethod(code = "dis.contractEdit.updateContractEditsettl", name = "订单修改记录商品修改", paramStr = "disContractEditsettlDomain", description = "订单修改记录商品修改")
	void updateContractEditsettl(DisContractEditsettlDomain disContractEditsettlDomain)throws ApiException;

	/**
	 * <p>Description: 根据ID获取订单修改记录商品</p>
	 * 
	 * @param contractEditsettlId
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.getContractEditsettl", name = "根据ID获取订单修改记录商品", paramStr = "contractEditsettlId", description = "根据ID获取订单修改记录商品")
	public DisContractEditsettl getContractEditsettl(Integer contractEditsettlId);

	/**
	 * <p>Description: 根据ID删除订单修改记录商品</p>
	 * 
	 * @param contractEditsettlId
	 */
	@ApiMethod(code = "dis.contractEdit.deleteContractEditsettl", name = "根据ID删除订单修改记录商品", paramStr = "contractEditsettlId", description = "根据ID删除订单修改记录商品")
	void deleteContractEditsettl(Integer contractEditsettlId)throws ApiException;

    /**
     * <p>Description: 订单修改记录商品分页查询</p>
     * 
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "dis.contractEdit.queryContractEditsettlPage", name = "订单修改记录商品分页查询", paramStr = "map", description = "订单修改记录商品分页查询")
	public QueryResult<DisContractEditsettl> queryContractEditsettlPage(Map<String, Object> paramMap);
	 
	/**
	 * <p>Description: 根据code获取订单修改记录商品</p>
	 * 
	 * @param tenantCode
	 * @param contractEditsettlBillcode
	 * @return
	 */
	@ApiMethod(code = "dis.contractEdit.getContractEditsettlByCode", name = "根据code获取订单修改记录商品", paramStr = "tenantCode,contractEditsettlBillcode", description = "根据code获取订单修改记录商品")
	public DisContractEditsettl getContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode)throws ApiException;

	/**
	 * <p>Description: 根据code删除订单修改记录商品</p>
	 * 
	 * @param tenantCode
	 * @param contractEditsettlBillcode
	 */
	@ApiMethod(code = "dis.contractEdit.deleteContractEditsettlByCode", name = "根据code删除订单修改记录商品", paramStr = "tenantCode,contractEditsettlBillcode", description = "根据code删除订单修改记录商品")
	public void deleteContractEditsettlByCode(String tenantCode, String contractEditsettlBillcode)throws ApiException;
	
	
}
