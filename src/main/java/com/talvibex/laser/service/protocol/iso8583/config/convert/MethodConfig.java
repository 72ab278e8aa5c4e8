/*
 * Describes how one value is taken from a numbered field of a parsed message: the field index, a
 * method type, and a start and end position.
 */
package com.talvibex.laser.service.protocol.iso8583.config.convert;

/**
 * 取值方法配置：从第 index 域取值；methodType "0" 取整个值，"1" 取 [startPostion, endPostion) 子串
 */
public class MethodConfig {
    private String methodType;
    private Integer index;
    /**
     * The positions are primitive ints and read as 0 until set, while index is an Integer and
     * stays null.
     */
    private int startPostion;
    private int endPostion;

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public int getStartPostion() {
        return startPostion;
    }

    public void setStartPostion(int startPostion) {
        this.startPostion = startPostion;
    }

    public int getEndPostion() {
        return endPostion;
    }

    public void setEndPostion(int endPostion) {
        this.endPostion = endPostion;
    }
}
