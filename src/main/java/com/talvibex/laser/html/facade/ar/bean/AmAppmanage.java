package com.talvibex.laser.html.facade.ar.bean;

/** An application as the application service answers it (am.appmanage.*): its model. */
public class AmAppmanage extends com.talvibex.laser.service.esb.appmanage.model.AmAppmanage {
}
