/*
 * Callback interface whose single method receives a SavedStateOwner.
 */
package app.savedstate;

public abstract interface OnRecreatedListener {
    public abstract void onRecreated(SavedStateOwner owner);
}
