/*
 * Builds and posts fixed-layout text messages for the bank channel. buildMessage stamps a
 * communication header and a service header with the current date and time, works out both length
 * fields from the GBK byte size of the body, and joins header, service header and body. send
 * builds a request this way and posts it to the static URL, which must first be set through
 * setURL, as ChannelUserServiceImpl does. toFormatString turns any bean's declared fields into
 * '&'-separated text by calling their getters.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import com.talvibex.laser.service.ext.channel.pinganbank.domain.CommunicationDomain;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.ServiceMessageHeaderDomain;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class PayBuilder {
    /**
     * volatile lets a setURL on one thread be seen by send on another.
     */
    private volatile static String URL = "";

    private volatile static boolean IS_INIT = false;

    private volatile static long LAST_SIGN_IN = 0l;

    private static final long DAY_TIME = 24 * 3600 * 1000L;

    private static RestTemplate restTemplate;

    static {
        // GBK is the only converter, so request and response bodies are encoded and decoded as
        // GBK, which matches the byte counts used for the length fields.
        List<HttpMessageConverter<?>> messageConverters = new ArrayList<>();
        messageConverters.add(new StringHttpMessageConverter(Charset.forName("GBK")));
        restTemplate = new RestTemplate(messageConverters);
    }

    public static void setURL(String URL){
        PayBuilder.URL=URL;
    }
    public static String getURL(){
        return PayBuilder.URL;
    }
    /**
     * Returns the raw response body as text; HTTP error statuses come back as RestTemplate
     * exceptions, not as a return value.
     */
    public static String send(String func, String thridLogNo, String content) {
        String param = buildRquestMessage(func, thridLogNo, content);
        System.out.println(param);
        ResponseEntity<String> response = restTemplate.postForEntity(URL, param, String.class);
        return response.getBody();
    }

    public static String buildRquestMessage(String func, String thridLogNo, String content) {
        return buildMessage(func, Constant.SERVER_TYPE_REQUEST, thridLogNo, content);
    }

    public static String buildResponseMessage(String func, String thridLogNo, String content) {
        return buildMessage(func, Constant.SERVER_TYPE_RESPONSE, thridLogNo, content);
    }

    public static String buildMessage(String func, String serverType, String thridLogNo, String content) {
        CommunicationDomain communicationDomain = new CommunicationDomain();
        Date date = new Date();
        // Seconds are zeroed, so a message built at 14:05:37 carries the time "140500".
        date.setSeconds(0); // 默认秒
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
        String time = sdf.format(date);
        // The date is split from the single formatted string at characters 0 to 8, and the time
        // from character 9 onward, past the space.
        String tranDate = time.substring(0, 8);
        String tranTime = time.substring(9);
        communicationDomain.setTranDate(tranDate);
        communicationDomain.setTranTime(tranTime);
        communicationDomain.setCode("9264                ");
        communicationDomain.setOpterator("86301");
        communicationDomain.setServerType(serverType);
        communicationDomain.setThridLogNo(thridLogNo);

        ServiceMessageHeaderDomain serviceMessageHeaderDomain = new ServiceMessageHeaderDomain();
        serviceMessageHeaderDomain.setTranFunc(func);
        serviceMessageHeaderDomain.setServType(serverType);
        // The headers are positional, so unused fields are filled with blanks rather than left
        // empty.
        serviceMessageHeaderDomain.setMacCode("                ");
        serviceMessageHeaderDomain.setTranDate(tranDate);
        serviceMessageHeaderDomain.setTranTime(tranTime);
        // A request carries the code 999999 and a response carries 000000, the same success code
        // that PinganServiceImpl checks.
        if (Constant.SERVER_TYPE_REQUEST.equals(serverType)) { // 请求
            serviceMessageHeaderDomain.setRspCode("999999");
        } else { // 响应
            serviceMessageHeaderDomain.setRspCode("000000");
        }
        serviceMessageHeaderDomain.setRspMsg("                                          ");
        serviceMessageHeaderDomain.setConFlag("0");
        serviceMessageHeaderDomain.setCounterId("EB001");
        // Both headers carry the same log number.
        serviceMessageHeaderDomain.setThirdLogNo(communicationDomain.getThridLogNo());
        serviceMessageHeaderDomain.setQydm("9264");

        // The body length in GBK bytes is zero-padded to 8 digits, for example 150 bytes gives "00000150".
        serviceMessageHeaderDomain.setLength(String.format("%08d", content.getBytes(Charset.forName("GBK")).length));
        // The outer length adds 122 for the service header, so a 150-byte body gives
        // "0000000272".
        communicationDomain.setContentLenth(String.format("%010d", 122 + content.getBytes(Charset.forName("GBK")).length));

        String communicationMessage = communicationDomain.toString();
        String serviceHeader = serviceMessageHeaderDomain.toString();
        // The order is fixed; PingAnMessage decodes a received message by taking characters 222 to
        // 344 as the service header and the rest as the body.
        String param = communicationMessage + serviceHeader + content;
        return param;
    }


    /**
     * For each declared field it calls the matching getter. A field with no getter, or whose
     * getter throws, leaves an empty slot, and every value, the last one included, is followed by
     * '&'. For fields a="x" and b=null the result is "x&&".
     */
    public static String toFormatString(Object obj) {
        StringBuffer buffer = new StringBuffer();
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            Object value = getFieldValueByName(field.getName(), obj);
            buffer.append(value != null ? value : "");
            buffer.append("&");
        }
        return buffer.toString();
    }

    /**
     * 根据属性名获取属性值
     */
    private static Object getFieldValueByName(String fieldName, Object o) {
        try {
            // The getter name is built by capitalising the first letter, so custAcctId maps to
            // getCustAcctId; isX boolean getters are never tried.
            String firstLetter = fieldName.substring(0, 1).toUpperCase();
            String getter = "get" + firstLetter + fieldName.substring(1);
            Method method = o.getClass().getMethod(getter);
            Object value = method.invoke(o);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
