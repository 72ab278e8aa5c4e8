package com.talvibex.laser.html.facade.exchange.domian;

/** A property option as the properties pages send and read it (rs.properties.*): its domain. */
public class RsPropertiesOptionDomain extends com.talvibex.laser.service.resources.domain.RsPropertiesOptionDomain {

	private static final long serialVersionUID = 1L;

	/** whether the goods the page edits picked it */
	private boolean click;

	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}
}
