/*
 * Fills the channel sign-and-verify contract with methods that do no work: signing returns without
 * reading or changing the request, and verification returns null for whatever bank request it
 * gets.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelRlSignService;

public class PinganSignServiceImpl extends BaseServiceImpl implements ChannelRlSignService {

    //签名
    public void sign(ChannelRlRequest pChannelRlRequest) {



    }

    //验签
    public ChannelRest verifySign(BankRequest pBankRequest) {


        // Null comes back for any input, including a null request, since the parameter is never
        // read.
        return null;
    }
}
