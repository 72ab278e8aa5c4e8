/*
 * Forwards an inbound message to an HTTP endpoint as a JSON POST and returns the raw response
 * body. channelSendMsg builds the JSON map from the invoke's parameter names and values, drops
 * transport fields, adds per-tenant settings read from SupDisUtil, and moves access_token into the
 * query string. The response bytes are Base64-encoded into the OutMessage, so binary bodies such
 * as images arrive intact. Failures are logged and returned as the ".ex" error code instead of
 * being thrown. securityEncoder signs the invoke params in place, and main runs the same POST and
 * decode path by hand.
 */
package com.talvibex.laser.service.adapter.http;

import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class JsonHttpInvokeService extends ProxyInvokeSupport {

    /**
     * Prefix for every log key and error code this class emits, for example sys_code + ".empty"
     * and sys_code + ".ex".
     */
    private static final String sys_code = "ahttp.adapter.http.JsonHttpInvokeService";

    /**
     * Returns a message holding either the Base64 response in reObj or an error code and message;
     * it never throws for request or I/O failures.
     */
    public OutMessage channelSendMsg(InMessage inMessage) {
        if (null == inMessage) {
            return new OutMessage(sys_code + ".empty", "信息为空");
        }
        OutMessage outMessage = new OutMessage();
        // Declared outside the try so the finally block can release them whether or not the call
        // got that far.
        ByteArrayOutputStream output = null;
        BufferedInputStream bis      = null;
        HttpURLConnection httpURLConnection = null;
        try {
            Invoke invoke = inMessage.getInvoke();

            Map<String, Object> requestMap = new HashMap<String, Object>();

            logger.info(sys_code + ".invoke.getRetParam().getParamName()", JsonUtil.buildNormalBinder().toJson(invoke.getRetParam().getParamName()));
            logger.info(sys_code + ".invoke.getRetParam().getValue()", JsonUtil.buildNormalBinder().toJson(invoke.getRetParam().getValue()));
            Object[] paramName = invoke.getRetParam().getParamName();
            Object[] values = invoke.getRetParam().getValue();
            // Names and values are paired by index, so values must be at least as long as
            // paramName; a shorter array throws, and the catch below reports it as a call error.
            for (int i = 0; i < paramName.length; i++) {
                String key = String.valueOf(paramName[i]);
                Object value = values[i];
                // Blank keys, null values and values whose text is blank are left out; a repeated
                // key keeps the value that comes last.
                if (StringUtils.isBlank(key) || null == value || StringUtils.isBlank(String.valueOf(value))) {
                    continue;
                }
                requestMap.put(key, value);
            }
            // These fields are removed from the body after collection, so they are never sent even
            // when present.
            requestMap.remove("timestamp");
            requestMap.remove("charset");
            requestMap.remove("method");
            requestMap.remove("version");
            // tenantCode selects the settings keys below, for example tenant "T1" reads
            // "T1-default-check_path".
            String tenantCode = (String)requestMap.remove("tenantCode");
            requestMap.remove("format");
            String check_path = SupDisUtil.getRemotMap("DdFalgSetting-key", tenantCode +"-default-check_path");
            // Boolean.parseBoolean yields true only for "true" in any case; any other non-blank
            // setting is sent as false.
            if(StringUtils.isNotBlank(check_path)) requestMap.put("check_path", Boolean.parseBoolean(check_path));

            String env_version = SupDisUtil.getRemotMap("DdFalgSetting-key", tenantCode +"-default-env_version");
            if(StringUtils.isNotBlank(env_version)) requestMap.put("env_version", env_version);

            // access_token leaves the JSON body and travels only in the query string.
            String uri = invoke.getRouterServiceName()+"?access_token="+requestMap.remove("access_token");
            logger.info(sys_code + ".mns call url:", invoke.getRouterServiceName() + "=" + JsonUtil.buildNormalBinder().toJson(requestMap));
            URL url = new URL(uri);
            httpURLConnection = (HttpURLConnection) url.openConnection();

            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            // The JSON content type matches the body written below.
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The body is written as UTF-8, and the writer is flushed and closed.
            PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8"));
            printWriter.write(JsonUtil.buildNormalBinder().toJson(requestMap));
            printWriter.flush();
            printWriter.close();


            // For error status codes getInputStream throws, so such calls end in the catch block
            // with no body returned.
            bis = new BufferedInputStream(httpURLConnection.getInputStream());
            output = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];

            // Reads until end of stream in 1024-byte chunks, so a body of any length is collected
            // into output.
            int num = bis.read(buffer);
            while (num != -1) {
                output.write(buffer, 0, num);
                num = bis.read(buffer);
            }
            output.flush();

            // Base64 keeps binary payloads intact inside the string field of the reply.
            outMessage.setReObj(Base64.encodeBase64String(output.toByteArray()));
        } catch (Exception e) {
            logger.error(sys_code, e);
            outMessage.setErrorCode(sys_code + ".ex");
            outMessage.setMsg("调用异常");
        } finally {
            // Errors while closing streams are ignored so that they cannot replace the result
            // already set.
            try {
                if(null != output){
                    output.close();
                }
                if(null != bis){
                    bis.close();
                }
            } catch (IOException e) {
            }
            // Releases the connection on success and on failure alike.
            if (null != httpURLConnection) {
                httpURLConnection.disconnect();
            }
        }

        return outMessage;
    }

    /**
     * Runs a fixed POST by hand, prints the body as text and Base64, then decodes it back and
     * writes the bytes to a local file.
     */
    public static void main(String args[]) {
        String uri = "https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token=YOUR_ACCESS_TOKEN";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("scene", "10000210819705=2019102800000008");
        map.put("width", 280);
        map.put("page", "pages/o2o/pages/goodsdetails_modules/o2o_goosDetail/main");
        map.put("line_color", null);
        map.put("auto_color", false);
        map.put("is_hyaline", false);
        System.out.println(map.toString());
        try {
            URL url = new URL(uri);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            // This writer uses the platform default charset and no Content-Type is set, unlike
            // channelSendMsg.
            PrintWriter printWriter = new PrintWriter(httpURLConnection.getOutputStream());
            printWriter.write(JsonUtil.buildNormalBinder().toJson(map));
            printWriter.flush();


            BufferedInputStream bis = new BufferedInputStream(httpURLConnection.getInputStream());
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int num = bis.read(buffer);
            while (num != -1) {
                output.write(buffer, 0, num);
                num = bis.read(buffer);
            }
            output.flush();
            System.out.println(new String(output.toByteArray()));
            String imdata = Base64.encodeBase64String(output.toByteArray());
            System.out.println(imdata);

            // Decoding the string just encoded restores the original bytes, which checks the
            // Base64 round trip before saving.
            byte[] fl = Base64.decodeBase64(imdata);
            File file = new File("d:\\112.jpg");
            OutputStream os = new FileOutputStream(file);

            os.write(fl, 0, fl.length);
            os.flush();
            os.close();
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs the invoke params in place: the signature is computed over them and then stored in the
     * same map under "sign".
     */
    public void securityEncoder(InMessage inMessage){
        Map<String, String> params = inMessage.getInvoke().getParams();
        // The content to sign is built before "sign" is added, so the signature does not cover
        // itself.
        String plainText = AuthUtil.getSignCheckContentV1(params);
        //根据待签名内容生成签名
        String sign = AuthUtil.sendAuth(inMessage, plainText);

        params.put("sign",sign);
    }

    /**
     * Leaves the response as received; no decoding or signature check is done here.
     */
    public void securityDecoder(OutMessage outMessage, InMessage inMessage){
    }

    /**
     * Adds nothing to the parent's invoke-id handling.
     */
    @Override
    protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
        super.handleInvokeId(inMessage, outMessage);
    }
}
