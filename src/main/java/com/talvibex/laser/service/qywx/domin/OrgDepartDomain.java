package com.talvibex.laser.service.qywx.domin;

/**
 * A department to save as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.organize.domain.OrgDepartDomain}, under the name the WeCom bridge imports.
 */
public class OrgDepartDomain extends com.talvibex.laser.service.organize.domain.OrgDepartDomain {

}
