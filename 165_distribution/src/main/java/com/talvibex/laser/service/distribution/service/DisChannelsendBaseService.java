/*
 * Declares the service contract for sending distribution data to outside channels: channel-send
 * records and their lists, user, site and customer-user sync, goods scope and price refresh, order
 * and refund flow rows with state updates, and order and statement pull logs. The interface
 * extends BaseService and is registered under the id disChannelsendBaseService. Each method
 * carries an @ApiMethod whose code is the dotted name callers use and whose paramStr lists the
 * arguments in signature order, comma separated, left empty for the one method that takes none.
 * One type link ties methods together: the list returned by sendChannelsendlistBatch has the
 * element type that sendChannelsendlistAuto accepts.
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
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisChannelsendlist;
import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisStatementlog;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>Description: 渠道数据发送 服务类</p>
 *
 */
@ApiService(id = "disChannelsendBaseService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface DisChannelsendBaseService  extends BaseService{
	
	/**
	 * <p>Description: 保存渠道数据发送接口</p>
	 * @param disChannelsendDomainList
	 * @return
	 */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendDomainList", description = "渠道数据发送批量新增")
	String sendChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList)throws ApiException;
	
	/**
	 * Takes DisChannelsendlistDomain objects but returns DisChannelsendlist model records, whereas
	 * sendChannelsendBatch above returns only a String. It shares its display name and description
	 * with sendChannelsendBatch and sendChannelsendlistAuto, so only the code tells the three
	 * apart. Like them, it declares ApiException for failures.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendlistBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
	List<DisChannelsendlist> sendChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList)throws ApiException;
	
	/**
	 * 外渠道创建新增用户接口
	 * 1.同步用户信息
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveUserinfo", name = "用户接口", paramStr = "umUserinfo,umUser,optype", description = "用户接口")
	String sendSaveUserinfo(UmUserinfo umUserinfo,UmUser umUser,String optype)throws ApiException;
	
	/**
	 * Accepts DisChannelsendlist model records rather than domain objects, so the list that
	 * sendChannelsendlistBatch returns can be passed in without conversion. Like the other
	 * batch-send methods, it returns a String and declares ApiException.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendlistAuto", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
	String sendChannelsendlistAuto(List<DisChannelsendlist> disChannelsendlistList)throws ApiException;
	
	
	/**
	 * Handles one DisChannelsend and returns nothing. Unlike most methods here, it declares no
	 * ApiException, so a caller gets neither a result value nor a checked failure, and any error
	 * can only arrive as an unchecked exception. sendSaveSendLog, sendSaveDgoodsUpdate,
	 * sendSaveDpriceUpdate and the other void methods without a throws clause share this shape.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendChannelsend", name = "发送数据", paramStr = "disChannelsend", description = "发送数据")
	void sendSaveSendChannelsend(DisChannelsend disChannelsend);
	
	/**
	 * Takes a batch of DisContractlogDomain objects and returns a String, while its single-record
	 * counterpart sendSaveSendLog takes a DisContractlog model and returns void. The statement-log
	 * pair further down, sendSaveStatementlogBatch and sendSaveSendStatementlog, repeats the same
	 * split of batch domain list versus single model, so the two log kinds keep parallel
	 * signatures.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveContractlogBatch", name = "订单拉取日志批量新增", paramStr = "disContractlogDomainList", description = "订单拉取日志批量新增")
	String sendSaveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList)throws ApiException;
	
	/**
	 * <p>Description: 加载未发送的信息</p>
	 * 
	 * @param disContractlog
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendLog", name = "加载未发送的信息", paramStr = "disContractlog", description = "加载未发送的信息")
	void  sendSaveSendLog(DisContractlog disContractlog );
	
	/**
	 * 外渠道同步用户
	 * 1.同步用户信息
	 * @param umUserinfo
	 * @param umUser
	 * @param optype
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveChannleUserinfo", name = "用户同步渠道", paramStr = "umUserinfo,umUser,optype", description = "用户同步渠道")
	String sendSaveChannleUserinfo(UmUserinfo umUserinfo, UmUser umUser,String optype)throws ApiException;
	
	
	/**
	 * 外渠道同步站点
	 * @param cmsTginfoDomain
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveChannleTginfo", name = "站点同步渠道", paramStr = "cmsTginfoDomain", description = "站点同步渠道")
	String sendSaveChannleTginfo(CmsTginfoDomain cmsTginfoDomain)throws ApiException;
	
	/**
	 * 外渠道客户用户同步
	 * @param ctCustrel
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveCtCustrel", name = "客户用户同步渠道", paramStr = "ctCustrel", description = "客户用户同步渠道")
	String sendSaveCtCustrel(CtCustrelDomain ctCustrel)throws ApiException;
	
	/**
	 * 外渠道调用商品更新接口
	 * 1：调用商品服务
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDgoodsUpdate", name = "更新渠道商品范围", paramStr = "channelCode,tenantCode", description = "调用商品服务")
	void sendSaveDgoodsUpdate(String channelCode,String tenantCode);


	/**
	 * 外渠道调用商品更新接口
	 * 1：调用商品服务
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDgoodsUpdateSku", name = "更新渠道商品范围", paramStr = "channelCode,tenantCode", description = "调用商品服务")
	void sendSaveDgoodsUpdateSku(String channelCode,String tenantCode);
	
	/**
	 * 外渠道调用价格更新接口
	 * @param disDprice 范围
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDpriceUpdate", name = "更新渠道价格范围", paramStr = "disDprice", description = "更新渠道价格范围")
	void sendSaveDpriceUpdate(DisDprice disDprice);
	
	/**
	 * 外渠道订单流水批量新增
	 * @param disContractDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.saveContractBatch", name = "外渠道订单流水批量新增", paramStr = "disContractDomainList", description = "外渠道订单流水批量新增")
	void sendSaveContractBatch(List<DisContractDomain> disContractDomainList)throws ApiException;
	
	/**
	 * 外渠道订单流水状态更新CODE
	 * @param tenantCode
	 * @param contractNbillcode
	 * @param channelCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateContractStateByNbCode", name = "外渠道订单流水状态更新CODE", paramStr = "tenantCode,contractNbillcode,channelCode,dataState,oldDataState,map", description = "外渠道订单流水状态更新CODE")
	void sendUpdateContractStateByNbCode(String tenantCode, String contractNbillcode,String channelCode, Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;
	
	/**
	 * <p>Description: 对账单拉取日志批量新增</p>
	 * 
	 * @param disStatementlogDomainList
	 * @return
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveStatementlogBatch", name = "对账单拉取日志批量新增", paramStr = "disStatementlogDomainList", description = "对账单拉取日志批量新增")
	String sendSaveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList)throws ApiException;

	/**
	 * <p>Description: 加载未发送的信息</p>
	 * 
	 * @param disStatementlog
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendStatementlog", name = "加载未发送的信息", paramStr = "disStatementlog", description = "加载未发送的信息")
	void  sendSaveSendStatementlog(DisStatementlog disStatementlog );
	
	/**
	 * <p>Description: 外渠道退款单流水批量新增</p>
	 * 
	 * @param disRefundDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveRefundBatch", name = "外渠道退款单流水批量新增", paramStr = "disRefundDomainList", description = "外渠道退款单流水批量新增")
	void  sendSaveRefundBatch(List<DisRefundDomain> disRefundDomainList)throws ApiException;
	 
	 /**
		 * <p>Description: 外渠道退款单流水状态更新CODE</p>
		 * 
		 * @param tenantCode
		 * @param refundNcode
		 * @param channelCode
		 * @param dataState
		 * @param oldDataState
		 * @param map
		 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateRefundStateByOcode", name = "外渠道退款单流水状态更新CODE", paramStr = "tenantCode,refundNcode,channelCode,dataState,oldDataState,map", description = "外渠道退款单流水状态更新CODE")
	void sendUpdateRefundStateByOcode(String tenantCode, String refundNcode,
		       String channelCode, Integer dataState, Integer oldDataState,
		       Map<String, Object> map)throws ApiException;
	
	 
	/**
	 * <p>Description: 渠道退款单流水状态更新CODE</p>
	 * 
	 * @param tenantCode
	 * @param refundCode
	 * @param channelCode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateRefundStateByCode", name = "渠道退款单流水状态更新CODE", paramStr = "tenantCode,refundCode,channelCode,dataState,oldDataState,map", description = "渠道退款单流水状态更新CODE")
	void sendUpdateRefundStateByCode(String tenantCode, String refundCode,
		       String channelCode, Integer dataState, Integer oldDataState,
		       Map<String, Object> map)throws ApiException;
	
	/**
	 * <p>Description: 渠道商品配置明细批量新增</p>
	 * 
	 * @param disDgoodsScopelistDomainList
	 * @param flag
	 */
	@ApiMethod(code = "dis.channelsendBase.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细批量新增")
	String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag)throws ApiException;
	
	/**
	 * <p>Description: 价格设置生效失效处理</p>
	 */
	@ApiMethod(code = "dis.dprice.sendUpdateDpriceLoadCacheDataState", name = "价格设置生效失效处理", paramStr = "", description = "价格设置生效失效处理")
	public void sendUpdateDpriceLoadCacheDataState();
	
	/**
	 * <p>Description: 渠道商品配置明细批量新增，适合数据量小于200</p>
	 * 
	 * @param disDgoodsScopelistDomainList
	 * @param flag
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细批量新增,适合数据量小于200")
	String sendSaveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag)throws ApiException;
	
	/**
	 * Removes a goods scope list entry by its Integer id, the only argument. The ByCode variant
	 * below reaches the same kind of entry through a tenant code and a scope list code. Both
	 * return a String and declare ApiException, like the save-or-update batch methods for the same
	 * scope lists.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDeleteDgoodsScopelist", name = "删除范围", paramStr = "dgoodsScopelistId", description = "删除范围")
	String sendDeleteDgoodsScopelist(Integer dgoodsScopelistId)throws ApiException;
	
	/**
	 * Identifies the entry by the pair tenantCode and dgoodsScopelistCode. Putting tenantCode
	 * first matches the order and refund state updates in this interface, which also take
	 * tenantCode as their first argument.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDeleteDgoodsScopelistByCode", name = "删除范围", paramStr = "tenantCode,dgoodsScopelistCode", description = "删除范围")
	String sendDeleteDgoodsScopelistByCode(String tenantCode,String dgoodsScopelistCode)throws ApiException;
	
	
}
