/*
 * Serves the project list as JSON under /web/pt/project. queryPtProject turns the request
 * parameters into a criteria map, sets the tenant code from the session user, and unwraps the list
 * entry of the repository's result map.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pt/project")
public class ProjectCon  extends SpringmvcController {
    /**
     * Log key prefix for this controller.
     */
    private static String CODE = "pt.project.con";
    @Autowired
    private PtProjectRepository ptProjectRepository;

    @Override
    protected String getContext() {
        return "project";
    }

    /**
     * Handles GET only. The repository result is treated as a map whose list entry holds
     * ProjectReBean items; both casts are unchecked, which the suppression covers.
     */
    @SuppressWarnings("unchecked")
	@RequestMapping(value = "dev/queryPtProject.json", produces = "application/json",method= RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean queryPtProject(HttpServletRequest request){
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // The session user's tenant code replaces any tenantCode request parameter.
        param.put("tenantCode", user.getTenantCode());
        Map<String, Object> sups = (Map<String, Object>) ptProjectRepository.queryProjectPage(param, true, false);
        if (sups != null){
            List<ProjectReBean> projects = (List<ProjectReBean>) sups.get("list");
            if(ListUtil.isNotEmpty(projects)){
                return new HtmlJsonReBean(projects);
            }
        }
        // A null result and an empty list both give an empty list, so clients receive a list in
        // every case.
        return new HtmlJsonReBean(new ArrayList<>());
    }
}
