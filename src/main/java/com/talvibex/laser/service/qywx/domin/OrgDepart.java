package com.talvibex.laser.service.qywx.domin;

/**
 * A department as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.organize.model.OrgDepart}, under the name the WeCom bridge imports.
 */
public class OrgDepart extends com.talvibex.laser.service.organize.model.OrgDepart {

}
