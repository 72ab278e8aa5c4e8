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
    private BigDecimal yearTask;
    private BigDecimal month1;
    private BigDecimal month2;
    private BigDecimal month3;
    private BigDecimal month4;
    private BigDecimal month5;
    private BigDecimal month6;
    private BigDecimal month7;
    private BigDecimal month8;
    private BigDecimal month9;
    private BigDecimal month10;
    private BigDecimal month11;
    private BigDecimal month12;
}
