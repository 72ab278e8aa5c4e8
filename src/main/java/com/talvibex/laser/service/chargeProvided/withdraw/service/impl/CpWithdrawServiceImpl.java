/*
 * Manages withdrawal records through a mapper and hands withdrawals to a trade engine as payment
 * orders. A save runs validation, copies the domain object onto a model, fills defaults and
 * inserts, in that order, while an update loads the stored record first and copies onto it. State
 * changes pass the new and the expected old state to the mapper, and a change to state 1 builds a
 * payment order with participant lines and sends it over an internal route. The engine reports
 * back through a callback that finds the record by code and tenant and writes the reported state.
 * The user-facing state change also sends a notice message, and a failed send is only logged.
 */
package com.talvibex.laser.service.chargeProvided.withdraw.service.impl;

import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtradeBean;
import com.talvibex.laser.service.chargeProvided.trade.domain.UserbankBean;
import com.talvibex.laser.service.chargeProvided.trade.enumc.PtradpdeEnum;
import com.talvibex.laser.service.chargeProvided.withdraw.dao.CpWithdrawMapper;
import com.talvibex.laser.service.chargeProvided.withdraw.domain.CpWithdrawDomain;
import com.talvibex.laser.service.chargeProvided.withdraw.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.chargeProvided.withdraw.model.CpWithdraw;
import com.talvibex.laser.service.chargeProvided.withdraw.service.CpWithdrawService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpWithdrawServiceImpl extends BaseServiceImpl implements CpWithdrawService {
      /**
       * Prefix for every log key and ApiException code raised here, so each error names its
       * method, e.g. "cp.CpWithdrawServiceImpl.saveWithdrawModel.ex".
       */
      public static final String SYS_CODE = "cp.CpWithdrawServiceImpl";
      /**
       * Set through the setter below; every data-access helper goes through it, so it must be
       * injected before any service call.
       */
      private CpWithdrawMapper cpWithdrawMapper;

      public void setCpWithdrawMapper(CpWithdrawMapper cpWithdrawMapper) {
            this.cpWithdrawMapper = cpWithdrawMapper;
      }
      /**
       * Reads the current time from the database rather than the JVM clock; a failed read is
       * logged and yields null, so callers may end up storing null timestamps.
       */
      private Date getSysDate(){
            try{
                  return this.cpWithdrawMapper.selectSysDate();
            } catch(Exception e){
                  this.logger.error(SYS_CODE + ".getSysDate", e);
                  return null;
            }
      }
      /**
       * Collects a message for every failed check, not just the first, and an empty string means
       * the input passed. Example: a domain with no tenant code and no amount yields both messages
       * joined, each ending in a semicolon. A null domain returns a single message at once.
       */
      private String checkWithdraw(CpWithdrawDomain cpWithdrawDomain){
            if(null == cpWithdrawDomain){
                  return "参数为空";
            }
            String msg = "";
            if(StringUtils.isBlank( cpWithdrawDomain.getTenantCode() )){
                  msg += "租户代码为空;";
            }
            if(StringUtils.isBlank( cpWithdrawDomain.getFaccountId() )){
                  msg += "账户ID为空;";
            }
            if(cpWithdrawDomain.getWithdrawMoney()==null){
                  msg += "金额为空;";
            }
            if(StringUtils.isBlank( cpWithdrawDomain.getUserCode() )){
                  msg += "用户代码为空;";
            }
            if(StringUtils.isBlank( cpWithdrawDomain.getUserbankNo() )){
                  msg += "提现账号为空;";
            }
            if(StringUtils.isBlank( cpWithdrawDomain.getFchannelPmodeCode() )){
                  msg += "渠道终端编码为空;";
            }
            return msg;
      }
      /**
       * Fills only fields that are still empty, so values copied from the caller survive; the
       * modified time is the exception and is always overwritten. The two getSysDate calls are
       * separate database reads and can differ slightly.
       */
      private void setWithdrawDefault(CpWithdraw cpWithdraw){
            if(null == cpWithdraw){
                  return;
            }
            if(null == cpWithdraw.getDataState()){
                  cpWithdraw.setDataState(0);
            }
            if(null == cpWithdraw.getGmtCreate()){
                  cpWithdraw.setGmtCreate(this.getSysDate());
            }
            cpWithdraw.setGmtModified(this.getSysDate());
            // A caller-supplied code is kept, otherwise a generated one is set; saveWithdraw
            // returns whichever value ends up here.
            if(StringUtils.isBlank( cpWithdraw.getWithdrawCode() )){
                  cpWithdraw.setWithdrawCode(createUUIDString());
            }
      }
      /**
       * Returns the mapper's maximum code, or 0 if the lookup throws.
       */
      private int getWithdrawMaxCode(){
            int code=0;
            try{
                  return cpWithdrawMapper.getMaxCode();
            } catch(Exception e){
                  this.logger.error(SYS_CODE + ".getWithdrawMaxCode", e);
            }
            return code;
      }
      private void setWithdrawUpdataDefault(CpWithdraw cpWithdraw){
            if(null == cpWithdraw){
                  return;
            }
            cpWithdraw.setGmtModified(this.getSysDate());
      }
      /**
       * Insert errors are wrapped in an ApiException with the cause kept; a null model is ignored
       * without an error.
       */
      private void saveWithdrawModel(CpWithdraw cpWithdraw) throws ApiException {
            if(null == cpWithdraw){
                  return;
            }
            try{
                  cpWithdrawMapper.insert(cpWithdraw);
            }catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".saveWithdrawModel.ex", e);
            }
      }
      /**
       * Lookup failures are logged and turned into null, so callers cannot tell a missing row from
       * a database error.
       */
      private CpWithdraw getWithdrawModelById(Integer withdrawId) {
            if(null == withdrawId){
                  return null;
            }
            try {
                  return cpWithdrawMapper.selectByPrimaryKey(withdrawId);
            } catch (Exception e) {
                  this.logger.error(SYS_CODE + ".getWithdrawModelById", e);
                  return null;
            }
      }
      /**
       * The map holds the mapper's lookup keys; updateWithdrawToPteBack passes withdrawCode and
       * tenantCode. A null or empty map returns null without a query.
       */
      public CpWithdraw getWithdrawModelByCode(Map<String, Object> map) {
            if(null == map || map.isEmpty()){
                  return null;
            }
            try {
                  return cpWithdrawMapper.getByCode(map);
            } catch (Exception e) {
                  this.logger.error(SYS_CODE + ".getWithdrawModelByCode", e);
                  return null;
            }
      }
      public void delWithdrawModelByCode(Map<String, Object> map) {
            if(null == map || map.isEmpty()){
                  return;
            }
            int rows = 0;
            try {
                  rows = cpWithdrawMapper.delByCode(map);
            } catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".delWithdrawModelByCode.ex", e);
            }
            // Exactly one row must be removed; zero rows (no match) and more than one both raise
            // the ".num" error.
            if (1 != rows) {
                  throw new ApiException(SYS_CODE + ".delWithdrawModelByCode.num");
            }
      }
      private void deleteWithdrawModel(Integer withdrawId) throws ApiException {
            if(null == withdrawId){
                  return;
            }
            int rows = 0;
            try {
                  rows = cpWithdrawMapper.deleteByPrimaryKey(withdrawId);
            } catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".deleteWithdrawModel.ex", e);
            }
            // Same one-row rule as delWithdrawModelByCode, keyed by the primary key instead.
            if (1 != rows) {
                  throw new ApiException(SYS_CODE + ".deleteWithdrawModel.num");
            }
      }
      private void updateWithdrawModel(CpWithdraw cpWithdraw) throws ApiException {
            if(null == cpWithdraw){
                  return;
            }
            try{
                  cpWithdrawMapper.updateByPrimaryKeySelective(cpWithdraw);
            }catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".updateWithdrawModel.ex", e);
            }
      }
      /**
       * Sends the id with the new and the expected old state; if the mapper reports no affected
       * rows the call fails with ".null". A null id or new state returns without touching the
       * database, while a null old state is passed on unchanged.
       */
      private void updateStateWithdrawModel(Integer withdrawId, Integer dataState, Integer oldDataState) throws ApiException {
            if(null == withdrawId || null == dataState){
                  return;
            }

            Map<String,Object> map=new HashMap();
            map.put("withdrawId",withdrawId);
            map.put("dataState",dataState);
            map.put("oldDataState",oldDataState);
            int rows=0;
            try {
                  rows=cpWithdrawMapper.updateStateByPrimaryKey(map);
            } catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".updateStateWithdrawModel.ex", e);
            }
            if(rows <= 0){
                  throw new ApiException(SYS_CODE + ".updateStateWithdrawModel.null");
            }
      }
      /**
       * Copies the domain's properties onto the given model, or onto a fresh one when none is
       * passed; updateWithdraw passes the stored record so fields the copy does not set keep their
       * stored values. A copy failure is logged and returns null.
       */
      private CpWithdraw makeWithdraw(CpWithdrawDomain cpWithdrawDomain, CpWithdraw cpWithdraw) {
            if(null == cpWithdrawDomain){
                  return null;
            }
            if(null == cpWithdraw){
                  cpWithdraw = new CpWithdraw();
            }
            try{
                  BeanUtils.copyAllPropertys(cpWithdraw, cpWithdrawDomain);
                  return cpWithdraw;
            }catch (Exception e) {
                  this.logger.error(SYS_CODE + ".makeWithdraw", e);
                  return null;
            }
      }
      /**
       * Throws an ApiException on failure.
       */
      private List<CpWithdraw> queryWithdrawModelPage(Map<String, Object> parammap) {
            try {
                  return cpWithdrawMapper.query(parammap);
            } catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".queryWithdrawModel.ex", e);
            }
      }
      private int countWithdraw(Map<String, Object> map) {
            int count = 0;
            try {
                  count = cpWithdrawMapper.count(map);
            } catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".countWithdraw.ex", e);
            }
            return count;
      }
      @Override
      public String saveWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
            CpWithdraw cpWithdraw = saveModle(cpWithdrawDomain);
            return cpWithdraw.getWithdrawCode();
      }
      /**
       * Shared by saveWithdraw and saveWithdrawToPte. Validation runs first and rejects a null
       * domain, so makeWithdraw is only reached with input it can copy.
       */
      private CpWithdraw saveModle(CpWithdrawDomain cpWithdrawDomain) {
            String msg = this.checkWithdraw(cpWithdrawDomain);
            if(StringUtils.isNotBlank(msg)){
                  throw new ApiException(SYS_CODE + ".saveWithdraw.checkWithdraw",msg);
            }
            CpWithdraw cpWithdraw = this.makeWithdraw(cpWithdrawDomain, null);
            this.setWithdrawDefault(cpWithdraw);
            this.saveWithdrawModel(cpWithdraw);
            return cpWithdraw;
      }
      @Override
	public void updateWithdrawState(Integer withdrawId, Integer dataState, Integer oldDataState)
			throws ApiException {
            // The state is written before any payment is sent, and the record is reread afterwards
            // so sendPay works from the stored values rather than the arguments.
            this.updateStateWithdrawModel(withdrawId, dataState, oldDataState);
			if (1 == dataState) { // 付款状态成功的时候
				CpWithdraw cpWithdraw = this.getWithdraw(withdrawId);
				sendPay(cpWithdraw);
			}
	}

      @Override
      public void updateWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
            String msg = this.checkWithdraw(cpWithdrawDomain);
            if(StringUtils.isNotBlank(msg)){
                  throw new ApiException(SYS_CODE + ".updateWithdraw.checkWithdraw",msg);
            }
            // The same fields as a save are required again, and the domain's withdrawId must match
            // an existing row or the update fails with ".null".
            CpWithdraw oldCpWithdraw = this.getWithdrawModelById(cpWithdrawDomain.getWithdrawId());
            if(null == oldCpWithdraw){
                  throw new ApiException(SYS_CODE + ".updateWithdraw.null", "数据为空");
            }
            CpWithdraw cpWithdraw = this.makeWithdraw(cpWithdrawDomain, oldCpWithdraw);
            // Only gmtModified is refreshed; creation time and code stay as stored unless the
            // domain copy overwrote them.
            this.setWithdrawUpdataDefault(cpWithdraw);
            this.updateWithdrawModel(cpWithdraw);
      }
      
      @Override
      public CpWithdraw getWithdraw(Integer withdrawId) {
            return this.getWithdrawModelById(withdrawId);
      }

      @Override
      public void deleteWithdraw(Integer withdrawId) throws ApiException {
            this.deleteWithdrawModel(withdrawId);
      }

      @Override
      public QueryResult<CpWithdraw> queryWithdrawPage(Map<String, Object> map) {
            // The map goes unchanged to both the list query and the count query, so any filters it
            // carries apply to both.
            List<CpWithdraw> cpWithdrawList = this.queryWithdrawModelPage(map);
            QueryResult<CpWithdraw> queryResult = new QueryResult<CpWithdraw>();
            PageTools pageTools=new PageTools();
            // The count uses the same map as the page query. If the count query fails, an
            // ApiException is thrown.
            pageTools.setRecordCount(this.countWithdraw(map));
            queryResult.setPageTools(pageTools);
            queryResult.setList(cpWithdrawList);
            return queryResult;
      }

      @Override
      public CpWithdraw getWithdrawByCode(Map<String, Object> map) {
          return this.getWithdrawModelByCode(map);
      }

      @Override
      public void delWithdrawByCode(Map<String, Object> map) throws ApiException {
          this.delWithdrawModelByCode(map);
      }

	@Override
	public String saveWithdrawToPte(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
		// The record is inserted before the engine call and nothing in this method removes it if
		// the call throws; the return value is the engine's reply, not the withdraw code.
		CpWithdraw cpWithdraw = saveModle(cpWithdrawDomain);
		return sendPay(cpWithdraw);
	}

	/**
	 * 发送支付
	 * 
	 * @param cpWithdraw
	 * @return
	 */
	private String sendPay(CpWithdraw cpWithdraw) {
		// A null model sends nothing and returns an empty string.
		if (null == cpWithdraw) {
			return "";
		}
		PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
		try {
			// A copy failure raises an ApiException that does not carry the cause.
			BeanUtils.copyAllPropertys(ptePtradeDomain, cpWithdraw);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".copyAllPropertys");
		}
		// The withdrawing user serves as operator and, below, as merchant;
		// updateWithdrawStateAndUser swaps the user name for the bank account name before calling
		// here.
		ptePtradeDomain.setOpuserCode(cpWithdraw.getUserCode());
		ptePtradeDomain.setOpuserName(cpWithdraw.getUserName());

		UserbankBean userBankBean = new UserbankBean();
		userBankBean.setFaccountId(cpWithdraw.getUserbankNo());
		userBankBean.setFaccountName(cpWithdraw.getUserbankName());
		userBankBean.setFaccountBranch(cpWithdraw.getFchannelBankCode());

		ptePtradeDomain.setMerchantCode(cpWithdraw.getUserCode());
		// The withdraw code fills the acquire sequence number and both business order fields;
		// updateWithdrawToPteBack later reads acquireSeqno to find this record again.
		ptePtradeDomain.setAcquireSeqno(cpWithdraw.getWithdrawCode());
		ptePtradeDomain.setBusinessOrderno(cpWithdraw.getWithdrawCode());
		ptePtradeDomain.setBusinessOrder(cpWithdraw.getWithdrawCode());
		// Only null triggers these defaults; an empty remark or type is sent as it is.
		ptePtradeDomain.setPaymentMemo(null == cpWithdraw.getWithdrawRemark() ? "提现" : cpWithdraw.getWithdrawRemark());
		ptePtradeDomain.setPtradeType(null == cpWithdraw.getWithdrawType() ? "02" : cpWithdraw.getWithdrawType());
		ptePtradeDomain.setOrderAmount(cpWithdraw.getWithdrawMoney());
		ptePtradeDomain.setBusinessType("C02");
		ptePtradeDomain.setFchannelPmodeCode(cpWithdraw.getFchannelPmodeCode());

		// The bank account details travel as JSON under the key "BANK", written identically into
		// both extension fields.
		Map<String, Object> map = new HashMap<>();
		map.put("BANK", userBankBean);
		ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(map));
		ptePtradeDomain.setPtradeExtension(JsonUtil.buildNormalBinder().toJson(map));

		ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.WITHDRAW.getCode());
		// The notify target is given as a route string naming updateWithdrawToPteBack, the
		// callback below that reads acquireSeqno and dataState.
		ptePtradeDomain.setPaymentNotifyurl("cp.withdraw.updateWithdrawToPteBack");
		PtradeBean ptradeBean = this.makeParticipant(cpWithdraw);
		ptePtradeDomain.setPtradeBean(ptradeBean);

		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
		// The whole domain is serialized into one JSON string parameter; a blank reply is treated
		// as a failed call and raises an ApiException.
		String result = super.internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
		if (StringUtils.isBlank(result)) {
			throw new ApiException(SYS_CODE + ".saveWithdrawToPte.pte.ptrade.sendSavePtrade", "调用交易引擎失败！");
		}
		return result;
	}

	/**
	 * Builds the participant list: a member line that is always present, a bank line when a
	 * channel code is set, and a fee line when a fee above zero is charged.
	 */
	private PtradeBean makeParticipant(CpWithdraw cpWithdraw) {
		if (null == cpWithdraw) {
			return null;
		}
		// A null fee is set to zero on the caller's model itself, so later reads of that same
		// object see zero.
		if (null == cpWithdraw.getWithdrawFee()) {
			cpWithdraw.setWithdrawFee(BigDecimal.ZERO);
		}
		PtradeBean pb = new PtradeBean();
		pb.setTenantCode(cpWithdraw.getTenantCode());
		pb.setFchannelPmodeCode(cpWithdraw.getFchannelPmodeCode());
		pb.setFchannelMode("0");
		// The user code's first character forms the member line's channel codes; userCode must be
		// non-null with at least one character, which checkWithdraw guarantees on the save path.
		List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
		// 取用户代码首字符拼出通道代码
		String code = cpWithdraw.getUserCode().substring(0, 1);
		// 会员“现成账”
		PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
		pd1.setDicActorCode("BUY_B");
		pd1.setFaccountId(cpWithdraw.getFaccountId());
		// Example: user code "M12", amount 100 and fee 2 give channel code "0M", classify code
		// "M01" and a member amount of 102, the amount plus the fee.
		pd1.setFchannelCode("0" + code);
		// 通道分类代码
		pd1.setFchannelClassifyCode(code + "01");
		pd1.setOrderAmount(cpWithdraw.getWithdrawMoney().add((cpWithdraw.getWithdrawFee())));
		partList.add(pd1);
		pb.setPartList(partList);
		// The bank line takes the amount without the fee, so in the example above it carries 100.
		if (StringUtils.isNotBlank(cpWithdraw.getFchannelCode())) {
			PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
			pd2.setDicActorCode("BANK");
			pd2.setFundType(cpWithdraw.getFundType());
			pd2.setFchannelCode(cpWithdraw.getFchannelCode());
			pd2.setFchannelClassifyCode(cpWithdraw.getFchannelClassifyCode());
			pd2.setOrderAmount(cpWithdraw.getWithdrawMoney());
			partList.add(pd2);

		}
		// With the example fee of 2 this adds a third line for 2, so the member's 102 equals the
		// bank line plus the fee line.
		if (null != cpWithdraw.getWithdrawFee() && cpWithdraw.getWithdrawFee().compareTo(BigDecimal.ZERO) > 0) {
			// 会员提现手续费
			PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
			pd2.setDicActorCode("BUYFEE");
			pd2.setFundType("01");
			pd2.setFchannelCode("09");
			pd2.setFchannelClassifyCode("903");
			pd2.setOrderAmount(cpWithdraw.getWithdrawFee());
			partList.add(pd2);
		}
		return pb;
	}

	/**
	 * 交易引擎check后调此方法 ,更新提现结果
	 * 
	 * @param map
	 * @return
	 */
	@Override
	public boolean updateWithdrawToPteBack(Map<String, Object> map) throws ApiException {
		// Returns false for a null or empty map without touching data; every other path either
		// throws or returns true.
		if (map == null || map.isEmpty()) {
			return false;
		}

		// acquireSeqno carries the withdraw code that sendPay set; values are cast directly, so a
		// non-String code or non-Integer state raises a ClassCastException, and a null tenant code
		// is still passed to the lookup.
		String rechargeCode = (String) map.get("acquireSeqno");// 提现单号
		String tenantCode = (String) map.get("tenantCode");// 租户
		Integer dataState = (Integer) map.get("dataState");// 提现单状态
		if (StringUtils.isBlank(rechargeCode) || dataState == null) {
			throw new ApiException(SYS_CODE + ".updateWithdrawToPteBack.null", "参数为空！");
		}
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("withdrawCode", rechargeCode);
		pmap.put("tenantCode", tenantCode);
		CpWithdraw cpWithdraw = this.getWithdrawByCode(pmap);
		if (cpWithdraw == null) {
			throw new ApiException(SYS_CODE + ".updateWithdrawToPteBack.null", "查询订单信息失败！");

		}

		if (dataState == cpWithdraw.getDataState()) {// 订单状态已一致
			return true;
		}

		// The stored state is passed as the expected old state, so the write fails with an
		// ApiException when no row is updated.
		this.updateStateWithdrawModel(cpWithdraw.getWithdrawId(), dataState, cpWithdraw.getDataState());
		return true;
	}

	@Override
	public void updateWithdrawStateAndUser(Integer withdrawId, Integer dataState, Integer oldDataState, String userName,String userCode)
			throws ApiException {

		this.logger.error(SYS_CODE + ".updateWithdrawStateAndUser", "====================================提现状态更新====================================");
		this.logger.error(SYS_CODE + ".updateWithdrawStateAndUser", "====================================dataState->"+dataState+"====================================");

		// A missing id or a failed lookup throws an ApiException.
		CpWithdraw withdraw = this.getWithdraw(withdrawId);
		if (null == withdraw) {
			throw new ApiException(SYS_CODE + ".updateWithdrawStateAndUser.null", "数据为空");
		}
		// The caller's user name is stored in memo and written with a full update before the state
		// change, so the row receives both writes in that order.
		withdraw.setMemo(userName);
		this.updateWithdrawModel(withdraw);
		this.updateStateWithdrawModel(withdrawId, dataState, oldDataState);
		if (1 == dataState) { // 付款状态成功的时候
			// The bank account name replaces the user name on this object, so both the payment's
			// operator name and the notice's receiver name carry it.
			withdraw.setUserName(withdraw.getUserbankName());
			sendPay(withdraw);
		}
		this.logger.error(SYS_CODE + ".updateWithdrawStateAndUser", "====================================发送消息====================================");
		MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
		// The business type joins "cp" with the new state, e.g. state 2 gives "cp2".
		mnsMnslistDomainBean.setMnslistBustype("cp"+dataState);
		mnsMnslistDomainBean.setMnslistBusname("提现状态更新");
		mnsMnslistDomainBean.setMemberCode(withdraw.getUserCode());
		mnsMnslistDomainBean.setDataTenant(withdraw.getTenantCode());
		mnsMnslistDomainBean.setMnslistPush(0);
		mnsMnslistDomainBean.setTenantCode(withdraw.getTenantCode());

		// The message body is nested JSON: receiverList and paramMap are themselves JSON strings
		// inside the outer map, with one receiver holding the user's code, name and the full
		// withdraw record.
		Map<String,String> map = new HashMap<>();
		map.put("imsgSuserCode", "sys");
		map.put("imsgSuserName", "sys");
		List<Map<String,String>> receiverList = new ArrayList<>();
		Map<String,String> listReceiver = new HashMap<>();
		listReceiver.put("code",withdraw.getUserCode());
		listReceiver.put("name",withdraw.getUserName());
		listReceiver.put("withdraw",JsonUtil.buildNonEmptyBinder().toJson(withdraw));
		receiverList.add(listReceiver);
		map.put("receiverList",JsonUtil.buildNonDefaultBinder().toJson(receiverList));
		Map<String,String> paramMap = new HashMap<>();
		map.put("paramMap",JsonUtil.buildNonDefaultBinder().toJson(paramMap));


		mnsMnslistDomainBean.setMnslistExp(JsonUtil.buildNonDefaultBinder().toJson(map));

		this.logger.error(SYS_CODE + ".sendTestForJsonNotice", "============================================mnsMnslistDomainBean->"+JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean)+"============================================");
		// Sending errors are logged and swallowed, so a failed notice never undoes the state
		// change written above.
		try {
			Map<String, Object> mnsMap = new HashMap<String, Object>();
			mnsMap.put("mnsMnslistDomainBean", JsonUtil.buildNonEmptyBinder().toJson(mnsMnslistDomainBean));
			getInternalRouter().inInvoke("mns.ser.sendMnslist", mnsMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".updateWithdrawStateAndUser.sendMnslist", e);
		}
	}
}
