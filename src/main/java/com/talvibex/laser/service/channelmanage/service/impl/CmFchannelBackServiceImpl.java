/*
 * Manages CmFchannelBack records through an injected CmFchannelBackMapper, offering insert,
 * update, state change, lookup by id or code, delete by id or code, and a paged query. Inserts and
 * updates share one path: reject a null domain, copy it onto a model, stamp defaults or a
 * modification time from the database clock, then write through the mapper. Mapper failures on
 * writes, failed property copies and row-count mismatches on deletes and state changes raise
 * ApiException. Reads log errors and return null or zero. The model's code field and the id
 * parameters carry the fchannelBank names, and the state-update map uses those names as keys.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelBackMapper;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelBackDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBack;
import com.talvibex.laser.service.channelmanage.service.CmFchannelBackService;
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

public class CmFchannelBackServiceImpl extends BaseServiceImpl implements CmFchannelBackService {
    /**
     * Log and exception key prefix. Codes are built as SYS_CODE plus the method name plus a suffix
     * such as .ex, .num or .null.
     */
    public static final String SYS_CODE = "cm.CmFchannelBackServiceImpl";

    /**
     * Must be called before use, since every data method dereferences the field it sets.
     */
    public void setCmFchannelBackMapper(CmFchannelBackMapper cmFchannelBackMapper) {
        this.cmFchannelBackMapper = cmFchannelBackMapper;
    }

    private CmFchannelBackMapper cmFchannelBackMapper;
    /**
     * Returns database time from the mapper, or null after logging on failure; that null then
     * reaches the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return cmFchannelBackMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Null is the only rejection. Any non-null domain yields the empty string and passes.
     */
    private String checkFchannelBack(CmFchannelBackDomain cmFchannelBackDomain) {
        String checkInfo = "";
        if (null == cmFchannelBackDomain) {
            return "参数为空";
        }
        return checkInfo;
    }

    /**
     * Sets insert defaults: dataState 0, gmtCreate and a code from createUUIDString are set only
     * when absent, while gmtModified is always overwritten. The two timestamps come from separate
     * getSysDate calls.
     */
    private void setFchannelBackDefault(CmFchannelBack peFchannelBack) {
        if (null == peFchannelBack) {
            return;
        }
        if (null == peFchannelBack.getDataState()) {
            peFchannelBack.setDataState(0);
        }
        if (null == peFchannelBack.getGmtCreate()) {
            peFchannelBack.setGmtCreate(this.getSysDate());
        }
        peFchannelBack.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(peFchannelBack.getFchannelBankCode())) {
            peFchannelBack.setFchannelBankCode(this.createUUIDString());
        }
    }

	/**
	 * Returns the mapper's maximum code, or 0 if the query throws.
	 */
	private int getFchannelBackMaxCode(){
		try {
			return cmFchannelBackMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getFchannelBackMaxCode", e);
		}
		return 0;
	}


    /**
     * Only refreshes gmtModified before an update; every other field comes from the merged row.
     */
    private void setFchannelBackUpdataDefault(CmFchannelBack peFchannelBack) {
        if (null == peFchannelBack) {
            return;
        }
        peFchannelBack.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts the model and wraps any mapper exception as .ex. A null input is ignored.
     */
    private void saveFchannelBackModel(CmFchannelBack peFchannelBack) throws ApiException {
        if (null == peFchannelBack) {
            return;
        }
        try {
            cmFchannelBackMapper.insert(peFchannelBack);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFchannelBackModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a logged query error alike. updateFchannelBack
     * relies on that null to reject the update.
     */
    private CmFchannelBack getFchannelBackModelById(Integer fchannelBankId) {
        if (null == fchannelBankId) {
            return null;
        }
        try {
            return cmFchannelBackMapper.selectByPrimaryKey(fchannelBankId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFchannelBackModelById", e);
            return null;
        }
    }

    /**
     * Null or empty criteria short-circuit to null instead of querying with no filter.
     */
    public CmFchannelBack getFchannelBackModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmFchannelBackMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFchannelBackModelByCode", e);
            return null;
        }
    }

    /**
     * Only a delete of exactly one row returns normally. A count of 0, or 2 when the criteria
     * match two rows, throws the .num ApiException. Null or empty criteria skip the delete
     * entirely.
     */
    public void delFchannelBackModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = cmFchannelBackMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFchannelBackModelByCode.ex", e);
        }
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".delFchannelBackModelByCode.num");
		}
    }

    /**
     * Primary-key delete with the same rule that exactly one row must go. A null id does nothing.
     */
    private void deleteFchannelBackModel(Integer fchannelBankId) throws ApiException {
        if (null == fchannelBankId) {
            return;
        }
        int count = 0;
        try {
            count = cmFchannelBackMapper.deleteByPrimaryKey(fchannelBankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFchannelBackModel.ex", e);
        }
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".deleteFchannelBackModel.num");
		}
    }

    /**
     * Writes the merged model with updateByPrimaryKeySelective and ignores the returned count.
     */
    private void updateFchannelBackModel(CmFchannelBack peFchannelBack) throws ApiException {
        if (null == peFchannelBack) {
            return;
        }
        try {
            cmFchannelBackMapper.updateByPrimaryKeySelective(peFchannelBack);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFchannelBackModel.ex", e);
        }
    }

    /**
     * A null id or new state makes this a no-op, while a null oldDataState is still passed through
     * in the map. A count of 0 or less from the mapper throws the .null ApiException.
     */
    private void updateStateFchannelBackModel(Integer fchannelBankId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == fchannelBankId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("fchannelBankId", fchannelBankId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = cmFchannelBackMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFchannelBackModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFchannelBackModel.null");
        }
    }

    /**
     * Copies the domain fields onto an existing model when one is given; on update this overlays
     * the loaded row. If the copy fails, this throws an ApiException so that no write is attempted.
     */
    private CmFchannelBack makeFchannelBack(CmFchannelBackDomain cmFchannelBackDomain, CmFchannelBack peFchannelBack) {
        if (null == cmFchannelBackDomain) {
            return null;
        }
        if (null == peFchannelBack) {
            peFchannelBack = new CmFchannelBack();
        }
        try {
            BeanUtils.copyAllPropertys(peFchannelBack, cmFchannelBackDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFchannelBack", e);
            throw new ApiException(SYS_CODE + ".makeFchannelBack.ex", e);
        }
        return peFchannelBack;
    }

    /**
     * Returns the mapper's list for the criteria, or null after logging if it throws.
     */
    private List<CmFchannelBack> queryFchannelBackModelPage(Map<String, Object> map) {
        try {
            return cmFchannelBackMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFchannelBackModel", e);
            return null;
        }
    }

    /**
     * Returns the row total for the same criteria, or 0 when the mapper throws.
     */
    private int countFchannelBack(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmFchannelBackMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFchannelBack", e);
        }
        return count;
    }

    @Override
    public void saveFchannelBack(CmFchannelBackDomain cmFchannelBackDomain) throws ApiException {
        // Fails fast on a null domain before any model is built.
        String checkInfo = checkFchannelBack(cmFchannelBackDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
            throw new ApiException(SYS_CODE + ".saveFchannelBack.checkFchannelBack", checkInfo);
        }
        // After the null check, makeFchannelBack either returns a populated model or throws, so
        // the defaults and the insert always receive a non-null model.
        CmFchannelBack peFchannelBack = this.makeFchannelBack(cmFchannelBackDomain, null);
        this.setFchannelBackDefault(peFchannelBack);
        this.saveFchannelBackModel(peFchannelBack);
    }

    @Override
    public void updateFchannelBackState(Integer fchannelBankId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Delegates directly; validation and the count check happen in
        // updateStateFchannelBackModel.
        this.updateStateFchannelBackModel(fchannelBankId, dataState, oldDataState);
    }

    @Override
    public void updateFchannelBack(CmFchannelBackDomain cmFchannelBackDomain) throws ApiException {
        String checkInfo = checkFchannelBack(cmFchannelBackDomain);
        if (StringUtils.isNotBlank(checkInfo)) {
            throw new ApiException(SYS_CODE + ".updateFchannelBack.checkFchannelBack", checkInfo);
        }
        // The domain is known to be non-null after the check, so its id can be read. The loaded
        // row becomes the base that domain properties are copied over.
        CmFchannelBack oldPeFchannelBack = this.getFchannelBackModelById(cmFchannelBackDomain.getFchannelBankId());
        if (null == oldPeFchannelBack) {
            throw new ApiException(SYS_CODE + ".updateFchannelBack.null", "数据为空");
        }
        // Domain properties are copied over the loaded row, then gmtModified is refreshed and the
        // whole model is written.
        CmFchannelBack peFchannelBack = this.makeFchannelBack(cmFchannelBackDomain, oldPeFchannelBack);
        this.setFchannelBackUpdataDefault(peFchannelBack);
        this.updateFchannelBackModel(peFchannelBack);
    }

    @Override
    public CmFchannelBack getFchannelBack(Integer fchannelBankId) {
        // Returns null for a null id, an absent row or a logged lookup failure.
        return this.getFchannelBackModelById(fchannelBankId);
    }

    @Override
    public void deleteFchannelBack(Integer fchannelBankId) throws ApiException {
        // Throws unless exactly one row is deleted; a null id returns quietly.
        this.deleteFchannelBackModel(fchannelBankId);
    }

    @Override
    public QueryResult<CmFchannelBack> queryFchannelBackPage(Map<String, Object> map) {
        // Query and count are two mapper calls on the same map. The count becomes the PageTools
        // record total, and the list may be null after a logged failure.
        List<CmFchannelBack> peFchannelBackList = this.queryFchannelBackModelPage(map);
        QueryResult<CmFchannelBack> queryResult = new QueryResult<CmFchannelBack>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannelBack(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(peFchannelBackList);
        return queryResult;
    }

}
