/*
 * Serializable data holder that Lombok fills out, wrapping a list of movie entries with text, id
 * and flag fields.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class XkHotMovieVo implements Serializable {

    private List<MovieVo> movieList;


    /**
     * Static, so it can be created without an outer instance. It is Serializable so that a
     * serialized outer object can also write the entries in its list.
     */
    @Data
    public static class MovieVo implements Serializable {
        private String logo;
        private String trailers;
        private String headlogo;
        private String state;
        private String type;
        private String director;
        /**
         * Boolean wrappers are used here, so a missing value stays null instead of defaulting to
         * false.
         */
        private Boolean canbuy;
        private Integer id;
        private String duration;
        private String name;
        private String englishname;
        private String actors;
        private String rating;
        private String playdate;
        private String buytype;
        private String language;
        private String standardid;
        private Boolean hotStatus;
    }

}
