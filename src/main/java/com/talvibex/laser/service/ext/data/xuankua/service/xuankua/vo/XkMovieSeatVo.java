/*
 * Holds a seat-layout result as plain Lombok data: a list of seat entries and one detail object
 * with counts, row and column bounds and limits. Lombok generates accessors, equals, hashCode and
 * toString, and no validation runs, so any field, including the boxed Integers, may be null.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class XkMovieSeatVo {

    private List<SeatVo> seatList;
    private OpiDetailVo opi;

    @Data
    @EqualsAndHashCode
    @ToString
    public static class SeatVo {
        private String opiid;
        private String seatid;

        private String name;

        private Integer column;

        private Integer  row;

        private String rowname;

        private Integer  flag;

        private Integer  status;
        private String lovegroup;
        private String area;
    }

    @Data
    @EqualsAndHashCode
    @ToString
    public static class OpiDetailVo {
        private String notice;
        private Integer  soldcount;
        private Integer  seatcount;
        private Integer  maxrow;
        private Integer  minrow;
        private Integer  maxcolumn;
        private Integer  mincolumn;
        /**
         * Underscored names stay as written, so Lombok generates getTip_message and
         * getMax_can_buy.
         */
        private String tip_message;
        private Integer  max_can_buy;
    }
}
