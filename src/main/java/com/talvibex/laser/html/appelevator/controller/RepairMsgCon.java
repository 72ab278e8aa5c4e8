/*
 * Lists published app push messages of one message type for the caller's tenant. The query starts
 * from the request parameters, adds fixed filters and a SQL condition for the type, then resolves
 * the projects the user manages through their team code. Those project codes become the recipient
 * filter for the paged query. If the user manages no projects, the method logs the user code and
 * returns an error.
 */
package com.talvibex.laser.html.appelevator.controller;

import com.talvibex.laser.html.base.config.BaseSupport;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.PushmsgReBean;
import com.talvibex.laser.html.facade.bm.repository.PushmsgRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 维保消息
 * 
 *
 */
@Controller
@RequestMapping(value = {"/web/pt/elevator/repairmsg"})
public class RepairMsgCon extends SpringmvcController {
	// Prefix for log tags, joined with the endpoint name when an error is logged.
	private static String CODE = "elevator.repairmsg.con";
	@Resource
	private ElevatorRepository elevatorRepository;
	@Resource
	private PushmsgRepository pushmsgRepository;
	@Resource
	private BaseSupport baseSupport;
	@Resource
	private TeamRepository teamRepository;

	@Override
	protected String getContext() {
		// Context name handed to the base controller.
		return "repairmsg";
	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request,Integer mnsMsgType) {

    	//获取当前用户的的userCode
    	UserSession user = getUserSession(request);
    	String userCode = user.getUserCode();
    	String tenantCode = user.getTenantCode();
    	
		// 查询消息列表
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The fixed filters are put after the request parameters, so they replace any request
		// values with the same keys.
		param.put("order", true);
		param.put("pushmsgJpushType", "0");//APP消息
		param.put("dataState", 1);	//已发布的
		param.put("tenantCode", tenantCode);
		param.put("pushmsg_condition_mark", "app");//标识用来区分app和微信
		
		// The message type is concatenated into the condition text, for example 3 gives " and
		// mns_msg_type = 3".
		String appendSql = " and mns_msg_type = "+mnsMsgType;
		param.put("pushmsg_condition", appendSql);//创建的sql语句
        
    	String teamCode = teamRepository.getTeamCode(userCode);
    	//先查询此人管辖的项目
    	Set<String> projectCodes = baseSupport.getProjectCodeByUserCode(userCode,"1",teamCode,tenantCode);
		if(ListUtil.isNotEmpty(projectCodes)) {
			// Project codes, not user codes, are the recipient values matched against the
			// messages.
			param.put("pushmsgAuserCodes", projectCodes);//接受人
			SupQueryResult<PushmsgReBean> result = pushmsgRepository.queryPushmsgPageSup(param, true, false);
			return new HtmlJsonReBean(result);
		} else {
			logger.error(CODE + "listQuery.json", "未找到您所管辖的项目userCode:" + userCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到您所管辖的项目");
		}
	}
}
