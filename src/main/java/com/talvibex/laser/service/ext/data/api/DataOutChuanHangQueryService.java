/*
 * Declares a service contract whose seven methods are exposed through the ApiService and ApiMethod
 * annotations, each under its own string code. The six query methods take a query JSON string and
 * return a String. Going by the annotation names, three serve a call center and three a data
 * center, each set listing orders, showing order detail and showing a delivery note. One more
 * method pushes an order when it is created.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

@ApiService(id = "dataOutChuanHangQueryService", name = "对接星河呼叫、数据中心", description = "")
public interface DataOutChuanHangQueryService {

    /**
     * The annotation code ends in queryContractCall, while the Java method is named
     * queryOcContractCall, so the two names differ.
     */
    @ApiMethod(code = "data.dataOutChuanHangQueryService.queryContractCall", name = "查询星河呼叫中心订单列表", paramStr = "queryJsonMap", description = "查询星河订单列表")
    String queryOcContractCall(String queryJsonMap);

    /**
     * Like every query method here, paramStr names the one parameter queryJsonMap, matching the
     * Java parameter.
     */
    @ApiMethod(code = "data.dataOutChuanHangQueryService.getContractDetailCall", name = "查看星河呼叫中心订单详情", paramStr = "queryJsonMap", description = "查看星河订单详情")
    String getOcContractDetailCa(String queryJsonMap);

    @ApiMethod(code = "data.dataOutChuanHangQueryService.getSendgoodsCall", name = "查看呼叫中心发货单信息", paramStr = "queryJsonMap", description = "查看发货单信息")
    String getSgSendgoodsCall(String queryJsonMap);

    @ApiMethod(code = "data.dataOutChuanHangQueryService.queryContractData", name = "查询星河数据中心订单列表", paramStr = "queryJsonMap", description = "查询星河数据中心订单列表")
    String queryOcContractData(String queryJsonMap);

    @ApiMethod(code = "data.dataOutChuanHangQueryService.getContractDetailData", name = "查看星河数据中心订单详情", paramStr = "queryJsonMap", description = "查看星河数据中心订单详情")
    String getOcContractDetailData(String queryJsonMap);

    @ApiMethod(code = "data.dataOutChuanHangQueryService.getSendgoodsData", name = "查看数据中心发货单信息", paramStr = "queryJsonMap", description = "查看数据中心发货单信息")
    String getSgSendgoodsData(String queryJsonMap);

    /**
     * This is the only method that takes a typed OcContractReDomain rather than a JSON string, and
     * its paramStr matches that parameter name.
     */
    @ApiMethod(code = "data.dataOutChuanHangQueryService.createOrderForData", name = "订单新增时推送", paramStr = "ocContractReDomain", description = "订单新增时推送")
    String createOrderForData(OcContractReDomain ocContractReDomain);
}
