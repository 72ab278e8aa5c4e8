package com.talvibex.laser.html.facade.bm.bean;

/**
 * A pushed message in a page of them as the message service answers it (imsg.imsg.queryPushmsgPage).
 */
public class PushmsgReBean extends com.talvibex.laser.service.imsg.model.ImsgPushmsg {
}
