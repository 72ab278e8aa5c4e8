/*
 * Plain data holder for one hotel order, made of a base record, a guest list, stay details,
 * per-night entries and share details. Lombok's @Data generates accessors, equals, hashCode and
 * toString for the outer class and each nested class, so the objects only carry values.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain.order.orig;

import java.util.List;

import lombok.Data;

@Data
public class HotelOrderInfo {
    private HotelOrderBaseInfo hotelOrderBase;
    private List<HotelOrderGuestInfo> guests;
    private HotelOrderAptInfo aptInfo;
    private List<HotelRoomNightInfo> roomNights;
    private HotelShareInfo shareInfo;

    @Data
    public static class HotelOrderBaseInfo {
        private Integer orderStatus;
        private Long orderAmount;
        private Integer invoiceType;
        /**
         * This primitive boolean reads as false when unset, while the boxed flags below read as
         * null. Lombok names its accessors isExceeded() and setExceeded(), but the Boolean
         * isBusinessFirst gets getIsBusinessFirst() and setIsBusinessFirst().
         */
        private boolean isExceeded;
        private String exceedReason;
        private Boolean isBusinessFirst;
        private Boolean isAgreement;
        private Boolean isReceptionInvoice;
        private Boolean isOverseal;
        private Integer hotelPayType;
        private String currency;
        private Integer expressAmount;
        private Integer roomCount;
        private Integer roomNightCount;
        private Long createTime;
        private Long modifyTime;
        private String sourceType;
        private Integer riskAmount;
        private Integer avgNightAmount;
        private String invoiceSubject;
    }

    @Data
    public static class HotelOrderGuestInfo {
        private Integer type;
        private String name;
        private String phone;
        /**
         * Each guest holds a roomIndexId, the same field that each HotelRoomNightInfo holds.
         */
        private Integer roomIndexId;
        private String email;
    }

    @Data
    public static class HotelOrderAptInfo {
        private Long checkinTime;
        private Long checkoutTime;
        private Long actualCheckoutTime;
        private Long lastCancelTime;
        private String hotelType;
        private String hotelStar;
        private String breakfast;
        private String cityLocationName;
        private String provinceLocationName;
        private Long poiId;
        private String poiName;
        private String poiAddress;
        private Long goodsId;
        private String roomName;
        private String partnerName;
        private String partnerType;
    }

    @Data
    public static class HotelRoomNightInfo {
        private Long bizDay;
        private Integer soldPrice;
        private Integer payStatus;
        /**
         * The roomIndexId is an Integer, so comparing two of them with == tests identity and not
         * value.
         */
        private Integer roomIndexId;
    }

    @Data
    public static class HotelShareInfo {
        private Integer shareMode;
        private Long shareApplyId;
        private Long shareApplyStaffId;
        private String shareApplyStaffName;
    }
}
