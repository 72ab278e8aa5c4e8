/*
 * Declares a single test operation for goods, published as pg.pgtest.testGoods, which takes no
 * arguments, has an empty paramStr and returns nothing.
 */
package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

@ApiService(id="pgtestService",name="测试商品",description="测试商品")
public interface PgtestService  extends BaseService {
    @ApiMethod(code = "pg.pgtest.testGoods", name = "测试商品", paramStr="",description = "测试商品")
	public void testGoods() throws ApiException;

}
