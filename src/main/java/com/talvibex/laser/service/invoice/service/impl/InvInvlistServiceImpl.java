/*
 * Stores invoice lists and their goods rows, changes their data state, and after each change
 * pushes an invoicing state to the linked contracts or send-goods records and queues channel-send
 * entries. Public methods go through private helpers around InvInvlistMapper; write helpers turn
 * mapper exceptions into ApiException, while read helpers log and return null or zero. After a
 * state change, updateInvSendData maps the new state to an upstream invoicing state through
 * updateContractInvstate, and buidPmChannelsend turns invoice domains into saved channel sends.
 * The sendBlueInvoice, sendBlueInvoiceByInv and sendRedInvoice entries build an invoice domain
 * from contract, settlement or refund data, using tax rates, send-goods lines and SKUs fetched
 * from other services. Dependencies arrive through setters, except InvChannelsendBaseService,
 * which is fetched from the application context on first use.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvInvlistMapper;
import com.talvibex.laser.service.invoice.domain.InvChannelsendDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistGoodsDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistReDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsendDomain;
import com.talvibex.laser.service.invoice.domain.OcContractDomain;
import com.talvibex.laser.service.invoice.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.invoice.domain.OcContractSettlDomain;
import com.talvibex.laser.service.invoice.domain.OcRefundDomain;
import com.talvibex.laser.service.invoice.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.invoice.domain.RsSkuDomain;
import com.talvibex.laser.service.invoice.domain.SgOccontractGoods;
import com.talvibex.laser.service.invoice.domain.SgSendgoodsGoods;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvInvlist;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;
import com.talvibex.laser.service.invoice.model.InvInvrate;
import com.talvibex.laser.service.invoice.model.InvUserinv;
import com.talvibex.laser.service.invoice.service.InvChannelsendBaseService;
import com.talvibex.laser.service.invoice.service.InvChannelsendService;
import com.talvibex.laser.service.invoice.service.InvInvlistGoodsService;
import com.talvibex.laser.service.invoice.service.InvInvlistService;
import com.talvibex.laser.service.invoice.service.InvInvrateService;
import com.talvibex.laser.service.invoice.service.InvInvsendService;
import com.talvibex.laser.service.invoice.service.InvUserinvService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers such as getNo, createUUIDString, getQueryMapParam, internalInvoke, getInternalRouter and
 * logger come from BaseServiceImpl. ApiException is thrown from methods that do not declare it,
 * such as delInvlistModelByCode, so it must be an unchecked exception.
 */
public class InvInvlistServiceImpl extends BaseServiceImpl implements InvInvlistService {
    private static final String SYS_CODE = "inv.InvInvlistServiceImpl";
    /**
     * Every persistence helper below reads or writes through this mapper, so it must be injected
     * before any public method runs.
     */
    private InvInvlistMapper invInvlistMapper;
    private InvInvsendService invInvsendService;
    private InvInvlistGoodsService invInvlistGoodsService;
    private InvUserinvService invUserinvService;
    private InvChannelsendService invChannelsendService;
    private InvInvrateService invInvrateService;
    /**
     * Has no setter; getInvChannelsendBaseService fills it on demand, so read it only through that
     * getter.
     */
    private InvChannelsendBaseService invChannelsendBaseService;
    public void setInvInvlistMapper(InvInvlistMapper invInvlistMapper) {
        this.invInvlistMapper = invInvlistMapper;
    }

    public InvInvrateService getInvInvrateService() {
        return invInvrateService;
    }

    public void setInvInvrateService(InvInvrateService invInvrateService) {
        this.invInvrateService = invInvrateService;
    }

    public void setInvChannelsendService(InvChannelsendService invChannelsendService) {
        this.invChannelsendService = invChannelsendService;
    }

    public InvUserinvService getInvUserinvService() {
        return invUserinvService;
    }

    public void setInvUserinvService(InvUserinvService invUserinvService) {
        this.invUserinvService = invUserinvService;
    }

    public InvInvlistGoodsService getInvInvlistGoodsService() {
        return invInvlistGoodsService;
    }

    public void setInvInvlistGoodsService(InvInvlistGoodsService invInvlistGoodsService) {
        this.invInvlistGoodsService = invInvlistGoodsService;
    }

    public  InvInvsendService getInvInvsendService() {
		return invInvsendService;
	}

	public  void setInvInvsendService(InvInvsendService invInvsendService) {
		this.invInvsendService = invInvsendService;
	}



	/**
	 * On the first call, looks up the bean named "invChannelsendBaseService" in the application
	 * context and caches it in the field. Later calls return the cached reference without another
	 * lookup.
	 */
	public InvChannelsendBaseService getInvChannelsendBaseService() {
    	if(null == invChannelsendBaseService){
    		invChannelsendBaseService = (InvChannelsendBaseService) ApplicationContextUtil.getService("invChannelsendBaseService");
    	}
    	return invChannelsendBaseService;
    }

    /**
     * Takes the current time from the database rather than from the JVM clock, so gmtCreate and
     * gmtModified follow the database clock. When the query throws, the error is logged and null
     * is returned, and the timestamp fields then receive null.
     */
    private Date getSysDate() {
        try {
            return this.invInvlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a message that is empty when the input is valid and non-blank when it is not;
     * callers treat any non-blank result as a rejection. A null domain returns a fixed message at
     * once. Otherwise only the tenant code is checked, and each failed check appends text ending
     * in a semicolon.
     */
    private String checkInvlist(InvInvlistDomain invInvlistDomain) {
        if (null == invInvlistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(invInvlistDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults in place: dataState becomes 0 and gmtCreate becomes database time only
     * when they are missing. gmtModified is always overwritten. A blank invlistCode and a blank
     * invlistBatchcode each get their own getNo call with the same arguments. saveInvlistBatch
     * sets the batch code beforehand, so in that path only the invoice code is generated.
     */
    private void setInvlistDefault(InvInvlist invInvlist) {
        if (null == invInvlist) {
            return;
        }
        if (null == invInvlist.getDataState()) {
            invInvlist.setDataState(Integer.valueOf(0));
        }
        if (null == invInvlist.getGmtCreate()) {
            invInvlist.setGmtCreate(getSysDate());
        }
        invInvlist.setGmtModified(getSysDate());
        if (StringUtils.isBlank(invInvlist.getInvlistCode())) {
        	invInvlist.setInvlistCode(getNo("2", "InvInvlist", "invlistCode", invInvlist.getTenantCode()));
		}
        if (StringUtils.isBlank(invInvlist.getInvlistBatchcode())) {
        	invInvlist.setInvlistBatchcode(getNo("2", "InvInvlist", "invlistCode", invInvlist.getTenantCode()));
		}
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getInvlistMaxCode() {
        int code = 0;
        try {
            return this.invInvlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.getInvlistMaxCode", e);
            return code;
        }
    }

    /**
     * The update path refreshes only the modified timestamp; creation time, state and codes stay
     * as the caller's copy left them.
     */
    private void setInvlistUpdataDefault(InvInvlist invInvlist) {
        if (null == invInvlist) {
            return;
        }
        invInvlist.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op. Any mapper failure is rethrown as ApiException with the
     * cause attached.
     */
    private void saveInvlistModel(InvInvlist invInvlist) throws ApiException {
        if (null == invInvlist) {
            return;
        }
        try {
            this.invInvlistMapper.insert(invInvlist);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.saveInvlistModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call. A null or empty list returns without touching the
     * database.
     */
    private void saveInvlistBatchModel(List<InvInvlist> invInvlistList) throws ApiException {
        if (null == invInvlistList || invInvlistList.isEmpty()) {
            return;
        }
        try {
            this.invInvlistMapper.insertBatch(invInvlistList);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.saveInvlistBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a query error all return null, so callers cannot tell them
     * apart. updateInvlist turns that null into a "not found" ApiException.
     */
    private InvInvlist getInvlistModelById(Integer invlistId) {
        if (null == invlistId) {
            return null;
        }
        try {
            return this.invInvlistMapper.selectByPrimaryKey(invlistId);
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.getInvlistModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and invlistCode, as built by getInvlistByCode. An empty map
     * returns null without querying.
     */
    private InvInvlist getInvlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.invInvlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.getInvlistModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) and more than one row both raise the
     * ".num" ApiException after the mapper call has run.
     */
    private void delInvlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.invInvlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.delInvlistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("inv.InvInvlistServiceImpl.delInvlistModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and applies the same exactly-one-row rule as the delete by code.
     */
    private void deleteInvlistModel(Integer invlistId) throws ApiException {
        if (null == invlistId) {
            return;
        }
        int i = 0;
        try {
            i = this.invInvlistMapper.deleteByPrimaryKey(invlistId);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.deleteInvlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("inv.InvInvlistServiceImpl.deleteInvlistModel.num");
        }
    }

    /**
     * Writes the full model by primary key. Any affected-row count other than 1 raises
     * ApiException.
     */
    private void updateInvlistModel(InvInvlist invInvlist) throws ApiException {
        if (null == invInvlist) {
            return;
        }
        int i = 0;
        try {
            i = this.invInvlistMapper.updateByPrimaryKey(invInvlist);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlistModel.num");
        }
    }
    
    /**
     * Updates the row matched by its code, as updateRatecodeByCode in the mapper defines, and also
     * requires exactly one affected row. Its failures carry the updateInvlistModel error codes.
     */
    private void updateRatecodeByCode(InvInvlist invInvlist) throws ApiException {
        if (null == invInvlist) {
            return;
        }
        int i = 0;
        try {
            i = this.invInvlistMapper.updateRatecodeByCode(invInvlist);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlistModel.num");
        }
    }

    /**
     * Builds a parameter map with the id, the new state and the expected old state (which may be
     * null), then lets the mapper apply it. Unlike the model updates, any positive row count is
     * accepted, and zero rows raises the ".null" ApiException. A null id or null new state returns
     * without any update.
     */
    private void updateStateInvlistModel(Integer invlistId, Integer dataState, Integer oldDataState,
                                         Map<String, Object> expmap) throws ApiException {
        if (null == invlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("invlistId", invlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra map is merged after the fixed keys, so an extra entry named dataState,
        // oldDataState or invlistId replaces the value set above. updateInvlistState later reads
        // the same caller map for b2cState.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.invInvlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateStateInvlistModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateStateInvlistModel.null");
        }
    }

    /**
     * Same conditional state change as updateStateInvlistModel, keyed by tenant and invoice code
     * instead of id. A blank code returns without any update.
     */
    private void updateStateInvlistModelByCode(String tenantCode, String invlistCode, Integer dataState,
                                               Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(invlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invlistCode", invlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.invInvlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateStateInvlistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateStateInvlistModelByCode.null");
        }
    }
    
    /**
     * Keyed by tenant and batch code, so a single call can change every row of a batch. It accepts
     * any positive row count and raises on zero.
     */
    private void updateStateInvlistModelByBatchcode(String tenantCode, String invlistBatchcode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
			if (StringUtils.isBlank(invlistBatchcode) || null == dataState) {
			return;
			}
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", tenantCode);
			map.put("invlistBatchcode", invlistBatchcode);
			map.put("dataState", dataState);
			map.put("oldDataState", oldDataState);
			if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
			}
			int i = 0;
			try {
			i = this.invInvlistMapper.updateStateByBatchcode(map);
			} catch (Exception e) {
			throw new ApiException("inv.InvInvlistServiceImpl.updateStateByBatchcode.ex", e);
			}
			if (i <= 0) {
			throw new ApiException("inv.InvInvlistServiceImpl.updateStateByBatchcode.null");
			}
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * updateInvlist passes the stored row, so stored values feed the result together with the
     * domain's copy. A copy failure is logged and null is returned.
     */
    private InvInvlist makeInvlist(InvInvlistDomain invInvlistDomain, InvInvlist invInvlist) {
        if (null == invInvlistDomain) {
            return null;
        }
        if (null == invInvlist) {
            invInvlist = new InvInvlist();
        }
        try {
            BeanUtils.copyAllPropertys(invInvlist, invInvlistDomain);
            return invInvlist;
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.makeInvlist", e);
            return null;
        }
    }

    /**
     * Builds the response form of a record: copies the header, then loads its goods rows by
     * invoice code and tenant through the goods service and attaches them. Any exception along the
     * way is logged and null is returned. The result is what the update paths serialise into
     * channel sends.
     */
    private InvInvlistReDomain makeInvInvlistReDomain(InvInvlist invInvlist) {
        if (null == invInvlist) {
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = new InvInvlistReDomain();
        try {
            BeanUtils.copyAllPropertys(invInvlistReDomain, invInvlist);
            // getQueryMapParam pairs the comma-separated key names in order with the array values,
            // here invlistCode and then tenantCode.
            QueryResult<InvInvlistGoods> qlist = this.invInvlistGoodsService.queryInvlistGoodsPage(
                    getQueryMapParam("invlistCode,tenantCode",
                            new Object[]{invInvlist.getInvlistCode(), invInvlist.getTenantCode()}));
            invInvlistReDomain.setInvInvlistGoodsDomainList(makeiInvInvlistGoodsDomainList(qlist.getList()));
            return invInvlistReDomain;
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistReDomain", e);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so the response domain then
     * carries a null goods list.
     */
    private List<InvInvlistGoodsDomain> makeiInvInvlistGoodsDomainList(List<InvInvlistGoods> invInvlistGoodsList) {
        if (ListUtil.isEmpty(invInvlistGoodsList)) {
            return null;
        }
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<InvInvlistGoodsDomain>();
        for (InvInvlistGoods invInvlistGoods : invInvlistGoodsList) {
            InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(invInvlistGoodsDomain, invInvlistGoods);
            } catch (Exception e) {
            }
            // The element is added even when the copy threw, so the output always has one entry
            // per input row, possibly left unfilled.
            invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
        }
        return invInvlistGoodsDomainList;
    }

    /**
     * Passes the caller's map straight to the mapper, with whatever filter and paging keys it
     * holds. Returns null when the query throws.
     */
    private List<InvInvlist> queryInvlistModelPage(Map<String, Object> parammap) {
        try {
            return this.invInvlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.queryInvlistModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so it looks the same as an empty result.
     */
    private int countInvlist(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.invInvlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error("inv.InvInvlistServiceImpl.countInvlist", e);
        }
        return i;
    }

    /**
     * Validates, converts and fills the defaults. Then it writes the generated invoice code back
     * into the caller's domain. Example: a domain with a blank code gets a code from getNo through
     * setInvlistDefault, and that code is then set on the domain as well.
     */
    private InvInvlist createInvInvlist(InvInvlistDomain invInvlistDomain) {
        String msg = checkInvlist(invInvlistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("inv.InvInvlistServiceImpl.saveInvlist.checkInvlist", msg);
        }
        InvInvlist invInvlist = makeInvlist(invInvlistDomain, null);
        setInvlistDefault(invInvlist);
        // Later steps read the code from the domain, not the model. For example, buidPmChannelsend
        // uses it as the channel-send opcode, so the write-back must come before them.
        invInvlistDomain.setInvlistCode(invInvlist.getInvlistCode());
        return invInvlist;
    }
    
    /**
     * Steps run in order: insert the header, insert the goods rows tied to it, move the upstream
     * invoicing state from 0 to 1, then queue one "insert" channel send. The goods domains passed
     * in are changed in place. An exception at any step leaves the earlier writes made by this
     * method in place.
     */
    @Override
    public List<InvChannelsend> saveInvlist(InvInvlistDomain invInvlistDomain) throws ApiException {
        InvInvlist invInvlist = createInvInvlist(invInvlistDomain);
        saveInvlistModel(invInvlist);
        if (ListUtil.isNotEmpty(invInvlistDomain.getInvInvlistGoodsDomainList())) {
            List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<InvInvlistGoodsDomain>();
            for (InvInvlistGoodsDomain invInvlistGoodsDomain : invInvlistDomain.getInvInvlistGoodsDomainList()) {
                invInvlistGoodsDomain.setInvlistCode(invInvlist.getInvlistCode());
                // Goods lines that already carry an opcode keep it; only blank ones inherit the
                // header's opcode.
                if(StringUtils.isBlank(invInvlistGoodsDomain.getInvlistOpcode())){
                	invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                }
                invInvlistGoodsDomain.setInvlistBatchcode(invInvlist.getInvlistBatchcode());
                invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
            }
            this.invInvlistGoodsService.saveInvlistGoodsBatch(invInvlistGoodsDomainList);
        }
        // Moves the linked contract or send-goods invoicing state to 1, with 0 as the expected old
        // state. updateContractInvstate decides which upstream service is called.
        updateContractInvstate(invInvlist, 1, 0);
        List<InvInvlistDomain> list = new ArrayList<InvInvlistDomain>();
        list.add(invInvlistDomain);
        // The channel send is built from the input domain, which by now carries the generated code
        // and the goods lines stamped above.
        return  buidPmChannelsend(list, "insert");
    }

    /**
     * Inserts every header with one shared UUID batch code in a single batch insert, and returns
     * the code of the last element. Goods rows, upstream states and channel sends are not handled
     * here. A null or empty list returns null. Validation runs for every element before the
     * insert, so one bad element means nothing is inserted. Example: three domains give three rows
     * with the same batch code, and the third row's code is returned.
     */
    @Override
    public String saveInvlistBatch(List<InvInvlistDomain> invInvlistDomainList) throws ApiException {
        if (null == invInvlistDomainList || invInvlistDomainList.isEmpty()) {
            return null;
        }
        List<InvInvlist> invInvlistList = new ArrayList<InvInvlist>();
        String code = "";
        String batchcode = createUUIDString();
        for (InvInvlistDomain invInvlistDomain : invInvlistDomainList) {
        	// Setting the batch code before createInvInvlist means setInvlistDefault sees it as
        	// non-blank and keeps it.
        	invInvlistDomain.setInvlistBatchcode(batchcode);
            InvInvlist invInvlist = createInvInvlist(invInvlistDomain);
            code = invInvlist.getInvlistCode();
            invInvlistList.add(invInvlist);
            
        }
        saveInvlistBatchModel(invInvlistList);
        return code;
    }

    /**
     * Applies the conditional state change, reloads the row by id, then derives the upstream
     * action and channel sends from the new state. The entry b2cState = "5" in the extra map
     * switches the derivation to state 5 while the stored state stays as given. Example: dataState
     * 3 with b2cState "5" stores 3, sets upstream invoicing state 0 and queues no send.
     */
    @Override
    public List<InvChannelsend> updateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState,
                                     Map<String, Object> map) throws ApiException {
        updateStateInvlistModel(invlistId, dataState, oldDataState, map);
        InvInvlist invInvlist = getInvlistModelById(invlistId);
        // The comparison is String.equals, so only the string "5" triggers it; an Integer 5 in the
        // map does not.
        if(null!=map&&"5".equals(map.get("b2cState"))){
        	dataState = 5;
        }
        return updateInvSendData(dataState, invInvlist);
    }

    /**
     * Same as updateInvlistState, but locates the row by tenant and invoice code, and it has no
     * b2cState override.
     */
    @Override
    public List<InvChannelsend> updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState,
                                           Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateInvlistModelByCode(tenantCode, invlistCode, dataState, oldDataState, map);
        InvInvlist invInvlist = getInvlistByCode(tenantCode, invlistCode);
        return updateInvSendData(dataState, invInvlist);
    }

	/**
	 * Maps the new state to an upstream invoicing state: 1 gives 2; 2 gives 1 and also queues an
	 * "update" channel send with the reloaded record; 4, 5 and 6 give 0. Any other state, such as
	 * 3 or 10, changes nothing upstream, and the empty list makes buidPmChannelsend return null.
	 * dataState must not be null, because each comparison unboxes it.
	 */
	private List<InvChannelsend> updateInvSendData(Integer dataState, InvInvlist invInvlist) {
		InvInvlistReDomain invInvlistReDomain = makeInvInvlistReDomain(invInvlist);
        List<InvInvlistDomain> list = new ArrayList<InvInvlistDomain>();
		// The expected old state is always null in these upstream calls. With a null record, the
		// branches that call updateContractInvstate raise ApiException.
		if(1==dataState){
			updateContractInvstate(invInvlist, 2, null);
		}
		if(2==dataState){
	        updateContractInvstate(invInvlist, 1, null);
			// Only state 2 adds the record to the channel-send list; all other branches end with
			// an empty list.
			list.add(invInvlistReDomain);
		}
		if(6==dataState){
	        updateContractInvstate(invInvlist, 0, null);
		}
		if(4==dataState){
	        updateContractInvstate(invInvlist, 0, null);
		}
		if(5==dataState){
	        updateContractInvstate(invInvlist, 0, null);
		}
		return buidPmChannelsend(list, "update");
	}

		public List<InvChannelsend> updateInvlistStateByBatchcode(String tenantCode, String invlistBatchcode, Integer dataState,
		       Integer oldDataState, Map<String, Object> map) throws ApiException {
			   updateStateInvlistModelByBatchcode(tenantCode, invlistBatchcode, dataState, oldDataState, map);
		       // The records are looked up by their batch code, and each one pushes its own
		       // upstream state change.
		       Map<String, Object> qmap = new HashMap<>();
		       qmap.put("tenantCode", tenantCode);
		       qmap.put("invlistBatchcode", invlistBatchcode);
		       List<InvInvlist> invInvlistList = queryInvlistModelPage(qmap);
		       // When no rows come back, the null record still goes through updateInvSendData:
		       // states 1, 2, 4, 5 and 6 then raise ApiException, and other states return null.
		       if (ListUtil.isEmpty(invInvlistList)) {
		    	   return updateInvSendData(dataState, null);
		       }
		       List<InvChannelsend> sendList = new ArrayList<InvChannelsend>();
		       for (InvInvlist invInvlist : invInvlistList) {
		    	   List<InvChannelsend> one = updateInvSendData(dataState, invInvlist);
		    	   if (null != one) {
		    		   sendList.addAll(one);
		    	   }
		       }
		       // An empty merge is reported as null rather than an empty list, in line with
		       // buidPmChannelsend.
		       return sendList.isEmpty() ? null : sendList;
	    }
		
		/**
		 * Runs the batch-level state change, matching the given code against invlistBatchcode. Any
		 * exception, checked or not, is reported only as the string "error", and the channel sends
		 * that were produced are discarded.
		 */
		@Override
		public String sendInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState,
				Integer oldDataState) throws ApiException {
			String msg ="success";
			try {
				updateInvlistStateByBatchcode(tenantCode, invlistCode, dataState, oldDataState, null);
			} catch (Exception e) {
				msg ="error";
			}
			return msg;
		}
		
		/**
		 * Null input raises ApiException. A blank opcode means there is no linked document, so
		 * nothing is done. A blank optype counts as "OcContract", and "OcContractInv" is skipped.
		 * For "OcContract", the opcode is split on commas and the contract service is called once
		 * per code. Any other optype sends the whole opcode to the send-goods service as a single
		 * code.
		 */
		private void updateContractInvstate(InvInvlist invInvlist,  Integer dataState, Integer oldDataState) {
        if (null == invInvlist) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateContractInvstate.invInvlist");
        }
        //没有关联单号的不处理
        if(StringUtils.isBlank(invInvlist.getInvlistOpcode())){
        	return;
        }
        //分销走的是OcContractInv,不处理或者不更新  保持OcContractInv;
        String listOptype = invInvlist.getInvlistOptype();
        if(StringUtils.isBlank(listOptype)){
        	listOptype = "OcContract";
        }
        if("OcContractInv".equals(listOptype)){
        	return;
        }
        if("OcContract".equals(listOptype)){
        	Map<String, Object> paramMap = new HashMap<String, Object>();
        	// Example: "C1,C2" gives two calls, with contractBillcode C1 and then C2. String.split
        	// drops trailing empty parts, so an opcode of "," gives an empty list and no calls.
        	// The same map object is refilled on each pass.
        	List<String> list = Arrays.asList(invInvlist.getInvlistOpcode().split(","));
        	if(ListUtil.isNotEmpty(list)){
        		for (String opcode : list) {
					paramMap.put("contractBillcode", opcode);
		            paramMap.put("tenantCode", invInvlist.getTenantCode());
		            paramMap.put("dataState", dataState);
		            paramMap.put("oldDataState", oldDataState);
		            internalInvoke("oc.contract.updateContractInvstate", paramMap);
				}
        	}
        	
        }else{
        // 更新发货单开票状态
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Here the opcode is passed unsplit, so a comma-separated value reaches the send-goods
        // service as one code.
        paramMap.put("sendgoodsCode", invInvlist.getInvlistOpcode());
        paramMap.put("tenantCode", invInvlist.getTenantCode());
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        internalInvoke("sg.sendgoods.updatesendSendgoodsInvstate", paramMap);
        }
    }
	
    /**
     * Full edit of an existing record: validate it, load the stored row by id (missing or null id
     * raises "not found"), copy the domain over the row, refresh the modified time, then write the
     * full row, which requires exactly one row. It then rebuilds the response with goods and
     * queues one "update" channel send. No upstream invoicing state is touched.
     */
    @Override
    public List<InvChannelsend> updateInvlist(InvInvlistDomain invInvlistDomain) throws ApiException {
        String msg = checkInvlist(invInvlistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlist.checkInvlist", msg);
        }
        InvInvlist oldInvInvlist = getInvlistModelById(invInvlistDomain.getInvlistId());
        if (null == oldInvInvlist) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlist.null", "数据为空");
        }
        InvInvlist invInvlist = makeInvlist(invInvlistDomain, oldInvInvlist);
        // The memo is assigned again from the domain when it is non-blank, after the bulk copy.
        if(StringUtils.isNotBlank(invInvlistDomain.getMemo())){
        	invInvlist.setMemo(invInvlistDomain.getMemo());
        }
        setInvlistUpdataDefault(invInvlist);
        updateInvlistModel(invInvlist);
        InvInvlistReDomain invInvlistReDomain = makeInvInvlistReDomain(invInvlist);
        List<InvInvlistDomain> list = new ArrayList<InvInvlistDomain>();
        list.add(invInvlistReDomain);
        return buidPmChannelsend(list, "update");
    }
    
    /**
     * Like updateInvlist, but finds the row by tenant and invoice code and writes it through
     * updateRatecodeByCode. State and modified time can be overridden from strings. gmtModified is
     * not refreshed automatically here; it changes only through the copy or the gmtModified
     * argument.
     */
    @Override
    public List<InvChannelsend> updateInvlistRatecode(InvInvlistDomain invInvlistDomain,String dataState,String gmtModified) throws ApiException {
        String msg = checkInvlist(invInvlistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlist.checkInvlist", msg);
        }
		InvInvlist oldInvInvlist = getInvlistByCode(invInvlistDomain.getTenantCode(),invInvlistDomain.getInvlistCode());
        if (null == oldInvInvlist) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvlist.null", "数据为空");
        }
        InvInvlist invInvlist = makeInvlist(invInvlistDomain, oldInvInvlist);
        if(StringUtils.isNotBlank(dataState)){
        	// Example: "3" becomes 3. A non-numeric value such as "x" throws NumberFormatException
        	// before anything is written.
        	invInvlist.setDataState(Integer.valueOf(dataState));
        }
        if(StringUtils.isNotBlank(gmtModified)){
        	// The text must match the pattern yyyy-MM-dd HH:mm:ss, for example "2020-01-31
        	// 08:00:00".
        	invInvlist.setGmtModified(DateUtils.getDateToString(gmtModified, "yyyy-MM-dd HH:mm:ss"));
        }
        updateRatecodeByCode(invInvlist);
        InvInvlistReDomain invInvlistReDomain = makeInvInvlistReDomain(invInvlist);
        List<InvInvlistDomain> list = new ArrayList<InvInvlistDomain>();
        list.add(invInvlistReDomain);
        return buidPmChannelsend(list, "update");
    }
    
    @Override
    public InvInvlist getInvlist(Integer invlistId) {
        return getInvlistModelById(invlistId);
    }

    @Override
    public void deleteInvlist(Integer invlistId) throws ApiException {
        deleteInvlistModel(invlistId);
    }

    /**
     * Runs the list query and the count with the same map. Each failure is independent: a failed
     * query gives a null list, and a failed count gives a record count of 0. Only the record count
     * is set on the PageTools.
     */
    @Override
    public QueryResult<InvInvlist> queryInvlistPage(Map<String, Object> map) {
        List<InvInvlist> invInvlistList = queryInvlistModelPage(map);
        QueryResult<InvInvlist> queryResult = new QueryResult<InvInvlist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countInvlist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(invInvlistList);
        return queryResult;
    }

    /**
     * Both values go into the map as given, including null, and the mapper decides how null
     * matches.
     */
    @Override
    public InvInvlist getInvlistByCode(String tenantCode, String invlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invlistCode", invlistCode);
        return getInvlistModelByCode(map);
    }

    /**
     * Removes the row found by tenant and code; exactly one row must be deleted, or ApiException
     * is raised.
     */
    @Override
    public void deleteInvlistByCode(String tenantCode, String invlistCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invlistCode", invlistCode);
        delInvlistModelByCode(map);
    }
    
    /**
     * Hands the record's code and tenant to the invoice-send service as a new send domain. A null
     * record is ignored.
     */
    public  void sendInvInvsendService(InvInvlist invInvlist){
    	if(null == invInvlist){
    		return;
    	}
    	InvInvsendDomain invInvsendDomain = new InvInvsendDomain();
    	invInvsendDomain.setInvlistCode(invInvlist.getInvlistCode());
    	invInvsendDomain.setTenantCode(invInvlist.getTenantCode());
    	invInvsendService.sendInvsend(invInvsendDomain);
    }
    
    @Override
    public void updateInvByCodeMemo(String tenantCode, String invlistCode, String memo) throws ApiException {
        // Only a null memo is rejected, so an empty string passes and can clear the stored memo.
        if (StringUtils.isBlank(invlistCode) || null == memo) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("invlistCode", invlistCode);
        map.put("memo", memo);
        int i = 0;
        try {
            i = this.invInvlistMapper.updateInvByCodeMemo(map);
        } catch (Exception e) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvByCodeMemo.ex", e);
        }
        // Zero affected rows, for example a code that matches no row, raises ApiException.
        if (i <= 0) {
            throw new ApiException("inv.InvInvlistServiceImpl.updateInvByCodeMemo.null");
        }
    }

    /**
     * A null refund returns "error". Otherwise it looks for invoice lists whose opcode is the
     * refund's contract bill code and whose state is 3, and returns "success" when none exist. It
     * builds a domain from the first match, the refund's amounts and codes, and the refund goods.
     * Then it checks the buyer's user-invoice record and returns "error" when that record is
     * missing.
     */
    @Override
    public String sendRedInvoice(OcRefundDomain ocRefundDomain) throws ApiException {
        if (null == ocRefundDomain) {
            this.logger.error("inv.InvInvlistServiceImpl.saveRedInvoice.ocRefundDomain.null");
            return "error";
        }
        InvInvlistDomain invInvlistDomain = new InvInvlistDomain();
        Map<String, Object> map = new HashMap<>();
        map.put("invlistOpcode", ocRefundDomain.getContractBillcode());
        map.put("dataState", 3);
        map.put("tenantCode", ocRefundDomain.getTenantCode());
        // queryInvlistPage also runs a count with the same map; only the list is used here.
        QueryResult<InvInvlist> invInvlistQueryResult = queryInvlistPage(map);
        if (null == invInvlistQueryResult || ListUtil.isEmpty(invInvlistQueryResult.getList())) {
            this.logger.error("inv.InvInvlistServiceImpl.sendRedInvoice.invInvlistQueryResult.null", map);
            return "success";
        }
        // When several records match, the first one in query order is used.
        InvInvlist invInvlist = invInvlistQueryResult.getList().get(0);
        try {
            BeanUtils.copyAllPropertys(invInvlistDomain, invInvlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        invInvlistDomain.setInvlistType("2");
        invInvlistDomain.setInvlistType("1");
        invInvlistDomain.setUserCode(ocRefundDomain.getMemberBcode());
        invInvlistDomain.setUserName(ocRefundDomain.getMemberBname());
        invInvlistDomain.setInvlistOptype("OcContract");
        invInvlistDomain.setInvlistOpamt(ocRefundDomain.getRefundMoney());
        invInvlistDomain.setTenantCode(ocRefundDomain.getTenantCode());
        invInvlistDomain.setInvlistOpcode(ocRefundDomain.getContractBillcode());
        invInvlistDomain.setInvlistOcode2(ocRefundDomain.getRefundCode());
        invInvlistDomain.setInvInvlistGoodsDomainList(makeReInvInvlistGoods(ocRefundDomain));
        // The buyer's user-invoice record is looked up by tenant and the refund's member B code.
        InvUserinv invUserinvDomain = this.invUserinvService.getUserinvByCode(ocRefundDomain.getTenantCode(), ocRefundDomain.getMemberBcode());
		if (null == invUserinvDomain) {
            this.logger.error("inv.InvInvlistServiceImpl.saveRedInvoice.invUserinvDomain", "invUserinvDomain is null");
            return "error";
        }
		return "success";
    }

    /**
     * Opens a regular invoice for a contract. A null contract returns null, a blank invoicing unit
     * returns "success" without doing anything, and a missing user-invoice record returns null.
     * The domain takes the user-invoice fields, then the contract fields and the send-goods goods
     * lines, and is saved through InvChannelsendBaseService, whose return value is not checked.
     */
    @Override
    public String sendBlueInvoice(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            this.logger.error("inv.InvInvlistServiceImpl.saveBlueInvoice.ocContractDomain", "param is null");
            return null;
        }
        InvInvlistDomain invInvlistDomain = new InvInvlistDomain();
        //有开票单位才开票
        if(StringUtils.isBlank(ocContractDomain.getContractInvoice())){
        	return "success";
        }
        InvUserinv invUserinv = this.invUserinvService.getUserinvByCode(ocContractDomain.getTenantCode(), ocContractDomain.getContractInvoice());
		if (null == invUserinv) {
            this.logger.error("inv.InvInvlistServiceImpl.invUserinvDomain", "param is null");
            return null;
        }
        // The user-invoice copy runs first, so the contract fields set below replace any
        // same-named values it brought in.
        makeInvInvlistDomain(invInvlistDomain, invUserinv);
        // userinvSort "2" takes the member from userinvUname; every other sort value, including
        // null, takes userinvMember.
        if("2".equals(invUserinv.getUserinvSort())){
        	//个人
        	invInvlistDomain.setUserinvMember(invUserinv.getUserinvUname());
        }else{
        	invInvlistDomain.setUserinvMember(invUserinv.getUserinvMember());
        }
        invInvlistDomain.setInvlistType("1");
        invInvlistDomain.setUserCode(ocContractDomain.getMemberBcode());
        invInvlistDomain.setUserName(ocContractDomain.getMemberBname());
        invInvlistDomain.setInvlistOptype("OcContract");
        invInvlistDomain.setInvlistOpamt(ocContractDomain.getDataBmoney());
        invInvlistDomain.setTenantCode(ocContractDomain.getTenantCode());
        invInvlistDomain.setInvlistOpcode(ocContractDomain.getContractBillcode());
        invInvlistDomain.setChannelCode(ocContractDomain.getChannelCode());
        invInvlistDomain.setChannelName(ocContractDomain.getChannelName());
        invInvlistDomain.setInvlistOcode(ocContractDomain.getContractNbbillcode());
        // makeInvInvlistGoods returns null when no tax rate or no send-goods lines are found, and
        // the domain is then saved with a null goods list.
        invInvlistDomain.setInvInvlistGoodsDomainList(makeInvInvlistGoods(ocContractDomain));
        getInvChannelsendBaseService().saveInvlist(invInvlistDomain);
		return "success";
    }
    /**
     * Marker compared with each settlement's contractSettlBlance to pick the settlement that
     * drives the amount below.
     */
    private static String  INF = "INT";
    /**
     * Opens an invoice from a contract settlement. A null contract or an empty settlement list
     * returns "error". The invoice amount is the chosen settlement's pmoney minus its rmoney, and
     * the record uses optype "OcContractInv", so updateContractInvstate skips it. After the save,
     * the new record is moved to state 10. When no settlement matches, or the match has no pmoney,
     * the contract JSON is logged and "error" is returned.
     */
    @Override
    public String sendBlueInvoiceByInv(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
            this.logger.error("inv.InvInvlistServiceImpl.saveBlueInvoice.ocContractDomain", "param is null");
             return "error";
        }
        OcContractSettlDomain contractSettlDomain = null;
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
        	// The loop does not stop at the first match, so when several settlements carry the
        	// marker, the last one wins.
        	if(StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlBlance()) && INF.equals(ocContractSettlDomain.getContractSettlBlance())){
        		contractSettlDomain = ocContractSettlDomain;
        	}
		}
        if(null != contractSettlDomain && null != contractSettlDomain.getContractSettlPmoney()){
        	if(null == contractSettlDomain.getContractSettlRmoney()){
        		 // A missing rmoney is set to zero on the caller's settlement object itself.
        		 // Example: pmoney 100.00 with null rmoney gives 100.00; with rmoney 20.00 it
        		 // gives 80.00.
        		 contractSettlDomain.setContractSettlRmoney(BigDecimal.ZERO);
        	}
         InvInvlistDomain invInvlistDomain = new InvInvlistDomain();
         invInvlistDomain.setUserinvType("1");
         invInvlistDomain.setInvlistType("1");
         invInvlistDomain.setMemberCode(ocContractDomain.getMemberGcode());
         invInvlistDomain.setMemberName(ocContractDomain.getMemberGname());
         invInvlistDomain.setUserCode(ocContractDomain.getMemberCode());
         invInvlistDomain.setUserName(ocContractDomain.getMemberName());
         invInvlistDomain.setInvlistOptype("OcContractInv");
         invInvlistDomain.setInvlistOpamt(contractSettlDomain.getContractSettlPmoney().subtract(contractSettlDomain.getContractSettlRmoney()));
         invInvlistDomain.setTenantCode(ocContractDomain.getTenantCode());
         invInvlistDomain.setInvlistOpcode(ocContractDomain.getContractBillcode());
         invInvlistDomain.setInvInvlistGoodsDomainList(makeInvlistGoodsByINT(ocContractDomain));
         String code = getInvChannelsendBaseService().saveInvlist(invInvlistDomain);
         // An empty code from the base service counts as a failed save, and the serialised domain
         // is thrown with the exception.
         if(StringUtils.isEmpty(code)){
         	throw new ApiException("inv.InvInvlistServiceImpl.saveInvlistModel.ex", JsonUtil.buildNonDefaultBinder().toJson(invInvlistDomain));
         }
         // Moves the new record to state 10 with no expected old state. Because updateInvSendData
         // has no branch for 10, no upstream call or channel send follows.
         updateInvlistStateByCode(ocContractDomain.getTenantCode(),code, 10, null, null);
         return "success";
        }else{
         this.logger.error("inv.InvInvlistServiceImpl.saveBlueInvoice.contractSettlDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
	     return "error";
        }
    }

    /**
     * Calls the internal invoice service with only the tenant code and returns its raw result. The
     * cast assumes the router returns a String; any other type would raise ClassCastException.
     */
    @Override
    public String sendGetDlInv(String tenantCode) throws ApiException {
        String api = "cmc.asinvoice.getInvoice";
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        String json = (String) getInternalRouter().inInvoke(api,map);
        return json;
    }
    
    /**
     * Needs a record with a non-blank code and tenant, and otherwise returns "error". It moves
     * that record to state 10, using the record's current dataState as the expected old state.
     * Exceptions from the state change propagate and are not turned into "error".
     */
    @Override
    public String updateStateByInvlist(InvInvlist invInvlist) throws ApiException {
    	if(null == invInvlist||StringUtils.isBlank(invInvlist.getInvlistCode())||StringUtils.isBlank(invInvlist.getTenantCode())){
    		this.logger.error("inv.InvInvlistServiceImpl.updateStateByInvlist.invInvlist", "invInvlist is null");
    		return "error";
    	}
        updateInvlistStateByCode(invInvlist.getTenantCode(),invInvlist.getInvlistCode(), 10, invInvlist.getDataState(), null);
		return "success";
    }
    
    /**
     * Copies the user-invoice record onto the domain; a copy failure is ignored, and the
     * user-invoice number is still set as the rate code.
     */
    private void makeInvInvlistDomain(InvInvlistDomain invInvlistDomain, InvUserinv invUserinv) {
        try {
            BeanUtils.copyAllPropertys(invInvlistDomain, invUserinv);
        } catch (Exception e) {
        }
        invInvlistDomain.setInvlistRatecode(invUserinv.getUserinvNo());
    }




    private List<InvInvlistGoodsDomain> makeInvInvlistSgGoods(OcContractDomain ocContractDomain){
    	List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<InvInvlistGoodsDomain>();
    	
    	Map<String, Object> map = new HashMap<String, Object>();
        map.put("invrateOpcode", "all");
        map.put("tenantCode", ocContractDomain.getTenantCode());
        QueryResult<InvInvrate> invInvrateQueryResult = this.invInvrateService.queryInvratePage(map);
        if(null == invInvrateQueryResult|| ListUtil.isEmpty(invInvrateQueryResult.getList())){
        	this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.invInvrateQueryResult.null", map);
    		return null;
        }
        return invInvlistGoodsDomainList;
    }
    
    /**
     * Builds invoice goods lines from the contract's send-goods lines. The contract's own goods
     * list only serves as a gate: when it is empty, an empty list is returned. A missing tax-rate
     * setting or no send-goods lines gives null. Each kept line gets the contract bill code, an
     * SKU-derived or default code, and the tax rate. A line whose conversion throws is logged and
     * left out.
     */
    private List<InvInvlistGoodsDomain> makeInvInvlistGoods(OcContractDomain ocContractDomain){
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<InvInvlistGoodsDomain>();
        if(ListUtil.isEmpty(ocContractDomain.getGoodsList())){
        	return invInvlistGoodsDomainList;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("invrateOpcode", "all");
        map.put("tenantCode", ocContractDomain.getTenantCode());
        QueryResult<InvInvrate> invInvrateQueryResult = this.invInvrateService.queryInvratePage(map);
        if(null == invInvrateQueryResult|| ListUtil.isEmpty(invInvrateQueryResult.getList())){
        	this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.invInvrateQueryResult.null", map);
    		return null;
        }
        InvInvrate invInvrate = invInvrateQueryResult.getList().get(0);
        // Uses the first rate returned and converts the percentage to a fraction with two
        // decimals, rounded half up. Example: 13 becomes "0.13", and 6.5 becomes 0.065, then
        // "0.07". Dividing by 100 always gives an exact decimal, so divide needs no rounding mode
        // here.
        String taxRate = invInvrate.getInvrateRate().divide(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        // 增加发货单中需要开票的商品
        String contractBillcode = ocContractDomain.getContractBillcode();
        String tenantCode = ocContractDomain.getTenantCode();
        // Lines come from the send-goods service rather than from the contract domain, so only
        // goods that service returns for this contract bill code are invoiced.
        List<SgSendgoodsGoods> sgSendgoodsGoods = querySendgoodsGoodsPage(tenantCode, contractBillcode);
        if(ListUtil.isEmpty(sgSendgoodsGoods)){
        	this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.sgSendgoodsGoods.null", contractBillcode+"========"+tenantCode);
        	return null;
        }
        for (SgSendgoodsGoods sgOccontractGoods : sgSendgoodsGoods) {
        	//加入判断 结算价是0的 不往后推
        	if(sgOccontractGoods.getPricesetNprice().compareTo(BigDecimal.ZERO) == 0){
        		continue;
        	}
        	//赠品不推送
        	if(sgOccontractGoods.getContractGoodsGtype().equals("1")){
        		continue;
        	}
            InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
            try {
				BeanUtils.copyAllPropertys(invInvlistGoodsDomain, sgOccontractGoods);
				invInvlistGoodsDomain.setInvlistOpcode(ocContractDomain.getContractBillcode());
				// Makes one remote SKU lookup per kept line. When the SKU is missing or has no
				// ginfo code, the rate's memo is used as the goods code instead.
				RsSkuDomain skuByCode = getSkuByCode(sgOccontractGoods.getTenantCode(), sgOccontractGoods.getSkuCode());
				if(null != skuByCode && !StringUtils.isBlank(skuByCode.getGinfoCode())){
					invInvlistGoodsDomain.setGoodsProperty1(skuByCode.getGinfoCode());
				}else{
					this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.skuByCode.null", sgOccontractGoods.getTenantCode()+"======="+sgOccontractGoods.getSkuCode());
					invInvlistGoodsDomain.setGoodsProperty1(invInvrate.getInvrateMeno());
				}
				invInvlistGoodsDomain.setGoodsProperty2(taxRate);
				invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
			} catch (Exception e) {
				this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.e", e);
			}
		}
        return invInvlistGoodsDomainList;
    }
    
    /**
     * Converts refund goods to invoice goods lines, each tagged with its own refund code as the
     * opcode. Empty input gives an empty list, and a line whose copy fails is logged and left out.
     */
    private List<InvInvlistGoodsDomain> makeReInvInvlistGoods(OcRefundDomain ocRefundDomain){
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<InvInvlistGoodsDomain>();
        if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
        	return invInvlistGoodsDomainList;
        }
      for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
    	  InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
    	  try {
    		  BeanUtils.copyAllPropertys(invInvlistGoodsDomain, ocRefundGoodsDomain);
    		  invInvlistGoodsDomain.setInvlistOpcode(ocRefundGoodsDomain.getRefundCode());
    		  invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
    	  }catch (Exception e) {
    		  this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.e", e);
    	  }
      }
      return invInvlistGoodsDomainList;
    }
    
    /**
     * A variant of makeInvInvlistGoods that uses the contract's own goods list. It has no
     * zero-price filter and no SKU lookup, so every kept line gets the rate's memo as its code and
     * the same two-decimal tax rate. Free items with gtype "1" are still skipped.
     */
    private List<InvInvlistGoodsDomain> makeInvlistGoodsByINT(OcContractDomain ocContractDomain){
    	List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<InvInvlistGoodsDomain>();
    	if(ListUtil.isEmpty(ocContractDomain.getGoodsList())){
    		return invInvlistGoodsDomainList;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("invrateOpcode", "all");
    	map.put("tenantCode", ocContractDomain.getTenantCode());
    	QueryResult<InvInvrate> invInvrateQueryResult = this.invInvrateService.queryInvratePage(map);
    	if(null == invInvrateQueryResult|| ListUtil.isEmpty(invInvrateQueryResult.getList())){
    		this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.invInvrateQueryResult.null", map);
    		return null;
    	}
    	 InvInvrate invInvrate = invInvrateQueryResult.getList().get(0);
    	 String taxRate = invInvrate.getInvrateRate().divide(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
    		// 增加合同中需要开票的商品
		     String contractBillcode = ocContractDomain.getContractBillcode();
		     String tenantCode = ocContractDomain.getTenantCode();
		     List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		     if(ListUtil.isEmpty(goodsList)){
		    	this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.goodsList.null", contractBillcode+"========"+tenantCode);
		    	return null;
		     }
		     for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
		    	//赠品不推送
		    	if(ocContractGoodsDomain.getContractGoodsGtype().equals("1")){
		    		continue;
		    	}
		    	InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
		    	try {
		    		BeanUtils.copyAllPropertys(invInvlistGoodsDomain, ocContractGoodsDomain);
		    		invInvlistGoodsDomain.setInvlistOpcode(ocContractDomain.getContractBillcode());
		    		invInvlistGoodsDomain.setGoodsProperty1(invInvrate.getInvrateMeno());
		    		invInvlistGoodsDomain.setGoodsProperty2(taxRate);
		    		invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
		    	} catch (Exception e) {
		    		this.logger.error("inv.InvInvlistServiceImpl.makeInvInvlistGoods.e", e);
		    	}
		     }
    	return invInvlistGoodsDomainList;
    }

    /**
     * Turns each invoice domain into a channel send of type "invInvlist" with the given direction
     * ("insert" or "update"), keyed by the invoice code, and saves them all in one batch call.
     * Returns whatever the batch save returns; a null or empty input returns null without saving.
     */
    private List<InvChannelsend> buidPmChannelsend(List<InvInvlistDomain> invInvlistList,String dri){
    	if(ListUtil.isEmpty(invInvlistList)){
    		return null;
    	}
    	List<InvChannelsend> pmChannelsendList = new ArrayList<InvChannelsend>();
    	List<InvChannelsendDomain> disChannelsendDomainList = new ArrayList<InvChannelsendDomain>();
    	for (InvInvlistDomain invInvlistDomain : invInvlistList) {
    		InvChannelsendDomain tkChannelsendDomain = new InvChannelsendDomain();
    		tkChannelsendDomain.setChannelsendOpcode(invInvlistDomain.getInvlistCode());
    		tkChannelsendDomain.setChannelsendType("invInvlist");
    		tkChannelsendDomain.setChannelsendDir(dri);
    		tkChannelsendDomain.setChannelCode(invInvlistDomain.getChannelCode());
    		// The send text is the whole domain as JSON, including any goods list attached to it.
    		tkChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(invInvlistDomain));
    		tkChannelsendDomain.setTenantCode(invInvlistDomain.getTenantCode());
    		disChannelsendDomainList.add(tkChannelsendDomain);
		}
    	pmChannelsendList =invChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
    	return pmChannelsendList;
    }
    
    /**
     * Sends the contract bill code and tenant, serialised as JSON under the key "map", to the
     * send-goods service. It parses the reply as a query result, then re-serialises that list and
     * parses it again as SgOccontractGoods to get typed elements. An empty result is logged and
     * returned as null.
     */
    public  List<SgOccontractGoods> queryOccontractGoodsPage(String tenantCode,String contractBillcode) {
    	String api ="sg.sgOccontract.queryOccontractGoodsPage";
    	Map<String, Object> parameter = new HashMap<String, Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("contractBillcode", contractBillcode);
    	map.put("tenantCode", tenantCode);
    	parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke(api,parameter);
        SupQueryResult<SgOccontractGoods> invQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<SgOccontractGoods> sgOccontractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(invQueryResult.getList()), SgOccontractGoods.class);
        if(ListUtil.isEmpty(sgOccontractGoodsList)){
        	this.logger.error("inv.InvInvlistServiceImpl.queryOccontractGoodsPage.sgOccontractGoodsList.null", JsonUtil.buildNonDefaultBinder().toJson(map));
        	return null;
        }
    	return sgOccontractGoodsList;
    }
    
    /**
     * Same request and conversion as queryOccontractGoodsPage, but against the send-goods line
     * query; makeInvInvlistGoods relies on it returning null when there are no lines.
     */
    public  List<SgSendgoodsGoods> querySendgoodsGoodsPage(String tenantCode,String contractBillcode) {
    	String api ="sg.sendgoods.querySendgoodsGoodsPage";
    	Map<String, Object> parameter = new HashMap<String, Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("contractBillcode", contractBillcode);
    	map.put("tenantCode", tenantCode);
    	parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke(api,parameter);
        SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<SgSendgoodsGoods> sgOccontractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
        if(ListUtil.isEmpty(sgOccontractGoodsList)){
        	this.logger.error("inv.InvInvlistServiceImpl.querySendgoodsGoodsPage.sgOccontractGoodsList.null", JsonUtil.buildNonDefaultBinder().toJson(map));
        	return null;
        }
    	return sgOccontractGoodsList;
    }
    /**
     * Makes the same call and conversion as querySendgoodsGoodsPage, with the same log key.
     */
    public  List<SgSendgoodsGoods> querygoodsGoodsPage(String tenantCode,String contractBillcode) {
    	String api ="sg.sendgoods.querySendgoodsGoodsPage";
    	Map<String, Object> parameter = new HashMap<String, Object>();
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("contractBillcode", contractBillcode);
    	map.put("tenantCode", tenantCode);
    	parameter.put("map",JsonUtil.buildNonDefaultBinder().toJson(map));
    	String json = (String) getInternalRouter().inInvoke(api,parameter);
    	SupQueryResult<SgSendgoodsGoods> sgSendgoodsGoodsSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
    	List<SgSendgoodsGoods> sgOccontractGoodsList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsSupQueryResult.getList()), SgSendgoodsGoods.class);
    	if(ListUtil.isEmpty(sgOccontractGoodsList)){
    		this.logger.error("inv.InvInvlistServiceImpl.querySendgoodsGoodsPage.sgOccontractGoodsList.null", JsonUtil.buildNonDefaultBinder().toJson(map));
    		return null;
    	}
    	return sgOccontractGoodsList;
    }
    
    /**
     * Sends skuCode and tenantCode as JSON under the key "map" to the SKU service and parses its
     * reply into an RsSkuDomain. makeInvInvlistGoods treats a null result as "no SKU".
     */
    public RsSkuDomain getSkuByCode(String tenantCode, String skuCode) {
       Map<String ,Object> sendMap=new HashMap<>();
       Map<String ,Object> skuMap=new HashMap<>();
       sendMap.put("skuCode",skuCode);
       sendMap.put("tenantCode",tenantCode);
       skuMap.put("map", JsonUtil.buildNormalBinder().toJson(sendMap));
       String rssku= internalInvoke("rs.sku.getSkuByCode",skuMap);
       RsSkuDomain rsSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rssku, RsSkuDomain.class);
       return rsSkuReDomain;
    }
    
	/**
	 * For each domain, runs the full edit by id and then the state change by code, in that order,
	 * so each element needs both invlistId and invlistCode. The channel sends from both calls are
	 * discarded. An exception stops the loop at that element, and the elements before it have
	 * already been processed.
	 */
	@Override
	public void updateInvlistBatch(List<InvInvlistDomain> invInvlistDomainList, Integer dataState, Integer oldDataState)
			throws ApiException {
		if(ListUtil.isEmpty(invInvlistDomainList)){
			return;
		}
		for (InvInvlistDomain invInvlistDomain : invInvlistDomainList) {
			updateInvlist(invInvlistDomain);
			updateInvlistStateByCode(invInvlistDomain.getTenantCode(), invInvlistDomain.getInvlistCode(), dataState, oldDataState, null);
		}

	}

    /**
     * A repeated invoice application: the same state change as updateInvlistState (the
     * interface gives it its own code), so the channel sends it yields are the same.
     */
    @Override
    public List<InvChannelsend> updateInvlistStateAgainApply(Integer invlistId, Integer dataState, Integer oldDataState,
                                     Map<String, Object> map) throws ApiException {
        return updateInvlistState(invlistId, dataState, oldDataState, map);
    }

    /**
     * saveInvlist without the upstream invoicing state (the interface: 不更新发货单状态): the
     * header and goods rows are saved and the channel sends built the same way.
     */
    @Override
    public List<InvChannelsend> saveInvlistOnly(InvInvlistDomain invInvlistDomain) throws ApiException {
        InvInvlist invInvlist = createInvInvlist(invInvlistDomain);
        saveInvlistModel(invInvlist);
        if (ListUtil.isNotEmpty(invInvlistDomain.getInvInvlistGoodsDomainList())) {
            List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<InvInvlistGoodsDomain>();
            for (InvInvlistGoodsDomain invInvlistGoodsDomain : invInvlistDomain.getInvInvlistGoodsDomainList()) {
                invInvlistGoodsDomain.setInvlistCode(invInvlist.getInvlistCode());
                if(StringUtils.isBlank(invInvlistGoodsDomain.getInvlistOpcode())){
                	invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                }
                // The goods lines are stamped the same way as in saveInvlist, so both save paths
                // produce the same goods rows.
                invInvlistGoodsDomain.setInvlistBatchcode(invInvlist.getInvlistBatchcode());
                invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
            }
            this.invInvlistGoodsService.saveInvlistGoodsBatch(invInvlistGoodsDomainList);
        }
        List<InvInvlistDomain> list = new ArrayList<InvInvlistDomain>();
        list.add(invInvlistDomain);
        return  buidPmChannelsend(list, "insert");
    }
}
