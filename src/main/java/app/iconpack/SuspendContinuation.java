/*
 * Continuation for IconPackViewModel.updateList: resuming records the result, sets the sign bit of
 * label and calls updateList again with null and itself.
 */
package app.iconpack;

public final class SuspendContinuation extends g7.c_2 {
    /**
     * Spare slot of the continuation's type; nothing in this class reads or writes it.
     */
    public IconPackViewModel L$0;
    public Object result;
    public int label;
    public final IconPackViewModel this$0;

    public SuspendContinuation(IconPackViewModel iconPackViewModel, g7.c_2 completion) {
        super(completion);
        this.this$0 = iconPackViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateList(null, this);
    }
}
