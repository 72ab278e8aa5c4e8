/*
 * Base class for the device handlers. It exposes the services inherited from DeviceServiceContext
 * and static helpers that build response maps through DeviceResponse. It also has a one-minute
 * recency check that Device02Handle uses to throttle heartbeats.
 */
package com.talvibex.laser.service.device.hanlder;

import com.talvibex.laser.service.device.hanlder.business.response.DeviceResponse;
import com.talvibex.laser.service.device.service.impl.DeviceServiceContext;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class DeviceServiceSupport extends DeviceServiceContext
{

    /**
     * Both overloads forward the argument unchanged to the inherited
     * devDeviceService.invokeCallBack.
     */
    protected void invokeCallBack( Map<String, Object> map )
    {
        devDeviceService.invokeCallBack( map );
    }

    protected void invokeCallBack( Object object )
    {
        devDeviceService.invokeCallBack( object );
    }

    /**
     * Passes "2" as the first argument to DeviceResponse.responseErrorMsg, where responseErrorMsg
     * below passes "3"; the code itself goes through as given.
     */
    public static Map<String, Object> responseCkErrorMsg(String resCode) {
        return DeviceResponse.responseErrorMsg("2", resCode);
    }

    public static Map<String, Object> responseErrorMsg( String errCode )
    {
        return DeviceResponse.responseErrorMsg( "3", errCode );
    }

    public static Map<String, Object> responseMsg( String responseCode )
    {
        return DeviceResponse.responseMsg( responseCode );
    }

    public static Map<String, Object> responseMsg( String responseCode, String controllerState ){
        return DeviceResponse.responseMsg( responseCode, controllerState );
    }
    
    /**
     * 判断上次时间是否在最近一分钟之内
     * @param lastDate 上次时间（毫秒）
     * @return
     */
    protected static boolean checkLastDate(long lastDate) {
        // True only when lastDate is strictly after now minus one minute. For example, now at
        // 90000 ms gives a cutoff of 30000, so lastDate 40000 returns true and lastDate 30000
        // returns false.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, -1);
        long date = calendar.getTimeInMillis();
        if (lastDate > date) {
            return true;
        }
        return false;
    }

}
