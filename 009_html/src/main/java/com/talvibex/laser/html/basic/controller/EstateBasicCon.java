/*
 * Spring MVC controller under /web/est/basic that lists system messages and sends new ones. list
 * asks the remote service for a message page with no filters and exposes the result to the
 * template as "imsglist". sendMessage takes the form-bound message bean and fills in the sender,
 * recipient and tenant from the session. It saves the message through "imsg.imsg.saveImsgReturn",
 * and only when a message code comes back does it push a notification through pushImsgHandler.
 * Each view name is getFtlTempPath(request) plus a template name.
 */
package com.talvibex.laser.html.basic.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.facade.bm.bean.ImsgImsgReBean;
import com.talvibex.laser.html.facade.bm.repository.PushImsgHandler;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/web/est/basic")
public class EstateBasicCon extends SpringmvcController{

	@Resource
	private PushImsgHandler pushImsgHandler;
	
	@Override
	protected String getContext() {		
		// Context name that this controller hands to the base controller.
		return "basic";
	}
	
	@InitBinder  
	public void initBinder(WebDataBinder binder) {  
		// Binds Date fields in the pattern yyyy-MM-dd HH:mm:ss.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		// With leniency off, out-of-range parts such as month 13 fail to parse instead of rolling
		// into the next year.
		dateFormat.setLenient(false);  
		// allowEmpty true makes an empty form field bind as null instead of raising a binding
		// error.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat, true));  
	}
	
	@RequestMapping(value="dev/sys/messages",method=RequestMethod.GET)
	public String list(HttpServletRequest request ,HttpServletResponse response ,ModelMap modelMap) {
		PostParamMap<String, Object> paramMap = new PostParamMap("imsg.imsg.queryImsgPage");
		// An empty map sends the page query with no filter conditions.
		Map<String, Object> map = new HashMap<>();
		paramMap.putParamToJson("map", map);
		SupQueryResult<ImsgImsgReBean> supQueryResult = this.htmlIBaseService.sendReSupObject(paramMap, ImsgImsgReBean.class);
		modelMap.addAttribute("imsglist", supQueryResult);
		return getFtlTempPath(request) + "list";
	}
	
	@RequestMapping(value = "dev/sys/sendmessage_get",method = RequestMethod.GET)
	public String redirectSendMessage(HttpServletRequest request ,HttpServletResponse response ,ModelMap modelMap){
		return getFtlTempPath(request) + "sendMsg";
	}
	
	@RequestMapping(value = "dev/sys/sendmessage_post",method = RequestMethod.POST)
	public String sendMessage(HttpServletRequest request ,HttpServletResponse response ,ModelMap modelMap,ImsgImsgReBean imsgImsgBean){
		UserSession user = getUserSession(request);
		PostParamMap<String, Object> paramMap = new PostParamMap("imsg.imsg.saveImsgReturn");
		String imsgType = imsgImsgBean.getImsgType();
		// The sender is forced to "sys" only when a type is given. Type "1" also addresses the
		// message to the current tenant, using the tenant code as both recipient code and name.
		// Other types keep whatever recipient the form posted.
		if(StringUtils.isNotBlank(imsgType)){
			imsgImsgBean.setImsgSuserCode("sys");
			imsgImsgBean.setImsgSuserName("sys");
			if("1".equals(imsgType)){
				imsgImsgBean.setImsgAuserCode(user.getTenantCode());
				imsgImsgBean.setImsgAuserName(user.getTenantCode());
			}
			
		}
		// Tenant and check flag are overwritten whatever the form sent.
		imsgImsgBean.setTenantCode(user.getTenantCode());
		imsgImsgBean.setImsgCheckFlag("1");
		paramMap.putParamToJson("imsgImsgReDomainBean", imsgImsgBean);
		// The save returns the new message code as a String; a blank result is treated as a failed
		// save.
		String imsgCode = (String) this.htmlIBaseService.sendMes(paramMap, String.class);
		// With no code, nothing is pushed and the same form page renders again.
		if(StringUtils.isNotBlank(imsgCode)){
			// Push payload: the message text, a redirect mark, the lookup URL with the new code so
			// the receiver can fetch the saved message, and type "2".
			Map<String, String> contentMap = new HashMap<>();
			contentMap.put("content", imsgImsgBean.getImsgContent());
			contentMap.put("redirectMark", "sysmessage");
			contentMap.put("url", "/web/ex/imsg/pushmsg/getPushmsgByMsgCode");
			contentMap.put("code", imsgCode);
			contentMap.put("type", "2");
			
			// Sender and recipient come from the bean as adjusted above, the send time is the
			// current time formatted as text, and the subject is the fixed notice title.
			pushMessage(imsgImsgBean.getImsgSuserCode(),
					imsgImsgBean.getImsgSuserName(), 
					imsgImsgBean.getImsgAuserCode(),
					imsgImsgBean.getImsgAuserName(),
					user.getTenantCode(),
					"11",
					DateUtils.getDateStr("yyyy-MM-dd HH:mm:ss"), "系统通知", contentMap, "0", "0");
		}
		
		// Success and failure render the same view; nothing is added to the model to tell them
		// apart.
		return getFtlTempPath(request) + "sendMsg";
	}
	
	/**
	 * Passes all eleven arguments, in the same order, straight to pushTeam.
	 */
	public void pushMessage(String suserCode, String suserName,
			String auserCode, String auserName, String tenantCode,
			String businessObject, String pushSendDate, String subject,
			Map<String,String> contentMap, String pushmsgJpushType, String mnslistSource) {
		pushImsgHandler.pushTeam(suserCode,suserName, auserCode, auserName,
				tenantCode, businessObject,pushSendDate,subject,contentMap, pushmsgJpushType, mnslistSource);
	}
}
