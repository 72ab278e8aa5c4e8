/*
 * Subclass of PteChannelsendApiconfDomain that declares no members of its own.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteChannelsendApiconfReDomain extends PteChannelsendApiconfDomain {
}
