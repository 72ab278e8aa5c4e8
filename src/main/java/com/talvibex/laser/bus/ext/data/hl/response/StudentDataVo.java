package com.talvibex.laser.bus.ext.data.hl.response;

import lombok.Data;

/**
 * 学生基本信息及家庭信息: one record of the school platform's page (written for the hl bridge: none of its callers
 * read a field, so only the record's id and name and the parent's telephone the query goes by are kept).
 */
@Data
public class StudentDataVo {

    private String id;
    private String name;
    private String parentTelephone;
}
