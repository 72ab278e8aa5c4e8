/*
 * Stores and manages internal message records through ImsgImsgMapper for the ImsgService
 * operations. Every save path builds a new ImsgImsg, either by copying a domain bean in makeImsg
 * or by reading fixed map keys in makeImsgByMap. It then fills the data state, creation time and a
 * sequential code in setImsgDefault before inserting. Updates load the stored row first, copy the
 * bean onto it and write it with a selective update. Mapper failures on reads are logged and
 * become null or zero, while failures on writes become ApiException with a SYS_CODE-prefixed key.
 */
package com.talvibex.laser.service.imsg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.imsg.dao.ImsgImsgMapper;
import com.talvibex.laser.service.imsg.domain.ImsgImsgDomainBean;
import com.talvibex.laser.service.imsg.domain.ImsgImsgReDomainBean;
import com.talvibex.laser.service.imsg.model.ImsgImsg;
import com.talvibex.laser.service.imsg.service.ImsgService;
import com.talvibex.laser.service.imsg.service.ImsgtemplateService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class ImsgServiceImpl extends BaseServiceImpl implements ImsgService {
    /**
     * Prefix for every log entry and ApiException key raised here, followed by the method name and
     * a suffix such as ".ex".
     */
    public static final String SYS_CODE = "imsg.IMSG.ImsgServiceImpl";

    /**
     * Injected through its setter before any call; every read and write of message rows goes
     * through it.
     */
    private ImsgImsgMapper imsgImsgMapper;
    
    /**
     * Used only by saveImsgByNotContent to render message content from a template.
     */
    private ImsgtemplateService imsgtemplateService;

	public void setImsgImsgMapper(ImsgImsgMapper imsgImsgMapper) {
		this.imsgImsgMapper = imsgImsgMapper;
	}

	public void setImsgtemplateService(ImsgtemplateService imsgtemplateService) {
		this.imsgtemplateService = imsgtemplateService;
	}
	/**
	 * Reads the current time from the database through the mapper. On any failure it logs and
	 * returns null, so a defaulted creation time can stay null.
	 */
	private Date getSysDate() {
		try{
			Date dic = imsgImsgMapper.selectSysDate();
			return dic;
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	/**
	 * Returns an empty string when the bean is usable and a message otherwise; callers treat any
	 * non-blank result as a rejection. Only a null bean is rejected here.
	 */
	private String checkImsg(ImsgImsgDomainBean imsgImsgDomainBean) {
        String msg = "";
        if (null == imsgImsgDomainBean) {
            return "参数为空";
        }

        return msg;
    }
	/**
	 * Fills defaults before insert without overwriting supplied values: data state 0, creation
	 * time from getSysDate, and a code one above the current maximum when the code is blank.
	 * Example: if getMaxCode returns 41, makeMaxCode8 receives 42; if the lookup fails it returns
	 * 0 and the code is built from 1.
	 */
	private void setImsgDefault(ImsgImsg imsgImsg) {
        if (null == imsgImsg) {
            return;
        }
        if (null == imsgImsg.getDataState()) {
            imsgImsg.setDataState(0);
        }
        if (null == imsgImsg.getGmtCreate()) {
            imsgImsg.setGmtCreate(this.getSysDate());
        }
        if(StringUtils.isBlank(imsgImsg.getImsgCode())){
    		int num = this.getMaxCode();
    		num++;
    		imsgImsg.setImsgCode(makeMaxCode8(num));
    	}  
        
    }
	/**
	 * Falls back to 0 when the mapper throws, so a failed lookup does not stop the save.
	 */
	private int getMaxCode() {
		int maxNum = 0;
		try{
			maxNum = imsgImsgMapper.getMaxCode();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
		return maxNum;
	}

    /**
     * Update counterpart of setImsgDefault; for a non-null record it changes no field.
     */
    private void setImsgUpdataDefault(ImsgImsg imsgImsg) {
        if (null == imsgImsg) {
            return;
        }       
    }
    /**
     * 保存Imsg信息
     *
     * @param imsgImsg
     * @throws ApiException
     */
    private boolean saveImsgModel(ImsgImsg imsgImsg) throws ApiException {
        // Returns false for a null record or when the insert reports no affected row; any mapper
        // exception becomes ApiException.
        if (null == imsgImsg) {
            return false;
        }
        try {
            int i = imsgImsgMapper.insert(imsgImsg);
            if (i <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * 通过Id获取Imsg
     *
     * @param imsgId
     * @return ImsgImsg
     */
    private ImsgImsg getImsgModelById(Integer imsgId) {
    	  // A null id returns null without a query. Mapper errors are logged and also return null,
    	  // so callers cannot tell a missing row from a failed read.
    	  if (null == imsgId) {
    		  return null;
          }else{
        	  try {
                  return imsgImsgMapper
                          .selectByPrimaryKey(imsgId);
              } catch (Exception e) {
                  this.logger.error(SYS_CODE + ".getImsgModelById", e);
                  return null;
              }
          }    }

    /**
     * 删除Imsg信息
     *
     * @param imsgId
     * @throws ApiException
     */
    private void deleteImsgModel(Integer imsgId) throws ApiException {
    	  // A null id is ignored. The delete must affect exactly one row: a mapper exception
    	  // raises the ".ex" key, and zero or more than one row raises ".num".
    	  if (null == imsgId) {
              return ;
          }else{
        	  int i = 0;
              try {
                  i = imsgImsgMapper.deleteByPrimaryKey(imsgId);
              } catch (Exception e) {
                  throw new ApiException(SYS_CODE + ".deleteImsgModel.ex");
              }
              if (1 != i) {
                  throw new ApiException(SYS_CODE + ".deleteImsgModel.num");
              }
          }
    }

    /**
     * 更新Imsg信息
     *
     * @param imsgImsg
     * @throws ApiException
     */
    private void updateImsgModel(ImsgImsg imsgImsg) throws ApiException {
    	  // A null record is ignored. The affected row count is not checked, so an id with no row
    	  // raises nothing, while a mapper exception raises ApiException.
    	  if (null == imsgImsg) {
              return ;
          }
          try {
        	  imsgImsgMapper.updateByPrimaryKeySelective(imsgImsg);
          } catch (Exception e) {
              throw new ApiException(SYS_CODE + ".updateImsgModel.ex");
          }

    	
    }

    /**
     * 更新Imsg状态
     *
     * @param imsgId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateImsgModel(Integer imsgId, Integer dataState, Integer oldDataState) throws ApiException {
    	
    	// A null id or null new state skips the update without error. oldDataState may be null and
    	// is still put in the map.
    	if (null == imsgId
                || null == dataState) {
            return ;
        }
        // The keys must match the parameter names the mapper statement reads.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("imsgId", imsgId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = imsgImsgMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateImsgModel.ex");
        }
        // Zero affected rows is an error here, unlike in updateImsgModel, so callers learn when no
        // record matched.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateImsgModel.null");
        }
    	
    	
    }
    /**
     * 按manualmsgCode更新Imsg状态
     *
     * @param manualmsgCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateByManualmsgCodeModel(String manualmsgCode, Integer dataState, Integer oldDataState) throws ApiException {
    	
    	// Same contract as updateStateImsgModel but selects rows by manualmsgCode, so one call may
    	// change several records; only zero affected rows is an error.
    	if (null == manualmsgCode
                || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("manualmsgCode", manualmsgCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = imsgImsgMapper.updateStateByManualmsgCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateByManualmsgCodeModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateByManualmsgCodeModel.null");
        }
    	
    	
    }
    /**
     * Copies bean properties onto an existing record for updates, or onto a new one when imsgImsg
     * is null. A copy failure is only logged, so the returned record may be only partly filled.
     */
    private ImsgImsg makeImsg(ImsgImsgDomainBean imsgImsgDomainBean, ImsgImsg imsgImsg) {
        if (null == imsgImsgDomainBean) {
            return null;
        }
        if (null == imsgImsg) {
            imsgImsg = new ImsgImsg();
        }
        try {
            BeanUtils.copyAllPropertys(imsgImsg, imsgImsgDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeImsg", e);
        }
        return imsgImsg;
    }
    /**
     * 获取Imsg信息
     *
     * @param parammap
     * @return List<ImsgImsg>
     */
    private List<ImsgImsg> queryImsgModelPage(Map<String, Object> parammap) {
        // Returns null, not an empty list, when the mapper throws.
        try {
            List<ImsgImsg> imsgImsgList = imsgImsgMapper.query(parammap);
            return imsgImsgList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryImsgModel", e);
            return null;
        }
    } 
    /**
     * Returns 0 when the mapper throws.
     */
    private int countImsg(Map<String, Object> map){
    	int countImsg = 0;
        try {
        	countImsg = imsgImsgMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countImsg", e);
        }
        return countImsg;
    }
	/**
	 * Validate, copy into a new record, apply defaults, insert. The bean itself is not modified,
	 * so a caller can reuse it for further saves.
	 */
	@Override
	public void saveImsg(ImsgImsgDomainBean imsgImsgDomainBean) throws ApiException {
		String msg = this.checkImsg(imsgImsgDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveImsg.checkImsg", msg);
        }
        ImsgImsg imsgImsg = this.makeImsg(imsgImsgDomainBean, null);
        setImsgDefault(imsgImsg);
        this.saveImsgModel(imsgImsg);
		
	}
	@Override
	public void saveImsgByMap(Map<String, String> map) throws ApiException{
        // A null or empty map saves nothing and raises nothing.
        if (null == map || map.isEmpty()) {
            return;
        }
		ImsgImsg imsgImsg = this.makeImsgByMap(map);
        setImsgDefault(imsgImsg);
        this.saveImsgModel(imsgImsg);
	}
    /**
     * Reads only these seven keys. An absent key leaves its field null and any other key is
     * ignored.
     */
    private ImsgImsg makeImsgByMap(Map<String, String> map) {
    	ImsgImsg imsgImsg = new ImsgImsg();
    	imsgImsg.setImsgSubject(map.get("imsgSubject"));
    	imsgImsg.setImsgContent(map.get("imsgContent"));
    	imsgImsg.setImsgType(map.get("imsgType"));
    	imsgImsg.setImsgSuserCode(map.get("imsgSuserCode"));
    	imsgImsg.setImsgSuserName(map.get("imsgSuserName"));
    	imsgImsg.setImsgAuserCode(map.get("imsgAuserCode"));
    	imsgImsg.setImsgAuserName(map.get("imsgAuserName"));
    	
    	return imsgImsg;
    }
	@Override
	public void saveImsgBatch(List<ImsgImsgDomainBean> list) throws ApiException {
		// Each bean is saved in its own saveImsg call. The first failure throws, so later beans in
		// the list are not saved.
		if (null != list && list.size()>0) {
			for(ImsgImsgDomainBean imsgImsg :list){
				this.saveImsg(imsgImsg);
			}        	
        }
		
	}
	@Override
	public void updateImsgState(Integer imsgId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateImsgModel(imsgId, dataState, oldDataState);
		
	}
	/**
	 * checkImsg rejects a null bean before getImsgId is read. An id with no stored row raises
	 * ".updateImsg.null" instead of inserting, and otherwise the bean's properties are copied over
	 * the stored record.
	 */
	@Override
	public void updateImsg(ImsgImsgDomainBean imsgImsgDomainBean) throws ApiException {
		String msg = this.checkImsg(imsgImsgDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateImsg.checkImsg", msg);
        }
        ImsgImsg oldImsgImsg = this.getImsgModelById(imsgImsgDomainBean.getImsgId());
        if (null == oldImsgImsg) {
            throw new ApiException(SYS_CODE + ".updateImsg.null", "数据为空");
        }
        ImsgImsg imsgImsg = this.makeImsg(imsgImsgDomainBean, oldImsgImsg);
        setImsgUpdataDefault(imsgImsg);
        this.updateImsgModel(imsgImsg);
		
	}
	@Override
	public ImsgImsg getImsg(Integer imsgId) {
		return this.getImsgModelById(imsgId);
	}
	@Override
	public void deleteImsg(Integer imsgId) throws ApiException {
		this.deleteImsgModel(imsgId);
		
	}
	/**
	 * The list and the total count use the same parameter map, and the page tools carry only the
	 * record count. If the query fails the list is null while the count is still set.
	 */
	@Override
	public QueryResult<ImsgImsg> queryImsgPage(Map<String, Object> map) {
		List<ImsgImsg> list = this.queryImsgModelPage(map);
        QueryResult<ImsgImsg> qr = new QueryResult<ImsgImsg>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countImsg(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
		
		
	}
	@Override
	public List<ImsgImsg> queryImsgList(Map<String, Object> map) {
		List<ImsgImsg> list = this.queryImsgModelPage(map);

        return list;
	}
	
	@Override
	public void saveImsgByNotContent(ImsgImsgDomainBean imsgImsgDomainBean, Map<String, Object> map,
			String imsgtemplateCode) throws ApiException {
		// Content rendered from the template and map replaces any content in the bean. A null bean
		// still reaches saveImsg, which rejects it.
		String content = imsgtemplateService.getImsgtemplateContent(imsgtemplateCode, map);
		if(imsgImsgDomainBean!=null){
			imsgImsgDomainBean.setImsgContent(content);
			
		}
		this.saveImsg(imsgImsgDomainBean);

	}

	@Override
	public void saveImsgByMns(Map<String, String> map) throws ApiException {
		// The map is serialized to JSON and parsed back so that its keys bind to bean properties
		// by name.
		ImsgImsgDomainBean imsgImsgDomain  =  (ImsgImsgDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map), ImsgImsgDomainBean.class);
		this.saveImsg(imsgImsgDomain );
		
	}

	/**
	 * Saves one message per recipient in the JSON list under "auser", each sent from "sys" with
	 * type "0" and check flag "1". Subject and content come from "mnslistSubject" and
	 * "mnslistContent", which must be present, and the whole map is stored as JSON in imsgExp. One
	 * bean is reused for every recipient; this works because saveImsg copies it into a new record
	 * each time.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void saveImsgByTask(Map<String, Object> map) throws ApiException {
		ImsgImsgDomainBean imsgImsgDomainBean = new ImsgImsgDomainBean(); 
		imsgImsgDomainBean.setImsgSubject(map.get("mnslistSubject").toString());
		imsgImsgDomainBean.setImsgContent(map.get("mnslistContent").toString());
		imsgImsgDomainBean.setImsgExp(JsonUtil.buildNormalBinder().toJson(map));
		
		// The recipients are parsed from the string form of the "auser" value; an empty result
		// saves nothing.
		List<Map> auserList = (List<Map>) JsonUtil.buildNonDefaultBinder().getJsonToList(String.valueOf(map.get("auser")), Map.class);
		if(!CollectionUtils.isEmpty(auserList)){
			for(int i=0;i<auserList.size();i++){
				Map mapAuser = auserList.get(i);
				String auserCode = String.valueOf(mapAuser.get("auserCode"));
				String auserName = String.valueOf(mapAuser.get("auserName"));
				
				imsgImsgDomainBean.setImsgType("0");
				imsgImsgDomainBean.setImsgAuserName(auserName);
				imsgImsgDomainBean.setImsgAuserCode(auserCode);
				imsgImsgDomainBean.setImsgSuserCode("sys");
				imsgImsgDomainBean.setImsgSuserName("sys");
				imsgImsgDomainBean.setImsgCheckFlag("1");
				this.saveImsg(imsgImsgDomainBean);
			}
		}
	}

	@Override
	public void updateStateByManualmsgCode(String manualmsgCode, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateByManualmsgCodeModel(manualmsgCode, dataState, oldDataState);
	}

	/**
	 * Same steps as saveImsg, but returns the supplied or generated message code as JSON text.
	 */
	@Override
	public String saveImsgReturn(ImsgImsgReDomainBean imsgImsgReDomainBean) throws ApiException{
		String msg = this.checkImsg(imsgImsgReDomainBean);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveImsg.checkImsg", msg);
        }
        ImsgImsg imsgImsg = this.makeImsg(imsgImsgReDomainBean, null);
        setImsgDefault(imsgImsg);
        this.saveImsgModel(imsgImsg);

        return JsonUtil.buildNormalBinder().toJson(imsgImsg.getImsgCode());
	}
}
