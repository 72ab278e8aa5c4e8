package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisStatusDomain;
import com.talvibex.laser.service.distribution.model.DisStatus;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 分销行为状态 接口
 *
 */
@ApiService(id = "disStatusService", name = "分销行为状态", description = "分销行为状态服务")
public interface DisStatusService extends BaseService {
	/**
	 * 分销行为状态新增
	 * 
	 * @param disStatusDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dis.saveStatus", name = "分销行为状态新增", paramStr = "disStatusDomain", description = "")
	String saveStatus(DisStatusDomain disStatusDomain) throws ApiException;

	/**
	 * 分销行为状态状态更新
	 * 
	 * @param statusId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dis.updateStatusState", name = "分销行为状态状态更新", paramStr = "statusId,dataState,oldDataState", description = "")
	void updateStatusState(Integer statusId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 分销行为状态修改
	 * 
	 * @param disStatusDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dis.updateStatus", name = "分销行为状态修改", paramStr = "disStatusDomain", description = "")
	void updateStatus(DisStatusDomain disStatusDomain) throws ApiException;

	/**
	 * 根据ID获取分销行为状态
	 * 
	 * @param statusId
	 * @return
	 */
	@ApiMethod(code = "dis.dis.getStatus", name = "根据ID获取分销行为状态", paramStr = "statusId", description = "")
	DisStatus getStatus(Integer statusId);

	/**
	 * 根据ID删除分销行为状态
	 * 
	 * @param statusId
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dis.deleteStatus", name = "根据ID删除分销行为状态", paramStr = "statusId", description = "")
	void deleteStatus(Integer statusId) throws ApiException;

	/**
	 * 分销行为状态 分页列表查询
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.dis.queryStatusPage", name = "分销行为状态分页查询", paramStr = "map", description = "分销行为状态分页查询")
	QueryResult<DisStatus> queryStatusPage(Map<String, Object> map);

	/**
	 * 根据严格的数据状态和code获取分销行为状态
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.dis.getDisStatusByStrictStatusCodeAndCode", name = "根据严格的数据状态和code获取分销行为状态", paramStr = "map", description = "根据code获取分销行为状态")
	DisStatus getDisStatusByStrictStatusCodeAndCode(Map<String, Object> map);

	/**
	 * 根据code删除分销行为状态
	 */
	@ApiMethod(code = "dis.dis.delStatusByCode", name = "根据code删除分销行为状态", paramStr = "map", description = "根据code删除分销行为状态")
	void delStatusByCode(Map<String, Object> map);
	
	/**
	 * 根据租户code和业务流水号获取分销状态
	 * @param tenantCode
	 * @param opBillno
	 * @return
	 */
	@ApiMethod(code = "dis.dis.getDisStatusByTenantCodeAndOpBillno", name = "获取分发状态", paramStr = "tenantCode,opBillno", description = "根据租户Code和业务流水号获取分销商品的状态")
	List<DisStatus> getDisStatusListByTenantCodeAndOpBillno(String tenantCode, String opBillno);
	
	/**
	 * 根据opbillno数组获取分销行为状态
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "dis.dis.getDisStatusInOpbillNos", name = "根据opbillno数组获取分销行为状态", paramStr = "map", description = "根据opbillno数组获取分销行为状态")
	List<DisStatus> getDisStatusInOpbillNos(Map<String, Object> map);
	
	
	
	
	
}
