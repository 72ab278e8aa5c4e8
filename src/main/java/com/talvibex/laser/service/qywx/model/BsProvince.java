package com.talvibex.laser.service.qywx.model;

/**
 * The basic-setting bean {@link com.talvibex.laser.service.basicsetting.model.BsProvince} under the name the clue import reads.
 */
public class BsProvince extends com.talvibex.laser.service.basicsetting.model.BsProvince {

}
