/*
 * Holds one string constant whose value is the same as its name.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.utils;

public class PortalConstUtil {
    public final static String BPM_BOM_LIMILT_EMAIL = "BPM_BOM_LIMILT_EMAIL";
}
