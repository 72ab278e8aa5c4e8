package com.talvibex.laser.bus.ext.data.gst.service;

import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonBean;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonReBean;
import com.talvibex.laser.bus.ext.data.gst.vo.GstUserSupplierVo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 对接高速通供应商模块
 */
@ApiService(id = "gstSupplierService", name = "对接高速通供应商模块", description = "")
public interface GstSupplierService {

    /**
     * 查询供应商详细信息
     * @param param
     * @return
     * @throws Exception
     */
    @ApiMethod(code = "data.supplier.getUserSupplierDetail", name = "查询供应商详细信息", paramStr = "param", description = "查询供应商详细信息")
    public HtmlJsonReBean<GstUserSupplierVo> getUserSupplierDetail(Map<String,Object> param) throws Exception;

    /**
     * 供应商登录
     * @param param
     * @return
     * @throws Exception
     */
    @ApiMethod(code = "data.supplier.supplierLogin", name = "供应商登录", paramStr = "param", description = "供应商登录")
    public HtmlJsonReBean supplierLogin(Map<String,Object> param) throws Exception;

    /**
     * 查询供应商列表
     * @param param
     * @return
     * @throws Exception
     */
    @ApiMethod(code = "data.supplier.queryUserSupplierPage", name = "查询供应商列表", paramStr = "param", description = "查询供应商列表")
    public GstQueryResult<GstUserSupplierVo> queryUserSupplierPage(Map<String,Object> param) throws Exception;

    /**
     * 供应商密码同步
     * @param param
     * @return
     * @throws Exception
     */
    @ApiMethod(code = "data.supplier.passwordUpdate", name = "供应商密码同步", paramStr = "param", description = "供应商密码同步")
    public HtmlJsonBean passwordUpdate(Map<String,Object> param) throws Exception;

    /**
     * 结算单状态通知
     * @param resStream
     * @return
     * @throws Exception
     */
    @ApiMethod(code = "data.supplier.statusUpdate", name = "结算单状态通知", paramStr = "resStream", description = "结算单状态通知")
    public String statusUpdate(Map<String,Object> resStream) throws Exception;


    /**
     * 文件上传
     * @param param
     * @return
     */
    @ApiMethod(code = "data.supplier.fileUpload", name = "文件上传", paramStr = "param", description = "文件上传")
    public HtmlJsonBean fileUpload(Map<String,Object> param);

}
