/*
 * Holds the string codes exchanged with the payment platform: payment methods, order types and
 * states, bank codes, refund, clearing, settlement, verification and maintenance statuses. Every
 * member is a public static final String, so callers compare incoming or outgoing codes with
 * equals against these fields. Many groups reuse the same short literal, such as "00" for a
 * successful service response, payment status, refund response and sub-account settlement, or "2"
 * for order success, a monthly cycle and a cleared state. A code therefore only has a meaning
 * together with the field it is read from. Input and output variants of one list mostly share
 * their values.
 */
package com.talvibex.laser.service.ext.bus.app.util;

/**
 * 支付接口公共属性   （0：表示否   1：表示是）
 */
public class PayConstant {

    // 是
    public static final String YES = "1";

    // 否
    public static final String NO = "0";

    // 机构标识（接入方在支付平台上的唯一标识）
    public static final String ITTPARTY_STM_ID = "00000";

    // 商场标识
    public static final String MKT_ID = "41060860800230";

    /** 支付渠道渠道编号：缺省值：'0000000000000000000000000' **/
    public static final String PY_CHNL_CD = "0000000000000000000000000";

    /** 输入支付方式：01—pc 02--一网通  03--app扫码 04-银联二维码 05-微信 06-网购银币  07码上付 08微信刷卡 09微信间连 10 阿里间连 **/
    public static final String IN_PYMD_CD_PC = "01";

    /**
     * Input payment-method code 02. OUT_PYMD_CD_OFFLINE below has the same value, so an input code
     * and its output counterpart compare equal as strings.
     */
    public static final String IN_PYMD_CD_OFFLINE = "02";

    /**
     * Code 03, app scan-code payment in the input list.
     */
    public static final String IN_PYMD_CD_APP = "03";

    /**
     * Code 05, WeChat in the input list.
     */
    public static final String IN_PYMD_CD_WECHAT = "05";

    /**
     * Code 06 in the input payment-method list.
     */
    public static final String IN_PYMD_CD_NET_SILVER = "06";

    /**
     * Code 07, code-scan payment in the input list.
     */
    public static final String IN_PYMD_CD_QR_CODE = "07";

    /**
     * Code 08, WeChat card-swipe payment in the input list.
     */
    public static final String IN_PYMD_CD_DRAGON_PAY_ = "08";

    /**
     * Code 09, WeChat indirect connection in the input list.
     */
    public static final String IN_PYMD_CD_BE_SWEPR = "09";

    // 数字人民币	11
    public static final String IN_PYMD_CD_DIGITAL_ELETCRONIC_WALLET = "11";

    // 无感支付	12
    public static final String IN_PYMD_CD_NON_NDUCTIVE_PAY = "12";

    // 分享钱包	13
    public static final String IN_PYMD_CD_SHARING_THE_PURSE = "13";

    /** 输入支付订单类型：02--券 03--在途  04-普通 **/
    public static final String IN_PY_ORDR_TPCD_VOUCHERS = "02";

    /**
     * Code 03 marks an in-transit payment order. It has the same value as
     * OUT_PY_ORDR_TPCD_IN_TRANSIT.
     */
    public static final String IN_PY_ORDR_TPCD_IN_TRANSIT = "03";

    /**
     * Code 04 marks an ordinary order and equals OUT_PY_ORDR_TPCD_ORDINARY.
     */
    public static final String IN_PY_ORDR_TPCD_ORDINARY = "04";

    /** 币种【固定人民币】：156 **/
    public static final String IN_CCY = "156";

    /** 输入组成方 3：【积分组成】 4：【订单组成】 5：【券组成】 **/
    public static final String IN_VNO_4 = "4";

    /**
     * Code 3 marks the points component.
     */
    public static final String IN_VNO_3 = "3";

    /**
     * Code 5 marks the voucher component.
     */
    public static final String IN_VNO_5 = "5";

    /** 输入出价差异列表类型  1:增价项  2：减价项  3：积分差异 **/
    public static final String IN_PJCY_TP_ADD_ITEM = "1";

    /**
     * Code 2 marks a price-reduction entry. IN_PJCY_Tp_REDUCTION holds the same value for the
     * difference type.
     */
    public static final String IN_PJCY_TP_REDUCTION_ITEM = "2";

    /**
     * Code 3 marks a points difference. It is only valid in the difference-list type, since the
     * plain difference type knows only 1 and 2.
     */
    public static final String IN_PJCY_TP_INTEGRAL = "3";

    /** 银联【固定】 **/
    public static final String BNK_CD_UNIONPAY = "UNIONPAY";

    /** 建行  **/
    public static final String BNK_CD_CCB = "CCB";

    /** 工行  **/
    public static final String BNK_CD_ICBC = "ICBC";

    /** 农行  **/
    public static final String BNK_CD_ABC = "ABC";

    /** 交行  **/
    public static final String BNK_CD_BCOM = "BCOM";

    /** 邮储  **/
    public static final String BNK_CD_CPSRB = "CPSRB";

    /** 中信  **/
    public static final String BNK_CD_ECITIC = "ECITIC";

    /** 民生  **/
    public static final String BNK_CD_CMBC = "CMBC";

    /** 兴业  **/
    public static final String BNK_CD_CIB = "CIB";

    /** 光大  **/
    public static final String BNK_CD_CEB = "CEB";

    /** 招行  **/
    public static final String BNK_CD_CMB= "CMB";

    /** 浦发  **/
    public static final String BNK_CD_SPDB= "SPDB";

    /** 广发  **/
    public static final String BNK_CD_CGB= "CGB";

    /** 华夏  **/
    public static final String BNK_CD_HXB= "HXB";

    /** 农商  **/
    public static final String BNK_CD_SRCB= "SRCB";

    /** 中行  **/
    public static final String BNK_CD_BOC= "BOC";

    /** 上海银行  **/
    public static final String BNK_CD_BOS= "BOS";

    /** 平安  **/
    public static final String BNK_CD_PAB= "PAB";

    /** 北京银行  **/
    public static final String BNK_CD_BCCB= "BCCB";

    /** 北京农商行  **/
    public static final String BNK_CD_BRCB= "BRCB";

    /** 输出服务响应状态：00 成功 01失败 **/
    public static final String OUT_SVC_RSP_ST_SUCCESS = "00";

    /**
     * Code 01 reports a failed service response. PAY_STCD_ERROR uses the same literal.
     */
    public static final String OUT_SVC_RSP_ST_ERROR = "01";

    /** 支付状态码：00 成功 01失败 **/
    public static final String PAY_STCD_SUCCESS = "00";

    /**
     * Code 01 marks a failed payment.
     */
    public static final String PAY_STCD_ERROR = "01";

    /** 输入支付订单状态  1--待支付 2-成功 3-失败 9轮询 **/
    public static final String IN_ORDR_STCD_BE_PAY = "1";

    /**
     * Code 2 marks a successful order in the input list. OUT_ORDR_STCD_SUCCESS uses the same
     * literal.
     */
    public static final String IN_ORDR_STCD_SUCCESS = "2";

    /**
     * Code 3 marks a failed order in the input status list.
     */
    public static final String IN_ORDR_STCD_ERROR = "3";

    /**
     * Code 9 marks an order being polled. It matches OUT_ORDR_STCD_FOR_POLLING and
     * OUT_ORDR_STCD_WAIT_POLLING.
     */
    public static final String IN_ORDR_STCD_POLLING = "9";

    //4:支付失败
    public static final String ORDR_STCD_FAILURE = "4";

    /** out 输出支付订单状态:1--待支付 2-成功 3-失败 4-全额退款 5-部分退款 6:支付失败 a:已处理**/
    public static final String OUT_ORDR_STCD_BE_PAY = "1";

    /**
     * Code 2 marks success in the output order status list.
     */
    public static final String OUT_ORDR_STCD_SUCCESS = "2";

    /**
     * Code 3 marks failure in the output order status list.
     */
    public static final String OUT_ORDR_STCD_ERROR = "3";

    /**
     * Code 4 marks a full refund. OUT_ORDR_STCD_A_FULL_REFUND further down is a second name for
     * the same value.
     */
    public static final String OUT_ORDR_STCD_ALL_REFUND = "4";

    /**
     * Code 5 marks a partial refund. It equals OUT_ORDR_STCD_PART_OF_THE_REFUND.
     */
    public static final String OUT_ORDR_STCD_PART_REFUND = "5";

    /**
     * Code 6 marks a payment failure in the output list.
     */
    public static final String OUT_ORDR_STCD_FAILURE = "6";
     //7-待退款
    public static final String OUT_ORDR_STCD_FOR_A_REFUND = "7";
    //8退款失败
    public static final String OUT_ORDR_STCD_REFUND_FAILURE = "8";

    //9:待轮询
    public static final String OUT_ORDR_STCD_FOR_POLLING = "9";

    //a:已处理
    public static final String OUT_ORDR_STCD_To_BE_PROCESSED = "a";

    /** 输入支付方式 ALIPAY（支付宝）；WEIXIN（微信）**/
    public static final String IN_PAY_TYPE_ALIPAY = "ALIPAY";

    /**
     * WeChat as the input pay type, paired with ALIPAY above.
     */
    public static final String IN_PAY_TYPE_WEIXIN = "WEIXIN";

    /** 输入借贷类型  DEBIT借  CREDIT贷 **/
    public static final String IN_DEBIT_CREDIT_TYPE_DEBIT = "DEBIT";

    /**
     * The credit side of the debit/credit type.
     */
    public static final String IN_DEBIT_CREDIT_TYPE_CREDIT = "CREDIT";

    /** 输入出价差异类型  1增  2减**/
    public static final String IN_PJCY_TP_ADD = "1";

    /**
     * Code 2 marks a price reduction and equals IN_PJCY_TP_REDUCTION_ITEM.
     */
    public static final String IN_PJCY_Tp_REDUCTION = "2";

    /** 输入券核验交易结果 0 成功 1 失败**/
    public static final String OUT_TXN_RSLT_STCD_SUCCESS = "0";

    /**
     * The voucher verification result uses single digits, 0 for success and 1 for failure, not the
     * two-digit 00/01 of the service responses.
     */
    public static final String OUT_TXN_RSLT_STCD_ERROR = "1";

    /** 输出核验结果：0-可使用 1-已使用 2-已退款**/
    public static final String OUT_CNSMP_STATU_CAN_USE = "0";

    /**
     * Code 1 marks a voucher that has already been used.
     */
    public static final String OUT_CNSMP_STATU_HAS_BEEN_USED = "1";

    /**
     * Code 2 marks a voucher that has been refunded.
     */
    public static final String OUT_CNSMP_STATU_HAVE_A_REFUND = "2";

    /** 输出 无感支付开通状态 0-未开通 1--已开通 2-已开通但付款卡涉及黑名单 3-已开通但账户户名、手机号码、证件号码与实名制录入信息不一致 **/
    public static final String OUT_AHN_STCD_NON_INDUCTIVE_PAY_UNOPEN = "0";

    /**
     * Code 1 means contactless payment is opened.
     */
    public static final String OUT_AHN_STCD_NON_INDUCTIVE_PAY_OPEN = "1";

    /**
     * Code 2 means contactless payment is opened but the paying card is on a blacklist.
     */
    public static final String OUT_AHN_STCD_NON_INDUCTIVE_PAY_OPEN_BLACK = "2";

    /**
     * Code 3 means contactless payment is opened but the account name, phone or ID number differs
     * from the real-name record.
     */
    public static final String OUT_AHN_STCD_NON_INDUCTIVE_PAY_OPEN_INCONSISTENT_INFORMATION = "3";

    /** 支付拟稿模式 线上--01，线下--02 **/
    public static final String IN_PYF_MODE_TYPE = "01";

    /** 退款类型：00表实時 01表异步 **/
    public static final String RFND_TYPE_TEALTIME_REFUND = "00";

    /**
     * Code 01 requests an asynchronous refund, and 00 requests a real-time one.
     */
    public static final String RFND_TYPE_ASYNCHRORONS_REFUND = "01";

    /** 是否中途干预：00干预成功  01不干预失败 **/
    public static final String IS_SUS_RFND_YES = "00";

    /**
     * Code 01 means no intervention, and 00 means intervention succeeded.
     */
    public static final String IS_SUS_RFND0_NO = "01";

    // 接口返回状态

    // 输出退款响应状态：00 成功 01失败 02时延 03不确定 04等待确认 05未发现匹配记录退款流程
    public static final String OUT_REFUND_RSP_ST_SUCCESS = "00";

    // 输出退款响应状态：00 成功 01失败 02时延 03不确定 04等待确认 05未发现匹配记录退款流程
    public static final String OUT_REFUND_RSP_ST_ERROR = "01";

    // 输出退款响应状态：00 成功 01失败 02时延 03不确定 04等待确认 05未发现匹配记录退款流程
    public static final String OUT_REFUND_RSP_ST_DELAY = "02";

    // 输出退款响应状态：00 成功 01失败 02时延 03不确定 04等待确认 05未发现匹配记录退款流程
    public static final String OUT_REFUND_RSP_ST_NOT_SURE = "03";

    // 输出退款响应状态：00 成功 01失败 02时延 03不确定 04等待确认 05未发现匹配记录退款流程
    public static final String OUT_REFUND_RSP_ST_WAITING_CONFIRMATION = "04";

    // 输出退款响应状态：00 成功 01失败 02时延 03不确定 04等待确认 05未发现匹配记录退款流程
    public static final String OUT_REFUND_RSP_ST_NO_MATCHING_RECORDS_ARE_FOUND_PROCEDURE = "05";

    // 输出退款响应状态：a已受理
    public static final String OUT_REFUND_RSP_ST_HAS_ACCEPTED = "a";

    // 输出退款响应状态：B中途干预
    public static final String OUT_REFUND_RSP_ST_INTERRUPT = "B";

    /** 输入退款结果 00成功 02失败 **/
    public static final String IN_REFUND_RST_SUCCESS = "00";

    /**
     * Code 02 marks a failed refund. The input refund result uses 00/02, not 00/01.
     */
    public static final String IN_REFUND_RST = "02";

    /** 输入退款中途干预措施  01继续退款 02取消退款**/
    public static final String IN_Intrup_Hand_CONTINUE_TO_REFUND = "01";

    /**
     * Code 02 cancels a refund that was interrupted, and 01 continues it.
     */
    public static final String IN_Intrup_Hand_CANCEL_REFUND = "02";

    /** 结算周期 **/
    public static final String SUB_ACC_CYC_DAY = "1";

    /**
     * Code 2 is the monthly settlement cycle; 1 is daily.
     */
    public static final String SUB_ACC_CYC_MONTH = "2";

    /**
     * Code 3 is the month-end settlement cycle.
     */
    public static final String SUB_ACC_CYC_END_MONTH = "3";

    /** 清算模式 1—双轨；2—滚动； 3--按日**/
    public static final String CLRG_MODE_DOUBLE_DISC = "1";

    /**
     * Code 2 selects rolling clearing.
     */
    public static final String CLRG_MODE_ROLLING = "2";

    /**
     * Code 3 selects day-based clearing.
     */
    public static final String CLRG_MODE_TIME_CUSTOM = "3";

    /*** 计提方式 * 1.按固金额2.按固按比例3.先固金额后按比例**/
    public static final String CLRG_MTDCD_FIXED_AMOUNT = "1";

    /**
     * Code 2 accrues by a fixed proportion.
     */
    public static final String CLRG_MTDCD_FIXED_PROPORTION = "2";

    /**
     * Code 3 accrues a fixed amount first, then a proportion.
     */
    public static final String CLRG_MTDCD_FIRST_FIXED_AMOUNT_THEN_FIXED_PROPORTION = "3";

    /** 通道操作类型：保存 修改**/
    public static final String MNT_TYPE_SAVE = "00";

    public static final String MNT_TYPE_UPDATE = "00";

    /** 二维码维护操作 01-增加 02-删除 03-修改**/
    public static final String OPR_TP_ADD = "01";

    /**
     * Code 03 updates a QR code entry. It is declared before delete even though delete's value,
     * 02, is lower.
     */
    public static final String OPR_TP_UPDATE = "03";

    /**
     * Code 02 deletes a QR code entry.
     */
    public static final String OPR_TP_DELETE = "02";

    /** 证件类型：01**/
    public static final String CRDP_TP_  = "01";

    /** 商户子账户结算状态 00-成功 01-异常**/
    public static final String SUB_ACC_STCD_SUCCESS = "00";

    /**
     * Code 01 marks a sub-account settlement exception.
     */
    public static final String SUB_ACC_STCD_ERROR = "01";

    /** 清算状态 0-初始  1-待清  2-已清 **/
    public static final String OUT_CLRG_STCD_INIT = "0";

    /**
     * Code 1 marks a record awaiting clearing.
     */
    public static final String OUT_CLRG_STCD_OUTSTANDING = "1";

    /**
     * Code 2 marks a cleared record. It equals OUT_CLRG_STCD_HASCLEARED.
     */
    public static final String OUT_CLRG_STCD_HAS_CLEARD = "2";

    /**
     * Code 3 has the same value as OUT_CLRG_STCD_NO_LIQUIDATION.
     */
    public static final String OUT_CLRG_STCD = "3";

    /**
     * Code 4 marks a clearing exception. It equals OUT_CLRG_STCD_CLEAR_ERROR.
     */
    public static final String OUT_CLRG_STCD_CLEARING_EXCEPTIONS = "4";

    //6: 无需清算
    public static final String CLRG_STCD_LIQUIDATION = "6";

    //b待清算
    public static final String CLRG_STCD_TObe_LIQUIDATION = "b";


    // 机构证件类型 组织机构代码证 : 0`3`   营业执照   :01    其他  03  统一社会信用代码  04
    public static final String MRCH_CRDT_TP_ORGANIZATION_CODE_CERTIFICATE = "0`3`";

    /**
     * Code 01 marks a business license.
     */
    public static final String MRCH_CRDT_TP_BUSINESS_LICENSE = "01";

    /**
     * Code 03 marks another certificate type.
     */
    public static final String MRCH_CRDT_TP_OTHER = "03";

    /**
     * Code 04 marks a unified social credit code.
     */
    public static final String MRCH_CRDT_TP_UNIFIED_SOCIALCREDIT_CODES = "04";

    // 信用卡类型 01；出价券不涉及

    public static final String CRDT_TP = "01";

    // 删除通道支付方式是否正常 01 正常  02不正常  输入
    public static final String IN_DEL_IDR_RETURN_NORMAL = "01";
    /**
     * Input code 02 marks an abnormal return.
     */
    public static final String IN_DEL_IDR_RETURN_UNNORMAL = "02";

    // 删除通道支付方式是否正常 00 异常 01已删除 02已终止 03待删除

    public static final String OUT_DEL_IDR_UNNORMAL = "00";
    /**
     * Output code 01 marks a deleted channel payment method.
     */
    public static final String OUT_DEL_IDR_DELETED = "01";
    /**
     * Output code 02 marks a terminated channel payment method.
     */
    public static final String OUT_DEL_IDR_DISCONTINUED = "02";
    /**
     * Output code 03 marks a method pending deletion.
     */
    public static final String OUT_DEL_IDR_WAIT_DELETE = "03";

    // 输出支付订单类型：  03--在途  04-普通
    public static final String OUT_PY_ORDR_TPCD_IN_TRANSIT = "03";
    /**
     * Code 04 marks an ordinary order on the output side.
     */
    public static final String OUT_PY_ORDR_TPCD_ORDINARY = "04";


    /** 输出支付方式：01—pc 02--一网通  03--app扫码 04-银联二维码 05-微信 06-网购银币 07--码上付 08--微信刷卡 09——微信间联 10——阿里间联 **/
    public static final String OUT_PYMD_CD_PC = "01";

    /**
     * Output payment-method code 02, equal to IN_PYMD_CD_OFFLINE.
     */
    public static final String OUT_PYMD_CD_OFFLINE = "02";

    public static final String OUT_PYMD_CD_APP = "03";

    public static final String OUT_PYMD_CD_WECHAT = "05";

    public static final String OUT_PYMD_CD_NET_SILVER = "06";

    public static final String OUT_PYMD_CD_QR_CODE = "07";

    public static final String OUT_PYMD_CD_DRAGON_PAY_ = "08";

    public static final String OUT_PYMD_CD_BE_SWEPR = "09";


    // 数字人民币	11
    public static final String OUT_PYMD_CD_DIGITAL_ELETCRONIC_WALLET = "11";

    // 无感支付	12
    public static final String OUT_PYMD_CD_NON_NDUCTIVE_PAY = "12";


    /** 输出合单冲帐票据合单归集方式：01—网络合单；02—专账归集  **/
    public static final String OUT_HDCG_COLL_MODE_NET = "01";

    /**
     * Code 02 collects funds in a dedicated account; 01 uses network merging.
     */
    public static final String OUT_HDCG_COLL_MODE_SPECIAL_ACCOUNT = "02";

    /**  输出合单冲帐票据承担方式 01按份额占比分摊商户处账户  02 由其中一方承担**/
    public static final String OUT_HDCG_BEAR_MODE_APPORTIONMENT_IN_PROPORTION_TO_THE_SHARE_ACCOUNT = "01";

    /**
     * Code 02 puts the cost on one party; 01 shares it in proportion to each share.
     */
    public static final String OUT_HDCG_BEAR_MODE_ASSIGN_RESPONSIBLUTY_TO_ONE_PARTY = "02";

    //1 待支付
    public static final String OUT_ORDR_STCD_BE_PAID = "1";

    //4 全额退款
    public static final String OUT_ORDR_STCD_A_FULL_REFUND = "4";

    //5 部分退款
    public static final String OUT_ORDR_STCD_PART_OF_THE_REFUND = "5";

    //7 待退款
    public static final String OUT_ORDR_STCD_WAIT_REFUND = "7";

    //9 待轮询
    public static final String OUT_ORDR_STCD_WAIT_POLLING = "9";

    //a 已经处理
    public static final String OUT_ORDR_STCD_PROCESSED = "a";

    // 2 已清算
    public static final String OUT_CLRG_STCD_HASCLEARED = "2";


    // 3 无需清算
    public static final String OUT_CLRG_STCD_NO_LIQUIDATION = "3";

    // 4 清算异常
    public static final String OUT_CLRG_STCD_CLEAR_ERROR = "4";

    // 5 分摊待通知
    public static final String OUT_CLRG_STCD_DIVISION_TO_BE_NOTIFIED = "5";

    // 6 清算完成
    public static final String OUT_CLRG_STCD_LIQUIDATION = "6";

    // 7 清算异常待重试
    public static final String OUT_CLRG_STCD_CLEARING_EXCEPTION_TO_BE_TRIED_AGAIN = "7";

    // b 待清算
    public static final String OUT_CLRG_STCD_TObe_LIQUIDATION = "b";
}
