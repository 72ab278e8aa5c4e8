/*
 * Manages settlement headers (OcSettl) and their line items (OcSettlList) through two mappers,
 * plus a contract service for cash settlement. Each write follows the same path: a null check on
 * the domain object, a property copy into a model, default filling, then a mapper call. Reads and
 * page queries pass a parameter map straight to the mapper. Saving a header also saves its nested
 * lines under the header's code, and updateCashSettlAll walks a header's lines to settle their
 * contracts before flipping the header state. Write failures become ApiException, while read
 * failures are logged and become null or 0.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcSettlListMapper;
import com.talvibex.laser.service.contract.dao.OcSettlMapper;
import com.talvibex.laser.service.contract.domain.OcSettlDomain;
import com.talvibex.laser.service.contract.domain.OcSettlListDomain;
import com.talvibex.laser.service.contract.model.OcSettl;
import com.talvibex.laser.service.contract.model.OcSettlList;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcSettlService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcSettlServiceImpl extends BaseServiceImpl implements OcSettlService {
	/**
	 * Same prefix string that starts every exception and log key used in this class.
	 */
	public static final String SYS_CODE = "oc.CONTRACT.OcSettlServiceImpl";
	
	/**
	 * Filled only through the setters below, so all three must be injected before any public
	 * method runs or the first mapper call throws NullPointerException.
	 */
	private OcSettlMapper ocSettlMapper;
	private OcSettlListMapper ocSettlListMapper;
	private OcContractService ocContractService;
	
	public void setOcContractService(OcContractService ocContractService) {
		this.ocContractService = ocContractService;
	}

	public void setOcSettlMapper(OcSettlMapper ocSettlMapper) {
  		   this.ocSettlMapper = ocSettlMapper;
	}
	
	public void setOcSettlListMapper(OcSettlListMapper ocSettlListMapper) {
  		   this.ocSettlListMapper = ocSettlListMapper;
	}
	
    /**
     * Takes the timestamp from the database through the mapper. Returns null on any failure, so
     * gmt fields set from it can end up null without an error.
     */
    private Date getSysDate() {
    	try{
    		return ocSettlMapper.selectSysDate();
        }catch(Exception e){
            logger.error("oc.CONTRACT.OcSettlServiceImpl.getSysDate", e);
			return null;
        }
    }
    
	/**
	 * A blank result means the input passed. The only failure is a null domain, whose message
	 * callers put into an ApiException.
	 */
	private String checkSettl(OcSettlDomain ocSettlDomain) {
		String str = "";
		if (null == ocSettlDomain) {
			return "参数为空";
		}
		return str;
	}

	/**
	 * Fills only what is missing: dataState becomes 0 when null, gmtCreate is set only when null,
	 * and settlCode gets a UUID string only when blank. gmtModified is overwritten every time, and
	 * gmtCreate and gmtModified come from two separate database reads. Example: a domain with
	 * settlCode "" and no dates gets a fresh UUID code, state 0 and both timestamps.
	 */
	private void setSettlDefault(OcSettl ocSettl) {
		if (null == ocSettl) {
			return;
		}
		if (null == ocSettl.getDataState()) {
			ocSettl.setDataState(0);
		}
		if(null == ocSettl.getGmtCreate()){
		    ocSettl.setGmtCreate(getSysDate());
		}
		ocSettl.setGmtModified(getSysDate());
		if(StringUtils.isBlank(ocSettl.getSettlCode())){
		    ocSettl.setSettlCode(createUUIDString());
            }
	}

        /**
         * Returns 0 when the query fails, which callers cannot tell apart from a real maximum of
         * 0.
         */
        private int getSettlMaxCode() {
            try {
                return ocSettlMapper.getMaxCode();
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcSettlServiceImpl.getSettlMaxCode", e);
				return 0;
            }
        }

	/**
	 * On update, only gmtModified is refreshed, so creation time and code keep their stored
	 * values.
	 */
	private void setSettlUpdataDefault(OcSettl ocSettl) {
		if (null == ocSettl) {
			return;
		}
		ocSettl.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped silently rather than rejected. Any mapper failure is rethrown with
	 * the cause attached.
	 */
	private void saveSettlModel(OcSettl ocSettl)
			throws ApiException {
		if (null == ocSettl) {
			return;
		}
		try {
			ocSettlMapper.insert(ocSettl);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.saveSettlModel.ex",e);
		}
	}

	/**
	 * Both a null id and a failed query return null, so callers see "not found" in either case.
	 */
	private OcSettl getSettlModelById(Integer settlId) {
		if (null == settlId) {
			return null;
		}
		try {
			return ocSettlMapper.selectByPrimaryKey(settlId);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.getSettlModelById", e);
			return null;
		}
	}

        /**
         * An empty or null map returns null before the mapper is queried. The map's keys are
         * passed to getByCode unchanged.
         */
        public OcSettl getSettlModelByCode(Map<String, Object> map) {
            if (null == map || map.isEmpty()) {
                return null;
            }
            try {
                return ocSettlMapper.getByCode(map);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcSettlServiceImpl.getSettlModelByCode", e);
				return null;
            }
        }

	/**
	 * The delete must affect exactly one row. 0 or more than one row throws the ".num" exception,
	 * and that check runs after the delete has executed.
	 */
	public void delSettlModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num=ocSettlMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.delSettlModelByCode.ex",e);
		}
		if(1!=num){
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.delSettlModelByCode.num");
		}
	}

	
	/**
	 * Same exactly-one-row rule as the delete by code, applied to the primary key.
	 */
	private void deleteSettlModel(Integer settlId)
			throws ApiException {
		if (null == settlId) {
			return;
		}
		int i=0;
		try {
			i=ocSettlMapper.deleteByPrimaryKey(settlId);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.deleteSettlModel.ex",e);
		}
		if(1!=i){
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.deleteSettlModel.num");
		}

	}

	/**
	 * The number of affected rows is not checked here, unlike the delete methods, so updating a
	 * missing id passes without error.
	 */
	private void updateSettlModel(OcSettl ocSettl)
			throws ApiException {
		if (null == ocSettl) {
			return;
		}
		try {
			ocSettlMapper.updateByPrimaryKeySelective(ocSettl);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateSettlModel.ex",e);
		}
	}
	
	/**
	 * Builds the mapper parameters, for example {settlId=5, dataState=Y, oldDataState=N}.
	 * oldDataState is put into the map even when null. A null id or null target state makes the
	 * call a silent no-op. If zero rows change, the ".null" exception is thrown.
	 */
	private void updateStateSettlModel(Integer settlId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == settlId || null == dataState) {
			return;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("settlId", settlId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=ocSettlMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateStateSettlModel.ex",e);
		}
		if(i<=0){
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateStateSettlModel.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is passed.
	 * Updates pass the stored row here so it gets overlaid. A copy failure is logged and returns
	 * null instead of throwing.
	 */
	private OcSettl makeSettl(OcSettlDomain ocSettlDomain, OcSettl ocSettl) {
		if (null == ocSettlDomain) {
			return null;
		}
		if (null == ocSettl) {
			ocSettl = new OcSettl();
		}
		try {
			BeanUtils.copyAllPropertys(ocSettl, ocSettlDomain);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.makeSettl", e);
			return null;
		}
		return ocSettl;
	}

	/**
	 * Returns null on failure rather than an empty list, and the page result then carries that
	 * null.
	 */
	private List<OcSettl> querySettlModelPage(Map<String, Object> parammap) {
		try {
			return ocSettlMapper.query(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.querySettlModel", e);
			return null;
		}
	}

	/**
	 * Any failure leaves the count at 0, so a broken count looks like an empty result.
	 */
	private int countSettl(Map<String, Object> map) {
        int count=0;
		try {
			count=ocSettlMapper.count(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.countSettl", e);
		}
		return count;
	}

	/**
	 * Line-item check with the same single rule: only a null domain fails.
	 */
	private String checkSettlList(OcSettlListDomain ocSettlListDomain) {
		String str = "";
		if (null == ocSettlListDomain) {
			return "参数为空";
		}
		return str;
	}

	/**
	 * Same defaults as the header: state 0, timestamps, and a UUID when settlListCode is blank.
	 * The settlCode link to the header is not touched here.
	 */
	private void setSettlListDefault(OcSettlList ocSettlList) {
		if (null == ocSettlList) {
			return;
		}
		if (null == ocSettlList.getDataState()) {
			ocSettlList.setDataState(0);
		}
		if(null == ocSettlList.getGmtCreate()){
		    ocSettlList.setGmtCreate(getSysDate());
		}
		ocSettlList.setGmtModified(getSysDate());
		if(StringUtils.isBlank(ocSettlList.getSettlListCode())){
		    ocSettlList.setSettlListCode(createUUIDString());
            }
	}

        /**
         * Returns 0 on failure, just like the header version.
         */
        private int getSettlListMaxCode() {
            try {
                return ocSettlListMapper.getMaxCode();
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcSettlServiceImpl.getSettlListMaxCode", e);
				return 0;
            }
        }

	private void setSettlListUpdataDefault(OcSettlList ocSettlList) {
		if (null == ocSettlList) {
			return;
		}
		ocSettlList.setGmtModified(getSysDate());
	}

	/**
	 * Skips a null model and wraps any insert failure in ApiException.
	 */
	private void saveSettlListModel(OcSettlList ocSettlList)
			throws ApiException {
		if (null == ocSettlList) {
			return;
		}
		try {
			ocSettlListMapper.insert(ocSettlList);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.saveSettlListModel.ex",e);
		}
	}

	private OcSettlList getSettlListModelById(Integer settlListId) {
		if (null == settlListId) {
			return null;
		}
		try {
			return ocSettlListMapper.selectByPrimaryKey(settlListId);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.getSettlListModelById", e);
			return null;
		}
	}

        /**
         * Empty or null map returns null, and query errors are logged and also return null.
         */
        public OcSettlList getSettlListModelByCode(Map<String, Object> map) {
            if (null == map || map.isEmpty()) {
                return null;
            }
            try {
                return ocSettlListMapper.getByCode(map);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcSettlServiceImpl.getSettlListModelByCode", e);
				return null;
            }
        }

	/**
	 * Requires exactly one deleted line; any other count throws after the delete ran.
	 */
	public void delSettlListModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num=ocSettlListMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.delSettlListModelByCode.ex",e);
		}
		if(1!=num){
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.delSettlListModelByCode.num");
		}
	}

	
	/**
	 * Primary-key delete with the same exactly-one-row check.
	 */
	private void deleteSettlListModel(Integer settlListId)
			throws ApiException {
		if (null == settlListId) {
			return;
		}
		int i=0;
		try {
			i=ocSettlListMapper.deleteByPrimaryKey(settlListId);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.deleteSettlListModel.ex",e);
		}
		if(1!=i){
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.deleteSettlListModel.num");
		}

	}

	private void updateSettlListModel(OcSettlList ocSettlList)
			throws ApiException {
		if (null == ocSettlList) {
			return;
		}
		try {
			ocSettlListMapper.updateByPrimaryKeySelective(ocSettlList);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateSettlListModel.ex",e);
		}
	}
	
	/**
	 * Parameter map uses the key settlListId instead of settlId. Zero changed rows throws, and a
	 * null id or target state does nothing.
	 */
	private void updateStateSettlListModel(Integer settlListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == settlListId || null == dataState) {
			return;
		}
		Map<String,Object> map=new HashMap<String, Object>();
		map.put("settlListId", settlListId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=ocSettlListMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateStateSettlListModel.ex",e);
		}
		if(i<=0){
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateStateSettlListModel.null");
		}
	}

	/**
	 * Overlays domain properties onto an existing or new line model, and returns null if copying
	 * fails.
	 */
	private OcSettlList makeSettlList(OcSettlListDomain ocSettlListDomain, OcSettlList ocSettlList) {
		if (null == ocSettlListDomain) {
			return null;
		}
		if (null == ocSettlList) {
			ocSettlList = new OcSettlList();
		}
		try {
			BeanUtils.copyAllPropertys(ocSettlList, ocSettlListDomain);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.makeSettlList", e);
			return null;
		}
		return ocSettlList;
	}

	private List<OcSettlList> querySettlListModelPage(Map<String, Object> parammap) {
		try {
			return ocSettlListMapper.query(parammap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.querySettlListModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when counting fails.
	 */
	private int countSettlList(Map<String, Object> map) {
        int count=0;
		try {
			count=ocSettlListMapper.count(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcSettlServiceImpl.countSettlList", e);
		}
		return count;
	}








	/**
	 * Order matters: the header is inserted first so its code, possibly just generated, exists.
	 * Each nested line is then stamped with that code and saved, which links it to the header.
	 * Example: a header with blank code and two lines is saved under UUID U, both lines are saved
	 * with settlCode U, and U is returned. A failing line throws after the header and earlier
	 * lines have already been inserted by this method.
	 */
	@Override
	public String saveSettl(OcSettlDomain ocSettlDomain) throws ApiException {
		String checkSettl = checkSettl(ocSettlDomain);
		if (StringUtils.isNotBlank(checkSettl)) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.saveSettl.checkSettl", checkSettl);
		}
		OcSettl ocSettl = makeSettl(ocSettlDomain, null);
		setSettlDefault(ocSettl);
		saveSettlModel(ocSettl);
		
        if (ListUtil.isNotEmpty(ocSettlDomain.getSettlDomainList())) {
            
            for (OcSettlListDomain ocSettlListDomain : ocSettlDomain.getSettlDomainList()) {
            	ocSettlListDomain.setSettlCode(ocSettl.getSettlCode());
                saveSettlList(ocSettlListDomain);
            }
        }
		
		return ocSettl.getSettlCode();
	}

	/**
	 * Thin pass-through; a null id or state is ignored without error.
	 */
	@Override
	public  void updateSettlState(Integer settlId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateSettlModel(settlId, dataState, oldDataState);
	}

	/**
	 * The id comes from the domain. A null id or a missing row both end in the "数据为空" exception
	 * before anything is written. The stored row is overlaid with the domain values, then written
	 * back.
	 */
	@Override
	public void updateSettl(OcSettlDomain ocSettlDomain)
			throws ApiException {
		String checkSettl = checkSettl(ocSettlDomain);
		if (StringUtils.isNotBlank(checkSettl)) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateSettl.checkSettl", checkSettl);
		}
		OcSettl oldOcSettl = getSettlModelById(ocSettlDomain.getSettlId());
		if (null == oldOcSettl) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateSettl.null","数据为空");
		}
		OcSettl ocSettl = makeSettl(ocSettlDomain, oldOcSettl);
		setSettlUpdataDefault(ocSettl);
		updateSettlModel(ocSettl);
	}

    @Override
    public OcSettl getSettl(Integer settlId) {
		return getSettlModelById(settlId);
    }

	@Override
	public void deleteSettl(Integer settlId)
			throws ApiException {
		deleteSettlModel(settlId);
	}

    /**
     * The same map drives both the list query and the count, so the record count matches the
     * filter, not the page. Only the record count is set on PageTools.
     */
    @Override
    public QueryResult<OcSettl> querySettlPage(Map<String, Object> map) {
    	List<OcSettl> list=querySettlModelPage(map);
    	QueryResult<OcSettl> result = new QueryResult<OcSettl>();
  	   	PageTools pt =new PageTools();
  	   	pt.setRecordCount(countSettl(map));
  	   	result.setPageTools(pt);
  	   	result.setList(list);
		return result;
    }

    /**
     * Returns null for an empty map or a failed lookup.
     */
    @Override
	public OcSettl getSettlByCode(Map<String, Object> map){
    	return getSettlModelByCode(map);
    }

	/**
	 * Throws unless exactly one header row is deleted.
	 */
	@Override
	public void delSettlByCode(Map<String, Object> map){
		delSettlModelByCode(map);
	}

	/**
	 * Same check, build, default and insert path as headers. It returns the line's code, generated
	 * when blank.
	 */
	@Override
	public String saveSettlList(OcSettlListDomain ocSettlListDomain) throws ApiException {
		String checkSettlList = checkSettlList(ocSettlListDomain);
		if (StringUtils.isNotBlank(checkSettlList)) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.saveSettlList.checkSettlList", checkSettlList);
		}
		OcSettlList ocSettlList = makeSettlList(ocSettlListDomain, null);
		setSettlListDefault(ocSettlList);
		saveSettlListModel(ocSettlList);
		return ocSettlList.getSettlListCode();
	}

	/**
	 * Delegates; zero changed rows throws ApiException.
	 */
	@Override
	public  void updateSettlListState(Integer settlListId, Integer dataState, Integer oldDataState)
			throws ApiException {
		updateStateSettlListModel(settlListId, dataState, oldDataState);
	}

	/**
	 * Loads the stored line by id, overlays it, refreshes gmtModified and updates; a missing line
	 * throws before writing.
	 */
	@Override
	public void updateSettlList(OcSettlListDomain ocSettlListDomain)
			throws ApiException {
		String checkSettlList = checkSettlList(ocSettlListDomain);
		if (StringUtils.isNotBlank(checkSettlList)) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateSettlList.checkSettlList", checkSettlList);
		}
		OcSettlList oldOcSettlList = getSettlListModelById(ocSettlListDomain.getSettlListId());
		if (null == oldOcSettlList) {
			throw new ApiException("oc.CONTRACT.OcSettlServiceImpl.updateSettlList.null","数据为空");
		}
		OcSettlList ocSettlList = makeSettlList(ocSettlListDomain, oldOcSettlList);
		setSettlListUpdataDefault(ocSettlList);
		updateSettlListModel(ocSettlList);
	}

    @Override
    public OcSettlList getSettlList(Integer settlListId) {
		return getSettlListModelById(settlListId);
    }

	@Override
	public void deleteSettlList(Integer settlListId)
			throws ApiException {
		deleteSettlListModel(settlListId);
	}

    /**
     * List and count share one filter map; a failed list query yields a null list with a count.
     */
    @Override
    public QueryResult<OcSettlList> querySettlListPage(Map<String, Object> map) {
    	List<OcSettlList> list=querySettlListModelPage(map);
    	QueryResult<OcSettlList> result = new QueryResult<OcSettlList>();
  	   	PageTools pt =new PageTools();
  	   	pt.setRecordCount(countSettlList(map));
  	   	result.setPageTools(pt);
  	   	result.setList(list);
		return result;
    }

    @Override
	public OcSettlList getSettlListByCode(Map<String, Object> map){
    	return getSettlListModelByCode(map);
    }

	@Override
	public void delSettlListByCode(Map<String, Object> map){
		delSettlListModelByCode(map);
	}

	/**
	 * Returns early only when both codes are blank. The same map of tenantCode and settlCode is
	 * used to find the header and to query its lines. No header, or no lines, means the header
	 * state is left unchanged.
	 */
	@Override
	public void updateCashSettlAll(String tenantCode, String settlCode) {
		if(StringUtils.isBlank(tenantCode) && StringUtils.isBlank(settlCode))
			return;
		Map<String, Object> getMap=getQueryParamMap("tenantCode,settlCode", new Object[]{tenantCode,settlCode});
		OcSettl ocSettl=getSettlByCode(getMap);
		if(ocSettl==null)
			return;
		List<OcSettlList> settlList=querySettlListModelPage(getMap);
		if(ListUtil.isEmpty(settlList))
			return;
		// Each line is handled on its own: its contract is cash-settled first, then its state
		// moves from N to Y. A failure on one line is logged and the loop continues. If the
		// contract update succeeds but the state change throws, that line stays N.
		for(OcSettlList sl: settlList){
			try {
				ocContractService.updateCashSettl(tenantCode, sl.getContractBillcode());
				updateSettlListState(sl.getSettlListId(), ContractConstants.CASH_SETTL_Y, ContractConstants.CASH_SETTL_N);
			} catch (Exception e) {
				// This message is logged for any exception from the two calls above, not only when
				// the bill was already settled.
				logger.error("oc.CONTRACT.OcSettlServiceImpl.updateCashSettlAll", sl.getContractBillcode()+":已现金结算");
			}
		}
		// Runs even when some lines failed above. It throws ApiException if no header row changes,
		// for example when the header is no longer in state N.
		updateSettlState(ocSettl.getSettlId(), ContractConstants.CASH_SETTL_Y, ContractConstants.CASH_SETTL_N);
	}
	
	
}
