package com.talvibex.laser.html.facade.exchange.domian;

/** A channel as the distribution service answers it (dis.channel.queryChannelPage): its model. */
public class DisChannelDomain extends com.talvibex.laser.service.distribution.model.DisChannel {
}
