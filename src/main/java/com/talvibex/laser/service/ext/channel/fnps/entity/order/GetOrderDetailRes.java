/*
 * Holds the order detail parsed from the delivery channel's response, mapping each JSON key onto a
 * field through fastjson annotations, while Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class GetOrderDetailRes {
    /**
     * Numeric fields are primitives, so a key missing from the response leaves 0 rather than null,
     * and callers cannot tell a missing value from a real zero.
     */
    @JSONField(name = "order_id")
    private long orderId; // 订单内部ID
    @JSONField(name = "tracking_id")
    private long trackingId; // 同城送订单ID
    @JSONField(name = "partner_order_code")
    private String partnerOrderCode; // 外部合作方的订单号
    @JSONField(name = "serial_number")
    private String serialNumber; // 面单号
    @JSONField(name = "order_status")
    private int orderStatus; // 订单状态
    @JSONField(name = "carrier_driver_id")
    private String carrierDriverId; // 骑手id
    @JSONField(name = "carrier_driver_name")
    private String carrierDriverName; // 骑手名字
    @JSONField(name = "carrier_driver_phone")
    private String carrierDriverPhone; // 骑手电话
    @JSONField(name = "estimate_arrive_time")
    private long estimateArriveTime; // 预计收货时间
    /**
     * Money fields hold whole cents as long, so 1250 means 12.50 yuan.
     */
    @JSONField(name = "overtime_compensation_cost_cent")
    private long overtimeCompensationCostCent; // 超时免单责任金额，单位为:分
    @JSONField(name = "if_can_add_tip")
    private int ifCanAddTip; // 订单是否可以加小费
    @JSONField(name = "order_tip_amount_cent")
    private long orderTipAmountCent; // 当前订单已加小费金额, 单位为:分
    @JSONField(name = "delivery_fetch_photos")
    private List<String> deliveryFetchPhotos; // 配送取货凭证照片
    @JSONField(name = "order_total_amount_cent")
    private long orderTotalAmountCent; // 订单总金额，单位为:分
    @JSONField(name = "order_actual_amount_cent")
    private long orderActualAmountCent; // 订单实际金额，单位为:分
    @JSONField(name = "price_detail")
    private PriceOpenapiDetail priceDetail; // 订单费用详情
    @JSONField(name = "abnormal_code")
    private String abnormalCode; // 异常原因编码
    @JSONField(name = "abnormal_desc")
    private String abnormalDesc; // 异常原因描述
    /**
     * The list has no element type, so fastjson fills it with generic parsed JSON values that
     * callers must convert.
     */
    @JSONField(name = "event_log_details")
    private List eventLogDetails; // 运单详情
    /**
     * If complaint keys are absent, complaintId and complaintStatus stay 0 and the description
     * stays null.
     */
    @JSONField(name = "complaint_id")
    private long complaintId; // 投诉单ID
    @JSONField(name = "complaint_reason_desc")
    private String complaintReasonDesc; // 投诉原因描述
    @JSONField(name = "complaint_status")
    private int complaintStatus; // 投诉状态
    @JSONField(name = "claim_id")
    private long claimId; // 索赔ID
    @JSONField(name = "claim_reason_desc")
    private String claimReasonDesc; // 索赔原因说明
    @JSONField(name = "claimStatus")
    private int claimStatus; // 索赔状态
    /**
     * Kept as raw text, with no unit or number parsing.
     */
    @JSONField(name = "temperature")
    private String temperature; // 温度
}
