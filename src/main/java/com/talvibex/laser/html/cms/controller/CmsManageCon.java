/*
 * Spring MVC controller under /web/cms/manage/ that lists advertisement release records, posts new
 * advertisements to elevators, changes a record's state, and shows one advertisement. list builds
 * one page model from several sources: paged release details, the projects visible to the user's
 * role, provinces reduced to those where the tenant has projects, dictionary lists, per-row area
 * names and state labels from the cache, and the accepted file settings. add.json stores an
 * optional upload and saves the advertisement. It then writes one release-detail row for each
 * active elevator in the chosen area, or in the chosen project within that area. delete.json first
 * reloads the record and checks that it belongs to the caller's tenant before changing its state.
 * Views resolve as getFtlTempPath plus the view name.
 */
package com.talvibex.laser.html.cms.controller;

import com.talvibex.laser.html.base.config.ElevatorBaseSupport;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.html.facade.bm.bean.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.bean.CmsReleaseDetailsDomain;
import com.talvibex.laser.html.facade.bm.bean.CmsReleaseDetailsReDomain;
import com.talvibex.laser.html.facade.bm.domian.CmsAdvertiseReDomain;
import com.talvibex.laser.html.facade.bm.repository.CmsReleaseDetailsRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.PaymentDetailsRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.pt.bean.PtElevatorReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.um.repository.UserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 广告管理
 *
 */
@Controller
@RequestMapping("/web/cms/manage/")
public class CmsManageCon extends SpringmvcController{
    /**
     * Prefix for this controller's error log messages.
     */
    private static String	CODE	= "cms.manage.con";
    
    @Resource
    private PaymentDetailsRepository		paymentDetailsRepository;
    @Resource
    private DdRepository				ddRepository;
    @Resource
	private UserRepository				userRepository;
    @Resource
    private ReserveUnitRepository	reserveUnitRepository;
    @Resource
    private PtProjectRepository			ptProjectRepository;
    @Resource
    private ElevatorBaseSupport			elevatorBaseSupport;
    @Resource
    private CmsRepository				cmsRepository;
    @Resource
    private CmsReleaseDetailsRepository	cmsReleaseDetailsRepository;
    @Resource
    private ElevatorRepository			elevatorRepository;
    @Resource
    private FileRepository fileRepository;

	@Override
	protected String getContext() {
		return "cms";
	}

	@InitBinder  
	public void initBinder(WebDataBinder binder) {  
	    // Request text binds to Date fields using this pattern. Lenient false rejects values such
	    // as month 13 instead of rolling them over. The true argument lets empty text bind as
	    // null.
	    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
	    dateFormat.setLenient(false);
	    binder.registerCustomEditor(Date.class, new CustomDateEditor(dateFormat,true));  
	}
	@RequestMapping("list")
	public String list(HttpServletRequest request, ModelMap modelMap,
			String projectCode, String inputState) {
		UserSession user = getUserSession(request);
		// The raw request parameters are only handed back to the view as paramMap, so the form can
		// show the filters it was sent.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		
		Map<String, Object> pageMap = HtmlUtil.buildPage(request);
		pageMap.put("fuzzy", true);
		pageMap.put("order", true);
		// "all" removes the state filter from the query; any other dataState value is passed
		// through as a filter.
		if (pageMap.get("dataState") != null && "all".equals(String.valueOf(pageMap.get("dataState")))) {
			pageMap.remove("dataState");
		}
		
		SupQueryResult<CmsReleaseDetailsReDomain> result = cmsReleaseDetailsRepository.queryReleaseDetailsPage(pageMap);
		
		List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
		// An empty map is passed, so the project query is filtered only by the tenantCode and
		// dataState that queryProjectProvinceArea adds.
		Map<String, Object> map = new HashMap<String, Object>();
		List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);
		List<Map<String, String>> provinceCodeMaps = elevatorBaseSupport.queryProjectProvinceArea(map, 
				user.getTenantCode());
		// Index 0 is the province code map. An empty cached province list becomes null here.
		bsProvince = elevatorBaseSupport.cleanOtherProvinceLogic(bsProvince, provinceCodeMaps.get(0));
		modelMap.addAttribute("provinces", bsProvince);
		modelMap.addAttribute("elevatorStates", ddRepository.getDisList("PtElevator-dataState"));
		modelMap.addAttribute("releasedays", ddRepository.getDisList("CmsAdvertise-releaseday")); 
		// A null page result becomes an empty list, so the loop below does nothing.
		List<CmsReleaseDetailsReDomain> results = result == null ? new ArrayList<CmsReleaseDetailsReDomain>() : result.getList();
		Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
		for (CmsReleaseDetailsReDomain cmsReleaseDetails:results) {
			// JSON array of cities for this row's province, taken from the area cache.
			String rs = area.get(cmsReleaseDetails.getProvinceCode());
			List<BsArea> list = JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
			if (ListUtil.isNotEmpty(list)) {
				for (BsArea bsArea:list) {
					// Each city's districts are checked first. On a district match the area name
					// is the city name followed by the district name; city "A" with district "B"
					// gives "AB". The flag b carries that inner break out of the city loop. If no
					// district matches, the city's own code is compared, giving the city name
					// alone.
					boolean b = false;
					for (BsArea bsChildren:bsArea.getChildren()) {
						if (bsChildren.getAreaCode().equals(cmsReleaseDetails.getAreaCode())) {
							cmsReleaseDetails.setAreaName(bsArea.getAreaName() + bsChildren.getAreaName());
							b = true;
							break;
						}
					}
					if (b) {
						break;
					}
					if (bsArea.getAreaCode().equals(cmsReleaseDetails.getAreaCode())) {
						cmsReleaseDetails.setAreaName(bsArea.getAreaName());
						break;
					}
				}
				
			}
			// The label key is built from the state; a dataState of 1 looks up
			// "CmsReleaseDetails-dataState-1" in the EcoreDd-list cache.
			cmsReleaseDetails.setDataStateDesc(SupDisUtil.getMap("EcoreDd-list", "CmsReleaseDetails-dataState-" + cmsReleaseDetails.getDataState()));
		}
		// The setting key joins the tenant code, the file kind and the application name, so each
		// tenant and app can have its own accepted types.
		String cms_img = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode() + "-acceptFile-cms_img-" + ServletMain.getAppName());
		String cms_video = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode() + "-acceptFile-cms_video-" + ServletMain.getAppName());
		modelMap.addAttribute("cmsImg", cms_img);
		modelMap.addAttribute("cmsVideo", cms_video);
		modelMap.addAttribute("cmsStates", ddRepository.getDisList("CmsReleaseDetails-dataState"));
		
		modelMap.addAttribute("projects", projects);
		modelMap.addAttribute("paramMap", param);
		// results and pageTools reach the view only when the page query returned a result.
		if(result!=null){
			modelMap.addAttribute("results", result.getList());
			modelMap.addAttribute("pageTools",
					buildPage(result.getPageTools(), request));
		}
		return getFtlTempPath(request) + "list";

	}
	
	/**
	 * <p>
	 * 投递广告
	 * </p>
	 * @param request
	 * @param file
	 * @param cmsAdvertise
	 * @return
	 */
	@RequestMapping(value = "add.json", method = RequestMethod.POST)
	@ResponseBody
	public HtmlJsonReBean updateEntryContract(HttpServletRequest request,
			@RequestParam(value = "file", required = false) MultipartFile file,
			CmsAdvertiseReDomain cmsAdvertise) {
		UserSession user = getUserSession(request);
		String advertiseUrl = "";
		if (file != null) {
			long fileSize = file.getSize();
			// The limit is 35 MiB, that is 36,700,160 bytes. It is checked before anything is
			// stored.
			if (fileSize > 35L * 1024 * 1024) {
				return new HtmlJsonReBean("error", "上传文件不能大于35M");
			}
			advertiseUrl = saveFile(file, user.getTenantCode());
		}
		if (cmsAdvertise == null) {
			return new HtmlJsonReBean("error", "请输入数据");
		}
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The form uses advertisePath to carry the project code and advertisePlace to carry the
		// area code. Both are read here and cleared before the advertisement is saved.
		String projectCode = cmsAdvertise.getAdvertisePath();
		String areaCode = cmsAdvertise.getAdvertisePlace();
		cmsAdvertise.setAdvertisePlace(null);
		cmsAdvertise.setAdvertisePath(null);
		
		// The province code comes from the raw addProvince parameter, not from the bound object.
		String provinceCode = (String) param.get("addProvince");
		
		Map<String, Object> map = new HashMap<String, Object>();
		// The elevator query always filters by area code and dataState 0. It adds the project code
		// only when one was given.
		map.put("areaCode", areaCode);
		map.put("dataState", 0);
		if (!StringUtils.isEmpty(projectCode)) {
			map.put("projectCode", projectCode);
		}
		String tenantCode = user.getTenantCode();
		SupQueryResult<PtElevatorReBean> result = elevatorRepository.queryElevatorPage(map);
		List<CmsReleaseDetailsDomain> cmsDetails = new ArrayList<CmsReleaseDetailsDomain>();
		// The advertisement is saved only if at least one elevator matches; otherwise nothing is
		// stored and an error is returned.
		if (result != null && ListUtil.isNotEmpty(result.getList())) {
			cmsAdvertise.setTenantCode(tenantCode);
			cmsAdvertise.setAppmanageIcode(ServletMain.getAppName());
			cmsAdvertise.setAdvertiseUrl(advertiseUrl);
			cmsAdvertise.setAdvertiseNameNow(cmsAdvertise.getAdvertiseName());
			cmsAdvertise.setAdvertiseOrderNow(cmsAdvertise.getAdvertiseOrder());
			cmsAdvertise.setAdvertisePathNow(cmsAdvertise.getAdvertisePath());
			cmsAdvertise.setAdvertisePlaceNow(cmsAdvertise.getAdvertisePlace());
			cmsAdvertise.setAdvertiseRemarkNow(cmsAdvertise.getAdvertiseRemark());
			cmsAdvertise.setAdvertiseTypeNow(cmsAdvertise.getAdvertiseType());
			cmsAdvertise.setAdvertiseUrlNow(cmsAdvertise.getAdvertiseUrl());
			// Release type 1 stamps the current time; any other type keeps the release time bound
			// from the request.
			if (cmsAdvertise.getReleaseType() == 1) {
				cmsAdvertise.setAdvelinkReleasetime(new Date());
			}
			// The returned advertise code links every detail row to this advertisement.
			String advertiseCode = cmsRepository.saveadvertiseReturn(cmsAdvertise);
			List<PtElevatorReBean> list = result.getList();
			for (PtElevatorReBean temp:list) {
				CmsReleaseDetailsDomain cmsDetail = new CmsReleaseDetailsDomain();
				cmsDetail.setAdvertiseCode(advertiseCode);
				cmsDetail.setAppmanageIcode(ServletMain.getAppName());
				cmsDetail.setAreaCode(areaCode);
				cmsDetail.setMemberName(cmsAdvertise.getMemberName());
				cmsDetail.setMemberPhone(cmsAdvertise.getMemberPhone());
				cmsDetail.setAdvelinkReleasetime(cmsAdvertise.getAdvelinkReleasetime());
				cmsDetail.setReleaseType(cmsAdvertise.getReleaseType());
				// Each row stores its elevator code in otherBillon. All rows share the area,
				// province, contact and release settings.
				cmsDetail.setOtherBillon(temp.getElevatorCode());
				cmsDetail.setProvinceCode(provinceCode);
				cmsDetail.setReleaseDay(cmsAdvertise.getReleaseday());
				cmsDetail.setTenantCode(cmsAdvertise.getTenantCode());
				cmsDetails.add(cmsDetail);
			}
			// The rows are saved as one batch. A shortfall is logged with its count, so 10 built
			// and 8 saved logs 2, but success is still returned.
			Integer index = cmsReleaseDetailsRepository.saveBatchReleaseDetails(cmsDetails);
			if (index != cmsDetails.size()) {
				logger.error(CODE + (cmsDetails.size() - index) + "台电梯未成功投递广告记录");
			}
			return new HtmlJsonReBean();
		} else {
			return new HtmlJsonReBean("error", "该项目未找到电梯");
		}
		
	}
	
	private String saveFile(MultipartFile file, String tenantCode) {
		if (file != null) {
			FileDomain fileDomain = null;
			fileDomain = fileRepository.saveFile(file, tenantCode, "FILE_01");
			if (fileDomain != null) {
				// The URL is fileUrl, a slash, fileCode, a dot and fileCtype, so "base", "abc" and
				// "png" give "base/abc.png". A null save result gives an empty string.
				return fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype();
			}
		}
		return "";
	}
	
	@RequestMapping("delete.json")
	@ResponseBody
	public HtmlJsonReBean delete(HttpServletRequest request, String releaseDetailsId, String dataState, String oldDataState) {
		// All three values are required. They are parsed with Integer.parseInt, which throws
		// NumberFormatException on non-numeric text; that is not caught here.
		if (StringUtils.isEmpty(releaseDetailsId) || StringUtils.isEmpty(dataState) || StringUtils.isEmpty(oldDataState)) {
			return new HtmlJsonReBean("error", "请输入数据");
		}
		PostParamMap<String, Object> gmap = new PostParamMap<String, Object>("cms.releaseDetails.getReleaseDetails");
		gmap.putParam("releaseDetailsId", Integer.parseInt(releaseDetailsId));
		CmsReleaseDetailsReDomain oldDetails = (CmsReleaseDetailsReDomain) htmlIBaseService.senReObject(gmap, CmsReleaseDetailsReDomain.class);
		// A record owned by another tenant gets the same error as a missing one.
		if (oldDetails == null || !getTenantCode(request).equals(oldDetails.getTenantCode())) {
			logger.error(CODE + ".delete", "releaseDetails not find");
			return new HtmlJsonReBean("error", "未找到该广告记录");
		}
		// Both the new state and the expected old state are passed to the repository, whose result
		// is returned as is.
		return cmsReleaseDetailsRepository.updateReleaseDetailsState(Integer.parseInt(releaseDetailsId), Integer.parseInt(dataState), Integer.parseInt(oldDataState));
	}
	
	@RequestMapping("detail")
	public String detail(HttpServletRequest request, ModelMap modelMap,
			String advertiseCode, String otherBillon) {
		if (!StringUtils.isEmpty(advertiseCode) || !StringUtils.isEmpty(otherBillon)) {
			
		}
		
		// The lookup is scoped to the caller's tenant. Whatever it returns, including null, is put
		// into the model.
		CmsAdvertise cmsAdvertise = cmsRepository.getAdvertiseByCode(advertiseCode, getTenantCode(request));
		modelMap.put("cmsAdvertise", cmsAdvertise);
		return getFtlTempPath(request) + "detail";
	}
}
