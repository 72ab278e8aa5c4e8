/*
 * Keeps gift-user rows through GtGiftUserMapper, and drives their counters and states from order
 * callbacks, a periodic sweep and plain admin calls. The create, read, update and delete helpers
 * wrap mapper calls and turn failures into ApiException codes prefixed with SYS_CODE, or into
 * logged nulls. Callback entry points turn contract goods into ReceiveGiftUserDomain entries and
 * pass them to updateGiftUser, updateGiftUserLock or updateGiftUserTime. Those methods add or
 * subtract amounts and counts, recompute dataState and adjust the matching relation rows.
 * autoGiftUserDataState runs a bulk state update, then sets end states per valid row, saves fund
 * transfers and requests points clears through internalInvoke. Notification payloads are built as
 * nested JSON strings, some of them on a static two-thread pool.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftUserMapper;
import com.talvibex.laser.service.gt.domain.BuyGiftBean;
import com.talvibex.laser.service.gt.domain.CdCardpUserDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserReDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserRedeemDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserrelDomain;
import com.talvibex.laser.service.gt.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.gt.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.gt.domain.OcContractReDomain;
import com.talvibex.laser.service.gt.domain.OcContractSettlDomain;
import com.talvibex.laser.service.gt.domain.ReceiveGiftUserDomain;
import com.talvibex.laser.service.gt.domain.TaTransferaDomain;
import com.talvibex.laser.service.gt.domain.TaTransferaListDomain;
import com.talvibex.laser.service.gt.domain.UmUserinfo;
import com.talvibex.laser.service.gt.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.gt.domain.VdFaccountInfo;
import com.talvibex.laser.service.gt.model.GtGift;
import com.talvibex.laser.service.gt.model.GtGiftUser;
import com.talvibex.laser.service.gt.model.GtGiftUserrel;
import com.talvibex.laser.service.gt.service.GtGiftService;
import com.talvibex.laser.service.gt.service.GtGiftUserRedeemService;
import com.talvibex.laser.service.gt.service.GtGiftUserService;
import com.talvibex.laser.service.gt.service.GtGiftUserrelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collaborators arrive through the setters and must all be set before any public method runs. The
 * static pool declared near the end is shared by every instance of this class.
 */
public class GtGiftUserServiceImpl extends BaseServiceImpl implements GtGiftUserService {

	/**
	 * Prefix for every ApiException code raised in this class, so a code such as SYS_CODE +
	 * ".updateGiftUserModel.num" leads back to the helper that raised it.
	 */
	private static final String SYS_CODE = "gt.GIFT.GtGiftUserServiceImpl";

	/**
	 * Every gift-user read and write made in this class goes through this mapper, including the
	 * database clock read by getSysDate and the selectForUpdate read used by the summing callback
	 * path.
	 */
	private GtGiftUserMapper gtGiftUserMapper;
	
	/**
	 * Looks gifts up by tenant and gift code. The gift's giftOver, giftChange and giftOnum values
	 * decide what the sweep does to each gift user.
	 */
	private GtGiftService gtGiftService;

	/**
	 * Reads and writes the per-sku relation rows whose num and amt the callback paths keep in step
	 * with the gift user's totals.
	 */
	private GtGiftUserrelService gtGiftUserrelService;

	/**
	 * Receives one redeem record for each gift user created through saveGiftUser. The batch save
	 * path writes none.
	 */
	private GtGiftUserRedeemService gtGiftUserRedeemService;

	public void setGtGiftUserrelService(GtGiftUserrelService gtGiftUserrelService) {
		this.gtGiftUserrelService = gtGiftUserrelService;
	}

	public GtGiftUserRedeemService getGtGiftUserRedeemService() {
		return gtGiftUserRedeemService;
	}

	public void setGtGiftUserRedeemService(GtGiftUserRedeemService gtGiftUserRedeemService) {
		this.gtGiftUserRedeemService = gtGiftUserRedeemService;
	}

	public void setGtGiftService(GtGiftService gtGiftService) {
		this.gtGiftService = gtGiftService;
	}

	public void setGtGiftUserMapper(GtGiftUserMapper gtGiftUserMapper) {
		this.gtGiftUserMapper = gtGiftUserMapper;
	}
	
	/**
	 * Takes the current time from the database rather than the JVM clock. On a mapper failure it
	 * logs and returns null, and callers then store that null as the timestamp.
	 */
	private Date getSysDate() {
		try {
			return this.gtGiftUserMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("gt.GIFT.GtGiftUserServiceImpl.getSysDate", e);
		}
		return null;
	}

	/**
	 * 参数验证
	 * @param gtGiftUserDomain
	 * @return 错误信息，无错误时为空串
	 */
	private String checkGiftUser(GtGiftUserDomain gtGiftUserDomain) {
		if (null == gtGiftUserDomain) {
			return "参数为空";
		}
		// Collects every missing field instead of stopping at the first one, so a domain lacking
		// both names yields both messages joined in order. An empty string means valid, which
		// callers test with isNotBlank, while a null domain returns its own message.
		String s ="";
		if (StringUtils.isBlank(gtGiftUserDomain.getMemberBcode())) {
			s+="MemberBcode为空;";
		}
		if (StringUtils.isBlank(gtGiftUserDomain.getMemberBname())) {
			s+="MemberBname为空;";
		}
		if (StringUtils.isBlank(gtGiftUserDomain.getTenantCode())) {
			s+="TenantCode为空;";
		}
		return s;
	}
	
	/**
	 * 初始化默认值
	 * @param gtGiftUser
	 */
	private void setGiftUserDefault(GtGiftUser gtGiftUser) {
		// Fills only blank fields, except gmtModified, which is always overwritten. A giftUserCode
		// supplied by the caller is kept as is, and nothing here checks it against codes already
		// stored.
		if (null == gtGiftUser) {
			return;
		}
		if (null == gtGiftUser.getDataState()) {
			gtGiftUser.setDataState(4);
		}
		if (null == gtGiftUser.getGmtCreate()) {
			gtGiftUser.setGmtCreate(getSysDate());
		}
		// This is a second getSysDate call, so gmtCreate and gmtModified on a new row can differ
		// by the time between the two reads.
		gtGiftUser.setGmtModified(getSysDate());
		if (StringUtils.isBlank(gtGiftUser.getGiftUserCode())) {
			gtGiftUser.setGiftUserCode(this.createUUIDString());
		}
	}
	
	/**
	 * Returns 0 both when the mapper reports 0 and when the mapper throws, so callers cannot tell
	 * those two cases apart.
	 */
	private int getGiftUserMaxCode() {
	    int code = 0;
		try {
			code = this.gtGiftUserMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("gt.GIFT.GtGiftUserServiceImpl.getGiftUserMaxCode", e);
		}
		return code;
	}
	
	/**
	 * Update counterpart of setGiftUserDefault: only gmtModified is refreshed, and the creation
	 * time and code are left untouched.
	 */
	private void setGiftUserUpdataDefault(GtGiftUser gtGiftUser) {
		if (null == gtGiftUser) {
			return;
		}
		gtGiftUser.setGmtModified(getSysDate());
	}
	
	/**
	 * A null model is skipped without error. Any mapper exception becomes .saveGiftUserModel.ex,
	 * with the cause attached.
	 */
	private void saveGiftUserModel(GtGiftUser gtGiftUser) throws ApiException {
		if (null == gtGiftUser) return;
		try {
			this.gtGiftUserMapper.insert(gtGiftUser);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGiftUserModel.ex", e);
		}
	}
	
	/**
	 * Makes one insertBatch call for the whole list, so a failure on any row surfaces as a single
	 * .saveGiftUserBatchModel.ex. A null or empty list never reaches the database.
	 */
	private void saveGiftUserBatchModel(List<GtGiftUser> gtGiftUserList) throws ApiException {
		if (null == gtGiftUserList || gtGiftUserList.isEmpty()) return;
		try {
			this.gtGiftUserMapper.insertBatch(gtGiftUserList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveGiftUserBatchModel.ex", e);
		}
	}
	
	/**
	 * A null id and a mapper failure both return null, and updateGiftUser reports either one as
	 * missing data.
	 */
	private GtGiftUser getGiftUserModelById(Integer giftUserId) {
		if (null == giftUserId) return null;
		try {
			return this.gtGiftUserMapper.selectByPrimaryKey(giftUserId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGiftUserModelById", e);
			return null;
		}
	}
	
	/**
	 * Expects the tenantCode and giftUserCode keys built by getGiftUserByCode. That map is never
	 * empty even when both values are null, so the mapper is still called with null codes.
	 */
	private GtGiftUser getGiftUserModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) return null;
		try {
			return this.gtGiftUserMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGiftUserModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Requires the delete to hit exactly one row. Zero rows or several rows raise
	 * .delGiftUserModelByCode.num, after the mapper has already run.
	 */
	private void delGiftUserModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) return;
		int i = 0;
		try {
			i = this.gtGiftUserMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delGiftUserModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delGiftUserModelByCode.num");
		}
	}
	
	/**
	 * Uses the same exactly-one rule, keyed by primary key. A null id returns without error and
	 * without touching the database.
	 */
	private void deleteGiftUserModel(Integer giftUserId) throws ApiException {
		if (null == giftUserId) {
			return;
		}
		int i = 0;
		try {
			i = this.gtGiftUserMapper.deleteByPrimaryKey(giftUserId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteGiftUserModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteGiftUserModel.num");
		}
	}
	
	/**
	 * Requires exactly one affected row, otherwise it raises .updateGiftUserModel.num. A null
	 * model returns silently, which updateGiftUser relies on when its copy step fails.
	 */
	private void updateGiftUserModel(GtGiftUser gtGiftUser) throws ApiException {
		if (null == gtGiftUser) {
			return;
		}
		int i = 0;
		try {
			i = this.gtGiftUserMapper.updateByPrimaryKeySelective(gtGiftUser);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGiftUserModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateGiftUserModel.num");
		}
	}

	/**
	 * Keyed by code instead of id. updateGiftUserOld uses it after recomputing amounts, counts and
	 * state, and it keeps the same exactly-one rule.
	 */
	private void updateGiftUserModelByCode(GtGiftUser gtGiftUser) throws ApiException {
		if (null == gtGiftUser) return;
		int i = 0;
		try {
			i = this.gtGiftUserMapper.updateByCode(gtGiftUser);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGiftUserModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateGiftUserModelByCode.num");
		}
	}

	/**
	 * Writes through updateTimeByCode, which updateGiftUserTime calls after stamping giftRedeem.
	 * Exactly one row must change.
	 */
	private void updateGiftUserTimeModelByCode(GtGiftUser gtGiftUser) throws ApiException {
		if (null == gtGiftUser) return;
		int i = 0;
		try {
			i = this.gtGiftUserMapper.updateTimeByCode(gtGiftUser);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGiftUserTimeModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".updateGiftUserTimeModelByCode.num");
		}
	}
	
	/**
	 * Unlike the plain updates, any positive row count passes here, and only zero rows raise
	 * .updateStateGiftUserModel.null. oldDataState is handed to the mapper together with the new
	 * state. A null id or a null target state returns without touching the database.
	 */
	private void updateStateGiftUserModel(Integer giftUserId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == giftUserId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("giftUserId", giftUserId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.gtGiftUserMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGiftUserModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateGiftUserModel.null");
		}
	}

	/**
	 * Code-keyed twin of updateStateGiftUserModel. Only giftUserCode is checked for blankness, so
	 * a null tenantCode is still passed on to the mapper.
	 */
	private void updateStateGiftUserModelByCode(String tenantCode, String giftUserCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (StringUtils.isBlank(giftUserCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("giftUserCode", giftUserCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.gtGiftUserMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateGiftUserModelByCode.ex", e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateGiftUserModelByCode.null");
		}
	}
	
	/**
	 * Copies every property of the domain onto the target, creating a new model when none is
	 * given. updateGiftUser passes in the loaded row, so the result starts from the stored values.
	 * A copy failure logs and returns null.
	 */
	private GtGiftUser makeGiftUser(GtGiftUserDomain gtGiftUserDomain, GtGiftUser gtGiftUser) {
		if (null == gtGiftUserDomain) {
			return null;
		}
		if (null == gtGiftUser) {
			gtGiftUser = new GtGiftUser();
		}
		try {
			BeanUtils.copyAllPropertys(gtGiftUser, gtGiftUserDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeGiftUser", e);
			return null;
		}
		return gtGiftUser;
	}
	
	/**
	 * Reverse copy, from model to response domain, with the same rule of returning null when the
	 * copy fails.
	 */
	private GtGiftUserReDomain makeGtGiftUserReDomain(GtGiftUser gtGiftUser) {
		if (null == gtGiftUser) {
			return null;
		}
		GtGiftUserReDomain gtGiftUserReDomain = new GtGiftUserReDomain();
		try {
			BeanUtils.copyAllPropertys(gtGiftUserReDomain, gtGiftUser);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeGtGiftUserReDomain", e);
			return null;
		}
		return gtGiftUserReDomain;
	}

	/**
	 * Passes the caller's map straight to the mapper, so filters and paging keys such as startRow
	 * and rows, as set by updateGiftUserupmBack, all come from the caller. A failure yields a null
	 * list.
	 */
	private List<GtGiftUser> queryGiftUserModelPage(Map<String, Object> parammap) {
		try {
			return this.gtGiftUserMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryGiftUserModel", e);
			return null;
		}
	}
	
	/**
	 * Counts with the same map as the page query. A failure logs and yields 0.
	 */
	private int countGiftUser(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.gtGiftUserMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countGiftUser", e);
		}
		return i;
	}

	/**
	 * Validation runs first and throws .saveGiftUser.checkGiftUser with the joined messages, so
	 * nothing is built for an invalid domain. The batch save relies on this to reject a list
	 * before any insert.
	 */
	private GtGiftUser createGtGiftUser(GtGiftUserDomain gtGiftUserDomain) {
		String s = this.checkGiftUser(gtGiftUserDomain);
		if (StringUtils.isNotBlank(s)) {
			throw new ApiException(SYS_CODE + ".saveGiftUser.checkGiftUser", s);
		}
		GtGiftUser gtGiftUser = makeGiftUser(gtGiftUserDomain, null);
		if (null == gtGiftUser.getDataState()) {
			gtGiftUser.setDataState(4);
		}
		this.setGiftUserDefault(gtGiftUser);
		return gtGiftUser;
	}

	/**
	 * Inserts the row and then saves a matching redeem record. The return value is the stored
	 * giftUserCode, either supplied by the caller or generated by setGiftUserDefault.
	 */
	@Override
	public String saveGiftUser(GtGiftUserDomain gtGiftUserDomain) throws ApiException {
		GtGiftUser gtGiftUser = this.createGtGiftUser(gtGiftUserDomain);
		this.saveGiftUserModel(gtGiftUser);

		// The redeem record is built from the model after its insert, so it carries the final code
		// and defaults. A copy failure is only logged, and the redeem domain is saved with
		// whatever the copy filled in.
		GtGiftUserRedeemDomain gtGiftUserRedeemDomain = new GtGiftUserRedeemDomain();
		try {
			BeanUtils.copyAllPropertys(gtGiftUserRedeemDomain, gtGiftUser);
			gtGiftUserRedeemDomain.setGiftRedeem(getSysDate());
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveGiftUser", e);
		}
		this.gtGiftUserRedeemService.saveGiftUserRedeem(gtGiftUserRedeemDomain);
		return gtGiftUser.getGiftUserCode();
	}
	
	/**
	 * Builds and validates every row before a single batch insert, so one invalid domain throws
	 * before anything is written. sendMns then runs for each inserted row. The return is the last
	 * row's code, or null for an empty list.
	 */
	@Override
	public String saveGiftUserBatch(List<GtGiftUserDomain> gtGiftUserDomainList) throws ApiException {
		if (null == gtGiftUserDomainList || gtGiftUserDomainList.isEmpty()) {
			return null;
		}
		List<GtGiftUser> gtGiftUserList = new ArrayList<GtGiftUser>();
		GtGiftUser gtGiftUser = null;
		// Overwritten on each pass, so for a list of three the returned code is the third row's.
		String code = "";
		for (GtGiftUserDomain gtGiftUserDomain : gtGiftUserDomainList) {
			gtGiftUser = this.createGtGiftUser(gtGiftUserDomain);
			code = gtGiftUser.getGiftUserCode();
			gtGiftUserList.add(gtGiftUser);
		}
		this.saveGiftUserBatchModel(gtGiftUserList);
		for (GtGiftUser giftUser : gtGiftUserList) {
			this.sendMns(giftUser);
		}
		return code;
	}

	/**
	 * Both codes must be non-blank. The row is reloaded by code so that sendMns sees the stored
	 * giftUserType and sendState, and a missing row ends the call quietly.
	 */
	@Override
	public void sendGiftUserMsg(String giftUserCode, String tenantCode) {
		if (StringUtils.isBlank(giftUserCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		GtGiftUser gtGiftUser = getGiftUserByCode(tenantCode, giftUserCode);
		if(null == gtGiftUser) return ;
		this.sendMns(gtGiftUser);
	}

	/**
	 * Sends only for gift user type "1" with send state 0. A null send state sends nothing.
	 */
	public void sendMns(GtGiftUser gtGiftUser){
		// Looks up the member's user info by memberBcode and assembles a message map that names
		// the user's phone as receiver, together with gift and company details.
		if (null == gtGiftUser ) return;
		String api_userinfo = "um.user.getUserinfoByUserCode";
		String giftUserType = "1";
		String sendType = "0";
		// giftUserType is compared as a String and sendState as its decimal text. sendState 0
		// passes here, while 1, which saveGiftUserByBuyGift sets, stops the call.
		if(!giftUserType.equals(gtGiftUser.getGiftUserType()) || !sendType.equals(String.valueOf(gtGiftUser.getSendState()))){
			return ;
		}
		Map<String, Object> paramMap1 = new HashMap<String, Object>();
		paramMap1.put("userinfoCode",gtGiftUser.getMemberBcode()); 
		paramMap1.put("tenantCode", gtGiftUser.getTenantCode());
		// readObj fetches the user info as a UmUserinfo. A null result or a blank phone ends the
		// call before any payload is built.
		UmUserinfo umAccount = (UmUserinfo) this.readObj(api_userinfo, paramMap1, "object", new Object[]{UmUserinfo.class});
		if (null == umAccount) { 
			return ; 
		}
		String phone = umAccount.getUserinfoPhone();

		if (StringUtils.isBlank(phone)) {return ;}

		// ConcurrentHashMap rejects null values, so a null tenant code on the row makes the
		// tenantCode put below throw NullPointerException.
		Map<String,Object> mnsMap = new ConcurrentHashMap<>();
		mnsMap.put("mnslistSubject", "");
		mnsMap.put("mnslistSource", "0");//消息来源
		mnsMap.put("mnslistBusType", "g1");//消息方式标识

		List<Map<String,String>> receiverList = new ArrayList<Map<String, String>>();
		// A single receiver entry with telphone and name keys, which getMnslistExp serialises into
		// receiverList.
		Map<String,String> map = new HashMap<String,String>();
		map.put("telphone",phone);
		map.put("name",umAccount.getUserinfoCompname());
		receiverList.add(map);

		// Template parameters: memberName comes from the row's companyShortname rather than from
		// the user info, while name repeats the user's company name.
		Map<String,String> contentMap = new HashMap<String,String>();
		contentMap.put("memberName", gtGiftUser.getCompanyShortname());
		contentMap.put("giftName", gtGiftUser.getGiftName());
		contentMap.put("name", umAccount.getUserinfoCompname());

		mnsMap.put("mnslistExp",getMnslistExp(contentMap,receiverList));
		mnsMap.put("tenantCode",gtGiftUser.getTenantCode());
		Map<String, Object> paramMap = new HashMap<String, Object>();
	}

	/*构造出消息体的公共方式*/
	private String getMnslistExp(Map<String, String> contentMap,List<Map<String,String>> receiverList){
		// Each part is serialised on its own and stored as a JSON string inside expMap, so the
		// sender, receiverList and paramMap values in the result are themselves JSON text and must
		// be parsed twice. paramMap is a copy of contentMap taken with putAll.
		Map<String,String> expMap = new HashMap<String,String>();
		Map<String,String> paramMap = new HashMap<String,String>();
		paramMap.putAll(contentMap);
		//发送方
		Map<String,String> mapSender = new HashMap<String,String>();
		mapSender.put("code", "sys");
		mapSender.put("name", "sys");
		expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
		//接收方
		expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		expMap.put("theme", "");
		expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(expMap);
	}

	/**
	 * Thin public wrapper. The null checks and the zero-row error live in
	 * updateStateGiftUserModel.
	 */
	@Override
	public void updateGiftUserState(Integer giftUserId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateGiftUserModel(giftUserId, dataState, oldDataState);
	}

	/**
	 * Thin public wrapper over updateStateGiftUserModelByCode. A blank code or a null state is a
	 * silent no-op.
	 */
	@Override
	public void updateGiftUserStateByCode(String tenantCode, String giftUserCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateGiftUserModelByCode(tenantCode, giftUserCode, dataState, oldDataState);
	}

	/**
	 * Requires a giftUserId: a null or unknown id yields .updateGiftUser.null after validation
	 * passes. The domain is copied over the freshly loaded row, gmtModified is refreshed, and the
	 * update must hit exactly one row.
	 */
	@Override
	public void updateGiftUser(GtGiftUserDomain gtGiftUserDomain) throws ApiException {
		String s = this.checkGiftUser(gtGiftUserDomain);
		if (StringUtils.isNotBlank(s)) {
			throw new ApiException(SYS_CODE + ".updateGiftUser.checkGiftUser", s);
		}
		GtGiftUser oldGtGiftUser = getGiftUserModelById(gtGiftUserDomain.getGiftUserId());
		if (null == oldGtGiftUser) {
			throw new ApiException(SYS_CODE + ".updateGiftUser.null", "数据为空");
		}
		// Passing the loaded row as the target means the same object comes back. If the copy
		// fails, null comes back instead, and both following calls then skip silently.
		GtGiftUser gtGiftUser = makeGiftUser(gtGiftUserDomain, oldGtGiftUser);
		setGiftUserUpdataDefault(gtGiftUser);
		updateGiftUserModel(gtGiftUser);
	}

	/**
	 * Returns null both for an unknown id and for a mapper failure.
	 */
	@Override
	public GtGiftUser getGiftUser(Integer giftUserId) {
		return getGiftUserModelById(giftUserId);
	}

	/**
	 * Throws .deleteGiftUserModel.num unless exactly one row is removed. A null id is a no-op.
	 */
	@Override
	public void deleteGiftUser(Integer giftUserId) throws ApiException {
		deleteGiftUserModel(giftUserId);
	}

	/**
	 * Runs the list query and a separate count with the same map. Only the record count is set on
	 * PageTools. On a query failure the list is null, while the count may still be filled.
	 */
	@Override
	public QueryResult<GtGiftUser> queryGiftUserPage(Map<String, Object> map) {
		List<GtGiftUser> gtGiftUserList = queryGiftUserModelPage(map);
		QueryResult<GtGiftUser> queryResult = new QueryResult<GtGiftUser>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countGiftUser(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(gtGiftUserList);
		return queryResult;
	}

	/**
	 * Recomputes a state kept as text in companyCode for every row of one fixed tenant, then saves
	 * each row through updateGiftUser. memberCcode and memberCname are read as start and end
	 * timestamps, and appmanageIcode as a number.
	 */
	@Override
	public void updateScontractDataState() {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", "2020063000000001");
		QueryResult<GtGiftUser> gtGiftUserReDomainSupQueryResult = queryGiftUserPage(param);
		if (null != gtGiftUserReDomainSupQueryResult && ListUtil.isNotEmpty(gtGiftUserReDomainSupQueryResult.getList())) {
			logger.error("-------------------------查询结果不为空,有数据 条数-------------------" + gtGiftUserReDomainSupQueryResult.getRows().size());
			logger.error("-------------------------查询结果不为空,有数据-------------------" + JsonUtil.buildNormalBinder().toJson(gtGiftUserReDomainSupQueryResult.getList()));
			// Created per call and used only by this loop, because SimpleDateFormat is not
			// thread-safe. Both dates must match yyyy-MM-dd HH:mm:ss, or parse throws and the
			// catch skips the row.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化

			for (GtGiftUser gtGiftUserDomain : gtGiftUserReDomainSupQueryResult.getList()) {
				try {
					// Stays -1 when companyCode is blank. A non-numeric companyCode throws
					// NumberFormatException, and the row is skipped.
					Integer dataState = -1;
					if (null != gtGiftUserDomain.getCompanyCode() && !"".equals(gtGiftUserDomain.getCompanyCode())) {
						dataState = Integer.valueOf(gtGiftUserDomain.getCompanyCode());
					}
					if (null != gtGiftUserDomain.getMemberCcode() && null != gtGiftUserDomain.getMemberCname()) {
						Date start = null;
						Date end = null;

						start = sdf.parse(gtGiftUserDomain.getMemberCcode());
						end = sdf.parse(gtGiftUserDomain.getMemberCname());
						long endDate = end.getTime();
						long startDate = start.getTime();
						long nowDate = new Date().getTime();

						// State 5 is kept as is. Otherwise a time before the start gives 0, and a
						// time past the end gives 3 when appmanageIcode is positive and 4 when it
						// is zero or below. A blank appmanageIcode leaves the state unchanged.
						// Example: now past the end with appmanageIcode "12.5" gives 3.
						if (dataState != 5) {
							if (startDate > nowDate) {//未到开始时间
								dataState = 0;
							} else if (nowDate >= startDate && nowDate <= endDate) {
								// Reached when now lies between start and end, both inclusive. A
								// current 2 stays 2. Otherwise appmanageIcode equal to 0 gives 4,
								// and any other number gives 1.
								if (dataState == 2) {
									dataState = 2;
								} else if (gtGiftUserDomain.getAppmanageIcode() != null && !"".equals(gtGiftUserDomain.getAppmanageIcode())) {
									if (Double.valueOf(gtGiftUserDomain.getAppmanageIcode()) == 0) {
										dataState = 4;
									} else {
										dataState = 1;
									}
								}
							} else {
								if (gtGiftUserDomain.getAppmanageIcode() != null && !"".equals(gtGiftUserDomain.getAppmanageIcode())) {
									if (Double.valueOf(gtGiftUserDomain.getAppmanageIcode()) > 0) {
										dataState = 3;
									} else {
										dataState = 4;
									}
								}
							}
						}


						// The new state is written back into companyCode and the row is copied
						// into a domain. updateGiftUser needs memberBcode, memberBname and
						// tenantCode and reloads the row by giftUserId, so a row failing those
						// checks throws and is only logged.
						gtGiftUserDomain.setCompanyCode(dataState.toString());
						GtGiftUserDomain gtGiftUserDomain1 =  new GtGiftUserDomain();
						BeanUtils.copyAllPropertys(gtGiftUserDomain1, gtGiftUserDomain);
						logger.error("------------gtGiftUserDomain1---------------" + JsonUtil.buildNormalBinder().toJson(gtGiftUserDomain1));
						this.updateGiftUser(gtGiftUserDomain1);
					}
				} catch (Exception e) {
					// Catching per row keeps one bad record from stopping the rest. Only the
					// giftUserId is logged alongside the message.
					e.printStackTrace();
					logger.error( "--------数据有问题---------" + gtGiftUserDomain.getGiftUserId());
				}
			}
		}
	}

	/**
	 * Builds the tenantCode and giftUserCode map for getGiftUserModelByCode. A miss or a mapper
	 * failure returns null rather than throwing, and several callers dereference the result
	 * without a check.
	 */
	@Override
	public GtGiftUser getGiftUserByCode(String tenantCode, String giftUserCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("giftUserCode", giftUserCode);
		return getGiftUserModelByCode(map);
	}

	/**
	 * Throws .delGiftUserModelByCode.num unless exactly one row with that tenant and code is
	 * deleted.
	 */
	@Override
	public void deleteGiftUserByCode(String tenantCode, String giftUserCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("giftUserCode", giftUserCode);
		delGiftUserModelByCode(map);
	}

	/**
	 * No-argument overload, separate from the public state setter and from the private
	 * four-argument state calculation. It is a single bulk mapper update whose failure is only
	 * logged, so autoGiftUserDataState carries on.
	 */
	private void updateGiftUserState() {
		try {
			this.gtGiftUserMapper.updateGiftUserState();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateGiftUserState", e);

		}
	}

	/**
	 * Marks one row's validity through the mapper, using the giftUserCode and tenantCode map built
	 * by getQueryParamMap. A failure is logged and the sweep moves on to the gift lookup.
	 */
	private void updateGiftUserValid(Map<String, Object> map) {
		try {
			this.gtGiftUserMapper.updateGiftUserValidState(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateGiftUserValid", e);
		}
	}

	private void updateGiftUserValidDataState(GtGiftUser gtGiftUser, GtGift gtGift) {
		if (null == gtGiftUser || null == gtGift) {
			return;
		}
		// Only over-types "0", "1" and "2" set a state below; "3" is handled by updateUpmBack, so
		// it and any other over-type stop here.
		if (!"0".equals(gtGift.getGiftOver()) && !"1".equals(gtGift.getGiftOver()) && !"2".equals(gtGift.getGiftOver())) {
			return;
		}
		String tenantCode = gtGiftUser.getTenantCode();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("giftUserCode", gtGiftUser.getGiftUserCode());
		map.put("tenantCode", tenantCode);
		// Over-type "0" moves a row from state 0 to 6, and over-types "1" and "2" move it from 0
		// to 5. Both cases hand oldDataState 0 to the mapper along with the target state.
		if ("0".equals(gtGift.getGiftOver())) {
			map.put("dataState", 6);
			map.put("oldDataState", 0);
		}
		if ("2".equals(gtGift.getGiftOver()) || "1".equals(gtGift.getGiftOver())) {
			map.put("dataState", 5);
			map.put("oldDataState", 0);
		}
		// Mapper failures are only logged, so sendTransfer and updateUpmBack still run for the
		// same row.
		try {
			this.gtGiftUserMapper.updateGiftUserValidDataStat(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateGiftUserValidDataState", e);
		}
	}

	/**
	 * Returns null on a mapper failure. autoGiftUserDataState checks the result with
	 * ListUtil.isEmpty before looping.
	 */
	private List<GtGiftUser> queryVaildGiftUser() {
		try {
			return this.gtGiftUserMapper.queryVaildGiftUser();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryVaildGiftUser", e);
			return null;
		}
	}

	/**
	 * API name for the user-info lookup that saveGiftUserByBuyGift sends through internalInvoke.
	 * sendMns keeps its own local variable with the same value.
	 */
	private String api_userinfo = "um.user.getUserinfoByUserCode";

	/**
	 * Processes beans in order and returns "false" at the first bean whose user info or gift
	 * cannot be found. Earlier beans have already gone to saveGiftUserAndList by then, so a
	 * "false" result can follow partial saves. "success" comes back only after every bean has been
	 * sent.
	 */
	@Override
	public String saveGiftUserByBuyGift(List<BuyGiftBean> buyGiftBeanList) throws ApiException {
		logger.error("saveGiftUserByBuyGift************buyGiftBeanList" , JsonUtil.buildNormalBinder().toJson(buyGiftBeanList));
		if(null == buyGiftBeanList || buyGiftBeanList.size() == 0){
			return "false";
		}
		for (BuyGiftBean buyGiftBean : buyGiftBeanList ) {
			Map<String, Object> paramMap1 = new HashMap<>();
			paramMap1.put("userinfoCode",buyGiftBean.getUserinfoCode());
			paramMap1.put("tenantCode", buyGiftBean.getTenantCode());
			// internalInvoke returns the remote reply as JSON text, and a blank reply is treated
			// as a missing user.
			String userinfoStr = this.internalInvoke(api_userinfo, paramMap1);
			if(StringUtils.isBlank(userinfoStr)){
				return "false";
			}
			UmUserinfo umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
			logger.error("saveGiftUserByBuyGift************umUserinfo",JsonUtil.buildNormalBinder().toJson(umUserinfo));

			GtGift gtGift = gtGiftService.getGiftByCode(buyGiftBean.getTenantCode(),buyGiftBean.getGiftCode());
			logger.error("saveGiftUserByBuyGift************gtGift",JsonUtil.buildNormalBinder().toJson(gtGift));
			if(null == gtGift){
				return "false";
			}

			// One single-element list per bean, serialised as a JSON array under the
			// gtGiftUserBeanList key.
			List<GtGiftUserBean> gtGiftUserBeanList = new ArrayList<GtGiftUserBean>();
			GtGiftUserBean gtGiftUserBean = new GtGiftUserBean();
			gtGiftUserBean.setGiftCode(buyGiftBean.getGiftCode());
			gtGiftUserBean.setGiftUserType(umUserinfo.getUserinfoType()+"");
			gtGiftUserBean.setGiftUserNum(buyGiftBean.getBuyAmount());
			gtGiftUserBean.setMemberBcode(buyGiftBean.getUserinfoCode());
			gtGiftUserBean.setMemberBname(umUserinfo.getUserinfoCompname());
			gtGiftUserBean.setTenantCode(buyGiftBean.getTenantCode());
			gtGiftUserBean.setGiftStart(gtGift.getGiftStart());
			gtGiftUserBean.setGiftEnd(gtGift.getGiftEnd());
			gtGiftUserBean.setGiftUrl(gtGift.getGiftUrl());
			gtGiftUserBean.setMemberCode(gtGift.getMemberCode());
			gtGiftUserBean.setMemberName(gtGift.getMemberName());
			// sendState 1 differs from the 0 that sendMns requires, so rows built here do not pass
			// its guard. dataState starts at 4, the same default that setGiftUserDefault uses.
			gtGiftUserBean.setSendState(1);
			gtGiftUserBean.setDataState(4);
			gtGiftUserBean.setGiftUserPhone(umUserinfo.getUserinfoPhone());
			gtGiftUserBeanList.add(gtGiftUserBean);
			logger.error("saveGiftUserByBuyGift************gtGiftUserBeanList",JsonUtil.buildNormalBinder().toJson(gtGiftUserBeanList));

			Map<String,Object> paramMap2 = new HashMap<>();
			paramMap2.put("gtGiftUserBeanList", JsonUtil.buildNormalBinder().toJson(gtGiftUserBeanList));
			logger.error("saveGiftUserByBuyGift************paramMap1",paramMap2);

			String saveGiftUserAndList = "gt.gtgiftuserlist.saveGiftUserAndList";

			// The reply is not inspected, so the returned string reflects only the user and gift
			// lookups above.
			this.internalInvoke(saveGiftUserAndList, paramMap2);
		}
		logger.error("saveGiftUserByBuyGift************sucess");
		return "success";
	}

	/**
	 * Public entry to the per-entry path with direction "0", so each entry's amount and count are
	 * added to the stored values.
	 */
	@Override
	public String updateGiftUserCallBackLock(List<ReceiveGiftUserDomain> receiveGiftUserDomainList) throws ApiException {
		return updateGiftUserLock(receiveGiftUserDomainList,"0");
	}
	/**
	 * Older per-entry path with no row lock. Direction "0" adds the entry's amount and count to
	 * the stored values, and "-1" subtracts them.
	 */
	private String updateGiftUserLock(List<ReceiveGiftUserDomain> receiveGiftUserDomainList, String direction) {
		// Processes entries one at a time. Each entry is read, applied, written and notified
		// before the next one starts, so an early return or a throw leaves the earlier entries
		// saved.
		logger.info("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack",JsonUtil.buildNormalBinder().toJson(receiveGiftUserDomainList));
		if(null == receiveGiftUserDomainList || receiveGiftUserDomainList.size() == 0){
			return "error";
		}
		for (ReceiveGiftUserDomain receiveGiftUserDomain : receiveGiftUserDomainList) {
			String giftUserCode = receiveGiftUserDomain.getGiftUserCode();
			String tenantCode = receiveGiftUserDomain.getTenantCode();
			// getGiftUserByCode returns null for an unknown code. The null check on the amount
			// just below then throws NullPointerException and ends the loop.
			GtGiftUser gtGiftUser = getGiftUserByCode(tenantCode, giftUserCode);
			// Null counters become zero before the snapshot is taken, so the snapshot that
			// sendOrderDomain compares against has non-null amounts and counts.
			if (null == gtGiftUser.getGiftUserCamt()) {
				gtGiftUser.setGiftUserCamt(BigDecimal.ZERO);
			}
			if (null == gtGiftUser.getGiftUserCnum()) {
				gtGiftUser.setGiftUserCnum(BigDecimal.ZERO);
			}
			// A copy failure here is only logged, and the snapshot keeps whatever the copy managed
			// to set.
			GtGiftUser gtGiftUserSnapshot = new GtGiftUser();
			try {
				BeanUtils.copyAllPropertys(gtGiftUserSnapshot, gtGiftUser);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".updateGiftUserLock.copy", e);
			}
			if (direction.equals("0")) {
				gtGiftUser.setGiftUserCamt(gtGiftUser.getGiftUserCamt().add(receiveGiftUserDomain.getGiftUserCamt()));
				gtGiftUser.setGiftUserCnum(gtGiftUser.getGiftUserCnum().add(receiveGiftUserDomain.getGiftUserCnum()));
			} else if (direction.equals("-1")) {
				gtGiftUser.setGiftUserCamt(gtGiftUser.getGiftUserCamt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
				gtGiftUser.setGiftUserCnum(gtGiftUser.getGiftUserCnum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
			}
			// A result below zero returns "error" before this entry is written. Entries earlier in
			// the list keep their writes and relation updates. Example: a stored count of 2 with
			// an entry of 3 under direction "-1" gives -1 and stops.
			if (gtGiftUser.getGiftUserCamt().compareTo(BigDecimal.ZERO) < 0 || gtGiftUser.getGiftUserCnum().compareTo(BigDecimal.ZERO) < 0) {
				return "error";
			}

			//处理有效状态
			if(null != gtGiftUser.getValidState() && 1 == gtGiftUser.getValidState()){
				gtGiftUser.setDataState(3);
			}
			// For ctype "1" the target is giftCnum × giftUserNum. With 5 × 2 = 10, a count of 10
			// gives state 1, and any other count gives 2 unless the state is already 1. When
			// giftChange is "0", the amount is compared with the same target and alone decides
			// between 1 and 2. Other ctypes get 1.
			if ("1".equals(gtGiftUser.getGiftCtype())) {
				BigDecimal userrelNum = gtGiftUser.getGiftUserNum();
				if (null == userrelNum) {
					userrelNum = BigDecimal.ZERO;
				}
				BigDecimal giftCnum = gtGiftUser.getGiftCnum();
				if (null == giftCnum) {
					giftCnum = BigDecimal.ZERO;
				}
				BigDecimal allNum = giftCnum.multiply(userrelNum);
				if (null == allNum) {
					allNum = BigDecimal.ZERO;
				}
				if(gtGiftUser.getGiftUserCnum().compareTo(allNum) == 0){
					gtGiftUser.setDataState(1);
				}else if (!(1 == gtGiftUser.getDataState())){
					gtGiftUser.setDataState(2);
				}else{
					gtGiftUser.setDataState(1);
				}
				if("0".equals(gtGiftUser.getGiftChange())){
					BigDecimal userrelNum1 = gtGiftUser.getGiftUserNum();
					if (null == userrelNum1) {
						userrelNum1 = BigDecimal.ZERO;
					}
					BigDecimal giftCnum1 = gtGiftUser.getGiftCnum();
					if (null == giftCnum1) {
						giftCnum1 = BigDecimal.ZERO;
					}
					BigDecimal allNum1 = giftCnum1.multiply(userrelNum1);
					if (null == allNum1) {
						allNum1 = BigDecimal.ZERO;
					}
					if(gtGiftUser.getGiftUserCamt().compareTo(allNum1) == 0){
						gtGiftUser.setDataState(1);
					}else {
						gtGiftUser.setDataState(2);
					}
				}
			} else {
				gtGiftUser.setDataState(1);
			}

			int i = 0;
			try {
				// A mapper failure or a zero-row result throws, with the row serialised into the
				// message, and stops the loop. Entries processed before it stay written.
				i = this.gtGiftUserMapper.updateAmtByPrimaryKeyLock(gtGiftUser);
			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".updateAmtByPrimaryKeyLock.ex", JsonUtil.buildNonDefaultBinder().toJson(gtGiftUser), e);
			}
			if (i <= 0) {
				throw new ApiException(SYS_CODE + ".updateAmtByPrimaryKeyLock.null", JsonUtil.buildNonDefaultBinder().toJson(gtGiftUser));
			}
			GtGiftUser oldgtGiftUser = null;
			// oldgtGiftUser is the snapshot taken before this entry was applied, so the
			// notification compares the new values with the old ones.
			if(null != gtGiftUser ){
				oldgtGiftUser = gtGiftUserSnapshot;
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("skuCode", receiveGiftUserDomain.getSkuCode());
				map.put("tenantCode",tenantCode);
				map.put("giftUserCode", receiveGiftUserDomain.getGiftUserCode());
				map.put("memberBcode", receiveGiftUserDomain.getMemeberBcode());
				// Only an existing relation row is adjusted: the first match for sku, tenant, gift
				// user and member, changed in the same direction as the main row. This path never
				// inserts a relation row.
				QueryResult<GtGiftUserrel>  gtGiftUserrelQueryResult= gtGiftUserrelService.queryGiftUserrelPage(map);
				List<GtGiftUserrel> gtGiftUserrelList = gtGiftUserrelQueryResult.getList();
				if(null != gtGiftUserrelList && gtGiftUserrelList.size() > 0 ){
					GtGiftUserrel gtGiftUserrel = gtGiftUserrelList.get(0);
					GtGiftUserrelDomain gtGiftUserrelDomain =  new GtGiftUserrelDomain();
					try {
						BeanUtils.copyAllPropertys(gtGiftUserrelDomain, gtGiftUserrel);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".updateGiftUserCallBack.e", e);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelNum()) {
						gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelAmt()) {
						gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
					}
					gtGiftUserrelDomain.setGiftUserCode(receiveGiftUserDomain.getGiftUserCode());
					if (null == gtGiftUserrelDomain.getGiftUserrelNum()) {
						gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelAmt()) {
						gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
					}
					if (direction.equals("0")) {
						gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().add(receiveGiftUserDomain.getGiftUserCnum()));
						gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().add(receiveGiftUserDomain.getGiftUserCamt()));
					} else if (direction.equals("-1")) {
						gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
						gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
					}
					gtGiftUserrelService.updateGiftUserrel(gtGiftUserrelDomain);
				}
			}
			// The notification is queued on the shared pool and runs after this loop has moved on,
			// so its failures do not reach the caller.
			final GtGiftUser gtGiftUser1 = gtGiftUser;
			final GtGiftUser oldGtGiftUser_1 = oldgtGiftUser;
			sendNMS(gtGiftUser1,oldGtGiftUser_1);

		}
		return "success";


	}

	/**
	 * Finds card users by tenant and by a cardplistCode equal to the gift user's giftUserOcode2.
	 * The first match receives the gift user's dataState as cardpOpstate. The reply is parsed as a
	 * raw QueryResult, and its list is re-serialised and parsed again to get typed
	 * CdCardpUserDomain items. A blank reply or an empty list changes nothing.
	 */
	private void updateCardpUser(GtGiftUser gtGiftUser) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode",gtGiftUser.getTenantCode());
		param.put("cardplistCode",gtGiftUser.getGiftUserOcode2());
		Map<String, Object> pMap = new HashMap<String, Object>();
		logger.error("gt.GIFT.GtGiftUserServiceImpl.updateCardpUser.map",JsonUtil.buildNormalBinder().toJson(param));
		pMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
		String s = internalInvoke("cd.cdcardpuser.queryCardpUserPage", pMap);
		if(StringUtils.isNotBlank(s)){
			QueryResult<CdCardpUserDomain> jsonToObject = (QueryResult) JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
			List<CdCardpUserDomain> cdCardpUserList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(jsonToObject.getList()), CdCardpUserDomain.class);
			if(ListUtil.isNotEmpty(cdCardpUserList)){
				CdCardpUserDomain cdCardpUserDomain = cdCardpUserList.get(0);
				// The update is sent when the stored opstate is null or not equal to dataState. A
				// null dataState on the row is therefore still pushed when the opstate holds a
				// value.
				if(null == cdCardpUserDomain.getCardpOpstate() || !cdCardpUserDomain.getCardpOpstate().equals(gtGiftUser.getDataState())){
					logger.error("gt.GIFT.GtGiftUserServiceImpl.updateCardpUser.dataState",gtGiftUser.getDataState());
					cdCardpUserDomain.setCardpOpstate(gtGiftUser.getDataState());
					Map<String,Object> pMap2 = new HashMap<String,Object>();
					pMap2.put("cdCardpUserDomain", JsonUtil.buildNormalBinder().toJson(cdCardpUserDomain));
					internalInvoke("cd.cdcardpuser.updateCardpUser", pMap2);
				}
			}
		}
	}

	/**
	 * Runs in three stages. First a single bulk state update, then a validity update and the
	 * gift-driven actions for each valid row, then a retry pass over rows left in state 7. Each
	 * row of the middle stage has its own try, so one failure is logged and the next row
	 * continues. The retry pass instead wraps any failure in ApiException.
	 */
	@Override
	public void autoGiftUserDataState() {
		try {
			this.updateGiftUserState();
		} catch (Exception e) {
			logger.error(".updateGiftUserState", e);
		}
		List<GtGiftUser> gtGiftUserList = queryVaildGiftUser();
		if (ListUtil.isEmpty(gtGiftUserList)) {
			return;
		}
		// Reused across rows. A missing gift or a blank giftOver skips all three actions, while
		// the validity update has already run.
		GtGift gtGift = null;
		for (GtGiftUser gtGiftUser : gtGiftUserList) {
			try {
				this.updateGiftUserValid(this.getQueryParamMap("giftUserCode,tenantCode", new Object[]{gtGiftUser.getGiftUserCode(), gtGiftUser.getTenantCode()}));
				gtGift = gtGiftService.getGiftByCode(gtGiftUser.getTenantCode(), gtGiftUser.getGiftCode());
				if (null != gtGift && !StringUtils.isBlank(gtGift.getGiftOver())) {
					// Each action tests giftOver itself. "0", "1" and "2" set end states, "1" also
					// saves a transfer, and "3" with giftChange "0" clears points. updateUpmBack
					// passes the dataState loaded by queryVaildGiftUser as oldDataState, not a
					// value set by the calls before it.
					this.updateGiftUserValidDataState(gtGiftUser, gtGift);
					this.sendTransfer(gtGiftUser, gtGift);
					this.updateUpmBack(gtGiftUser, gtGift);
				}
			} catch (Exception e) {
				logger.error(".updateGiftUserValid", e);
			}
		}
		// Runs after the loop, so rows that updateUpmBack has just set to 7 with validState 1 are
		// picked up again in this same run.
		this.updateGiftUserupmBack();
	}

	/**
	 * Collects every row with dataState 7 and validState 1, oldest first, in pages of 100, then
	 * calls updateUpmBack for each one with its gift. Paging stops at the first page shorter than
	 * 100 or empty. Example: 250 matches take queries at 0, 100 and 200, and exactly 200 also take
	 * a third query that returns nothing. Any exception stops the remaining rows and becomes
	 * .loadSendDb.e.
	 */
	private void updateGiftUserupmBack() {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", 7);
			map.put("validState", 1);
			map.put("orderStr","GMT_CREATE asc");
			QueryResult<GtGiftUser> result = null;
			int startRow = 0;
			int page = 100;
			boolean flag = true;
			GtGift gtGift = null;
			List<GtGiftUser> pendingList = new ArrayList<GtGiftUser>();
			do {
				map.put("startRow", startRow);
				map.put("rows", page);
				result = this.queryGiftUserPage(map);
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					if (result.getRows().size() != page) flag = false;
					pendingList.addAll(result.getRows());
					// All pages are read before any row is processed, so processing does not
					// shift the rows still to be read.
					startRow = startRow + page;
				} else {
					flag = false;
				}
			} while (flag);
			for (GtGiftUser gtGiftUser : pendingList) {
				gtGift = gtGiftService.getGiftByCode(gtGiftUser.getTenantCode(), gtGiftUser.getGiftCode());
				updateUpmBack(gtGiftUser, gtGift);
			}
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadSendDb.e", e);
		}
	}
    /**
     * Acts only when giftOver is "3" and giftChange is "0". A reply of exactly "success" from the
     * points clear sets state 3. Anything else, including a blank reply, sets 7, so
     * updateGiftUserupmBack retries the row. Unlike updateGiftUserValidDataState, this method does
     * not catch mapper failures.
     */
    private void updateUpmBack(GtGiftUser gtGiftUser, GtGift gtGift) {
		if (null == gtGiftUser || null == gtGift) {
			return;
		}
		if (!"3".equals(gtGift.getGiftOver())) {
			return;
		}
		if (!"0".equals(gtGift.getGiftChange())) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("giftUserCode", gtGiftUser.getGiftUserCode());
		map.put("tenantCode", gtGiftUser.getTenantCode());
		map.put("oldDataState", gtGiftUser.getDataState());
		String s = sendUpointsClear(gtGiftUser);
		if (!StringUtils.isBlank(s) && s.equals("success")) {
			map.put("dataState", 3);
		} else {
			map.put("dataState", 7);
		}
		this.gtGiftUserMapper.updateGiftUserValidDataStat(map);
	}

	/**
	 * Computes the clear quantity as giftCnum × giftUserNum minus giftUserCamt, with a null amount
	 * read as zero. Example: 5 × 2 − 3 gives 7. giftCnum and giftUserNum must be non-null, or
	 * multiply throws. The upoints type is set twice, and the later "0" is the value serialised.
	 * The remote reply string is returned unchanged.
	 */
	private String sendUpointsClear(GtGiftUser gtGiftUser) {
		BigDecimal userAmt = BigDecimal.ZERO;
		if (null != gtGiftUser.getGiftUserCamt()) {
			userAmt = gtGiftUser.getGiftUserCamt();
		}
		BigDecimal userNum = gtGiftUser.getGiftUserNum();
		BigDecimal amt = gtGiftUser.getGiftCnum().multiply(userNum).subtract(userAmt);
		UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
		upmUpointsClearDomain.setUpointsClearNum(amt);
		upmUpointsClearDomain.setPointsRuleApi("giftUserUpmBack");
		upmUpointsClearDomain.setUpointsClearDirection("10");
		upmUpointsClearDomain.setUpointsType("1");
		upmUpointsClearDomain.setMemberCode(gtGiftUser.getMemberBcode());
		upmUpointsClearDomain.setMemberName(gtGiftUser.getMemberBname());
		upmUpointsClearDomain.setTenantCode(gtGiftUser.getTenantCode());
		upmUpointsClearDomain.setUpointsClearOpcode(gtGiftUser.getGiftUserCode());
		upmUpointsClearDomain.setUpointsType("0");

		String upmUpointsClearDomainString = JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain);
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("upmUpointsClearDomain", upmUpointsClearDomainString);
		return internalInvoke("upm.upointsClearBase.sendUpointsClear", pmap);
	}

	/**
	 * Runs only for giftOver "1". It finds the giver's outer account by memberCode, then the
	 * receiver's by memberBcode, and saves one transfer whose header and single line both carry
	 * giftUserNum × giftOnum, for example 3 × 20 = 60. The account type is "201" when the code
	 * starts with "2" and "101" otherwise. An empty code makes substring throw, and the sweep's
	 * per-row catch logs it.
	 */
	private void sendTransfer (GtGiftUser gtGiftUser, GtGift gtGift) {
		if (null == gtGiftUser || null == gtGift) {
			return;
		}
		if (!"1".equals(gtGift.getGiftOver())) {
			return;
		}
		//支出方
		String saveTransfera = "ta.taTransfera.saveTransfera";
		String queryOuterFaccount = "vd.faccount.queryOuterFaccount";
		TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
		List<TaTransferaListDomain> taTransferaListDomainList = new ArrayList<TaTransferaListDomain>();
		TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();

		String type = gtGiftUser.getMemberCode().substring(0, 1);
		String faccountType = "101";
		if ("2".equals(type)) {
			faccountType = "201";
		}
		Map<String, Object> paramMap1 = new HashMap<String, Object>();
		paramMap1.put("merchantCode", gtGiftUser.getMemberCode());
		paramMap1.put("faccountType", faccountType);
		paramMap1.put("tenantCode", gtGiftUser.getTenantCode());
		String result = this.internalInvoke(queryOuterFaccount, paramMap1);
		String outerNo = "";
		List<VdFaccountInfo> vdFaccountInfoList = null;
		if (!StringUtils.isBlank(result)) {
			vdFaccountInfoList = JsonUtil.buildNonDefaultBinder().getJsonToList(result, VdFaccountInfo.class);
			if (null != vdFaccountInfoList && vdFaccountInfoList.size() > 0) {
				outerNo = vdFaccountInfoList.get(0).getFaccountOuterNo();
				// A null unit amount counts as zero, and zero ends the call with nothing saved. A
				// null giftUserNum becomes 1 on the passed row itself, so later code using the
				// same object sees 1.
				if (null == gtGift.getGiftOnum()) {
					gtGift.setGiftOnum(new BigDecimal("0"));
				}
				if (BigDecimal.ZERO.compareTo(gtGift.getGiftOnum()) == 0) {
					return;
				}
				if (null == gtGiftUser.getGiftUserNum()) {
					gtGiftUser.setGiftUserNum(new BigDecimal("1"));
				}

				// The header category is the first character of memberCode, the same character
				// that chose the giver's account type.
				taTransferaDomain.setTransferaCategory(gtGiftUser.getMemberCode().substring(0, 1));
				taTransferaDomain.setTenantCode(gtGiftUser.getTenantCode());
				taTransferaDomain.setTransferaOpcode(gtGiftUser.getGiftUserCode());
				taTransferaDomain.setTransferaType("07");
				taTransferaDomain.setTransferaMode("1");
				taTransferaDomain.setFaccountId(outerNo);
				taTransferaDomain.setTransferaMoney(gtGiftUser.getGiftUserNum().multiply(gtGift.getGiftOnum()));
				taTransferaDomain.setUserinfoCode(gtGiftUser.getMemberCode());
				taTransferaDomain.setUserinfoName(gtGiftUser.getMemberName());
				taTransferaDomain.setFchannelPmodeCode("web");
				taTransferaDomain.setFundType("01");
			}
		}


		if (StringUtils.isBlank(outerNo)) {
			return;
		}
		//接收方
		type = gtGiftUser.getMemberBcode().substring(0, 1);
		// type and faccountType are reused for the receiver. The line's category is the receiver's
		// first character, while the header's is the giver's.
		faccountType = "101";
		if ("2".equals(type)) {
			faccountType = "201";
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("merchantCode", gtGiftUser.getMemberBcode());
		paramMap.put("faccountType", faccountType);
		paramMap.put("tenantCode", gtGiftUser.getTenantCode());
		result = this.internalInvoke(queryOuterFaccount, paramMap);
		outerNo = "";
		// The transfer is saved only when the receiver's account is found. The giver's account
		// was already required above.
		if (!StringUtils.isBlank(result)) {
			vdFaccountInfoList = JsonUtil.buildNonDefaultBinder().getJsonToList(result, VdFaccountInfo.class);
			if (null != vdFaccountInfoList && vdFaccountInfoList.size() > 0) {
				outerNo = vdFaccountInfoList.get(0).getFaccountOuterNo();
				taTransferaListDomain.setUserinfoCode(gtGiftUser.getMemberCode());
				taTransferaListDomain.setTransferaListCategory(type);
				taTransferaListDomain.setUserinfoName(gtGiftUser.getMemberName());
				taTransferaListDomain.setTransferaListUcode(gtGiftUser.getMemberBcode());
				taTransferaListDomain.setTransferaListUname(gtGiftUser.getMemberBname());
				taTransferaListDomain.setTransferaListUno(outerNo);
				taTransferaListDomain.setTransferaListFtype("01");
				// The line carries the unit amount times the count, the same total as the header.
				taTransferaListDomain.setTransferaListMoney(gtGiftUser.getGiftUserNum().multiply(gtGift.getGiftOnum()));

				taTransferaListDomainList.add(taTransferaListDomain);
				taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomainList);
				Map<String, Object> paramMap2 = new HashMap<String, Object>();
				paramMap2.put("taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
				this.internalInvoke(saveTransfera, paramMap2);
			}
		}
	}




	



	/**
	 * Adds through the summing path, which reads the row once through selectForUpdate. Every entry
	 * must belong to the same gift user and tenant.
	 */
	@Override
	public String updateGiftUserCallBack(List<ReceiveGiftUserDomain> receiveGiftUserDomainList) throws ApiException {
		return updateGiftUser(receiveGiftUserDomainList,"0");
	}

	/**
	 * Maps each contract good to an entry, using goodsContract as the gift user code, goodsNum as
	 * the count and contractGoodsOremoney as the amount. The entries go to updateGiftUserTime,
	 * which stamps giftRedeem and leaves the counters unchanged. A null contract or an empty goods
	 * list returns "error".
	 */
	@Override
	public String updateGiftUserTimePlusCallBack(OcContractReDomain ocContractDomain) throws ApiException {
		if(null == ocContractDomain){
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserTimePlusCallBack.s", "is null");
			return "error";
		}
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		if(ListUtil.isEmpty(goodsList)){
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserTimePlusCallBack.goodsList", "is null");
			return "error";
		}
		List<ReceiveGiftUserDomain> receiveGiftUserDomainList = new ArrayList<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			ReceiveGiftUserDomain receiveGiftUserDomain = new ReceiveGiftUserDomain();
			receiveGiftUserDomain.setGiftUserCode(ocContractGoodsDomain.getGoodsContract());
			receiveGiftUserDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
			receiveGiftUserDomain.setGiftUserCnum(ocContractGoodsDomain.getGoodsNum());
			receiveGiftUserDomain.setGiftUserCamt(ocContractGoodsDomain.getContractGoodsOremoney());
			receiveGiftUserDomain.setMemeberBcode(ocContractGoodsDomain.getMemberBcode());
			receiveGiftUserDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
			receiveGiftUserDomain.setOcContractGoodsDomain(ocContractGoodsDomain);
			receiveGiftUserDomainList.add(receiveGiftUserDomain);
		}
		return updateGiftUserTime(receiveGiftUserDomainList,"0");
	}

	/**
	 * Subtracting counterpart of updateGiftUserCallBack. An entry whose sku has no relation row
	 * yet and carries no contract good throws in updateGiftUserRel.
	 */
	@Override
	public String updateGiftUserBackOff(List<ReceiveGiftUserDomain> receiveGiftUserDomainList) throws ApiException {
		return updateGiftUser(receiveGiftUserDomainList,"-1");
	}

	/**
	 * Passes the map on to the bulk rule update. An empty map is ignored, and a mapper failure
	 * throws .updateGiftUserRuleByGiftCode.ex.
	 */
	@Override
	public void updateGiftUserRule(Map<String, Object> map) {
		this.updateGiftUserRuleByGiftCode(map);
	}

	/**
	 * Uses the same mapping as updateGiftUserTimePlusCallBack, and each entry keeps its contract
	 * good so that updateGiftUserRel can create a missing relation row. The entries are added
	 * through updateGiftUser.
	 */
	@Override
	public String updateGiftUserCallBackCombination(OcContractReDomain ocContractDomain){
		if(null == ocContractDomain){
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBackCombination.s", "isnull");
			return "error";
		}
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		if (ListUtil.isEmpty(goodsList)) {
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBackCombination.goodsList", "isnull");
			return "error";
		}
		List<ReceiveGiftUserDomain> receiveGiftUserDomainList = new ArrayList<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			ReceiveGiftUserDomain receiveGiftUserDomain = new ReceiveGiftUserDomain();
			receiveGiftUserDomain.setGiftUserCode(ocContractGoodsDomain.getGoodsContract());
			receiveGiftUserDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
			receiveGiftUserDomain.setGiftUserCnum(ocContractGoodsDomain.getGoodsNum());
			receiveGiftUserDomain.setGiftUserCamt(ocContractGoodsDomain.getContractGoodsOremoney());
			receiveGiftUserDomain.setMemeberBcode(ocContractGoodsDomain.getMemberBcode());
			receiveGiftUserDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
			receiveGiftUserDomain.setOcContractGoodsDomain(ocContractGoodsDomain);
			receiveGiftUserDomainList.add(receiveGiftUserDomain);
		}
		return updateGiftUser(receiveGiftUserDomainList, "0");
	}

	/**
	 * Refunds a combination order. The amount to take back is the money of the first settlement
	 * row whose balance code is "LB", spread over the goods before subtracting. A missing
	 * contract, goods list, settlement list or LB row each returns "error" without touching any
	 * data.
	 */
	@Override
	public String updateGiftUserCallBackCombinationBackOff(OcContractReDomain ocContractDomain) {
		if(null == ocContractDomain){
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBackCombinationBackOff.s", "isnull");
			return "error";
		}
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		if (ListUtil.isEmpty(goodsList)) {
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBackCombinationBackOff.goodsList", "isnull");
			return "error";
		}
		List<OcContractSettlDomain> ocContractSettlList = ocContractDomain.getOcContractSettlList();
		if (ListUtil.isEmpty(ocContractSettlList)) {
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBackCombinationBackOff.ocContractSettlList", "isnull");
			return "error";
		}
		BigDecimal money = BigDecimal.ZERO;
		BigDecimal sum = BigDecimal.ZERO;
		boolean falg = false;
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlList) {
			if ("LB".equals(ocContractSettlDomain.getContractSettlBlance())) {
				money = ocContractSettlDomain.getContractSettlGmoney();
				falg = true;
				break;
			}
		}
		if (!falg) {//没有找到"LB"结算记录
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBackCombinationBackOff.ocContractSettlList.falg", "isnull");
			return "error";
		}
		//按比例分摊金额，最后一项取剩余
		BigDecimal dataBmoney = ocContractDomain.getDataBmoney();
		// Every good except the last gets inmoney ÷ dataBmoney, rounded to 2 places HALF_DOWN,
		// times the LB money. The last takes the remainder, so the shares add up exactly. Example:
		// inmoneys 30 and 70, dataBmoney 100 and LB 50 give 0.30 × 50 = 15.00, then 50 − 15.00 =
		// 35.00. These shares overwrite the goods in the passed contract. A zero dataBmoney with
		// two or more goods makes divide throw ArithmeticException.
		for (int i = 0; i < goodsList.size(); i++) {
			OcContractGoodsDomain ocContractGoodsDomain = goodsList.get(i);
			if (i == (goodsList.size() - 1)) {
				ocContractGoodsDomain.setContractGoodsInmoney(money.subtract(sum));
			} else {
				ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney().divide(dataBmoney, 2, BigDecimal.ROUND_HALF_DOWN).multiply(money));
				sum = sum.add(ocContractGoodsDomain.getContractGoodsInmoney());
			}
		}
		// These entries carry no contract good, so updateGiftUserRel throws for any sku that has
		// no relation row yet.
		List<ReceiveGiftUserDomain> receiveGiftUserDomainList = new ArrayList<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
			ReceiveGiftUserDomain receiveGiftUserDomain = new ReceiveGiftUserDomain();
			receiveGiftUserDomain.setGiftUserCode(ocContractGoodsDomain.getGoodsContract());
			receiveGiftUserDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
			receiveGiftUserDomain.setGiftUserCnum(ocContractGoodsDomain.getGoodsNum());
			receiveGiftUserDomain.setGiftUserCamt(ocContractGoodsDomain.getContractGoodsInmoney());
			receiveGiftUserDomain.setMemeberBcode(ocContractGoodsDomain.getMemberBcode());
			receiveGiftUserDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
			receiveGiftUserDomainList.add(receiveGiftUserDomain);

		}
		return updateGiftUser(receiveGiftUserDomainList, "-1");
	}

	/**
	 * Throws instead of logging, unlike the sweep's bulk updates, so a failure reaches the caller
	 * of updateGiftUserRule.
	 */
	private void updateGiftUserRuleByGiftCode(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) return;
		try {
			this.gtGiftUserMapper.updateGiftUserRuleByGiftCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateGiftUserRuleByGiftCode.ex", e);
		}
	}

	/**
	 * Needs at least one affected row. updateGiftUserOld and updateGiftUserTime call it first with
	 * the first entry's code, so a code with no matching row stops them before any counter or time
	 * changes, and the error carries the map text.
	 */
	private void updateStateByUserCode(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.gtGiftUserMapper.updateStateByUserCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateByUserCode.ex", map.toString(), e);
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateByUserCode.null", map.toString());
		}
	}

	/**
	 * Wrapper around selectForUpdate that takes a map and returns null for an empty map or a
	 * failure. getLockedGiftUser calls the mapper directly instead and throws when no row is
	 * found.
	 */
	private GtGiftUser selecctForUpdate(Map<String, Object> map) {
		if (MapUtil.isEmpty(map)) return null;
		try {
			return this.gtGiftUserMapper.selectForUpdate(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getGiftUserModelById", e);
			return null;
		}
	}

	/**
	 * Sums all entries into one change, reads the row once, applies that change to the main row,
	 * then adjusts each entry's relation row and finally syncs the card user with the new state.
	 * Direction "0" adds and any other value subtracts. Entries must share the first entry's
	 * giftUserCode and tenantCode; a mismatch throws before any read, and a null code on the first
	 * entry throws NullPointerException.
	 */
	public String updateGiftUser(List<ReceiveGiftUserDomain> receiveGiftUserDomainList, String direction) {
		// 参数校验
		if(receiveGiftUserDomainList == null || receiveGiftUserDomainList.isEmpty()) {
			logger.error("{} .updateGiftUser.emptyList", SYS_CODE);
			return "error";
		}

		ReceiveGiftUserDomain firstDomain = receiveGiftUserDomainList.get(0);
		String giftUserCode = firstDomain.getGiftUserCode();
		String tenantCode = firstDomain.getTenantCode();
		String skuCode = firstDomain.getSkuCode();
		String memberBcode = firstDomain.getMemeberBcode();
		// Example: entries with counts 2 and null and amounts 10.00 and 5.00 sum to count 2 and
		// amount 15.00, with nulls counted as zero.
		BigDecimal totalGiftUserCnum = BigDecimal.ZERO;
		BigDecimal totalGiftUserCamt = BigDecimal.ZERO;

		// 累加数量和金额, 列表须属于同一用户
		for(ReceiveGiftUserDomain domain : receiveGiftUserDomainList) {
			if(giftUserCode.equals(domain.getGiftUserCode()) && tenantCode.equals(domain.getTenantCode())) {
				BigDecimal cnum = domain.getGiftUserCnum() == null ? BigDecimal.ZERO : domain.getGiftUserCnum();
				BigDecimal camt = domain.getGiftUserCamt() == null ? BigDecimal.ZERO : domain.getGiftUserCamt();
				totalGiftUserCnum = totalGiftUserCnum.add(cnum);
				totalGiftUserCamt = totalGiftUserCamt.add(camt);
			} else {
				// 如果出现不一致，则抛出异常，避免数据混乱
				logger.error(SYS_CODE + ".updateGiftUser.multiUserConflict, giftUserCode={}", giftUserCode);
				throw new RuntimeException("list contains multiple users");
			}
		}

		// 加锁获取礼品用户
		GtGiftUser gtGiftUser = getLockedGiftUser(giftUserCode, tenantCode);

		// 更新礼品用户主表
		updateGiftUserMain(gtGiftUser, totalGiftUserCnum, totalGiftUserCamt, direction);

		// 更新礼品-用户关联表, 每行按其sku更新
		for(ReceiveGiftUserDomain domain : receiveGiftUserDomainList) {
			// Each relation row is adjusted with its own entry's count and amount, not with the
			// totals. Two entries with the same sku and member are applied to that row one after
			// the other.
			BigDecimal cnum = domain.getGiftUserCnum() == null ? BigDecimal.ZERO : domain.getGiftUserCnum();
			BigDecimal camt = domain.getGiftUserCamt() == null ? BigDecimal.ZERO : domain.getGiftUserCamt();
			updateGiftUserRel(gtGiftUser, domain, cnum, camt, direction, domain.getSkuCode(), domain.getMemeberBcode());
		}

		// 同步卡片状态
		syncCardpUserState(gtGiftUser);

		return "success";
	}

	/**
	 * 加悲观锁获取礼品用户
	 * @param giftUserCode 用户代码
	 * @param tenantCode 租户代码
	 * @return 礼品用户
	 */
	private GtGiftUser getLockedGiftUser(String giftUserCode, String tenantCode) {
		Map<String, Object> lockParam = new HashMap<>(2);
		lockParam.put("giftUserCode", giftUserCode);
		lockParam.put("tenantCode", tenantCode);
		GtGiftUser lockedUser = gtGiftUserMapper.selectForUpdate(lockParam);
		// A missing row throws RuntimeException rather than ApiException, so callers get the codes
		// in the message text instead of a SYS_CODE error code.
		if(lockedUser == null) {
			String errorMsg = String.format("giftUser not found, giftUserCode=%s, tenantCode=%s", giftUserCode, tenantCode);
			logger.error(SYS_CODE + ".getLockedGiftUser.notFound, {}", errorMsg);
			throw new RuntimeException(errorMsg);
		}
		return lockedUser;
	}

	/**
	 * 更新礼品用户主表
	 * @param gtGiftUser 礼品用户
	 * @param totalCnum 数量
	 * @param totalCamt 金额
	 * @param direction 方向
	 */
	private void updateGiftUserMain(GtGiftUser gtGiftUser, BigDecimal totalCnum, BigDecimal totalCamt, String direction) {
		// Example with direction "-1": a stored amount of 20.00 and count of 4, with totals 5.00
		// and 1, give 15.00 and 3. The new values go to updateGiftUserState before they are set on
		// the row. Unlike updateGiftUserModel, the update's row count is not checked.
		BigDecimal oldCamt = gtGiftUser.getGiftUserCamt() == null ? BigDecimal.ZERO : gtGiftUser.getGiftUserCamt();
		BigDecimal oldCnum = gtGiftUser.getGiftUserCnum() == null ? BigDecimal.ZERO : gtGiftUser.getGiftUserCnum();

		BigDecimal newCamt = "0".equals(direction) ? oldCamt.add(totalCamt) : oldCamt.subtract(totalCamt);
		BigDecimal newCnum = "0".equals(direction) ? oldCnum.add(totalCnum) : oldCnum.subtract(totalCnum);

		// Negative results throw before anything is written, so a refund larger than the stored
		// values leaves the row unchanged.
		if(newCamt.compareTo(BigDecimal.ZERO) < 0 || newCnum.compareTo(BigDecimal.ZERO) < 0) {
			logger.error(SYS_CODE + ".updateGiftUserMain.negative, giftUserCode=" + gtGiftUser.getGiftUserCode() +", newCamt="+ newCamt +", newCnum="+ newCnum);
			throw new RuntimeException("gift user amount/count cannot be negative");
		}

		// 更新礼品用户状态
		updateGiftUserState(gtGiftUser, newCamt, newCnum, direction);

		gtGiftUser.setGiftUserCamt(newCamt);
		gtGiftUser.setGiftUserCnum(newCnum);
		gtGiftUserMapper.updateByPrimaryKeySelective(gtGiftUser);
	}

	/**
	 * 根据有效性和数量关系来决定用户状态
	 * @param gtGiftUser 用户
	 * @param newCamt 新金额
	 * @param newCnum 新数量
	 * @param direction 方向
	 */
	private void updateGiftUserState(GtGiftUser gtGiftUser, BigDecimal newCamt, BigDecimal newCnum, String direction) {
		// 优先处理有效状态
		if(gtGiftUser.getValidState() != null && gtGiftUser.getValidState() == 1) {
			// validState 1 wins outright with state 3. Nothing else is looked at, and the caller
			// writes the row.
			gtGiftUser.setDataState(3);
			return;
		}

		// 根据礼品类型及数量计算状态
		BigDecimal currentUsage = "0".equals(gtGiftUser.getGiftChange()) ? newCamt : newCnum;
		currentUsage = currentUsage == null ? BigDecimal.ZERO : currentUsage;
		BigDecimal userRelNum = gtGiftUser.getGiftUserNum() == null ? BigDecimal.ZERO : gtGiftUser.getGiftUserNum();
		BigDecimal giftCnum = gtGiftUser.getGiftCnum() == null ? BigDecimal.ZERO : gtGiftUser.getGiftCnum();
		BigDecimal totalAvailable = giftCnum.multiply(userRelNum);
		totalAvailable = totalAvailable == null ? BigDecimal.ZERO : totalAvailable;

		// For ctype "1", usage is the amount when giftChange is "0" and the count otherwise,
		// compared with the target giftCnum × giftUserNum. With 5 × 2 = 10, usage 10 gives 1,
		// usage 4 gives 2, and usage 0 or 12 gives 0. Other ctypes get 0 on direction "-1" and 1
		// otherwise.
		if("1".equals(gtGiftUser.getGiftCtype())) {
			if(currentUsage.compareTo(totalAvailable) == 0) {
				gtGiftUser.setDataState(1);
			} else if(currentUsage.compareTo(BigDecimal.ZERO) > 0 && currentUsage.compareTo(totalAvailable) < 0) {
				gtGiftUser.setDataState(2);
			} else {
				gtGiftUser.setDataState(0);
			}
		} else { // 其他类型
			gtGiftUser.setDataState("-1".equals(direction) ? 0 : 1);
		}
	}

	/**
	 * 更新礼品-用户关联表
	 * @param gtGiftUser 礼品用户
	 * @param firstDomain 接收礼品用户领域
	 * @param totalCnum 数量
	 * @param totalCamt 金额
	 * @param direction 方向
	 * @param skuCode sku代码
	 * @param memberBcode 用户代码
	 */
	private void updateGiftUserRel(GtGiftUser gtGiftUser, ReceiveGiftUserDomain firstDomain, BigDecimal totalCnum, BigDecimal totalCamt, String direction,
								   String skuCode, String memberBcode) {
		// Adjusts the first relation row matching sku, tenant, gift user and member, or creates
		// one from the entry's contract good when none exists. An existing row follows the same
		// add-or-subtract rule and throws if either value would drop below zero, which happens
		// after updateGiftUserMain has already issued its update.
		String giftUserCode = gtGiftUser.getGiftUserCode();
		String tenantCode = gtGiftUser.getTenantCode();
		Map<String, Object> relQueryParam = new HashMap<>(4);
		relQueryParam.put("skuCode", skuCode);
		relQueryParam.put("tenantCode", tenantCode);
		relQueryParam.put("giftUserCode", giftUserCode);
		relQueryParam.put("memberBcode", memberBcode);
		QueryResult<GtGiftUserrel> gtGiftUserrelQueryResult = gtGiftUserrelService.queryGiftUserrelPage(relQueryParam);
		List<GtGiftUserrel> relList = gtGiftUserrelQueryResult.getList();
		GtGiftUserrelDomain relDomain = new GtGiftUserrelDomain();
		// relList is used without a null check, so the relation query must return a list, even an
		// empty one.
		if(!relList.isEmpty()) { // 关联记录已存在, 更新
			GtGiftUserrel existingRel = relList.get(0);
			try {
				BeanUtils.copyAllPropertys(relDomain, existingRel);
			} catch (Exception e) {
				e.printStackTrace();
			}
			BigDecimal oldRelNum = relDomain.getGiftUserrelNum() == null ? BigDecimal.ZERO : relDomain.getGiftUserrelNum();
			BigDecimal oldRelAmt = relDomain.getGiftUserrelAmt() == null ? BigDecimal.ZERO : relDomain.getGiftUserrelAmt();
			BigDecimal newRelNum = "0".equals(direction) ? oldRelNum.add(totalCnum) : oldRelNum.subtract(totalCnum);
			BigDecimal newRelAmt = "0".equals(direction) ? oldRelAmt.add(totalCamt) : oldRelAmt.subtract(totalCamt);

			// 校验
			if(newRelNum.compareTo(BigDecimal.ZERO) < 0 || newRelAmt.compareTo(BigDecimal.ZERO) < 0) {
				logger.error(SYS_CODE + ".updateGiftUserRel.negative, giftUserCode=" + giftUserCode +"newRelNum=" + newRelNum + "newRelAmt="+ newRelAmt );
				throw new RuntimeException("gift user rel amount/count cannot be negative");
			}

			relDomain.setGiftUserrelNum(newRelNum);
			relDomain.setGiftUserrelAmt(newRelAmt);
			gtGiftUserrelService.updateGiftUserrel(relDomain);
		} else { // 关联记录不存在, 新增
			if(firstDomain.getOcContractGoodsDomain() == null) {
				logger.error(SYS_CODE + ".updateGiftUserRel.noContract, giftUserCode={}", giftUserCode);
				throw new RuntimeException("ocContractGoodsDomain cannot be null");
			}
			// Copy failures are printed and ignored, so the new row is saved with whatever the
			// copy set plus the fields assigned below. It starts at the entry's values for
			// direction "0" and at zero otherwise.
			try {
				// copy 基础信息
				BeanUtils.copyAllPropertys(relDomain, firstDomain.getOcContractGoodsDomain());
			} catch (Exception e) {
				e.printStackTrace();
			}

			BigDecimal initRelNum = "0".equals(direction) ? totalCnum : BigDecimal.ZERO;
			BigDecimal initRelAmt = "0".equals(direction) ? totalCamt : BigDecimal.ZERO;
			relDomain.setGiftUserCode(giftUserCode);
			relDomain.setGiftCode(gtGiftUser.getGiftCode());
			relDomain.setGiftSendCode(gtGiftUser.getGiftSendCode());
			relDomain.setMemberBcode(memberBcode);
			relDomain.setGiftUserrelNum(initRelNum);
			relDomain.setGiftUserrelAmt(initRelAmt);
			gtGiftUserrelService.saveGiftUserrel(relDomain);
		}
	}

	/**
	 * 同步CardpUser状态
	 * @param gtGiftUser 礼品用户
	 */
	private void syncCardpUserState(GtGiftUser gtGiftUser) {
		// Syncs only rows that have giftUserOcode2 set and giftUserOcode1 blank. Any failure in
		// updateCardpUser is rethrown as RuntimeException, so a card sync error fails
		// updateGiftUser after its table writes were issued.
		if(StringUtils.isNotBlank(gtGiftUser.getGiftUserOcode2()) && StringUtils.isBlank(gtGiftUser.getGiftUserOcode1())) {
			try {
				updateCardpUser(gtGiftUser);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".syncCardpUserState.error, giftUserCode={}", gtGiftUser.getGiftUserCode(), e);
				throw new RuntimeException("sync cardp user state failed", e);
			}
		}
	}



	/*
	 * 数据更新
	 * */
	private String updateGiftUserOld(List<ReceiveGiftUserDomain> receiveGiftUserDomainList, String direction) {
		// Per-entry variant. Once updateStateByUserCode succeeds for the first entry's code, each
		// entry reloads its row by code, applies its own amount and count, checks usage against
		// giftCnum × giftUserNum and writes by code. It then adjusts or creates the relation row.
		// An entry that goes negative or past the target returns "error", and earlier entries stay
		// written.
		logger.info("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserCallBack",JsonUtil.buildNormalBinder().toJson(receiveGiftUserDomainList));
		if(null == receiveGiftUserDomainList || receiveGiftUserDomainList.size() == 0){
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUser.updateGiftUser", "isnull");
			return "error";
		}
		GtGiftUser gtGiftUser = new GtGiftUser();
		BigDecimal giftUserCnum = BigDecimal.ZERO;
		ReceiveGiftUserDomain receiveGiftUserDomain1 = receiveGiftUserDomainList.get(0);
		Map<String,Object> maplock = new HashMap<>();
		maplock.put("giftUserCode",receiveGiftUserDomain1.getGiftUserCode());
		maplock.put("tenantCode",receiveGiftUserDomain1.getTenantCode());
		updateStateByUserCode(maplock);

		for (ReceiveGiftUserDomain receiveGiftUserDomain : receiveGiftUserDomainList) {
			giftUserCnum = giftUserCnum.add(receiveGiftUserDomain.getGiftUserCnum());
			String giftUserCode = receiveGiftUserDomain.getGiftUserCode();
			String tenantCode = receiveGiftUserDomain.getTenantCode();
			gtGiftUser = getGiftUserByCode(tenantCode, giftUserCode);
			if (null == gtGiftUser.getGiftUserCamt()) {
				gtGiftUser.setGiftUserCamt(BigDecimal.ZERO);
			}
			if (null == gtGiftUser.getGiftUserCnum()) {
				gtGiftUser.setGiftUserCnum(BigDecimal.ZERO);
			}
			// Like updateGiftUserLock, this path adds or subtracts the entry values rather than
			// replacing them.
			if (direction.equals("0")) {
				gtGiftUser.setGiftUserCamt(gtGiftUser.getGiftUserCamt().add(receiveGiftUserDomain.getGiftUserCamt()));
				gtGiftUser.setGiftUserCnum(gtGiftUser.getGiftUserCnum().add(receiveGiftUserDomain.getGiftUserCnum()));
			} else if (direction.equals("-1")) {
				gtGiftUser.setGiftUserCamt(gtGiftUser.getGiftUserCamt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
				gtGiftUser.setGiftUserCnum(gtGiftUser.getGiftUserCnum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
			}

			//校验
			if (gtGiftUser.getGiftUserCamt().compareTo(BigDecimal.ZERO) < 0 || gtGiftUser.getGiftUserCnum().compareTo(BigDecimal.ZERO) < 0) {
				logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUser.updateGiftUser.2", JsonUtil.buildNormalBinder().toJson(gtGiftUser));
				return "error";
			}
			//计算对比大数
			BigDecimal num = BigDecimal.ZERO;
			// Usage is the amount when giftChange is "0" and the count otherwise. With a target of
			// 10, usage 11 returns "error" before the row is written.
			if ("0".equals(gtGiftUser.getGiftChange())) {
				num = gtGiftUser.getGiftUserCamt();
			} else {
				num = gtGiftUser.getGiftUserCnum();
			}
			if (num == null) {
				num = BigDecimal.ZERO;
			}
			BigDecimal userrelNum = gtGiftUser.getGiftUserNum();
			if (null == userrelNum) {
				userrelNum = BigDecimal.ZERO;
			}
			BigDecimal giftCnum = gtGiftUser.getGiftCnum();
			if (null == giftCnum) {
				giftCnum = BigDecimal.ZERO;
			}
			BigDecimal allNum = giftCnum.multiply(userrelNum);
			if (null == allNum) {
				allNum = BigDecimal.ZERO;
			}
			if (num.compareTo(allNum) > 0) {
				logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUser.num", num + ":allNum:" + allNum + "--giftUserCode:" + giftUserCode);
				return "error";
			}
			//处理有效状态
			if(null != gtGiftUser.getValidState() && 1 == gtGiftUser.getValidState()){
				gtGiftUser.setDataState(3);
			}
			// For ctype "1", usage equal to the target gives 1, usage between zero and the target
			// gives 2, and usage of exactly zero gives 0. Other ctypes get 0 on direction "-1" and
			// 1 otherwise.
			if ("1".equals(gtGiftUser.getGiftCtype())) {
				if (num.compareTo(allNum) == 0) {
					gtGiftUser.setDataState(1);
				} else if (num.compareTo(BigDecimal.ZERO) > 0 && num.compareTo(allNum) < 0) {
					gtGiftUser.setDataState(2);
				} else if (num.compareTo(BigDecimal.ZERO) == 0) {
					gtGiftUser.setDataState(0);
				} else {
					gtGiftUser.setDataState(1);
				}
			} else {
				if(direction.equals("-1")){
					gtGiftUser.setDataState(0);
				}else{
					gtGiftUser.setDataState(1);
				}
			}

			updateGiftUserModelByCode(gtGiftUser);
			// The relation step here updates an existing row or, when the entry has a contract
			// good, builds a new one from it. Either way the entry's values are then applied by
			// the same add-or-subtract rule and checked for going negative.
			if(null != gtGiftUser ){
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("skuCode", receiveGiftUserDomain.getSkuCode());
				map.put("tenantCode",tenantCode);
				map.put("giftUserCode", receiveGiftUserDomain.getGiftUserCode());
				map.put("memberBcode", receiveGiftUserDomain.getMemeberBcode());
				QueryResult<GtGiftUserrel>  gtGiftUserrelQueryResult= gtGiftUserrelService.queryGiftUserrelPage(map);
				List<GtGiftUserrel> gtGiftUserrelList = gtGiftUserrelQueryResult.getList();
				if(null != gtGiftUserrelList && gtGiftUserrelList.size() > 0 ){
					GtGiftUserrel gtGiftUserrel = gtGiftUserrelList.get(0);
					GtGiftUserrelDomain gtGiftUserrelDomain =  new GtGiftUserrelDomain();
					try {
						BeanUtils.copyAllPropertys(gtGiftUserrelDomain, gtGiftUserrel);
					} catch (Exception e) {
						logger.error(SYS_CODE + ".updateGiftUserCallBack.e", e);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelNum()) {
						gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelAmt()) {
						gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
					}
					gtGiftUserrelDomain.setGiftUserCode(receiveGiftUserDomain.getGiftUserCode());
					if (null == gtGiftUserrelDomain.getGiftUserrelNum()) {
						gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelAmt()) {
						gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
					}
					if (direction.equals("0")) {
						gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().add(receiveGiftUserDomain.getGiftUserCnum()));
						gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().add(receiveGiftUserDomain.getGiftUserCamt()));
					} else if (direction.equals("-1")) {
						gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
						gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
					}

					//校验
					if (gtGiftUserrelDomain.getGiftUserrelNum().compareTo(BigDecimal.ZERO) < 0 || gtGiftUserrelDomain.getGiftUserrelAmt().compareTo(BigDecimal.ZERO) < 0) {
						logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUser.updateGiftUser.1", JsonUtil.buildNormalBinder().toJson(gtGiftUserrelDomain));
						return "error";
					}
					gtGiftUserrelService.updateGiftUserrel(gtGiftUserrelDomain);
				}else if(null != receiveGiftUserDomain.getOcContractGoodsDomain()){
					GtGiftUserrelDomain gtGiftUserrelDomain =  new GtGiftUserrelDomain();
					try {
						BeanUtils.copyAllPropertys(gtGiftUserrelDomain, receiveGiftUserDomain.getOcContractGoodsDomain());
					} catch (Exception e) {
						logger.error(SYS_CODE + ".updateGiftUserCallBack.e", e);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelNum()) {
						gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelAmt()) {
						gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
					}
					gtGiftUserrelDomain.setGiftUserCode(receiveGiftUserDomain.getGiftUserCode());
					gtGiftUserrelDomain.setGiftCode(gtGiftUser.getGiftCode());
					gtGiftUserrelDomain.setGiftSendCode(gtGiftUser.getGiftSendCode());
					gtGiftUserrelDomain.setMemberBcode(receiveGiftUserDomain.getMemeberBcode());
					if (null == gtGiftUserrelDomain.getGiftUserrelNum()) {
						gtGiftUserrelDomain.setGiftUserrelNum(BigDecimal.ZERO);
					}
					if (null == gtGiftUserrelDomain.getGiftUserrelAmt()) {
						gtGiftUserrelDomain.setGiftUserrelAmt(BigDecimal.ZERO);
					}
					if (direction.equals("0")) {
						gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().add(receiveGiftUserDomain.getGiftUserCnum()));
						gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().add(receiveGiftUserDomain.getGiftUserCamt()));
					} else if (direction.equals("-1")) {
						gtGiftUserrelDomain.setGiftUserrelNum(gtGiftUserrelDomain.getGiftUserrelNum().subtract(receiveGiftUserDomain.getGiftUserCnum()));
						gtGiftUserrelDomain.setGiftUserrelAmt(gtGiftUserrelDomain.getGiftUserrelAmt().subtract(receiveGiftUserDomain.getGiftUserCamt()));
					}

					//校验
					if (gtGiftUserrelDomain.getGiftUserrelNum().compareTo(BigDecimal.ZERO) < 0 || gtGiftUserrelDomain.getGiftUserrelAmt().compareTo(BigDecimal.ZERO) < 0) {
						logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUser.updateGiftUser.1", JsonUtil.buildNormalBinder().toJson(gtGiftUserrelDomain));
						return "error";
					}
					gtGiftUserrelService.saveGiftUserrel(gtGiftUserrelDomain);
				}
			}
			// The card sync runs once per entry here, right after that entry's rows are written.
			if( StringUtils.isNotBlank(gtGiftUser.getGiftUserOcode2()) && StringUtils.isBlank(gtGiftUser.getGiftUserOcode1())) {
				updateCardpUser(gtGiftUser);
			}
		}
		return "success";
	}

	/**
	 * Once updateStateByUserCode succeeds for the first entry's code, each entry's row is reloaded
	 * by code and its giftRedeem set to the JVM's current time rather than getSysDate, then
	 * written through updateTimeByCode. Amounts, counts and state stay unchanged. An unknown code
	 * throws NullPointerException at the setter.
	 */
	private String updateGiftUserTime(List<ReceiveGiftUserDomain> receiveGiftUserDomainList, String direction) {
		logger.info("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserTime",JsonUtil.buildNormalBinder().toJson(receiveGiftUserDomainList));
		if(null == receiveGiftUserDomainList || receiveGiftUserDomainList.size() == 0){
			logger.error("gt.GIFT.GtGiftUserServiceImpl.updateGiftUserTime", "isnull");
			return "error";
		}
		GtGiftUser gtGiftUser = new GtGiftUser();
		BigDecimal giftUserCnum = BigDecimal.ZERO;
		ReceiveGiftUserDomain receiveGiftUserDomain1 = receiveGiftUserDomainList.get(0);

		Map<String,Object> maplock = new HashMap<>();
		maplock.put("giftUserCode",receiveGiftUserDomain1.getGiftUserCode());
		maplock.put("tenantCode",receiveGiftUserDomain1.getTenantCode());
		updateStateByUserCode(maplock);

		for (ReceiveGiftUserDomain receiveGiftUserDomain : receiveGiftUserDomainList) {
			giftUserCnum = giftUserCnum.add(receiveGiftUserDomain.getGiftUserCnum());
			String giftUserCode = receiveGiftUserDomain.getGiftUserCode();
			String tenantCode = receiveGiftUserDomain.getTenantCode();
			gtGiftUser = getGiftUserByCode(tenantCode, giftUserCode);
			gtGiftUser.setGiftRedeem(new Date());
			updateGiftUserTimeModelByCode(gtGiftUser);
		}
		return "success";
	}



	/**
	 * Static fixed pool of two threads shared by every instance. Executors.newFixedThreadPool
	 * queues extra tasks without bound and uses non-daemon threads, so notification tasks wait in
	 * the queue rather than being dropped.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(2); //线程池
	/**
	 * Queues sendOrderDomain only when both the new row and the snapshot are present. Exceptions
	 * thrown in the task stay on the pool thread.
	 */
	private void sendNMS(final GtGiftUser gtGiftUser, final GtGiftUser oldGtGiftUser){
		if(null != pool &&  null != gtGiftUser && null != oldGtGiftUser){
			pool.execute(new Runnable() {
				@Override
				public void run() {
					sendOrderDomain(gtGiftUser, oldGtGiftUser);
				}
			});
		}
	}


	/**
	 * Builds the message bean for a gift-user change. The bus type joins "gt", the new dataState
	 * and a threshold tag, and the receiver entry carries the whole row as JSON. For ctype "1",
	 * "60" is tagged when the count moves from below 60% of giftCnum × giftUserNum to at least
	 * that level, and "100" when it reaches the full target; "100" wins if both are crossed at
	 * once.
	 */
	private void sendOrderDomain (GtGiftUser gtGiftUser , GtGiftUser oldGtGiftUser) throws ApiException{
		logger.error("gt.GIFT.GtGiftUserServiceImpl.sendOrderDomain", JsonUtil.buildNormalBinder().toJson(gtGiftUser));
		logger.error("gt.GIFT.GtGiftUserServiceImpl.sendOrderDomain.oldGtGiftUser", JsonUtil.buildNormalBinder().toJson(oldGtGiftUser));
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		//消息发送类型: 达到60%或100%
		String type = "";
		if("1".equals(gtGiftUser.getGiftCtype())){
			BigDecimal userrelNum = gtGiftUser.getGiftUserNum();
			if (null == userrelNum) {
				userrelNum = BigDecimal.ZERO;
			}
			BigDecimal giftCnum = gtGiftUser.getGiftCnum();
			if (null == giftCnum) {
				giftCnum = BigDecimal.ZERO;
			}
			BigDecimal allNum = giftCnum.multiply(userrelNum);
			// new BigDecimal(0.6) holds the double's exact binary value, slightly under 0.6, so
			// with a target of 10 the bar sits just below 6. Example: old count 5 and new count 6
			// tag "60", and with dataState 2 the bus type is "gt260". Old 5 and new 10 tag "100".
			BigDecimal multiply60 = allNum.multiply(new BigDecimal(0.6));
			// compareTo(...) < 1 reads as "at most" and == 1 as "greater than", so the threshold
			// must lie above the old count and at or below the new one.
			if(multiply60.compareTo(gtGiftUser.getGiftUserCnum()) < 1 && multiply60.compareTo(oldGtGiftUser.getGiftUserCnum()) == 1){
				type = "60";
			}
			if(allNum.compareTo(gtGiftUser.getGiftUserCnum()) < 1 && allNum.compareTo(oldGtGiftUser.getGiftUserCnum()) == 1){
				type = "100";
			}
		}
		mnsMnslistDomainBean.setMnslistBustype("gt"+gtGiftUser.getDataState() + type );
		mnsMnslistDomainBean.setMnslistBusname("礼包发送消息");
		mnsMnslistDomainBean.setMemberCode(gtGiftUser.getMemberBcode());
		mnsMnslistDomainBean.setDataTenant(gtGiftUser.getTenantCode());
		mnsMnslistDomainBean.setTenantCode(gtGiftUser.getTenantCode());

		Map<String, String> map = new HashMap<String, String>();
		map.put("imsgSuserCode", "sys");
		map.put("imsgSuserName", "sys");
		List<Map<String,String>> receiverList = new ArrayList<Map<String,String>>();
		Map<String,String> listReceiver = new HashMap<String,String>();
		listReceiver.put("code", gtGiftUser.getMemberBcode());
		listReceiver.put("name", gtGiftUser.getMemberBname());
		listReceiver.put("gtGiftUser", JsonUtil.buildNonEmptyBinder().toJson(gtGiftUser));
		receiverList.add(listReceiver);
		// receiverList and paramMap are stored as JSON strings inside map, and map itself is
		// serialised into mnslistExp. The payload therefore nests JSON text as getMnslistExp does,
		// but uses imsgSuserCode and imsgSuserName keys in place of a sender object.
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		Map<String,String> paramMap = new HashMap<String,String>();
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));
		logger.error("gt.GIFT.GtGiftUserServiceImpl.sendOrderDomain.mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
		Map<String, Object> paramsend = new HashMap<String, Object>();
		paramsend.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));
	}


}
