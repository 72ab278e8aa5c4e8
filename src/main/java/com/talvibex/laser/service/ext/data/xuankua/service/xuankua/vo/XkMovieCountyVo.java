package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.util.List;

import lombok.Data;

/**
 * The counties of a city (xuankua.county.list), in the shape of XkMovieCityVo.
 */
@Data
public class XkMovieCountyVo {

    private List<CountyVo> countyList;

    @Data
    public static class CountyVo {
        private Integer countycode;
        private String name;
    }
}
