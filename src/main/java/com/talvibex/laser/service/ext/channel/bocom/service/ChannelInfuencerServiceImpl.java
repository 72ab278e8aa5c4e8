/*
 * Turns live-room requests (create a room, list rooms, list replays, add goods, get a mini-program
 * code) into HTTP POSTs to a platform API. retrunParam picks a parameter builder by channelApiCode
 * and renames the caller's fields to the API's names. Most operations then go through
 * makeSendReturn. That method gets an access token from ChannelTokenService, appends it to the URL
 * held in appapiCode, posts JSON and retries once after a token refresh. It wraps the outcome in a
 * code/state/dataObj/msg map. The code operation instead posts through RestTemplate and returns
 * the binary body as a string. channelTokenService must be set through its setter before any call.
 */
package com.talvibex.laser.service.ext.channel.bocom.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.bocom.BocomConstants;
import com.talvibex.laser.service.ext.channel.com.api.ChannelTokenService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInfuencerBaseService;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/****
 * 微业务接口 交行微信接口
 */
public class ChannelInfuencerServiceImpl extends ChannelInfuencerBaseService{

    /**
     * Input pattern for the start and end times of a room, parsed by getDataToLong.
     */
    public static final String DATETIMESHOWFORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Injected through the setter; while it is null, any token lookup throws a
     * NullPointerException.
     */
    ChannelTokenService channelTokenService;

    public void setChannelTokenService(ChannelTokenService channelTokenService) {
        this.channelTokenService = channelTokenService;
    }


    //请求接口的参数处理
    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // appapiCode doubles as the base URL and channelApiCode selects the operation, so both
        // must be non-blank.
        if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode()) || StringUtils.isBlank(channelRequest.getChannelApiCode())) {
            throw new ApiException("cmc.ChannelInfuencerBaseService.send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
        }
        Map<String, Object> param = new HashMap<String, Object>();
        // A channelApiCode matching none of the branches keeps the empty param map and is still
        // posted through makeSendReturn.
        if ("cmc.channelInfuencer.channelInfuencer".equals(channelRequest.getChannelApiCode())) {//直播间添加
            param = addInfuencerParams(map);
        } else if ("cmc.channelInfuencer.getInfuencerList".equals(channelRequest.getChannelApiCode())) {//获取直播间列表
            param = getlistRetrunParams(map);
        } else if ("cmc.channelInfuencer.getInfuencerRplyList".equals(channelRequest.getChannelApiCode())) {//获取直播间回放
            param = getRplyListRetrunParams(map);
        } else if ("cmc.channelInfuencer.addGoodsToInfuencer".equals(channelRequest.getChannelApiCode())) {//添加商品
            param = addGoodsRetrunParams(map);
        } else if ("cmc.channelInfuencer.getCode".equals(channelRequest.getChannelApiCode())) {//获取小程序码
            param = getCodeParams(map);
            // The code operation bypasses makeSendReturn, so it gets no token retry and no
            // result-map wrapping; the raw string goes back to the caller.
            return sendGetCodePost(channelRequest,param,map);
        }
        return makeSendReturn(channelRequest, param, map);
    }


    /**
     * Uniform reply shape: code 1 with state "success", or -1 with state "error", plus the raw
     * response text in dataObj.
     */
    private Map<String, Object> resultMap(int code,String state,String dataObj,String msg){
        Map<String,Object> resultMap = new HashMap<String,Object>();
        resultMap.put("code", code);
        resultMap.put("state", state);
        resultMap.put("dataObj", dataObj);
        resultMap.put("msg", msg);
        return resultMap;
    }
    @Override
    public String getFchannelCode() {
        return BocomConstants.channelCode;
    }


    /**
     * No-op here; the actual calls are made inside retrunParam.
     */
    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
        return channelRequest;
    }

    //添加直播间参数
    private Map<String, Object> addInfuencerParams(Map<String, Object> map) {
        Map<String, Object> param =  new HashMap<String, Object>();
        param.put("name", map.get("infuencerName"));//直播间名称
        param.put("coverImg", map.get("infuencerUrlid"));//直播间背景图
        // Start and end times are sent as epoch seconds rather than as the formatted text.
        param.put("startTime", getDataToLong(map.get("infuencerStart")));//直播计划开始时间
        param.put("endTime", getDataToLong(map.get("infuencerEnd")));//直播计划结束时间
        param.put("anchorName", map.get("infuencerInfname"));//主播昵称
        param.put("anchorWechat", map.get("infuencerInfid"));//微信号
        param.put("shareImg", map.get("infuencerUrlid1"));//直播间分享背景图url
        param.put("type", map.get("infuencerEtype"));//直播间直播类型
        param.put("screenType", map.get("infuencerSctype")); //  横屏直播
        param.put("closeLike", map.get("infuencerCloselike")); //  是否关闭点赞
        param.put("closeGoods", map.get("infuencerClosegoods")); //   是否关闭货架
        param.put("closeComment", map.get("infuencerClosecomment")); //   是否关闭评论
        return param;
    }
    //获取直播间列表
    private Map<String, Object> getlistRetrunParams(Map<String, Object> map) {
        Map<String, Object> param =  new HashMap<String, Object>();
        param.put("start", map.get("start"));//起始拉取视频
        param.put("limit", map.get("limit"));//每次拉取数量
        return param;
    }

    //获取直播间回放
    private Map<String, Object> getRplyListRetrunParams(Map<String, Object> map) {
        Map<String, Object> param =  new HashMap<String, Object>();
        param.put("start", map.get("start"));//起始拉取视频
        param.put("limit", map.get("limit"));//每次拉取数量
        // The replay query reuses the paging keys, adds a fixed action value and renames roomId to
        // room_id.
        param.put("action", "get_replay");
        param.put("room_id", map.get("roomId"));
        return param;
    }

    //直播间添加商品   按照查询出的的数据id进行添加
    private Map<String, Object> addGoodsRetrunParams(Map<String, Object> map) {
        Map<String, Object> param =  new HashMap<String, Object>();
        // ids and roomId are forwarded unchanged; no check is made that they are present.
        param.put("ids", map.get("ids"));//数据库 商品 主键 id数组
        param.put("roomId", map.get("roomId"));//房间号
        return param;
    }

    //获取小程序码参数：path，可选 width、autoColor、lineColor、isHyaline
    private Map<String, Object> getCodeParams(Map<String, Object> map) {
        // Only path is always sent (possibly as null); the optional keys are added only when
        // non-null and are renamed to snake_case, e.g. autoColor becomes auto_color.
        Map<String, Object> param =  new HashMap<String, Object>();
        param.put("path", map.get("path"));//扫码后跳转地址
        if (null != map.get("width")) {//二维码宽度
            param.put("width", map.get("width"));
        }
        if (null != map.get("autoColor")) {//自动配置线条颜色
            param.put("auto_color", map.get("autoColor"));
        }
        if (null != map.get("lineColor")) {//线条颜色
            param.put("line_color", map.get("lineColor"));
        }
        if (null != map.get("isHyaline")) {//是否需要透明底色
            param.put("is_hyaline", map.get("isHyaline"));
        }

        return param;
    }

    private String sendGetCodePost(ChannelRlRequest channelRequest, Map<String, Object> param, Map<String, Object> map) {
        String result = "";
        // The token is appended directly to appapiCode, so that value must already end with the
        // token query parameter name, as the URL in main does.
        String url= channelRequest.getCmFchannelApi().getAppapiCode();
        String accessToken = accessToken(map, false);
        if (StringUtils.isBlank(accessToken)) {
            // A missing token returns the literal "error" instead of a result map.
            return  "error";
        }
        result = sendCodePost(param,url+ accessToken);
        return result;
    }

    /**
     * 请求直播间接口
     * @param channelRequest
     * @param param
     * @param map
     * @return
     */
    private Map<String, Object> makeSendReturn(ChannelRlRequest channelRequest,Map<String, Object> param,Map<String, Object> map) {
        String result ="";
        String url = channelRequest.getCmFchannelApi().getAppapiCode();
        // The first attempt uses the cached token (ifUpdate false).
        String accessToken = accessToken(map,false);
        if (StringUtils.isBlank(accessToken)){//没取到accessToken
            return resultMap(-1, "error", "accessToken is null", "操作失败");
        }
        result = sendPost(param,url+accessToken);//第一次请求
        //解析请求后返回结果，判断token是否过期，过期则重新获取，
        Map<String, Object> resultMap = getResultMap(result);
        // errcode 40001 triggers exactly one retry with a forced token refresh.
        if (MapUtils.isNotEmpty(resultMap) && "40001".equals(String.valueOf(resultMap.get("errcode")))) {
            accessToken = accessToken(map,true);//获取新的token
            if (StringUtils.isBlank(accessToken)){//没取到accessToken
                // If the forced refresh also yields no token, the first response is returned as
                // dataObj with an error state.
                return resultMap(-1, "error", result, "操作失败");
            }
            result = sendPost(param,url+accessToken);//第二次请求
            resultMap = getResultMap(result);
        }
        //判断 返回接口错误码为0 成功，否则为失败
        if (MapUtils.isNotEmpty(resultMap) && (null == resultMap.get("errcode") || "0".equals(resultMap.get("errcode").toString()))) {
            return resultMap(1, "success", result, "操作成功");
        } else {
            return resultMap(-1, "error", result, "操作失败");
        }
    }
    /**
     * 字符串转时间并生成时间戳
     */
    private long getDataToLong(Object object){
        // Casts to String, parses it with DATETIMESHOWFORMAT and divides the milliseconds by 1000,
        // e.g. 1700000000123 ms becomes 1700000000 s.
        return DateUtil.getDateToString((String)object,DATETIMESHOWFORMAT).getTime()/1000;
    }
    /**
     * 获取返回结果
     * @param result
     * @return
     */
    private Map<String, Object> getResultMap(String result) {
        // A blank result maps to null, so the callers' MapUtils.isNotEmpty checks treat it as a
        // failure.
        if (StringUtils.isBlank(result)) {
            return null;
        }
        Map<String, Object> resultMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        return resultMap;
    }



    /**
     * 获取accesstoken，ifUpdate为true时刷新
     * @param map
     * @param ifUpdate
     * @return
     */
    private String accessToken(Map<String, Object> map,boolean ifUpdate) {
        // This writes the ifUpdate flag into the caller's map, and that same map is passed to the
        // token service, so the flag from the latest call stays in the map afterwards.
        map.put("ifUpdate", ifUpdate);
        Object token = channelTokenService.channelToken(map);
        return (String) token;
    }

    /**
     * 发送Post请求
     * @param param
     * @param url
     * @return
     */
    private String sendPost(Map<String, Object> param,String url) {
        String result = "";
        try {
            // A blank reply or an IOException both return null, which getResultMap then treats as
            // an empty result.
            result = WebUtils.doPostJson(url, param, 100000, 100000);
            if (StringUtils.isBlank(result)) {
                logger.error("cmc.ChannelInfuencerBaseService.login:result", result + "+(result为空)");
                return null;
            }
        } catch (IOException e) {
            logger.error("cmc.ChannelInfuencerBaseService.login:result", result, e);
            return null;
        }
        return result;
    }


    /**
     * 获取二维码
     * @param param
     * @param url
     * @return
     */
    private String sendCodePost(Map<String, Object> param,String url) {

        MultiValueMap headers = new LinkedMultiValueMap();
        HttpEntity requestEntity = new HttpEntity(param, headers);

        RestTemplate rest = new RestTemplate();
        // The response body is read as raw bytes, because this endpoint can return image data
        // rather than JSON.
        ResponseEntity<byte[]> entity = rest.exchange(url, HttpMethod.POST, requestEntity, byte[].class);
        // The JSON binder renders the byte array as a quoted JSON string, and the quotes are
        // stripped before returning.
        String s = JsonUtil.buildNormalBinder().toJson(entity.getBody());
        return s.replace("\"","");
    }

    /**
     * Standalone entry point that posts an empty parameter map to the live-info endpoint with a
     * fixed token string, then prints the current time, the token and the response.
     */
    public static void main(String[] args) {
        String access_token = "ACCESS_TOKEN";
        String url = "https://api.weixin.qq.com/wxa/business/getliveinfo?access_token=";
        Map<String, Object> param = new HashMap<String, Object>();
        String result = "";
        try {
            result = WebUtils.doPostJson(url+access_token, param, 100000, 100000);
            if (StringUtils.isBlank(result)) {
            }
        } catch (IOException e) {
        }

        System.out.println(new Date());
        System.out.println(access_token);
        System.out.println(result);

    }

}
