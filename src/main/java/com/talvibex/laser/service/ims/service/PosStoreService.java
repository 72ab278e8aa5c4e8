/*
 * Declares the data-synchronisation service contract: each method is bound by its ApiMethod
 * annotation to an API code, with paramStr naming the parameters in order. The interface holds no
 * state and fixes no call order; implementations supply the behaviour.
 */
package com.talvibex.laser.service.ims.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ims.model.GoodsCategoryVO;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.Map;

/**
 * 数据同步接口
 */
@ApiService(id = "posStoreService", name = "数据同步", description = "数据同步")
public interface PosStoreService {

    /**
     * 获取pos商品订单的接口
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    @ApiMethod(code = "lancy.ims.timingPosOrder", name = "POS商品订单定时同步", paramStr = "startDate,endDate", description = "POS商品订单定时同步")
    void timingPosOrder(String startDate, String endDate);


    /**
     * Takes the same start and end date string pair as timingPosOrder, but is published under its
     * own API code.
     */
    @ApiMethod(code = "lancy.ims.synchronousOrder", name = "POS商品同步", paramStr = "startDate,endDate", description = "POS商品同步")
    void synchronousOrder(String startDate, String endDate);


    /**
     * cdp同步ims的商品
     */
    @ApiMethod(code = "lancy.ims.synchronousCdpImsGoods", name = "cdp同步IMS的商品", paramStr = "", description = "cdp同步IMS的商品")
    void synchronousCdpImsGoods() throws SQLException, ParseException;

    /**
     * The single map argument carries the query keys; its code uses the sph prefix, unlike the ims
     * methods above.
     */
    @ApiMethod(code = "lancy.sph.queryGoodCategory", name = "查询商品类目", paramStr = "map", description = "查询商品类目")
    GoodsCategoryVO queryGoodCategory(Map<String, Object> param);

    /**
     * Looks up a goods image from the map's parameters and returns it as one string.
     */
    @ApiMethod(code = "lancy.sph.queryImage", name = "商品图片查询", paramStr = "map", description = "商品图片查询")
    String queryImage(Map<String, Object> param);

    /**
     * Saves a goods image described by the map and returns nothing.
     */
    @ApiMethod(code = "lancy.sph.saveImage", name = "商品图片保存", paramStr = "map", description = "商品图片保存")
    void saveImage(Map<String, Object> param);
}
