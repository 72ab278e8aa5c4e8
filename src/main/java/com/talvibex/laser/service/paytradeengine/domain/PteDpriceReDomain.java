/*
 * Adds no members, so every field and accessor comes from PteDpriceDomain.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteDpriceReDomain extends PteDpriceDomain {
}
