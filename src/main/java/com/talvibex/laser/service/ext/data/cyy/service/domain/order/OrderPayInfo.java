package com.talvibex.laser.service.ext.data.cyy.service.domain.order;

import lombok.Data;

/**
 * 订单支付信息
 *
 */
@Data
public class OrderPayInfo {
    /**
     * 支付金额（出账）元，小数点后 2 位, - 表示退款金额
     * 支付金额 = 员工支付金额 + 企业支付金额 + 节省款
     */
    private String payAmount;
    /**
     * 企业支付金额（出账），元，小数点后 2 位，- 表示退款金额
     */
    private String entPayAmount;
    /**
     * 员工支付金额（出账），元，小数点后 2 位，- 表示退款金额
     */
    private String staffPayAmount;
    /**
     * 退款金额（入账），元，小数点后 2 位，+ 表示退款金额
     */
    private String refundAmount;
    /**
     * 企业退款金额（入账），元，小数点后 2 位，+ 表示退款金额
     */
    private String entRefundAmount;
    /**
     * 员工退款金额（入账），元，小数点后 2 位，+ 表示退款金额
     */
    private String staffRefundAmount;
    /**
     * 节省款，元，小数点后 2 位
     */
    private String totalReduceAmount;
    /**
     * 总实付金额，元，小数点后 2 位
     * 总实付金额 = （商品实付 - 退款金额） + （运费实付 - 运费退款）+ 企业信息费退款 + 结算信息费退款
     */
    private String realAmount;
    /**
     * 结算信息费，元，小数点后 2 位
     */
    private String afterServiceFee;
    /**
     * 实时信息费，元，小数点后 2 位
     * 实时信息费 = 信息费支付金额 - 信息费退款金额
     */
    private String realtimeServiceFee;
    /**
     * 信息费支付金额，元，小数点后 2 位，
     * 只表示该订单出帐的信息费金额（出账），如果订单有退款，这笔信息退款金额在【信息费退款金额】中，不在这里体现
     */
    private String realtimeServiceFeePayAmount;
    /**
     * 信息费退款金额（入账），元，小数点后 2 位，+ 表示退款金额
     */
    private String realtimeServiceFeeRefundAmount;
    /**
     * 实时信息费结算模式
     * 只有有退款的时候才有值
     * 1：实时结算 2：实时扣减
     */
    private Integer realtimeServiceFeeMode;
    /**
     * 支付情况
     * 1：未支付 2：支付处理中 4：支付失败 7：支付成功
     */
    private Integer payStatus;
    /**
     * 支付情况名称
     */
    private String payStatusName;
    /**
     * 支付方式
     * 1：免密支付 2：网上专用账户支付（招行）3 PayPal 6：银行转账 7：微信 8：支付宝 9：免密支付(钓鱼岛)
     */
    private Integer payType;
    /**
     * 支付方式名称
     */
    private String payTypeName;
    /**
     * 支付时间 yyyyMMddHHmmss，北京时间
     */
    private String payTime;
    /**
     * 最近一次退款的时间 yyyyMMddHHmmss，北京时间
     */
    private String latestRefundTime;

    /**
     * 服务费，元，保留2位小数
     */
    @Deprecated
    private String serviceFee;

    /**
     * 从支付中劃去的服务费，元，保留2位小数
     */
    @Deprecated
    private String serviceFeeByPay;

}
