/*
 * Sends a mail through EmailUtil with SMTP authentication. The four-argument send reads host,
 * sender and login from configuration, packs them into JSON and passes them to the five-argument
 * send, which parses that JSON and fills in the message.
 */
package com.talvibex.laser.service.sendgoods.util;

import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.EmailUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.mail.MessagingException;

public class YsEmailUtil {
	
	 /**
	  * Sends with the connection settings sendgoods.ys-email.* (application.properties) by delegating
	  * to the JSON-parameter overload.
	  */
	 public static void send(String title, String sendUserTo, String sendUserCc, String sendContent) throws IOException, MessagingException {

		  // These JSON field names must match those the other overload reads: host, from, userName
		  // and password.
		  Map<String, Object> paramMap = new HashMap<String, Object>();
		  paramMap.put("host", SupResourceUtil.getIn("sendgoods.ys-email", "host"));
		  paramMap.put("from", SupResourceUtil.getIn("sendgoods.ys-email", "from"));
          paramMap.put("userName", SupResourceUtil.getIn("sendgoods.ys-email", "user-name"));
          paramMap.put("password", SupResourceUtil.getIn("sendgoods.ys-email", "password"));
          
          send(JsonUtil.buildNormalBinder().toJson(paramMap) ,  title,  sendUserTo,  sendUserCc,  sendContent);
     }
    public static void send(String emailParamJson, String title, String sendUserTo, String sendUserCc, String sendContent) throws IOException, MessagingException, javax.mail.MessagingException {
        // emailParamJson must carry host, from, userName and password, the four fields read below.
        JSONObject jsonObject = JSONObject.json2object(emailParamJson);
        //邮件发送
        EmailUtil themail = new EmailUtil();
        // createMimeMessage is called before every setter, and authentication is switched on for
        // each send.
        themail.createMimeMessage();
        themail.setNeedAuth(true);
        themail.setSmtpHost(jsonObject.getString("host"));
        themail.setSubject(title);
        themail.setBody(sendContent);
        themail.setFrom(jsonObject.getString("from"));
        themail.setUserName(jsonObject.getString("userName"));
        themail.setPassword(jsonObject.getString("password"));
        themail.setTo(sendUserTo);
        // CC is set only when sendUserCc is non-blank; the TO address is passed on without a
        // check.
        if(StringUtils.isNotBlank(sendUserCc))themail.setCc(sendUserCc);
        themail.sendMail();
    }
	
}
