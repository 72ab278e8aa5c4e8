package com.talvibex.laser.html.userbank.bean;

/** A bank of the add-card list (cm.fchannelBank.queryFchannelBankPage): the channel service's model. */
public class FchannelBankDomain extends com.talvibex.laser.service.channelmanage.model.CmFchannelBank {
}
