/*
 * Spring MVC controller that maintains cache key records under /web/am/cachekey. Page requests
 * resolve to templates at getFtlTempPath(request) plus "add", "edit", "view" or "list". The
 * ".json" requests call CachekeyRepository to save, update, delete, change state or query a page.
 * Before edit and view render, the record is fetched by cachekeyId and placed in the model as JSON
 * under "cachekeyReBean". The save, delete and state endpoints check their input first and return
 * ERRORCODE with "null" instead of calling the repository.
 */
package com.talvibex.laser.html.appmanage.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.ar.domain.AmCachekeyDomain;
import com.talvibex.laser.html.facade.ar.repository.CachekeyRepository;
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

/**功能说明：缓存键设置
 */
@Controller
@RequestMapping("/web/am/cachekey")
public class CachekeyCon extends SpringmvcController{
    /**
     * Base of the log tag; each handler adds its method name after a dot.
     */
    private static String CODE = "am.cachekey.con";
    
    @Autowired
    private CachekeyRepository cachekeyRepository;

    /**
     * Returns "cachekey" as the context name for the base-class hook.
     */
    protected String getContext() {
        return "cachekey";
    }
    
    @RequestMapping(value = "add")
    public String add(HttpServletRequest request){
        return getFtlTempPath(request) + "add";
    }
    
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(AmCachekeyDomain amCachekeyDomain){
        // Null input stops here: it is logged and answered with an error, with no save attempted.
        if(null == amCachekeyDomain){
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return cachekeyRepository.saveCachekey(amCachekeyDomain);
    }
    
    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String cachekeyId, ModelMap modelMap){
        // getCachekey yields "{}" for a blank id, so the edit template still gets a JSON string.
        modelMap.put("cachekeyReBean", getCachekey(cachekeyId));
        return getFtlTempPath(request) + "edit";
    }
    
    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request,AmCachekeyDomain amCachekeyDomain){
        if(null == amCachekeyDomain){
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return cachekeyRepository.updateCachekey(amCachekeyDomain);
    }
    
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String cachekeyId){
        // Null, empty or blank ids are refused before deleteCachekey runs.
        if (StringUtils.isBlank(cachekeyId)) {
            logger.error(CODE + ".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return cachekeyRepository.deleteCachekey(cachekeyId);
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String cachekeyId, String dataState, String oldDataState){
        // Requires the id plus both the new and the old state string; if any is blank, nothing is
        // updated.
        if (StringUtils.isBlank(cachekeyId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)) {
            logger.error(CODE + ".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Both states go to the repository unchanged; this controller does not parse or validate
        // them.
        return cachekeyRepository.updateCachekeyState(cachekeyId, dataState, oldDataState);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String cachekeyId, ModelMap modelMap){
        modelMap.put("cachekeyReBean", getCachekey(cachekeyId));
        return getFtlTempPath(request) + "view";
    }

    /**
     * Returns "{}" after logging when the id is blank. Otherwise it returns the repository record
     * rendered by JsonUtil's normal binder.
     */
    private String getCachekey(String cachekeyId){
        String rs = "{}";
        if(StringUtils.isBlank(cachekeyId)){
            logger.error(CODE + ".getCachekey", "cachekeyId is null");
        }else{
            rs = JsonUtil.buildNormalBinder().toJson(cachekeyRepository.getCachekey(cachekeyId));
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
        // The parameter map from tranMap may be null, and in that case the flags are not added and
        // null reaches the repository.
        Map<String,Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null != param){
            // Replaces any caller-supplied "order" or "fuzzy" values with true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The repository's page result is returned as is and written as the response body.
        return cachekeyRepository.queryCachekeyPage(param);
    }
}
