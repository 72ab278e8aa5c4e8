package com.talvibex.laser.html.facade.bm.bean;

/**
 * The pages' BsArea: the properties of the basic-setting service's model (bs.*), as the router answers them.
 */
public class BsArea extends com.talvibex.laser.service.basicsetting.model.BsArea {
}
