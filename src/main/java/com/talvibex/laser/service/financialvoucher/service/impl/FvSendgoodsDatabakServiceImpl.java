/*
 * Implements create, read, update, state-change, delete and paged query operations for
 * FvSendgoodsDatabak records, all stored through an injected FvSendgoodsDatabakMapper. Saves
 * follow one path: check the domain object, copy its properties into a new model, fill in defaults
 * (state, timestamps, code), then insert. Updates load the stored row by id, copy the domain onto
 * it, refresh the modified time and write it back. Lookups by code are keyed on the pair of tenant
 * code and record code. Read helpers log mapper failures and return null or 0, while write helpers
 * wrap them in ApiException.
 */
package com.talvibex.laser.service.financialvoucher.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.dao.FvSendgoodsDatabakMapper;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatabakDomain;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsDatabakReDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatabak;
import com.talvibex.laser.service.financialvoucher.service.FvSendgoodsDatabakService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发货单据备份表服务实现
 * 
 */
public class FvSendgoodsDatabakServiceImpl extends BaseServiceImpl implements FvSendgoodsDatabakService {

    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "fv.FvSendgoodsDatabakServiceImpl";
    
    /**
     * Injected through the setter below and used by every helper, so it must be set before any
     * service method is called.
     */
    private FvSendgoodsDatabakMapper fvSendgoodsDatabakMapper;

    public void setFvSendgoodsDatabakMapper(FvSendgoodsDatabakMapper fvSendgoodsDatabakMapper) {
        this.fvSendgoodsDatabakMapper = fvSendgoodsDatabakMapper;
    }

    /**
     * Takes the current time from the database, not the JVM clock. On a mapper failure it logs and
     * returns null, and callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.fvSendgoodsDatabakMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the input passes, otherwise the error text. Messages are
	 * appended with ";" so more checks can be added; a null domain short-circuits with its own
	 * message.
	 */
	private String checkSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) {
		String rString = "";
		if (null == fvSendgoodsDatabakDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(fvSendgoodsDatabakDomain.getTenantCode())) {
			rString += "TenantCode为空;";
		}
		return rString;
	}

	/**
	 * Runs before insert. It keeps a supplied dataState (default 0) and gmtCreate, but always
	 * overwrites gmtModified with the same database time used for gmtCreate.
	 */
	private void setSendgoodsDatabakDefault(FvSendgoodsDatabak fvSendgoodsDatabak) {
		if (null == fvSendgoodsDatabak) {
			return;
		}
		if (null == fvSendgoodsDatabak.getDataState()) {
			fvSendgoodsDatabak.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == fvSendgoodsDatabak.getGmtCreate()) {
			fvSendgoodsDatabak.setGmtCreate(sysDate);
		}
	    fvSendgoodsDatabak.setGmtModified(sysDate);

        // A caller-supplied code is kept. Only a blank one gets a generated number from the
        // inherited getNo, scoped by the record's tenant code.
        if (StringUtils.isBlank(fvSendgoodsDatabak.getSendgoodsDatabakCode())) {
            fvSendgoodsDatabak.setSendgoodsDatabakCode(getNo(null, "FvSendgoodsDatabak", "fvSendgoodsDatabak", fvSendgoodsDatabak.getTenantCode()));
        }
	}

	/**
	 * Returns the mapper's max code, or 0 if the query throws, so a 0 cannot be told apart from a
	 * failure.
	 */
	private int getSendgoodsDatabakMaxCode() {
	    int maxCode=0;
        try {
            return this.fvSendgoodsDatabakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSendgoodsDatabakMaxCode", e);
        }
        return maxCode;
	}

	/**
	 * Only the modified time is touched on update, so gmtCreate and dataState keep the values
	 * loaded from the stored row.
	 */
	private void setSendgoodsDatabakUpdataDefault(FvSendgoodsDatabak fvSendgoodsDatabak) {
		if (null == fvSendgoodsDatabak) {
			return;
		}
		fvSendgoodsDatabak.setGmtModified(this.getSysDate());
	}

	private void saveSendgoodsDatabakModel(FvSendgoodsDatabak fvSendgoodsDatabak) throws ApiException {
		if (null == fvSendgoodsDatabak) {
			return;
		}
		try {
			this.fvSendgoodsDatabakMapper.insert(fvSendgoodsDatabak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatabakModel.ex", e);
		}
	}

	/**
	 * A null or empty list is a no-op, so no empty batch insert reaches the mapper.
	 */
	private void saveSendgoodsDatabakBatchModel(List<FvSendgoodsDatabak> fvSendgoodsDatabakList)
			throws ApiException {
		if (null == fvSendgoodsDatabakList || fvSendgoodsDatabakList.isEmpty()) {
			return;
		}
		try {
			this.fvSendgoodsDatabakMapper.insertBatch(fvSendgoodsDatabakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatabakBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both for a missing row and for a mapper error (which is logged), so callers
	 * treat the two the same.
	 */
	private FvSendgoodsDatabak getSendgoodsDatabakModelById(Integer sendgoodsDatabakId) {
		if (null == sendgoodsDatabakId) {
			return null;
		}
		try {
			return this.fvSendgoodsDatabakMapper.selectByPrimaryKey(sendgoodsDatabakId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatabakModelById", e);
			return null;
		}
	}

	/**
	 * The map carries tenantCode and sendgoodsDatabakCode. An empty map returns null rather than
	 * querying without a filter.
	 */
	private FvSendgoodsDatabak getSendgoodsDatabakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.fvSendgoodsDatabakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSendgoodsDatabakModelByCode", e);
			return null;
		}
	}

	private void delSendgoodsDatabakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int count = 0;
		try {
			count = this.fvSendgoodsDatabakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delSendgoodsDatabakModelByCode.ex", e);
		}
		// Exactly one row must be deleted. A missing code (0) or duplicate rows under the same
		// tenant and code (2 or more) both raise ".num".
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".delSendgoodsDatabakModelByCode.num");
		}
	}

	private void deleteSendgoodsDatabakModel(Integer sendgoodsDatabakId) throws ApiException {
		if (null == sendgoodsDatabakId) {
			return;
		}
		int count = 0;
		try {
			count = this.fvSendgoodsDatabakMapper.deleteByPrimaryKey(sendgoodsDatabakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatabakModel.ex", e);
		}
		// As with delete by code, any count other than 1 is treated as an error, including a
		// missing id.
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteSendgoodsDatabakModel.num");
		}
	}

	private void updateSendgoodsDatabakModel(FvSendgoodsDatabak fvSendgoodsDatabak) throws ApiException {
		if (null == fvSendgoodsDatabak) {
			return;
		}
		int count = 0;
		try {
			count = this.fvSendgoodsDatabakMapper.updateByPrimaryKey(fvSendgoodsDatabak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabakModel.ex", e);
		}
		// An update that matches no row, for example because the id was removed after it was read,
		// raises ".num".
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabakModel.num");
		}
	}

	/**
	 * Builds the parameter map for a state change. oldDataState is passed through even when null,
	 * and expmap entries are added last, so they replace the built-in keys if they share a name.
	 */
	private void updateStateSendgoodsDatabakModel(Integer sendgoodsDatabakId, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == sendgoodsDatabakId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sendgoodsDatabakId", sendgoodsDatabakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.fvSendgoodsDatabakMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSendgoodsDatabakModel.ex", e);
		}
		// Unlike delete and update, this accepts any positive count. Only 0 rows is an error, for
		// example when the mapper's condition on oldDataState matches nothing.
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSendgoodsDatabakModel.null");
		}
	}

	/**
	 * Same as the id-based version, but keyed on tenant and code. A blank code or a null dataState
	 * returns silently without touching the database.
	 */
	private void updateStateSendgoodsDatabakModelByCode(String tenantCode, String sendgoodsDatabakCode,
			Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(sendgoodsDatabakCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatabakCode", sendgoodsDatabakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int count = 0;
		try {
			count = this.fvSendgoodsDatabakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateSendgoodsDatabakModelByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateSendgoodsDatabakModelByCode.null");
		}
	}

	/**
	 * Works in two modes: with a null target it builds a new model for insert; with a loaded model
	 * it overlays the domain values for update.
	 */
	private FvSendgoodsDatabak makeSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain,
			FvSendgoodsDatabak fvSendgoodsDatabak) {
		if (null == fvSendgoodsDatabakDomain) {
			return null;
		}
		if (null == fvSendgoodsDatabak) {
			fvSendgoodsDatabak = new FvSendgoodsDatabak();
		}
		try {
			// Properties are copied from the domain into the target. When a target is passed in,
			// it is changed in place and also returned. A copy error is logged and thrown as an
			// ApiException.
			BeanUtils.copyAllPropertys(fvSendgoodsDatabak, fvSendgoodsDatabakDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeSendgoodsDatabak", e);
			throw new ApiException(SYS_CODE + ".makeSendgoodsDatabak.ex", e);
		}
		return fvSendgoodsDatabak;
	}

	/**
	 * Unlike makeSendgoodsDatabak, a copy failure here is only logged and returns null instead of
	 * throwing.
	 */
	private FvSendgoodsDatabakReDomain makeFvSendgoodsDatabakReDomain(FvSendgoodsDatabak fvSendgoodsDatabak) {
		if (null == fvSendgoodsDatabak) {
			return null;
		}
		FvSendgoodsDatabakReDomain reDomain = new FvSendgoodsDatabakReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, fvSendgoodsDatabak);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeFvSendgoodsDatabakReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * Passes the caller's map straight to the mapper. On error it logs and returns null, so the
	 * page list can be null rather than empty.
	 */
	private List<FvSendgoodsDatabak> querySendgoodsDatabakModelPage(Map<String, Object> parammap) {
		try {
            return this.fvSendgoodsDatabakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySendgoodsDatabakModel", e);
            return null;
        }
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countSendgoodsDatabak(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.fvSendgoodsDatabakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countSendgoodsDatabak", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch save. Validation runs first, so an invalid domain throws before
	 * any code number is drawn from getNo.
	 */
	private FvSendgoodsDatabak createFvSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) {
		String rString = checkSendgoodsDatabak(fvSendgoodsDatabakDomain);
		if (StringUtils.isNotBlank(rString)) {
			throw new ApiException(SYS_CODE + ".saveSendgoodsDatabak.checkSendgoodsDatabak", rString);
		}

		FvSendgoodsDatabak fvSendgoodsDatabak = makeSendgoodsDatabak(fvSendgoodsDatabakDomain, null);
		this.setSendgoodsDatabakDefault(fvSendgoodsDatabak);
		return fvSendgoodsDatabak;
	}

	@Override
	public String saveSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException {
		FvSendgoodsDatabak fvSendgoodsDatabak = this.createFvSendgoodsDatabak(fvSendgoodsDatabakDomain);

		this.saveSendgoodsDatabakModel(fvSendgoodsDatabak);

		// The returned code is either the one supplied or the one generated in
		// setSendgoodsDatabakDefault.
		return fvSendgoodsDatabak.getSendgoodsDatabakCode();
	}

	/**
	 * All items are built and checked before the single batch insert. If the second of three items
	 * lacks a tenant code, the exception is thrown and nothing is inserted.
	 */
	@Override
	public String saveSendgoodsDatabakBatch(List<FvSendgoodsDatabakDomain> fvSendgoodsDatabakDomainList)
			throws ApiException {
		if (null == fvSendgoodsDatabakDomainList || fvSendgoodsDatabakDomainList.isEmpty()) {
			return null;
		}

		List<FvSendgoodsDatabak> fvSendgoodsDatabakList = new ArrayList<FvSendgoodsDatabak>();
		FvSendgoodsDatabak fvSendgoodsDatabak = null;
		String sendgoodsDatabakCode = "";
		for (FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain : fvSendgoodsDatabakDomainList) {
			fvSendgoodsDatabak = this.createFvSendgoodsDatabak(fvSendgoodsDatabakDomain);
			sendgoodsDatabakCode = fvSendgoodsDatabak.getSendgoodsDatabakCode();
			fvSendgoodsDatabakList.add(fvSendgoodsDatabak);
		}

		this.saveSendgoodsDatabakBatchModel(fvSendgoodsDatabakList);

		// Only the code of the last item is returned; with three items, the caller gets the third
		// item's code.
		return sendgoodsDatabakCode;
	}

	/**
	 * A null dataState is not checked here. It reaches the helper, which returns without error or
	 * update.
	 */
	@Override
	public void updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == sendgoodsDatabakId) {
			return;
		}
		updateStateSendgoodsDatabakModel(sendgoodsDatabakId, dataState, oldDataState, map);
	}

	@Override
	public void updateSendgoodsDatabakStateByCode(String tenantCode, String sendgoodsDatabakCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// The tenant code is required here, although the helper itself only checks the record
		// code.
		if (StringUtils.isBlank(sendgoodsDatabakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateSendgoodsDatabakModelByCode(tenantCode, sendgoodsDatabakCode, dataState, oldDataState, map);
	}

	@Override
	public void updateSendgoodsDatabak(FvSendgoodsDatabakDomain fvSendgoodsDatabakDomain) throws ApiException {
		// A null domain yields "参数为空" from the check and throws here, so getSendgoodsDatabakId
		// below never runs on null.
		String rString = checkSendgoodsDatabak(fvSendgoodsDatabakDomain);
		if (StringUtils.isNotBlank(rString)) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabak.checkSendgoodsDatabak", rString);
		}
		FvSendgoodsDatabak oldFvSendgoodsDatabak = this
				.getSendgoodsDatabakModelById(fvSendgoodsDatabakDomain.getSendgoodsDatabakId());
		if (null == oldFvSendgoodsDatabak) {
			throw new ApiException(SYS_CODE + ".updateSendgoodsDatabak.null", "数据为空");
		}
		// The stored row is the copy target, and the id used for the update comes from it after
		// the copy.
		FvSendgoodsDatabak fvSendgoodsDatabak = makeSendgoodsDatabak(fvSendgoodsDatabakDomain, oldFvSendgoodsDatabak);
		
		this.setSendgoodsDatabakUpdataDefault(fvSendgoodsDatabak);
		this.updateSendgoodsDatabakModel(fvSendgoodsDatabak);
	}

	@Override
	public FvSendgoodsDatabak getSendgoodsDatabak(Integer sendgoodsDatabakId) {
	    if (null == sendgoodsDatabakId) {
            return null;
        }

        return this.getSendgoodsDatabakModelById(sendgoodsDatabakId);
	}

	@Override
	public void deleteSendgoodsDatabak(Integer sendgoodsDatabakId) throws ApiException {
	    if (null == sendgoodsDatabakId) {
            return;
        }
        this.deleteSendgoodsDatabakModel(sendgoodsDatabakId);
	}

	/**
	 * The list query and the count query run separately with the same map, so paging keys in the
	 * map affect the list but the count reflects whatever the mapper's count uses. On failures the
	 * list may be null while the record count is 0.
	 */
	@Override
	public QueryResult<FvSendgoodsDatabak> querySendgoodsDatabakPage(Map<String, Object> map) {
		List<FvSendgoodsDatabak> fvSendgoodsDatabakList = querySendgoodsDatabakModelPage(map);
		QueryResult<FvSendgoodsDatabak> queryResult = new QueryResult<FvSendgoodsDatabak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countSendgoodsDatabak(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(fvSendgoodsDatabakList);
		return queryResult;
	}

	@Override
	public FvSendgoodsDatabak getSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode)
			throws ApiException {
		// Both parts of the key are required. With either blank, null is returned, the same as for
		// a code that is not found.
		if (StringUtils.isBlank(sendgoodsDatabakCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sendgoodsDatabakCode", sendgoodsDatabakCode);
		return this.getSendgoodsDatabakModelByCode(map);
	}

	@Override
	public void deleteSendgoodsDatabakByCode(String tenantCode, String sendgoodsDatabakCode) throws ApiException {
		// Blank tenant or code is a silent no-op, while a well-formed key that matches no row
		// throws ".num" from the helper.
		if (StringUtils.isBlank(sendgoodsDatabakCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("sendgoodsDatabakCode", sendgoodsDatabakCode);
		this.delSendgoodsDatabakModelByCode(map);
	}

}
