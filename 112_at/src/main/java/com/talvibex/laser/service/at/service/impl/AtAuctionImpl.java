/*
 * Provides create, read, update, state-change, delete and paged-query operations for five record
 * types (AtAuction, AtAuctionFile, AtAuctionGinfo, AtAuctionGoods, AtAuctionMem), each backed by
 * its own injected mapper. A public call validates the domain with a check method, converts it
 * into a model with a make method, and fills defaults with a set*Default or set*UpdataDefault
 * method. It then hands the model to a private *Model helper that runs the mapper. Write helpers
 * wrap mapper exceptions in ApiException and check affected-row counts. Read helpers log failures
 * and return null or 0 instead. All five mappers reach the class only through setters, so they
 * must be set before any call.
 */
package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionFileMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGoodsMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMapper;
import com.talvibex.laser.service.at.dao.AtAuctionMemMapper;
import com.talvibex.laser.service.at.domain.AtAuctionDomain;
import com.talvibex.laser.service.at.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.at.domain.AtAuctionFileReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGoodsReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionReDomain;
import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionFile;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.at.model.AtAuctionMem;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Auction表 服务实现类
 */
public class  AtAuctionImpl extends BaseServiceImpl  implements AtAuctionService {
    /**
     * Prefix for every log key and ApiException code raised in this class. Each site appends a
     * method name and a suffix: .ex marks a wrapped mapper exception, .num a row count other than
     * one, and .null a state update that touched no row. For example, a failed single insert is
     * reported as SYS_CODE + ".saveatAuctionModel.ex".
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE+".AtAuctionImpl";

    /**
     * One mapper per table. Each private *Model helper reaches its table only through the matching
     * field. If a field is used before it is set, the failure is raised inside that helper's try
     * block and is logged or wrapped in ApiException there.
     */
    private AtAuctionMapper atAuctionMapper;
	private AtAuctionFileMapper atAuctionFileMapper;
	private AtAuctionGinfoMapper atAuctionGinfoMapper;
	private AtAuctionGoodsMapper atAuctionGoodsMapper;
	private AtAuctionMemMapper atAuctionMemMapper;
    /**
     * These setters are the only way the mappers are supplied, since the class declares no
     * constructor. Whoever builds the service must call all five before any public method runs.
     */
    public void setAtAuctionMapper(AtAuctionMapper atAuctionMapper) {
        this.atAuctionMapper = atAuctionMapper;
    }
    public void setAtAuctionFileMapper(AtAuctionFileMapper atAuctionFileMapper) {
        this.atAuctionFileMapper = atAuctionFileMapper;
    }
    public void setAtAuctionGinfoMapper(AtAuctionGinfoMapper atAuctionGinfoMapper) {
        this.atAuctionGinfoMapper = atAuctionGinfoMapper;
    }
    public void setAtAuctionGoodsMapper(AtAuctionGoodsMapper atAuctionGoodsMapper) {
        this.atAuctionGoodsMapper = atAuctionGoodsMapper;
    }
    public void setAtAuctionMemMapper(AtAuctionMemMapper atAuctionMemMapper) {
        this.atAuctionMemMapper = atAuctionMemMapper;
    }

    private Date getSysDate() {
        return null;
    }

    /**
     * Returns an empty string when the auction domain passes and a non-empty message otherwise: a
     * fixed message for a null domain, or a tenant-code message when the tenant code is blank.
     * Callers treat any non-blank result as failure and throw ApiException carrying the message.
     */
    private String checkatAuction(AtAuctionDomain atAuctionDomain) {
        if (null == atAuctionDomain) {
            return "参数为空";
        }
        // Messages are concatenated, each ending in a semicolon, so several failed field checks
        // would read as one string. With only the tenant-code check present, a failing domain
        // yields exactly one message.
        String msg = "";

        if (StringUtils.isBlank(atAuctionDomain.getTenantCode())){
           msg+="TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills insert defaults in place. dataState becomes 0 only when unset, and gmtCreate is kept
     * if already present. gmtModified is always overwritten. A code is generated only when
     * auctionCode is blank, so a caller-supplied code survives and is what saveatAuction returns.
     */
    private void setatAuctionDefault(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        if (null == atAuction.getDataState()) {
            atAuction.setDataState(0);
        }
        // Read once, so that a new row's gmtCreate and gmtModified receive the same value.
        Date date=getSysDate();
        if (null == atAuction.getGmtCreate()) {
            atAuction.setGmtCreate(date);
        }
        atAuction.setGmtModified(date);
        
    // Runs after makeatAuction has copied the domain onto the model, because getNo receives the
    // model's tenant code as its last argument, together with the two type-name strings.
    if (StringUtils.isBlank(atAuction.getAuctionCode())) {
            atAuction.setAuctionCode(getNo(null, "AtAuction", "atAuction", atAuction.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code. When the query throws, the error is logged rather than
     * rethrown and 0 is returned in its place.
     */
    private int getatAuctionMaxCode() {
        int code=0;
		try{
			return atAuctionMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getatAuctionMaxCode", e);
		}
        return code;
    }


    /**
     * Update-time counterpart of setatAuctionDefault. Only gmtModified is refreshed, while
     * dataState, gmtCreate and auctionCode are left as loaded and merged.
     */
    private void setatAuctionUpdataDefault(AtAuction atAuction) {
        if (null == atAuction) {
            return;
        }
        atAuction.setGmtModified(getSysDate());
    }

    /**
     * Inserts one model. A null model returns without touching the mapper. Any mapper exception is
     * wrapped in ApiException, so saveatAuction fails instead of returning a code for a row that
     * was not written.
     */
    private void saveatAuctionModel(AtAuction atAuction) throws ApiException {
        if (null == atAuction) {
            return;
        }


        try{
            atAuctionMapper.insert(atAuction);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionModel.ex",e);
        }
    }

    /**
     * Inserts the whole list in one insertBatch call. A null or empty list returns immediately,
     * and a mapper exception is wrapped in ApiException with code .saveatAuctionBatchModel.ex.
     */
    private void saveatAuctionBatchModel(List<AtAuction> atAuctionList) throws ApiException {
        if (null == atAuctionList || atAuctionList.isEmpty()) {
            return;
        }
        try{
            atAuctionMapper.insertBatch(atAuctionList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionBatchModel.ex",e);
        }
    }

    /**
     * Loads an auction by primary key. A null id, a row the mapper does not find, and a mapper
     * exception all come back as null; only the exception is logged. updateatAuction turns that
     * null into its .updateatAuction.null exception.
     */
    private AtAuction getatAuctionModelById(Integer auctionId) {
        if (null == auctionId) {
            return null;
        }
        AtAuction atAuction =null;
     try{
        atAuction=   atAuctionMapper.selectByPrimaryKey(auctionId);
     }catch (Exception e){
         logger.error(SYS_CODE+".getatAuctionModelById", e);
         return null;
     }

        return atAuction;
    }

    /**
     * Reads the tenantCode and auctionCode entries that getatAuctionByCode puts in the map. A null
     * or empty map returns null without a query, and a mapper exception is logged and also returns
     * null.
     */
    private AtAuction getatAuctionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try{
            return atAuctionMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getatAuctionModelByCode", e);
            return null;
        }
     }

    /**
     * Deletes by tenant and code and insists on exactly one affected row, so a count of 0 and a
     * count of 2 both throw the .num ApiException. A null or empty map returns without deleting.
     */
    private void delatAuctionModelByCode(Map<String, Object> map) {
        if ( null == map || map.isEmpty()  ) {
            return;
        }
        int num=0;
		try{
			num= atAuctionMapper.delByCode(map);
		}catch(Exception e){
			// ApiException is thrown here without a throws clause on the method, which Java
			// permits only for unchecked exceptions. Callers of the by-code delete are therefore
			// not forced to catch it.
			throw new ApiException(SYS_CODE + ".delatAuctionModelByCode.ex", e);
		}
        if (1!= num) {
            throw new ApiException(SYS_CODE+".delatAuctionModelByCode.num" );
        }
    }

    /**
     * Primary-key delete with the same exactly-one-row rule. A null id returns without error,
     * while an id that deletes no row throws .deleteatAuctionModel.num.
     */
    private void deleteatAuctionModel(Integer auctionId) throws ApiException {
        if (null == auctionId) {
            return;
        }

        int num=0;
        try{
            num=atAuctionMapper.deleteByPrimaryKey(auctionId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteatAuctionModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".deleteatAuctionModel.num");
        }
    }

    /**
     * Writes the full row by primary key. updateatAuction passes a model that was loaded and then
     * merged with the domain. Exactly one affected row is required, so a row removed between load
     * and update ends in .updateatAuctionModel.num.
     */
    private void updateatAuctionModel(AtAuction atAuction) throws ApiException {
        if (null == atAuction) {
            return ;
        }	 
         int num=0;
        try{
            num=atAuctionMapper.updateByPrimaryKey(atAuction);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateatAuctionModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".updateatAuctionModel.num");
        }
    }

    /**
     * Changes the state of one auction by id through updateStateByPrimaryKey. A null id or a null
     * target state returns silently. A null oldDataState is still put into the map and passed on.
     * Unlike the delete and full-update helpers, any positive row count is accepted here.
     */
    private void updateStateatAuctionModel(Integer auctionId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionId || null==dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("auctionId", auctionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        // The extra entries are merged after the fixed keys, so a key of the same name replaces
        // the argument value. For example, dataState=1, oldDataState=0 and expmap {memo=x} give a
        // four-entry map, whereas expmap {dataState=2} makes the mapper receive 2.
        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try{
             num=atAuctionMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateatAuctionModel.ex",e);
        }
        // A count of 0 throws .updateStateatAuctionModel.null, and 1 or more passes. This rule is
        // looser than the exactly-one checks used elsewhere in this class.
        if(num<=0)
            throw new ApiException(SYS_CODE+".updateStateatAuctionModel.null");
    }

    /**
     * Code-keyed variant of the state change: the row is identified by tenantCode plus auctionCode
     * rather than by id. Only a blank code or a null target state short-circuits, and tenantCode
     * is put into the map even when null. The expmap merge and the positive-count rule match the
     * id-based version.
     */
    private void updateStateatAuctionModelByCode(String tenantCode, String auctionCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionCode)  || null==dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        map.put("dataState", dataState);

        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = atAuctionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionModelByCode.ex", e);
        }
        if (num <= 0)
            throw new ApiException(SYS_CODE + ".updateStateatAuctionModelByCode.null");
    }

    /**
     * Shared by the insert and update paths. With a null model, a new AtAuction is created. With a
     * loaded model, that same object is filled from the domain by BeanUtils.copyAllPropertys and
     * returned. A null domain, or a copy that throws, returns null; the copy failure is logged
     * first.
     */
    private AtAuction makeatAuction(AtAuctionDomain atAuctionDomain, AtAuction atAuction) {
        if (null == atAuctionDomain) {
            return null;
        }
        // A null model here means the insert path (createAtAuction passes null). The update path
        // passes the stored row, so the stored row is what gets modified.
        if(null==atAuction){
            atAuction=new AtAuction();
        }
        try{
            BeanUtils.copyAllPropertys( atAuction,atAuctionDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeatAuction", e);
            return null;
        }
        return atAuction;
    }

    /**
     * Builds an AtAuctionReDomain from a model with the same property copy. A null model gives
     * null, and a copy exception is logged and also gives null.
     */
    private AtAuctionReDomain makeAtAuctionReDomain(AtAuction atAuction) {
        if (null == atAuction) {
            return null;
        }
        AtAuctionReDomain atAuctionReDomain = new AtAuctionReDomain();
        try{
            BeanUtils.copyAllPropertys( atAuctionReDomain,atAuction);;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAtAuctionReDomain", e);
            return null;
        }
        return atAuctionReDomain;
    }

     /**
     *
     * queryatAuctionModelPage(查询Auction分页列表)
     * @param: Map<String, Object> parammap
     * @return: List<AtAuction> 
     *
     */
    private List<AtAuction> queryatAuctionModelPage(Map<String, Object> parammap) {
       // Passes the caller's map straight to the mapper, adding no paging or tenant keys here. A
       // mapper exception is logged and null is returned, so queryatAuctionPage can hand back a
       // result whose list is null.
       try{
            return  atAuctionMapper.query(parammap);
       }catch (Exception e){
           logger.error(SYS_CODE+".queryatAuctionModel", e);
           return null;
       }
    }

    /**
     * Counts rows for the same filter map the list query used. On an exception it logs and returns
     * 0.
     */
    private int countatAuction(Map<String, Object> map) {
        int count=0;
        try{
            return  atAuctionMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".countatAuction", e);
        }
        return count;
    }


    /**
     * Builds an insert-ready auction for both the single and the batch save. Validation runs first
     * and throws before any model exists. makeatAuction and setatAuctionDefault then fill state,
     * timestamps and code.
     */
    private AtAuction createAtAuction(AtAuctionDomain atAuctionDomain) {
        String checkMsg = checkatAuction(atAuctionDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveatAuction.checkatAuction",checkMsg);
        }
        AtAuction atAuction =  makeatAuction(atAuctionDomain, null);

        setatAuctionDefault(atAuction);
        return atAuction;
    }

    /**
     * Applies the same tenant-code rule as checkatAuction to file input. Its message is raised as
     * ApiException by createAtAuctionFile and updateatAuctionFile.
     */
    private String checkatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
        if (null == atAuctionFileDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(atAuctionFileDomain.getTenantCode())){
           msg+="TenantCode为空;";
        }

        return msg;
    }

    /**
     * Insert defaults for file rows. An unset dataState becomes 0, and an existing gmtCreate is
     * kept. gmtModified is always set. A blank auctionFileCode is generated through getNo with the
     * AtAuctionFile type names and the row's tenant code.
     */
    private void setatAuctionFileDefault(AtAuctionFile atAuctionFile) {
        if (null == atAuctionFile) {
            return;
        }
        if (null == atAuctionFile.getDataState()) {
            atAuctionFile.setDataState(0);
        }
        Date date=getSysDate();
        if (null == atAuctionFile.getGmtCreate()) {
            atAuctionFile.setGmtCreate(date);
        }
        atAuctionFile.setGmtModified(date);
        
    if (StringUtils.isBlank(atAuctionFile.getAuctionFileCode())) {
            atAuctionFile.setAuctionFileCode(getNo(null, "AtAuctionFile", "atAuctionFile", atAuctionFile.getTenantCode()));
        }
    }

    /**
     * Returns the file mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getatAuctionFileMaxCode() {
        int code=0;
		try{
			return atAuctionFileMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getatAuctionFileMaxCode", e);
		}
        return code;
    }


    /**
     * Before a file update, only gmtModified is refreshed; creation time and code stay as loaded.
     */
    private void setatAuctionFileUpdataDefault(AtAuctionFile atAuctionFile) {
        if (null == atAuctionFile) {
            return;
        }
        atAuctionFile.setGmtModified(getSysDate());
    }

    /**
     * Inserts one file row. A null model is ignored, and a mapper failure becomes ApiException
     * .saveatAuctionFileModel.ex.
     */
    private void saveatAuctionFileModel(AtAuctionFile atAuctionFile) throws ApiException {
        if (null == atAuctionFile) {
            return;
        }


        try{
            atAuctionFileMapper.insert(atAuctionFile);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionFileModel.ex",e);
        }
    }

    /**
     * Inserts all file rows in one insertBatch call. A null or empty list returns without a mapper
     * call.
     */
    private void saveatAuctionFileBatchModel(List<AtAuctionFile> atAuctionFileList) throws ApiException {
        if (null == atAuctionFileList || atAuctionFileList.isEmpty()) {
            return;
        }
        try{
            atAuctionFileMapper.insertBatch(atAuctionFileList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionFileBatchModel.ex",e);
        }
    }

    /**
     * Loads a file row by id. A null id, no match and a mapper exception all give null, and only
     * the exception is logged.
     */
    private AtAuctionFile getatAuctionFileModelById(Integer auctionFileId) {
        if (null == auctionFileId) {
            return null;
        }
        AtAuctionFile atAuctionFile =null;
     try{
        atAuctionFile=   atAuctionFileMapper.selectByPrimaryKey(auctionFileId);
     }catch (Exception e){
         logger.error(SYS_CODE+".getatAuctionFileModelById", e);
         return null;
     }

        return atAuctionFile;
    }

    /**
     * Reads the tenantCode and auctionFileCode entries. An empty map or a mapper failure returns
     * null.
     */
    private AtAuctionFile getatAuctionFileModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try{
            return atAuctionFileMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getatAuctionFileModelByCode", e);
            return null;
        }
     }

    /**
     * Deletes a file row by tenant and code. Any count other than exactly 1 throws
     * .delatAuctionFileModelByCode.num, including 0 for no match.
     */
    private void delatAuctionFileModelByCode(Map<String, Object> map) {
        if ( null == map || map.isEmpty()  ) {
            return;
        }
        int num=0;
		try{
			num= atAuctionFileMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delatAuctionFileModelByCode.ex", e);
		}
        if (1!= num) {
            throw new ApiException(SYS_CODE+".delatAuctionFileModelByCode.num" );
        }
    }

    /**
     * Deletes a file row by id. A null id does nothing, and an id that removes no row throws
     * .deleteatAuctionFileModel.num.
     */
    private void deleteatAuctionFileModel(Integer auctionFileId) throws ApiException {
        if (null == auctionFileId) {
            return;
        }

        int num=0;
        try{
            num=atAuctionFileMapper.deleteByPrimaryKey(auctionFileId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteatAuctionFileModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".deleteatAuctionFileModel.num");
        }
    }

    /**
     * Full update of the merged file row. Exactly one row must change, or
     * .updateatAuctionFileModel.num is thrown.
     */
    private void updateatAuctionFileModel(AtAuctionFile atAuctionFile) throws ApiException {
        if (null == atAuctionFile) {
            return ;
        }	 
         int num=0;
        try{
            num=atAuctionFileMapper.updateByPrimaryKey(atAuctionFile);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateatAuctionFileModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".updateatAuctionFileModel.num");
        }
    }

    /**
     * State change keyed by auctionFileId. The fixed keys go in first and expmap entries override
     * them. Only a count of 0 or less throws.
     */
    private void updateStateatAuctionFileModel(Integer auctionFileId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionFileId || null==dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("auctionFileId", auctionFileId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try{
             num=atAuctionFileMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateatAuctionFileModel.ex",e);
        }
        if(num<=0)
            throw new ApiException(SYS_CODE+".updateStateatAuctionFileModel.null");
    }

    /**
     * State change keyed by tenantCode and auctionFileCode. A blank code or a null target state
     * returns without calling the mapper.
     */
    private void updateStateatAuctionFileModelByCode(String tenantCode, String auctionFileCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionFileCode)  || null==dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionFileCode", auctionFileCode);
        map.put("dataState", dataState);

        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = atAuctionFileMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionFileModelByCode.ex", e);
        }
        if (num <= 0)
            throw new ApiException(SYS_CODE + ".updateStateatAuctionFileModelByCode.null");
    }

    /**
     * Creates a new AtAuctionFile when none is given; otherwise it fills the given one from the
     * domain. It returns null for a null domain or a failed copy.
     */
    private AtAuctionFile makeatAuctionFile(AtAuctionFileDomain atAuctionFileDomain, AtAuctionFile atAuctionFile) {
        if (null == atAuctionFileDomain) {
            return null;
        }
        if(null==atAuctionFile){
            atAuctionFile=new AtAuctionFile();
        }
        try{
            BeanUtils.copyAllPropertys( atAuctionFile,atAuctionFileDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeatAuctionFile", e);
            return null;
        }
        return atAuctionFile;
    }

    /**
     * Copies a file model into an AtAuctionFileReDomain. Null in and a copy failure both give
     * null.
     */
    private AtAuctionFileReDomain makeAtAuctionFileReDomain(AtAuctionFile atAuctionFile) {
        if (null == atAuctionFile) {
            return null;
        }
        AtAuctionFileReDomain atAuctionFileReDomain = new AtAuctionFileReDomain();
        try{
            BeanUtils.copyAllPropertys( atAuctionFileReDomain,atAuctionFile);;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAtAuctionFileReDomain", e);
            return null;
        }
        return atAuctionFileReDomain;
    }

     /**
     *
     * queryatAuctionFileModelPage(查询AuctionFile分页列表)
     * @param: Map<String, Object> parammap
     * @return: List<AtAuctionFile> 
     *
     */
    private List<AtAuctionFile> queryatAuctionFileModelPage(Map<String, Object> parammap) {
       // Runs the file list query with the caller's map unchanged. A failure is logged and null
       // returned.
       try{
            return  atAuctionFileMapper.query(parammap);
       }catch (Exception e){
           logger.error(SYS_CODE+".queryatAuctionFileModel", e);
           return null;
       }
    }

    /**
     * Counts file rows for the same map. A failure is logged and 0 returned.
     */
    private int countatAuctionFile(Map<String, Object> map) {
        int count=0;
        try{
            return  atAuctionFileMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".countatAuctionFile", e);
        }
        return count;
    }


    /**
     * Validates, then converts and fills defaults, for both single and batch file saves. A
     * validation failure throws before a model is built.
     */
    private AtAuctionFile createAtAuctionFile(AtAuctionFileDomain atAuctionFileDomain) {
        String checkMsg = checkatAuctionFile(atAuctionFileDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveatAuctionFile.checkatAuctionFile",checkMsg);
        }
        AtAuctionFile atAuctionFile =  makeatAuctionFile(atAuctionFileDomain, null);

        setatAuctionFileDefault(atAuctionFile);
        return atAuctionFile;
    }

    /**
     * Tenant-code validation for Ginfo input, with the same messages and the same empty-string
     * success value as the other check methods.
     */
    private String checkatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        if (null == atAuctionGinfoDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(atAuctionGinfoDomain.getTenantCode())){
           msg+="TenantCode为空;";
        }

        return msg;
    }

    /**
     * Insert defaults for Ginfo rows. A blank auctionGinfoCode gets a generated code from getNo,
     * passing the AtAuctionGinfo names and the tenant code. Both timestamps take one shared date
     * read, and gmtCreate is set only when missing.
     */
    private void setatAuctionGinfoDefault(AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfo) {
            return;
        }
        if (null == atAuctionGinfo.getDataState()) {
            atAuctionGinfo.setDataState(0);
        }
        Date date=getSysDate();
        if (null == atAuctionGinfo.getGmtCreate()) {
            atAuctionGinfo.setGmtCreate(date);
        }
        atAuctionGinfo.setGmtModified(date);
        
    if (StringUtils.isBlank(atAuctionGinfo.getAuctionGinfoCode())) {
            atAuctionGinfo.setAuctionGinfoCode(getNo(null, "AtAuctionGinfo", "atAuctionGinfo", atAuctionGinfo.getTenantCode()));
        }
    }

    /**
     * Returns the Ginfo mapper's maximum code; a query exception is logged and replaced by 0.
     */
    private int getatAuctionGinfoMaxCode() {
        int code=0;
		try{
			return atAuctionGinfoMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getatAuctionGinfoMaxCode", e);
		}
        return code;
    }


    /**
     * Refreshes only gmtModified on a Ginfo row being updated.
     */
    private void setatAuctionGinfoUpdataDefault(AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfo) {
            return;
        }
        atAuctionGinfo.setGmtModified(getSysDate());
    }

    /**
     * Inserts one Ginfo row. A mapper exception is rethrown as ApiException
     * .saveatAuctionGinfoModel.ex, so saveatAuctionGinfo never returns a code for a failed insert.
     */
    private void saveatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo) throws ApiException {
        if (null == atAuctionGinfo) {
            return;
        }


        try{
            atAuctionGinfoMapper.insert(atAuctionGinfo);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionGinfoModel.ex",e);
        }
    }

    /**
     * Inserts Ginfo rows in a single batch call, skipping a null or empty list.
     */
    private void saveatAuctionGinfoBatchModel(List<AtAuctionGinfo> atAuctionGinfoList) throws ApiException {
        if (null == atAuctionGinfoList || atAuctionGinfoList.isEmpty()) {
            return;
        }
        try{
            atAuctionGinfoMapper.insertBatch(atAuctionGinfoList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionGinfoBatchModel.ex",e);
        }
    }

    /**
     * Loads a Ginfo row by id. A null id returns null without a query, and an exception is logged
     * and gives null.
     */
    private AtAuctionGinfo getatAuctionGinfoModelById(Integer auctionGinfoId) {
        if (null == auctionGinfoId) {
            return null;
        }
        AtAuctionGinfo atAuctionGinfo =null;
     try{
        atAuctionGinfo=   atAuctionGinfoMapper.selectByPrimaryKey(auctionGinfoId);
     }catch (Exception e){
         logger.error(SYS_CODE+".getatAuctionGinfoModelById", e);
         return null;
     }

        return atAuctionGinfo;
    }

    /**
     * Looks up a Ginfo row by the tenantCode and auctionGinfoCode entries, or returns null on an
     * empty map or a failure.
     */
    private AtAuctionGinfo getatAuctionGinfoModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try{
            return atAuctionGinfoMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getatAuctionGinfoModelByCode", e);
            return null;
        }
     }

    /**
     * Deletes a Ginfo row by tenant and code. Exactly one deleted row is required; 0 or several
     * throw .num.
     */
    private void delatAuctionGinfoModelByCode(Map<String, Object> map) {
        if ( null == map || map.isEmpty()  ) {
            return;
        }
        int num=0;
		try{
			num= atAuctionGinfoMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delatAuctionGinfoModelByCode.ex", e);
		}
        if (1!= num) {
            throw new ApiException(SYS_CODE+".delatAuctionGinfoModelByCode.num" );
        }
    }

    /**
     * Deletes a Ginfo row by id under the exactly-one rule. A null id is ignored.
     */
    private void deleteatAuctionGinfoModel(Integer auctionGinfoId) throws ApiException {
        if (null == auctionGinfoId) {
            return;
        }

        int num=0;
        try{
            num=atAuctionGinfoMapper.deleteByPrimaryKey(auctionGinfoId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteatAuctionGinfoModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".deleteatAuctionGinfoModel.num");
        }
    }

    /**
     * Writes the merged Ginfo row. A count other than 1 throws .updateatAuctionGinfoModel.num.
     */
    private void updateatAuctionGinfoModel(AtAuctionGinfo atAuctionGinfo) throws ApiException {
        if (null == atAuctionGinfo) {
            return ;
        }	 
         int num=0;
        try{
            num=atAuctionGinfoMapper.updateByPrimaryKey(atAuctionGinfo);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateatAuctionGinfoModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".updateatAuctionGinfoModel.num");
        }
    }

    /**
     * Ginfo state change by auctionGinfoId. An expmap entry with the same key as a fixed entry
     * replaces it. Zero affected rows throws .null.
     */
    private void updateStateatAuctionGinfoModel(Integer auctionGinfoId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionGinfoId || null==dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("auctionGinfoId", auctionGinfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try{
             num=atAuctionGinfoMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateatAuctionGinfoModel.ex",e);
        }
        if(num<=0)
            throw new ApiException(SYS_CODE+".updateStateatAuctionGinfoModel.null");
    }

    /**
     * Ginfo state change by tenant and code. It returns early on a blank code or a null target
     * state, and a null tenantCode is still passed through.
     */
    private void updateStateatAuctionGinfoModelByCode(String tenantCode, String auctionGinfoCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGinfoCode)  || null==dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionGinfoCode", auctionGinfoCode);
        map.put("dataState", dataState);

        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = atAuctionGinfoMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionGinfoModelByCode.ex", e);
        }
        if (num <= 0)
            throw new ApiException(SYS_CODE + ".updateStateatAuctionGinfoModelByCode.null");
    }

    /**
     * Merges a Ginfo domain into a new or a loaded model. It returns null for a null domain and,
     * after logging, for a failed copy.
     */
    private AtAuctionGinfo makeatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain, AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfoDomain) {
            return null;
        }
        if(null==atAuctionGinfo){
            atAuctionGinfo=new AtAuctionGinfo();
        }
        try{
            BeanUtils.copyAllPropertys( atAuctionGinfo,atAuctionGinfoDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeatAuctionGinfo", e);
            return null;
        }
        return atAuctionGinfo;
    }

    /**
     * Builds an AtAuctionGinfoReDomain by property copy. Copy failures are logged and yield null.
     */
    private AtAuctionGinfoReDomain makeAtAuctionGinfoReDomain(AtAuctionGinfo atAuctionGinfo) {
        if (null == atAuctionGinfo) {
            return null;
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = new AtAuctionGinfoReDomain();
        try{
            BeanUtils.copyAllPropertys( atAuctionGinfoReDomain,atAuctionGinfo);;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAtAuctionGinfoReDomain", e);
            return null;
        }
        return atAuctionGinfoReDomain;
    }

     /**
     *
     * queryatAuctionGinfoModelPage(查询AuctionGinfo分页列表)
     * @param: Map<String, Object> parammap
     * @return: List<AtAuctionGinfo> 
     *
     */
    private List<AtAuctionGinfo> queryatAuctionGinfoModelPage(Map<String, Object> parammap) {
       // Lists Ginfo rows for the caller's map, returning null after logging on failure.
       try{
            return  atAuctionGinfoMapper.query(parammap);
       }catch (Exception e){
           logger.error(SYS_CODE+".queryatAuctionGinfoModel", e);
           return null;
       }
    }

    /**
     * Counts Ginfo rows for the same map, returning 0 after logging on failure.
     */
    private int countatAuctionGinfo(Map<String, Object> map) {
        int count=0;
        try{
            return  atAuctionGinfoMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".countatAuctionGinfo", e);
        }
        return count;
    }


    /**
     * Validates and builds an insert-ready Ginfo model for both the single and batch saves.
     */
    private AtAuctionGinfo createAtAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        String checkMsg = checkatAuctionGinfo(atAuctionGinfoDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveatAuctionGinfo.checkatAuctionGinfo",checkMsg);
        }
        AtAuctionGinfo atAuctionGinfo =  makeatAuctionGinfo(atAuctionGinfoDomain, null);

        setatAuctionGinfoDefault(atAuctionGinfo);
        return atAuctionGinfo;
    }

    /**
     * Tenant-code validation for goods input. Its result is checked with isNotBlank by the save
     * and update paths.
     */
    private String checkatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
        if (null == atAuctionGoodsDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(atAuctionGoodsDomain.getTenantCode())){
           msg+="TenantCode为空;";
        }

        return msg;
    }

    /**
     * Insert defaults for goods rows. dataState defaults to 0, and gmtModified is always set while
     * gmtCreate is only filled in. An auctionGoodsCode is generated through getNo only when blank.
     */
    private void setatAuctionGoodsDefault(AtAuctionGoods atAuctionGoods) {
        if (null == atAuctionGoods) {
            return;
        }
        if (null == atAuctionGoods.getDataState()) {
            atAuctionGoods.setDataState(0);
        }
        Date date=getSysDate();
        if (null == atAuctionGoods.getGmtCreate()) {
            atAuctionGoods.setGmtCreate(date);
        }
        atAuctionGoods.setGmtModified(date);
        
    if (StringUtils.isBlank(atAuctionGoods.getAuctionGoodsCode())) {
            atAuctionGoods.setAuctionGoodsCode(getNo(null, "AtAuctionGoods", "atAuctionGoods", atAuctionGoods.getTenantCode()));
        }
    }

    /**
     * Returns the goods mapper's maximum code, or 0 after logging a query exception.
     */
    private int getatAuctionGoodsMaxCode() {
        int code=0;
		try{
			return atAuctionGoodsMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getatAuctionGoodsMaxCode", e);
		}
        return code;
    }


    /**
     * Refreshes only gmtModified on a goods row before the full update.
     */
    private void setatAuctionGoodsUpdataDefault(AtAuctionGoods atAuctionGoods) {
        if (null == atAuctionGoods) {
            return;
        }
        atAuctionGoods.setGmtModified(getSysDate());
    }

    /**
     * Inserts one goods row, turning a mapper exception into ApiException
     * .saveatAuctionGoodsModel.ex.
     */
    private void saveatAuctionGoodsModel(AtAuctionGoods atAuctionGoods) throws ApiException {
        if (null == atAuctionGoods) {
            return;
        }


        try{
            atAuctionGoodsMapper.insert(atAuctionGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionGoodsModel.ex",e);
        }
    }

    /**
     * Inserts goods rows in one batch call. Nothing happens for a null or empty list.
     */
    private void saveatAuctionGoodsBatchModel(List<AtAuctionGoods> atAuctionGoodsList) throws ApiException {
        if (null == atAuctionGoodsList || atAuctionGoodsList.isEmpty()) {
            return;
        }
        try{
            atAuctionGoodsMapper.insertBatch(atAuctionGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionGoodsBatchModel.ex",e);
        }
    }

    /**
     * Loads a goods row by id, returning null for a null id, for no match, or after logging an
     * exception.
     */
    private AtAuctionGoods getatAuctionGoodsModelById(Integer auctionGoodsId) {
        if (null == auctionGoodsId) {
            return null;
        }
        AtAuctionGoods atAuctionGoods =null;
     try{
        atAuctionGoods=   atAuctionGoodsMapper.selectByPrimaryKey(auctionGoodsId);
     }catch (Exception e){
         logger.error(SYS_CODE+".getatAuctionGoodsModelById", e);
         return null;
     }

        return atAuctionGoods;
    }

    /**
     * Looks up a goods row by the tenantCode and auctionGoodsCode entries. An empty map or a
     * failure gives null.
     */
    private AtAuctionGoods getatAuctionGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try{
            return atAuctionGoodsMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getatAuctionGoodsModelByCode", e);
            return null;
        }
     }

    /**
     * Deletes a goods row by tenant and code and throws .num unless exactly one row went.
     */
    private void delatAuctionGoodsModelByCode(Map<String, Object> map) {
        if ( null == map || map.isEmpty()  ) {
            return;
        }
        int num=0;
		try{
			num= atAuctionGoodsMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delatAuctionGoodsModelByCode.ex", e);
		}
        if (1!= num) {
            throw new ApiException(SYS_CODE+".delatAuctionGoodsModelByCode.num" );
        }
    }

    /**
     * Deletes a goods row by id under the same exactly-one rule. A null id is a no-op.
     */
    private void deleteatAuctionGoodsModel(Integer auctionGoodsId) throws ApiException {
        if (null == auctionGoodsId) {
            return;
        }

        int num=0;
        try{
            num=atAuctionGoodsMapper.deleteByPrimaryKey(auctionGoodsId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteatAuctionGoodsModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".deleteatAuctionGoodsModel.num");
        }
    }

    /**
     * Writes the merged goods row and requires exactly one affected row.
     */
    private void updateatAuctionGoodsModel(AtAuctionGoods atAuctionGoods) throws ApiException {
        if (null == atAuctionGoods) {
            return ;
        }	 
         int num=0;
        try{
            num=atAuctionGoodsMapper.updateByPrimaryKey(atAuctionGoods);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateatAuctionGoodsModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".updateatAuctionGoodsModel.num");
        }
    }

    /**
     * Goods state change by auctionGoodsId. The expmap is merged last, and only a non-positive
     * count throws.
     */
    private void updateStateatAuctionGoodsModel(Integer auctionGoodsId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionGoodsId || null==dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("auctionGoodsId", auctionGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try{
             num=atAuctionGoodsMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateatAuctionGoodsModel.ex",e);
        }
        if(num<=0)
            throw new ApiException(SYS_CODE+".updateStateatAuctionGoodsModel.null");
    }

    /**
     * Goods state change by tenant and code. A blank code or a null target state returns without a
     * mapper call.
     */
    private void updateStateatAuctionGoodsModelByCode(String tenantCode, String auctionGoodsCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGoodsCode)  || null==dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        map.put("dataState", dataState);

        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = atAuctionGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionGoodsModelByCode.ex", e);
        }
        if (num <= 0)
            throw new ApiException(SYS_CODE + ".updateStateatAuctionGoodsModelByCode.null");
    }

    /**
     * Creates or fills an AtAuctionGoods from the domain. A null domain gives null, and a logged
     * copy failure also gives null.
     */
    private AtAuctionGoods makeatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain, AtAuctionGoods atAuctionGoods) {
        if (null == atAuctionGoodsDomain) {
            return null;
        }
        if(null==atAuctionGoods){
            atAuctionGoods=new AtAuctionGoods();
        }
        try{
            BeanUtils.copyAllPropertys( atAuctionGoods,atAuctionGoodsDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeatAuctionGoods", e);
            return null;
        }
        return atAuctionGoods;
    }

    /**
     * Builds an AtAuctionGoodsReDomain from a goods model by property copy. Failures give null.
     */
    private AtAuctionGoodsReDomain makeAtAuctionGoodsReDomain(AtAuctionGoods atAuctionGoods) {
        if (null == atAuctionGoods) {
            return null;
        }
        AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
        try{
            BeanUtils.copyAllPropertys( atAuctionGoodsReDomain,atAuctionGoods);;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAtAuctionGoodsReDomain", e);
            return null;
        }
        return atAuctionGoodsReDomain;
    }

     /**
     *
     * queryatAuctionGoodsModelPage(查询AuctionGoods分页列表)
     * @param: Map<String, Object> parammap
     * @return: List<AtAuctionGoods> 
     *
     */
    private List<AtAuctionGoods> queryatAuctionGoodsModelPage(Map<String, Object> parammap) {
       // Lists goods rows for the caller's map unchanged; a failure is logged and yields null.
       try{
            return  atAuctionGoodsMapper.query(parammap);
       }catch (Exception e){
           logger.error(SYS_CODE+".queryatAuctionGoodsModel", e);
           return null;
       }
    }

    /**
     * Counts goods rows for the same map; a failure is logged and yields 0.
     */
    private int countatAuctionGoods(Map<String, Object> map) {
        int count=0;
        try{
            return  atAuctionGoodsMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".countatAuctionGoods", e);
        }
        return count;
    }


    /**
     * Validates, converts and defaults a goods domain. An invalid tenant code throws before any
     * conversion.
     */
    private AtAuctionGoods createAtAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
        String checkMsg = checkatAuctionGoods(atAuctionGoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveatAuctionGoods.checkatAuctionGoods",checkMsg);
        }
        AtAuctionGoods atAuctionGoods =  makeatAuctionGoods(atAuctionGoodsDomain, null);

        setatAuctionGoodsDefault(atAuctionGoods);
        return atAuctionGoods;
    }

    /**
     * Tenant-code validation for Mem input. A null domain and a blank tenant code each produce a
     * message.
     */
    private String checkatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
        if (null == atAuctionMemDomain) {
            return "参数为空";
        }
        String msg = "";

        if (StringUtils.isBlank(atAuctionMemDomain.getTenantCode())){
           msg+="TenantCode为空;";
        }

        return msg;
    }

    /**
     * Insert defaults for Mem rows. dataState defaults to 0, both timestamps share one date read,
     * and auctionMemCode is generated through getNo only when blank.
     */
    private void setatAuctionMemDefault(AtAuctionMem atAuctionMem) {
        if (null == atAuctionMem) {
            return;
        }
        if (null == atAuctionMem.getDataState()) {
            atAuctionMem.setDataState(0);
        }
        Date date=getSysDate();
        if (null == atAuctionMem.getGmtCreate()) {
            atAuctionMem.setGmtCreate(date);
        }
        atAuctionMem.setGmtModified(date);
        
    if (StringUtils.isBlank(atAuctionMem.getAuctionMemCode())) {
            atAuctionMem.setAuctionMemCode(getNo(null, "AtAuctionMem", "atAuctionMem", atAuctionMem.getTenantCode()));
        }
    }

    /**
     * Returns the Mem mapper's maximum code; on an exception it logs and returns 0.
     */
    private int getatAuctionMemMaxCode() {
        int code=0;
		try{
			return atAuctionMemMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE + ".getatAuctionMemMaxCode", e);
		}
        return code;
    }


    /**
     * Refreshes only gmtModified on a Mem row being updated.
     */
    private void setatAuctionMemUpdataDefault(AtAuctionMem atAuctionMem) {
        if (null == atAuctionMem) {
            return;
        }
        atAuctionMem.setGmtModified(getSysDate());
    }

    /**
     * Inserts one Mem row, wrapping mapper exceptions in ApiException .saveatAuctionMemModel.ex.
     */
    private void saveatAuctionMemModel(AtAuctionMem atAuctionMem) throws ApiException {
        if (null == atAuctionMem) {
            return;
        }


        try{
            atAuctionMemMapper.insert(atAuctionMem);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionMemModel.ex",e);
        }
    }

    /**
     * Inserts Mem rows in a single batch call, skipping a null or empty list.
     */
    private void saveatAuctionMemBatchModel(List<AtAuctionMem> atAuctionMemList) throws ApiException {
        if (null == atAuctionMemList || atAuctionMemList.isEmpty()) {
            return;
        }
        try{
            atAuctionMemMapper.insertBatch(atAuctionMemList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveatAuctionMemBatchModel.ex",e);
        }
    }

    /**
     * Loads a Mem row by id. A null id, no match or a logged exception all give null.
     */
    private AtAuctionMem getatAuctionMemModelById(Integer auctionMemId) {
        if (null == auctionMemId) {
            return null;
        }
        AtAuctionMem atAuctionMem =null;
     try{
        atAuctionMem=   atAuctionMemMapper.selectByPrimaryKey(auctionMemId);
     }catch (Exception e){
         logger.error(SYS_CODE+".getatAuctionMemModelById", e);
         return null;
     }

        return atAuctionMem;
    }

    /**
     * Looks up a Mem row by the tenantCode and auctionMemCode entries, or returns null on an empty
     * map or a failure.
     */
    private AtAuctionMem getatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        try{
            return atAuctionMemMapper.getByCode(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".getatAuctionMemModelByCode", e);
            return null;
        }
     }

    /**
     * Deletes a Mem row by tenant and code. Anything but exactly one deleted row throws .num.
     */
    private void delatAuctionMemModelByCode(Map<String, Object> map) {
        if ( null == map || map.isEmpty()  ) {
            return;
        }
        int num=0;
		try{
			num= atAuctionMemMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delatAuctionMemModelByCode.ex", e);
		}
        if (1!= num) {
            throw new ApiException(SYS_CODE+".delatAuctionMemModelByCode.num" );
        }
    }

    /**
     * Deletes a Mem row by id under the exactly-one rule. A null id does nothing.
     */
    private void deleteatAuctionMemModel(Integer auctionMemId) throws ApiException {
        if (null == auctionMemId) {
            return;
        }

        int num=0;
        try{
            num=atAuctionMemMapper.deleteByPrimaryKey(auctionMemId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteatAuctionMemModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".deleteatAuctionMemModel.num");
        }
    }

    /**
     * Writes the merged Mem row. A count other than 1 throws .updateatAuctionMemModel.num.
     */
    private void updateatAuctionMemModel(AtAuctionMem atAuctionMem) throws ApiException {
        if (null == atAuctionMem) {
            return ;
        }	 
         int num=0;
        try{
            num=atAuctionMemMapper.updateByPrimaryKey(atAuctionMem);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateatAuctionMemModel.ex",e);
        }
        if(1 !=num){
            throw new ApiException(SYS_CODE+".updateatAuctionMemModel.num");
        }
    }

    /**
     * Mem state change by auctionMemId. The fixed keys can be overridden by expmap, and zero
     * affected rows throws .null.
     */
    private void updateStateatAuctionMemModel(Integer auctionMemId, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionMemId || null==dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("auctionMemId", auctionMemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num=0;
        try{
             num=atAuctionMemMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateatAuctionMemModel.ex",e);
        }
        if(num<=0)
            throw new ApiException(SYS_CODE+".updateStateatAuctionMemModel.null");
    }

    /**
     * Mem state change by tenant and code. It returns early on a blank code or a null target
     * state.
     */
    private void updateStateatAuctionMemModelByCode(String tenantCode, String auctionMemCode, Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionMemCode)  || null==dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("auctionMemCode", auctionMemCode);
        map.put("dataState", dataState);

        map.put("oldDataState", oldDataState);

        if(null!=expmap&&!expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = atAuctionMemMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateatAuctionMemModelByCode.ex", e);
        }
        if (num <= 0)
            throw new ApiException(SYS_CODE + ".updateStateatAuctionMemModelByCode.null");
    }

    /**
     * Creates or fills an AtAuctionMem from the domain. It returns null for a null domain or a
     * failed, logged copy.
     */
    private AtAuctionMem makeatAuctionMem(AtAuctionMemDomain atAuctionMemDomain, AtAuctionMem atAuctionMem) {
        if (null == atAuctionMemDomain) {
            return null;
        }
        if(null==atAuctionMem){
            atAuctionMem=new AtAuctionMem();
        }
        try{
            BeanUtils.copyAllPropertys( atAuctionMem,atAuctionMemDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeatAuctionMem", e);
            return null;
        }
        return atAuctionMem;
    }

    /**
     * Builds an AtAuctionMemReDomain by property copy, giving null on null input or on a copy
     * failure.
     */
    private AtAuctionMemReDomain makeAtAuctionMemReDomain(AtAuctionMem atAuctionMem) {
        if (null == atAuctionMem) {
            return null;
        }
        AtAuctionMemReDomain atAuctionMemReDomain = new AtAuctionMemReDomain();
        try{
            BeanUtils.copyAllPropertys( atAuctionMemReDomain,atAuctionMem);;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAtAuctionMemReDomain", e);
            return null;
        }
        return atAuctionMemReDomain;
    }

     /**
     *
     * queryatAuctionMemModelPage(查询AuctionMem分页列表)
     * @param: Map<String, Object> parammap
     * @return: List<AtAuctionMem> 
     *
     */
    private List<AtAuctionMem> queryatAuctionMemModelPage(Map<String, Object> parammap) {
       // Lists Mem rows for the caller's map; a failure is logged and null returned.
       try{
            return  atAuctionMemMapper.query(parammap);
       }catch (Exception e){
           logger.error(SYS_CODE+".queryatAuctionMemModel", e);
           return null;
       }
    }

    /**
     * Counts Mem rows for the same map; a failure is logged and 0 returned.
     */
    private int countatAuctionMem(Map<String, Object> map) {
        int count=0;
        try{
            return  atAuctionMemMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".countatAuctionMem", e);
        }
        return count;
    }


    /**
     * Validates and builds an insert-ready Mem model for both the single and batch saves.
     */
    private AtAuctionMem createAtAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
        String checkMsg = checkatAuctionMem(atAuctionMemDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveatAuctionMem.checkatAuctionMem",checkMsg);
        }
        AtAuctionMem atAuctionMem =  makeatAuctionMem(atAuctionMemDomain, null);

        setatAuctionMemDefault(atAuctionMem);
        return atAuctionMem;
    }
    /**
     * Returns the auction code of the inserted row: the caller's own code if one was supplied,
     * otherwise the one generated in setatAuctionDefault. Validation and insert failures surface
     * as ApiException.
     */
    @Override
    public String saveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
        AtAuction atAuction = createAtAuction(atAuctionDomain);
        saveatAuctionModel(atAuction);
        return atAuction.getAuctionCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid
     * element throws and this call inserts nothing. Only the last element's code is returned: for
     * elements coded A, B and C the result is C. A null or empty list returns null.
     */
    @Override
    public String saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) throws ApiException {
        if (null == atAuctionDomainList || atAuctionDomainList.isEmpty()) {
            return null;
        }
        String batchNum=null;
        List<AtAuction> atAuctionList = new ArrayList<AtAuction>();
         AtAuction atAuction;
        for (AtAuctionDomain atAuctionDomain : atAuctionDomainList) {
             atAuction = createAtAuction(atAuctionDomain);
             batchNum=atAuction.getAuctionCode();
             atAuctionList.add(atAuction);
        }
        saveatAuctionBatchModel( atAuctionList);
        return batchNum;
    }

    /**
     * Pass-through to updateStateatAuctionModel, which builds the parameter map and throws when no
     * row changed.
     */
    @Override
    public void updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
       updateStateatAuctionModel( auctionId,  dataState,  oldDataState, map);
    }

    /**
     * Pass-through to the code-keyed state change. A blank auctionCode makes the whole call a
     * silent no-op.
     */
    @Override
    public void updateatAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateatAuctionModelByCode( tenantCode, auctionCode,  dataState,  oldDataState, map);
    }

    /**
     * Validates, loads the stored row by the domain's auctionId, merges the domain onto it,
     * refreshes gmtModified and writes the whole row. A domain with a null auctionId makes the
     * load return null, so the call ends in the .updateatAuction.null exception.
     */
    @Override
    public void updateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
        String checkMsg = checkatAuction(atAuctionDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateatAuction.checkatAuction",checkMsg);
        }
        // A null id, a missing row and a failed load all arrive here as null and are reported the
        // same way.
        AtAuction oldAtAuction=  getatAuctionModelById(atAuctionDomain.getAuctionId());
         if(null==oldAtAuction){
            throw new ApiException(SYS_CODE+".updateatAuction.null","数据为空");
         }
        // If the property copy fails, makeatAuction returns null, and the update is rejected
        // with an exception instead of writing nothing.
        AtAuction atAuction = makeatAuction(atAuctionDomain, oldAtAuction);
        if(null==atAuction){
            throw new ApiException(SYS_CODE+".updateatAuction.makeatAuction");
        }
        // Only gmtModified changes at this step, so gmtCreate and auctionCode reach
        // updateatAuctionModel as they stand after the merge.
        setatAuctionUpdataDefault(atAuction);
        updateatAuctionModel(atAuction);
    }

    @Override
    public AtAuction getatAuction(Integer auctionId) {
        return getatAuctionModelById(auctionId);
    }

    /**
     * A null id is a no-op. Otherwise exactly one row must be deleted, or ApiException is thrown.
     */
    @Override
    public void deleteatAuction(Integer auctionId) throws ApiException {
        deleteatAuctionModel(auctionId);
    }

    /**
     * The list and the count are two separate mapper calls over the same map. Only recordCount is
     * set on PageTools. A failed list query leaves the list null, and a failed count records 0.
     */
    @Override
    public QueryResult<AtAuction> queryatAuctionPage(Map<String, Object> map) {
        List<AtAuction> atAuctionList=queryatAuctionModelPage(map);
        QueryResult<AtAuction> queryResult = new QueryResult<AtAuction>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countatAuction(map));
        queryResult.setPageTools(pageTools);;
        queryResult.setList(atAuctionList);;

        return queryResult;
    }

    /**
     * Builds the two-key map that getByCode reads. Both keys are put even when their values are
     * null, so the map is never empty and the lookup always reaches the mapper helper; a failure
     * there returns null.
     */
    @Override
    public AtAuction getatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionCode",auctionCode);
        return getatAuctionModelByCode(map);
    }

    /**
     * Delegates to delatAuctionModelByCode. A code that deletes no row, or more than one row,
     * throws ApiException rather than returning quietly.
     */
    @Override
    public void deleteatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
         Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionCode",auctionCode);
        delatAuctionModelByCode(map);

    }

    /**
     * Validates, defaults and inserts one file row, then returns its caller-supplied or generated
     * auctionFileCode.
     */
    @Override
    public String saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
        AtAuctionFile atAuctionFile = createAtAuctionFile(atAuctionFileDomain);
        saveatAuctionFileModel(atAuctionFile);
        return atAuctionFile.getAuctionFileCode();
    }

    /**
     * All file domains are converted before the one batch insert, and the last element's code is
     * returned. A null or empty list returns null.
     */
    @Override
    public String saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) throws ApiException {
        if (null == atAuctionFileDomainList || atAuctionFileDomainList.isEmpty()) {
            return null;
        }
        String batchNum=null;
        List<AtAuctionFile> atAuctionFileList = new ArrayList<AtAuctionFile>();
         AtAuctionFile atAuctionFile;
        for (AtAuctionFileDomain atAuctionFileDomain : atAuctionFileDomainList) {
             atAuctionFile = createAtAuctionFile(atAuctionFileDomain);
             batchNum=atAuctionFile.getAuctionFileCode();
             atAuctionFileList.add(atAuctionFile);
        }
        saveatAuctionFileBatchModel( atAuctionFileList);
        return batchNum;
    }

    /**
     * Pass-through to the id-keyed file state change, which throws when no row was affected.
     */
    @Override
    public void updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
       updateStateatAuctionFileModel( auctionFileId,  dataState,  oldDataState, map);
    }

    /**
     * Pass-through to the code-keyed file state change. A blank code skips the update.
     */
    @Override
    public void updateatAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateatAuctionFileModelByCode( tenantCode, auctionFileCode,  dataState,  oldDataState, map);
    }

    /**
     * Runs the file update flow: validate, load by auctionFileId, merge, refresh gmtModified, then
     * write with the exactly-one row check.
     */
    @Override
    public void updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
        String checkMsg = checkatAuctionFile(atAuctionFileDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateatAuctionFile.checkatAuctionFile",checkMsg);
        }
        // A null auctionFileId or a missing row makes this null, which ends in
        // .updateatAuctionFile.null.
        AtAuctionFile oldAtAuctionFile=  getatAuctionFileModelById(atAuctionFileDomain.getAuctionFileId());
         if(null==oldAtAuctionFile){
            throw new ApiException(SYS_CODE+".updateatAuctionFile.null","数据为空");
         }
        AtAuctionFile atAuctionFile = makeatAuctionFile(atAuctionFileDomain, oldAtAuctionFile);
        setatAuctionFileUpdataDefault(atAuctionFile);
        updateatAuctionFileModel(atAuctionFile);
    }

    @Override
    public AtAuctionFile getatAuctionFile(Integer auctionFileId) {
        return getatAuctionFileModelById(auctionFileId);
    }

    @Override
    public void deleteatAuctionFile(Integer auctionFileId) throws ApiException {
        deleteatAuctionFileModel(auctionFileId);
    }

    /**
     * Pairs the file list with a separately counted record total over the same map. A failed list
     * query leaves the list null.
     */
    @Override
    public QueryResult<AtAuctionFile> queryatAuctionFilePage(Map<String, Object> map) {
        List<AtAuctionFile> atAuctionFileList=queryatAuctionFileModelPage(map);
        QueryResult<AtAuctionFile> queryResult = new QueryResult<AtAuctionFile>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countatAuctionFile(map));
        queryResult.setPageTools(pageTools);;
        queryResult.setList(atAuctionFileList);;

        return queryResult;
    }

    /**
     * Both keys always go into the map, so the lookup reaches the mapper even for null arguments.
     */
    @Override
    public AtAuctionFile getatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionFileCode",auctionFileCode);
        return getatAuctionFileModelByCode(map);
    }

    /**
     * Deletes a file row by tenant and code, throwing unless exactly one row was removed.
     */
    @Override
    public void deleteatAuctionFileByCode(String tenantCode, String auctionFileCode) throws ApiException {
         Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionFileCode",auctionFileCode);
        delatAuctionFileModelByCode(map);

    }

    /**
     * Inserts one Ginfo row and returns its auctionGinfoCode, either supplied or generated.
     */
    @Override
    public String saveatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        AtAuctionGinfo atAuctionGinfo = createAtAuctionGinfo(atAuctionGinfoDomain);
        saveatAuctionGinfoModel(atAuctionGinfo);
        return atAuctionGinfo.getAuctionGinfoCode();
    }

    /**
     * Builds every Ginfo model before the single batch insert and returns the code of the last
     * one.
     */
    @Override
    public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException {
        if (null == atAuctionGinfoDomainList || atAuctionGinfoDomainList.isEmpty()) {
            return null;
        }
        String batchNum=null;
        List<AtAuctionGinfo> atAuctionGinfoList = new ArrayList<AtAuctionGinfo>();
         AtAuctionGinfo atAuctionGinfo;
        for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList) {
             atAuctionGinfo = createAtAuctionGinfo(atAuctionGinfoDomain);
             batchNum=atAuctionGinfo.getAuctionGinfoCode();
             atAuctionGinfoList.add(atAuctionGinfo);
        }
        saveatAuctionGinfoBatchModel( atAuctionGinfoList);
        return batchNum;
    }

    /**
     * Pass-through to the id-keyed Ginfo state change.
     */
    @Override
    public void updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
       updateStateatAuctionGinfoModel( auctionGinfoId,  dataState,  oldDataState, map);
    }

    /**
     * Pass-through to the code-keyed Ginfo state change; a blank code makes it a no-op.
     */
    @Override
    public void updateatAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateatAuctionGinfoModelByCode( tenantCode, auctionGinfoCode,  dataState,  oldDataState, map);
    }

    /**
     * Ginfo update flow: validate, load by auctionGinfoId (a null id or no row throws .null),
     * merge the domain, refresh gmtModified, write with the exactly-one check.
     */
    @Override
    public void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
        String checkMsg = checkatAuctionGinfo(atAuctionGinfoDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateatAuctionGinfo.checkatAuctionGinfo",checkMsg);
        }
        AtAuctionGinfo oldAtAuctionGinfo=  getatAuctionGinfoModelById(atAuctionGinfoDomain.getAuctionGinfoId());
         if(null==oldAtAuctionGinfo){
            throw new ApiException(SYS_CODE+".updateatAuctionGinfo.null","数据为空");
         }
        AtAuctionGinfo atAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain, oldAtAuctionGinfo);
        setatAuctionGinfoUpdataDefault(atAuctionGinfo);
        updateatAuctionGinfoModel(atAuctionGinfo);
    }

    @Override
    public AtAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId) {
        return getatAuctionGinfoModelById(auctionGinfoId);
    }

    @Override
    public void deleteatAuctionGinfo(Integer auctionGinfoId) throws ApiException {
        deleteatAuctionGinfoModel(auctionGinfoId);
    }

    /**
     * Returns the Ginfo list and a record count taken from the same map in a second query.
     */
    @Override
    public QueryResult<AtAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map) {
        List<AtAuctionGinfo> atAuctionGinfoList=queryatAuctionGinfoModelPage(map);
        QueryResult<AtAuctionGinfo> queryResult = new QueryResult<AtAuctionGinfo>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countatAuctionGinfo(map));
        queryResult.setPageTools(pageTools);;
        queryResult.setList(atAuctionGinfoList);;

        return queryResult;
    }

    /**
     * Looks up a Ginfo row by tenant and code; a failure gives null.
     */
    @Override
    public AtAuctionGinfo getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionGinfoCode",auctionGinfoCode);
        return getatAuctionGinfoModelByCode(map);
    }

    /**
     * Deletes a Ginfo row by tenant and code under the exactly-one rule.
     */
    @Override
    public void deleteatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
         Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionGinfoCode",auctionGinfoCode);
        delatAuctionGinfoModelByCode(map);

    }

    /**
     * Inserts one goods row and returns its auctionGoodsCode.
     */
    @Override
    public String saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
        AtAuctionGoods atAuctionGoods = createAtAuctionGoods(atAuctionGoodsDomain);
        saveatAuctionGoodsModel(atAuctionGoods);
        return atAuctionGoods.getAuctionGoodsCode();
    }

    /**
     * Converts all goods domains before the batch insert; one invalid element stops the whole call
     * before insertion. Returns the last element's code.
     */
    @Override
    public String saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) throws ApiException {
        if (null == atAuctionGoodsDomainList || atAuctionGoodsDomainList.isEmpty()) {
            return null;
        }
        String batchNum=null;
        List<AtAuctionGoods> atAuctionGoodsList = new ArrayList<AtAuctionGoods>();
         AtAuctionGoods atAuctionGoods;
        for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGoodsDomainList) {
             atAuctionGoods = createAtAuctionGoods(atAuctionGoodsDomain);
             batchNum=atAuctionGoods.getAuctionGoodsCode();
             atAuctionGoodsList.add(atAuctionGoods);
        }
        saveatAuctionGoodsBatchModel( atAuctionGoodsList);
        return batchNum;
    }

    /**
     * Pass-through to the id-keyed goods state change.
     */
    @Override
    public void updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
       updateStateatAuctionGoodsModel( auctionGoodsId,  dataState,  oldDataState, map);
    }

    /**
     * Pass-through to the code-keyed goods state change.
     */
    @Override
    public void updateatAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateatAuctionGoodsModelByCode( tenantCode, auctionGoodsCode,  dataState,  oldDataState, map);
    }

    /**
     * Goods update flow: the stored row is loaded by auctionGoodsId and merged with the domain,
     * then only gmtModified is refreshed before the exactly-one write.
     */
    @Override
    public void updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
        String checkMsg = checkatAuctionGoods(atAuctionGoodsDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateatAuctionGoods.checkatAuctionGoods",checkMsg);
        }
        AtAuctionGoods oldAtAuctionGoods=  getatAuctionGoodsModelById(atAuctionGoodsDomain.getAuctionGoodsId());
         if(null==oldAtAuctionGoods){
            throw new ApiException(SYS_CODE+".updateatAuctionGoods.null","数据为空");
         }
        AtAuctionGoods atAuctionGoods = makeatAuctionGoods(atAuctionGoodsDomain, oldAtAuctionGoods);
        setatAuctionGoodsUpdataDefault(atAuctionGoods);
        updateatAuctionGoodsModel(atAuctionGoods);
    }

    @Override
    public AtAuctionGoods getatAuctionGoods(Integer auctionGoodsId) {
        return getatAuctionGoodsModelById(auctionGoodsId);
    }

    @Override
    public void deleteatAuctionGoods(Integer auctionGoodsId) throws ApiException {
        deleteatAuctionGoodsModel(auctionGoodsId);
    }

    /**
     * Returns the goods list with a record count from a second query over the same map.
     */
    @Override
    public QueryResult<AtAuctionGoods> queryatAuctionGoodsPage(Map<String, Object> map) {
        List<AtAuctionGoods> atAuctionGoodsList=queryatAuctionGoodsModelPage(map);
        QueryResult<AtAuctionGoods> queryResult = new QueryResult<AtAuctionGoods>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countatAuctionGoods(map));
        queryResult.setPageTools(pageTools);;
        queryResult.setList(atAuctionGoodsList);;

        return queryResult;
    }

    /**
     * Looks up a goods row by tenant and code, returning null on a failure.
     */
    @Override
    public AtAuctionGoods getatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionGoodsCode",auctionGoodsCode);
        return getatAuctionGoodsModelByCode(map);
    }

    /**
     * Deletes a goods row by tenant and code, requiring exactly one removed row.
     */
    @Override
    public void deleteatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
         Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionGoodsCode",auctionGoodsCode);
        delatAuctionGoodsModelByCode(map);

    }

    /**
     * Inserts one Mem row and returns its auctionMemCode.
     */
    @Override
    public String saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
        AtAuctionMem atAuctionMem = createAtAuctionMem(atAuctionMemDomain);
        saveatAuctionMemModel(atAuctionMem);
        return atAuctionMem.getAuctionMemCode();
    }

    /**
     * Converts all Mem domains before the batch insert and returns the last element's code; a null
     * or empty list returns null.
     */
    @Override
    public String saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) throws ApiException {
        if (null == atAuctionMemDomainList || atAuctionMemDomainList.isEmpty()) {
            return null;
        }
        String batchNum=null;
        List<AtAuctionMem> atAuctionMemList = new ArrayList<AtAuctionMem>();
         AtAuctionMem atAuctionMem;
        for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
             atAuctionMem = createAtAuctionMem(atAuctionMemDomain);
             batchNum=atAuctionMem.getAuctionMemCode();
             atAuctionMemList.add(atAuctionMem);
        }
        saveatAuctionMemBatchModel( atAuctionMemList);
        return batchNum;
    }

    /**
     * Pass-through to the id-keyed Mem state change.
     */
    @Override
    public void updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
       updateStateatAuctionMemModel( auctionMemId,  dataState,  oldDataState, map);
    }

    /**
     * Pass-through to the code-keyed Mem state change.
     */
    @Override
    public void updateatAuctionMemStateByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateatAuctionMemModelByCode( tenantCode, auctionMemCode,  dataState,  oldDataState, map);
    }

    /**
     * Mem update flow: validate, load by auctionMemId, merge, refresh gmtModified, then write with
     * the exactly-one check.
     */
    @Override
    public void updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
        String checkMsg = checkatAuctionMem(atAuctionMemDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateatAuctionMem.checkatAuctionMem",checkMsg);
        }
        AtAuctionMem oldAtAuctionMem=  getatAuctionMemModelById(atAuctionMemDomain.getAuctionMemId());
         if(null==oldAtAuctionMem){
            throw new ApiException(SYS_CODE+".updateatAuctionMem.null","数据为空");
         }
        AtAuctionMem atAuctionMem = makeatAuctionMem(atAuctionMemDomain, oldAtAuctionMem);
        setatAuctionMemUpdataDefault(atAuctionMem);
        updateatAuctionMemModel(atAuctionMem);
    }

    @Override
    public AtAuctionMem getatAuctionMem(Integer auctionMemId) {
        return getatAuctionMemModelById(auctionMemId);
    }

    @Override
    public void deleteatAuctionMem(Integer auctionMemId) throws ApiException {
        deleteatAuctionMemModel(auctionMemId);
    }

    /**
     * Returns the Mem list and a record count from the same map. The count is 0 if its query
     * fails.
     */
    @Override
    public QueryResult<AtAuctionMem> queryatAuctionMemPage(Map<String, Object> map) {
        List<AtAuctionMem> atAuctionMemList=queryatAuctionMemModelPage(map);
        QueryResult<AtAuctionMem> queryResult = new QueryResult<AtAuctionMem>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countatAuctionMem(map));
        queryResult.setPageTools(pageTools);;
        queryResult.setList(atAuctionMemList);;

        return queryResult;
    }

    /**
     * Looks up a Mem row by tenant and code; a failure gives null.
     */
    @Override
    public AtAuctionMem getatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionMemCode",auctionMemCode);
        return getatAuctionMemModelByCode(map);
    }

    /**
     * Deletes a Mem row by tenant and code, throwing unless exactly one row was removed.
     */
    @Override
    public void deleteatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException {
         Map<String, Object> map = new HashMap();
        map.put("tenantCode",tenantCode);
        map.put("auctionMemCode",auctionMemCode);
        delatAuctionMemModelByCode(map);

    }

}
