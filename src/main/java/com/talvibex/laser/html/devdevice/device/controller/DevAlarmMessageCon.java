/*
 * Serves a paged list of alarm messages for the signed-in tenant. It builds a query map from the
 * request, scopes it to the session's tenant code and passes it to the repository. The rows and
 * the page toolbar then go into the model for the alarmMessage template.
 */
package com.talvibex.laser.html.devdevice.device.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.dev.bean.DevAlarmMessage;
import com.talvibex.laser.html.facade.dev.repository.DevAlarmMessageRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

/** 
* @ClassName: DevAlarmMessageCon 
* @Description:警报信息Controller
*  
*/
@Controller
@RequestMapping(value = "/web/devdevice/alarmMessage")
public class DevAlarmMessageCon extends SpringmvcController {

    @Autowired
    private DevAlarmMessageRepository devAlarmMessageRepository;

    /** 
     * @Title: alarmMessageListQuery 
     * @Description: 警报信息列表
     * @param request
     * @param modelMap
     * @return   
     * @return:String   
     */
    @RequestMapping(value = "list")
    public String alarmMessageListQuery(HttpServletRequest request, ModelMap modelMap) {
        Map<String, Object> param = HtmlUtil.buildPage(request);
        UserSession userSession = getUserSession(request);
        // The session's tenant code is put after the map is built, so any tenantCode already in
        // the map is overwritten and results stay within the caller's tenant.
        param.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<DevAlarmMessage> supQueryResult = devAlarmMessageRepository.listQueryPage(param);
        // The list attribute is set only when there are rows, so on an empty page the template
        // finds it absent rather than empty.
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            modelMap.put("alarmMessageList", supQueryResult.getRows());
        }
        // The page toolbar is still added whenever a result object came back, even one with no
        // rows, so paging controls render on an empty page.
        if (supQueryResult != null) {
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "alarmMessage";
    }

    @Override
    protected String getContext() {
        // Context name given to the SpringmvcController base; DevDeviceCon returns the same value,
        // device.
        return "device";
    }

}
