/*
 * Gathers the CRM service's shared literals: a service code, a send limit, string keywords,
 * loan-goods action types, numeric state values and business-type markers. It also holds an enum
 * that pairs each loan-goods action type with a Chinese description. The enum reuses the string
 * constants instead of repeating them, so the two spellings cannot drift apart. Changing a literal
 * here changes every place that reads it.
 */
package com.talvibex.laser.service.crms;

/**
 * 主要针对crm一些常量接口服务名称&参数名称
 *
 */
public class CrmServerConstants {

    /** 服务代码 **/
    public static final String SYS_CODE = "service.crms";


    public static final int CRMS_SEND_ERROR = 14;//crms发送数据最大次数
    /**
     * 参数名称
     **/
    public static final String ES_ADD = "add";
    public static final String ES_UP = "up";
    public static final String ES_INSERT = "insert";
    public static final String ES_AUDIT = "audit";
    public static final String ES_EDIT = "edit";
    public static final String ES_REPEAT = "repeat";
    public static final String ES_UPDATE = "update";
    public static final String ES_OK = "ok";
    public static final String ES_DOWN = "down";
    public static final String ES_DELETE = "delete";
    public static final String ES_DELETEOP = "deleteop";
    public static final String CRMS_CANCEL = "cancel";
    public static final String CRMS_RETURN = "return";
    /**
     * YES and NO are upper case, and String.equals is case-sensitive, so "yes" matches neither of
     * them.
     */
    public static final String YES = "YES";
    public static final String NO = "NO";
    public static final String CRMS_CHANNEL_SEND_TYPE = "crmsSOrder";
    public static final String SUCCESS = "success";

    //借货退货类型
    public static final String ORDER_GOODS_APPLY = "orderGoodsApply";
    public static final String ORDER_GOODS_CANCEL = "orderGoodsCancel";
    public static final String ORDER_GOODS_RETURN = "orderGoodsReturn";
    public static final String ORDER_GOODS_AGAIN = "orderGoodsAgain";

    /**
     * Holds "2" as a String, unlike the Integer constants below, so it matches only String values;
     * "2".equals(Integer.valueOf(2)) is false.
     */
    public static final String CONTRACT_GOODS_PRO_2 = "2";

    /**
     * These are boxed Integers, so compare them with equals; == between Integer objects tests
     * identity and agrees with value equality only inside the Integer cache (-128 to 127).
     */
    public static final Integer CRM_ORDER_STATE_2 = 2;
    public static final Integer CONTRACT_STATE_0 = 0;
    public static final Integer CONTRACT_STATE_1 = 1;
    public static final Integer CONTRACT_STATE_2 = 2;

    /**
     * 冲值接口文件状态
     */
    public static final int DATA_STATE_0=0;//新增

    /**
     * 业务类型
     */
    public static final String BUSINESS_TYPE_SUB="SUB";//减
    public static final String BUSINESS_TYPE_ADD="ADD";//加

    /**
     * Each constant takes its type from the matching String constant above, so
     * ORDER_GOODS_APPLY.getType() returns "orderGoodsApply", the same text as
     * CrmServerConstants.ORDER_GOODS_APPLY.
     */
    public enum OrderHandelType {

        ORDER_GOODS_APPLY(CrmServerConstants.ORDER_GOODS_APPLY, "借货单：申请"),
        ORDER_GOODS_CANCEL(CrmServerConstants.ORDER_GOODS_CANCEL, "借货单：取消借货"),
        ORDER_GOODS_RETURN(CrmServerConstants.ORDER_GOODS_RETURN, "借货单：还货"),
        ORDER_GOODS_AGAIN(CrmServerConstants.ORDER_GOODS_AGAIN, "借货单：续借");

        private String type;
        private String desc;
        OrderHandelType(String type, String desc) {
            this.type = type;
            this.desc = desc;
        }

        public String getType() {
            return type;
        }

        /**
         * An enum constant is a single JVM-wide instance, so this setter and setDesc change the
         * value that every user of the constant sees from then on.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
