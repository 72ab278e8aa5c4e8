/*
 * Spring MVC controller whose JSON endpoints create, update, delete, change the state of, and
 * page-query task records. Each handler first checks its input. If the input is missing, it logs
 * the problem and returns an error bean without any remote call. Otherwise it packs the input into
 * a PostParamMap keyed by a service code and passes it to the inherited htmlIBaseService.
 * getContext gives the base controller the name "taskMm".
 */
package com.talvibex.laser.html.est.task.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.task.bean.TaskMmBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ex/tk/taskMm")
public class TaskMmExternalCon extends SpringmvcController {

	/**
	 * Prefix for error log tags, joined with the method name, e.g. "tk.taskMm.con" + ".addSave"
	 * gives "tk.taskMm.con.addSave".
	 */
	private static String CODE = "tk.taskMm.con";

	@Override
	protected String getContext() {

		return "taskMm";
	}

	@RequestMapping(value = "addSave.json")
	@ResponseBody
	public HtmlJsonReBean addSave(TaskMmBean taskMmBean) {

		if (null == taskMmBean) {
			logger.error(CODE + ".addSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.saveTaskMm");
		// The whole bean goes out as one parameter under "tkTaskMmDomain"; editSave uses the same
		// key for updates.
		pmap.putParamToJson("tkTaskMmDomain", taskMmBean);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	@RequestMapping(value = "editSave.json")
	@ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest request, TaskMmBean taskMmBean) {
		if (null == taskMmBean) {
			logger.error(CODE + ".editSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTaskMm");
		pmap.putParamToJson("tkTaskMmDomain", taskMmBean);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	@RequestMapping(value = "delSave.json")
	@ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest request, String tmmId) {
		if (StringUtils.isBlank(tmmId)) {
			logger.error(CODE + ".delSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.deleteTaskMm");
		pmap.putParam("tmmId", tmmId);
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	@RequestMapping(value = "stateSave.json")
	@ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest request, String tmmId, String dataState, String oldDataState) {
		// All three values are required, so the old state travels with the new one in the same
		// request.
		if (StringUtils.isBlank(tmmId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
			logger.error(CODE + ".startSave", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.updateTaskMmState");
		// Integer.valueOf turns "12" into 12 but throws NumberFormatException on text such as
		// "abc" or "1.5", after the blank check has already passed.
		pmap.putParam("tmmId", Integer.valueOf(tmmId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return this.htmlIBaseService.sendMesReBean(pmap);

	}

	@RequestMapping(value = "listQuery.json")
	@ResponseBody
	public Object listQuery(HttpServletRequest request) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tk.task.queryTaskMmPage");
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		// The ordering and non-fuzzy flags are added only when tranMap returns a map; a null
		// result is still sent under "map".
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		pmap.putParamToJson("map", param);

		// Unlike the other handlers, this one sends through senBySupRq with a SupQueryResult of
		// TaskMmBean, so its return type is Object rather than HtmlJsonReBean.
		return this.htmlIBaseService.senBySupRq(pmap, new SupQueryResult<TaskMmBean>());
	}

}
