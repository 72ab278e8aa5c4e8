/*
 * Serves the login and registration pages. It looks up operators and members by phone, code or
 * account; registers members; pages through members and operators; and updates operators'
 * passwords, phones and records. Every method issues one request to the inherited htmlIBaseService
 * with a fixed api code and a PostParamMap of plain or JSON parameters, and only registMerberCode
 * inspects the raw reply itself. MmMerberRepository reuses checkUserName for its account lookup.
 */
package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.service.merbermanage.model.MmMberextend;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Members and their operator accounts as the login pages use them (mm.merber.*): each method
 * sends its api code through HtmlIBaseService.
 */
@Repository
public class MmUserRepository extends SupperFacade {

	/**
	 * Uses the api code mm.merber.getMbuserByUserPhone with phone and tenant as plain parameters,
	 * and casts the reply to MmMbuser.
	 */
	public MmMbuser getMbuserByPhone(String mbuserPhone, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMbuserByUserPhone");
		pmap.putParam("mbuserPhone", mbuserPhone);
		pmap.putParam("tenantCode", tenantCode);
		return (MmMbuser) htmlIBaseService.senReObject(pmap, MmMbuser.class);
	}

	/** the operator of the signed-in user's code (an operator's user code is its mbuserCode) */
	public MmMbuser getMmMbuser(String userCode, String tenantCode) {
		// The user code is sent as mbuserCode in a JSON conditions map. This is the same request
		// MmMemberRepository.queryMbuserByCode makes with a map the caller builds.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMbuserByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mbuserCode", userCode);
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (MmMbuser) htmlIBaseService.senReObject(pmap, MmMbuser.class);
	}

	/**
	 * Same request as MmMerberRepository.updatePasawordById: the id and the new password value go
	 * as plain parameters.
	 */
	public HtmlJsonReBean updatePasawordById(Integer mbuserId, String mbuserPwsswd) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updatePasawordById");
		pmap.putParam("mbuserId", mbuserId);
		pmap.putParam("mbuserPwsswd", mbuserPwsswd);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends the account string and tenant as plain parameters and reads the reply as a list. The
	 * list can hold several matches, and MmMerberRepository.queryMbuser takes only the first.
	 */
	@SuppressWarnings("unchecked")
	public List<MmMbuser> checkUserName(String account, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMbuser");
		pmap.putParam("account", account);
		pmap.putParam("tenantCode", tenantCode);
		return (List<MmMbuser>) htmlIBaseService.senReList(pmap, MmMbuser.class);
	}

	/** the new member's code, or null when the save was refused */
	public String registMerberCode(MmMerberDomain mmMerberDomain) {
		// Sends the same request as regist but reads the raw JSON reply instead of a reply bean,
		// so the code can be taken from it.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.saveMerber");
		pmap.putParamToJson("mmMerberDomain", mmMerberDomain);
		try {
			// A SupperSysException from the send is caught below and turned into null, so callers
			// see a refusal and a failure alike as null.
			String json = htmlIBaseService.sendMesReJson(pmap);
			// A JSON string reply arrives with its quotes, which are stripped only when both ends
			// are quotes and the length is over 1. For example, a quoted M01 of length 5 becomes
			// M01 through substring(1, 4). A lone quote is left as it is, because substring(1, 0)
			// would throw.
			if (null != json && json.length() > 1 && json.startsWith("\"") && json.endsWith("\"")) {
				json = json.substring(1, json.length() - 1);
			}
			// Any other reply, such as an unquoted value or null, is returned unchanged.
			return json;
		} catch (SupperSysException e) {
			return null;
		}
	}

	/** registers the member (mm.merber.saveMerber); the answer carries the new member's code */
	public HtmlJsonReBean regist(MmMerberDomain mmMerberDomain) {
		// Returns the whole reply bean. registMerberCode sends the same request when only the code
		// string is wanted.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.saveMerber");
		pmap.putParamToJson("mmMerberDomain", mmMerberDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the members the map selects (mm.merber.queryMerberPage) */
	public SupQueryResult<MmMerber> getMerberPage(Map<String, Object> map) {
		// Returns a page of members read as MmMerber. MmMerberRepository.queryMerberPage sends the
		// same api code but reads MmMerberDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMerberPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMerber.class);
	}

	public MmMerber getMerberByCode(String merberCode, String tenantCode) {
		// Builds the conditions map from the code and tenant itself, unlike MmMerberRepository's
		// getMerberByCode(Map).
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merberCode", merberCode);
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (MmMerber) htmlIBaseService.senReObject(pmap, MmMerber.class);
	}

	/** the member's extended information (mm.merber.getMberextendByCode), as the pages' bean (the service's model) */
	public com.talvibex.laser.html.facade.mm.bean.MmMberextend getMberextendByCode(String merberCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMberextendByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merberCode", merberCode);
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, com.talvibex.laser.html.facade.mm.bean.MmMberextend.class);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMbuser> queryMbuserPage(Map<String, Object> map) {
		// Reads the operators page as MmMbuser, whereas MmMerberRepository.queryMbuserPage reads
		// MmMbuserReDomain for the same api code.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMbuserPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMbuser.class);
	}

	/**
	 * Three updateMbuser overloads send mm.merber.updateMbuser under "mmMbuserDomain". This
	 * MmMbuser one returns the reply bean; the MmMbuserReDomain and MmMbuserDomain ones return
	 * only its success flag.
	 */
	public HtmlJsonReBean updateMbuser(MmMbuser mbuser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMbuser");
		pmap.putParamToJson("mmMbuserDomain", mbuser);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean delMmuser(Integer mbuserId) {
		// Sends mm.merber.deleteMbuser with the id, as MmMerberRepository.deleteMbuser does.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.deleteMbuser");
		pmap.putParam("mbuserId", mbuserId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Same request as MmMerberRepository.updateMmuserPhone: the id and the new phone go as plain
	 * parameters.
	 */
	public HtmlJsonReBean updateMmuserPhone(Integer mbuserId, String mbuserPhone) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMmuserPhone");
		pmap.putParam("mbuserId", mbuserId);
		pmap.putParam("mbuserPhone", mbuserPhone);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** updates an operator by its code (mm.merber.updateMbuser); whether it succeeded */
	public Boolean updateMbuser(MmMbuserReDomain mbuser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMbuser");
		pmap.putParamToJson("mmMbuserDomain", mbuser);
		return htmlIBaseService.sendMesReBean(pmap).isSuccess();
	}

	/** changes the user name and phone of the map's user code (mm.merber.updateMbuserPhoneByUserCode) */
	@SuppressWarnings("unchecked")
	public Map<String, Object> updateMbuserPhoneByUserCode(Map<String, Object> map) {
		// Sends the caller's map as JSON and reads the reply as a raw Map, so any result fields
		// are read by key.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMbuserPhoneByUserCode");
		pmap.putParamToJson("map", map);
		return (Map<String, Object>) htmlIBaseService.sendMes(pmap, Map.class);
	}

	/** updates an operator (mm.merber.updateMbuser); whether it succeeded */
	public Boolean updateMbuser(com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain mbuser) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMbuser");
		pmap.putParamToJson("mmMbuserDomain", mbuser);
		return htmlIBaseService.sendMesReBean(pmap).isSuccess();
	}
}
