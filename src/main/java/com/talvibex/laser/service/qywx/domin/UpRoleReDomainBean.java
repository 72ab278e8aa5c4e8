package com.talvibex.laser.service.qywx.domin;

/**
 * A role as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.permis.model.UpRole}, under the name the WeCom bridge imports.
 */
public class UpRoleReDomainBean extends com.talvibex.laser.service.permis.model.UpRole {

}
