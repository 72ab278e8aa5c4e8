package com.talvibex.laser.html.facade.ar.domain.os;

/**
 * A login config as its form sends it (os.oauthserver.saveOAuthConfig).
 */
public class OsOAuthConfigDomain extends com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigDomain {

	private static final long serialVersionUID = 556417755L;
}
