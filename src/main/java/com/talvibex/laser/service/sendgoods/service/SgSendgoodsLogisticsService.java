package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogisticsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLogistics;

import java.util.List;
import java.util.Map;

/**
 *
 * @Description: 发货单物流信息接口
 */
@ApiService(id = "sgSendgoodsLogisticsService", name = "发货单物流信息", description = "发货单物流信息服务")
public interface SgSendgoodsLogisticsService extends BaseService {

	/**
	 * 新增发货单物流信息
	 * @param sgSendgoodsLogisticsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.savesendgoodsLogistics", name = "发货单物流信息新增", paramStr = "sgSendgoodsLogisticsDomain", description = "发货单物流信息新增")
    String savesendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) throws ApiException;

	/**
	 * 新增发货单物流信息(批量)
	 * @param sgSendgoodsLogisticsDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.savesendgoodsLogisticsBatch", name = "发货单物流信息批量新增", paramStr = "sgSendgoodsLogisticsDomainList", description = "发货单物流信息批量新增")
	String savesendgoodsLogisticsBatch(List<SgSendgoodsLogisticsDomain> sgSendgoodsLogisticsDomainList) throws ApiException;

	/**
	 * 根据ID更新发货单物流信息状态
	 * @param sendgoodsLogisticsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.updatesendgoodsLogisticsState", name = "发货单物流信息状态更新ID", paramStr = "sendgoodsLogisticsId,dataState,oldDataState,map", description = "发货单物流信息状态更新ID")
	void updatesendgoodsLogisticsState(Integer sendgoodsLogisticsId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * 根据CODE更新发货单物流信息状态
	 * @param tenantCode
	 * @param sendgoodsLogisticsCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.updatesendgoodsLogisticsStateByCode", name = "发货单物流信息状态更新CODE", paramStr = "tenantCode,sendgoodsLogisticsCode,dataState,oldDataState,map", description = "发货单物流信息状态更新CODE")
    void updatesendgoodsLogisticsStateByCode(String tenantCode, String sendgoodsLogisticsCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * 更新发货单物流信息
	 * @param sgSendgoodsLogisticsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.updatesendgoodsLogistics", name = "发货单物流信息修改", paramStr = "sgSendgoodsLogisticsDomain", description = "发货单物流信息修改")
    void updatesendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) throws ApiException;

	/**
	 * 根据ID获取发货单物流信息
	 * @param sendgoodsLogisticsId
	 * @return
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.getsendgoodsLogistics", name = "根据ID获取发货单物流信息", paramStr = "sendgoodsLogisticsId", description = "根据ID获取发货单物流信息")
    SgSendgoodsLogistics getsendgoodsLogistics(Integer sendgoodsLogisticsId);

	/**
	 * 根据ID删除发货单物流信息
	 * @param sendgoodsLogisticsId
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.deletesendgoodsLogistics", name = "根据ID删除发货单物流信息", paramStr = "sendgoodsLogisticsId", description = "根据ID删除发货单物流信息")
    void deletesendgoodsLogistics(Integer sendgoodsLogisticsId) throws ApiException;

	/**
	 * 发货单物流信息分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.querysendgoodsLogisticsPage", name = "发货单物流信息分页查询", paramStr = "map", description = "发货单物流信息分页查询")
    QueryResult<SgSendgoodsLogistics> querysendgoodsLogisticsPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取发货单物流信息
	 * @param tenantCode
	 * @param sendgoodsLogisticsCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.getsendgoodsLogisticsByCode", name = "根据code获取发货单物流信息", paramStr = "tenantCode,sendgoodsLogisticsCode", description = "根据code获取发货单物流信息")
	SgSendgoodsLogistics getsendgoodsLogisticsByCode(String tenantCode, String sendgoodsLogisticsCode) throws ApiException;

	/**
	 * 根据CODE删除发货单物流信息
	 * @param tenantCode
	 * @param sendgoodsLogisticsCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "sg.sendgoodsLogistics.deletesendgoodsLogisticsByCode", name = "根据code删除发货单物流信息", paramStr = "tenantCode,sendgoodsLogisticsCode", description = "根据code删除发货单物流信息")
	void deletesendgoodsLogisticsByCode(String tenantCode, String sendgoodsLogisticsCode) throws ApiException;

}
