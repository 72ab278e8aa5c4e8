/*
 * Connects the local order system with a remote movie-ticketing HTTP API. Every remote call starts
 * with getCommon, adds its own fields, and goes through getRes, which reads the endpoint and keys
 * from getDdFalgSetting, signs the map, posts it with retries and unwraps the JSON envelope into a
 * ResultCode. The lookup methods for cities, movies, cinemas, showings and seats return that
 * result directly, while lockSeat, sellSeat, cancelOrder and getOrderDetail drive the remote
 * order. saveXuankuaContract turns a remote order into a local contract through internal API
 * calls, and sendContract reports payment and marks the contract paid. getOrderInfo copies the
 * remote status onto the contract, sendContractState raises a local refund once a refund
 * notification is confirmed, and isValidSign checks incoming signatures with the same private key.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.impl;

import com.alibaba.fastjson.TypeReference;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.api.DataXuankuaService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.ext.data.domain.OcRefund;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.OrgEmployee;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.http.HttpResult;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.http.HttpUtils;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.sec.ApiSign;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.support.ResultCode;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.util.DateUtil;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.util.FastJsonUtil;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkHotMovieVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCinemaListVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCinemaVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCityPlaydateVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCityVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieCountyVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieLockResVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieMovieVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieOpiV2ListVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieOpiV3ListVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieOrderVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMoviePlayCinemaVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieSeatVo;
import com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo.XkMovieVo;
import com.talvibex.laser.service.ext.data.cyy.service.xuankua.vo.drama.AuthCodeDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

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
 * Implements both the external data interface and the remote-service interface. The only
 * per-instance state is the logger and pushUrl, and every request map is built fresh inside each
 * call, so calls share no mutable request data.
 */
public class DataXuankuaServiceImpl extends BaseServiceImpl implements DataXuankuaService, com.talvibex.laser.service.ext.data.xuankua.service.xuankua.service.XuankuaService {
    private static final String SYS_CODE = "DataXuankuaServiceImpl";

    private Logger logger = LoggerFactory.getLogger(getClass());

    public static final String url = "https://test-open.xuankua.cn/route";

    //用来跳转到指定页面
    public static final String jumpUrl = "https://testwap.shop.example/partner/index";
    public static final String appkey = "your-appkey";
    public static final String privatekey = "your-private-key";

    /**
     * Sent as the pushUrl parameter in every lockSeat request. Whatever value it holds when
     * lockSeat runs, including null, is what the remote side receives.
     */
    private String pushUrl;

    /**
     * 电影选咔平台定义的订单状态
     */
    private static Map<String,String> orderStatusMap = new ConcurrentHashMap<>();

    static {
        orderStatusMap.put("N","待支付");
        orderStatusMap.put("C","已取消");
        orderStatusMap.put("E","订单有效期过后,没有收到付款通知");
        orderStatusMap.put("P","已付款");
        orderStatusMap.put("T","通知处理中");
        orderStatusMap.put("S","出票成功");
        orderStatusMap.put("R","退款完成");
    }

    /**
     * Fields shared by every request. The timestamp is taken when this method runs, so params must
     * be built and sent in the same call. Callers add their own fields and pass the map to getRes,
     * which adds appkey and sign.
     */
    private Map<String, String> getCommon(String method) {
        Map<String, String> params = new HashMap<>();
        // signmethod tells the remote side which digest getRes produces through ApiSign.signMD5,
        // so this value and the signing call must change together.
        params.put("signmethod", "md5");
        params.put("method", method);
        params.put("v", "1.0");
        params.put("timestamp", DateUtil.getCurFullTimestampStr());
        return params;
    }

    /**
     * Sends one signed POST and turns the reply into a ResultCode. An HTTP failure after the
     * retries gives the status and message, a failed envelope gives the remote error, and a
     * successful one gives the data bound to clazz. It writes appkey and sign into the caller's
     * map, so the map holds them after the call returns.
     */
    private <T> ResultCode<T> getRes(Map<String, String> params, Class<T> clazz) {
        //从配置中动态获取接口地址和账户信息
        String url = getDdFalgSetting("00000000", "xuankua", "url", "");
        String appkey = getDdFalgSetting("00000000", "xuankua", "appkey", "");
        String privatekey = getDdFalgSetting("00000000", "xuankua", "privatekey", "");
        params.put("appkey", appkey);
        // The sign is computed over every parameter present at this point, appkey included, so any
        // parameter added after this line would be sent unsigned. Add request fields before
        // getRes, never after.
        String sign = ApiSign.signMD5(params, privatekey);
        params.put("sign", sign);
        HttpResult result = null;
        // Up to three attempts, with a one-second pause after each failed one, including the last.
        // A call that never succeeds costs about three seconds before the failure is returned. An
        // interrupt during the pause restores the interrupt flag and ends the retries.
        for (int i = 0; i < 3; i++) {
            // Each attempt posts the same already-signed map, so all retries carry the same
            // timestamp and sign as the first attempt.
            result = HttpUtils.postUrlAsString(url, params);
            if (result.isSuccess()) {
                break;
            } else {
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        // When all three attempts fail, the HTTP status and message become the failure code and
        // text. Below that point the body has been received and only its JSON envelope decides
        // success.
        if (!result.isSuccess()) {
            return ResultCode.getFailure(result.getStatus() + "", result.getMsg());
        } else {
            String response = result.getResponse();
            // Passing clazz to the anonymous TypeReference subclass lets fastjson bind the generic
            // data field to that class instead of a raw map. For example, getCityList gets its
            // data as an XkMovieCityVo.
            XkMovieVo<T> vo = FastJsonUtil.parseObject(response, new TypeReference<XkMovieVo<T>>(clazz) {
            });
            if (!vo.isSuccess()) {
                // A failed envelope with no error object gives a generic failure and logs the
                // request parameters and raw response. Otherwise the remote error code and
                // description are passed through.
                if (vo.getError() == null) {
                    logger.warn("xk接口异常：{},{}", params.toString(), response);
                    return ResultCode.getFailure("服务接口异常");
                }
                return ResultCode.getFailure(vo.getError().getCode() + "", vo.getError().getDesp());
            } else {
                // Success passes vo.getData() through unchecked, so a successful envelope with no
                // data yields a success result whose data is null. getXuankuaShopUrl checks for
                // that case separately.
                return ResultCode.getSuccessReturn(vo.getData());
            }
        }
    }

    /**
     * 全部城市
     */
    @Override
    public ResultCode<XkMovieCityVo> getCityList() {
        // Needs no fields beyond the common ones, so the request carries only signmethod, method,
        // v, timestamp, appkey and sign.
        Map<String, String> params = getCommon("xuankua.city.list");
        return getRes(params, XkMovieCityVo.class);
    }

    /**
     * 全部区县
     *
     * @param cityCode 城市code
     */

    @Override
    public ResultCode<XkMovieCountyVo> getCountyList(Integer cityCode) {
        Map<String, String> params = getCommon("xuankua.county.list");
        // Integer arguments are joined with an empty string, so a null cityCode is sent as the
        // text "null", not left out.
        params.put("citycode", cityCode+"");
        return getRes(params, XkMovieCountyVo.class);
    }

    /**
     * 根据城市获取热映电影
     *
     * @param cityCode 城市code
     */
    @Override
    public ResultCode<XkHotMovieVo> getHotMovie(Integer cityCode) {
        Map<String, String> params = getCommon("xuankua.movie.hot.list");
        params.put("citycode", cityCode+"");
        return getRes(params, XkHotMovieVo.class);
    }

    /**
     * 获取即将上映的电影
     *
     * @param cityCode 城市code
     */
    @Override
    public ResultCode<XkHotMovieVo> getFutureMovie(Integer cityCode) {
        Map<String, String> params = getCommon("xuankua.movie.future.list");
        params.put("citycode", cityCode+"");
        return getRes(params, XkHotMovieVo.class);
    }


    /**
     * 影片详情
     *
     * @param movieId  电影id
     * @param cityCode 城市code
     */

    @Override
    public ResultCode<XkMovieMovieVo> getMovieDetail(Integer movieId, Integer cityCode) {
        Map<String, String> params = getCommon("xuankua.movie.detail");
        // Both ids are converted to text in the same way as citycode in getCountyList, so passing
        // null for either sends the literal text null.
        params.put("movieid", movieId+"");
        params.put("citycode", cityCode+"");
        return getRes(params, XkMovieMovieVo.class);
    }

    @Override
    public ResultCode<AuthCodeDomain> getAuthcode(String userPhone) {
        // Requests a member auth code for the given mobile, which getXuankuaShopUrl puts into the
        // jump link. Because userPhone is a String, a null phone is stored in the map as null, not
        // as the text null that the Integer fields become.
        Map<String, String> params = getCommon("xuankua.member.get.authcode");
        params.put("mobile", userPhone);
        return getRes(params, AuthCodeDomain.class);
    }

    /**
     * 影院详情
     *
     * @param cinemaId 影院id
     */
    @Override
    public ResultCode<XkMovieCinemaVo> getCinemaDetail(Integer cinemaId) {
        Map<String, String> params = getCommon("xuankua.cinema.detail");
        params.put("cinemaid", cinemaId+"");
        return getRes(params, XkMovieCinemaVo.class);
    }

    /**
     * 影院列表
     */
    @Override
    public ResultCode<XkMovieCinemaListVo> getCinemaList(Integer citycode, Integer pageNo) {
        Map<String, String> params = getCommon("xuankua.cinema.list");
        params.put("citycode", citycode+"");
        // pageNo is sent exactly as given. Whether the first page is 0 or 1 is decided by the
        // remote side, not checked here.
        params.put("page_no", pageNo+"");
        // The page size is fixed at 100. pageNo is the only paging input.
        params.put("per", "100");
        return getRes(params, XkMovieCinemaListVo.class);
    }

    /**
     * 根据电影查询影院
     *
     * @param cityCode 城市code
     * @param movieId  电影id
     * @param playdate 播放日期
     */
    @Override
    public ResultCode<XkMoviePlayCinemaVo> getMoviePlayCinemaList(Integer cityCode, Integer movieId, String playdate) {
        Map<String, String> params = getCommon("xuankua.movie.play.cinema.list");
        params.put("citycode", cityCode+"");
        params.put("movieid", movieId+"");
        // playdate is passed as text with no format check, so the caller must supply the date
        // format the remote API expects.
        params.put("playdate", playdate);
        return getRes(params, XkMoviePlayCinemaVo.class);
    }

    /**
     * 影院场次列表
     *
     * @param cinemaId 影院id
     */
    @Override
    public ResultCode<XkMovieOpiV2ListVo> getOpiList(Integer cinemaId) {
        // The v2 and v3 showing lists send the same cinemaid field and differ only in the method
        // name and the class the data is bound to.
        Map<String, String> params = getCommon("xuankua.opi.list.v2");
        params.put("cinemaid", cinemaId+"");
        return getRes(params, XkMovieOpiV2ListVo.class);
    }

    /**
     * 影院场次列表（v3）
     */
    @Override
    public ResultCode<XkMovieOpiV3ListVo> getOpiV3List(Integer cinemaId) {
        Map<String, String> params = getCommon("xuankua.opi.list.v3");
        params.put("cinemaid", cinemaId+"");
        return getRes(params, XkMovieOpiV3ListVo.class);
    }

    /**
     * 城市电影排期
     *
     * @param cityCode 城市code
     * @param movieId  电影id
     */
    @Override
    public ResultCode<XkMovieCityPlaydateVo> getCityMoviePlaydateList(Integer cityCode, Integer movieId) {
        Map<String, String> params = getCommon("xuankua.movie.city.playdate.list");
        params.put("citycode", cityCode+"");
        params.put("movieid", movieId+"");
        return getRes(params, XkMovieCityPlaydateVo.class);
    }


    /**
     * 影院座位图
     *
     * @param opiid 场次id
     */
    @Override
    public ResultCode<XkMovieSeatVo> getSeatMap(String opiid) {
        // opiid is a String, unlike the Integer ids in the other lookups, so it is sent unchanged
        // and null stays null instead of becoming the text null.
        Map<String, String> params = getCommon("xuankua.opi.seat");
        params.put("opiid", opiid);
        return getRes(params, XkMovieSeatVo.class);
    }

    /**
     * 座位锁定
     */
    @Override
    public ResultCode<XkMovieLockResVo> lockSeat(String opiid, String seatids, String seatnames, String mobile) {
        // Locking seats is done through the remote order-create method, so a successful lock also
        // opens a remote order. seatids and seatnames are single strings, so when several seats
        // are locked the caller must join them in the form the remote side expects.
        Map<String, String> params = getCommon("xuankua.order.create.v2");
        params.put("opiid", opiid);
        params.put("seatids", seatids);
        params.put("seatnames", seatnames);
        params.put("mobile", mobile);
        // Both checks are turned off for every lock request.
        params.put("checkUnpaid", "N");
        params.put("checkTicking", "N");
        //订单回调地址
        params.put("pushUrl", pushUrl);
        return getRes(params, XkMovieLockResVo.class);
    }

    @Override
    public ResultCode<String> sellSeat(String xkTradeno, String partnerTradeno) {
        // Tells the remote side that its order tradeno has been paid and links it to the local
        // order number partnerTradeno. In this class sendContract is the caller, and it changes
        // local state only after this call succeeds.
        Map<String, String> params = getCommon("xuankua.order.pay.notify");
        params.put("tradeno", xkTradeno);
        params.put("partner_tradeno", partnerTradeno);
        return getRes(params, String.class);
    }

    @Override
    public ResultCode<String> cancelOrder(String xkTradeno) {
        // Only the remote tradeno is sent. No local contract state is changed here, so the caller
        // must update the local order itself if needed.
        Map<String, String> params = getCommon("xuankua.order.cancel");
        params.put("tradeno", xkTradeno);
        return getRes(params, String.class);
    }

    @Override
    public ResultCode<XkMovieOrderVo> getOrderDetail(String xkTradeno) {
        // Serves as the source of truth for a remote order in saveXuankuaContract,
        // sendContractState and getOrderInfo. Those methods read its txid, orderstatus, amounts
        // and cinema fields.
        Map<String, String> params = getCommon("xuankua.order.detail.v2");
        params.put("tradeno", xkTradeno);
        return getRes(params, XkMovieOrderVo.class);
    }

    /**
     * Recomputes the MD5 sign over the whole incoming map, with the same private key used for
     * outgoing calls, and compares it case-insensitively with the "sign" entry. The map is passed
     * as it arrives, sign entry included, so whether ApiSign leaves that key out decides whether a
     * genuine notification can match.
     */
    @Override
    public boolean isValidSign(Map<String, String> params) {
        String privatekey = getDdFalgSetting("00000000", "xuankua", "privatekey", "");
        String signx = ApiSign.signMD5(params, privatekey);
        String sign = MapUtils.getString(params, "sign");
        if(!StringUtils.equalsIgnoreCase(sign, signx)){
            return false;
        }
        return true;
    }

    /**
     * Returns either a jump link or a plain error message, both as String, so callers can tell
     * them apart only by content. For jumpUrl J, appkey K, auth code A and userinfoCode U the
     * result is J?appkey=K&auth_code=A&txid=U. None of the parts is URL-encoded.
     */
    @Override
    public String getXuankuaShopUrl(String userPhone, String tenantCode, String userinfoCode)throws Exception{
        ResultCode<AuthCodeDomain> resultCode = this.getAuthcode(userPhone);
        logger.error("DataXuankuaServiceImpl.getXuankuaShopUrl.resultCode = " + resultCode.isSuccess() + "|" + resultCode.getMsg());
        if (!resultCode.isSuccess()) {
            logger.error("DataXuankuaServiceImplgetXuankuaShopUrl.result = " + userinfoCode + " 请求失败!" + resultCode.getMsg());
            return "请求失败!" + resultCode.getMsg();
        }
        if(resultCode.getData()==null){
            logger.error("DataXuankuaServiceImplgetXuankuaShopUrl.result = " + userinfoCode + " 返回参数为空!" + resultCode.getMsg());
            return "返回参数为空!" + resultCode.getMsg();
        }
        AuthCodeDomain data = (AuthCodeDomain) resultCode.getData();
        // jumpUrl and appkey come from the same settings group that getRes reads, so the appkey in
        // the link matches the one used to sign the auth-code request.
        String jumpUrl = this.getDdFalgSetting("00000000", "xuankua", "jumpUrl", "");
        String appkey = this.getDdFalgSetting("00000000", "xuankua", "appkey", "");
        // This log line leaves out auth_code, while the returned URL includes it between appkey
        // and txid.
        logger.error("DataXuankuaServiceImplgetXuankuaShopUrl.result = " + jumpUrl+"?appkey="+appkey+"&txid="+userinfoCode);
        return jumpUrl+"?appkey="+appkey+"&auth_code="+data.getAuthCode()+"&txid="+userinfoCode;
    }


    /**
     * Creates an instance with new, outside any container, and runs saveXuankuaContract with fixed
     * arguments. Any exception is printed, and the printed result then stays null.
     */
    public static void main(String[] args) {
        DataXuankuaServiceImpl dataXuankuaService = new DataXuankuaServiceImpl();
        String xuankuaShopUrl=null;
        try {
            xuankuaShopUrl = dataXuankuaService.saveXuankuaContract("12309152255091053","2021011200000001");
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("xuankuaShopUrl = " + xuankuaShopUrl);
    }

    /**
     * Sends the filter map as a single JSON string under the key map, which is the form the
     * internal page query takes, and binds the returned rows to UmUserinfoReDomain. A null map
     * returns null without a call, and saveXuankuaContract handles that the same way as an empty
     * result.
     */
    protected QueryResult<UmUserinfoReDomain> queryUserinfoPage(Map<String, Object> map) {
        if (null == map) {
            return null;
        }
        String apiCode = "um.user.queryUserinfoPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }

    /**
     * Works like queryUserinfoPage but for the employee page query. A null map returns null, which
     * saveXuankuaContract treats as no employee found.
     */
    protected QueryResult<OrgEmployee> queryEmployeePage(Map<String, Object> paramMap) {
        if (null == paramMap) {
            return null;
        }
        String apiCode = "org.employee.queryEmployeePage";
        Map<String, Object> param = new HashMap<>();
        param.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        return this.sendReSupObject(apiCode, param, OrgEmployee.class);
    }

    /**
     * Builds a local contract for a remote movie order. Returns "error" when the order lookup
     * fails, txid is blank, no user matches the order phone, no employee matches, or saving
     * throws. Otherwise it returns JSON holding contractBillcode and tginfoId.
     */
    @Override
    public String saveXuankuaContract(String tradeno,String tenantCode) {

        // The tradeno passed in is the remote order number. Every contract field below is taken
        // from this remote order or from the matched user.
        ResultCode<XkMovieOrderVo> orderDetail = getOrderDetail(tradeno);
        logger.error("DataXuankuaServiceImpl.saveXuankuaContract" + JsonUtil.buildNormalBinder().toJson(orderDetail));
        if (!orderDetail.isSuccess()) {
            return "error";
        }
        XkMovieOrderVo.OrderVo order = orderDetail.getData().getOrder();
        // txid must be present because it becomes both the tginfoId in the returned JSON and the
        // contract remark.
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(order.getTxid())) {
            return "error";
        }
        // Idempotency guard. If a contract for this tradeno and tenant already exists, its
        // billcode is returned and nothing new is saved, so repeated calls for one order do not
        // create duplicates.
        QueryResult<OcContractReDomain> queryResult = this.queryOrderPage(getQueryMapParam("contractNbillcode,tenantCode", new Object[]{order.getTradeno(), tenantCode}));
        if (ListUtil.isNotEmpty(queryResult.getList())) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("contractBillcode", queryResult.getList().get(0).getContractBillcode());
            resultMap.put("tginfoId", order.getTxid());
            return JsonUtil.buildNormalBinder().toJson(resultMap);
        }

        //获取用户信息
        UmUserinfoReDomain userinfoByCode = null;
        // userinfoByCode is always null at this point, so the phone lookup below always runs.
        if(null==userinfoByCode) {
            QueryResult<UmUserinfoReDomain> qlist = this.queryUserinfoPage(getQueryMapParam("userinfoPhone,tenantCode", new Object[]{order.getMobile(), tenantCode}));
            if(null!=qlist && !ListUtil.isEmpty(qlist.getList())){
                // When one phone matches several users in the tenant, the query is repeated with
                // userCode "1" and its first row is taken. When that second query finds nothing,
                // the method returns "error".
                if(qlist.getList().size() > 1){
                    qlist = this.queryUserinfoPage(getQueryMapParam("userinfoPhone,tenantCode,userCode", new Object[]{order.getMobile(), tenantCode, "1"}));
                    if(null==qlist || ListUtil.isEmpty(qlist.getList())){
                        logger.error("DataXuankuaServiceImpl.userinfoByCode is nulll"+JsonUtil.buildNormalBinder().toJson(tradeno));
                        return "error";
                    }
                    userinfoByCode =qlist.getList().get(0);
                }else {
                    userinfoByCode =qlist.getList().get(0);
                }
            }else {
                logger.error("DataXuankuaServiceImpl.userinfoByCode is nulll"+JsonUtil.buildNormalBinder().toJson(tradeno));
                return "error";
            }
        }
        // The employee is looked up by the order's mobile, not the user's. With no match the
        // method logs and falls through to "error" without saving.
        QueryResult<OrgEmployee> queryEmployeePage = this.queryEmployeePage(getQueryMapParam("employeePhone,tenantCode", new Object[]{order.getMobile(), tenantCode}));
        if (null==queryEmployeePage || ListUtil.isEmpty(queryEmployeePage.getList())) {
            //商家绑定不存在
            logger.error("DataXuankuaServiceImpl.queryEmployeePage is null，tradeno："+order.getMobile());
        } else {
            // Only the first employee match is used. Further matches for the same phone and tenant
            // are ignored.
            OrgEmployee employee = queryEmployeePage.getList().get(0);
            try {
                // Supplier and seller codes both come from the cached tenant-to-user mapping for
                // this tenant.
                String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);

                OcContractDomain ocContractDomain = new OcContractDomain();


                if(employee != null){
                    //所属公司编码
                    ocContractDomain.setCompanyCode(employee.getCompanyCode());
                    //所属公司名称
                    ocContractDomain.setCompanyShortname(employee.getCompanyShortname());
                    //推广人
                    ocContractDomain.setChannelName(employee.getCompanyShortname());
                }
                //租户编码
                ocContractDomain.setTenantCode(tenantCode);
                //订单编号
                ocContractDomain.setContractNbillcode(order.getTradeno());
                // The appmanageIcode 031, contract type 43 and goods type 43 below are fixed for
                // every contract this method creates.
                ocContractDomain.setAppmanageIcode("031");
                //商户编码
                ocContractDomain.setUserCode(userinfoByCode.getUserCode());
                //商户名
                ocContractDomain.setUserName(userinfoByCode.getUserinfoPhone());
                //采购商编码
                ocContractDomain.setMemberBcode(userinfoByCode.getUserinfoCode());
                //采购商名称
                ocContractDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
                //供应商编码
                ocContractDomain.setMemberCode(memberCode);
                //供应商名称
                ocContractDomain.setMemberName("福利平台");
                //出售方编码
                ocContractDomain.setMemberCcode(memberCode);
                //出售方名称
                ocContractDomain.setMemberCname("福利平台");
                ocContractDomain.setContractType("43");
                //应收金额
                ocContractDomain.setContractInmoney(order.getSettleAmount());
                ocContractDomain.setContractMoney(order.getSettleAmount());
                //获取影院地址
                ocContractDomain.setGoodsReceiptArrdess(order.getCityname() + order.getCinemaAddr() + order.getCinemaname());
                ocContractDomain.setGoodsReceiptMem(userinfoByCode.getUserinfoCompname());
                ocContractDomain.setGoodsReceiptPhone(userinfoByCode.getUserinfoPhone());
                ocContractDomain.setDataBmoney(order.getSettleAmount());
                ocContractDomain.setContractRemark(order.getTxid());
                ocContractDomain.setGoodsLogmoney(BigDecimal.ZERO);
                //待支付
                ocContractDomain.setDataStatestr("待支付");

                //商品大类
                List<OcPackageDomain> packageList = new ArrayList<>();
                // One package holding one goods line with quantity 1 represents the whole order,
                // however many seats it has. The seat prices are stored only as text in skuName.
                OcPackageDomain ocPackageDomain = new OcPackageDomain();
                //交易商品明细集合
                List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
                //商品小类
                OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
                ocContractGoodsDomain.setGoodsType("43");
                //商品图片
                ocContractGoodsDomain.setDataPic(order.getMovielogo());
                ocContractGoodsDomain.setPricesetNprice(order.getSettleAmount());
                ocContractGoodsDomain.setPricesetAsprice(order.getSettleAmount());
                ocContractGoodsDomain.setContractGoodsGtype("2");
                ocContractGoodsDomain.setGoodsCode("jygoods");
                ocContractGoodsDomain.setGoodsName(order.getMoviename() + order.getRoomname());
                ocContractGoodsDomain.setSkuName(order.getSeats_price());
                //影院名称
                ocContractGoodsDomain.setBrandName(order.getCinemaname());
                ocContractGoodsDomain.setGoodsNum(new BigDecimal(1));
                ocContractGoodsDomain.setTenantCode(tenantCode);
                ocContractGoodsDomain.setMemberCode(memberCode);
                ocContractGoodsDomain.setMemberName("福利平台");
                ocContractGoodsDomain.setMemberCcode(memberCode);
                ocContractGoodsDomain.setMemberCname("福利平台");
                ocContractGoodsDomain.setMemberBcode(userinfoByCode.getUserinfoCode());
                ocContractGoodsDomain.setMemberBname(userinfoByCode.getUserinfoCompname());
                contractGoodsList.add(ocContractGoodsDomain);
                ocPackageDomain.setContractGoodsList(contractGoodsList);
                packageList.add(ocPackageDomain);
                ocContractDomain.setPackageList(packageList);
                // saveOrder returns the new local billcode from the internal call. It is returned
                // together with txid as tginfoId, in the same JSON shape as the existing-contract
                // path above.
                String code = this.saveOrder(ocContractDomain);
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("contractBillcode", code);
                resultMap.put("tginfoId", order.getTxid());
                return JsonUtil.buildNormalBinder().toJson(resultMap);
            } catch (Exception e) {
                // Any exception while building or saving the contract is logged here, and the
                // method then falls through to the final error return.
                logger.error("DataXuankuaServiceImpl.saveXuankuaContract.Exception" + JsonUtil.buildNormalBinder().toJson(e));
            }
        }
        return "error";
    }

    /**
     * Serves as the idempotency check in saveXuankuaContract. A null map is logged and returns
     * null without making a call.
     */
    protected QueryResult<OcContractReDomain> queryOrderPage(Map<String, Object> map) {
        if (null == map) {
            logger.error("DataXuankuaServiceImpl.queryOrderPage.map");
            return null;
        }
        String apiCode = "oc.contract.queryContractPage";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return this.sendReSupObject(apiCode, paramMap, OcContractReDomain.class);
    }

    /**
     * A blank userinfoCode or tenantCode returns null without a call. Otherwise both values are
     * sent as separate parameters rather than wrapped in a JSON map.
     */
    protected UmUserinfoReDomain getUserinfoByCode(String userinfoCode, String tenantCode) {
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoCode) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String apiCode = "um.user.getUserinfoByCode";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userinfoCode", userinfoCode);
        paramMap.put("tenantCode", tenantCode);
        return (UmUserinfoReDomain) this.getForObject(apiCode, UmUserinfoReDomain.class, paramMap);
    }

    /**
     * Serializes the contract to JSON under ocContractDomain and sends it to the internal save
     * call. saveXuankuaContract takes the returned string as the new contract billcode.
     */
    protected String saveOrder(OcContractDomain ocContractDomain) {
        if(null == ocContractDomain){
            logger.error("DataXuankuaServiceImpl.saveOrder.ocContractDomain");
            return null;
        }
        String apiCode = "oc.shopping.sendContractByDel";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return this.internalInvoke(apiCode, paramMap);
    }

    /**
     * Reports payment to the remote side using the remote tradeno (contractNbillcode) and the
     * local billcode as partner_tradeno. Only when that succeeds is the local order moved to state
     * P.
     */
    public String sendContract(OcContractReDomain ocContractDomain) {
        ResultCode<String> resultCode = sellSeat(ocContractDomain.getContractNbillcode(), ocContractDomain.getContractBillcode());
        logger.error("DataXuankuaServiceImpl.sendContract.resultCode:{}", JsonUtil.buildNormalBinder().toJson(resultCode));
        if (resultCode.isSuccess()) {
            this.updateOrderState("P", ocContractDomain);
            return "success";
        }
        return "error";
    }

    /**
     * Maps a remote status letter onto the contract and writes it back through the internal
     * update. sendContract passes P, and getOrderInfo passes whatever status the remote order
     * currently has.
     */
    private void updateOrderState(String status, OcContractReDomain ocContractReDomain) {
        makeDataStateStr(status, ocContractReDomain);
        // The goods list is cleared before the update, so updateContractReById sends only the
        // header fields.
        ocContractReDomain.setGoodsList(null);
        updateContractReById(ocContractReDomain);
    }

    // 将选咔订单状态映射为本地订单状态
    private void makeDataStateStr(String orderStatus, OcContractReDomain ocContractReDomain) {
        // dataState starts from the contract's current value while dataStatestr starts as null. A
        // status not listed below, such as N, therefore keeps the old state but clears the text.
        Integer dataState = ocContractReDomain.getDataState();
        String dataStateStr = null;
        switch (orderStatus) {
            // C and R both map to -2, so a cancelled order and a refunded order share the same
            // numeric state and differ only in their text.
            case "C":
                dataStateStr = "已取消";
                dataState = -2;
                break;
            case "E":
                dataStateStr = "订单有效期过后，没有收到付款通知";
                dataState = -1;
                break;
            // P, T and F all map to 2, so a paid order, one still being processed and one awaiting
            // a refund after a failed issue look the same by number. sendContractState only allows
            // a refund for state 2.
            case "P":
                dataStateStr = "已付款";
                dataState = 2;
                break;
            case "T":
                dataStateStr = "通知处理中";
                dataState = 2;
                break;
            case "S":
                dataStateStr = "出票成功";
                // S maps to 5, the highest state this switch sets.
                dataState = 5;
                break;
            case "F":
                dataStateStr = "出票失败，等待退款";
                dataState = 2;
                break;
            case "R":
                dataStateStr = "退款完成";
                dataState = -2;
                break;
            default:
                break;
        }
        ocContractReDomain.setDataState(dataState);
        ocContractReDomain.setDataStatestr(dataStateStr);
        logger.error("DataXuankuaServiceImpl.makeDataStateStr.orderStatus:{}, dataStateStr:{}", orderStatus+"---"+dataStateStr);
    }

    /**
     * Serializes the contract to JSON under ocContractReDomain for the internal update call. Its
     * raw string result is returned, and updateOrderState does not read it.
     */
    protected String updateContractReById(OcContractReDomain ocContractReDomain) {
        Map<String, Object> param = new HashMap<>(1);
        String apiCode = "oc.contract.updateContractReById";
        param.put("ocContractReDomain", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
        return this.internalInvoke(apiCode, param);
    }


    /**
     * Reads one setting from the DdFalgSetting-key map through SupDisUtil. A blank tenant, type or
     * code returns null without any lookup.
     */
    public String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(tenantCode) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingType) || com.talvibex.laser.service.tool.util.StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // 缓存字段格式：租户-类型-编码
        String field = tenantCode.concat("-").concat(flagSettingType + appmanageIcode).concat("-").concat(flagSettingCode + appmanageIcode);
        // appmanageIcode is appended to both the type and the code. For example, tenant T1, type
        // xuankua, code url and appmanageIcode A give the field T1-xuankuaA-urlA.
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        return value;
    }

    /**
     * Looks up refunds by remote trade number, local billcode and tenant. The filter map is
     * wrapped as a JSON string under the key map, the same form as the other page queries.
     */
    protected List<OcRefundDomain> queryRefundPage(String tradeNo, String refundTradeNo, String contractBillcode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(4);
        String apiCode = "oc.refund.queryRefundPage";
        param.put("contractNbillcode", tradeNo);
        param.put("contractBillcode", contractBillcode);
        // refundNcode is only added when given. The other keys are always sent, even when null.
        if (null != refundTradeNo) {
            param.put("refundNcode", refundTradeNo);
        }
        param.put("tenantCode", tenantCode);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataXuankuaServiceImpl.queryRefundPage.param:{}", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = this.internalInvoke(apiCode, params);
        // The first parse targets the raw QueryResult class, so its list is converted back to JSON
        // and parsed again as OcRefundDomain rows.
        QueryResult<OcRefund> refundQuery = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcRefundDomain> refundDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(refundQuery.getList()), OcRefundDomain.class);
        return refundDomainList;
    }

    /**
     * Looks up the payment record by the contract's ptradeSeqno and tenant. sendContractState
     * needs a non-null record in state 3 before it raises a refund.
     */
    private PtePtrade getPteptrade(OcContractDomain contractDomain) {
        Map<String, Object> param = new HashMap<>(2);
        String apiCode = "pte.ptrade.getPtradeByCode";
        param.put("ptradeSeqno", contractDomain.getPtradeSeqno());
        param.put("tenantCode", contractDomain.getTenantCode());
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataXuankuaServiceImpl.getPteptrade.params:{}", JsonUtil.buildNormalBinder().toJson(param));
        String ptradeStr = this.internalInvoke(apiCode, params);
        logger.error("DataXuankuaServiceImpl.getPteptrade.ptradeStr:{}", ptradeStr);
        PtePtrade ptePtrade = (PtePtrade) JsonUtil.buildNormalBinder().getJsonToObject(ptradeStr, PtePtrade.class);
        return ptePtrade;
    }

    /**
     * Handles a remote order status notification. Any status other than R is logged and
     * acknowledged with success without changing anything, and sign is only written to that log
     * line. Only a refund that the remote order detail confirms goes on to the local checks.
     */
    @Override
    public String sendContractState(String tradeno, String ordertype, String orderstatus, String refundReason, String sign, String tenantCode) {
        if (!"R".equals(orderstatus)) {
            logger.error("DataXuankuaServiceImpl.sendContractState.tradeNo:" + tradeno + "|" + orderstatus + "|" + refundReason + "|" + sign);
            return "success";
        }
        // The refund status is confirmed against the remote order detail, not taken from the
        // notification alone.
        ResultCode<XkMovieOrderVo> orderDetail = getOrderDetail(tradeno);
        if (orderDetail == null || !orderDetail.isSuccess() || orderDetail.getData() == null
                || orderDetail.getData().getOrder() == null
                || !"R".equals(orderDetail.getData().getOrder().getOrderstatus())) {
            logger.error("DataXuankuaServiceImpl.sendContractState.orderstatus not confirmed, tradeNo:" + tradeno);
            return "error";
        }
        // The local contract is found by the remote tradeno, which saveXuankuaContract stored as
        // contractNbillcode.
        OcContractReDomain ocContractReDomain = this.queryContractPage(tradeno,tenantCode);
        if(ocContractReDomain == null){
            logger.error("DataXuankuaServiceImpltradeNo:" + tradeno);
            return "error";
        }
        // refundNcode is passed as null, so the query returns every refund for this contract
        // whatever its refund code.
        List<OcRefundDomain> refundDomainList = this.queryRefundPage(tradeno, null, ocContractReDomain.getContractBillcode(), tenantCode);
        OcRefundDomain ocRefundDomain = null;
        // An existing refund for this contract stops processing, so repeated "R" notifications do
        // not create a second refund.
        if(ListUtil.isNotEmpty(refundDomainList)){
            return "error";
        }
        // A refund needs a payment sequence number and local dataState 2. Both branches here
        // return "error".
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(ocContractReDomain.getPtradeSeqno()) || ocContractReDomain.getDataState().intValue() != 2) {
            if(ocContractReDomain.getDataState().intValue() == -1) {
                return "error";
            }
            return "error";
        }
        // The payment engine record decides whether money was actually taken. A contract in state
        // 2 with no such record is refused.
        PtePtrade pteptrade = this.getPteptrade(ocContractReDomain);
        if(pteptrade == null){
            logger.error("DataXuankuaServiceImpl.订单未支付，不允许发起退款，tradeNo:" + tradeno);
            return "error";
        }
        // The payment record must be in state 3 before a refund is raised.
        if(pteptrade.getDataState().intValue() != 3){
            logger.error("DataXuankuaServiceImpl.订单未支付，不允许发起退款，tradeNo:" + tradeno);
            return "error";
        }
        ocRefundDomain = new OcRefundDomain();

        try {
            // Copy failures are only printed. The refund is still built from whatever fields were
            // set.
            BeanUtils.copyAllPropertysNotNull(ocRefundDomain, ocContractReDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every refund made here uses a fixed refund type and user type. contractState records the
        // contract state at refund time, which the earlier check has already pinned to 2.
        ocRefundDomain.setRefundType("MTB01");
        ocRefundDomain.setRefundUsertype("1");
        ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        ocRefundDomain.setRefundMoney(ocContractReDomain.getDataBmoney());
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        // Every goods line is refunded with the contract's whole dataBmoney as its amount. With
        // one goods line, as saveXuankuaContract creates, this equals the contract total.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
            OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertysNotNull(ocRefundGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ocRefundGoodsDomain.setRefundGoodsAmt(ocContractReDomain.getDataBmoney());
            // refundGoodsNum is taken from the line's goodsCamount, and the refund line's own
            // goodsCamount is then overwritten with the line's goodsNum.
            ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsCamount());
            //设置售卖商品的数量
            ocRefundGoodsDomain.setGoodsCamount(ocContractGoodsDomain.getGoodsNum());
            ocRefundGoodsDomainList.add(ocRefundGoodsDomain);
        }
        ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
        // 调用退款方法
        String refundCode = this.sendSaveRefund(ocRefundDomain);
        // A blank refund code from the refund engine counts as failure.
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(refundCode)) {
            return "error";
        }
        return "success";
    }

    /**
     * Fetches the remote order for the contract's contractNbillcode and writes its status onto the
     * local contract. It returns error only when the lookup fails or txid is blank, and returns
     * success even for statuses that makeDataStateStr does not list.
     */
    @Override
    public String getOrderInfo(OcContractReDomain contractReDomain) {
        ResultCode<XkMovieOrderVo> orderDetail = getOrderDetail(contractReDomain.getContractNbillcode());
        logger.error("DataXuankuaServiceImpl.getOrderInfo.getContractNbillcode" + contractReDomain.getContractNbillcode());
        if (!orderDetail.isSuccess()) {
            return "error";
        }
        XkMovieOrderVo.OrderVo order = orderDetail.getData().getOrder();
        if (com.talvibex.laser.service.tool.util.StringUtils.isBlank(order.getTxid())) {
            return "error";
        }
        logger.error("DataXuankuaServiceImpl.getOrderInfo.getOrderstatus" + order.getOrderstatus());
        this.updateOrderState(order.getOrderstatus(), contractReDomain);
        return "success";
    }

    /**
     * Serializes the refund to JSON under ocRefundDomain and returns the refund code from the
     * internal refund engine. sendContractState treats a blank code as failure.
     */
    protected String sendSaveRefund(OcRefundDomain ocRefundDomain) {
        Map<String, Object> param = new HashMap<>(1);
        String apiCode = "oc.refundEngine.sendSaveRefund";
        param.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return this.internalInvoke(apiCode, param);
    }

    /**
     * Looks up contracts by remote trade number and tenant, then rebinds the rows in two JSON
     * steps, the same way queryRefundPage does.
     */
    protected OcContractReDomain queryContractPage(String contractNbillcode, String tenantCode) {
        Map<String, Object> param = new HashMap<>(3);
        String apiCode = "oc.contract.queryContractPageReDomain";
        param.put("contractNbillcode", contractNbillcode);
        param.put("tenantCode", tenantCode);
        // childFlag asks for child rows as well, which sendContractState needs through
        // getGoodsList. Only the first match is returned, or null when there is none.
        param.put("childFlag", true);
        Map<String, Object> params = new HashMap<>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(param));
        logger.error("DataXuankuaServiceImpl.queryContractPage.param:{}", JsonUtil.buildNormalBinder().toJson(param));
        String contractStr = this.internalInvoke(apiCode, params);
        QueryResult<OcContractReDomain> contractQuery = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        List<OcContractReDomain> contractReDomainList = (List<OcContractReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(contractQuery.getList()), OcContractReDomain.class);
        OcContractReDomain ocContractReDomain = null;
        if (ListUtil.isNotEmpty(contractReDomainList)) {
            ocContractReDomain = contractReDomainList.get(0);
        }
        return ocContractReDomain;
    }


}
