/*
 * Renders the mobile home page and lists projects for a broker to choose from. The page handler
 * takes the same core data as the JSON home endpoint from BaseSupport, adds the tenant's index
 * menu tree and an authUser flag, and reports a missing area through errorCode and msg attributes
 * instead of failing. The getProjects.json endpoint needs a session, lets a per-tenant default
 * area override the requested one, and returns code and name pairs of active project relations.
 */
package com.talvibex.laser.html.estbroker.index.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.estbroker.base.config.BaseSupport;
import com.talvibex.laser.html.facade.ar.repository.OsLoginRepository;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationReDomain;
import com.talvibex.laser.html.facade.pt.repository.PtProjectRelationRepository;
import com.talvibex.laser.html.facade.um.domain.UpMenuDomainBean;
import com.talvibex.laser.html.facade.um.repository.MenuRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mi/mindex")
@Layout(frameName = "h5application")
public class MindexCon extends SpringmvcController{
	@Resource
	private MenuRepository menuRepository;
	@Autowired
	private OsLoginRepository osLoginRepository;
	@Resource(name = "estbrokerBaseSupport")
	private BaseSupport baseSupport;
	@Resource
	private PtProjectRelationRepository ptProjectRelationRepository;

	@Override
	protected String getContext() {
		return "index";
	}
	
	@RequestMapping("index")
	public String index(HttpServletRequest request,String areaCode,String inputParam,ModelMap modelMap){
		Map<String,Object> retMap=baseSupport.indexCoreLogic(request, getTenantCode(), areaCode, inputParam);
		// A null core result still renders the page, with errorCode and msg set and no dataObj.
		if (retMap==null) {
			modelMap.addAttribute("errorCode", HtmlJsonReBean.ERRORCODE);
			modelMap.addAttribute("msg", "暂无区域开通");
		}else{
			modelMap.addAttribute("dataObj",retMap);
		}
		List<UpMenuDomainBean> menus = queryIndexMenu();
		// menus is only put when the tree is non-empty, so the template must handle its absence.
		if(ListUtil.isNotEmpty(menus)){
			modelMap.put("menus", menus);
		}
		UserSession user = getUserSession(request);
		if(user != null && StringUtils.isNotBlankLoop(user.getUserPhone(),user.getUserRelname())){
			modelMap.put("authUser", true);
		}
		return getFtlTempPath(request)+"index";
	}

	private List<UpMenuDomainBean> queryIndexMenu() {
		String tenantCode = getTenantCode();
		String appName = ServletMain.getAppName();
		// The menu tree is read for this tenant and the running application's name under a fixed
		// menu code.
		List<UpMenuDomainBean> menus = menuRepository.queryUpMenuTreeByMap(tenantCode, appName, "01000001");
		return menus;
	}
	
	
	/**
	 * Needs a logged-in session, because the tenant comes from the session here rather than from
	 * getTenantCode().
	 */
	@RequestMapping("getProjects.json")
	@ResponseBody
	public HtmlJsonReBean index(HttpServletRequest request,String areaCode,String inputParam) {
		UserSession user = getUserSession(request);
		if (user == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登录");
		}
		String tenantCode = user.getTenantCode();
		// A default area configured for the tenant wins over the areaCode parameter; for tenant T1
		// the cache key is T1-estbroker-brokerDefaultAreaCode.
		String brokerDefaultAreaCode = SupDisUtil.getDisCache().getMap("DdFalgSetting-key", tenantCode+"-estbroker-brokerDefaultAreaCode");
		if(!StringUtils.isEmpty(brokerDefaultAreaCode)){
			areaCode = brokerDefaultAreaCode;
		}
		Map<String,Object> param = new HashMap<String,Object>();
		param.put("tenantCode", tenantCode);
		param.put("areaCode", areaCode);
		// Only relations with dataState 0 in that tenant and area are listed.
		param.put("dataState", 0);
		SupQueryResult<PtProjectRelationReDomain> queryProjectRelationResult = ptProjectRelationRepository.queryProjectRelationPage(param,true,false);
		if(queryProjectRelationResult != null && ListUtil.isNotEmpty(queryProjectRelationResult.getList())){
			List<PtProjectRelationReDomain> projectRelations = queryProjectRelationResult.getList();
			Map<String, Object> retMap = new HashMap<String, Object>();
			for(PtProjectRelationReDomain projectRelation:projectRelations){
				String projectName = projectRelation.getRelationName();
				String projectCode = projectRelation.getRelationBillno();
				// Keyed by bill number, so duplicate codes collapse to one entry and the last name
				// read wins.
				retMap.put(projectCode, projectName);
			}
			List<Map<String,String>> list = new ArrayList<Map<String,String>>();
			if(MapUtil.isNotEmpty(retMap)){
				// HashMap iteration order is unspecified, so the returned list need not follow the
				// query order.
				for(Map.Entry<String, Object> entry : retMap.entrySet()){
					Map<String,String> tempMap = new HashMap<String,String>();
					tempMap.put("projectCode", entry.getKey());
					tempMap.put("projectName", (String) entry.getValue());
					list.add(tempMap);
				}
			}
			return new HtmlJsonReBean(list);
		}
		// A null result and an empty list both end here with an error response.
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "暂无项目，无法选择");
	}
	

}
