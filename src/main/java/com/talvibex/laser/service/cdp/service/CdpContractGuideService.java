/*
 * Declares the ESB-registered lookups and updates behind order-linked shopping guides and
 * after-sales messaging. They cover goods and return orders, openid resolution from several keys,
 * message-subscription members, in-site message records and mini-program member details. Every
 * method takes a single untyped map, whose keys each implementation defines. Many results come
 * back as bare Strings rather than typed objects.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.ActivityDomian;
import com.talvibex.laser.service.cdp.domain.GoodsDomian;
import com.talvibex.laser.service.cdp.domain.ImsgListDomian;
import com.talvibex.laser.service.cdp.domain.MessageDomian;
import com.talvibex.laser.service.cdp.domain.UserDetailsDomian;
import com.talvibex.laser.service.cdp.model.OcContractGuide;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id = "cdpContractGuideService", name = "pos订单关联的导购", description = "pos订单关联的导购")
public interface CdpContractGuideService {

    /**
     * Returns a List, so several guides can be linked to the one order that the map selects.
     */
    @ApiMethod(code = "zyCdp.guide.queryContractGuide", name = "获取订单关联的导购", paramStr = "map", description = "获取订单关联的导购")
    List<OcContractGuide> queryContractGuide(Map<String, Object> paramMap);
    
    /**
     * updateOrderBlank returns nothing and queryOrderBlank returns a plain String, so order data
     * crosses this pair untyped.
     */
    @ApiMethod(code = "zyCdp.guide.updateOrderBlank", name = "修改商品订单", paramStr = "map", description = "修改商品订单")
    void updateOrderBlank(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryOrderBlank", name = "查询商品订单", paramStr = "map", description = "查询商品订单")
    String queryOrderBlank(Map<String, Object> paramMap);
    
    /**
     * Same write-then-read pattern as the goods order pair above, applied to return orders.
     */
    @ApiMethod(code = "zyCdp.guide.updateRefundOdd", name = "修改退货订单", paramStr = "map", description = "修改退货订单")
    void updateRefundOdd(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryRefundOdd", name = "查询退货订单", paramStr = "map", description = "查询退货订单")
    String queryRefundOdd(Map<String, Object> paramMap);
    
    /**
     * Several methods resolve an openid from a different key, each returning one String. This one
     * uses the map directly. queryTwoOpenId uses a return document and querySphOpenId a
     * video-account order. queryRefundOpenId and queryPhoneOpenId look up message-subscription
     * openids.
     */
    @ApiMethod(code = "zyCdp.guide.queryOpenId", name = "查询openid", paramStr = "map", description = "查询openid")
    String queryOpenId(Map<String, Object> paramMap);
    
    /**
     * Writes the order number held on a return document, per its annotation.
     */
    @ApiMethod(code = "zyCdp.guide.updateChargeBack", name = "更新退单里的订单号", paramStr = "map", description = "更新退单里的订单号")
    void updateChargeBack(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryTwoOpenId", name = "根据退单查询openid", paramStr = "map", description = "根据退单查询openid")
    String queryTwoOpenId(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.querySphOpenId", name = "根据视频号订单查询openid", paramStr = "map", description = "根据视频号订单查询openid")
    String querySphOpenId(Map<String, Object> paramMap);
    
    /**
     * Looks up a video-account order by id and returns it as a String.
     */
    @ApiMethod(code = "zyCdp.guide.querySphOrderBlank", name = "根据id查询视频号订单", paramStr = "map", description = "根据id查询视频号订单")
    String querySphOrderBlank(Map<String, Object> paramMap);
    
    /**
     * Returns the appid and the secret together in one String, not as separate fields.
     */
    @ApiMethod(code = "zyCdp.guide.querySecret", name = "获取appid和secret", paramStr = "map", description = "获取appid和secret")
    String querySecret(Map<String, Object> paramMap);
    
    /**
     * Unlike most lookups here, returns a typed MessageDomian. Per its annotation, it bundles
     * after-sales status, openid, after-sales type and goods name.
     */
    @ApiMethod(code = "zyCdp.guide.queryMessage", name = "获取售后状态,openid,售后类型,商品名称,", paramStr = "map", description = "获取售后状态,openid,售后类型,商品名称")
    MessageDomian queryMessage(Map<String, Object> paramMap);
    
    /**
     * Stores a user's openid for the openid lookups.
     */
    @ApiMethod(code = "zyCdp.guide.insertOpenId", name = "添加用户的openid", paramStr = "map", description = "添加用户的openid")
    void insertOpenId(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryRefundOpenId", name = "根据退单查询消息订阅openid", paramStr = "map", description = "根据退单查询消息订阅openid")
    String queryRefundOpenId(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryPhoneOpenId", name = "根据手机号查询消息订阅openid", paramStr = "map", description = "根据手机号查询消息订阅openid")
    String queryPhoneOpenId(Map<String, Object> paramMap);
    
    /**
     * queryUserActivity and queryOpenIdList both return ActivityDomian lists. queryUserActivityNum
     * gives a count as a primitive int, which cannot be null.
     */
    @ApiMethod(code = "zyCdp.guide.queryUserActivity", name = "查询订阅的会员", paramStr = "map", description = "查询订阅的会员")
    List<ActivityDomian> queryUserActivity(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryOpenIdList", name = "查询所有的消息订阅openid", paramStr = "map", description = "查询所有的消息订阅openid")
    List<ActivityDomian> queryOpenIdList(Map<String, Object> paramMap);
    
    /**
     * Goes from a return document to its order, returned as a String.
     */
    @ApiMethod(code = "zyCdp.guide.queryOrderMessage", name = "根据退单查询订单", paramStr = "map", description = "根据退单查询订单")
    String queryOrderMessage(Map<String, Object> paramMap);
    
    /**
     * Maps a userifcode to a phone number. queryUserifcode at the end does the reverse.
     */
    @ApiMethod(code = "zyCdp.guide.queryPhone", name = "根据userifcode查询手机号", paramStr = "map", description = "根据userifcode查询手机号")
    String queryPhone(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryUserActivityNum", name = "查询订阅的会员的数量", paramStr = "map", description = "查询订阅的会员的数量")
    int queryUserActivityNum(Map<String, Object> paramMap);
    
    /**
     * queryUserinfoCode and queryGoodsList are keyed by a return number, while queryOrderGoodsList
     * takes an order number. Both goods methods return GoodsDomian lists.
     */
    @ApiMethod(code = "zyCdp.guide.queryUserinfoCode", name = "根据退货单号查询userinfoCode", paramStr = "map", description = "根据退货单号查询userinfoCode")
    String queryUserinfoCode(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryGoodsList", name = "根据退货单号查询退货商品", paramStr = "map", description = "根据退货单号查询退货商品")
    List<GoodsDomian> queryGoodsList(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryOrderGoodsList", name = "根据订单号查询退货商品", paramStr = "map", description = "根据订单号查询退货商品")
    List<GoodsDomian> queryOrderGoodsList(Map<String, Object> paramMap);
    
    /**
     * Returns the count as a String, not a number. insertImsgNum below writes the stored count.
     */
    @ApiMethod(code = "zyCdp.guide.queryImsgNum", name = "查询站内信已读数量", paramStr = "map", description = "查询订阅数量")
    String queryImsgNum(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.insertImsgNum", name = "添加站内信已读数量", paramStr = "map", description = "添加站内信已读数量")
    void insertImsgNum(Map<String, Object> paramMap);
    
    /**
     * queryUserDetails returns a typed UserDetailsDomian, while updateUserDetails returns a String
     * whose content the implementation defines.
     */
    @ApiMethod(code = "zyCdp.guide.queryUserDetails", name = "小程序会员信息详情", paramStr = "map", description = "小程序会员信息详情")
    UserDetailsDomian queryUserDetails(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.updateUserDetails", name = "小程序会员信息修改", paramStr = "map", description = "小程序会员信息修改")
    String updateUserDetails(Map<String, Object> paramMap);
    
    /**
     * Sent messages are stored with insertImsgList and read back a page at a time through
     * QueryResult by queryImsgList.
     */
    @ApiMethod(code = "zyCdp.guide.insertImsgList", name = "添加已发送消息", paramStr = "map", description = "添加已发送消息")
    void insertImsgList(Map<String, Object> paramMap);
    
    @ApiMethod(code = "zyCdp.guide.queryImsgList", name = "查询已发送消息", paramStr = "map", description = "查询已发送消息")
    QueryResult<ImsgListDomian> queryImsgList(Map<String, Object> paramMap);
    
    /**
     * Takes a phone number and returns the matching userifocode as a String.
     */
    @ApiMethod(code = "zyCdp.guide.queryUserifcode", name = "根据手机号查询userifocode", paramStr = "map", description = "根据手机号查询userifocode")
    String queryUserifcode(Map<String, Object> paramMap);
    
}
