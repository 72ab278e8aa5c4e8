package com.talvibex.laser.service.yankon.oa.domain.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A dealer's yearly task as the OA sends it: the year, its total and the twelve months.
 */
@Getter
@Setter
public class TaskInfoDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String year;
    private String yearTask;
    private String month1;
    private String month2;
    private String month3;
    private String month4;
    private String month5;
    private String month6;
    private String month7;
    private String month8;
    private String month9;
    private String month10;
    private String month11;
    private String month12;
}
