package behavior;

/** Marks a main-screen activity whose back press leaves at once, without the rate-app dialog. */
public interface BackPassThrough {
}
