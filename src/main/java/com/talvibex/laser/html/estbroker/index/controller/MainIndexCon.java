/*
 * Serves the broker app's home data, project listings and project detail pages. The JSON endpoints
 * hand the request to the shared BaseSupport bean and wrap its result in HtmlJsonReBean. The
 * detail page reads a project relation, turns its text fields into HTML, adds address and
 * coordinates from the linked project, and attaches banner and house-type images. The map iframe
 * pages only pass coordinates and a configured scheme to fixed templates. Two private helpers
 * build lookups from cached region data and from project codes.
 */
package com.talvibex.laser.html.estbroker.index.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.estbroker.base.config.BaseSupport;
import com.talvibex.laser.html.estbroker.index.bean.ProjectAppBean;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMberextendRepository;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationReDomain;
import com.talvibex.laser.html.facade.pt.repository.PtProjectRelationRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 主页
 */

@Controller
@RequestMapping("/web/estbroker/index")
@Layout(frameName = "h5application")
public class MainIndexCon extends SpringmvcController {


	@Resource
	private FileRepository fileRepository;
	@Resource
	private MmMerberRepository mmMerberRepository;
	@Resource
	private MmMberextendRepository mmMberextendRepository;
	@Resource
	private MmUserRepository mbUserRepository;
	@Resource
	private DdRepository ddRepository;
	@Resource
	private PtProjectRepository ptProjectRepository;
	@Resource
	private PtProjectRelationRepository ptProjectRelationRepository;
	@Resource
	private CmsRepository cmsRepository;
	
	@Resource(name = "estbrokerBaseSupport")
	private BaseSupport baseSupport;
	@Override
	protected String getContext() {
		return "index";
	}

	/**
	 * 首页数据
	 * @param request
	 * @param areaCode
	 * @param inputParam
	 * @return
	 */
	@RequestMapping("list.json")
	@ResponseBody
	public HtmlJsonReBean index(HttpServletRequest request,String areaCode,String inputParam) {
		Map<String,Object>retMap=baseSupport.indexCoreLogic(request, getTenantCode(), areaCode, inputParam);
		// A null result from indexCoreLogic becomes an error response saying no area is open yet,
		// rather than an empty payload.
		if (retMap==null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "暂无区域开通");
		}
		return new HtmlJsonReBean(retMap);
	}
	
	
	@RequestMapping("getProductList.json")
	@ResponseBody
	public HtmlJsonReBean getProductList(HttpServletRequest request,String areaCode,Integer page) {
		String tenantCode = getTenantCode();
		Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
		// The full request parameter map goes to productList along with areaCode and the tenant;
		// page reaches it only as an entry of that map.
		SupQueryResult<ProjectAppBean> retRelationResult=baseSupport.productList(request, map, areaCode, tenantCode);
		return new HtmlJsonReBean(retRelationResult);
	}
	
	
	/**
	 * 项目详情页
	 * @param request
	 * @param relationCode 楼盘 CODE
	 * @param projectCode 分期 CODE
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("details")
	public String detail(HttpServletRequest request,String relationCode,String projectCode,String tenantCode,ModelMap modelMap){
		// Without a relation code the page renders with a blank project object, so the template
		// still gets its project and title attributes.
		if(StringUtils.isEmpty(relationCode)){
			PtProjectRelationReDomain emptyProject = new PtProjectRelationReDomain();
			modelMap.put("project", emptyProject);
			modelMap.put("title", emptyProject.getRelationName());
			return getFtlTempPath(request)+"project_details";
		}
		Map<String,Object> param  = HtmlUtil.tranMap(request.getParameterMap());
		// All request parameters, including relationCode, act as filters here; only the first row
		// of the result is used.
		SupQueryResult<PtProjectRelationReDomain> projectResult = ptProjectRelationRepository.queryProjectRelationPage(param,true,false);
		PtProjectRelationReDomain project = new PtProjectRelationReDomain();
		if(projectResult != null && ListUtil.isNotEmpty(projectResult.getList())){
			List<String> projectCodes = new ArrayList<String>();
			List<PtProjectRelationReDomain> list = projectResult.getList();
			project = list.get(0);
			if(project != null ){
				if(project.getCommission() != null && project.getCommissionType() != null){
					// The commission text gets a suffix chosen by the string form of the
					// commission type, so type 1 looks up key "1" in the suffix map; both values
					// must be present for this to run.
					project.setCommission(project.getCommission()+baseSupport.getCommissionSuffix().get(project.getCommissionType().toString()));
				}
				convertHtmlDesc(project);
				projectCodes.add(project.getRelationBillno());
			}
			// The map is cleared and reused so that the project lookup filters by the relation's
			// bill number alone, not by the request parameters.
			param.clear();
			param.put("projectCode", project.getRelationBillno());
			ProjectReBean ptproject =  ptProjectRepository.getProjectByCode(param);
			// Address and coordinates come from the project record; without one the relation keeps
			// its own values.
			if(ptproject != null){
				project.setAreaAddress(ptproject.getAreaAddress());
				project.setSignLong(ptproject.getSignLong());
				project.setSignLat(ptproject.getSignLat());
			}
		}
		modelMap.put("project", project);
		modelMap.put("title", project.getRelationName());
		UserSession user = getUserSession(request);
		// authUser is set only when there is a session and isNotBlankLoop accepts both phone and
		// real name; otherwise the attribute is absent.
		if(user != null && StringUtils.isNotBlankLoop(user.getUserPhone(),user.getUserRelname())){
			modelMap.put("authUser", true);
		}
		//楼盘图片
		baseSupport.getFiles("bannerfiles", getTenantCode(), "FILE_01", relationCode, modelMap);
		//户型图片
		baseSupport.getFiles("houseTypefiles", getTenantCode(), "FILE_02", relationCode, modelMap);
		return getFtlTempPath(request)+"project_details";
	}

	/**
	 * Rewrites four text fields of the project in place as HTML fragments; a field that is null or
	 * empty is left unchanged.
	 */
	private void convertHtmlDesc(PtProjectRelationReDomain project) {
		String presentLable = project.getPresentLable();
		if(!StringUtils.isEmpty(presentLable)){
			String[] lables = presentLable.split(",");
			presentLable = "";
			for (int i = 0; i < lables.length; i++) {
				// Each comma-separated code is resolved to a display label from the EcoreDd-list
				// cache map under key PtProjectRelation-lable-<code>; codes with no label, an
				// empty one or the text null are dropped. E.g. "a,b" with only a labelled X gives
				// " <span>X</span> ".
				String tempLable = SupDisUtil.getMap("EcoreDd-list", new StringBuilder("PtProjectRelation-lable-").append(lables[i]).toString());
				if (tempLable == null || "".equals(tempLable) || "null".equals(tempLable)) {
					continue;
				}
				presentLable += " <span>"+ tempLable + "</span> ";
			}
			project.setPresentLable(presentLable);
		}
		String recommendRule = project.getRecommendRule();
		if(!StringUtils.isEmpty(recommendRule)){
			// Split on line feeds; each non-empty line becomes its own paragraph, so "x\n\ny"
			// becomes "<p>x</p><p>y</p>". The same rule applies to recommendStep and sellIntroduce
			// below.
			String[] lables = recommendRule.split("\\n");
			recommendRule = "";
			for (int i = 0; i < lables.length; i++) {
				String tempLable = lables[i];
				if (tempLable == null || "".equals(tempLable) || "null".equals(tempLable)) {
					continue;
				}
				recommendRule += "<p>"+ tempLable + "</p>" ;
			}
			project.setRecommendRule(recommendRule);
		}
		String recommendStep = project.getRecommendStep();
		if(!StringUtils.isEmpty(recommendStep)){
			String[] lables = recommendStep.split("\\n");
			recommendStep = "";
			for (int i = 0; i < lables.length; i++) {
				String tempLable = lables[i];
				if (tempLable == null || "".equals(tempLable) || "null".equals(tempLable)) {
					continue;
				}
				recommendStep+="<p>"+ tempLable + "</p>" ;
			}
			project.setRecommendStep(recommendStep);
		}
		String sellIntroduce = project.getSellIntroduce();
		if(!StringUtils.isEmpty(sellIntroduce)){
			String[] lables = sellIntroduce.split("\\n");
			sellIntroduce = "";
			for (int i = 0; i < lables.length; i++) {
				String tempLable = lables[i];
				if (tempLable == null || "".equals(tempLable) || "null".equals(tempLable)) {
					continue;
				}
				sellIntroduce+="<p>"+ tempLable + "</p>" ;
			}
			project.setSellIntroduce(sellIntroduce);
		}
	}
	
	
	@RequestMapping("houseTypeDetails")
	public String houseTypeDetails(HttpServletRequest request,String projectCode,ModelMap modelMap){
		// Loads house-type images keyed by projectCode, whereas the detail page keys them by
		// relationCode.
		baseSupport.getFiles("houseTypefiles", getTenantCode(), "FILE_02", projectCode, modelMap);
		return getFtlTempPath(request)+"housetype_details";
	}

	@RequestMapping("panorama_iframe")
	public String panorama_iframe(HttpServletRequest request,String x,String y,ModelMap modelMap){
		modelMap.addAttribute("xp", x);
		modelMap.addAttribute("yp", y);
		// The scheme setting comes from the laser resource group; the template path is fixed and
		// not prefixed by the request's template path.
		String schemeStr = ResourceUtil.getAll("laser", "", "app.scheme");
		modelMap.addAttribute("schemeStr", schemeStr);
		return "map/panorama";
	}
	
	@RequestMapping("location_iframe")
	public String location_iframe(HttpServletRequest request,String x,String y,ModelMap modelMap){
		modelMap.addAttribute("xp", x);
		modelMap.addAttribute("yp", y);
		String schemeStr = ResourceUtil.getAll("laser", "", "app.scheme");
		modelMap.addAttribute("schemeStr", schemeStr);
		return "map/map_point";
	}
	

	
	/**
	 * Returns the query map itself, holding the projectCodes list under that key plus each found
	 * project under its own code, so readers must skip the projectCodes entry.
	 */
	private Map<String, Object> queryProjects(List<String> list){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("projectCodes", list);
		SupQueryResult<ProjectReBean> projects = ptProjectRepository.queryProjectPage(param);
		if(projects != null && ListUtil.isNotEmpty(projects.getList())){
			for(ProjectReBean projectTemp : projects.getList()){
				param.put(projectTemp.getProjectCode(), projectTemp);
			}
		}
		return param;
	}
	
	
	/**
	 * 查询下拉区域
	 * 
	 * @param type：1-查询城市   2-查询所有区县
	 * @return
	 */
	private List<Map<String, Object>> getSsq(int type) {
		List<Map<String, Object>> retMaps = new ArrayList<Map<String,Object>>();
		String provinceCache_key = "provinceCache_key";
		String areaCache_key = "areaCache_key";
		String provinceCode = "provinceCode";
		String provinceName = "provinceName";
		String cityCode = "cityCode";
		String cityName = "cityName";
		String areaCode = "areaCode";
		String areaName = "areaName";
		// Provinces come from a cached JSON list, and areas from a cached hash whose value for
		// each province code is a JSON list of BsArea.
		List<BsProvince> bsProvince = SupDisUtil.getListJson(provinceCache_key, BsProvince.class);
		Map<String, String> area = SupDisUtil.getMapAll(areaCache_key);
		for (BsProvince temp : bsProvince) {
			Map<String, String> province = new HashMap<String, String>();
			province.put(provinceCode, temp.getProvinceCode());
			province.put(provinceName, temp.getProvincName());
			Map<String, Object> retMap = new HashMap<String,Object>();
			List<BsArea> list = JsonUtil.buildNormalBinder().getJsonToList(area.get(temp.getProvinceCode()),BsArea.class);
			List<Map<String, Object>> citys = new ArrayList<Map<String, Object>>();
			// Provinces with no areas in the cache are left out entirely.
			if(ListUtil.isNotEmpty(list)){
				retMap.put("province", province);
				// Type 1 yields province plus an area list of city code and name; type 2 yields
				// province plus citys, each with nested areas; any other type adds nothing for the
				// province.
				if(type == 1){	//只查询城市
					for (BsArea bsArea : list) {
						Map<String, Object> temp2 = new HashMap<String, Object>();
						temp2.put(cityCode, bsArea.getAreaCode());
						temp2.put(cityName, bsArea.getAreaName());
						citys.add(temp2);
					}
					retMap.put("area", citys);
					retMaps.add(retMap);
				}else if(type == 2){	//查询所有
					for (BsArea bsArea : list) {
						List<BsArea> children = bsArea.getChildren();
						List<Map<String, Object>> tempMap = new ArrayList<Map<String, Object>>();  
						for (BsArea tempChildren : children) {
							// Only children whose parent code equals this city's code are kept as
							// its areas.
							if (tempChildren.getAreaParentCode().equals(bsArea.getAreaCode())) {
								Map<String, Object>  temp1 = new HashMap<String, Object>();
								temp1.put(areaCode, tempChildren.getAreaCode());
								temp1.put(areaName, tempChildren.getAreaName());
								tempMap.add(temp1);
								temp1 = null;
							}
						}

						Map<String, Object> temp2 = new HashMap<String, Object>();
						temp2.put(cityCode, bsArea.getAreaCode());
						temp2.put(cityName, bsArea.getAreaName());
						temp2.put("areas", tempMap);
						citys.add(temp2);
						temp2 = null;
					}
					retMap.put("citys", citys);
					retMaps.add(retMap);
				}
			}
		}
		return retMaps;
	}
	
}
