package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsProvince: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsProvince extends com.talvibex.laser.service.basicsetting.model.BsProvince {
}
