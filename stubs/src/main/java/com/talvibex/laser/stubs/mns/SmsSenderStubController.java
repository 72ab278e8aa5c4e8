// Stands in for the SMS providers of the message senders 090-094: Aliyun's dysmsapi (SendSms, as
// its Java SDK calls it), Chuanglan's single send, the JD SMS gateway (HttpSmsMt), JD Cloud's SMS
// api (batchSend) and Ziyan's template send; served by the program under /stubs/aliyun/dysms,
// /stubs/chuanglan, /stubs/jdsms, /stubs/jdcloud and /stubs/ziyan (settings mns.*). What each took
// is listed at /stubs/senders/sent.
package com.talvibex.laser.stubs.mns;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each provider answers in its own shape: a send with a phone and a text (or template) is taken
 * and listed, one without is refused with the provider's error; no account is refused (the
 * signatures are made from secrets only the caller holds).
 */
@RestController
public class SmsSenderStubController {

	/** the sends taken, in order: provider, phone, text */
	private static final List<Map<String, Object>> sent = new ArrayList<Map<String, Object>>();

	/** Aliyun: Action=SendSms&PhoneNumbers=&SignName=&TemplateCode=&TemplateParam=... (query or form) */
	@RequestMapping(value = "/stubs/aliyun/dysms/")
	public void aliyun(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String phone = request.getParameter("PhoneNumbers");
		String template = request.getParameter("TemplateCode");
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("RequestId", UUID.randomUUID().toString());
		if (!"SendSms".equals(request.getParameter("Action")) || blank(request.getParameter("AccessKeyId"))) {
			out.put("Code", "InvalidAccessKeyId.NotFound");
			out.put("Message", "Specified access key is not found.");
		} else if (blank(phone) || blank(template)) {
			out.put("Code", "isv.MOBILE_NUMBER_ILLEGAL");
			out.put("Message", "mobile number or template illegal");
		} else {
			String bizId = take("aliyun", phone, template + " " + request.getParameter("TemplateParam"));
			out.put("BizId", bizId);
			out.put("Code", "OK");
			out.put("Message", "OK");
		}
		boolean xml = "XML".equalsIgnoreCase(request.getParameter("Format"));
		response.setCharacterEncoding("UTF-8");
		response.setContentType(xml ? "application/xml" : "application/json");
		if (xml) {
			StringBuilder body = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><SendSmsResponse>");
			for (Map.Entry<String, Object> e : out.entrySet())
				body.append('<').append(e.getKey()).append('>').append(e.getValue()).append("</").append(e.getKey()).append('>');
			response.getWriter().write(body.append("</SendSmsResponse>").toString());
		} else {
			response.getWriter().write(JsonUtil.buildNormalBinder().toJson(out));
		}
	}

	/** Chuanglan: JSON {account, password, phone, msg, report} -> {code, msgId, time, errorMsg} */
	@RequestMapping(value = "/stubs/chuanglan/msg/send/json", produces = MediaType.APPLICATION_JSON_VALUE)
	public String chuanglan(@RequestBody(required = false) String body) {
		Map<String, Object> in = json(body);
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("time", String.valueOf(System.currentTimeMillis()));
		if (blank(in.get("account")) || blank(in.get("password"))) {
			out.put("code", "101");
			out.put("msgId", "");
			out.put("errorMsg", "无此用户");
		} else if (blank(in.get("phone")) || blank(in.get("msg")) || "null".equals(in.get("msg"))) {
			out.put("code", "103");
			out.put("msgId", "");
			out.put("errorMsg", "手机号码或短信内容为空");
		} else {
			out.put("code", "0");
			out.put("msgId", take("chuanglan", String.valueOf(in.get("phone")), String.valueOf(in.get("msg"))));
			out.put("errorMsg", "");
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}

	/** JD SMS gateway: form name, pwd, mttime, phone, content, rpttype -> {ReqCode, ReqMsg, ReqId} */
	@RequestMapping(value = "/stubs/jdsms/HttpSmsMt", produces = MediaType.APPLICATION_JSON_VALUE)
	public String jdsms(HttpServletRequest request) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (blank(request.getParameter("name")) || blank(request.getParameter("pwd")) || blank(request.getParameter("mttime"))) {
			out.put("ReqCode", "01");
			out.put("ReqMsg", "account error");
			out.put("ReqId", "");
		} else if (blank(request.getParameter("phone")) || blank(request.getParameter("content"))) {
			out.put("ReqCode", "03");
			out.put("ReqMsg", "phone or content empty");
			out.put("ReqId", "");
		} else {
			out.put("ReqCode", "00");
			out.put("ReqMsg", "ok");
			out.put("ReqId", take("jdsms", request.getParameter("phone"), request.getParameter("content")));
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}

	/** JD Cloud: POST /v1/regions/{region}/batchSend JSON {templateId, signId, phoneList, params} */
	@RequestMapping(value = "/stubs/jdcloud/v1/regions/{region}/batchSend", produces = MediaType.APPLICATION_JSON_VALUE)
	public String jdcloud(@PathVariable("region") String region, @RequestBody(required = false) String body,
			HttpServletResponse response) {
		Map<String, Object> in = json(body);
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		out.put("requestId", UUID.randomUUID().toString());
		Object phones = in.get("phoneList");
		if (blank(in.get("templateId")) || !(phones instanceof List) || ((List<?>) phones).isEmpty()) {
			response.setStatus(400);
			Map<String, Object> error = new LinkedHashMap<String, Object>();
			error.put("code", 400);
			error.put("status", "INVALID_ARGUMENT");
			error.put("message", "templateId or phoneList missing");
			out.put("error", error);
		} else {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("status", true);
			result.put("code", "200");
			result.put("message", "success");
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			for (Object phone : (List<?>) phones)
				data.put("sequenceNumber", take("jdcloud", String.valueOf(phone), in.get("templateId") + " " + in.get("params")));
			result.put("data", data);
			out.put("result", result);
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}

	/** Ziyan: JSON {username, password, tKey, tpId, signature, records: [{mobile, tpContent}]} -> {code, msg, msgId} */
	@RequestMapping(value = "/stubs/ziyan/v2/sendSmsTp", produces = MediaType.APPLICATION_JSON_VALUE)
	public String ziyan(@RequestBody(required = false) String body) {
		Map<String, Object> in = json(body);
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		Object records = in.get("records");
		if (blank(in.get("username")) || blank(in.get("password")) || blank(in.get("tKey"))) {
			out.put("code", 4001);
			out.put("msg", "用户名错误");
		} else if (blank(in.get("tpId")) || !(records instanceof List) || ((List<?>) records).isEmpty()) {
			out.put("code", 4014);
			out.put("msg", "模板或号码为空");
		} else {
			String msgId = null;
			for (Object record : (List<?>) records) {
				Map<?, ?> r = (Map<?, ?>) record;
				msgId = take("ziyan", String.valueOf(r.get("mobile")), in.get("tpId") + " " + r.get("tpContent"));
			}
			out.put("code", 200);
			out.put("msg", "success");
			out.put("tpId", in.get("tpId"));
			out.put("msgId", msgId);
		}
		return JsonUtil.buildNormalBinder().toJson(out);
	}

	@GetMapping(value = "/stubs/senders/sent", produces = MediaType.APPLICATION_JSON_VALUE)
	public String sent() {
		synchronized (sent) {
			return JsonUtil.buildNormalBinder().toJson(sent);
		}
	}

	private static String take(String provider, String phone, String text) {
		String id = provider + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
		Map<String, Object> one = new LinkedHashMap<String, Object>();
		one.put("provider", provider);
		one.put("phone", phone);
		one.put("text", text);
		one.put("id", id);
		synchronized (sent) {
			sent.add(one);
		}
		return id;
	}

	private static Map<String, Object> json(String body) {
		Map<String, Object> in = null == body || body.trim().isEmpty() ? null
				: JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
		return null == in ? new LinkedHashMap<String, Object>() : in;
	}

	private static boolean blank(Object value) {
		return null == value || String.valueOf(value).trim().isEmpty();
	}
}
