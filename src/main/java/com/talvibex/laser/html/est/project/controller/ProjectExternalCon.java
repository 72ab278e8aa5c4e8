/*
 * Serves project endpoints under /web/ex/pt/project for add, edit, delete, state change and a
 * paged list. Each endpoint packs its input into a PostParamMap named by a pt.project service code
 * and forwards it through htmlIBaseService. Add and edit read the ProjectBean from the JSON
 * request body.
 */
package com.talvibex.laser.html.est.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.est.project.bean.ProjectBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Description:楼盘View控制层<／p>
 */
@Controller
@RequestMapping("/web/ex/pt/project")
public class ProjectExternalCon extends SpringmvcController{

    /**
     * Prefix for log tags, joined with the method name, e.g. "pt.project.con.delSave".
     */
    private static String CODE = "pt.project.con";
    
    /**
     * 获取模板上下文
     */
    @Override
    protected String getContext() {
        // Context name handed to the base controller for project pages.
        return "project";
    }

    /**
     * addSave.json:楼盘新增
     */
    @RequestMapping("addSave.json")
    @ResponseBody
	public HtmlJsonReBean addSave(@RequestBody ProjectBean projectBean) {
		// @RequestBody reads the bean from the JSON body, so a form-encoded post does not fill it.
		if(null == projectBean) {
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProject");
		// The bean is serialized to JSON under "ptProjectDomain", and the service reply is
		// returned unchanged.
		pmap.putParamToJson("ptProjectDomain", projectBean);
		return  htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * editSave.json:楼盘修改
     */
    @RequestMapping("editSave.json")
    @ResponseBody
	public HtmlJsonReBean editSave(HttpServletRequest httpRequest, @RequestBody  ProjectBean projectBean) {
        if(null == projectBean) {
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Same flow as addSave, sent to the update service instead.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProject");
		pmap.putParamToJson("ptProjectDomain", projectBean);
		return  htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * delSave.json:删除楼盘
     */
    @RequestMapping("delSave.json")
    @ResponseBody
	public HtmlJsonReBean delSave(HttpServletRequest httpRequest, String projectId) {
        // Blank ids are rejected; the id is sent as the text received.
        if(StringUtils.isBlank(projectId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.deleteProject");
		pmap.putParam("projectId", projectId);
		return  htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * stateSave.json:修改状态
     */
    @RequestMapping("stateSave.json")
    @ResponseBody
	public HtmlJsonReBean startSave(HttpServletRequest httpRequest, String projectId,String dataState,String oldDataState) {
        // All three values are required; non-numeric input makes Integer.valueOf throw
        // NumberFormatException before the request is sent.
        if(StringUtils.isBlank(projectId)|| StringUtils.isBlank(dataState)|| StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectState");
		pmap.putParam("projectId", Integer.valueOf(projectId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return  htmlIBaseService.sendMesReBean(pmap);
    }
      
    /**
     * listQuery.json:楼盘列表
     */
    @RequestMapping("listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest httpRequest) {
        // The session's tenant code is added after the request parameters and replaces any client
        // value.
        UserSession user = this.getUserSession(httpRequest);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryProjectPage");
        Map<String, Object> param = HtmlUtil.tranMap(httpRequest.getParameterMap());
        if (null != param) {
            param.put("order", true);
            // Project search uses exact matching with ordering enabled.
            param.put("fuzzy", false);
        }
        param.put("tenantCode", user.getTenantCode());
        pmap.putParamToJson("map", param);
		// SupQueryResult is the result object the paged reply is read into.
		return htmlIBaseService.senBySupRq(pmap, new SupQueryResult());
    }

}
