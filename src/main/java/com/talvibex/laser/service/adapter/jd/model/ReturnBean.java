/*
 * Holds count, page, row and a list of rows as maps; @Data adds accessors.
 */
package com.talvibex.laser.service.adapter.jd.model;

import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class ReturnBean {
    int count;
    int page;
    int row;
    List<Map<String,Object>> sourcelist;
}
