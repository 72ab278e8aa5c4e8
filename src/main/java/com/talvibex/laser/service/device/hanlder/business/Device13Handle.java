/*
 * Turns a sensor data packet, a map of parameter code to value, into controller property updates.
 * execute first builds one DeviceMsg per packet entry whose key is a code in the
 * "DeviceMsg-paramElementBody" dictionary. It then loads the controller's properties and writes
 * the packet values into each property's fields by reflection, using the dictionary value as the
 * field name. Each property is saved, and the message is finally handed to invokeCallBack with its
 * controller and greenhouse codes set to "0".
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.constant.DeviceHandleEnum;
import com.talvibex.laser.service.device.domain.DevControllerPropertyDomain;
import com.talvibex.laser.service.device.domain.DevPropertyHistoryDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.device.support.ClassTypeof;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 传感器实时数据推送，适用于单传感器数据推送
 * */
public class Device13Handle extends DeviceServiceSupport implements DeviceServiceHandle {

	/**
	 * Prefix for the ApiException raised when no packet entry matches the dictionary, and for the
	 * failure log in execute.
	 */
	public static final String SYS_CODE = "device.Device13Handle";

	private static final Integer DEV_PARAM_LENGTH = 27;

	/**
	 * Every exception, including the ApiException thrown for an empty match list, is caught and
	 * only logged, so the caller gets null and never sees the failure.
	 */
	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg) {

		try {
			// Null comes back both when the dictionary is empty and when reading the packet fails
			// (for example a null packet map), and either case ends in the ApiException below.
			List<DeviceMsg> deviceMsgs = paramAssignmentDeviceMsg(deviceMsg, deviceMsg.getDataPacketMap());
			if (ListUtil.isEmpty(deviceMsgs)) {
				throw new ApiException(SYS_CODE + ".execute.error deviceMsgs is null");
			}
			deviceMsg.setDataPackets(deviceMsgs);
			// paramNumber counts the matched entries; for example, a packet with keys 1, 2 and 99,
			// where only 1 and 2 are dictionary codes, gives 2.
			deviceMsg.setParamNumber(deviceMsgs.size());
			Map<String, Object> ckMap = checkDeviceData(deviceMsg);
			// A non-empty check result is returned to the caller as the response, and no
			// processing happens.
			if (MapUtil.isNotEmpty(ckMap)) {
				return ckMap;
			}
			deviceMsg.setSignalingCode(DeviceHandleEnum.DEVICE_13.getDeviceNum());

			// 获取控制器参数定义
			Map<String, Object> param = new HashMap<>();
			// The query key is read before the controller code is overwritten with "0" below, so
			// these steps must stay in this order.
			param.put("controllerCode", deviceMsg.getControllerCode());

			List<DevControllerProperty> devControllerPropertyList = devControllerPropertyService
					.queryControllerPropertyByCon(param);
			// 控制器CODE 置为0
			deviceMsg.setControllerCode("0");
			// With no property rows the packet is neither stored nor passed to invokeCallBack.
			if (ListUtil.isNotEmpty(devControllerPropertyList)) {
				for (DevControllerProperty devControllerProperty : devControllerPropertyList) {
					saveParamAssignmentDeviceMsg(deviceMsg, deviceMsg.getDataPacketMap(), devControllerProperty);
					// After the loop the message carries the device code of the last property in
					// the list.
					deviceMsg.setDeviceCode(devControllerProperty.getDeviceCode());
				}

				// 温室CODE 置为0
				deviceMsg.setGreenhouseCode("0");
				invokeCallBack(deviceMsg);
			}
		} catch (Exception ex) {
			logger.info(SYS_CODE + "Device13Handle execute ex:" + ex);
		}

		return null;
	}

	/**
	 * 参数赋值设备消息DeviceMsg
	 */
	private List<DeviceMsg> paramAssignmentDeviceMsg(DeviceMsg deviceMsg, Map<String, Object> dataPacketMap) {
		// Only logs; a null map then fails at entrySet below, is caught, and the method returns
		// null.
		if (MapUtil.isEmpty(dataPacketMap)) {
			logger.info("debug: Device13Handle execute interrupt / dataPacketMap is null");
		}
		try {
			// 从数据字典中获取上报数据定义
			List<DdEntity> ddEntities = DdTransUtil.getDdList("DeviceMsg-paramElementBody");
			// Lookup here uses the exact code strings, so packet key "05" does not match code "5",
			// unlike the integer lookup in saveParamAssignmentDeviceMsg.
			if (ddEntities.size() <= 0) {
				return null;
			}
			List<DeviceMsg> deviceMsgs = new ArrayList<DeviceMsg>();

			// 设置数据字典值
			// key:传感器,参数编码 value:参数名称（英文）
			Map<String, String> ddListMap = new HashMap<String, String>();
			// key:传感器,参数编码 value:参数长度（字节）
			Map<String, String> ddReListMap = new HashMap<String, String>();
			for (DdEntity dd : ddEntities) {
				ddListMap.put(dd.getDdCode(), dd.getDdValue());
			}
			for (DdEntity dd : ddEntities) {
				ddReListMap.put(dd.getDdCode(), dd.getDdRemark());
			}
			for (Map.Entry<String, Object> entry : dataPacketMap.entrySet()) {
				if (ddListMap.containsKey(entry.getKey())) {
					DeviceMsg deviceData = new DeviceMsg();
					deviceData.setParamCode(entry.getKey());
					deviceData.setParamValue(String.valueOf(entry.getValue()));
					// The remark holds the parameter length; a missing remark is stored as the
					// text "null".
					deviceData.setParamValueLength(String.valueOf(ddReListMap.get(entry.getKey())));
					deviceMsgs.add(deviceData);
				}
			}
			return deviceMsgs;
		} catch (Exception ex) {
			logger.info("error: Device13Handle execute interrupt / Exception ex: " + ex);
			ex.printStackTrace();
		}
		return null;
	}

	/** 设备控制参数赋值，保存设备上推数据 */
	private Map<String, Object> saveParamAssignmentDeviceMsg(DeviceMsg deviceMsg, Map<String, Object> dataPacketMap,
			DevControllerProperty devControllerProperty) {
		try {
			int paramNumber = deviceMsg.getParamNumber();
			// 从数据字典中获取上报数据定义
			List<DdEntity> ddEntities = DdTransUtil.getDdList("DeviceMsg-paramElementBody");
			if (ddEntities.size() <= 0) {
				return null;
			}

			// 设置数据字典值
			// key:传感器,参数编码 value:参数名称（英文）
			Map<Integer, String> ddListMap = new HashMap<Integer, String>();
			for (DdEntity dd : ddEntities) {
				// Every dictionary code must parse as an integer; a non-numeric code throws here,
				// the outer catch logs it, and this property is not updated.
				ddListMap.put(Integer.valueOf(dd.getDdCode()), dd.getDdValue());
			}
			Class devCls = devControllerProperty.getClass();
			for (Map.Entry<String, Object> entry : dataPacketMap.entrySet()) {
				// Packet keys are parsed the same way, so "05" and "5" both resolve to code 5.
				if (ddListMap.containsKey(Integer.valueOf(entry.getKey()))) {
					Field field = null;
					try {
						// ClassTypeof converts the packet value's text to the field's declared
						// type before it is set.
						field = devCls.getDeclaredField(ddListMap.get(Integer.valueOf(entry.getKey())));
						field.setAccessible(true);
						field.set(devControllerProperty,
								ClassTypeof.getClassTypeValue(field.getType(), String.valueOf(entry.getValue())));
					} catch (Exception e) {
						// A missing field or failed conversion is logged and skipped, so the
						// remaining entries are still applied and the property is still updated.
						logger.error("error: Device13Handle paramAssignmentDeviceMsg field null, fieldName: "
								+ (field == null ? ddListMap.get(Integer.valueOf(entry.getKey())) : field.getName()));
					}
				}
			}
			updateControllerProperty(devControllerProperty);
		} catch (Exception ex) {
			logger.info("error: Device84Handle execute interrupt / Exception ex: " + ex);
			ex.printStackTrace();
		}
		return null;
	}

	/** 更新控制器参数开关数据 */
	private void updateControllerProperty(DevControllerProperty controllerProperty) throws Exception {
		try {
			DevControllerPropertyDomain devControllerPropertyDomain = new DevControllerPropertyDomain();
			BeanUtils.copyAllPropertys(devControllerPropertyDomain, controllerProperty);

			devControllerPropertyService.updateControllerProperty(devControllerPropertyDomain);
		} catch (Exception ex) {
			logger.error("ex: " + ex + " / updateControllerProperty update error / data: "
					+ JsonUtil.buildNormalBinder().toJson(controllerProperty));
			// Rethrown after logging so the caller's catch sees the failure.
			throw ex;
		}
	}

	/** 保存控制器参数开关历史数据 */
	private void savePropertyHistory(DevControllerProperty controllerProperty) throws Exception {
		try {
			DevPropertyHistoryDomain devPropertyHistoryDomain = new DevPropertyHistoryDomain();
			BeanUtils.copyAllPropertys(devPropertyHistoryDomain, controllerProperty);
			// 设置空值、属性值
			devPropertyHistoryDomain.setPropertyId(null);
			devPropertyHistoryDomain.setPropertyCode(null);
			devPropertyHistoryDomain.setRelevantType(DeviceConstants.PROP_HISTORY_RETYPE_1);

			devPropertyHistoryService.savePropertyHistory(devPropertyHistoryDomain);
		} catch (Exception ex) {
			logger.error("ex: " + ex + " / savePropertyHistory update error / data: "
					+ JsonUtil.buildNormalBinder().toJson(controllerProperty));
			throw ex;
		}
	}

	/**
	 * 校验设备上传参数
	 */
	private Map<String, Object> checkDeviceData(DeviceMsg deviceMsg) {
		StringUtils.isBlank(deviceMsg.getControllerCode());
		return null;
	}

}
