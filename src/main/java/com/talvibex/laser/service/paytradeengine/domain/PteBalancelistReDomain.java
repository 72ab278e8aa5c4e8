/*
 * Declares no members, so it exposes only what it inherits from PteBalancelistDomain.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteBalancelistReDomain extends PteBalancelistDomain {
}
