package com.talvibex.laser.html.facade.bm.serviceflow.bean;

/**
 * A data dictionary entry as the pages read it (the cache's EcoreDd lists, sf.serviceflow.getDd): its model.
 */
public class DdReBean extends com.talvibex.laser.service.serviceflow.model.SfDd {
}
