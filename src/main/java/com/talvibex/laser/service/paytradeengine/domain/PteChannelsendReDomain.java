/*
 * Adds nothing, so it has exactly the fields and accessors of PteChannelsendDomain.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteChannelsendReDomain extends PteChannelsendDomain {
}
