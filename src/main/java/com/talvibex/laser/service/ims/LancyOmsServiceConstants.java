/*
 * Holds one tenant code, equal in value to JbsWmsServerConstants.TENANT_CODE but defined
 * separately.
 */
package com.talvibex.laser.service.ims;

public class LancyOmsServiceConstants {
    
    //租户
    public static final String TENANT_CODE = "2019071800001392";
    
    
}
