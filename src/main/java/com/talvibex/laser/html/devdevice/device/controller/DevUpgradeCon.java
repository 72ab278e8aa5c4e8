/*
 * Shows the device upgrade page and takes a firmware upload, which is stored and then sent to a
 * device as an upgrade command. The upload handler reads the whole file and saves it through
 * FileRepository only when its content is not blank. It then builds a DeviceMsg carrying the saved
 * file id, the target device code and the upgrade type, and hands it to DeviceHandlerRepository.
 * Platform errors and file-reading errors become error responses. A request that sends no command
 * ends with a generic failure.
 */
package com.talvibex.laser.html.devdevice.device.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.dev.config.DeviceHandleEnum;
import com.talvibex.laser.html.dev.config.model.JsonResult;
import com.talvibex.laser.html.facade.dev.bean.DeviceMsg;
import com.talvibex.laser.html.facade.dev.repository.DeviceHandlerRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName: DevUpgradeCon
 * @Description:设备升级Controller
 *
 */
@Controller
@RequestMapping(value = "/web/devdevice/upgradeManage")
public class DevUpgradeCon extends SpringmvcController {

    @Autowired
    private FileRepository fileRepository;

    @Autowired
    private DeviceHandlerRepository deviceHandlerRepository;

    /**
     * @Title: upgrade
     * @Description: 设备升级
     * @param request
     * @param modelMap
     * @return:String
     */
    @RequestMapping(value = "upgrade")
    public String upgrade(HttpServletRequest request, ModelMap modelMap) {
        //构建查询条件
        Map<String, Object> param = HtmlUtil.buildPage(request);
        //获取会话信息
        UserSession userSession = getUserSession(request);
        param.put("tenantCode", userSession.getTenantCode());
        return getFtlTempPath(request) + "upgrade";
    }

    /**
     * @Title: saveUploadFileData
     * @Description: 上传固件并下发升级指令
     * @param request
     * @param file
     * @param deviceCode
     * @param controllerCode
     * @param upgradeType
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "from/save.json")
    public HtmlJsonReBean saveUploadFileData(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file, String deviceCode, String controllerCode, Integer upgradeType) {
        System.out.println("request = " + request.getParameterMap());
        try {
            UserSession userSession = getUserSession(request);
            String tenantCode = userSession.getTenantCode();
            if (file != null) {
                // The whole upload is read into a byte array sized from the reported file size, so
                // it can be checked before anything is stored.
                byte[] b = new byte[(int) file.getSize()];
                try (InputStream is = file.getInputStream()) {
                    is.read(b);
                }
                // The bytes are decoded with the platform default charset only to test for blank
                // content; an empty or whitespace-only file is never saved and falls through to
                // the failure response.
                String stringBuffer = new String(b);
                FileDomain fileDomain = null;
                if (StringUtils.isNotBlank(stringBuffer)) {
                    // The firmware is stored for the tenant under the file_03 type, and the
                    // returned domain's file id is what the command refers to.
                    fileDomain = fileRepository.saveFile(file, tenantCode, "file_03");
                }
                if (fileDomain != null) {
                    DeviceMsg deviceMsg = new DeviceMsg();
                    // Greenhouse and controller codes are sent as the fixed value "0"; the message
                    // type comes from DeviceHandleEnum.DEVICE_08.
                    deviceMsg.setGreenhouseCode("0");
                    deviceMsg.setDeviceCode(deviceCode);
                    deviceMsg.setControllerCode("0");
                    deviceMsg.setFileCode(String.valueOf(fileDomain.getFileId()));
                    deviceMsg.setUpgradeType(upgradeType);
                    deviceMsg.setMsgType(DeviceHandleEnum.DEVICE_08.getDeviceNum());
                    // The handler repository's result is returned as is, so success is reported
                    // only by that call.
                    HtmlJsonReBean htmlJsonReBean = deviceHandlerRepository.autoDeviceMsg(deviceMsg);
                    return htmlJsonReBean;
                }
            }
        } catch (SupperSysException e) {
            // A platform exception's own message is passed back to the caller, while a read
            // failure gets a fixed upload-error message.
            return new HtmlJsonReBean("error", e.getErrMsg());
        } catch (IOException e) {
            return new HtmlJsonReBean("error", "固件上传出错");
        }
        // Reached when no file was sent, the file was blank, or saving returned no file record.
        return JsonResult.error("下发升级指令失败");
    }

    @Override
    protected String getContext() {
        // Context name given to the SpringmvcController base for the upgrade pages.
        return "upgrade";
    }

}
