/*
 * Applies already-parsed parameter packets to controller properties. execute finds the properties
 * for the message's device code and controller number. For each one, paramAssignmentDeviceMsg
 * matches every packet's paramCode against the "DeviceMsg-paramElementBody" dictionary, sets the
 * field named by the dictionary value through reflection, and saves the property. The packet list
 * and paramNumber must already be set on the message. When no property matches, execute returns
 * responseMsg("2"); otherwise it returns null.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.domain.DevControllerPropertyDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.device.support.ClassTypeof;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Device84Handle extends DeviceServiceSupport implements DeviceServiceHandle {

	public static final String SYS_CODE  = "device.Device84Handle";



	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg) {
		Map<String,Object> paramMap = new HashMap<String,Object>();
		paramMap.put("deviceCode", deviceMsg.getDeviceCode());
		paramMap.put("controllerNo", deviceMsg.getControlCode());
		List<DevControllerProperty> devControllerPropertyList = devControllerPropertyService.queryControllerPropertyList(paramMap );
		if(ListUtil.isEmpty(devControllerPropertyList)){
			return responseMsg("2");
		}
		for(DevControllerProperty  devControllerProperty:devControllerPropertyList ){
			paramAssignmentDeviceMsg(deviceMsg, devControllerProperty);

		}
		return null;
	}

	/** 设备控制参数赋值 */
	private Map<String,Object> paramAssignmentDeviceMsg(DeviceMsg deviceMsg,DevControllerProperty devControllerProperty){
		try {
			int paramNumber=  deviceMsg.getParamNumber();
			List<DeviceMsg> deviceMsgs	=	deviceMsg.getDataPackets();
			// 从数据字典中获取上报数据定义
			List<DdEntity> ddEntities = DdTransUtil.getDdList("DeviceMsg-paramElementBody");
			// Nothing is written or saved when paramNumber is zero or negative or the dictionary
			// is empty.
			if(paramNumber <= 0 || ddEntities.size() <= 0){
				return null;
			}

				// The loop stops at whichever count is smaller, so paramNumber 3 with a two-item
				// list processes indexes 0 and 1 only.
				for (int i = 0; i < paramNumber && i < deviceMsgs.size(); i++) {
					// 设置设备值
					for(DdEntity dd : ddEntities){
						// A packet without a code is skipped by leaving the dictionary scan.
						if(StringUtils.isBlank(deviceMsgs.get(i).getParamCode())){
							break;
						}
						Field field = null;
						Class devCls = devControllerProperty.getClass();
						if(dd.getDdCode().equals(deviceMsgs.get(i).getParamCode())){
							try {
								field = devCls.getDeclaredField(dd.getDdValue());
								field.setAccessible(true);
								field.set(devControllerProperty, ClassTypeof.getClassTypeValue(field.getType(), deviceMsgs.get(i).getParamValue()));
							} catch (Exception e) {
								// If getDeclaredField fails, field is still null here, so the name
								// is taken from the dictionary entry instead.
								logger.error("error: Device84Handle paramAssignmentDeviceMsg field null, fieldName: "+dd.getDdValue(), e);
							}finally{
								// The break in finally ends the scan after the first dictionary
								// entry whose code matches, whether or not the field was set, so
								// later entries with the same code are ignored.
								break;
							}
						}
					}
				}
				// Runs even when no field matched; a null packet list or a failed update ends in
				// the catch below and is only logged.
				updateControllerProperty(devControllerProperty);
			} catch (Exception ex) {
				logger.info("error: Device84Handle execute interrupt / Exception ex: " + ex);
				ex.printStackTrace();
			}
			return null;
	}

	/** 更新  */
	private void updateControllerProperty(DevControllerProperty controllerProperty) throws Exception {
		try {
			DevControllerPropertyDomain devControllerPropertyDomain = new DevControllerPropertyDomain();
			BeanUtils.copyAllPropertys(devControllerPropertyDomain, controllerProperty);

			devControllerPropertyService.updateControllerProperty(devControllerPropertyDomain);
		} catch (Exception ex) {
			logger.error("ex: " +ex+ " / updateControllerProperty update error / data: " + JsonUtil.buildNormalBinder().toJson(controllerProperty));
			throw ex;
		}
	}

}
