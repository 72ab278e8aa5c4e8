package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.GoodsSendNumBean;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgContractproDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsCtrlDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDatabakDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsUserMonthDomain;
import com.talvibex.laser.service.sendgoods.model.SgContractpro;
import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatabak;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsPackage;

import java.util.List;
import java.util.Map;

/**
 * 发货单
 * 
 */
@ApiService(id = "sgSendgoodsService", name = "发货单", description = "发货单服务")
public interface SgSendgoodsService extends BaseService {

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsDomain
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoods", name = "发货单新增", paramStr = "sgSendgoodsDomain", description = "发货单新增")
	public String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain)
			throws ApiException;

	 
	/**
	 * Second entry point for creating a dispatch note. It takes the same SgSendgoodsDomain
	 * argument and returns a String like saveSendgoods, and its description repeats
	 * saveSendgoods's word for word. Only the code and the display name, which adds a qualifier in
	 * brackets, set it apart. Because the Java signature differs from saveSendgoods only by method
	 * name, a caller that picks the wrong one still compiles. Check the code string, not the
	 * parameter type, when routing to this variant.
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsJst", name = "发货单新增(聚水潭)", paramStr = "sgSendgoodsDomain", description = "发货单新增")
	public String saveSendgoodsJst(SgSendgoodsDomain sgSendgoodsDomain)
			throws ApiException;
	

	/**
	 * Revokes a dispatch note on the same path that saveSendgoodsJst creates one. Unlike the
	 * Map<String, Object> parameters used elsewhere in this interface, the map here is typed
	 * Map<String, String>, so every value a caller puts in must already be a String. The tenant
	 * travels as a separate second argument rather than inside the map. The paramStr
	 * "map,tenantCode" lists the two arguments in the same order as the Java signature.
	 */
	@ApiMethod(code = "sg.sendgoods.simpleOrderReJst", name = "聚水潭发货单撤销", paramStr = "map,tenantCode", description = "聚水潭发货单撤销")
	public String simpleOrderReJst(Map<String,String> map,String tenantCode)
			throws ApiException;

	/**
	 * 订单推送拆分发货单
	 * 
	 * @param ocContractDomain
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveResolveSendgoods", name = "订单推送拆分发货单", paramStr = "ocContractDomain", description = "订单推送拆分发货单服务")
	public String sendResolveSendgoods(OcContractDomain ocContractDomain)
			throws ApiException;

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsDomainList
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsBatch", name = "发货单批量新增", paramStr = "sgSendgoodsDomainList", description = "发货单批量新增")
	public String saveSendgoodsBatch(List<SgSendgoodsDomain> sgSendgoodsDomainList)
			throws ApiException;

	/**
	 * 根据sgSendgoodsId, 更新发货单的状态
	 * 
	 * @param sgSendgoodsId
	 *
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsState", name = "发货单状态更新ID", paramStr = "sendgoodsId,dataState,oldDataState,map", description = "发货单状态更新ID")
	public void updateSendgoodsState(Integer sgSendgoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;
	
	
	/**
	 * 子订单推至后台 审核
	 * 
	 * @param sgSendgoodsId
	 * @param type
	 */
	@ApiMethod(code = "sg.sendgoods.auditSendGoods", name = "子订单审核推送", paramStr = "sendgoodsId,type", description = "子订单审核推送")
	public void auditSendGoods(Integer sgSendgoodsId, Integer type)
			throws ApiException;
	
	/**
	 * 审批回调
	 * 
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateAuditCall", name = "审批回调", paramStr = "map", description = "审批回调")
	public void updateAuditCall(Map<String, Object> map)
			throws ApiException;

	/**
	 * 根据sgSendgoodsCode, 更新发货单的状态
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
	public void updateSendgoodsStateByCode(String tenantCode, String sgSendgoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新发货单信息
	 * 
	 * @param sgSendgoodsDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoods", name = "发货单修改", paramStr = "sgSendgoodsDomain", description = "发货单修改")
	public void updateSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;
	
	/**
	 * 更新发货单信息
	 * 
	 * @param sgSendgoodsDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsDate", name = "发货单修改状态", paramStr = "sgSendgoodsDomain", description = "发货单修改")
	public void updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	/**
	 * 通过sgSendgoodsId, 获取发货单信息
	 * 
	 * @param sgSendgoodsId
	 * @return SgSendgoodsReDomain
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoods", name = "根据ID获取发货单", paramStr = "sendgoodsId", description = "根据ID获取发货单")
	public SgSendgoodsReDomain getSendgoods(Integer sgSendgoodsId);

	/**
	 * 通过sgSendgoodsId, 删除发货单信息
	 * 
	 * @param sgSendgoodsId
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoods", name = "根据ID删除发货单", paramStr = "sendgoodsId", description = "根据ID删除发货单")
	public void deleteSendgoods(Integer sgSendgoodsId) throws ApiException;

	/**
	 * 通过查询参数获取发货单信息(分页)
	 * 
	 * @param map
	 * @return QueryResult<SgSendgoods>
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
	public QueryResult<SgSendgoods> querySendgoodsPage(Map<String, Object> map);

	/**
	 * 通过查询参数获取发货单信息(分页)
	 * 
	 * @param map
	 * @return QueryResult<SgSendgoods>
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsReportFrom", name = "发货单报表查询", paramStr = "map", description = "发货单报表查询")
	public QueryResult<SgSendgoods> querySendgoodsReportFrom(Map<String, Object> map);
	
	/**
	 * 通过tenantCode, 和 sgSendgoodsCode, 获取发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsCode
	 * @return SgSendgoodsReDomain
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsCode", description = "根据code获取发货单")
	public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sgSendgoodsCode)
			throws ApiException;

	/**
	 * 通过tenantCode, 和 sgSendgoodsCode, 删除发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsCode
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsCode", description = "根据code删除发货单")
	public void deleteSendgoodsByCode(String tenantCode, String sgSendgoodsCode)
			throws ApiException;
	
	
	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsGoodsDomain
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsGoods", name = "发货单新增", paramStr = "sgSendgoodsGoodsDomain", description = "发货单新增")
	public String saveSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain)
			throws ApiException;

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsGoodsDomainList
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsGoodsBatch", name = "发货单批量新增", paramStr = "sgSendgoodsGoodsDomainList", description = "发货单批量新增")
	public String saveSendgoodsGoodsBatch(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList)
			throws ApiException;

	/**
	 * 根据sgSendgoodsGoodsId, 更新发货单的状态
	 * 
	 * @param sgSendgoodsGoodsId
	 *
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsGoodsState", name = "发货单状态更新ID", paramStr = "sendgoodsGoodsId,dataState,oldDataState,map", description = "发货单状态更新ID")
	public void updateSendgoodsGoodsState(Integer sgSendgoodsGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 根据sgSendgoodsGoodsCode, 更新发货单的状态
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsGoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsGoodsStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsGoodsCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
	public void updateSendgoodsGoodsStateByCode(String tenantCode, String sgSendgoodsGoodsCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新发货单信息
	 * 
	 * @param sgSendgoodsGoodsDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsGoods", name = "发货单修改", paramStr = "sgSendgoodsGoodsDomain", description = "发货单修改")
	public void updateSendgoodsGoods(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain) throws ApiException;

	/**
	 * 通过sgSendgoodsGoodsId, 获取发货单信息
	 * 
	 * @param sgSendgoodsGoodsId
	 * @return SgSendgoodsGoods
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsGoods", name = "根据ID获取发货单", paramStr = "sendgoodsGoodsId", description = "根据ID获取发货单")
	public SgSendgoodsGoods getSendgoodsGoods(Integer sgSendgoodsGoodsId);

	/**
	 * 根据用户获取发货单商品
	 * 
	 * @param map
	 * @return SgSendgoodsGoods
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsGoodsByUser", name = "根据用户获取发货单商品", paramStr = "map", description = "根据用户获取发货单商品")
	public SgSendgoodsGoods getSendgoodsGoodsByUser(Map<String,Object> map);
	/**
	 * 通过sgSendgoodsGoodsId, 删除发货单信息
	 * 
	 * @param sgSendgoodsGoodsId
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsGoods", name = "根据ID删除发货单", paramStr = "sendgoodsGoodsId", description = "根据ID删除发货单")
	public void deleteSendgoodsGoods(Integer sgSendgoodsGoodsId) throws ApiException;
	

	  
	/**
	 * 通过查询参数获取发货单信息(分页) 
	 * 
	 * @param map
	 * @return QueryResult<SgSendgoodsGoods>
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsGoodsPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
	public QueryResult<SgSendgoodsGoods> querySendgoodsGoodsPage(Map<String, Object> map);
	
	/**
	 * 通过查询参数获取发货单信息(分页) 
	 * 
	 * @param map
	 * @return QueryResult<SgSendgoodsGoods>
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsByGoodsPage", name = "发货单关联发货单商品分页查询", paramStr = "map", description = "发货单关联发货单商品分页查询")
	public QueryResult<SgSendgoodsGoods> querySendgoodsByGoodsPage(Map<String, Object> map);

	/**
	 * 通过tenantCode, 和 sgSendgoodsGoodsCode, 获取发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsGoodsCode
	 * @return SgSendgoodsGoods
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsGoodsByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code获取发货单")
	public SgSendgoodsGoods getSendgoodsGoodsByCode(String tenantCode, String sgSendgoodsGoodsCode)
			throws ApiException;
	
	/**
	 * 获取用户月度发货商品
	 * @param map
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsGoodsUserMonth", name = "获取用户月度发货商品金额", paramStr = "map", description = "获取用户月度发货商品金额")
	public SgSendgoodsUserMonthDomain getSendgoodsGoodsUserMonth(Map<String, Object> map)
			throws ApiException;

	/**
	 * 通过tenantCode, 和 sgSendgoodsGoodsCode, 删除发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsGoodsCode
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsGoodsByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code删除发货单")
	public void deleteSendgoodsGoodsByCode(String tenantCode, String sgSendgoodsGoodsCode)
			throws ApiException;
	

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsDataDomain
	 * @return SgSendgoodsData
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsData", name = "发货单新增", paramStr = "sgSendgoodsDataDomain", description = "发货单新增")
	public SgSendgoodsData saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain)
			throws ApiException;

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsDataDomainList
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsDataBatch", name = "发货单批量新增", paramStr = "sgSendgoodsDataDomainList", description = "发货单批量新增")
	public String saveSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList)
			throws ApiException;

	/**
	 * 根据sgSendgoodsDataId, 更新发货单的状态
	 * 
	 * @param sgSendgoodsDataId
	 *
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsDataState", name = "发货单状态更新ID", paramStr = "sendgoodsDataId,dataState,oldDataState,map", description = "发货单状态更新ID")
	public void updateSendgoodsDataState(Integer sgSendgoodsDataId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**  
	 * 根据sgSendgoodsDataCode, 更新发货单的状态
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsDataCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsDataStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsDataCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
	public void updateSendgoodsDataStateByCode(String tenantCode, String sgSendgoodsDataCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新发货单信息
	 * 
	 * @param sgSendgoodsDataDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsData", name = "发货单修改", paramStr = "sgSendgoodsDataDomain", description = "发货单修改")
	public void updateSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) throws ApiException;

	/**
	 * 通过sgSendgoodsDataId, 获取发货单信息
	 * 
	 * @param sgSendgoodsDataId
	 * @return SgSendgoodsData
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsData", name = "根据ID获取发货单", paramStr = "sendgoodsDataId", description = "根据ID获取发货单")
	public SgSendgoodsData getSendgoodsData(Integer sgSendgoodsDataId);

	/**
	 * 通过sgSendgoodsDataId, 删除发货单信息
	 * 
	 * @param sgSendgoodsDataId
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsData", name = "根据ID删除发货单", paramStr = "sendgoodsDataId", description = "根据ID删除发货单")
	public void deleteSendgoodsData(Integer sgSendgoodsDataId) throws ApiException;

	/**
	 * 通过查询参数获取发货单信息(分页) 
	 * 
	 * @param map
	 * @return QueryResult<SgSendgoodsData>
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsDataPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
	public QueryResult<SgSendgoodsData> querySendgoodsDataPage(Map<String, Object> map);

	/**
	 * 通过tenantCode, 和 sgSendgoodsDataCode, 获取发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsDataCode
	 * @return SgSendgoodsData
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsDataByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsDataCode", description = "根据code获取发货单")
	public SgSendgoodsData getSendgoodsDataByCode(String tenantCode, String sgSendgoodsDataCode)
			throws ApiException;

	/**
	 * 通过tenantCode, 和 sgSendgoodsDataCode, 删除发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsDataCode
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsDataByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsDataCode", description = "根据code删除发货单")
	public void deleteSendgoodsDataByCode(String tenantCode, String sgSendgoodsDataCode)
			throws ApiException;
	

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsDatabakDomain
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsDatabak", name = "发货单新增", paramStr = "sgSendgoodsDatabakDomain", description = "发货单新增")
	public String saveSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain)
			throws ApiException;

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsDatabakDomainList
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsDatabakBatch", name = "发货单批量新增", paramStr = "sgSendgoodsDatabakDomainList", description = "发货单批量新增")
	public String saveSendgoodsDatabakBatch(List<SgSendgoodsDatabakDomain> sgSendgoodsDatabakDomainList)
			throws ApiException;

	/**
	 * 根据sgSendgoodsDatabakId, 更新发货单的状态
	 * 
	 * @param sgSendgoodsDatabakId
	 *
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsDatabakState", name = "发货单状态更新ID", paramStr = "sendgoodsDatabakId,dataState,oldDataState,map", description = "发货单状态更新ID")
	public void updateSendgoodsDatabakState(Integer sgSendgoodsDatabakId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 根据sgSendgoodsDatabakCode, 更新发货单的状态
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsDatabakCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsDatabakStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsDatabakCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
	public void updateSendgoodsDatabakStateByCode(String tenantCode, String sgSendgoodsDatabakCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新发货单信息
	 * 
	 * @param sgSendgoodsDatabakDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsDatabak", name = "发货单修改", paramStr = "sgSendgoodsDatabakDomain", description = "发货单修改")
	public void updateSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) throws ApiException;

	/**
	 * 通过sgSendgoodsDatabakId, 获取发货单信息
	 * 
	 * @param sgSendgoodsDatabakId
	 * @return SgSendgoodsDatabak
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsDatabak", name = "根据ID获取发货单", paramStr = "sendgoodsDatabakId", description = "根据ID获取发货单")
	public SgSendgoodsDatabak getSendgoodsDatabak(Integer sgSendgoodsDatabakId);

	/**
	 * 通过sgSendgoodsDatabakId, 删除发货单信息
	 * 
	 * @param sgSendgoodsDatabakId
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsDatabak", name = "根据ID删除发货单", paramStr = "sendgoodsDatabakId", description = "根据ID删除发货单")
	public void deleteSendgoodsDatabak(Integer sgSendgoodsDatabakId) throws ApiException;

	/**
	 * 通过查询参数获取发货单信息(分页) 
	 * 
	 * @param map
	 * @return QueryResult<SgSendgoodsDatabak>
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsDatabakPage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
	public QueryResult<SgSendgoodsDatabak> querySendgoodsDatabakPage(Map<String, Object> map);

	/**
	 * 通过tenantCode, 和 sgSendgoodsDatabakCode, 获取发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsDatabakCode
	 * @return SgSendgoodsDatabak
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsDatabakByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsDatabakCode", description = "根据code获取发货单")
	public SgSendgoodsDatabak getSendgoodsDatabakByCode(String tenantCode, String sgSendgoodsDatabakCode)
			throws ApiException;

	/**
	 * 通过tenantCode, 和 sgSendgoodsDatabakCode, 删除发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsDatabakCode
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsDatabakByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsDatabakCode", description = "根据code删除发货单")
	public void deleteSendgoodsDatabakByCode(String tenantCode, String sgSendgoodsDatabakCode)
			throws ApiException;
	

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsPackageDomain
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsPackage", name = "发货单新增", paramStr = "sgSendgoodsPackageDomain", description = "发货单新增")
	public String saveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain)
			throws ApiException;

	/**
	 * 保存发货单信息
	 * 
	 * @param sgSendgoodsPackageDomainList
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsPackageBatch", name = "发货单批量新增", paramStr = "sgSendgoodsPackageDomainList", description = "发货单批量新增")
	public String saveSendgoodsPackageBatch(List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList)
			throws ApiException;

	/**
	 * 根据sgSendgoodsPackageId, 更新发货单的状态
	 * 
	 * @param sgSendgoodsPackageId
	 *
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsPackageState", name = "发货单状态更新ID", paramStr = "sendgoodsPackageId,dataState,oldDataState,map", description = "发货单状态更新ID")
	public void updateSendgoodsPackageState(Integer sgSendgoodsPackageId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 根据sgSendgoodsPackageCode, 更新发货单的状态
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsPackageCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsPackageStateByCode", name = "发货单状态更新CODE", paramStr = "tenantCode,sendgoodsPackageCode,dataState,oldDataState,map", description = "发货单状态更新CODE")
	public void updateSendgoodsPackageStateByCode(String tenantCode, String sgSendgoodsPackageCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新发货单信息
	 * 
	 * @param sgSendgoodsPackageDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsPackage", name = "发货单修改", paramStr = "sgSendgoodsPackageDomain", description = "发货单修改")
	public void updateSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) throws ApiException;

	/**
	 * 通过sgSendgoodsPackageId, 获取发货单信息
	 * 
	 * @param sgSendgoodsPackageId
	 * @return SgSendgoodsPackage
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsPackage", name = "根据ID获取发货单", paramStr = "sendgoodsPackageId", description = "根据ID获取发货单")
	public SgSendgoodsPackage getSendgoodsPackage(Integer sgSendgoodsPackageId);

	/**
	 * 通过sgSendgoodsPackageId, 删除发货单信息
	 * 
	 * @param sgSendgoodsPackageId
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsPackage", name = "根据ID删除发货单", paramStr = "sendgoodsPackageId", description = "根据ID删除发货单")
	public void deleteSendgoodsPackage(Integer sgSendgoodsPackageId) throws ApiException;

	/**
	 * 通过查询参数获取发货单信息(分页) 
	 * 
	 * @param map
	 * @return QueryResult<SgSendgoodsPackage>
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsPackagePage", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
	public QueryResult<SgSendgoodsPackage> querySendgoodsPackagePage(Map<String, Object> map);

	/**
	 * 通过tenantCode, 和 sgSendgoodsPackageCode, 获取发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsPackageCode
	 * @return SgSendgoodsPackage
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsPackageByCode", name = "根据code获取发货单", paramStr = "tenantCode,sendgoodsPackageCode", description = "根据code获取发货单")
	public SgSendgoodsPackage getSendgoodsPackageByCode(String tenantCode, String sgSendgoodsPackageCode)
			throws ApiException;

	/**
	 * 通过tenantCode, 和 sgSendgoodsPackageCode, 删除发货单信息
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsPackageCode
	 */
	@ApiMethod(code = "sg.sendgoods.deleteSendgoodsPackageByCode", name = "根据code删除发货单", paramStr = "tenantCode,sendgoodsPackageCode", description = "根据code删除发货单")
	public void deleteSendgoodsPackageByCode(String tenantCode, String sgSendgoodsPackageCode)
			throws ApiException;

	/**
	 * 发送数据
	 * */
	@ApiMethod(code = "sg.sendgoods.saveSendSendgoodsData", name = "发送数据", paramStr = "sgSendgoodsData", description = "发送数据")
	public void saveSendSendgoodsData(SgSendgoodsData sgSendgoodsData);

	/**
	 * 发送数据
	 * */
	@ApiMethod(code = "sg.sendgoods.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	public void autoSend();
	
	/**
	 * 发送数据
	 * */
	@ApiMethod(code = "sg.sendgoods.saveSendgoodsDatalist", name = "发送数据", paramStr = "sgSendgoodsData", description = "发送数据")
	public List<SgSendgoodsDatalist> saveSendgoodsData(SgSendgoodsData sgSendgoodsData);

	/**
	 * 根据sgSendgoods, 回调发货单数据
	 * 
	 * @param tenantCode
	 * @param sgSendgoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.sendSendgoodsAuByCode", name = "发货单推送", paramStr = "tenantCode,sendgoodsCode,dataState,oldDataState,map", description = "发货单推送")
	public void sendSendgoodsAuByCode(String tenantCode, String sgSendgoodsCode,
									  Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 回写订单的发货商品信息
	 * @param sgSendgoods
	 */
	@ApiMethod(code = "sg.sendgoods.saveContractGoods", name = "回写订单发货商品信息", paramStr = "sgSendgoods", description = "回写订单发货商品信息")
	public void saveContractGoods(SgSendgoods sgSendgoods);

	/**
	 * 回调订单已发货
	 * @param sgSendgoods
	 */
	@ApiMethod(code = "sg.sendgoods.sendContract", name = "回调订单已发货", paramStr = "sgSendgoods", description = "回调订单已发货")
	public void sendContract(SgSendgoods sgSendgoods);

	/**
	 * 异步调用发货单新增
	 * @param sgSendgoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoods.sendSaveSendgoods", name = "异步发货单新增", paramStr = "sgSendgoodsDomain", description = "异步发货单新增")
	public String sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain)
			throws ApiException;

	/**
	 * 发货单包裹新增
	 * @param sgSendgoodsPackageDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoods.sendSaveSendgoodsPackage", name = "异步发货单包裹新增", paramStr = "sgSendgoodsPackageDomain", description = "异步发货单包裹新增")
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain)
			throws ApiException;
	
	

	/**
	 * 发送消息
	 * */
	@ApiMethod(code = "sg.sendgoods.sendSendgoodsMsg", name = "发送消息", paramStr = "sendgoodsPackageCode,tenantCode", description = "发送消息")
	public void sendSendgoodsMsg(String sendgoodsPackageCode , String tenantCode);
	
	

	
	/**
	 * 更新发货单发票状态
	 * 
	 * @param sendgoodsCode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "sg.sendgoods.updatesendSendgoodsInvstate", name = "更新发票发票状态", paramStr = "sendgoodsCode,tenantCode,dataState,oldDataState", description = "更新发货单发票状态")
	public void updateContractInvstate(String sendgoodsCode, String tenantCode, Integer dataState,
			Integer oldDataState) throws ApiException;
	

	/**
	 * 保存SAP发货单信息
	 * 
	 * @param sgSendgoodsPackageDomain
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveSAPSendgoodsPackage", name = "SAP发货单新增", paramStr = "sgSendgoodsPackageDomain", description = "SAP发货单新增")
	public String saveSAPSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain)
			throws ApiException;

	/**
	 * 保存发货订单属性信息
	 * 
	 * @param sgContractproDomain
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveContractpro", name = "发货订单属性新增", paramStr = "sgContractproDomain", description = "发货订单属性新增")
	public String saveContractpro(SgContractproDomain sgContractproDomain)
			throws ApiException;

	/**
	 * 保存发货订单属性信息
	 * 
	 * @param sgContractproDomainList
	 * @return String
	 */
	@ApiMethod(code = "sg.sendgoods.saveContractproBatch", name = "发货订单属性批量新增", paramStr = "sgContractproDomainList", description = "发货订单属性批量新增")
	public String saveContractproBatch(List<SgContractproDomain> sgContractproDomainList)
			throws ApiException;

	/**
	 * 根据contractproId, 更新发货订单属性的状态
	 * 
	 * @param contractproId
	 *
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateContractproState", name = "发货订单属性状态更新ID", paramStr = "contractproId,dataState,oldDataState,map", description = "发货订单属性状态更新ID")
	public void updateContractproState(Integer contractproId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException;

	/**
	 * 根据contractproBillcode, 更新发货订单属性的状态
	 * 
	 * @param tenantCode
	 * @param contractproBillcode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateContractproStateByCode", name = "发货订单属性状态更新CODE", paramStr = "tenantCode,contractproBillcode,dataState,oldDataState,map", description = "发货订单属性状态更新CODE")
	public void updateContractproStateByCode(String tenantCode, String contractproBillcode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * 更新发货订单属性信息
	 * 
	 * @param sgContractproDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateContractpro", name = "发货订单属性修改", paramStr = "sgContractproDomain", description = "发货订单属性修改")
	public void updateContractpro(SgContractproDomain sgContractproDomain) throws ApiException;

	/**
	 * 通过contractproId, 获取发货订单属性信息
	 * 
	 * @param contractproId
	 * @return SgContractpro
	 */
	@ApiMethod(code = "sg.sendgoods.getContractpro", name = "根据ID获取发货订单属性", paramStr = "contractproId", description = "根据ID获取发货订单属性")
	public SgContractpro getContractpro(Integer contractproId);

	/**
	 * 通过contractproId, 删除发货订单属性信息
	 * 
	 * @param contractproId
	 */
	@ApiMethod(code = "sg.sendgoods.deleteContractpro", name = "根据ID删除发货订单属性", paramStr = "contractproId", description = "根据ID删除发货订单属性")
	public void deleteContractpro(Integer contractproId) throws ApiException;

	/**
	 * 通过查询参数获取发货订单属性信息(分页) 
	 * 
	 * @param map
	 * @return QueryResult<SgContractpro>
	 */
	@ApiMethod(code = "sg.sendgoods.queryContractproPage", name = "发货订单属性分页查询", paramStr = "map", description = "发货订单属性分页查询")
	public QueryResult<SgContractpro> queryContractproPage(Map<String, Object> map);

	/**
	 * 通过tenantCode, 和 contractproBillcode, 获取发货订单属性信息
	 * 
	 * @param tenantCode
	 * @param contractproBillcode
	 * @return SgContractpro
	 */
	@ApiMethod(code = "sg.sendgoods.getContractproByCode", name = "根据code获取发货订单属性", paramStr = "tenantCode,contractproBillcode", description = "根据code获取发货订单属性")
	public SgContractpro getContractproByCode(String tenantCode, String contractproBillcode)
			throws ApiException;

	/**
	 * 通过tenantCode, 和 contractproBillcode, 删除发货订单属性信息
	 * 
	 * @param tenantCode
	 * @param contractproBillcode
	 */
	@ApiMethod(code = "sg.sendgoods.deleteContractproByCode", name = "根据code删除发货订单属性", paramStr = "tenantCode,contractproBillcode", description = "根据code删除发货订单属性")
	public void deleteContractproByCode(String tenantCode, String contractproBillcode)
			throws ApiException;

	/**
	 * 保存发货单信息并推送
	 *
	 * @param sgSendgoodsReDomain
	 * @return List<SgSendgoodsData>
	 */
	@ApiMethod(code = "sg.sendgoods.saveSgSendgoods", name = "发货单新增并推送", paramStr = "sgSendgoodsReDomain", description = "发货单新增并推送")
	public List<SgSendgoodsData>  saveSgSendgoods(SgSendgoodsReDomain sgSendgoodsReDomain)
			throws ApiException;

	/**
	 * 发货单商品换货
	 *
	 * @param sgSendgoodsGoodsDomainList
	 */
	@ApiMethod(code = "sg.sendgoods.saveExSendgoodsGoods", name = "发货单SKU换货", paramStr = "sgSendgoodsGoodsDomainList", description = "发货单换货")
	public void saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList)
			throws ApiException;

	/**
	 * 回写订单池和订单的发货商品信息
	 * @param sgSendgoodsDomain
	 */
	@ApiMethod(code = "sg.sendgoods.callContractgoodsInfo", name = "回写订单池和订单的发货商品信息", paramStr = "sgSendgoodsDomain", description = "")
	public void callContractgoodsInfo(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	/**
	 * 回写订单池和订单的发货商品信息  整单  拣货接口
	 * @param sendgoodsCode
	 * @param dataState
	 * @param oldDataState
	 * @param tenantCode
	 */
	@ApiMethod(code = "sg.sendgoods.updateContractgoodsInfo", name = "回写订单池和订单的发货商品信息", paramStr = "sendgoodsCode,dataState,oldDataState,tenantCode", description = "整单拣货接口")
	public List<SgSendgoodsData> updateContractgoodsInfo(String sendgoodsCode, Integer dataState,
														 Integer oldDataState, String tenantCode) throws ApiException;

	/**
	 * 根据单个商品回写订单池和订单的发货商品信息   更新发货单商品接口
	 * @param sendgoodgoodCode：发货单商品code
	 * @param dataState:状态
	 * @param oldDataState：旧状态
	 * @param tenantCode：租户
	 */
	@ApiMethod(code = "sg.sendgoods.updateContractgoodsStateInfo", name = "更新发货单商品接口", paramStr = "sendgoodgoodCode,dataState,oldDataState,tenantCode", description = "更新发货单商品接口")
	public List<SgSendgoodsData> updateContractgoodsStateInfo(String sendgoodgoodCode, Integer dataState,
															  Integer oldDataState, String tenantCode) throws ApiException;


	/**
	 * 发货单确认收货
	 * @param sgSendgoodsReDomain:发货单对象
	 */
	@ApiMethod(code = "sg.sendgoods.updateSengGoodsState", name = "发货单确认收货", paramStr = "sgSendgoodsReDomain", description = "发货单确认收货")
	public List<SgSendgoodsGoodsDomain> updateSengGoodsState(SgSendgoodsReDomain sgSendgoodsReDomain)
			throws ApiException;

	/**
	 * 批量回写订单池发货商品数量
	 * @param sgSendgoodsList
	 */
	@ApiMethod(code = "sg.sendgoods.saveSgContractGoodsList", name = "批量回写订单池发货商品数量", paramStr = "sgSendgoodsList", description = "批量回写订单池发货商品数量")
	public void saveSgContractGoodsList(List<SgSendgoods> sgSendgoodsList)
			throws ApiException;

	/**
	 * 回写订单发货商品数量
	 * @param sgSendgoods
	 */
	@ApiMethod(code = "sg.sendgoods.saveContractGoodsSendNum", name = "回写订单发货商品数量", paramStr = "sgSendgoods", description = "回写订单发货商品数量")
	public List<SgSendgoodsData>  saveContractGoodsSendNum(SgSendgoods sgSendgoods);

	/**
	 * 回写订单池发货商品数量
	 * @param sgSendgoods
	 */
	@ApiMethod(code = "sg.sendgoods.updateSgContractGoodsSendNum", name = "回写订单池发货商品数量", paramStr = "sgSendgoods", description = "回写订单池发货商品数量")
	public void updateSgContractGoodsSendNum(SgSendgoods sgSendgoods)
			throws ApiException;

	/**
	 * 回写订单池发货商品发货状态
	 * @param sgSendgoodsDomain
	 */
	@ApiMethod(code = "sg.sendgoods.getSgContractGoodsgoodsSend", name = "回写订单池发货商品发货状态", paramStr = "sgSendgoodsDomain", description = "回写订单池发货商品发货状态")
	public List<SgOccontractGoodsDomain> getSgContractGoodsgoodsSend(SgSendgoodsDomain sgSendgoodsDomain)
			throws ApiException;

	/**
	 * (作废)回写订单池发货发货状态
	 * @param sgSendgoodsReDomain
	 */
	@ApiMethod(code = "sg.sendgoods.updateSgContractState", name = "(作废)回写订单池发货发货状态", paramStr = "sgSendgoodsReDomain", description = "(作废)回写订单池发货发货状态")
	public List<SgSendgoodsData>  updateSgContractState(SgSendgoodsReDomain sgSendgoodsReDomain)
			throws ApiException;

	/**
	 * 回写发货单状态
	 * @param sendgoodsCode
	 * @param tenantCode
	 * @param dataState
	 * @param oldDataState
	 * @param expmap
	 */
	@ApiMethod(code = "sg.sendgoods.saveSgSendGoodsState", name = "回写发货单状态", paramStr = "sendgoodsCode,tenantCode,dataState,oldDataState,expmap", description = "回写发货单状态")
	public List<SgSendgoodsData>  saveSgSendGoodsState(String sendgoodsCode,
			String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException;

	/**
	 * 通过发货单商品处理后台订单状态
	 * @param sgSendgoodsDomain
	 */
	@ApiMethod(code = "sg.sendgoods.sendSgOctracDataStateByGoods", name = "通过发货单商品处理后台订单状态", paramStr = "sgSendgoodsDomain", description = "通过发货单商品处理后台订单状态")
	public List<SgSendgoodsData> sendSgOctracDataStateByGoods(SgSendgoodsReDomain sgSendgoodsDomain)
			throws ApiException;

	/**
	 * Looks up a dispatch note by tenant and dispatch code and returns the SgSendgoodsReDomain
	 * view. It has the same argument list, paramStr and return type as getSendgoodsByCode, so both
	 * are reachable with identical inputs under different codes. Code that depends on one must not
	 * assume the other fills the result the same way: nothing in the signatures ties the two to a
	 * shared path. Unlike getSendgoods by id, both by-code lookups declare ApiException.
	 */
	@ApiMethod(code = "sg.sendgoods.getSendgoodsReDomainByCode", name = "根据code获取发货单对象", paramStr = "tenantCode,sendgoodsCode", description = "根据code获取发货单对象")
	public SgSendgoodsReDomain getSendgoodsReDomainByCode(String tenantCode, String sgSendgoodsCode) throws ApiException;

	/**
	 * 发货单数据发送批量新增
	 *
	 * @param sgSendgoodsDataDomainList
	 * @return List<SgSendgoodsData>
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoods.saveSgSendgoodsDataBatch", name = "发货单数据发送批量新增", paramStr = "sgSendgoodsDataDomainList", description = "发货单数据发送批量新增")
	public List<SgSendgoodsData> saveSgSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList)
			throws ApiException;
	/*
	根据三方订单号 获取到 发货单对象
	 **/
	@ApiMethod(code = "sg.sendgoods.getSendgoodsReDomainByNbbillcode", name = "根据三方订单号获取发货单对象", paramStr = "tenantCode,contractNbbillcode", description = "根据三方订单号获取发货单对象")
	public SgSendgoodsReDomain getSendgoodsReDomainByNbbillcode(String tenantCode, String contractNbbillcode) throws ApiException;

	/*
	更新发货单商品退货状态
	 *  */
	@ApiMethod(code = "sg.sendgoods.updateRefundStateSgsendgoodsgoods", name = "更新发货单商品退货状态", paramStr = "ocRefundGoodsDomain", description = "更新发货单商品退货状态")
	public void updateRefundStateSgsendgoodsgoods(OcRefundGoodsDomain ocRefundGoodsDomain) throws ApiException;

	/*
	退货是否要更新发货单状态
	 */
	@ApiMethod(code = "sg.sendgoods.updateStateSgSengGoods", name = "退货是否要更新发货单状态", paramStr = "contractBillcode,tenantCode", description = "退货是否要更新发货单状态")
	public List<SgSendgoodsData> updateStateSgSengGoods(String contractBillcode, String tenantCode) throws ApiException;

	/*
	通过oms订单取消发货单
	 */
	@ApiMethod(code = "sg.sendgoods.updateStateCancelSgSendGoods", name = "通过oms订单取消发货单", paramStr = "sgOccontractReDomain", description = "通过oms订单取消发货单")
	public List<SgSendgoodsData> updateStateCancelSgSendGoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException;

	/*
	通过oms订单成功同步发货单
	 */
	@ApiMethod(code = "sg.sendgoods.updateStateSuccessSgSendGoods", name = "通过oms订单成功同步发货单", paramStr = "sgOccontractReDomain", description = "通过oms订单成功同步发货单")
	public List<SgSendgoodsData> updateStateSuccessSgSendGoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException;
	/*
	外部业务成功状态回传
	 */
	@ApiMethod(code = "sg.sendgoods.updateExtrinsicStateBySendgoodsCode", name = "外部业务成功状态回传", paramStr = "sendgoodsCode,dataOpnextbillstate,tenantCode", description = "外部业务成功状态回传")
	public void updateExtrinsicStateBySendgoodsCode(String sendgoodsCode, String dataOpnextbillstate, String tenantCode) throws ApiException;
	/*
	查询发货单返回对象
	 */
	@ApiMethod(code = "sg.sendgoods.getSgSendGoods", name = "查询发货单", paramStr = "map", description = "查询发货单")
	public SgSendgoodsReDomain getSgSendGoods(Map<String, Object> map) throws ApiException;

	/**
	 * 发货单查询
	 *
	 * @param map
	 * @return QueryResult<SgSendgoodsReDomain>
	 */
	@ApiMethod(code = "sg.sendgoods.querySgSendgoodsPageReDomain", name = "发货单分页查询", paramStr = "map", description = "发货单分页查询")
	public QueryResult<SgSendgoodsReDomain> querySgSendgoodsPageReDomain(Map<String, Object> map);

	/**
	 * 发货单可售后分页查询
	 *
	 * @param map
	 * @return QueryResult<SgSendgoodsGoods>
	 */
	@ApiMethod(code = "sg.sendgoods.querySgSendgoodsRefundPageReDomain", name = "发货单可售后分页查询", paramStr = "map", description = "发货单可售后分页查询")
	public QueryResult<SgSendgoodsGoods> querySgSendgoodsGoodsRefundPageReDomain(Map<String, Object> map);

	/**
	 * 根据CODE更新发货单打印次数
	 *
	 * @param map
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsPrintNumByCode", name = "更新发货单打印次数", paramStr = "map", description = "更新发货单打印次数")
	void updateSendgoodsPrintNumByCode(Map<String, Object> map) throws ApiException;

	/**
	 * 统计发货单总数
	 */
	@ApiMethod(code = "sg.sendgoods.querySgSendgoodsCount", name = "统计发货单总数", paramStr = "map", description = "统计发货单总数")
	Map<String, Object> querySgSendgoodsCount(Map<String, Object> map) throws ApiException;

	/**
	 * 根据code更新运单号
	 */
	@ApiMethod(code = "sg.sendgoods.updatePackageBillNoBycode", name = "根据code更新运单号", paramStr = "map", description = "根据code更新运单号")
	void updatePackageBillNoBycode(Map<String, Object> map) throws ApiException;

	/**
	 * 更新提货码
	 */
	@ApiMethod(code = "sg.sendgoods.updateDelCodeById", name = "更新提货码", paramStr = "sendgoodsId,contractDelcode", description = "更新提货码")
	void updateDelCodeById(Integer sendgoodsId, String contractDelcode) throws ApiException;

	/*
	更新发货单状态
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsFlowState", name = "更新发货单状态", paramStr = "sgSendgoodsCtrlDomain,map", description = "更新发货单状态")
	void updateSendgoodsFlowState(SgSendgoodsCtrlDomain sgSendgoodsCtrlDomain,Map<String, Object> map) throws ApiException;

    /**
     * 异步发货单新增
     *
     * @param sgSendgoodsDomain
     */
    @ApiMethod(code = "sg.sendgoods.saveSgSendGoodsAsync", name = "异步发货单新增", paramStr = "sgSendgoodsDomain", description = "异步发货单新增")
    public String saveSgSendGoodsAsync(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * 回写订单已发货
     *
     * @param sgSendgoodsDomain
     */
    @ApiMethod(code = "sg.sendgoods.sendSgSendgoods", name = "回写订单已发货", paramStr = "sgSendgoodsDomain", description = "回写订单已发货")
    public String sendSgSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

	/*
	修改remark
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsRemark", name = "修改remark", paramStr = "sendgoodsCode,sendgoodsRemark,tenantCode", description = "回写订单已发货")
	public String updateSendgoodsRemark(String sendgoodsCode, String sendgoodsRemark,String tenantCode)
			throws ApiException;

	/**
	 * 回写渠道已发货
	 *
	 * @param sgSendgoodsDomain
	 */
	@ApiMethod(code = "sg.sendgoods.sendDisSgDSendgoods", name = "回写渠道已发货", paramStr = "sgSendgoodsDomain", description = "回写渠道已发货")
	 String sendDisSgDSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

	/**
	 * Writes a channel refund's receipt confirmation back and returns a String. The last segment
	 * of its code is the parameter name, ocRefundDomain, rather than the method name
	 * sendDisOccRefund. A search over codes by method name therefore misses it, and renaming the
	 * method leaves the code unchanged. It takes the same OcRefundDomain type as updateRefundFlag,
	 * updateRefundNum and updateRefundComplete. No ApiException is declared.
	 */
	@ApiMethod(code = "sg.sendgoods.ocRefundDomain", name = "回写渠道退单确认收货", paramStr = "ocRefundDomain", description = "回写渠道退单确认收货")
	String sendDisOccRefund(OcRefundDomain ocRefundDomain);

    /**
     * 锁订单
     *
     * @param sendgoodsCode
     * @param tenantCode
     */
    @ApiMethod(code = "oc.sendgoods.updateSendgoodsLockByCode", name = "锁订单", paramStr = "sendgoodsCode,tenantCode", description = "")
    public void   updateSendgoodsLockByCode(String sendgoodsCode, String tenantCode) throws ApiException;

	/**
	 * Builds the channel dispatch payload, named "封装发货渠道", from an SgSendgoodsReDomain and returns
	 * it as a String. Its sibling sendDisSgDSendgoods takes the plain SgSendgoodsDomain instead.
	 * The two differ by argument type and by the Str suffix, and carry separate codes. Pick the
	 * one whose input matches what the caller already holds, not by name alone.
	 */
	@ApiMethod(code = "sg.sendgoods.sendDisSgDSendgoodsStr", name = "封装发货渠道", paramStr = "sgSendgoodsReDomain", description = "封装发货渠道")
	String sendDisSgDSendgoodsStr(SgSendgoodsReDomain sgSendgoodsReDomain);
	/**
	 * Returns aggregate figures for dispatch notes as a Map<String, Object> keyed by result
	 * column, with filters passed in the map argument. Its display name and description are the
	 * same words as sendSgSendgoods's, "回写订单已发货", so only the code querySendgoodsAudiSum and the
	 * method name show that this is a read. No ApiException is declared.
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsAudiSum", name = "回写订单已发货", paramStr = "map", description = "回写订单已发货")
	public Map<String, Object> querySendgoodsAudiSum(Map<String, Object> map);

	/**
	 * Applies a batch of sent quantities, one GoodsSendNumBean per entry, and reports back as a
	 * String. The whole list travels as the single argument named in paramStr, so one call carries
	 * every entry at once. Callers learn the outcome from the returned String, since no
	 * ApiException is declared.
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendNum", name = "发货单回调", paramStr = "goodsSendNumBeanList", description = "发货单回调（制作）")
	String updateSendNum(List<GoodsSendNumBean> goodsSendNumBeanList);
	/**
	 * Returns a single Map<String, Object> of totals for orders whose freight has not been picked
	 * up, named "未提货运费订单运算汇总". Filters are passed through the map argument. Like the other summary
	 * queries in this stretch, it returns one map rather than a paged QueryResult and declares no
	 * ApiException.
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsNoTakeSum", name = "未提货运费订单运算汇总", paramStr = "map", description = "未提货运费订单运算汇总")
	public Map<String, Object> querySendgoodsNoTakeSum(Map<String, Object> map);

	/**
	 * Returns the current month's task statistics as one map per result row. The period is passed
	 * as gmtCreate typed as a String, not a date. Its text format is therefore part of the
	 * contract between caller and implementation, and the compiler cannot check it. The paramStr
	 * order tenantCode, memberCode, gmtCreate matches the signature.
	 */
	@ApiMethod(code = "sg.sendgoods.queryStatistical", name = "本月任务统计", paramStr = "tenantCode,memberCode,gmtCreate", description = "本月任务统计")
	public List<Map<String, Object>> queryStatistical(String tenantCode, String memberCode, String gmtCreate);

	/**
	 * Paged query of dispatch goods lines with the warehouse given in the filter map, named
	 * "根据仓库查询发货单商品". It returns QueryResult<SgSendgoodsGoods>, the same element type as
	 * querySendgoodsGoodsPage and querySendgoodsByGoodsPage. That shared type lets callers switch
	 * between these queries without changing how they read results.
	 */
	@ApiMethod(code = "sg.sendgoods.querySgSendGoodsGoodsByWhareHouse", name = "根据仓库查询发货单商品", paramStr = "map", description = "根据仓库查询发货单商品")
	public QueryResult<SgSendgoodsGoods> querySgSendGoodsGoodsByWhareHouse(Map<String, Object> map);

	/**
	 * First of three refund methods that take an OcRefundDomain and return a String; this one
	 * changes the refund flag, named "修改退款标识". It shares the argument type with updateRefundNum
	 * and updateRefundComplete, so the method name and code are the only things that pick the
	 * step. The three methods declare no ApiException.
	 */
	@ApiMethod(code = "sg.sendgoods.updateRefundFlag", name = "修改退款标识", paramStr = "ocRefundDomain", description = "修改退款标识")
	String updateRefundFlag(OcRefundDomain ocRefundDomain);

	/**
	 * Changes the refund quantity from the given OcRefundDomain, named "修改退款数量". It has the same
	 * argument, paramStr and return type as updateRefundFlag and updateRefundComplete. A caller
	 * swapping one of these for another gets no compile-time warning.
	 */
	@ApiMethod(code = "sg.sendgoods.updateRefundNum", name = "修改退款数量", paramStr = "ocRefundDomain", description = "修改退款数量")
	String updateRefundNum(OcRefundDomain ocRefundDomain);

	/**
	 * Marks a refund as complete, named "退款完成", from the given OcRefundDomain and returns a
	 * String. Its signature shape matches updateRefundFlag and updateRefundNum.
	 */
	@ApiMethod(code = "sg.sendgoods.updateRefundComplete", name = "退款完成", paramStr = "ocRefundDomain", description = "退款完成")
	String updateRefundComplete(OcRefundDomain ocRefundDomain);

	/**
	 * Returns dispatch totals grouped per buyer, as one Map<String, Object> per row. Filters come
	 * in the map argument. Unlike the single-map summaries above, the result is a list, and an
	 * empty list means no buyer matched.
	 */
	@ApiMethod(code = "sg.sendgoods.querySendgoodsSumMemberBcode", name = "按买家查询发货单汇总", paramStr = "map", description = "按买家查询发货单汇总")
	public List<Map<String, Object>> querySendgoodsSumMemberBcode(Map<String, Object> map);
	/**
	 * Records a buyer's return application against dispatch goods lines, named "发货退货的申请", and
	 * returns a String. The parameter is named ocRefundDomain but its type is OcRefundReDomain,
	 * not the OcRefundDomain taken by updateRefundFlag and its siblings. Callers must build the Re
	 * variant. The description says order (订单) where the display name says dispatch (发货).
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsGoodsStateApplyOcRefund", name = "发货退货的申请", paramStr = "ocRefundDomain", description = "订单退货的申请")
	public String updateSendgoodsGoodsStateApplyOcRefund(OcRefundReDomain ocRefundDomain);
	/**
	 * Records the merchant's agreement to a return on dispatch goods lines, named "发货退货的商家同意". It
	 * takes the same OcRefundReDomain as the application step above and the rejection step below,
	 * and all three return a String. Nothing in the signatures enforces calling the application
	 * step before agreement or rejection.
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsGoodsStateAgreeOcRefund", name = "发货退货的商家同意", paramStr = "ocRefundDomain", description = "订单退货的同意")
	public String updateSendgoodsGoodsStateAgreeOcRefund(OcRefundReDomain ocRefundDomain);

	/**
	 * Records the merchant's rejection of a return on dispatch goods lines, named "发货退货的商家拒绝". It
	 * has the same argument and return types as the agreement step. Agreement and rejection are
	 * separate codes, not one method with a flag.
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsGoodsStateRejectOcRefund", name = "发货退货的商家拒绝", paramStr = "ocRefundDomain", description = "订单退货的拒绝")
	public String updateSendgoodsGoodsStateRejectOcRefund(OcRefundReDomain ocRefundDomain);

	/**
	 * Applies a return at SKU level across dispatch goods lines together with the refund, taking
	 * an OcRefundReDomain and returning a String. Its code sits under the oc.contract prefix
	 * rather than sg.sendgoods. Any lookup or routing by code must use that exact string. Its
	 * description is empty.
	 */
	@ApiMethod(code = "oc.contract.updateBatchSendgoodsGoodsAndRefund", name = "SKU退货", paramStr = "ocRefundDomain", description = "")
	public String updateBatchSendgoodsGoodsAndRefund(OcRefundReDomain ocRefundDomain);

	/**
	 * Updates a dispatch note from an SgSendgoodsDomain and declares ApiException. Its display
	 * name and description, "发货单修改", are identical to updateSendgoods's. Only the code and the
	 * method name distinguish the two entry points.
	 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsInvate", name = "发货单修改", paramStr = "sgSendgoodsDomain", description = "发货单修改")
	public void updateSendgoodsInvate(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	/**
	 * Returns the dispatch notes matching the filter map that need compensation, named
	 * "查询需要补偿的发货单". It returns a plain List<SgSendgoods> rather than a paged QueryResult, so all
	 * matches come back in one call. The result size is bounded only by the filter.
	 */
	@ApiMethod(code = "sg.sendgoods.queryCompensate", name = "查询需要补偿的发货单", paramStr = "map", description = "查询需要补偿的发货单")
	public List<SgSendgoods> queryCompensate(Map<String, Object> map) throws ApiException;

	/**
	 * Full-dispatch form of sendSgSendgoods, named "回写订单已发货(全部发货)". It takes the same
	 * SgSendgoodsDomain argument and returns a String. Since the Java signatures differ only by
	 * name, the code string is what selects whole-dispatch behaviour.
	 */
	@ApiMethod(code = "sg.sendgoods.sendSgSendgoodsCheckGoods", name = "回写订单已发货(全部发货)", paramStr = "sgSendgoodsDomain", description = "回写订单已发货(全部发货)")
    String sendSgSendgoodsCheckGoods(SgSendgoodsDomain sgSendgoodsDomain);

	/**
	 * Generates shipping labels, named "面单", once an order's payment is complete, and returns a
	 * String. The paramStr and parameter name say ocContractDomain, but the declared type is
	 * OcContractReDomain, unlike sendResolveSendgoods, which takes OcContractDomain. A caller
	 * holding the plain domain must convert it first. No ApiException is declared.
	 */
	@ApiMethod(code = "sg.sendgoods.saveContractShipmentList", name = "岚山支付完成生成面单", paramStr = "ocContractDomain", description = "岚山支付完成生成面单")
    String saveContractShipmentList(OcContractReDomain ocContractDomain);
	/* 订单完成后发送所有发货单和售后单生成结算 */
	@ApiMethod(code = "sg.sendgoods.sendGoodsToPte", name = "订单完成后发送所有发货单和售后单生成结算", paramStr = "contractBillcode,tenantCode,pteApiCode", description = "订单完成后发送所有发货单和售后单生成结算,支持定义结算接口")
    String sendGoodsToPte(String contractBillcode, String tenantCode, String pteApiCode);

	/* 发货单及明细修改 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsAndDetail", name = "禾川发货单及明细修改", paramStr = "sgSendgoodsDomain", description = "禾川发货单及明细修改")
	public void updateSendgoodsAndDetail(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	/* 发货单取消更新订单 */
	@ApiMethod(code = "sg.sendgoods.updateSendgoodsCancel", name = "禾川发货单取消更新订单", paramStr = "sgSendgoodsDomain", description = "禾川发货单取消更新订单")
	String updateSendgoodsCancel(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;
}
