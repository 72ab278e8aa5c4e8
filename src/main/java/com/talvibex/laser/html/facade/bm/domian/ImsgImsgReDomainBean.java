package com.talvibex.laser.html.facade.bm.domian;

/**
 * An in-site message as the pages send it (imsg.imsg.saveImsgReturn): the message service's domain.
 */
public class ImsgImsgReDomainBean extends com.talvibex.laser.service.imsg.domain.ImsgImsgReDomainBean {
}
