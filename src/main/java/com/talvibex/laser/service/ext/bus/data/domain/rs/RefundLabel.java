/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.talvibex.laser.service.ext.bus.data.domain.rs;

public class RefundLabel {
}
