package com.talvibex.laser.bus.ext.data.hl.response;

import lombok.Data;

/**
 * 班级: one record of the school platform's page (written for the hl bridge: none of its callers
 * read a field, so only the record's id and name are kept).
 */
@Data
public class SchClassVo {

    private String id;
    private String name;
}
