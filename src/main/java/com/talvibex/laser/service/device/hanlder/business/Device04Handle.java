/*
 * Processes a device data upload. execute checks that the device exists and is in DEVICE_STATE_1,
 * then walks the message's data packets, one per controller. updateDeviceData matches each packet
 * to that controller's monitoring rows and copies its zone readings into them.
 * setOperationStateModel rewrites the digit-encoded operation state, and updateMonitoring saves
 * each row. Any exception on this path is logged, rethrown and turned into response "2" by
 * execute.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.domain.DevControllerPropertyDomain;
import com.talvibex.laser.service.device.domain.DevMonitoringDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DevMonitoring;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device04Handle extends DeviceServiceSupport implements DeviceServiceHandle
{

    public static final String SYS_CODE = "device.Device04Handle";
    
    @Override
    public Map<String, Object> execute( DeviceMsg deviceMsg )
    {
        
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put( "deviceCode", deviceMsg.getDeviceCode() );
        
        // The device is looked up by device code only; the tenant code is used later, in the
        // monitoring query.
        DevDevice devDevice = devDeviceService.getDeviceByCode( paramMap);
        // A device that is missing or in any state other than DEVICE_STATE_1 gets "10" before its
        // payload is examined, so Device02Handle's heartbeat, which sets that state, has to come
        // first.
        if(null == devDevice || !DeviceConstants.DEVICE_STATE_1.equals( devDevice.getDeviceState() ))
        {
            return responseMsg( "10" );
        }
        
        // A message with no packets has nothing to write and answers "2", the same code used for
        // an update failure.
        if( ListUtil.isEmpty( deviceMsg.getDataPackets() ) )
        {
            return responseMsg( "2" );
        }
        
        try
        {
            // updateDeviceData logs and rethrows; catching here turns any failure into "2" instead
            // of letting it propagate.
            updateDeviceData( deviceMsg );
        }
        catch ( Exception e )
        {
            return responseMsg( "2" );
        }
        
        // Success is reported even when some packets were skipped or matched no rows.
        return responseMsg( "1" );
    }
    
    /**
     * 
     * 描述: 查询设备属性表的所有资源信息
     * @param deviceCode
     * @param controllerPcode
     * @param tenantCode
     * @return
     */
    @SuppressWarnings("unused")
    private List<DevControllerProperty> queryDevicePropertyList( String deviceCode, String controllerPcode, String tenantCode )
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put( "deviceCode", deviceCode );
        paramMap.put( "controllerPcode", controllerPcode );
        paramMap.put( "tenantCode", tenantCode );
        List<DevControllerProperty> devDeviceProperties = devControllerPropertyService.queryControllerPropertyList( paramMap );
        if( ListUtil.isEmpty( devDeviceProperties ) )
        {
            return null;
        }
        return devDeviceProperties;
    }
    
    /**
     * 
     * 描述: 查询设备监控表的所有资源信息
     * @param deviceCode
     * @param controllerPcode
     * @param tenantCode
     * @return
     */
    private List<DevMonitoring> queryDeviceMonitoringList( String deviceCode, String controllerPcode, String tenantCode)
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put( "deviceCode", deviceCode );
        paramMap.put( "controllerPcode", controllerPcode );
        paramMap.put( "tenantCode", tenantCode );
        List<DevMonitoring> devMonitoringList = devMonitoringService.queryMonitoringList( paramMap );
        if( ListUtil.isEmpty( devMonitoringList ) )
        {
            return null;
        }
        return devMonitoringList;
    }
    
    /**
     * 
     * 描述: 查询单个的设备属性表
     * @param deviceCode
     * @param controllerCode
     * @param tenantCode
     * @return
     */
    @SuppressWarnings("unused")
    private DevControllerProperty getDevicePropertyByCode( String deviceCode, String controllerCode, String tenantCode )
    {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put( "deviceCode", deviceCode );
        paramMap.put( "controllerCode", controllerCode );
        paramMap.put( "tenantCode", tenantCode );
        DevControllerProperty devDevicePropertie = devControllerPropertyService.getControllerPropertyByCode( paramMap );
        if( devDevicePropertie == null )
        {
            return null;
        }
        return devDevicePropertie;
    }

    private void updateDeviceData( DeviceMsg deviceMsg ) throws Exception
    {
        try
        {
            List<DeviceMsg> deviceControllers = deviceMsg.getDataPackets();
            if(ListUtil.isEmpty( deviceControllers ))
            {
                logger.info( "info: updateDeviceData update interrupt / deviceControllers = null" );
                return;
            }
            
            for(DeviceMsg devController : deviceControllers)
            {
                // A packet without a controller code can't be matched to monitoring rows, so it is
                // logged and skipped while the remaining packets continue.
                String[] fields = {devController.getControllerCode()};
                if( StringUtils.isBlankLoop( fields ) )
                {
                    logger.error( "error: updateDeviceData update interrupt / getControlCode = null or getTenantCode == null" );
                    continue;
                }
                // 查询设备监控
                List<DevMonitoring> devMonitoringList = queryDeviceMonitoringList( 
                        deviceMsg.getDeviceCode(), devController.getControllerCode(), deviceMsg.getTenantCode() );
                
                // Device and tenant codes come from the outer message and the controller code from
                // the packet; a controller with no monitoring rows is skipped.
                if(ListUtil.isEmpty( devMonitoringList ))
                {
                    continue;
                }
                for( DevMonitoring devMonitoring : devMonitoringList )
                {
                    if(devMonitoring == null)
                    {
                        logger.info( "info: updateDeviceData update interrupt / devMonitoring = null" );
                        return ;
                    }
                    // Re-checks the query's controllerPcode filter; a row belonging to another
                    // controller is left untouched and not saved.
                    if(!devController.getControllerCode().equals( devMonitoring.getControllerPcode() ))
                    {
                        continue;
                    }
                    
                    //区域1
                    if("1".equals( devMonitoring.getControlArea() ))
                    {
                        // Area "1" rows take the zone-1 readings. Each field is copied only when
                        // present, so a null or blank reading keeps the stored value.
                        if( devController.getZone1Temp() != null )
                        {
                            devMonitoring.setTempValue( devController.getZone1Temp() );
                        }
                        if( devController.getZone1Humidity() != null )
                        {
                            devMonitoring.setHumidityValue( devController.getZone1Humidity() );
                        }
                        if( StringUtils.isNotBlank( devController.getZone1DeviceState() ) )
                        {
                            
                            setOperationStateModel( devController.getZone1DeviceState(), devMonitoring );
                        }
                        if( devController.getZone1TuyereSize() != null )
                        {
                            devMonitoring.setTuyereSize( devController.getZone1TuyereSize() );
                        }
                        if ( StringUtils.isNotBlank( devController.getAlarmInfo() ) )
                        {
                            devMonitoring.setAlarmCode( devController.getAlarmInfo() );
                        }
                    }
                    //区域2
                    if("2".equals( devMonitoring.getControlArea() ))
                    {
                        // Area "2" rows take the zone-2 fields the same way; a row in any other
                        // area gets only the alarm and limit-switch fields below.
                        if( devController.getZone2Temp() != null )
                        {
                            devMonitoring.setTempValue( devController.getZone2Temp() );
                        }
                        if( devController.getZone2Humidity() != null )
                        {
                            devMonitoring.setHumidityValue( devController.getZone2Humidity() );
                        }
                        if( StringUtils.isNotBlank( devController.getZone2DeviceState() ) )
                        {
                            
                            setOperationStateModel( devController.getZone2DeviceState(), devMonitoring );
                        }
                        if( devController.getZone2TuyereSize() != null )
                        {
                            devMonitoring.setTuyereSize( devController.getZone2TuyereSize() );
                        }
                    }
                    //报警信息与限位开关
                    if ( StringUtils.isNotBlank( devController.getAlarmInfo() ) )
                    {
                        // Alarm and limit-switch values apply to every matching row, whatever its
                        // area.
                        devMonitoring.setAlarmCode( devController.getAlarmInfo() );
                    }
                    if( StringUtils.isNotBlank( devController.getLimitSwitchStatus() ) )
                    {
                        devMonitoring.setLimitSwitchState( devController.getLimitSwitchStatus() );
                    }
                    // Each matched row is saved as soon as it is updated, with one service call
                    // per row.
                    updateMonitoring( devMonitoring );
                }
            }
        }
        catch ( Exception ex )
        {
            // The whole message is logged as JSON before rethrowing, so execute can answer "2".
            logger.error( new StringBuilder().append( "ex: " ).append( ex ).append( " / updateDeviceData update error / deviceMsg: " ).append( JsonUtil.buildNormalBinder().toJson( deviceMsg ) ).toString() );
            throw ex;
        }
    }
    
    /**
     * Stores the raw state string as the air blower state, then uses its first two characters to
     * edit operationState, an integer treated as a string of state digits. The first character
     * adds OPERATION_STATE_5 (on "0") or removes it (otherwise). The second character switches
     * between OPERATION_STATE_2 and OPERATION_STATE_1. All digit edits go through
     * delNumberStrByChar, which deletes and appends by text.
     */
    private void setOperationStateModel( String deviceState, DevMonitoring devMonitoring )
    {
        devMonitoring.setAirBlowerState( deviceState );
        if(StringUtils.isNotBlank( devMonitoring.getAirBlowerState() ))
        {
            String airBlowerState_5 = devMonitoring.getAirBlowerState().substring( 0,1 );// 取第一位送风机状态
            String operationState = devMonitoring.getAirBlowerState().substring( 1,2 );// 取第二位送风机开关
            if( StringUtils.isNotBlank( airBlowerState_5 ) )
            {
                if("0".equals( airBlowerState_5 ))
                {
                    // Removing and then appending OPERATION_STATE_5 leaves it once at the end,
                    // whether or not it was there before; a null state starts from the empty
                    // string.
                    String newOperationState = delNumberStrByChar( 
                            devMonitoring.getOperationState() == null ? "" : String.valueOf( devMonitoring.getOperationState() ),
                            String.valueOf( DeviceConstants.OPERATION_STATE_5 ),
                            String.valueOf( DeviceConstants.OPERATION_STATE_5 ) );
                    
                    devMonitoring.setOperationState( Integer.valueOf(newOperationState) );
                }
                else
                {
                    // The state is only rewritten when it already contains OPERATION_STATE_5; if
                    // removing it leaves an empty string, the state becomes null.
                    if (devMonitoring.getOperationState() != null
                            && devMonitoring.getOperationState().toString()
                                    .indexOf(String.valueOf(DeviceConstants.OPERATION_STATE_5)) > -1) {
                        String newOperationState = delNumberStrByChar(
                                String.valueOf(devMonitoring.getOperationState()), "",
                                String.valueOf(DeviceConstants.OPERATION_STATE_5));

                        devMonitoring.setOperationState(newOperationState.isEmpty() ? null : Integer.valueOf(newOperationState));
                    }
                }
            }
            
            if( StringUtils.isNotBlank( operationState ) )
            {
                String newOperationState;
                // The state is read again because the first-character step may have just changed
                // it.
                String currentState = devMonitoring.getOperationState() == null ? "" : String.valueOf( devMonitoring.getOperationState() );
                // A second character of "0" strips both OPERATION_STATE_2 and OPERATION_STATE_1
                // and appends OPERATION_STATE_2. Any other value appends OPERATION_STATE_1
                // instead, so only the appended one of the two remains.
                if("0".equals( operationState ))
                {
                    newOperationState = delNumberStrByChar( 
                            currentState, 
                            String.valueOf( DeviceConstants.OPERATION_STATE_2 ), 
                            String.valueOf( DeviceConstants.OPERATION_STATE_2 ),
                            String.valueOf( DeviceConstants.OPERATION_STATE_1 ) );
                }
                else
                {
                    newOperationState = delNumberStrByChar( 
                            currentState, 
                            String.valueOf( DeviceConstants.OPERATION_STATE_1 ), 
                            String.valueOf( DeviceConstants.OPERATION_STATE_1 ),
                            String.valueOf( DeviceConstants.OPERATION_STATE_2 ) );
                }

                devMonitoring.setOperationState( Integer.valueOf(newOperationState) );
            }
        }
    }
    
    /**
     * Deletes every occurrence of each delNums value from numberStr, in order, then appends num.
     * For example, ("315", "3", "3", "1") removes "3" to give "15", removes "1" to give "5", and
     * returns "53". Passing "" as num only deletes. numberStr must be non-null, which is why
     * callers map a null state to "".
     */
    public String delNumberStrByChar( String numberStr, String num, String ...delNums )
    {
        for ( String delNum : delNums )
        {
            numberStr = numberStr.replace( delNum, "" );
        }
        return numberStr + num;
    }

    /**
     * Copies the row into a domain object and saves it with MONITORING_HISTORY_RETYPE_1. A copy
     * exception is only printed here, so only failures of the service call are logged with the row
     * as JSON and rethrown to updateDeviceData.
     */
    private void updateMonitoring( DevMonitoring devMonitoring ) throws Exception
    {
        try
        {
            DevMonitoringDomain devMonitoringDomain = new DevMonitoringDomain();
            try {
                BeanUtils.copyAllPropertys(devMonitoringDomain, devMonitoring);
            } catch (Exception e) {
                e.printStackTrace();
            }
            devMonitoringService.updateMonitoring( devMonitoringDomain, DeviceConstants.MONITORING_HISTORY_RETYPE_1 );
        }
        catch ( Exception ex )
        {
            logger.error( new StringBuilder().append( "ex: " ).append( ex ).append( " / updateMonitoring update error / data: " ).append( 
                    JsonUtil.buildNormalBinder().toJson( devMonitoring ) ).toString() );
            throw ex;
        }
    }

    @SuppressWarnings("unused")
    private void updateControllerProperty( DevControllerProperty controllerProperty ) throws Exception
    {
        try
        {
            DevControllerPropertyDomain devControllerPropertyDomain = new DevControllerPropertyDomain();
            try {
                BeanUtils.copyAllPropertys(devControllerPropertyDomain, controllerProperty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            devControllerPropertyService.updateControllerProperty( devControllerPropertyDomain, DeviceConstants.PROP_HISTORY_RETYPE_2 );
        }
        catch ( Exception ex )
        {
            logger.error( new StringBuilder().append( "ex: " ).append( ex ).append( " / updateControllerProperty update error / data: " ).append( 
                    JsonUtil.buildNormalBinder().toJson( controllerProperty ) ).toString() );
            throw ex;
        }
    }

}
