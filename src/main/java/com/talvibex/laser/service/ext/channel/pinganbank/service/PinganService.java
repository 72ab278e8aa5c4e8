/*
 * Fund operations for the bank channel, each taking a parameter map, plus sign-in and sign-out
 * calls that take no arguments.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import java.util.Map;

public interface PinganService {
    // 1031 交易，功能标识 1
    void chargeIn(Map<String, Object> pmap);

    // 1031 交易，功能标识 2
    void chargeOut(Map<String, Object> pmap);

    // 资金冻结
    void frozenUser(Map<String, Object> pmap);

    // 资金解冻
    void unFrozenUser(Map<String, Object> pmap);

    // 签到
    void signIn();

    // 签退
    void signOut();
}
