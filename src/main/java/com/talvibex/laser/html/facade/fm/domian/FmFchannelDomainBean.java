package com.talvibex.laser.html.facade.fm.domian;

/**
 * A file channel as its page's form posts it: the file service's domain.
 */
public class FmFchannelDomainBean extends com.talvibex.laser.service.file.domain.FmFchannelDomainBean {

	private static final long serialVersionUID = 28342152740582390L;
}
