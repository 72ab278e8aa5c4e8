/*
 * Declares the order-side sync contract with four kinds of calls. Orders, refunds, shipping notes
 * and shipping log entries are created from domain objects. Order and refund state changes are
 * pushed with a bill code, channel, tenant, type and extra map. Orders, refunds, shipping notes
 * and express companies are queried through a loose parameter map. Confirmations take a raw
 * resStream map plus a tenant code. Every method returns a String and none declares a checked
 * exception, so implementations cannot throw checked exceptions through these signatures.
 */
package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;

import java.util.Map;

@ApiService(id = "exOrder", name = "订单执行", description = "")
public interface ExOrderService {


    /**
     * 创建订单
     *
     */
    @ApiMethod(code = "skshu.exOrder.sendSaveExOrder",name = "用户订单新增", paramStr = "ocContractDomain",description = "")
    public String sendSaveExOrder(OcContractDomain ocContractDomain);

    /**
     * 推送订单状态、
     * 参数 - 订单号、状态
     *
     */
    @ApiMethod(code = "skshu.exOrder.sendContractState",name = "订单状态同步", paramStr = "contractNbillcode,channelCode,tenantCode,type,map",description = "订单状态同步")
    public String sendContractState(String contractNbillcode, String channelCode, String tenantCode, String type,Map<String,Object> map);

    /**
     * 推送售后状态、
     * 参数 - 售后单号、状态
     *
     */
    @ApiMethod(code = "skshu.exOrder.sendRefundState",name = "售后状态同步", paramStr = "refundNcode,channelCode,tenantCode,type,map",description = "售后状态同步")
    public String sendRefundState(String refundNcode, String channelCode, String tenantCode, String type,Map<String,Object> map);

    /**
     * Takes a whole OcRefundDomain, unlike sendRefundState above, which passes only a refund
     * number with channel, tenant, type and a free-form map.
     */
    @ApiMethod(code = "skshu.exOrder.sendSaveExRefund",name = "用户售后新增", paramStr = "ocRefundDomain",description = "")
    public String sendSaveExRefund(OcRefundDomain ocRefundDomain);

    /**
     * Takes the shipping note as a single SgSendgoodsDomain.
     */
    @ApiMethod(code = "skshu.exOrder.sendSaveExSendgoods",name = "用户发货单新增", paramStr = "sgSendgoodsDomain",description = "")
    public String sendSaveExSendgoods(SgSendgoodsDomain sgSendgoodsDomain);

    /**
     * Log entries use their own SgSendgoodsLogDomain and a separate code, apart from the shipping
     * note itself.
     */
    @ApiMethod(code = "skshu.exOrder.sendSaveExSendgoodsLog",name = "用户发货物流（状态）信息", paramStr = "sgSendgoodsLogDomain",description = "")
    public String sendSaveExSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain);

    /**
     * The query methods take only a Map<String,Object>, so the accepted filter keys are not fixed
     * by the signature, and results come back as a String.
     */
    @ApiMethod(code = "skshu.exOrder.sendQueryExRefund",name = "用户售后查询", paramStr = "map",description = "")
    public String sendQueryExRefund(Map<String,Object> map);

    /**
     * Same map-in, String-out query shape, for orders.
     */
    @ApiMethod(code = "skshu.exOrder.sendQueryExOcContract",name = "用户订单查询", paramStr = "map",description = "")
    public String sendQueryExOcContract(Map<String,Object> map);

    /**
     * Same map-in, String-out query shape, for shipping notes.
     */
    @ApiMethod(code = "skshu.exOrder.sendQueryExSgSendgoods",name = "用户发货单查询", paramStr = "map",description = "")
    public String sendQueryExSgSendgoods(Map<String,Object> map);


    /**
     * Same map-in, String-out query shape, for express companies.
     */
    @ApiMethod(code = "skshu.exOrder.sendQueryExpress",name = "用户物流公司查询", paramStr = "map",description = "")
	public String sendQueryExpress(Map<String,Object> map);
    
    /**
     * 销售出库结果确认（发货）
     * @param resStream
     * @param tenantCode
     */
    @ApiMethod(code = "skshu.exOrder.sendContractStateForEsb",name = "销售出库结果确认（发货）", paramStr = "resStream,tenantCode",description = "")
	public String sendSaveBusOrderToEsb(Map<String,Object> resStream,String tenantCode);

    

    /**
     * 销售退货入库确认（审核）
     * @param resStream
     * @param tenantCode
     */
    @ApiMethod(code = "skshu.exOrder.sendRefundStateForEsb",name = "销售退货入库确认（审核）", paramStr = "resStream,tenantCode",description = "")
    public String sendRefundStateForEsb(Map<String,Object> resStream,String tenantCode);

   /**
    * 订单状态确认（同意，拒绝）
    * @param contractBillcode
    * @param tenantCode
    * @param dataState
    * @param approvalOpinion
    */
	@ApiMethod(code = "skshu.exOrder.sendContractByState",name = "同步用户订单确认", paramStr = "contractBillcode,tenantCode,dataState,approvalOpinion",description = "")
	public String sendContractByState(String contractBillcode, String tenantCode, String dataState, String approvalOpinion);

	/***
	 * 批量同步发货状态
	 * @param mapList
	 */
	@ApiMethod(code = "skshu.exOrder.sendContractByStateList",name = "批量同步订单发货状态", paramStr = "mapList",description = "")
	public String sendContractByStateList(String mapList);

	/***
	 * 同步订单取消功能
	 * @param contractBillcode
	 * @param tenantCode
	 * @param dataState
	 */
	@ApiMethod(code = "skshu.exOrder.sendContractByCancelState",name = "同步用户订单取消", paramStr = "contractBillcode,tenantCode,dataState",description = "")
	public String sendContractByCancelState(String contractBillcode, String tenantCode, String dataState);
	
	/**
	 * Shares the resStream-plus-tenantCode shape of the two confirmation calls above rather than
	 * the OcContractDomain input of sendSaveExOrder.
	 */
	@ApiMethod(code = "skshu.exOrder.sendSaveOrder",name = "同步订单信息", paramStr = "resStream,tenantCode",description = "")
	public String sendSaveOrder(Map<String,Object> resStream,String tenantCode);
	

}
