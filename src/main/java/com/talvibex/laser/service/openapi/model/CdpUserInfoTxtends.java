package com.talvibex.laser.service.openapi.model;

import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;

import java.util.Date;

/**
 * 会员扩展信息的修改: the member's extension record (cdp's CdpUserInfoTxtend) as the open api's member change fills
 * it, with the sizes, the card's validity and the recency figures given as numbers and a date; they are kept in
 * the record's text fields.
 */
public class CdpUserInfoTxtends extends CdpUserInfoTxtend {

	public void setSscm(Integer sscm) {
		setSscm(sscm == null ? null : sscm.toString());
	}

	public void setXscm(Integer xscm) {
		setXscm(xscm == null ? null : xscm.toString());
	}

	public void setR(Integer r) {
		setR(r == null ? null : r.toString());
	}

	public void set_R(Integer _r) {
		set_R(_r == null ? null : _r.toString());
	}

	public void setLevelListOk(Date levelListOk) {
		setLevelListOk(levelListOk == null ? null : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(levelListOk));
	}
}
