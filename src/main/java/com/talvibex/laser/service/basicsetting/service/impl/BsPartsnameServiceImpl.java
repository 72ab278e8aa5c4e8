/*
 * Implements create, read, update, delete, state change and paged query for parts-name records
 * over BsPartsnameMapper, which is set through the setter. Each public method checks its input,
 * builds a BsPartsname model from the domain object by property copy, fills defaults or
 * timestamps, and hands the model to a private mapper wrapper. Write wrappers turn mapper
 * exceptions into ApiException with a SYS_CODE-prefixed code. Read wrappers log the exception and
 * return null or zero, so callers see a failed read as an empty result.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsPartsnameMapper;
import com.talvibex.laser.service.basicsetting.domain.BsPartsnameDomain;
import com.talvibex.laser.service.basicsetting.model.BsPartsname;
import com.talvibex.laser.service.basicsetting.service.BsPartsnameService;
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

public class BsPartsnameServiceImpl extends BaseServiceImpl implements BsPartsnameService {

	/**
	 * Prefix for every log key and ApiException code raised in this class, as in SYS_CODE +
	 * ".savePartsnameModel.ex".
	 */
	public static final String SYS_CODE = "bs.BASIC_SETTING.BsPartsnameServiceImpl";

	/**
	 * Set only through the setter below; all data access in this class goes through it.
	 */
	private BsPartsnameMapper bsPartsnameMapper;

	public void setBsPartsnameMapper(BsPartsnameMapper bsPartsnameMapper) {
		this.bsPartsnameMapper = bsPartsnameMapper;
	}

    /**
     * Takes the current time from the database, not the JVM clock. On failure it logs and returns
     * null, so a timestamp it feeds can be stored as null.
     */
    private Date getSysDate() {
        try {
            return this.bsPartsnameMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a message only for a null domain. Any non-null domain gets the empty string, which
     * both callers treat as passing.
     */
    private String checkPartsname(BsPartsnameDomain bsPartsnameDomain) {
        if (null == bsPartsnameDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when they are absent, gmtModified
     * always, and a UUID code when the code is blank. gmtCreate and gmtModified come from two
     * separate database time reads.
     */
    private void setPartsnameDefault(BsPartsname bsPartsname) {
        if (null == bsPartsname) {
            return;
        }
        if (null == bsPartsname.getDataState()) {
            bsPartsname.setDataState(0);
        }
        if (null == bsPartsname.getGmtCreate()) {
            bsPartsname.setGmtCreate(this.getSysDate());
        }
        bsPartsname.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(bsPartsname.getPartsnameCode())){
            bsPartsname.setPartsnameCode(this.createUUIDString());
        }
    }

    private int getPartsnameMaxCode() {
        try {
            return this.bsPartsnameMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPartsnameMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modification time is refreshed; gmtCreate and dataState keep whatever the
     * copy left on the model.
     */
    private void setPartsnameUpdataDefault(BsPartsname bsPartsname) {
        if (null == bsPartsname) {
            return;
        }
        bsPartsname.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. An insert failure surfaces as ApiException with the
     * suffix .savePartsnameModel.ex.
     */
    private void savePartsnameModel(BsPartsname bsPartsname) throws ApiException {
        if (null == bsPartsname) {
            return;
        }
        try {
            this.bsPartsnameMapper.insert(bsPartsname);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePartsnameModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper failure all give null, so updatePartsname reports each
     * of them as .updatePartsname.null.
     */
    private BsPartsname getPartsnameModelById(Integer partsnameId) {
        if (null == partsnameId) {
            return null;
        }
        try {
            return this.bsPartsnameMapper.selectByPrimaryKey(partsnameId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPartsnameModelById", e);
            return null;
        }
    }
    /**
     * A null or empty code map returns null without querying, so the mapper is never called
     * without criteria.
     */
    public BsPartsname getPartsnameModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
    	try {
            return this.bsPartsnameMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPartsnameModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row. Zero matches or more than one throws
     * .delPartsnameModelByCode.num after the mapper call has run. A null or empty map does
     * nothing.
     */
    public void delPartsnameModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
    	int count=0;
    	try {
            count=this.bsPartsnameMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPartsnameModelByCode.ex",e);
        }
        if (1!= count) {
            throw new ApiException( SYS_CODE+".delPartsnameModelByCode.num");
        }
    }
    /**
     * Applies the same exactly-one rule as the code delete, keyed by primary key. A null id
     * returns quietly instead of raising an error.
     */
    private void deletePartsnameModel(Integer partsnameId) throws ApiException {
        if (null == partsnameId) {
            return;
        }
        int count=0;
        try {
            count=this.bsPartsnameMapper.deleteByPrimaryKey(partsnameId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePartsnameModel.ex",e);
        }
        if (1!= count) {
            throw new ApiException( SYS_CODE+".deletePartsnameModel.num");
        }
    }

    
    /**
     * Uses the selective update and, unlike the deletes, does not check the affected row count.
     */
    private void updatePartsnameModel(BsPartsname bsPartsname) throws ApiException {
        if (null == bsPartsname) {
            return;
        }
        try {
            this.bsPartsnameMapper.updateByPrimaryKeySelective(bsPartsname);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePartsnameModel.ex", e);
        }
    }

    /**
     * Packs the id, new state and old state into one map for the mapper; oldDataState is put even
     * when it is null. A result of zero or fewer rows throws .updateStatePartsnameModel.null. A
     * null id or state returns without touching the database.
     */
    private void updateStatePartsnameModel(Integer partsnameId, Integer dataState,Integer oldDataState) throws ApiException {
        if(null == partsnameId || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("partsnameId", partsnameId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try {
            count=this.bsPartsnameMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePartsnameModel.ex",e);
        }
        if (count <= 0) {
            throw new ApiException( SYS_CODE+".updateStatePartsnameModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one. On update this overlays the
     * request on the stored row. A copy failure throws ApiException.
     */
    private BsPartsname makePartsname(BsPartsnameDomain bsPartsnameDomain,BsPartsname bsPartsname) {
        if (null == bsPartsnameDomain) {
            return null;
        }
        if(null == bsPartsname){
            bsPartsname = new BsPartsname();
        }
        try {
            BeanUtils.copyAllPropertys(bsPartsname, bsPartsnameDomain);
            return bsPartsname;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makePartsname.ex", e);
        }
    }

    /**
     * Returns null, not an empty list, when the mapper throws. queryPartsnamePage passes that null
     * on to the caller.
     */
    private List<BsPartsname> queryPartsnameModelPage(Map<String, Object> parammap) {
        try {
            return this.bsPartsnameMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPartsnameModel", e);
            return null;
        }
    }

    /**
     * A counting failure is logged and yields 0 instead of throwing.
     */
    private int countPartsname(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.bsPartsnameMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPartsname", e);
        }
        return count;
    }

    /**
     * The defaults step fills only null fields, so it must run after the copy. Run before it, the
     * copy could overwrite the defaults.
     */
    @Override
    public void savePartsname(BsPartsnameDomain bsPartsnameDomain) throws ApiException {
        String msg = checkPartsname(bsPartsnameDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePartsname.checkPartsname", msg);
        }
        BsPartsname bsPartsname = makePartsname(bsPartsnameDomain, null);
        setPartsnameDefault(bsPartsname);
        savePartsnameModel(bsPartsname);
    }

	
    @Override
    public void updatePartsnameState(Integer partsnameId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePartsnameModel(partsnameId, dataState,oldDataState);
    }

    /**
     * Loads the stored row by the domain's id and fails with .updatePartsname.null if it cannot be
     * read. It then copies the request onto that row, stamps gmtModified and writes the row with
     * the selective update.
     */
    @Override
    public void updatePartsname(BsPartsnameDomain bsPartsnameDomain) throws ApiException {
        String msg = checkPartsname(bsPartsnameDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePartsname.checkPartsname", msg);
        }
        BsPartsname oldBsPartsname = getPartsnameModelById(bsPartsnameDomain.getPartsnameId());
        if (null == oldBsPartsname) {
            throw new ApiException(SYS_CODE + ".updatePartsname.null", "数据为空");
        }
        BsPartsname bsPartsname = makePartsname(bsPartsnameDomain, oldBsPartsname);
        setPartsnameUpdataDefault(bsPartsname);
        updatePartsnameModel(bsPartsname);
    }

    @Override
    public BsPartsname getPartsname(Integer partsnameId) {
        return getPartsnameModelById(partsnameId);
    }
	
	

    @Override
    public void deletePartsname(Integer partsnameId) throws ApiException {
        deletePartsnameModel(partsnameId);
    }

    /**
     * The list and the count come from two separate queries on the same map, and only the record
     * count is set on PageTools. If the list query fails, the list is null while the count may
     * still hold the real total.
     */
    @Override
    public QueryResult<BsPartsname> queryPartsnamePage(Map<String, Object> map) {
        List<BsPartsname> list = queryPartsnameModelPage(map);
        QueryResult<BsPartsname> result = new QueryResult<BsPartsname>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPartsname(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    @Override
    public BsPartsname getPartsnameByCode(Map<String,Object> param) {
    	return getPartsnameModelByCode(param);
    }
	
	@Override
    public void delPartsnameByCode(Map<String,Object> param) throws ApiException {
    	delPartsnameModelByCode(param);
    }
	

}
