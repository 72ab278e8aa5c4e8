package com.talvibex.laser.html.facade.bm.domian;

/**
 * A goods class as the class page's form posts it (with its picture and shown flag): the basic-setting service's domain.
 */
public class BsPntreeDomain extends com.talvibex.laser.service.basicsetting.domain.BsPntreeDomain {

	private static final long serialVersionUID = 6417330289915423107L;
}
