/*
 * Wraps the member service's member and operator calls for the security pages. Each method builds
 * a PostParamMap under one api code, adds plain or JSON parameters, and returns the typed object,
 * page, list or reply bean that htmlIBaseService gives back. Several helpers build a conditions
 * map, call queryMbuserPage or queryMerberPage, and keep either the first row or the list; they
 * return null when the page or its list is missing or empty. Account lookup by name goes through
 * the injected MmUserRepository, and getMemberMapByCodes turns a list of codes into a map keyed by
 * member code.
 */
package com.talvibex.laser.html.facade.mm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.DisChannelDomain;
import com.talvibex.laser.html.facade.mm.bean.MmAddress;
import com.talvibex.laser.html.facade.mm.bean.MmMberextend;
import com.talvibex.laser.html.facade.mm.bean.MmMbuser;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.domain.MmMerberReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * Members (mm.merber.*) as the security page uses them: each method sends its api code through
 * HtmlIBaseService.
 */
@Repository
public class MmMerberRepository extends SupperFacade {

	/**
	 * Injected collaborator used only by queryMbuser, which reuses its checkUserName lookup
	 * instead of sending the request itself.
	 */
	@Resource
	private MmUserRepository mmUserRepository;

	/** the operator account by its name, phone or e-mail (mm.merber.queryMbuser), or null */
	public MmMbuser queryMbuser(String account, String tenantCode) {
		// checkUserName can match more than one account. Only the first element is kept, and a
		// null or empty list gives null.
		List<MmMbuser> list = mmUserRepository.checkUserName(account, tenantCode);
		return null == list || list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Sends the id and the new password value as plain parameters to mm.merber.updatePasawordById.
	 * MmUserRepository has the same call.
	 */
	public HtmlJsonReBean updatePasawordById(Integer mbuserId, String mbuserPwsswd) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updatePasawordById");
		pmap.putParam("mbuserId", mbuserId);
		pmap.putParam("mbuserPwsswd", mbuserPwsswd);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Fetches one operator by id through mm.merber.getMbuser and casts the reply to
	 * MmMbuserDomain.
	 */
	public MmMbuserDomain getMbuser(Integer mbuserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMbuser");
		pmap.putParam("mbuserId", mbuserId);
		return (MmMbuserDomain) htmlIBaseService.senReObject(pmap, MmMbuserDomain.class);
	}

	/**
	 * Shared by getMbuserByMerber, getMbuserByMbuserName and getMbuserByPhone, which differ only
	 * in the keys of the map they send.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMbuserReDomain> queryMbuserPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMbuserPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMbuserReDomain.class);
	}

	/** the first operator account of the member */
	public MmMbuserReDomain getMbuserByMerber(String merberCode, String tenantCode) {
		// Filters on merberCode and tenantCode only. The page can hold several operators, and the
		// row order decides which one is taken.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merberCode", merberCode);
		map.put("tenantCode", tenantCode);
		SupQueryResult<MmMbuserReDomain> result = queryMbuserPage(map);
		// A null page and a page with a null or empty list both end in null, so callers need only
		// one null check.
		List<MmMbuserReDomain> list = null == result ? null : result.getList();
		return null == list || list.isEmpty() ? null : list.get(0);
	}

	/**
	 * Same request as MmMemberRepository.getMerberByAllPhone: phone and tenant go as plain
	 * parameters, and the reply is cast to MmMerber.
	 */
	public MmMerber getMerberByAllPhone(String merberPhone, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberByAllPhone");
		pmap.putParam("merberPhone", merberPhone);
		pmap.putParam("tenantCode", tenantCode);
		return (MmMerber) htmlIBaseService.senReObject(pmap, MmMerber.class);
	}

	/**
	 * Sends the caller's map as JSON to mm.merber.getMerberByCode. getReMerberByCode sends the
	 * same request but reads the reply as MmMerberReDomain.
	 */
	public MmMerberDomain getMerberByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberByCode");
		pmap.putParamToJson("map", map);
		return (MmMerberDomain) htmlIBaseService.senReObject(pmap, MmMerberDomain.class);
	}

	/**
	 * Returns a page of members read as MmMerberDomain. queryMerber and queryMerberByCompname
	 * build their maps and call this; queryMerberRePage sends the same api code with a different
	 * result type.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMerberDomain> queryMerberPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMerberPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMerberDomain.class);
	}

	/**
	 * A tenant's members of a type (merberType "2": companies, "1": persons) in an account state (merberState 2: accounts
	 * opened; 0 not yet, 1 opening) and, when given, of a service type (merberServerType 1 store, 2 supplier, 3 purchase
	 * channel), through mm.merber.queryMerberPage.
	 */
	public List<MmMerberDomain> queryMerber(String tenantCode, String merberType, Integer merberState, String merberServerType) {
		// HashMap accepts null values, so these three keys are always in the map, even when their
		// arguments are null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("merberType", merberType);
		map.put("merberState", merberState);
		// The service type is optional: when it is null the key is left out, so no
		// merberServerType condition is sent. For example, queryMerber(t, "2", 2, null) sends
		// three keys, while passing "1" as the last argument sends four.
		if (null != merberServerType)
			map.put("merberServerType", merberServerType);
		SupQueryResult<MmMerberDomain> result = queryMerberPage(map);
		// Returns the page's list as it is; a null page gives null, not an empty list.
		return null == result ? null : result.getList();
	}

	/** checks a member's name and password (mm.merber.queryMmuserCheck): the map's flag says whether they match */
	@SuppressWarnings("unchecked")
	public Map<String, Object> queryMmuserCheck(String userName, String password, String appmanageIcode, String isValid) {
		// The four values go as separate plain parameters, not as a JSON map, and the reply is
		// read as a raw Map.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMmuserCheck");
		pmap.putParam("userName", userName);
		pmap.putParam("password", password);
		pmap.putParam("appmanageIcode", appmanageIcode);
		pmap.putParam("isValid", isValid);
		return (Map<String, Object>) htmlIBaseService.sendMes(pmap, Map.class);
	}

	/**
	 * Sends the id and the mbuserPypw value as plain parameters to mm.merber.updatembuserPypwById.
	 */
	public HtmlJsonReBean updatembuserPypwById(Integer mbuserId, String mbuserPypw) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updatembuserPypwById");
		pmap.putParam("mbuserId", mbuserId);
		pmap.putParam("mbuserPypw", mbuserPypw);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Writes a new phone for the operator with this id. deleteMmuserPhone below sends only the id
	 * to its own api code.
	 */
	public HtmlJsonReBean updateMmuserPhone(Integer mbuserId, String mbuserPhone) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMmuserPhone");
		pmap.putParam("mbuserId", mbuserId);
		pmap.putParam("mbuserPhone", mbuserPhone);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteMmuserPhone(Integer mbuserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.deleteMmuserPhone");
		pmap.putParam("mbuserId", mbuserId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the operator of that name in the tenant, or null (mm.merber.queryMbuserPage on mbuserName) */
	public MmMbuserReDomain getMbuserByMbuserName(String mbuserName, String tenantCode) {
		// If several rows match, the first one on the page is returned and the rest are dropped.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mbuserName", mbuserName);
		map.put("tenantCode", tenantCode);
		SupQueryResult<MmMbuserReDomain> result = queryMbuserPage(map);
		List<MmMbuserReDomain> list = null == result ? null : result.getList();
		return null == list || list.isEmpty() ? null : list.get(0);
	}

	/** the operator with that phone in the tenant, or null (mm.merber.queryMbuserPage on mbuserPhone) */
	public MmMbuserReDomain getMbuserByPhone(String mbuserPhone, String tenantCode) {
		// As in getMbuserByMbuserName, only the first matching row is kept when a phone matches
		// more than one operator.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mbuserPhone", mbuserPhone);
		map.put("tenantCode", tenantCode);
		SupQueryResult<MmMbuserReDomain> result = queryMbuserPage(map);
		List<MmMbuserReDomain> list = null == result ? null : result.getList();
		return null == list || list.isEmpty() ? null : list.get(0);
	}

	/**
	 * saveMbuser and updateMbuser both send the whole domain as JSON under the same key
	 * "mmMbuserDomain"; only the api code differs.
	 */
	public HtmlJsonReBean saveMbuser(MmMbuserDomain mmMbuserDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.saveMbuser");
		pmap.putParamToJson("mmMbuserDomain", mmMbuserDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateMbuser(MmMbuserDomain mmMbuserDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMbuser");
		pmap.putParamToJson("mmMbuserDomain", mmMbuserDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends the new state together with the caller's expected current state, oldDataState.
	 * updateMerberState below sends the same three parameters for a member.
	 */
	public HtmlJsonReBean updateMbuserState(Integer mbuserId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMbuserState");
		pmap.putParam("mbuserId", mbuserId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteMbuser(Integer mbuserId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.deleteMbuser");
		pmap.putParam("mbuserId", mbuserId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Uses the same api code as queryMerberPage but reads rows as MmMerberReDomain instead of
	 * MmMerberDomain.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMerberReDomain> queryMerberRePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMerberPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMerberReDomain.class);
	}

	/**
	 * getMerberReById and getMerberById send the identical mm.merber.getMerber request and differ
	 * only in the class the reply is read into.
	 */
	public MmMerberReDomain getMerberReById(Integer merberId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerber");
		pmap.putParam("merberId", merberId);
		return (MmMerberReDomain) htmlIBaseService.senReObject(pmap, MmMerberReDomain.class);
	}

	public MmMerberDomain getMerberById(Integer merberId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerber");
		pmap.putParam("merberId", merberId);
		return (MmMerberDomain) htmlIBaseService.senReObject(pmap, MmMerberDomain.class);
	}

	/**
	 * Used by getMerberByCode(String, String), which builds this map from the code and tenant.
	 */
	public MmMerberReDomain getReMerberByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getMerberByCode");
		pmap.putParamToJson("map", map);
		return (MmMerberReDomain) htmlIBaseService.senReObject(pmap, MmMerberReDomain.class);
	}

	/**
	 * One of three updateMerber overloads, all sent to mm.merber.updateMerber under
	 * "mmMerberDomain". This one and the MmMerber one return the reply bean; the MmMerberReDomain
	 * one returns only its success flag.
	 */
	public HtmlJsonReBean updateMerber(MmMerberDomain mmMerberDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMerber");
		pmap.putParamToJson("mmMerberDomain", mmMerberDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateMerberState(Integer merberId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMerberState");
		pmap.putParam("merberId", merberId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the addresses kept under a member code (mm.merber.getAddressBymerberCode) */
	public List<MmAddress> getAddressBymerberCode(String merberCode) {
		// The member code goes as a plain parameter, and the reply is read as a list of MmAddress.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getAddressBymerberCode");
		pmap.putParam("merberCode", merberCode);
		return htmlIBaseService.getForList(pmap, MmAddress.class);
	}

	/** a page of members with their extended data (mm.merber.queryMerberAndExtendPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MmMerber> queryMerberAndExtendPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMerberAndExtendPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MmMerber.class);
	}

	/** the first member with its extended data of map's conditions; null when none */
	public MmMerber queryMerberAndExtend(Map<String, Object> map) {
		SupQueryResult<MmMerber> result = queryMerberAndExtendPage(map);
		List<MmMerber> list = null == result ? null : result.getList();
		return null == list || list.isEmpty() ? null : list.get(0);
	}

	/** the extended data of map's conditions (mm.merber.queryMberextendList) */
	public List<MmMberextend> queryMerberExtend(Map<String, Object> map) {
		// Reads the reply as the page bean MmMberextend.
		// MmMberextendRepository.queryMberextendList sends the same request but reads
		// MmMberextendReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.queryMberextendList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, MmMberextend.class);
	}

	/**
	 * Sends the page bean under the key "mmMberextendDomain" to mm.merber.updateMberextend, the
	 * same key and api that MmMberextendRepository uses for its updates.
	 */
	public HtmlJsonReBean updateMerberExtend(MmMberextend mberextend) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMberextend");
		pmap.putParamToJson("mmMberextendDomain", mberextend);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** opens a store member and its channels (mm.merber.saveStore: the member and the list as JSON in its map) */
	public HtmlJsonReBean saveStore(MmMerberDomain mmMerberDomain, List<DisChannelDomain> list) {
		// The member and the channel list are each turned into a JSON string with
		// JsonUtil.buildNonNullBinder() first. The values inside the sent map are therefore
		// already JSON strings, and putParamToJson serialises the map around them once more.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.saveStore");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mmMerberDomain", JsonUtil.buildNonNullBinder().toJson(mmMerberDomain));
		map.put("list", JsonUtil.buildNonNullBinder().toJson(list));
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** updates a member as the member centre holds it (mm.merber.updateMerber) */
	public HtmlJsonReBean updateMerber(MmMerber mmMerber) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMerber");
		pmap.putParamToJson("mmMerberDomain", mmMerber);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** updates a member by its code (mm.merber.updateMerber); whether it succeeded */
	public Boolean updateMerber(MmMerberReDomain mmMerberDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.updateMerber");
		pmap.putParamToJson("mmMerberDomain", mmMerberDomain);
		// isSuccess is read directly on the reply bean, so the caller gets only the flag and not
		// any message.
		return htmlIBaseService.sendMesReBean(pmap).isSuccess();
	}

	/** the members of the codes (mm.merber.forQueryMerberByCodes) */
	public List<MmMerber> forGetMemberListByCodes(List<String> merberCodes, String tenantCode) {
		// The codes go as one JSON array and the tenant as a plain parameter. getMemberMapByCodes
		// calls this method.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.forQueryMerberByCodes");
		pmap.putParamToJson("merberCodes", merberCodes);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.getForList(pmap, MmMerber.class);
	}

	/** the member of the map's invitation code (mm.merber.getByInviteCode) */
	public MmMerberDomain getByInviteCode(Map<String, Object> map) {
		// Sends the caller's map as JSON to mm.merber.getByInviteCode and casts the reply to
		// MmMerberDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mm.merber.getByInviteCode");
		pmap.putParamToJson("map", map);
		return (MmMerberDomain) htmlIBaseService.senReObject(pmap, MmMerberDomain.class);
	}

	/** the tenant's member of the code (mm.merber.getMerberByCode) */
	public MmMerberReDomain getMerberByCode(String merberCode, String tenantCode) {
		// Builds the conditions map from the code and tenant and delegates to getReMerberByCode.
		// It therefore returns MmMerberReDomain, not the MmMerberDomain that getMerberByCode(Map)
		// returns.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merberCode", merberCode);
		map.put("tenantCode", tenantCode);
		return getReMerberByCode(map);
	}

	/** the tenant's members of the company name (mm.merber.queryMerberPage) */
	public List<MmMerberDomain> queryMerberByCompname(String merberCompname, String tenantCode) {
		// Filters on merberCompname and tenantCode and returns the list of the page the service
		// sends back; a null page gives null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("merberCompname", merberCompname);
		map.put("tenantCode", tenantCode);
		SupQueryResult<MmMerberDomain> result = queryMerberPage(map);
		return null == result ? null : result.getList();
	}

	/** the tenant's members of the codes, by code */
	public Map<String, MmMerber> getMemberMapByCodes(List<String> merberCodes, String tenantCode) {
		// The map is created first, so null or empty codes return an empty map without any remote
		// call.
		Map<String, MmMerber> members = new HashMap<String, MmMerber>();
		if (null == merberCodes || merberCodes.isEmpty())
			return members;
		// A null list leaves the map empty, and if two members share a code, HashMap.put keeps the
		// later one. For example, codes [A, B] with both found give a map of two entries, while a
		// code that is not found simply has no key.
		List<MmMerber> list = forGetMemberListByCodes(merberCodes, tenantCode);
		if (null != list)
			for (MmMerber merber : list)
				members.put(merber.getMerberCode(), merber);
		return members;
	}
}
