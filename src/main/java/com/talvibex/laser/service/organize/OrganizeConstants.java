/*
 * Holds shared String constants for the organize service: one service code, a set of event-type
 * names and a default tenant code.
 */
package com.talvibex.laser.service.organize;

/**
 * Has only public static final String fields, so the compiler inlines each value into the classes
 * that read it; a changed value reaches them only after they are recompiled.
 */
public class OrganizeConstants {
	
	/**服务代码*/
    public static final String SYS_CODE = "org";
    
    /**新增事件类型*/
    public static final String ES_ADD = "add";
    /**上架事件类型*/
    public static final String ES_UP = "up";
    /**添加事件类型*/
    public static final String ES_INSERT = "insert";
    
    /**编辑事件类型*/
    public static final String ES_EDIT = "edit";
    /**修改事件类型*/
    public static final String ES_UPDATE = "update";
    /**审核事件类型*/
    public static final String ES_OK = "ok";
    /**下架事件类型*/
    public static final String ES_DOWN = "down";
    /**删除事件类型*/
    public static final String ES_DELETE = "delete";
    /**删除事件类型*/
    public static final String ES_DELETEOP = "deleteop";

    /**默认租户*/
	public static final String DEFAULT_TENANT = "00000000";

}
