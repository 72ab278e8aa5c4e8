/*
 * Declares the same-day bill download, which is driven by an ExtPtfchannel and answered with a
 * ChannelRest.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;

@ApiService(id="channelDownloadService",name="账单下载",description="")
public interface ChannelDownloadService {
	
	/**
	 * CSV header of eight columns, from trade time to tenant ID, ending in a newline so data rows
	 * can follow it directly.
	 */
	String TITLE = "交易时间,渠道名称,交易类型,支付宝订单号,商户订单号,交易金额,交易状态,租户ID\n";

	@ApiMethod(code="cmc.channelIn.channelSDownload", name="当天下载", paramStr="extPtfchannel",description="")
    public ChannelRest channelSDownload(ExtPtfchannel extPtfchannel);
}
