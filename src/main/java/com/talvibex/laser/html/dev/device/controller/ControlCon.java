/*
 * Spring MVC endpoint under /web/dev/control/ that sends a parameter-setting command to one
 * greenhouse controller. The dataPackets JSON text is parsed into a map and packed with the
 * greenhouse and controller codes into a DeviceMsg of type "13" (DEVICE_13). It is handed to
 * DeviceHandlerRepository.autoDeviceMsg, and that call's result goes back to the client unchanged.
 */
package com.talvibex.laser.html.dev.device.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.dev.config.DeviceHandleEnum;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.dev.bean.DeviceMsg;
import com.talvibex.laser.html.facade.dev.repository.DevControllerRepository;
import com.talvibex.laser.html.facade.dev.repository.DevDeviceRepository;
import com.talvibex.laser.html.facade.dev.repository.DeviceHandlerRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/dev/control/")
public class ControlCon extends SpringmvcController {

    private static String CODE = "dev.control.con";

    @Autowired
    private DevDeviceRepository devDeviceRepository;

    @Autowired
    private DeviceHandlerRepository deviceHandlerRepository;

    @Resource
    private CmsRepository cmsRepository;

    @Autowired
    private DevControllerRepository devControllerRepository;

    // 控制器——参数设置
    @ResponseBody
    @RequestMapping("controller/param/setting.json")
    public HtmlJsonReBean paramSettingData(HttpServletRequest request, @RequestParam(required = false) String greenhouseCode,
                                           @RequestParam(required = true) String controllerCode, String dataPackets) {
        // Spring only ensures controllerCode is present, so an empty or blank value still reaches
        // this check. dataPackets is optional at the binding level and is checked here too.
        // greenhouseCode may be null and is passed through as is.
        if (StringUtils.isBlank(controllerCode) || StringUtils.isBlank(dataPackets)) {
            return JsonResult.error("参数为空");
        }

        Map<String, Object> dataPacketMap = new HashMap<String, Object>();
        // The binder parses the JSON text into String keys and Object values, for example {"t":25}
        // gives the key "t" with the value 25. Copying it into a new HashMap gives a map this
        // method owns.
        dataPacketMap.putAll((Map) JsonUtil.buildNormalBinder().getJsonToMap(dataPackets, String.class, Object.class));

        // An empty JSON object such as {} yields an empty map and is rejected before any device
        // message is built.
        if (MapUtil.isEmpty(dataPacketMap)) {
            return JsonResult.error("参数封装失败");
        }

        DeviceMsg deviceMsg = new DeviceMsg();
        deviceMsg.setGreenhouseCode(greenhouseCode);
        deviceMsg.setControllerCode(controllerCode);
        deviceMsg.setDataPacketMap(dataPacketMap);
        // No controlCode, areaCode or ControlParam is set for type "13"; the packet map carries
        // the settings.
        deviceMsg.setMsgType(DeviceHandleEnum.DEVICE_13.getDeviceNum());
        HtmlJsonReBean htmlJsonReBean = deviceHandlerRepository.autoDeviceMsg(deviceMsg);
        return htmlJsonReBean;
    }

    @Override
    protected String getContext() {
        return "control";
    }
}
