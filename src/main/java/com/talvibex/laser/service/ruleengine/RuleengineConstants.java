package com.talvibex.laser.service.ruleengine;

/**
 * 
 * 类描述：规则引擎常量类
 * 
 */
public class RuleengineConstants {
	
	/**
	 * 所属系统
	 */
	public static final String SYS_CODE = "re";
	
	/**
	 * 解析方式-文件路径，按DRL文件路径加载规则
	 */
	public static final String RULE_PARSE_TYPE_DRL = "1";
	/**
	 * 解析方式-数据库，按保存的DRL内容加载规则
	 */
	public static final String RULE_PARSE_TYPE_CONTENT = "0";
	
}
