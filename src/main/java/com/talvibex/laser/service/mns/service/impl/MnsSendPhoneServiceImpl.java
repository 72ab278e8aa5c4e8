/*
 * Turns message rows into saved send records, one per receiver phone, copying the channel and api
 * fields from the given config. saveSendMsg resolves a fee once per call. For each row it decodes
 * mnslistExp, walks receiverList, builds a record with makeMnsblist and saves it, then books usage
 * through useFee when a fee was found. Both services are injected by setter and must be set before
 * saveSendMsg runs.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.domain.MnsMnsmemlistDomain;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;
import com.talvibex.laser.service.mns.model.MnsMnsfee;
import com.talvibex.laser.service.mns.model.MnsMnsmemfee;
import com.talvibex.laser.service.mns.service.MnsMnsmemlistService;
import com.talvibex.laser.service.mns.service.MnsSendPhoneService;
import com.talvibex.laser.service.mns.service.MnsblistService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * SMS of the messages service (MnslistServiceImpl.sendMns, channel type 0): one send record
 * (mns.mns.saveMnsblist) per receiver's phone of each message, on the config's channel and api;
 * the records returned go to the send queue (mns.ser.sendMnsBlist -> saveMnsBlistSend), which
 * calls the channel's api and writes the provider's answer into the record. Where the channel has
 * a fee (cache Mnsfee-mnschannelCode, as sendMns checks it), each record uses one message of the
 * member's balance (mns.MnsMnsmemlist.saveMnsmemlist, type 1).
 * Written here: no part holds an implementation of MnsSendPhoneService.
 */
public class MnsSendPhoneServiceImpl extends BaseServiceImpl implements MnsSendPhoneService {

	private static final String SYS_CODE = "mns.MnsSendPhoneServiceImpl";

	private MnsblistService mnsblistService;

	private MnsMnsmemlistService mnsMnsmemlistService;

	public void setMnsblistService(MnsblistService mnsblistService) {
		this.mnsblistService = mnsblistService;
	}

	public void setMnsMnsmemlistService(MnsMnsmemlistService mnsMnsmemlistService) {
		this.mnsMnsmemlistService = mnsMnsmemlistService;
	}

	@Override
	public List<MnsMnsblistDomainBean> saveSendMsg(List<Map<String, String>> list, MnsMnsconfig mnsconfig) {
		List<MnsMnsblistDomainBean> relist = new ArrayList<MnsMnsblistDomainBean>();
		if (ListUtil.isEmpty(list) || null == mnsconfig) {
			logger.error(SYS_CODE + ".saveSendMsg.null");
			return relist;
		}
		// The channel-specific key is tried first, then the tenant-wide "all" key. For example,
		// channel C1 and tenant T1 read "C1-0-T1" and then "all-0-T1". Every record in the batch
		// shares the fee found here.
		MnsMnsfee mnsMnsfee = (MnsMnsfee) DisUtil.getMapJson("Mnsfee-mnschannelCode",
				mnsconfig.getMnschannelCode() + "-0-" + mnsconfig.getTenantCode(), MnsMnsfee.class);
		if (null == mnsMnsfee) {
			mnsMnsfee = (MnsMnsfee) DisUtil.getMapJson("Mnsfee-mnschannelCode", "all-0-" + mnsconfig.getTenantCode(), MnsMnsfee.class);
		}
		for (Map<String, String> map : list) {
			// A row for which mnslistExp yields no map is logged by its mnslistCode and skipped,
			// and the loop carries on with the next row.
			Map<String, String> mapExp = JsonUtil.buildNonDefaultBinder().getJsonToMap(map.get("mnslistExp"), String.class, String.class);
			if (null == mapExp) {
				logger.error(SYS_CODE + ".saveSendMsg.mnslistExp", map.get("mnslistCode"));
				continue;
			}
			@SuppressWarnings("unchecked")
			List<Map<String, String>> receiverList = JsonUtil.buildNonDefaultBinder().getJsonToList(mapExp.get("receiverList"), Map.class);
			if (ListUtil.isEmpty(receiverList)) {
				continue;
			}
			for (Map<String, String> receiver : receiverList) {
				String telphone = receiver.get("telphone");
				// A receiver with a null, empty or whitespace-only phone gets no record and no
				// usage entry.
				if (StringUtils.isBlank(telphone)) {
					continue;
				}
				MnsMnsblistDomainBean mnsMnsblistDomainBean = makeMnsblist(map, mnsconfig, telphone);
				// The record is saved before usage is booked, and relist collects records in
				// processing order. If saveMnsblist throws, the exception leaves saveSendMsg and
				// the list built so far is not returned.
				mnsblistService.saveMnsblist(mnsMnsblistDomainBean);
				relist.add(mnsMnsblistDomainBean);
				if (null != mnsMnsfee) {
					useFee(mnsMnsblistDomainBean, mnsMnsfee);
				}
			}
		}
		return relist;
	}

	/**
	 * The row keys mnslistBusType and mnslistBusName have a capital T and N, and any missing key
	 * simply leaves its field null.
	 */
	private MnsMnsblistDomainBean makeMnsblist(Map<String, String> map, MnsMnsconfig mnsconfig, String telphone) {
		MnsMnsblistDomainBean mnsMnsblistDomainBean = new MnsMnsblistDomainBean();
		mnsMnsblistDomainBean.setMnslistCode(map.get("mnslistCode"));
		mnsMnsblistDomainBean.setMnschannelType(mnsconfig.getMnschannelType());
		mnsMnsblistDomainBean.setMnschannelCode(mnsconfig.getMnschannelCode());
		mnsMnsblistDomainBean.setMnschannelName(mnsconfig.getMnschannelName());
		mnsMnsblistDomainBean.setAppapiCode(mnsconfig.getAppapiCode());
		mnsMnsblistDomainBean.setAppapiVersion(mnsconfig.getAppapiVersion());
		mnsMnsblistDomainBean.setMnslistSubject(map.get("mnslistSubject"));
		mnsMnsblistDomainBean.setMnslistContent(map.get("mnslistContent"));
		mnsMnsblistDomainBean.setMnslistExp(map.get("mnslistExp"));
		mnsMnsblistDomainBean.setMnslistBustype(map.get("mnslistBusType"));
		mnsMnsblistDomainBean.setMnslistBusname(map.get("mnslistBusName"));
		mnsMnsblistDomainBean.setMnslistPhone(telphone);
		mnsMnsblistDomainBean.setMnslistSenddate(new Date());
		// Parsed only when not blank. A non-numeric value throws NumberFormatException out of
		// saveSendMsg, after earlier receivers were already saved.
		if (StringUtils.isNotBlank(map.get("mnslistSource"))) {
			mnsMnsblistDomainBean.setMnslistSource(Integer.valueOf(map.get("mnslistSource")));
		}
		mnsMnsblistDomainBean.setMemberCode(map.get("memberCode"));
		mnsMnsblistDomainBean.setDataTenant(map.get("dataTenant"));
		mnsMnsblistDomainBean.setTenantCode(map.get("tenantCode"));
		return mnsMnsblistDomainBean;
	}

	/** One message off the balance of the record's member (its data tenant), when it has one. */
	private void useFee(MnsMnsblistDomainBean mnsMnsblistDomainBean, MnsMnsfee mnsMnsfee) {
		// The balance holder is looked up by the record's dataTenant and tenantCode. With no
		// match, no usage entry is written and the saved record is left as it is.
		MnsMnsmemfee mnsMnsmemfee = mnsMnsmemlistService.getMnsmnsmemfeeByMemberCode(mnsMnsblistDomainBean.getDataTenant(),
				mnsMnsblistDomainBean.getTenantCode());
		if (null == mnsMnsmemfee) {
			return;
		}
		MnsMnsmemlistDomain mnsMnsmemlistDomain = new MnsMnsmemlistDomain();
		// Each record books exactly one unit and copies the fee code, type, name and price from
		// the fee resolved in saveSendMsg.
		mnsMnsmemlistDomain.setMnsmemlistType("1");
		mnsMnsmemlistDomain.setMnsmemlistNum(1);
		mnsMnsmemlistDomain.setMnschannelType(mnsMnsblistDomainBean.getMnschannelType());
		mnsMnsmemlistDomain.setMnsfeeCode(mnsMnsfee.getMnsfeeCode());
		mnsMnsmemlistDomain.setMnsfeeType(mnsMnsfee.getMnsfeeType());
		mnsMnsmemlistDomain.setMnsfeeName(mnsMnsfee.getMnsfeeName());
		mnsMnsmemlistDomain.setMnsfeePrice(mnsMnsfee.getMnsfeePrice());
		mnsMnsmemlistDomain.setMnslistCode(mnsMnsblistDomainBean.getMnslistCode());
		mnsMnsmemlistDomain.setMemberCode(mnsMnsblistDomainBean.getMemberCode());
		mnsMnsmemlistDomain.setDataTenant(mnsMnsblistDomainBean.getDataTenant());
		mnsMnsmemlistDomain.setTenantCode(mnsMnsblistDomainBean.getTenantCode());
		// A failure here is logged with the message code and swallowed, so the record still stays
		// in the returned list.
		try {
			mnsMnsmemlistService.saveMnsmemlist(mnsMnsmemlistDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".useFee", mnsMnsblistDomainBean.getMnslistCode(), e);
		}
	}
}
