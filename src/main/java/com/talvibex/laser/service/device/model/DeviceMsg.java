/*
 * Carries one device signalling message as a mutable serializable bean. Its labels divide it into
 * a packet header (signature, message type, device, controller, partner and member identity,
 * operation bill number and string timestamps) and a data body (two-zone readings, alarms, control
 * commands, file transfer ranges and parameter values). A message can hold child messages in
 * dataPackets or keyed values in dataPacketMap, and control settings sit in the nested
 * ControlParam. Every accessor stores or returns the field as passed, with no trimming or
 * validation, so callers decide which fields a given message fills.
 */
package com.talvibex.laser.service.device.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Unlike DevPropertyHistory, the timestamps here are Strings and no setter normalises its input,
 * so a value reads back exactly as it was written.
 */
public class DeviceMsg implements Serializable{
    private static final long serialVersionUID = 7316081077902644743L;

    //数据包
    private String signMD5;//签名MD5
    /**
     * Nothing here ties msgType to the body fields, so fields a message does not use stay null, or
     * false in the case of running.
     */
    private String msgType;//信令类型
    /**
     * The numeric deviceId and the textual deviceCode are independent, and either can be set
     * without the other.
     */
    private Integer deviceId;//设备ID
    private String deviceCode;//设备编号
    
    /**
     * controllerCode, controllerPcode, controllerNo and greenhouseCode are separate fields, each
     * with its own accessors and no cross-check between them.
     */
    private String controllerCode;//控包编号
    private String controllerPcode;//控包编号
    private String controllerNo;//控包控制器号
    private String greenhouseCode;//控包温室编号
    
    /**
     * Partner, member and phone values are plain strings; the phone number is neither validated
     * nor formatted.
     */
    private String partnerCode;//厂商编号
    private String memberCode;//用户编号
    private String memberPhone;//用户电话
    private String deviceSoftVersion;//设备软件版本
    private String deviceVersion;//设备版本

    private String opBillno;//操作单号
    
    /**
     * Operation and device times are raw text, so their format is whatever the sender supplied,
     * and no parsing happens in this class.
     */
    private String opDate;//操作时间
    private String deviceDate;//设备时间
    private Integer deviceState;//设备状态
    
    /**
     * Audit times are Strings here but Dates in DevPropertyHistory, so moving values between the
     * two models needs formatting or parsing.
     */
    private String gmtCreate;//创建时间
    private String gmtModified;//修改时间
    private String memo;//备注
    private Integer dataState;//数据状态
    private String tenantCode;//租户编号

    //数据内容
    private String signalingCode;//信令编号
    private static String responseCode;//响应代码 0:成功 1:数据包错误 2:设备不存在 3:未登录 4:产品检验码错误 5:产品支持信令编号列表错误  6:设备信令编号列表错误  7:地理坐标列表错误 8:开始日期错误 9:结束日期错误
    
    /**
     * Nested messages of the same type let one message carry a batch; the list is stored and
     * returned by reference, so changes made through either side are shared.
     */
    private List<DeviceMsg> dataPackets;//数据包列表
    /**
     * A keyed alternative to dataPackets whose values are Objects, so readers must cast them; the
     * map reference is shared just like the list.
     */
    private Map<String, Object> dataPacketMap;//数据包map
    
    /**
     * Signal strength is stored as a plain Integer, with no range or unit applied here.
     */
    private Integer netSS;// 网络信号强度

    /**
     * A declared packet count that is neither derived from nor checked against dataPackets, so the
     * two can disagree.
     */
    private Integer dataPacketQty;//数据包数量
    /**
     * Readings for exactly two zones are fixed as separate fields, so supporting a further zone
     * means adding new fields and accessors.
     */
    private Integer zone1Temp;//区域1温度
    private Integer zone1Humidity;//区域1湿度
    private Integer zone2Temp;//区域2温度
    private Integer zone2Humidity;//区域2湿度
    private String zone1DeviceState;//区域1设备状态
    private String zone2DeviceState;//区域2设备状态
    private Integer zone1TuyereSize;//区域1风口开度
    private Integer zone2TuyereSize;//区域2风口开度
    /**
     * Named limitSwitchStatus here but limitSwitchState in DevPropertyHistory, so copying between
     * the models has to map the names explicitly.
     */
    private String limitSwitchStatus;//限位开关状态
    private String alarmInfo;//告警信息
    /**
     * alarmInfo and alarmCode are separate strings, and neither is parsed or split here.
     */
    private String alarmCode;//告警编号
    private Integer callState;//呼叫状态
    private Integer tempAlarm;//温度告警
    private String areaCode;//区域编号
    private String controlCode;//控制编号
    /**
     * Stays null until set, so a message without control data returns null from getControlParam.
     */
    private ControlParam controlParam;//控制参数
    private String controlData;//操作指令数据
    /**
     * Labelled as mode 1 or 2, yet any Integer is accepted.
     */
    private Integer upgradeType;//更新方式：1：服务器更新，2：本地更新
    private String fileCode;//文件编号
    /**
     * Labelled as 1 to start and 0 to stop, and stored without validation.
     */
    private Integer controlAction;//控制行为(1,开始控制，0：停止控制)
    
    /**
     * startByte, requestLength and responseLength are independent values; nothing here checks that
     * they are non-negative or that the response length matches the request length.
     */
    private Integer startByte;//起始字节
    private Long requestLength;//请求长度
    private Long responseLength;//响应长度
    /**
     * Comma-separated text according to its label; splitting is left to the reader.
     */
    private String responseContent;//响应内容（用逗号分隔）
    
    /**
     * paramNumber is an Integer while paramValueLength is a String, so a length read from here
     * needs parsing before any arithmetic.
     */
    private Integer paramNumber;//参数个数
    private String paramCode;//参数编号
    private String paramValueLength;//参数长度
    private String paramValue;//参数值
    
    public Map<String, Object> getDataPacketMap() {
		return dataPacketMap;
	}

	public void setDataPacketMap(Map<String, Object> dataPacketMap) {
		this.dataPacketMap = dataPacketMap;
	}

	/**
	 * Being static, a ControlParam can exist and be serialized without an enclosing DeviceMsg; it
	 * is a plain bean like its owner.
	 */
	public static class ControlParam implements Serializable {

        /**
         * These deviceState and controlCode fields are separate from the DeviceMsg fields of the
         * same names, and setting one does not update the other.
         */
        private Integer deviceState;
        private String controlCode;//控制编号
        
		/**
		 * The distance times are Longs with no unit fixed anywhere in this class.
		 */
		private Long openDistanceTime;
		private Long closeDistanceTime;
		/**
		 * An unlabelled Integer code to which this class gives no meaning.
		 */
		private Integer controlModel;
		private Long exerciseTime;//锻炼时间
		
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

		public String getControlCode() {
			return controlCode;
		}

		public void setControlCode(String controlCode) {
			this.controlCode = controlCode;
		}
		
	}
	
	public String getParamCode() {
		return paramCode;
	}

	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}

	public String getParamValueLength() {
		return paramValueLength;
	}

	public void setParamValueLength(String paramValueLength) {
		this.paramValueLength = paramValueLength;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public Integer getNetSS() {
		return netSS;
	}
	
	public void setNetSS(Integer netSS) {
		this.netSS = netSS;
	}
	
	public Integer getDataPacketQty() {
		return dataPacketQty;
	}

	public void setDataPacketQty(Integer dataPacketQty) {
		this.dataPacketQty = dataPacketQty;
	}

	public Integer getZone1Temp() {
		return zone1Temp;
	}

	public void setZone1Temp(Integer zone1Temp) {
		this.zone1Temp = zone1Temp;
	}

	public Integer getZone1Humidity() {
		return zone1Humidity;
	}

	public void setZone1Humidity(Integer zone1Humidity) {
		this.zone1Humidity = zone1Humidity;
	}

	public Integer getZone2Temp() {
		return zone2Temp;
	}

	public void setZone2Temp(Integer zone2Temp) {
		this.zone2Temp = zone2Temp;
	}

	public Integer getZone2Humidity() {
		return zone2Humidity;
	}

	public void setZone2Humidity(Integer zone2Humidity) {
		this.zone2Humidity = zone2Humidity;
	}

	public String getZone1DeviceState() {
		return zone1DeviceState;
	}

	public void setZone1DeviceState(String zone1DeviceState) {
		this.zone1DeviceState = zone1DeviceState;
	}

	public String getZone2DeviceState() {
		return zone2DeviceState;
	}

	public void setZone2DeviceState(String zone2DeviceState) {
		this.zone2DeviceState = zone2DeviceState;
	}

	public Integer getZone1TuyereSize() {
		return zone1TuyereSize;
	}

	public void setZone1TuyereSize(Integer zone1TuyereSize) {
		this.zone1TuyereSize = zone1TuyereSize;
	}

	public Integer getZone2TuyereSize() {
		return zone2TuyereSize;
	}

	public void setZone2TuyereSize(Integer zone2TuyereSize) {
		this.zone2TuyereSize = zone2TuyereSize;
	}

	public String getLimitSwitchStatus() {
		return limitSwitchStatus;
	}

	public void setLimitSwitchStatus(String limitSwitchStatus) {
		this.limitSwitchStatus = limitSwitchStatus;
	}

	public String getAlarmInfo() {
		return alarmInfo;
	}

	public void setAlarmInfo(String alarmInfo) {
		this.alarmInfo = alarmInfo;
	}

	public Integer getCallState() {
		return callState;
	}

	public void setCallState(Integer callState) {
		this.callState = callState;
	}

	public Integer getTempAlarm() {
		return tempAlarm;
	}

	public void setTempAlarm(Integer tempAlarm) {
		this.tempAlarm = tempAlarm;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getControlCode() {
		return controlCode;
	}

	public void setControlCode(String controlCode) {
		this.controlCode = controlCode;
	}

	public Integer getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(Integer upgradeType) {
		this.upgradeType = upgradeType;
	}

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public Integer getControlAction() {
		return controlAction;
	}

	public void setControlAction(Integer controlAction) {
		this.controlAction = controlAction;
	}

	public Integer getStartByte() {
		return startByte;
	}

	public void setStartByte(Integer startByte) {
		this.startByte = startByte;
	}

	public Long getRequestLength() {
		return requestLength;
	}

	public void setRequestLength(Long requestLength) {
		this.requestLength = requestLength;
	}
	
	public Long getResponseLength() {
		return responseLength;
	}

	public void setResponseLength(Long responseLength) {
		this.responseLength = responseLength;
	}

	public String getResponseContent() {
		return responseContent;
	}

	public void setResponseContent(String responseContent) {
		this.responseContent = responseContent;
	}

	public String getSignMD5() {
        return signMD5;
    }
    
    public void setSignMD5(String signMD5) {
        this.signMD5 = signMD5;
    }
    
    public String getMsgType() {
        return msgType;
    }
    
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    
    public Integer getDeviceId() {
        return deviceId;
    }
    
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }
    
    public String getDeviceCode() {
        return deviceCode;
    }
    
    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
    
    public String getPartnerCode() {
        return partnerCode;
    }
    
    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }
    
    public String getMemberCode() {
        return memberCode;
    }
    
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    
    public String getMemberPhone() {
        return memberPhone;
    }
    
    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }
    
    public String getDeviceSoftVersion() {
        return deviceSoftVersion;
    }
    
    public void setDeviceSoftVersion(String deviceSoftVersion) {
        this.deviceSoftVersion = deviceSoftVersion;
    }
    
    public String getDeviceVersion() {
        return deviceVersion;
    }
    
    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
    
    public String getOpBillno() {
        return opBillno;
    }
    
    public void setOpBillno(String opBillno) {
        this.opBillno = opBillno;
    }
    
    @DateTimeFormat(pattern="yyMMddHHmmss",iso = DateTimeFormat.ISO.DATE_TIME)
    public String getOpDate() {
        return opDate;
    }
    
    public void setOpDate(String opDate) {
        this.opDate = opDate;
    }

    public String getDeviceDate() {
        return deviceDate;
    }
    
    public void setDeviceDate(String deviceDate) {
        this.deviceDate = deviceDate;
    }
    
    public Integer getDeviceState() {
        return deviceState;
    }
    
    public void setDeviceState(Integer deviceState) {
        this.deviceState = deviceState;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }
    
    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
    
    public String getGmtModified() {
        return gmtModified;
    }
    
    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }
    
    public String getMemo() {
        return memo;
    }
    
    public void setMemo(String memo) {
        this.memo = memo;
    }
    
    public Integer getDataState() {
        return dataState;
    }
    
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
    
    public String getTenantCode() {
        return tenantCode;
    }
    
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSignalingCode() {
        return signalingCode;
    }
    
    public void setSignalingCode(String signalingCode) {
        this.signalingCode = signalingCode;
    }
    
    public static String getResponseCode() {
        return responseCode;
    }
    
    public static void setResponseCode(String responseCode) {
    	DeviceMsg.responseCode = responseCode;
    }
    
    /**
     * Returns the stored list itself, or null if none was set, so callers that iterate it need a
     * null check.
     */
    public List<DeviceMsg> getDataPackets() {

        return dataPackets;
    }
    
    public void setDataPackets(List<DeviceMsg> dataPackets) {
        this.dataPackets = dataPackets;
    }
    
    public ControlParam getControlParam() {
        return controlParam;
    }

    public void setControlParam(ControlParam controlParam) {
        this.controlParam = controlParam;
    }

	public String getControllerCode() {
		return controllerCode;
	}

	public void setControllerCode(String controllerCode) {
		this.controllerCode = controllerCode;
	}

	public String getControlData() {
		return controlData;
	}

	public void setControlData(String controlData) {
		this.controlData = controlData;
	}

	public Integer getParamNumber() {
		return paramNumber;
	}

	public void setParamNumber(Integer paramNumber) {
		this.paramNumber = paramNumber;
	}

	public String getGreenhouseCode() {
		return greenhouseCode;
	}

	public void setGreenhouseCode(String greenhouseCode) {
		this.greenhouseCode = greenhouseCode;
	}

	public String getControllerNo() {
		return controllerNo;
	}

	public void setControllerNo(String controllerNo) {
		this.controllerNo = controllerNo;
	}

	public String getAlarmCode() {
		return alarmCode;
	}

	public void setAlarmCode(String alarmCode) {
		this.alarmCode = alarmCode;
	}

	/**
	 * A primitive boolean, so unlike the boxed fields it defaults to false rather than null and
	 * can never be unset.
	 */
	private boolean running;

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public String getControllerPcode() {
		return controllerPcode;
	}

	public void setControllerPcode(String controllerPcode) {
		this.controllerPcode = controllerPcode;
	}

}
