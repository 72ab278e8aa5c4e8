package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;

import java.util.List;

/**
* 订单执行接口
 */
@ApiService(id="busOrder",name="订单执行",description="")
public interface BusOrderService {
   /**
     * 用户订单
     *
     * @param ocContractDomain
     * @return String
     */
    @ApiMethod(code = "busdata.busOrder.sendSaveBusOrder", name = "用户订单", paramStr = "ocContractDomain", description = "")
    public String sendSaveBusOrder(OcContractReDomain ocContractDomain);


    /**用户售后
     *
     * @param ocRefundDomain
     * @return String
     */
    @ApiMethod(code = "busdata.busOrder.sendSaveBusRefund", name = "用户售后", paramStr = "ocRefundDomain", description = "")
    public String sendSaveBusRefund(OcRefundReDomain ocRefundDomain);


    /**用户发货
     *
     * @param sgSendgoodsDomain
     * @return String
     */
    @ApiMethod(code = "busdata.busOrder.sendSaveBusSendgoods", name = "用户发货", paramStr = "sgSendgoodsDomain", description = "")
    public String sendSaveBusSendgoods(SgSendgoodsReDomain sgSendgoodsDomain);


    /**用户发货物流信息
     *
     * @param sgSendgoodsLogDomain
     * @return String
     */
    @ApiMethod(code = "busdata.busOrder.sendSaveBusSendgoodsLog", name = "用户发货物流信息", paramStr = "sgSendgoodsLogDomain", description = "")
    public String sendSaveBusSendgoodsLog(SgSendgoodsLogReDomain sgSendgoodsLogDomain);


    /**  销售出库创建
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "busdata.busOrder.sendContractDomainToEsb", name = "销售出库创建", paramStr = "ocContractDomain", description = "")
    public String sendContractDomainToEsb(OcContractReDomain ocContractDomain);


    /**  订单取消
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "busdata.busOrder.sendContractDomainEndToEsb", name = "订单取消", paramStr = "ocContractDomain", description = "")
    public String sendContractDomainEndToEsb(OcContractReDomain ocContractDomain);

    /** 销售出库确认
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "busdata.busOrder.sendContractDomainConfirmToEsb", name = "销售出库确认", paramStr = "ocContractDomain", description = "")
    public String sendContractDomainConfirmToEsb(OcContractReDomain ocContractDomain);


    /**  销售退货入库单到ESB
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "busdata.busOrder.sendSaveBusRefundToEsb", name = "销售退货入库单到ESB", paramStr = "ocRefundDomain", description = "")
    public String sendSaveBusRefundToEsb(OcRefundReDomain ocRefundDomain);


    /**  销售退货入库单确认
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "busdata.busOrder.sendSaveBusRefundConfirmToEsb", name = "销售退货入库单确认", paramStr = "ocRefundDomain", description = "")
    public String sendSaveBusRefundConfirmToEsb(OcRefundReDomain ocRefundDomain);

    /**
     * 获取运费
     * @param whGoodsBeans
     * @param areaStr 地址 区域Code
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busOrder.getFreight", name = "获取运费", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "获取运费")
    public String getFreight(List<WhGoodsBean> whGoodsBeans,String areaStr,String memberCode,String tenantCode) throws ApiException ;


    /*
       导入sku 获取新的库存
          */
    @ApiMethod(code = "busdata.busOrder.getNewStockById", name = "查询是否有货", paramStr = "whGoodsBeanList,areaStr,memberCode,tenantCode", description = "查询是否有货")
    public List<WhGoodsBean> getNewStockById(List<WhGoodsBean> whGoodsBeanList,String area, String memberCode, String tenantCode) throws ApiException;


    /**
     * 销售订单同步
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busOrder.sendBusOrderToU9", name = "销售订单同步", paramStr = "ocContractDomain", description = "")
    public String sendBusOrderToU9(OcContractReDomain ocContractDomain) throws ApiException ;


    /**
     * 销售订单行关闭
     * @param ocRefundReDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busOrder.closeServicesToU9", name = "销售订单行关闭", paramStr = "ocRefundReDomain", description = "")
    public String closeServicesToU9(OcRefundReDomain ocRefundReDomain) throws ApiException ;

    /**
     * 销售订单行关闭
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busOrder.closeReServicesToU9", name = "销售订单行关闭", paramStr = "ocRefundDomain", description = "")
    public String closeReServicesToU9(OcRefundDomain ocRefundDomain) throws ApiException ;


    /**
     * 销售订单行关闭
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busOrder.restServicesToU9", name = "销售订单行关闭", paramStr = "ocContractDomain", description = "")
    public String restServicesToU9(OcContractReDomain ocContractDomain) throws ApiException ;


    /**用户取消发货
     *
     * @param sgSendgoodsDomains
     * @return String
     */
    @ApiMethod(code = "busdata.busOrder.sendgoodsCancel", name = "取消发货", paramStr = "sgSendgoodsDomains", description = "取消发货")
    public String sendgoodsCancel(List<SgSendgoodsReDomain> sgSendgoodsDomains);


    /**取消发货
     *
     * @param sgSendgoodsDomain
     * @return String
     */
    @ApiMethod(code = "busdata.busOrder.sendgoodsU9Cancel", name = "取消发货", paramStr = "sgSendgoodsDomain", description = "取消发货")
    public String sendgoodsU9Cancel(SgSendgoodsReDomain sgSendgoodsDomain);


    /**
     * 销售直发发货单同步同步到U9(请购单创建)
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busOrder.sendBusDirectSendGoodsToU9", name = "销售直发发货单同步同步到U9(请购单创建)", paramStr = "sgSendgoodsDomain", description = "")
    public String sendBusDirectSendGoodsToU9(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException ;

    /**
     * 销售直发发货单取消(请购单创建)
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "busdata.busOrder.DirectSendGoodsCancel", name = "销售直发发货单取消(请购单创建)", paramStr = "sgSendgoodsDomain", description = "")
    public String DirectSendGoodsCancel(SgSendgoodsReDomain sgSendgoodsDomain) throws ApiException ;
}
