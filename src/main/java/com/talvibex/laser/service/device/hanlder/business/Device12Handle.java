/*
 * Activates a device. The message must have a device code and a valid MD5 signature, and the
 * stored device must have state 0; the state then becomes DEVICE_STATE_1 and the activation time
 * is cached under the key Device0EHandle reads. Each outcome has its own code: "2" for a missing
 * device code, "4" for a bad signature, "10" for an unknown device, "08" for a state other than 0,
 * and "1" for success.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.domain.DevDeviceDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备激活
 *
 */
public class Device12Handle extends DeviceServiceSupport implements DeviceServiceHandle{

    public static final String SYS_CODE = "device.Device12Handle";

    @Override
    public Map<String, Object> execute(DeviceMsg deviceMsg) {

        //校验必要字段是否合法
        if (deviceMsg == null || StringUtils.isBlank(deviceMsg.getDeviceCode())) {

            return responseMsg("2");
        }

        // 获取安全码是否合法
        if (!checkMD5Sign(deviceMsg)) {

            return responseMsg("4");
        }

        //判断设备是否存在
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceCode", deviceMsg.getDeviceCode());
        DevDevice devDevice = devDeviceService.getDeviceByCode(paramMap);
        if (devDevice == null) {

            return responseMsg("10");
        }

        // 判断设备是否已经激活或失效
        if (!devDevice.getDeviceState().equals(0)) {

            return responseMsg("08");
        }

        // 更新设备表
        devDevice.setDeviceState(DeviceConstants.DEVICE_STATE_1);

        DevDeviceDomain devDeviceDomain = new DevDeviceDomain();
        try {
            // If the copy fails, the stack trace is printed and the update below still runs with
            // whatever was copied.
            BeanUtils.copyAllPropertys(devDeviceDomain, devDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        devDeviceService.updateDevice(devDeviceDomain);

        // 记录设备最近在线时间
        String cacheKey = "dev.device-" + deviceMsg.getDeviceCode();
        // Writing the timestamp here lets Device0EHandle report the device as online right after
        // activation.
        SupDisUtil.getDisCache().set(cacheKey, String.valueOf(System.currentTimeMillis()), 20 * 60 * 1000);
        return responseMsg("1");

    }

    /**
     * Compares signMD5, ignoring case, with the MD5 of deviceDate, the salt, deviceCode and "F",
     * joined in that order. It returns false if either value is blank or an exception is thrown; a
     * null deviceDate is joined as the text "null".
     */
    private static boolean checkMD5Sign(DeviceMsg deviceMsg) {

        try {
            String signMD5 = deviceMsg.getSignMD5();
            String deviceCode = deviceMsg.getDeviceCode();
            String deviceDate = deviceMsg.getDeviceDate();
            String salt = "YOUR_SIGN_SALT";
            String md5Val = MD5Util.MD5(deviceDate + salt + deviceCode + "F");
            if (StringUtils.isNotBlankLoop(new String[]{signMD5, md5Val})) {
                if (!signMD5.equalsIgnoreCase(md5Val)) {
                    return false;
                }
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
