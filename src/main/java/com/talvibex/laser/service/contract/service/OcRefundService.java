/*
 * Declares the refund and return service contract registered under the id ocRefundService,
 * extending BaseService with no implementation here. Every method except updatePayExt carries
 * @ApiMethod, which gives it a call code, a display name and a paramStr that lists its parameter
 * names in declaration order. The methods fall into groups: refund header creation, reads and
 * deletes (by id, by code or by ncode); refund goods lines; refund extension properties
 * ("refundpro"); state changes that pair a new dataState with an oldDataState; and payment,
 * refund-execution and statistics calls. Most creates return a String, while state flows return
 * OcSendcontractData.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsAuBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundproDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcRefundpro;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**  
 * @Description: 退货
 */
@ApiService(id = "ocRefundService", name = "退款", description = "退款服务")
public interface OcRefundService extends BaseService {


	/**
	 * 退货新增
	 * @param ocRefundDomain
	 * @return
	 */
	@ApiMethod(code = "oc.refund.saveRefund", name = "退款新增", paramStr = "ocRefundDomain", description = "")
	public String saveRefund(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * A second creation entry with the same display name as saveRefund but its own code. It
	 * returns the OcRefund model rather than a String. Its name differs from saveRefundRe further
	 * down only by letter case, and the two also have distinct codes and return types, so pick the
	 * intended one with care.
	 */
	@ApiMethod(code = "oc.refund.saveRefundre", name = "退款新增", paramStr = "ocRefundDomain", description = "")
	public OcRefund saveRefundre(OcRefundDomain ocRefundDomain) throws ApiException;
	/**
	 * 批量退货新增
	 * @param ocRefundDomainList
	 * @return
	 */
	@ApiMethod(code = "oc.refund.saveBatchRefundRe", name = "批量退款新增", paramStr = "ocRefundDomainList", description = "")
	public List<OcRefund> saveBatchRefundRe(List<OcRefundDomain> ocRefundDomainList) throws ApiException;
	/**
	 * Batch counterpart that returns a String. The batch entry above takes the same list of
	 * OcRefundDomain and returns the created OcRefund list instead.
	 */
	@ApiMethod(code = "oc.refund.saveBatchRefund", name = "批量退款新增", paramStr = "ocRefundDomainList", description = "")
    public String saveBatchRefund(List<OcRefundDomain> ocRefundDomainList) throws ApiException;

	/**
	 * 退货状态更新ID
	 * @param refundId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@ApiMethod(code = "oc.refund.updateRefundState", name = "退款状态更新", paramStr = "refundId,dataState,oldDataState", description = "")
	public OcSendcontractData updateRefundState(Integer refundId, Integer dataState, Integer oldDataState) throws ApiException ;
	
	/**
	 * 退货修改
	 * @param ocRefundDomain
	 */
	@ApiMethod(code = "oc.refund.updateRefund", name = "退款修改", paramStr = "ocRefundDomain", description = "")
	public void updateRefund(OcRefundDomain ocRefundDomain) throws ApiException;
	/**
	 * Same display name as updateRefund, but this one takes the richer OcRefundReDomain (the type
	 * that getRefund returns) instead of OcRefundDomain, under the separate code updateRefundTwo.
	 */
	@ApiMethod(code = "oc.refund.updateRefundTwo", name = "退款修改", paramStr = "ocRefundReDomain", description = "")
	public void updateRefundTwo(OcRefundReDomain ocRefundReDomain) throws ApiException;
	
	/**
	 * 退货根据ID获取
	 * @param refundId
	 * @return
	 */
	@ApiMethod(code = "oc.refund.getRefund", name = "根据ID获取退款", paramStr = "refundId", description = "")
	public OcRefundReDomain getRefund(Integer refundId);

    /**
     * 退货根据ID删除
     * @param refundId
     */
    @ApiMethod(code = "oc.refund.deleteRefund", name = "根据ID删除退款", paramStr = "refundId", description = "")
    public void deleteRefund(Integer refundId) throws ApiException;
    
    /**
	 * 退货分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.refund.queryRefundPage", name = "退款分页查询", paramStr = "map", description = "退款分页查询")
	public QueryResult<OcRefund> queryRefundPage(Map<String, Object> map);
	
	/**
	 * Like queryRefundPage, but each page row is an OcRefundReDomain; the display name says this
	 * includes the detail list. The filters arrive in the same untyped map.
	 */
	@ApiMethod(code = "oc.refund.queryRefundReDomainPage", name = "退款分页查询(含详情列表)", paramStr = "map", description = "退款分页查询")
	public QueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map);
	
	/**
	 * Paged query whose display name marks it as one-to-one by goods. It returns OcRefundReDomain
	 * rows and reads its criteria from the map, just as queryRefundReDomainPage does.
	 */
	@ApiMethod(code = "oc.refund.queryRefundReDomainPageByGoods", name = "退款分页查询(含详情列表)一对一", paramStr = "map", description = "退款分页查询(含详情列表)一对一")
	public QueryResult<OcRefundReDomain> queryRefundReDomainPageByGoods(Map<String, Object> map);
	
	/**
	 * 退货根绝code
	 * 
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.refund.getRefundByCode", name = "根据code获取退款", paramStr = "map", description = "根据code获取退款")
	public OcRefundReDomain getRefundByCode(Map<String, Object> map);
	
	/**
	 * 退货根绝code删除
	 * 
	 * @param map
	 */
	@ApiMethod(code = "oc.refund.delRefundByCode", name = "根据code删除退款", paramStr = "map", description = "根据code删除退款")
	public void delRefundByCode(Map<String, Object> map);
	
	/**
     * 退货商品新增
     * @param ocRefundGoodsDomain
     * @return
     */
    @ApiMethod(code = "oc.refund.saveRefundGoods", name = "退款商品新增", paramStr = "ocRefundGoodsDomain", description = "")
    public String saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) throws ApiException;

    /**
     * 退货商品状态更新ID
     * @param refundGoodsId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "oc.refund.updateRefundGoodsState", name = "退款商品状态更新", paramStr = "refundGoodsId,dataState,oldDataState", description = "")
    public void updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState) throws ApiException ;

    /**
     * 退货商品状态更新ID
     * @param ocRefundGoodsAuBeanList
     */
    @ApiMethod(code = "oc.refund.updateRefundGoodsStateByCode", name = "退款商品状态更新", paramStr = "ocRefundGoodsAuBeanList", description = "")
    public void updateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList) throws ApiException ;

    /**
     * Refund-goods modification that takes a list of OcRefundGoodsCallBean. Unlike most of its
     * neighbours, it declares no ApiException.
     */
    @ApiMethod(code = "oc.refund.updateRefundGoodsCall", name = "退单商品修改", paramStr = "ocRefundGoodsCallBeanList", description = "退单商品修改")
    public void updateRefundGoodsCall(List<OcRefundGoodsCallBean> ocRefundGoodsCallBeanList);
    /**
     * 修改退单Ncode
     * @param refundCode
     * @param refundNcode
     * @param tenantCode
     */
    @ApiMethod(code = "oc.refund.updateRefundNcode", name = "修改退单Ncode", paramStr = "refundCode,refundNcode,tenantCode", description = "修改退单Ncode")
    public void updateRefundNcode(String refundCode,String refundNcode, String tenantCode) throws ApiException;


    /**
     * 退货商品修改
     * @param ocRefundGoodsDomain
     */
    @ApiMethod(code = "oc.refund.updateRefundGoods", name = "退款商品修改", paramStr = "ocRefundGoodsDomain", description = "")
    public void updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) throws ApiException;

    /**
     * 退款审核理由、审核时间修改
     * @param map
     * @param tenantCode
     * @param refundCode
     */
    @ApiMethod(code = "oc.refund.updateRefundExamine", name = "退款审核理由、审核时间修改", paramStr = "map,tenantCode,refundCode", description = "")
    public void updateRefundExamine(Map<String, Object> map,String tenantCode,String refundCode) throws ApiException;

    /**
     * 退货商品根据ID获取
     * @param refundGoodsId
     * @return
     */
    @ApiMethod(code = "oc.refund.getRefundGoods", name = "根据ID获取退款商品", paramStr = "refundGoodsId", description = "")
    public OcRefundGoods getRefundGoods(Integer refundGoodsId);

    /**
     * 退货商品根据ID删除
     * @param refundGoodsId
     */
    @ApiMethod(code = "oc.refund.deleteRefundGoods", name = "根据ID删除退款商品", paramStr = "refundGoodsId", description = "")
    public void deleteRefundGoods(Integer refundGoodsId) throws ApiException;

    /**
     * 退货商品分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.refund.queryRefundGoodsPage", name = "退款商品分页查询", paramStr = "map", description = "退款商品分页查询")
    public QueryResult<OcRefundGoods> queryRefundGoodsPage(Map<String, Object> map);

    /**
     * 退货商品根绝code
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.refund.getRefundGoodsByCode", name = "根据code获取退款商品", paramStr = "map", description = "根据code获取退款商品")
    public OcRefundGoods getRefundGoodsByCode(Map<String, Object> map);

    /**
     * 退货商品根绝code删除
     * @param map
     */
    @ApiMethod(code = "oc.refund.delRefundGoodsByCode", name = "根据code删除退款商品", paramStr = "map", description = "根据code删除退款商品")
    public void delRefundGoodsByCode(Map<String, Object> map);

	/**
	 * 订单退款下一步
	 * @param refundCode 退货编码
	 * @param tenantCode 租户编码
	 * @param mapParam 参数Map集合
	 * @return 返回退款信息
	 */
	@ApiMethod(code = "oc.refund.updateRefundPass", name = "订单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	public Map<String, Object>  updateRefundPass(String refundCode,String tenantCode,Map<String,Object> mapParam);
	
	/**
	 * 订单退款拒绝流程
	 * @param refundCode 退货编码
	 * @param tenantCode 租户编码
	 * @param map 参数Map集合
	 * @return 返回退款实体
	 */
	@ApiMethod(code = "oc.refund.updateRefundRes", name = "订单退款拒绝", paramStr = "refundCode,tenantCode,map", description = "")
	public OcSendcontractData updateRefundRes(String refundCode,String tenantCode, Map<String,Object> map);
	
	/**
	 * 运营端拒绝退款状态修改
	 * @param refundCode 退款编码
	 * @param tenantCode 租户编码
	 * @param map 参数Map集合
	 * @return
	 */
	@ApiMethod(code = "oc.refund.updateRefundRefuse", name = "运营端拒绝申请", paramStr = "refundCode,tenantCode,map", description = "")
	public OcSendcontractData updateRefundRefuse(String refundCode,String tenantCode,Map<String,Object> map);
	
	/**
	 * 支付回调
	 * @param contractBillcode	订单编码
	 * @param tenantCode	租户编码
	 * @param ptradeSeqno	交易流水
	 * @param dataState		退款单状态
	 * @return 返回退款实体
	 */
	@ApiMethod(code = "oc.refund.saveRefundPay", name = "支付回调", paramStr = "contractBillcode,tenantCode,ptradeSeqno,dataState", description = "支付回调")
	public OcSendcontractData saveRefundPay(String contractBillcode,String tenantCode,String ptradeSeqno,Integer dataState);
	
	/**
	 * 退款
	 * @param ocRefund	退款单
	 * @return 退款更新返回
	 */
	@ApiMethod(code = "oc.refund.updateRefundPay", name = "退款", paramStr = "ocRefund", description = "退款")
	public OcSendcontractData updateRefundPay(OcRefund ocRefund);

	/**
	 * Refund executed from an OcRefundDomain; the description calls it an engine refund. It
	 * returns a String. The ByVd and ByCrp variants further down share this signature and display
	 * name but have separate codes.
	 */
	@ApiMethod(code = "oc.refund.updateSendRefundPay", name = "退款", paramStr = "ocRefundDomain", description = "引擎退款")
	public String updateSendRefundPay(OcRefundDomain ocRefundDomain);
	
	/**
	 * 异步订单退款下一步
	 * @param refundCode 退货编码
	 * @param tenantCode 租户编码
	 * @param map 参数Map集合
	 * @return 返回退款信息
	 */
	@ApiMethod(code = "oc.refund.sendRefundRes", name = "异步订单退款下一步", paramStr = "refundCode,tenantCode,map", description = "")
	public Map<String,Object> sendRefundRes(String refundCode, String tenantCode, Map<String, Object> map);
	
	/**
	 * Takes no parameters, so paramStr is empty, and returns nothing; its display name says it
	 * loads from the database.
	 */
	@ApiMethod(code = "oc.refund.loadRefundProcess", name = "加载数据库", paramStr = "", description = "")
	public void loadRefundProcess();
	
	
	/**
	 * This entry uses its own code, separate from
	 * sendRefundRes(refundCode, tenantCode, map). The paramStr is "ocRefund", and the result is a
	 * boolean rather than a map.
	 */
	@ApiMethod(code = "oc.refund.sendApiOcRefund", name = "异步订单退款推送流水新增", paramStr = "ocRefund", description = "异步订单退款推送流水新增")
	public boolean sendApiOcRefund(OcRefund ocRefund)throws ApiException;
	/**
	 * 修改退单状态
	 * @param refundCode 退货编码
	 * @param dataState 退款状态
	 * @param oldDataState 原退款状态
	 * @param tenantCode 租户编码
	 * @param refuseContent 理由
	 */
	@ApiMethod(code = "oc.refund.updateRefundStateByCodes", name = "修改订单状态", paramStr = "refundCode,dataState,oldDataState,tenantCode,refuseContent", description = "修改订单状态")
	public void updateRefundStateByCodes(String refundCode, Integer dataState, Integer oldDataState, String tenantCode,Map<String, String> refuseContent);
	/**
	 * 修改退单状态
	 * @param refundCode 退货编码
	 * @param dataState 退款状态
	 * @param oldDataState 原退款状态
	 * @param tenantCode 租户编码
	 */
	@ApiMethod(code = "oc.refund.updateRefundStateByCode", name = "修改订单状态", paramStr = "refundCode,dataState,oldDataState,tenantCode", description = "修改订单状态")
	public OcSendcontractData updateRefundStateByCode(String refundCode, Integer dataState, Integer oldDataState, String tenantCode) throws ApiException;
	
	/**
	 * A third refund-creation entry, again with the display name 退款新增. It takes OcRefundDomain
	 * like saveRefund, but returns OcSendcontractData as the state-flow methods do. Its name
	 * differs from saveRefundre only by the case of "Re".
	 */
	@ApiMethod(code = "oc.refund.saveRefundRe", name = "退款新增", paramStr = "ocRefundDomain", description = "")
    public OcSendcontractData saveRefundRe(OcRefundDomain ocRefundDomain) throws ApiException;

	/**
	 * Finds the refund by refundNcode scoped by channelCode and tenantCode rather than by numeric
	 * id, then applies the dataState/oldDataState pair. The five paramStr names follow the
	 * declaration order.
	 */
	@ApiMethod(code = "oc.refund.updateRefundState", name = "退款状态更新", paramStr = "refundNcode,channelCode,tenantCode,dataState,oldDataState", description = "")
	public OcSendcontractData updateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState)
			throws ApiException;
	
	//退单修改
	@ApiMethod(code = "oc.refund.updateRefundFlowState", name = "更新退单状态", paramStr = "ocRefundCtrlCflowDomain", description = "订单引擎更新订单状态")
	public void updateRefundFlowState(OcRefundCtrlCflowDomain ocRefundCtrlCflowDomain) throws ApiException;
	
	/**
	 * 退货根绝code
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "oc.refund.getRefundDomainByCode", name = "根据code获取退款", paramStr = "map", description = "根据code获取退款")
	public OcRefundReDomain getRefundDomainByCode(Map<String, Object> map);
	
	/**
	 * Looks up the refund header, returned as the OcRefund model, by the ncode within a channel
	 * and a tenant. It does not return goods lines, whatever the display name says.
	 */
	@ApiMethod(code = "oc.refund.getRefundByNcode", name = "根据code获取退款商品", paramStr = "refundNcode,channelCode,tenantCode", description = "根据code获取退款商品")
	public OcRefund getRefundByNcode(String refundNcode, String channelCode,String tenantCode);
	
	/**
	 * 推送退货
	 * @param ocRefundDomain
	 */
	@ApiMethod(code = "oc.refund.sendOcRefund", name = "推送退货", paramStr = "ocRefundDomain", description = "推送退货")
	public String sendOcRefund(OcRefundReDomain ocRefundDomain) ;
	/**
	 * Callback for an external business success state. The state arrives as the String
	 * dataOpnextbillstate, not as an Integer dataState, and is keyed by refundCode within
	 * tenantCode.
	 */
	@ApiMethod(code = "oc.refund.updateExtrinsicStateByRefundCode", name = "外部业务成功状态回传", paramStr = "refundCode,dataOpnextbillstate,tenantCode", description = "外部业务成功状态回传")
	public void updateExtrinsicStateByRefundCode(String refundCode, String dataOpnextbillstate, String tenantCode) throws ApiException;
	
	/**
	 * Counts refunds for the filter map and returns the result as a map, so callers must know its
	 * keys.
	 */
	@ApiMethod(code = "oc.refund.queryOcRefundCount", name = "统计退单总数", paramStr = "map", description = "统计退单总数")
	public Map<String, Object> queryOcRefundCount(Map<String, Object> map) throws ApiException;
	
	/**
	 * Per-user refund statistics for the filter map, returned as an untyped map, as
	 * queryOcRefundCount does.
	 */
	@ApiMethod(code = "oc.refund.queryOcRefundSum", name = "用户退单统计", paramStr = "map", description = "用户退单统计")
	public Map<String, Object> queryOcRefundSum(Map<String, Object> map) throws ApiException;
	
	/**
	 * Runs the refund payment for one refund code in a tenant. Per the description, type selects
	 * how the amount is split: "0" (the default) spreads it evenly, "1" takes balance first, and
	 * "2" takes the third-party channel first. Type is passed as a String, so those values arrive
	 * as text.
	 */
	@ApiMethod(code = "oc.refund.updatePay", name = "退款处理", paramStr = "refundCode,type,tenantCode", description = "type默认0是平摊退款，1是优先余额，2是优先三方")
	public String updatePay(String refundCode, String type,String tenantCode) throws ApiException;
	
	/**
	 * Exposed under the code oc.refund.updateContract, while the Java method is named
	 * sendupdateContract. Callers that go through the API use the code, and Java callers use the
	 * method name. The description says it updates the order state from the refund.
	 */
	@ApiMethod(code = "oc.refund.updateContract", name = "退货修改订单状态", paramStr = "ocRefundDomain", description = "退货修改订单状态")
	public void sendupdateContract(OcRefundReDomain ocRefundDomain);
	
	/**
	 * Locks a refund, identified by refundCode within tenantCode, and returns nothing. paramStr is
	 * "refundCode,tenantCode".
	 */
	@ApiMethod(code = "oc.refund.updateRefundLockByCode", name = "锁单", paramStr = "refundCode,tenantCode", description = "")
	public void updateRefundLockByCode(String refundCode, String tenantCode) throws ApiException;
	
	/**
	 * Statistics over return orders that return a paged QueryResult of OcRefundReDomain rather
	 * than a map, with filters taken from the map.
	 */
	@ApiMethod(code = "oc.refund.ocAllDataTotal", name = "JBS退货订单数据统计", paramStr = "map", description = "JBS退货订单数据统计")
    public QueryResult<OcRefundReDomain> ocAllDataTotal(Map<String, Object> map);
	
	/**
	 * SKU exchange on a return order, taking a list of OcRefundGoodsDomain lines in a single call.
	 */
	@ApiMethod(code = "oc.refund.saveExSendGoods", name = "退货单SKU换货", paramStr = "ocRefundGoodsDomainList", description = "退货单换货")
	public void saveExSendGoods(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) throws ApiException;
	
	/**
	 * Creates a refund order from an OcContractReDomain (an order, not a refund domain); the
	 * description names it as a ticketing refund. It returns a String.
	 */
	@ApiMethod(code = "oc.refund.createdRefundOrder", name = "退单新增", paramStr = "ocContractReDomain", description = "票务退款新增")
	public String createdRefundOrder(OcContractReDomain ocContractReDomain) throws ApiException;
	
	/**
	 * After-sales write-back of ticketing data to the order. It ties refundCode to
	 * contractBillcode and carries questtempCode and questuserCode within tenantCode.
	 */
	@ApiMethod(code = "oc.refund.updateTickOrder", name = "售后回写订单票务", paramStr = "refundCode,contractBillcode,questtempCode,questuserCode,tenantCode", description = "售后回写订单票务")
	public String updateTickOrder(String refundCode,String contractBillcode, String questtempCode, String questuserCode, String tenantCode)
			throws ApiException;
	
	/**
	 * Updates the actual returned quantity on refund goods lines from a map. It has the same
	 * display name as updateRefundGoodsActualNum below but a separate code, so the two are
	 * distinct entries.
	 */
	@ApiMethod(code = "oc.refund.updateRefundGoodsNum", name = "更新退单商品明细实退数量", paramStr = "map", description = "更新退单商品明细实退数量")
	public void updateRefundGoodsNum(Map<String, Object> map);
	
	/**
	 * The second entry described as updating the actual returned quantity of refund goods lines,
	 * reached through the code updateRefundGoodsActualNum.
	 */
	@ApiMethod(code = "oc.refund.updateRefundGoodsActualNum", name = "更新退单商品明细实退数量", paramStr = "map", description = "更新退单商品明细实退数量")
	public void updateRefundGoodsActualNum(Map<String, Object> map);
    
	/**
	 * Updates the actual returned quantity at the refund level, not on its goods lines, from the
	 * given map.
	 */
	@ApiMethod(code = "oc.refund.updateRefundNew", name = "更新退单实退数量", paramStr = "map", description = "更新退单实退数量")
	public void updateRefundNew(Map<String, Object> map);
	

    /**
     * 退单扩展属性新增
     *
     * @param ocRefundproDomain
     * @return
     */
    @ApiMethod(code = "oc.refund.saverefundpro", name = "退单扩展属性新增", paramStr = "ocRefundproDomain", description = "退单扩展属性新增")
    public String saverefundpro(OcRefundproDomain ocRefundproDomain)
            throws ApiException;

    /**
     * 退单扩展属性批量新增
     *
     * @param ocRefundproDomainList
     * @return
     */
    @ApiMethod(code = "oc.refund.saverefundproBatch", name = "退单扩展属性批量新增", paramStr = "ocRefundproDomainList", description = "退单扩展属性批量新增")
    public String saverefundproBatch(List<OcRefundproDomain> ocRefundproDomainList)
            throws ApiException;

    /**
     * 退单扩展属性状态更新ID
     *
     * @param contractproId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "oc.refund.updaterefundproState", name = "退单扩展属性状态更新ID", paramStr = "contractproId,dataState,oldDataState,map", description = "退单扩展属性状态更新ID")
    public void updaterefundproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;

    /**
     * 退单扩展属性状态更新CODE
     * @param tenantCode
     * @param contractproBillcode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "oc.refund.updaterefundproStateByCode", name = "退单扩展属性状态更新CODE", paramStr = "tenantCode,contractproBillcode,dataState,oldDataState,map", description = "退单扩展属性状态更新CODE")
    public void updaterefundproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException;
    /**
     * 退单扩展属性修改
     *
     * @param ocRefundproDomain
     */
    @ApiMethod(code = "oc.refund.updaterefundpro", name = "退单扩展属性修改", paramStr = "ocRefundproDomain", description = "退单扩展属性修改")
    public void updaterefundpro(OcRefundproDomain ocRefundproDomain)
            throws ApiException;

    /**
     * 退单扩展属性根据ID获取
     *
     * @param contractproId
     * @return
     */
    @ApiMethod(code = "oc.refund.getrefundpro", name = "根据ID获取退单扩展属性", paramStr = "contractproId", description = "根据ID获取退单扩展属性")
    public OcRefundpro getrefundpro(Integer contractproId);

    /**
     * 退单扩展属性根据ID删除
     *
     * @param contractproId
     */
    @ApiMethod(code = "oc.refund.deleterefundpro", name = "根据ID删除退单扩展属性", paramStr = "contractproId", description = "根据ID删除退单扩展属性")
    public void deleterefundpro(Integer contractproId)
            throws ApiException;

    /**
     * 退单扩展属性分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.refund.queryrefundproPage", name = "退单扩展属性分页查询", paramStr = "map", description = "退单扩展属性分页查询")
    public QueryResult<OcRefundpro> queryrefundproPage(Map<String, Object> map);

    /**
     * 退单扩展属性获取
     *
     * @param tenantCode
     * @param contractproBillcode
     * @return
     */
    @ApiMethod(code = "oc.refund.getrefundproByCode", name = "根据code获取退单扩展属性", paramStr = "tenantCode,contractproBillcode", description = "根据code获取退单扩展属性")
    public OcRefundpro getrefundproByCode(String tenantCode, String contractproBillcode)
            throws ApiException;

    /**
     * 退单扩展属性删除
     *
     * @param tenantCode
     * @param contractproBillcode
     */
    @ApiMethod(code = "oc.refund.deleterefundproByCode", name = "根据code删除退单扩展属性", paramStr = "tenantCode,contractproBillcode", description = "根据code删除退单扩展属性")
    public void deleterefundproByCode(String tenantCode, String contractproBillcode)
            throws ApiException;

	/**
	 * Same signature, display name and description as updateSendRefundPay, under its own code with
	 * the ByVd suffix.
	 */
	@ApiMethod(code = "oc.refund.updateSendRefundPayByVd", name = "退款", paramStr = "ocRefundDomain", description = "引擎退款")
	public String updateSendRefundPayByVd(OcRefundDomain ocRefundDomain);
	
	/**
	 * Another engine refund variant with the ByCrp suffix, taking OcRefundDomain and returning a
	 * String.
	 */
	@ApiMethod(code = "oc.refund.updateSendRefundPayByCrp", name = "退款", paramStr = "ocRefundDomain", description = "引擎退款")
	public String updateSendRefundPayByCrp(OcRefundDomain ocRefundDomain);

	/**
	 * Rollback counterpart of updateSendRefundPayByCrp; the display name reads as a refund
	 * rollback.
	 */
	@ApiMethod(code = "oc.refund.updateSendRefundBackByCrp", name = "回退退款", paramStr = "ocRefundDomain", description = "引擎退款")
	public String updateSendRefundBackByCrp(OcRefundDomain ocRefundDomain);
	
	/**
	 * Refunds a rebate from an OcRefundDomain, returning a String like the other engine refund
	 * calls.
	 */
	@ApiMethod(code = "oc.refund.updateSendRefundBackByReb", name = "退返利", paramStr = "ocRefundDomain", description = "退返利")
	public String updateSendRefundBackByReb(OcRefundDomain ocRefundDomain);

	/**
	 * Modifies the main goods of a refund from a whole OcRefundDomain, where updateRefundGoodsCall
	 * takes a list of call beans.
	 */
	@ApiMethod(code = "oc.refund.updateRefundGoodsCallByRefund", name = "退单主商品修改", paramStr = "ocRefundDomain", description = "退单主商品修改")
	public String updateRefundGoodsCallByRefund(OcRefundDomain ocRefundDomain);
	
	/**
	 * Repays a balance from the refund; the display name reads as refund balance repayment. It is
	 * a ByCrp entry alongside the pay and rollback calls.
	 */
	@ApiMethod(code = "oc.refund.updateSendRefundRepaymentByCrp", name = "退款余额还款", paramStr = "ocRefundDomain", description = "退款余额还款")
	public String updateSendRefundRepaymentByCrp(OcRefundDomain ocRefundDomain);
	
	/**
	 * Writes actual shipped quantities back to after-sales orders from a list of GoodsSendNumBean.
	 * The code is sendUpdateSendok, while the Java method is updateSendok.
	 */
	@ApiMethod(code = "oc.refund.sendUpdateSendok", name = "实发回写售后单", paramStr = "goodsSendNumBeanList", description = "实发回写售后单")
	public void updateSendok(List<GoodsSendNumBean> goodsSendNumBeanList);

	/**
	 * Writes back shipped quantities from the same GoodsSendNumBean list type. The code is
	 * sendUpdateSend, while the Java method is updateSend.
	 */
	@ApiMethod(code = "oc.refund.sendUpdateSend", name = "发货量回写", paramStr = "goodsSendNumBeanList", description = "发货量回写")
	public void updateSend(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	/**
	 * Same parameters as updatePay (refundCode, type as a String, tenantCode) but for mixed
	 * payment; the description gives no meaning for type values here.
	 */
	@ApiMethod(code = "oc.refund.updateBlendPay", name = "退款处理-混合支付", paramStr = "refundCode,type,tenantCode", description = "退款处理-混合支付")
	public String updateBlendPay(String refundCode, String type,String tenantCode) throws ApiException;

	/**
	 * Returns counts of delivery-bill states as a list of maps, one map per row, filtered by the
	 * given map.
	 */
	@ApiMethod(code = "oc.refund.getCountByType", name = "获取发货单状态数量", paramStr = "map", description = "")
	public List<Map<String, Object>> getCountByType(Map<String, Object> map);

	String updatePayExt(String refundCode, String type, String tenantCode) throws ApiException;
}
