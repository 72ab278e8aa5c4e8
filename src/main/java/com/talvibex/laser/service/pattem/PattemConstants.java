/*
 * Gathers the fixed codes the pattem service compares against: user states, permission modes,
 * config, record and task types, form validation rules with their limits and messages, draw modes,
 * tree defaults and parsing tokens. It has only public static final fields, so it keeps no state
 * and needs no call order. Codes are declared as Integer, int, String or Object, and each must be
 * compared in the way its type allows.
 */
package com.talvibex.laser.service.pattem;

/**
 * <p>Title: PattemConstants</p>
 * <p>Description: 常量表</p>
 */
public class PattemConstants {

    /**
     * 系统名
     */
    public static final String SYS_CODE = "dp.PATTEM";

    /**
     * 用户状态，1有效，2 无效
     */
    public static final Integer USER_STATE_ROLE = 1;
    public static final Integer USER_STATE_ON = 1;
    /**
     * These are boxed Integer values, so equals is the reliable comparison; == only happens to
     * hold for small values served from the Integer cache.
     */
    public static final Integer USER_STATE_OFF = 2;

    /**
     * 授权方式，0 操作授权，1角色授权
     */
    public static final Integer PERMIS_TYPE_OPER = 0;
    public static final Integer PERMIS_TYPE_ROLE = 1;

    /**
     * 配置项类型：1属性，2定额
     */
    public static final int TYPE_PROPERTY = 1;
    /**
     * These are plain int codes, unlike the Integer ones above, so they compare with == and can
     * serve as switch case labels.
     */
    public static final int TYPE_QUOTA = 2;


    /*
     *记录类型：1目录，2计算记录，3选择记录 ,4 自定义记录
     */
    public static final int RECORDTYPE_DIR = 1;
    public static final int RECORDTYPE_CAL = 2;
    public static final int RECORDTYPE_CHO = 3;
    /**
     * Record types run from 1 to 4 in the order the comment lists them, with 4 for custom records.
     */
    public static final int RECORDTYPE_CRU = 4;
    /**
     * 默认模块值
     */
    public static final Integer MODULEORDER_DEFAULT = 1;
    public static final Integer MODULEWITHHEIGHT_DEFAULT = 2;

    /**
     * 表单验证-是否必要
     */
    public static final String NUMBER = "true";
    public static final String REQUIRED = "true";
    /**
     * The three flags are the text "true" rather than booleans, for use where a rule attribute is
     * a string.
     */
    public static final String DIGITS = "true";

    /**
     * 表单验证-规则类型
     */
    public static final String DATATYPE_INT = "int";
    public static final String DATATYPE_INT_MAX = "200";
    /**
     * Limits are held as strings, so parse them before comparing: 250 parsed against "200" fails
     * the max, and 5 against "10" fails the min.
     */
    public static final String DATATYPE_INT_MIN = "10";
    /**
     * 表单验证-规则类型
     */
    public static final String DATATYPE_DOUBLE = "double";
    public static final String DATATYPE_DOUBLE_MAX = "200";
    public static final String DATATYPE_DOUBLE_MIN = "0";
    /**
     * 表单验证-规则类型
     */
    public static final String DATATYPE_UPLOAD = "upload";
    public static final String DATATYPE_STRING = "string";
    public static final String DATATYPE_STRING_MAX = "25";
    /**
     * The string length range is 5 to 25, the same bounds stated in the MSG_STRING_MAX and
     * MSG_STRING_MIN texts.
     */
    public static final String DATATYPE_STRING_MIN = "5";
    public static final String DATATYPE_DATE = "date";
    public static final String MSG_REQUIRED = "必填项不能为空";
    public static final String MSG_DATE = "请输入日期";
    public static final String MSG_STRING_MAX = "字符串长度不能超过25";
    public static final String MSG_STRING_MIN = "字符串长度不能小于5";
    public static final String MSG_INT = "请输入数值";
    public static final String MSG_INT_MAX = "数值不能大于200";
    public static final String MSG_INT_MIN = "数值不能小于10";
    public static final String MSG_DOUBLE = "请输入数值";
    public static final String MSG_DOUBLE_MAX = "数值不能大于200";
    public static final String MSG_DOUBLE_MIN = "数值不能小于10";

    /**
     * 画图方式-1:引用，2嵌入
     */
    public static final int DRAW_TYPE_SELF = 2;
    public static final int DRAW_TYPE_MARKER = 1;

    /**
     * 特殊模块：头部、尾部
     */
    public static final String VIEWMODULE_ENDER = "VIEWENDDER";
    public static final String VIEWMODULE_HEADER = "VIEWHEADER";

    /**
     * 项目计算任务状态
     */
    public static final int PROJECT_TASK_STATUS = 1;

    /**
     * 项目计算任务类型
     */
    public static final int PROJECT_TASK_TYPE_CAL_REL = 2;
    public static final int PROJECT_TASK_TYPE_CAL_HIS = 1;
    public static final int PROJECT_TASK_TYPE_CRU_REL = 4;
    /**
     * Types come in pairs: 1 and 2 for the CAL tasks and 3 and 4 for the CRU tasks, with the odd
     * value for HIS and the even value for REL.
     */
    public static final int PROJECT_TASK_TYPE_CRU_HIS = 3;

    /**
     * 项目计算任务内存名称
     */
    public static final String CACULATETASK_BEGINTIME = "CACULATETASK_BEGINTIME";
    public static final String CACULATETASK_ENDTIME = "CACULATETASK_ENDTIME";
    public static final String CACULATETASK_ERROR = "CACULATETASK_ERROR";
    public static final String CACULATETASK_SUCCESS = "CACULATETASK_SUCCESS";
    public static final String CACULATETASK_OTHER = "CACULATETASK_OTHER";

    /**
     * pattem项目默认名称，默认编码
     */
    public static final String TEMPPROJECTNAME = "接口导入项目";
    /**
     * Kept as a string so the leading zeros stay; parsed as an int it would become 1.
     */
    public static final String TEMPPROJECTDOMAIN = "00000001";

    /**
     * 树形默认使用字段
     */
    public static final String ISPARENT = "true";
    public static final String ISOPEN = "true";
    public static final String ISCLOSED = "false";
    public static final boolean CHECKED = true;
    public static final boolean NOCHECKED = true;
    /**
     * Declared as Object but holding strings, so a cast to Integer throws ClassCastException;
     * compare with equals against the string.
     */
    public static final Object TREELEVEL = "1";
    public static final Object TREEQUOTALEVEL = "0";
    public static final Object TREEQUOTAID = "2";

    /**
     * 队列等待时间
     */
    public static final long QUEUEWAITTIME = 2L;

    /**
     * 计算任务结果
     */
    public static final String CACULATETASK_ERROR_CONTENT1 = "计算因子属性未找到";
    public static final String CACULATETASK_ERROR_CONTENT2 = "没有待计算任务";
    public static final int CACULATETASK_MAXNUM = 1;
    public static final Integer CACULATETASK_END = 2;

    /**
     * 计算“（”“）”
     */
    public static final String CAL_LEFT = "(";
    public static final String CAL_RIGHT = ")";

    /**
     * 数据点记录类型-1:因子，2:组合
     */
    public static final int STRUCT_TYPE_POINT = 1;
    public static final int STRUCT_TYPE_COLLECTION = 2;
    /*
     * 表单模块解析规则
     */
    public static final String MODULEWITH = "w";
    public static final String MODULEHEIGHT = "h";
}
