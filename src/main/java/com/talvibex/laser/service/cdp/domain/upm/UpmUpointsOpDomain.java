/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.talvibex.laser.service.cdp.domain.upm;

public class UpmUpointsOpDomain {
}
