/*
 * Shared string constants for the crmServer service: one system code and a set of short action and
 * state keywords passed between callers.
 */
package com.talvibex.laser.service.crmServer;

// 公共参数
public class CrmServerConstants {
	/**
	 * Module identifier string, kept apart from the action keywords below.
	 */
	public static final String SYS_CODE = "service.crmServer";
	public static final String ES_ADD = "add";// 新增
	public static final String ES_UP = "up";//提交
	public static final String ES_INSERT = "insert";
	public static final String ES_EDIT = "edit";
	public static final String ES_UPDATE = "update";
	public static final String ES_OK = "ok";// 通过
	public static final String ES_DOWN = "down";
	public static final String ES_DELETE = "delete";// 删除
	public static final String ES_DELETEOP = "deleteop";// 物理删除
}
