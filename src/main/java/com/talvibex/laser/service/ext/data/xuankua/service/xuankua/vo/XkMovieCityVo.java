/*
 * Holds a list of city records as Lombok data objects.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.util.List;

import lombok.Data;

@Data
public class XkMovieCityVo {

    private List<CityVo> cityList;

    @Data
    public static class CityVo {
        private Integer citycode;
        private String name;
        private String pinyin;
        /**
         * Boxed Boolean, so Lombok names the getter getIshot and it can be null.
         */
        private Boolean ishot;

    }

}
