package com.talvibex.laser.service.ext.chint.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.chint.domain.zt.ZtBillDomain;
import com.talvibex.laser.service.ext.chint.model.ZtBill;

import java.util.List;
import java.util.Map;

/**
 * 
 * BillService接口
 *　 */
@ApiService(id = "ztBillService", name = "账单", description = "账单服务")
public interface ZtBillService extends BaseService {

	/**
	 * 保存 账单信息
	 * 
	 * @param ztBillDomain
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.bill.savebill", name = "账单新增", paramStr = "ztBillDomain", description = "账单新增")
	public String savebill(ZtBillDomain ztBillDomain) throws ApiException;

	/**
	 * 批量保存 账单信息
	 * 
	 * @param ztBillDomainList
	 * @return String
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.bill.savebillBatch", name = "账单批量新增", paramStr = "ztBillDomainList", description = "账单批量新增")
	public String savebillBatch(List<ZtBillDomain> ztBillDomainList) throws ApiException;

	/**
	 * 账单状态更新ID
	 * 
	 * @param billId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.bill.updatebillState", name = "账单状态更新ID", paramStr = "billId,dataState,oldDataState,map", description = "账单状态更新ID")
	public void updatebillState(Integer billId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 账单状态更新CODE
	 * 
	 * @param tenantCode
	 * @param billCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.bill.updatebillStateByCode", name = "账单状态更新CODE", paramStr = "tenantCode,billCode,dataState,oldDataState,map", description = "账单状态更新CODE")
	public void updatebillStateByCode(String tenantCode, String billCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	/**
	 * 账单信息修改
	 * 
	 * @param ztBillDomain
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.bill.updatebill", name = "账单修改", paramStr = "ztBillDomain", description = "账单修改")
	public void updatebill(ZtBillDomain ztBillDomain) throws ApiException;

	/**
	 * 账单信息获取
	 * 
	 * @param billId
	 * @return ZtBill
	 */
	@ApiMethod(code = "zt.bill.getbill", name = "根据ID获取账单", paramStr = "billId", description = "根据ID获取账单")
	public ZtBill getbill(Integer billId);

	/**
	 * 账单信息删除
	 * 
	 * @param billId
	 */
	@ApiMethod(code = "zt.bill.deletebill", name = "根据ID删除账单", paramStr = "billId", description = "根据ID删除账单")
	public void deletebill(Integer billId) throws ApiException;
	
	/**
	 * 账单信息 分页查询
	 * 
	 * @param map
	 * @return QueryResult<ZtBill>
	 */
	@ApiMethod(code = "zt.bill.querybillPage", name = "账单分页查询", paramStr = "map", description = "账单分页查询")
	public QueryResult<ZtBill> querybillPage(Map<String, Object> map);

	// /////////----根据code操作
	/**
	 * 账单信息获取
	 * 
	 * @param billCode
	 * @param tenantCode
	 * @return ZtBill
	 * @exception ApiException
	 */
	@ApiMethod(code = "zt.bill.getbillByCode", name = "根据code获取账单", paramStr = "tenantCode,billCode", description = "根据code获取账单")
	public ZtBill getbillByCode(String tenantCode,String billCode) throws ApiException;

	/**
	 * 账单信息删除
	 * 
	 * @param billCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "zt.bill.deletebillByCode", name = "根据code删除账单", paramStr = "tenantCode,billCode", description = "根据code删除账单")
	public void deletebillByCode(String tenantCode,String billCode) throws ApiException;
	
	/**
	 * 账单 同步
	 * 
	 * @param zdMonth
	 * @param tenantCode
	 */
	@ApiMethod(code = "zt.bill.savePullingBill", name = "同步对账单", paramStr = "tenantCode,zdMonth,agencyId,account,page", description = "同步对账单")
    public String savePullingBill(String tenantCode, String zdMonth, String agencyId, String account,
            String page)
            throws ApiException;
	
	
	
	
	
}
