/*
 * Declares the order-pool service contract published through the ESB annotations: each method
 * carries an @ApiMethod whose code is its external operation name and whose paramStr lists
 * argument names in the same positional order as the Java signature. Callers push contracts and
 * refunds into the pool, sync order states, record send-goods flow and channel data, drive
 * whole-order or single-item picking, sync refund stages to OMS, split orders, deduct payments and
 * generate send-goods documents. No shared state or call order is declared; the interface only
 * fixes signatures, and most methods report failure by throwing ApiException.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.sendgoods.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgOccontractReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDataDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;

import java.util.List;
import java.util.Map;

 /**
 * 订单池接口
 *
 */
@ApiService(id = "sgOcContractBaseService", name = "订单池", description = "订单池服务")
public interface SgOcContractBaseService extends BaseService{

    /**
     * Pushes a contract into the pool and returns a String. sendSgOccontractPoolSendgoods and
     * sendSgOccontractPoolSendgoodsPool take the same OcContractReDomain but are registered under
     * their own codes, so the code a caller uses, not the argument type, selects the path.
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendSgOccontractPool", name = "订单推送到订单池", paramStr = "ocContractDomain", description = "订单推送到订单池")
    String sendSgOccontractPool(OcContractReDomain ocContractDomain)throws ApiException;

    //售后单推送到订单池
    @ApiMethod(code = "sg.sgOccontractBase.sendSgOccontractPoolByRefund", name = "售后单推送到订单池", paramStr = "ocRefundDomain", description = "售后单推送到订单池")
    String sendSgOccontractPoolByRefund(OcRefundReDomain ocRefundDomain)throws ApiException;

    /**
     * Takes the same OcContractReDomain as sendSgOccontractPool, so the two differ only by
     * operation code and registered name; sending a contract to the wrong code compiles and passes
     * the type check.
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendUpdateSgOcontractPoolState", name = "订单状态同步oms订单", paramStr = "ocContractDomain", description = "订单状态同步oms订单")
    String sendUpdateSgOcontractPoolState(OcContractReDomain ocContractDomain)throws ApiException;

    /**
     * Takes one SgSendgoodsReDomain wrapper rather than a List, although the operation is
     * registered as a batch, so every record of the batch travels inside that single object.
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendSaveSgSendGoodsBatch", name = "发货单流水新增", paramStr = "sgSendgoodsReDomain", description = "发货单流水新增")
    void sendSaveSgSendGoodsBatch(SgSendgoodsReDomain sgSendgoodsReDomain)throws ApiException;

    /**
     * Argument order here is send-goods code first and tenant second, unlike
     * sendUpdateOccontractStateByCode and the ByCode methods of the pending send-goods service,
     * which put tenantCode first; a caller binding arguments by position must follow this
     * signature or the two strings swap silently, since both are String.
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendSaveSgSendGoodsState", name = "发货单状态更新流水新增", paramStr = "sendgoodsCode,tenantCode,dataState,oldDataState,expmap", description = "发货单状态更新流水新增")
    void sendSaveSgSendGoodsState(String sendgoodsCode,String tenantCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;



    /**
     * 整单拣货
     * @param sendgoodsCode,dataState,oldDataState,tenantCode
     */
    @ApiMethod(code = "sg.sendgoods.sendUpdateContractgoodsInfo", name="整单拣货", paramStr="sendgoodsCode,dataState,oldDataState,tenantCode", description="整单拣货")
    String sendUpdateContractgoodsInfo(String sendgoodsCode,
                                       Integer dataState, Integer oldDataState,String tenantCode)throws ApiException ;


    /**
     * 单个商品拣货
     */
    @ApiMethod(code = "sg.sendgoods.sendUpdateSengGoodsGoodsInfo", name="单个商品拣货", paramStr="sendgoodsgoodsCode,dataState,oldDataState,tenantCode", description="单个商品拣货")
    String sendUpdateSengGoodsGoodsInfo( String sendgoodsgoodsCode, Integer dataState, Integer oldDataState, String tenantCode)throws ApiException;

    /**
     * Declares no ApiException and returns void, so a caller gets neither a result value nor a
     * checked failure from this send; the list variant below returns a String instead.
     */
    @ApiMethod(code = "sg.sendgoods.sendSaveSendgoodsData", name="发送数据", paramStr="sgSendgoodsData", description="发送数据")
    void sendSaveSendgoodsData(SgSendgoodsData sgSendgoodsData);

    /**
     * Shares the description 发送数据 with sendSaveSendgoodsData, so the operation code is what tells
     * the single-record and list sends apart. Like that method, it declares no ApiException.
     */
    @ApiMethod(code = "sg.sendgoods.sendSaveSendSendgoodsDataLists", name="发送推送明细数据", paramStr="sgSendgoodsDatalists", description="发送数据")
    String sendSaveSendSendgoodsDataLists(List<SgSendgoodsDatalist> sgSendgoodsDatalists);

    /**
     * 渠道数据发送批量新增
     * @param sgSendgoodsDataDomainList
     */
    @ApiMethod(code = "sg.sendgoods.sendSgSendgoodsDataBatch", name="渠道数据发送批量新增", paramStr="sgSendgoodsDataDomainList", description="渠道数据发送批量新增")
    String sendSgSendgoodsDataBatch(List<SgSendgoodsDataDomain> sgSendgoodsDataDomainList)throws ApiException;


    /**
     * 订单状态更新ID
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendUpdateOccontractState", name = "订单状态更新ID", paramStr = "contractId,dataState,oldDataState,map", description = "订单状态更新ID")
    void sendUpdateOccontractState(Integer contractId,Integer dataState,Integer oldDataState, Map<String, Object> map)throws ApiException;


    /**
     * 订单状态更新CODE
     * @param tenantCode
     * @param contractBillcode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendUpdateOccontractStateByCode", name = "订单状态更新CODE", paramStr = "tenantCode,contractBillcode,dataState,oldDataState,map", description = "订单状态更新CODE")
    void sendUpdateOccontractStateByCode(String tenantCode,String contractBillcode,Integer dataState,Integer oldDataState, Map<String, Object> map)throws ApiException;


    /**
     * 退货，售后，开始oms同步订单
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendReturnOrder", name = "退货同步oms订单", paramStr = "ocRefundDomain", description = "退货同步oms订单")
    String sendReturnOmsOrder(OcRefundReDomain ocRefundDomain)throws ApiException;

    /**
     * 退货，售后，申请退货，开始oms同步订单
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendApplyReturnOmsOrder", name = "申请退货同步oms订单", paramStr = "ocRefundDomain", description = "申请退货同步oms订单")
    String sendApplyReturnOmsOrder(OcRefundReDomain ocRefundDomain)throws ApiException;

    /**
     * 退货，售后，商家同意退货，开始oms同步订单
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendAgreeReturnOmsOrder", name = "商家同意退货同步oms订单", paramStr = "ocRefundDomain", description = "商家同意退货同步oms订单")
    String sendAgreeReturnOmsOrder(OcRefundReDomain ocRefundDomain)throws ApiException;

    /**
     * 退货，售后，商家拒绝退货，开始oms同步订单
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendRejectReturnOmsOrder", name = "商家拒绝退货同步oms订单", paramStr = "ocRefundDomain", description = "商家拒绝退货同步oms订单")
    String sendRejectReturnOmsOrder(OcRefundReDomain ocRefundDomain)throws ApiException;

    /**
     * 退货，售后，取消退货，开始oms同步订单
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendCancelReturnOmsOrder", name = "取消退货同步oms订单", paramStr = "ocRefundDomain", description = "取消退货同步oms订单")
    String sendCancelReturnOmsOrder(OcRefundReDomain ocRefundDomain)throws ApiException;


    /**
     * oms拆单
     *
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendSaveSplitSendgoods", name="oms拆单", paramStr="sgSendgoodsDomain", description="oms拆单")
    void sendSaveSplitSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

    /**
     * 宇视合规审核后回调
     * @param maps
     */
    @ApiMethod(code = "sg.sendgoods.yuShiSendDataCallback", name = "宇视合规审核后回调", paramStr = "map", description = "宇视合规审核后回调")
    public String yuShiSendDataCallback(Map<String, Object> maps) throws ApiException;


    /**
     * Takes the same SgSendgoodsDomain as sendSaveSplitSendgoods but is registered under its own
     * code. Per its registered name it is meant to run after a sub-order reaches ERP; it returns
     * nothing, so its only failure signal is ApiException.
     */
    @ApiMethod(code = "sg.sendgoods.deduction", name = "子订单推入erp后 扣除子订单对应款项", paramStr = "sgSendgoodsDomain", description = "子订单推入erp后 扣除子订单对应款项")
    void deduction(SgSendgoodsDomain sgSendgoodsDomain)throws ApiException;


    /**
     * Unlike the contract-push methods above, which take OcContractReDomain, this one takes
     * SgOccontractReDomain, so a caller must build that type instead; its registered name adds 推送
     * while its description reads only 生成发货单.
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendSavePoolSendgoods", name = "推送生成发货单", paramStr = "sgOccontractReDomain", description = "生成发货单")
    String sendSavePoolSendgoods(SgOccontractReDomain sgOccontractReDomain) throws ApiException;

    /**
     * SKU退货,重新生成发货单
     *
     * @param goodsRefundNumBeanList 退货商品
     * @return
     */
    @ApiMethod(code = "sg.sgOccontractBase.updateContractGoodsRefundAndSend", name="SKU退货,重新生成发货单", paramStr="goodsRefundNumBeanList", description="SKU退货,重新生成发货单")
    String updateContractGoodsRefundAndSend(List<GoodsRefundNumBean> goodsRefundNumBeanList);

    /**
     * 订单推送到订单池 直接生产发货单
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendSgOccontractPoolSendgoods", name = "订单推送到订单池直接生产发货单", paramStr = "ocContractDomain", description = "订单推送到订单池直接生产发货单")
    String sendSgOccontractPoolSendgoods(OcContractReDomain ocContractDomain)throws ApiException;


    /**
     * 订单推送到订单池 直接生产发货单
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "sg.sgOccontractBase.sendSgOccontractPoolSendgoodsPool", name = "订单推送到订单池直接生产发货单", paramStr = "ocContractDomain", description = "订单推送到订单池直接生产发货单")
    String sendSgOccontractPoolSendgoodsPool(OcContractReDomain ocContractDomain)throws ApiException;

}
