/*
 * Declares nothing new, so it carries PteExratelistDomain's fields unchanged.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteExratelistReDomain extends PteExratelistDomain {
}
