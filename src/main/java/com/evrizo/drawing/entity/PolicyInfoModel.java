package com.evrizo.drawing.entity;

/**
 * Answer of api/getPolicyInfo (and of api/feedback, where only the code is read).
 */
public class PolicyInfoModel {
    private int code;
    private PolicyInfo obj;

    /**
     * The callers shown treat 200 as success.
     */
    public int getCode() {
        return code;
    }

    public PolicyInfo getObj() {
        return obj;
    }

    public static class PolicyInfo {
        private String pageUrl;

        /**
         * Address of the policy page.
         */
        public String getPageUrl() {
            return pageUrl;
        }
    }
}
