/*
 * Collects shared constants for the ERP service: dotted API code strings and numeric status codes
 * for orders, return requests, refunds and contracts. Every member is a public static final field
 * with no methods. The numeric codes are boxed Integer objects, so comparing one against a stored
 * status should use equals rather than ==.
 */
package com.talvibex.laser.service.erp;

public class ErpConstants {
	/**
	 * 物料系统编码
	 */
	public static final String SYS_CODE = "erp.MATERIAL";
    public static final String SHOPPING_GROUPBY_KEY="shopping_group_key";
    /**
     * 保存合同
     */
    public static final String SAVE_CONTRACT_API="oc.contract.saveContract";
    /**
     *  新建订单
     */
    public static final Integer NEW_ORDER = 0;
    public static final Integer PAY_FINISH_ORDER = 3;

    /**
     * 退货单 付款状态 0
     */
    public static final Integer CASH_SETTL_N = 0;
    /**
     * 退货单 付款状态 1
     */
    public static final Integer CASH_SETTL_Y = 1;

    public static final String SAVE_PARTICIPANT_BY_PTRADEBACK="pte.ptrade.saveParticipantByPtradeBack";
    public static final String UPDATE_PTRADEMONEY="pte.ptrade.updatePtradeMoney";
    
    public static final Integer PACKAGE_DATA_1 = 1;
    
    /**
	 * //退货状态 0 申请（待审核）
	 */
	public static final Integer REFUND_GOODS_APPALY_STATE = 0;

	//退货状态 同意（审核通过）
	public static final Integer REFUND_GOODS_AGREE_STATE= 4;
	
	//退货状态  -1取消（撤销）
	public static final Integer REFUND_GOODS_CANCEL_STATE = -1;

	//退货状态 拒绝（审核拒绝）
	public static final Integer REFUND_GOODS_REJECT_STATE= -2;
	
	
	//退款状态 申请（待审核）
    public static final Integer REFUND__APPALY_STATE=10;
    //退款状态 退款成功，待确认
    public static final Integer REFUND__FETCH_SUCCESS_STATE=11;
    //退款状态 退款处理中，待确认
    public static final Integer REFUND__FETCH_WATIING_STATE=12;
    //退款状态 退款成功到账
    public static final Integer REFUND__SUCCESS_ARRIVE_STATE=13;
    //退款状态 退款成功确认(最终成功)
    public static final Integer REFUND__SUCCESS_CONFIRM_STATE=14;
    //退款状态 退款成功，商户未确认
    public static final Integer REFUND__SUCCESS_PENDING_STATE=15;
    //退款状态 退款申请失败。
    public static final Integer REFUND__FAIL_STATE=16;
    
    //退货表状态 -1无效；0有效
    public static final Integer REFUND_GOODS_INVALID_STATE=-1;
    /**
     * Validity of a return record uses -1 and 0, so -1 here has the same value as
     * REFUND_GOODS_CANCEL_STATE, and what -1 means depends on which field holds it.
     */
    public static final Integer REFUND_GOODS_VALID_STATE=0;
    
    public static final Integer REFUND_GOODS_NO_FLAG=0;
    public static final Integer REFUND_GOODS_YES_FLAG=1;
    
    //合同状态 0订单初始化，-1取消，1待付款，2已付款， 3 已发货 5部分发货、6发货中 4完成
    public static final Integer OCCTRACT_STATE_CANCEL=-1;
    /**
     * Numeric order is not lifecycle order: completion is 4, yet partial shipment is 5 and
     * shipping in progress is 6. Comparisons such as greater-than between states therefore do not
     * follow precedence, so match against the named state with equals.
     */
    public static final Integer OCCTRACT_STATE_WAITMONEY=1;
    public static final Integer OCCTRACT_STATE_MONEYPAY=2;
    public static final Integer OCCTRACT_STATE_SHIPPED=3;
    public static final Integer OCCTRACT_STATE_PART=5;
    public static final Integer OCCTRACT_STATE_HANDLING=0;
    public static final Integer OCCTRACT_WAITING_STATE=6;
    public static final Integer OCCTRACT_STATE_SUCCESS=4;

    //合同状态 20商家接单，21骑手接单，22骑手取餐
    public static final Integer  OCCTRACT_STATE_BUSINESSORDER=20;
    /**
     * Delivery states start at 20, above every other contract state listed here, so they cannot
     * collide with 0 to 6.
     */
    public static final Integer  OCCTRACT_STATE_KNIGHTORDERS=21;
    public static final Integer  OCCTRACT_STATE_KNIGHTTAKEFOOD=22;


}
