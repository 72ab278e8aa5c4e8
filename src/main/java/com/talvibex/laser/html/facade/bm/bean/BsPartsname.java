package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsPartsname: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsPartsname extends com.talvibex.laser.service.basicsetting.model.BsPartsname {
}
