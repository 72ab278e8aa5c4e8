package com.talvibex.laser.html.facade.ar.domain.os;

/**
 * A login config's row (token time, browser type) as its form sends it.
 */
public class OsOAuthConfigListDomain extends com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigListDomain {

	private static final long serialVersionUID = 111859933L;
}
