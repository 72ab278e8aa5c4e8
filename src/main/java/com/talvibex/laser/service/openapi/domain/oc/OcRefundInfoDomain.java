/*
 * Carries one refund record as plain data; Lombok generates accessors, equals/hashCode/toString, a
 * builder and both constructors, and every field is an unchecked String.
 */
package com.talvibex.laser.service.openapi.domain.oc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder needs the all-args constructor, since the explicit no-args one would otherwise stop
 * Lombok from generating it.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
//退款信息
public class OcRefundInfoDomain {
    private String refundType;									//退货类型
    private String refundBillCode;								//退货单号
    private String refundStatus;						//退货状态（代码表）
    private String merchantCode;						//商家code
    private String wxRefundCode;						//微信退货单号
    private String refundApplyTime;						//退货申请时间
    private String refundTime;							//退货时间
    private String refundReason;							//退货原因
    /**
     * The amount is kept as text, so it is never parsed or range-checked here.
     */
    private String refundMoney;							//退货金额
    private String refundAddress;						//退货地址
    private String refundContact;						//退货联系人
    private String refundContactTel;				//退货联系电话
    private String refundLogistics;						//退货物流
    private String refundTrackNumber;				//退货运单号
}
