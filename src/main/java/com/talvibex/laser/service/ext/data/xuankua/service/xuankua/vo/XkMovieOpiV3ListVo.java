/*
 * Holds one cinema and its movies, each with play dates and a list of entries carrying times, room
 * and prices; Lombok @Data generates accessors, equals, hashCode and toString at all three nesting
 * levels.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class XkMovieOpiV3ListVo {

    /**
     * Raw Map, so keys and values are untyped and readers must cast them.
     */
    private Map cinema;
    private List<MovieVo> movieList;
    @Data
    public static class MovieVo{
        private Integer id;
        private String name;
        private String logo;
        private String duration;
        private String actors;
        private String director;
        private List<String> playdateList;
        /**
         * Each entry repeats its movie and cinema ids and names beside its own times and prices.
         */
        private List<MovieOpi> opiList;
        @Data
        public static class MovieOpi {
            private String edition;
            private Integer maxcanbuy;
            private String moviename;
            private Timestamp closetime;
            private Integer cinemaid;
            private BigDecimal servicefee;
            private String opiid;
            private BigDecimal showPrice;
            private BigDecimal settlePrice;
            private String roomname;
            private String cinemaname;
            private Timestamp playtime;
            private String playdate;
            private Integer movieid;
            /**
             * Also raw maps, so this type does not fix what each element contains.
             */
            private List<Map> areaPrice;
        }
    }


}
