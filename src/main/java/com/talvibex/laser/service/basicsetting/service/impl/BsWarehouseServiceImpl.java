/*
 * Stores and reads warehouse records for the basic-settings service by turning each interface call
 * into one mapper call. Write paths check the input, copy the domain object into a BsWarehouse
 * model, fill in defaults and timestamps taken from the database clock, and then insert or update.
 * Write failures are rethrown as ApiException with a key built from SYS_CODE, while read failures
 * are logged and give null or 0. Every path goes through the mapper, so it must be set through its
 * setter before any call.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsWarehouseMapper;
import com.talvibex.laser.service.basicsetting.domain.BsWarehouseDomain;
import com.talvibex.laser.service.basicsetting.model.BsWarehouse;
import com.talvibex.laser.service.basicsetting.service.BsWarehouseService;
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

public class BsWarehouseServiceImpl extends BaseServiceImpl implements BsWarehouseService {

	/**
	 * Prefix for every error and log key, so a failed check reports a key like SYS_CODE plus
	 * ".saveWarehouse.checkWarehouse".
	 */
	public static final String SYS_CODE = "bs.BASIC_SETTING.BsWarehouseServiceImpl";

    private BsWarehouseMapper bsWarehouseMapper;

    public void setBsWarehouseMapper(BsWarehouseMapper bsWarehouseMapper) {
        this.bsWarehouseMapper = bsWarehouseMapper;
    }

    /**
     * The time comes from the database rather than the JVM, so stored timestamps follow the
     * database server. If the call fails, null is returned and is stored as the timestamp.
     */
    private Date getSysDate() {
        try{
            return this.bsWarehouseMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * The only rule is a non-null domain. An empty result means the input passed, and callers
     * treat any non-blank text as a rejection.
     */
    private String checkWarehouse(BsWarehouseDomain bsWarehouseDomain) {
		String msg= "";
	    if (null == bsWarehouseDomain) {
	        return "参数为空";
	    }
		return msg;
    }

    /**
     * Values the caller already gave are kept. Only a missing dataState becomes 0, only a missing
     * gmtCreate is filled, and only a blank code is replaced by a UUID string. gmtModified is
     * always overwritten.
     */
    private void setWarehouseDefault(BsWarehouse bsWarehouse) {
        if (null == bsWarehouse) {
            return;
        }
		if(null == bsWarehouse.getDataState()){
			bsWarehouse.setDataState(0);
		}
		if(null == bsWarehouse.getGmtCreate()){
			bsWarehouse.setGmtCreate(this.getSysDate());
		}
		bsWarehouse.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(bsWarehouse.getWarehouseCode())){
			bsWarehouse.setWarehouseCode(createUUIDString());
		}
    }

    /**
     * If the mapper call fails, the error is logged and 0 is returned, so a failure reads the same
     * as a maximum of 0.
     */
    private int getWarehouseMaxCode() {
    	int code=0;
    	try {
    		code = this.bsWarehouseMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getWarehouseMaxCode", e);
		}
    	return code;
    }

    /**
     * Only gmtModified is touched on update. The other fields come from the stored row with the
     * domain values copied over it.
     */
    private void setWarehouseUpdataDefault(BsWarehouse bsWarehouse) {
        if (null == bsWarehouse) {
            return;
        }
		bsWarehouse.setGmtModified(this.getSysDate());
    }

    /**
     * A null model returns without inserting anything. Any mapper error becomes ApiException with
     * the ".ex" key.
     */
    private void saveWarehouseModel(BsWarehouse bsWarehouse)  throws ApiException{
        if (null == bsWarehouse) {
            return;
        }
        try{
            this.bsWarehouseMapper.insert(bsWarehouse);
        }catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveWarehouseModel.ex", e);
		}
    }

    private BsWarehouse getWarehouseModelById(Integer warehouseId) {
        if(null == warehouseId){
            return null;
        }
        try {
            return this.bsWarehouseMapper.selectByPrimaryKey(warehouseId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getWarehouseModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying. Any other map is handed to getByCode as
     * it stands.
     */
    public BsWarehouse getWarehouseModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.bsWarehouseMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getWarehouseModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. Zero rows (no match) and two or more rows both throw the
     * ".num" ApiException after the delete has run.
     */
    public void delWarehouseModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num=0;
        try {
            num = this.bsWarehouseMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delWarehouseModelByCode.ex", e);
        }
         if(1!=num){ throw new ApiException(SYS_CODE+".delWarehouseModelByCode.num");}
    }

    /**
     * As with the delete by code, a primary-key delete that removes anything but one row throws
     * ".num". A null id does nothing.
     */
    private void deleteWarehouseModel(Integer warehouseId)  throws ApiException {
        if(null == warehouseId){
            return ;
        }
        int num=0;
        try {
            num = this.bsWarehouseMapper.deleteByPrimaryKey(warehouseId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteWarehouseModel.ex", e);
        }
         if(1!=num){ throw new ApiException(SYS_CODE+".deleteWarehouseModel.num");}
    }

    /**
     * The row count is not checked here, unlike the delete and state changes, so an update that
     * matches no row raises no error.
     */
    private void updateWarehouseModel(BsWarehouse bsWarehouse)  throws ApiException  {
        if (null == bsWarehouse) {
            return;
        }
        try {
            this.bsWarehouseMapper.updateByPrimaryKeySelective(bsWarehouse);
        } catch (Exception e) {
        	 throw new ApiException(SYS_CODE + ".updateWarehouseModel.ex", e);
        }
    }

    /**
     * The three values go to updateStateByPrimaryKey under the keys warehouseId, dataState and
     * oldDataState. For example, id 5 moving from 0 to 1 gives {warehouseId=5, dataState=1,
     * oldDataState=0}. oldDataState may be null, but a null id or new state returns without any
     * call.
     */
    private void updateStateWarehouseModel(Integer warehouseId, Integer dataState,
			Integer oldDataState)  throws ApiException  {
		if(null == warehouseId || null == dataState){
			return ;
		}
		int rows = 0;
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("warehouseId", warehouseId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		try {
			rows = this.bsWarehouseMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			 throw new ApiException(SYS_CODE+".updateStateWarehouseModel.ex",e);
		}
		// A result of 0 rows changed ends in ApiException ".updateStateWarehouseModel.null".
		if(rows <= 0){
			 throw new ApiException(SYS_CODE+".updateStateWarehouseModel.null");
		}
	}

    /**
     * Throws ApiException if the copy fails, so a save or update does not go on with a null
     * warehouse.
     */
    private BsWarehouse makeWarehouse(BsWarehouseDomain bsWarehouseDomain, BsWarehouse bsWarehouse) {
        if (null == bsWarehouseDomain) {
            return null;
        }
        if(null == bsWarehouse){
            bsWarehouse = new BsWarehouse();
        }
        try {
            BeanUtils.copyAllPropertys(bsWarehouse, bsWarehouseDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeWarehouse.ex", e);
        }
        return bsWarehouse;
    }

    /**
     * A failed query gives null rather than an empty list, and queryWarehousePage passes that null
     * on.
     */
    private List<BsWarehouse> queryWarehouseModelPage(Map<String, Object> parammap) {
    	try {
			return this.bsWarehouseMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryWarehouseModel", e);
			return null;
		}
    }

    /**
     * A failed count is logged and gives 0.
     */
    private int countWarehouse(Map<String, Object> map) {
        int count=0;
        try {
            count=this.bsWarehouseMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countWarehouse", e);
        }
        return count;
    }



	@Override
	public void saveWarehouse(BsWarehouseDomain bsWarehouseDomain) throws ApiException {
		// The order matters. Defaults run after the copy because they test fields the copy has
		// filled, and the insert runs last so it sees them.
		String msg=this.checkWarehouse(bsWarehouseDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".saveWarehouse.checkWarehouse", msg);
		}
		BsWarehouse bsWarehouse =this.makeWarehouse(bsWarehouseDomain, null);
		this.setWarehouseDefault(bsWarehouse);
		this.saveWarehouseModel(bsWarehouse);
	}

	@Override
	public void updateWarehouseState(Integer warehouseId, Integer dataState,Integer oldDataState) throws ApiException {
		// The call adds no checks of its own. Null arguments pass through and are ignored by the
		// helper.
		this.updateStateWarehouseModel(warehouseId, dataState,oldDataState);
	}

	@Override
	public void updateWarehouse(BsWarehouseDomain bsWarehouseDomain) throws ApiException {
		String msg=this.checkWarehouse(bsWarehouseDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateWarehouse.checkWarehouse", msg);
		}
        // The stored row is loaded first so the domain values are copied onto it. A null or
        // unknown id yields null here and ends in ApiException ".updateWarehouse.null".
        BsWarehouse oldBsWarehouse = this.getWarehouseModelById(bsWarehouseDomain.getWarehouseId());
        if(null == oldBsWarehouse){
            throw new ApiException(SYS_CODE + ".updateWarehouse.null", "数据为空");
        }
		BsWarehouse bsWarehouse =this.makeWarehouse(bsWarehouseDomain, oldBsWarehouse);
		this.setWarehouseUpdataDefault(bsWarehouse);
		this.updateWarehouseModel(bsWarehouse);
	}

	@Override
	public BsWarehouse getWarehouse(Integer warehouseId) {
		return this.getWarehouseModelById(warehouseId);
	}

	@Override
	public void deleteWarehouse(Integer warehouseId) throws ApiException {
		this.deleteWarehouseModel(warehouseId);
	}

	@Override
	public QueryResult<BsWarehouse> queryWarehousePage(Map<String, Object> map) {
        // The list query and the count both get the same map, so any filter keys apply to both. If
        // the list query fails, the result holds a null list while the count may still be set.
        List<BsWarehouse> bsWarehouseList = this.queryWarehouseModelPage(map);
        QueryResult<BsWarehouse> queryResult = new QueryResult<BsWarehouse>();
        // Only the record count is set on PageTools here. No other paging values are filled in.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countWarehouse(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(bsWarehouseList);
        return queryResult;
	}

	@Override
	public BsWarehouse getWarehouseByCode(Map<String, Object> map) {
		return this.getWarehouseModelByCode(map);
	}

	@Override
	public void delWarehouseByCode(Map<String, Object> map) throws ApiException {
		// Any result other than exactly one deleted row surfaces to the caller as ApiException.
		this.delWarehouseModelByCode(map);
	}

}
