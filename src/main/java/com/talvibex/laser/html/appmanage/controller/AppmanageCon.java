/*
 * Spring MVC controller for app records under /web/am/appmanage. Page handlers return a template
 * path, and JSON handlers pass create, update, delete, state changes and paged queries to
 * AppmanageRepository. A page path is getFtlTempPath(request) followed by a view suffix such as
 * "add" or "list". Edit and view first put the record, as a JSON string, into the model under
 * "appmanageReBean". The save, delete and state handlers answer ERRORCODE with the message "null"
 * when input is missing, and then skip the repository. Audit uses two repositories: it moves the
 * app from APPLY_ONLINE to ONLINE, then updates the security list entry found by the app key.
 */
package com.talvibex.laser.html.appmanage.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.domain.AmAppmanageDomain;
import com.talvibex.laser.html.facade.ar.domain.SmSeclistReDomain;
import com.talvibex.laser.html.facade.ar.repository.AppmanageRepository;
import com.talvibex.laser.html.facade.ar.repository.SeclistRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.router.AppState;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**功能说明：App应用管理
 */
@Controller
@RequestMapping("/web/am/appmanage")
public class AppmanageCon extends SpringmvcController{
    /**
     * Prefix for log tags: each handler appends its own name, which gives for example
     * "am.appmanage.con.addSave".
     */
    private static String CODE = "am.appmanage.con";
    
    @Autowired
    private AppmanageRepository appmanageRepository;
    
    @Autowired
    private SeclistRepository seclistRepository;

    /**
     * Overrides the base-class hook with the context name "appmanage".
     */
    protected String getContext() {
        return "appmanage";
    }
    
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request){
        return getFtlTempPath(request) + "add";
    }
    
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(AmAppmanageDomain amAppmanageDomain){
        // A null domain object gets the error answer and never reaches the repository.
        if(null == amAppmanageDomain){
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return appmanageRepository.saveAppmanage(amAppmanageDomain);
    }
    
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String appmanageId, ModelMap modelMap){
        // The template receives the record as JSON text, or "{}" when appmanageId is blank.
        modelMap.put("appmanageReBean", getAppmanage(appmanageId));
        return getFtlTempPath(request) + "edit";
    }
    
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,AmAppmanageDomain amAppmanageDomain){
        if(null == amAppmanageDomain){
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return appmanageRepository.updateAppmanage(amAppmanageDomain);
    }
    
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String appmanageId){
        if (StringUtils.isBlank(appmanageId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return appmanageRepository.deleteAppmanage(appmanageId);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String appmanageId, String dataState, String oldDataState){
        // All three values must be non-blank. The repository gets both dataState and oldDataState,
        // in the same way that audit passes ONLINE and APPLY_ONLINE.
        if (StringUtils.isBlank(appmanageId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return appmanageRepository.updateAppmanageState(appmanageId, dataState, oldDataState);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String appmanageId, ModelMap modelMap){
        modelMap.put("appmanageReBean", getAppmanage(appmanageId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Shared by edit and view. A blank id is logged and keeps the default "{}"; otherwise the
     * repository's record is serialized with JsonUtil's normal binder.
     */
    private String getAppmanage(String appmanageId){
        String rs = "{}";
        if(StringUtils.isBlank(appmanageId)){
            logger.error(CODE + ".getAppmanage", "appmanageId is null");
        }else{
            rs = JsonUtil.buildNormalBinder().toJson(appmanageRepository.getAppmanage(appmanageId));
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
        // Flattens the request parameter map. When this yields null, the flags below are skipped
        // and null goes to the repository.
        Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null != param){
            // These puts replace any request parameters named "order" or "fuzzy", so a non-null
            // query map carries both as true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return appmanageRepository.queryAppmanagePage(param);
    }
    
    @RequestMapping(value = "audit.json")
    @ResponseBody
    public HtmlJsonReBean audit(HttpServletRequest request, String appmanageId, String appmanageAppkey){
        if (StringUtils.isBlank(appmanageId)) {
            logger.error(CODE + ".audit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Moves the app from APPLY_ONLINE to ONLINE; a failed update is the answer, and the
        // security list step below runs only after it succeeded.
        HtmlJsonReBean stateRe = appmanageRepository.updateAppmanageState(appmanageId, String.valueOf(AppState.ONLINE.getCode()), String.valueOf(AppState.APPLY_ONLINE.getCode()));
        if (!stateRe.isSuccess())
            return stateRe;
        // Looks up the security list entry whose owner code is the app key, with user type "1".
        SmSeclistReDomain sm =  querySmSeclist(appmanageAppkey, "1");
        // When no entry matches, this error is returned and the ONLINE state set above stays in
        // place, because nothing here reverts it.
        if(sm==null)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"安全配置信息查询失败！");
        // Updates the entry's state with "1" and "0", in the same argument positions as dataState
        // and oldDataState above. The numeric id is turned into a string for the repository.
        return seclistRepository.updateSeclistState(sm.getSeclistId().toString(), "1", "0");
    }
    
    /**
     * Builds the filter from the owner code, a fixed owner type "0" and the given user type.
     * Returns the first row of the page, or null when the result is null or its list is empty.
     */
    private SmSeclistReDomain querySmSeclist(String seclistOcode,String seclistUtype){
        Map<String, Object> map= new HashMap<>();
        map.put("seclistOcode", seclistOcode);
        map.put("seclistOtype", "0");
        map.put("seclistUtype",seclistUtype);
        SupQueryResult<SmSeclistReDomain> rs=seclistRepository.querySeclistPage(map);
        if(null == rs || rs.getList().size()==0)
            return null;
        return rs.getList().get(0);
    }
}
