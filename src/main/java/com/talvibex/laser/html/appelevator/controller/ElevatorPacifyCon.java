/*
 * Serves the pacify-list JSON endpoint for the logged-in user's tenant. The request parameters are
 * copied into a query map, and ordering, tenant, zero state filters and a terminal filter are
 * added. The map is then limited to the projects BaseSupport finds for the user and team, and
 * ElevatorRepository.assemblyElevatorList produces the returned list.
 */
package com.talvibex.laser.html.appelevator.controller;

import com.talvibex.laser.html.base.config.BaseSupport;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 安抚列表
 */
@Controller
@RequestMapping("/web/pt/elevator/pacify")
public class ElevatorPacifyCon extends SpringmvcController{
	private static String CODE = "elevator.pacify.con";

	@Resource
	private ElevatorRepository elevatorRepository;
	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private BaseSupport baseSupport;
	@Resource
	private TeamRepository teamRepository;
	@Override
	protected String getContext() {
		return "pacify";
	}
	
	/**
	 * 获取轿厢信息列表
	 * @param request
	 * @return
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public HtmlJsonReBean listQuery(HttpServletRequest request){
		UserSession user = getUserSession(request);
		String userCode = user.getUserCode();
		String tenantCode = user.getTenantCode();
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// These keys are put after the copied parameters, so they override client values with the
		// same names.
		param.put("order", true);
		param.put("tenantCode", tenantCode);
		param.put("projectDataState", 0);
		param.put("elevatorDataState", 0);
		//查询的设备一定要有终端和单元信息
		param.put("teminalCodeIsNotNull", true);
		
		//获取项目权限列表 
		String teamCode = teamRepository.getTeamCode(userCode) ;
		// Visible projects are found from the user, team and tenant codes, with an empty string as
		// the second argument.
		Set<String> projectCodes = baseSupport.getProjectCodeByUserCode(userCode, "", teamCode, tenantCode);
		// With no visible project the error bean is returned before any elevator query.
		if (!ListUtil.isNotEmpty(projectCodes)) {
			logger.error(CODE+"listQuery.json" , "未找到您所管辖的项目userCode:" + userCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到您所管辖的项目");
		}
		
		param.put("projectCodes", projectCodes);
		// The repository result is wrapped without any change.
		return new HtmlJsonReBean(elevatorRepository.assemblyElevatorList(param));
	}
	
	
}
