/*
 * Declares the remote contract for pushing distribution-channel data out to other services and for
 * recording what comes back. It covers channel send records and send lists, user, site and
 * customer sync, channel goods and price scope updates, goods pushes and state sync, and batches
 * of order, refund and statement pull logs. The order and refund methods also have state changes
 * keyed by tenant code, a record code, channel code, a new and an old dataState, and a map.
 * Callers pick an operation by the code string in its @ApiMethod annotation, which need not match
 * the Java method name.
 */
package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.bean.UmUser;
import com.talvibex.laser.service.distribution.bean.UmUserinfo;
import com.talvibex.laser.service.distribution.domain.CmsTginfoDomain;
import com.talvibex.laser.service.distribution.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendlistDomain;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;
import com.talvibex.laser.service.distribution.domain.DisContractlogDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisRefundDomain;
import com.talvibex.laser.service.distribution.domain.DisStatementlogDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

@ApiService(id="disChannelsendBaseService",name="渠道数据发送",description="渠道数据发送服务")
public interface DisChannelsendBaseService extends BaseService{
	
	/**
	 * 渠道数据发送批量新增
	 * 
	 * @param disChannelsendDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendDomainList", description = "渠道数据发送批量新增")
	String sendChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList)
			throws ApiException;
	
	/**
	 * 渠道数据发送批量新增
	 * 
	 * @param disChannelsendlistDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendlistBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
	List<DisChannelsendlist> sendChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList)
			throws ApiException;
	
	/**
	 * 用户接口
	 * 
	 * @param umUserinfo
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveUserinfo", name = "用户接口", paramStr = "umUserinfo,umUser,optype", description = "用户接口")
	String sendSaveUserinfo(UmUserinfo umUserinfo,UmUser umUser,String optype)
			throws ApiException;

	/**
	 * 渠道数据发送批量新增
	 * 
	 * @param disChannelsendlistList
	 */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendlistAuto", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
	String sendChannelsendlistAuto(List<DisChannelsendlist> disChannelsendlistList)
			throws ApiException;

	/**
	 * 发送数据
	 * 
	 * @param disChannelsend
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendChannelsend", name = "发送数据", paramStr = "disChannelsend", description = "发送数据")
	void sendSaveSendChannelsend(DisChannelsend disChannelsend);

	/**
	 * 订单拉取日志批量新增
	 * 
	 * @param disContractlogDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveContractlogBatch", name = "订单拉取日志批量新增", paramStr = "disContractlogDomainList", description = "订单拉取日志批量新增")
	String sendSaveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList)
			throws ApiException;

	/**
	 * 加载未发送的信息
	 * 
	 * @param disContractlog
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendLog", name = "加载未发送的信息", paramStr = "disContractlog", description = "加载未发送的信息")
	void sendSaveSendLog(DisContractlog disContractlog);

	/**
	 * 用户同步渠道
	 * 
	 * @param umUserinfo
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveChannleUserinfo", name = "用户同步渠道", paramStr = "umUserinfo,umUser,optype", description = "用户同步渠道")
	String sendSaveChannleUserinfo(UmUserinfo umUserinfo,UmUser umUser,String optype)
			throws ApiException;

	/**
	 * 站点同步渠道
	 * 
	 * @param cmsTginfoDomain
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveChannleTginfo", name = "站点同步渠道", paramStr = "cmsTginfoDomain", description = "站点同步渠道")
	String sendSaveChannleTginfo(CmsTginfoDomain cmsTginfoDomain)
			throws ApiException;

	/**
	 * 客户用户同步渠道
	 * 
	 * @param ctCustrel
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveCtCustrel", name = "客户用户同步渠道", paramStr = "ctCustrel", description = "客户用户同步渠道")
	String sendSaveCtCustrel(CtCustrelDomain ctCustrel)
			throws ApiException;

	/**
	 * 更新渠道商品范围
	 * 
	 * @param channelCode
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDgoodsUpdate", name = "更新渠道商品范围", paramStr = "channelCode,tenantCode", description = "调用商品服务")
	void sendSaveDgoodsUpdate(String channelCode,String tenantCode);

	/**
	 * 更新渠道价格范围
	 * 
	 * @param disDprice
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDpriceUpdate", name = "更新渠道价格范围", paramStr = "disDprice", description = "更新渠道价格范围")
	void sendSaveDpriceUpdate(DisDprice disDprice);

	/**
	 * 外渠道订单流水批量新增
	 * 
	 * @param disContractDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.saveContractBatch", name = "外渠道订单流水批量新增", paramStr = "disContractDomainList", description = "外渠道订单流水批量新增")
	void sendSaveContractBatch(List<DisContractDomain> disContractDomainList)
			throws ApiException;

	/**
	 * 外渠道订单流水根据自身编号状态更新
	 * 
	 * @param tenantCode
	 * @param contractNbillcode
	 * @param channelCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateContractStateByNbCode", name = "外渠道订单流水状态更新CODE", paramStr = "tenantCode,contractNbillcode,channelCode,dataState,oldDataState,map", description = "外渠道订单流水状态更新CODE")
	void sendUpdateContractStateByNbCode(String tenantCode, String contractNbillcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
	 * 对账单拉取日志批量新增
	 * 
	 * @param disStatementlogDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveStatementlogBatch", name = "对账单拉取日志批量新增", paramStr = "disStatementlogDomainList", description = "对账单拉取日志批量新增")
	String sendSaveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList)
			throws ApiException;
	
	/**
	 * 加载未发送的信息
	 * 
	 * @param disStatementlog
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendStatementlog", name = "加载未发送的信息", paramStr = "disStatementlog", description = "加载未发送的信息")
	void sendSaveSendStatementlog(DisStatementlog disStatementlog);

	/**
	 * 外渠道退款单流水批量新增
	 * 
	 * @param disRefundDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveRefundBatch", name = "外渠道退款单流水批量新增", paramStr = "disRefundDomainList", description = "外渠道退款单流水批量新增")
	void sendSaveRefundBatch(List<DisRefundDomain> disRefundDomainList)
			throws ApiException;

	/**
	 * 外渠道退款单流水根据外调单编号状态更新
	 * 
	 * @param tenantCode
	 * @param refundNcode
	 * @param channelCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateRefundStateByOcode", name = "外渠道退款单流水状态更新CODE", paramStr = "tenantCode,refundNcode,channelCode,dataState,oldDataState,map", description = "外渠道退款单流水状态更新CODE")
	void sendUpdateRefundStateByOcode(String tenantCode, String refundNcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;

	/**
	 * 渠道退款单流水根据编号状态更新
	 * 
	 * @param tenantCode
	 * @param refundCode
	 * @param channelCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateRefundStateByCode", name = "渠道退款单流水状态更新CODE", paramStr = "tenantCode,refundCode,channelCode,dataState,oldDataState,map", description = "渠道退款单流水状态更新CODE")
	void sendUpdateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException;


	/**
	 * 渠道商品配置明细批量新增
	 * 
	 * @param disDgoodsScopelistDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细批量新增")
	String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList,boolean flag)
			throws ApiException;

	/**
	 * <p>Description: 渠道商品配置明细批量新增，适合数据量小于200</p>
	 * 
	 * @param disDgoodsScopelistDomainList
	 * @param flag
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细批量新增,适合数据量小于200")
	String sendSaveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag)throws ApiException;

	/**
	 * 渠道商品推送
	 * 
	 * @param disDgoods
	 */
	@ApiMethod(code = "dis.channelsendBase.sendGoodsByDisDgoods", name = "渠道商品推送", paramStr = "disDgoods", description = "渠道商品推送")
	void sendGoodsByDisDgoods(DisDgoods disDgoods)
			throws ApiException;
	
	/**
	 * 渠道商品推送
	 * 
	 * @param disDgoods
	 */
	@ApiMethod(code = "dis.channelsendBase.sendGoods", name = "渠道商品推送", paramStr = "disDgoods,disChannel", description = "渠道商品推送")
	void sendGoods(DisDgoods disDgoods,DisChannel disChannel)
			throws ApiException;


	/**
	 * 同步状态
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDisDgoodsState", name = "同步状态", paramStr = "", description = "同步状态")
	void sendDisDgoodsState()
			throws ApiException;


}
