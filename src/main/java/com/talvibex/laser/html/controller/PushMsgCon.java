/*
 * Spring MVC controller under /web/common/pushmsg that lists a user's push messages, reads and
 * changes receive settings per business type, shows one system message as a page, removes a
 * message and queues push, SMS or system messages. Every handler first takes the user and tenant
 * from the session. It then either calls a repository or builds a PostParamMap named by a service
 * route and sends it through the inherited htmlIBaseService, wrapping the reply in an
 * HtmlJsonReBean. Removal and the message page accept only a receiver equal to the user's code,
 * member code or tenant code. sendPushSystemMessage stores a message, then pushes a notice whose
 * url and code lead back to sysMsgByMsgCode.
 */
package com.talvibex.laser.html.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.controller.bean.MsgAcceptConstants;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.router.HtmlRouter;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.PushmsgBean;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.domian.ImsgImsgReDomainBean;
import com.talvibex.laser.html.facade.bm.mns.bean.MnsAcceptSettingDomainBean;
import com.talvibex.laser.html.facade.bm.mns.bean.MnsAcceptSettingReDomainBean;
import com.talvibex.laser.html.facade.bm.mns.repository.MnsAcceptSettingRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.bm.repository.ImsgRspository;
import com.talvibex.laser.html.facade.bm.repository.PushmsgRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.mns.support.PushMsgSupport;
import com.talvibex.laser.service.suppercore.mns.support.SendMnsSupport;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/common/pushmsg")
public class PushMsgCon extends SpringmvcController{

	/**
	 * Prefix for log tags; for example, CODE + ".deleteImsg.json" gives
	 * "common.pushmsg.con.deleteImsg.json".
	 */
	private static String CODE = "common.pushmsg.con";
	@Autowired
	private HtmlRouter htmlRouter;

	/**
	 * Serves the message lookup by code and the state change in deleteImsg, and the system message
	 * lookup in sysMsgByMsgCode.
	 */
	@Autowired
	private PushmsgRepository pushmsgRepository;
	
	/**
	 * Supplies the dictionary entries that define which business types getMnsAcceptSetting lists.
	 */
	@Autowired
	private DdRepository ddRepository;
	
	/**
	 * Stores system messages and returns the new message code used in the pushed notice.
	 */
	@Autowired
	private ImsgRspository imsgRspository;
	
	@Autowired
	private MnsAcceptSettingRepository mnsAcceptSettingRepository;
	
	/**
	 * 系统消息列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "list", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean viewInterface(HttpServletRequest request){
		Map<String, Object> map = new HashMap<String, Object>();
		// listQuery uses the same route; only the filters put into the map differ.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("imsg.imsg.queryPushmsgPage");
		// Paging values come from the request; sort order and filters are then added on top.
		Map<String, Object> param = HtmlUtil.buildPage(request);
		param.put("order", true);
		param.put("orderStr", "GMT_CREATE desc");
		// The receiver is the user's member code here, whereas listQuery filters by user code or
		// tenant code.
		param.put("pushmsgAuserCode", super.getUserSession(request).getUserPcode());
		param.put("tenantCode", super.getUserSession(request).getTenantCode());
		param.put("pushmsgJpushType", "0");
		pmap.putParamToJson("map", param);
		SupQueryResult<Object> supQueryResult = this.htmlIBaseService.sendReSupObject(pmap, Object.class);
		map.put("pushmsgList", supQueryResult.getList());
		// The raw page tools are converted by the inherited buildPage before being returned beside
		// the list.
		map.put("pageTools", buildPage(supQueryResult.getPageTools(), request));
		return new HtmlJsonReBean(map);
	}
	
	/**
	 * 获取mnsAcceptSetting 消息接收设置
	 * @param request
	 * @return
	 */
	@RequestMapping("getMnsAcceptSetting.json")
	@ResponseBody
	public HtmlJsonReBean getMnsAcceptSetting (HttpServletRequest request) {
		UserSession user = super.getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The dictionary is the full list of types shown. Each one starts with openSend "1" and an
		// empty propertyExt, so a type with no stored setting appears as switched on.
		List<SfDd> disList = ddRepository.getDisList("ImsgAcceptSetting-businessType");
		Map<String, String> map = new HashMap<String, String>();
		List<Map<String, String>> maps = new ArrayList<Map<String, String>>();
		if(ListUtil.isNotEmpty(disList)){
			for (SfDd sfDd : disList) {
				Map<String, String> tempMap = new HashMap<String, String>();
				tempMap.put("code", sfDd.getDdCode());
				tempMap.put("value", sfDd.getDdValue());
				tempMap.put("remark", sfDd.getDdRemark());
				tempMap.put("openSend", "1");
				tempMap.put("propertyExt", "");
				maps.add(tempMap);
			}
		}
		
		// Request parameters such as paging pass through unchanged; receiver and tenant always
		// come from the session.
		param.put("acceptCode", user.getUserCode());
		param.put("tenantCode", user.getTenantCode());
		SupQueryResult<MnsAcceptSettingReDomainBean> acceptSettingResult = mnsAcceptSettingRepository.queryAcceptSettingPage(param);
		if(acceptSettingResult != null && ListUtil.isNotEmpty(acceptSettingResult.getList())){
			List<MnsAcceptSettingReDomainBean> acceptSettings = (List<MnsAcceptSettingReDomainBean>)acceptSettingResult.getList();
			for (MnsAcceptSettingReDomainBean acceptTemp : acceptSettings) {
				String mnsconfigBustype = acceptTemp.getMnsconfigBustype();
				// Indexes stored settings by business type; if two settings share a type, the
				// later one wins.
				map.put(mnsconfigBustype.toString(), acceptTemp.getOpenSend().toString());
			}
			// Overlays stored values onto the dictionary rows. Example: dictionary types A and B
			// with a stored setting A→0 give A openSend "0" and B "1". A stored type missing from
			// the dictionary is not shown.
			for (Map<String, String> tempMap : maps) {
				String code = map.get(tempMap.get("code"));
				// A blank stored value keeps the default "1".
				if(StringUtils.isNotBlank(code)){
					tempMap.put("openSend", code);
				}
			}
		}
		
		return new HtmlJsonReBean(maps);
	}
	
	/**
	 * 消息中心
	 * @param request
	 * @param mnsMsgType
	 * @param remark
	 * @return
	 */
	@RequestMapping(value = "listByMnsMsgType.json", produces = "application/json",  method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request, Integer mnsMsgType, String remark) {
		UserSession user = super.getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// A null message type returns an error before any query is built.
		if(mnsMsgType == null){
			super.logger.error(CODE + ".listByMnsMsgType", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未传入对应的查询条件");
		}
		String acceptCode = "";
		// Remark selects the receiver: PERSON gives the user code, TENANT the tenant code, any
		// other non-blank value the user code. TEAM, or a blank remark, leaves it empty and ends
		// in the error below.
		if(StringUtils.isNotBlank(remark)){
			if(remark.equals(MsgAcceptConstants.MsgAcceptEnum.PERSON.getRemark())){
				acceptCode = user.getUserCode();
			}else if(remark.equals(MsgAcceptConstants.MsgAcceptEnum.TEAM.getRemark())){
				// 团队类型不设置接收人，后面按缺少条件返回
			}else if(remark.equals(MsgAcceptConstants.MsgAcceptEnum.TENANT.getRemark())){
				acceptCode = user.getTenantCode();
			}else{
				acceptCode = user.getUserCode();
			}
		}
		if(StringUtils.isBlank(acceptCode)){
			super.logger.error(CODE+".listByMnsMsgType", "remark is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未传入对应的查询条件");
		}
		param.put("pushmsgAuserCode", acceptCode);
		param.put("pushmsgJpushType", "0");
		param.put("order", true);
		// dataState 1 is added here but not in viewInterface.
		param.put("dataState", 1);
		param.put("tenantCode", user.getTenantCode());
		PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.imsg.queryPushmsgPage");
		pmap.putParamToJson("map", param);
		SupQueryResult<Object> supQueryResult = this.htmlIBaseService.sendReSupObject(pmap, Object.class);
		// The whole query result, list and paging together, is returned instead of being split as
		// viewInterface does.
		return new HtmlJsonReBean(supQueryResult);
	}
	
	/**
	 * 删除系统消息
	 * @param request
	 * @param pushmsgCode
	 * @return
	 */
	@RequestMapping(value = "deleteImsg.json", produces = "application/json", method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean deleteImsg(HttpServletRequest request,String pushmsgCode){
		UserSession user = super.getUserSession(request);
		
		// An empty code is rejected before any lookup.
		if(StringUtils.isEmpty(pushmsgCode)){
			super.logger.error(CODE+".deleteImsg.json", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
		}
		// The lookup gets the request parameters, which carry pushmsgCode, plus the session tenant
		// and dataState 1.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("tenantCode", user.getTenantCode());
		param.put("dataState", 1);
		PushmsgBean pushmsg = pushmsgRepository.getPushmsgByCode(param);
		// only a message to the user (code or member code) or to the user's tenant, as the lists show them
		if(pushmsg == null || !Arrays.asList(user.getUserCode(), user.getUserPcode(), user.getTenantCode()).contains(pushmsg.getPushmsgAuserCode())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未获取到需要删除的消息，请刷新后重试");
		}
		// The message is changed through a state update by id rather than removed here, and the
		// repository's reply is returned unchanged.
		return pushmsgRepository.updateImsgPushmsgState(pushmsg.getPushmsgId(), -1, 1);
	}
	
	/**
	 * 改变消息中心接收设置
	 * @param request
	 * @param openSend
	 * @param businessType
	 * @return
	 */
	@RequestMapping("changeAcceptSetting.json")
	@ResponseBody
	public HtmlJsonReBean changeAcceptSetting (HttpServletRequest request, Integer openSend, String businessType) {
		UserSession user = super.getUserSession(request);
		
		// Both values are required; nothing is looked up or written without them.
		if(StringUtils.isBlank(businessType) || openSend == null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "关闭失败，未接收到参数");
		} 
		String userCode = user.getUserCode();
		String tenantCode = user.getTenantCode();
		String userRelname = user.getUserRelname();

		// Looks up the existing setting for this user, tenant and business type, so the branch
		// below updates it or creates it.
		PostParamMap<String, Object> pmap = new PostParamMap<>("mns.mns.getAcceptSettingByATMCode");
		pmap.putParam("acceptCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("mnsconfigBustype", businessType);
		MnsAcceptSettingDomainBean oldAccept = (MnsAcceptSettingDomainBean)htmlIBaseService.sendMes(pmap, MnsAcceptSettingDomainBean.class);
		if(oldAccept != null){
			// A fresh map is needed because the lookup route and params must not be sent with the
			// update.
			pmap = new PostParamMap<>("mns.mns.updateAcceptSetting");
			// Only openSend changes; the other fields of the stored setting are sent back as read.
			oldAccept.setOpenSend(openSend);
			pmap.putParamToJson("mnsAcceptSettingDomainBean", oldAccept);
			return htmlIBaseService.sendMesReBean(pmap);
		}else{
			// A new setting also records the user's real name as the receiver name.
			MnsAcceptSettingDomainBean newAccept = new MnsAcceptSettingDomainBean();
			newAccept.setAcceptCode(userCode);
			newAccept.setAcceptName(userRelname);
			newAccept.setMnsconfigBustype(businessType);
			newAccept.setOpenSend(openSend);
			newAccept.setTenantCode(tenantCode);
			pmap = new PostParamMap<>("mns.mns.saveAcceptSetting");
			pmap.putParamToJson("mnsAcceptSettingDomainBean", newAccept);
			return htmlIBaseService.sendMesReBean(pmap);
		}
	
	}
	
	/**
	 * 系统消息
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value="sysMsgByMsgCode", method = RequestMethod.GET)
	public String sysMsgByMsgCode(HttpServletRequest request , ModelMap modelMap){
		UserSession user = super.getUserSession(request);
		// Every exit renders the same "notification" template under this root; only the pageMap
		// content differs.
		StringBuffer message = new StringBuffer(this.getFtlTempPath(request));		//模板默认文件根路径
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());			//页面参数
		String subject = "未找到该信息";
		// A missing or empty code shows a placeholder subject with the current time instead of a
		// lookup.
		if(param == null || param.get("code") == null || "".equals(param.get("code"))){
			super.logger.error(CODE+".sysMsgByMsgCode", "param is null");
			subject = "消息丢失了";

			List<Object> params = new ArrayList<Object>();
			params.add(subject);
			params.add(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
			params.add("如有疑问请联系系统中心");
			getModelMap(modelMap, params);
			return message.append("notification").toString();
		}else{
			param.put("imsgCode", param.get("code"));
			param.put("tenantCode", user.getTenantCode());
			// Only messages whose sender code is "sys" are found, matching what
			// sendPushSystemMessage stores.
			param.put("imsgSuserCode", "sys");
			List<Map<String, String>> imsgs = (List<Map<String, String>>) pushmsgRepository.getImsgimsgByCode(param);
			if(ListUtil.isNotEmpty(imsgs)){
				// The first entry with a matching receiver is shown. If the list is empty or none
				// matches, control falls through to the default "not found" page below.
				for (Map<String, String> imsgMap : imsgs) {
					// only a message to the user (code or member code) or to the user's tenant, as for deleteImsg
					if (!Arrays.asList(user.getUserCode(), user.getUserPcode(), user.getTenantCode()).contains(imsgMap.get("imsgAuserCode"))) {
						continue;
					}
					List<Object> params = new ArrayList<Object>();
					params.add(imsgMap.get("imsgSubject"));
					params.add(imsgMap.get("gmtCreate"));
					params.add(imsgMap.get("imsgContent"));
					// The memo is passed as the fourth item, so getModelMap exposes it as imgPath.
					params.add(imsgMap.get("memo"));
					getModelMap(modelMap, params);
					return message.append("notification").toString();
				}
			}
		}
		// Reached only when a code was given but no visible message was found; the subject still
		// holds its initial value.
		List<Object> params = new ArrayList<Object>();
		params.add(subject);
		params.add(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
		params.add("如有疑问请联系系统中心");
		getModelMap(modelMap, params);
		return message.append("notification").toString();
	}
	
	/**
	 * Items are read by position: subject, date, content, then an optional image path. Fewer than
	 * three items would make get throw IndexOutOfBoundsException.
	 */
	private void getModelMap( ModelMap modelMap, List<Object> objs) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pushmsgSubject", objs.get(0));
		map.put("pushmsgSenddate", objs.get(1));
		map.put("pushmsgContent", objs.get(2));
		if(objs.size() > 3){
			map.put("imgPath", objs.get(3));
		}
		modelMap.put("pageMap", map);
	}
	
	/**
	 * 发送推送消息，带模板的形式
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "sendPushMsgModel.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean sendPushModel(HttpServletRequest request,String acceptCode,String acceptName,String subject,String businessType){
		UserSession user = super.getUserSession(request);
		// A blank receiver code or name falls back to the session user, so by default the user
		// notifies themselves.
		if(StringUtils.isBlankLoop(acceptCode)){
			acceptCode = user.getUserCode();
		}
		if(StringUtils.isBlankLoop(acceptName)){
			acceptName = user.getUserRelname();
		}
		// The template content map stays empty; only the subject and business type describe the
		// message.
		Map<String, String> contentMap = new HashMap<>();
		String sendUserCode = "sys";
		String sendUserName = "sys";
		String tenantCode = user.getTenantCode();
		String dateStr= DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss");
		// The sender code and name are fixed to "sys", and the send time is the current time in
		// yyyy-MM-dd HH:mm:ss.
		Map<String, Object> mnsMap = PushMsgSupport.pushAlisasNotification(sendUserCode, sendUserName,
				acceptCode, acceptName, subject, businessType, tenantCode, contentMap, dateStr);
		// Nothing is pushed directly; the built record is saved through the send list route that
		// the other two senders also use.
		PostParamMap<String, Object> pmap = new PostParamMap<>("mns.mns.saveSendMnslist");
		pmap.putParamToJson("mnsMnslistDomainBean", mnsMap);

		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 发送短信，带模板的形式
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "sendPushMnsModel.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean sendPushMnsModel(HttpServletRequest request, String acceptCode, String acceptName, String acceptPhone,String subject,String mnsBusType ){
		UserSession user = super.getUserSession(request);
		if(StringUtils.isBlankLoop(acceptCode)){
			acceptCode = user.getUserCode();
		}
		if(StringUtils.isBlankLoop(acceptName)){
			acceptName = user.getUserRelname();
		}
		// Receiver code, name and phone each fall back to the session user's values on their own.
		if(StringUtils.isBlankLoop(acceptPhone)){
			acceptPhone = user.getUserPhone();
		}
		Map<String, String> contentMap = new HashMap<>();
		String tenantCode = user.getTenantCode();// 租户码
		String pushSendDate = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss");// 发送时间
		
		// Argument order differs from the push helper: the phone comes first and the send date
		// comes before the content map.
		Map<String, Object> mnsMap = SendMnsSupport.sendMnsBySystem(acceptPhone, 
				acceptCode, acceptName, subject, 
				mnsBusType, pushSendDate, contentMap, tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<>("mns.mns.saveSendMnslist");
		pmap.putParamToJson("mnsMnslistDomainBean", mnsMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 发送系统信息，带模板形式
	 * @param request
	 * @param acceptCode
	 * @param acceptName
	 * @param subject
	 * @param businessType
	 * @return
	 */
	@RequestMapping(value = "sendPushSystemMessage.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean sendPushSystemMessage(HttpServletRequest request, String acceptCode, String acceptName, String subject, String businessType, String tenantCode, String content){
		UserSession user = super.getUserSession(request);
		// The tenantCode request parameter is replaced by the session tenant, so a value sent by
		// the client has no effect. The receiver is not defaulted here, unlike the other senders.
		tenantCode = user.getTenantCode();
		ImsgImsgReDomainBean imsgImsgBean = new ImsgImsgReDomainBean();
		imsgImsgBean.setImsgAuserCode(acceptCode);
		imsgImsgBean.setImsgAuserName(acceptName);
		imsgImsgBean.setImsgType("1");
		// The sender code "sys" is what sysMsgByMsgCode filters on, so the stored message can be
		// opened from the notice.
		imsgImsgBean.setImsgSuserCode("sys");
		imsgImsgBean.setImsgSuserName("sys");
		imsgImsgBean.setImsgCheckFlag("1");
		imsgImsgBean.setTenantCode(tenantCode);
		imsgImsgBean.setImsgContent(content);
		imsgImsgBean.setImsgSubject(subject);
		
		// The code returned by the save links the notice to the stored message.
		String imsgCode = imsgRspository.saveImsgReturn(imsgImsgBean);

		Map<String, String> contentMap = new HashMap<>();
		contentMap.put("content", imsgImsgBean.getImsgContent());
		// The url and code together let the notice open sysMsgByMsgCode, which shows the message
		// only when the viewer's code, member code or tenant code matches the receiver.
		contentMap.put("url", "/web/common/pushmsg/sysMsgByMsgCode");
		contentMap.put("code", imsgCode);
		Map<String, Object> mnsMap = PushMsgSupport.pushTagsNotificationBySystem(acceptCode, acceptName, subject, businessType, tenantCode, contentMap, DateUtils.getDateStr("yyyy-MM-dd HH:mm:ss"));
		PostParamMap<String, Object> pmap = new PostParamMap<>("mns.mns.saveSendMnslist");
		pmap.putParamToJson("mnsMnslistDomainBean", mnsMap);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	@Override
	protected String getContext() {
		return null;
	}
}
