/*
 * Sends an email to each recipient in a request map, using SMTP settings held in a cached message
 * template. executeSendEmail reads subject, content, template code and tenant code from the map
 * and looks up the template JSON in the DisUtil cache. If the tenant has no template it retries
 * with a fixed tenant code, then binds the JSON to MnsMnstemplate. The template's fields supply
 * SMTP host, sender, user name and password, and one EmailUtil instance is configured once and
 * reused for every address in the "to" JSON list. The two main methods build a message by hand or
 * parse a sample request for manual runs.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.mns.model.MnsMnstemplate;
import com.talvibex.laser.service.mns.service.MnsSendService;
import com.talvibex.laser.service.tool.util.EmailUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 
 * <p>Description: 发送服务</p>
 * 
 *
 */
public class MnsSendServiceImpl extends BaseServiceImpl implements MnsSendService {
	public static final String SYS_CODE = "mns.MNS.MnsSendServiceImpl";
	/**
	 * Name of the DisUtil map that holds template JSON; keys inside it are built in
	 * executeSendEmail as template code, a hyphen, then tenant code.
	 */
	String cache = "Mnstemplate" + "-" + "mnstemplateCode";
	

	@Override
	public void executeSendEmail (Map<String,String> map) {
		// A null or empty map sends nothing and raises no error.
		if (MapUtil.isEmpty(map))
			return;	
		String mnslistSubject = "", mnslistContent = "";
		logger.error(SYS_CODE + ":executeSendEmail.map="+map);
		mnslistSubject = map.get("mnslistSubject");// 主题
		mnslistContent = map.get("mnslistContent");// 内容
		
		//模板
		String mnstemplateCode = map.get("mnstemplateCode");
		String tenantCode = map.get("tenantCode");
		// If either code is null, string concatenation puts the text "null" into the key.
		String str = DisUtil.getMap(this.cache, mnstemplateCode+"-"+tenantCode);
		if(StringUtils.isBlank(str)){
			// 租户无模板时使用默认租户的模板
			str = DisUtil.getMap(this.cache, mnstemplateCode+"-"+"00000000");
		}
		// With no template for the tenant or for the fallback code, the call returns quietly
		// without sending or throwing.
		if (StringUtils.isBlank(str)) {
			return;
		}
		MnsMnstemplate mnsMnstemplate = (MnsMnstemplate) JsonUtil.buildNormalBinder().getJsonToObject(str, MnsMnstemplate.class);
		if(null==mnsMnstemplate){
			return;
		}
		// The "to" entry is read as a JSON array of strings; if the binder yields null, the check
		// below throws before any mail is sent.
		List<String> toList = JsonUtil.buildNonDefaultBinder().getJsonToList(map.get("to"), String.class);
		// Message content and SMTP settings are set once here and only the recipient changes
		// inside the loop, so every address gets the same subject and body.
		EmailUtil themail = new EmailUtil();
		themail.createMimeMessage(); //创建邮件
		themail.setNeedAuth(true); //需要验证
        themail.setSmtpHost(mnsMnstemplate.getMnstemplateMname()); //邮件服务器
		themail.setSubject(mnslistSubject);
		themail.setBody(mnslistContent);
		themail.setFrom(mnsMnstemplate.getMnstemplateDes()); //发件人
		themail.setUserName(mnsMnstemplate.getMnstemplateKey()); //邮件登陆验证
		themail.setPassword(mnsMnstemplate.getMnstemplatePrekey());
		// Each address has its own try, so a failing address does not stop delivery to the
		// addresses after it; any failure is reported to the caller once the loop ends.
		if (null == toList) {
			throw new IllegalArgumentException(SYS_CODE + ":executeSendEmail.to is missing");
		}
		Exception failure = null;
		for(int i=0;i<toList.size();i++){
			try {
				String to = String.valueOf(toList.get(i));
				themail.setTo(to);
				// A positive result from sendMail is logged with the message state; zero or a
				// negative result is neither logged nor treated as a failure.
				int sum = themail.sendMail();
				if (sum > 0) {
					logger.error(SYS_CODE + ":executeSendEmailthemailstr"+ themail.toString());
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + ":executeSendEmailthemail" + themail.toString(),e);
				// Only the last failure is kept as the cause of the final exception; earlier ones
				// appear only in the log.
				failure = e;
			}
		}
		if (null != failure) {
			throw new RuntimeException(SYS_CODE + ":executeSendEmail failed", failure);
		}
		
	}	
	
	/**
	 * Sends one message with fixed host, sender and recipient to try EmailUtil by hand; errors are
	 * printed, not thrown.
	 */
	public static void main1(String[] args) {
		EmailUtil themail = new EmailUtil();//创建邮件工具
		themail.createMimeMessage(); //创建邮件
		themail.setNeedAuth(true); //需要验证
        themail.setSmtpHost("smtp.163.com"); //邮件服务器
		themail.setSubject("re"); //邮件主题
		themail.setBody("re"); //邮件内容
		
		themail.setFrom("sender@mail.example"); //发件人
		themail.setUserName("sender@mail.example"); //邮件登陆验证
		themail.setPassword("PASSWORD");
		try {
			themail.setTo("receiver@mail.example"); //收件人邮箱地址
			themail.sendMail(); //开始发送
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Parses a sample request whose field values are themselves JSON strings, then decodes
	 * receiverList and paramMap from those strings in a second pass.
	 */
	public static void main(String[] args) {
		String jsonStr = "{\n" +
				"\t\"sender\": \"{\\\"name\\\":\\\"sys\\\",\\\"code\\\":\\\"sys\\\"}\",\n" +
				"\t\"receiverList\": \"[{\\\"email\\\":\\\"receiver@mail.example\\\",\\\"name\\\":\\\"\\\",\\\"code\\\":\\\"\\\",\\\"telphone\\\":\\\"10000000000\\\"}]\",\n" +
				"\t\"paramMap\": \"{\\\"appName\\\":\\\"031\\\",\\\"time\\\":\\\"100\\\",\\\"random\\\":\\\"641657\\\"}\",\n" +
				"\t\"theme\": \"\",\n" +
				"\t\"mnsMsgType\": \"0\",\n" +
				"\t\"businessType\": \"email\"\n" +
				"}";
		Map<String, String> mapExp = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonStr, String.class, String.class);

		String receiverList1 = mapExp.get("receiverList");
		List<Map<Object, Object>> receiverList = (List<Map<Object, Object>>)JsonUtil.buildNonDefaultBinder().
				getJsonToObject(receiverList1, List.class);
		Map<String, String> random = JsonUtil.buildNonDefaultBinder().getJsonToMap(mapExp.get("paramMap"), String.class, String.class);
		String random1 = random.get("random");
	
	}

}
