package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsPartsnameDomain;
import com.talvibex.laser.service.resources.model.RsPartsname;

import java.util.Map;

/**
 * RsPartsname接口
 * 
 */
@ApiService(id = "rsPartsnameService", name = "商品小类", description = "商品小类服务")
public  interface RsPartsnameService extends BaseService {



    /**
     * 商品小类新增
     *
     * @param rsPartsnameDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.partsname.savePartsname", name = "商品小类新增", paramStr = "rsPartsnameDomain", description = "")
    void savePartsname(RsPartsnameDomain rsPartsnameDomain) throws ApiException;
    /**
     * 商品小类修改
     *
     * @param rsPartsnameDomain
     * @throws ApiException
     */
	@ApiMethod(code = "rs.partsname.updatePartsname", name = "商品小类修改", paramStr = "rsPartsnameDomain", description = "")
    void updatePartsname(RsPartsnameDomain rsPartsnameDomain) throws ApiException;
    /**
     * 商品小类状态更新
     *
     * @param partsnameId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
	@ApiMethod(code = "rs.partsname.updatePartsnameState", name = "商品小类状态更新", paramStr = "partsnameId,dataState,oldDataState", description = "")
	void updatePartsnameState(Integer partsnameId, Integer dataState, Integer oldDataState) throws ApiException;
    /**
     * 根据ID获取商品小类
     *
     * @param partsnameId
     * @return
     */
	@ApiMethod(code = "rs.partsname.getPartsname", name = "根据ID获取商品小类", paramStr = "partsnameId", description = "")
	RsPartsname getPartsname(Integer partsnameId);
    /**
     * 根据ID删除商品小类
     *
     * @param partsnameId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.partsname.deletePartsname", name = "根据ID删除商品小类", paramStr = "partsnameId", description = "")
	void deletePartsname(Integer partsnameId) throws ApiException;
	/**
     * 商品小类分页查询
     *
     * @param paramMap
     * @return QueryResult<RsPartsname>
     */
	@ApiMethod(code = "rs.partsname.queryPartsnamePage", name = "商品小类分页查询" ,paramStr = "map" ,description = "商品小类分页查询")
	QueryResult<RsPartsname> queryPartsnamePage(Map<String, Object> paramMap);
    /**
     * 根据code获取商品小类
     *
     * @param paramMap
     * @return
     */
	@ApiMethod(code = "rs.partsname.getPartsnameByCode", name = "根据code获取商品小类", paramStr = "map", description = "根据code获取商品小类")
	RsPartsname getPartsnameByCode(Map<String, Object> paramMap);
	
    /**
     * 根据code删除商品小类
     *
     * @param paramMap
     */
	@ApiMethod(code = "rs.partsname.delPartsnameByCode", name = "根据code删除商品小类", paramStr = "map", description = "根据code删除商品小类")
	void delPartsnameByCode(Map<String, Object> paramMap);

}
