/*
 * Data holder that Lombok fills out, carrying a list of entries that each have a cinema id, a
 * minimum price and two recently-prefixed text fields.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class XkCinemaPlayInfoExtraInfoVo {

    private List<ExtraInfo> playExtraInfoList;


    @Data
    public static class ExtraInfo {
        private Integer cinemaid;
        private BigDecimal minPrice;
        private String recentlyOpi;
        private String recentlyDesc;
    }

}
