/*
 * Sends an invocation over HTTP to a randomly chosen live instance of the target application, also
 * carrying the whole InMessage as JSON, and verifies the signature on the reply. channelSendMsg
 * gathers parameters, gets fresh instance keys from getPointAppKeys, fills the URL template
 * through the injected RegeditUtil, posts, and maps the JSON reply onto an OutMessage while
 * logging elapsed time. securityEncoder signs outgoing parameters, securityDecoder checks the
 * "sign" field of a JSON-object result and clears the result when the check fails, and
 * handleInvokeId copies the reply's message level before the parent class runs.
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

/**
 * @desc l-http子适配
 *
 */
public class HttpInvokeJsonService extends ProxyInvokeSupport {

    /**
     * Fills the instance URL; unlike the static helpers here, it is an injected member, so it must
     * be set before channelSendMsg runs.
     */
    @Autowired
    RegeditUtil regeditUtil;

    /**
     * Prefix for this class's error codes and log tag, e.g. a thrown exception yields
     * "ahttp.adapter.http.HttpInvokeJsonService.ex".
     */
    private static final String sys_code = "ahttp.adapter.http.HttpInvokeJsonService";
    /**
     * Hash mapping an app key to the application code it serves.
     */
    public static final String APPMANAGE_KEY = "Appmanage-key-line";
    /**
     * Hash holding the registration JSON for each app key.
     */
    public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";
    @Override
    public OutMessage channelSendMsg(InMessage inMessage) {
        if (null == inMessage) {// 参数校验
            // A null message returns an ".empty" error before the timer starts or the try block
            // runs.
            return new OutMessage(sys_code+".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();
        // Start time for the elapsed-millisecond figure logged after the post and in the catch
        // block.
        long s = System.currentTimeMillis();
        // Declared outside the try so the catch block can log it; it stays empty when the failure
        // comes before the template is set.
        String url = "";
        try {
            String rsp = null;
            Invoke invoke = inMessage.getInvoke();
            if(null != invoke.getRetParam()) {
                logger.error(sys_code, "============http request fileParams:");
            }
            Map<String,String> params = inMessage.getAllParamMap();//组织发送参数
            if(null == params) {
                // An empty map stands in for a null one so the fixed keys can be added.
                params = new HashMap<String, String>();
            }
            InvokeIdParser.addInInvokeIdParamByHttp(params,inMessage);

            url = "http://{appIp}:{appPort}/{contextPath}/laserIr/http/post";
            // Set after the invoke-id parameters, so these keys replace any same-named entries.
            params.put("method", invoke.getApiProperty().getAppapiCode());
            params.put("version", "1.0");
            params.put("charset", "utf-8");
            // The whole InMessage travels as one JSON string parameter next to the flat
            // parameters.
            params.put("inMessage", JsonUtil.buildNormalBinder().toJson(inMessage));

            String appmanageIcode = inMessage.getToAppmanageIcode();
            // A non-blank route target code overrides the plain target code.
            if (StringUtils.isNotBlank(inMessage.getToRAppmanageIcode())) {
                appmanageIcode = inMessage.getToRAppmanageIcode();
            }
            // With a null app key there is no fallback, so an empty list means no fresh instance
            // and a ".st" error.
            List<String> st=getPointAppKeys(appmanageIcode, null);
            if(ListUtil.isEmpty(st)){
                outMessage.setErrorCode(sys_code + ".st");
                outMessage.setMsg("服务为启动");
                return outMessage;
            }
            //随机服务节点
            int len = st.size();
            // Index in [0, len); with len 2 either 0 or 1.
            int i = getRandom(len);
            String appKey = st.get(i);
            url = regeditUtil.replaceServiceUrl(appKey, url);
            logger.debug(sys_code, "http request url:" + appKey + "==" + url);
            logger.debug(sys_code, "http request params:" + params.keySet());

            // Only the content-type header gets the utf-8 default; the raw router charset and
            // timeouts go to the post as they are.
            String chart = invoke.getApiRouterProperty().getRouterCharset();
            if(StringUtils.isBlank(chart)){
                chart = "utf-8";
            }
            logger.info(sys_code, url + "=" + invoke.getApiProperty().getAppapiCode() );
            rsp = OkHttpUtil.httpPost(url, params, "application/x-www-form-urlencoded;charset=" + chart,
                    invoke.getApiRouterProperty().getRouterCharset(), invoke.getApiRouterProperty().getRouterConnecttimeout(),
                    invoke.getApiRouterProperty().getRouterReadtimeout());
            // The tag carries elapsed milliseconds, e.g. a 120 ms call logs under
            // "ahttp.adapter.http.HttpInvokeJsonService[120]".
            logger.info(sys_code+"["+(System.currentTimeMillis() - s)+"]", url+ "=" + invoke.getApiProperty().getAppapiCode());
            logger.debug(sys_code, "http rsp:" +rsp);

            // A blank reply leaves outMessage with no result and no error code.
            if (StringUtils.isNotBlank(rsp)) {
                JsonReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(rsp, JsonReBean.class );
                // A success keeps only the data object, a parsed failure passes the remote code
                // and message through, and an unparseable reply is logged raw and reported as
                // ".ex".
                if ( null != jrb && jrb.isSuccess() ) {
                    outMessage.setReObj(jrb.getDataObj());
                } else if (null != jrb) {
                    outMessage.setErrorCode(jrb.getErrorCode());
                    outMessage.setMsg(jrb.getMsg());
                } else {
                    logger.error(sys_code, "http rsp parse null:" + rsp);
                    outMessage.setErrorCode(sys_code + ".ex");
                    outMessage.setMsg("调用异常");
                }
            }

        } catch (Exception e) {
            // Logs the elapsed time and the URL reached so far, then turns any exception into an
            // ".ex" error instead of propagating it.
            logger.info(sys_code+"["+(System.currentTimeMillis() - s)+"]", url);
            logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName() + ",param" + inMessage.getInvoke().getParams(), e);
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        }
        return outMessage;
    }

    /**
     * Returns a value in [0, max); the modulo by max + 1 and the min of 0 leave nextInt(max)
     * unchanged, e.g. a draw of 1 with max 2 gives 1 % 3 + 0 = 1. A max below 1 makes nextInt
     * throw IllegalArgumentException.
     */
    public static int getRandom(int max) {
        int min = 0;
        Random random = new Random();
        int s = random.nextInt(max) % (max - min + 1) + min;
        return s;
    }

    /**
     * Prints either 0 or 1.
     */
    public static void main(String[] args) {
        System.out.println(getRandom(2));
    }

    /**
     * Returns the registration bound from the line-info hash for one app key, or null when the
     * entry is absent or blank.
     */
    public static RegeditBean getRegeditBean(String appmanageAppkey) {
        String js = DisUtil.getMap(VFOAPPMANAGE_LINEINFO,appmanageAppkey);
        if (StringUtils.isBlank(js)) {
            return null;
        }
        RegeditBean regeditBean = JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
        return regeditBean;
    }

    /**
     * Freshness window in milliseconds for a registration's last update.
     */
    public static final Long REGEDIT_OVER_TIME = 60000L;

    /**
     * Keeps each app key whose mapped code equals appmanageIcode and whose lastDate plus 60000 is
     * not before now. At now 500,000 a lastDate of 450,000 gives 510,000 and is kept, while
     * 420,000 gives 480,000 and is dropped.
     */
    public static List<String> getPointAppKeys(String appmanageIcode,String appmanageAppkey) {

        //查询所有key
        Map<String, String> appkeyMap = DisUtil.getMapAll(APPMANAGE_KEY);
        List<String> newAppKey = new ArrayList<String>();
        //redis无数据
        if (null == appkeyMap || appkeyMap.isEmpty()) {
            RegeditBean regeditBean = getRegeditBean(appmanageAppkey);
            if (null == regeditBean
                    || System.currentTimeMillis() > regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME) {
                //reids master未更新
            } else {
                newAppKey.add(appmanageAppkey);
            }
        }else{
            for (String key : appkeyMap.keySet()) {
                if (appmanageIcode.equals(appkeyMap.get(key))) {
                    RegeditBean regeditBean = getRegeditBean(key);
                    if (regeditBean == null) {
                        continue;
                    }
                    //reids master未更新
                    if (System.currentTimeMillis() > regeditBean.getLastDate().getTime() + REGEDIT_OVER_TIME) {
                        continue;
                    }
                    newAppKey.add(key);
                }
            }
        }

        //无可用节点时回退到传入的appkey
        if (newAppKey.isEmpty() && null != appmanageAppkey) {
            newAppKey.add(appmanageAppkey);
        }

        return newAppKey;
    }



    @Override
    public void securityEncoder(InMessage inMessage) {
        // Signs the invoke parameters and sets the sign on the invoke; null or empty parameters
        // skip signing.
        Map<String,String> params = inMessage.getInvoke().getParams();
        if (MapUtil.isEmpty(params))
            return;
        String plainText = AuthUtil.getSignCheckContentV1(params);
        String sign = AuthUtil.sendAuth(inMessage, plainText);
        inMessage.getInvoke().setSign(sign);
    }

    @Override
    public void securityDecoder(OutMessage outMessage, InMessage inMessage ) {

        // Returns unchanged when either message or the result is null, when the result is not a
        // JSON object, or when it parses to an empty map, so only JSON-object replies are checked.
        if (outMessage == null || inMessage == null)
            return;

        Map<String,String> resultMap = null ;
        if (outMessage.getReObj() == null)
            return;

        String resultJson = outMessage.getReObj().toString();
        if(!StringUtils.isMapJson(resultJson))
            return;
        resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
        if (MapUtil.isEmpty(resultMap))
            return;


        String sign = resultMap.get("sign");
        // With no sign in the reply, AuthUtil.returnAuthCheck with null text and sign decides if
        // an unsigned reply is accepted; only a false answer clears the result and sets ".sign".
        if (StringUtils.isEmpty(sign)) {
            logger.error(sys_code, "securityDecoder sign is null");
            if (!AuthUtil.returnAuthCheck(inMessage, null, null)) {
                outMessage.setReObj(null);
                outMessage.setErrorCode(sys_code + ".sign");
                outMessage.setMsg("返回签名为空");
            }
            return;
        }
        // The check text is built from the whole returned map by the same function securityEncoder
        // uses for requests.
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
        // On a failed check the result is dropped and the error code becomes ".sign", so the
        // caller receives no unverified data.
        if (! checkFlag ) {
            logger.error(sys_code, "validate sign fail plainTest "+plainText);
            outMessage.setReObj(null);
            outMessage.setErrorCode(sys_code + ".sign");
            outMessage.setMsg("验签失败");
        }
        return;
    }

    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        // Only a JSON-object result is parsed; its invoke id's message level is copied into the
        // request's invoke id.
        Object reObject = outMessage.getReObj();
        if(reObject!=null){
            String objectJson = reObject.toString();
            if(StringUtils.isMapJson(objectJson)){
                EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, new Class[]{String.class});
                if(null != jrb && null != jrb.getInvokeId()){
                    int level = jrb.getInvokeId().getMsgLevel();
                    inMessage.getInvokeId().setMsgLevel(level);
                }
            }
        }
        // Runs after the copy, so the parent handler works with the reply's level.
        super.handleInvokeId(inMessage, outMessage);
    }

    @Override
    protected boolean isDispatchAdapter() {
        return true;
    }
}
