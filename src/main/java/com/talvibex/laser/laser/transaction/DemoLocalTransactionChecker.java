/*
 * Answers the broker's status check for transactional messages: check logs that the check began
 * and reports CommitTransaction for every message, whatever its content.
 */
package com.talvibex.laser.laser.transaction;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.transaction.LocalTransactionChecker;
import com.aliyun.openservices.ons.api.transaction.TransactionStatus;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

public class DemoLocalTransactionChecker extends BaseServiceImpl  implements LocalTransactionChecker {
    @Override
    public TransactionStatus check(Message msg) {
    	logger.error("开始回查本地事务状态");
        return TransactionStatus.CommitTransaction;
    }
}
