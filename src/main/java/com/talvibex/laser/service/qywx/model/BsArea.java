package com.talvibex.laser.service.qywx.model;

/**
 * The basic-setting bean {@link com.talvibex.laser.service.basicsetting.model.BsArea} under the name the clue import reads.
 */
public class BsArea extends com.talvibex.laser.service.basicsetting.model.BsArea {

}
