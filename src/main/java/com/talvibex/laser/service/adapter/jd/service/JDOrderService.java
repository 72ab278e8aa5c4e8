package com.talvibex.laser.service.adapter.jd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * @Description <p> JD接口适配器 <p>
 */
@ApiService(id = "jDOrderService", name = "JD接口适配器", description = "JD接口适配器" )
public interface JDOrderService {


    /**
     * 查询是否有货
     * @param skuNums
     * @param area
     * @param tenantCode 网关租户编码
     * @return 库存数据
     * @throws ApiException
     */
    @ApiMethod(code = "omns.jd.getNewStockById", name = "查询是否有货", paramStr = "skuNums,area,tenantCode" , description = "查询是否有货")
    public String getNewStockById(String skuNums, String area,String tenantCode) throws ApiException;


    /**
     * 获取运费
     * @param sku
     * @param area
     * @param tenantCode 网关租户编码
     * @return 运费信息
     * @throws ApiException
     */
    @ApiMethod(code = "omns.jd.getFreight", name = "获取运费", paramStr = "sku,area,tenantCode", description = "获取运费")
    public String getFreight(String sku, String area,String tenantCode) throws ApiException;


    /**
     * 统一下单
     * @return 下单信息
     * @throws ApiException
     */
    @ApiMethod(code = "omns.jd.submitOrder", name = "统一下单", paramStr = "", description = "统一下单")
    public String submitOrder() throws ApiException;

    /**
     * 统一余额查询
     * @return 余额信息
     * @throws ApiException
     */
    @ApiMethod(code = "omns.jd.getBalance", name = "统一余额查询", paramStr = "payType", description = "统一余额查询")
    public String getBalance(String payType) throws ApiException;


    /**
     * 确认预占库存订单
     * @throws ApiException
     */
    @ApiMethod(code = "omns.jd.confirmOrder", name = "确认预占库存订单", paramStr = "jdOrderId", description = "确认预占库存订单")
    public String confirmOrder(String jdOrderId) throws ApiException;


    /**
     * 余额明细查询
     * @param map
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "omns.jd.getBalanceDetail", name =  "余额明细查询", paramStr = "map", description = "余额明细查询")
    public String getBalanceDetail( Map<String,Object> map) throws ApiException;

    /**
     * 刷新 Access Token
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "omns.jd.refreshToken", name =  "刷新 Access Token", paramStr = "", description = "刷新 Access Token")
    public String refreshToken() throws ApiException;

}
