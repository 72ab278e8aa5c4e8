package com.talvibex.laser.service.qywx.domin;

/**
 * A mall show channel to save as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.mallshowchannel.domain.MscMschannelDomain}, under the name the WeCom bridge imports.
 */
public class MscMschannelDomain extends com.talvibex.laser.service.mallshowchannel.domain.MscMschannelDomain {

}
