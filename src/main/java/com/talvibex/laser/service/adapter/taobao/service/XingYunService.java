/*
 * Declares the operations that the service registered as "xingYunService" exposes, each bound by
 * @ApiMethod to an "omns." code, covering shop binding, authorization and login tokens, inventory
 * updates and order sync. Where paramStr is filled in, its comma-separated names line up, in
 * order, with the method's parameters. Every method may throw ApiException, and most return a
 * String.
 */
package com.talvibex.laser.service.adapter.taobao.service;

import com.talvibex.laser.service.adapter.taobao.enetity.InventoryList;
import com.talvibex.laser.service.adapter.taobao.enetity.UmUserBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * The id "xingYunService" is the registration key for the methods below, while name and
 * description both just read "xingyun".
 */
@ApiService(id = "xingYunService", name = "xingyun", description = "xingyun")
public interface XingYunService {

    /**
     * Has a code of its own, named after the method as every other code here, so that it and
     * insertIframe below ("omns.oms.insertIframe") are each served under their own code.
     */
    @ApiMethod(code = "omns.oms.sendinsertIframe", name = "跳转绑定店铺", paramStr = "", description = "跳转oms绑定淘宝，京东等店铺")
    public String sendinsertIframe(String shopType, String erpUser, String erpPassWord, String shopName) throws ApiException;

    /**
     * The paramStr "shopType" names the method's only parameter, so the argument is matched by
     * that name.
     */
    @ApiMethod(code = "omns.oms.insertIframe", name = "绑定店铺", paramStr = "shopType", description = "oms绑定淘宝，京东等店铺")
    public String insertIframe(String shopType) throws ApiException;

    @ApiMethod(code = "omns.oms.getIframe", name = "查看店铺", paramStr = "", description = "查看oms绑定淘宝，京东等店铺")
    public String getIframe() throws ApiException;

    @ApiMethod(code = "omns.oms.getAuthorizationCode", name = "获取code", paramStr = "shopType", description = "oms请求获取的code")
    public String getAuthorizationCode(String shopType) throws ApiException;

    /**
     * Like getLogin, this returns a UmUserBean rather than a String, and its description says it
     * turns an authorization code into a token.
     */
    @ApiMethod(code = "omns.oms.getAuthorizationSession", name = "获取token", paramStr = "", description = "根据code获取token")
    public UmUserBean getAuthorizationSession(String authCode, String appKey, String appSecret, String shopName, String shopType) throws ApiException;

    /**
     * The five snake_case names map in order onto the five camelCase parameters, for example
     * list_quantity to listQuantity and msg_id to msgId.
     */
    @ApiMethod(code = "omns.oms.updateInventory", name = "更新库存",
            paramStr = "list_quantity,callback_url,node_type,from_node_id,msg_id",
            description = "更新库存")
    public String updateInventory(String listQuantity, String callbackUrl, String nodeType, String fromNodeId, String msgId) throws ApiException;

    @ApiMethod(code = "omns.oms.queryOrderList", name = "获取订单列表", paramStr = "", description = "拉取订单列表")
    public String queryOrderList() throws ApiException;

    /**
     * The single argument is a date string, named "date" in paramStr.
     */
    @ApiMethod(code = "omns.oms.insertOrder", name = "新增订单", paramStr = "date", description = "新增订单")
    public String insertOrder(String date) throws ApiException;

    @ApiMethod(code = "omns.oms.updateOrder", name = "订单更新", paramStr = "", description = "发货，确认发货，关闭，完成")
    public String updateOrder() throws ApiException;

    @ApiMethod(code = "omns.oms.callOfflineSendGoods", name = "线下发货回写", paramStr = "", description = "线下发货回写")
    public String callOfflineSendGoods() throws ApiException;

    @ApiMethod(code = "omns.oms.queryResourcesList", name = "获取当前会话用户商品列表", paramStr = "", description = "获取当前会话用户商品列表")
    public String queryResourcesList() throws ApiException;

    /**
     * Returns nothing and takes the whole InventoryList as one parameter, "inventoryList", so any
     * result of the inventory update cannot come back through this call.
     */
    @ApiMethod(code = "omns.oms.sendTaoBaoInventory", name = "异步调用淘宝更新库存接口", paramStr = "inventoryList", description = "异步调用淘宝更新库存接口")
    public void sendTaoBaoInventory(InventoryList inventoryList) throws ApiException;

    /**
     * Each of the five paramStr names matches a parameter of the same name in the same order, from
     * userName through isValid.
     */
    @ApiMethod(code = "omns.oms.getLogin", name = "获取token", paramStr = "userName,password,appmanageIcode,tenantCode,isValid", description = "获取token")
    public UmUserBean getLogin(String userName, String password, String appmanageIcode, String tenantCode, String isValid) throws ApiException;

    //新增星云订单
    @ApiMethod(code = "omns.paas.insertXingyunOrders", name = "订单添加", paramStr = "XingyunOrdersJson", description = "订单添加")
    public void insertXingyunOrders(String XingyunOrdersJson) throws ApiException;
}
