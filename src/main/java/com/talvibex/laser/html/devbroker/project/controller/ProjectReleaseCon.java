/*
 * Serves the broker web pages under /web/broker/project. They let a company user see the projects
 * their company is bound to, create a project and bind it to the company, and publish, list, view,
 * edit and stop releases, which are project relation records. Files and their remarks can also be
 * managed. Most handlers read the tenant code from the session, resolve the user's company or
 * tenant scope, and query the repositories. Page handlers put the results on the ModelMap and
 * return a view path built from getFtlTempPath; JSON handlers return HtmlJsonReBean. Form
 * submissions write a redirect back to release/list. Apart from the injected repositories and
 * baseSupport, no state is kept between requests.
 */
package com.talvibex.laser.html.devbroker.project.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.devbroker.base.config.BaseSupport;
import com.talvibex.laser.html.devbroker.project.bean.ProjectReleaseBean;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.est.project.bean.ProjectBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectCpReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectCpDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationDomain;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationReDomain;
import com.talvibex.laser.html.facade.pt.repository.PtProjectRelationRepository;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;
import com.talvibex.laser.html.facade.um.repository.CompanyRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * @Description: 项目发布Con
 */
@Controller
@RequestMapping("/web/broker/project")
public class ProjectReleaseCon extends SpringmvcController {
	/**
	 * Prefix joined with the endpoint name to form the first argument of every logger.error call
	 * here.
	 */
	private static String CODE = "estbroker.index.con";
	@Resource
	private FileRepository fileRepository;

	@Resource
	private DdRepository ddRepository;
	
	@Resource
	private PtProjectRepository ptProjectRepository;
	
	@Resource
	private PtProjectRelationRepository ptProjectRelationRepository;
	
	/**
	 * Supplies the address text, geocoding, the broker app tenant code, commission suffixes and
	 * file lookups used by the handlers below.
	 */
	@Resource(name = "devbrokerBaseSupport")
	private BaseSupport baseSupport;
	
	@Resource
	private CompanyRepository companyRepository;

	protected String getContext() {
		return "index";
	}

	/**
	 * 
	 	*请求楼盘列表数据
	 	*进入商机发布页面
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("list")
	public String ptlist(HttpServletRequest request,ModelMap modelMap){
		// The paging and search map built from the request also goes back to the view as paramMap,
		// so the search form shows the submitted values again.
		Map<String,Object> pageParam = HtmlUtil.buildPage(request);
		Map<String, Object> param = new HashMap<>();
		UserSession user = getUserSession(request);
		String tenantCode = user.getTenantCode();
		UmCompanyReDomain umCompany = this.getCompanyByTenantCode(tenantCode);//获取当前使用用户所在的公司
		// With no active company for the tenant, only provinces and paramMap reach the view.
		if(umCompany != null){
			param.put("dataState", 0);
			param.put("order", true);
			param.put("companyCode", umCompany.getCompanyCode());//公司编码
			Set<String> set = new HashSet<>();
			// This query is filtered only by company code, active state and ordering, with no
			// paging parameters from the request.
			SupQueryResult<ProjectCpReBean> result2 = ptProjectRepository.queryProjectCpPage(param);//查询当前公司签约的楼盘
			if(result2 != null && ListUtil.isNotEmpty(result2.getList())){
				List<ProjectCpReBean> projects = result2.getList();
				for (ProjectCpReBean projectCp : projects) {
					set.add(projectCp.getProjectCode());
				}
				modelMap.addAttribute("projectsSelect", projects);//把当前公司所在的楼盘放入页面
			}
			
			// The project page is limited to the codes collected from the company's bindings
			// above.
			pageParam.put("order", true);
			pageParam.put("dataState", 0);
			pageParam.put("projectCodes", set);//查询当前公司所在的楼盘
			SupQueryResult<ProjectReBean> result = ptProjectRepository.queryProjectPage(pageParam);//查询公司所在楼盘详情
			if(result != null && ListUtil.isNotEmpty(result.getList())){
				List<ProjectReBean> projects = result.getList();
				modelMap.addAttribute("projects", projects);				
				modelMap.addAttribute("pageTools",buildPage(result.getPageTools(), request));//分页需要
			}
		}
		// Provinces come from the distributed cache under a fixed key and feed the region
		// selector.
		List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key",BsProvince.class);
		modelMap.put("paramMap",pageParam);//搜索项
		modelMap.addAttribute("provinces", bsProvince);
		return getFtlTempPath(request)+"list";
	}
	
	/**
	 	*新增楼盘并绑定到当前公司
	 * @param request
	 * @param projectBean
	 * @return
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request,@RequestBody ProjectBean projectBean) {
		// A missing JSON body is rejected before any session or address work.
		if(projectBean==null){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空，添加失败！");
		}
		UserSession user = getUserSession(request);
		//获取当前用户所在公司的租户代码
		String tenantCode = user.getTenantCode();
		String provinceCode=projectBean.getProvinceCode();
		String areaCode=projectBean.getAreaCode();
		//获取地址信息
		if(StringUtils.isEmpty(provinceCode)||StringUtils.isEmpty(areaCode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入地址信息");
		}
		String areaAddress = baseSupport.getProvinceCityArea(areaCode, provinceCode);//详细地址
		Map<String, Object> lnglat = baseSupport.getSignLongLat(areaAddress);
		//获取经纬度
		if(!MapUtil.isEmpty(lnglat)) {
			projectBean.setSignLong(String.valueOf(lnglat.get("lng")));//经度	
			projectBean.setSignLat(String.valueOf(lnglat.get("lat")));//纬度	
		}
		// A tenant code in the body is kept unless it is empty or the literal text "undefined"; in
		// those cases the session tenant is used.
		if(StringUtils.isEmpty(projectBean.getTenantCode())||"undefined".equals(projectBean.getTenantCode())) {
			projectBean.setTenantCode(tenantCode);//设置租户code
		}
		//获取当前公司信息
		UmCompanyReDomain umCompany = this.getCompanyByTenantCode(tenantCode);
		// Nothing is stored when the company cannot be resolved, so a project is never saved
		// without its company binding.
		if(umCompany != null) {
		    // 新增楼盘
			String projectCode = ptProjectRepository.saveProjectRet(projectBean);
			// saveProjectRet returns the generated project code, which is copied onto the bean so
			// the binding below refers to the new project.
			projectBean.setProjectCode(projectCode);
			// 公司绑定楼盘
			PtProjectCpDomain ptProjectCpDomain = new PtProjectCpDomain();
			ptProjectCpDomain.setCompanyCode(umCompany.getCompanyCode());//公司编码
			ptProjectCpDomain.setCompanyName(umCompany.getCompanyName());
			ptProjectCpDomain.setProjectCode(projectBean.getProjectCode());//楼盘code
			ptProjectCpDomain.setProjectName(projectBean.getProjectName());//楼盘名称
			ptProjectCpDomain.setTenantCode(tenantCode);//租户code
			// The caller receives the result of the binding save; the return value of the project
			// save is only used for its code.
			return ptProjectRepository.saveProjectCp(ptProjectCpDomain);
		}else {
			logger.error(CODE + "addProjectSave.json", "添加项目未获取到您所在的公司");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到您所在的公司");
		}
	}
	/**
	 * Returns the first active (dataState 0) company the repository lists for the tenant, or null
	 * when there is none.
	 */
	private UmCompanyReDomain getCompanyByTenantCode(String tenantCode){
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("dataState", 0);
		List<UmCompanyReDomain> queryCompanyList = companyRepository.queryCompanyList(map);
		if (ListUtil.isNotEmpty(queryCompanyList)) {
			return queryCompanyList.get(0);
		}
		return null;

    }
	/***
	 * 
	 	*获取当前公司的商机列表信息
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping("release/list")
	public String list(HttpServletRequest request, ModelMap modelMap) {
		// Two filter maps are built. pageParam carries paging and search values for the release
		// page. map carries only the tenant scope and lists every release for the project
		// dropdown.
		UserSession user = getUserSession(request);
		Map<String, Object> pageParam = HtmlUtil.buildPage(request);
		// The raw request parameters are returned to the view as paramMap so the search fields
		// stay filled.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());//搜索项
		Map<String, Object> map = new HashMap<String, Object>();
		String tenantCode = user.getTenantCode();
		// When the broker app is enabled, releases are scoped by the broker tenant code. Otherwise
		// they are scoped by relationTenantCode, the tenant that owns the project.
		if (baseSupport.hasJjrApp()) {
			tenantCode = getJjrTenantCode();
			pageParam.put("tenantCode", tenantCode);
			map.put("tenantCode", tenantCode);
		}else {
			pageParam.put("relationTenantCode", tenantCode);
			map.put("relationTenantCode", tenantCode);
		}
		// The value "all" means no commission filter, so the key is dropped rather than sent as a
		// literal value.
		if("all".equals(pageParam.get("commissionType"))) {
			pageParam.remove("commissionType");
		}
		SupQueryResult<PtProjectRelationReDomain> result = ptProjectRelationRepository.queryProjectRelationPage(pageParam, true, false);//查询获取商机
		Set<String>  projectCodes= new HashSet<String>();
		if (result != null) {
			if (ListUtil.isNotEmpty(result.getList())) {
				List<PtProjectRelationReDomain> relationProjects = result.getList();
				for (PtProjectRelationReDomain relationTemp : relationProjects) {
					// The description is read from the cached dictionary using a key that ends
					// with the type; for example, commission type 2 looks up
					// "PtProjectRelation-commissionType-2".
					relationTemp.setCommissionTypeDesc(SupDisUtil.getMap("EcoreDd-list",
							"PtProjectRelation-commissionType" + "-" + relationTemp.getCommissionType()));
					relationTemp.setPresentLable(assembleLable(relationTemp.getPresentLable()));
					// relationBillno holds the project code, which is collected here so project
					// addresses can be fetched in one query.
					projectCodes.add(relationTemp.getRelationBillno());
				}
				modelMap.put("relationProjects", relationProjects);
			}
			modelMap.addAttribute("pageTools", buildPage(result.getPageTools(), request));
		}
		getCommissionTypes(modelMap);
		SupQueryResult<PtProjectRelationReDomain> ptResult = ptProjectRelationRepository.queryProjectRelationPage(map, true, false);//查询项目列表
		if(ptResult != null && ListUtil.isNotEmpty(ptResult.getList())) {
			List<PtProjectRelationReDomain> relationProjects = ptResult.getList();
			Map<String, String> projectMap = new HashMap<String,String>();
			//拿到项目名称和项目Code
			for (PtProjectRelationReDomain relationTemp : relationProjects) {
				// Releases with the same project code collapse to a single entry, and the name of
				// the last one wins.
				projectMap.put(relationTemp.getRelationBillno(), relationTemp.getRelationName());
			}
			modelMap.put("projects", projectMap);
		}
		if(ListUtil.isNotEmpty(projectCodes)) {
			// pageParam is reused twice: first as the filter for the project query, then cleared
			// again and refilled as a map from project code to detail address.
			pageParam.clear();
			pageParam.put("projectCodes", projectCodes);
			SupQueryResult<ProjectReBean>  project = ptProjectRepository.queryProjectPage(pageParam);
			if (project!=null&&ListUtil.isNotEmpty(project.getList())) {
				pageParam.clear();
				for (ProjectReBean projectTemp : project.getList()) {
					if(!StringUtils.isEmpty(projectTemp.getAreaAddress())) {
						pageParam.put(projectTemp.getProjectCode(), projectTemp.getAreaAddress());
					}
				}
			}
			// result and its list are non-null here, because projectCodes can only be non-empty if
			// they were filled from that list.
			for (PtProjectRelationReDomain relationTemp : result.getList()) {
				if(pageParam.get(relationTemp.getRelationBillno())!=null) {
					// The full address is the province, city and area text for the release,
					// followed by the project's detail address.
					relationTemp.setAreaAddress(baseSupport.getProvinceCityArea(relationTemp.getAreaCode(), relationTemp.getProvinceCode())+pageParam.get(relationTemp.getRelationBillno()));
				}
			}
		}
		modelMap.put("paramMap", param);
		return getFtlTempPath(request) + "release_list";
	}
	
	/**
	 * 
	 	*获取经纪人应用的租户code
	 * @return
	 */
	private String getJjrTenantCode() {
		return baseSupport.getJjrTenantCode();
	}
	
	/**
	 * 
	 	*产品标签处理
	 * @param presentLable
	 * @return
	 */
	private String assembleLable(String presentLable){
		// Null or empty input yields an empty string.
		if(StringUtils.isEmpty(presentLable)){
			return "";
		}
		// Paragraph tags are stripped before splitting on commas. For example, "<p>1,3</p>"
		// becomes the codes "1" and "3".
		String[] lable = presentLable.replaceAll("<p>", "").replaceAll("</p>", "").split(",");
		String labelDesc = "";
		String tempLable = "";
		for(String temp : lable){
			tempLable = SupDisUtil.getMap("EcoreDd-list", "PtProjectRelation-lable" + "-" +temp);
			// A missing label comes back empty or as the text "null" and adds nothing, but its
			// comma is still appended, so label positions are kept. For example, if code 1 maps to
			// A and code 3 is missing, the result is "A,".
			if(tempLable!=null&&!"".equals(tempLable)&&!"null".equals(tempLable)){
				labelDesc+= SupDisUtil.getMap("EcoreDd-list", "PtProjectRelation-lable" + "-" +temp);
			}
			labelDesc+=",";
		}
		// Removes the comma appended after the last label.
		return labelDesc.substring(0,labelDesc.length()-1);
	}
	
	
	/**
	 * Puts the commission type dictionary entries on the model for the select lists.
	 */
	private void getCommissionTypes(ModelMap modelMap){
		List<SfDd> commissionTypes = ddRepository.getDisList("PtProjectRelation-commissionType");//佣金类型
		modelMap.put("commissionTypes", commissionTypes);
	}
	
	/**
	 * Puts the product label dictionary entries on the model for the label choices.
	 */
	private void getPresentLables(ModelMap modelMap){
		List<SfDd> presentLables = ddRepository.getDisList("PtProjectRelation-lable");//产品要点
		modelMap.put("presentLables", presentLables);
	}
	
	
	
	/**
	 * 
	 	*点击新增按钮，跳转到商机新增页面
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("release/redirect")
	@SuppressWarnings("unchecked")
	public String redirect(HttpServletRequest request, ModelMap modelMap){
		UserSession userSession = getUserSession(request);
		// The map starts with the request parameters, so any filters sent by the page are combined
		// with the company code in the binding query.
		Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
		String tenantCode = userSession.getTenantCode();
		UmCompanyReDomain umCompany = this.getCompanyByTenantCode(tenantCode);//获取当前公司基本信息
		if(umCompany != null){
			param.put("companyCode", umCompany.getCompanyCode());//公司编码
			Set<String> projectCodes = new HashSet<String>();
			SupQueryResult<ProjectCpReBean> projectResult = ptProjectRepository.queryProjectCpPage(param);//查询该公司所在楼盘
			if(projectResult != null && ListUtil.isNotEmpty(projectResult.getList())){
				List<ProjectCpReBean> list = projectResult.getList();
				for(ProjectCpReBean projectCp:list){
					projectCodes.add(projectCp.getProjectCode());
				}
				//对查询公司所在楼盘数据进行筛选
				if(ListUtil.isNotEmpty(projectCodes)){
					// The map is cleared and reused so the detail query is filtered only by the
					// company's project codes.
					param.clear();
					param.put("projectCodes", projectCodes);
					SupQueryResult<ProjectReBean> queryProjectResult = ptProjectRepository.queryProjectPage(param);
					modelMap.put("projects", queryProjectResult.getList());//把该公司所在的楼盘放入modelMap
				}
			}
		}
		getCommissionTypes(modelMap);//佣金类型装入modelMap
		getPresentLables(modelMap);//产品要点装入modelMap
		// A fresh UUID is given to the add page as relationCode. editor_page later fetches files
		// by this same relationCode.
		String relationCode = createUUIDString();//生成UUID为relationCode
		modelMap.addAttribute("relationCode", relationCode);
		return getFtlTempPath(request) + "release_add";
	}
	
	/**
	 * 
	 	*发布
	 * @param request
	 * @param response
	 * @param projectReleaseBean
	 * @return
	 */
	@RequestMapping("release/start")
	public String startRelease(HttpServletRequest request,HttpServletResponse response,ProjectReleaseBean projectReleaseBean){
		// The form's relationBillno carries the project code, and the release is tied to that
		// project.
		String projectCode = projectReleaseBean.getRelationBillno();//楼盘code
		Map<String, Object> map = new HashMap<>();
		map.put("projectCode", projectCode);
		map.put("dataState", 0);
		ProjectReBean project = ptProjectRepository.getProjectByCode(map);//获取项目详情
		// For an unknown or inactive project, nothing is saved and the user is sent back to the
		// release list.
		if (project == null) {
			logger.error(CODE + "release/start", "项目发布失败，未找到项目");
			try {
				response.sendRedirect(getRequestservice(request) + request.getContextPath() + "/web/broker/project/release/list");
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The redirect has already been written to the response, so no view name is returned.
			return null;
		}
		String provinceCode = project.getProvinceCode();
		String areaCode = project.getAreaCode();
		PtProjectRelationDomain ptProjectRelationDomain = new PtProjectRelationDomain();
		ptProjectRelationDomain.setRelationCode(projectReleaseBean.getRelationCode());
		ptProjectRelationDomain.setRelationBillno(projectReleaseBean.getRelationBillno());//商机ID,与楼盘ID绑定
		// Releases created here always use relation type "1".
		ptProjectRelationDomain.setRelationType("1");//商机类型
		ptProjectRelationDomain.setRelationName(projectReleaseBean.getRelationName());//商机名称，为楼盘模块中的项目名称
		// relationTenantCode records the project owner's tenant and tenantCode records the broker
		// app tenant. These are the two fields the list page filters on.
		ptProjectRelationDomain.setRelationTenantCode(project.getTenantCode());//楼盘模块中的租户code
		ptProjectRelationDomain.setProvinceCode(provinceCode);//省份编码
		// The city is not submitted; it is derived from the area by searching the province's
		// cached city tree.
		ptProjectRelationDomain.setCityCode(this.getCityCode(areaCode, provinceCode));//城市编码
		ptProjectRelationDomain.setAreaCode(project.getAreaCode());//区域编码
		ptProjectRelationDomain.setTenantCode(getJjrTenantCode());//经纪人的租户编码
		ptProjectRelationDomain.setAveragePrice(projectReleaseBean.getAveragePrice());
		ptProjectRelationDomain.setCommission(projectReleaseBean.getCommission());
		ptProjectRelationDomain.setCommissionType(projectReleaseBean.getCommissionType());
		ptProjectRelationDomain.setPresentLable(projectReleaseBean.getPresentLable());
		ptProjectRelationDomain.setCustomerName(projectReleaseBean.getCustomerName());
		ptProjectRelationDomain.setCustomerPhone(projectReleaseBean.getCustomerPhone());
		ptProjectRelationDomain.setProductName(projectReleaseBean.getProductName());
		ptProjectRelationDomain.setHouseType(projectReleaseBean.getHouseType());
		ptProjectRelationDomain.setNewDynamic(projectReleaseBean.getNewDynamic());
		ptProjectRelationDomain.setRecommendRule(projectReleaseBean.getRecommendRule());
		ptProjectRelationDomain.setRecommendStep(projectReleaseBean.getRecommendStep());
		ptProjectRelationDomain.setSellIntroduce(projectReleaseBean.getSellIntroduce());
		// The save result is not checked; the user is redirected to the list either way.
		ptProjectRelationRepository.saveProjectRelation(ptProjectRelationDomain);
		try {
			response.sendRedirect(getRequestservice(request) + request.getContextPath() + "/web/broker/project/release/list");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	//获取城市
	@SuppressWarnings("unchecked")
	private String getCityCode(String areaCode,String provinceCode) {
		// The area cache maps a province code to JSON text for that province's cities, and each
		// city lists its child areas.
		Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
		String rs = area.get(provinceCode);
		List<BsArea> list = (List<BsArea>) JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
		String cityCode="";
		if(ListUtil.isNotEmpty(list)) {
			// Returns the code of the first city whose children include areaCode, or an empty
			// string when no child matches.
			for(BsArea bsArea:list) {
				for (BsArea bsChildren : bsArea.getChildren()) {
					if(bsChildren.getAreaCode().equals(areaCode)) {
						cityCode = bsArea.getAreaCode();
						return cityCode;
					}
				}
			}
		}
		return cityCode;
	}

	/**
	 * 
	 	*停止发布功能
	 * @param request
	 * @param relationId
	 * @param oldDataState
	 * @param dataState
	 * @return
	 */
	@RequestMapping(value = "release/stop.json", produces = "application/json", method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean stopRelease(HttpServletRequest request,Integer relationId,Integer oldDataState,Integer dataState) {
		// All three integers are required; a missing one fails without any lookup.
		if (relationId == null || oldDataState == null || dataState == null) {
			logger.error(CODE + "release/stop.json", "项目停止发布失败，未找到相关数据");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
		}
		// only a release of the user's company, as editor refuses others
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("relationId", relationId);
		map.put("relationTenantCode", getTenantCode(request));
		SupQueryResult<PtProjectRelationReDomain> owned = ptProjectRelationRepository.queryProjectRelationPage(map, true, false);
		if (owned == null || ListUtil.isEmpty(owned.getList())) {
			logger.error(CODE + "release/stop.json", "项目停止发布失败，未找到商机");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "更新失败");
		}
		// The old state is sent with the new one, and the repository's result is returned to the
		// client as it is.
		return ptProjectRelationRepository.updateProjectRelationState(relationId, dataState, oldDataState);
	}
	
	@RequestMapping("release/details")
	public String details(HttpServletRequest request,ModelMap modelMap,String relationCode,String tenantCode,String projectCode){
		// The release is looked up by its code and the tenant code supplied in the request.
		PtProjectRelationReDomain ptRelation = ptProjectRelationRepository.getProjectRelationByCode(relationCode, tenantCode);
		Map<String,Object> param = new HashMap<String, Object>();
		if(ptRelation==null){
			modelMap.addAttribute("error", "未获取到项目信息");
		}else{
			
			// The commission gets a suffix taken from baseSupport's suffix map, keyed by the
			// commission type as a string.
			if(!StringUtils.isEmpty(ptRelation.getCommission())){
				ptRelation.setCommission(ptRelation.getCommission()+baseSupport.getCommissionSuffix().get(ptRelation.getCommissionType().toString()));
			}
			
			// The project is looked up by the requested code, restricted to active records of the
			// release's owning tenant.
			param.put("projectCode", projectCode);
			param.put("dataState", 0);
			param.put("tenantCode", ptRelation.getRelationTenantCode());
			ProjectReBean project = ptProjectRepository.getProjectByCode(param);
			
			// param is cleared and refilled with the release's properties, so the view receives a
			// map rather than the domain object. If the copy fails, the map stays empty apart from
			// areaAddress.
			param.clear();
			try {
				BeanUtils.copyAllPropertys(param, ptRelation);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(project!=null){			
				String tempLable = project.getAreaAddress();
				String areaAddress = baseSupport.getProvinceCityArea(ptRelation.getAreaCode(), ptRelation.getProvinceCode());
				// The project's detail address is appended only when it is neither empty nor the
				// text "null".
				if(tempLable!=null&&!"".equals(tempLable)&&!"null".equals(tempLable)){
					areaAddress+=tempLable;
				}
				param.put("areaAddress", areaAddress);
			}
		}
		
		// When the release is missing, projectRelation is an empty map shown together with the
		// error message.
		modelMap.addAttribute("projectRelation", param);
		return getFtlTempPath(request)+"detail";
	}
	
	/**
	 * 
	 	* 编辑列表页
	 * @param request
	 * @param modelMap
	 * @param relationCode
	 * @param tenantCode
	 * @return
	 */
	@RequestMapping("release/editor_page")
	public String editor_page(HttpServletRequest request, ModelMap modelMap,String relationCode,String tenantCode){
		PtProjectRelationReDomain ptRelation = ptProjectRelationRepository.getProjectRelationByCode(relationCode, tenantCode);//获取项目信息
		modelMap.put("projectRelation", ptRelation);
		// Files are loaded into three model keys by category: FILE_01 banners and FILE_02 house
		// types use the session tenant, and FILE_03 icons use the tenant code from the request.
		baseSupport.getFiles("bannerfiles", getTenantCode(), "FILE_01", relationCode, modelMap);
		baseSupport.getFiles("houseTypefiles", getTenantCode(), "FILE_02", relationCode, modelMap);
		baseSupport.getFiles("iconUrls", tenantCode, "FILE_03", relationCode, modelMap);
		getCommissionTypes(modelMap);
		getPresentLables(modelMap);
		return getFtlTempPath(request)+"release_editor";
	}
	/**
	 * 
	 	* 编辑方法
	 * @param request
	 * @param response
	 * @param modelMap
	 * @param projectReleaseBean
	 * @return
	 */
	@RequestMapping("release/editor")
	public String editor(HttpServletRequest request,HttpServletResponse response,ModelMap modelMap,ProjectReleaseBean projectReleaseBean){
		String relationCode=projectReleaseBean.getRelationCode();
		// The release is fetched by its code alone; the check below then requires its owning
		// tenant to match the session tenant.
		PtProjectRelationReDomain ptRelation = ptProjectRelationRepository.getProjectRelationByCode(relationCode, "");
		if (ptRelation == null || !getTenantCode(request).equals(ptRelation.getRelationTenantCode())) {
			logger.error(CODE + "release/editor", "商机编辑失败，未找到商机");
			modelMap.addAttribute("error", "更新失败");
			modelMap.addAttribute("projectRelation", new HashMap<String, Object>());
			return getFtlTempPath(request)+"detail";
		}
		try {
			// Only the non-null fields of the submitted form overwrite the stored release, so
			// fields left out of the form keep their values.
			BeanUtils.copyAllPropertysNotNull(ptRelation, projectReleaseBean);//bean只复制新值有的
			ptProjectRelationRepository.updateProjectRelation(ptRelation);
			// The redirect is sent only after the update returns. An IOException from the redirect
			// itself is only printed.
			response.sendRedirect(getRequestservice(request) + request.getContextPath() + "/web/broker/project/release/list");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(CODE + "release/editor", "商机编辑失败");
			modelMap.addAttribute("error", "更新失败");
			modelMap.addAttribute("projectRelation", new HashMap<String, Object>());
			return getFtlTempPath(request)+"detail";
		}
		return null;
	}
	
	/**
	 * 
	 	* 文件上传
	 * @param request
	 * @param fileSort
	 * @param relationCode
	 * @param fileRemark
	 * @return
	 */
	@RequestMapping("release/fileUpLoad")
	@ResponseBody
	public String fileUpLoad(HttpServletRequest request, String fileSort,String relationCode,String fileRemark){
		String tenantCode = getTenantCode();
		Map<String, Object> map = null;
		// Only multipart requests reach the repository; any other request gets an error map
		// without touching storage.
		boolean isMultipart = ServletFileUpload.isMultipartContent(request);
		if (isMultipart) {
			map = fileRepository.updateFile(request, tenantCode, fileSort, relationCode, fileRemark);
			
		} else {
			map = new HashMap<String, Object>();
			map.put("data", "error");
			map.put("msg", "上传文件为空");
		}

		// Both outcomes are returned as a JSON string built here rather than as an HtmlJsonReBean.
		return JsonUtil.buildNormalBinder().toJson(map);
	}
	
	/**
	 * 	文件删除
	 * @param request
	 * @param tenantCode
	 * @param fileCode
	 * @return
	 */
	@RequestMapping("release/delFile.json")
	@ResponseBody
	public HtmlJsonReBean delFile(HttpServletRequest request,String tenantCode,String fileCode){
		// The file is looked up with the tenant code from the request, and deletion goes ahead
		// only when the file's tenant equals the session tenant.
		FileDomain fileDomain = baseSupport.getFile(fileCode, tenantCode);
		if (fileDomain == null || !getTenantCode().equals(fileDomain.getTenantCode())) {
			logger.error(CODE + "release/delFile.json", "文件删除失败，未找到文件");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到文件");
		}
		// The file's list entries are deleted first, then the file record itself, and the result
		// of that second delete is returned.
		fileRepository.deleteFileListByCode(tenantCode, fileCode);
		return fileRepository.deleteFileByCode(tenantCode, fileCode);
	}
	
	/**
	 * 更新文件描述
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("release/updateFileRemark.json")
	@ResponseBody
	public HtmlJsonReBean updateFileRemark(HttpServletRequest request,String fileRemark,String fileCode) {
		// The file is looked up by code, and the remark is changed only when the file belongs to
		// the session tenant.
		FileDomain fileDomain = baseSupport.getFile(fileCode, "");
		if (fileDomain == null || !getTenantCode().equals(fileDomain.getTenantCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到文件");
		}
		// The new remark replaces the old one as a whole.
		fileDomain.setFileRemark(fileRemark);
		return fileRepository.updateFileByCode(fileDomain);
	}
	
	/**
	 * 获取文件描述
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("release/getFileRemark.json")
	@ResponseBody
	public HtmlJsonReBean getFileRemark(HttpServletRequest request,String tenantCode,String fileCode) {
		FileDomain file = baseSupport.getFile(fileCode, tenantCode);
		if (file != null) {
			String fileRemark = file.getFileRemark();
			// The stored remark is JSON object text, parsed here into a map that becomes the
			// response data.
			Object remarkObj = JsonUtil.buildNormalBinder().getJsonToMap(fileRemark, String.class, Object.class);
			return new HtmlJsonReBean(remarkObj);
		}else{
			// When the file is not found, the error bean is built with CODE plus the endpoint path
			// as its code.
			return new HtmlJsonReBean(CODE+"release/getFile.json", "获取户型信息失败" );
		}
	}
	
}
