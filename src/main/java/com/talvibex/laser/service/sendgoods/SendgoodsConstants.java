/*
 * Holds the shared codes of the send-goods service: int states for send-goods documents, their
 * goods lines and contracts; Integer states and flags for refund applications; and string keys and
 * hyphen-joined names. Several groups reuse the same numbers, so a bare value does not tell which
 * group it belongs to. The int and String fields are compile-time constants that Java copies into
 * every class that reads them, so changing one means recompiling those classes. The Integer fields
 * are read at run time instead.
 */
package com.talvibex.laser.service.sendgoods;

/**
 * <p>
 * 发货常量类
 * </p>
 */
public class SendgoodsConstants {
	public static final String SYS_CODE = "sg";
	//改单记录版本: the first record's version and the step of each next one
	public static final Integer RECORD_VERSION_VALUE = 1;
	
	public static final String COMBINATION="8";//组合商品标志

	/**
	 * Declaration order is not numeric order: SENDGOODSDATA_RES is 6 but is listed between 2 and
	 * 3, so rely on the values, not their position.
	 */
	public static final int SENDGOODSDATA_ADD = 0;
    public static final int SENDGOODSDATA_OK = 1;
    public static final int SENDGOODSDATA_AUDT=2;
    public static final int SENDGOODSDATA_RES = 6;
    public static final int SENDGOODSDATA_SEND = 3;
    public static final int SENDGOODSDATA_SENDOK = 4;  
    public static final int SENDGOODSDATA_SIGN = 5;  
    public static final int SENDGOODSDATA_VOID = -1;
    public static final int SENDGOODSDATA_COM = 7;
    public static final int SENDGOODSDATA_NEXT = 8;
    public static final int SENDGOODSDATA_PICKING_STATE = 9;
    public static final int SENDGOODSDATA_WAITING_STATE = 10;
    public static final int SENDGOODSDATA_JIEDAN_STATE = 11;
    public static final int SENDGOODS_STATE_AUDIT = 13;
    public static final int SENDGOODS_SEND_ERROR=14;
    public static final int SENDGOODS_CONTROL_ERROR=15;
    public static final int SENDGOODS_PARAM_ERROR=16;
    
    public static final int SENDGOODSGOODS_OFF_STATE = 0;   //商品关闭状态
    public static final int SENDGOODSGOODS_ON_STATE = 1;    //商品正常状态
    public static final int SENDGOODSGOODS_SEND_STATE = 2;  //商品已经发货状态
    public static final int SENDGOODSGOODS_SUCCESS_STATE = 3;  //商品交易成功
    public static final int SENDGOODSGOODS_CANCEL_STATE = -1;  //商品交易取消

    /**
     * Contract states run from 0 to 6, with 20 to 22 set apart. SGOCCTRACT_WAITING_STATE (6) sits
     * between 5 and 4, so position again says nothing about value.
     */
    public static final int SGOCCTRACT_STATE_CANCEL = -1; // 合同取消状态
    public static final int SGOCCTRACT_STATE_WAITMONEY = 1;// 待支付
    public static final int SGOCCTRACT_STATE_MONEYPAY = 2;// 已支付   产生发货单
    public static final int SGOCCTRACT_STATE_SHIPPED = 3;// 已发货   增加用户商品内容
    public static final int SGOCCTRACT_STATE_PART=5;//部分发货
    public static final int SGOCCTRACT_STATE_HANDLING = 0; // 处理中合同
    /**
     * 待发货：待发货状态的统计
     */
    public static final int SGOCCTRACT_WAITING_STATE = 6; // 待发货
    public static final int SGOCCTRACT_STATE_SUCCESS = 4; // 合同签收状态
    public static final int SGOCCTRACT_STATE_BUSINESSORDER  = 20; //商家接单
    public static final int SGOCCTRACT_STATE_KNIGHTORDERS  = 21;  //骑手接单
    public static final int SGOCCTRACT_STATE_KNIGHTTAKEFOOD  = 22;  //骑手取餐
    
    /**
     * These are boxed Integer, unlike the int groups. Compare them with equals against another
     * Integer, because == on two Integer objects tests identity.
     */
    public static final Integer REFUND_GOODS_APPALY_STATE = 0;  // 申请待审核
    public static final Integer REFUND_GOODS_AGREE_STATE = 4;   // 审核通过
    public static final Integer REFUND_GOODS_CANCEL_STATE = -1; //取消
    public static final Integer REFUND_GOODS_REJECT_STATE = -2; // 审核拒绝
    
    /**
     * The values -1 and 0 repeat the group above: -1 is both CANCEL and INVALID, and 0 is APPALY,
     * VALID and NO_FLAG.
     */
    public static final Integer REFUND_GOODS_INVALID_STATE = -1; // 申请 状态 -1 已取消
    public static final Integer REFUND_GOODS_VALID_STATE = 0;// 申请状态 申请中
    public static final Integer REFUND_GOODS_NO_FLAG = 0;// 不是 转账补张申请
    public static final Integer REFUND_GOODS_YES_FLAG = 1;// 是 转账补张申请

    public static final String WHUSERWHCONF = "whuserwhconf-userwhCode";
    public static final String WHUSERWHCONFKEY = "whuserwhconf-userwhCode-key";
    public static final String WHUSERWHCONFVALUE = "whuserwhconf-userwhCode-value";
    public static final String WHUSERWHMEMKEY = "whuserwhmem-userwhCode-key";
    public static final String WHUSERWHMEMVALUE = "whuserwhmem-userwhCode-value";
    
    /**
     * Each value is one literal joined at compile time. For example, DD_SETING_ONE is exactly
     * "1-transaction_type_one", with the digit part of the text.
     */
    public static final String DD_SETING_ONE = "1" + "-" + "transaction_type_one";
    public static final String DD_SETING_TWO = "2" + "-" + "transaction_type_two";
    public static final String DD_SETING_THRE = "3" + "-" + "transaction_type_thre";
    public static final String DD_CREAT_ONE = "1" + "-" + "creat_type_one";
    public static final String DD_CREAT_TWO = "2" + "-" + "creat_type_two";
    public static final String DD_CREAT_THRE = "3" + "-" + "creat_type_thre";
    public static final String DD_CREAT_FOR = "4" + "-" + "creat_type_fou";
    public static final String DD_CREAT_FIV = "5" + "-" + "creat_type_fiv";
    public static final String DD_CREAT_SIX = "6" + "-" + "creat_type_fiv";
}
