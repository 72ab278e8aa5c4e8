/*
 * Stores, reads, updates and deletes promotion refund goods records through a mapper that must be
 * injected with the setter before any call. Public methods check the input, copy a domain object's
 * properties onto a model, fill in defaults and then hand the model to private helpers, each of
 * which wraps one mapper call. Read and count helpers log failures and return null or 0. Write
 * helpers wrap failures in ApiException. Update and delete by key or code demand exactly one
 * affected row, while state updates accept any positive count.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefundPmGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcRefundPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundPmGoodsReDomain;
import com.talvibex.laser.service.contract.model.OcRefundPmGoods;
import com.talvibex.laser.service.contract.service.OcRefundPmGoodsService;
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
 * 促销退货商品表对应业务服务接口实现
 * 
 */
public class OcRefundPmGoodsServiceImpl  extends BaseServiceImpl  implements  OcRefundPmGoodsService  {

	/**
      * 定义服务接口标识
      */
    private static final String SYS_CODE = "oc.CONTRACT.OcRefundPmGoodsServiceImpl";
    /**
     * Every helper dereferences this mapper without a null check, so calling a service method
     * before the setter has run fails with a NullPointerException.
     */
    private OcRefundPmGoodsMapper ocRefundPmGoodsMapper;
    
    public void setOcRefundPmGoodsMapper(
			OcRefundPmGoodsMapper ocRefundPmGoodsMapper) {
		this.ocRefundPmGoodsMapper = ocRefundPmGoodsMapper;
	}
	public  OcRefundPmGoodsMapper getOcRefundPmGoodsMapper() {
		return ocRefundPmGoodsMapper;
	}

	/**
     * 取得系统时间
     */
	private Date  getSysDate() {
		// The time comes from the mapper's selectSysDate rather than the JVM clock. On failure it
		// logs and returns null, so callers may then write null timestamps.
		try {
			return this.ocRefundPmGoodsMapper.selectSysDate();
		} catch ( Exception e ) {
			this.logger.error( SYS_CODE+".getSysDate" , e);
			return null;
		}
	}
    /**
     * 检查对应参数
     * 
     * @param ocRefundPmGoodsDomain
     */
	private String checkRefundPmGoods( OcRefundPmGoodsDomain ocRefundPmGoodsDomain) {
		if ( null == ocRefundPmGoodsDomain ) {
			return "参数为空";
		}
		// An empty result means the input is valid, because callers only test it with isNotBlank.
		// Messages end with ";" so further checks can be appended to the same string.
		String str = "" ;
		if( StringUtils.isBlank( ocRefundPmGoodsDomain.getTenantCode() ) ) {
            str += "TenantCode为空;" ;
        }
		return str ;
    }

    /**
     * 设置对应默认值
     * 
     * @param ocRefundPmGoods
     */
	private void setRefundPmGoodsDefault(OcRefundPmGoods ocRefundPmGoods) {
	    if ( null == ocRefundPmGoods ) {
			return ;
		}

		// A state the caller has already set is kept, so only an unset state becomes 0.
		if ( null == ocRefundPmGoods.getDataState() ) {
			ocRefundPmGoods.setDataState( 0 );
		}

		// One read serves both timestamps, so a new record's create and modified times are the
		// same value.
		Date systemDate = this.getSysDate() ;
        if ( null == ocRefundPmGoods.getGmtCreate() ) {
            ocRefundPmGoods.setGmtCreate( systemDate );
		}

		ocRefundPmGoods.setGmtModified( systemDate );
        // A bill code the caller supplied is kept. Otherwise one is taken from the inherited
        // getNo, called with this tenant's code, and saveRefundPmGoods later returns that code.
        if ( StringUtils.isBlank( ocRefundPmGoods.getRefundPmgoodsBillcode() ) ) {
		    ocRefundPmGoods.setRefundPmgoodsBillcode( this.getNo(null,"OcRefundPmGoods", "ocRefundPmGoods", ocRefundPmGoods.getTenantCode() ) );
		}
    }

    /**
     * A mapper failure is logged and yields 0, the same result as a maximum of 0.
     */
    private int getRefundPmGoodsMaxCode() {
	    int maxcode = 0 ;
		try {
            maxcode = this.ocRefundPmGoodsMapper.getMaxCode();
		} catch ( Exception e ) {
			this.logger.error( SYS_CODE+".getRefundPmGoodsMaxCode" , e);
		}
		return maxcode ;
	}
    
    /**
     *  修改默认值
     * 
     * @param ocRefundPmGoods
     */
    private void setRefundPmGoodsUpdataDefault(OcRefundPmGoods ocRefundPmGoods) {
        if ( null == ocRefundPmGoods ) {
            return ;
        }

        // Only the modified time is refreshed. The creation time and bill code keep the values
        // from the loaded row.
        ocRefundPmGoods.setGmtModified( this.getSysDate() );
    }

	/**
     * 保存促销退货商品表信息
     * 
     * @param ocRefundPmGoods
     */
    private void saveRefundPmGoodsModel(OcRefundPmGoods ocRefundPmGoods) throws ApiException {
        // A null model is skipped silently, with no insert and no error.
        if ( null == ocRefundPmGoods ) {
			return ;
		}
		try {
			this.ocRefundPmGoodsMapper.insert(ocRefundPmGoods);
		} catch (Exception e) {
			throw new ApiException( SYS_CODE+".saveRefundPmGoodsModel.ex" , e);
		}
	}
	
	/**
     * 批量添加促销退货商品表信息
     * 
     * @param ocRefundPmGoodsList
     */
    private void saveRefundPmGoodsBatchModel(List<OcRefundPmGoods> ocRefundPmGoodsList) throws ApiException {
        // A null or empty list never reaches insertBatch.
        if ( null == ocRefundPmGoodsList || ocRefundPmGoodsList.isEmpty() ) {
            return ;
        }
		try {
			ocRefundPmGoodsMapper.insertBatch( ocRefundPmGoodsList );
		} catch ( Exception e ) {
			throw new ApiException( SYS_CODE+".saveRefundPmGoodsBatchModel.ex" , e);
		}
	}

	/**
     * 通过id取得促销退货商品表信息
     * 
     * @param refundPmgoodsId
     */
    private OcRefundPmGoods getRefundPmGoodsModelById( Integer refundPmgoodsId) {
        if ( null == refundPmgoodsId ) {
			return null;
		}
		OcRefundPmGoods ocRefundPmGoods = null ;
		// A lookup error is logged and returns null, just like a missing row, so callers cannot
		// tell the two apart.
		try {
			ocRefundPmGoods = this.ocRefundPmGoodsMapper.selectByPrimaryKey( refundPmgoodsId );
		} catch ( Exception e ) {
			this.logger.error( SYS_CODE+".getRefundPmGoodsModelById" , e);
		}
		return ocRefundPmGoods;
	}

    /**
     * 通过编码取得促销退货商品表信息
     * 
     * @param parammap
     */
    private OcRefundPmGoods getRefundPmGoodsModelByCode( Map<String, Object> parammap) {
        if ( null == parammap || parammap.isEmpty() ) {
			return null;
		}
		OcRefundPmGoods ocRefundPmGoods = null ;
		try {
			ocRefundPmGoods = this.ocRefundPmGoodsMapper.getByCode( parammap );
		} catch ( Exception e ) {
			this.logger.error( SYS_CODE+".getRefundPmGoodsModelByCode" , e);
		}
		return ocRefundPmGoods;
	}
	
    /**
     * 通过编码删除促销退货商品表信息
     * 
     * @param parammap
     */
	private void delRefundPmGoodsModelByCode( Map<String, Object> parammap) {
        if ( null == parammap || parammap.isEmpty() ) {
            return ;
		}
        int num = 0 ;
        try {
			// Both a mapper error and an affected-row count other than 1 raise ApiException. For
			// example, a code matching no row gives num 0, which throws with the ".num" key.
			num = this.ocRefundPmGoodsMapper.delByCode( parammap );
		} catch ( Exception e ) {
			throw new ApiException( SYS_CODE+".delRefundPmGoodsModelByCode.ex", e);
		}
		if( 1 != num ) {
			throw new ApiException( SYS_CODE+".delRefundPmGoodsModelByCode.num" );
		}
	}

	/**
     * 通过id删除促销退货商品表信息
     * 
     * @param refundPmgoodsId
     */
    private void deleteRefundPmGoodsModel( Integer refundPmgoodsId) throws ApiException {
        if ( null == refundPmgoodsId ) {
			return ;
		}
		int num = 0 ;
		try {
			num = this.ocRefundPmGoodsMapper.deleteByPrimaryKey( refundPmgoodsId );
		} catch ( Exception e ) {
			throw new ApiException( SYS_CODE+".deleteRefundPmGoodsModel.ex" , e);
		}
		if( 1 != num ) {
			throw new ApiException( SYS_CODE+".deleteRefundPmGoodsModel.num" );
		}
	}

	/**
     * 更新促销退货商品表信息
     * 
     * @param ocRefundPmGoods
     */
    private void updateRefundPmGoodsModel(OcRefundPmGoods ocRefundPmGoods) throws ApiException {
        if ( null == ocRefundPmGoods ) {
			return ;
		}
		int num = 0 ;
		try {
			num = this.ocRefundPmGoodsMapper.updateByPrimaryKey(ocRefundPmGoods);
		} catch ( Exception e ) {
			throw new ApiException( SYS_CODE+".updateRefundPmGoodsModel.ex" , e);
		}
		if( 1 != num ) {
			throw new ApiException( SYS_CODE+".updateRefundPmGoodsModel.num" );
		}
	}
	 /**
     * 更新促销退货商品表状态
     * 
     * @param refundPmgoodsId
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
    private void updateStateRefundPmGoodsModel( Integer refundPmgoodsId ,Integer dataState ,Integer oldDataState , Map<String, Object> expmap) throws ApiException {
    	if ( null == refundPmgoodsId || null == dataState ) {
			return ;
		}
    	// The mapper reads these keys as its parameters. The expmap entries are added last, so an
    	// expmap holding "dataState" overrides the dataState argument.
    	Map<String, Object> map = new HashMap<String, Object>();
		map.put("refundPmgoodsId", refundPmgoodsId);
		map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if( null != expmap && !expmap.isEmpty() ){
            map.putAll( expmap );
        }
		int num = 0 ;
		try {
			num = this.ocRefundPmGoodsMapper.updateStateByPrimaryKey(map);
		} catch ( Exception e ) {
			throw new ApiException( SYS_CODE+".updateStateRefundPmGoodsModel.ex" , e);
		}
		// Any positive count passes here, unlike the exactly-one rule for plain updates. If no row
		// matches, for example because oldDataState differs from the stored state, num is 0 and
		// this throws.
		if( num <= 0  ) {
			throw new ApiException( SYS_CODE+".updateStateRefundPmGoodsModel.null" );
		}
	}

    /**
     * 更新促销退货商品表状态
     * 
     * @param tenantCode
     * @param refundPmgoodsBillcode
     * @param dataState
     * @param oldDataState
     * @param expmap
     */
    private void updateStateRefundPmGoodsModelByCode( String tenantCode ,String refundPmgoodsBillcode ,Integer dataState ,Integer oldDataState ,Map<String, Object> expmap) throws ApiException {
	    if ( StringUtils.isBlank( refundPmgoodsBillcode ) || null == dataState ) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// A blank tenantCode is not rejected here. The public caller
		// updateRefundPmGoodsStateByCode checks it before calling.
		map.put("tenantCode", tenantCode);
		map.put("refundPmgoodsBillcode", refundPmgoodsBillcode);
		map.put("dataState", dataState);
		map.put("oldDataState" , oldDataState );
		if( null != expmap && !expmap.isEmpty() ){
			map.putAll( expmap );
		}

		int num = 0 ;
		try {
			num = this.ocRefundPmGoodsMapper.updateStateByCode(map);
		} catch ( Exception e ) {
			throw new ApiException( SYS_CODE+".updateStateRefundPmGoodsModelByCode.ex" , e);
		}
		if( num <= 0 ) {
			throw new ApiException( SYS_CODE+".updateStateRefundPmGoodsModelByCode.null" );
		}
	}
    /**
     * 构造促销退货商品表模型信息
     * 
     * @param ocRefundPmGoodsDomain
     * @param ocRefundPmGoods
     */
	private OcRefundPmGoods makeRefundPmGoods(OcRefundPmGoodsDomain ocRefundPmGoodsDomain, OcRefundPmGoods ocRefundPmGoods) {
		if ( null == ocRefundPmGoodsDomain ) {
			return null ;
		}
    	// On update the loaded row is passed in and the domain's properties are copied over it. On
    	// create a fresh model is used. The copy takes the target first and the source second. A
    	// copy failure is logged and returns null.
    	if( null == ocRefundPmGoods ){
    		ocRefundPmGoods = new OcRefundPmGoods() ;
    	}
    	try {
	    	BeanUtils.copyAllPropertys( ocRefundPmGoods , ocRefundPmGoodsDomain);
        	return ocRefundPmGoods;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRefundPmGoods" , e);
            return null;
		}
    }
    
    private OcRefundPmGoodsReDomain makeOcRefundPmGoodsReDomain(OcRefundPmGoods ocRefundPmGoods){
    	if( null == ocRefundPmGoods ){
			return null ;
		}
    	OcRefundPmGoodsReDomain reDomain = new OcRefundPmGoodsReDomain();
    	try{
    		BeanUtils.copyAllPropertys( reDomain, ocRefundPmGoods);
    		return reDomain ;
    	}catch(Exception e){
			this.logger.error( SYS_CODE + ".makeOcRefundPmGoodsReDomain" , e);
    		return null ;
    	}
    }
    
	/**
     * 查询促销退货商品表信息列表
     * 
     * @param parammap
     */
	private List<OcRefundPmGoods> queryRefundPmGoodsModelPage(Map<String, Object> parammap) {
        try {
		    // The caller's map is passed through unchanged as the filter. A failure is logged and
		    // gives null instead of an empty list.
		    return ocRefundPmGoodsMapper.query( parammap);
        } catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryRefundPmGoodsModel" , e);
            return null;
        }
	}

    /**
     * 统计促销退货商品表数量
     * 
     * @param map
     */
	private int countRefundPmGoods(Map<String, Object> map) {
	    int count = 0 ;
		try {
			// A count failure is logged and reported as 0 records.
			count = ocRefundPmGoodsMapper.count( map );
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countRefundPmGoods" , e);
		}
		return count ;
	}

    private OcRefundPmGoods createOcRefundPmGoods(OcRefundPmGoodsDomain ocRefundPmGoodsDomain) {
        // Validation runs before the copy, so a null or tenant-less domain throws ApiException
        // carrying the check message and nothing is built.
        String checkRefundPmGoods = this.checkRefundPmGoods( ocRefundPmGoodsDomain );
        if ( StringUtils.isNotBlank( checkRefundPmGoods ) ) {
            throw new ApiException( SYS_CODE+".saveRefundPmGoods.checkRefundPmGoods" , checkRefundPmGoods);
        }

        OcRefundPmGoods ocRefundPmGoods = this.makeRefundPmGoods(ocRefundPmGoodsDomain, null);
        this.setRefundPmGoodsDefault( ocRefundPmGoods );
        return ocRefundPmGoods ;
    }

    @Override
    public String saveRefundPmGoods(OcRefundPmGoodsDomain ocRefundPmGoodsDomain) throws ApiException {
        OcRefundPmGoods ocRefundPmGoods = this.createOcRefundPmGoods( ocRefundPmGoodsDomain );
        this.saveRefundPmGoodsModel( ocRefundPmGoods );
        // Returns the record's bill code, either the caller's or the one generated by
        // setRefundPmGoodsDefault.
        return ocRefundPmGoods.getRefundPmgoodsBillcode() ;
    }

    @Override
    public String saveRefundPmGoodsBatch(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) throws ApiException {
        if ( null == ocRefundPmGoodsDomainList || ocRefundPmGoodsDomainList.isEmpty() ) {
            return null ;
        }

        List<OcRefundPmGoods> ocRefundPmGoodsList = new ArrayList<OcRefundPmGoods>();
        OcRefundPmGoods ocRefundPmGoods = null ;
        String code = "" ;
        // Every item is checked and built before the single batch insert, so one invalid item
        // throws before any row is written. Only the last item's bill code is kept: with three
        // items, the third one's code is returned.
        for ( OcRefundPmGoodsDomain ocRefundPmGoodsDomain : ocRefundPmGoodsDomainList ) {
            ocRefundPmGoods =  this.createOcRefundPmGoods(  ocRefundPmGoodsDomain );
            code = ocRefundPmGoods.getRefundPmgoodsBillcode();
            ocRefundPmGoodsList.add( ocRefundPmGoods );
        }
        this.saveRefundPmGoodsBatchModel( ocRefundPmGoodsList );

        return code;
    }

    @Override
    public void updateRefundPmGoodsState(Integer refundPmgoodsId, Integer dataState, Integer oldDataState ,Map<String, Object> map) throws ApiException {
        if ( null == refundPmgoodsId ) {
            return ;
        }
        // A null dataState makes the helper return without updating and without an error.
        this.updateStateRefundPmGoodsModel( refundPmgoodsId , dataState ,oldDataState ,map);
    }

	@Override
	public void updateRefundPmGoodsStateByCode( String tenantCode ,String refundPmgoodsBillcode, Integer dataState, Integer oldDataState , Map<String, Object> map ) throws ApiException {
		// Both codes are required here, and a blank one makes the call return silently.
		if ( StringUtils.isBlank( refundPmgoodsBillcode ) || StringUtils.isBlank( tenantCode ) ) {
			return ;
		}
		this.updateStateRefundPmGoodsModelByCode( tenantCode, refundPmgoodsBillcode, dataState ,oldDataState ,map);
	}

	@Override
	public void updateRefundPmGoods( OcRefundPmGoodsDomain ocRefundPmGoodsDomain ) throws ApiException {
	    String checkRefundPmGoods = this.checkRefundPmGoods(ocRefundPmGoodsDomain);
		if ( StringUtils.isNotBlank( checkRefundPmGoods ) ) {
            throw new ApiException( SYS_CODE+".updateRefundPmGoods.checkRefundPmGoods" , checkRefundPmGoods);
        }

	    // The check runs first, so a null domain throws before getRefundPmgoodsId is reached. A
	    // row that is absent, or whose lookup failed, is reported as ".null".
	    OcRefundPmGoods ocRefundPmGoodsTem = this.getRefundPmGoodsModelById( ocRefundPmGoodsDomain.getRefundPmgoodsId() );
        if ( null == ocRefundPmGoodsTem ) {
            throw new ApiException( SYS_CODE+".updateRefundPmGoods.null", "数据为空");
        }

        // The domain is merged onto the stored row, so any property the copy leaves alone keeps
        // its stored value. updateByPrimaryKey must then affect exactly one row.
        OcRefundPmGoods ocRefundPmGoods = this.makeRefundPmGoods(ocRefundPmGoodsDomain, ocRefundPmGoodsTem);
        this.setRefundPmGoodsUpdataDefault(ocRefundPmGoods);
        this.updateRefundPmGoodsModel(ocRefundPmGoods);
	}

    @Override
    public OcRefundPmGoods getRefundPmGoods( Integer refundPmgoodsId ) {
        if ( null == refundPmgoodsId ) {
            return null;
        }
        return this.getRefundPmGoodsModelById( refundPmgoodsId );
    }


    @Override
    public void deleteRefundPmGoods( Integer refundPmgoodsId ) throws ApiException {
        if ( null == refundPmgoodsId ) {
            return;
        }
        this.deleteRefundPmGoodsModel( refundPmgoodsId);
    }

    @Override
    public QueryResult<OcRefundPmGoods> queryRefundPmGoodsPage(Map<String, Object> map) {
        // The list and the count use the same map, so the record count is the total matching the
        // same filter as the list. Only the record count is set on the page tools here.
        List<OcRefundPmGoods> list = this.queryRefundPmGoodsModelPage( map );
        QueryResult<OcRefundPmGoods> result = new QueryResult<OcRefundPmGoods>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount( this.countRefundPmGoods( map ) );
        result.setPageTools( pageTool );
        result.setList( list );

        return result;
    }

    @Override
    public OcRefundPmGoods getRefundPmGoodsByCode( String tenantCode, String refundPmgoodsBillcode) throws ApiException {
        if ( StringUtils.isBlank( refundPmgoodsBillcode ) || StringUtils.isBlank( tenantCode ) ) {
			return null;
		}
		// The mapper reads these two keys, and together they identify one record within a tenant.
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("refundPmgoodsBillcode", refundPmgoodsBillcode);
        return this.getRefundPmGoodsModelByCode( map );
    }
    
    @Override
    public void deleteRefundPmGoodsByCode(String tenantCode, String refundPmgoodsBillcode) throws ApiException {
    	if ( StringUtils.isBlank( refundPmgoodsBillcode ) || StringUtils.isBlank( tenantCode ) ) {
			return;
		}
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("refundPmgoodsBillcode", refundPmgoodsBillcode);
		// The delete must remove exactly one row, otherwise delRefundPmGoodsModelByCode throws
		// ApiException.
		this.delRefundPmGoodsModelByCode( map );
    }
    
}
