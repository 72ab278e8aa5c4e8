package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsPntree: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsPntree extends com.talvibex.laser.service.basicsetting.model.BsPntree {
}
