package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsColl: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsColl extends com.talvibex.laser.service.basicsetting.model.BsColl {
}
