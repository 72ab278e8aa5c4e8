/*
 * Spring MVC controller for tginfo records under /web/cms/tginfo, scoped by the caller's tenant
 * code from the session. Save and edit posts may carry an uploaded logo, which FileRepository
 * stores before the record is saved so that the stored file's path can be written into tginfoLogo.
 * addEdit and list fill a ModelMap and return a template name under getFtlTempPath, while the
 * .json endpoints return the HtmlJsonReBean from CmsTginfoRepository. Each write checks its
 * parameters first and returns an ERRORCODE bean with message "null" when one is missing or blank.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.service.portal.domain.CmsTginfoDomain;
import com.talvibex.laser.html.facade.bm.bean.CmsTginfoReDomain;
import com.talvibex.laser.html.facade.bm.repository.CmsTginfoRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 信息
 */
@Controller
@RequestMapping("/web/cms/tginfo")
public class TginfoCon  extends SpringmvcController {
	/**
	 * Prefix for log keys; each handler appends its own name, giving for example
	 * "cms.tginfo.con.addSave".
	 */
	private static String CODE = "cms.tginfo.con";
	@Override
	protected String getContext() {
		return "tginfo";
	}

	@Autowired
	private FileRepository fileRepository;
	
	@Autowired
	private CmsTginfoRepository cmsTginfoRepository;
	
	/**
	 * 新增数据
	 */
	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request,@RequestParam("file")  MultipartFile file,CmsTginfoDomain cmsTginfoDomain) {
		// Returns before any file is stored, so a failed check leaves nothing to clean up.
		if (cmsTginfoDomain == null || file == null) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession user = this.getUserSession(request);
        // An empty upload skips storage, and the record is saved without a logo.
        if (!file.isEmpty()) {
            FileDomain fileDomain = fileRepository.saveFile(file, this.getUserSession(request).getTenantCode(),"file_03");
            // The logo is stored as url/code.ctype, so a url of "/img", a code of "a1" and a ctype
            // of "png" give "/img/a1.png".
            cmsTginfoDomain.setTginfoLogo(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());     
        }
        // The tenant is taken from the session, replacing any tenantCode bound from the request.
        cmsTginfoDomain.setTenantCode(user.getTenantCode());
		return cmsTginfoRepository.saveTginfo(cmsTginfoDomain);
	}
	
	
	/***
	 * 新增编辑
	 */
	@RequestMapping(value = "addEdit")
	public String addEdit(HttpServletRequest request,Integer tginfoId, ModelMap modelMap) {
		// A given id always selects the edit template, even when no record is found; the model is
		// then left without cmsTginfoDomain.
		if(tginfoId != null) {
			CmsTginfoReDomain cmsTginfoDomain = cmsTginfoRepository.getTginfoById(tginfoId);
			if(cmsTginfoDomain != null) {
				modelMap.put("cmsTginfoDomain", cmsTginfoDomain);
				modelMap.put("appmanageIcode", cmsTginfoDomain.getAppmanageIcode());
			}
			return getFtlTempPath(request) + "editTginfo";
		}
		return getFtlTempPath(request) + "addTginfo";
	}

	/***
	 * 编辑点击保存
	 */
	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request,@RequestParam("file")  MultipartFile file,CmsTginfoDomain cmsTginfoDomain) {
		if (cmsTginfoDomain == null) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		try {
			// Emptiness is judged by decoding the bytes and testing for blank text, so an upload
			// that is empty or holds only whitespace keeps the existing logo.
			byte[] b = file.getBytes();

			String stringBuffer =  new String(b);
			FileDomain fileDomain = null;
			if(StringUtils.isNotBlank(stringBuffer)){
				fileDomain = fileRepository.saveFile(file, this.getTenantCode(request),"file_03");
			}
			if(null != fileDomain) {
				cmsTginfoDomain.setTginfoLogo(fileDomain.getFileUrl()+"/"+fileDomain.getFileCode()+"."+fileDomain.getFileCtype());
			}
		} catch (IOException e) {
			// Read failures surface as SupperApiException rather than as an error bean.
			throw new SupperApiException(e.getMessage());
		}
		// Unlike addSave, no tenant code is set here, so the value bound from the request is
		// passed on.
		return cmsTginfoRepository.updateTginfo(cmsTginfoDomain);
	}

	/**
	 * 删除数据修改
	 */
	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request,String tginfoId) {
		if (StringUtils.isBlank(tginfoId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A non-numeric id makes Integer.valueOf throw NumberFormatException before the repository
		// is called.
		return cmsTginfoRepository.deletTginfo(Integer.valueOf(tginfoId));
	}
	
	/**
	 * 启用和停用
	 */
	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String tginfoId,
			String dataState,String oldDataState) {
		if (StringUtils.isBlank(tginfoId) || StringUtils.isBlank(dataState)
				|| StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// All three values are passed on as strings; the repository decides how the old and new
		// states are used.
		return cmsTginfoRepository.updateTginfoState(tginfoId, dataState, oldDataState);

	}
	
	/***
	 * 列表
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request, ModelMap modelMap) {
		UserSession user = this.getUserSession(request);

		Map<String, Object> param = HtmlUtil.buildPage(request);

		// The order and fuzzy flags are added to the paging parameters built from the request.
		if (param != null) {
			param.put("order", true);
			param.put("fuzzy", true);
	
		}
		param.put("tenantCode",user.getTenantCode());
		SupQueryResult<CmsTginfoReDomain> rs = cmsTginfoRepository.queryTginfoPage(param);
		// A null result still renders the list template, with neither tginfoList nor pageTools in
		// the model.
		if (rs != null) {
			modelMap.addAttribute("tginfoList", rs.getList());
			modelMap.addAttribute("pageTools",
					buildPage(rs.getPageTools(), request));
		}
		return getFtlTempPath(request) + "list";

	}
}
