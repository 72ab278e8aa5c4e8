package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsBrandRelation: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsBrandRelation extends com.talvibex.laser.service.basicsetting.model.BsBrandRelation {
}
