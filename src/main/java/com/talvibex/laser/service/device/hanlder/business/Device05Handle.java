/*
 * Handles a high-temperature alarm from one controller. It finds the first monitoring row whose
 * temperature has reached the controller's maximum, stores an alarm record for it and sends a
 * system notification to the device's member user. execute loads both lists and maps outcomes to
 * response codes. saveAlarmMessage must succeed before pushAlarmMsgBySys runs, and a push failure
 * is only logged, so it does not change the answer.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.domain.DevAlarmMessageDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DevMonitoring;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.suppercore.mns.support.PushMsgSupport;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Device05Handle extends DeviceServiceSupport implements DeviceServiceHandle
{

    public static final String SYS_CODE = "device.Device05Handle";
    
    @Override
    public Map<String, Object> execute( DeviceMsg deviceMsg )
    {
        
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put( "deviceCode", deviceMsg.getDeviceCode() );
        paramMap.put( "controllerPcode", deviceMsg.getControllerCode() );
        // The same map filters both queries, so monitoring rows and controller properties are both
        // matched on device code and controllerPcode.
        List<DevMonitoring> devMonitoringList =  devMonitoringService.queryMonitoringList( paramMap );
        List<DevControllerProperty> devControllerPropertyList = devControllerPropertyService.queryControllerPropertyList( paramMap );
        // If either list is empty, the call answers "2" before any alarm work.
        if( ListUtil.isEmpty( devMonitoringList ) || ListUtil.isEmpty( devControllerPropertyList ) )
        {
            return responseMsg( "2" );
        }
        
        try
        {
            DevMonitoring devMonitoring = null;
            // Only the first property row supplies the threshold, and the comparison is inclusive.
            // For example, with tempMax 35 and row temperatures 30, 36, 40, the loop stops at 36.
            DevControllerProperty devControllerProperty = devControllerPropertyList.get( 0 );
            for(DevMonitoring devMonitoringP : devMonitoringList)
            {
                if(devMonitoringP.getTempValue().intValue() >= devControllerProperty.getTempMax().intValue())
                {
                    devMonitoring = devMonitoringP;
                    break;
                }
            }
            // saveAlarmMessage rethrows, so a save failure skips the push and the catch below
            // answers "2".
            saveAlarmMessage( devMonitoring, deviceMsg );
            pushAlarmMsgBySys( deviceMsg.getDeviceCode(), deviceMsg.getTenantCode(), devMonitoring, devControllerProperty );
        }
        catch ( Exception e )
        {
            return responseMsg( "2" );
        }
        
        return responseMsg( "1" );
    }

    private void pushAlarmMsgBySys( String deviceCode, String tenantCode, DevMonitoring devMonitoring, DevControllerProperty devControllerProperty )
    {
        try
        {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put( "deviceCode", deviceCode );
            param.put( "tenantCode", tenantCode );
            // The device is read again by device and tenant code to reach its member, greenhouse
            // and tenant codes for the notification.
            DevDevice devDevice = devDeviceService.getDeviceByCode( param );
            if( devDevice == null )
            {
                logger.error(SYS_CODE + " / execute pushAlarmMsgBySys devDevice is null." );
                return;
            }
            
            param.clear();
            param.put( "merberCode", devDevice.getMemberCode() );
            // The user lookup is keyed by the device's member code; an empty result is logged and
            // ends the push.
            Map<String, Object> mbUserMap = devDeviceService.getMbUserInfoByCode( param );
            if( MapUtil.isEmpty( mbUserMap ) )
            {
                logger.error(SYS_CODE + " / execute pushAlarmMsgBySys getMbUserMap is null." );
                return;
            }
            String mbUserCode = (String) mbUserMap.get("mbuserCode");
    
            Map<String, String> contentMap = new HashMap<String, String>();
            contentMap.put( "deviceCode", deviceCode );
            contentMap.put( "greenhouseCode", devDevice.getGreenhouseCode() );
            contentMap.put( "controllerPropertyCode", devMonitoring.getControllerPropertyCode() );
            contentMap.put( "currentTemp", String.valueOf( devMonitoring.getTempValue() ) );
            // The deviation is the current temperature minus the maximum, computed on int values;
            // for example, 38 and 35 give "3".
            contentMap.put( "deviationTemp", String.valueOf( devMonitoring.getTempValue().intValue() - devControllerProperty.getTempMax().intValue() ) );
            contentMap.put( "tempMax", String.valueOf( devControllerProperty.getTempMax() ) );
            contentMap.put( "tempMin", String.valueOf( devControllerProperty.getTempMin() ) );
            
            Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
            Map<String, Object> mnsMap = PushMsgSupport.pushAlisasNotificationBySystem( mbUserCode, "", "高温报警", "hwarn", devDevice.getTenantCode(), contentMap, DateUtil.parseDateTime( new Date() ) );
            // The notification map is serialized to JSON and passed under the name
            // "mns.mns.saveSendMnslist" to devDeviceService.inAsyncInvokeI.
            sendMap.put( "mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson( mnsMap ) );
            devDeviceService.inAsyncInvokeI( "mns.mns.saveSendMnslist", sendMap );
        }
        catch(Exception ex)
        {
            // Errors are logged and swallowed, so execute still answers "1" once the alarm record
            // is saved.
            logger.error( SYS_CODE + ":ex: " + ex + " / pushAlarmMsgBySys error." );
            ex.printStackTrace();
        }
    }

    private void saveAlarmMessage( DevMonitoring devMonitoring, DeviceMsg deviceMsg ) throws Exception
    {
        try
        {
            DevAlarmMessageDomain devAlarmMessageDomain = new DevAlarmMessageDomain();
            // Controller, device, greenhouse and tenant codes come from the matched monitoring
            // row; temperature, call state and time come from the message.
            devAlarmMessageDomain.setControllerCode( devMonitoring.getControllerCode() );
            devAlarmMessageDomain.setDeviceCode( devMonitoring.getDeviceCode() );
            devAlarmMessageDomain.setGreenhouseCode( devMonitoring.getGreenhouseCode() );
            devAlarmMessageDomain.setTempValue( deviceMsg.getTempAlarm() );
            devAlarmMessageDomain.setCallState( deviceMsg.getCallState() );
            // opDate is parsed with the pattern "yyMMddHHmmss": a two-digit year, then month, day,
            // hour, minute and second.
            devAlarmMessageDomain.setAlarmDate( DateUtil.isDate( deviceMsg.getOpDate(), "yyMMddHHmmss" ) );
            devAlarmMessageDomain.setTenantCode( devMonitoring.getTenantCode() );
            devAlarmMessageService.saveAlarmMessage( devAlarmMessageDomain );
        }
        catch ( Exception ex )
        {
            logger.error( SYS_CODE + ":ex: " + ex + " / saveAlarmMessage save error." );
            throw ex;
        }
    }

}
