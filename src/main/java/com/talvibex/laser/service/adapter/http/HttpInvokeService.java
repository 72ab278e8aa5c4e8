/*
 * Sends an ESB invoke to one live instance of the target app as a JSON POST and returns the remote
 * OutMessage as it is. It builds the parameters, serialising the whole incoming message into them.
 * getPointAppKeys then finds instances whose heartbeat is recent in the distributed cache, and
 * getRandom picks one at random. The RegeditUtil bean turns that app key into a concrete URL.
 * Signing, sign checking and invoke-id handling are all left empty.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * ESB-单应用HTTP发送适配器
 * 服务调用支持
 * 根据INVOKE，调用对应的服务
 */
public class HttpInvokeService extends ProxyInvokeSupport {

    @Autowired
    RegeditUtil regeditUtil;
    /**
     * Prefix of every error code this adapter returns, for example ".st", ".null" and ".ex".
     */
    private final static String sys_code = "ahttp.adapter.http.HttpInvokeService";


    //应用下可用的点key
    public static final String APPMANAGE_KEY = "Appmanage-key-line";


    //注册信息
    public static final String VFOAPPMANAGE_LINEINFO = "EcoreAppmanage-lineInfo";

    @Override
    public OutMessage channelSendMsg(InMessage inMessage) {
        if (null == inMessage) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();
        // Start time for the elapsed milliseconds logged in brackets after the call and in the
        // exception path.
        long s= System.currentTimeMillis();
        String url="";
        String rsp = null;
        Invoke invoke = inMessage.getInvoke();
        if (null != invoke.getRetParam()) {
            logger.error(sys_code, "============http request fileParams:");
        }
        String apicode=invoke.getApiProperty().getAppapiCode();
        try {
            Map<String, String> params= new HashMap<>();
            if (null == params) {
                params = new HashMap<>();
            }
            // Invoke-id parameters are added first, so the method, version, charset and inMessage
            // keys put below overwrite any same-named entries.
            InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
            url ="http://{appIp}:{appPort}/{contextPath}/laserIr/http/ex";
            // The whole incoming message travels as one JSON string parameter, so the remote side
            // receives it in full.
            String inMessagejson =JsonUtil.buildNormalBinder().toJson(inMessage);

            params.put("method", invoke.getApiProperty().getAppapiCode());
            params.put("version", "1.0");
            params.put("charset", "utf-8");
            params.put("inMessage",inMessagejson);

            String appmanageIcode = inMessage.getToAppmanageIcode();

            //替换的appcode
            if(StringUtils.isNotBlank(inMessage.getToRAppmanageIcode())){
                // A non-blank replacement app code wins over the original target code when
                // instances are looked up.
                appmanageIcode=inMessage.getToRAppmanageIcode();
            }
            // The fallback app key is null, so no fallback is added. When no live instance exists
            // the list is empty and the call fails with ".st" and no request is sent.
            List<String> st=getPointAppKeys(appmanageIcode,null);
            if(ListUtil.isEmpty(st)){
                outMessage.setErrorCode(sys_code + ".st");
                outMessage.setMsg("服务为启动");
                return outMessage;
            }
            int len = st.size();
            // The list was checked non-empty above, so len is at least 1 and the random index is a
            // valid position.
            int i = getRandom(len);
            String appKey = st.get(i);
            url=regeditUtil.replaceServiceUrl(appKey,url);
            String chart=invoke.getApiRouterProperty().getRouterCharset();
            if (StringUtils.isBlank(chart)) chart = "utf-8";
            logger.info(sys_code+"."+apicode,url);
             rsp = OkHttpUtil.httpPostJson(url,params,"application/json;charset="+chart,invoke.getApiRouterProperty().getRouterCharset(),invoke.getApiRouterProperty().getRouterConnecttimeout(),invoke.getApiRouterProperty().getRouterReadtimeout());

            logger.info(sys_code+"."+apicode+"["+(System.currentTimeMillis()-s)+"]",url);
            // rebean返回的数据,jrb为返回的数据
            if (StringUtils.isNotBlank(rsp)) {
                // A parsed reply is returned in place of the local outMessage, carrying the remote
                // side's result and error fields unchanged.
                OutMessage jrb= (OutMessage) JsonUtil.buildNormalBinder().getJsonToObject(rsp, OutMessage.class);
                if (null == jrb) {
                    outMessage.setErrorCode(sys_code + ".null");
                    outMessage.setMsg("网络异常");
                    return outMessage;
                }
                return jrb;
            }else{
                // A blank response is reported as a network error with the same ".null" code as an
                // unparsable one.
                outMessage.setErrorCode(sys_code + ".null");
                outMessage.setMsg("网络异常");
            }
        } catch (Exception e) {
            logger.info(sys_code+"."+apicode+"["+(System.currentTimeMillis()-s)+"]",url);
            logger.error(sys_code+"."+apicode+".e",
                    "调用异常,url:" + inMessage.getInvoke().getRouterServiceName()
                            + ",param" + inMessage.getInvoke().getParams(),e);
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("网络异常！");
        }

        return outMessage;
    }
    /**
     * 随机数
     *
     * @param max
     * @return
     */
    public static int getRandom(int max) {
        //随机数的范围
        int min = 0;
        Random random = new Random();
        // nextInt(max) already yields 0..max-1, and taking it modulo max+1 never changes it, so
        // every index is equally likely. max must be positive or nextInt throws; with max 3 the
        // result is 0, 1 or 2.
        int s = random.nextInt(max) % (max - min + 1) + min;
        return s;
    }
    public static void main(String[] args) {
        System.out.println(getRandom(2));
    }
    /**
     * Reads one app key's heartbeat record, stored as JSON in the distributed cache. It returns
     * null when nothing non-blank is stored.
     */
    public static RegeditBean getRegeditBean(String appmanageAppkey) {
        String js = DisUtil.getMap(VFOAPPMANAGE_LINEINFO, appmanageAppkey);
        if (StringUtils.isBlank(js))
            return null;
        RegeditBean regeditBean = (RegeditBean) JsonUtil.buildNormalBinder().getJsonToObject(js, RegeditBean.class);
        return regeditBean;

    }
    //regedit 存在时长
    public static final  Long REGEDIT_OVER_TIME = 60 * 1000l;
    /**
     * 获取可用的服务key
     * @param appmanageIcode
     * @param appmanageAppkey
     * @return
     */
    public static List<String> getPointAppKeys(String appmanageIcode,String appmanageAppkey){
        // The key map pairs each app key with the app code it belongs to, and the loop below
        // matches entries on the value.
        Map<String,String> appkeyMap = DisUtil.getMapAll(APPMANAGE_KEY);
        List<String> newAppKey=new ArrayList<>();
        RegeditBean regeditBean = null;
        // With no key map at all, only the given app key's own heartbeat is checked.
        if (null == appkeyMap || appkeyMap.isEmpty()) {
            regeditBean=getRegeditBean(appmanageAppkey);
            if(null!=regeditBean && System.currentTimeMillis() <= regeditBean.getLastDate().getTime()+REGEDIT_OVER_TIME ){
                newAppKey.add(appmanageAppkey);
            }
        }else {
            for (String key : appkeyMap.keySet()) {
                // appmanageIcode must be non-null here, since equals is called on it.
                if(appmanageIcode.equals(appkeyMap.get(key))){
                    regeditBean = getRegeditBean(key);
                    if(regeditBean==null)
                        continue;
                    // An instance counts as live through exactly 60000 ms after its last
                    // heartbeat. A heartbeat at t ms passes at t+60000 and is dropped at t+60001.
                    if ( System.currentTimeMillis() <= regeditBean.getLastDate().getTime()+REGEDIT_OVER_TIME ) {
                        newAppKey.add(key);
                    }
                }
            }
        }
        // The given app key is a fallback only when nothing is live and the key itself is
        // non-null, so the returned list can be empty.
        if(newAppKey.isEmpty() && null != appmanageAppkey){
            newAppKey.add(appmanageAppkey);
        }
        return newAppKey;
    }

    /**
     * Left empty, so outgoing requests from this adapter carry no sign.
     */
    @Override
    public void securityEncoder(InMessage inMessage) {

    }
    /**
     * Left empty, so replies are passed on without any sign check.
     */
    @Override
    public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

    }

    /**
     * Overridden without calling the base method, so the base class's invoke-id handling does not
     * run for this adapter.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
    }

    protected boolean isDispatchAdapter() {
        return true;
    }

}
