/*
 * Declares the refund service contract: saving, updating, state-changing, fetching, deleting and
 * paging refunds and their goods lines, plus the steps of a refund's flow such as passing,
 * rejecting, payment callback and payment handling. Only signatures live here. @ApiService gives
 * the interface the id ocRefundService, and each method's @ApiMethod carries an oc.refund code and
 * a paramStr that names the parameters in signature order. A refund is reached by numeric ID, by a
 * query map, by refund code plus tenant code, or by refundNcode plus channel code plus tenant
 * code. Many of the state-changing calls return OcSendcontractData rather than the refund itself.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退款
 *
 */
@ApiService(id="ocRefundService",name="退款",description="退款服务")
public interface OcRefundService extends BaseService{


    /**
     * 退款新增
     * @param ocRefundDomain
     */
    @ApiMethod(code = "oc.refund.saveRefund",name = "退款新增",paramStr = "ocRefundDomain",description = "")
    String saveRefund(OcRefundDomain ocRefundDomain)throws ApiException;


    /**
     * Shares its display name and single parameter with saveRefund, but returns the saved OcRefund
     * model instead of a String. Callers that need the stored record can use this method rather
     * than making a second lookup.
     */
    @ApiMethod(code = "oc.refund.saveRefundre",name = "退款新增",paramStr = "ocRefundDomain",description = "")
    OcRefund saveRefundre(OcRefundDomain ocRefundDomain)throws ApiException;

    /**
     * 批量退款新增
     * @param ocRefundDomainList
     */
    @ApiMethod(code = "oc.refund.saveBatchRefund",name = "批量退款新增",paramStr = "ocRefundDomainList",description = "")
    String saveBatchRefund(List<OcRefundDomain> ocRefundDomainList)throws ApiException;

    /**
     * 退款状态更新
     * @param refundId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refund.updateRefundState",name = "退款状态更新",paramStr = "refundId,dataState,oldDataState",description = "")
    OcSendcontractData updateRefundState(Integer refundId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 退款修改
     * @param ocRefundDomain
     */
    @ApiMethod(code = "oc.refund.updateRefund",name = "退款修改",paramStr = "ocRefundDomain",description = "")
    void updateRefund(OcRefundDomain ocRefundDomain)throws ApiException;
    
    /**
     * 根据ID获取退款
     * @param refundId
     * @return
     */
    @ApiMethod(code = "oc.refund.getRefund",name = "根据ID获取退款",paramStr = "refundId",description = "")
    OcRefundReDomain getRefund(Integer refundId);
    
    /**
     * 根据ID删除退款
     * @param refundId
     */
    @ApiMethod(code = "oc.refund.deleteRefund",name = "根据ID删除退款",paramStr = "refundId",description = "")
    void deleteRefund(Integer refundId)throws ApiException;
    
    /**
     * 退款分页查询
     * @param map
     * @return QueryResult<OcRefund>
     */
    @ApiMethod(code = "oc.refund.queryRefundPage",name = "退款分页查询",paramStr = "map",description = "退款分页查询")
    QueryResult<OcRefund> queryRefundPage(Map<String, Object> map);

    /**
     * 退款分页查询(含详情列表)
     * @param map
     * @return QueryResult<OcRefundReDomain>
     */
    @ApiMethod(code = "oc.refund.queryRefundReDomainPage",name = "退款分页查询(含详情列表)",paramStr = "map",description = "退款分页查询")
    QueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> map);
    
    /**
     * 根据code获取退款
     * @param map
     * @return OcRefundReDomain
     */
    @ApiMethod(code = "oc.refund.getRefundByCode",name = "根据code获取退款",paramStr = "map",description = "根据code获取退款")
    OcRefundReDomain getRefundByCode(Map<String, Object> map);
    
    /**
     * 根据code删除退款
     * @param map
     */
    @ApiMethod(code = "oc.refund.delRefundByCode",name = "根据code删除退款",paramStr = "map",description = "根据code删除退款")
    void delRefundByCode(Map<String, Object> map);
    
    /**
     * 退款商品新增
     * @param ocRefundGoodsDomain
     */
    @ApiMethod(code = "oc.refund.saveRefundGoods",name = "退款商品新增",paramStr = "ocRefundGoodsDomain",description = "")
    String saveRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain)throws ApiException;

    /**
     * 退款商品状态更新
     * @param refundGoodsId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refund.updateRefundGoodsState",name = "退款商品状态更新",paramStr = "refundGoodsId,dataState,oldDataState",description = "")
    void updateRefundGoodsState(Integer refundGoodsId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 退款商品修改
     * @param ocRefundGoodsDomain
     */
    @ApiMethod(code = "oc.refund.updateRefundGoods",name = "退款商品修改",paramStr = "ocRefundGoodsDomain",description = "")
    void updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain)throws ApiException;
    
    
    /**
     * Unlike the ID-keyed updates above, the refund is picked by tenantCode and refundCode, and
     * the changed fields arrive in the map. The display name says these are the review reason and
     * review time. The paramStr order map, tenantCode, refundCode must stay in step with the
     * parameter order if either one changes.
     */
    @ApiMethod(code = "oc.refund.updateRefundExamine",name = "退款审核理由、审核时间修改",paramStr = "map,tenantCode,refundCode",description = "")
    void updateRefundExamine(Map<String, Object> map,String tenantCode,String refundCode)throws ApiException;
    /**
     * 根据ID获取退款商品
     * @param refundGoodsId
     * @return
     */
    @ApiMethod(code = "oc.refund.getRefundGoods",name = "根据ID获取退款商品",paramStr = "refundGoodsId",description = "")
    OcRefundGoods getRefundGoods(Integer refundGoodsId);
    
    /**
     * 根据ID删除退款商品
     * @param refundGoodsId
     */
    @ApiMethod(code = "oc.refund.deleteRefundGoods",name = "根据ID删除退款商品",paramStr = "refundGoodsId",description = "")
    void deleteRefundGoods(Integer refundGoodsId)throws ApiException;
    
    /**
     * 退款商品分页查询
     * @param map
     * @return QueryResult<OcRefundGoods>
     */
    @ApiMethod(code = "oc.refund.queryRefundGoodsPage",name = "退款商品分页查询",paramStr = "map",description = "退款商品分页查询")
    QueryResult<OcRefundGoods> queryRefundGoodsPage(Map<String, Object> map);
    
    /**
     * 根据code获取退款商品
     * @param map
     * @return OcRefundGoods
     */
    @ApiMethod(code = "oc.refund.getRefundGoodsByCode",name = "根据code获取退款商品",paramStr = "map",description = "根据code获取退款商品")
    OcRefundGoods getRefundGoodsByCode(Map<String, Object> map);
    
    /**
     * 根据code删除退款商品
     * @param map
     */
    @ApiMethod(code = "oc.refund.delRefundGoodsByCode",name = "根据code删除退款商品",paramStr = "map",description = "根据code删除退款商品")
    void delRefundGoodsByCode(Map<String, Object> map);


    /**
     * Returns a map, and declares no ApiException. sendRefundRes below has the same refundCode,
     * tenantCode, map signature and a display name marking it as the asynchronous form of this
     * next-step call. Note that the refund code comes first here, while updateRefundExamine puts
     * the map first.
     */
    @ApiMethod(code = "oc.refund.updateRefundPass",name = "订单退款下一步",paramStr = "refundCode,tenantCode,map",description = "")
    Map<String, Object> updateRefundPass(String refundCode,String tenantCode,Map<String, Object> map);

    /**
     * Has the same refundCode, tenantCode, map signature as updateRefundPass, but returns
     * OcSendcontractData like the other state-changing calls, not a map. The display name marks it
     * as the order-refund reject step.
     */
    @ApiMethod(code = "oc.refund.updateRefundRes",name = "订单退款拒绝",paramStr = "refundCode,tenantCode,map",description = "")
    OcSendcontractData updateRefundRes(String refundCode,String tenantCode,Map<String, Object> map);

    /**
     * Same parameters and return type as updateRefundRes, but registered under its own code. The
     * display name describes it as a rejection of the application from the operations side.
     */
    @ApiMethod(code = "oc.refund.updateRefundRefuse",name = "运营端拒绝申请",paramStr = "refundCode,tenantCode,map",description = "")
    OcSendcontractData updateRefundRefuse(String refundCode, String tenantCode, Map<String, Object> map);

    /**
     * 支付回调
     */
    @ApiMethod(code = "oc.refund.saveRefundPay",name = "支付回调",paramStr = "contractBillcode,tenantCode,ptradeSeqno,dataState",description = "支付回调")
    OcSendcontractData  saveRefundPay(String contractBillcode, String tenantCode, String ptradeSeqno,Integer dataState);

    /**
     * 退款
     */
    @ApiMethod(code = "oc.refund.updateRefundPay",name = "退款",paramStr = "ocRefund",description = "退款")
    OcSendcontractData  updateRefundPay(OcRefund ocRefund);

    /**
     * 引擎退款
     */
    @ApiMethod(code = "oc.refund.updateSendRefundPay",name = "退款",paramStr = "ocRefundDomain",description = "引擎退款")
    String  updateSendRefundPay(OcRefundDomain ocRefundDomain);

    /**
     * 异步订单退款下一步
     *
     * @param refundCode
     * @param tenantCode
     * @param map
     * @return
     */
    @ApiMethod(code = "oc.refund.sendRefundRes",name = "异步订单退款下一步",paramStr = "refundCode,tenantCode,map",description = "")
    Map<String, Object> sendRefundRes(String refundCode,String tenantCode,Map<String, Object> map);


    /**
     * 加载数据库
     *
     */
    @ApiMethod(code = "oc.refund.loadRefundProcess",name = "加载数据库",paramStr = "",description = "")
    void loadRefundProcess();

    /**
     * 异步订单退款
     *
     * @param ocRefund
     */
    @ApiMethod(code = "oc.refund.sendApiOcRefund",name = "异步订单退款推送流水新增",paramStr = "ocRefund",description = "异步订单退款推送流水新增")
    boolean sendApiOcRefund(OcRefund ocRefund) throws ApiException;

    /**
     * 修改订单状态
     *
     * @param refundCode
     * @param dataState
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "oc.refund.updateRefundStateByCode",name = "修改订单状态",paramStr = "refundCode,dataState,oldDataState,tenantCode",description = "修改订单状态")
    OcSendcontractData updateRefundStateByCode(String refundCode, Integer dataState, Integer oldDataState, String tenantCode) throws ApiException;

    /**
     * 退款新增
     * @param ocRefundDomain
     */
    @ApiMethod(code = "oc.refund.saveRefundRe",name = "退款新增",paramStr = "ocRefundDomain",description = "")
    OcSendcontractData saveRefundRe(OcRefundDomain ocRefundDomain)throws ApiException;

    /**
     * Picks the refund by the same refundNcode, channelCode and tenantCode triple that
     * getRefundByNcode uses. It passes the dataState and oldDataState pair in the same way as
     * updateRefundState and updateRefundStateByCode.
     */
    @ApiMethod(code = "oc.refund.updateRefundStateByNcode",name = "退款状态更新",paramStr = "refundNcode,channelCode,tenantCode,dataState,oldDataState",description = "")
    OcSendcontractData updateRefundStateByNcode(String refundNcode, String channelCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * Takes one control-flow domain object and returns nothing. The description says the order
     * engine uses it to update state, so all the input needed comes in that single object.
     */
    @ApiMethod(code = "oc.refund.updateRefundFlowState",name = "更新退单状态",paramStr = "ocRefundCtrlCflowDomain",description = "订单引擎更新订单状态")
    void updateRefundFlowState(OcRefundCtrlCflowDomain ocRefundCtrlCflowDomain) throws ApiException;

    /**
     * 根据code获取退款
     * @param map
     * @return OcRefundReDomain
     */
    @ApiMethod(code = "oc.refund.getRefundDomainByCode",name = "根据code获取退款",paramStr = "map",description = "根据code获取退款")
    OcRefundReDomain getRefundDomainByCode(Map<String, Object> map);

    /**
     * 根据code获取退款商品
     * @param refundNcode,channelCode,tenantCode
     * @return OcRefund
     */
    @ApiMethod(code = "oc.refund.getRefundByNcode",name = "根据code获取退款商品",paramStr = "refundNcode,channelCode,tenantCode",description = "根据code获取退款商品")
    OcRefund getRefundByNcode(String refundNcode,
                              String channelCode, String tenantCode);

    /**
     * 推送退货
     *
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "oc.refund.sendOcRefund",name = "推送退货",paramStr = "ocRefundDomain",description = "推送退货")
    String sendOcRefund(OcRefundReDomain ocRefundDomain);
    
    /**
     * 外部业务成功状态回传
     * @param refundCode,dataOpnextbillstate,tenantCode
     * @throws ApiException 
     */
    @ApiMethod(code = "oc.refund.updateExtrinsicStateByRefundCode",name = "外部业务成功状态回传",paramStr = "refundCode,dataOpnextbillstate,tenantCode",description = "外部业务成功状态回传")
	void updateExtrinsicStateByRefundCode(String refundCode, String dataOpnextbillstate, String tenantCode)
			throws ApiException;

    /**
     * Counts refunds that match the query map. The result comes back as a map rather than a bare
     * number. Unlike the paged queries, it declares ApiException.
     */
    @ApiMethod(code = "oc.refund.queryOcRefundCount",name = "统计退单总数",paramStr = "map",description = "统计退单总数")
    Map<String, Object> queryOcRefundCount(Map<String, Object> map) throws ApiException;

	/**
	 * Per the annotation's description, type is a String code: "0" is the default and splits the
	 * refund evenly, "1" takes the balance first, and "2" takes the third-party channel first. The
	 * refund is picked by refundCode within tenantCode.
	 */
	@ApiMethod(code = "oc.refund.updatePay",name = "退款处理",paramStr = "refundCode,type,tenantCode",description = "type默认0是平摊退款，1是优先余额，2是优先三方")
	String updatePay(String refundCode, String type, String tenantCode)throws ApiException;

}
