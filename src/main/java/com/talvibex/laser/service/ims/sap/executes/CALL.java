/*
 * Runs the SAP RFC function ZFM_INT_9011_GET through RfcManager with an empty IM_DATA input. It
 * reads back the RE_DATA export string and parses it into a JsonEntity.
 */
package com.talvibex.laser.service.ims.sap.executes;

import cn.hutool.json.JSONUtil;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoParameterList;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;

/**
 * The helpers are static and hold no state, so SapServiceImpl calls them directly.
 */
public class CALL {

    public static JsonEntity callRfcExample() {
        // 获取 RFC 函数定义（函数名需与 SAP 中的 RFC 函数名一致）
        JCoFunction function = RfcManager.getFunction("ZFM_INT_9011_GET");

        // 获取参数列表
        JCoParameterList importParam = function.getImportParameterList();
        // 设置输入参数（根据实际 RFC 接口参数设置）
        importParam.setValue("IM_DATA", "");
        // 执行 RFC 调用
        RfcManager.execute(function);
        // 获取输出参数
        JCoParameterList exportParam = function.getExportParameterList();
        // RE_DATA carries JSON text that holds the category lists.
        String re_data = exportParam.getString("RE_DATA");

        // Hutool maps JSON keys onto the JsonEntity properties, so the keys must match those
        // property names.
        return  JSONUtil.toBean(re_data,JsonEntity.class);
    }

    // 主方法
    public static void main(String[] args) {
        // This is a manual entry point that prints one fetch result.
        JsonEntity jsonEntity=callRfcExample();
        System.out.println(jsonEntity);
    }



}
