/*
 * Declares nothing new and so behaves exactly like PteChannelsendlistbakDomain.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteChannelsendlistbakReDomain extends PteChannelsendlistbakDomain {
}
