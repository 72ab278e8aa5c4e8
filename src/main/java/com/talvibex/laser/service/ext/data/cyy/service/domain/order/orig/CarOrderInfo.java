/*
 * Plain data holder for one car trip order, made of base order details, a passenger list and a
 * bill split into cancel, user, before-trip and after-trip price groups. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString for the outer class and each nested class,
 * so the code holds no logic or validation. All numbers are boxed, so an absent value stays null
 * instead of becoming zero.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import java.util.List;

import lombok.Data;

@Data
public class CarOrderInfo {
    private CarOrderBaseInfo carOrderBase;
    /**
     * Null and an empty list are different states here, and the generated setter keeps the list
     * reference it is given.
     */
    private List<CarPassengerInfo> passengers;
    /**
     * Left null when no bill is attached; each of its four price groups can be null on its own.
     */
    private CarOrderBillInfo orderBill;

    @Data
    public static class AfterTripPriceInfo {
        private Integer driveTollPrice;
        private Integer driveParkPrice;
        private Integer driveOtherPrice;
        private Integer driveHighwayPrice;
        /**
         * Lombok builds the accessors for this field as getEDispatchFee and setEDispatchFee.
         */
        private Integer eDispatchFee;
    };

    @Data
    public static class BeforeTripPriceInfo {
        private Integer platformDispatchPrice;
        private Integer dispatchPrice;
        private Integer longDispatchPrice;
        private Integer waitFee;
        /**
         * The wait duration is a Long while the wait fee beside it is an Integer, and nothing here
         * converts between them.
         */
        private Long waitTime;
        private Integer thanksFee;
    };

    @Data
    public static class UserPriceInfo {
        private Integer driveDistance;
        private Integer driveDistancePrice;
        private Integer driveLongDistance;
        private Integer driveLongDistancePrice;
        private Integer driveMinPrice;
        private Integer driveNight;
        private Integer driveNightPrice;
        private Integer driveStartPrice;
        /**
         * Durations in this group are Long and distances are Integer, the same split used for the
         * start-price limits further down.
         */
        private Long driveTime;
        private Integer driveTimePrice;
        private Integer dynamicMaxPrice;
        private Integer dynamicPrice;
        private Integer fixedPrice;
        private Integer multiple;
        private Integer normalDistance;
        private Integer normalDistancePrice;
        private Long normalTime;
        private Integer normalTimePrice;
        private Integer startPriceDistance;
        private Long startPriceTime;
        private Integer totalPrice;
        private Integer servicePriceAmount;
        private Integer taxiMeterFee;
        private Integer discountPrice;
        private Integer priceDifference;
    };

    @Data
    public static class CancelPriceInfo {
        private Integer cancelPay;
        private Integer cancelFee;
    };

    @Data
    public static class CarOrderBillInfo {
        private CancelPriceInfo cancelPrice;
        private UserPriceInfo userPrice;
        private BeforeTripPriceInfo beforeTripPrice;
        private AfterTripPriceInfo afterTripPrice;
    };

    @Data
    public static class CarPassengerInfo {
        private String passengerName;
        private String passengerId;
        private Integer passengerType;
    };

    /**
     * Times are Long values and coordinates are kept as text, with nothing here parsing or
     * checking either.
     */
    @Data
    public static class CarOrderBaseInfo {
        private Integer orderStatus;
        private Integer payStatus;
        private Integer useType;
        private String useTypeName;
        private Integer tripSceneType;
        private String tripSceneTypeName;
        private String carTypeDesc;
        private String partnerCarTypeName;
        private String orgCityName;
        private String arrCityName;
        private Integer reserveType;
        private Long reserveTime;
        private String startAddress;
        private String startLongitude;
        private String startLatitude;
        private String endAddress;
        private String endLongitude;
        private String endLatitude;
        /**
         * The delivery addresses and coordinates are separate from the start and end points above
         * and can be null on their own.
         */
        private String deliveryStartAddress;
        private String deliveryStartLongitude;
        private String deliveryStartLatitude;
        private String deliveryEndAddress;
        private String deliveryEndLongitude;
        private String deliveryEndLatitude;
        private String driverName;
        private String driverCarNumber;
        private String driverCarModel;
        private String driverCarColor;
        private String cancelReason;
        private Integer cancelLiabCode;
        private Long orderCreatedTime;
        private Long orderConfirmedTime;
        private Long tripStartedTime;
        private Long tripDeliveredTime;
        private Long latestUpdateTime;
        private String payType;
        private String useReason;
        private String rulePackId;
        private String ruleName;
        private String upgradeType;
    };
}
