package com.talvibex.laser.html.facade.bm.bean;

/** A document as the portal service answers it (cms.doclist.getDoclist, cms.doclist.queryDoclistPage): its model. */
public class DoclistBean extends com.talvibex.laser.service.portal.model.CmsDoclist {
}
