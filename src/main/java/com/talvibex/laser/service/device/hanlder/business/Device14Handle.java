/*
 * Stamps each device found for the message's greenhouse and tenant codes with the current time as
 * its refresh date, saves each one through the device service, and returns null.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.domain.DevDeviceDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device14Handle  extends DeviceServiceSupport implements DeviceServiceHandle {

	public static final String SYS_CODE  = "device.Device14Handle";



	/**
	 * 更新温室设备在线状态
	*/
	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg) {
		 Map<String,Object>  param = new HashMap<String,Object>();
		 param.put("greenhouseCode",deviceMsg.getGreenhouseCode());
		 param.put("tenantCode",deviceMsg.getTenantCode());
		 List<DevDevice> devDeviceList =  devDeviceService.queryDeviceList(param);
		if(ListUtil.isNotEmpty(devDeviceList)){
			// 重置当前更新的时间值
			for (DevDevice devDevice : devDeviceList) {
				// Each device gets its own new Date, so timestamps within one call can differ
				// slightly.
				devDevice.setRefreshDate(new Date());

				DevDeviceDomain devDeviceDomain = new DevDeviceDomain();
				try {

					BeanUtils.copyAllPropertys(devDeviceDomain, devDevice);
				}catch (Exception e){
					// A failed copy only prints the stack trace; the update below still runs with
					// whatever was copied.
					e.printStackTrace();
				}
				devDeviceService.updateDevice(devDeviceDomain);
			}
		}
		return null;
	}


}
