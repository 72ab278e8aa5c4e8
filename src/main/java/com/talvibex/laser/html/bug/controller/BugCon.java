/*
 * Spring MVC controller under /web/qa/bug that serves feedback pages and JSON endpoints. Page
 * handlers return getFtlTempPath plus a view name. The edit and view handlers first put the
 * record's raw JSON from getBug into the model as bugReBean. addSave writes through BugRepository,
 * then stores uploaded files linked to the new id through FileRepository. Edit, delete, state
 * change, listing and the website trial endpoint each build a PostParamMap named after a qa.bug.*
 * message and pass it to htmlIBaseService. The trial endpoint writes JSON or JSONP to the response
 * itself.
 */
package com.talvibex.laser.html.bug.controller;

import com.talvibex.laser.html.bug.bean.BugBean;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.domian.QaBugDomainBean;
import com.talvibex.laser.html.facade.bm.repository.BugRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("/web/qa/bug")
public class BugCon extends SpringmvcController {
	/**
	 * Log prefix; each handler appends its own name.
	 */
	private static String CODE = "qa.bug.con";
	@Resource
	private BugRepository bugRepository;
	@Resource
	private FileRepository fileRepository;

	@Override
	protected String getContext() {
		return "bug";
	}
	@RequestMapping("add")
	public String add(HttpServletRequest request) {
		return getFtlTempPath(request) + "add";
	}

	@RequestMapping("addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(HttpServletRequest request, QaBugDomainBean qaBugDomainBean) {
		// Expects a logged-in session, since user code, tenant and real name are all read from it
		// below.
		UserSession user = this.getUserSession(request);
		if (null == qaBugDomainBean) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请输入参数");
		}
		String userCode = user.getUserCode();
		String tenantCode = user.getTenantCode();
		// The title is fixed, and tenant and user fields come from the session, overriding any
		// values bound from the request.
		qaBugDomainBean.setBugTitle("反馈建议");
		qaBugDomainBean.setTenantCode(tenantCode);
		qaBugDomainBean.setUserCode(userCode);
		qaBugDomainBean.setUserName(user.getUserRelname());
		// The record is saved before any upload so its returned id can link the files; a blank id
		// stops here, and a later upload error still leaves the record saved.
		String bugId = bugRepository.saveBugRet(qaBugDomainBean);
		if (StringUtils.isBlank(bugId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交失败");
		}

		// 文件上传
		String fileSort = "BUG_IMG";
		// Limit in megabytes; the check below compares against 10 * 1024L * 1024 = 10,485,760
		// bytes in long arithmetic, so a 10,485,761-byte file is rejected.
		Integer flexSize = 10; // 上传文件最大10M
		boolean isMultipart = ServletFileUpload.isMultipartContent(request);
		// Result code: 0 means every file was stored, 2 means a file was too large, and 3 means a
		// save returned null.
		Integer returnInfo = 0;
		if (isMultipart) { // 判断request是否有文件上传,即多部分请求...
			List<String> urls = new ArrayList<String>();
			List<String> fileCodes = new ArrayList<String>();
			// The cast assumes the request object is a MultipartHttpServletRequest.
			MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
			Map<String, MultipartFile> multipartFileMap = multipartRequest.getFileMap();
			for (Map.Entry<String, MultipartFile> entryFile : multipartFileMap.entrySet()) {
				MultipartFile file = entryFile.getValue();
				if (file != null) {
					long fileSize = file.getSize();
					if (fileSize > flexSize * 1024L * 1024) {
						// Stops at the first oversized file; files saved earlier in the loop stay
						// stored.
						returnInfo = 2;
						break;
					} else {
						FileDomain fileDomain = this.saveFile(file, tenantCode, fileSort, bugId, null);
						if (fileDomain != null) {
							fileCodes.add(fileDomain.getFileCode());
							urls.add(fileDomain.getRootPath());
						} else {
							// The loop continues, so later files are still saved, and a later
							// oversized file would change the code to 2.
							returnInfo = 3;
						}
					}
				}
			}
		}
		if (returnInfo != 0) {
			// Code 2 gets the size message; any other nonzero code gets the generic upload
			// failure.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, returnInfo == 2 ? "上传文件不能超过10M" : "文件上传失败");
		}
		return new HtmlJsonReBean();
	}

	private FileDomain saveFile(MultipartFile file, String tenantCode, String fileSort, String relationCode,
			String fileRemark) {
		// Builds rootPath as fileUrl/fileCode.fileCtype, e.g. url "u", code "abc", type "png"
		// gives "u/abc.png"; a null save passes through as null.
		FileDomain fileDomain = fileRepository.saveFile(file, tenantCode, fileSort, relationCode, fileRemark);
		if (fileDomain != null) {
			fileDomain.setRootPath(
					fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
			return fileDomain;
		} else {
			return null;
		}
	}
	@RequestMapping("edit")
	public String edit(HttpServletRequest request, String bugId, org.springframework.ui.ModelMap modelMap) {
		modelMap.put("bugReBean", getBug(bugId));
		return getFtlTempPath(request) + "edit";
	}

	@RequestMapping("editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, BugBean bugBean) {
		if (null == bugBean) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The message name selects the backend operation; the bound bean travels as JSON under
		// qaBugDomainBean.
		PostParamMap<String, Object> pmap = new PostParamMap("qa.bug.updateBug");
		pmap.putParamToJson("qaBugDomainBean", bugBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	@RequestMapping("delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String bugId) {
		if (StringUtils.isBlank(bugId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("qa.bug.deleteBug");
		// The id is sent as a string here, whereas the state handler converts it to Integer.
		pmap.putParam("bugId", bugId);
		return htmlIBaseService.sendMesReBean(pmap);

	}
	@RequestMapping("stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String bugId,String dataState,String oldDataState) {
		// All three values must be non-blank; after that, Integer.valueOf throws
		// NumberFormatException on non-numeric text.
		if (StringUtils.isBlank(bugId)||StringUtils.isBlank(dataState)||StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap("qa.bug.updateBugState");
		pmap.putParam("bugId", Integer.valueOf(bugId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);

	}

	@RequestMapping("view")
    public String view(HttpServletRequest request,String bugId,org.springframework.ui.ModelMap modelMap){
		modelMap.put("bugReBean",getBug(bugId));
		return getFtlTempPath(request)+"view";
    }
	/**
	 * A blank id is logged and yields "{}", so the template receives an empty object instead of
	 * null.
	 */
	private String getBug(String bugId) {
		String rs="{}";
		if(StringUtils.isBlank(bugId)){
			logger.error(CODE + ".getBug", "bugId is null");
		}else{
			PostParamMap<String, Object> pmap = new PostParamMap("qa.bug.getBug");
			pmap.putParam("bugId", bugId);
			rs = htmlIBaseService.sendMesReJson(pmap);
		}
		return rs;
	}
	@RequestMapping("list")
	public String list(HttpServletRequest request){
		return getFtlTempPath(request)+"list";
	}
	@RequestMapping("listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request){
		PostParamMap<String, Object> pmap = new PostParamMap("qa.bug.queryBugPage");
		// The order and fuzzy flags are added only when request parameters produced a map; the map
		// is sent as JSON under "map", and the reply is shaped by SupQueryResult.
		Map<String, Object> param=HtmlUtil.tranMap(request.getParameterMap());
		if(param!=null){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		pmap.putParamToJson("map",param);
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
	}
	
	/**
	 * 官网用户申请体验，结果以 JSONP 形式返回
	 * @param request
	 * @param response
	 * @param userName
	 * @param userPhone
	 * @param companyName
	 * @param cityName
	 * @param appName
	 * @param titlePrefix
	 */
	@RequestMapping(value = {"website/experience.json"})
	@ResponseBody
	public void experience(HttpServletRequest request, HttpServletResponse response, String userName, String userPhone, String companyName, String cityName, String appName, String titlePrefix) {
		// Disables caching and allows any origin so another site can call this endpoint.
		response.setContentType("text/plain");
		response.setHeader("Pragma", "No-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0L);
		response.setHeader("Access-Control-Allow-Origin", "*");
		Map<String, Object> retMap = new HashMap();
		// Name and phone are required; city, company and title prefix are optional.
		if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(userPhone)) {
			BugBean bugBean = new BugBean();
			bugBean.setBugTel(userPhone);
			bugBean.setUserName(userName);
			if (!StringUtils.isEmpty(cityName)) {
				bugBean.setBugContent(cityName);
			}
			if(!StringUtils.isEmpty(companyName)) {
				bugBean.setBugOther(companyName);
			}
			// For example, prefix "A" gives "A官网用户申请体验", and an empty prefix leaves just the fixed
			// text.
			bugBean.setBugTitle((StringUtils.isEmpty(titlePrefix) ? "" : titlePrefix) + "官网用户申请体验");
			bugBean.setTenantCode(appName);
			bugBean.setBugDir(0);
			bugBean.setUserCode("-");
			bugBean.setBugSort(3);
			bugBean.setBugType("1");
			PostParamMap<String, Object> pmap = new PostParamMap("qa.bug.saveBug");
			pmap.putParamToJson("qaBugDomainBean", bugBean);
			// The returned bean is not inspected, and the reply below reports success once the
			// message has been sent.
			this.htmlIBaseService.sendMesReBean(pmap);
			retMap.put("success", true);
			retMap.put("msg", "申请成功");
		} else {
			logger.error(CODE + ".website/experience.json", "云销管家官网申请体验提交，申请用户为空");
			retMap.put("success", false);
			retMap.put("errorCode", "-1");
			retMap.put("msg", "请输入姓名和手机号");
		}
		String jsonpCallback = request.getParameter("jsonpCallback");
		// Only word characters, dots and dollar signs are kept, e.g. "cb<x>" becomes "cbx"; if
		// nothing is left, plain JSON is written.
		if (jsonpCallback != null) {
			// 回调函数名只保留合法字符，防止注入
			jsonpCallback = jsonpCallback.replaceAll("[^\\w.$]", "");
		}
		PrintWriter out = null;

		try {
			out = response.getWriter();
			String json = JsonUtil.buildNormalBinder().toJson(retMap);
			// With a callback the output is callback(json); without one it is the bare JSON.
			out.println(StringUtils.isBlank(jsonpCallback) ? json : jsonpCallback + "(" + json + ")");
			out.flush();
			out.close();
			} catch (IOException e) {
			// Write errors are only printed, so the client may get an empty or partial body.
			e.printStackTrace();
		}

	}

}
