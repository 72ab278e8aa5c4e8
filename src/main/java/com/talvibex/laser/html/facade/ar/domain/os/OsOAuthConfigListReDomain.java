package com.talvibex.laser.html.facade.ar.domain.os;

/**
 * A login config's row as the pages read it.
 */
public class OsOAuthConfigListReDomain extends com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigListReDomain {

	private static final long serialVersionUID = 252159565L;
}
