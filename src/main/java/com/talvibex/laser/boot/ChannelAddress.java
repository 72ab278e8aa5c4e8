package com.talvibex.laser.boot;

import com.talvibex.laser.service.ext.channel.alipaypc.util.AlipayConfig;
import com.talvibex.laser.service.ext.channel.jdduolabao.JdduolabaoConstants;
import com.talvibex.laser.service.ext.channel.wechataccount.util.CmbPayConfig;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.boot.web.context.WebServerInitializedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * Points the outside channels whose code names a fixed gateway address at their settings, once the
 * web server runs so that the addresses may name this program's own port (${local.server.port}):
 * 232_alipaypc's bill download (alipaypc.gateway-url, AlipayConfig.url), 256_fulijin's recharge at the
 * welfare platform (efuli.url), 262_jdduolabao's open api (jdduolabao.url, JdduolabaoConstants.URL; the same
 * for 260_huifu's bank lookups, its huifu JdduolabaoConstants.URL) and
 * 299_xinlian's pay center (xinlian.url), and the WeChat Pay unified order and pay-code addresses of
 * 290_wechatapp's sign service (wxpay.unifiedorder-url, wxpay.micropay-url: its WeChatPayConfig's url and
 * activeurl, wechataccount's CmbPayConfig), and 305_service's withdrawal open api (zihexin.withdrawal-url,
 * ZihexinConstants.WITHDRAWAL_URL), and 295_wechatpaypc's bill download (wxpay.downloadbill-url, its
 * WeChatPayConfig.downloadbillUrl), and 242_ext's bank (HSB) gateway (ccbhsbpay.url, its ccbhsbpay
 * BusBankHSBServiceImpl.URL), and the WeChat api (weixin.api-url, in place of https://api.weixin.qq.com)
 * of 230_service's distribution setting (its tokenUrl), 292_wechatmini's orders (tokenUrl, the shipping
 * url and receiveUrl) and 293_wechatmini's goods and setting (tokenUrl). An unset setting leaves the code's address.
 */
public class ChannelAddress implements ApplicationListener<WebServerInitializedEvent>, EnvironmentAware {

	private static final String WEIXIN = "https://api.weixin.qq.com";

	private Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void onApplicationEvent(WebServerInitializedEvent event) {
		AlipayConfig.url = get("alipaypc.gateway-url", AlipayConfig.url);
		com.talvibex.laser.service.ext.channel.fulijin.service.ChannelSignServiceImpl.httpUrl = get("efuli.url",
				com.talvibex.laser.service.ext.channel.fulijin.service.ChannelSignServiceImpl.httpUrl);
		JdduolabaoConstants.URL = get("jdduolabao.url", JdduolabaoConstants.URL);
		com.talvibex.laser.service.ext.channel.huifu.JdduolabaoConstants.URL = get("jdduolabao.url",
				com.talvibex.laser.service.ext.channel.huifu.JdduolabaoConstants.URL);
		com.talvibex.laser.service.ext.channel.xinlian.service.ChannelInServiceImpl.PAY_CENTER_GATEWAY = get("xinlian.url",
				com.talvibex.laser.service.ext.channel.xinlian.service.ChannelInServiceImpl.PAY_CENTER_GATEWAY);
		com.talvibex.laser.service.ext.channel.xinlian.service.ChannelReServiceImpl.PAY_CENTER_GATEWAY = get("xinlian.url",
				com.talvibex.laser.service.ext.channel.xinlian.service.ChannelReServiceImpl.PAY_CENTER_GATEWAY);
		CmbPayConfig.url = get("wxpay.unifiedorder-url", CmbPayConfig.url);
		CmbPayConfig.activeurl = get("wxpay.micropay-url", CmbPayConfig.activeurl);
		ZihexinConstants.WITHDRAWAL_URL = get("zihexin.withdrawal-url", ZihexinConstants.WITHDRAWAL_URL);
		com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPayConfig.downloadbillUrl = get("wxpay.downloadbill-url",
				com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPayConfig.downloadbillUrl);
		com.talvibex.laser.service.ext.channel.ccbhsbpay.service.impl.BusBankHSBServiceImpl.URL = get("ccbhsbpay.url",
				com.talvibex.laser.service.ext.channel.ccbhsbpay.service.impl.BusBankHSBServiceImpl.URL);
		String weixin = get("weixin.api-url", WEIXIN);
		com.talvibex.laser.service.ext.channel.alipaymini.service.DisSettingServiceImpl.tokenUrl =
				com.talvibex.laser.service.ext.channel.alipaymini.service.DisSettingServiceImpl.tokenUrl.replace(WEIXIN, weixin);
		com.talvibex.laser.service.ext.channel.wechatmini.order.service.DisOrderServiceImpl.tokenUrl =
				com.talvibex.laser.service.ext.channel.wechatmini.order.service.DisOrderServiceImpl.tokenUrl.replace(WEIXIN, weixin);
		com.talvibex.laser.service.ext.channel.wechatmini.order.service.DisOrderServiceImpl.url =
				com.talvibex.laser.service.ext.channel.wechatmini.order.service.DisOrderServiceImpl.url.replace(WEIXIN, weixin);
		com.talvibex.laser.service.ext.channel.wechatmini.order.service.DisOrderServiceImpl.receiveUrl =
				com.talvibex.laser.service.ext.channel.wechatmini.order.service.DisOrderServiceImpl.receiveUrl.replace(WEIXIN, weixin);
		com.talvibex.laser.service.ext.channel.wechatmini.goods.service.DisGoodsServiceImpl.tokenUrl =
				com.talvibex.laser.service.ext.channel.wechatmini.goods.service.DisGoodsServiceImpl.tokenUrl.replace(WEIXIN, weixin);
		com.talvibex.laser.service.ext.channel.wechatmini.service.DisSettingServiceImpl.tokenUrl =
				com.talvibex.laser.service.ext.channel.wechatmini.service.DisSettingServiceImpl.tokenUrl.replace(WEIXIN, weixin);
	}

	private String get(String property, String url) {
		String value = environment.getProperty(property);
		return StringUtils.isNotBlank(value) ? value : url;
	}
}
