package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsBrand: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsBrand extends com.talvibex.laser.service.basicsetting.model.BsBrand {
}
