/*
 * Serves push-message endpoints under /web/ex/imsg/pushmsg. These are JSON page queries for app
 * messages and message-center messages, a delete by message code, and two page views that render
 * the "notification" template. Request parameters become a map via HtmlUtil.tranMap, get the
 * session user's tenantCode, and go to PushmsgRepository. For app lists, sqlAppend turns
 * appMsgType into an extra SQL condition and, for types 1, 3 and 4, adds receiver filters to the
 * same map, with queryAcode fetching team codes from TeamRepository. The page views fill the
 * model's "pageMap" through getModelMap and return the template path plus "notification".
 */
package com.talvibex.laser.html.est.imsg.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.PushmsgBean;
import com.talvibex.laser.html.facade.bm.repository.PushmsgRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/imsg/pushmsg")
public class PushmsgExternalCon extends SpringmvcController {
	@Resource
	private PushmsgRepository pushmsgRepository;
	@Resource
	private TeamRepository teamRepository;
	/**
	 * Prefix for log keys, so an entry reads like "imsg.pushmsg.con.listQuery".
	 */
	private static String CODE = "imsg.pushmsg.con";
	
	/** 文件系统分隔符，Linux：“/” | Windows：“\\” */
	protected static String separator = System.getProperties().getProperty("file.separator");
	@Override
	protected String getContext() {
		return "pushmsg";
	}

	/**
	 * APP消息列表
	 * @param request
	 */
    @RequestMapping(value = "listQuery.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean listQuery(HttpServletRequest request) {
    	UserSession user = getUserSession(request);
    	// tranMap may give null; that case and a blank appMsgType both return the same error bean
    	// before any query runs.
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            logger.error(CODE + ".listQuery", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入对应的查询条件");
        }
        // appMsgType must also be numeric: sqlAppend calls Integer.valueOf on it, which throws
        // NumberFormatException for text such as "a".
        if(param.get("appMsgType") == null || StringUtils.isBlank((String)param.get("appMsgType"))){
			logger.error(CODE + ".listQuery", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入对应的查询条件");
		}
        // pushmsg_condition carries a raw SQL fragment from sqlAppend, which may also add receiver
        // keys to param, so it must run before the query.
        param.put("pushmsg_condition_mark", "app");
        param.put("pushmsg_condition", sqlAppend(param, user));
        param.put("pushmsgJpushType", "0");
        param.put("dataState", 1);
        param.put("tenantCode", user.getTenantCode());
        Object obj = pushmsgRepository.queryPushmsgPageSup(param, true, false);
        
        return new HtmlJsonReBean(obj);
    }
	
	/**
	 * Builds one " and (...)" clause that ORs mns_msg_type equal to the numeric type with a
	 * pushmsg_type and sender pair. For example, "2" gives " and ( ( mns_msg_type = 2) or
	 * (pushmsg_type = '1' and pushmsg_suser_code = 'sys')) ". Any other number yields " and 1=2 ",
	 * so nothing matches; "01" parses to 1 but is not equal to "1", so it also lands there.
	 */
	private String sqlAppend(Map<String, Object> param, UserSession user) {
		StringBuffer sqlStr = new StringBuffer();
		String appMsgType = (String)param.get("appMsgType");
		String mnsMsgType = " mns_msg_type = "+Integer.valueOf(appMsgType);
		if("1".equals(appMsgType)){
			// Types 1 and 3 limit results to messages whose receiver code is the current user.
			param.put("pushmsgAuserCode", user.getUserCode());
			sqlStr.append(" and(  ("+mnsMsgType+") or (pushmsg_type = '0' and pushmsg_suser_code != 'sys')) ");
		}else if("2".equals(appMsgType)){
			sqlStr.append(" and ( ("+mnsMsgType+") or (pushmsg_type = '1' and pushmsg_suser_code = 'sys')) ");
		}else if("3".equals(appMsgType)){
			sqlStr.append(" and (("+mnsMsgType+") or (pushmsg_type = '0' and pushmsg_suser_code = 'sys')) ");
			param.put("pushmsgAuserCode", user.getUserCode());
		}else if("4".equals(appMsgType)){
			sqlStr.append(" and (("+mnsMsgType+") or (pushmsg_type = '1' and pushmsg_suser_code != 'sys')) ");
			// Type 4 limits receivers to the user's team codes, or to "-" when none are found.
			queryAcode(param, user.getUserCode());
		}else{
			sqlStr.append(" and 1=2 ");
		}
		return sqlStr.toString();
	}

	/**
	 * Calls getTeamInfo twice with the same map: first with userCode only, then with
	 * queryParentTeam "1" added. The first array element of each non-empty result is collected.
	 * The set is put into param before codes are added, but it is the same object, so later
	 * additions still show. Duplicate codes collapse in the HashSet.
	 */
	private void queryAcode(Map<String, Object> param, String userCode) {
		Map<String,Object> map=new HashMap<>();
		map.put("userCode", userCode);
		String[] teamInfo = teamRepository.getTeamInfo(map);
		Set<String> teamCodes = new HashSet<>();
		if (teamInfo != null && teamInfo.length > 0 && teamInfo[0] != null) {
			param.put("pushmsgAuserCodes", teamCodes);
			teamCodes.add(teamInfo[0]);
		}
		map.put("queryParentTeam", "1");
		teamInfo = teamRepository.getTeamInfo(map);
		if (teamInfo != null && teamInfo.length > 0 && teamInfo[0] != null) {
			param.put("pushmsgAuserCodes", teamCodes);
			teamCodes.add(teamInfo[0]);
		}
		// With no team code at all, a single receiver code "-" is set instead of the set.
		if(ListUtil.isEmpty(teamCodes)){
			param.put("pushmsgAuserCode", "-");
		}else{
			param.put("pushmsgAuserCodes", teamCodes);
		}
	}

	/**
	 * 根据消息编码重定向消息通知
	 * @param request
	 * @param modelMap
	 * @return
	 */
    @RequestMapping(value = "getPushmsgByMsgCode", method = RequestMethod.GET)
    public String getPushmsgByMsgCode(HttpServletRequest request, ModelMap modelMap) {
    	UserSession user = getUserSession(request);
        // The view name is the template path plus a page name, normally "notification".
        StringBuffer message = new StringBuffer(getFtlTempPath(request));
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // Passed as a StringBuffer so redirectMsgUrl could change it; the overload shown leaves it
        // at "page", so the page branch is taken.
        StringBuffer redirectMethod = new StringBuffer("page");
        // A missing or empty pushmsgCode logs and renders the error page; an unknown code or blank
        // url also falls through to it, without a log.
        if (param != null && param.get("pushmsgCode") != null && !"".equals(param.get("pushmsgCode"))) {
        	param.put("tenantCode", user.getTenantCode());
            PushmsgBean pushmsg = pushmsgRepository.getPushmsgByCode(param);
            if(pushmsg!=null) {
            	String url = redirectMsgUrl(pushmsg,modelMap,redirectMethod);
            	if(StringUtils.isNotBlank(url)) {
            		// In page mode redirectMsgUrl runs again, refilling pageMap, and its result is
            		// appended to the path; otherwise the url becomes a "redirect:" view.
            		if("page".equals(redirectMethod.toString())) 
                		message.append(redirectMsgUrl(pushmsg,modelMap,redirectMethod));
                     else
                		return  "redirect:" + url;
                    return message.toString();
            	}
            }  
         } else {
            logger.error(CODE + ".getPushmsgByMsgCode", "param is null");
         }
        //错误页面返回
        List<Object> objs = new ArrayList<>();
        // Error model in getModelMap order: subject, current time as "yyyy-MM-dd HH:mm:ss", then
        // content.
        objs.add("未找到该信息");
        objs.add(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        objs.add("如有疑问请联系系统中心");
        getModelMap(modelMap, objs);
        return message.append("notification").toString();
    }
    /**
     * 消息中心消息列表
     * @param request
     */
    @RequestMapping(value = "sysMsglist.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean sysMsglist(HttpServletRequest request) {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            logger.error(CODE + ".listQuery", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入对应的查询条件");
        }
        // Unlike listQuery, only the null map is checked; no type condition is added.
        param.put("tenantCode", user.getTenantCode());
        Object obj = pushmsgRepository.queryImsgPage(param,true, false);
        return new HtmlJsonReBean(obj);
    }
    
    /**
     * 根据编码获取消息中心信息并显示页面
     * @param request
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "sysMsgByMsgCode", method = RequestMethod.GET)
    public String sysMsgByMsgCode(HttpServletRequest request, ModelMap modelMap) {
    	UserSession user = getUserSession(request);
        StringBuffer message = new StringBuffer(getFtlTempPath(request));
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        String errorMsg = "未找到该信息";
        // The "code" parameter is copied to imsgCode, and "sys" is passed as the sender code
        // filter.
        if (param != null && param.get("code") != null && !"".equals(param.get("code"))) {
        	param.put("imsgCode", param.get("code"));
        	param.put("tenantCode", user.getTenantCode());
        	param.put("imsgSuserCode", "sys");
        	List<Object> objs = new ArrayList<>();
            List<Map<String, String>> imsgs = (List) pushmsgRepository.getImsgimsgByCode(param);
            if (ListUtil.isNotEmpty(imsgs)) {
            	// Returns inside the loop, so only the first row is rendered; its memo is the
            	// fourth entry and becomes imgPath.
            	for(Map<String, String> imsgMap : imsgs) {
            		objs.add(imsgMap.get("imsgSubject"));
                    objs.add(imsgMap.get("gmtCreate"));
                    objs.add(imsgMap.get("imsgContent"));
            		objs.add(imsgMap.get("memo"));
                    getModelMap(modelMap, objs);
                    message.append("notification");
                    return message.toString();
            	}
            }
        } else {
            logger.error(CODE + ".sysMsgByMsgCode", "param is null");
            // A missing code shows this text instead of the not-found message used when the lookup
            // returns nothing.
            errorMsg = "消息丢失了";
        }
        //错误页面返回
        List<Object> objs = new ArrayList<>();
        objs.add(errorMsg);
        objs.add(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
        objs.add("如有疑问请联系系统中心");
        getModelMap(modelMap, objs);
        return message.append("notification").toString();
    }
    
    /**
     * Maps a positional list to page keys. At least three entries are needed, or get(2) throws
     * IndexOutOfBoundsException. A fourth entry becomes imgPath and any further ones are ignored.
     * Each call replaces the previous "pageMap".
     */
    private void getModelMap(ModelMap modelMap,List<Object> objs) {
    	Map<String,Object> map=new HashMap<>();
    	map.put("pushmsgSubject", objs.get(0));
    	map.put("pushmsgSenddate", objs.get(1));
    	map.put("pushmsgContent", objs.get(2));
    	if(objs.size()>3) {
    		map.put("imgPath",objs.get(3));
    	}
    	modelMap.put("pageMap", map);
	}
    
    /**
     * @param pushmsg 消息详情
     * @param modelMap 返回页面,方便前端获取参数
     * @param redirectMethod 重定向的方式
     * @return String 返回URL,消息详情为空时返回空字符串
     */
    public String redirectMsgUrl(PushmsgBean pushmsg,ModelMap modelMap,StringBuffer redirectMethod) {
    	//获取消息详情
    	String pushmsgExp = pushmsg.getPushmsgExp();
    	// pushmsgExp is JSON whose receiverList and paramMap values are themselves JSON strings,
    	// parsed again below. When parsing yields null, "" is returned and the caller shows the
    	// error page.
    	Map<String,String> map = JsonUtil.buildNormalBinder().getJsonToObject(pushmsgExp, Map.class);
    	if(map != null) {
        	String receiverList = map.get("receiverList");
        	String paramMap = map.get("paramMap");
        	List<Map<String,String>> receivers = null;
        	if(receiverList != null) {
        		receivers = (List) JsonUtil.buildNormalBinder().getJsonToList(receiverList, Map.class);
        	}
        	Map<String, String> param = null;
        	if(paramMap != null) {
        		param = JsonUtil.buildNormalBinder().getJsonToMap(paramMap);
        	}
        	return redirectMsgUrl(pushmsg, receivers, param, redirectMethod, modelMap);
    	}
    	logger.error(CODE + ".getPushmsgByMsgCode", "无消息通知详情");
    	return "";
    }
    /**
     * 
     * @param receivers 接收人列表
     * @param param 参数列表
     * @param redirectMethod 重定向的方式,page为页面渲染
     * @param modelMap 往页面渲染数据的modelMap
     * @return String 返回通知页面名称
     */
    public String redirectMsgUrl(PushmsgBean pushmsg,List<Map<String,String>> receivers,Map<String,String> param
    		,StringBuffer redirectMethod,ModelMap modelMap) {
		// Fills pageMap with subject, send date and content, with no imgPath, and returns
		// "notification". redirectMethod is not touched.
		StringBuffer url = new StringBuffer();
		List<Object> objs = new ArrayList<>();
		objs.add(pushmsg.getPushmsgSubject());
		objs.add(pushmsg.getPushmsgSenddate());
		objs.add(pushmsg.getPushmsgContent());
		getModelMap(modelMap, objs);
		url.append("notification");
		return url.toString();
    }

    /**
     * 删除消息通知
     * @param request
     * @param pushmsgCode
     * @return
     */
	@RequestMapping(value = "deleteImsg.json", produces = "application/json", method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean deleteImsg(HttpServletRequest request, String pushmsgCode) {
		UserSession user = getUserSession(request);
		// pushmsgCode is bound from the request parameter of that name; an empty or absent value
		// returns an error bean.
		if (StringUtils.isEmpty(pushmsgCode)) {
			logger.error(CODE + ".deleteImsg.json", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// The lookup uses the whole parameter map plus dataState 1. A message the repository does
		// not return under these filters is reported as not found rather than updated.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("tenantCode", user.getTenantCode());
		param.put("dataState", 1);
		PushmsgBean pushmsg = pushmsgRepository.getPushmsgByCode(param);
		if (pushmsg == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到需要删除的消息，请刷新后重试");
		}
		// The repository's HtmlJsonReBean from the state update is returned as the response
		// unchanged.
		return pushmsgRepository.updateImsgPushmsgState(pushmsg.getPushmsgId(), -1, 1);
	}
}
