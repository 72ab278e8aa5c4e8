package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelClassifyMapper;
import com.talvibex.laser.service.channelmanage.dao.CmFchannelInfoMapper;
import com.talvibex.laser.service.channelmanage.dao.CmFchannelMapper;
import com.talvibex.laser.service.channelmanage.dao.CmFchannelTypeMapper;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelClassifyDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelClassifyReDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelInfoDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelInfoReDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelReDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelTypeDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterCtrlDomain;
import com.talvibex.laser.service.channelmanage.enumc.FchannelPro;
import com.talvibex.laser.service.channelmanage.model.CmFchannel;
import com.talvibex.laser.service.channelmanage.model.CmFchannelClassify;
import com.talvibex.laser.service.channelmanage.model.CmFchannelInfo;
import com.talvibex.laser.service.channelmanage.model.CmFchannelType;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountInner;
import com.talvibex.laser.service.channelmanage.service.CmFchannelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 
* @ClassName: CmFchannelServiceImpl
* @Description: cm_fchannel服务接口实现
 *
 */
public class CmFchannelServiceImpl extends BaseServiceImpl  implements CmFchannelService {

    /**
     * Prefix for every error code and log label in this class; e.g. a failed single insert raises
     * cm.CmFchannelServiceImpl.saveFchannelModel.ex, and the batch insert raises that same code.
     */
    public static final String SYS_CODE = "cm.CmFchannelServiceImpl";

    /**
     * Mappers for the four entities, filled only through the setters below; none is checked for
     * null, so each must be injected before the methods that use it run.
     */
    private CmFchannelMapper cmFchannelMapper;
    private CmFchannelClassifyMapper cmFchannelClassifyMapper;
    private CmFchannelInfoMapper cmFchannelInfoMapper;
    private CmFchannelTypeMapper cmFchannelTypeMapper;
    
    public void setCmFchannelMapper(CmFchannelMapper cmFchannelMapper) {
		this.cmFchannelMapper = cmFchannelMapper;
	}
    
    

	public void setCmFchannelClassifyMapper(CmFchannelClassifyMapper cmFchannelClassifyMapper) {
		this.cmFchannelClassifyMapper = cmFchannelClassifyMapper;
	}



	public void setCmFchannelInfoMapper(CmFchannelInfoMapper cmFchannelInfoMapper) {
		this.cmFchannelInfoMapper = cmFchannelInfoMapper;
	}



	public void setCmFchannelTypeMapper(CmFchannelTypeMapper cmFchannelTypeMapper) {
		this.cmFchannelTypeMapper = cmFchannelTypeMapper;
	}



	/**
	 * Reads the current time from the database through the channel mapper rather than the JVM
	 * clock, so all four entities take timestamps from one source; on any failure it logs and
	 * returns null, and the default-setting methods then store that null.
	 */
	private Date getSysDate(){
    	try{
    		return cmFchannelMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the domain passes and otherwise the joined messages, one per
     * blank field, each ending in ';'; callers treat any non-blank result as failure. E.g. a
     * domain with both FchannelPro and TenantCode blank yields the two messages concatenated in
     * that order.
     */
    private String checkFchannel(CmFchannelDomain cmFchannelDomain){
    	if(null == cmFchannelDomain){
    		return "参数为空";
    	}
        String errMsg = "";
        if(StringUtils.isBlank(cmFchannelDomain.getFchannelPro())){
        	errMsg += "FchannelPro为空;";
        }
        if(StringUtils.isBlank(cmFchannelDomain.getTenantCode())){
        	errMsg += "TenantCode为空;";
        }

        return errMsg;
    }

    /**
     * Fills only missing values on a new channel: dataState and fchannelState default to 0 and
     * gmtCreate to the database time, while gmtModified is always overwritten. getSysDate runs
     * separately for the two dates, so they come from two queries and can differ slightly.
     */
    private void setFchannelDefault(CmFchannel peFchannel){
        if(null == peFchannel){
            return;
        }
        if(null == peFchannel.getDataState()){
        	peFchannel.setDataState(0);
        }
        if(null == peFchannel.getGmtCreate()){
        	peFchannel.setGmtCreate(this.getSysDate());
        }
        if(null == peFchannel.getFchannelState()){
        	peFchannel.setFchannelState(0);
        }
        peFchannel.setGmtModified(this.getSysDate());
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a failed read looks the
     * same as an empty table.
     */
    private int getMaxCode(){
        int maxCode = 0;
        try{
            maxCode = cmFchannelMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * Update-path counterpart of setFchannelDefault: only gmtModified is refreshed, so the create
     * time and the states come from the loaded row and the domain.
     */
    private void setFchannelUpdataDefault(CmFchannel peFchannel){
        if(null == peFchannel){
            return;
        }
        peFchannel.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper error is wrapped in ApiException, so write
     * failures reach the caller, unlike the read helpers, which log and return null.
     */
    private void saveFchannelModel(CmFchannel peFchannel)  throws ApiException{
        if(null == peFchannel){
            return;
        }
        try{
        	cmFchannelMapper.insert(peFchannel);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveFchannelModel.ex",e);
        }
    }

      /**
       * Inserts the whole list in one mapper call; a null or empty list returns without touching
       * the database.
       */
      private void saveFchannelBatchModel(List<CmFchannel> peFchannelList)  throws ApiException{
        if(null == peFchannelList || peFchannelList.isEmpty() ){
            return;
        }
        try{
        	cmFchannelMapper.insertBatch(peFchannelList);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveFchannelModel.ex",e);
        }
    }

    /**
     * A null id returns null without a query; a mapper exception is logged and also returns null,
     * so callers cannot tell a missing row from a failed read.
     */
    private CmFchannel getFchannelModelById(Integer fchannelId) {
        if(null == fchannelId){
            return null;
        }
        try{
            return cmFchannelMapper.selectByPrimaryKey(fchannelId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelModelById", e);
            return null;
        }
    }

    /**
     * Looks a channel up by whatever keys the map carries, in this class fchannelCode and
     * tenantCode; a null or empty map returns null instead of running an unfiltered lookup.
     */
    public CmFchannel getFchannelModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return cmFchannelMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelModelByCode", e);
            return null;
        }
    }

	/**
	 * Requires the delete to hit exactly one row: 0 rows or more than 1 both throw the .num error
	 * after the statement has run, while a mapper exception throws .ex. An empty map is a silent
	 * no-op.
	 */
	public void delFchannelModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delFchannelModelByCode.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".delFchannelModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed on the primary key; a null id does
     * nothing.
     */
    private void deleteFchannelModel(Integer fchannelId) throws ApiException{
        if(null == fchannelId){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelMapper.deleteByPrimaryKey(fchannelId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFchannelModel.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".deleteFchannelModel.num");
        }
    }

    /**
     * Uses the selective update, so which columns get written depends on how the mapper treats
     * null fields; unlike the state updates it does not check the affected-row count.
     */
    private void updateFchannelModel(CmFchannel peFchannel) throws ApiException{
        if(null == peFchannel){
            return ;
        }
        try{
        	cmFchannelMapper.updateByPrimaryKeySelective(peFchannel);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFchannelModel.ex",e);
        }
    }

    /**
     * Sends the new dataState together with the expected oldDataState to the mapper, and any call
     * that updates no row throws .null. A null id or new state returns without an update, while a
     * null oldDataState is still passed through in the map.
     */
    private void updateStateFchannelModel(Integer fchannelId, Integer dataState, Integer oldDataState) throws ApiException{
        if(null == fchannelId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("fchannelId", fchannelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try{
            num = cmFchannelMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFchannelModel.ex",e);
        }
        if(num <= 0){
           throw new ApiException(SYS_CODE+".updateStateFchannelModel.null");
        }
    }
    
    /**
     * Changes fchannelState for the channel found by code and tenant, passing the expected
     * previous state alongside; zero affected rows throws with the parameter map in the message.
     * Blank code or tenant, or a null new state, returns without updating. sendOpenFaccount uses 0
     * to 1 and udateCallFaccount uses 1 to 2.
     */
    private void updateCallStateFchannelModel(String fchannelCode, String tenantCode, Integer fchannelState ,Integer oldFchannelState) throws ApiException{
    	if(StringUtils.isBlank(fchannelCode) || StringUtils.isBlank(tenantCode) || null == fchannelState){
    		return ;
    	}
    	Map<String,Object> map=new HashMap<String,Object>();
    	map.put("fchannelCode", fchannelCode);
    	map.put("tenantCode", tenantCode);
    	map.put("fchannelState", fchannelState);
    	map.put("oldFchannelState", oldFchannelState);
    	int num=0;
    	try{
    		num = cmFchannelMapper.updateCallStateByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateCallStateFchannelModel.ex",e);
    	}
    	if(num <= 0){
    		throw new ApiException(SYS_CODE+".updateCallStateFchannelModel.null",map.toString());
    	}
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when the model is
     * null; the update path passes the row it just loaded, so that row is edited in place. A copy
     * failure is logged and yields null rather than an exception.
     */
    private CmFchannel makeFchannel(CmFchannelDomain cmFchannelDomain, CmFchannel peFchannel) {
        if(null == cmFchannelDomain){
            return null;
        }
        if(null == peFchannel){
            peFchannel = new CmFchannel();
        }
        try{
            BeanUtils.copyAllPropertys(peFchannel,cmFchannelDomain);
            return peFchannel;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFchannel", e);
            return null;
        }
    }

    /**
     * Hands the params straight to the mapper, including paging keys such as startRow and rows
     * when present, and returns null after logging if the query throws.
     */
    private List<CmFchannel> queryFchannelModelPage(Map<String, Object> parammap) {
        try{
            List<CmFchannel> list=cmFchannelMapper.query(parammap);
            return list;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryFchannelModel", e);
            return null;
        }
    }

    /**
     * Counts with the same params as the list query; a failure gives 0, so a failed count and an
     * empty result read alike.
     */
    private int countFchannel(Map<String, Object> parammap) {
        int count=0;
        try{
            count=cmFchannelMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFchannel", e);
        }
        return count;
    }

    /**
     * Only a null domain is rejected here; any non-null classify passes, so this check never
     * blocks a save because of field content.
     */
    private String checkFchannelClassify(CmFchannelClassifyDomain cmFchannelClassifyDomain){
    	if(null == cmFchannelClassifyDomain){
    		return "参数为空";
    	}
        String errMsg = "";

        return errMsg;
    }

    /**
     * Same defaults as channels minus fchannelState: dataState 0 and gmtCreate from the database
     * when missing, gmtModified always refreshed.
     */
    private void setFchannelClassifyDefault(CmFchannelClassify peFchannelClassify){
        if(null == peFchannelClassify){
            return;
        }
        if(null == peFchannelClassify.getDataState()){
        	peFchannelClassify.setDataState(0);
        }
        if(null == peFchannelClassify.getGmtCreate()){
        	peFchannelClassify.setGmtCreate(this.getSysDate());
        }
        peFchannelClassify.setGmtModified(this.getSysDate());
    }

    private int getClassifyMaxCode(){
        int maxCode = 0;
        try{
            maxCode = cmFchannelClassifyMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getClassifyMaxCode", e);
        }
        return maxCode;
    }
    
    private void setFchannelClassifyUpdataDefault(CmFchannelClassify peFchannelClassify){
        if(null == peFchannelClassify){
            return;
        }
        peFchannelClassify.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; mapper errors become ApiException with the classify-specific .ex
     * code.
     */
    private void saveFchannelClassifyModel(CmFchannelClassify peFchannelClassify)  throws ApiException{
        if(null == peFchannelClassify){
            return;
        }
        try{
        	cmFchannelClassifyMapper.insert(peFchannelClassify);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveFchannelClassifyModel.ex",e);
        }
    }

    private CmFchannelClassify getFchannelClassifyModelById(Integer fchannelClassifyId) {
        if(null == fchannelClassifyId){
            return null;
        }
        try{
            return cmFchannelClassifyMapper.selectByPrimaryKey(fchannelClassifyId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelClassifyModelById", e);
            return null;
        }
    }

    public CmFchannelClassify getFchannelClassifyModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return cmFchannelClassifyMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelClassifyModelByCode", e);
            return null;
        }
    }

	/**
	 * Exactly one classify row must be deleted, otherwise .num is thrown; an empty map does
	 * nothing.
	 */
	public void delFchannelClassifyModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelClassifyMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delFchannelClassifyModelByCode.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".delFchannelClassifyModelByCode.num");
        }
    }

    private void deleteFchannelClassifyModel(Integer fchannelClassifyId) throws ApiException{
        if(null == fchannelClassifyId){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelClassifyMapper.deleteByPrimaryKey(fchannelClassifyId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFchannelClassifyModel.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".deleteFchannelClassifyModel.num");
        }
    }

    private void updateFchannelClassifyModel(CmFchannelClassify peFchannelClassify) throws ApiException{
        if(null == peFchannelClassify){
            return ;
        }
        try{
        	cmFchannelClassifyMapper.updateByPrimaryKeySelective(peFchannelClassify);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFchannelClassifyModel.ex",e);
        }
    }

    /**
     * Same pattern as the channel state update, keyed by fchannelClassifyId; zero rows updated
     * throws .null.
     */
    private void updateStateFchannelClassifyModel(Integer fchannelClassifyId, Integer dataState, Integer oldDataState) throws ApiException{
        if(null == fchannelClassifyId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("fchannelClassifyId", fchannelClassifyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try{
            num = cmFchannelClassifyMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFchannelClassifyModel.ex",e);
        }
        if(num <= 0){
           throw new ApiException(SYS_CODE+".updateStateFchannelClassifyModel.null");
        }
    }

    /**
     * Copies onto a fresh or loaded classify row; returns null, after logging, when the copy
     * throws.
     */
    private CmFchannelClassify makeFchannelClassify(CmFchannelClassifyDomain cmFchannelClassifyDomain, CmFchannelClassify peFchannelClassify) {
        if(null == cmFchannelClassifyDomain){
            return null;
        }
        if(null == peFchannelClassify){
            peFchannelClassify = new CmFchannelClassify();
        }
        try{
            BeanUtils.copyAllPropertys(peFchannelClassify,cmFchannelClassifyDomain);
            return peFchannelClassify;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFchannelClassify", e);
            return null;
        }
    }

    /**
     * The map goes unchanged to the classify query: getFchannelByCode passes fchannelCode and
     * tenantCode, while queryFchannelCache passes an empty map.
     */
    private List<CmFchannelClassify> queryFchannelClassifyModelPage(Map<String, Object> parammap) {
        try{
            List<CmFchannelClassify> list=cmFchannelClassifyMapper.query(parammap);
            return list;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryFchannelClassifyModel", e);
            return null;
        }
    }

    private int countFchannelClassify(Map<String, Object> parammap) {
        int count=0;
        try{
            count=cmFchannelClassifyMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFchannelClassify", e);
        }
        return count;
    }
    

    /**
     * Rejects only null; any non-null info domain passes.
     */
    private String checkFchannelInfo(CmFchannelInfoDomain cmFchannelInfoDomain){
    	if(null == cmFchannelInfoDomain){
    		return "参数为空";
    	}
        String errMsg = "";
        
        return errMsg;
    }

    /**
     * Info rows default dataState to 1, while the other three entities default to 0, so a new info
     * row starts in state 1 unless the caller sets one. A blank fchannelInfoCode is filled from
     * the inherited createUUIDString, so rows saved through saveFchannelInfo get a generated code
     * when none was given.
     */
    private void setFchannelInfoDefault(CmFchannelInfo peFchannelInfo){
        if(null == peFchannelInfo){
            return;
        }
        if(null == peFchannelInfo.getDataState()){
        	peFchannelInfo.setDataState(1);
        }
        if(null == peFchannelInfo.getGmtCreate()){
        	peFchannelInfo.setGmtCreate(this.getSysDate());
        }
        peFchannelInfo.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(peFchannelInfo.getFchannelInfoCode())){//判断字符串 null ""
        	peFchannelInfo.setFchannelInfoCode(createUUIDString());//生成UUID编码
        }
    }

    private int getInfoMaxCode(){
        int maxCode = 0;
        try{
            maxCode = cmFchannelInfoMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getInfoMaxCode", e);
        }
        return maxCode;
    }
    
    private void setFchannelInfoUpdataDefault(CmFchannelInfo peFchannelInfo){
        if(null == peFchannelInfo){
            return;
        }
        peFchannelInfo.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts exactly what it is given and applies no defaults itself; saveFchannelInfo applies
     * them first, but saveFchannelInit calls this directly.
     */
    private void saveFchannelInfoModel(CmFchannelInfo peFchannelInfo)  throws ApiException{
        if(null == peFchannelInfo){
            return;
        }
        try{
        	cmFchannelInfoMapper.insert(peFchannelInfo);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveFchannelInfoModel.ex",e);
        }
    }

    private CmFchannelInfo getFchannelInfoModelById(Integer fchannelInfoId) {
        if(null == fchannelInfoId){
            return null;
        }
        try{
            return cmFchannelInfoMapper.selectByPrimaryKey(fchannelInfoId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelInfoModelById", e);
            return null;
        }
    }

    /**
     * Code lookup for info rows; a null or empty map returns null, and query errors are logged and
     * also give null.
     */
    public CmFchannelInfo getFchannelInfoModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return cmFchannelInfoMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelInfoModelByCode", e);
            return null;
        }
    }

	/**
	 * Deletes info by code and requires exactly one affected row.
	 */
	public void delFchannelInfoModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelInfoMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delFchannelInfoModelByCode.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".delFchannelInfoModelByCode.num");
        }
    }

    private void deleteFchannelInfoModel(Integer fchannelInfoId) throws ApiException{
        if(null == fchannelInfoId){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelInfoMapper.deleteByPrimaryKey(fchannelInfoId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFchannelInfoModel.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".deleteFchannelInfoModel.num");
        }
    }

    private void updateFchannelInfoModel(CmFchannelInfo peFchannelInfo) throws ApiException{
        if(null == peFchannelInfo){
            return ;
        }
        try{
        	cmFchannelInfoMapper.updateByPrimaryKeySelective(peFchannelInfo);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFchannelInfoModel.ex",e);
        }
    }

    /**
     * Info state update; throws .null when no row changes.
     */
    private void updateStateFchannelInfoModel(Integer fchannelInfoId, Integer dataState, Integer oldDataState) throws ApiException{
        if(null == fchannelInfoId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("fchannelInfoId", fchannelInfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try{
            num = cmFchannelInfoMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFchannelInfoModel.ex",e);
        }
        if(num <= 0){
           throw new ApiException(SYS_CODE+".updateStateFchannelInfoModel.null");
        }
    }

    /**
     * Builds an info model from the domain, either fresh or over a loaded row; returns null after
     * logging if copying fails.
     */
    private CmFchannelInfo makeFchannelInfo(CmFchannelInfoDomain cmFchannelInfoDomain, CmFchannelInfo peFchannelInfo) {
        if(null == cmFchannelInfoDomain){
            return null;
        }
        if(null == peFchannelInfo){
            peFchannelInfo = new CmFchannelInfo();
        }
        try{
            BeanUtils.copyAllPropertys(peFchannelInfo,cmFchannelInfoDomain);
            return peFchannelInfo;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFchannelInfo", e);
            return null;
        }
    }

    /**
     * Called by getFchannelByCode, queryFchannelCache and saveFchannelInit with different key sets
     * in the map; returns null on error, which the cache loop checks before iterating.
     */
    private List<CmFchannelInfo> queryFchannelInfoModelPage(Map<String, Object> parammap) {
        try{
            List<CmFchannelInfo> list=cmFchannelInfoMapper.query(parammap);
            return list;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryFchannelInfoModel", e);
            return null;
        }
    }

    private int countFchannelInfo(Map<String, Object> parammap) {
        int count=0;
        try{
            count=cmFchannelInfoMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFchannelInfo", e);
        }
        return count;
    }
    
    /**
     * Rejects only null; any non-null type domain passes.
     */
    private String checkFchannelType(CmFchannelTypeDomain cmFchannelTypeDomain){
    	if(null == cmFchannelTypeDomain){
    		return "参数为空";
    	}
        String errMsg = "";
        
        return errMsg;
    }

    /**
     * Type defaults: dataState 0 and gmtCreate from the database when absent, gmtModified always
     * set.
     */
    private void setFchannelTypeDefault(CmFchannelType peFchannelType){
        if(null == peFchannelType){
            return;
        }
        if(null == peFchannelType.getDataState()){
        	peFchannelType.setDataState(0);
        }
        if(null == peFchannelType.getGmtCreate()){
        	peFchannelType.setGmtCreate(this.getSysDate());
        }
        peFchannelType.setGmtModified(this.getSysDate());
    }

    private int getTypeMaxCode(){
        int maxCode = 0;
        try{
            maxCode = cmFchannelTypeMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getTypeMaxCode", e);
        }
        return maxCode;
    }
    
    private void setFchannelTypeUpdataDefault(CmFchannelType peFchannelType){
        if(null == peFchannelType){
            return;
        }
        peFchannelType.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped; mapper errors become ApiException with the type-specific .ex code.
     */
    private void saveFchannelTypeModel(CmFchannelType peFchannelType)  throws ApiException{
        if(null == peFchannelType){
            return;
        }
        try{
        	cmFchannelTypeMapper.insert(peFchannelType);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveFchannelTypeModel.ex",e);
        }
    }

    private CmFchannelType getFchannelTypeModelById(Integer fchannelTypeId) {
        if(null == fchannelTypeId){
            return null;
        }
        try{
            return cmFchannelTypeMapper.selectByPrimaryKey(fchannelTypeId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelTypeModelById", e);
            return null;
        }
    }

    public CmFchannelType getFchannelTypeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return cmFchannelTypeMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getFchannelTypeModelByCode", e);
            return null;
        }
    }

	/**
	 * Deletes a type by code and requires exactly one affected row; an empty map does nothing.
	 */
	public void delFchannelTypeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelTypeMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delFchannelTypeModelByCode.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".delFchannelTypeModelByCode.num");
        }
    }

    private void deleteFchannelTypeModel(Integer fchannelTypeId) throws ApiException{
        if(null == fchannelTypeId){
            return ;
        }
        int num = 0;
        try{
            num = cmFchannelTypeMapper.deleteByPrimaryKey(fchannelTypeId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteFchannelTypeModel.ex",e);
        }
        if(1 != num){
           throw new ApiException(SYS_CODE+".deleteFchannelTypeModel.num");
        }
    }

    private void updateFchannelTypeModel(CmFchannelType peFchannelType) throws ApiException{
        if(null == peFchannelType){
            return ;
        }
        try{
        	cmFchannelTypeMapper.updateByPrimaryKeySelective(peFchannelType);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateFchannelTypeModel.ex",e);
        }
    }

    /**
     * Type state update by fchannelTypeId; zero rows updated throws .null.
     */
    private void updateStateFchannelTypeModel(Integer fchannelTypeId, Integer dataState, Integer oldDataState) throws ApiException{
        if(null == fchannelTypeId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("fchannelTypeId", fchannelTypeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num=0;
        try{
            num = cmFchannelTypeMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateFchannelTypeModel.ex",e);
        }
        if(num <= 0){
           throw new ApiException(SYS_CODE+".updateStateFchannelTypeModel.null");
        }
    }

    private CmFchannelType makeFchannelType(CmFchannelTypeDomain cmFchannelTypeDomain, CmFchannelType peFchannelType) {
        if(null == cmFchannelTypeDomain){
            return null;
        }
        if(null == peFchannelType){
            peFchannelType = new CmFchannelType();
        }
        try{
            BeanUtils.copyAllPropertys(peFchannelType,cmFchannelTypeDomain);
            return peFchannelType;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeFchannelType", e);
            return null;
        }
    }

    private List<CmFchannelType> queryFchannelTypeModelPage(Map<String, Object> parammap) {
        try{
            List<CmFchannelType> list=cmFchannelTypeMapper.query(parammap);
            return list;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryFchannelTypeModel", e);
            return null;
        }
    }

    private int countFchannelType(Map<String, Object> parammap) {
        int count=0;
        try{
            count=cmFchannelTypeMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countFchannelType", e);
        }
        return count;
    }
    
    /**
     * Validation and defaults happen in createFchannel, which throws on a failed check; if the
     * copy step returns null, setFchannelDefault and saveFchannelModel both return early and
     * nothing is inserted.
     */
    @Override
    public void saveFchannel(CmFchannelDomain cmFchannelDomain)  throws ApiException{
        CmFchannel peFchannel= this.createFchannel(cmFchannelDomain);
        this.saveFchannelModel(peFchannel);
    }
    /**
     * Shared by saveFchannel, sendFchannel and sendFchannelBatch. It validates, copies the domain
     * into a new model and applies defaults, touching the database only for the time lookups. The
     * error code names saveFchannel even when a send method is the caller.
     */
    private CmFchannel createFchannel(CmFchannelDomain cmFchannelDomain){
        String checkMsg=this.checkFchannel(cmFchannelDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveFchannel.checkFchannel", checkMsg);
        }
        CmFchannel peFchannel=this.makeFchannel(cmFchannelDomain, null);
        this.setFchannelDefault(peFchannel);
        return peFchannel;
    }
    /**
     * Passes straight to updateStateFchannelModel; a null id or state makes it a no-op.
     */
    @Override
    public void updateFchannelState(Integer fchannelId, Integer dataState ,Integer oldDataState) throws ApiException{
        this.updateStateFchannelModel(fchannelId,dataState,oldDataState);
    }

    /**
     * Validates the same way as a save, then requires the row named by fchannelId to exist, copies
     * the domain onto that loaded row and writes it back with only gmtModified refreshed. A null
     * fchannelId makes the lookup return null, which surfaces as the .null error.
     */
    @Override
    public void updateFchannel(CmFchannelDomain cmFchannelDomain) throws ApiException{
        String checkMsg=this.checkFchannel(cmFchannelDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFchannel.checkFchannel", checkMsg);
        }
        CmFchannel oldPeFchannel=this.getFchannelModelById(cmFchannelDomain.getFchannelId());
        if(null == oldPeFchannel){
            throw new ApiException(SYS_CODE+".updateFchannel.null","数据为空");
        }
        CmFchannel peFchannel=this.makeFchannel(cmFchannelDomain, oldPeFchannel);
        this.setFchannelUpdataDefault(peFchannel);
        this.updateFchannelModel(peFchannel);
    }

    @Override
    public CmFchannel getFchannel(Integer fchannelId) {
        return this.getFchannelModelById(fchannelId);
    }

    @Override
    public void deleteFchannel(Integer fchannelId) throws ApiException{
        this.deleteFchannelModel(fchannelId);
    }

    /**
     * Runs the list and count queries with the same params and pairs them; only the record count
     * is set on PageTools here. Each query can fail on its own, giving a null list with a real
     * count, or a list with count 0. loadSendDb pages through this method.
     */
    @Override
    public QueryResult<CmFchannel> queryFchannelPage(Map<String, Object> params) {
        List<CmFchannel> peFchannelList=this.queryFchannelModelPage(params);
        QueryResult<CmFchannel> queryResult = new QueryResult<CmFchannel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannel(params));
        queryResult.setPageTools(pageTools);
        queryResult.setList(peFchannelList);
        return queryResult;
    }
    

    
    
    /**
     * Same check, copy, default and insert sequence as channels, written inline rather than
     * through a create helper.
     */
    @Override
    public void saveFchannelClassify(CmFchannelClassifyDomain cmFchannelClassifyDomain)  throws ApiException{
        String checkMsg=this.checkFchannelClassify(cmFchannelClassifyDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveFchannelClassify.checkFchannelClassify", checkMsg);
        }
        CmFchannelClassify peFchannelClassify=this.makeFchannelClassify(cmFchannelClassifyDomain, null);
        this.setFchannelClassifyDefault(peFchannelClassify);
        this.saveFchannelClassifyModel(peFchannelClassify);
    }
    @Override
    public void updateFchannelClassifyState(Integer fchannelClassifyId, Integer dataState ,Integer oldDataState) throws ApiException{
        this.updateStateFchannelClassifyModel(fchannelClassifyId,dataState,oldDataState);
    }

    /**
     * Loads the classify row by id and fails with .null when it is absent; the domain is then
     * copied onto it and written with only gmtModified refreshed.
     */
    @Override
    public void updateFchannelClassify(CmFchannelClassifyDomain cmFchannelClassifyDomain) throws ApiException{
        String checkMsg=this.checkFchannelClassify(cmFchannelClassifyDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFchannelClassify.checkFchannelClassify", checkMsg);
        }
        CmFchannelClassify oldPeFchannelClassify=this.getFchannelClassifyModelById(cmFchannelClassifyDomain.getFchannelClassifyId());
        if(null == oldPeFchannelClassify){
            throw new ApiException(SYS_CODE+".updateFchannelClassify.null","数据为空");
        }
        CmFchannelClassify peFchannelClassify=this.makeFchannelClassify(cmFchannelClassifyDomain, oldPeFchannelClassify);
        this.setFchannelClassifyUpdataDefault(peFchannelClassify);
        this.updateFchannelClassifyModel(peFchannelClassify);
    }

    @Override
    public CmFchannelClassify getFchannelClassify(Integer fchannelClassifyId) {
        return this.getFchannelClassifyModelById(fchannelClassifyId);
    }

    @Override
    public void deleteFchannelClassify(Integer fchannelClassifyId) throws ApiException{
        this.deleteFchannelClassifyModel(fchannelClassifyId);
    }

    @Override
    public QueryResult<CmFchannelClassify> queryFchannelClassifyPage(Map<String, Object> params) {
        List<CmFchannelClassify> peFchannelClassifyList=this.queryFchannelClassifyModelPage(params);
        QueryResult<CmFchannelClassify> queryResult = new QueryResult<CmFchannelClassify>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannelClassify(params));
        queryResult.setPageTools(pageTools);
        queryResult.setList(peFchannelClassifyList);
        return queryResult;
    }
    
    
    
    
    /**
     * Inserts one info row with info defaults, including the generated code; saveInfoBatch calls
     * this once per parsed account, so when one save throws, the earlier rows have already been
     * inserted.
     */
    @Override
    public void saveFchannelInfo(CmFchannelInfoDomain cmFchannelInfoDomain)  throws ApiException{
        String checkMsg=this.checkFchannelInfo(cmFchannelInfoDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveFchannelInfo.checkFchannelInfo", checkMsg);
        }
        CmFchannelInfo peFchannelInfo=this.makeFchannelInfo(cmFchannelInfoDomain, null);
        this.setFchannelInfoDefault(peFchannelInfo);
        this.saveFchannelInfoModel(peFchannelInfo);
    }
    @Override
    public void updateFchannelInfoState(Integer fchannelInfoId, Integer dataState ,Integer oldDataState) throws ApiException{
        this.updateStateFchannelInfoModel(fchannelInfoId,dataState,oldDataState);
    }

    /**
     * Requires the info row named by fchannelInfoId to exist, copies the domain onto it and writes
     * it back with a fresh gmtModified.
     */
    @Override
    public void updateFchannelInfo(CmFchannelInfoDomain cmFchannelInfoDomain) throws ApiException{
        String checkMsg=this.checkFchannelInfo(cmFchannelInfoDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFchannelInfo.checkFchannelInfo", checkMsg);
        }
        CmFchannelInfo oldPeFchannelInfo=this.getFchannelInfoModelById(cmFchannelInfoDomain.getFchannelInfoId());
        if(null == oldPeFchannelInfo){
            throw new ApiException(SYS_CODE+".updateFchannelInfo.null","数据为空");
        }
        CmFchannelInfo peFchannelInfo=this.makeFchannelInfo(cmFchannelInfoDomain, oldPeFchannelInfo);
        this.setFchannelInfoUpdataDefault(peFchannelInfo);
        this.updateFchannelInfoModel(peFchannelInfo);
    }

    @Override
    public CmFchannelInfo getFchannelInfo(Integer fchannelInfoId) {
        return this.getFchannelInfoModelById(fchannelInfoId);
    }

    @Override
    public void deleteFchannelInfo(Integer fchannelInfoId) throws ApiException{
        this.deleteFchannelInfoModel(fchannelInfoId);
    }

    @Override
    public QueryResult<CmFchannelInfo> queryFchannelInfoPage(Map<String, Object> params) {
        List<CmFchannelInfo> peFchannelInfoList=this.queryFchannelInfoModelPage(params);
        QueryResult<CmFchannelInfo> queryResult = new QueryResult<CmFchannelInfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannelInfo(params));
        queryResult.setPageTools(pageTools);
        queryResult.setList(peFchannelInfoList);
        return queryResult;
    }
    
    
    /**
     * Same check, copy, default and insert sequence for types.
     */
    @Override
    public void saveFchannelType(CmFchannelTypeDomain cmFchannelTypeDomain)  throws ApiException{
        String checkMsg=this.checkFchannelType(cmFchannelTypeDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveFchannelType.checkFchannelType", checkMsg);
        }
        CmFchannelType peFchannelType=this.makeFchannelType(cmFchannelTypeDomain, null);
        this.setFchannelTypeDefault(peFchannelType);
        this.saveFchannelTypeModel(peFchannelType);
    }
    @Override
    public void updateFchannelTypeState(Integer fchannelTypeId, Integer dataState ,Integer oldDataState) throws ApiException{
        this.updateStateFchannelTypeModel(fchannelTypeId,dataState,oldDataState);
    }

    /**
     * Loads the type row by id, failing with .null when it is absent, then copies the domain onto
     * it and writes it back.
     */
    @Override
    public void updateFchannelType(CmFchannelTypeDomain cmFchannelTypeDomain) throws ApiException{
        String checkMsg=this.checkFchannelType(cmFchannelTypeDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateFchannelType.checkFchannelType", checkMsg);
        }
        CmFchannelType oldPeFchannelType=this.getFchannelTypeModelById(cmFchannelTypeDomain.getFchannelTypeId());
        if(null == oldPeFchannelType){
            throw new ApiException(SYS_CODE+".updateFchannelType.null","数据为空");
        }
        CmFchannelType peFchannelType=this.makeFchannelType(cmFchannelTypeDomain, oldPeFchannelType);
        this.setFchannelTypeUpdataDefault(peFchannelType);
        this.updateFchannelTypeModel(peFchannelType);
    }

    @Override
    public CmFchannelType getFchannelType(Integer fchannelTypeId) {
        return this.getFchannelTypeModelById(fchannelTypeId);
    }

    @Override
    public void deleteFchannelType(Integer fchannelTypeId) throws ApiException{
        this.deleteFchannelTypeModel(fchannelTypeId);
    }

    @Override
    public QueryResult<CmFchannelType> queryFchannelTypePage(Map<String, Object> params) {
        List<CmFchannelType> peFchannelTypeList=this.queryFchannelTypeModelPage(params);
        QueryResult<CmFchannelType> queryResult = new QueryResult<CmFchannelType>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannelType(params));
        queryResult.setPageTools(pageTools);
        queryResult.setList(peFchannelTypeList);
        return queryResult;
    }
    

	/**
	 * Builds one read model from three queries that share the same fchannelCode and tenantCode
	 * params: the channel itself, then its classify rows and its info rows. Returns null, without
	 * running the other two queries, when no channel matches or its copy fails. The nested lists
	 * are null, not empty, when nothing is found.
	 */
	@Override
	public CmFchannelReDomain getFchannelByCode(String fchannelCode, String tenantCode) {
		Map<String, Object> params= new HashMap<String, Object>();
		params.put("fchannelCode", fchannelCode);
		params.put("tenantCode", tenantCode);
		CmFchannel peFchannel = this.getFchannelModelByCode(params);
		CmFchannelReDomain peFchannelReDomain = this.makeReDomain(peFchannel);
		if(null == peFchannelReDomain){
			return null;
		}
        List<CmFchannelClassify> classifyList=this.queryFchannelClassifyModelPage(params);
        peFchannelReDomain.setClassifyReDomainList(makeClassifyReDomianList(classifyList));
        List<CmFchannelInfo> infoList=this.queryFchannelInfoModelPage(params);
        peFchannelReDomain.setInfoReDomainList(makeInfoReDomianList(infoList));
		return peFchannelReDomain;
	}
	/**
	 * Converts each info row in order; a row whose copy fails adds a null element instead of being
	 * dropped, so the output size matches the input.
	 */
	private List<CmFchannelInfoReDomain> makeInfoReDomianList(List<CmFchannelInfo> infoList) {
		if(null == infoList || infoList.isEmpty()){
			return null;
		}
		List<CmFchannelInfoReDomain> relist = new ArrayList<CmFchannelInfoReDomain>();
		for(CmFchannelInfo peFchannelInfo : infoList){
			relist.add(makeInfoReDomain(peFchannelInfo));
		}
		return relist;
	}
	/**
	 * Copies an info model into its read model; logs and returns null on failure.
	 */
	private CmFchannelInfoReDomain makeInfoReDomain(CmFchannelInfo peFchannelInfo) {
		if(null == peFchannelInfo){
			return null;
		}
		CmFchannelInfoReDomain peFchannelInfoReDomain = new CmFchannelInfoReDomain();
		try {
			BeanUtils.copyAllPropertys(peFchannelInfoReDomain, peFchannelInfo);
			return peFchannelInfoReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeInfoReDomain.e", "e", e);
			return null;
		}
	}
	/**
	 * Same conversion for classify rows, with null in place of any row that fails to copy.
	 */
	private List<CmFchannelClassifyReDomain> makeClassifyReDomianList(List<CmFchannelClassify> classifyList) {
		if(null == classifyList || classifyList.isEmpty()){
			return null;
		}
		List<CmFchannelClassifyReDomain> relist = new ArrayList<CmFchannelClassifyReDomain>();
		for(CmFchannelClassify peFchannelClassify : classifyList){
			relist.add(makeClassifyReDomain(peFchannelClassify));
		}
		return relist;
	}
	private CmFchannelClassifyReDomain makeClassifyReDomain(CmFchannelClassify peFchannelClassify) {
		if(null == peFchannelClassify){
			return null;
		}
		CmFchannelClassifyReDomain peFchannelClassifyReDomain = new CmFchannelClassifyReDomain();
		try {
			BeanUtils.copyAllPropertys(peFchannelClassifyReDomain,peFchannelClassify);
			return peFchannelClassifyReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeClassifyReDomain.e", "e", e);
			return null;
		}
	}
	/**
	 * Copies the channel model to its read model; null input or a failed copy returns null, which
	 * getFchannelByCode treats as no match.
	 */
	private CmFchannelReDomain makeReDomain(CmFchannel peFchannel) {
		if(null == peFchannel){
			return null;
		}
		CmFchannelReDomain peFchannelReDomain = new CmFchannelReDomain();
		try {
			BeanUtils.copyAllPropertys(peFchannelReDomain, peFchannel);
			return peFchannelReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeReDomain.e", "e", e);
			return null;
		}
	}
	/**
	 * Rebuilds four DisUtil maps from the database. Channels are selected with dataStates 1; if
	 * none come back, the three channel-related maps are removed via delVer and the classify map
	 * is left as it was. Otherwise every channel and its info rows are serialized to JSON, each
	 * map is written whole with setMap, and then classify rows are cached, or the classify map is
	 * removed when there are none.
	 */
	@Override
	public void queryFchannelCache() {
		this.info(SYS_CODE+".queryFchannelCache.start", "=======调度start=======");
		Map<String, Object> params= new HashMap<String, Object>();
		params.put("dataStates", 1L);
		List<CmFchannel> fchannelList=this.queryFchannelModelPage(params);
		if(CollectionUtils.isEmpty(fchannelList)){
			DisUtil.delVer("Fchannel_pro");
			DisUtil.delVer("Fchannel_apicode");
			DisUtil.delVer("Fchannel_info");
			this.info(SYS_CODE+".queryFchannelCache.null", "=======调度end=======");
			return;
		}
		Map<String, String> prommap=new HashMap<String, String>();
		Map<String, String> apimmap=new HashMap<String, String>();
		Map<String, String> infommap=new HashMap<String, String>();
		String key="";
		// key, map, infoList and infokey are reused across loop iterations; map only ever holds
		// fchannelCode, overwritten for each channel.
		Map<String, Object> map = new HashMap<String, Object>();
		List<CmFchannelInfo> infoList=null;
		String infokey="";
		for(CmFchannel peFchannel : fchannelList){			
			// The channel key is code-tenant; e.g. code C01 and tenant T1 give C01-T1. Two
			// channels with the same pair leave only the later one in the map.
			key=peFchannel.getFchannelCode()+"-"+peFchannel.getTenantCode();
			// A blank location is set to an empty string before serializing, so the field has a
			// value rather than null when it is turned into JSON.
			if(StringUtils.isBlank(peFchannel.getFchannelLocation())){
				peFchannel.setFchannelLocation("");
			}
			prommap.put(key, JsonUtil.buildNormalBinder().toJson(peFchannel));
			// The api-code map holds the raw apicode string, with null turned into an empty
			// string.
			apimmap.put(key, null==peFchannel.getFchannelApicode()?"":peFchannel.getFchannelApicode());
			
			map.put("fchannelCode", peFchannel.getFchannelCode());
			// Info rows are looked up by channel code alone, so rows for that code under any
			// tenant are collected; each info key ends with the info row's own tenant to keep them
			// apart.
			infoList=this.queryFchannelInfoModelPage(map);
			if(null != infoList&&!infoList.isEmpty()){
				for(CmFchannelInfo peFchannelInfo : infoList){
					// Blank pay type, clear code and clear request type are replaced with *, so
					// those three key parts are never blank; the * values also go into the cached
					// JSON.
					if(StringUtils.isBlank(peFchannelInfo.getDicPayType())){
						peFchannelInfo.setDicPayType("*");
					}
					if(StringUtils.isBlank(peFchannelInfo.getDicClearCode())){
						peFchannelInfo.setDicClearCode("*");
					}
					if(StringUtils.isBlank(peFchannelInfo.getDicClearReqtypeCode())){
						peFchannelInfo.setDicClearReqtypeCode("*");
					}
					
					// Info key is code-infoType-payType-clearCode-reqType-tenant; e.g. code C01,
					// type T, blank pay type, clear code K, blank request type and tenant T1 give
					// C01-T-*-K-*-T1. Later rows with the same key replace earlier ones.
					infokey=peFchannel.getFchannelCode()+"-"+peFchannelInfo.getFchannelInfoType()
					+"-"+peFchannelInfo.getDicPayType()+"-"+peFchannelInfo.getDicClearCode()+"-"+peFchannelInfo.getDicClearReqtypeCode()
							+"-"+peFchannelInfo.getTenantCode();

					// Fund type is turned into an empty string only for the JSON value; it is not
					// part of the key.
					if(StringUtils.isBlank(peFchannelInfo.getFundType())){
						peFchannelInfo.setFundType("");
					}
					
					infommap.put(infokey, JsonUtil.buildNormalBinder().toJson(peFchannelInfo));
				}
			}
		}
		// The three maps are written only after every channel has been processed, so an exception
		// inside the loop leaves them as they were.
		DisUtil.setMap("Fchannel_pro", prommap);
		DisUtil.setMap("Fchannel_apicode", apimmap);
		DisUtil.setMap("Fchannel_info", infommap);
		Map<String, Object> clmap = new HashMap<String, Object>();
		// Classify rows are read with an empty map, so the cache takes every row the query returns
		// regardless of the channel filter above; each key is classifyType-tenant, and a repeated
		// key keeps the later row.
		List<CmFchannelClassify> clist=this.queryFchannelClassifyModelPage(clmap);
		if(null != clist&&!clist.isEmpty()){
			Map<String, String> cfmap=new HashMap<String, String>();
			for(CmFchannelClassify peFchannelClassify : clist){
				cfmap.put(peFchannelClassify.getFchannelClassifyType()+"-"+peFchannelClassify.getTenantCode(), JsonUtil.buildNormalBinder().toJson(peFchannelClassify));
			}
			DisUtil.setMap("Fchannel_classify",cfmap);
			this.info(SYS_CODE+".queryFchannelCache.end", "=======调度end=======");
			return;
		}else{
			DisUtil.delVer("Fchannel_classify");
			this.info(SYS_CODE+".queryFchannelCache.classify.null", "=======调度end=======");
			return;
		}
	}
	
	/**
	 * lock guards lazy creation of the single static FchannelService shared by all instances of
	 * this class.
	 */
	private static Object lock = new Object();
	private static FchannelService fchannelService; 
	  
    /**
     * Creates the FchannelService on first use, around the Spring bean named cmFchannelService, so
     * that bean must be registered under that name and the context must be ready by then. Later
     * calls return the same object, and the synchronized block covers the null check as well as
     * the assignment.
     */
    private FchannelService getFchannelService(){
    	synchronized(lock){
    		if (null == fchannelService) {
    			fchannelService = new FchannelService((CmFchannelService) SpringApplicationContextUtil.getBean("cmFchannelService"));
            }
            return fchannelService;	
    	}	
    }
    
    /**
     * Pages through channels with fchannelState 0 in creation order and puts each row onto the
     * FchannelService queue. Each pass asks the service for the start row and page size, and the
     * loop stops on an empty page or one whose size differs from the page size; e.g. with a page
     * size of 50, a full page of 50 loops again and a page of 12 ends it. The start row is reset
     * on the service at the end, and any failure is rethrown as ApiException.
     */
    private void loadSendDb() {
		try {
			Map<String, Object> params = new HashMap<String, Object>();
			// 状态
			params.put("fchannelState", "0");
			// order together with orderStr passes GMT_CREATE ascending to the query, so older
			// channels are queued first.
			params.put("order", true);
			// 排序
			params.put("orderStr", "GMT_CREATE asc");
			
			QueryResult<CmFchannel> result = null; //分页查询结果变量
			int startRow = 0; //每页开始行
			boolean flag = true; //循环判断标识
			do {
				startRow = getFchannelService().getStartRow();
				params.put("startRow", startRow);
				params.put("rows", getFchannelService().getPage());
				result = this.queryFchannelPage(params);
				// A page is used only when the result, its PageTools and its rows are all present
				// and the rows are non-empty.
				if (null != result 
						&& null != result.getPageTools()
						&& null != result.getRows()
						&& !result.getRows().isEmpty()) {
					//更新查询起始行
					startRow = result.getPageTools().getRecordCountNo();
					for (CmFchannel cmFchannel : result.getRows()) {
						// 添加到队列
						getFchannelService().putQueue(cmFchannel);
					}
					if (result.getRows().size() != getFchannelService().getPage()) {
						flag = false; // 查询结果记录数少于页大小，退出循环
					}
				} else {
					flag = false; // 没有查询到结果，退出循环
				}
			} while (flag);
			getFchannelService().initStartRow(); // 执行完初始化起始行
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadSendDb.e", e);
		}
	}

    /**
     * Registers five FchannelPollThread instances on the shared service, each built with that same
     * service, and only then loads pending channels from the database into its queue.
     */
    @Override
    public void loadFchannelProcess() throws ApiException {
        // 添加报送轮询线程
        getFchannelService().addPollPool(new FchannelPollThread(getFchannelService()));
        getFchannelService().addPollPool(new FchannelPollThread(getFchannelService()));
        getFchannelService().addPollPool(new FchannelPollThread(getFchannelService()));
        getFchannelService().addPollPool(new FchannelPollThread(getFchannelService()));
        getFchannelService().addPollPool(new FchannelPollThread(getFchannelService()));
        this.loadSendDb();
    }

	/**
	 * Callback path after account opening, with faccountExno used as the channel code. It throws
	 * when the JSON payload is blank or the channel is missing, and returns quietly when the
	 * channel's dataState is 2. Otherwise it first moves fchannelState from 1 to 2, which throws
	 * if the update touches no row, then parses the payload into account domains and saves one
	 * info row per account. An empty parsed list throws after the state change has already been
	 * issued.
	 */
	@Override
	public void udateCallFaccount(String faccountExno, String faccountCall, String tenantCode) {
		if(StringUtils.isBlank(faccountCall)){
			throw new ApiException(SYS_CODE + ".udateCallFaccount.null", "数据为空");
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("fchannelCode", faccountExno);
		map.put("tenantCode", tenantCode);
		CmFchannel cmFchannel = this.getFchannelModelByCode(map);
		if(null == cmFchannel){
			throw new ApiException(SYS_CODE + ".udateCallFaccount.cmFchannel", "数据为空");
		}
		if(2 == cmFchannel.getDataState().intValue()){
			return;
		}
		this.updateCallStateFchannelModel(faccountExno, tenantCode, 2, 1);
		List<VdFaccountDomain> vdFaccountDomainList = JsonUtil.buildNormalBinder().getJsonToList(faccountCall, VdFaccountDomain.class);
		if(null == vdFaccountDomainList || vdFaccountDomainList.isEmpty() ){
			throw new ApiException(SYS_CODE + ".udateCallFaccount.vdFaccountDomain", "数据为空");
		}
		this.saveInfoBatch(cmFchannel, vdFaccountDomainList);
	}
	/**
	 * Builds and saves one info row per account, skipping any account for which make returns null;
	 * each save goes through saveFchannelInfo, so info defaults and a generated code apply.
	 */
	private void saveInfoBatch(CmFchannel cmFchannel,List<VdFaccountDomain> vdFaccountDomainList) {
		if(null == cmFchannel || null == vdFaccountDomainList || vdFaccountDomainList.isEmpty() ){
			return;
		}
		for(VdFaccountDomain vdFaccountDomain : vdFaccountDomainList){
			CmFchannelInfoDomain cmFchannelInfoDomain = this.make(cmFchannel, vdFaccountDomain);
			if(null != cmFchannelInfoDomain){
				this.saveFchannelInfo(cmFchannelInfoDomain);
			}
		}
	}
	/**
	 * Maps an account to an info domain: channel code and tenant come from the channel, info type
	 * and tid from the account's type and number, and fund type is fixed to 01. The actor code
	 * follows the account type: 941 gives LIA, 942 EIA, 943 OIA, 940 BVD, and any other type an
	 * empty string.
	 */
	private CmFchannelInfoDomain make(CmFchannel cmFchannel, VdFaccountDomain vdFaccountDomain) {
		if(null != cmFchannel && null != vdFaccountDomain){
			CmFchannelInfoDomain cmFchannelInfoDomain = new CmFchannelInfoDomain();
			cmFchannelInfoDomain.setFchannelCode(cmFchannel.getFchannelCode());//渠道编码
			cmFchannelInfoDomain.setFchannelInfoType(vdFaccountDomain.getFaccountType());//渠道信息类型
			cmFchannelInfoDomain.setFchannelInfoTid(vdFaccountDomain.getFaccountNo());
			cmFchannelInfoDomain.setFundType("01");
			cmFchannelInfoDomain.setTenantCode(cmFchannel.getTenantCode());
			String dicActorCode="";
			if("941".equals(vdFaccountDomain.getFaccountType())){
				dicActorCode="LIA";
			}else if("942".equals(vdFaccountDomain.getFaccountType())){
				dicActorCode="EIA";
			}else if("943".equals(vdFaccountDomain.getFaccountType())){
				dicActorCode="OIA";
			}else if("940".equals(vdFaccountDomain.getFaccountType())){
				dicActorCode="BVD";
			}
			cmFchannelInfoDomain.setDicActorCode(dicActorCode);
			
			return cmFchannelInfoDomain;
		}
		return null;
	}

	/**
	 * Validates and builds every channel before writing anything, so one bad domain throws before
	 * any insert. All rows go in one batch insert, and only after it succeeds are the channels
	 * whose fchannelPro equals the code of FchannelPro.OUT put on the queue.
	 */
	@Override
	public void sendFchannelBatch(List<CmFchannelDomain> cmFchannelDomainList) throws ApiException {
		if(null == cmFchannelDomainList || cmFchannelDomainList.isEmpty() ){
			throw new ApiException(SYS_CODE + ".saveFchannelBatch.null", "数据为空");
    	}
		List<CmFchannel> cmFchannelList = new ArrayList<CmFchannel>();
		List<CmFchannel> sendCmFchannelList = new ArrayList<CmFchannel>();
		CmFchannel ceFchannel = null;
		for(CmFchannelDomain cmFchannelDomain : cmFchannelDomainList){
			ceFchannel = this.createFchannel(cmFchannelDomain);
			cmFchannelList.add(ceFchannel);
			if(FchannelPro.OUT.getCode().equals(ceFchannel.getFchannelPro())){
				sendCmFchannelList.add(ceFchannel);
			}
		}
		this.saveFchannelBatchModel(cmFchannelList);
		for(CmFchannel cmFchannel : sendCmFchannelList){
			getFchannelService().putQueue(cmFchannel);
		}
	}
	
	/**
	 * Single-row version: the insert runs first, and the channel is queued only if it is of the
	 * OUT kind, so a failed insert never queues anything.
	 */
	@Override
	public void sendFchannel(CmFchannelDomain cmFchannelDomain) throws ApiException {
		CmFchannel cmFchannel = this.createFchannel(cmFchannelDomain);
		this.saveFchannelModel(cmFchannel);
		if(FchannelPro.OUT.getCode().equals(cmFchannel.getFchannelPro())){
			getFchannelService().putQueue(cmFchannel);
		}
	}
	/**
	 * Moves the channel's fchannelState from 0 to 1, throwing if the update touches no row, then
	 * calls the internal api vd.faccount.saveOpenFaccoun with a control domain. That domain
	 * carries batch code 0901, the channel's tenant, the channel code as external number and
	 * cm.fchannel.udateCallFaccount as the callback api code, and it is sent as JSON under the key
	 * vdFaccountOuterCtrlDomain.
	 */
	@Override
	public void sendOpenFaccount(CmFchannel cmFchannel){
		if(null == cmFchannel){
			throw new ApiException(SYS_CODE + ".sendOpenFaccount.null", "数据为空");
		}
		this.updateCallStateFchannelModel(cmFchannel.getFchannelCode(), cmFchannel.getTenantCode(), 1, 0);
		String apiCode="vd.faccount.saveOpenFaccoun";
		Map<String, Object> paramMap = new HashMap<String, Object>();
                
        VdFaccountOuterCtrlDomain vdFaccountOuterCtrlDomain = new VdFaccountOuterCtrlDomain();
        vdFaccountOuterCtrlDomain.setFaccountDefBatchcode("0901");
        vdFaccountOuterCtrlDomain.setTenantCode(cmFchannel.getTenantCode()); 
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(cmFchannel.getFchannelCode());
        vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("cm.fchannel.udateCallFaccount");
        paramMap.put("vdFaccountOuterCtrlDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterCtrlDomain));
		this.getInternalRouter().inInvoke(apiCode, paramMap); 
	}

	/**
	 * Queues a bare channel holding only tenant and code on the init service; saveFchannelInit
	 * reads only these two fields from its argument.
	 */
	@Override
	public void sendFchannelInit(String tenantCode, String fchannelCode) throws ApiException {
		CmFchannel cmFchannel = new CmFchannel();
		cmFchannel.setTenantCode(tenantCode);
		cmFchannel.setFchannelCode(fchannelCode);
		this.getFchannelInitService().putQueue(cmFchannel);
		
	}
	/**
	 * Fetches the tenant's inner accounts through the internal api
	 * vd.faccountInner.queryFaccountInnerPage, with the filter map sent as JSON under the key map,
	 * and indexes account numbers by account type; a repeated type keeps the last number. It then
	 * copies this channel code's info rows stored under tenant 00000000 to the given tenant and
	 * finally rebuilds the cache.
	 */
	@Override
	public void saveFchannelInit(CmFchannel cmFchannel) throws ApiException {
		//查询账户信息
		Map<String,Object> map =new HashMap<String, Object>();
		map.put("tenantCode", cmFchannel.getTenantCode());//租户代码
		Map<String,Object> pmap =new HashMap<String, Object>();
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		Map<String,String> inner =new HashMap<String, String>();
		String s=internalInvoke("vd.faccountInner.queryFaccountInnerPage", pmap);
		// The response is parsed twice: first into a generic QueryResult, then its list is
		// serialized again and parsed as VdFaccountInner so the elements get that type.
		QueryResult<VdFaccountInner> rs=(QueryResult<VdFaccountInner>)JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
		List<VdFaccountInner> vdlist=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(rs.getList()), VdFaccountInner.class);
		if(null != vdlist && vdlist.size()>0) {
			for(VdFaccountInner v:vdlist) {
				inner.put(v.getFaccountType(), v.getFaccountInnerNo());
			}
		}
		//拷贝数据
		map.put("tenantCode", "00000000");
		// The same map is reused: tenantCode is overwritten with 00000000 and fchannelCode is
		// added, so the query returns the info rows stored under that tenant for this channel.
		map.put("fchannelCode", cmFchannel.getFchannelCode());
		List<CmFchannelInfo> listinfo=queryFchannelInfoModelPage(map);
		for(CmFchannelInfo c:listinfo) {
			// Each copy takes the target tenant, a cleared id so the insert makes a new row, and
			// the inner account of the same type as its tid, or null when the tenant has no
			// account of that type.
			c.setTenantCode(cmFchannel.getTenantCode());
			c.setFchannelInfoId(null);
			c.setFchannelInfoTid(inner.get(c.getFchannelInfoType()));
			// Inserted directly, without setFchannelInfoDefault, so each copy keeps the source
			// row's code, state and timestamps.
			this.saveFchannelInfoModel(c);
		}
		//执行缓存
		queryFchannelCache();
	}
	
	
	/**
	 * obj guards lazy creation of the single static FchannelInitService.
	 */
	private static Object obj = new Object();
	private static FchannelInitService fchannelInitService; 
	  
    /**
     * On first use creates the init service around the cmFchannelService bean and registers one
     * FchannelInitPollThread on it; that thread is added only at creation, and later calls just
     * return the same service.
     */
    private FchannelInitService getFchannelInitService(){
    	synchronized(obj){
    		if (null == fchannelInitService) {
    			fchannelInitService = new FchannelInitService((CmFchannelService) SpringApplicationContextUtil.getBean("cmFchannelService"));
    			fchannelInitService.addPollPool(new FchannelInitPollThread(fchannelInitService));
            }
            return fchannelInitService;	
    	}	
    }
	
}
