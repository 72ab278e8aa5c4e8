/*
 * Adds no members, inheriting all fields and accessors of PtePtfmemchannelDomain.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PtePtfmemchannelReDomain extends PtePtfmemchannelDomain {
}
