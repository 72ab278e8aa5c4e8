/*
 * Declares the service contract that the ESB annotations publish: @ApiService registers the
 * interface under the id pmsTiming, and each @ApiMethod binds one yankon.pms API code to a method
 * taking a single String, named "data" by paramStr, and returning an HtmlJsonReBean. The interface
 * keeps no state and requires no call order; parsing the data string and filling the reply are
 * left to the implementing class.
 */
package com.talvibex.laser.service.yankon.pms.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;

/**
 * @Description: PMS同步接口定义
 * @Title: PmsTiming
 */
@ApiService(id = "pmsTiming", name = "商品", description = "商品")
public interface PmsTiming {

    /**
     * The code value and the paramStr name sit in the annotation rather than in the method
     * signature, so any change to them has to be matched by whatever invokes this API by code.
     */
    @ApiMethod(code = "yankon.pms.resGoods", name = "同步物料信息接口返回", paramStr = "data", description = "同步物料信息数据返回")
    public HtmlJsonReBean resGoods(String data) throws Exception;

    /**
     * Every method declares throws Exception, so an implementation may let any checked exception
     * escape, and code calling through this interface has to catch or rethrow it.
     */
    @ApiMethod(code = "yankon.pms.resGoodsPrice", name = "同步物料价格信息接口", paramStr = "data", description = "同步物料价格信息接口")
    public HtmlJsonReBean resGoodsPrice(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.resUserInfo", name = "同步客户信息接口", paramStr = "data", description = "同步客户信息接口")
    public HtmlJsonReBean resUserInfo(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.resUserTask", name = "同步客户年度签约任务接口", paramStr = "data", description = "同步客户年度签约任务接口")
    public HtmlJsonReBean resUserTask(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.appProject", name = "同步项目报备号接口", paramStr = "data", description = "同步项目报备号接口")
    public HtmlJsonReBean appProject(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.putProject", name = "更新项目信息接口", paramStr = "data", description = "更新项目信息接口")
    public HtmlJsonReBean putProject(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.appProGoods", name = "同步物料特价信息接口", paramStr = "data", description = "同步物料特价信息接口")
    public HtmlJsonReBean appProGoods(String data) throws Exception;

    /**
     * The order of the methods carries no meaning; each API code is bound independently to its own
     * method.
     */
    @ApiMethod(code = "yankon.pms.resInOrderInfo", name = "内部订单明细同步接口", paramStr = "data", description = "内部订单明细同步接口")
    public HtmlJsonReBean resInOrderInfo(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.resProSendgoods", name = "交货单过账数量同步接口", paramStr = "data", description = "交货单过账数量同步接口")
    public HtmlJsonReBean resProSendgoods(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.resGoodsStanCost", name = "标准成本同步接口", paramStr = "data", description = "标准成本同步接口")
    public HtmlJsonReBean resGoodsStanCost(String data) throws Exception;

    @ApiMethod(code = "yankon.pms.resSendGoodsPrice", name = "折前销售收入接口", paramStr = "data", description = "折前销售收入接口")
    public HtmlJsonReBean resSendGoodsPrice(String data) throws Exception;

}
