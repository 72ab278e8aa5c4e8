package com.talvibex.laser.html.facade.bm.mns.bean;

/**
 * A user's accept setting of one message business type as the pages send it
 * (mns.mns.saveAcceptSetting, updateAcceptSetting): the mns service's domain.
 */
public class MnsAcceptSettingDomainBean extends com.talvibex.laser.service.mns.domain.MnsAcceptSettingDomainBean {

	private static final long serialVersionUID = 7517606512447203190L;
}
