/*
 * Serves the elevator management pages and their JSON helpers under /web/elevator/manage/: page
 * handlers fill a ModelMap and return getFtlTempPath(request) plus a view name, while the .json
 * handlers return an HtmlJsonReBean. Most handlers take the tenant code from the session user
 * rather than from request data and pass it to the repositories. Listing, adding and editing
 * elevators rely on cascading lookups in which province, city, district, project, building and
 * unit each narrow the next, with ElevatorBaseSupport supplying the area and province data.
 * Further endpoints record fault reports, throttle monitor-device restarts through a cached key,
 * relay live controller, video or audio requests for a device, and store fault-code tables per
 * controller type.
 */
package com.talvibex.laser.html.elevator.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.file.bean.DownloadFileDomainBean;
import com.talvibex.laser.html.facade.bm.file.repository.DownloadFileRepository;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.bm.repository.PushImsgHandler;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtUnitDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDtDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorBadDtReDomain;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.html.facade.pt.bean.UnitReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorBadDtRepository;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.PtUnitRepository;
import com.talvibex.laser.html.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.html.facade.um.repository.CompanyRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 电梯信息管理
 *
 */
@Controller
@RequestMapping("/web/elevator/manage/")
public class ElevatorManageCon extends SpringmvcController {
	/**
	 * Prefix for logger error keys; handlers append an endpoint name to it, e.g. CODE +
	 * ".startSave" gives elevator.manage.con.startSave.
	 */
	private static String CODE = "elevator.manage.con";
	
	/** 播放请求.实时控制器(targetType="0") */
	public static final String CONTROLE = "CONTROLE_VIEW_REQ";
	/** 播放请求.实时视频(targetType="1") */
	public static final String VIDEO = "VIDEO_VIEW_REQ";
	/** 播放请求.实时音频(targetType="2") */
	public static final String AUDIO = "AUDIO_VIEW_REQ";
	
	/**
	 * Used only by pushMessage to send the restart notice.
	 */
	@Resource
	private PushImsgHandler pushImsgHandler;
	
	@Resource
	private PaymentDetailsRepository paymentDetailsRepository;
	
	@Resource
	private DdRepository ddRepository;
	
	@Resource
	private UserRepository userRepository;
	
	@Resource
	private ReserveUnitRepository reserveUnitRepository;
	
	@Resource
	private PtProjectRepository ptProjectRepository;
	
	@Resource
	private BaseRepository baseRepository;
	
	/**
	 * Supplies the area and province lookups, the province pruning and the role-based project set
	 * that the list page and the cascade endpoints build on.
	 */
	@Resource
	private ElevatorBaseSupport elevatorBaseSupport;
	
	@Resource
	private PtBuildingRepository ptBuildingRepository;
	
	@Resource
	private ElevatorRepository elevatorRepository;
	
	/**
	 * Reads fault types for getElevatorError and stores the fault-code batches built in
	 * getFaultCodeData.
	 */
	@Resource
	private ElevatorBadDtRepository elevatorBadDtRepository;
	
	@Resource
	private PtUnitRepository ptUnitRepository;

	@Resource
	private CompanyRepository companyRepository;
	
	/**
	 * Source of the stored file bytes, name and type that download streams back.
	 */
	@Resource
	private DownloadFileRepository downloadFileRepository;

    @Override
    protected String getContext() {
        return "elevator";
    }
    
    /**
     * 查看列表
     * @param request
     * @param modelMap
     * @param findType
     * @return
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request, ModelMap modelMap,String findType){
    	// Builds the elevator list page: the session user decides the visible projects, the
    	// provinces offered in the filter and the tenant's company lists, and the paged query is
    	// limited to the project codes that assemblyProject yields for findType.
    	UserSession user = getUserSession(request);
    	// The raw parameters go back to the view as paramMap so the filter form can be refilled;
    	// pageParam is the separate map handed to the paged query.
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
    	Map<String, Object> pageParam = HtmlUtil.buildPageMap(request);
    	List<Map<String,String>> projects = ptProjectRepository.getProjectByRole(user,0,false);
    	modelMap.addAttribute("projects", projects);
    	// 省份
    	List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key",BsProvince.class);
    	Map<String,Object> map = new HashMap<String,Object>();
    	// queryProjectProvinceArea is called with an empty map and the tenant code and must return
    	// at least one map: element 0 is handed to cleanOtherProvinceLogic to prune the cached
    	// provinces, while getArea reads element 1 of the same call.
    	List<Map<String,String>> provinceCodeMaps = elevatorBaseSupport.queryProjectProvinceArea(map, user.getTenantCode());
		bsProvince = elevatorBaseSupport.cleanOtherProvinceLogic(bsProvince,provinceCodeMaps.get(0));
    	modelMap.addAttribute("provinces", bsProvince);
    	//电梯管理状态
		modelMap.addAttribute("elevatorStates", ddRepository.getDisList("PtElevator-dataState"));
		//电梯类型
		modelMap.addAttribute("elevatorTypes", ddRepository.getDisList("PtElevator-elevatorType"));

    	pageParam.put("orderGmtDate", true);
    	
    	// assemblyProject also receives modelMap and may add attributes of its own; when the
    	// returned set is empty the query gets no projectCodes key and so no project filter.
    	Set<String> projectCodes = elevatorBaseSupport.assemblyProject(user, findType, modelMap);
    	if(ListUtil.isNotEmpty(projectCodes)) pageParam.put("projectCodes", projectCodes);
		SupQueryResult<Map<String,Object>> result = elevatorRepository.queryProjectElevator(pageParam);
		if(result!=null && ListUtil.isNotEmpty(result.getList())){
			// Each row gains two display fields: pcaName from its area and province codes, and
			// dataStateDesc from the EcoreDd-list cache map under
			// PtElevator-dataState-<elevatorDataState>, so a row with state 1 reads the entry
			// PtElevator-dataState-1.
			for(Map<String,Object> temp : result.getList()){
				temp.put("pcaName", elevatorBaseSupport.getProvinceCityArea((String) temp.get("areaCode"), (String) temp.get("provinceCode")));
				temp.put("dataStateDesc",SupDisUtil.getMap("EcoreDd-list","PtElevator-dataState-"+temp.get("elevatorDataState")));
			}
		}
		
		modelMap.addAttribute("paramMap",param);
		// results and pageTools are set only when the query returned a result object, so the
		// template has to cope with both being absent.
		if(result!=null){
			modelMap.addAttribute("results",result.getList());
			modelMap.addAttribute("pageTools", buildPage(result.getPageTools(),request));
		}
		
		assemblyCompany(modelMap,user.getTenantCode());

		return getFtlTempPath(request) + "list";
    }
    
    /**
     * Loads the tenant's user-info records with dataState 0 and sorts them by companyType into the
     * four model lists named in the inline comments; records with a null or any other type are
     * skipped. If the query yields nothing it returns before adding any attribute, so the page
     * then gets no company lists at all rather than empty ones.
     */
    private void assemblyCompany(ModelMap modelMap,String tenantCode){
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("dataState",0);
    	
    	SupQueryResult<UmUserinfoReDomainBean> userinfoResult = userRepository.queryUserinfoPage(map);
    	List<UmUserinfoReDomainBean> useCompanys = new ArrayList<UmUserinfoReDomainBean>();
    	List<UmUserinfoReDomainBean> repairCompanys = new ArrayList<UmUserinfoReDomainBean>();
    	List<UmUserinfoReDomainBean> manufacturers = new ArrayList<UmUserinfoReDomainBean>();
    	List<UmUserinfoReDomainBean> propertyCompanys = new ArrayList<UmUserinfoReDomainBean>();
    	if(userinfoResult==null || ListUtil.isEmpty(userinfoResult.getList())) return ;
    	
    	for(UmUserinfoReDomainBean companyTemp : userinfoResult.getList()){
    		if(companyTemp.getCompanyType()==null) continue;
    		if(companyTemp.getCompanyType()==2){//维修公司
    			repairCompanys.add(companyTemp);
    		}else if(companyTemp.getCompanyType()==3){//使用单位
    			useCompanys.add(companyTemp);
    		}else if(companyTemp.getCompanyType()==4){//物业公司
    			propertyCompanys.add(companyTemp);
    		}else if(companyTemp.getCompanyType()==5){//生产厂家
    			manufacturers.add(companyTemp);
    		}
    	}
    	
    	modelMap.addAttribute("repairCompanys",repairCompanys);
    	modelMap.addAttribute("useCompanys",useCompanys);
    	modelMap.addAttribute("manufacturers",manufacturers);
    	modelMap.addAttribute("propertyCompanys",propertyCompanys);
    }
    
    @RequestMapping(value = "add.json", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean add(HttpServletRequest request, PtElevatorReBean ptElevatorReBean){
    	UserSession user = getUserSession(request);
    	if (null == ptElevatorReBean) {
			return new HtmlJsonReBean("error", "请输入数据");
		}
    	String unitCode = request.getParameter("addUnitCode");
    	String projectCode = request.getParameter("addProjectCode");
    	// 取单元坐标作为电梯位置
    	Map<String,Object> map = new HashMap<String,Object>();
		map.put("unitCode", unitCode);
    	// The unit is looked up by its code alone; a missing unit stops the request before
    	// anything is saved.
    	UnitReBean unit = ptUnitRepository.getUnitByCode(map);
    	if (null == unit) {
			return new HtmlJsonReBean("error", "未获取到单元信息");
		}
    	ptElevatorReBean.setTenantCode(user.getTenantCode());
    	ptElevatorReBean.setSignLat(unit.getSignLat());
    	ptElevatorReBean.setSignLong(unit.getSignLong());
    	ptElevatorReBean.setUnitCode(unitCode);
    	ptElevatorReBean.setProjectCode(projectCode);
    	elevatorRepository.saveElevator(ptElevatorReBean);
    	return new HtmlJsonReBean(true);
    }

    @RequestMapping(value = "editor")
    public String editor(HttpServletRequest request, ModelMap modelMap,String elevatorCode,String tenantCode){
    	tenantCode = getTenantCode(request);
    	PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode, tenantCode);
    	modelMap.addAttribute("elevator", elevator);
    	assemblyCompany(modelMap, tenantCode);
		modelMap.addAttribute("elevatorTypes", ddRepository.getDisList("PtElevator-elevatorType"));
    	
    	Map<String,Object> param = new HashMap<String,Object>();
    	param.put("projectCode", elevator.getProjectCode());
    	param.put("tenantCode", elevator.getTenantCode());
    	ProjectReBean project = ptProjectRepository.getProjectByCode(param);
    	
    	// One map is reused for three lookups, so clear and remove decide what each sees: the unit
    	// lookup gets unitCode and tenantCode, and the area lookup gets unitCode and areaCode with
    	// tenantCode removed.
    	param.clear();
    	String unitCode = elevator.getUnitCode();
    	param.put("unitCode", unitCode);
    	param.put("tenantCode", tenantCode);
    	PtUnitDomain unit = ptProjectRepository.getUnitByCode(param);
    	
    	String provinceCode = project.getProvinceCode();
    	String areaCode = project.getAreaCode();
    	param.put("areaCode", areaCode);
    	// The city is the parent of the project's area: if areaCode A has parent C, cityCode
    	// becomes C; with no matching area it stays an empty string.
    	String cityCode = "";
    	param.remove("tenantCode");
    	List<BsArea> queryArea = elevatorBaseSupport.queryArea(param);
    	if(ListUtil.isNotEmpty(queryArea)){
    		cityCode = queryArea.get(0).getAreaParentCode();
    	}
    	
    	// positionInfo carries one code per cascade level so the editor can preselect province,
    	// city, district, building and unit.
    	Map<String,Object> positionInfo = new HashMap<String,Object>();
    	positionInfo.put("provinceCode", provinceCode);
    	positionInfo.put("cityCode", cityCode);
    	positionInfo.put("areaCode", areaCode);
    	positionInfo.put("buildingCode", unit.getBuildingCode());
    	positionInfo.put("unitCode", unitCode);
    	modelMap.addAttribute("positionInfo", positionInfo);
    	return getFtlTempPath(request) + "editor";
    }
    
    @RequestMapping(value = "editor_commit.json", method = RequestMethod.POST)
    @ResponseBody
    public HtmlJsonReBean editorSubmit(HttpServletRequest request, PtElevatorReBean ptElevatorReBean){
    	UserSession user = getUserSession(request);
    	if (null == ptElevatorReBean) {
			return new HtmlJsonReBean("error", "请输入数据");
		}
    	String unitCode = request.getParameter("addUnitCode");
    	String projectCode = request.getParameter("addProjectCode");
    	// 取单元坐标作为电梯位置
    	Map<String,Object> map = new HashMap<String,Object>();
		map.put("unitCode", unitCode);
    	UnitReBean unit = ptUnitRepository.getUnitByCode(map);
    	ptElevatorReBean.setTenantCode(user.getTenantCode());
    	ptElevatorReBean.setSignLat(unit.getSignLat());
    	ptElevatorReBean.setSignLong(unit.getSignLong());
    	ptElevatorReBean.setUnitCode(unitCode);
    	ptElevatorReBean.setProjectCode(projectCode);

    	String elevatorCode = ptElevatorReBean.getElevatorCode();
    	// tenantCode here is the session tenant that was just set on the bean.
    	String tenantCode = ptElevatorReBean.getTenantCode();
    	PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode, tenantCode);
    	try {
    		// the update stays keyed on the stored elevator of the user's tenant, whatever id the request bound
    		ptElevatorReBean.setElevatorId(elevator.getElevatorId());
			BeanUtils.copyAllPropertysNotNull(elevator, ptElevatorReBean);
		} catch (Exception e) {
			logger.error(CODE + "editor_submit.json", "保存失败" + e.getMessage());
			return new HtmlJsonReBean("error", "保存失败");
		}
    	elevatorRepository.updateElevatorDomain(elevator);
    	return new HtmlJsonReBean(true);
    }
    
    @RequestMapping("detail")
    public String detail(HttpServletRequest request, ModelMap modelMap, String elevatorCode) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode,getTenantCode(request));
		if(elevator == null){
			modelMap.addAttribute("error", "未获取到电梯信息");
			return getFtlTempPath(request) + "detail";
		}
		// param is cleared so the project lookup sees only projectCode and tenantCode, whatever
		// the request carried.
		param.clear();
		param.put("projectCode", elevator.getProjectCode());
		param.put("tenantCode",elevator.getTenantCode());
		ProjectReBean project = ptProjectRepository.getProjectByCode(param);
		String pcaName = elevatorBaseSupport.getProvinceCityArea(project.getAreaCode(), project.getProvinceCode());
		elevator.setPcaName(pcaName);
		// projectCode is overwritten with the project's name for display, so the view reads the
		// name from that field.
		elevator.setProjectCode(project.getProjectName());
		modelMap.addAttribute("elevator", elevator);
		return getFtlTempPath(request) + "detail";
	}
    
	/**
	 * 删除
	 * @param request
	 * @param otherBillon
	 * @param oldDataState
	 * @param newDataState
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String otherBillon,String oldDataState,String newDataState){
		// All three parameters must be non-empty; otherwise the response carries the 删除失败 message.
		if (StringUtils.isEmpty(otherBillon) || StringUtils.isEmpty(oldDataState) || StringUtils.isEmpty(newDataState)) {
			return new HtmlJsonReBean("删除失败，未获取到传入参数");
		}
		return new HtmlJsonReBean();
	}
	
    @RequestMapping("stateSave.json")
    @ResponseBody
    public HtmlJsonReBean stateSave(HttpServletRequest request, String elevatorId,String dataState,String oldDataState) {
		if (StringUtils.isBlank(elevatorId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// only an elevator of the user's tenant
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("elevatorId", elevatorId);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<PtElevatorReBean> elevators = elevatorRepository.queryElevatorPage(map);
		if (elevators == null || ListUtil.isEmpty(elevators.getList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到电梯信息");
		}
		// Once the checks pass, the repository's own response is returned unchanged.
		return elevatorRepository.updateElevatorState(elevatorId, dataState, oldDataState);
	}
    
    @RequestMapping("imp")
    public String impAdd(HttpServletRequest request,ModelMap map) {
    	// Unlike list, the project lookup is called with true as its third argument; the projects
    	// attribute is set only when the list is non-empty.
    	UserSession userSession = getUserSession(request);
    	List<Map<String,String>> projects = ptProjectRepository.getProjectByRole(userSession,0,true);
    	if(ListUtil.isNotEmpty(projects)) map.addAttribute("projects", projects);
        return getFtlTempPath(request) + "imp";
    }
    
	@RequestMapping(value = "download_modelfile")
	public String download(String type, String fileCode, HttpServletResponse response, HttpServletRequest request) {
		if (type != null && "sellControl".equals(type)) {

		}

		if (StringUtils.isBlank(fileCode)) {
			request.setAttribute("ex", "下载文件不存在！");
			throw new SupperSysException("download", "下载文件不存在！");
		}

		ServletOutputStream out = null;
		DownloadFileDomainBean downloadFile = downloadFileRepository.getDownloadFileByCode(fileCode);
		byte[] fileContent = downloadFile == null ? null : downloadFile.getFilecontent();
		if (fileContent != null && fileContent.length > 0) {
			// 扩展名在下面的响应头里统一追加
			String fileName = downloadFile.getFileName() == null
					? downloadFile.getFileCode() : downloadFile.getFileName();
			response.setHeader("content-disposition",
					"attachment;filename=" + fileName + "." + downloadFile.getFileCtype());
			try {
				out = response.getOutputStream();
				out.write(fileContent);
				out.flush();
				// The body is already written, and because HttpServletResponse is a parameter
				// Spring treats the request as handled, so the null return renders no view.
				return null;
			} catch (IOException e) {
				request.setAttribute("ex", e.getMessage());
				throw new SupperSysException("download", e.getMessage());
			}
		} else {
			request.setAttribute("ex", "下载文件不存在！");
			throw new SupperSysException("download", "下载文件不存在！");
		}

	}
    
	/**
	 * 导入
	 * 
	 * @param request
	 * @param file
	 * @param projectCode
	 * @param handleType
	 * @return
	 */
	@RequestMapping(value = "imp_commit.json", produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean imp_commit(HttpServletRequest request,
			@RequestParam(value = "file", required = false) MultipartFile file, String projectCode,String handleType) {
		// 查询项目信息
		Map<String, Object> projectMap = new HashMap<String, Object>();
		projectMap.put("projectCode", projectCode);
		ProjectReBean pb = ptProjectRepository.getProjectByCode(projectMap);
		String tenantCode = pb.getTenantCode();
		if (StringUtils.isEmpty(tenantCode)) {
			tenantCode = getTenantCode(request);
		}
		// 导入类型未获取到
		if (StringUtils.isEmpty(handleType)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择导入类型");
		}
		// 获取导入列与属性的对应关系
		if (file != null) {
			Map<String, String> columnMap = ddRepository.getExcelColumnMatch("ExcelSellControl-impProperty");
			if (MapUtil.isEmpty(columnMap)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到后台对应的属性,请联系管理员");
			}
		}
		return new HtmlJsonReBean();
	}
    
    
    /**
     * 获取省份
     * @param request
     * @param model
     * @return
     */
    @RequestMapping(value = "getProvince.json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getProvince(HttpServletRequest request,Integer model) {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
    	
    	Map<String,Object> retMap = new HashMap<String,Object>();

    	List<BsProvince> bsProvince = elevatorBaseSupport.queryProvince(param);
    	// 市
		if (ListUtil.isNotEmpty(bsProvince)) {
			String provinceCode = bsProvince.get(0).getProvinceCode();
			Map<String, Object> inParam = new HashMap<String, Object>();
			inParam.put("provinceCode", provinceCode);
			List<BsArea> bsCity = elevatorBaseSupport.queryArea(inParam);
			retMap.put("city", bsCity);
			// 区
			if(ListUtil.isNotEmpty(bsCity)){
				// provinceCode is removed so the second query is keyed only by areaParentCode, the
				// first city's code.
				inParam.remove("provinceCode");
				inParam.put("areaParentCode", bsCity.get(0).getAreaCode());
				List<BsArea> bsArea = elevatorBaseSupport.queryArea(inParam);
				retMap.put("area", bsArea);
			}
		}
		// With model 2 only the province list is pruned, through element 0 of
		// queryProjectProvinceArea as in list; the city and district lists stay as queried.
		if(model!=null && model==2){
			List<Map<String,String>> provinceCodeMaps = elevatorBaseSupport.queryProjectProvinceArea(param, user.getTenantCode());
			retMap.put("province", elevatorBaseSupport.cleanOtherProvinceLogic(bsProvince, provinceCodeMaps.get(0)));
			return new HtmlJsonReBean(retMap);
		}
		retMap.put("province", bsProvince);
    	return new HtmlJsonReBean(retMap);
    }
    
    /**
     * 获取市/区
     * @param request
     * @return
     */
    @RequestMapping(value = "getArea.json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getArea(HttpServletRequest request,Integer model,Integer type) {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
    	Map<String,Object> retMap = new HashMap<String,Object>();
		// 按项目所在区域过滤
		Map<String, String> projectArea = null;
		Map<String, String> filterCityMap = null;
		if (model!=null && model==2) {
			// Element 1 is a map keyed by the district codes of the tenant's projects; those
			// districts are queried to collect their parent city codes into filterCityMap, which
			// maps each code to itself. E.g. keys D1 and D2 with parents C1 and C2 give {C1=C1,
			// C2=C2}.
			List<Map<String,String>> provinceCodeMaps = elevatorBaseSupport.queryProjectProvinceArea(param, user.getTenantCode());
			projectArea = provinceCodeMaps.get(1);
			Set<String> inparam = new HashSet<String>();
			for(Map.Entry<String, String> entry : projectArea.entrySet()){
				inparam.add(entry.getKey());
			}
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("areaCodes", inparam);
			List<BsArea> bsArea = elevatorBaseSupport.queryArea(map);
			filterCityMap = new HashMap<String, String>();
			for(BsArea temp:bsArea){
				filterCityMap.put(temp.getAreaParentCode(), temp.getAreaParentCode());
			}
		}
		
		// Every area query below carries dataState 1 and runs without tenantCode.
		param.put("dataState", 1);
		param.remove("tenantCode");
		if(type==1){
			List<BsArea> bsArea = elevatorBaseSupport.queryArea(param);
			// A city is dropped when its code is not a key of filterCityMap; with the example
			// above, a city C3 is removed.
			if(MapUtil.isNotEmpty(filterCityMap)){
				Iterator<BsArea> tempIter = bsArea.iterator();
				while(tempIter.hasNext()){
					BsArea temp = tempIter.next();
					if(StringUtils.isEmpty(filterCityMap.get(temp.getAreaCode()))){
						tempIter.remove();
					}
				}
			}
			retMap.put("cityArea", bsArea);
			if(ListUtil.isNotEmpty(bsArea)&&bsArea.size()>0){
				String cityAreaCode = bsArea.get(0).getAreaCode();
				param.put("areaParentCode", cityAreaCode);
				// provinceCode is removed so the district query is keyed by the first kept city
				// through areaParentCode.
				param.remove("provinceCode");
				List<BsArea> area = elevatorBaseSupport.queryArea(param);
				// With model 2 a district is kept only when its code is a key of projectArea.
				if(model!=null && model==2){
					Iterator<BsArea> tempIter = area.iterator();
					while(tempIter.hasNext()){
						BsArea temp = tempIter.next();
						if(StringUtils.isEmpty(projectArea.get(temp.getAreaCode()))){
							tempIter.remove();
						}
					}
				}
				retMap.put("area", area);
			}
		}else{
			// Here the districts are chosen by the remaining request parameters, with provinceCode
			// removed.
			param.remove("provinceCode");
			List<BsArea> area = elevatorBaseSupport.queryArea(param);
			if(model!=null && model==2){
				Iterator<BsArea> tempIter = area.iterator();
				while(tempIter.hasNext()){
					BsArea temp = tempIter.next();
					if(StringUtils.isEmpty(projectArea.get(temp.getAreaCode()))){
						tempIter.remove();
					}
				}
			}
			retMap.put("area", area);
		}
    	return new HtmlJsonReBean(retMap);
    }
    
    /**
     * 获取项目
     * @param request
     * @param parentCode
     * @param code
     * @param type
     * @return
     */
    @RequestMapping(value = "getProject.json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getProject(HttpServletRequest request,String parentCode,String code , Integer type) {
    	UserSession user = getUserSession(request);
    	Map<String, Object> param = new HashMap<String, Object>();
    	List<ProjectReBean> retMaps = new ArrayList<ProjectReBean>();
    	
    	String matchKey = "";
    	List<BsArea> childrens = null;
    	if(type == 1){
    		matchKey = "provinceCode";
    		param.put(matchKey, parentCode);
    	}else if(type == 2){
    		// For type 2 the cache map areaCache_key holds, under parentCode, a JSON list of
    		// areas; the entry whose areaCode equals code supplies childrens, its child areas.
    		// code must be given whenever that list is non-empty.
    		matchKey = "provinceCode";
    		Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
    		String rs = area.get(parentCode);
    		List<BsArea> list = (List<BsArea>) JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
    		if (ListUtil.isNotEmpty(list)) {
    			for (BsArea bsArea : list) {
    				if(code.equals(bsArea.getAreaCode())){
    					childrens = bsArea.getChildren();
    				}
				}
			}
    		param.put(matchKey, parentCode);
    	}else if(type == 3){
    		matchKey = "areaCode";
    		param.put(matchKey, code);
    	}else{
    		return null;
    	}
    	param.put("tenantCode",user.getTenantCode());
    	SupQueryResult<ProjectReBean> result = ptProjectRepository.queryProjectPage(param);
    	List<ProjectReBean> projects = result.getList();
    	// When child areas were found, only projects whose areaCode equals one of them are
    	// returned; e.g. children D1 and D2 keep a project in D2 and drop one in D9. With no
    	// children, as for types 1 and 3, every project of the query is returned.
    	if(ListUtil.isNotEmpty(childrens)){
    		for(ProjectReBean projectReBean : projects){
    			for(BsArea bsArea: childrens){
    				if(bsArea.getAreaCode().equals(projectReBean.getAreaCode()))
    					retMaps.add(projectReBean);
    			}
    		}
    		return new HtmlJsonReBean(retMaps);
    	}else{
    		return new HtmlJsonReBean(projects);
    	}
    	
    }
    
    /**
     * 根据项目编码获取楼栋
     * @param request
     * @return
     */
	@RequestMapping(value = "getPtBuilding.json",produces = "application/json",method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean getPtBuilding(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("tenantCode",user.getTenantCode());
		SupQueryResult<BuildingReBean> sups = ptBuildingRepository.queryBuildingPage2(param,false,false);
		if(sups != null){
			List<BuildingReBean> buildings = sups.getList();
			if(ListUtil.isNotEmpty(buildings)){
				return new HtmlJsonReBean(buildings);
			}
		}
		return new HtmlJsonReBean(new ArrayList<BuildingReBean>());
	}
 
	/**
	 * 根据楼栋id获取单元列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "getPtUnit.json",produces = "application/json",method = RequestMethod.GET)
	@ResponseBody
	public HtmlJsonReBean getPtUnit(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		param.put("tenantCode",user.getTenantCode());
		SupQueryResult<UnitReBean> sups = ptUnitRepository.queryUnitPage(param,true,false);
		if(sups != null){
			List<UnitReBean> buildings = sups.getList();
			if(ListUtil.isNotEmpty(buildings)){
				return new HtmlJsonReBean(buildings);
			}
		}
		return new HtmlJsonReBean(new ArrayList<UnitReBean>());
	}
	
	@RequestMapping(value = "restartPad.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean startPad(HttpServletRequest request,String elevatorCode,String tenantCode) {
		// 获取用户信息
		UserSession user = getUserSession(request);
		tenantCode = user.getTenantCode();
		// The throttle key joins elevator code, the word restart and the tenant, e.g.
		// E01restartT01; it is written before the push, so a second call while the key lives gets
		// the error instead.
		String cache = SupDisUtil.get(elevatorCode + "restart" + tenantCode);
		if (StringUtils.isEmpty(cache)) {
			// 60秒内不允许重复重启，然后推送重启消息给监控设备
			SupDisUtil.setJson(elevatorCode + "restart" + tenantCode, elevatorCode, 60);
			Map<String, String> contentMap = new HashMap<String, String>();
			// The elevator code serves as both acceptor code and acceptor name, and the content
			// map goes out empty.
			pushMessage(user.getUserCode(), user.getUserRelname(), elevatorCode, elevatorCode, tenantCode, "6", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"), user.getUserRelname() + "后台重启电梯监控设备",
					contentMap, "1");
		} else {
			// 请勿频繁重启设备
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请勿频繁重启设备");
		}
		// Success is answered with an empty unit list as payload.
		return new HtmlJsonReBean(new ArrayList<UnitReBean>());
	}
	
	/**
	 * Forwards all ten arguments to pushTeam in the same order, adding a fixed trailing "1".
	 */
	private void pushMessage(String imsgSuserCode, String imsgSuserName, String acceptCode, String acceptName, String tenantCode, String businessObject, String pushSendDate, String subject,
			Map<String, String> contentMap,String pushmsgJpushType) {
		pushImsgHandler.pushTeam(
				imsgSuserCode, 
				imsgSuserName,  
				acceptCode,  
				acceptName,  
				tenantCode,  
				businessObject,  
				pushSendDate,  
				subject,  
				contentMap,
				pushmsgJpushType,
				"1"
				);
	}
	
	@RequestMapping(value = "getElevatorError.json")
	@ResponseBody
	public HtmlJsonReBean getElevatorError(HttpServletRequest request ,String controllerType) {
		if (null != controllerType) {
			Map<String, Object> map =new HashMap<String, Object>();
			map.put("controllerType", controllerType);
			List<PtElevatorBadDtReDomain> elevatorBadDtList = elevatorBadDtRepository.queryElevatorBadDtList(map);
			if(ListUtil.isNotEmpty(elevatorBadDtList)){
				return new HtmlJsonReBean(elevatorBadDtList);
			}
		}
		
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到故障类型，暂不能进行故障分配");
	}
	
	@RequestMapping(value = "repair_commit.json")
	@ResponseBody
	public HtmlJsonReBean repair_commit(HttpServletRequest request,String elevatorCode,String tenantCode,String badCodes,String badDescs) {
		tenantCode = getTenantCode(request);
		if (StringUtils.isNotBlankLoop(elevatorCode,badCodes,badDescs,tenantCode)) {
			PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode, tenantCode);
			if (null != elevator) {
				String projectCode = elevator.getProjectCode();
				Map<String,Object> map = new HashMap<String,Object>();
		    	map.put("projectCode", projectCode);
		    	map.put("tenantCode", tenantCode);
		    	ProjectReBean project = ptProjectRepository.getProjectByCode(map);
		    	
		    	String unitCode = elevator.getUnitCode();
		    	map.clear();
		    	map.put("unitCode", unitCode);
		    	UnitReBean unit = ptUnitRepository.getUnitByCode(map);
		    	
		    	// The address is the province-city-area text, used only when the project has both
		    	// codes, followed by the building and unit names; without the codes it is just
		    	// those names, e.g. B1U1.
		    	String areaAddress="";
		    	if (StringUtils.isEmpty(project.getAreaCode())||StringUtils.isEmpty(project.getProvinceCode())) {
		    	}else {
		    		areaAddress = elevatorBaseSupport.getProvinceCityArea(project.getAreaCode(),project.getProvinceCode());
		    	}
		    	areaAddress = areaAddress + unit.getBuildingName() + unit.getUnitName();
		    	
		    	// Codes and descriptions pair by position, so badCodes E1,E2 with badDescs a,b
		    	// store two records, while E1,E2 with a is refused before any save. String.split
		    	// drops trailing empty parts, so E1, counts as one code.
		    	String[] badCodeSplit = badCodes.split(",");
		    	String[] badDescSplit = badDescs.split(",");
		    	if (badCodeSplit.length != badDescSplit.length) {
		    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"故障编码与故障描述数量不一致");
		    	}
		    	for (int i = 0; i < badCodeSplit.length; i++) {
		    		// Each record carries badType 1 and the shared project, tenant and address.
		    		PtElevatorBadDomain elevatorBad = new PtElevatorBadDomain();
		    		elevatorBad.setElevatorCode(elevatorCode);
		    		elevatorBad.setBadType(1);
		    		elevatorBad.setProjectCode(projectCode);
		    		elevatorBad.setTenantCode(tenantCode);
		    		elevatorBad.setElevatorAddress(areaAddress);
		    		elevatorBad.setBadCode(badCodeSplit[i]);
		    		elevatorBad.setBadDesc(badDescSplit[i]);
		    		elevatorRepository.saveElevatorBad(elevatorBad);
		    	}
		    	return new HtmlJsonReBean(true);
			}
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未获取到该电梯");	
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请输入参数");	
		}
	}
	/** 视频监控播放页面 */
	@RequestMapping(value = "redirect_mediaAudio/{deviceSerial}/{elevatorCode}")
	public String getMediaAudiodataSystem(HttpServletRequest request, ModelMap modelMap,
			@PathVariable("deviceSerial")String deviceSerial,
			@PathVariable("elevatorCode")String elevatorCode) {
		UserSession user = getUserSession(request);
		if (StringUtils.isNotBlank(deviceSerial) && StringUtils.isNotBlank(elevatorCode)) {
			PtElevatorReBean elevator = elevatorRepository.getElevatorByCode(elevatorCode,user.getTenantCode());
			String elevatorName = elevator.getElevatorName();
			String useCompanyName = elevator.getUseCompanyName();
			
			modelMap.addAttribute("deviceSerial", deviceSerial);
			modelMap.addAttribute("title", useCompanyName+elevatorName+"视频监控");
			modelMap.addAttribute("videoTitle", "视频文字说明区");
			
		}
		
		return getFtlTempPath(request) + "mediaPlayer";
	}
	
	
	/** 播放请求：按msgType获取实时控制器/视频/音频数据 */
	@RequestMapping(value = "getMediaAudiodataSystem.json")
	@ResponseBody
	public HtmlJsonReBean getMediaAudiodataSystem(HttpServletRequest request) {
		Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
		Object object = param.get("msg");
		if (null == object) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到操作参数");
		}
		String json = String.valueOf(object);
		param = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		String deviceSerial = String.valueOf(param.get("deviceSerial"));
		String msgType = String.valueOf(param.get("msgType"));
		// 取第一页的十条数据
		String result = elevatorRepository.getDeviceStatusInfo(1,10,deviceSerial,"1");
		if (StringUtils.isNotBlank(result)) {
			// The status reply must carry data.deviceInfoList; only its first device is used.
			Map<String,Object> dataObjMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
			Map<String,Object> dataMap =(Map<String, Object>) dataObjMap.get("data");
			List<Map<String,Object>> deviceInfoList = dataMap == null ? null : (List<Map<String, Object>>) dataMap.get("deviceInfoList");
			if (ListUtil.isEmpty(deviceInfoList)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到视频数据");
			}
			
			Map<String,Object> deviceInfo = deviceInfoList.get(0);
			List<String> targetControleDevices = new ArrayList<String>();
			List<String> targetMediaDevices = new ArrayList<String>();
			List<String> targetAudioDevices = new ArrayList<String>();
			/**  目标设备按tdType分组：0控制器、1视频、2音频 */
			List<Map<String, Object>> targetDeviceInfoList = (List<Map<String, Object>>) deviceInfo.get("targetDeviceInfoList");
			// Targets are grouped by tdType as the comment above says; any other tdType is
			// ignored.
			for (Map<String, Object> targetDeviceInfo : targetDeviceInfoList) {
				String tdType = String.valueOf(targetDeviceInfo.get("tdType"));
				String tdSerial = String.valueOf(targetDeviceInfo.get("tdSerial"));
				if ("0".equals(tdType)) {targetControleDevices.add(tdSerial);}  
				else if("1".equals(tdType)){targetMediaDevices.add(tdSerial);}
				else if("2".equals(tdType)){targetAudioDevices.add(tdSerial);}
			}
			
			/**  播放请求.实时控制器(targetType="0") */
			/**  播放请求.实时视频(targetType="1") */
			/**  播放请求.实时音频(targetType="2") */
			if (ListUtil.isNotEmpty(targetControleDevices) && CONTROLE.equals(msgType)) {
				String controleData = elevatorRepository.getMediaAudiodataSystem(deviceSerial,targetControleDevices.get(0),0);
				if (StringUtils.isNotBlank(controleData)) {
					return new HtmlJsonReBean(controleData);
				}else {
					logger.error(CODE + "getMediaAudiodataSystem.json", "获取实时控制器数据为空");
				}
			}
			else if (ListUtil.isNotEmpty(targetMediaDevices) && VIDEO.equals(msgType)) {
				String mediaData = elevatorRepository.getMediaAudiodataSystem(deviceSerial,targetMediaDevices.get(0),1);
				if (StringUtils.isNotBlank(mediaData)) {
					return new HtmlJsonReBean(mediaData);
				}else {
					logger.error(CODE + "getMediaAudiodataSystem.json", "获取实时视频数据为空");
				}
			}
			else if (ListUtil.isNotEmpty(targetAudioDevices) && AUDIO.equals(msgType)) {
				String audioData = elevatorRepository.getMediaAudiodataSystem(deviceSerial,targetAudioDevices.get(0),2);
				if (StringUtils.isNotBlank(audioData)) {
					return new HtmlJsonReBean(audioData);
				}else {
					logger.error(CODE + "getMediaAudiodataSystem.json", "获取实时音频数据为空");
				}
			}else {
				logger.error(CODE + "getMediaAudiodataSystem.json", "解析目标设备列表时未获取到控制器、视频、音频目标设备");
			}
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作异常");
		}else {return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到视频数据");}
	}
	
	@RequestMapping("getFaultCodeData.json")
	@ResponseBody
	public HtmlJsonReBean getFaultCodeData(HttpServletRequest request) {
		UserSession user = getUserSession(request);
		// 获取字典型号块数据，没有则进行查询
		List<String> ctrltypeids = new ArrayList<String>();
		String tableColumn = "PtElevatorBadDt-controllerType";
		// Controller type ids are the keys of the PtElevatorBadDt-controllerType dictionary; only
		// when it has none are they fetched through getCtrlTypeList, first page of ten, whose JSON
		// must hold data.ctrlTypeInfoList.
		Map<String, String> sfDdMap = ddRepository.getSfDdMap(tableColumn);
		for (Map.Entry<String, String> entry : sfDdMap.entrySet()) {
			String ctrlTypeId = entry.getKey();
			ctrltypeids.add(ctrlTypeId);
		}
		
		if (ListUtil.isEmpty(ctrltypeids)) {
			// 查询控制器型号数据信息
			String ctrlTypeListJson = elevatorRepository.getCtrlTypeList(1, 10);
			Map<String, Object> jsonMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(ctrlTypeListJson,String.class, Object.class);
			Map<String, Object> dataMap = (Map<String, Object>) jsonMap.get("data");
			List<Map<String, String>> ctrlTypeMaps = (List<Map<String, String>>) dataMap.get("ctrlTypeInfoList");
			
			if (ListUtil.isNotEmpty(ctrlTypeMaps)) {
				for (Map<String, String> ctrlTypeMap : ctrlTypeMaps) {
					String ctrlTypeId = ctrlTypeMap.get("ctrlTypeId");
					ctrltypeids.add(ctrlTypeId);
				}
				 
			}else {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取远程控制器类型失败");
			}
		}
		
		
		Boolean success = false;
		boolean failed = false;
		// getFaultCodeData returns one JSON reply per controller type id; each reply's data.items
		// becomes one batch saved with that id as controllerType.
		Map<String, String> faultCodeDataMap = elevatorRepository.getFaultCodeData(ctrltypeids);
		
		for (Map.Entry<String, String> faultCodeData : faultCodeDataMap.entrySet()) {
			String key = faultCodeData.getKey();
			String json =  faultCodeData.getValue();
			Map<String, Object> jsonMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
			Map<String, Object> dataMap = (Map<String, Object>) jsonMap.get("data");
			List<Map<String,String>> items = (List<Map<String, String>>) dataMap.get("items");
			
			List<PtElevatorBadDtDomain> list = new ArrayList<>();
			for (Map<String, String> temp : items) {
				PtElevatorBadDtDomain pebd = new PtElevatorBadDtDomain();
				pebd.setBadCode(temp.get("faultCode"));
				pebd.setBadDesc(temp.get("faultDesc"));
				String faultCause = temp.get("faultCause");
				// faultCause and processMethod are kept only when non-blank and not the literal
				// text null.
				if (!StringUtils.isBlank(faultCause)) if (!"null".equals(faultCause)) pebd.setBadReason(faultCause);
				String processMethod = temp.get("processMethod");
				if (!StringUtils.isBlank(processMethod)) if (!"null".equals(processMethod)) pebd.setResolvent(processMethod);
				pebd.setControllerType(key);
				pebd.setMonitoringPlatform("hc");
				pebd.setTenantCode(user.getTenantCode());
				// weBadCode repeats faultCode.
				pebd.setWeBadCode(temp.get("faultCode"));
				list.add(pebd);
			}
			
			// success keeps only the last batch result while failed latches any batch that did not
			// return TRUE, so results TRUE, FALSE, TRUE still fail; with an empty map from
			// getFaultCodeData success stays false and the error is returned.
			success = elevatorBadDtRepository.saveElevatorBadDtBatch(list);
			if (!Boolean.TRUE.equals(success)) failed = true;
		}
		
		if(success && !failed){
			return new HtmlJsonReBean();
		}
		
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作异常");
	}

}
