package com.talvibex.laser.service.pos.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.pos.model.HtmlJsonReBean;

import java.io.IOException;

/**
 *   接口定义类 外部接口 接收POS 数据
 */
@ApiService(id="receiveDataService",name="接收POS数据",description = "接收POS数据")
public interface ReceiveDataService {


	 /**
     * 推送POS  --接收商品上下架数据
     * @param data
     * @return
     */
    @ApiMethod(code = "jbsPos.pos.sendUpdateShelveSoldOutSkuFrom", name = "接收商品上下架数据", paramStr = "data", description = "推送商品上下架数据")
    HtmlJsonReBean sendUpdateShelveSoldOutSkuFrom(String data);

    /**
     *推送POS订单数据
     * @param data
     * @return
     */
    @ApiMethod(code = "jbsPos.pos.sendOrderFrom", name = "接收订单数据", paramStr = "data", description = "推送订单数据")
    HtmlJsonReBean sendOrderFrom(String data);

    /**
     * 推送POS退单数据
     * @param data
     * @return
     */
    @ApiMethod(code = "jbsPos.pos.sendRefundOrderFrom", name = "接收退单数据", paramStr = "data", description = "推送退单数据")
    HtmlJsonReBean sendRefundOrderFrom(String data);


    /**
     *推送POS会员数据
     * @param data
     * @return
     */
    @ApiMethod(code = "jbsPos.pos.sendUserInfoFrom", name = "接收会员数据", paramStr = "data", description = "推送会员数据")
    HtmlJsonReBean sendUserInfoFrom(String data);


    /**
     *接收POS会员数据
     * @param data
     * @return
     */
    @ApiMethod(code = "jbsPos.pos.queryUserInfoPageFrom", name = "推送会员数据", paramStr = "data", description = "推送会员数据")
    HtmlJsonReBean queryUserInfoPageFrom(String data) throws IOException;


    /**
     * 推送POS  -- 退款审核结果数据
     * @param data
     * @return
     */
    @ApiMethod(code = "jbsPos.pos.sendRefundState", name = "接收退单审核结果数据", paramStr = "data", description = "接收退单审核结果数据")
    HtmlJsonReBean sendRefundState(String data);

    /**
     * 推送POS  -- 退货入库
     * @param data
     * @return
     */
    @ApiMethod(code = "jbsPos.pos.sendRefundReceipt", name = "接收退单入库数据", paramStr = "data", description = "接收退单入库数据")
    HtmlJsonReBean sendRefundReceipt(String data);
}
