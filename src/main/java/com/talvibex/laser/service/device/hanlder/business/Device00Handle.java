/*
 * Answers with only the current server time, formatted by DateUtil.parseDateTime under "opDate";
 * the incoming message is not read and nothing is stored.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Device00Handle extends DeviceServiceSupport implements DeviceServiceHandle
{

    public static final String SYS_CODE = "device.Device00Handle";
    
    @Override
    public Map<String, Object> execute( DeviceMsg deviceMsg )
    {
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // No response code is put in this map, unlike the responseMsg results the other handlers
        // return.
        resultMap.put( "opDate", DateUtil.parseDateTime(  new Date() ) );
        return resultMap;
    }

}
