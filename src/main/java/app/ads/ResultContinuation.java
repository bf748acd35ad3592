package app.ads;

public final class ResultContinuation extends g7.c_2 {
    public Object result;
    public int state;

    public ResultContinuation(e7.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the suspend function can read the value it resumed with.
        this.result = result;
        // sign bit tells the suspend function that it is being resumed
        this.state |= Integer.MIN_VALUE;
        return AdsLoader.loadAds(null, this);
    }
}
