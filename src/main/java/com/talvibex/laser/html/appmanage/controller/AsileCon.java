/*
 * Spring MVC controller for channel records under /web/am/asile. View handlers return
 * getFtlTempPath(request) plus a suffix, and JSON handlers pass create, update, delete, state
 * changes and paged listing to AsileRepository. Edit and view load the record by asileId through
 * getAsile and hand it to the template as a JSON string under "asileReBean". Missing input on the
 * save, delete and state endpoints produces an ERRORCODE answer before any repository call.
 */
package com.talvibex.laser.html.appmanage.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.domain.AmAsileDomain;
import com.talvibex.laser.html.facade.ar.repository.AsileRepository;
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

/**功能说明：渠道管理
 */
@Controller
@RequestMapping("/web/am/asile")
public class AsileCon extends SpringmvcController{
    /**
     * Log tag prefix; handlers append ".addSave", ".delSave" and so on.
     */
    private static String CODE = "am.asile.con";
    
    @Autowired
    private AsileRepository asileRepository;

    /**
     * Supplies "asile" as this controller's context name to the base-class hook.
     */
    protected String getContext() {
        return "asile";
    }
    
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request){
        return getFtlTempPath(request) + "add";
    }
    
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(AmAsileDomain amAsileDomain){
        // A null bound object is logged and answered with ERRORCODE and message "null".
        if(null == amAsileDomain){
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return asileRepository.saveAsile(amAsileDomain);
    }
    
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String asileId, ModelMap modelMap){
        // The model gets "{}" for a blank asileId, or the serialized record otherwise.
        modelMap.put("asileReBean", getAsile(asileId));
        return getFtlTempPath(request) + "edit";
    }
    
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,AmAsileDomain amAsileDomain){
        if(null == amAsileDomain){
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return asileRepository.updateAsile(amAsileDomain);
    }
    
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String asileId){
        // Blank covers null as well as empty ids, and both are rejected before the delete.
        if (StringUtils.isBlank(asileId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return asileRepository.deleteAsile(asileId);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String asileId, String dataState, String oldDataState){
        // Any one blank value among the id, the new state and the old state rejects the whole
        // request.
        if (StringUtils.isBlank(asileId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return asileRepository.updateAsileState(asileId, dataState, oldDataState);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String asileId, ModelMap modelMap){
        modelMap.put("asileReBean", getAsile(asileId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * A blank id only logs and returns the initial "{}". A non-blank id fetches the record and
     * converts it with JsonUtil's normal binder.
     */
    private String getAsile(String asileId){
        String rs = "{}";
        if(StringUtils.isBlank(asileId)){
            logger.error(CODE + ".getAsile", "asileId is null");
        }else{
            rs = JsonUtil.buildNormalBinder().toJson(asileRepository.getAsile(asileId));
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
        // Converts the raw parameter map. A null result bypasses the flag step and is passed on
        // unchanged.
        Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null != param){
            // Setting these keys overwrites any request parameters with the same names, so listing
            // is ordered and fuzzy whatever the page sends.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return asileRepository.queryAsilePage(param);
    }
}
