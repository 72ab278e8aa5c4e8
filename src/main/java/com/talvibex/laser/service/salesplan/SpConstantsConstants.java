package com.talvibex.laser.service.salesplan;

/**
 *  销售计划服务 常量信息
 */
public class SpConstantsConstants {
		//SYS_CODE
		public static final String SYS_CODE = "sp";
		//状态，新增=add
        public static final String ES_ADD = "add";
        //状态，更新=up
        public static final String ES_UP = "up";
        //状态,新增
        public static final String ES_INSERT = "insert";
        //状态，修改
        public static final String ES_EDIT = "edit";
        //状态，更新=update
        public static final String ES_UPDATE = "update";
        //状态，执行=ok
        public static final String ES_OK = "ok";
        //状态，down
        public static final String ES_DOWN = "down";
        //状态，删除=delete
        public static final String ES_DELETE = "delete";
        //状态,置为无效
        public static final String ES_DELETEOP = "deleteop";
	
}
