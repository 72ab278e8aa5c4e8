/*
 * Provides create, read, update, state-change, delete and paged-query operations for
 * CmFchannelBank records on top of a CmFchannelBankMapper, which must be injected through the
 * setter before any call. Inserts and updates check the domain object, copy it onto a model with
 * BeanUtils, stamp defaults such as state, timestamps read from the mapper's database clock and a
 * generated code, and then hand the model to the mapper. When a mapper write throws, the error is
 * wrapped in an ApiException keyed by SYS_CODE. Deletes and state changes also raise one when the
 * affected row count is wrong. Reads log errors and return null or zero instead.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelBankMapper;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBank;
import com.talvibex.laser.service.channelmanage.service.CmFchannelBankService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmFchannelBankServiceImpl extends BaseServiceImpl implements CmFchannelBankService {
    /**
     * Prefix for every log key and ApiException code in this class, so an error key reads, for
     * example, cm.CmFchannelBankServiceImpl.getSysDate.
     */
    public static final String SYS_CODE = "cm.CmFchannelBankServiceImpl";

    /**
     * Setter injection point: the mapper field stays null until this runs, and every data method
     * dereferences it.
     */
    public void setCmFchannelBankMapper(CmFchannelBankMapper cmFchannelBankMapper) {
        this.cmFchannelBankMapper = cmFchannelBankMapper;
    }

    private CmFchannelBankMapper cmFchannelBankMapper;
    /**
     * Timestamps come from the database through the mapper. On error this logs and returns null,
     * and that null then flows into gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return cmFchannelBankMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain object is rejected, with a message meaning that the parameter is empty.
     * Any non-null input yields the empty string, which callers treat as passing.
     */
    private String checkFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) {
        String checkInfo = "";
        if (null == cmFchannelBankDomain) {
            return "参数为空";
        }
        return checkInfo;
    }

    /**
     * Fills insert defaults without overwriting caller values: dataState becomes 0 and gmtCreate
     * is set only when null, and the code only when blank. gmtModified is always reset. The two
     * timestamps come from separate getSysDate calls, so they are two reads of the database clock.
     */
    private void setFchannelBankDefault(CmFchannelBank cmFchannelBank) {
        if (null == cmFchannelBank) {
            return;
        }
        if (null == cmFchannelBank.getDataState()) {
            cmFchannelBank.setDataState(0);
        }
        if (null == cmFchannelBank.getGmtCreate()) {
            cmFchannelBank.setGmtCreate(this.getSysDate());
        }
        cmFchannelBank.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(cmFchannelBank.getFchannelBankCode())) {
            cmFchannelBank.setFchannelBankCode(this.createUUIDString());
        }
    }

	/**
	 * Returns the mapper's maximum code, or 0 after logging if the query throws.
	 */
	private int getFchannelBankMaxCode(){
		try {
			return cmFchannelBankMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getFchannelBankMaxCode", e);
		}
		return 0;
	}


    /**
     * Update defaults touch only gmtModified. gmtCreate, dataState and the code keep whatever the
     * merged model already holds.
     */
    private void setFchannelBankUpdataDefault(CmFchannelBank cmFchannelBank) {
        if (null == cmFchannelBank) {
            return;
        }
        cmFchannelBank.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. A mapper failure is wrapped in an ApiException whose code ends in
     * .ex.
     */
    private void saveFchannelBankModel(CmFchannelBank cmFchannelBank) throws ApiException {
        if (null == cmFchannelBank) {
            return;
        }
        try {
            cmFchannelBankMapper.insert(cmFchannelBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFchannelBankModel.ex", e);
        }
    }

    /**
     * A null result covers a null id, an absent row and a logged lookup error alike.
     * updateFchannelBank relies on that null to refuse the update.
     */
    private CmFchannelBank getFchannelBankModelById(Integer fchannelBankId) {
        if (null == fchannelBankId) {
            return null;
        }
        try {
            return cmFchannelBankMapper.selectByPrimaryKey(fchannelBankId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFchannelBankModelById", e);
            return null;
        }
    }

    /**
     * The criteria map goes unchanged to getByCode. A null or empty map returns null without any
     * query being run.
     */
    public CmFchannelBank getFchannelBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmFchannelBankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFchannelBankModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one affected row. Criteria matching no row give count 0 and criteria
     * matching two rows give count 2, and both raise the .num ApiException. A null or empty map
     * returns without deleting.
     */
    public void delFchannelBankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = cmFchannelBankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFchannelBankModelByCode.ex", e);
        }
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".delFchannelBankModelByCode.num");
		}
    }

    /**
     * Applies the same exactly-one-row rule as the code-based delete, but by primary key. A null
     * id does nothing.
     */
    private void deleteFchannelBankModel(Integer fchannelBankId) throws ApiException {
        if (null == fchannelBankId) {
            return;
        }
        int count = 0;
        try {
            count = cmFchannelBankMapper.deleteByPrimaryKey(fchannelBankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFchannelBankModel.ex", e);
        }
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteFchannelBankModel.num");
		}
    }

    /**
     * Writes the merged model with updateByPrimaryKeySelective. The returned row count is not
     * checked here, unlike the delete and state paths.
     */
    private void updateFchannelBankModel(CmFchannelBank cmFchannelBank) throws ApiException {
        if (null == cmFchannelBank) {
            return;
        }
        try {
            cmFchannelBankMapper.updateByPrimaryKeySelective(cmFchannelBank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFchannelBankModel.ex", e);
        }
    }

    /**
     * Puts id, new state and expected old state into one parameter map under the keys
     * fchannelBankId, dataState and oldDataState. oldDataState is added even when null. A null id
     * or new state returns without touching the database. A reported count of 0 or less raises the
     * .null ApiException.
     */
    private void updateStateFchannelBankModel(Integer fchannelBankId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == fchannelBankId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fchannelBankId", fchannelBankId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = cmFchannelBankMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFchannelBankModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFchannelBankModel.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a fresh one when null is passed, as
     * saveFchannelBank does. If the copy throws, this logs and returns null, and the later default
     * and write steps then do nothing because each returns early on null.
     */
    private CmFchannelBank makeFchannelBank(CmFchannelBankDomain cmFchannelBankDomain, CmFchannelBank cmFchannelBank) {
        if (null == cmFchannelBankDomain) {
            return null;
        }
        if (null == cmFchannelBank) {
            cmFchannelBank = new CmFchannelBank();
        }
        try {
            BeanUtils.copyAllPropertys(cmFchannelBank, cmFchannelBankDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFchannelBank", e);
            return null;
        }
        return cmFchannelBank;
    }

    /**
     * Passes the criteria map straight to the mapper. A failure is logged and yields a null list
     * rather than an exception.
     */
    private List<CmFchannelBank> queryFchannelBankModelPage(Map<String, Object> map) {
        try {
            return cmFchannelBankMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFchannelBankModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same map used by the page query. The result stays 0 if the mapper
     * throws.
     */
    private int countFchannelBank(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmFchannelBankMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFchannelBank", e);
        }
        return count;
    }

    @Override
    public void saveFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException {
        // The steps run in order (validate, build the model, apply defaults, insert) because the
        // defaults are applied to the model produced by makeFchannelBank.
        String checkInfo = checkFchannelBank(cmFchannelBankDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
            throw new ApiException(SYS_CODE + ".saveFchannelBank.checkFchannelBank", checkInfo);
        }
        CmFchannelBank cmFchannelBank = this.makeFchannelBank(cmFchannelBankDomain, null);
        this.setFchannelBankDefault(cmFchannelBank);
        this.saveFchannelBankModel(cmFchannelBank);
    }

    @Override
    public void updateFchannelBankState(Integer fchannelBankId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Delegates directly; the null checks and the row-count rule live in
        // updateStateFchannelBankModel.
        this.updateStateFchannelBankModel(fchannelBankId, dataState, oldDataState);
    }

    @Override
    public void updateFchannelBank(CmFchannelBankDomain cmFchannelBankDomain) throws ApiException {
        String checkInfo = checkFchannelBank(cmFchannelBankDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
            throw new ApiException(SYS_CODE + ".updateFchannelBank.checkFchannelBank", checkInfo);
        }
        // The domain cannot be null here because checkFchannelBank already rejected that case. The
        // stored row is loaded so that domain values are overlaid on it before it is written back.
        CmFchannelBank oldCmFchannelBank = this.getFchannelBankModelById(cmFchannelBankDomain.getFchannelBankId());
        if (null == oldCmFchannelBank) {
            // Reached for a null id, a missing row or a failed lookup, with a message meaning that
            // the data is empty.
            throw new ApiException(SYS_CODE + ".updateFchannelBank.null", "数据为空");
        }
        CmFchannelBank cmFchannelBank = this.makeFchannelBank(cmFchannelBankDomain, oldCmFchannelBank);
        this.setFchannelBankUpdataDefault(cmFchannelBank);
        this.updateFchannelBankModel(cmFchannelBank);
    }

    @Override
    public CmFchannelBank getFchannelBank(Integer fchannelBankId) {
        return this.getFchannelBankModelById(fchannelBankId);
    }

    @Override
    public void deleteFchannelBank(Integer fchannelBankId) throws ApiException {
        this.deleteFchannelBankModel(fchannelBankId);
    }

    @Override
    public QueryResult<CmFchannelBank> queryFchannelBankPage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls on the same map, so the PageTools
        // total can differ from the list if rows change in between. Either call may fall back to
        // null or 0 after a logged error.
        List<CmFchannelBank> cmFchannelBankList = this.queryFchannelBankModelPage(map);
        QueryResult<CmFchannelBank> queryResult = new QueryResult<CmFchannelBank>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannelBank(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmFchannelBankList);
        return queryResult;
    }

    @Override
    public CmFchannelBank getFchannelBankByCode(Map<String, Object> map) {
        // Public wrapper over the code-based lookup; a null or empty map gives null.
        return this.getFchannelBankModelByCode(map);
    }

    @Override
    public void delFchannelBankByCode(Map<String, Object> map) throws ApiException {
        // Public wrapper over the code-based delete, which keeps the exactly-one-row rule.
        this.delFchannelBankModelByCode(map);
    }
}
