/*
 * Holds one string, cinemaids, which is never parsed or split here.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import lombok.Data;

@Data
public class XkMoviePlayCinemaVo {
    private String cinemaids;
}
