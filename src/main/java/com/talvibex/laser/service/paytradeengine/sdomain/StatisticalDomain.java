/*
 * Holds no fields or methods, so an instance carries no data.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

public class StatisticalDomain {
}
