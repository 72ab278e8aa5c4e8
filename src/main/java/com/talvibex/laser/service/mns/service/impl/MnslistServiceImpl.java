/*
 * Stores outgoing message queue records (MnsMnslist) through MnsMnslistMapper and sends them.
 * Sending resolves a per-business-type configuration and template from DisUtil cache maps. It then
 * expands the receiver list in the record's mnslistExp JSON into one send map per receiver and
 * dispatches each through the internal router or helper services. A record reaches sending either
 * through the shared static SendService queue (saveSendMnslist, sendMnslist, and the scheduled
 * autoSendMsg/autoSendMsgPage scans) or directly through sendMns. After a send, sendMns deletes
 * the queue row by code and saves per-receiver records through MnsblistService. The notification
 * entry points near the end only build a receiver list and paramMap as JSON, which
 * getManualmsgList parses later; FreeMarker renders the content for each receiver.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.MnsConstants;
import com.talvibex.laser.service.mns.dao.MnsMnslistMapper;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.domain.MnsMnsblistReDomainBean;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.domain.OcContractDomain;
import com.talvibex.laser.service.mns.domain.UmUserDomain;
import com.talvibex.laser.service.mns.domain.UmUserinfo;
import com.talvibex.laser.service.mns.domain.UpmUpointsList;
import com.talvibex.laser.service.mns.model.MnsMnschannel;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;
import com.talvibex.laser.service.mns.model.MnsMnsfee;
import com.talvibex.laser.service.mns.model.MnsMnslist;
import com.talvibex.laser.service.mns.model.MnsMnsmemfee;
import com.talvibex.laser.service.mns.model.MnsMnstemplate;
import com.talvibex.laser.service.mns.model.PteBalancelist;
import com.talvibex.laser.service.mns.model.SubUsersub;
import com.talvibex.laser.service.mns.send.SendPollThread;
import com.talvibex.laser.service.mns.send.SendPutThread;
import com.talvibex.laser.service.mns.send.SendService;
import com.talvibex.laser.service.mns.service.MnsMnsmemlistService;
import com.talvibex.laser.service.mns.service.MnsSendPhoneService;
import com.talvibex.laser.service.mns.service.MnsService;
import com.talvibex.laser.service.mns.service.MnsblistService;
import com.talvibex.laser.service.mns.service.MnschannelService;
import com.talvibex.laser.service.mns.service.MnsconfigService;
import com.talvibex.laser.service.mns.service.MnslistService;
import com.talvibex.laser.service.mns.service.MnstemplateService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.CollectionUtils;

/**
 * 消息队列表 服务实现类
 * 
 */
public class MnslistServiceImpl extends BaseServiceImpl  implements MnslistService {

	/**
	 * Prefix for ApiException codes and log keys, so a code such as ".deleteMnslistModel.num" can
	 * be traced to the method that raised it.
	 */
	public static final String SYS_CODE = "mns.MNS.MnslistServiceImpl";
	/**
	 * One SendService per loaded class, shared by every instance of this service and created
	 * lazily by getSendService. It owns the put pool fed by the scheduled scans and the poll
	 * threads that drain the queue.
	 */
	private static SendService sendService;
	/**
	 * Monitor for getSendService, so that concurrent first calls create only one SendService and
	 * one set of poll threads.
	 */
	private static Object lock = new Object();
	private MnsMnslistMapper mnsMnslistMapper;
	private MnstemplateService mnstemplateService;
	private MnschannelService mnschannelService;

	private MnsconfigService mnsconfigService;
	private MnsSendPhoneService mnsSendPhoneService;
	private MnsblistService mnsblistService;
	private MnsMnsmemlistService mnsMnsmemlistService;

	/**
	 * Renders a sample HTML template through getContent and prints it; nothing is stored. With
	 * theme "12" and random "112212", "${theme}" becomes "12" and "${random}" becomes "112212".
	 */
	public static void main(String[] args) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("theme", "12");

		map.put("random", "112212");
		String mnsContent = "<html><p>Demo Store当前库存情况-${theme}</br>"
				+ "  附件为的中台库存与wms库存对比表，异常与安全预警库存已在表格里标红，请查收~</p>" + "${random}";

		MnslistServiceImpl service = new MnslistServiceImpl();
		String msg = service.getContent(map, mnsContent);
		System.out.println(msg);

	}

	// 获取短信内容
	private String getContent(Map<String, Object> map, String mnsContent) {
		// Returns the rendered text, or null after logging when rendering fails. getManualmsgList
		// treats a null result as empty text in its running total, but still puts the null into
		// the per-receiver map.
		try {
			StringWriter writer = getTemplateContent(map, mnsContent);

			return writer.toString();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getContent", mnsContent + "=" + map, e);
		}
		return null;
	}

	/**
	 * Builds a new FreeMarker Configuration on every call, so no template is cached between calls
	 * and concurrent calls share no loader. Classic-compatible mode makes undefined or null
	 * variables render as empty text instead of failing.
	 */
	private StringWriter getTemplateContent(Map<String, Object> map, String content) throws IOException, TemplateException {
		Configuration cfg = new Configuration();
		cfg.setClassicCompatible(true);
		StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();
		// The content is registered under the single key FREEMAKER_STR_KEY in this call's own
		// loader, and the template is then fetched back by that same key.
		stringTemplateLoader.putTemplate(VfinOpenConstants.FREEMAKER_STR_KEY, content);
		cfg.setTemplateLoader(stringTemplateLoader);

		cfg.setDefaultEncoding("UTF-8");
		Template t = cfg.getTemplate(VfinOpenConstants.FREEMAKER_STR_KEY);
		StringWriter writer = new StringWriter();
		// Merges the map into the template. A syntax error in the content or a failing expression
		// surfaces as TemplateException to getContent.
		t.process(map, writer);
		return writer;
	}

	public void setMnsSendPhoneService(MnsSendPhoneService mnsSendPhoneService) {
		this.mnsSendPhoneService = mnsSendPhoneService;
	}

	public void setMnschannelService(MnschannelService mnschannelService) {
		this.mnschannelService = mnschannelService;
	}

	public void setMnsblistService(MnsblistService mnsblistService) {
		this.mnsblistService = mnsblistService;
	}

	public void setMnstemplateService(MnstemplateService mnstemplateService) {
		this.mnstemplateService = mnstemplateService;
	}

	public void setMnsMnsmemlistService(MnsMnsmemlistService mnsMnsmemlistService) {
		this.mnsMnsmemlistService = mnsMnsmemlistService;
	}

	public void setMnsconfigService(MnsconfigService mnsconfigService) {
		this.mnsconfigService = mnsconfigService;
	}

	public void setMnsMnslistMapper(MnsMnslistMapper mnsMnslistMapper) {
		this.mnsMnslistMapper = mnsMnslistMapper;
	}

	/**
	 * Takes the timestamp from the database, so create, modify and send dates follow the database
	 * clock. On failure it returns null and that null is stored in the record.
	 */
	private Date getSysDate() {
		try {
			return this.mnsMnslistMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error("mns.MNS.MnslistServiceImpl.getSysDate", e);
			return null;
		}
	}

	/**
	 * A non-blank result means reject; saveMnslist and updateMnslist throw it as an ApiException.
	 * Only a null bean is rejected here.
	 */
	private String checkMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) {
		if (null == mnsMnslistDomainBean) {
			return "参数为空";
		}
		String msg = "";
		return msg;

	}

	/**
	 * Messages are appended with ";" so several failures can be reported together; a missing
	 * businessType yields "业务类型为空;".
	 */
	private String checkBusinessMnslist(Map<String, Object> map) {
		if (null == map) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank((String) map.get("businessType"))) {
			msg += "业务类型为空;";
		}
		return msg;

	}

	/**
	 * Fills only the fields the caller left empty, except dataTenant. The order matters:
	 * dataTenant is looked up from the member code first, the tenant code fallback comes next, and
	 * the code is generated last.
	 */
	private void setMnslistDefault(MnsMnslist mnsMnslist) {
		if (null == mnsMnslist) {
			return;
		}
		if (null == mnsMnslist.getDataState()) {
			mnsMnslist.setDataState(0);
		}
		if (null == mnsMnslist.getGmtCreate()) {
			mnsMnslist.setGmtCreate(getSysDate());
		}
		if (null == mnsMnslist.getMnslistSource()) {
			mnsMnslist.setMnslistSource(0);
		}
		// When a member code is present, the cached member-to-tenant mapping replaces any
		// dataTenant the caller gave, even with a blank value. Example: memberCode M whose lookup
		// is blank and tenantCode T gives dataTenant T through the next step.
		if (StringUtils.isNotBlank(mnsMnslist.getMemberCode())) {
			String dataTenant = DisUtil.getMap("tmtenant-mem-code", mnsMnslist.getMemberCode());

			mnsMnslist.setDataTenant(dataTenant);
		}
		if (StringUtils.isBlank(mnsMnslist.getDataTenant())) {
			mnsMnslist.setDataTenant(mnsMnslist.getTenantCode());
		}
		if (StringUtils.isBlank(mnsMnslist.getMnslistCode())) {
			// Generated through the inherited getNo only when the caller supplied no code. sendMns
			// later deletes the queue row by this code, so it must be unique within the tenant.
			mnsMnslist.setMnslistCode(getNo(null, "MnsList", "MnsMnsList", "00000001"));
		}
	}

	/**
	 * Only the modified time is set; all other fields come from the merged row built by
	 * updateMnslist.
	 */
	private void setMnslistUpdataDefault(MnsMnslist mnsMnslist) {
		if (null == mnsMnslist) {
			return;
		}
		mnsMnslist.setGmtModified(getSysDate());
	}

	/**
	 * A null model is a silent no-op. Because of this, a null returned by makeBusinessMnslist ends
	 * saveBusinessMnslist without saving and without an error. Mapper failures become
	 * ApiException.
	 */
	private void saveMnslistModel(MnsMnslist mnsMnslist) throws ApiException {
		if (null == mnsMnslist) {
			return;
		}
		try {
			this.mnsMnslistMapper.insert(mnsMnslist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveMnslistModel.ex" + e);
		}
	}

	/**
	 * Returns null both for a null id and for a mapper error, so updateMnslist reports "数据为空" in
	 * either case.
	 */
	private MnsMnslist getMnslistModelById(Integer mnslistId) {
		if (null == mnslistId) {
			return null;
		}
		try {
			return this.mnsMnslistMapper.selectByPrimaryKey(mnslistId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getMnslistModelById", e);
			return null;
		}
	}

	private void deleteMnslistModel(Integer mnslistId) throws ApiException {
		if (null == mnslistId) {
			return;
		}
		int i = 0;
		try {
			// The delete must remove exactly one row; both zero rows and a mapper exception end in
			// an ApiException with different suffixes.
			i = this.mnsMnslistMapper.deleteByPrimaryKey(mnslistId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMnslistModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".deleteMnslistModel.num");
		}
	}
	/**
	 * 根据code 删除 MnsList 列表
	 * 
	 * @param mnslistCode
	 * @param tenantCode
	 * @throws ApiException
	 */
	private void deleteMnslistModelByCode(String mnslistCode, String tenantCode) throws ApiException {
		// A blank code or tenant is a no-op. Otherwise at least one row must be deleted; zero rows
		// raise ".num" with the count and the parameters. sendMns catches and logs this.
		if (StringUtils.isBlank(mnslistCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mnslistCode", mnslistCode);
		map.put("tenantCode", tenantCode);
		int i = 0;
		try {
			i = this.mnsMnslistMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMnslistModelByCode.ex", map.toString());
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".deleteMnslistModelByCode.num", i + "=" + map.toString());
		}

	}

	/**
	 * Writes the whole row, including large columns. updateMnslist therefore passes the stored row
	 * with the caller's values copied onto it, not a sparse bean.
	 */
	private void updateMnslistModel(MnsMnslist mnsMnslist) throws ApiException {
		if (null == mnsMnslist) {
			return;
		}
		try {
			this.mnsMnslistMapper.updateByPrimaryKeyWithBLOBs(mnsMnslist);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMnslistModel.ex");
		}
	}

	private void updateStateMnslistModel(Integer mnslistId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// A null id or new state makes this a no-op. oldDataState goes to the mapper with the new
		// state, and zero updated rows raise ".null", so the caller learns that the row did not
		// match.
		if ((null == mnslistId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mnslistId", mnslistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.mnsMnslistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMnslistModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMnslistModel.null");
		}
	}

	/**
	 * 更新发信状态 id
	 * 
	 * @param mnslistId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateMnslistModelSend(Integer mnslistId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Same as updateStateMnslistModel, but also stamps mnslistSenddate with the database time.
		// Its error codes reuse the updateStateMnslistModel text, with the parameters appended on
		// a zero count.
		if ((null == mnslistId) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mnslistId", mnslistId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("mnslistSenddate", getSysDate());
		int i = 0;
		try {
			i = this.mnsMnslistMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMnslistModel.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMnslistModel.null" + map);
		}
	}

	private void updateStateByCodeMnslistState(String mnslistCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Keyed by mnslistCode through updateStateByCode. A null code or state is a no-op, and
		// zero updated rows raise ".null" with the parameters.
		if ((null == mnslistCode) || (null == dataState)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mnslistCode", mnslistCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.mnsMnslistMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateByCodeMnslistState.ex");
		}
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateByCodeMnslistState.null" + map);
		}
	}
	/**
	 * Copies every property of the domain bean onto the target, creating one when none is given. A
	 * copy error is only logged, so a partly filled model continues to be saved or updated.
	 */
	private MnsMnslist makeMnslist(MnsMnslistDomainBean mnsMnslistDomainBean, MnsMnslist mnsMnslist) {
		if (null == mnsMnslistDomainBean) {
			return null;
		}
		if (null == mnsMnslist) {
			mnsMnslist = new MnsMnslist();
		}
		try {
			BeanUtils.copyAllPropertys(mnsMnslist, mnsMnslistDomainBean);
		} catch (Exception e) {
			this.logger.error("mns.MNS.MnslistServiceImpl.makeMnslist", e);
		}
		return mnsMnslist;
	}

	/**
	 * Builds the record from a loosely typed map. businessType, sender, receiverList and paramMap
	 * must be String values, already in JSON form where they are JSON, because they are cast and
	 * embedded unchanged in the exp JSON.
	 */
	private MnsMnslist makeBusinessMnslist(Map<String, Object> map) {
		if (null == map) {
			return null;
		}
		MnsMnslist mnsMnslist = new MnsMnslist();
		try {
			String sendSys=(String) map.get("sendSys");
			
			mnsMnslist.setMnslistBustype((String) map.get("businessType"));
			mnsMnslist.setMnslistSubject((String) map.get("theme"));
			Map<String, Object> expMap = new HashMap<String, Object>();
			expMap.put("businessType", (String) map.get("businessType"));
			expMap.put("sender", (String) map.get("sender"));
			expMap.put("receiverList", (String) map.get("receiverList"));
			expMap.put("paramMap", (String) map.get("paramMap"));
			
			
			
			// With sendSys set, the sender becomes sys/sys and the receivers become a single
			// system mailbox. Both values are written back into the caller's map and then re-read
			// into expMap, so the caller sees the replaced values.
			if(StringUtils.isNotBlank(sendSys)){
				Map<String, String> mapSender = new HashMap<String, String>();
				mapSender.put("code", "sys");
				mapSender.put("name", "sys");
				map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
				
				List<Map<String, String>> listReceiver = new ArrayList<Map<String, String>>();
				Map<String, String> mapReceiver = new HashMap<String, String>();
				mapReceiver.put("code", "");
				mapReceiver.put("name", "sys");
				// Reads the system mailbox from the PosCstSysParam-list cache. A blank value
				// returns null, which makes saveBusinessMnslist store nothing.
				String email=DisUtil.getMap("PosCstSysParam-list", "OPEN_EMAIL_SERVER-01-00");
				if(StringUtils.isBlank(email)){
					logger.info("mns.MNS.MnslistServiceImpl", "sys email is null");
					return null;
				}
				mapReceiver.put("email", email);
				mapReceiver.put("telphone", "");
				listReceiver.add(mapReceiver);
				map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
				expMap.put("sender", (String) map.get("sender"));
				expMap.put("receiverList", (String) map.get("receiverList"));
			}
			// Source 0 is set here explicitly, so the default in setMnslistDefault does not apply
			// to business records.
			mnsMnslist.setMnslistSource(0);
			mnsMnslist.setMnslistExp(JsonUtil.buildNormalBinder().toJson(expMap));
		} catch (Exception e) {
			this.logger.error("mns.MNS.MnslistServiceImpl.makeBusinessMnslist", e);
		}
		return mnsMnslist;
	}

	/**
	 * Both query helpers run the same mapper query with the caller's map and return null on a
	 * mapper error; the paged caller adds a count.
	 */
	private List<MnsMnslist> queryMnslistModelPage(Map<String, Object> parammap) {
		try {
			return this.mnsMnslistMapper.query(parammap);
		} catch (Exception e) {
			logger.error("mns.MNS.MnslistServiceImpl.queryMnslistModel", e);
			return null;
		}
	}

	private List<MnsMnslist> queryMnslistModel(Map<String, Object> parammap) {
		try {
			return this.mnsMnslistMapper.query(parammap);
		} catch (Exception e) {
			logger.error("mns.MNS.MnslistServiceImpl.queryMnslistModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0, so the page total reads 0 while the list may
	 * still hold rows.
	 */
	private int countMnslist(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.mnsMnslistMapper.count(map);
		} catch (Exception e) {
			logger.error("mns.MNS.MnslistServiceImpl.countMnslist", e);
		}
		return i;
	}

	/**
	 * Validates, copies into a new model, fills defaults and inserts. The insert's results are
	 * then written back onto the caller's bean.
	 */
	@Override
	public void saveMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		String msg = checkMnslist(mnsMnslistDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveMnslist.checkMnslist", msg);
		}
		MnsMnslist mnsMnslist = makeMnslist(mnsMnslistDomainBean, null);
		setMnslistDefault(mnsMnslist);
		saveMnslistModel(mnsMnslist);
		// The id, code and resolved dataTenant are copied back so callers such as saveSendMnslist
		// and sendMnslist queue a bean that carries them. sendMns relies on the code to delete the
		// row after sending.
		mnsMnslistDomainBean.setMnslistId(mnsMnslist.getMnslistId());
		mnsMnslistDomainBean.setMnslistCode(mnsMnslist.getMnslistCode());
		mnsMnslistDomainBean.setDataTenant(mnsMnslist.getDataTenant());
	}
	/**
	 * 保存队列消息，并直接发送消息
	 */
	@Override
	public void saveSendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		// A null bean returns quietly here, while saveMnslist itself would reject it with an
		// ApiException.
		if (null == mnsMnslistDomainBean) {
			return;
		}
		saveMnslist(mnsMnslistDomainBean);
		// 非定时发送的放入发送队列
		if (null != mnsMnslistDomainBean.getMnslistPush() && 0 == mnsMnslistDomainBean.getMnslistPush()) {
			// Only records with mnslistPush equal to 0 are queued. A null push value is saved but
			// never queued, and push 1 records wait for the autoSendMsgPage scan.
			getSendService().putQueue(mnsMnslistDomainBean);
		}
	}

	@Override
	public void saveBusinessMnslist(Map<String, Object> map) throws ApiException {
		// The business map is validated, then turned into a model whose exp JSON holds the map's
		// sender, receivers and parameters; nothing is queued here.
		String msg = checkBusinessMnslist(map);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveBusinessMnslist.checkMnslist", msg);
		}
		MnsMnslist mnsMnslist = makeBusinessMnslist(map);
		setMnslistDefault(mnsMnslist);
		saveMnslistModel(mnsMnslist);
	}

	/**
	 * 批量保存
	 */
	@Override
	public void saveMnslistBatch(List<MnsMnslistDomainBean> list) throws ApiException {
		// Items are saved in list order. The first ApiException propagates and the remaining items
		// are not saved; a null or empty list does nothing.
		if (null != list && list.size() > 0) {
			for (MnsMnslistDomainBean mnsMnslist : list) {
				saveMnslist(mnsMnslist);
			}
		}
	}

	@Override
	public void updateMnslistState(Integer mnslistId, Integer dataState, Integer oldDataState) throws ApiException {
		// Pass-through to the guarded state update; an unmatched row raises ApiException.
		updateStateMnslistModel(mnslistId, dataState, oldDataState);
	}

	/**
	 * 修改发信状态
	 */
	@Override
	public void updateMnslistStateSend(Integer mnslistId, Integer dataState, Integer oldDataState) throws ApiException {
		// Besides the state change, this also records the send date.
		updateStateMnslistModelSend(mnslistId, dataState, oldDataState);
	}
	public void updateMnslistStateSendByCode(String mnslistCode, Integer dataState, Integer oldDataState) throws ApiException {
		// Code-keyed counterpart of updateMnslistState. It is not declared with @Override, so it
		// is reachable only through this class's type.
		updateStateByCodeMnslistState(mnslistCode, dataState, oldDataState);
	}
	@Override
	public void updateMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		// The id in the bean must identify a stored row. The bean's values are copied onto that
		// row before the full-row update.
		String msg = checkMnslist(mnsMnslistDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateMnslist.checkMnslist", msg);
		}
		MnsMnslist oldMnsMnslist = getMnslistModelById(mnsMnslistDomainBean.getMnslistId());
		if (null == oldMnsMnslist) {
			throw new ApiException(SYS_CODE + ".updateMnslist.null", "数据为空");
		}
		MnsMnslist mnsMnslist = makeMnslist(mnsMnslistDomainBean, oldMnsMnslist);
		setMnslistUpdataDefault(mnsMnslist);
		updateMnslistModel(mnsMnslist);
	}

	@Override
	public MnsMnslist getMnslist(Integer mnslistId) {
		// Returns null for a null id or on a mapper error.
		return getMnslistModelById(mnslistId);
	}

	@Override
	public void deleteMnslist(Integer mnslistId) throws ApiException {
		// Throws unless exactly one row is removed.
		deleteMnslistModel(mnslistId);
	}

	@Override
	public QueryResult<MnsMnslist> queryMnslistPage(Map<String, Object> map) {
		// The same map drives both the list query and the count, so filter keys and paging keys
		// (startRow, rows from loadDb) reach both. Only the record count is filled into PageTools.
		this.logger.error("sendMns.queryMnslistPage", "queryMnslistPage查询条件" + map);
		List<MnsMnslist> mnsMnslistList = queryMnslistModelPage(map);
		QueryResult<MnsMnslist> queryResult = new QueryResult<MnsMnslist>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countMnslist(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(mnsMnslistList);
		return queryResult;
	}
	@Override
	public List<MnsMnslist> queryMnslist(Map<String, Object> map) {
		// Runs the same mapper query as the paged variant, without a count; a mapper error returns
		// null.
		List<MnsMnslist> mnsMnslistList =queryMnslistModel(map);
		return mnsMnslistList;
	}

	/**
	 * 更新发送失败状态
	 */
	@Override
	public void updateFail(Map<String, Object> map) throws ApiException {
		// The map is handed unchanged to the mapper's failure update; a null map does nothing.
		updateMnslistFail(map);
	}

	/**
	 * 保存发信
	 */
	@Override
	public void saveMnsBlistSend(MnsMnsblistDomainBean mnsMnsblistDomainBean) throws ApiException {
		// Sends one message that is already stored in the per-receiver list, through the bean's
		// own appapi code. The provider credentials, the template code and the sign come from the
		// cached template and config. A missing config returns quietly, while a failing or blank
		// provider response throws.
		logger.error("mns.MNS.MnslistServiceImpl.saveMnsBlistSend.mnsMnsconfig====mnsMnsblistDomainBean=====", JsonUtil.buildNormalBinder().toJson(mnsMnsblistDomainBean));
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, String> maps = new HashMap<String, String>();
		MnsMnstemplate mnsMnstemplate = null;
		String busType = mnsMnsblistDomainBean.getMnslistBustype();
		if (busType == null) {
			return;
		}
		// Config lookup tries five keys in order until one hits. For busType B, dataTenant D and
		// tenantCode T these are "B-D-T", "B-D-00000000", "B-all-T", "B-T", then "B-00000000".
		MnsMnsconfig mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + mnsMnsblistDomainBean.getDataTenant() + "-" + mnsMnsblistDomainBean.getTenantCode(), MnsMnsconfig.class);
		
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + mnsMnsblistDomainBean.getDataTenant() + "-" + "00000000", MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-all-" + mnsMnsblistDomainBean.getTenantCode(), MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + mnsMnsblistDomainBean.getTenantCode(), MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + "00000000", MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			logger.error(SYS_CODE + ".saveMnsBlistSend.mnsMnsconfig", "未找到配置信息mnsMnsconfig" + busType + "-" + mnsMnsblistDomainBean.getTenantCode());
			return;
		}
		logger.error("mns.MNS.MnslistServiceImpl.saveMnsBlistSend.mnsMnsconfig====mnsMnsconfig=====", JsonUtil.buildNormalBinder().toJson(mnsMnsconfig));
		// A missing template ends this method quietly without sending. "smail" skips the lookup,
		// so it has no template either.
		if (!"smail".equals(busType)) {
			// A blank dataTenant is replaced by "" so that the second template key ends in "-"
			// rather than "-null", which string concatenation of a null would produce.
			if(StringUtils.isBlank(mnsMnsconfig.getDataTenant())){
				mnsMnsconfig.setDataTenant("");
			}
			// The template is looked up by template code plus the config's tenantCode first, then
			// by template code plus its dataTenant.
			mnsMnstemplate = (MnsMnstemplate) DisUtil.getMapJson("Mnstemplate-mnstemplateCode", mnsMnsconfig.getMnstemplateCode() + "-" + mnsMnsconfig.getTenantCode(), MnsMnstemplate.class);
			if (null == mnsMnstemplate) {
				mnsMnstemplate = (MnsMnstemplate) DisUtil.getMapJson("Mnstemplate-mnstemplateCode", mnsMnsconfig.getMnstemplateCode() + "-" + mnsMnsconfig.getDataTenant(), MnsMnstemplate.class);
			}
			if (null == mnsMnstemplate) {
				logger.error(SYS_CODE + ".saveMnsBlistSend.mnsMnstemplate", "未找到模板信息mnsMnstemplate:" + mnsMnsconfig.getMnstemplateCode() + "-" + mnsMnsconfig.getDataTenant() + "-" + mnsMnsconfig.getTenantCode());
				return;
			}
		}
		String listContent = mnsMnsblistDomainBean.getMnslistContent();
		// The content must be non-null and at least one character long here. A leading 【 marks an
		// inline signature.
		String first = listContent.substring(0, 1);
		// 提取签名 开头【】
		if (first.contains("【")) {
			// The text between the leading 【 and the first 】 becomes the config memo, which is
			// later sent as signName, and the remainder becomes the content. Example: "【Shop】Code
			// 1234" gives memo "Shop" and content "Code 1234".
			String memoSign = listContent.substring(1, listContent.indexOf("】"));
			listContent = listContent.substring(listContent.indexOf("】") + 1, listContent.length());
			mnsMnsconfig.setMemo(memoSign);
		}

		// For "smail" the template is still null at this point, so the check below ends the
		// method.
		mnsMnsconfig.setMnsMnstemplate(mnsMnstemplate);
		if (null == mnsMnstemplate) {
			logger.error(SYS_CODE + ".saveMnsBlistSend.mnsMnstemplate", "未找到模板信息mnsMnstemplate:" + busType);
			return;
		}

		// The template key names the single provider parameter that carries the whole content. For
		// key "code" and content "Code 1234", paramMap becomes {"code":"Code 1234"}.
		maps.put(mnsMnsconfig.getMnsMnstemplate().getMnstemplateKey(), listContent);
		// The provider credentials come from the template's prekey and pubkey fields, the provider
		// template id from its ocode, and the signature from the memo resolved above.
		paramMap.put("accessKeyId", mnsMnsconfig.getMnsMnstemplate().getMnstemplatePrekey());
		paramMap.put("accessKeySecret", mnsMnsconfig.getMnsMnstemplate().getMnstemplatePubkey());
		paramMap.put("content", mnsMnsconfig.getMnsMnstemplate().getMnstemplateOcode());
		paramMap.put("signName", mnsMnsconfig.getMemo());
		paramMap.put("paramMap", JsonUtil.buildNormalBinder().toJson(maps));
		paramMap.put("phone", mnsMnsblistDomainBean.getMnslistPhone());
		paramMap.put("mnslistCode", mnsMnsblistDomainBean.getMnslistCode());
		paramMap.put("memberCode", mnsMnsblistDomainBean.getMemberCode());

		String ress = "";
		try {
			this.logger.error("mns.MNS.MnslistServiceImpl.saveMnsBlistSend.1", mnsMnsblistDomainBean.getAppapiCode() + "=" + paramMap.toString());
			// Routed through the bean's own appapi code and version. Any exception is rethrown
			// with the parameters, and a blank response is also treated as a failure.
			ress = (String) getInternalRouter().inInvoke(mnsMnsblistDomainBean.getAppapiCode(), mnsMnsblistDomainBean.getAppapiVersion(), "0", paramMap);
		} catch (Exception e) {
			this.logger.error("mns.MNS.MnslistServiceImpl.saveMnsBlistSend.e", mnsMnsblistDomainBean.getAppapiCode() + "=" + paramMap.toString());
			throw new ApiException(SYS_CODE + ".saveMnsBlistSend.e", mnsMnsblistDomainBean.getAppapiCode() + "=" + paramMap.toString(), e);
		}
		if (StringUtils.isBlank(ress)) {
			throw new ApiException(SYS_CODE + ".saveMnsBlistSend.ress");
		}
		// The provider's response string is stored as the ocode of the per-receiver record,
		// matched by mnslistCode and tenant.
		mnsblistService.updateMnsblistOcode(mnsMnsblistDomainBean.getMnslistCode(), ress,mnsMnsblistDomainBean.getTenantCode());
		this.logger.error("mns.MNS.MnslistServiceImpl.saveMnsBlistSend.2", mnsMnsblistDomainBean.getAppapiCode() + "=" + paramMap.toString());
	}

	private void updateMnslistFail(Map<String, Object> map) throws ApiException {
		if (null == map) {
			return;
		}
		// The map is logged as JSON before the update; mapper errors reuse the updateMnslistModel
		// error code.
		this.logger.error("mns.MNS.MnslistServiceImpl.updateMnslistFail.map", JsonUtil.buildNormalBinder().toJson(map));
		try {
			this.mnsMnslistMapper.updateMnslistFail(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMnslistModel.ex");
		}
	}

	/**
	 * 保存消息队列，适用内容不完整，需要模板上传的消息
	 */
	@Override
	public void saveMnslistByNotContent(MnsMnslistDomainBean mnsMnslistDomainBean, Map<String,Object> map, String mnstemplateCode, boolean sendflag) throws ApiException{
		// Content is rendered from the stored template only when a template code is given;
		// otherwise the bean keeps its own content.
		if(null!=mnstemplateCode) {
			String content =mnstemplateService.getMnstemplateContent(mnstemplateCode,  map);
			if(mnsMnslistDomainBean!=null) {
				mnsMnslistDomainBean.setMnslistContent(content);
			}
		}
		// A null bean fails here through checkMnslist with an ApiException, so the lines below
		// never see null.
		saveMnslist(mnsMnslistDomainBean);
		// Sending needs both an assigned id and sendflag. The state is set to DATA_STATE_SUCCESS
		// before sendMns runs, and sendMns sends directly instead of queueing, then deletes the
		// row by code.
		if(mnsMnslistDomainBean.getMnslistId()!=null && sendflag) {
			updateMnslistState(mnsMnslistDomainBean.getMnslistId(), MnsConstants.DATA_STATE_SUCCESS, null);
			sendMns(mnsMnslistDomainBean);
		}
	}
	public MnsMnsblistDomainBean makeMnsMnsblistDomainBean(MnsMnslistDomainBean mnsMnslistDomainBean) {
		if (null == mnsMnslistDomainBean) {
			return null;
		}
		MnsMnsblistDomainBean mnsMnsblistDomainBean = new MnsMnsblistDomainBean();
		try {
			// A copy error is logged and the partly filled bean is still returned.
			BeanUtils.copyAllPropertys(mnsMnsblistDomainBean, mnsMnslistDomainBean);
		} catch (Exception e) {
			this.logger.error("mns.MNS.MnslistServiceImpl.makeMnsMnsblistDomainBean", e);
		}
		return mnsMnsblistDomainBean;
	}

	private void getMnstemplateProperty(MnsMnsconfig mnsconfig,Map<String, String> paramMap){
		// Parses the config's mnstemplateProperty JSON and copies each entry into paramMap,
		// replacing same-named keys. Example: a paramMap with code "1" and a property with code
		// "2" leaves code "2".
		Map<String, String> mnstemplateProperty =(Map<String, String>)JsonUtil.buildNonDefaultBinder().getJsonToMap(mnsconfig.getMnstemplateProperty(), String.class, String.class);
		if(MapUtil.isNotEmpty(mnstemplateProperty)){
			for(String key:mnstemplateProperty.keySet()){
				paramMap.put(key, mnstemplateProperty.get(key));
			}
		}
	}

	private List<Map<String, String>> getManualmsgList(MnsMnslistDomainBean mnsMnslistDomain, MnsMnsconfig mnsconfig){
		// An empty subject on the record falls back to the config's template description; the
		// chosen subject is also written back onto the record below.
		String manualmsgSubject=StringUtils.isEmpty(mnsMnslistDomain.getMnslistSubject())?
				mnsconfig.getMnstemplateDes():mnsMnslistDomain.getMnslistSubject();
		String manualmsgContent = mnsconfig.getMnstemplateContent();
		String mnslistExp=mnsMnslistDomain.getMnslistExp();
		// A null or unparseable exp returns null, which makes sendMns log "mnsList" and return
		// null.
		if (mnslistExp == null) {
			return null;
		}
		Map<String, String> mapExp =(Map<String, String>)JsonUtil.buildNonDefaultBinder().getJsonToMap(mnslistExp, String.class,String.class);
		if(mapExp==null){
			return null;
		}
		// receiverList inside the exp is itself a JSON string holding an array of objects, one per
		// receiver.
		List<Map<String, String>> auserList = (List<Map<String, String>>) (List)JsonUtil.buildNonDefaultBinder().
				getJsonToList(mapExp.get("receiverList"),Map.class);

		// For channel code "0006" the raw receiver maps are returned without rendering or
		// enrichment, and sendMns dispatches them as they are.
		if("0006".equals(mnsconfig.getMnschannelCode())){
			return auserList;
		}
		this.logger.info("mns.MNS.MnslistServiceImpl.getManualmsgList.mnsMnslistDomain", mapExp.get("paramMap"));
		// The exp's own paramMap is parsed, the config properties are merged over it, and the
		// result is written back. Every per-receiver exp built below therefore carries the merged
		// parameters.
		Map<String, String> paramMap = (Map<String, String>)JsonUtil.buildNonDefaultBinder().getJsonToMap(mapExp.get("paramMap"), String.class,String.class);
		getMnstemplateProperty(mnsconfig, paramMap);
		mapExp.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		// String.valueOf turns a null message type into the text "null", so the key is always
		// present in the exp.
		mapExp.put("mnsMsgType",String.valueOf(mnsconfig.getMnsMsgType()));
		// 系统类型
		mapExp.put("appFlag",String.valueOf(mnsMnslistDomain.getAppFlag()));

		// 启动图片
		mapExp.put("picUrl",String.valueOf(mnsMnslistDomain.getPicUrl()));
		List<Map<String, String>> mnsList = new ArrayList<Map<String,String>>();
		String mnslistBusType = mnsMnslistDomain.getMnslistBustype();
		String mnslistBusName = mnsMnslistDomain.getMnslistBusname();
		Integer mnschannelType = mnsconfig.getMnschannelType();
		String appmanageIcode = mnsconfig.getAppmanageIcode();
		Integer hasInstantPush = mnsconfig.getHasInstantPush();
		Integer validDay = mnsconfig.getValidDay();
		String tenantCode = mnsMnslistDomain.getTenantCode();
		//当前登陆者memberCode
		String memberCode = mnsMnslistDomain.getMemberCode();
		// A null instant-push flag becomes 0, so the hasInstantPush.toString call in makeMnsList
		// always has a value.
		if (hasInstantPush == null) {
			hasInstantPush = 0;
		}
		// allcontent accumulates every receiver's rendered text and is written back as the
		// record's content after the loop.
		String allcontent="";
		mnsMnslistDomain.setMnslistSubject(manualmsgSubject);
		// concatCode is the UUID that sendMns stored in dataTenantname just before calling this
		// method, so every map built in one send carries the same value.
		String concatCode=mnsMnslistDomain.getDataTenantname();
		for (int i =0;i<auserList.size();i++) {
			Map<String, String> mapAuser = auserList.get(i);
			Map<String,Object> amap = new HashMap<>();
			// amap is new for each receiver, and receiver fields are put after the parameters.
			// Example: paramMap name "A" and receiver name "B" render ${name} as "B".
			String manualmsgContentNew=getMnsContent(amap,mapAuser,paramMap,manualmsgContent);
			allcontent+=null==manualmsgContentNew?"":manualmsgContentNew;
			String auserCode = mapAuser.get("code");
			String auserName = mapAuser.get("name");
			String callValidateUrl = mnsconfig.getCallValidateUrl();
			String code = paramMap.get("code");
			Map<String, Object> callMap = new HashMap<>();
			String url = "";
			// The callback JSON is built only when the config has a callValidateUrl and the
			// parameters hold a non-empty "code"; otherwise url stays "".
			if(!StringUtils.isEmpty(callValidateUrl) && !StringUtils.isEmpty(code)){
				callMap.putAll(paramMap);
				callMap.put("callValidateUrl", callValidateUrl);
				callMap.put("tenantCode", tenantCode);
				callMap.put("acceptCode", auserCode);
				callMap.put("mnschannelType", String.valueOf(mnschannelType));
				url = JsonUtil.buildNonDefaultBinder().toJson(callMap);
			}
			// Channel types 3 and 2 produce push-message maps through makeMnsList, possibly one
			// per matched user. Any other type produces a flat queue-style map, which
			// sendEmailBatch and the phone service read.
			if (null != mnschannelType && (mnschannelType.intValue() == 3||mnschannelType.intValue() == 2)) {
				makeMnsList(mnsList, manualmsgSubject, manualmsgContentNew, mapExp, auserCode, auserName, tenantCode, hasInstantPush,
						mnsconfig, appmanageIcode, url, mnschannelType, validDay,mapAuser,memberCode,concatCode);
			} else {
				Map<String, String> mnsMap = new HashMap<String, String>();
				mnsMap.put("mnschannelType", String.valueOf(mnschannelType));
				mnsMap.put("mnslistSubject", manualmsgSubject);
				mnsMap.put("mnslistContent", manualmsgContentNew);
				mnsMap.put("mnslistCode", mnsMnslistDomain.getMnslistCode());
				//0 直接发送
				mnsMap.put("mnslistSource", "0");

				mnsMap.put("mnslistBusType", mnslistBusType);
				mnsMap.put("mnslistBusName", mnslistBusName);
				mnsMap.put("mnslistActiveid", mnsMnslistDomain.getMnslistActiveid());
				mnsMap.put("tenantCode", tenantCode);
				mnsMap.put("memberCode", memberCode);
				mnsMap.put("dataTenant", mnsMnslistDomain.getDataTenant());

				// mapExp is shared across loop passes. Its receiverList is replaced by this
				// receiver alone before serializing, so three receivers give three maps, each
				// naming one receiver.
				mapExp.remove("receiverList");
				List<Map<String, String>> listReceiver = new ArrayList<Map<String, String>>();
				Map<String, String> mapReceiver = new HashMap<String, String>();
				mapReceiver.put("code", auserCode);
				mapReceiver.put("name", auserName);
				mapReceiver.put("telphone", mapAuser.get("telphone"));
				mapReceiver.put("email", mapAuser.get("email"));
				listReceiver.add(mapReceiver);
				mapExp.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
				mnsMap.put("mnslistExp", JsonUtil.buildNonDefaultBinder().toJson(mapExp));
				mnsList.add(mnsMap);
			}
		}
		// The record's content now holds the concatenated rendered text. cackmail may overwrite it
		// again for inner messages before the records are saved.
		mnsMnslistDomain.setMnslistContent(allcontent);
		return mnsList;
	}


	private void makeMnsList(List<Map<String, String>> mnsList,
							 String manualmsgSubject, String manualmsgContentNew, Map<String, String> mapExp, String auserCode,
							 String auserName, String tenantCode, Integer hasInstantPush, MnsMnsconfig mnsconfig,
							 String appmanageIcode, String url, Integer mnschannelType, Integer validDay,
							 Map<String,String> mapAuser,String memberCode,String concatCode) {
		// Receiver entries with code "all" may expand into many users; all other entries produce
		// exactly one map.
		List<UmUserinfo> userinfoList = getUserinfoList(mapAuser,tenantCode,memberCode);
		// Each matched user gets its own map, keyed by the user's userinfoCode and named by
		// userinfoCompname. With no matches, the receiver's own code and name are used.
		if(ListUtil.isNotEmpty(userinfoList)){
			for(UmUserinfo umUserinfo : userinfoList){
				Map<String, String> imsgMap = makeMnsList(manualmsgSubject, manualmsgContentNew, 
						mapExp, umUserinfo.getUserinfoCode(), umUserinfo.getUserinfoCompname(), 
						tenantCode, hasInstantPush, mnsconfig, appmanageIcode,
						url, mnschannelType, validDay,concatCode);
				mnsList.add(imsgMap);
			}
		}else{
			Map<String, String> imsgMap = makeMnsList(manualmsgSubject, manualmsgContentNew, 
					mapExp, auserCode, auserName, tenantCode, hasInstantPush, mnsconfig,
					appmanageIcode, url, mnschannelType, validDay,concatCode);
			mnsList.add(imsgMap);
		}
	}

	private List<UmUserinfo> getUserinfoList(Map<String, String> mapAuser,String tenantCode,String memberCode) {
		// Expansion happens only when the receiver's code is "all" and both "key" and "value" are
		// present; every other receiver returns null at once.
		if(null!=mapAuser.get("code") && "all".equals(String.valueOf(mapAuser.get("code"))) && null!=mapAuser.get("key") && null!=mapAuser.get("value")){
			Map<String,Object> map = new HashMap<>();
			map.put("tenantCode", tenantCode);
			// The receiver's key and value become a filter field and value in the user query.
			// Example: key "k" and value "v" give {tenantCode:T, k:"v", fuzzy:true}.
			map.put(mapAuser.get("key"), mapAuser.get("value"));
			logger.error("mns.MNS.MnslistServiceImpl.makeMnsMnsblistDomainBean", memberCode);
			logger.error("mns.MNS.MnslistServiceImpl.makeMnsMnsblistDomainBean", mapAuser.get("keys"));
			// A "keys" entry narrows the query to users whose parent code is the current
			// memberCode.
			if(null!=mapAuser.get("keys")){
				map.put("userinfoParentCode", memberCode);
				logger.error("mns.MNS.MnslistServiceImpl.makeMnsMnsblistDomainBean2", mapAuser.get("keys"));
			}
			map.put("fuzzy",true);
			
			logger.error("mns.MNS.MnslistServiceImpl.makeMnsMnsblistDomainBean3", map);
			
			// The filter map is sent as JSON under "map" to um.user.queryUserinfoPage. A null
			// result or an empty list returns null, so the caller falls back to the single
			// receiver.
			String apiCode = "um.user.queryUserinfoPage";
			 Map<String, Object> paramMap = new HashMap<String, Object>();
		        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		        QueryResult queryResult =sendReSupObject(apiCode,paramMap,UmUserinfo.class);
		        logger.error("mns.MNS.MnslistServiceImpl.makeMnsMnsblistDomainBea5", null == queryResult ? null : queryResult.getList());

			if(null!=queryResult && ListUtil.isNotEmpty(queryResult.getList())){
				return queryResult.getList();
			}
		}
		return null;
	}

	private Map<String, String> makeMnsList(String manualmsgSubject, String manualmsgContentNew,
			Map<String, String> mapExp, String auserCode, String auserName, String tenantCode, Integer hasInstantPush,
			MnsMnsconfig mnsconfig, String appmanageIcode, String url, Integer mnschannelType, Integer validDay,String concatCode) {
		Map<String, String> imsgMap = new HashMap<String, String>();
		// appFlag and picUrl are read and then removed from the shared mapExp. Only the first map
		// built in one getManualmsgList call therefore gets memo and pushmsgJpushType; later maps
		// get null.
		imsgMap.put("memo",mapExp.get("appFlag"));
		 mapExp.remove("appFlag");
		imsgMap.put("pushmsgSubject", manualmsgSubject);
		// pushmsgContent carries the send's UUID (concatCode), not the rendered text.
		imsgMap.put("pushmsgContent", concatCode);
		imsgMap.put("pushmsgType",mapExp.get("pushmsgType"));
		imsgMap.put("pushmsgJpushType", mapExp.get("picUrl"));
		mapExp.remove("picUrl");

		// imsgSenders is evaluated twice, once for the code and once for the name; each call
		// parses the sender JSON again when needed.
		imsgMap.put("pushmsgSuserCode", imsgSenders(mapExp)[0]);

		imsgMap.put("pushmsgSuserName", imsgSenders(mapExp)[1]);
		imsgMap.put("pushmsgAuserCode", auserCode);
		imsgMap.put("pushmsgAuserName", auserName);
		imsgMap.put("pushmsgSenddate", mapExp.get("pushmsgSenddate"));
		// The exp is serialized after the removals above, so it no longer holds appFlag or picUrl.
		imsgMap.put("pushmsgExp", JsonUtil.buildNonDefaultBinder().toJson(mapExp));
		imsgMap.put("tenantCode", tenantCode);
		imsgMap.put("hasInstantPush", hasInstantPush.toString());
		// 消息发送方式 1-自定义消息，2-通知消息，3-有声消息
		imsgMap.put("mnsMsgType", String.valueOf(mnsconfig.getMnsMsgType()));
		imsgMap.put("appmanageIcode", appmanageIcode);
		imsgMap.put("callValidateUrl", url);
		imsgMap.put("mnschannelType", String.valueOf(mnschannelType));
		// validDay is added only when the config sets it, so consumers must allow the key to be
		// absent.
		if(validDay != null){
			imsgMap.put("validDay", validDay.toString());
		}
		return imsgMap;
	}

	private String[] imsgSenders(Map<String, String> mapExp) {
		// Starts from sys/sys. If either imsgSuserCode or imsgSuserName is blank, both come from
		// the "sender" JSON when it parses to a non-empty map; otherwise both come from the exp
		// keys.
		String[] imsgSenders = { "sys", "sys" };
		if (StringUtils.isBlank(mapExp.get("imsgSuserCode")) || StringUtils.isBlank(mapExp.get("imsgSuserName"))) {
			Map<String, String> senderMap = (Map<String, String>) JsonUtil.buildNonDefaultBinder().getJsonToMap(mapExp.get("sender"), String.class,String.class);
			if (MapUtil.isNotEmpty(senderMap)) {
				imsgSenders[0] = senderMap.get("code");
				imsgSenders[1] = senderMap.get("name");
			}
		} else {
			imsgSenders[0] = mapExp.get("imsgSuserCode");
			imsgSenders[1] = mapExp.get("imsgSuserName");
		}
		return imsgSenders;
	}

	private String getMnsContent(Map<String, Object> amap,Map<String, String> mapAuser, Map<String, String> paramMap, String manualmsgContent) {
		// Parameters are copied first and receiver fields second, so a receiver field wins over a
		// parameter with the same name before getContent renders the template.
		if(MapUtil.isNotEmpty(paramMap)){
			for(String key:paramMap.keySet()){
				amap.put(key, paramMap.get(key));
			}
		}
		if(MapUtil.isNotEmpty(mapAuser)){
			for(String key:mapAuser.keySet()){
				amap.put(key, mapAuser.get(key));
			}
		}
		return getContent(amap, manualmsgContent);
	}



	@Override
	public void autoSendMsg() {
		// The scheduled entry point for immediate records; the paging into the send queue happens
		// in loadDb.
		this.loadDb();
	}

	private void loadDb() {
		try {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				this.logger.error("mns.MNS.MnslistServiceImpl.loadDb", "定时执行");
				// Selects records waiting to send with push 0, oldest first, so the queue is fed
				// in creation order.
				map.put("dataState", MnsConstants.DATA_STATE_WAITSEND);
				map.put("mnslistPush", 0);
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				QueryResult<MnsMnslist> result = null;
				int startRow = 0;
				boolean flag = true;
				do {
					// Each pass takes its start row and page size from SendService rather than
					// from the local variable.
					startRow = getSendService().getStartRow();
					map.put("startRow", startRow);
					map.put("rows", getSendService().getPage());

					result = queryMnslistPage(map);
					this.logger.error("mns.MNS.MnslistServiceImpl.loadDb", "result" + result);
					// A missing result, missing page tools, or null or empty rows ends the scan.
					if ((null == result) || (null == result.getPageTools()) || (null == result.getRows())
							|| (result.getRows().isEmpty())) {
						flag = false;
					} else {
						startRow = result.getPageTools().getRecordCountNo();
						// Each page is handed to the put pool as a SendPutThread, which feeds the
						// shared queue that the 20 poll threads drain.
						getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
						// A page shorter than the page size is taken as the last one. Example:
						// page size 100 with 37 rows returned stops after this pass.
						if (result.getRows().size() != getSendService().getPage())
							flag = false;
					}
				} while (flag);
				// The start row is reset only after a normal finish; an exception skips this
				// reset.
				getSendService().initStartRow();
			} catch (Exception e) {
				// Any exception is wrapped into an ApiException with code ".loadDb.an.e", and the
				// outer catch only rethrows it.
				throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
			}
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public void autoSendMsgPage() {
		try {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				this.logger.error("mns.MNS.MnslistServiceImpl.loadDb", "定时执行");
				// Scheduled records are those with push 1; the current database time is passed as
				// the mnslistPushdateQend bound.
				map.put("dataState", MnsConstants.DATA_STATE_WAITSEND);
				map.put("mnslistPush", 1);
				map.put("mnslistPushdateQend", getSysDate());
				
				map.put("order", true);
				map.put("orderStr", "GMT_CREATE asc");
				// A single query with no startRow or rows set here; any non-empty result goes to
				// the put pool as one batch.
				QueryResult<MnsMnslist> result = queryMnslistPage(map);
				if ((null != result) && (null != result.getPageTools()) && (null != result.getRows()) && (!result.getRows().isEmpty()) ) {
					getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
				}

			} catch (Exception e) {
				throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
			}
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * 获取配置信息 - 默认（00000000）
	 * 
	 * @param busType
	 * @return
	 */
	public List<MnsMnsconfig> getMnsconfig(String busType, String tenantCode, boolean exeFlag) {
		// Loads the active configs (state "1") for a business type and tenant and attaches each
		// one's template. A blank busType returns null.
		if (StringUtils.isBlank(busType)) {
			logger.error("mns.MNS.MnslistServiceImpl.getMnsconfig", "busType is null");
			return null;
		}

		// ConcurrentHashMap rejects null values, so tenantCode must be non-null here, or the put
		// throws NullPointerException.
		Map<String, Object> map = new ConcurrentHashMap<String, Object>();
		map.put("mnsconfigBustype", busType);
		map.put("dataState", "1");
		map.put("tenantCode", tenantCode);
		logger.error("mns.MNS.MnslistServiceImpl.getMnsconfig", map);

		QueryResult<MnsMnsconfig> mnsconfigResult = mnsconfigService.queryMnsconfigPage(map);

		List<MnsMnsconfig> mnsMnsconfigList = null;
		if (null != mnsconfigResult) {
			mnsMnsconfigList = mnsconfigResult.getList();
			// 如果约定查询默认替换后在查询,就递归调用
			if (CollectionUtils.isEmpty(mnsMnsconfigList) && exeFlag) {
				// Falls back once to tenant "00000000" with exeFlag cleared. Example: tenant T
				// with no configs calls getMnsconfig(B, "00000000", false); if that tenant is also
				// empty, the empty list is returned.
				exeFlag = false;
				if (!"00000000".equals(tenantCode)) {
					return getMnsconfig(busType, "00000000", exeFlag);
				} else {
					return null;// 默认也没有
				}

			} else {
				for (MnsMnsconfig mnsMnsconfig : mnsMnsconfigList) {
					// Each template is looked up with this call's tenantCode first, then with
					// "00000000"; a null template is still attached.
					MnsMnstemplate mnstemplate = mnstemplateService.getMnstemplate(mnsMnsconfig.getMnstemplateCode(), tenantCode);
					if (null == mnstemplate) {
						mnstemplate = mnstemplateService.getMnstemplate(mnsMnsconfig.getMnstemplateCode(),"00000000");
					}
					mnsMnsconfig.setMnsMnstemplate(mnstemplate);
				}
			}
		} else {
			// A null query result retries with "00000000" unless that tenant was already queried,
			// in which case it returns null.
			if (!"00000000".equals(tenantCode)) {
				return getMnsconfig(busType, "00000000", exeFlag);
			} else {
               return null;
			}
		}
		return mnsMnsconfigList;
	}

	@Override
	public List<MnsMnsblistDomainBean> saveSend(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		// Sends at once through sendMns without saving or queueing. sendMns still tries to delete
		// a queue row by the bean's code afterwards.
		return sendMns(mnsMnslistDomainBean);
	}

	@Override
	public String saveSendPlus(String templateParam, String phoneNumbers, String businessType, String app_id,String tenantCode) throws ApiException {
		// Rejects when the phone number or business type is blank. A call with other blank
		// arguments goes on to the checks below.
		if(StringUtils.isBlank(phoneNumbers) || StringUtils.isBlank(businessType)){
			logger.error("mns.MNS.MnslistServiceImplsaveSendPlus.json", "参数为空");
			return "数据不能为空";
		}
		AppProperty inApp =null;
		// The app is resolved from the local app manager cache by app_id; only the first
		// AppProperty in its list is used.
		List<AppProperty> appPropertyList = (List<AppProperty>) MapUtil.get(LocalCache.getAppManagerMap(), app_id);
		if(CollectionUtils.isEmpty(appPropertyList)){
			logger.error("mns.MNS.MnslistServiceImplsaveSendPlus.appPropertyList", "app_id:"+app_id+"----"+LocalCache.getAppManagerMap().toString());
			return "-APP not exist!";
		}
		inApp  = appPropertyList.get(0);
		// The member-to-tenant mapping must exist; only a null lookup is rejected here.
		String dataTenant = DisUtil.getMap("tmtenant-mem-code", inApp.getMemberCode());
		if(dataTenant==null){
			logger.error("mns.MNS.MnslistServiceImplsaveSendPlus.dataTenant", "memberCode:"+inApp.getMemberCode());
			return "dataTenant not exist!";
		}
		Map<String, String> param=null;
		try {
			// templateParam is JSON whose "TemplateParam" value is itself a JSON object string.
			// Example: {"TemplateParam":"{\"code\":\"1234\"}"} gives param {code:"1234"}. A parse
			// failure returns "数据错误".
			Map<String, String> map=(Map<String, String>) (Map) JsonUtil.buildNormalBinder().getJsonToMap(templateParam, String.class, Object.class);
			String paramMap=map.get("TemplateParam");
			param=(Map<String, String>) (Map) JsonUtil.buildNormalBinder().getJsonToMap(paramMap, String.class, Object.class);
		} catch (Exception e) {
			logger.error("mns.MNS.MnslistServiceImplsaveSendPlus.map", "templateParam:"+templateParam);
			return "数据错误";
		}
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		// Channel type 0 and the given business type decide which config sendMns later resolves.
		mnsMnslistDomainBean.setMnschannelType(0);
		mnsMnslistDomainBean.setMnslistBustype(businessType);
		mnsMnslistDomainBean.setMemberCode(inApp.getMemberCode());
		mnsMnslistDomainBean.setMemberName(inApp.getMemberName());
		mnsMnslistDomainBean.setDataTenant(dataTenant);
		List<Map<String, String>> receiverList = new ArrayList<Map<String,String>>();
		Map<String, String> mape = new HashMap<String, String>();
		// The phone number string is both the receiver's telphone and its name, and there is a
		// single receiver.
		mape.put("telphone", phoneNumbers);
		mape.put("name", phoneNumbers);
		receiverList.add(mape);
		Map<String, Object> contentMap = new HashMap<>();
		contentMap.put("phone", phoneNumbers);
		// param entries are added after phone, so a "phone" key in the template parameters
		// replaces the number.
		contentMap.putAll(param);
		Map<String, Object> expMap = new HashMap<>();
		expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(contentMap));
		expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		String params = JsonUtil.buildNonDefaultBinder().toJson(expMap);
		mnsMnslistDomainBean.setMnslistExp(params);
		mnsMnslistDomainBean.setTenantCode(tenantCode);

		// Saved and queued. "success" means the record was queued, not that the message was
		// delivered.
		sendMnslist(mnsMnslistDomainBean);
		return "success";
	}

	/*
	 * 发送 mns 信息
	 */
	@Override
	public void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean) {
		// A null bean returns quietly. A save failure propagates to the caller as ApiException,
		// which compiles here without a throws clause, so ApiException is unchecked.
		if (null == mnsMnslistDomainBean) {
			return;
		}
		saveMnslist(mnsMnslistDomainBean);
		// Queued whatever the push setting, unlike saveSendMnslist, which queues only push 0.
		getSendService().putQueue(mnsMnslistDomainBean);
	}

	private static String getMnslistExp(String host, String random, String businessType,String time, String appName,SubUsersub subUsersub) {
		if (org.apache.commons.lang3.StringUtils.isEmpty(random)) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		Map<String, String> mapSender = new HashMap<String, String>();
		mapSender.put("code", "sys");
		mapSender.put("name", "sys");
		map.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));

		List<Map<String, String>> listReceiver = new ArrayList<Map<String, String>>();
		Map<String, String> mapReceiver = new HashMap<String, String>();
		mapReceiver.put("code", "memberCode");
		mapReceiver.put("name", "memberName");
		mapReceiver.put("telphone", host);
		mapReceiver.put("email", "receiver@mail.example");
		listReceiver.add(mapReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(listReceiver));
		map.put("theme", "主题描述");
		map.put("businessType",  "1");

		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("random", random);
		paramMap.put("time", time);
		if (org.apache.commons.lang3.StringUtils.isNotBlank(appName)) {
			paramMap.put("appName", appName);
		}
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(map);
	}

	private MnsMnsconfig getConfig(MnsMnslistDomainBean mnsMnslistDomainBean) {
		MnsMnsconfig mnsMnsconfig = new MnsMnsconfig();
		mnsMnsconfig.setMnstemplateCode("httpemail");
		mnsMnsconfig.setMnschannelType(0);
		mnsMnsconfig.setTenantCode(mnsMnslistDomainBean.getTenantCode());
		mnsMnsconfig.setDataTenant(mnsMnslistDomainBean.getDataTenant());
		mnsMnsconfig.setMnsconfigCode("100000001");
		mnsMnsconfig.setMnschannelCode("0007");
		mnsMnsconfig.setMemberName("memberName");
		return mnsMnsconfig;
	}

	private MnsMnstemplate getMnsMnstemplate() {
		MnsMnstemplate mnsMnstemplate = new MnsMnstemplate();
		// 模板编码
		mnsMnstemplate.setMnstemplateCode("httpemail");
		mnsMnstemplate.setDataTenant("2020062200000054");
		mnsMnstemplate.setTenantCode("2020062200000054");
		mnsMnstemplate.setMnstemplateContent("pppppppppppp");
		mnsMnstemplate.setMemberName("memberName");
		return mnsMnstemplate;
	}

	/**
	 * 发送信息
	 * 
	 * 
	 * @param mnsMnslistDomainBean
	 * @throws ApiException
	 */
	private List<MnsMnsblistDomainBean> sendMns(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException {
		// Full send of one record: it resolves the config, template and fee balance, parses the
		// exp, dispatches per channel and finally deletes the queue row. Missing config, template,
		// busType or exp returns null without sending.
		if (null == mnsMnslistDomainBean) {
			return null;
		}
		// ---****begin得到busType****---
		String busType = mnsMnslistDomainBean.getMnslistBustype();
		if (null == busType) {
			logger.error("mns.MNS.MnslistServiceImpl.sendMns", "busType is null");
			return null;
		}
		// Same five-key config lookup order as saveMnsBlistSend: dataTenant plus tenant,
		// dataTenant plus "00000000", "all" plus tenant, tenant, then "00000000".
		MnsMnsconfig mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + mnsMnslistDomainBean.getDataTenant() + "-" + mnsMnslistDomainBean.getTenantCode(), MnsMnsconfig.class);
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + mnsMnslistDomainBean.getDataTenant() + "-" + "00000000", MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-all-" + mnsMnslistDomainBean.getTenantCode(), MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + mnsMnslistDomainBean.getTenantCode(), MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			mnsMnsconfig = (MnsMnsconfig) DisUtil.getMapJson("Mnsconfig-mnsconfigBustype", busType + "-" + "00000000", MnsMnsconfig.class);
		}
		if (null == mnsMnsconfig) {
			logger.error("mns.MNS.MnslistServiceImpl.sendMns", "未找到配置信息mnsMnsconfig" + busType + "-" + mnsMnslistDomainBean.getTenantCode());
			return null;
		}
		//1001 找回验证 添加日期格式标签
        if("1001".equals(busType)) {
        		// For business type "1001", a description ending in "-" gets the current date in
        		// ddMMyyyy appended. That description becomes the subject when the record has
        		// none.
        		String mnstemplateDes = mnsMnsconfig.getMnstemplateDes();
        		if(StringUtils.isNotBlank(mnstemplateDes)&& mnstemplateDes.endsWith("-")) {
        			mnstemplateDes = mnstemplateDes+ new SimpleDateFormat("ddMMyyyy").format(new Date());
        			mnsMnsconfig.setMnstemplateDes(mnstemplateDes);
        		}
        }
		// ---****end得到busType****---
		// ---****begin得到模板信息****---
		MnsMnstemplate mnsMnstemplate = null;
		if (!"smail".equals(busType)) {
			// As in saveMnsBlistSend, "" keeps the dataTenant-based template key free of "null".
			if(StringUtils.isBlank(mnsMnsconfig.getDataTenant())){
				mnsMnsconfig.setDataTenant("");
			}
			mnsMnstemplate = (MnsMnstemplate) DisUtil.getMapJson("Mnstemplate-mnstemplateCode", mnsMnsconfig.getMnstemplateCode() + "-" + mnsMnsconfig.getTenantCode(), MnsMnstemplate.class);
			if (null == mnsMnstemplate) {
				mnsMnstemplate = (MnsMnstemplate) DisUtil.getMapJson("Mnstemplate-mnstemplateCode", mnsMnsconfig.getMnstemplateCode() + "-" + mnsMnsconfig.getDataTenant(), MnsMnstemplate.class);
			}
			if (null == mnsMnstemplate) {
				logger.error("mns.MNS.MnslistServiceImpl.sendMns", "未找到模板信息mnsMnstemplate:" + mnsMnsconfig.getMnstemplateCode() + "-" + mnsMnsconfig.getDataTenant() + "-" + mnsMnsconfig.getTenantCode());
				return null;
			}
		}
		// For "smail" the template stays null here, yet sending continues, because the content
		// comes from the config and the exp rather than from the template.
		mnsMnsconfig.setMnsMnstemplate(mnsMnstemplate);
		// ---****end得到模板信息****---

		// ---****begin判断短信条数是否足够****---
		MnsMnsfee mnsMnsfeeChannel = (MnsMnsfee) DisUtil.getMapJson("Mnsfee-mnschannelCode", mnsMnsconfig.getMnschannelCode() + "-0-" + mnsMnsconfig.getTenantCode(), MnsMnsfee.class);
		if (null == mnsMnsfeeChannel) {
			mnsMnsfeeChannel = (MnsMnsfee) DisUtil.getMapJson("Mnsfee-mnschannelCode", "all-0-" + mnsMnsconfig.getTenantCode(), MnsMnsfee.class);
		}
		// 如果在计费里面判断短信条数是否足够
		if (null != mnsMnsfeeChannel) {
			// The member's fee record is looked up by the config's member code plus data tenant
			// and tenant, then by data tenant and tenant alone.
			MnsMnsmemfee mnsmnsmemfee = mnsMnsmemlistService.getMnsmnsmemfeeByDatetenant(mnsMnsconfig.getMemberCode(),
					mnsMnslistDomainBean.getDataTenant(), mnsMnsconfig.getTenantCode());
			if (null == mnsmnsmemfee) {
				mnsmnsmemfee = mnsMnsmemlistService.getMnsmnsmemfeeByMemberCode(mnsMnslistDomainBean.getDataTenant(),
						mnsMnsconfig.getTenantCode());
			}
			// 如果发送前短信余量为0 、负数，则不给发送
			if (null != mnsmnsmemfee && mnsmnsmemfee.getMnsmemfeeSnum().compareTo(new BigDecimal(0)) != 1) {
				// compareTo(0) != 1 means the balance is zero or negative. Example: 0 compares as
				// 0 and is blocked, while 5 compares as 1 and passes. A blocked record moves from
				// state 0 to 2 before the exception; a null fee record lets the send proceed.
				updateMnslistState(mnsMnslistDomainBean.getMnslistId(), 2, 0);
				// 短信余量不足
				throw new ApiException("短信余额不足");
			}
		}
		// ---****end判断短信条数是否足够****---
		// ---****begin得到信息封装 paramMap ****---
		Map<String, String> paramMap = null;
		// The exp must parse to a non-empty map. Its top-level entries become the paramMap sent by
		// the channel dispatch below.
		if (StringUtils.isNotBlank(mnsMnslistDomainBean.getMnslistExp())) {
			paramMap = (Map<String, String>) JsonUtil.buildNormalBinder().getJsonToMap(mnsMnslistDomainBean.getMnslistExp(), String.class, String.class);
		}
		if (MapUtil.isEmpty(paramMap)) {
			logger.error("mns.MNS.MnslistServiceImplsendMns.paramMap");
			return null;
		}
		// ---****end得到信息封装 paramMap ****---
		// ---****begin信息存储表保存****---
		String concatCode = createUUIDString();
		// A fresh UUID from the inherited createUUIDString is stored in dataTenantname.
		// getManualmsgList and saveBatchMnslist copy it into every push map and saved record of
		// this send.
		mnsMnslistDomainBean.setDataTenantname(concatCode);
		List<MnsMnsblistDomainBean> relist = null;
		try {
			// The delete runs only when the dispatch returns without an exception, so a throwing
			// send leaves the queue row in place. A null result without an exception still deletes
			// the row. A failed delete is logged, and the list is still returned.
			relist = sendMns(mnsMnslistDomainBean, paramMap, mnsMnsconfig);
			// 删除消息列表
			deleteMnslistModelByCode(mnsMnslistDomainBean.getMnslistCode(), mnsMnslistDomainBean.getTenantCode());
		} catch (Exception e) {
			logger.error("mns.MNS.MnslistServiceImpl.sendMns.e", mnsMnslistDomainBean.getMnslistCode() + "=" + mnsMnslistDomainBean.getTenantCode(), e);
		}
		return relist;
	}

	private List<MnsMnsblistDomainBean> sendMns(MnsMnslistDomainBean mnsMnslist, Map<String, String> paramMap, MnsMnsconfig mnsconfig) {
		if (null == mnsMnslist || null == paramMap || null == mnsconfig) {
			return null;
		}
		// The subject and the config's template content are added to the exp entries, which go as
		// JSON under "map" to the inner and app message APIs.
		paramMap.put("mnslistSubject",
				null == mnsMnslist.getMnslistSubject() ? mnsconfig.getMnstemplateDes() : mnsMnslist.getMnslistSubject());
		paramMap.put("mnslistContent", mnsconfig.getMnstemplateContent());
		Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
		sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		Integer mnschannelType = mnsconfig.getMnschannelType();
		// A null channel type returns null; the caller still deletes the queue row.
		if (null == mnschannelType) {
			logger.error("mns.MNS.MnslistServiceImplsendMns.mnschannelType");
			return null;
		}
		// Builds the per-receiver maps; an empty or null list ends the send with null.
		List<Map<String, String>> mnsList = getManualmsgList(mnsMnslist, mnsconfig);
		if (CollectionUtils.isEmpty(mnsList)) {
			logger.error("mns.MNS.MnslistServiceImplsendMns.mnsList");
			return null;
		}

		this.logger.info("mns.MNS.MnslistServiceImplsendMns.mnschannelType", "======>" + mnschannelType);
		List<MnsMnsblistDomainBean> relist = null;
		// For inner and app messages the saved lists of every receiver are collected into relist.
		if (MnsConstants.MNSLIST_TYPE_INNERMES.equals(mnschannelType)) {
			for (Map<String, String> imsgMap : mnsList) {
				// One API call per receiver map, with the map as JSON under "imsgPushmsgDomain"
				// next to the shared "map" entry.
				sendMap.put("imsgPushmsgDomain", JsonUtil.buildNormalBinder().toJson(imsgMap));
				getInternalRouter().inInvoke(mnsconfig.getAppapiCode(), mnsconfig.getAppapiVersion(), "0", sendMap);
				// cackmail replaces the record's subject and content with the exp paramMap's title
				// and content, so the saved record below carries those values.
				cackmail(mnsMnslist);
				logger.error("mns.MNS.MnslistServiceImplsendMns.mnsList5" + mnsMnslist);
				if (null == relist) {
					relist = new ArrayList<MnsMnsblistDomainBean>();
				}
				// flag "1" makes saveBatchMnslist store one per-receiver record; the records of
				// all receivers are collected into relist.
				relist.addAll(saveBatchMnslist(mnsMnslist, mnsconfig, "1", imsgMap));
			}
		} else if (MnsConstants.MNSLIST_TYPE_APP.equals(mnschannelType)) {
			for (Map<String, String> pushmsgMap : mnsList) {
				sendMap.put("imsgPushmsgDomain", JsonUtil.buildNormalBinder().toJson(pushmsgMap));
				// Same per-receiver dispatch as inner messages, but without cackmail, so the
				// record keeps the concatenated rendered content.
				getInternalRouter().inInvoke(mnsconfig.getAppapiCode(), mnsconfig.getAppapiVersion(), "0", sendMap);

				if (null == relist) {
					relist = new ArrayList<MnsMnsblistDomainBean>();
				}
				relist.addAll(saveBatchMnslist(mnsMnslist, mnsconfig, "1", pushmsgMap));
			}
		} else if (MnsConstants.MNSLIST_TYPE_SHORTMES.equals(mnschannelType)) {
			// Short messages are sent and recorded by MnsSendPhoneService. When it returns
			// nothing, one per-receiver record copied from the queue record is saved so the send
			// still leaves a trace.
			relist = mnsSendPhoneService.saveSendMsg(mnsList, mnsconfig);

			if (ListUtil.isEmpty(relist)) {
				MnsMnsblistReDomainBean mnsMnsblistDomainBean=new MnsMnsblistReDomainBean();
				try {
					BeanUtils.copyAllPropertys(mnsMnsblistDomainBean, mnsMnslist);
				} catch (Exception e) {}
				mnsblistService.saveMnsblist(mnsMnsblistDomainBean);
			}

		} else if (MnsConstants.MNSLIST_TYPE_EMAIL.equals(mnschannelType)) {

			// The email path saves no per-receiver records and leaves relist null.
			sendEmailBatch(mnsList,mnsconfig);
		}
		return relist;
	}

	private void sendShortMesBatch(List<Map<String, String>> mnsList, MnsMnsconfig mnsconfig) {
		if(CollectionUtils.isEmpty(mnsList) ||null ==mnsconfig){
			return;
		}
		for (Map<String, String> map : mnsList) {
			Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
			String apikey =SupDisUtil.getMap("DdFalgSetting-key", mnsconfig.getTenantCode()+"-mns-"+"phoneApiKey");
			if(StringUtils.isEmpty(apikey)) {
				continue;
			}
			sendMap.put("apikey", apikey);

			String context = map.get("mnslistContent");
			if(StringUtils.isEmpty(context)) {
				continue;
			}
			sendMap.put("text", context);
	
			String mnslistExp = map.get("mnslistExp");
			if (mnslistExp == null) {
				continue;
			}
			Map<String, String> mapExp = (Map<String, String>)JsonUtil.buildNonDefaultBinder().getJsonToMap(mnslistExp, String.class, String.class);
			if (mapExp == null) {
				continue;
			}
			List<Map<String, String>> receiverList = (List<Map<String, String>>) (List) JsonUtil.buildNonDefaultBinder().
					getJsonToList(mapExp.get("receiverList"),Map.class);
			for (Map<String, String> receiverMap : receiverList) {
				String telphone = receiverMap.get("telphone");
				if(StringUtils.isEmpty(telphone)) {
					continue;
				}
				sendMap.put("mobile", telphone);
				getInternalRouter().inInvoke(mnsconfig.getAppapiCode(), mnsconfig.getAppapiVersion(), "0", sendMap);				
			}
		}
		
	}

	private void sendEmailBatch(List<Map<String, String>> mnsList, MnsMnsconfig mnsconfig) {
		if(CollectionUtils.isEmpty(mnsList) ||null ==mnsconfig){
			return;
		}
		// One mail call per map. Maps without subject, content or exp are skipped with a log line,
		// and the next map is still processed.
		for (Map<String, String> map : mnsList) {
			Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
			Map<String, String> paramMap = new ConcurrentHashMap<String, String>();

			String mnslistSubject = map.get("mnslistSubject");
			if(StringUtils.isEmpty(mnslistSubject)) {
				logger.error( "mns.MNS.MnslistServiceImplsendEmailBatch.mnslistSubject");
				continue;
			}
			paramMap.put("mnslistSubject", mnslistSubject);
			String mnslistContent = map.get("mnslistContent");
			if(StringUtils.isEmpty(mnslistContent)) {
				logger.error( "mns.MNS.MnslistServiceImplsendEmailBatch.mnslistContent");
				continue;
			}
			paramMap.put("mnslistContent", mnslistContent);
			String mnslistExp = map.get("mnslistExp");
			if (mnslistExp == null) {
				logger.error( "mns.MNS.MnslistServiceImplsendEmailBatch.mnslistExp");
				continue;
			}
			// The exp must parse to a map; its receiverList and paramMap are nested JSON strings
			// parsed separately.
			Map<String, String> mapExp = (Map<String, String>)JsonUtil.buildNonDefaultBinder().getJsonToMap(mnslistExp, String.class, String.class);
			if (mapExp == null) {
				logger.error( "mns.MNS.MnslistServiceImplsendEmailBatch.mapExp");
				continue;
			}
			List<Map<String, String>> receiverList = (List<Map<String, String>>) (List) JsonUtil.buildNonDefaultBinder().
					getJsonToList(mapExp.get("receiverList"),Map.class);
			Map<String, String> random = (Map<String, String>)JsonUtil.buildNonDefaultBinder().getJsonToMap(mapExp.get("paramMap"), String.class, String.class);

			// When present, the rendered content is replaced by the "random" value from the exp
			// paramMap, so that value is what the mail service receives as content.
			String random1 = null == random ? null : random.get("random");
			if (null != random1) {
				paramMap.put("mnslistContent", random1);
			}
			List<String> listMns = new ArrayList<>();
			// Receivers without an email are skipped. A map whose receivers have no email at all
			// sends nothing.
			for (Map<String, String> receiverMap : receiverList) {
				String email = receiverMap.get("email");
				if(StringUtils.isEmpty(email)) {
					logger.error( "mns.MNS.MnslistServiceImplsendEmailBatch.email");
					continue;
				}
				listMns.add(email);
			}
			if(CollectionUtils.isEmpty(listMns)) {
				logger.error( "mns.MNS.MnslistServiceImplsendEmailBatch.listMns");
				continue;
			}
			// The template code and tenant go with the mail, and the recipients go as a JSON array
			// under "to", so each map sends one mail to all of its addresses.
			paramMap.put("mnstemplateCode", mnsconfig.getMnstemplateCode());
			paramMap.put("tenantCode", mnsconfig.getTenantCode());
			paramMap.put("to", JsonUtil.buildNormalBinder().toJson(listMns));
			sendMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			getInternalRouter().inInvoke(mnsconfig.getAppapiCode(), mnsconfig.getAppapiVersion(), "0", sendMap);

		}
	}

	public void cackmail(MnsMnslistDomainBean mnsMnslistDomainBean) {
		// Reads the exp's paramMap JSON and copies its "title" and "content" onto the record; a
		// missing key sets that field to null.
		Map<String, String> map=(Map<String, String>) (Map)JsonUtil.buildNormalBinder().getJsonToMap(mnsMnslistDomainBean.getMnslistExp(), String.class, Object.class);
		String param=map.get("paramMap");
		Map<String, String> maps=(Map<String, String>) (Map)JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, Object.class);
		mnsMnslistDomainBean.setMnslistSubject(maps.get("title"));
		mnsMnslistDomainBean.setMnslistContent(maps.get("content"));
		logger.error("mns.MNS.MnslistServiceImplcackmail.mnsMnslistDomainBean",JsonUtil.buildNormalBinder().toJson(mnsMnslistDomainBean));

	}

	public List<MnsMnsblistDomainBean> saveBatchMnslist(MnsMnslistDomainBean mnsMnslistDomainBean, MnsMnsconfig mnsconfig, String flag,Map<String, String> pushmsgMap) {
		// Builds a per-receiver record from the queue record plus the config's channel fields.
		// pushmsgMap is accepted but not read here.
		if (null == mnsMnslistDomainBean || null == mnsconfig) {
			return null;
		}
		MnsMnslistDomainBean mnsMnslist = new MnsMnslistDomainBean();
		try {
			BeanUtils.copyAllPropertys(mnsMnslist, mnsMnslistDomainBean);
		} catch (Exception e) {
		}
		List<MnsMnsblistDomainBean> relist = new ArrayList<MnsMnsblistDomainBean>();

		// The explicit sets repeat values already copied, except the channel type, code and name,
		// which come from the config instead of the record.
		mnsMnslist.setMnschannelType(mnsconfig.getMnschannelType());
		mnsMnslist.setMnslistSubject(mnsMnslistDomainBean.getMnslistSubject());
		mnsMnslist.setMnslistContent(mnsMnslistDomainBean.getMnslistContent());
		mnsMnslist.setMnslistSource(mnsMnslistDomainBean.getMnslistSource());
		mnsMnslist.setMnslistBustype(mnsMnslistDomainBean.getMnslistBustype());
		mnsMnslist.setMnslistBusname(mnsMnslistDomainBean.getMnslistBusname());
		mnsMnslist.setMnslistActiveid(mnsMnslistDomainBean.getMnslistActiveid());
		mnsMnslist.setMnslistExp(mnsMnslistDomainBean.getMnslistExp());// 消息队列扩展 JSON
		mnsMnslist.setMnschannelCode(mnsconfig.getMnschannelCode());// 渠道编码
		mnsMnslist.setMnschannelName(mnsconfig.getMnschannelName());

		// Only flag "1" saves and returns a record; any other flag returns an empty list.
		if (StringUtils.isNotBlank(flag) && "1".equals(flag)) {
			MnsMnsblistDomainBean mnsMnsblistDomainBean = makeMnsMnsblistDomainBean(mnsMnslist);

			// String.valueOf turns a null appFlag, dataTenantname or picUrl into the text "null".
			// appFlag is stored as memo, the send UUID as dataTenantname, and picUrl as
			// memberName.
			mnsMnsblistDomainBean.setMemo(String.valueOf(mnsMnslistDomainBean.getAppFlag()));
			mnsMnsblistDomainBean.setDataTenantname(String.valueOf(mnsMnslistDomainBean.getDataTenantname()));
			mnsMnsblistDomainBean.setMemberName(String.valueOf(mnsMnslistDomainBean.getPicUrl()));
			mnsblistService.saveMnsblist(mnsMnsblistDomainBean);
			relist.add(mnsMnsblistDomainBean);
		}
		return relist;
	}
	
	/**
	 * Creates a record for a channel code from a free-form map, optionally renders its content
	 * from a template, saves it, and when sendflag is set sends it at once.
	 */
	@Override
	public void saveMnslistByCode(String mnschannelCode, String mnstemplateCode, Map<String, Object> map, boolean sendflag) throws ApiException {
		
		
		MnsMnslistDomainBean mnslistDomainBean=new MnsMnslistDomainBean();
		mnslistDomainBean.setMnslistExp(JsonUtil.buildNormalBinder().toJson(map));
		// The map must contain mnslistSubject and mnslistBusType, because toString is called on
		// them; the whole map also becomes the exp JSON.
		mnslistDomainBean.setMnslistSubject(map.get("mnslistSubject").toString());
		mnslistDomainBean.setMnslistBustype(map.get("mnslistBusType").toString());
		// The channel is found by code through the inherited getQueryParamMap; only the first
		// match is used, and none raises ".mnsMnschannel.null".
		Map<String,Object> mnschannel=getQueryParamMap("mnschannelCode",  new Object[] { mnschannelCode });
		QueryResult<MnsMnschannel> qr=mnschannelService.queryMnschannelPage(mnschannel);
		if(ListUtil.isEmpty(qr.getList())){
			throw new ApiException(SYS_CODE + ".saveMnslistByCode.mnsMnschannel.null", "数据为空");
		}
		MnsMnschannel mnsMnschannel=qr.getList().get(0);
		// A tenantCode in the map overrides the channel's own before the copy, so the record is
		// saved under the caller's tenant.
		if(map.get("tenantCode")!=null) {
			mnsMnschannel.setTenantCode((String) map.get("tenantCode"));
		}
		try {
			// All channel properties are copied onto the record, replacing any same-named values
			// set above; a copy error is only logged.
			BeanUtils.copyAllPropertys(mnslistDomainBean, mnsMnschannel);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".saveMnslistByCode.mnsMnschannel.null", "数据转换为Domian错误");
		}
		saveMnslistByNotContent(mnslistDomainBean, map, mnstemplateCode, sendflag);
		
	}

	@Override
	public List<Map<String, Object>> queryNumByTenantCode(Map<String, Object> map) {
		return queryNumByTenantCodeModel(map);
	}
	private List<Map<String, Object>>  queryNumByTenantCodeModel(Map<String, Object> map) {
		
		return null;
	}

	public SendService getSendService() {
		// Check and creation both run under the lock, so every caller gets the same instance and
		// the poll threads are started once.
		synchronized (lock) {
			if (null == MnslistServiceImpl.sendService) {
				// The send service is built with the "mnsService" bean taken from the Spring
				// context, and 20 SendPollThread workers are attached to it.
				MnslistServiceImpl.sendService = new SendService((MnsService) SpringApplicationContextUtil.getBean("mnsService"));
				for (int i = 0; i < 20; ++i) {
					MnslistServiceImpl.sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return MnslistServiceImpl.sendService;
		}
	}

	@Override
	public String sendPteToMnslist(PteBalancelist pteBalancelist) {
		// Builds an inner message (channel type 4) addressed to the balance list's member and
		// queues it through sendMns via sendMnslist.
		logger.error("mns.MNS.MnslistServiceImpl.savesendTransferList",JsonUtil.buildNormalBinder().toJson(pteBalancelist));
		if (null == pteBalancelist) {
			return "error";
		}
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		mnsMnslistDomainBean.setMnschannelType(4);
		// The business type combines "pte" with the data state, so each state maps to its own
		// config. Example: state 1 gives "pte1".
		mnsMnslistDomainBean.setMnslistBustype("pte"+pteBalancelist.getDataState());
		mnsMnslistDomainBean.setMnslistContent("结算通知");
		mnsMnslistDomainBean.setMnslistSubject("结算通知");
		mnsMnslistDomainBean.setTenantCode(pteBalancelist.getTenantCode());

		// 消息队列扩展 JSON
		Map<String, String> map = new HashMap<String, String>();
			// Setting both imsgSuser keys makes imsgSenders use sys/sys without parsing a sender
			// JSON.
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
	
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> listReceiver = new HashMap<String, String>();
		listReceiver.put("code", pteBalancelist.getMemberCode());
		listReceiver.put("name",pteBalancelist.getMemberName());
		// The whole balance list is embedded as JSON in the receiver entry. getMnsContent copies
		// receiver fields into the template model, so a template can refer to it.
		listReceiver.put("pteBalancelist", JsonUtil.buildNormalBinder().toJson(pteBalancelist));
		
		receiverList.add(listReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));

		Map<String, String> paramMap = new HashMap<String, String>();
		// An empty paramMap still gives getManualmsgList a parseable "paramMap" entry.
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp((JsonUtil.buildNonDefaultBinder().toJson(map)));

		// Saved and queued; "success" means the record was queued.
		sendMnslist(mnsMnslistDomainBean);

		return "success";
	}
	
	@Override
	public String sendUmToMnslist(UmUserinfo umUserinfo,UmUserDomain umUser, String optype) {
		// Same shape as sendPteToMnslist, but for user info, with business type "um" plus the
		// info's data state.
		logger.error("mns.MNS.MnslistServiceImpl.sendUmToMnslist", JsonUtil.buildNormalBinder().toJson(umUserinfo));
		if (null == umUserinfo) {
			return "error";
		}
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		mnsMnslistDomainBean.setMnschannelType(4);
		mnsMnslistDomainBean.setMnslistBustype("um"+umUserinfo.getDataState());
		mnsMnslistDomainBean.setMnslistContent("用户订阅消息通知");
		mnsMnslistDomainBean.setMnslistSubject("用户订阅消息通知");
		mnsMnslistDomainBean.setTenantCode(umUserinfo.getTenantCode());

		// 消息队列扩展 JSON
		Map<String, String> map = new HashMap<String, String>();
			map.put("imsgSuserCode", "sys");
			map.put("imsgSuserName", "sys");
	
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> listReceiver = new HashMap<String, String>();
		// The receiver code is the user info's cacode, and the user info and user are embedded as
		// JSON receiver fields available to the template.
		listReceiver.put("code", umUserinfo.getUserinfoCacode());
		listReceiver.put("name",umUserinfo.getUserinfoCompname());
		listReceiver.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
		listReceiver.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
		
		receiverList.add(listReceiver);
		map.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));

		Map<String, String> paramMap = new HashMap<String, String>();
		map.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnsMnslistDomainBean.setMnslistExp((JsonUtil.buildNonDefaultBinder().toJson(map)));

		sendMnslist(mnsMnslistDomainBean);

		return "success";
	}

	/**
	 * 发送优惠卷过期站内信
	 * @param umUserinfo
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendDiscountVolumeNotice(UmUserinfo umUserinfo) throws ApiException{
		// Loads template "yhj00001" through the router and queues an in-site message of business
		// type "smail" for the user, using the first template's name as title and its content as
		// text. With no template it returns "error"; a null user returns null.
		logger.error(SYS_CODE + ".sendDiscountVolumeNotice","============================================优惠卷过期站内信============================================");
		if (umUserinfo == null){
			logger.error(SYS_CODE + ".sendDiscountVolumeNotice","入参为空！umUserinfo："+umUserinfo);
			return null;
		}

		List<MnsMnstemplate> mnsMnstemplates=null;
		//查询模板
		try {
			Map<String, Object> queryMnstemplateMap = new HashMap<>();
			queryMnstemplateMap.put("mnstemplateCode","yhj00001");
			Map<String, Object> mnsMap = new HashMap<String, Object>();
			mnsMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMnstemplateMap));
			// Template lookup goes through the router's mns.mns.queryMnstemplateList with the
			// filter as JSON under "map"; a router ApiException is rethrown with its own code.
			String str = (String) getInternalRouter().inInvoke("mns.mns.queryMnstemplateList", mnsMap);

			logger.error(SYS_CODE + ".sendDiscountVolumeNotice","============================================str->"+str+"============================================");

			mnsMnstemplates = (List<MnsMnstemplate>) JsonUtil.buildNonEmptyBinder().getJsonToList(str,MnsMnstemplate.class);
		} catch (ApiException e) {
			throw new ApiException("MnslistServiceImpl.sendDiscountVolumeNotice", "获取站内信发送模板失败！", e);
		}

		if(mnsMnstemplates!=null&&!mnsMnstemplates.isEmpty()&&mnsMnstemplates.get(0)!=null){
			//封装消息参数到mnslistDomainBean
			MnsMnslistDomainBean mnslistDomainBean =new MnsMnslistDomainBean();
			//数据来源 0 直接发送 1 定时发送
			mnslistDomainBean.setMnslistSource(0);
			//消息方式
			mnslistDomainBean.setMnschannelType(3);
			//业务类型
			mnslistDomainBean.setMnslistBustype("smail");
			//业务名称
			mnslistDomainBean.setMnslistBusname("优惠卷过期站内信");
			//会员编码
			mnslistDomainBean.setMemberCode(umUserinfo.getUserinfoCode());
			//租户编码
			mnslistDomainBean.setTenantCode(umUserinfo.getTenantCode());
			//是否自己跑时间 0否 1是
			mnslistDomainBean.setMnslistPush(0);
			//消息内容
			mnslistDomainBean.setMnslistContent(mnsMnstemplates.get(0).getMnstemplateContent());
			//消息主题
			mnslistDomainBean.setMnslistSubject(mnsMnstemplates.get(0).getMnstemplateName());

			// The receiver carries "keys" true. getUserinfoList reads it only when the code is
			// "all", so this single user is not expanded.
			Map<String,Object> peopleMap = new HashMap<>();
			peopleMap.put("name", umUserinfo.getUserinfoCompname());
			peopleMap.put("code", umUserinfo.getUserinfoCode());
			peopleMap.put("keys",true);
			List<Map<String,Object>> receiverList=Arrays.asList(peopleMap);

			Map<String,Object> paramMap = new HashMap<>();
			// title and content in paramMap are what cackmail later copies onto the record for
			// inner messages.
			paramMap.put("title",mnsMnstemplates.get(0).getMnstemplateName());
			paramMap.put("content",mnsMnstemplates.get(0).getMnstemplateContent());
			//模板编码
			paramMap.put("mnstemplateCode",mnsMnstemplates.get(0).getMnstemplateCode());
			paramMap.put("url1",null);
			paramMap.put("url",null);

			Map<String,Object> map = new HashMap<>();
			map.put("receiverList",JsonUtil.buildNonEmptyBinder().toJson(receiverList));
			map.put("paramMap",JsonUtil.buildNonEmptyBinder().toJson(paramMap));
			String s = JsonUtil.buildNonEmptyBinder().toJson(map);
			//消息队列扩展
			logger.error(SYS_CODE + ".sendDiscountVolumeNotice","============================================MnslistExp->"+s+"============================================");

			mnslistDomainBean.setMnslistExp(s);

			logger.error(SYS_CODE + ".sendDiscountVolumeNotice","============================================发送站内信============================================");
			//发送
			saveSendMnslist(mnslistDomainBean);
			// saveSendMnslist queues this record because mnslistPush is 0.
			return "success";
		}
		logger.error(SYS_CODE + ".sendDiscountVolumeNotice","没有找到站内信模板！");
		return "error";
	}

	/**
	 * 用户等级变更通知站内信
	 * @param umUserinfo
	 * @param levelName
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendUserLevelChangeNotice(UmUserinfo umUserinfo,String levelName) throws ApiException{
		// Same flow as the discount notice with template "mddj00001", except that a blank router
		// response or an empty list returns null instead of "error".
		logger.error(SYS_CODE + ".sendUserLevelChangeNotice","============================================用户等级变更通知站内信============================================");
		if (umUserinfo == null){
			logger.error(SYS_CODE + ".sendUserLevelChangeNotice","入参为空！umUserinfo："+umUserinfo);
			return null;
		}

		List<MnsMnstemplate> mnsMnstemplates=null;
		//查询模板
		try {
			Map<String, Object> queryMnstemplateMap = new HashMap<>();
			queryMnstemplateMap.put("mnstemplateCode","mddj00001");
			Map<String, Object> mnsMap = new HashMap<String, Object>();
			mnsMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMnstemplateMap));
			String str = (String) getInternalRouter().inInvoke("mns.mns.queryMnstemplateList", mnsMap);
			if(StringUtils.isBlank(str)){
				logger.error(SYS_CODE + ".sendUserLevelChangeNotice","str!!!!!"+mnsMap.toString());
				return null;
			}
			mnsMnstemplates = (List<MnsMnstemplate>) JsonUtil.buildNonEmptyBinder().getJsonToList(str,MnsMnstemplate.class);
			if(ListUtil.isEmpty(mnsMnstemplates)){
				logger.error(SYS_CODE + ".sendUserLevelChangeNotice","mnsMnstemplates!!!!!"+mnsMap.toString());
				return null;
			}
		} catch (ApiException e) {
			throw new ApiException("MnslistServiceImpl.sendUserLevelChangeNotice", "获取站内信发送模板失败！", e);
		}

		if(mnsMnstemplates!=null&&mnsMnstemplates.get(0)!=null&&!mnsMnstemplates.isEmpty()){
			//封装消息参数到mnslistDomainBean
			MnsMnslistDomainBean mnslistDomainBean =new MnsMnslistDomainBean();
			//数据来源 0 直接发送 1 定时发送
			mnslistDomainBean.setMnslistSource(0);
			//消息方式
			mnslistDomainBean.setMnschannelType(3);
			//业务类型
			mnslistDomainBean.setMnslistBustype("smail");
			//业务名称
			mnslistDomainBean.setMnslistBusname("用户等级变更通知站内信");
			//会员编码
			mnslistDomainBean.setMemberCode(umUserinfo.getUserinfoCode());
			//租户编码
			mnslistDomainBean.setTenantCode(umUserinfo.getTenantCode());
			//是否自己跑时间 0否 1是
			mnslistDomainBean.setMnslistPush(0);
			//消息内容
			mnslistDomainBean.setMnslistContent(mnsMnstemplates.get(0).getMnstemplateContent());
			//消息主题
			mnslistDomainBean.setMnslistSubject(mnsMnstemplates.get(0).getMnstemplateName());

			Map<String,Object> peopleMap = new HashMap<>();
			peopleMap.put("name", umUserinfo.getUserinfoCompname());
			peopleMap.put("code", umUserinfo.getUserinfoCode());
			peopleMap.put("keys",true);
			List<Map<String,Object>> receiverList=Arrays.asList(peopleMap);

			Map<String,Object> paramMap = new HashMap<>();
			paramMap.put("title",mnsMnstemplates.get(0).getMnstemplateName());
			// The literal "${levelName}" in the template content is replaced before queueing.
			// Example: "Level: ${levelName}" with "Gold" gives "Level: Gold".
			paramMap.put("content",mnsMnstemplates.get(0).getMnstemplateContent().replace("${levelName}",levelName));
			//模板编码
			paramMap.put("mnstemplateCode",mnsMnstemplates.get(0).getMnstemplateCode());
			paramMap.put("url1",null);
			paramMap.put("url",null);

			Map<String,Object> map = new HashMap<>();
			map.put("receiverList",JsonUtil.buildNonEmptyBinder().toJson(receiverList));
			map.put("paramMap",JsonUtil.buildNonEmptyBinder().toJson(paramMap));
			String s = JsonUtil.buildNonEmptyBinder().toJson(map);
			//消息队列扩展
			logger.error(SYS_CODE + ".sendUserLevelChangeNotice","============================================MnslistExp->"+s+"============================================");

			mnslistDomainBean.setMnslistExp(s);

			logger.error(SYS_CODE + ".sendUserLevelChangeNotice","============================================发送站内信============================================");
			//发送
			saveSendMnslist(mnslistDomainBean);
			return "success";
		}
		logger.error(SYS_CODE + ".sendUserLevelChangeNotice","没有找到站内信模板！");
		return "error";
	}

	/**
	 * 用户积分变更通知站内信
	 * @param upmUpointsList
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendUserChangePointsNotice(UpmUpointsList upmUpointsList) throws ApiException{
		// Picks the template by points direction: "4" uses jfye00001, "3" uses jfye00002, and any
		// other direction returns null without sending.
		logger.error(SYS_CODE + ".sendUserChangePointsNotice","============================================用户积分变更通知站内信============================================");
		if (upmUpointsList == null){
			logger.error(SYS_CODE + ".sendUserChangePointsNotice","入参为空！upmUpointsList："+upmUpointsList);
			return null;
		}

		List<MnsMnstemplate> mnsMnstemplates=null;
		//查询模板
		try {
			Map<String, Object> queryMnstemplateMap = new HashMap<>();
			if("4".equals(upmUpointsList.getUpointsListDirection())){
				queryMnstemplateMap.put("mnstemplateCode","jfye00001");
			}else if("3".equals(upmUpointsList.getUpointsListDirection())){
				queryMnstemplateMap.put("mnstemplateCode","jfye00002");
			}else {
				logger.error(SYS_CODE + ".sendUserChangePointsNotice","============================================当前积分方向为"+upmUpointsList.getUpointsListDirection()+"============================================");
				return null;
			}


			Map<String, Object> mnsMap = new HashMap<String, Object>();
			mnsMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryMnstemplateMap));
			String str = (String) getInternalRouter().inInvoke("mns.mns.queryMnstemplateList", mnsMap);

			logger.error(SYS_CODE + ".sendUserChangePointsNotice","============================================str->"+str+"============================================");

			mnsMnstemplates = (List<MnsMnstemplate>) JsonUtil.buildNonEmptyBinder().getJsonToList(str,MnsMnstemplate.class);
		} catch (ApiException e) {
			throw new ApiException("MnslistServiceImpl.sendUserChangePointsNotice", "获取站内信发送模板失败！", e);
		}

		if(mnsMnstemplates!=null&&!mnsMnstemplates.isEmpty()&&mnsMnstemplates.get(0)!=null){
			//封装消息参数到mnslistDomainBean
			MnsMnslistDomainBean mnslistDomainBean =new MnsMnslistDomainBean();
			//数据来源 0 直接发送 1 定时发送
			mnslistDomainBean.setMnslistSource(0);
			//消息方式
			mnslistDomainBean.setMnschannelType(3);
			//业务类型
			mnslistDomainBean.setMnslistBustype("smail");
			//业务名称
			mnslistDomainBean.setMnslistBusname("用户积分变更通知站内信");
			//会员编码
			mnslistDomainBean.setMemberCode(upmUpointsList.getMemberCode());
			//租户编码
			mnslistDomainBean.setTenantCode(upmUpointsList.getTenantCode());
			//是否自己跑时间 0否 1是
			mnslistDomainBean.setMnslistPush(0);
			//消息内容
			mnslistDomainBean.setMnslistContent(mnsMnstemplates.get(0).getMnstemplateContent());
			//消息主题
			mnslistDomainBean.setMnslistSubject(mnsMnstemplates.get(0).getMnstemplateName());

			Map<String,Object> peopleMap = new HashMap<>();
			peopleMap.put("name", upmUpointsList.getMemberName());
			peopleMap.put("code", upmUpointsList.getMemberCode());
			peopleMap.put("keys",true);
			List<Map<String,Object>> receiverList=Arrays.asList(peopleMap);

			Map<String,Object> paramMap = new HashMap<>();
			paramMap.put("title",mnsMnstemplates.get(0).getMnstemplateName());
			// A null points amount becomes "", so "${num}" is replaced by empty text.
			String num = "";
			if (upmUpointsList.getUpointsListNum() != null){
				num =  upmUpointsList.getUpointsListNum().toString();
			}

			// Example: "Points: ${num}" with amount 20 gives "Points: 20".
			paramMap.put("content",mnsMnstemplates.get(0).getMnstemplateContent().replace("${num}",num));
			//模板编码
			paramMap.put("mnstemplateCode",mnsMnstemplates.get(0).getMnstemplateCode());
			paramMap.put("url1",null);
			paramMap.put("url",null);

			Map<String,Object> map = new HashMap<>();
			map.put("receiverList",JsonUtil.buildNonEmptyBinder().toJson(receiverList));
			map.put("paramMap",JsonUtil.buildNonEmptyBinder().toJson(paramMap));
			String s = JsonUtil.buildNonEmptyBinder().toJson(map);
			//消息队列扩展
			logger.error(SYS_CODE + ".sendUserChangePointsNotice","============================================MnslistExp->"+s+"============================================");

			mnslistDomainBean.setMnslistExp(s);

			logger.error(SYS_CODE + ".sendUserChangePointsNotice","============================================发送站内信============================================");
			//发送
			saveSendMnslist(mnslistDomainBean);
			return "success";
		}
		logger.error(SYS_CODE + ".sendUserChangePointsNotice","没有找到站内信模板！");
		return "error";
	}

	/**
	 * json推送消息
	 * @param mnsMnslistDomainBean
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String sendMnsMnslistDomainBeanNotice(MnsMnslistDomainBean mnsMnslistDomainBean) throws ApiException{
		// Saves and queues the caller's bean as it is; only null is rejected, with a message text
		// instead of an exception.
		logger.error(SYS_CODE + ".sendTestForJsonNotice","============================================发送推送消息============================================");
		if (mnsMnslistDomainBean == null){
			return "mnsMnslistDomainBean入参为空！";
		}
		logger.error(SYS_CODE + ".sendTestForJsonNotice","============================================mnsMnslistDomainBean->"+JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean)+"============================================");
		//发送
		sendMnslist(mnsMnslistDomainBean);
		return "success";
	}

	/**
	 * 订单支付完成发送站内信：给买家（memberBcode）一条业务类型 "order" 的站内信，由 sendMnslist 按该业务类型的消息配置发送。
	 */
	@Override
	public String sendUserOrderNotice(OcContractDomain ocContractDomain) {
		// A null contract returns a message text. No subject or content is set, so sendMns takes
		// the subject from the config's template description and the content from the config's
		// template content.
		if (ocContractDomain == null) {
			return "ocContractDomain入参为空！";
		}
		MnsMnslistDomainBean mnslistDomainBean = new MnsMnslistDomainBean();
		mnslistDomainBean.setMnslistSource(0);
		mnslistDomainBean.setMnschannelType(3);
		mnslistDomainBean.setMnslistBustype("order");
		mnslistDomainBean.setMnslistBusname("订单支付完成");
		mnslistDomainBean.setMemberCode(ocContractDomain.getMemberBcode());
		mnslistDomainBean.setTenantCode(ocContractDomain.getTenantCode());
		mnslistDomainBean.setMnslistPush(0);
		Map<String, Object> peopleMap = new HashMap<>();
		peopleMap.put("name", ocContractDomain.getMemberBname());
		peopleMap.put("code", ocContractDomain.getMemberBcode());
		Map<String, Object> paramMap = new HashMap<>();
		// contractBillcode is the only parameter for rendering; the sys sender keys make
		// imsgSenders use sys/sys.
		paramMap.put("contractBillcode", ocContractDomain.getContractBillcode());
		Map<String, Object> expMap = new HashMap<>();
		expMap.put("imsgSuserCode", "sys");
		expMap.put("imsgSuserName", "sys");
		expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(Arrays.asList(peopleMap)));
		expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		mnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(expMap));
		sendMnslist(mnslistDomainBean);
		return "success";
	}
}
