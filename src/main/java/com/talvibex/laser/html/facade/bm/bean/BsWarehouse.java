package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsWarehouse: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsWarehouse extends com.talvibex.laser.service.basicsetting.model.BsWarehouse {
}
