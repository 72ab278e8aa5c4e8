/*
 * Declares no members, so its state and accessors all come from PteChannelsendBakDomain.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteChannelsendBakReDomain extends PteChannelsendBakDomain {
}
