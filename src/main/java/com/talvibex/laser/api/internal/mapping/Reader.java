/*
 * Lets a converter look up response values by field name, whether single values, nested objects of
 * a requested type, or typed lists.
 */
package com.talvibex.laser.api.internal.mapping;

import com.talvibex.laser.api.LaserApiException;

import java.util.List;

/**
 * 响应对象转换字段读取接口.
 */
public interface Reader {

    public boolean hasReturnField(Object name);

    public Object getPrimitiveObject(Object name);

    public Object getObject(Object name, Class<?> type) throws LaserApiException;

    public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) throws LaserApiException;

}
