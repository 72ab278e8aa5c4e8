/*
 * Inherits every field and accessor of PteChannelsendlistDomain and adds none.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteChannelsendlistReDomain extends PteChannelsendlistDomain {
}
