package com.talvibex.laser.html.facade.bm.bean;

/**
 * A pushed message as the message service answers it (imsg.imsg.getPushmsgByCode).
 */
public class PushmsgBean extends com.talvibex.laser.service.imsg.model.ImsgPushmsg {
}
