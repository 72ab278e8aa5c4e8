package com.talvibex.laser.service.qywx.domin;

/**
 * An employee as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.organize.model.OrgEmployee}, under the name the WeCom bridge imports.
 */
public class OrgEmployee extends com.talvibex.laser.service.organize.model.OrgEmployee {

}
