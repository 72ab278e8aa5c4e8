/*
 * Holds a list of date strings; Lombok generates its accessors.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.util.List;

import lombok.Data;

@Data
public class XkMovieCityPlaydateVo {

    /**
     * 日期
     */
    private List<String> dateList;

}
