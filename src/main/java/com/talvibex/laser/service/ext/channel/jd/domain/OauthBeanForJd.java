package com.talvibex.laser.service.ext.channel.jd.domain;

import com.talvibex.laser.service.ext.channel.discom.domain.OauthBean;

/**
 * The shop's token as 261_jd's authorization service keeps it: the platform's token, its expiry and
 * refresh token (the framework's OauthBean fields).
 */
public class OauthBeanForJd extends OauthBean {

}
