package com.pelnodor.qiaoliguoji.module.home.model;

import java.util.List;

/**
 * Spec data of a self-run product: one ParamDataBean per spec, whose value is a comma list of
 * its choices.
 */
public class HomeShopDetailModel {

    private List<ParamDataBean> paramData;

    public List<ParamDataBean> getParamData() {
        return paramData;
    }

    public void setParamData(List<ParamDataBean> paramData) {
        this.paramData = paramData;
    }

    public static class ParamDataBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
