/*
 * Shared constants for the sale forecast and sale quota code: a system code, operation-kind
 * strings, numeric data states and key prefixes. The data-state fields are public static but not
 * final, so any code can reassign them for the whole JVM.
 */
package com.talvibex.laser.service.saleforecast;

public class SaleforecastConstants {

	/**
	 * A fixed two-letter system code.
	 */
	public static final String SYS_CODE = "st";
	/**
	 * 填报
	 */
	public static final String ES_ADD = "add";
	/**
	 * 上传
	 */
	public static final String ES_UP = "up";
	/**
	 * 插入
	 */
	public static final String ES_INSERT = "insert";
	/**
	 * 修改
	 */
	public static final String ES_EDIT = "edit";
	
	/**
	 * 提交
	 */
	public static final String ES_UPDATE = "update";
	/**
	 * 通过
	 */
	public static final String ES_OK = "ok";
	/**
	 * 下
	 */
	public static final String ES_DOWN = "down";
	/**
	 * 删除
	 */
	public static final String ES_DELETE = "delete";
	/**
	 * Its value differs from ES_DELETE, so a comparison against one never matches the other.
	 */
	public static final String ES_DELETEOP = "deleteop";
	
	
	
	
	/**数据状态   删除 */
	public static Integer dataState_del = 3;         
	/**
	 * Boxed Integers, so compare states with equals. The four values 3, 2, 0 and -1 are distinct.
	 */
	public static Integer dataState_start = 2;         
	public static Integer dataState_add = 0;         
	/**数据状态   未定义 */
	public static Integer dataState_no = -1;
	
	/**
	 * The words in these keys are fixed text joined by hyphens; this class substitutes nothing
	 * into them.
	 */
	public static final String SALEFORECASTENAMTCODE = "Saleminnum-ChannelCode-TenantCode";
	public static final String UPROVALUEKEY = "Saleminnum-saleminnumUpro-saleminnumUprovalue-TenantCode";
	
	/**
	 * Three of these four prefixes end in a hyphen, so text appended to them stays
	 * hyphen-separated. SALEQUOTATENAMTBABYCODE has no trailing hyphen.
	 */
	public static final String SALEQUOTATENAMTCODE = "Salequota-";
	public static final String SALEQUOTATENAMTBABYCODE = "Salequotababy";
	public static final String SALEQUOTATENAMTCODE_MAIN = "Salequota-main-";
	public static final String SALEQUOTATENAMTCODE_LIST = "Salequota-list-";
	
	



	/** 全部 */
	public static final String ALL = "all";

	
}
