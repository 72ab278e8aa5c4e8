/*
 * Provides version lookup, save, update, delete, paged query and a conditional state change on top
 * of a VerVersionMapper injected through the setter. Input VerVersionDomain objects are copied
 * into VerVersion models, and createVerVersion then fills any empty check, send and update time
 * with a single database timestamp before the model is inserted or updated. Read helpers log
 * failures and return null or 0. Write helpers throw an ApiException coded SYS_CODE plus the
 * helper name and ".ex" or ".num", the latter when the affected row count is not 1.
 * updateVersionState changes dataStart only when the stored value matches the expected old value.
 */
package com.talvibex.laser.service.ver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.ver.dao.VerVersionMapper;
import com.talvibex.laser.service.ver.domain.VerVersionDomain;
import com.talvibex.laser.service.ver.domain.VerVersionReDomain;
import com.talvibex.laser.service.ver.model.VerVersion;
import com.talvibex.laser.service.ver.service.VerVersionService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerVersionServiceImpl extends BaseServiceImpl implements VerVersionService {

    /**
     * Prefix for log keys and ApiException codes, e.g.
     * "ver.VerVersionServiceImpl.updateVersionState.null".
     */
    private static final String SYS_CODE = "ver.VerVersionServiceImpl";

    private VerVersionMapper verVersionMapper;

    public void setVerVersionMapper(VerVersionMapper verVersionMapper) {
        this.verVersionMapper = verVersionMapper;
    }

    /**
     * Database clock; null on failure, and in that case the default times below stay null.
     */
    private Date getSysDate() {
        try {
            return this.verVersionMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws, which cannot be told apart from a real maximum of 0.
     */
    private int getVersionMaxCode() {
        try {
            return this.verVersionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getVersionMaxCode", e);
            return 0;
        }
    }

    /**
     * A failed count is logged and reported as 0, so a query can return rows with a record count
     * of 0.
     */
    private int countVerVersion(Map paraMap) {
        int count = 0;
        try {
            count = verVersionMapper.count(paraMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countVerVersion", e);
        }
        return count;
    }

    /**
     * A null model, e.g. from a failed property copy, is skipped without an insert or an error.
     */
    private void saveVersionModel(VerVersion verVersion) throws ApiException {
        if (null != verVersion) {
            try {
                this.verVersionMapper.insert(verVersion);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".saveVersionModel.ex", e);
            }
        }
    }

    /**
     * Null means the id was null, no row was found, or the lookup threw.
     */
    private VerVersion getVersionModelById(Integer versionId) {
        if (null == versionId) {
            return null;
        }
        try {
            return this.verVersionMapper.selectByPrimaryKey(versionId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getVersionModelById", e);
            return null;
        }
    }

    /**
     * Raises ".num" unless exactly one row is deleted; a null id is ignored.
     */
    private void deleteVersionModel(Integer versionId) throws ApiException {
        if (null != versionId) {
            boolean flg = false;
            int delNum = 0;
            try {
                delNum = this.verVersionMapper.deleteByPrimaryKey(versionId);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".deleteVersionModel.ex", e);
            }
            if (1 != delNum) {
                throw new ApiException(SYS_CODE + ".deleteVersionModel.num");
            }
        }
    }

    /**
     * Raises ".num" unless exactly one row is updated, e.g. when the key in the model matches no
     * row.
     */
    private void updateVersionModel(VerVersion verVersion) throws ApiException {
        if (null != verVersion) {
            boolean flg = false;
            int upNum = 0;
            try {
                upNum = this.verVersionMapper.updateByPrimaryKeySelective(verVersion);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateVersionModel.ex", e);
            }
            if (1 != upNum) {
                throw new ApiException(SYS_CODE + ".updateVersionModel.num");
            }
        }
    }

    /**
     * Copies domain properties onto the given or a new model; a null domain or a copy failure
     * gives null.
     */
    private VerVersion makeVersion(VerVersionDomain verVersionDomain, VerVersion verVersion) {
        if (null == verVersionDomain) {
            return null;
        }
        if (null == verVersion) {
            verVersion = new VerVersion();
        }
        try {
            BeanUtils.copyAllPropertys(verVersion, verVersionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeVersion", e);
            return null;
        }
        return verVersion;
    }

    /**
     * Fills only null time fields, all from one database read: a domain with checkTime set keeps
     * it, and the send and update times both get the same sysDate.
     */
    private void setBatchmnsDefault(VerVersion verVersion) {
        if (null != verVersion) {
            Date sysDate = this.getSysDate();
            if(null == verVersion.getCheckTime())
            		verVersion.setCheckTime(sysDate);
            if(null == verVersion.getSendversionTime())
            		verVersion.setSendversionTime(sysDate);
            if(null == verVersion.getUpdateversionTime())
            		verVersion.setUpdateversionTime(sysDate);
        }
    }

    /**
     * Model-to-return-domain copy with the same null rules as makeVersion.
     */
    private VerVersionReDomain makeVerVersionReDomain(VerVersion verVersion) {
        if (null == verVersion) {
            return null;
        }
        VerVersionReDomain verVersionReDomain = new VerVersionReDomain();
        try {
            BeanUtils.copyAllPropertys(verVersionReDomain, verVersion);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeVerVersionReDomain", e);
            return null;
        }
        return verVersionReDomain;
    }

    /**
     * Defaults run after the copy, so caller-supplied times win over the database time.
     */
    private VerVersion createVerVersion(VerVersionDomain verVersionDomain) {
        VerVersion verVersion = this.makeVersion(verVersionDomain, null);
        this.setBatchmnsDefault(verVersion);
        return verVersion;
    }

    @Override
    public QueryResult queryVersionPage(Map map) {
    	QueryResult qResult = new QueryResult();
        try {
            // Only a failure of the list query reaches the catch, because countVerVersion handles
            // its own errors; the whole result is then null.
            qResult.setList(this.verVersionMapper.query(map));
            PageTools ptools = new PageTools();
            ptools.setRecordCount(countVerVersion(map));
            qResult.setPageTools(ptools);
            return qResult;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryVersionModel", e);
            return null;
        }
    }

    @Override
    public VerVersion getVersion(Integer versionId) {
    	return this.getVersionModelById(versionId);
    }

    @Override
    public void deleteVersion(Integer versionId) throws ApiException {
    	this.deleteVersionModel(versionId);
    }

    @Override
    public String saveVersion(VerVersionDomain verVersionDomain) throws ApiException {
    	VerVersion verVersion = this.createVerVersion(verVersionDomain);
        this.saveVersionModel(verVersion);
        // Returns the excName of the model built from the input.
        return verVersion.getExcName();
    }

    @Override
    public String saveVersionBatch(List verVersionDomainList) throws ApiException {
        return null;
    }

    @Override
    public void updateVersionState(Integer versionId, Integer dataState, Integer oldDataState, Map map)
            throws ApiException {
    		// Calls the mapper directly, so a lookup exception propagates instead of becoming
    		// null; a missing row raises ".null".
    		VerVersion   verVersion = verVersionMapper.selectByPrimaryKey(versionId);
    		if (null == verVersion) {
    			throw new ApiException(SYS_CODE + ".updateVersionState.null");
    		}
    		// Compare-and-set: a null oldDataState matches only a null dataStart; otherwise equals
    		// decides. For old=1 and stored=1 the state becomes dataState, while for stored=2
    		// nothing changes and no exception is thrown.
    		if (null == oldDataState ? null == verVersion.getDataStart()
    				: oldDataState.equals(verVersion.getDataStart())) {
    			// The keys "dataStart" and "versionId" are the parameter names the mapper's
    			// updateVersionState reads.
    			Map<String, Object> stateMap = new HashMap<String, Object>();
    			stateMap.put("dataStart", dataState);
    			stateMap.put("versionId", versionId);
    			int upNum = verVersionMapper.updateVersionState(stateMap);
    			logger.error(SYS_CODE + ".updateVersionState", upNum);
    		}
    }

    @Override
    public void updateVersionStateByCode(String tenantCode, String versionName, Integer dataState, Integer oldDataState,
            Map map) throws ApiException {

    }

    @Override
    public void updateVersion(VerVersionDomain verVersionDomain) throws ApiException {
    	// Goes through createVerVersion, so any time field left null in the domain is overwritten
    	// with the current database time on update.
    	VerVersion verVersion = this.createVerVersion(verVersionDomain);
        this.updateVersionModel(verVersion);
    }

    @Override
    public VerVersion getVersionByCode(String tenantCode, String versionName) throws ApiException {
        return null;
    }

    @Override
    public void deleteVersionByCode(String tenantCode, String versionName) throws ApiException {
    }

}
