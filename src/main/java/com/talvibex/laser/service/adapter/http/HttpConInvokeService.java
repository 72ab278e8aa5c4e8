/*
 * Forwards an invocation to one registered HTTP endpoint of the target app and turns the JSON
 * reply into an OutMessage. channelSendMsg builds form parameters, picks one registration at
 * random from the regeditUtil list, fills host, port and context path into a URL template, posts
 * the form with OkHttpUtil and maps the parsed JsonReBean. securityEncoder signs the outgoing
 * invoke params, and securityDecoder checks the sign on a JSON-object reply and clears it on
 * failure. The static helpers read registration JSON and app-key maps through DisUtil and keep
 * only app keys whose heartbeat is under a minute old.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("httpConInvokeService")
public class HttpConInvokeService extends ProxyInvokeSupport {

    @Autowired
    RegeditUtil regeditUtil;


    /**
     * Prefix for every error code and log tag here, giving codes such as ".empty", ".st", ".rsp",
     * ".ex" and ".sign".
     */
    private static final String sys_code = "adapter.http.HttpConInvokeService";

    /**
     * DisUtil map name whose entries pair an app key with an app icode; getPointAppKeys scans all
     * of them.
     */
    public static final String APPMANAGE_KEY = "Appmanage-key-line";

    /**
     * DisUtil map name under which each app key holds a RegeditBean as JSON, read by
     * getRegeditBean.
     */
    public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";

    /**
     * Failures are reported through the returned OutMessage, not thrown: any exception in the try
     * block becomes ".ex". A blank HTTP body leaves the message with neither a result nor an error
     * code.
     */
    public OutMessage channelSendMsg(InMessage inMessage) {
        if (null == inMessage) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }

        OutMessage outMessage = new OutMessage();
        try {
            String rsp = null;

            Invoke invoke = inMessage.getInvoke();

            if (null != invoke.getRetParam()) {
                logger.error(sys_code, "============http request fileParams:");
            }

            Map<String, String> params = inMessage.getAllParamMap();

            // A null param map is replaced by an empty one so the invoke-id and fixed keys below
            // can still be added.
            if (null == params) {
                params = new HashMap<String, String>();
            }

            // Invoke-id params go in before the fixed keys, so an incoming "method", "version" or
            // "charset" is overwritten by the puts that follow.
            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);

            String url = "http://{appIp}:{appPort}/{contextPath}/laserDirect/http/post";

            params.put("method", invoke.getApiProperty().getAppapiCode());
            params.put("version", "1.0");
            params.put("charset", "utf-8");
            //处理负载均衡
            List<RegeditBean> st = regeditUtil.getRegeditBeanList(inMessage.getToAppmanageIcode());
            // With no registration for the target icode, no request is sent and ".st" is returned
            // at once.
            if (ListUtil.isEmpty(st)) {
                outMessage.setErrorCode(sys_code + ".st");
                outMessage.setMsg("服务为启动");
                return outMessage;
            }
            int len = st.size();
            // The index lies in [0, len), so with three registrations it is 0, 1 or 2, each chosen
            // independently on every call.
            int i = getRandom(len);

            RegeditBean regeditBean = st.get(i);


            String appKey = regeditBean.getAppkey();
            // The virtual IP is used whenever it is non-null; the plain app IP is only the
            // fallback.
            url = url.replace("{appIp}", null == regeditBean.getAppVirIp() ? regeditBean.getAppIp() : regeditBean.getAppVirIp());
            url = url.replace("{appPort}", regeditBean.getAppPort());
            // With a blank context path the "{contextPath}/" segment is replaced by an empty
            // string, so the URL becomes host:port/laserDirect/... with no doubled slash.
            url = url.replace("{contextPath}/", StringUtils.isNotBlank(regeditBean.getContextPath()) ? regeditBean.getContextPath() + "/" : "");

            logger.info(sys_code, "http request url:"+appKey+"=="+url);

            logger.error(sys_code+".http request params:", JsonUtil.buildNormalBinder().toJson(params));
            // The utf-8 fallback only affects the content-type header; the raw router charset,
            // even if blank, is still passed as its own argument together with the router
            // timeouts.
            String chart = invoke.getApiRouterProperty().getRouterCharset();
            if (StringUtils.isBlank(chart)) {
                chart = "utf-8";
            }


            rsp = OkHttpUtil.httpPost(url, params, "application/x-www-form-urlencoded;charset=" + chart,
                    invoke.getApiRouterProperty().getRouterCharset(), invoke.getApiRouterProperty().getRouterConnecttimeout(), invoke.getApiRouterProperty().getRouterReadtimeout());


            logger.info(sys_code, "http rsp:" + rsp);

            // The reply is parsed only when non-blank.
            if (StringUtils.isNotBlank(rsp)) {
                JsonReBean jrb = (JsonReBean) JsonUtil.buildNormalBinder().getJsonToObject(rsp, JsonReBean.class);
                // On success the data object becomes the result. An unparseable reply gives
                // ".rsp", and a parsed failure passes on the remote error code and message
                // unchanged.
                if (null != jrb && jrb.isSuccess()) {
                    outMessage.setReObj(jrb.getDataObj());
                } else if (null == jrb) {
                    outMessage.setErrorCode(sys_code + ".rsp");
                    outMessage.setMsg("返回解析失败");
                } else {
                    outMessage.setErrorCode(jrb.getErrorCode());
                    outMessage.setMsg(jrb.getMsg());
                }
            }

        } catch (Exception e) {
            logger.error(sys_code, e);
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
    }


    /**
     * nextInt(max) already yields 0..max-1, and since min is 0 the modulo by max+1 never changes
     * it. For example, max 2 gives 0 or 1, and both stay the same after % 3. max must be positive,
     * or nextInt throws IllegalArgumentException.
     */
    public static int getRandom(int max) {
        int min = 0;
        Random random = new Random();
        int s = random.nextInt(max) % (max - min + 1) + min;
        return s;
    }

    /**
     * Prints 0 or 1.
     */
    public static void main(String[] args) {
        System.out.println(getRandom(2));
    }


    /**
     * Returns null when the key has no entry or the stored text is blank; otherwise it returns the
     * bean parsed from the JSON.
     */
    public static RegeditBean getRegeditBean(String appmanageAppkey) {
        String js = DisUtil.getMap(VFOAPPMANAGE_LINEINFO, appmanageAppkey);
        if (StringUtils.isBlank(js)) return null;

        RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
        return regeditBean;
    }

    //默认心跳维持一分钟
    public static final Long REGEDIT_OVER_TIME = 60 * 1000L;

    /**
     * A key is live while now ≤ lastDate + 60000 ms: a heartbeat 30 s old is kept, one 61 s old is
     * skipped. With an empty key map, only the given app key is checked. With a non-empty map,
     * every key whose value equals the icode is checked. The result is never empty, because the
     * given app key is added even when it failed the check.
     */
    public static List<String> getPointAppKeys(String appmanageIcode, String appmanageAppkey) {
        Map<String, String> appkeyMap = DisUtil.getMapAll(APPMANAGE_KEY);
        List<String> newAppKey = new ArrayList<>();
        if (null == appkeyMap || appkeyMap.isEmpty()) {
            RegeditBean regeditBean = getRegeditBean(appmanageAppkey);
            if (null != regeditBean
                    && System.currentTimeMillis() <= (regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME)) {
                newAppKey.add(appmanageAppkey);
            }
        } else {
            for (String key : appkeyMap.keySet()) {
                if (appmanageIcode.equals(appkeyMap.get(key))) {
                    RegeditBean regeditBean = getRegeditBean(key);
                    if (regeditBean == null) continue;
                    if (System.currentTimeMillis() > (regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME)) continue;
                    newAppKey.add(key);
                }
            }
        }

        if (newAppKey.isEmpty()) {
            newAppKey.add(appmanageAppkey);
        }
        return newAppKey;
    }


    /**
     * Leaves the invoke unsigned when its params are null or empty. Otherwise the sign is computed
     * by AuthUtil over the content built from those params and stored on the invoke.
     */
    public void securityEncoder(InMessage inMessage) {
        Map<String, String> params = inMessage.getInvoke().getParams();
        if(MapUtil.isEmpty(params)){
            return;
        }

        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage,plainText);
        inMessage.getInvoke().setSign(sign);
    }

    /**
     * Checks the sign carried in a JSON-object reply. A missing sign, where the route has a check
     * key, or a bad sign clears the reply and sets the ".sign" error.
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
        if(outMessage==null||inMessage==null){
            return;
        }
        Map<String,String> resultMap=null;

        //outMessage转对象
        if(outMessage.getReObj()==null){
            return;
        }
        String resultJson=outMessage.getReObj().toString();
        // Only replies whose text is a JSON object are checked; any other reply returns unchanged.
        if(!StringUtils.isMapJson(resultJson)){
            return;
        }
        resultMap=JsonUtil.buildNormalBinder().getJsonToMap(resultJson,String.class,String.class);

        if(MapUtil.isEmpty(resultMap)){
            return;
        }
        String sign = resultMap.get("sign");
        // With no sign, returnAuthCheck is asked with null content and sign, and its answer
        // decides whether the unsigned reply is kept.
        if(StringUtils.isEmpty(sign)){
            logger.error(sys_code,"securityDecoder sign is null");
            if(!AuthUtil.returnAuthCheck(inMessage,null,null)){
                outMessage.setReObj(null);
                outMessage.setErrorCode(sys_code + ".sign");
                outMessage.setMsg("返回签名为空");
            }
            return;
        }

        // The check content is built from the reply map by the same AuthUtil builder
        // securityEncoder uses for requests.
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage,plainText,sign);
        if(!checkFlag){
            logger.error(sys_code,"validate sign fail plainTest " +plainText );
            outMessage.setReObj(null);
            outMessage.setErrorCode(sys_code + ".sign");
            outMessage.setMsg("验签失败");
            return ;
        }
        return ;


    }
    /**
     * When the reply text is a JSON object carrying an invoke id, its message level is copied onto
     * the request's invoke id. The superclass handling runs in every case, after that copy.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        // 记录响应报文的信息
        Object reObject = outMessage.getReObj();

        if (reObject != null) {
            String objectJson = reObject.toString();
            //判断当前是不是返回JSON字符串
            if (StringUtils.isMapJson(objectJson)) {
                EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
                if (null != jrb && null != jrb.getInvokeId()) {
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }

        }

        super.handleInvokeId(inMessage, outMessage);
    }

    protected boolean isDispatchAdapter() {
        return true;
    }
}
