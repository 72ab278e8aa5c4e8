/*
 * Sends SMS messages through a SOAP web service and checks mainland China and Hong Kong mobile
 * numbers. Each SendSms overload builds the envelope with setSmsInfo and posts it with
 * SapClient.doPost. It then unescapes the XML reply and returns the text between <smsID> and
 * </smsID>. The two overloads differ only in whether the endpoint is passed in or taken from
 * SMS_SEND_URL. Exceptions raised while posting or parsing are logged, and an empty string is
 * returned in their place. isPhoneNum accepts a number if it matches either regex.
 */
package com.talvibex.laser.service.ext.bus.app.util;

import com.talvibex.laser.service.ext.bus.app.client.SapClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SMSUtil {
    
    private static final Logger logger = LoggerFactory.getLogger(SMSUtil.class);
    
    /**
     * The endpoint used by the two-argument SendSms overload.
     */
    private static final String SMS_SEND_URL = "http://sms.example/sms/services/SmsNewOperatoraddsubCode?wsdl";
    
    //大陆和香港手机号码正则表达式
    public static final String CHINA_REGEX_EXP = "^((13[0-9])|(14[579])|(15[0-35-9])|(166)|(17[0-9])|(18[0-9])|(19[189]))\\d{8}$";
    /**
     * Hong Kong numbers have eight digits starting with 5, 6, 8 or 9. For example, 91234567
     * matches and 71234567 does not.
     */
    public static final String HK_REGEX_EXP = "^(5|6|8|9)\\d{7}$";
    
    /**
     * 发送短信到指定手机号
     * @param sendUrl 短信接口地址
     * @param content 短信内容
     * @param phoneNumber 接收短信手机号
     * @return 短信发送结果中的smsID，未取到则为""
     */
    public static String SendSms(String sendUrl, String content, String phoneNumber){
        // Stays empty unless an smsID element is found, so callers treat "" as no ID.
        String result="";
        String contentType="text/xml;charset=utf-8";
         StringBuffer xMLcontent=setSmsInfo(phoneNumber,content);
        try {
            // Any exception thrown from here through the parsing below is handled by the catch,
            // and the method returns "".
            String res = SapClient.doPost(sendUrl, xMLcontent.toString());
            // Unescapes entities first so that an smsID element returned inside an escaped SOAP
            // payload can be found as literal tags.
            res = StringEscapeUtils.unescapeXml(res);
            // Only the bare text smsID is checked, not the full tags. If the reply has smsID
            // without both tags, indexOf yields -1, substring throws, and the catch logs it.
            if(!StringUtils.isEmpty(res) && res.contains("smsID")) {
                // For a reply containing <smsID>123</smsID>, this substring yields "<smsID>123".
                // The next line drops the 7-character opening tag, leaving "123".
                result = res.substring(res.indexOf("<smsID>"), res.indexOf("</smsID>"));
                result = result.substring("<smsID>".length());
            }
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace, and the result stays as
            // it was.
            logger.error("调用短信推送接口异常："+e.getMessage());
        }
        logger.info("sms result:{}", result);
        return result;
    }
    /**
     * 发送短信到指定手机号
     * @param content 短信内容
     * @param phoneNumber 接收短信手机号
     * @return 短信发送结果中的smsID，未取到则为""
     */
    public static String SendSms(String content, String phoneNumber){
        String result="";
        String contentType="text/xml;charset=utf-8";
        StringBuffer xMLcontent=setSmsInfo(phoneNumber,content);
        try {
            // Same flow as the overload above, but posting to the fixed SMS_SEND_URL.
            String res = SapClient.doPost(SMSUtil.SMS_SEND_URL, xMLcontent.toString());
            res = StringEscapeUtils.unescapeXml(res);
            if(!StringUtils.isEmpty(res) && res.contains("smsID")) {
                result = res.substring(res.indexOf("<smsID>"), res.indexOf("</smsID>"));
                result = result.substring("<smsID>".length());
            }
        } catch (Exception e) {
            logger.error("调用短信推送接口异常："+e.getMessage());
        }
        logger.info("sms result:{}", result);
        return result;
    }

    /**
     * 拼接短信
     * @param phoneNumber
     * @param content
     * @return
     */
    public static StringBuffer setSmsInfo(String phoneNumber,String content){

        // Builds the sendSms request, with account, password and department fields fixed in the
        // envelope. Phone number and content are XML-escaped so that characters such as & or < in
        // a message do not break the envelope.
        StringBuffer xMLcontent=new StringBuffer();
        xMLcontent.append("<soapenv:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:sms=\"http://smsnewaddsubcode.webservice.ema.ctc.com\">\n");
        xMLcontent.append("<soapenv:Header/>\n");
        xMLcontent.append("<soapenv:Body>\n");
        xMLcontent.append("<sms:sendSms soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n");
        xMLcontent.append("<account xsi:type=\"xsd:string\">YOUR_SMS_ACCOUNT</account>\n");
        xMLcontent.append("<password xsi:type=\"xsd:string\">YOUR_SMS_PASSWORD</password>\n");
        xMLcontent.append("<firstDeptId xsi:type=\"xsd:string\">YOUR_DEPT_ID</firstDeptId>\n");
        xMLcontent.append("<secondDeptId xsi:type=\"xsd:string\"></secondDeptId>\n");
        xMLcontent.append("<thirdDeptId xsi:type=\"xsd:string\"></thirdDeptId>\n");
        xMLcontent.append("<message xsi:type=\"urn:MtNewMessage\" xmlns:urn=\"urn:SmsNewOperatoraddsubCode\">\n");
        xMLcontent.append("<smsId xsi:type=\"xsd:string\"></smsId>\n");
        xMLcontent.append("<phoneNumber xsi:type=\"xsd:string\">"+StringEscapeUtils.escapeXml(phoneNumber)+"</phoneNumber>\n");
        xMLcontent.append("<content xsi:type=\"xsd:string\">"+StringEscapeUtils.escapeXml(content)+"</content>\n");
        xMLcontent.append("<wapPushUrl xsi:type=\"xsd:string\"></wapPushUrl>\n");
        xMLcontent.append("</message>\n");
        xMLcontent.append("<subCode xsi:type=\"xsd:string\"></subCode>\n");
        xMLcontent.append("<sendResMsg xsi:type=\"xsd:string\"></sendResMsg>\n");
        xMLcontent.append("<errMsg xsi:type=\"xsd:string\"></errMsg>\n");
        xMLcontent.append("</sms:sendSms>\n");
        xMLcontent.append("</soapenv:Body>\n");
        xMLcontent.append("</soapenv:Envelope>");
        return xMLcontent;

    }

    /**
     * 判断是否手机号码(大陆和香港)
     * @param phoneNum 电话号码
     * @return 是电话号码则true
     * @throws PatternSyntaxException
     */
    public static boolean isPhoneNum(String phoneNum) throws PatternSyntaxException {

        // The mainland check runs first. Short-circuiting means the Hong Kong pattern is tried
        // only when that check fails.
        return isChinaPhoneNum(phoneNum) || isHkPhoneNum(phoneNum);//如果大陆或香港满足一个，即为手机号码
    }

    /**
     * 判断是否大陆手机号码
     * @return 是电话号码则true
     */
    public static boolean isChinaPhoneNum(String phoneNum) throws PatternSyntaxException{
        // The pattern is compiled on every call. A mainland number has 11 digits with one of the
        // listed prefixes: 13812345678 matches, while 12012345678 does not.
        Pattern pattern = Pattern.compile(CHINA_REGEX_EXP);
        Matcher matcher = pattern.matcher(phoneNum);
        // matches requires the whole string to fit the pattern. A null phoneNum makes
        // pattern.matcher throw NullPointerException.
        return matcher.matches();
    }

    /**
     * 判断是否香港手机号码
     * @return 是电话号码则true
     */
    public static boolean isHkPhoneNum(String phoneNum) throws PatternSyntaxException{
        // The Hong Kong pattern is also compiled per call and must match the entire string.
        Pattern pattern = Pattern.compile(HK_REGEX_EXP);
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }
}
