package com.talvibex.laser.html.facade.bm.bean;

/**
 * A pushed message as the message pages list it (imsg.imsg.queryPushmsgPage).
 */
public class PushmsgReBean extends com.talvibex.laser.service.imsg.model.ImsgPushmsg {
}
