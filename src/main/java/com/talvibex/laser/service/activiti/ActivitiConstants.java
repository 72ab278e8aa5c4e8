/*
 * String codes for to-do row types and audit state, plus an enum mapping each error-log kind to
 * its stored string.
 */
package com.talvibex.laser.service.activiti;

/**
 * 流程服务的常量：待办列表行的类型与审核状态，错误日志的类型。
 */
public class ActivitiConstants {

	/** 待办行类型：提交的审批 */
	public static final String ACT_TYPE_1 = "1";
	/** 待办行类型：退回后重新指派（任务带 oldUnknownCode 变量） */
	public static final String ACT_TYPE_2 = "2";
	/** 审核状态：审核中 */
	public static final String ACT_AUDIT_STATE_3 = "3";

	/** 错误日志类型 */
	public enum LogType {
		SEND_EMAIL("sendEmail");

		private final String type;

		LogType(String type) {
			this.type = type;
		}

		/**
		 * Returns the stored string, not name(): SEND_EMAIL gives "sendEmail".
		 */
		public String getType() {
			return type;
		}
	}
}
