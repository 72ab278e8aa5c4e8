package com.talvibex.laser.html.facade.bm.mns.bean;

/**
 * A user's accept setting as the mns service answers it (mns.mns.queryAcceptSettingPage).
 */
public class MnsAcceptSettingReDomainBean extends com.talvibex.laser.service.mns.model.MnsAcceptSetting {
}
