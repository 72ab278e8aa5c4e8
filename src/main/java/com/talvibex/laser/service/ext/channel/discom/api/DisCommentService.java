/*
 * Declares remote operations on distribution orders, each published through the ApiService and
 * ApiMethod annotations under a code string made of a prefix followed by the method's own name.
 * The prefix is cmc.disComment for queryComment and cmc.disOrder for every other operation.
 * queryComment returns a QueryResult of DisContractDomain. getSendOrder returns one
 * DisContractDomain looked up by bill code, member and tenant. The remaining operations take a
 * loose parameter map and return a String. The interface holds no state and fixes no order of
 * calls.
 */
package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.domain.DisContractDomain;

import java.util.Map;

/**
 * The id is a string separate from the interface name, so renaming either one leaves the other
 * unchanged.
 */
@ApiService(id = "disCommentService", name = "评论", description = "")
public interface DisCommentService {
    /**
     * 根据门店获取订单评价
     *
     * @param map
     */
    @ApiMethod(code = "cmc.disComment.queryComment", name = "根据门店获取订单评价", paramStr = "map", description = "")
    QueryResult<DisContractDomain> queryComment(Map<String, Object> map);
    /**
     * paramStr names the three parameters in the same order as the Java signature, so keep both in
     * step when renaming or reordering them.
     */
    @ApiMethod(code = "cmc.disOrder.getSendOrder", name = "获取订单信息", paramStr = "contractNbillcode,memberCode,tenantCode", description = "")
    DisContractDomain getSendOrder(String contractNbillcode,String memberCode,String tenantCode);
    /**
     * Unlike the operations after it, this one takes only the map, with no separate memberCode or
     * tenantCode arguments, and its paramStr lists just map to match.
     */
    @ApiMethod(code = "cmc.disOrder.saveSendOrderState", name = "获取/订阅 订单状态信息", paramStr = "map", description = "")
    public String saveSendOrderState(Map<String, Object> map);
    /**
     * From here on, each operation takes the map first and then memberCode and tenantCode, with
     * paramStr spelling out that same order.
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderCanRefund",name = "订单取消且退款",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderCanRefund(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderAccept",name = "商家接受订单",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderAccept(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderNoAccept",name = "商家拒绝订单",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderNoAccept(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderPrint",name = "订单已打印",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderPrint(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderUserAccept",name = "商家同意用户取消",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderUserAccept(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderUserNoAccept",name = "商家不同意用户取消",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderUserNoAccept(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderAdjust",name = "商家调整订单",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderAdjust(Map<String,Object> map,String memberCode,String tenantCode);
    /**
     * This operation and the next share a signature and differ in their description attributes.
     * This one marks delivery by a third-party platform, and the next marks delivery by the
     * platform itself, so choose between them by delivery mode.
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderPlatDelivery",name = "商家拣货完成，通过平台呼叫配送员",paramStr = "map,memberCode,tenantCode",description ="由三方平台配送")
    public String updateSendOrderPlatDelivery(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderDelivery",name = "商家拣货完成，呼叫配送员状态",paramStr = "map,memberCode,tenantCode",description ="平台自己配送")
    public String updateSendOrderDelivery(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderReceiveAccept",name = "商家同意取货失败",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderReceiveAccept(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderReceiveNoAccept",name = "商家拒绝取货失败",paramStr = "map,memberCode,tenantCode",description ="")
    public String updateSendOrderReceiveNoAccept(Map<String,Object> map,String memberCode,String tenantCode);
    /**
     * The description on this operation and the four after it limits them to the self-delivery
     * mode.
     */
    @ApiMethod(code = "cmc.disOrder.updateSendOrderOK",name = "商家妥投",paramStr = "map,memberCode,tenantCode",description ="自配送模式下")
    public String updateSendOrderOK(Map<String,Object> map,String memberCode,String tenantCode);
    /**
     * Although its name starts with get, it keeps the same map, memberCode, tenantCode signature
     * and String return as the update operations around it.
     */
    @ApiMethod(code = "cmc.disOrder.getSendOrderLog",name = "获取订单日志",paramStr = "map,memberCode,tenantCode",description ="自配送模式下")
    public  String  getSendOrderLog(Map<String,Object> map,String memberCode,String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderUserCanelAccept",name = "商家确认拒收订单",paramStr = "map,memberCode,tenantCode",description ="自配送模式下")
    public  String updateSendOrderUserCanelAccept(Map<String, Object> map, String memberCode, String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderAddTips",name = "商家增加小费",paramStr = "map,memberCode,tenantCode",description ="自配送模式下")
    public  String updateSendOrderAddTips(Map<String, Object> map, String memberCode, String tenantCode);
    @ApiMethod(code = "cmc.disOrder.updateSendOrderPickCode",name = "自提码核验",paramStr = "map,memberCode,tenantCode",description ="自配送模式下")
    public  String updateSendOrderPickCode(Map<String, Object> map, String memberCode, String tenantCode);
    /**
     * From this operation on, the method names no longer carry the updateSendOrder stem, but each
     * code still ends with its method name after the cmc.disOrder prefix.
     */
    @ApiMethod(code = "cmc.disOrder.remindReply",name = "催单回复接口",paramStr = "map,memberCode,tenantCode",description ="")
    public  String remindReply(Map<String, Object> map, String memberCode, String tenantCode);
    @ApiMethod(code = "cmc.disOrder.viewStatus",name = "订单状态查询接口",paramStr = "map,memberCode,tenantCode",description ="")
    public  String viewStatus(Map<String, Object> map, String memberCode, String tenantCode);
    /**
     * Its name attribute repeats the text used on viewStatus, so only the code string and the
     * method name tell the two apart.
     */
    @ApiMethod(code = "cmc.disOrder.limitedTaking",name = "订单状态查询接口",paramStr = "map,memberCode,tenantCode",description ="")
    public  String limitedTaking(Map<String, Object> map, String memberCode, String tenantCode);


}
