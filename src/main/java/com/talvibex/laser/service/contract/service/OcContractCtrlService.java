/*
 * Declares create, read, update, delete and paging operations for OcContractCtrl records,
 * registered under the ApiService id ocContractCtrlService. Records are reached by integer id, by
 * a lookup map, or by contract bill code plus tenant code. The writes that declare ApiException
 * take a domain object or an id, while the map-based calls and updateContractCtrlCflow declare
 * none.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractCtrlDomain;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

@ApiService(id = "ocContractCtrlService", name = "订单引擎流水", description = "订单引擎流水服务")
public interface OcContractCtrlService extends BaseService {

	/**
	 * Saving returns a String, whereas every update and delete here returns void.
	 */
	@ApiMethod(code = "oc.contractCtrl.saveContractCtrl", name = "订单引擎流水新增", paramStr = "ocContractCtrlDomain", description = "订单引擎流水新增")
	String saveContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) throws ApiException;

	/**
	 * Takes the record id, then dataState and oldDataState as boxed Integers, in that order.
	 */
	@ApiMethod(code = "oc.contractCtrl.updateContractCtrlState", name = "订单引擎流水状态更新", paramStr = "contractCtrlId,dataState,oldDataState", description = "订单引擎流水状态更新")
	void updateContractCtrlState(Integer ocContractCtrlId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "oc.contractCtrl.updateContractCtrl", name = "订单引擎流水修改", paramStr = "ocContractCtrlDomain", description = "订单引擎流水修改")
	void updateContractCtrl(OcContractCtrlDomain ocContractCtrlDomain) throws ApiException;

	/**
	 * Returns the OcContractCtrl model, not the domain type used for saving and updating.
	 */
	@ApiMethod(code = "oc.contractCtrl.getContractCtrl", name = "根据ID获取订单引擎流水", paramStr = "contractCtrlId", description = "根据ID获取订单引擎流水")
	OcContractCtrl getContractCtrl(Integer ocContractCtrlId);

	@ApiMethod(code = "oc.contractCtrl.deleteContractCtrl", name = "根据ID删除订单引擎流水", paramStr = "contractCtrlId", description = "根据ID删除订单引擎流水")
	void deleteContractCtrl(Integer ocContractCtrlId) throws ApiException;

	/**
	 * Paging criteria travel in the map, and the result is wrapped in a QueryResult of
	 * OcContractCtrl.
	 */
	@ApiMethod(code = "oc.contractCtrl.queryContractCtrlPage", name = "订单引擎流水分页查询", paramStr = "map", description = "订单引擎流水分页查询")
	QueryResult<OcContractCtrl> queryContractCtrlPage(Map<String,Object> paraMap);

	/**
	 * Both code-based calls take a map, so the key that carries the code is not visible in the
	 * signature.
	 */
	@ApiMethod(code = "oc.contractCtrl.getContractCtrlByCode", name = "根据code获取订单引擎流水", paramStr = "map", description = "根据code获取订单引擎流水")
	OcContractCtrl getContractCtrlByCode(Map<String,Object> map);

	@ApiMethod(code = "oc.contractCtrl.delContractCtrlByCode", name = "根据code删除订单引擎流水", paramStr = "map", description = "根据code删除订单引擎流水")
	void delContractCtrlByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.contractCtrl.updateContractCtrlCflow", name = "更新订单引擎流水节点", paramStr = "ocContractCtrlCflowDomain", description = "更新订单引擎流水节点")
	void updateContractCtrlCflow(OcContractCtrlCflowDomain ocContractCtrlCflowDomain) ;

	/**
	 * The empty paramStr matches the absence of parameters, and the call returns nothing.
	 */
	@ApiMethod(code = "oc.contractCtrl.loadContractCtrlProcess", name = "加载db", paramStr = "", description = "加载db")
	void loadContractCtrlProcess();

	/**
	 * Looks up a record by bill code and tenant code as plain strings, the same pair the engine
	 * service uses for its order calls.
	 */
	@ApiMethod(code = "oc.contractCtrl.getContractCtrlByBillCode", name = "根据订单号码获取订单引擎流水", paramStr = "contractBillcode,tenantCode", description = "根据订单号码获取订单引擎流水")
	OcContractCtrl getContractCtrlByBillCode(String contractBillcode, String tenantCode) ;

	/**
	 * Takes the same bill code and tenant pair, followed by dataState and oldDataState as boxed
	 * Integers.
	 */
	@ApiMethod(code = "oc.contractCtrl.updateContractCtrluStateByBillCode", name = "更新用户失败信息", paramStr = "contractBillcode,tenantCode,dataState,oldDataState", description = "更新用户失败信息")
	void updateContractCtrluStateByBillCode(String contractBillcode,String tenantCode,Integer dataState, Integer oldDataState);

}
