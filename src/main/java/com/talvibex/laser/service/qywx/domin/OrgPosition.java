package com.talvibex.laser.service.qywx.domin;

/**
 * A position as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.organize.model.OrgPosition}, under the name the WeCom bridge imports.
 */
public class OrgPosition extends com.talvibex.laser.service.organize.model.OrgPosition {

}
