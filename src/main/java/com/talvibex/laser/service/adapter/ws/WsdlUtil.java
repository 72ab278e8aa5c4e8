package com.talvibex.laser.service.adapter.ws;

import javax.xml.namespace.QName;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.jaxws.endpoint.dynamic.JaxWsDynamicClientFactory;

/**
 * Builds a dynamic CXF client per call; nothing is cached between invocations.
 */
public class WsdlUtil {

    /**
     * 通过WSDL动态调用WebService方法
     * @param url wsdl地址
     * @param wsMethodName 方法名
     * @param tns 服务命名空间
     * @param methTns 方法命名空间
     * @param params 调用参数
     * @return 调用结果的第一个返回值
     * @throws Exception 调用失败
     */
    public static Object wsClient(String url, String wsMethodName, String tns, String methTns, Object[] params) throws Exception {
        // 获取jaxws工厂
        JaxWsDynamicClientFactory dcf = JaxWsDynamicClientFactory.newInstance();

        //构造一个接口代理（wsdl地址）
        Client client = dcf.createClient(url);
        // 调用代理接口的方法调用并返回结果
        QName name = new QName(methTns, wsMethodName);
        try {
            Object[] objects = client.invoke(name, params);
            // Returns the first element; an empty result array throws
            // ArrayIndexOutOfBoundsException.
            return objects[0];
        } catch (Exception e) {
            throw e;
        } finally {
            client.destroy();
        }

    }

    public static void test(){

    }
}
