package com.talvibex.laser.service.imsg.domain;

/**
 * In-site message to save where the caller wants its generated code back
 * (imsg.imsg.saveImsgReturn): the fields of ImsgImsgDomainBean.
 */
public class ImsgImsgReDomainBean extends ImsgImsgDomainBean {

	private static final long serialVersionUID = 1L;

}
