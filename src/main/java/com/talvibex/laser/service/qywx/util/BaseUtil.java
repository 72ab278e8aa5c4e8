/*
 * Declares an empty class with no fields or methods.
 */
package com.talvibex.laser.service.qywx.util;

public class BaseUtil {
}
