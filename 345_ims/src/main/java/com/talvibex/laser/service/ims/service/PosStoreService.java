/*
 * Declares the service, exposed over the ESB, that syncs POS orders and refund orders within a
 * start/end date range. It also pulls goods from CDP into IMS, queries goods categories, and reads
 * and saves goods images. Each method has an @ApiMethod code under which callers invoke it, and
 * paramStr lists that method's parameter names in order. The category and image methods use the
 * "lancy.sph" code prefix, while the others use "lancy.ims".
 */
package com.talvibex.laser.service.ims.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ims.model.GoodsCategoryVO;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Map;

/**
 * Services registered under the "posStoreService" id.
 */
@ApiService(id="posStoreService" , name="数据同步", description="数据同步")
public interface PosStoreService {

    /**
     *轮询POS商品订单同步
     */
    @ApiMethod(code = "lancy.ims.timingPosOrder", name = "POS商品订单定时同步", paramStr = "startDate,endDate", description = "POS商品订单定时同步")
    void timingPosOrder(String startDate,String endDate);

    /**
     *轮询POS商品订单同步
     */
    @ApiMethod(code = "lancy.ims.synchronousOrder", name = "POS商品同步", paramStr = "startDate,endDate", description = "POS商品同步")
    void synchronousOrder(String startDate,String endDate);

    /**
     *CDP同步IMS的商品
     */
    @ApiMethod(code = "lancy.ims.synchronousCdpImsGoods", name = "cdp同步IMS的商品", paramStr = "", description = "cdp同步IMS的商品")
    void synchronousCdpImsGoods() throws SQLException, ParseException;

    /**
     *查询商品类目
     */
    @ApiMethod(code = "lancy.sph.queryGoodCategory", name = "查询商品类目", paramStr = "map", description = "查询商品类目")
    GoodsCategoryVO queryGoodCategory(Map<String, Object> map);

    /**
     *查询商品图片
     */
    @ApiMethod(code = "lancy.sph.queryImage", name = "商品图片查询", paramStr = "map", description = "商品图片查询")
    String queryImage(Map<String, Object> map);

    /**
     *商品图片保存
     */
    @ApiMethod(code = "lancy.sph.saveImage", name = "商品图片保存", paramStr = "map", description = "商品图片保存")
    void saveImage(Map<String, Object> map);

    /**
     * Unlike synchronousRefundContract, which takes two date strings, this refund sync receives
     * all its arguments in one map.
     */
    @ApiMethod(code = "lancy.ims.timingPosRefundOrder", name = "POS商品订单定时同步", paramStr = "map", description = "POS商品退单订单同步")
    void timingPosRefundOrder(Map<String, Object> map);

    /**
     *轮询POS商品退单订单同步订单
     */
    @ApiMethod(code = "lancy.ims.synchronousRefundContract", name = "POS商品退单同步", paramStr = "startDate,endDate", description = "POS商品退单同步")
    void synchronousRefundContract(String startDate, String endDate);

    /**
     *修复退单数据
     */
    @ApiMethod(code = "lancy.ims.repairPosRefundOrder", name = "修复退单数据", paramStr = "", description = "修复退单数据")
    void repairPosRefundOrder();


    /**
     *修复订单数据
     */
    @ApiMethod(code = "lancy.ims.repairPosOrder", name = "修复订单数据", paramStr = "", description = "修复订单数据")
    void repairPosOrder();
}
