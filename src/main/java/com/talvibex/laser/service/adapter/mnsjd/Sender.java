/*
 * Sends one SMS by HTTP POST of a URL-encoded form to SenderAddress.jdSmsUrl and maps the JSON
 * reply fields ReqCode, ReqMsg and ReqId into an SmsResponse. The form carries the account name, a
 * timestamp "mttime", a password equal to the MD5 hex of the stored password followed by that same
 * timestamp, the phone, the content and rpttype "1". The content is the message text with any
 * template values appended, prefixed by signName in 【】 when that is set. Each send opens and
 * closes its own HTTP client, and IO failures are rethrown as RuntimeException.
 */
package com.talvibex.laser.service.adapter.mnsjd;

import com.talvibex.laser.service.adapter.SenderAddress;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * jd 短信发送
 */
public class Sender {
    private String username;
    private String password;
    private String signName;

    /**
     * SimpleDateFormat keeps mutable state and this one instance is shared by every Sender, so
     * fetchMttime formats under a lock on it.
     */
    private static final SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMddHHmmss");

    public Sender(String username, String password, String signName){
        this.username = username;
        this.password = password;
        this.signName = signName;
    }

    public SmsResponse send(String phone, String content, Map<String, String> templateParams) {
        HttpPost request = new HttpPost(SenderAddress.jdSmsUrl);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");

        Map<String, String> parameters = generateParameters(phone, content, templateParams);
        String requestParameters = parametersToString(parameters);

        // try-with-resources closes the client after the reply body has been read into a string.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            StringEntity postEntity = new StringEntity(requestParameters, "utf-8");
            request.setEntity(postEntity);
            HttpResponse response = client.execute(request);

            String responseBody = EntityUtils.toString(response.getEntity(), "utf-8");
            // A field missing from the reply gives null for the matching SmsResponse property.
            JSONObject jsonObject = JSONObject.parseObject(responseBody);
            SmsResponse smsResponse = new SmsResponse();
            smsResponse.setCode(jsonObject.getString("ReqCode"));
            smsResponse.setMsg(jsonObject.getString("ReqMsg"));
            smsResponse.setRequestId(jsonObject.getString("ReqId"));
            return smsResponse;

        } catch (IOException e){
            // Only the message text of the IOException is carried into the RuntimeException.
            throw new RuntimeException(e.getMessage());
        }
    }

    private Map<String, String> generateParameters(String phone, String content, Map<String, String> templateParams){
        Map<String, String> parameters = new HashMap<>();
        parameters.put("name", username);
        // pwd is md5Hex(password + mttime), so the value put in the form and the one hashed must
        // come from this single fetchMttime call.
        String mttime = fetchMttime();
        parameters.put("mttime", mttime);
        parameters.put("pwd", generatePwd(mttime));
        parameters.put("phone", phone);
        parameters.put("content", generateContent(content, templateParams));
        parameters.put("rpttype", "1");
        return parameters;
    }

    /**
     * 签名生成规则：
     * 【signName】templateContent
     */
    private String generateContent(String content, Map<String, String> templateParams){
        return appendSignName(convertTemplate(content, templateParams));
    }

    /**
     * Template values are appended after the content in the map's iteration order with no
     * separator; e.g. content "Code:" with {"c":"123"} gives "Code:123".
     */
    private String convertTemplate(String content, Map<String, String> templateParams){
        if (templateParams == null){
            return content;
        }

        for (Map.Entry<String, String> entry : templateParams.entrySet()){
            content += entry.getValue();
        }

        return content;
    }

    private String appendSignName(String content){
        // A null or empty signName leaves the content unprefixed; e.g. signName "Shop" and content
        // "Hi" give "【Shop】Hi".
        if (signName == null || "".equals(signName)){
            return content;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("【").append(signName).append("】").append(content);
        return builder.toString();
    }

    /**
     * Each key and value is URL-encoded as UTF-8 and followed by "&", and the last "&" is deleted;
     * generateParameters always supplies six entries, so the builder is never empty at the delete.
     */
    private String parametersToString(Map<String, String> parameters){
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()){
            builder.append(encodeFormValue(entry.getKey())).append("=").append(encodeFormValue(entry.getValue())).append("&");
        }
        builder.delete(builder.length() - 1, builder.length());
        return builder.toString();
    }

    private String encodeFormValue(String value){
        try {
            // String.valueOf turns a null value into the text "null", so a missing phone or
            // content is sent as "null" instead of throwing.
            return URLEncoder.encode(String.valueOf(value), "utf-8");
        } catch (UnsupportedEncodingException e){
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            throw new RuntimeException(e.getMessage());
        }
    }

    private String fetchMttime(){
        synchronized (timeFormatter) {
            return timeFormatter.format(new Date());
        }
    }

    private String generatePwd(String time){
        return DigestUtils.md5Hex(password + time);
    }

}
