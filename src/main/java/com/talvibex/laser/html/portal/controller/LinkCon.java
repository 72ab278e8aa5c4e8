/*
 * Spring MVC controller under /web/cms/link that manages advertise records of kind "1" for the
 * current tenant. Page routes return a template path built from getFtlTempPath plus a view name,
 * with the record or page of records placed in the model. JSON routes check their parameters,
 * delegate to CmsRepository and return its HtmlJsonReBean unchanged. addSave and editSave can
 * first store an uploaded file through FileRepository and write its location into advertisePath
 * before saving. The tenant code from the session or request scopes every lookup and listing.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.service.portal.domain.CmsAdvertiseDomain;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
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

/****************************************************************
 * 连接Controller
 ****************************************************************/
@Controller
@RequestMapping("/web/cms/link")
public class LinkCon extends SpringmvcController {
	/** 类名 */
	private static String CODE = "cms.link";
	/**
	 * Used only by addSave and editSave to store an uploaded file under the tenant code with type
	 * "file_03".
	 */
	@Autowired
	private FileRepository fileRepository;
	
	/**
	 * Performs all reads and writes of advertise records for this controller.
	 */
	@Autowired
	private CmsRepository cmsRepository;
	
	@Override
	protected String getContext() {
		return "link";
	}

	/**
	 * 跳转到新增页面
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return this.getFtlTempPath(request) + "add";
	}

	/**
	 * 新增
	 * @param request
	 * @param file
	 * @param cmsAdvertise
	 * @return
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request, @RequestParam("file") MultipartFile file,
			CmsAdvertiseDomain cmsAdvertise) {
		// Returns an error bean with message "null" instead of throwing, so the JSON caller still
		// gets ERRORCODE.
		if (null == cmsAdvertise) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The session must be read before the upload, because saveFile needs its tenant code.
		UserSession session = this.getUserSession(request);
		try {
			// The whole upload is read into memory and decoded with the platform charset; it is
			// stored only if the text is not blank. An empty file therefore leaves advertisePath
			// as bound from the form, and so does a file of only whitespace.
			byte[] b = file.getBytes();
			String stringBuffer = new String(b);
			FileDomain fileDomain = null;
			if (StringUtils.isNotBlank(stringBuffer)) {
				fileDomain = this.fileRepository.saveFile(file, session.getTenantCode(), "file_03");
			}
			if (fileDomain != null) {
				// The location is URL, code and type joined; for example, URL u, code A1 and type
				// png give "u/A1.png".
				cmsAdvertise.setAdvertisePath(
						fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
			}
		} catch (IOException e) {
			// A read failure becomes an unchecked SupperApiException carrying only the message,
			// and nothing is saved.
			throw new SupperApiException(e.getMessage());
		}
		// These overwrite any tenant or user code bound from the request, so the new record always
		// belongs to the session's tenant and user.
		cmsAdvertise.setTenantCode(session.getTenantCode());
		cmsAdvertise.setUserCode(session.getUserCode());
		// Kind "1" is the same value list filters on, so records added here show up there.
		cmsAdvertise.setAdvertiseKind("1");
		return this.cmsRepository.saveadvertise(cmsAdvertise);
		
		
	}

	/**
	 * 跳转到编辑页面
	 * 
	 * @param request
	 * @param advertiseCode
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String advertiseCode, ModelMap modelMap) {
		// The lookup is scoped by tenant, so a code from another tenant is not found under this
		// request.
		modelMap.put("advertiseReBean", cmsRepository.getAdvertiseByCode(advertiseCode, getTenantCode(request)));
		return this.getFtlTempPath(request) + "edit";
	}

	/**
	 * 编辑
	 * 
	 * @param request
	 * @param file
	 * @param cmsAdvertise
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,  @RequestParam("file") MultipartFile file,CmsAdvertiseDomain cmsAdvertise) {
		// Unlike addSave, tenant, user and kind are not set here, so the update carries whatever
		// the form bound.
		if (null == cmsAdvertise) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession session = this.getUserSession(request);
		try {
			byte[] b = file.getBytes();
			String stringBuffer = new String(b);
			FileDomain fileDomain = null;
			if (StringUtils.isNotBlank(stringBuffer)) {
				fileDomain = this.fileRepository.saveFile(file, session.getTenantCode(), "file_03");
			}
			if (fileDomain != null) {
				cmsAdvertise.setAdvertisePath(
						fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
			}
		} catch (IOException e) {
			throw new SupperApiException(e.getMessage());
		}
		return this.cmsRepository.updateadvertise(cmsAdvertise);
	}

	/**
	 * 删除
	 * 
	 * @param request
	 * @param advertiseId
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String advertiseId) {
		if (StringUtils.isBlank(advertiseId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.parseInt throws NumberFormatException for a non-numeric id; it is not caught
		// here.
		return this.cmsRepository.deleteadvertise(Integer.parseInt(advertiseId));
	}

	/**
	 * 修改状态
	 * 
	 * @param request
	 * @param advertiseId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String advertiseId, String dataState,
			String oldDataState) {
		// All three are required; the expected current state goes to the repository together with
		// the new state.
		if (StringUtils.isBlank(advertiseId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.cmsRepository.updateadvertiseState(advertiseId, dataState, oldDataState);
	}

	/**
	 * 查看
	 * 
	 * @param request
	 * @param advertiseCode
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String advertiseCode, ModelMap modelMap) {
		modelMap.put("advertiseReBean", this.cmsRepository.getAdvertiseByCode(advertiseCode,this.getTenantCode(request)));
		return this.getFtlTempPath(request) + "view";
	}

	
	/**
	 * 列表展示
	 * 
	 * @param request
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request, ModelMap modelMap) {
		// Read first because the tenant code is added to the query after the empty filters are
		// removed.
		UserSession user = this.getUserSession(request);
		Map<String, Object> param = HtmlUtil.buildPage(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// The key set is a view of the map, so removing a key removes its entry from param.
		Set<String> set = param.keySet();
		// 去掉空的查询条件
		for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
			Object obj = iterator.next();
			Object value = param.get(obj);
			if (null == value || "".equals(value)) {
				// Removal goes through the iterator, because removing from the map during the loop
				// would throw ConcurrentModificationException.
				iterator.remove();
			}
		}
		// Added after filtering, so tenant and kind always apply and replace any request value
		// under the same key.
		param.put("tenantCode", user.getTenantCode());
		param.put("advertiseKind", "1");

		SupQueryResult<CmsAdvertise> rs = this.cmsRepository.queryAdvertisePage(param);
		modelMap.addAttribute("list", rs.getList());
		modelMap.addAttribute("pageTools", this.buildPage(rs.getPageTools(), request));
		// The raw filter inputs are echoed back so the search form keeps what the user typed.
		modelMap.addAttribute("advertiseName", request.getParameter("advertiseName"));
		modelMap.addAttribute("dataState", request.getParameter("dataState"));
		modelMap.addAttribute("appmanageIcode", request.getParameter("appmanageIcode"));
		return this.getFtlTempPath(request) + "list";
	}
}
