/*
 * Data holder whose order details sit in one nested OrderVo under the single order property;
 * Lombok @Data generates accessors, equals, hashCode and toString for both classes.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class XkMovieOrderVo {

    private OrderVo order;

    @Data
    public static class OrderVo {
        private String tradeno;
        /**
         * Raw untyped maps in nested lists, so this class fixes no keys or value types.
         */
        private List<List<Map>> ticketcodeList;
        private Timestamp expiretime;
        private String orderstatus;
        private BigDecimal showAmount;
        private BigDecimal settleAmount;
        private String refundReason;
        private String txid;
        private String mobile;
        private String moviename;
        private String cinemaname;
        private String cityname;
        private String cinemaAddr;
        private String movielogo;
        private String roomname;
        /**
         * Lombok keeps the underscore, giving getSeats_price and setSeats_price.
         */
        private String seats_price;
    }

}
