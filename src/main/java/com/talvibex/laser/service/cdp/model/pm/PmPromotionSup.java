/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.talvibex.laser.service.cdp.model.pm;

public class PmPromotionSup {
}
