/*
 * Holds one train order as plain data: order-level base fields, a grab record, and a list of
 * per-passenger tickets, each carrying two detail records of the same shape. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString for the outer class and every nested
 * class, so no method here does more than read or write a field.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import java.util.List;

import lombok.Data;

@Data
public class TrainOrderInfo {

    private TrainOrderBaseInfo trainOrderBase;

    private GrabInfo grabInfo;

    private List<TicketInfo> ticketInfoList;

    @Data
    public static class GrabInfo {

        private List<Long> optionDates;

        private List<String> seatTypes;

        private List<String> trainCodes;

        /**
         * Primitive fields such as this and speedUpPackagePrice read 0 when never set, unlike
         * boxed fields such as qOrderStatusCode, which stay null.
         */
        private int speedUpPackageNum;

        private long speedUpPackagePrice;

        private Integer qOrderStatusCode;

        private String qOrderStatusName;

        private Long qEndTime;
    }

    @Data
    public static class TrainOrderBaseInfo {

        private String orderId12306;

        private String fromStationCode;

        private String fromStationName;

        private String fromLocationName;

        private String toStationCode;

        private String toStationName;

        private String toLocationName;

        private String contactPhone;

        private Long payTime;

        private long orderAmount;

        private Integer orderStatus;

        private String orderStatusName;

        private Long createTime;

        private Long latestUpdateTime;

        /**
         * Lombok drops the "is" prefix for a primitive boolean, so the accessors are isExceeded()
         * and setExceeded(), not getIsExceeded().
         */
        private boolean isExceeded;

        private String exceededReason;

        private String travelRoute;

        private Integer totalRefundFee;

        private String changeReason;

        private String changeReasonRemark;

        private String refundReason;

        private String refundReasonRemark;

        private Boolean supportBrushIdCard;
    }

    @Data
    public static class TicketInfo {

        private String passengerName;

        private String passengerIdCardNo;

        private String passengerIdCardTypeName;

        /**
         * currentTicket and oldTicket share the TicketDetail type, and each stays null until set.
         */
        private TicketDetail currentTicket;

        private TicketDetail oldTicket;

        private String printStatusDesc;
    }

    @Data
    public static class TicketDetail {

        private String trainCode;

        private String fromStationCode;

        private String fromStationName;

        private String toStationCode;

        private String toStationName;

        private Long startTime;

        private Long arriveTime;

        private Integer runTime;

        private Integer statusCode;

        private String statusName;

        private Integer ticketTypeCode;

        private String ticketTypeName;

        private String coachNo;

        private String seatNo;

        private Integer seatTypeCode;

        private String seatTypeName;

        /**
         * ticketPrice is a primitive long and reads 0 when unset, while every other numeric field
         * in TicketDetail is boxed and reads null.
         */
        private long ticketPrice;

    }
}
