/*
 * Holds one page of cinema records together with its pagination details; Lombok @Data generates
 * accessors, equals, hashCode and toString for the outer class and both nested classes.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.util.List;

import lombok.Data;

@Data
public class XkMovieCinemaListVo {

    private List<CinemaVo> cinemaList;
    private PaginationVo pagination;

    @Data
    public static class PaginationVo {
        /**
         * Snake_case names stand as written, so Lombok generates accessors such as getCurrent_page
         * and setPage_total.
         */
        private Integer current_page;
        private Integer page_total;
        private Integer item_total;
        private Boolean next;

    }

    @Data
    public static class CinemaVo {
        private Integer id;
        private Integer citycode;
        private Integer countycode;
        private Double lon;
        private Double lat;
        private String countyname;
        private String status;
        private String address;
        private String name;
        private String contactphone;
        private String cityname;
        private String standardid;
        private String gpline;

    }

}
