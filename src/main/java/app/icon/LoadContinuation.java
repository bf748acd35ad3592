/*
 * Resumes IconSaver.saveIcon. invokeSuspend stores the incoming result, sets the top bit of
 * resultState, and then calls saveIcon again with null arguments and this continuation.
 */
package app.icon;

public final class LoadContinuation extends g7.c_2 {

	public final IconSaver loader;
	public Object result;
	public int resultState;

	public LoadContinuation(IconSaver loader, g7.c_2 completion) {
		super(completion);
		this.loader = loader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resultState |= Integer.MIN_VALUE;
		return this.loader.saveIcon(null, null, null, this);
	}
}
