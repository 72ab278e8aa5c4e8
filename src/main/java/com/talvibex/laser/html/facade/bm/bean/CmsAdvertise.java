package com.talvibex.laser.html.facade.bm.bean;

/** An advert as the portal service answers it (cms.advertise.queryadvertisePage): its model. */
public class CmsAdvertise extends com.talvibex.laser.service.portal.model.CmsAdvertise {
}
