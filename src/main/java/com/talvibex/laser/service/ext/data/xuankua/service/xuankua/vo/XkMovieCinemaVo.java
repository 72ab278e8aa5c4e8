package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import lombok.Data;

/**
 * One cinema of the api (xuankua.cinema.detail), its fields as in XkMovieCinemaListVo.CinemaVo.
 */
@Data
public class XkMovieCinemaVo {
    private Integer id;
    private Integer citycode;
    private Integer countycode;
    private String countyname;
    private String address;
    private String name;
    private String contactphone;
    private String cityname;
}
