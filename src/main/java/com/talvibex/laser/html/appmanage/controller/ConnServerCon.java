/*
 * Spring MVC controller for service connection settings under /web/am/connServer. It renders
 * templates at getFtlTempPath(request) plus a view suffix, and it passes create, update, delete,
 * state changes and paged queries to ConnServerRepositroy. For edit and view, getConnServer
 * fetches the record by connServerId and serializes it to a JSON string, which goes into the model
 * as "connServerReBean". The save, delete and state endpoints refuse null or blank input with
 * ERRORCODE and the message "null", and skip the repository in that case.
 */
package com.talvibex.laser.html.appmanage.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.domain.AmConnServerDomain;
import com.talvibex.laser.html.facade.ar.repository.ConnServerRepositroy;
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

/**功能说明：服务连接配置
 */
@Controller
@RequestMapping("/web/am/connServer")
public class ConnServerCon extends SpringmvcController{
    /**
     * Log tag root; for example, the delete check logs under "am.connServer.con.delSave".
     */
    private static String CODE = "am.connServer.con";
    
    /**
     * Injected repository that every JSON endpoint and getConnServer call.
     */
    @Autowired
    private ConnServerRepositroy connServerRepositroy;

    /**
     * Gives "connServer" as the context name to the base-class hook.
     */
    protected String getContext() {
        return "connServer";
    }
    
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request){
        return getFtlTempPath(request) + "add";
    }
    
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(AmConnServerDomain amConnServerDomain){
        // Rejects a null bound object with an error answer, leaving the repository untouched.
        if(null == amConnServerDomain){
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return connServerRepositroy.saveConnServer(amConnServerDomain);
    }
    
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String connServerId, ModelMap modelMap){
        // For a blank connServerId the template receives "{}" rather than a looked-up record.
        modelMap.put("connServerReBean", getConnServer(connServerId));
        return getFtlTempPath(request) + "edit";
    }
    
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,AmConnServerDomain amConnServerDomain){
        if(null == amConnServerDomain){
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return connServerRepositroy.updateConnServer(amConnServerDomain);
    }
    
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String connServerId){
        // A blank id ends the request with ERRORCODE, so deleteConnServer only sees non-blank ids.
        if (StringUtils.isBlank(connServerId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return connServerRepositroy.deleteConnServer(connServerId);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String connServerId, String dataState, String oldDataState){
        // The state change needs the id, the target state and the previous state together; one
        // blank value refuses it.
        if (StringUtils.isBlank(connServerId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return connServerRepositroy.updateConnServerState(connServerId, dataState, oldDataState);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String connServerId, ModelMap modelMap){
        modelMap.put("connServerReBean", getConnServer(connServerId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Starts from "{}" so that a blank id, which is only logged, still gives the template a JSON
     * object. A non-blank id returns the fetched record serialized by JsonUtil's normal binder.
     */
    private String getConnServer(String connServerId){
        String rs = "{}";
        if(StringUtils.isBlank(connServerId)){
            logger.error(CODE + ".getConnServer", "connServerId is null");
        }else{
            rs = JsonUtil.buildNormalBinder().toJson(connServerRepositroy.getConnServer(connServerId));
        }
        return rs;
    }
    
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request){
        return getFtlTempPath(request) + "list";
    }
    
    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request){
        // tranMap turns the servlet parameter map into a map of objects. If it returns null, the
        // flags step is skipped.
        Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null != param){
            // Both puts override request parameters of the same names, forcing ordered, fuzzy
            // matching on every non-null query.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return connServerRepositroy.queryConnServerPage(param);
    }
}
