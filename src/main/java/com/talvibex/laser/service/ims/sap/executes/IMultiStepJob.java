package com.talvibex.laser.service.ims.sap.executes;

/**
 * A job driven one step at a time until runNextStep reports completion, after which cleanUp
 * releases its resources.
 */
public interface IMultiStepJob {
    /**
     * 执行下一步
     * 
     * @return 是否完成
     */
    public boolean runNextStep();

    /**
     * 获取此job的名称
     * 
     * @return job的名称
     */
    public String getName();

    /**
     * 清除资源
     */
    public void cleanUp();
}
