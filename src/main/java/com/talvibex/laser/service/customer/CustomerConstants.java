/*
 * Holds shared constants for the customer service: a system code, operation-type strings split
 * between direct database writes and tracking events, integer clue states, the two connectors for
 * combining allocation rules, and two label type numbers. It keeps no state and runs no logic;
 * other code reads these values by name.
 */
package com.talvibex.laser.service.customer;

/**
 * 类 CustomerConstants.java的实现描述：常量
 */
public class CustomerConstants {

    public static final String SYS_CODE                          = "ct";						//系统编码
    public static final String ES_ADD                            = "add";						//操作类型(直接数据库操作)-数据插入
    public static final String ES_UP                             = "up";						//操作类型(直接数据库操作)-数据更新
    public static final String ES_INSERT                         = "insert";					//操作类型(埋点)-数据插入
    public static final String ES_EDIT                           = "edit";						//操作类型(埋点)-数据编辑
    public static final String ES_UPDATE                         = "update";					//操作类型(埋点)-数据更新
    public static final String ES_OK                             = "ok";						//操作类型(埋点)-调用结果成功
    public static final String ES_DOWN                           = "down";						//操作类型(埋点)-调用结果失败
    public static final String ES_DELETE                         = "delete";					//操作类型(埋点)-数据删除
    public static final String ES_DELETEOP                       = "deleteop";					//操作类型(埋点)-数据刪除页面调用

    /**
     * Clue states are boxed Integer values, so compare them with equals. Here 5 means a staff
     * member is assigned and 6 means none, so the numbers do not rise in the order the fields are
     * listed; match a state by its exact value, not by a range check.
     */
    public static final Integer CULE_STATE                       = 6;						    //线索状态-无员工
    public static final Integer CULE_STATE_AS_STAFF              = 5;						//线索状态-有员工
    public static final Integer CULE_STATE_SUCCESS               = 7;						    //线索状态-成交
    public static final Integer CULE_STATE_FAIL                  = 8;						    //线索状态-失败

	public static final String RULE_CON_OR					     = "or";                        //分配规则-或
	public static final String RULE_CON_AND					     = "and";                       //分配规则-且

	public static final Integer LABEL_TYPE_2					 = 2;                           //标签类型-主标签
	public static final Integer LABEL_TYPE_3					 = 3;                           //标签类型-标签属性
}
