package com.pelnodor.qiaoliguoji.module.center.bean;

/**
 * Element type of the GetFlow list in APIFunction.getFlow. Nothing reads its members (that
 * method is never called); CenterFragment parses the same answer as CenterStatusModel.
 */
public class FlowBean {

}
