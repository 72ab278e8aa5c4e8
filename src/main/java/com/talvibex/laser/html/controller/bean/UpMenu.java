package com.talvibex.laser.html.controller.bean;

/**
 * A menu as the permission service answers it (up.permis.queryUpMenu), for the menu selects.
 */
public class UpMenu extends com.talvibex.laser.service.permis.model.UpMenu {
}
