/*
 * Code tables for device callbacks. CallBackTypeEnum maps callback type codes to descriptions, and
 * EventCodeEnum maps event numbers. Codes are strings, so matching is exact text: "04" does not
 * match "4". The controller uses only EVENT_CALLBACK.
 */
package com.talvibex.laser.html.elevator.support;

public class Enums {
	
	
	/**回调业务类型**/
	public static enum CallBackTypeEnum {

		/**
		 * The callback codes run 1, 2, 4 and so on up to 128, each double the last.
		 */
		COLLECT_DEVICE_CHANGE("1","采集设备添加、修改、删除"), 
		TARGET_DEVICE_CHANGE("2","目标设备添加、修改、删除"), 
		EVENT_CALLBACK("4","事件回调"), 
		TOUCHUAN_RESULT_CALLBACK("8","透传结果回调"), 
		PROTOCOL_SYNCHRONIZATION("16","协议同步"), 
		DEVICE_MODLE_CHANGE_NOTICE("32","设备型号更改通知"),
		ORG_CHANGE_NOTICE("64","组织机构变更通知"),
		COMPRESSOR_CHANGE_NOTICE("128","空压机信息变更通知");

		private String code;
		private String remark;
		private CallBackTypeEnum(String code, String remark) {
			this.code = code;
			this.remark = remark;
		}
		public String getCode() {
			return code;
		}
		/**
		 * Enum constants are shared by the whole JVM, so calling this changes the code for every
		 * caller. Changing EVENT_CALLBACK here would change which type the controller handles.
		 */
		public void setCode(String code) {
			this.code = code;
		}
		public String getRemark() {
			return remark;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		
	}
	
    /**事件编号**/
	public static enum EventCodeEnum {
		PHONE_CALL_HELP ("1","电话呼救"),
		HANDLE_CALL_HELP ("2","手动呼救"),
		AUTO_CALL_HELP ("3","自动呼救"),
		MACHINE_ROOM_PAYCARD ("4","机房刷卡"),
		CAR_TOP_PAYCARD ("5","轿顶刷卡"),
		SYNTHESIZE_FAULT ("6","综合故障"),
		REPAIR_STATUS ("7","检修状态"),
		ELEVATOR_POWER_OFF ("8","电梯停电"),
		PHONE_WARN ("9","电话告警"),
		/**
		 * The numbering skips 10, so no constant has code "10".
		 */
		INFO_ERROR ("11","通信异常"),
		SWITCHBOARD_CALL ("12","云总机通话"),
		VOLTAGE_CHECK ("13","电压检测");
	
		private String code;
		private String remark;
		private EventCodeEnum(String code, String remark) {
			this.code = code;
			this.remark = remark;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getRemark() {
			return remark;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
	}
	
}
