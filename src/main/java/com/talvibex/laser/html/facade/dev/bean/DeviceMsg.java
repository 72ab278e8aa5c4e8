/*
 * Holds one message for a device as plain properties plus a nested ControlParam.
 * DeviceHandlerRepository passes the whole object to putParamToJson under the key map. Every field
 * starts null and no setter checks its value, so the page decides which codes, control settings,
 * data packet or upgrade fields to fill for each message.
 */
package com.talvibex.laser.html.facade.dev.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * A message to a device as the device pages send it to dev.device.autoDeviceMsg: the fields the
 * pages set, under the names of the device service's DeviceMsg.
 */
public class DeviceMsg implements Serializable {

	/**
	 * Java serialization compares this number with the reading class; changing it makes earlier
	 * serialized messages fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here ties msgType to the other fields that are filled; any combination is kept as
	 * set.
	 */
	private String msgType;
	private String deviceCode;
	private String greenhouseCode;
	private String controllerCode;
	private String controllerPcode;
	private String controlCode;
	private String areaCode;
	private String controlData;
	/**
	 * ControlParam implements Serializable because a field value that is not serializable makes
	 * Java serialization of DeviceMsg fail with NotSerializableException.
	 */
	private ControlParam controlParam;
	/**
	 * The field is declared as Map, so serializing a DeviceMsg works only if the actual map and
	 * every value in it are serializable; for example, a HashMap of strings and numbers is.
	 */
	private Map<String, Object> dataPacketMap;
	private String fileCode;
	private Integer upgradeType;

	/** the control settings sent with a control message */
	public static class ControlParam implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * The settings use boxed types, so an unset setting stays null and can be told apart from
		 * zero; unboxing a null into an int or a long throws NullPointerException.
		 */
		private Integer deviceState;
		/**
		 * No unit is fixed here for these Long values; they are kept exactly as the page sets
		 * them.
		 */
		private Long openDistanceTime;
		private Long closeDistanceTime;
		private Integer controlModel;
		private Long exerciseTime;

		public Integer getDeviceState() {
			return deviceState;
		}

		public void setDeviceState(Integer deviceState) {
			this.deviceState = deviceState;
		}

		public Long getOpenDistanceTime() {
			return openDistanceTime;
		}

		public void setOpenDistanceTime(Long openDistanceTime) {
			this.openDistanceTime = openDistanceTime;
		}

		public Long getCloseDistanceTime() {
			return closeDistanceTime;
		}

		public void setCloseDistanceTime(Long closeDistanceTime) {
			this.closeDistanceTime = closeDistanceTime;
		}

		public Integer getControlModel() {
			return controlModel;
		}

		public void setControlModel(Integer controlModel) {
			this.controlModel = controlModel;
		}

		public Long getExerciseTime() {
			return exerciseTime;
		}

		public void setExerciseTime(Long exerciseTime) {
			this.exerciseTime = exerciseTime;
		}
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getGreenhouseCode() {
		return greenhouseCode;
	}

	public void setGreenhouseCode(String greenhouseCode) {
		this.greenhouseCode = greenhouseCode;
	}

	public String getControllerCode() {
		return controllerCode;
	}

	public void setControllerCode(String controllerCode) {
		this.controllerCode = controllerCode;
	}

	public String getControllerPcode() {
		return controllerPcode;
	}

	public void setControllerPcode(String controllerPcode) {
		this.controllerPcode = controllerPcode;
	}

	public String getControlCode() {
		return controlCode;
	}

	public void setControlCode(String controlCode) {
		this.controlCode = controlCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getControlData() {
		return controlData;
	}

	public void setControlData(String controlData) {
		this.controlData = controlData;
	}

	public ControlParam getControlParam() {
		return controlParam;
	}

	public void setControlParam(ControlParam controlParam) {
		this.controlParam = controlParam;
	}

	public Map<String, Object> getDataPacketMap() {
		return dataPacketMap;
	}

	public void setDataPacketMap(Map<String, Object> dataPacketMap) {
		this.dataPacketMap = dataPacketMap;
	}

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public Integer getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(Integer upgradeType) {
		this.upgradeType = upgradeType;
	}
}
