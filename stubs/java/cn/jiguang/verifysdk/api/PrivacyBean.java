package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's PrivacyBean (cn.jiguang.sdk:jverification, not served): one agreement link on the login page. */
public class PrivacyBean {
    public String name;
    public String url;
    public String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
