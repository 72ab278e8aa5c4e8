/*
 * Spring MVC endpoints under /web/dev/device/ for the logged-in member's greenhouses: device and
 * controller data lists, home-page advertisements, a data refresh, and control commands. Reads go
 * to DevDeviceRepository with the session's userPcode as memberCode. Commands are built as
 * DeviceMsg objects and sent through DeviceHandlerRepository.autoDeviceMsg. The two update
 * endpoints first confirm through listQueryPage that the member has the greenhouse. They persist
 * state only after the send did not come back with sysRecode "error".
 */
package com.talvibex.laser.html.dev.device.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.dev.bean.CmsAppBean;
import com.talvibex.laser.html.dev.config.DeviceHandleEnum;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.dev.bean.DevDevice;
import com.talvibex.laser.html.facade.dev.bean.DevMonitoring;
import com.talvibex.laser.html.facade.dev.bean.DeviceMsg;
import com.talvibex.laser.html.facade.dev.repository.DevDeviceRepository;
import com.talvibex.laser.html.facade.dev.repository.DevMonitoringRepository;
import com.talvibex.laser.html.facade.dev.repository.DeviceHandlerRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @des 设备主页
 */
@Controller
@RequestMapping("/web/dev/device/")
public class DeviceCon extends SpringmvcController {

    private static String CODE = "dev.device.con";

    @Autowired
    private DevDeviceRepository devDeviceRepository;

    @Autowired
    private DeviceHandlerRepository deviceHandlerRepository;

    @Resource
    private CmsRepository cmsRepository;

    @Autowired
    private DevMonitoringRepository devMonitoringRepository;

    /**
     * @des 查询大棚信息
     */
    @ResponseBody
    @RequestMapping("h/page/list.json")
    public JsonResult queryHpDeviceList(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        // All request parameters are copied first and memberCode is put afterwards, so the
        // session's value replaces any memberCode the client sends.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("memberCode", userSession.getUserPcode());
        List<Map<String, Object>> mapList = this.devDeviceRepository.queryHpDeviceList(param);
        return JsonResult.success(mapList);
    }

    /**
     * 首页广告
     */
    @ResponseBody
    @RequestMapping("ad/list.json")
    public JsonResult queryAdvertise(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        Map<String, Object> map = new HashMap<String, Object>();
        // The tenant code from the session fills both advertiseBillno and tenantCode. order and
        // orderStr ask the repository to sort by the ADVERTISE_ORDER_NOW key.
        map.put("advertiseBillno", userSession.getTenantCode());
        map.put("tenantCode", userSession.getTenantCode());
        map.put("order", true);
        map.put("orderStr", "ADVERTISE_ORDER_NOW");

        SupQueryResult<CmsAdvertise> advertiseCmsResult = this.cmsRepository.queryAdvertisePage(map);

        // resolveEntity returns an empty list for a null or empty page, so the response data is a
        // list in every case.
        List<CmsAppBean> cmsAppBeanList = this.resolveEntity(advertiseCmsResult);

        return JsonResult.success(cmsAppBeanList);
    }

    /**
     * @des 修改设备状态
     */
    @ResponseBody
    @RequestMapping("operation/state/update.json")
    public HtmlJsonReBean updateOperationState(HttpServletRequest request, Integer operationState, String greenhouseCode) {

        // operationState is a boxed Integer, so a missing parameter arrives as null and is
        // rejected here instead of becoming 0.
        if (StringUtils.isBlank(greenhouseCode) || operationState == null) {
            return JsonResult.error("参数为空");
        }

        UserSession userSession = this.getUserSession(request);
        Map<String, Object> ownerParam = new HashMap<String, Object>();
        ownerParam.put("memberCode", userSession.getUserPcode());
        ownerParam.put("greenhouseCode", greenhouseCode);
        // Ownership check: an empty listQueryPage result for this member and greenhouse stops the
        // request before any command is sent.
        SupQueryResult<DevDevice> owned = this.devDeviceRepository.listQueryPage(ownerParam);
        if (owned == null || ListUtil.isEmpty(owned.getList())) {
            return JsonResult.error("无权操作");
        }

        DeviceMsg deviceMsg = new DeviceMsg();// 设备信息对象
        deviceMsg.setGreenhouseCode(greenhouseCode);// 设置大棚SN码
        deviceMsg.setMsgType(DeviceHandleEnum.DEVICE_06.getDeviceNum());// 设置消息类型
        // This path fixes the controller at "0" and the area at "3", while updateControl takes
        // both from monitoring point data.
        deviceMsg.setControllerCode("0");
        deviceMsg.setControlCode("4");// 设置控制编码，4：表示运行模式
        deviceMsg.setAreaCode("3");// 设置区域编码
        // The mode travels twice, as text in controlData and as an Integer in
        // ControlParam.controlModel, matching how controlProp fills both for control code "4".
        deviceMsg.setControlData(String.valueOf(operationState));// 设置控制数据运行模式
        DeviceMsg.ControlParam controlParam = new DeviceMsg.ControlParam();
        controlParam.setControlModel(operationState);
        deviceMsg.setControlParam(controlParam);// 控制参数

        HtmlJsonReBean htmlJsonReBean = this.deviceHandlerRepository.autoDeviceMsg(deviceMsg);

        // Only a send result whose sysRecode is "error" stops here; any other result lets the
        // stored operationState be written.
        if (htmlJsonReBean.getSysRecode().equals("error")) {
            return htmlJsonReBean;
        }


        Map<String, Object> param = new HashMap<String, Object>();
        param.put("greenhouseCode", greenhouseCode);
        param.put("operationState", operationState);// 设置设备运行中状态

        // The client receives the database update's result, which replaces the send result.
        htmlJsonReBean = this.devDeviceRepository.updateDeviceStateByCode(param);

        return htmlJsonReBean;

    }

    /**
     * @des 通过监测点修改基础配置中的控制
     */
    @ResponseBody
    @RequestMapping("control/update.json")
    public HtmlJsonReBean updateControl(HttpServletRequest request, @RequestParam(required = true) String pcodes, 
                                        String greenhouseCode, String controllerCode, String controlCode, 
                                        @RequestParam(defaultValue = "3") String areaCode, String controlData) {
        // param holds every request parameter and is passed unchanged to updateDeviceStateByCode
        // after each successful send in controlProp.
        Map<String, Object> param = HtmlUtil.getParameterMap(request);

        Map<String, List<String>> pcodeMap = new HashMap<String, List<String>>();
        // pcodes is JSON mapping a greenhouse code to a list of monitoring point codes, for
        // example {"G1":["m1","m2"]}.
        pcodeMap.putAll((Map) JsonUtil.buildNormalBinder().getJsonToMap(pcodes, String.class, List.class));
        if (MapUtil.isEmpty(pcodeMap)) {
            return JsonResult.error("参数为空");
        }
        Iterator<Map.Entry<String, List<String>>> it = pcodeMap.entrySet().iterator();
        // Starts as an error, so if no command is sent, for example because no monitoring point is
        // found, the response is this failure.
        HtmlJsonReBean htmlJsonReBean = JsonResult.error("修改失败");
        // Holds the most recent failed send. It takes precedence in the final result, so a failure
        // for one controller is reported even if later sends succeed.
        HtmlJsonReBean failedReBean = null;
        while (it.hasNext()) {
            Map.Entry<String, List<String>> entry = it.next();
            Map<String, Object> ownerParam = new HashMap<String, Object>();
            // Each greenhouse is checked on its own. The first one not owned by the member ends
            // the request, and commands already sent for earlier greenhouses stay sent.
            ownerParam.put("memberCode", this.getUserSession(request).getUserPcode());
            ownerParam.put("greenhouseCode", entry.getKey());
            SupQueryResult<DevDevice> owned = this.devDeviceRepository.listQueryPage(ownerParam);
            if (owned == null || ListUtil.isEmpty(owned.getList())) {
                return JsonResult.error("无权操作");
            }

            Map<String, Object> deviceMonitoringMap = new HashMap<String, Object>();
            DevMonitoring devMonitoring;
            // Groups monitoring points by controller code, so each controller gets at most one
            // command per greenhouse.
            Map<String, List<Map<String, Object>>> controlMap = new HashMap<String, List<Map<String, Object>>>();
            for (String pcode : entry.getValue()) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("monitoringCode", pcode);
                devMonitoring = devMonitoringRepository.getMonitoringByCode(map);
                // Monitoring codes with no record are skipped without affecting the result.
                if (devMonitoring != null) {
                    List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                    Map<String, Object> controlIMap = new HashMap<String, Object>();
                    controlIMap.put("controllerCode", devMonitoring.getControllerCode());
                    controlIMap.put("controllerPcode", devMonitoring.getControllerPcode());
                    controlIMap.put("controlArea", devMonitoring.getControlArea());
                    list.add(controlIMap);
                    // 同一控制器出现多个监测点时，区域改为 "3"
                    if (controlMap.containsKey(devMonitoring.getControllerCode())) {
                        // Example: m1 on controller C with area 1 and m2 on C with area 2 leave
                        // one entry for C whose area is rewritten to "3", so one command covers
                        // both. m2's own map is dropped.
                        List<Map<String, Object>> listM = controlMap.get(devMonitoring.getControllerCode());
                        if (ListUtil.isNotEmpty(listM)) {
                            listM.get(0).put("controlArea", "3");
                        }
                    } else
                        controlMap.put(devMonitoring.getControllerCode(), list);
                }
            }


            for (Map.Entry<String, List<Map<String, Object>>> controlAreaList : controlMap.entrySet()) {
                if (ListUtil.isEmpty(controlAreaList.getValue())) {
                    continue;
                }

                // Each list holds exactly one map, because a list is stored only when its
                // controller is first seen.
                Map<String, Object> map = controlAreaList.getValue().get(0);

                // String.valueOf turns a null controllerPcode or controlArea into the text "null",
                // and that text is what goes into the message.
                String controllerPcode = String.valueOf(map.get("controllerPcode"));
                String controlArea = String.valueOf(map.get("controlArea"));

                htmlJsonReBean = controlProp(entry.getKey(), String.valueOf(map.get("controllerCode")), controllerPcode, controlCode, controlArea, controlData, param);
                if ("error".equals(htmlJsonReBean.getSysRecode())) {
                    failedReBean = htmlJsonReBean;
                }

            }
        }
        // If nothing failed, this is the last send's result, or the initial failure when no
        // command was sent.
        return failedReBean != null ? failedReBean : htmlJsonReBean;
    }

    /**
     * Builds a type "06" control message for one controller and sends it. When sysRecode is not
     * "error", the shared request parameters are written through updateDeviceStateByCode.
     */
    private HtmlJsonReBean controlProp(String greenhouseCode, String controllerCode, String controllerPcode, String controlCode, String areaCode, String controlData,
                                       Map<String, Object> param) {
        DeviceMsg deviceMsg = new DeviceMsg();// 设备信息对象
        deviceMsg.setGreenhouseCode(greenhouseCode);// 设置大棚sn码
        deviceMsg.setMsgType(DeviceHandleEnum.DEVICE_06.getDeviceNum());// 设置消息类型
        deviceMsg.setControllerCode(controllerCode);
        deviceMsg.setControllerPcode(controllerPcode);// 设置控制器组
        deviceMsg.setControlCode(controlCode);// 设置控制编码
        deviceMsg.setAreaCode(areaCode);// 设置区域编码
        DeviceMsg.ControlParam controlParam = new DeviceMsg.ControlParam();
        // controlCode selects the ControlParam field for controlData: "4" mode, "3" close distance
        // time, "1" device state, "5" exercise time, "2" open distance time. Any other code leaves
        // ControlParam empty. For these five codes controlData must be numeric; "abc" or null
        // throws NumberFormatException.
        if ("4".equals(controlCode)) {
            controlParam.setControlModel(Integer.valueOf(controlData));
        }
        if ("3".equals(controlCode)) {
            controlParam.setCloseDistanceTime(Long.valueOf(controlData));
        }
        if ("1".equals(controlCode)) {
            controlParam.setDeviceState(Integer.valueOf(controlData));
        }
        if ("5".equals(controlCode)) {
            controlParam.setExerciseTime(Long.parseLong(controlData));
        }
        if ("2".equals(controlCode)) {
            controlParam.setOpenDistanceTime(Long.valueOf(controlData));
        }
        // The raw text is kept in controlData alongside the typed value set above.
        deviceMsg.setControlData(controlData);// 设置控制参数值
        deviceMsg.setControlParam(controlParam);// 控制参数

        HtmlJsonReBean htmlJsonReBean = this.deviceHandlerRepository.autoDeviceMsg(deviceMsg);

        if (!"error".equals(htmlJsonReBean.getSysRecode())) {
            // The update's return value is not used, so the caller sees only the send result.
            this.devDeviceRepository.updateDeviceStateByCode(param);
        }

        return htmlJsonReBean;
    }

    /**
     * @des 查询控制器数据
     */
    @ResponseBody
    @RequestMapping("controller/data.json")
    public HtmlJsonReBean queryControllerData(HttpServletRequest request, @RequestParam(required = true) String controllerPropertyCode) {
        Map<String, Object> param = HtmlUtil.getParameterMap(request);
        UserSession userSession = this.getUserSession(request);
        // These entries are put after the request parameters, so they replace any client values
        // with the same keys.
        param.put("controllerPropertyCode", controllerPropertyCode);
        param.put("memberCode", userSession.getUserPcode());
        Map<String, Object> resultMap = this.devDeviceRepository.queryControllerData(param);
        return JsonResult.success(resultMap);
    }

    /**
     * @des 刷新设备数据
     */
    @ResponseBody
    @RequestMapping("data/refresh.json")
    public HtmlJsonReBean refreshDeviceData(HttpServletRequest request, String greenhouseCode) {
        if (StringUtils.isBlank(greenhouseCode)) {
            return JsonResult.error("参数为空");
        }

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("greenhouseCode", greenhouseCode);

        DeviceMsg deviceMsg = new DeviceMsg();// 设备信息对象
        deviceMsg.setGreenhouseCode(greenhouseCode);// 设置大棚SN码
        // Message type "14" asks the device for a parameter query. The send's outcome is not
        // checked, and the response comes from the stored device list read below.
        deviceMsg.setMsgType(DeviceHandleEnum.DEVICE_14.getDeviceNum());// 设置消息类型
        this.deviceHandlerRepository.autoDeviceMsg(deviceMsg);

        UserSession userSession = this.getUserSession(request);
        // Clearing the map leaves only memberCode and greenhouseCode for the list query.
        param.clear();
        param.put("memberCode", userSession.getUserPcode());
        param.put("greenhouseCode", greenhouseCode);
        List<Map<String, Object>> mapList = this.devDeviceRepository.queryHpDeviceList(param);

        // Returns only the first matching row; an empty list gives the "更新失败" error.
        if (ListUtil.isNotEmpty(mapList)) {
            return JsonResult.success(mapList.get(0));
        }

        return JsonResult.error("更新失败");
    }

    /**
     * @des 查询当前用户设备列表
     */
    @ResponseBody
    @RequestMapping("list.json")
    public HtmlJsonReBean queryDeviceList(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<String, Object>();
        UserSession userSession = this.getUserSession(request);
        // Only memberCode is sent, so unlike queryHpDeviceList, request parameters do not filter
        // this list.
        param.put("memberCode", userSession.getUserPcode());

        List<Map<String, Object>> deviceVoList = this.devDeviceRepository.queryDeviceInfoList(param);

        return JsonResult.success(deviceVoList);
    }

    @Override
    protected String getContext() {
        return "device";
    }

    /**
     * Converts each CmsAdvertise to a CmsAppBean, copying the code and type plus the *Now label,
     * URL and order fields, and keeps the page order.
     */
    private List<CmsAppBean> resolveEntity(SupQueryResult<CmsAdvertise> advertiseCmsResult) {
        List<CmsAppBean> advertiseCmss = new ArrayList<CmsAppBean>();

        // !isNotEmpty serves as the emptiness test, so a null result or an empty page returns the
        // new empty list.
        if (advertiseCmsResult == null || !ListUtil.isNotEmpty(advertiseCmsResult.getList()))
            return advertiseCmss;

        for (CmsAdvertise cmsTemp : advertiseCmsResult.getList()) {
            CmsAppBean indexBean = new CmsAppBean();
            indexBean.setCmsCode(cmsTemp.getAdvertiseCode());
            indexBean.setCmsDispalyType(cmsTemp.getAdvertiseType());
            indexBean.setCmsLable(cmsTemp.getAdvertiseLableNow());
            indexBean.setCmsLinkUrl(cmsTemp.getAdvertiseUrlNow());
            indexBean.setCmsOrder(cmsTemp.getAdvertiseOrderNow());
            advertiseCmss.add(indexBean);
        }

        return advertiseCmss;
    }
}
