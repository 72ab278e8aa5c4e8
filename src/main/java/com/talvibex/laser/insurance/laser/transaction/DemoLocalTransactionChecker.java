/*
 * Answers the broker's check-back on a pending transactional message; each check is logged at
 * error level.
 */
package com.talvibex.laser.insurance.laser.transaction;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.transaction.LocalTransactionChecker;
import com.aliyun.openservices.ons.api.transaction.TransactionStatus;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;

/**
 * 类说明:本地事务回查
 */
public class DemoLocalTransactionChecker extends BaseServiceImpl implements LocalTransactionChecker{
	 @Override
	    public TransactionStatus check(Message msg) {
	        logger.error("开始回查本地事务状态");
	        // Commits every checked message without reading msg or any local state.
	        return TransactionStatus.CommitTransaction;
	    }	
}
