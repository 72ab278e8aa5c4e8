/*
 * Declares the external contract registered as dataHlApiService, with each method bound to an
 * exthl.api code through @ApiMethod, whose paramStr lists the argument names in declaration order.
 * Seven of the nine methods share one signature of appid, content, a DisChannel and a decryptMap.
 * The other two take either a single refund domain object or a content string with an apiKey.
 * Every method returns a String and declares Exception, so callers must handle checked failures.
 */
package com.talvibex.laser.bus.ext.data.hl.service;

import com.talvibex.laser.bus.ext.data.hl.domain.DisChannel;
import com.talvibex.laser.bus.ext.data.hl.domain.OcRefundReDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "dataHlApiService", name = "星河对外api接口", description = "星河对外api接口")
public interface DataHlApiService {

    /**
     * paramStr names the single argument ocRefundDomain, which matches the Java parameter name
     * rather than its OcRefundReDomain type.
     */
    @ApiMethod(code = "exthl.api.sendRefundStatus", name = "推送售后单状态", paramStr = "ocRefundDomain", description = "推送售后单状态")
    String sendRefundStatus(OcRefundReDomain ocRefundDomain) throws Exception;


    /**
     * This signature, with appid, content, disChannel and decryptMap, is repeated unchanged by the
     * six Plus methods that follow.
     */
    @ApiMethod(code = "exthl.api.decryptedContentPlus", name = "签名", paramStr = "appid,content,disChannel,decryptMap", description = "签名")
    String decryptedContentPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) throws Exception;

    @ApiMethod(code = "exthl.api.receivedRefundStatusPlus", name = "售后单状态通知接口", paramStr = "appid,content,disChannel,decryptMap", description = "售后单状态通知接口")
    String receivedRefundStatusPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) throws Exception;

    @ApiMethod(code = "exthl.api.receivedOrderStatusPlus", name = "通知商品发货接口", paramStr = "appid,content,disChannel,decryptMap", description = "通知商品发货接口")
    String receivedOrderStatusPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) throws Exception;

    @ApiMethod(code = "exthl.api.updateSkuEditsPlus", name = "通知商品库存接口", paramStr = "appid,content,disChannel,decryptMap", description = "通知商品库存接口")
    String updateSkuEditsPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) throws Exception;

    /**
     * The method name and its exthl.api code both begin with an upper-case letter, unlike the
     * other methods here.
     */
    @ApiMethod(code = "exthl.api.OcRefundReDomainPlus", name = "查询售后单接口（仅退款待审核，退货退款验货）", paramStr = "appid,content,disChannel,decryptMap", description = "查询售后单接口（仅退款待审核，退货退款验货）")
    String OcRefundReDomainPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) throws Exception;

    @ApiMethod(code = "exthl.api.queryContractPageReDomainPlus", name = "查询订单接口（待发货状态）", paramStr = "appid,content,disChannel,decryptMap", description = "查询订单接口（待发货状态）")
    String queryContractPageReDomainPlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) throws Exception;

    @ApiMethod(code = "exthl.api.queryResourceGoodsPagePlus", name = "查询商品接口", paramStr = "appid,content,disChannel,decryptMap", description = "查询商品接口")
    String queryResourceGoodsPagePlus(String appid, String content, DisChannel disChannel, Map<String, Object> decryptMap) throws Exception;

    /**
     * Only content and apiKey are passed, in that order; no appid or channel takes part.
     */
    @ApiMethod(code = "exthl.api.aesEncrypt", name = "加密密文", paramStr = "content,apiKey", description = "加密密文")
    String aesEncrypt(String content, String apiKey) throws Exception;


}
