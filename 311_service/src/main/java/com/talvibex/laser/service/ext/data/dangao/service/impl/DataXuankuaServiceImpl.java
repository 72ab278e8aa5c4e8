/*
 * Wraps a remote movie-ticketing HTTP API and turns its orders into local contract records. Each
 * API method builds a parameter map with getCommon, adds its own fields and passes it to getRes,
 * which adds the app key, signs the map, posts it with retries and parses the JSON envelope into a
 * typed ResultCode. getXuankuaShopUrl gets an auth code and puts the local userinfo code into the
 * link as txid. saveXuankuaContract later reads that txid from the order to find the member, and
 * stores the order as a contract once per trade number and tenant. sendContract then reports
 * payment back using both trade numbers.
 */
package com.talvibex.laser.service.ext.data.dangao.service.impl;

import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataXuankuaService;
import com.talvibex.laser.service.ext.data.dangao.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.http.HttpResult;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.http.HttpUtils;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.sec.ApiSign;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.support.ResultCode;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.util.DateUtil;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.util.FastJsonUtil;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkHotMovieVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieCinemaListVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieCinemaVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieCityPlaydateVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieCityVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieCountyVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieLockResVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieMovieVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieOpiV2ListVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieOpiV3ListVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieOrderVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMoviePlayCinemaVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieSeatVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.XkMovieVo;
import com.talvibex.laser.service.ext.data.dangao.service.xuankua.vo.drama.AuthCodeDomain;
import com.talvibex.laser.service.ext.data.domain.OcContractDomain;
import com.talvibex.laser.service.ext.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.data.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.data.domain.OcPackageDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Remote lookups for users and contracts go through sendReSupObject, getForObject and
 * internalInvoke, which come from BaseServiceImpl.
 */
public class DataXuankuaServiceImpl extends BaseServiceImpl implements DataXuankuaService {
    private static final String SYS_CODE = "DataXuankuaServiceImpl";
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    public static final String url = "https://test-open.xuankua.cn/route";
    public static final String jumpUrl = "https://testwap.mayiufu.com/YOUR_APP_KEY/index";
    public static final String appkey = "YOUR_APP_KEY";
    public static final String privatekey = "YOUR_PRIVATE_KEY";

    /**
     * Sent with every lockSeat request as the pushUrl parameter.
     */
    private String pushUrl;

    /**
     * Maps the single-letter order status codes N, C, E, P, T, S and R to descriptive text. The
     * static block fills it once when the class loads.
     */
    private static Map<String, String> orderStatusMap = new ConcurrentHashMap<>();
    static {
        orderStatusMap.put("N", "待支付");
        orderStatusMap.put("C", "已取消");
        orderStatusMap.put("E", "订单有效期过后,没有收到付款通知");
        orderStatusMap.put("P", "已付款");
        orderStatusMap.put("T", "通知处理中");
        orderStatusMap.put("S", "出票成功");
        orderStatusMap.put("R", "退款完成");
    }


    /**
     * Each call returns a new mutable map holding the fields every request shares, with a fresh
     * timestamp. Callers add their own fields and then pass the map to getRes, which adds more
     * entries to it. A new map per request keeps one call's fields and signature out of another's.
     */
    private Map<String, String> getCommon(String method){
        Map<String, String> params = new HashMap<>();
        params.put("signmethod", "md5");
        params.put("method", method);
        params.put("v", "1.0");
        params.put("timestamp", DateUtil.getCurFullTimestampStr());
        return params;
    }

    /**
     * The params map must already hold every business field. Anything added after signing is not
     * covered by the signature.
     */
    private <T> ResultCode<T> getRes(Map<String, String> params, Class<T> clazz) {
        // 公共参数填充
        params.put("appkey", appkey);

        // The signature is computed before "sign" is put into the map, so it covers the app key
        // and all other entries but not itself.
        String sign = ApiSign.signMD5(params, privatekey);
        params.put("sign", sign);
        HttpResult result = null;

        // Makes up to three POST attempts and stops at the first success. After each failure,
        // including the third, it waits one second. result is assigned before any sleep, so it is
        // never null after the loop.
        for(int i = 0; i < 3; i++) {
            result = HttpUtils.postUrlAsString(url, params);
            if(result.isSuccess()) {
                break;
            }

            // An interrupt ends the retries and the thread's interrupt flag is set again.
            try {
                TimeUnit.SECONDS.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
        }

        // If the transport still failed, the HTTP status and message become the failure code and
        // text. The body is not parsed in this case.
        if(!result.isSuccess()) {
            return ResultCode.getFailure(result.getStatus() + "", result.getMsg());
        }

        String response = result.getResponse();


        // The anonymous TypeReference subclass, given clazz as the actual type argument, lets the
        // parser build XkMovieVo with a data field of type T. Generic erasure would otherwise lose
        // T.
        XkMovieVo<T> vo = FastJsonUtil.parseObject(response, new TypeReference<XkMovieVo<T>>(new Type[]{clazz}) {});
        // An unsuccessful response with an error object passes the remote code and description
        // through. One with no error object is logged with the full request parameters and becomes
        // a generic failure.
        if(!vo.isSuccess()) {
            if(vo.getError() == null) {
                logger.warn("xk接口异常：{},{}", params.toString(), response);
                return ResultCode.getFailure("服务接口异常");
            }
            return ResultCode.getFailure(vo.getError().getCode() + "", vo.getError().getDesp());
        }

        // Only the envelope's data part reaches the caller. For the String-typed calls, such as
        // sellSeat and cancelOrder, that is the raw data value.
        return ResultCode.getSuccessReturn(vo.getData());
    }

    public ResultCode<XkMovieCityVo> getCityList(){
        Map<String, String> params = getCommon("xuankua.city.list");
        return getRes(params, XkMovieCityVo.class);
    }

    /**
     * Concatenating an Integer with "" turns null into the literal text "null", so a missing city
     * code is sent as that word rather than omitted. The same holds for every Integer parameter in
     * the methods below.
     */
    public ResultCode<XkMovieCountyVo> getCountyList(Integer cityCode){
        Map<String, String> params = getCommon("xuankua.county.list");
        params.put("citycode", cityCode + "");
        return getRes(params, XkMovieCountyVo.class);
    }

    public ResultCode<XkHotMovieVo> getHotMovie (Integer cityCode){
        Map<String, String> params = getCommon("xuankua.movie.hot.list");
        params.put("citycode", cityCode + "");
        return getRes(params, XkHotMovieVo.class);
    }

    public ResultCode<XkHotMovieVo> getFutureMovie(Integer cityCode){
        Map<String, String> params = getCommon("xuankua.movie.future.list");
        params.put("citycode", cityCode + "");
        return getRes(params, XkHotMovieVo.class);
    }

    public ResultCode<XkMovieMovieVo> getMovieDetail(Integer movieId, Integer cityCode) {
        Map<String, String> params = getCommon("xuankua.movie.detail");
        params.put("movieid", movieId + "");
        params.put("citycode", cityCode + "");
        return getRes(params, XkMovieMovieVo.class);
    }

    public ResultCode<AuthCodeDomain> getAuthcode(String userPhone) {
        Map<String, String> params = getCommon("xuankua.member.get.authcode");
        params.put("mobile" , userPhone);
        return getRes(params, AuthCodeDomain.class);
    }

    public ResultCode<XkMovieCinemaVo> getCinemaDetail(Integer cinemaId) {
        Map<String, String> params = getCommon("xuankua.cinema.detail");
        params.put("cinemaid", cinemaId + "");
        return getRes(params, XkMovieCinemaVo.class);
    }

    /**
     * The page size is fixed at 100 per request, so callers page through cities with more cinemas
     * by raising pageNo.
     */
    public ResultCode<XkMovieCinemaListVo> getCinemaList(Integer citycode, Integer pageNo) {
        Map<String, String> params = getCommon("xuankua.cinema.list");
        params.put("citycode", citycode + "");
        params.put("page_no", pageNo + "");
        params.put("per", "100");
        return getRes(params, XkMovieCinemaListVo.class);
    }

    public ResultCode<XkMoviePlayCinemaVo> getMoviePlayCinemaList(Integer cityCode, Integer movieId, String playdate) {
        Map<String, String> params = getCommon("xuankua.movie.play.cinema.list");
        params.put("citycode", cityCode + "");
        params.put("movieid", movieId + "");
        params.put("playdate", playdate);
        return getRes(params, XkMoviePlayCinemaVo.class);
    }

    public ResultCode<XkMovieOpiV2ListVo> getOpiList(Integer cinemaId) {
        Map<String, String> params = getCommon("xuankua.opi.list.v2");
        params.put("cinemaid", cinemaId + "");
        return getRes(params, XkMovieOpiV2ListVo.class);
    }

    public ResultCode<XkMovieOpiV3ListVo> getOpiV3List(Integer cinemaId) {
        Map<String, String> params = getCommon("xuankua.opi.list.v3");
        params.put("cinemaid", cinemaId + "");
        return getRes(params, XkMovieOpiV3ListVo.class);
    }

    public ResultCode<XkMovieCityPlaydateVo> getCityMoviePlaydateList(Integer cityCode,Integer movieId) {
        Map<String, String> params = getCommon("xuankua.movie.city.playdate.list");
        params.put("citycode", cityCode + "");
        params.put("movieid", movieId + "");
        return getRes(params, XkMovieCityPlaydateVo.class);
    }

    public ResultCode<XkMovieSeatVo> getSeatMap(String opiid) {
        Map<String, String> params = getCommon("xuankua.opi.seat");
        params.put("opiid", opiid);
        return getRes(params, XkMovieSeatVo.class);
    }

    /**
     * Creates the remote order that holds the chosen seats. sellSeat, cancelOrder and
     * getOrderDetail then refer to it by its trade number. checkUnpaid and checkTicking are both
     * sent as "N".
     */
    public ResultCode<XkMovieLockResVo> lockSeat(String opiid, String seatids, String seatnames, String mobile) {
        Map<String, String> params = getCommon("xuankua.order.create.v2");
        params.put("opiid", opiid);
        params.put("seatids", seatids);
        params.put("seatnames", seatnames);
        params.put("mobile", mobile);
        params.put("checkUnpaid", "N");
        params.put("checkTicking", "N");
        params.put("pushUrl", pushUrl);
        return getRes(params, XkMovieLockResVo.class);
    }

    /**
     * Reports payment for a locked order. The remote trade number goes in tradeno and the local
     * bill code goes in partner_tradeno.
     */
    public ResultCode<String> sellSeat(String xkTradeno, String partnerTradeno) {
        Map<String, String> params = getCommon("xuankua.order.pay.notify");
        params.put("tradeno", xkTradeno);
        params.put("partner_tradeno", partnerTradeno);
        return getRes(params, String.class);
    }

    public ResultCode<String> cancelOrder(String xkTradeno) {
        Map<String, String> params = getCommon("xuankua.order.cancel");
        params.put("tradeno", xkTradeno);
        return getRes(params, String.class);
    }

    public ResultCode<XkMovieOrderVo> getOrderDetail(String xkTradeno) {
        Map<String, String> params = getCommon("xuankua.order.detail.v2");
        params.put("tradeno", xkTradeno);
        return getRes(params, XkMovieOrderVo.class);
    }

    /**
     * Recomputes the signature over the received map and compares it with its "sign" entry,
     * ignoring letter case. A mismatch returns false.
     */
    public boolean isValidSign(Map<String, String> params) {
        String signx = ApiSign.signMD5(params, privatekey);
        String sign = MapUtils.getString(params, "sign");
        if(!StringUtils.equalsIgnoreCase(sign, signx)) {
            return false;
        }
        return true;
    }


    /**
     * Failures do not throw. They return a Chinese message string in place of the URL, so callers
     * cannot tell a link from an error by the return type alone.
     */
    public String getXuankuaShopUrl(String userPhone, String tenantCode, String userinfoCode) throws Exception {
        // 1.获取auth
        ResultCode<AuthCodeDomain> resultCode = getAuthcode(userPhone);
        // Logs the auth call's outcome at error level whether it succeeded or not.
        logger.error("DataXuankuaServiceImpl.getXuankuaShopUrl.resultCode = " + resultCode.isSuccess() + "," + resultCode.getMsg());

        if (!resultCode.isSuccess()){
            logger.error("DataXuankuaServiceImplgetXuankuaShopUrl.result = " + userinfoCode + " 请求失败!" + resultCode.getMsg());
            return "请求失败!"+ resultCode.getMsg();
        }
        // 2.获取url
        if (resultCode.getData() == null){
            logger.error("DataXuankuaServiceImplgetXuankuaShopUrl.result = " + userinfoCode + " 返回参数为空!" + resultCode.getMsg());
            return "返回参数为空!"+ resultCode.getMsg();
        }
        AuthCodeDomain data = resultCode.getData();
        // The logged URL leaves out the auth code; the returned URL includes it.
        logger.error("DataXuankuaServiceImplgetXuankuaShopUrl.result = " + jumpUrl+"?appkey="+appkey+"&txid=" +userinfoCode);
        // txid carries the caller's userinfo code. saveXuankuaContract reads it back from the
        // order detail as order.getTxid() to find the member.
        return jumpUrl+"?appkey="+appkey+"&auth_code="+data.getAuthCode()+"&txid=" +userinfoCode;
    }

    /**
     * Calls getXuankuaShopUrl on a directly built instance with fixed sample arguments and prints
     * the result or the stack trace.
     */
    public static void main(String[] args) {
        DataXuankuaServiceImpl dataXuankuaService = new DataXuankuaServiceImpl();
        String xuankuaShopUrl = null;
        try {
            xuankuaShopUrl = dataXuankuaService.getXuankuaShopUrl("13800000000","2021011200000001","userinfoCode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("xuankuaShopUrl = " + xuankuaShopUrl);
    }

    /**
     * 【方法名】：查询分页用户<br/>
     * 【功能】：查询用户<br/>
     */
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
        // A null filter returns null without a remote call. saveXuankuaContract treats a null
        // result the same as an empty list.
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The filter map is sent as a single JSON string under the key "map".
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }
    @Override
    public String saveXuankuaContract(String tradeno, String tenantCode) {
        // Loads the order from the remote service first. Any failure there ends the save with
        // "error" and stores nothing.
        ResultCode<XkMovieOrderVo> orderDetail = getOrderDetail(tradeno);
        if (!orderDetail.isSuccess()){
            logger.error("DataXuankuaServiceImpl.saveXuankuaContract" + JsonUtil.buildNormalBinder().toJson(orderDetail));
            return "error";
        }
        XkMovieOrderVo.OrderVo order = orderDetail.getData().getOrder();

        // 查询当前订单是否已经保存!
        QueryResult<OcContractReDomain> queryResult = queryOrderPage(
                getQueryMapParam("contractNbillcode,tenantCode", new Object[]{order.getTradeno(),tenantCode}));
        // When a match exists, its local bill code is returned as if the save had just happened.
        if (ListUtil.isNotEmpty(queryResult.getList())){
           return queryResult.getList().get(0).getContractBillcode();
        }

        UmUserinfoReDomain userinfoByCode = null;

        // Prefers the member named by txid. A blank txid, or a lookup that returns null, falls
        // through to a search by the order's mobile number.
        if (com.talvibex.laser.service.tool.util.StringUtils.isNotBlank(order.getTxid())){
            userinfoByCode = getUserinfoByCode(order.getTxid(), tenantCode);
        }
        if (null == userinfoByCode){
            QueryResult<UmUserinfoReDomain> qlist = queryUserinfoPage(
                    getQueryMapParam("userinfoPhone,tenantCode", new Object[]{order.getMobile(),tenantCode}));
            if (null == qlist || ListUtil.isEmpty(qlist.getList())){
                logger.error("DataXuankuaServiceImpl.userinfoByCode is nulll"+JsonUtil.buildNormalBinder().toJson(tradeno));
                return "error";
            }

            // When several users share the phone number within the tenant, the first one in the
            // returned page is used.
            userinfoByCode = qlist.getList().get(0);
        }

        // Failures while building or saving the contract are logged and reported as "error" rather
        // than thrown to the caller.
        try {
            OcContractDomain ocContractDomain = new OcContractDomain();
            ocContractDomain.setTenantCode(tenantCode);
            // The remote trade number is stored as contractNbillcode. The duplicate check above
            // and sendContract's sellSeat call both depend on this field.
            ocContractDomain.setContractNbillcode(order.getTradeno());
            ocContractDomain.setAppmanageIcode("031");
            ocContractDomain.setUserCode(userinfoByCode.getUserCode());
            ocContractDomain.setUserName(userinfoByCode.getUserinfoCompname());
            ocContractDomain.setMemberBcode(userinfoByCode.getUserinfoCode());
            ocContractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
            // Both the M and C member fields take the user's parent code and name. The B member
            // fields take the user's own code and company name.
            ocContractDomain.setMemberCode(userinfoByCode.getUserinfoParentCode());
            ocContractDomain.setMemberMname(userinfoByCode.getUserinfoParentName());
            ocContractDomain.setMemberCcode(userinfoByCode.getUserinfoParentCode());
            ocContractDomain.setMemberCname(userinfoByCode.getUserinfoParentName());
            ocContractDomain.setContractType("43");
            // The order's settle amount fills every money field on the contract and on its goods
            // line.
            ocContractDomain.setContractInmoney(order.getSettleAmount());
            ocContractDomain.setContractMoney(order.getSettleAmount());
            ocContractDomain.setDataBmoney(order.getSettleAmount());
            // The contract always gets exactly one package holding exactly one goods line, with
            // quantity 1, named after the movie.
            List<OcPackageDomain> packageList = new ArrayList<>();
            OcPackageDomain ocPackageDomain = new OcPackageDomain();
            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            ocContractGoodsDomain.setGoodsType("43");
            ocContractGoodsDomain.setPricesetNprice(order.getSettleAmount());
            ocContractGoodsDomain.setPricesetAsprice(order.getSettleAmount());
            ocContractGoodsDomain.setContractGoodsGtype("2");
            ocContractGoodsDomain.setGoodsCode("jygoods");
            ocContractGoodsDomain.setGoodsName(order.getMoviename());
            ocContractGoodsDomain.setGoodsNum(new BigDecimal(1));
            ocContractGoodsDomain.setTenantCode(tenantCode);
            ocContractGoodsDomain.setMemberCode(userinfoByCode.getUserinfoParentCode());
            ocContractGoodsDomain.setMemberMname(userinfoByCode.getUserinfoParentName());
            ocContractGoodsDomain.setMemberCcode(userinfoByCode.getUserinfoParentCode());
            ocContractGoodsDomain.setMemberCname(userinfoByCode.getUserinfoParentName());
            contractGoodsList.add(ocContractGoodsDomain);
            ocPackageDomain.setContractGoodsList(contractGoodsList);
            packageList.add(ocPackageDomain);
            ocContractDomain.setPackageList(packageList);
            // Returns whatever the internal save call returns, which is the caller's result on
            // success.
            return saveOrder(ocContractDomain);
        }catch (Exception e){
            logger.error("DataXuankuaServiceImpl.getXuankuaShopUrl.Exception"+ JsonUtil.buildNormalBinder().toJson(e));
            return "error";
        }

    }

    /**
     * Returns null for a null filter. Otherwise it sends the filter as JSON under "map" to the
     * contract page query.
     */
    protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("DataXuankuaServiceImpl.queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * Returns null without a remote call if either code is blank. saveXuankuaContract reads that
     * null as "try the phone number instead".
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode,String tenantCode) {
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoCode) ||com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)){
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return this.getForObject(apiCode, UmUserinfoReDomain.class,paramMap);
    }

    /**
     * Serializes the whole contract, including its packages and goods, to JSON under
     * "ocContractDomain" and invokes the internal save. A null contract is logged and yields null.
     */
    protected String saveOrder(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error("DataXuankuaServiceImpl.saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.shopping.sendContractByDel";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Notifies payment for a saved contract. contractNbillcode holds the remote trade number set
     * by saveXuankuaContract, and contractBillcode is the local bill code. The remote failure
     * detail is reduced to "error".
     */
    @Override
    public String sendContract(OcContractReDomain ocContractDomain) {
        ResultCode<String> resultCode = sellSeat(ocContractDomain.getContractNbillcode(), ocContractDomain.getContractBillcode());
        if (resultCode.isSuccess()){
            return "success";
        }
        return "error";
    }
}
