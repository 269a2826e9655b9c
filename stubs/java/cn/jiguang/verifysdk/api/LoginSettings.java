package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's LoginSettings: how loginAuth runs (the stand-in's loginAuth needs none of it). */
public class LoginSettings {
    private int timeout;

    public void setAutoFinish(boolean autoFinish) {
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
