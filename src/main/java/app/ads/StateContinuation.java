package app.ads;

public final class StateContinuation extends g7.c_2 {
    public Object pendingArg;
    public Object result;
    public int state;
    public final AdManager host;

    public StateContinuation(AdManager host, e7.c_2 completion) {
        super(completion);
        // The host is kept so the resumed call re-enters loadAds on the same AdManager.
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return AdManager.loadAds(this.host, null, this);
    }
}
