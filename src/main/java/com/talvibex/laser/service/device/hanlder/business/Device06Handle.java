/*
 * Handles a greenhouse control request by validating the message, then sending control data
 * through devDeviceService.invokeCallBack. If controllerCode is "0", one map goes to each device
 * in the greenhouse; otherwise the controller is looked up and only its device is addressed.
 * Validation also writes: a valid control model in the control parameters is stored on the
 * greenhouse's devices and controller properties before any control data is sent. The message is
 * changed in place, since deviceCode is set on it before each map is built.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.DeviceConstants;
import com.talvibex.laser.service.device.constant.DeviceHandleEnum;
import com.talvibex.laser.service.device.domain.DevControllerPropertyDomain;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DevController;
import com.talvibex.laser.service.device.model.DevControllerProperty;
import com.talvibex.laser.service.device.model.DevDevice;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 大棚控制请求
 */
public class Device06Handle extends DeviceServiceSupport implements DeviceServiceHandle {

	public static final String SYS_CODE = "device.Device06Handle";

	@Override
	public Map<String, Object> execute(DeviceMsg deviceMsg) {

		try {
			// 校验控制参数数据合法性

			if (!checkControlData(deviceMsg)) {

				return null;
			}

			Map<String, Object> controlDataMap = new HashMap<String, Object>();
			// The same map is reused for every device in the broadcast loop, so each putAll
			// overwrites the previous device's values and keeps the signaling code.
			controlDataMap.put("signalingCode", DeviceHandleEnum.DEVICE_06.getDeviceNum());


			Map<String, Object> param = new HashMap<>();
			// A controllerCode of exactly "0" with a non-blank greenhouse addresses every device
			// of that greenhouse instead of one controller.
			if (StringUtils.isNotBlank(deviceMsg.getGreenhouseCode()) && "0".equals(deviceMsg.getControllerCode())) {
				param.put("greenhouseCode", deviceMsg.getGreenhouseCode());
				List<DevDevice> devDeviceList = devDeviceService.queryDeviceList(param);
				if (ListUtil.isNotEmpty(devDeviceList)) {
					for (DevDevice device : devDeviceList) {
						// Only devices whose greenhouseCode equals the message's own value are
						// sent a command.
						if (device.getGreenhouseCode().equals(deviceMsg.getGreenhouseCode())) {
							deviceMsg.setDeviceCode(device.getDeviceCode());
							controlDataMap.putAll(encapControlData(deviceMsg));
							devDeviceService.invokeCallBack(controlDataMap);
						}
					}
				}
			} else {

				// 解析控制数据
				// 封装控制数据map

				Map<String, Object> paramMap = new HashMap<>();// 不允许为0
				paramMap.put("greenhouseCode", deviceMsg.getGreenhouseCode());
				paramMap.put("controllerCode", deviceMsg.getControllerCode());

				// The controller is found by greenhouseCode plus controllerCode, and it supplies
				// the deviceCode that encapControlData requires.
				DevController devController = devControllerService.getControllerByCode(paramMap);

				if (devController == null) {
					return null;
				}
				deviceMsg.setDeviceCode(devController.getDeviceCode());

				Map<String, Object> encapDataMap = encapControlData(deviceMsg);
				if (encapDataMap == null) {
					return responseCkErrorMsg("数据校验失败");
				}
				controlDataMap.putAll(encapDataMap);
				devDeviceService.invokeCallBack(controlDataMap);
			}

		} catch (Exception ex) {

			ex.printStackTrace();
		}

		// Reached when either branch finishes or an exception is caught; null and the
		// check-failure message come only from the early returns above.
		return responseErrorMsg("service error...");

	}

	/**
	 * Builds the outgoing control fields, or returns null when deviceCode or greenhouseCode is
	 * blank. greenhouseCode is always sent as "0", and controllerCode comes from controllerPcode,
	 * not controllerCode.
	 */
	private Map<String, Object> encapControlData(DeviceMsg deviceMsg) {

		Map<String, Object> resultMap = new HashMap<String, Object>();

		if (StringUtils.isNotBlank(deviceMsg.getDeviceCode()) && StringUtils.isNotBlank(deviceMsg.getGreenhouseCode())) {
			resultMap.put("greenhouseCode", "0");
			resultMap.put("deviceCode", deviceMsg.getDeviceCode());
			resultMap.put("controllerCode", deviceMsg.getControllerPcode());
			if (StringUtils.isNotBlank(deviceMsg.getAreaCode())) {
				resultMap.put("areaCode", deviceMsg.getAreaCode());
			}
			resultMap.put("controlData", deviceMsg.getControlData());
			if (StringUtils.isNotBlank(deviceMsg.getControlCode())) {
				// A one-character prefix is added, so controlCode "5" is sent as "05".
				resultMap.put("controlCode", "0" + deviceMsg.getControlCode());
			}
			return resultMap;
		}
		return null;
	}

	/**
	 * Returns false for a blank greenhouseCode, an areaCode other than "1", "2" or "3", a hold
	 * time outside 0 to 99 inclusive, or an unknown control model. An accepted control model is
	 * saved at once through updateControlModel.
	 */
	private boolean checkControlData(DeviceMsg deviceMsg) {
		// 大棚id为空校验
		if (StringUtils.isBlank(deviceMsg.getGreenhouseCode())) {
			return false;
		}

		// 区域不是1，2，3
		if (StringUtils.isNotBlank(deviceMsg.getAreaCode())) {
			if (!"1".equals(deviceMsg.getAreaCode()) && !"2".equals(deviceMsg.getAreaCode())
					&& !"3".equals(deviceMsg.getAreaCode())) {
				return false;
			}
		}

		if (deviceMsg.getControlParam() != null) {

			DeviceMsg.ControlParam controlParam = deviceMsg.getControlParam();
			// 手动控制开门到位后,设备点动坚持时间
			if (controlParam.getOpenDistanceTime() != null) {
				// The bounds are inclusive, so 0 and 99 pass and 100 fails.
				if (controlParam.getOpenDistanceTime() < 0 || controlParam.getOpenDistanceTime() > 99) {
					return false;
				}
			}

			// 手动控制关门到位后，设备点动坚持时间
			if (controlParam.getCloseDistanceTime() != null) {
				if (deviceMsg.getControlParam().getCloseDistanceTime() < 0
						|| deviceMsg.getControlParam().getCloseDistanceTime() > 99) {
					return false;
				}
			}

			// 控制模式
			if (controlParam.getControlModel() != null) {
				if (!Objects.equals(DeviceConstants.CONTROL_MODEL_1, controlParam.getControlModel())
						&& !Objects.equals(DeviceConstants.CONTROL_MODEL_2, controlParam.getControlModel())) {
					return false;
				}
				// This runs during validation. A RuntimeException thrown here reaches the catch in
				// execute, which prints it and returns the error map.
				updateControlModel(deviceMsg.getGreenhouseCode(), controlParam.getControlModel(),
						deviceMsg.getTenantCode());
			}
		}

		return true;
	}

	private void updateDeviceStateByCode(String greenhouseCode, Integer operationState) {
		Map<String, Object> param = new HashMap<>();
		param.put("greenhouseCode", greenhouseCode);
		param.put("operationState", operationState);
		devDeviceService.updateDeviceStateByCode(param);
	}

	/**
	 * Stores the new control model in two places: the device table for the greenhouse, then each
	 * controller property of that greenhouse and tenant that has a non-null operationState. Any
	 * failure is printed and rethrown wrapped in a RuntimeException.
	 */
	private void updateControlModel(String greenhouseCode, Integer operationState, String tenantCode) {
		try {
			// 1）更新设备表

				updateDeviceStateByCode(greenhouseCode, operationState);

			// 2）更新控制器属性表

			Map<String, Object> param = new HashMap<>();
			param.put("greenhouseCode", greenhouseCode);
			param.put("tenantCode",tenantCode);

			List<DevControllerProperty> devControllerPropertyList = devControllerPropertyService
					.queryControllerPropertyByCon(param);
			if (ListUtil.isNotEmpty(devControllerPropertyList)) {
				for (DevControllerProperty devControllerProperty : devControllerPropertyList) {
					if (devControllerProperty.getOperationState() != null) {

						// checkControlData has already limited operationState to the two model
						// constants before calling this.
						if (!DeviceConstants.CONTROL_MODEL_1.equals(operationState)
								&& !DeviceConstants.CONTROL_MODEL_2.equals(operationState)) {
							return;
						}

						// When the property's digits lack the requested model's digit, the digits
						// of both models are removed and the requested one is appended. A state
						// that already contains it is left unchanged.
						if (DeviceConstants.CONTROL_MODEL_1.equals(operationState) && String
								.valueOf(devControllerProperty.getOperationState())
								.indexOf(String.valueOf(DeviceConstants.CONTROL_MODEL_1)) == -1) {
							String newOperationState = delNumberStrByChar(
									String.valueOf(devControllerProperty.getOperationState()), String.valueOf(operationState),
									String.valueOf(DeviceConstants.CONTROL_MODEL_2), String.valueOf(DeviceConstants.CONTROL_MODEL_1));
							devControllerProperty.setOperationState(Integer.valueOf(newOperationState));
						} else if (DeviceConstants.CONTROL_MODEL_2.equals(operationState) && String
								.valueOf(devControllerProperty.getOperationState())
								.indexOf(String.valueOf(DeviceConstants.CONTROL_MODEL_2)) == -1) {
							String newOperationState = delNumberStrByChar(
									String.valueOf(devControllerProperty.getOperationState()), String.valueOf(operationState),
									String.valueOf(DeviceConstants.CONTROL_MODEL_1), String.valueOf(DeviceConstants.CONTROL_MODEL_2));
							devControllerProperty.setOperationState(Integer.valueOf(newOperationState));
						}
						// Called for every property with a non-null operationState, whether or not
						// the value was changed above.
						updateControllerProperty(devControllerProperty);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Removes each delNums string from numberStr, then appends num. For example, ("1234", "5",
	 * "2", "1") removes "2" to give "134", removes "1" to give "34", and returns "345".
	 */
	public String delNumberStrByChar(String numberStr, String num, String... delNums) {
		for (String delNum : delNums) {
			numberStr = numberStr.replace(delNum, "");
		}
		return numberStr + num;
	}

	/**
	 * Copies the model into a domain object for the service update. A failure is logged with the
	 * property as JSON and rethrown.
	 */
	private void updateControllerProperty(DevControllerProperty controllerProperty) throws Exception {
		try {
			DevControllerPropertyDomain devControllerPropertyDomain = new DevControllerPropertyDomain();
			BeanUtils.copyAllPropertys(devControllerPropertyDomain, controllerProperty);
			devControllerPropertyService.updateControllerProperty(devControllerPropertyDomain);
		} catch (Exception ex) {
			logger.error("ex: " + ex + " / updateControllerProperty update error / data: "
					+ JsonUtil.buildNormalBinder().toJson(controllerProperty));
			throw ex;
		}
	}
}
