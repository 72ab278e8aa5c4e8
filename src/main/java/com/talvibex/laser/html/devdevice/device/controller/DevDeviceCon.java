/*
 * Backs the device pages for the session's tenant: three paged views (devices, property history
 * and property settings) and one JSON endpoint that registers a device. Each list view follows the
 * same steps. It builds a query map from the request, forces the tenant code, calls a repository
 * page query, puts the rows into the model only when there are some, and adds the page toolbar
 * before returning a template name. Registration first resolves a member by phone within the
 * tenant, and only then builds and saves the device record.
 */
package com.talvibex.laser.html.devdevice.device.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.devdevice.device.bean.DevicePostBean;
import com.talvibex.laser.html.facade.dev.bean.DevDevice;
import com.talvibex.laser.html.facade.dev.bean.DevPropertyHistory;
import com.talvibex.laser.html.facade.dev.repository.DevDeviceRepository;
import com.talvibex.laser.html.facade.dev.repository.DevPropertyRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/** 
* @ClassName: DevDeviceCon 
* @Description:设备管理Controller
*  
*/
@Controller
@RequestMapping(value = "/web/devdevice/deviceManage")
public class DevDeviceCon extends SpringmvcController {

    @Autowired
    private DevDeviceRepository devDeviceRepository;

    @Autowired
    private DevPropertyRepository devPropertyRepository;

    /**
     * Used only by addDevice, to turn the submitted phone number into a member before a device is
     * saved.
     */
    @Autowired
    private MmMerberRepository mmMerberRepository;

    /**
     * @Title: listQuery 
     * @Description: 设备列表
     * @param request
     * @param modelMap
     * @return   
     * @return:String   
     */
    @RequestMapping(value = "list")
    public String listQuery(HttpServletRequest request, ModelMap modelMap) {
        //构建查询条件
        Map<String, Object> param = HtmlUtil.buildPage(request);
        //获取会话信息
        UserSession userSession = getUserSession(request);
        // Putting the tenant code last overwrites any tenantCode already in the map, so only the
        // caller's tenant's devices are listed.
        param.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<DevDevice> supQueryResult = devDeviceRepository.listQueryPage(param);
        // The rows are put only when non-empty; the toolbar below is added for any non-null
        // result, so an empty page still shows paging.
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            modelMap.put("deviceList", supQueryResult.getRows());
        }
        if (supQueryResult != null) {
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "list";
    }

    /** 
     * @Title: propertyHistoryListQuery 
     * @Description: Property History
     * @param request
     * @param modelMap
     * @return   
     * @return:String   
     */
    @RequestMapping(value = "property/list")
    public String propertyHistoryListQuery(HttpServletRequest request, ModelMap modelMap) {
        //构建查询条件
        Map<String, Object> param = HtmlUtil.buildPage(request);
        //获取会话信息
        UserSession userSession = getUserSession(request);
        param.put("tenantCode", userSession.getTenantCode());
        // The history query is narrowed with a fixed relevantType of 1; the property-set view
        // below sends no such filter.
        param.put("relevantType", 1);
        // Property history comes from the paged history query of DevPropertyRepository, not from
        // the device repository.
        SupQueryResult<DevPropertyHistory> supQueryResult = devPropertyRepository.listQueryHistoryPage(param);
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            modelMap.put("propertyHistoryList", supQueryResult.getRows());
        }
        if (supQueryResult != null) {
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "property-history";
    }

    /** 
     * @Title: propertySetListQuery 
     * @Description: Property Set
     * @param request
     * @param modelMap
     * @return   
     * @return:String   
     */
    @RequestMapping(value = "property/set")
    public String propertySetListQuery(HttpServletRequest request, ModelMap modelMap) {
        //构建查询条件
        Map<String, Object> param = HtmlUtil.buildPage(request);
        //获取会话信息
        UserSession userSession = getUserSession(request);
        param.put("tenantCode", userSession.getTenantCode());
        // This uses the same repository as the history view but its plain page query, with no
        // relevantType filter; the rows are typed DevPropertyHistory and exposed as propertyList.
        SupQueryResult<DevPropertyHistory> supQueryResult = devPropertyRepository.listQueryPage(param);
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getRows())) {
            modelMap.put("propertyList", supQueryResult.getRows());
        }
        if (supQueryResult != null) {
            modelMap.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        }
        return getFtlTempPath(request) + "propertySet";
    }

    /**
     * @Title: addDevice
     * @Description: 新增设备
     * @param request
     * @param devicePostBean
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "save.json")
    @ResponseBody
    public HtmlJsonReBean addDevice(HttpServletRequest request, @RequestBody DevicePostBean devicePostBean, ModelMap modelMap) {
        UserSession userSession = getUserSession(request);
        // The member lookup is scoped to the session tenant, so a phone registered only under
        // another tenant yields null and the request is rejected.
        MmMbuser mmMbuser = mmMerberRepository.queryMbuser(devicePostBean.getDevicePhone(), userSession.getTenantCode());
        if (mmMbuser == null) {
            // The error is returned before any device object is built, so nothing is saved for an
            // unknown phone.
            return JsonResult.error("未找到该会员");
        }
        DevDevice devDevice = new DevDevice();
        devDevice.setDeviceCode(devicePostBean.getDeviceCode());
        devDevice.setDeviceVersion(devicePostBean.getDeviceVersion());
        // The device is linked through the member's code, not through the phone that came in the
        // request body.
        devDevice.setMemberCode(mmMbuser.getMerberCode());
        // The tenant comes from the session, not from the posted body, which has no tenant field.
        devDevice.setTenantCode(userSession.getTenantCode());
        // The repository's result bean is returned as is, so whether the save succeeded is decided
        // and reported there.
        HtmlJsonReBean htmlJsonReBean = devDeviceRepository.saveDeviceInfo(devDevice);
        return htmlJsonReBean;
    }

    @Override
    protected String getContext() {
        // Context name given to the SpringmvcController base; it is the same as in
        // DevAlarmMessageCon.
        return "device";
    }
}
