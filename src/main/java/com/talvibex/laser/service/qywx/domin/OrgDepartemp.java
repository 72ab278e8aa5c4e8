package com.talvibex.laser.service.qywx.domin;

/**
 * A department's employee link as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.organize.model.OrgDepartemp}, under the name the WeCom bridge imports.
 */
public class OrgDepartemp extends com.talvibex.laser.service.organize.model.OrgDepartemp {

}
