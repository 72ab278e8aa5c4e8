/*
 * Declares the order-side calls toward the VipVop channel: address-library fetch and check,
 * saleable-area and SKU-detail queries, stock pre-hold and return, order creation, payment and
 * unpaid-cancel notices, status-change pulling, order detail and logistics lookup. The lookups
 * take ids packed into Strings plus tenantCode. The order operations instead take a whole
 * OcContractReDomain and answer with a String. Each method is published under a code prefixed with
 * the service id, and paramStr repeats its argument names in order.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

/***
接口类上添加@ApiService
id 对应spring 的bean
name api中文名称
 *
 */
@ApiService(
        id = "dataVipVopOrderApiService",
        name = "对接唯品会订单接口",
        description = ""
)
public interface DataVipVopOrderApiService {
    /**
     * cancelForOrder:(库存归还接口). <br/>
     *
     * @param skuIds 商品id
     * @param vipLastAareaId 地址
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.cancelForOrder" ,
            name = "库存归还接口" ,
            paramStr = "skuIdListStr,vipLastAareaId,tenantCode",
            description = "库存归还接口")
    Boolean cancelForOrder(final String skuIds, String vipLastAareaId, String tenantCode);
    /**
     * Published under a code ending in getAddress, while the Java method is getAddressMsg, so a
     * search by one name will not find the other.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.getAddress" ,
            name = "拉取地址库" ,
            paramStr = "areaParentCode,tenantCode",
            description = "拉取地址库")
    String getAddressMsg(String areaParentCode,String tenantCode);
    /**
     * Unlike getAddressMsg it takes no areaParentCode, only tenantCode, and returns nothing.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.checkAddress" ,
            name = "检查地址库" ,
            paramStr = "tenantCode",
            description = "检查地址库")
    void checkAddress(String tenantCode);
    /**
     * SPU ids come packed into one String, and the saleable range is returned as a String.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.getMerItemArea" ,
            name = "查询商品可售范围" ,
            paramStr = "spuIdStr,tenantCode",
            description = "查询商品可售范围")
    String getMerItemArea(String spuIdStr,String tenantCode);
    /**
     * Both SPU and SKU id lists are passed, and cityName and areaCode follow tenantCode, the only
     * method in this interface where tenantCode is not last.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.getSkuDetails" ,
            name = "查询商品详情" ,
            paramStr = "spuIdListStr,skuIdListStr,tenantCode,cityName,areaCode",
            description = "查询商品详情")
    String getSkuDetails(String spuIdListStr,String skuIdListStr,String tenantCode,String cityName,String areaCode);

    /**
     * The order travels as a single OcContractReDomain; the domain-taking methods below all name
     * it ocContractDomain in paramStr as well.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.createOrder" ,
            name = "下单" ,
            paramStr = "ocContractDomain",
            description = "下单")
    String createOrder(OcContractReDomain ocContractDomain);
    /**
     * Pre-holding stock takes the same contract object as order creation, so one domain instance
     * can feed both calls.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.preHoldForOrderBySku" ,
            name = "预占库存" ,
            paramStr = "ocContractDomain",
            description = "预占库存")
    String preHoldForOrderBySku(OcContractReDomain ocContractDomain);
    /**
     * Overloads the other cancelForOrder. That one takes packed SKU ids and returns a Boolean,
     * while this one takes the contract domain and returns a String. Both are published under the
     * same code.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.cancelForOrder" ,
            name = "库存归还接口" ,
            paramStr = "ocContractDomain",
            description = "库存归还接口")
    String cancelForOrder(OcContractReDomain ocContractDomain);
    /**
     * The payment notice has the same shape as the order calls: a contract domain goes in and a
     * String reply comes out.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.orderPayNotice" ,
            name = "订单支付通知" ,
            paramStr = "ocContractDomain",
            description = "订单支付通知")
    String orderPayNotice(OcContractReDomain ocContractDomain);
    /**
     * Sent for an order cancelled before payment, and built the same way as orderPayNotice.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.orderCancelNotice" ,
            name = "订单未支付取消通知" ,
            paramStr = "ocContractDomain",
            description = "订单未支付取消通知")
    String orderCancelNotice(OcContractReDomain ocContractDomain);

    /**
     * Unlike the goods-message pull, this returns a String, so each pull gives the caller a
     * result.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.pullOrderStatusChangeMessage" ,
            name = "拉取订单状态变更消息" ,
            paramStr = "channelCode,tenantCode",
            description = "拉取订单状态变更消息")
    String pullOrderStatusChangeMessage(String channelCode,String tenantCode);
    /**
     * Looks up by contractNbillcode, while queryLogistics takes contractBillcode; the spelling
     * differs in both the signatures and paramStr.
     */
    @ApiMethod(code = "data.dataVipVopOrderApiService.getOrderDetail" ,
            name = "查询订单详情" ,
            paramStr = "contractNbillcode,tenantCode",
            description = "查询订单详情")
    String getOrderDetail(String contractNbillcode,String tenantCode);
    @ApiMethod(code = "data.dataVipVopOrderApiService.queryLogistics" ,
            name = "查看物流" ,
            paramStr = "contractBillcode,tenantCode",
            description = "查看物流")
    String queryLogistics(String contractBillcode,String tenantCode);




}
