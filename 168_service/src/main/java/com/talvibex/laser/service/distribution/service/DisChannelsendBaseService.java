/*
 * Declares the remote service contract for sending distribution-channel data, and registers it
 * under the id disChannelsendBaseService as an extension of BaseService. It covers four kinds of
 * work: batch saves of send records, pull logs, orders, refunds and goods-scope lines; syncing
 * users, sites and customer relations to channels; updating goods scope, SKU and price ranges; and
 * publishing goods, price, stock and purchase-scope request bodies for a channel and tenant. Each
 * method carries an @ApiMethod code, and its paramStr lists the argument names in declaration
 * order. Some entities appear twice, once as a list of Domain objects and once as a single model:
 * contract logs, statement logs, send records and send lists.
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
 *  接口：渠道数据发送
 *
 */
@ApiService(id="disChannelsendBaseService",name="渠道数据发送",description="渠道数据发送服务")
public interface DisChannelsendBaseService extends BaseService {
     /**
     * 新增渠道数据发送 ,返回发送结果
     * @param disChannelsendDomainList
     * @return String
     */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendDomainList", description = "渠道数据发送批量新增")
    public String sendChannelsendBatch(List<DisChannelsendDomain> disChannelsendDomainList) throws ApiException;
    
    
    /**
     * 新增渠道拉取数据日志 ,返回发送结果
     * @param disChannelsendlistDomainList
     * @return List<DisChannelsendlist> 返回发送集合
     */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendlistBatch", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
    public List<DisChannelsendlist> sendChannelsendlistBatch(List<DisChannelsendlistDomain> disChannelsendlistDomainList) throws ApiException;
    
    /**
     * 用户接口
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @return String
     * @throws ApiException
     */
	@ApiMethod(code = "dis.channelsendBase.sendSaveUserinfo", name = "用户接口", paramStr = "umUserinfo,umUser,optype", description = "用户接口")
    public String sendSaveUserinfo(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException;
    /**
     * 渠道数据发送批量新增
     * @param disChannelsendlistDomainList
     * @return String
     * @throws ApiException
     */
	@ApiMethod(code = "dis.channelsendBase.sendChannelsendlistAuto", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
    public String sendChannelsendlistAuto(List<DisChannelsendlist> disChannelsendlistDomainList) throws ApiException;
    
    /**
     * 发送数据
     * @param disChannelsend
     */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendChannelsend", name = "发送数据", paramStr = "disChannelsend", description = "发送数据")
    public void sendSaveSendChannelsend(DisChannelsend disChannelsend);
    
  
	/**
	 * Takes a list of contract pull-log Domain objects and returns a String result, declaring
	 * ApiException like the other batch methods. Its companion sendSaveSendLog below takes one
	 * DisContractlog model instead, returns void and declares no checked exception, so callers of
	 * the two must handle failures differently. The paramStr holds the single name
	 * disContractlogDomainList, matching the parameter. If a parameter is added or renamed, the
	 * paramStr string must be edited by hand, because the annotation is a separate literal and
	 * nothing in this interface ties it to the signature.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveContractlogBatch", name = "订单拉取日志批量新增", paramStr = "disContractlogDomainList", description = "订单拉取日志批量新增")
    public String sendSaveContractlogBatch(List<DisContractlogDomain> disContractlogDomainList) throws ApiException;
    
    /**
     * 加载未发送的信息
     * @param disContractlog
     */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendLog", name = "加载未发送的信息", paramStr = "disContractlog", description = "加载未发送的信息")
    public void sendSaveSendLog(DisContractlog disContractlog);
    
	
	@ApiMethod(code = "dis.channelsendBase.sendSaveChannleUserinfo", name = "用户同步渠道", paramStr = "umUserinfo,umUser,optype", description = "用户同步渠道")
    public String sendSaveChannleUserinfo(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException;
	
	/**
	 * Takes a single CmsTginfoDomain rather than a list, returns a String and declares
	 * ApiException. It sits beside the user and customer-relation sync methods as one of three
	 * calls that push one record to a channel per invocation. Its paramStr is the single name
	 * cmsTginfoDomain, so the method takes exactly one argument in the order listed. A caller that
	 * holds many site records therefore calls it once for each record, since no batch variant of
	 * this site sync is declared in this contract.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveChannleTginfo", name = "站点同步渠道", paramStr = "cmsTginfoDomain", description = "站点同步渠道")
    public String sendSaveChannleTginfo(CmsTginfoDomain cmsTginfoDomain) throws ApiException;
	
	/**
	 * 客户用户同步渠道
	 * @param ctCustrel
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveCtCustrel", name = "客户用户同步渠道", paramStr = "ctCustrel", description = "客户用户同步渠道")
    public String sendSaveCtCustrel(CtCustrelDomain ctCustrel) throws ApiException;
	
	/**
	 * 调用商品服务
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDgoodsUpdate", name = "更新渠道商品范围", paramStr = "channelCode,tenantCode", description = "调用商品服务")
    public void sendSaveDgoodsUpdate(String channelCode,String tenantCode);
	
	/**
	 * 更新渠道商品范围SKU
	 * @param channelCode
	 * @param tenantCode
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDgoodsUpdateSku", name = "更新渠道商品范围", paramStr = "channelCode,tenantCode", description = "调用商品服务")
    public void sendSaveDgoodsUpdateSku(String channelCode,String tenantCode);
	
	/**
	 * 更新渠道价格范围
	 * @param disDprice
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveDpriceUpdate", name = "更新渠道价格范围", paramStr = "disDprice", description = "更新渠道价格范围")
    public void sendSaveDpriceUpdate(DisDprice disDprice);
	
	/**
	 * 外渠道订单流水批量新增
	 * @param disContractDomainList
	 */
	@ApiMethod(code = "dis.channelsendBase.saveContractBatch", name = "外渠道订单流水批量新增", paramStr = "disContractDomainList", description = "外渠道订单流水批量新增")
    public void sendSaveContractBatch(List<DisContractDomain> disContractDomainList) throws ApiException;

	/**
	 * 外渠道订单流水状态更新CODE
	 * @param tenantCode
	 * @param contractNbillcode
	 * @param channelCode
	 * @param dataState
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateContractStateByNbCode", name = "外渠道订单流水状态更新CODE", paramStr = "tenantCode,contractNbillcode,channelCode,dataState,oldDataState,map", description = "外渠道订单流水状态更新CODE")
    public void sendUpdateContractStateByNbCode(String tenantCode, String contractNbillcode, String channelCode, Integer dataState, Integer oldDataState,  Map<String, Object> map) throws ApiException;
	
	/**
	  * 对账单拉取日志批量新增
	  * @param disStatementlogDomainList
	  * @return
	  * @throws ApiException
	  */
	@ApiMethod(code = "dis.channelsendBase.sendSaveStatementlogBatch", name = "对账单拉取日志批量新增", paramStr = "disStatementlogDomainList", description = "对账单拉取日志批量新增")
    public String sendSaveStatementlogBatch(List<DisStatementlogDomain> disStatementlogDomainList) throws ApiException;
	
	/**
	 * Takes one DisStatementlog model, returns void and declares no checked exception, mirroring
	 * how sendSaveSendLog pairs with the contract-log batch method. Its display name is the same
	 * text as sendSaveSendLog's, so only the codes dis.channelsendBase.sendSaveSendStatementlog
	 * and dis.channelsendBase.sendSaveSendLog distinguish the two entries. Anything that looks
	 * methods up must use the code, not the name. The list-based counterpart just above,
	 * sendSaveStatementlogBatch, instead takes DisStatementlogDomain objects, returns a String and
	 * throws ApiException. That is the same split between Domain lists and single models that the
	 * contract-log methods use.
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveSendStatementlog", name = "加载未发送的信息", paramStr = "disStatementlog", description = "加载未发送的信息")
    public void sendSaveSendStatementlog(DisStatementlog disStatementlog);
	
	/**
	 * 外渠道退款单流水批量新增
	 * @param disRefundDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveRefundBatch", name = "外渠道退款单流水批量新增", paramStr = "disRefundDomainList", description = "外渠道退款单流水批量新增")
    public void sendSaveRefundBatch(List<DisRefundDomain> disRefundDomainList) throws ApiException;

	/**
	 * 外渠道退款单流水状态更新CODE
	 * @param tenantCode
	 * @param refundNcode
	 * @param channelCode
	 * @param dataState
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateRefundStateByOcode", name = "外渠道退款单流水状态更新CODE", paramStr = "tenantCode,refundNcode,channelCode,dataState,oldDataState,map", description = "外渠道退款单流水状态更新CODE")
    public void sendUpdateRefundStateByOcode(String tenantCode, String refundNcode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 渠道退款单流水状态更新CODE
	 * @param tenantCode
	 * @param refundCode
	 * @param channelCode
	 * @param dataState
	 */
	@ApiMethod(code = "dis.channelsendBase.sendUpdateRefundStateByCode", name = "渠道退款单流水状态更新CODE", paramStr = "tenantCode,refundCode,channelCode,dataState,oldDataState,map", description = "渠道退款单流水状态更新CODE")
    public void sendUpdateRefundStateByCode(String tenantCode, String refundCode, String channelCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 渠道商品配置明细批量新增,返回发送结果
	 * @param disDgoodsScopelistDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelsendBase.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细批量新增")
    public String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag) throws ApiException;
	
	/**
	 * 价格设置生效失效处理
	 */
	@ApiMethod(code = "dis.dprice.sendUpdateDpriceLoadCacheDataState", name = "价格设置生效失效处理", paramStr = "", description = "价格设置生效失效处理")
	public void sendUpdateDpriceLoadCacheDataState();

	/**
	 * 渠道商品配置明细批量新增/更新 ,适合数据量小于200
	 * @param disDgoodsScopelistDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelsendBase.sendSaveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细批量新增,适合数据量小于200")
    public String sendSaveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag) throws ApiException;
	
	
	/**
	 * 删除范围
	 * @param dgoodsScopelistId
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDeleteDgoodsScopelist", name = "删除范围", paramStr = "dgoodsScopelistId", description = "删除范围")
	public String sendDeleteDgoodsScopelist(Integer dgoodsScopelistId) throws ApiException;
	
	/**
	 * 删除范围
	 * @param tenantCode
	 * @param dgoodsScopelistCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDeleteDgoodsScopelistByCode", name = "删除范围", paramStr = "tenantCode,dgoodsScopelistCode", description = "删除范围")
	public String sendDeleteDgoodsScopelistByCode(String tenantCode,String dgoodsScopelistCode) throws ApiException;
	

	/**
	 * 渠道3.0商品范围发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDgoodsRelease", name = "渠道3.0商品范围发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品范围发布")
	public void sendDgoodsRelease(String channelCode, String tenantCode, String reqBody);

	/**
	 * 渠道3.0商品价格发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDpriceRelease", name = "渠道3.0商品价格发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品价格发布")
	public void sendDpriceRelease(String channelCode, String tenantCode, String reqBody);

	/**
	 * 渠道3.0商品库存发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDnumRelease", name = "渠道3.0商品库存发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品库存发布")
	public void sendDnumRelease(String channelCode, String tenantCode, String reqBody);

	/**
	 * 渠道3.0用户范围发布
	 * @param channelCode
	 * @param tenantCode
	 * @param reqBody
	 */
	@ApiMethod(code = "dis.channelsendBase.sendDgoodsBuyRelease", name = "渠道3.0用户范围发布", paramStr = "channelCode,tenantCode,reqBody", description = "渠道3.0商品库存发布")
	public void sendDgoodsBuyRelease(String channelCode, String tenantCode, String reqBody);
}
