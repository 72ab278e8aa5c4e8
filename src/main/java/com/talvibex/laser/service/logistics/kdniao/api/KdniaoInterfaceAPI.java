/*
 * Builds and posts requests to a logistics tracking service. Each public method validates its
 * inputs, builds a JSON request body, and wraps it for the tenant with KdniaoUtil.makeDefaultMap.
 * It then adds a RequestType code, posts with KdniaoUtil.sendPost to one of three endpoint URLs,
 * and returns the raw response text. The validation helpers build up a message string, and a
 * non-blank message becomes an ApiException whose code is SYS_CODE plus the method name. Track
 * queries hand-build the body with single-quoted values escaped by esc, while online ordering
 * serializes a waybill object after checkWaybill has filled in its defaults.
 */
package com.talvibex.laser.service.logistics.kdniao.api;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoCommodity;
import com.talvibex.laser.service.logistics.kdniao.bean.KdniaoWaybill;
import com.talvibex.laser.service.logistics.kdniao.bean.Kdniaopeople;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.helper.StringUtil;

public class KdniaoInterfaceAPI extends BaseServiceImpl {
    /**
     * Prefix for ApiException codes; each method appends its own name, for example
     * ".orderOnlineByJson".
     */
    public static final String SYS_CODE = "wl.LOGISTICS.KdniaoInterfaceAPI";

    /**
     * Read from the DisUtil map once per instance when the field is initialized. The three
     * endpoint fields below are built from it and must stay declared after it, since field
     * initializers run in order.
     */
    private String url = DisUtil.getMap("DdFalgSetting-key", "00000000-wl-kdniaoUrl");
    private String ReqURL = url + "/Ebusiness/EbusinessOrderHandle.aspx";/*即时查询接口请求地址*/
    private String OrderReqURL = url + "/api/dist";/*订阅查询接口请求地址*/
    private String OnlineReqURL = url + "/api/Eorderservice";/*在线下单接口请求地址*/


    /**
     * 即时查询
     * @param expNo
     * @return
     */
    public String getOrderTracesByJson(String expNo,String tenantCode) throws ApiException {
        // Passes the text "null" as the carrier code, so that check is met and only the waybill
        // number and tenant code can fail here; this overload sends no ShipperCode.
        String msg = checkMsg("null", expNo, tenantCode);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".getOrderTracesByJson",msg);
        }
        //必填参数设置
        String requestData= "{'LogisticCode':'" + esc(expNo) +"'}";
        Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
        // Request type 2002 goes with the body that carries only LogisticCode; the other methods
        // differ in this code and in the endpoint they post to.
        params.put("RequestType","2002");
        String result = KdniaoUtil.sendPost(ReqURL, params);
        return result;
    }

    /**
     *即时查询
     * @param expCode
     * @param expNo
     * @return
     * @throws ApiException
     */
    public String getOrderTracesByJson(String expCode,String expNo,String tenantCode) throws ApiException {
        String msg = checkMsg(expCode, expNo, tenantCode);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".getOrderTracesByJson",msg);
        }
        //必填参数设置
        String requestData= "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) +"'}";
        Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
        // Only this overload checks the map; a null map makes it return null without posting
        // anything.
        if(params == null)
            return null;
        params.put("RequestType","1002");
        String result = KdniaoUtil.sendPost(ReqURL, params);
        return result;
    }

    /**
     * 订阅物流物流信息
     * @param expCode
     * @param expNo
     * @return
     */
    public String orderTracesSubByJson(String expCode,String expNo,String tenantCode) throws ApiException {
        String msg = checkMsg(expCode, expNo, tenantCode);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".orderTracesSubByJson",msg);
        }
        //必填参数设置
        String requestData= "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) +"'}";
        Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
        params.put("RequestType","1008");
        // Subscription requests post to OrderReqURL rather than ReqURL.
        String result = KdniaoUtil.sendPost(OrderReqURL, params);
        return result;
    }

    /**
     * 带费用的实时查询物流信息
     * @param expCode
     * @param expNo
     * @return
     */
    public String getOrderTracesByJsonWithCharge(String expCode,String expNo,String mobile,String tenantCode) throws ApiException {
        String msg = checkMsg(expCode, expNo, tenantCode);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".getOrderTracesByJsonWithCharge",msg);
        }
        //必填参数设置
        String requestData= "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) +"','CustomerName':'"+esc(mobile)+"'}";
        // The mobile value is sent as CustomerName and escaped like the other values.
        Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
        params.put("RequestType","8001");
        String result = KdniaoUtil.sendPost(ReqURL, params);
        return result;
    }

    /**
     * 带费用的订阅物流物流信息
     * @param expCode
     * @param expNo
     * @return
     */
    public String orderTracesSubByJsonWithCharge(String expCode,String expNo,String mobile,String tenantCode) throws ApiException {
        String msg = checkMsg(expCode, expNo, tenantCode);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".orderTracesSubByJsonWithCharge",msg);
        }
        //必填参数设置
        String requestData= "{'ShipperCode':'" + esc(expCode) + "','LogisticCode':'" + esc(expNo) +"','CustomerName':'"+esc(mobile)+"'}";
        Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
        params.put("RequestType","8008");
        String result = KdniaoUtil.sendPost(OrderReqURL, params);
        return result;
    }

    /**
     *  在线下单
     * @param kdniaoWaybill
     * @return
     * @throws ApiException
     */
    public String  orderOnlineByJson(KdniaoWaybill kdniaoWaybill,String tenantCode) throws ApiException{
        // Must run before serialization, because checkWaybill may write a generated order code and
        // a default express type into the waybill, and those values go into the JSON.
        String msg= checkWaybill(kdniaoWaybill, tenantCode);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".orderOnlineByJson",msg);
        }
        // Unlike the track queries, the body is serialized from the bean, so no manual escaping is
        // applied.
        String requestData= JsonUtil.buildNormalBinder().toJson(kdniaoWaybill);
        Map<String, String> params = KdniaoUtil.makeDefaultMap(requestData, tenantCode);
        params.put("RequestType","1007");
        String result=KdniaoUtil.sendPost(OnlineReqURL, params);
        return result;

    }


    /**
     * 验证在线下单参数
     * @param kdniaoWaybill
     * @param tenantCode
     * @return
     */
    private String checkWaybill(KdniaoWaybill kdniaoWaybill,String tenantCode){
        // Problems are appended rather than returned one at a time, so the caller sees every
        // missing item at once, and an empty result means the waybill passed. Example: with
        // everything else filled, no tenant code and no pay type gives "租户代码为空!邮费支付方式为空!".
        String msg="";
        // Returns at once because every later check reads the waybill.
        if(kdniaoWaybill==null){
            return "参数为空!";
        }
        if(StringUtil.isBlank(tenantCode)){
            msg+="租户代码为空!";
        }
        if(kdniaoWaybill.getPayType()==null){
            msg+="邮费支付方式为空!";
        }
        // A blank order code is not an error; it is replaced with createUUIDString() from the base
        // class, which changes the caller's object.
        if(StringUtil.isBlank(kdniaoWaybill.getOrderCode())){
            kdniaoWaybill.setOrderCode(createUUIDString());
        }
        if(StringUtil.isBlank(kdniaoWaybill.getShipperCode())){
            msg+="快递公司编码为空!";
        }
        Kdniaopeople kdniaopeople= kdniaoWaybill.getReceiver();
        if(kdniaopeople==null){
            msg+="收件人对象为空!";
        }else{
            if(StringUtil.isBlank(kdniaopeople.getName())){
                msg+="收件人为空!";
            }
            // Either a phone or a mobile number is enough; the message appears only when both are
            // blank.
            if(StringUtil.isBlank(kdniaopeople.getTel())&&StringUtil.isBlank(kdniaopeople.getMobile())){
                msg+="收件人联系方式为空!";
            }
            if(StringUtil.isBlank(kdniaopeople.getProvinceName())){
                msg+="收件省为空!";
            }
            if(StringUtil.isBlank(kdniaopeople.getCityName())){
                msg+="收件市为空!";
            }
            if(StringUtil.isBlank(kdniaopeople.getAddress())){
                msg+="收件人详细地址为空!";
            }
        }
        Kdniaopeople sender= kdniaoWaybill.getSender();
        if(sender==null){
            msg+="发件人信息为空!";
        }else{
            if(StringUtil.isBlank(sender.getName())){
                msg+="发件人为空!";
            }
            if(StringUtil.isBlank(sender.getTel())&&StringUtil.isBlank(sender.getMobile())){
                msg+="发件人联系方式为空!";
            }
            if(StringUtil.isBlank(sender.getProvinceName())){
                msg+="发件省为空!";
            }
            if(StringUtil.isBlank(sender.getCityName())){
                msg+="发件市为空!";
            }
            if(StringUtil.isBlank(sender.getAddress())){
                msg+="发件人详细地址为空!";
            }
        }
        // A blank express type defaults to "1" instead of failing.
        if(StringUtil.isBlank(kdniaoWaybill.getExpType())){
            kdniaoWaybill.setExpType("1");
        }
        List<KdniaoCommodity> goodsList = kdniaoWaybill.getCommodity();
        if(goodsList==null||goodsList.isEmpty()){
            msg+="商品信息为空";
        }else{
            // Stops at the first unnamed item, so the name message is added once however many
            // items lack a name.
            for (KdniaoCommodity goods: goodsList){
                if(StringUtil.isBlank(goods.getGoodsName())){
                    msg+="商品名称为空!";
                    break;
                }
            }

        }
        return msg;
    }

    /**
     * 验证快递公司代码跟运单号
     * @param expCode
     * @param expNo
     * @param tenantCode
     * @return
     */
    private String checkMsg(String expCode,String expNo,String tenantCode){
        // Uses the same pattern as checkWaybill: messages build up and an empty string means
        // success. All three checks use isBlank, so whitespace-only values fail too.
        String msg="";
        if(StringUtils.isBlank(expNo)){
            msg+="运单号为空!";
        }

        if(StringUtils.isBlank(expCode)){
            msg+="快递公司代码为空!";
        }

        if(StringUtils.isBlank(tenantCode)){
            msg+="租户代码为空!";
        }
        return msg;
    }

    /**
     * 转义单引号字符串中的反斜杠和单引号
     */
    private static String esc(String s) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added before each quote would itself be doubled. Example: a'b\c becomes a\'b\\c, and
        // null stays null.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'");
    }
}
