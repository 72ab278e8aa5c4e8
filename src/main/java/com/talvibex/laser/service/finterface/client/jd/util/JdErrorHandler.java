/*
 * Turns JD error codes into readable text, using a UTF-8 properties table loaded once from the
 * classpath when the class initializes.
 */
package com.talvibex.laser.service.finterface.client.jd.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * @Description 京东异常处理类
 */
public class JdErrorHandler {

    /**
     * 静态读取所有的相关异常
     */
    private static final Properties PROPERTIES = new Properties();
    static {
        try (InputStreamReader in = new InputStreamReader(
                    JdErrorHandler.class.getResourceAsStream("/error_CN.properties"), "UTF-8")) {
            assert in != null;
            PROPERTIES.load(in);
        } catch (IOException e) {
            // If the read fails, the table stays empty, so every lookup falls back to the default
            // text.
            e.printStackTrace();
        }
    }


    /**
     * 根据错误码获取相关异常信息
     * @param errorCode 错误码
     * @return 异常信息
     */
    public static String getErrorDesc(String errorCode){
        // Codes above 100 get one fixed message, and other codes are looked up in the table. A
        // non-numeric code makes parseInt throw NumberFormatException.
        return Integer.parseInt(errorCode) > 100 ? "为POP业务层问题，请将您的请求url和返回结果发邮件至 jos@jd.com" : PROPERTIES.getProperty(errorCode.toString(), "未知的错误");
    }

}
