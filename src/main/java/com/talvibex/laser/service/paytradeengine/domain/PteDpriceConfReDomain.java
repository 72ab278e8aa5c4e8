/*
 * Inherits every field and accessor of PteDpriceConfDomain and declares no more.
 */
package com.talvibex.laser.service.paytradeengine.domain;

public class PteDpriceConfReDomain extends PteDpriceConfDomain {
}
