package com.talvibex.laser.service.ext.channel.dms.domain;

import com.talvibex.laser.service.withdraw.model.CpWithdraw;

/**
 * A withdrawal (分佣提现) as the DMS order service receives it (cmc.dmsOrder.updateCpWithdraw):
 * the withdraw record.
 */
public class CpWithdrawReDomain extends CpWithdraw {

	private static final long serialVersionUID = 1L;
}
