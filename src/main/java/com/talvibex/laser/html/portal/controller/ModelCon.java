/*
 * Serves the template pages under /web/cms/model. Page methods return a template path, and the
 * .json methods wrap form data in a PostParamMap for a cms.model service call and return the
 * service's answer. Saving a new template first looks up its cms.mmodel entry by mmodelCode and
 * copies that entry's appmanageIcode and tenantCode into it; updates skip this lookup. Single
 * templates are fetched by id through cms.model.getModel as ModelBean objects for edit, view and
 * fileUpLoad. fileUpLoad reads an uploaded file's text into an existing template's modelHtmlconf,
 * sends the template through editSave, then stores the file.
 */
package com.talvibex.laser.html.portal.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.portal.bean.MmodelReBean;
import com.talvibex.laser.html.portal.bean.ModelBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.InputStream;
import java.util.HashMap;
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
 * 模板
 * 
 */
@Controller
@RequestMapping("/web/cms/model")
public class ModelCon extends SpringmvcController {

	/**
	 * Prefix of every log key here, for example cms.model.con.editSave.
	 */
	private static String CODE = "cms.model.con";
	@Autowired
	private FileRepository fileRepository;

	/**
	 * Gives model as this controller's context name to the base controller.
	 */
	@Override
	protected String getContext() {
		return "model";
	}

	/**
	 * 新增模板
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	/**
	 * 新增保存模板
	 * 
	 * @param modelBean
	 * @return
	 */
	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(ModelBean modelBean) {
		if (null==modelBean) {
			logger.error(CODE+".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}		
		// When the code is blank or no mmodel comes back, nothing is sent and the answer is an
		// error with the text null.
		MmodelReBean mmode=getMmodel(modelBean.getMmodelCode());
		if (null==mmode) {
			logger.error(CODE+".addSave", "mmode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// These two setters replace whatever the form posted for these fields with the mmodel's
		// values.
		modelBean.setAppmanageIcode(mmode.getAppmanageIcode());
		modelBean.setTenantCode(mmode.getTenantCode());
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.model.saveModel");
		pmap.putParamToJson("cmsModelDomain", modelBean);
		return htmlIBaseService.sendMesReBean(pmap);
		
	}
	/**
	 * 查询mmode
	 * 
	 * @param mmodelCode
	 * @return
	 */
	private MmodelReBean getMmodel(String mmodelCode) {
		// A blank code returns null without a service call, and addSave treats that the same as an
		// mmodel that was not found.
		if (StringUtils.isBlank(mmodelCode)) {
			logger.error(CODE+".getMmodel", "mmodelCode is null");
			return null;
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.mmodel.getMmodelByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mmodelCode", mmodelCode);
		// The code is wrapped in a map sent as JSON under map, and the answer is read into an
		// MmodelReBean.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, MmodelReBean.class);
	}
	
	

	/**
	 * 编辑模板
	 * 
	 * @param request
	 * @param modelId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String modelId, ModelMap modelMap) {
		// getModel gives null for a blank modelId, so the edit template then receives null as
		// modelReBean.
		modelMap.addAttribute("modelReBean", getModel(modelId));
		return getFtlTempPath(request) + "edit";
	}

	/**
	 * 编辑保存模板
	 * 
	 * @param request
	 * @param modelBean
	 * @return
	 */
	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, ModelBean modelBean) {
		if (null==modelBean) {
			logger.error(CODE+".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Unlike addSave, the bean is sent exactly as bound, with no mmodel lookup, so
		// appmanageIcode and tenantCode stay as the bean holds them.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.model.updateModel");
		pmap.putParamToJson("cmsModelDomain", modelBean);
		return htmlIBaseService.sendMesReBean(pmap);
		
	}

	/**
	 * 删除模板
	 * 
	 * @param request
	 * @param modelId
	 * @return
	 */
	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String modelId) {
		if (StringUtils.isBlank(modelId)) {
			logger.error(CODE+".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.model.deleteModel");
		// modelId goes as the raw string, while stateSave converts its ids to Integer.
		pmap.putParam("modelId", modelId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改状态
	 * 
	 * @param request
	 * @param modelId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String modelId,String dataState,String oldDataState) {
		if (StringUtils.isBlank(modelId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)) {
			logger.error(CODE+".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.model.updateModelState");
		// Integer.valueOf throws NumberFormatException on non-numeric input such as 7x, and
		// nothing here catches it. A valid call sends, for example, modelId 7, dataState 2 and
		// oldDataState 1 as Integers.
		pmap.putParam("modelId", Integer.valueOf(modelId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查看模板
	 * 
	 * @param request
	 * @param modelId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("view")
	public String view(HttpServletRequest request, String modelId, ModelMap modelMap) {
		// Same lookup as edit; a blank modelId gives a null modelReBean.
		modelMap.put("modelReBean", getModel(modelId));
		return getFtlTempPath(request) + "view";
	}

	/**
	 * 根据模板ID 查询单个模板
	 * 
	 * @param modelId
	 * @return
	 */
	private ModelBean getModel(String modelId) {
		// Returns null for a blank id, after logging it. Otherwise it returns the
		// cms.model.getModel answer read as a ModelBean, with the id passed as a string.
		ModelBean rs = null;
		if (StringUtils.isBlank(modelId)) {
			logger.error(CODE+".getModel", "modelId is null");
		} else {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.model.getModel");
			pmap.putParam("modelId", modelId);
			rs= htmlIBaseService.senReObject(pmap, ModelBean.class);
		}
		return rs;
	}
	

	/**
	 * 模板列表展示
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("list")
	public String list(HttpServletRequest request) {
		return getFtlTempPath(request) + "list";
	}

	/**
	 * 获取模板分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.model.queryModelPage");
		// Every request parameter becomes a map entry, and order and fuzzy are both set to true
		// before the map is sent as JSON under map.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map", param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}

	/**
	 * 文件上传
	 * 
	 * @param file
	 * @param request
	 * @param modelId
	 * @param modelMap
	 * @return
	 */
	@RequestMapping("/fileUpLoad")
	@ResponseBody
	public String fileUpLoad(@RequestParam(value = "file", required = false) MultipartFile file, HttpServletRequest request, String modelId, ModelMap modelMap) {
		// The answer is JSON with data set to success or error, plus msg only for an empty file:
		// for example {"data":"success"}.
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// 获取文件内容
			byte[] b = file.getBytes();
			// The bytes are decoded with the platform default charset. Only blank text stops the
			// upload; otherwise the whole text becomes the template's modelHtmlconf.
			String stringBuffer = new String(b);
			if (StringUtils.isBlank(stringBuffer)) {
				map.put("data", "error");
				map.put("msg", "上传文件为空");
				return JsonUtil.buildNormalBinder().toJson(map);
			}
			// A null file (the part is optional) or a null model from getModel, such as for a
			// blank modelId, makes a step here throw, and the catch turns that into data error.
			ModelBean modelBean = getModel(modelId);
			modelBean.setModelHtmlconf(stringBuffer);
			// The template update is sent through editSave before the file is stored. If saveFile
			// then throws, the update has already gone out, but the answer is still data error.
			editSave(request, modelBean);
			fileRepository.saveFile(file, getUserSession(request).getTenantCode(), "");
			map.put("data", "success");
		} catch (Exception e) {
			// Any exception ends here with data error and no msg.
			map.put("data", "error");
		}
		return JsonUtil.buildNormalBinder().toJson(map);
	}
}
