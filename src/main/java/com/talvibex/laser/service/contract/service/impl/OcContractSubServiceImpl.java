/*
 * Stores contract sub records and their sublist line items through two mappers, and runs the
 * payment step that changes a sub's state, the parent contract and its settlement. Each save first
 * validates the incoming domain object, copies it into a model, and fills in defaults (state 0,
 * timestamps, generated code) before the mapper insert. Updates load the existing row by id, copy
 * the domain over it and write it back. Write failures are rethrown as ApiException with a
 * SYS_CODE-based code, while read failures are logged and turned into null or zero. The pay flow
 * needs the OcContractService collaborator to be injected through its setter.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractSubMapper;
import com.talvibex.laser.service.contract.dao.OcContractSublistMapper;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractSubDomain;
import com.talvibex.laser.service.contract.domain.OcContractSubReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSublistDomain;
import com.talvibex.laser.service.contract.domain.OcContractSublistReDomain;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractSub;
import com.talvibex.laser.service.contract.model.OcContractSublist;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractSubService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service implementation for both the sub records and the sublist records. It holds no per-call
 * state, only the injected mappers and service, so every operation works through those
 * collaborators.
 */
public class OcContractSubServiceImpl extends BaseServiceImpl implements OcContractSubService {
    /**
     * Prefix for every logged location and every ApiException code raised here, such as SYS_CODE +
     * ".deleteContractSubModel.num".
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcContractSubServiceImpl";
    /**
     * Mapper for the sub table. It also supplies the database date that getSysDate reads.
     */
    private OcContractSubMapper ocContractSubMapper;
    private OcContractSublistMapper ocContractSublistMapper;
    /**
     * Used only by updateContracSubPay, to update the parent contract's paid amount and to find,
     * create or update its settlement.
     */
    private OcContractService ocContractService;

	/**
	 * Setter injection. It must run before any sub operation, because every private helper reads
	 * this field without a null check.
	 */
	public void setOcContractSubMapper(OcContractSubMapper ocContractSubMapper) {
		this.ocContractSubMapper = ocContractSubMapper;
	}

	public void setOcContractSublistMapper(OcContractSublistMapper ocContractSublistMapper) {
		this.ocContractSublistMapper = ocContractSublistMapper;
	}
    /**
     * Reads the current date from the database rather than the JVM clock. On any mapper failure it
     * logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ocContractSubMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise it returns the collected
     * messages, one appended per blank required field, so two blank fields give two messages
     * joined in one string; callers treat any non-blank result as a rejection.
     */
    private String checkContractSub(OcContractSubDomain ocContractSubDomain) {
        if (null == ocContractSubDomain) {
            return "参数为空";
        }
        // Messages accumulate rather than returning early, so the caller sees every missing field
        // at once.
        String msg = "";
	if(StringUtils.isBlank(ocContractSubDomain.getContractBillcode())){
		msg += "ContractBillcode为空;";
	}
	if(StringUtils.isBlank(ocContractSubDomain.getTenantCode())){
		msg += "TenantCode为空;";
	}
        return msg;
    }

    /**
     * Fills insert-time defaults on a freshly built model. Values already supplied by the caller
     * are kept, except gmtModified, which is overwritten on each call.
     */
    private void setContractSubDefault(OcContractSub ocContractSub) {
        if (null == ocContractSub) {
            return;
        }
        // A new record with no state starts in state 0, which is the state updateContracSubPay
        // later requires before it moves the sub to state 1.
        if (null == ocContractSub.getDataState()) {
            ocContractSub.setDataState(0);
        }
        if (null == ocContractSub.getGmtCreate()) {
            ocContractSub.setGmtCreate(this.getSysDate());
        }
        ocContractSub.setGmtModified(this.getSysDate());
        // A caller-supplied code is kept. A blank one is replaced by createUUIDString from the
        // base class, and this code is what saveContractSub returns.
        if (StringUtils.isBlank(ocContractSub.getContractSubCode())) {
            ocContractSub.setContractSubCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private int getContractSubMaxCode() {
        int code = 0;
        try {
            return this.ocContractSubMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractSubMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modified time is refreshed. gmtCreate and dataState stay as they were
     * copied from the existing row.
     */
    private void setContractSubUpdataDefault(OcContractSub ocContractSub) {
        if (null == ocContractSub) {
            return;
        }
        ocContractSub.setGmtModified(this.getSysDate());
    }

    /**
     * Insert failures become ApiException so the caller's operation stops. A null model is skipped
     * silently.
     */
    private void saveContractSubModel(OcContractSub ocContractSub) throws ApiException {
        if (null == ocContractSub) {
            return;
        }
        try {
            this.ocContractSubMapper.insert(ocContractSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractSubModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call. A null or empty list is a no-op.
     */
    private void saveContractSubBatchModel(List<OcContractSub> ocContractSubList) throws ApiException {
        if (null == ocContractSubList || ocContractSubList.isEmpty()) {
            return;
        }
        try {
            this.ocContractSubMapper.insertBatch(ocContractSubList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractSubBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for no match, or after logging a mapper exception, so callers
     * cannot tell these cases apart.
     */
    private OcContractSub getContractSubModelById(Integer contractSubId) {
        if (null == contractSubId) {
            return null;
        }
        try {
            return this.ocContractSubMapper.selectByPrimaryKey(contractSubId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractSubModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and a code key. Only a null or empty map short-circuits; a map
     * holding null values is still sent to the mapper.
     */
    private OcContractSub getContractSubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractSubMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractSubModelByCode", e);
            return null;
        }
    }

    /**
     * Deleting by code must affect exactly one row. Zero rows, or more than one, raise the ".num"
     * ApiException after the mapper call has run.
     */
    private void delContractSubModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractSubMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractSubModelByCode.ex", e);
        }
        // The row count is checked outside the try block, so this exception is not wrapped by the
        // ".ex" one above.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delContractSubModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and, as with the by-code delete, requires a count of exactly 1.
     */
    private void deleteContractSubModel(Integer contractSubId) throws ApiException {
        if (null == contractSubId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractSubMapper.deleteByPrimaryKey(contractSubId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContractSubModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteContractSubModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. Any count other than 1 fails, which also catches an
     * id that no longer exists.
     */
    private void updateContractSubModel(OcContractSub ocContractSub) throws ApiException {
        if (null == ocContractSub) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractSubMapper.updateByPrimaryKey(ocContractSub);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractSubModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateContractSubModel.num");
        }
    }

    /**
     * State change by id. Both the new and the old state go to the mapper, with any extra columns
     * from expmap merged in.
     */
    private void updateStateContractSubModel(Integer contractSubId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractSubId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractSubId", contractSubId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry there named dataState or
        // contractSubId replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocContractSubMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractSubModel.ex", e);
        }
        // Unlike the delete and full-update helpers, this accepts any positive count and fails
        // only when zero rows were changed.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractSubModel.null");
        }
    }
    /**
     * Same as the id-based state change, but the row is addressed by tenantCode plus
     * contractSubCode. A blank code or a null new state returns without touching the database.
     */
    private void updateStateContractSubModelByCode(String tenantCode, String contractSubCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractSubCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractSubCode", contractSubCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocContractSubMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractSubModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractSubModelByCode.null");
        }
    }

    /**
     * Used by the pay flow. It sends the state pair and the paid amount in one mapper call and
     * fails when no row was changed.
     */
    private void updateStateContractSubPayModelByCode(String tenantCode, String contractSubCode, Integer dataState, Integer oldDataState, BigDecimal contractSubPmoney) throws ApiException {
        if (StringUtils.isBlank(contractSubCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractSubCode", contractSubCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The paid amount goes in as given, so a null amount is passed straight to the mapper.
        map.put("contractSubPmoney", contractSubPmoney);
        int i = 0;
        try {
            i = this.ocContractSubMapper.updatePay(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractSubPayModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractSubPayModelByCode.null");
        }
    }
    /**
     * Records the trade sequence number against a sub. All three values must be non-blank or the
     * call is skipped, and zero changed rows raise ApiException.
     */
    private void updateContractSubPateModelByCode(String tenantCode, String contractSubCode, String ptradeSeqno) throws ApiException {
        if (StringUtils.isBlank(contractSubCode)  ||StringUtils.isBlank(tenantCode)  ||StringUtils.isBlank(ptradeSeqno) ) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractSubCode", contractSubCode);
        map.put("ptradeSeqno", ptradeSeqno);
        int i = 0;
        try {
            i = this.ocContractSubMapper.updatePate(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractSubPateModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateContractSubPateModelByCode.null");
        }
    }


    /**
     * When an existing model is passed in, the domain's values are copied onto that same object,
     * which is how updates keep columns the domain does not carry. If the copy throws, the error
     * is logged and null is returned.
     */
    private OcContractSub makeContractSub(OcContractSubDomain ocContractSubDomain, OcContractSub ocContractSub) {
        if (null == ocContractSubDomain) {
            return null;
        }
        if (null == ocContractSub) {
            ocContractSub = new OcContractSub();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractSub, ocContractSubDomain);
            return ocContractSub;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeContractSub", e);
        }
        return null;
    }

    /**
     * Builds a fresh return-domain object from a model. It yields null if the model is null or the
     * copy fails.
     */
    private OcContractSubReDomain makeOcContractSubReDomain(OcContractSub ocContractSub) {
        if (null == ocContractSub) {
            return null;
        }
        OcContractSubReDomain ocContractSubReDomain = new OcContractSubReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractSubReDomain, ocContractSub);
            return ocContractSubReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcContractSubReDomain", e);
        }
        return null;
    }

    /**
     * Passes the caller's map straight to the mapper. Any exception is logged and gives null, so
     * the page result can carry a null list.
     */
    private List<OcContractSub> queryContractSubModelPage(Map<String, Object> parammap) {
        try {
            return this.ocContractSubMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryContractSubModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the list query. It gives 0 on failure, so a failed count looks
     * like an empty result.
     */
    private int countContractSub(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocContractSubMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContractSub", e);
        }
        return i;
    }
    /**
     * Shared by the single and batch save: validate, copy into a new model, then apply insert
     * defaults. Validation failure throws before any object is built.
     */
    private OcContractSub createOcContractSub(OcContractSubDomain ocContractSubDomain) {
        String msg = checkContractSub(ocContractSubDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveContractSub.checkContractSub", msg);
        }
        OcContractSub ocContractSub = makeContractSub(ocContractSubDomain, null);
        // The code generated here is read back by the save methods, so defaults must be applied
        // before the insert.
        setContractSubDefault(ocContractSub);
        return ocContractSub;
    }
    /**
     * Sublist lines need their parent sub code as well as the contract bill code and tenant. Each
     * blank field adds one message.
     */
    private String checkContractSublist(OcContractSublistDomain ocContractSublistDomain) {
        if (null == ocContractSublistDomain) {
            return "参数为空";
        }
        String msg = "";
	if(StringUtils.isBlank(ocContractSublistDomain.getContractSubCode())){
		msg += "ContractSubCode为空;";
	}
	if(StringUtils.isBlank(ocContractSublistDomain.getContractBillcode())){
		msg += "ContractBillcode为空;";
	}
	if(StringUtils.isBlank(ocContractSublistDomain.getTenantCode())){
		msg += "TenantCode为空;";
	}
        return msg;
    }

    /**
     * Mirrors the sub defaults: state 0 if unset, created time if unset, modified time on each
     * call, and a generated sublist code when blank.
     */
    private void setContractSublistDefault(OcContractSublist ocContractSublist) {
        if (null == ocContractSublist) {
            return;
        }
        if (null == ocContractSublist.getDataState()) {
            ocContractSublist.setDataState(0);
        }
        if (null == ocContractSublist.getGmtCreate()) {
            ocContractSublist.setGmtCreate(this.getSysDate());
        }
        ocContractSublist.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(ocContractSublist.getContractSublistCode())) {
            ocContractSublist.setContractSublistCode(createUUIDString());
        }
    }

    /**
     * Returns the sublist mapper's maximum code, or 0 if the query throws.
     */
    private int getContractSublistMaxCode() {
        int code = 0;
        try {
            return this.ocContractSublistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractSublistMaxCode", e);
            return code;
        }
    }

    /**
     * Update path for sublists, which refreshes only the modified time.
     */
    private void setContractSublistUpdataDefault(OcContractSublist ocContractSublist) {
        if (null == ocContractSublist) {
            return;
        }
        ocContractSublist.setGmtModified(this.getSysDate());
    }

    /**
     * Single sublist insert. A mapper failure is rethrown as ApiException.
     */
    private void saveContractSublistModel(OcContractSublist ocContractSublist) throws ApiException {
        if (null == ocContractSublist) {
            return;
        }
        try {
            this.ocContractSublistMapper.insert(ocContractSublist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractSublistModel.ex", e);
        }
    }

    /**
     * Batch sublist insert in one mapper call. An empty or null list is ignored.
     */
    private void saveContractSublistBatchModel(List<OcContractSublist> ocContractSublistList) throws ApiException {
        if (null == ocContractSublistList || ocContractSublistList.isEmpty()) {
            return;
        }
        try {
            this.ocContractSublistMapper.insertBatch(ocContractSublistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContractSublistBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row, or a logged mapper error.
     */
    private OcContractSublist getContractSublistModelById(Integer contractSublistId) {
        if (null == contractSublistId) {
            return null;
        }
        try {
            return this.ocContractSublistMapper.selectByPrimaryKey(contractSublistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractSublistModelById", e);
            return null;
        }
    }

    /**
     * Looks up one sublist by the tenant and code map. A null or empty map returns null without a
     * query.
     */
    private OcContractSublist getContractSublistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractSublistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getContractSublistModelByCode", e);
            return null;
        }
    }

    /**
     * By-code sublist delete. Any count other than 1 is a failure.
     */
    private void delContractSublistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractSublistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContractSublistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delContractSublistModelByCode.num");
        }
    }

    /**
     * Sublist delete by primary key, with the same exactly-one-row rule.
     */
    private void deleteContractSublistModel(Integer contractSublistId) throws ApiException {
        if (null == contractSublistId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractSublistMapper.deleteByPrimaryKey(contractSublistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContractSublistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteContractSublistModel.num");
        }
    }

    /**
     * Full sublist update by primary key, which must change exactly one row.
     */
    private void updateContractSublistModel(OcContractSublist ocContractSublist) throws ApiException {
        if (null == ocContractSublist) {
            return;
        }
        int i = 0;
        try {
            i = this.ocContractSublistMapper.updateByPrimaryKey(ocContractSublist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContractSublistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateContractSublistModel.num");
        }
    }

    /**
     * State change for one sublist by id. Extra columns come from expmap, and the call fails only
     * when zero rows change.
     */
    private void updateStateContractSublistModel(Integer contractSublistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractSublistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractSublistId", contractSublistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocContractSublistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractSublistModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractSublistModel.null");
        }
    }
    /**
     * By-code state change for a sublist. A blank code or null state skips the call entirely.
     */
    private void updateStateContractSublistModelByCode(String tenantCode, String contractSublistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractSublistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractSublistCode", contractSublistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ocContractSublistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContractSublistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContractSublistModelByCode.null");
        }
    }


    /**
     * Copies the sublist domain onto a new or existing model. It returns null after logging if the
     * copy throws.
     */
    private OcContractSublist makeContractSublist(OcContractSublistDomain ocContractSublistDomain, OcContractSublist ocContractSublist) {
        if (null == ocContractSublistDomain) {
            return null;
        }
        if (null == ocContractSublist) {
            ocContractSublist = new OcContractSublist();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractSublist, ocContractSublistDomain);
            return ocContractSublist;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeContractSublist", e);
        }
        return null;
    }

    /**
     * Converts a sublist model to its return-domain form, or null on a null input or a copy
     * failure.
     */
    private OcContractSublistReDomain makeOcContractSublistReDomain(OcContractSublist ocContractSublist) {
        if (null == ocContractSublist) {
            return null;
        }
        OcContractSublistReDomain ocContractSublistReDomain = new OcContractSublistReDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractSublistReDomain, ocContractSublist);
            return ocContractSublistReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOcContractSublistReDomain", e);
        }
        return null;
    }

    /**
     * Raw sublist query. Failures give null rather than an empty list.
     */
    private List<OcContractSublist> queryContractSublistModelPage(Map<String, Object> parammap) {
        try {
            return this.ocContractSublistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryContractSublistModel", e);
            return null;
        }
    }

    /**
     * Sublist count with the same filter as the query. It gives 0 on failure.
     */
    private int countContractSublist(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocContractSublistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countContractSublist", e);
        }
        return i;
    }
    /**
     * Validates, copies and applies defaults for one sublist. It throws ApiException with the
     * joined messages when validation fails.
     */
    private OcContractSublist createOcContractSublist(OcContractSublistDomain ocContractSublistDomain) {
        String msg = checkContractSublist(ocContractSublistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveContractSublist.checkContractSublist", msg);
        }
        OcContractSublist ocContractSublist = makeContractSublist(ocContractSublistDomain, null);
        setContractSublistDefault(ocContractSublist);
        return ocContractSublist;
    }

    /**
     * Returns the stored code, which is either the caller's own code or the one generated during
     * defaulting.
     */
    @Override
    public String saveContractSub(OcContractSubDomain ocContractSubDomain) throws ApiException {
        OcContractSub ocContractSub = createOcContractSub(ocContractSubDomain);
        saveContractSubModel(ocContractSub);
        return ocContractSub.getContractSubCode();
    }

    /**
     * Every domain is validated and built before anything is written. So if the third of five
     * items is invalid, the exception is raised and none of them are inserted.
     */
    @Override
    public String saveContractSubBatch(List<OcContractSubDomain> ocContractSubDomainList) throws ApiException {
        if(null!=ocContractSubDomainList&& !ocContractSubDomainList.isEmpty()){
            List<OcContractSub> ocContractSubList = new ArrayList<>();
            String code = "";
            // Only the last item's code survives the loop, so the return value identifies the
            // final record, not the whole batch.
            for (OcContractSubDomain ocContractSubDomain: ocContractSubDomainList) {
                OcContractSub ocContractSub = createOcContractSub(ocContractSubDomain);
                code = ocContractSub.getContractSubCode();
                ocContractSubList.add(ocContractSub);
            }
            saveContractSubBatchModel(ocContractSubList);
            return code;
        }
        return null;
    }

    /**
     * Thin delegate. Null id or null state is a silent no-op, and zero changed rows throw.
     */
    @Override
    public void updateContractSubState(Integer contractSubId, Integer dataState, Integer oldDataState,
                                       Map<String, Object> map) throws ApiException {
        updateStateContractSubModel(contractSubId, dataState, oldDataState, map);
    }

    /**
     * Thin delegate for the by-code state change. The tenant code is passed even when blank.
     */
    @Override
    public void updateContractSubStateByCode(String tenantCode,String contractSubCode, Integer dataState, Integer oldDataState,
                                             Map<String, Object> map) throws ApiException {
        updateStateContractSubModelByCode(tenantCode,contractSubCode, dataState, oldDataState, map);
    }

    /**
     * Validation runs before the lookup, so an invalid domain is rejected even when its id does
     * not exist.
     */
    @Override
    public void updateContractSub(OcContractSubDomain ocContractSubDomain) throws ApiException {
        String msg = checkContractSub(ocContractSubDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateContractSub.checkContractSub", msg);
        }
        // The row is found by the domain's contractSubId. A null id leads to the "no data"
        // ApiException below.
        OcContractSub oldOcContractSub = getContractSubModelById(ocContractSubDomain.getContractSubId());
        if (null == oldOcContractSub) {
            throw new ApiException(SYS_CODE + ".updateContractSub.null", "数据为空");
        }
        // The loaded row is reused as the copy target, so fields the domain leaves unchanged keep
        // their stored values.
        OcContractSub ocContractSub = makeContractSub(ocContractSubDomain, oldOcContractSub);
        setContractSubUpdataDefault(ocContractSub);
        updateContractSubModel(ocContractSub);
    }

    /**
     * Returns null for a null id, a missing row, or a logged read error.
     */
    @Override
    public OcContractSub getContractSub(Integer contractSubId) {
        return getContractSubModelById(contractSubId);
    }

    /**
     * Null id is ignored. Otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteContractSub(Integer contractSubId) throws ApiException {
        deleteContractSubModel(contractSubId);
    }

    /**
     * Builds a page result from two separate calls with the same map. Only the record count is set
     * on PageTools here.
     */
    @Override
    public QueryResult<OcContractSub> queryContractSubPage(Map<String, Object> map) {
        List<OcContractSub> list = queryContractSubModelPage(map);
        QueryResult<OcContractSub> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // The count is run independently of the list, so a failed list query can still report a
        // non-zero total.
        pageTools.setRecordCount(countContractSub(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    /**
     * Blank arguments are not checked. The map always holds two keys, so the lookup is never
     * short-circuited and runs with whatever values were passed.
     */
    @Override
    public OcContractSub getContractSubByCode(String tenantCode, String contractSubCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("contractSubCode",contractSubCode);
        return getContractSubModelByCode(map);
    }

    /**
     * As with the lookup, the map always has two entries, so the empty-map guard never applies. A
     * non-matching code fails on the row-count check.
     */
    @Override
    public void deleteContractSubByCode(String tenantCode, String contractSubCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("contractSubCode",contractSubCode);
        delContractSubModelByCode(map);
    }

    /**
     * Saves one sublist and returns its code, generated if the caller left it blank.
     */
    @Override
    public String saveContractSublist(OcContractSublistDomain ocContractSublistDomain) throws ApiException {
        OcContractSublist ocContractSublist = createOcContractSublist(ocContractSublistDomain);
        saveContractSublistModel(ocContractSublist);
        return ocContractSublist.getContractSublistCode();
    }

    /**
     * All items are validated before the single batch insert. The returned code is the last
     * item's, and a null or empty list returns null.
     */
    @Override
    public String saveContractSublistBatch(List<OcContractSublistDomain> ocContractSublistDomainList) throws ApiException {
        if(null!=ocContractSublistDomainList&& !ocContractSublistDomainList.isEmpty()){
            List<OcContractSublist> ocContractSublistList = new ArrayList<>();
            String code = "";
            for (OcContractSublistDomain ocContractSublistDomain: ocContractSublistDomainList) {
                OcContractSublist ocContractSublist = createOcContractSublist(ocContractSublistDomain);
                code = ocContractSublist.getContractSublistCode();
                ocContractSublistList.add(ocContractSublist);
            }
            saveContractSublistBatchModel(ocContractSublistList);
            return code;
        }
        return null;
    }

    /**
     * Delegates the id-based sublist state change.
     */
    @Override
    public void updateContractSublistState(Integer contractSublistId, Integer dataState, Integer oldDataState,
                                           Map<String, Object> map) throws ApiException {
        updateStateContractSublistModel(contractSublistId, dataState, oldDataState, map);
    }

    /**
     * Delegates the by-code sublist state change.
     */
    @Override
    public void updateContractSublistStateByCode(String tenantCode,String contractSublistCode, Integer dataState, Integer oldDataState,
                                                 Map<String, Object> map) throws ApiException {
        updateStateContractSublistModelByCode(tenantCode,contractSublistCode, dataState, oldDataState, map);
    }

    /**
     * Same flow as updateContractSub: validate, load by contractSublistId, copy over the stored
     * row, refresh the modified time, write it back.
     */
    @Override
    public void updateContractSublist(OcContractSublistDomain ocContractSublistDomain) throws ApiException {
        String msg = checkContractSublist(ocContractSublistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateContractSublist.checkContractSublist", msg);
        }
        OcContractSublist oldOcContractSublist = getContractSublistModelById(ocContractSublistDomain.getContractSublistId());
        if (null == oldOcContractSublist) {
            throw new ApiException(SYS_CODE + ".updateContractSublist.null", "数据为空");
        }
        OcContractSublist ocContractSublist = makeContractSublist(ocContractSublistDomain, oldOcContractSublist);
        setContractSublistUpdataDefault(ocContractSublist);
        updateContractSublistModel(ocContractSublist);
    }

    /**
     * Direct id lookup. It returns null when nothing is found.
     */
    @Override
    public OcContractSublist getContractSublist(Integer contractSublistId) {
        return getContractSublistModelById(contractSublistId);
    }

    /**
     * Null id is ignored. Otherwise exactly one row must go.
     */
    @Override
    public void deleteContractSublist(Integer contractSublistId) throws ApiException {
        deleteContractSublistModel(contractSublistId);
    }

    /**
     * Page result for sublists, built from separate list and count calls that share the map.
     */
    @Override
    public QueryResult<OcContractSublist> queryContractSublistPage(Map<String, Object> map) {
        List<OcContractSublist> list = queryContractSublistModelPage(map);
        QueryResult<OcContractSublist> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countContractSublist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    /**
     * No argument check. A lookup with blank values still reaches the mapper.
     */
    @Override
    public OcContractSublist getContractSublistByCode(String tenantCode, String contractSublistCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("contractSublistCode",contractSublistCode);
        return getContractSublistModelByCode(map);
    }

    /**
     * Unlike the sub version, blank tenant or code is rejected up front with an ApiException
     * instead of reaching the mapper.
     */
    @Override
    public void deleteContractSublistByCode(String tenantCode, String contractSublistCode) throws ApiException {
        if(StringUtils.isBlank(contractSublistCode)|| StringUtils.isBlank(tenantCode)){
            throw new ApiException(SYS_CODE + ".deleteContractSublistByCode.null", "参数为空");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("contractSublistCode",contractSublistCode);
        delContractSublistModelByCode(map);
    }

    /**
     * Returns every sublist line of one contract for a tenant, using the paging query with only
     * the two filter keys.
     */
    @Override
    public List<OcContractSublist> queryContractSublistByContractCode(String tenantCode, String contractBillcode) throws ApiException {
        // Blank input returns null, not an empty list, so callers must handle null.
        if(StringUtils.isBlank(contractBillcode)|| StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("contractBillcode",contractBillcode);
        return queryContractSublistModelPage(map);
    }
	/**
	 * Injects the contract service that updateContracSubPay depends on.
	 */
	public void setOcContractService(OcContractService ocContractService) {
		this.ocContractService = ocContractService;
	}

	/**
	 * Pays a sub: moves it from state 0 to 1 with the paid amount set to its gross amount, adds
	 * that amount to the contract, creates or updates the matching settlement row, then writes a
	 * cache flag. A sub already in state 1 is left untouched, so a repeat call for the same code
	 * makes no further change.
	 */
	@Override
	public void updateContracSubPay(String contractSubCode, String tenantCode, String contractBillcode) {
		logger.error(SYS_CODE + "contractSubCode----" + contractSubCode+"tenantCode"+tenantCode+"contractBillcode"+contractBillcode);
        // contractBillcode is not required here. It only controls whether the contract total is
        // updated below.
        if(StringUtils.isBlank(contractSubCode)|| StringUtils.isBlank(tenantCode)){
            return;
        }
		 Map<String, Object> map = new HashMap<>();
		    map.put("tenantCode", tenantCode);
		    map.put("contractSubCode", contractSubCode);
		   // The stored sub supplies the amount, type, bill code and pay mode, so the caller only
		   // passes identifiers.
		   OcContractSub ocContractSub = getContractSubModelByCode(map);
		   if (null == ocContractSub ||   1 ==ocContractSub.getDataState()) {
	            return;
	        }
		   // The paid amount is taken from the gross amount, so the sub is recorded as fully paid.
		   // For example, a gross amount of 500.00 becomes a paid amount of 500.00.
		   BigDecimal contractSubPmoney = ocContractSub.getContractSubGmoney();
		   // Moves the state from 0 to 1. If the mapper reports no changed row, ApiException is
		   // thrown and the contract and settlement steps do not run.
		   updateStateContractSubPayModelByCode(  tenantCode,   contractSubCode, 1,  0, contractSubPmoney);
		   // The contract update uses the caller's bill code, while the settlement steps below use
		   // the bill code stored on the sub.
		   if (StringUtils.isNotBlank(contractBillcode)) {
			   ocContractService.updateContractPay(contractBillcode,tenantCode,contractSubPmoney);
            }
		   // 查找 合同结算 并更新
		   Map<String, String> settlBlanceMap = new HashMap<String, String>() {
	            {
	                put("VD", "FCVD");
	                put("CRP", "FCCRP");
	                put("DCRP", "FCDCRP");
	                put("GCRP", "FCGCRP");
	            }
	        };
		    // Chooses the settlement balance code from the sub type. For example, type "CRP" gives
		    // "FCCRP", and an unmapped or null type falls back to "FCVD". The map is built as an
		    // anonymous HashMap subclass on each call.
		    String contractSettlBlance = settlBlanceMap.getOrDefault(ocContractSub.getContractSubType(), "FCVD");
		   Map<String, Object> maps = new HashMap<>();
		   // Settlements are found by the sub's own bill code, the tenant and the chosen balance
		   // code.
		   maps.put("contractBillcode", ocContractSub.getContractBillcode());
		   maps.put("tenantCode", tenantCode);
		   maps.put("contractSettlBlance", contractSettlBlance);
		   QueryResult<OcContractSettl> ocContractSettlQueryResult = ocContractService.queryContractSettlPage(maps);
		   // With no existing settlement for this balance code a new one is saved. Otherwise the
		   // first one returned is updated.
		   if (ListUtil.isEmpty(ocContractSettlQueryResult.getList())) {
			   OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
			   ocContractSettlDomain.setContractSettlBlance(contractSettlBlance);
			   // New settlement rows get type "0" and pay mode "0", with the sub's pay mode stored
			   // in the first operator field.
			   ocContractSettlDomain.setContractSettlType("0");
			   ocContractSettlDomain.setContractPmode("0");
			   ocContractSettlDomain.setContractSettlOpno1(ocContractSub.getContractSubPmode());
			   ocContractSettlDomain.setTenantCode(ocContractSub.getTenantCode());
			   ocContractSettlDomain.setContractBillcode(ocContractSub.getContractBillcode());
			   // Gross and paid amounts are both set to the sub's gross amount, matching the paid
			   // amount just written to the sub.
			   ocContractSettlDomain.setContractSettlGmoney(ocContractSub.getContractSubGmoney());
			   ocContractSettlDomain.setContractSettlPmoney(ocContractSub.getContractSubGmoney());
			   ocContractService.saveContractSettl(ocContractSettlDomain);
		   } else {
			    // The existing settlement's amounts are replaced with the sub's gross amount, not
			    // added to.
			    Map<String,Object> mapt=new HashMap<String,Object>();
				mapt.put("contractSettlGmoney",  ocContractSub.getContractSubGmoney());
				mapt.put("contractSettlPmoney",  ocContractSub.getContractSubGmoney());
				mapt.put("tenantCode", ocContractSub.getTenantCode());
				// Only the first settlement in the query result is updated when several match.
				mapt.put("contractSettlBillcode",ocContractSettlQueryResult.getList().get(0).getContractSettlBillcode());
			   ocContractService.updateontractSettlPmoneyByCode(mapt);
		   }
		   // Sets a cache flag to "1" under a key built from the code and tenant, for example
		   // "ocContract-state-S1T1" for code "S1" and tenant "T1". The last argument is 10.
		   DisUtil.set("ocContract-state-" + contractSubCode + tenantCode, String.valueOf(1), 10);
	}

	/**
	 * Stores a trade sequence number on a sub. Any blank argument makes the call a silent no-op,
	 * and no state or amount is changed.
	 */
	@Override
	public void updateContracSubPate(String contractSubCode, String tenantCode, String ptradeSeqno) {
		if(StringUtils.isBlank(contractSubCode) || StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(ptradeSeqno)){
            return;
        }
		   // If no row matches tenant and code, ApiException is raised from the helper.
		   updateContractSubPateModelByCode(  tenantCode,   contractSubCode, ptradeSeqno);

	}
	public static void main(String[] args) {
	}

}
