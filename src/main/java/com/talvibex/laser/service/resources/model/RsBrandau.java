package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_brandau; properties are its columns.
 */
public class RsBrandau {

}
