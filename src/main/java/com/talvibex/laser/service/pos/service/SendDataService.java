package com.talvibex.laser.service.pos.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.pos.domain.OcContractDomain;
import com.talvibex.laser.service.pos.domain.OcRefundDomain;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsDomain;

import java.io.IOException;
import java.util.Map;

/**
 *   接口定义类 外部接口 推送数据
 */
@ApiService(id="sendDataService",name="推送中台数据",description = "推送中台数据")
public interface SendDataService {


    /**
     * 推送POS 商品数据
     * @param map
     * @return
     */
    @ApiMethod(code = "jbsPos.resourceGoods.sendResourceGoods", name = "推送商品数据", paramStr = "map,rsResourceGoodsDomain", description = "推送商品数据")
    String sendResourceGoods(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain) throws IOException;


    /**
     * 推送POS门店商品数据
     * @param map
     * @return
     */
    @ApiMethod(code = "jbsPos.resourceGoods.sendResourceGoodsStoreData", name = "推送门店商品数据", paramStr = "map,rsResourceGoodsDomain", description = "推送门店商品数据")
    String sendResourceGoodsStoreData(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain) throws IOException;


    /**
     * 推送POS 商品价格数据
     * @return
     */
    @ApiMethod(code = "jbs.pos.sendResourceGoodsPriceData", name = "推送商品价格数据", paramStr = "map,rsResourceGoodsDomain", description = "推送商品价格数据")
    String sendResourceGoodsPriceData(Map<String, Object> map,RsResourceGoodsDomain rsResourceGoodsDomain) throws IOException;


    /**
     * 推送POS 订单分派数据
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "jbsPos.contract.sendContractAssignment", name = "推送订单分派数据", paramStr = "ocContractDomain", description = "推送订单分派数据")
    String sendContractAssignment(OcContractDomain ocContractDomain) throws IOException;


    /**
     * 推送POS 退单分派数据
     * @return
     */
    @ApiMethod(code = "jbsPos.contract.sendRefundAssignment", name = "推送退单分派数据", paramStr = "ocRefundDomain", description = "推送退单分派数据")
    String sendRefundAssignment(OcRefundDomain ocRefundDomain) throws IOException;


    /**
     * 推送POS 取消发货
     * @return
     */
    @ApiMethod(code = "jbsPos.contract.sendCancelShipment", name = "推送取消发货数据", paramStr = "ocContractDomain", description = "推送商品价格数据")
    String sendCancelShipment(OcContractDomain ocContractDomain) throws IOException;

    /**
     * 推送POS 退款完成
     * @return
     */
    @ApiMethod(code = "jbsPos.contract.sendRefundCompleted", name = "推送退款完成数据", paramStr = "ocRefundDomain", description = "推送商品价格数据")
    String sendRefundCompleted(OcRefundDomain ocRefundDomain) throws IOException;


    /**
     * 推送POS 退单撤销
     * @return
     */
    @ApiMethod(code = "jbsPos.contract.sendRefundRevoke", name = "推送退单撤销数据", paramStr = "ocRefundDomain", description = "推送商品价格数据")
    String sendRefundRevoke(OcRefundDomain ocRefundDomain) throws IOException;




}
