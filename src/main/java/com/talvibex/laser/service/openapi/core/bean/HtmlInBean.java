/*
 * Declares no members of its own, so its fields and behaviour come from BaseDomain.
 */
package com.talvibex.laser.service.openapi.core.bean;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

public class HtmlInBean extends BaseDomain {
}
