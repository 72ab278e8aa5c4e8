/*
 * Saves product stock records, singly or in batches, and serves paged queries over them through
 * the injected mapper. Saving validates the domain with checkProductStock, copies it into a new
 * model with makeProductStock, then inserts. No defaults are filled, so state, timestamps and code
 * are stored as the caller supplied them. Query failures are logged and yield a null list or a
 * zero count, while insert failures become ApiException. The mapper must be set through its setter
 * before any call.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgProductStockMapper;
import com.talvibex.laser.service.pg.domain.PgProductStockCdlDomain;
import com.talvibex.laser.service.pg.model.PgProductStockCdl;
import com.talvibex.laser.service.pg.service.PgProductStockService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品库存表
 */
public class PgProductStockServiceImpl extends BaseServiceImpl implements PgProductStockService {

	/**
	 * Prefix for log keys and ApiException codes, followed by the method name and a suffix such as
	 * ".ex" for wrapped mapper exceptions.
	 */
	private static final String SYS_CODE = "pg.PICK.PgProductStockServiceImpl";
	
	public void setPgProductStockMapper(PgProductStockMapper pgProductStockMapper) {
		this.pgProductStockMapper = pgProductStockMapper;
	}

    private PgProductStockMapper pgProductStockMapper;
    
    /**
     * An empty result means valid; any non-blank message is thrown by createPgProductStock.
     */
    private String checkProductStock(PgProductStockCdlDomain pgProductStockDomain){
        if(null == pgProductStockDomain){
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(pgProductStockDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    
    /**
     * A null model is skipped, and a mapper failure is rethrown as an ApiException with its cause.
     */
    private void saveProductStockModel(PgProductStockCdl pgProductStock) throws ApiException {
        if (null == pgProductStock) {
            return;
        }
        try{
        	pgProductStockMapper.insert(pgProductStock);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveProductStockModel.ex", e);
        }
    }
    
    private void saveProductStockBatchModel(List<PgProductStockCdl> pgProductStockList) throws ApiException {
        if (null == pgProductStockList || pgProductStockList.isEmpty()) {
            return;
        }
        try{
        	pgProductStockMapper.insertBatch(pgProductStockList);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".saveProductStockBatchModel.ex", e);
        }
    }
    
    /**
     * Copies the domain into the given model or a fresh one; a copy failure is logged and returns
     * null.
     */
    private PgProductStockCdl makeProductStock(PgProductStockCdlDomain pgProductStockDomain, PgProductStockCdl pgProductStock){
        if(null == pgProductStockDomain){
            return null;
        }
        if(null == pgProductStock){
            pgProductStock = new PgProductStockCdl();
        }
        try{
            BeanUtils.copyAllPropertys(pgProductStock, pgProductStockDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makeProductStock", e);
            return null;
        }
        return pgProductStock;
    }

    private PgProductStockCdlDomain makePgProductStockReDomain(PgProductStockCdl pgProductStock){
        if(null == pgProductStock){
            return null;
        }
        PgProductStockCdlDomain pgProductStockReDomain = new PgProductStockCdlDomain();
        try{
            BeanUtils.copyAllPropertys(pgProductStockReDomain, pgProductStock);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makePgProductStockReDomain", e);
            return null;
        }
        return pgProductStockReDomain;
    }

    private List<PgProductStockCdl> queryProductStockModelPage(Map<String, Object> parammap) {
        try {
            return pgProductStockMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryProductStockModel", e);
            return null;
        }
    }

    /**
     * Yields 0 both for no matches and for a failed count, since the exception is only logged.
     */
    private int countProductStock(Map<String, Object> map) {
        int count = 0;
        try {
            count = pgProductStockMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countProductStock", e);
        }
        return count;
    }
    
    private PgProductStockCdl createPgProductStock(PgProductStockCdlDomain pgProductStockDomain) {
    	String checkStr = this.checkProductStock(pgProductStockDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveProductStock.checkProductStock", checkStr);
        }
        PgProductStockCdl pgProductStock = makeProductStock(pgProductStockDomain,null);
        return pgProductStock;
    }

	@Override
	public String saveProductStock(PgProductStockCdlDomain pgProductStockDomain) throws ApiException {
		// Validation throws before conversion; a null conversion result is then reported as
		// "对象转换失败".
		PgProductStockCdl pgProductStock=createPgProductStock(pgProductStockDomain);
        if(null == pgProductStock){
            throw new ApiException(SYS_CODE+".saveProductStock.makeProductStock", "对象转换失败");
        }
        this.saveProductStockModel(pgProductStock);
        // No code is generated for stock records, so the result is always an empty string.
        return "";
	}
	
	@Override
	public String saveProductStockBatch(List<PgProductStockCdlDomain> pgProductStockDomainList) throws ApiException {
		// A null or empty list returns null; any other list returns the empty string, because code
		// is never reassigned.
		if(null == pgProductStockDomainList || pgProductStockDomainList.isEmpty()){
            return null;
        }
        List<PgProductStockCdl> pgProductStockList = new ArrayList<PgProductStockCdl>();
        String code = "";
        // All elements are validated and converted before the one batch insert, so a failed check
        // on any element stops everything before insertion.
        for(PgProductStockCdlDomain pgProductStockDomain : pgProductStockDomainList){
        	PgProductStockCdl pgProductStock=createPgProductStock(pgProductStockDomain);
        	pgProductStockList.add(pgProductStock);
        }
        this.saveProductStockBatchModel(pgProductStockList);
        return code;
	}


	@Override
    public QueryResult<PgProductStockCdl> queryProductStockCdlPage(Map<String, Object> map) {
        // List and total come from the same filter map; only the record count goes on PageTools,
        // and a failed query leaves a null list or a count of 0.
        List<PgProductStockCdl> pgProductCdlList =this.queryProductStockModelPage( map);
        QueryResult<PgProductStockCdl> queryResult = new QueryResult<PgProductStockCdl>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countProductStock(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pgProductCdlList);
        return queryResult;
    }

}
