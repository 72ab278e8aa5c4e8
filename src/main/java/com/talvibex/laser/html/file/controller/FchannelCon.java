/*
 * Serves the file channel admin pages and their JSON endpoints under /web/fm/fchannel, and hands
 * every read and write to the injected FileRepository. Page actions return a template path built
 * from getFtlTempPath plus a suffix, and edit and view also put the channel into the model as a
 * JSON string. JSON actions check their parameters first. On a null bean or a blank value they log
 * under the CODE prefix and return an error HtmlJsonReBean without touching the repository;
 * otherwise they return the repository's result as is.
 */
package com.talvibex.laser.html.file.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.fm.domian.FmFchannelDomainBean;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 文件通道 FchannelCon
 * 
 */
@Controller
@RequestMapping("/web/fm/fchannel")
public class FchannelCon extends SpringmvcController {

	/**
	 * Prefix for log tags; each handler appends its own name, as in fm.fchannel.con.addSave.
	 */
	private static String CODE = "fm.fchannel.con";

	@Autowired
	private FileRepository fileRepository;

	@Override
	protected String getContext() {
		return "fchannel";
	}

	@RequestMapping(value = "add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(FmFchannelDomainBean fchannelBean) {
		if (null == fchannelBean) {
			this.logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return fileRepository.saveFchannel(fchannelBean);
	}

	@RequestMapping(value = "edit")
	public String edit(HttpServletRequest request, String fchannelId, ModelMap modelMap) {
		modelMap.put("fchannelReBean", getFchannel(fchannelId));
		return getFtlTempPath(request) + "edit";
	}

	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, FmFchannelDomainBean fchannelBean) {
		if (null == fchannelBean) {
			this.logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return fileRepository.updateFchannel(fchannelBean);
	}

	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String fchannelId) {
		if (StringUtils.isBlank(fchannelId)) {
			this.logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.parseInt throws NumberFormatException for a non-numeric id such as "abc", so
		// only blank input gets the error bean.
		return fileRepository.deleteFchannel(Integer.parseInt(fchannelId));
	}

	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String fchannelId, String dataState, String oldDataState) {
		// All three values are required, and the repository receives the old state alongside the
		// new one.
		if (StringUtils.isBlank(fchannelId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			this.logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return fileRepository.updateFchannelState(fchannelId, dataState, oldDataState);
	}

	@RequestMapping(value = "view")
	public String view(HttpServletRequest request, String fchannelId, ModelMap modelMap) {
		modelMap.put("fchannelReBean", getFchannel(fchannelId));
		return getFtlTempPath(request) + "view";
	}

	private String getFchannel(String fchannelId) {
		// Defaults to an empty JSON object, so the page still gets a parseable value when no id is
		// supplied.
		String rs = "{}";
		if (StringUtils.isBlank(fchannelId)) {
			this.logger.error(CODE + ".view", "adaptationId is null");
		} else {
			rs = JsonUtil.buildNormalBinder().toJson(fileRepository.getFchannel(Integer.parseInt(fchannelId)));
		}
		return rs;
	}

	@RequestMapping(value = "list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// Request parameters are converted to a map, and ordering and fuzzy matching are switched
		// on only when that map is non-null; otherwise null goes to the repository.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return fileRepository.queryFchannelPage(param);
	}

}
