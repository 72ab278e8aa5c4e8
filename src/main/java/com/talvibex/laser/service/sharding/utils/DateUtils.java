/*
 * Declares an empty DateUtils class with no fields or methods.
 */
package com.talvibex.laser.service.sharding.utils;

public class DateUtils {
}
