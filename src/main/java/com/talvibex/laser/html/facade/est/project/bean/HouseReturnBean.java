package com.talvibex.laser.html.facade.est.project.bean;

/**
 * A house as the app's house pages (HouseExternalCon) read it: the project service's PtHouse (pt.project.getHouseByCode).
 */
public class HouseReturnBean extends com.talvibex.laser.service.project.model.PtHouse {

	private static final long serialVersionUID = 1L;
}
