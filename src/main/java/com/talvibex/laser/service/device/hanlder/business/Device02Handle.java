/*
 * Handles a device heartbeat: it marks a known device as DEVICE_STATE_1, saves it and records the
 * heartbeat time in the distributed cache. A repeat heartbeat within a minute is answered without
 * another database write.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.domain.DevDeviceDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Device02Handle extends DeviceServiceSupport implements DeviceServiceHandle
{

    public static final String SYS_CODE = "device.Device02Handle";

    @Override
    public Map<String, Object> execute( DeviceMsg deviceMsg )
    {

        Map<String, Object> param = new HashMap<String, Object>();
        param.put( "deviceCode", deviceMsg.getDeviceCode() );

        DevDevice devDevice = devDeviceService.getDeviceByCode( param );
        
        if ( devDevice == null )
        {
            // An unknown device code answers "2" without touching the cache.
            return responseMsg( "2" );
        }
        //限制一分钟内只有一次心跳
        String value = SupDisUtil.getDisCache().get("dev.device-" + devDevice.getDeviceCode());
        // The cache holds the last heartbeat in epoch milliseconds. If that time is later than one
        // minute ago, for example 30 seconds back, the call answers "1" and skips the update.
        if (StringUtils.isNotBlank(value) && checkLastDate(Long.parseLong(value))) {
            return responseMsg("1");
        }
        devDevice.setDeviceState(DeviceConstants.DEVICE_STATE_1);
        DevDeviceDomain devDeviceDomain = new DevDeviceDomain();
        try {
            // A copy exception is only printed; the update below runs regardless.
            BeanUtils.copyAllPropertys(devDeviceDomain, devDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        devDeviceService.updateDevice(devDeviceDomain);
        //设置缓存
        Date date = new Date();
        // Stores the new time with 60000, one minute in milliseconds, matching checkLastDate's
        // window; the same instant is returned formatted under "date".
        SupDisUtil.getDisCache().set("dev.device-" + deviceMsg.getDeviceCode(), String.valueOf(date.getTime()), 60000);
        Map<String, Object> resultMap = new HashMap<String, Object>();
        resultMap.put( "date", DateUtil.parseDateTime( date ) );
        return resultMap;
    }

}
