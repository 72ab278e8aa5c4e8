/*
 * Declares an empty bean type that only inherits from BaseDomain.
 */
package com.talvibex.laser.service.esb.cache;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

public class HtmlInBean extends BaseDomain{
}
