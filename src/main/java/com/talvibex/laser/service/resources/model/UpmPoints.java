package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table upm_points; properties are its columns.
 */
public class UpmPoints {
}
