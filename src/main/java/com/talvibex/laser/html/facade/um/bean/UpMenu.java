package com.talvibex.laser.html.facade.um.bean;

/** A menu as the permission service answers it (up.permis.queryUpMenu): its model. */
public class UpMenu extends com.talvibex.laser.service.permis.model.UpMenu {
}
