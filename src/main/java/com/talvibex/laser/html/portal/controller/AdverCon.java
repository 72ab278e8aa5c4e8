/*
 * Serves the admin pages and JSON endpoints under /web/cms/adver for adverts of kind
 * PortalConstants.kind_0: the add, edit and view pages, save, update, delete, state change and a
 * paged list. Handlers that change an existing advert first call getTenantAdvertise and return an
 * error bean unless the advert belongs to the session's tenant. An uploaded file is stored through
 * FileRepository, and its URL, code and type are joined into the advert path before CmsRepository
 * persists the record. Each page view name is a page name appended to getFtlTempPath(request).
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.service.portal.domain.CmsAdvertiseDomain;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.portal.PortalConstants;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
* @description: 广告列表
 */
@Controller
@RequestMapping("/web/cms/adver")
public class AdverCon extends SpringmvcController{


	/**
	 * Log prefix; each handler appends its own method name, e.g. "cms.adver.addSave".
	 */
	private static String CODE = "cms.adver";
	
	
	@Autowired 
    private FileRepository fileRepository;
	@Autowired
	DdRepository ddRepository;
	@Autowired
	private CmsRepository cmsRepository;
	
	@Override
	protected String getContext() {
		return "adver";
	}
	
	@RequestMapping(value = "add")
    public String add(HttpServletRequest request,ModelMap modelMap){
		// The dictionary key is scoped to the tenant: for tenant "T1" it reads
		// "CmsAdvertise-advertisePlace-T1". The result fills the placement choices on the form.
		List<SfDd> ddList=ddRepository.getDisListWithTenant("CmsAdvertise-advertisePlace-"+ this.getTenantCode(request));
		modelMap.put("ddList", ddList);
		return getFtlTempPath(request) + "add";
    }
	@RequestMapping(value = "addSave.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean addSave(HttpServletRequest request,@RequestParam("file") MultipartFile file,CmsAdvertiseDomain cmsAdvertise){
		// Returns an error bean with message "null" rather than throwing.
		if (cmsAdvertise == null){
			 logger.error(CODE+".addSave", "param is null");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		UserSession session = getUserSession(request);
		try {
			// 读取文件内容
			byte[] b = file.getBytes();
			String stringBuffer = new String(b);
			FileDomain fileDomain = null;
			// The bytes are decoded with the platform charset only to test for blank content. An
			// empty or whitespace-only upload stores no file and leaves the advert path unset.
			if(StringUtils.isNotBlank(stringBuffer)){
				fileDomain =fileRepository.saveFile(file, session.getTenantCode(), "file_03");
			}
			if (fileDomain!=null) {
				// The path is url + "/" + code + "." + type. For example, url "/files", code "a1"
				// and type "png" give "/files/a1.png".
				cmsAdvertise.setAdvertisePath(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
			}
		} catch (IOException e) {
			// A failed read becomes an unchecked SupperApiException, so no record is saved.
			throw new SupperApiException(e.getMessage());
		}
		// Tenant, user and kind are set after binding, so they replace any values sent in the
		// request.
		cmsAdvertise.setTenantCode(session.getTenantCode());
		cmsAdvertise.setUserCode(session.getUserCode());
		cmsAdvertise.setAdvertiseKind(PortalConstants.kind_0);
		return cmsRepository.saveadvertise(cmsAdvertise);
   }
	
	@RequestMapping("edit")
    public String edit(HttpServletRequest request,String advertiseCode,ModelMap modelMap){
		// The lookup is by code and scoped to the current tenant.
		modelMap.put("advertiseReBean", cmsRepository.getAdvertiseByCode(advertiseCode, this.getTenantCode(request)));
		List<SfDd> ddList=ddRepository.getDisListWithTenant("CmsAdvertise-advertisePlace-"+ this.getTenantCode(request));
		modelMap.put("ddList", ddList);
		return getFtlTempPath(request) + "edit";
	}
	
	@RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,@RequestParam("file") MultipartFile file,CmsAdvertiseDomain cmsAdvertise) {
		if (cmsAdvertise == null){
			logger.error(CODE+".editSave", "param is null");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The fully qualified name is needed because the service-model CmsAdvertise is the
		// imported one.
		com.talvibex.laser.html.facade.bm.bean.CmsAdvertise old = getTenantAdvertise(request, cmsAdvertise.getAdvertiseId());
		if (old == null) {
			logger.error(CODE+".editSave", "advertise not find");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// the tenant stays the stored advert's, whatever the request bound into it
		cmsAdvertise.setTenantCode(old.getTenantCode());

		UserSession session = getUserSession(request);
		try {
			// 读取文件内容
			byte[] b = file.getBytes();
			String stringBuffer = new String(b);
			FileDomain fileDomain = null;
			// With a blank upload, advertisePath keeps whatever value was bound from the request.
			if(StringUtils.isNotBlank(stringBuffer)){
				fileDomain =fileRepository.saveFile(file, session.getTenantCode(), "file_03");
			}
			if (fileDomain!=null) {
				cmsAdvertise.setAdvertisePath(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
			}
		} catch (IOException e) {
			throw new SupperApiException(e.getMessage());
		}
		return cmsRepository.updateadvertise(cmsAdvertise);
	}
	@RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request,String advertiseId) {
		if (StringUtils.isBlank(advertiseId)){
			logger.error(CODE+".delSave", "param is null");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Delete proceeds only if the advert exists and belongs to the session tenant.
		if (getTenantAdvertise(request, advertiseId) == null){
			logger.error(CODE+".delSave", "advertise not find");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
        // The id goes to the repository as an int; a non-numeric value throws
        // NumberFormatException.
        return	cmsRepository.deleteadvertise(Integer.parseInt(advertiseId));
    }
	@RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request,String advertiseId,String dataState,String oldDataState) {
		// All three values are required; dataState and oldDataState are passed to the repository
		// unchanged.
		if (StringUtils.isBlank(advertiseId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)){
			logger.error(CODE+".startSave", "param is null");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (getTenantAdvertise(request, advertiseId) == null){
			logger.error(CODE+".startSave", "advertise not find");
			return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return	cmsRepository.updateadvertiseState(advertiseId,dataState,oldDataState);
    }
	
	/** the advert of advertiseId when it is the session tenant's, else null */
	private com.talvibex.laser.html.facade.bm.bean.CmsAdvertise getTenantAdvertise(HttpServletRequest request, Object advertiseId) {
		if (advertiseId == null) {
			return null;
		}
		// The lookup is a service call named "cms.advertise.getadvertise", keyed by advertiseId.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.advertise.getadvertise");
		pmap.putParam("advertiseId", advertiseId);
		com.talvibex.laser.html.facade.bm.bean.CmsAdvertise advertise = (com.talvibex.laser.html.facade.bm.bean.CmsAdvertise) htmlIBaseService
				.senReObject(pmap, com.talvibex.laser.html.facade.bm.bean.CmsAdvertise.class);
		// An advert that is missing and one owned by another tenant both yield null, so callers
		// cannot tell the two apart.
		return advertise == null || !getTenantCode(request).equals(advertise.getTenantCode()) ? null : advertise;
	}

	@RequestMapping(value = "view")
    public String view(HttpServletRequest request,String advertiseCode,ModelMap modelMap){
		modelMap.addAttribute("advertiseReBean", cmsRepository.getAdvertiseByCode(advertiseCode,this.getTenantCode(request)));
		return getFtlTempPath(request) + "view";
	}
	
	@RequestMapping(value = "list")
    public String list(HttpServletRequest request,ModelMap map) {
		// Paging parameters come from the request; the order and fuzzy flags are added to them.
		Map<String, Object> param = HtmlUtil.buildPage(request);
		if (param != null) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		Set<String> set = param.keySet();
	    Iterator<String> iterator = set.iterator();
	    // Null and empty-string values are removed so blank filters do not reach the query;
	    // advertiseName="" is dropped, for example. Removal goes through the iterator so the loop
	    // can delete entries while walking the key set.
	    while (iterator.hasNext()) {
	      Object obj = iterator.next();
	      Object value = param.get(obj);
	      if ((value == null) || "".equals(value)){ iterator.remove();
	      }
	    }

		// Added after the cleanup so the tenant and kind filters always apply and override any
		// request values.
		param.put("tenantCode", this.getTenantCode(request));
		param.put("advertiseKind",PortalConstants.kind_0);
		SupQueryResult<CmsAdvertise> rs= cmsRepository.queryAdvertisePage(param);
		map.addAttribute("list", rs.getList());
		map.addAttribute("pageTools", buildPage(rs.getPageTools(),request));
		// The filter inputs are echoed back so the list form keeps what the user searched.
		map.addAttribute("advertisePlace",request.getParameter("advertisePlace"));
		map.addAttribute("advertiseName", request.getParameter("advertiseName"));
		map.addAttribute("dataState", request.getParameter("dataState"));
		map.addAttribute("appmanageIcode", request.getParameter("appmanageIcode"));
		map.addAttribute("menuCode",request.getParameter("menuCode"));
		return getFtlTempPath(request) + "list";
	}
	
}
