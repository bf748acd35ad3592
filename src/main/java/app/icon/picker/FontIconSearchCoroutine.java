/*
 * Kotlin coroutine lambda form of a font icon search: invoke makes a copy through create and runs
 * its body at once. The body never suspends, so invokeSuspend returns the search result itself
 * rather than a suspension marker.
 */
package app.icon.picker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import bean.CreateBean;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import search.LikePatterns;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Font search run as a coroutine block. Each call builds a fresh instance through create, so no
 * state is shared between runs.
 */
public final class FontIconSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CreateBean params;

   public FontIconSearchCoroutine(CreateBean params, Continuation completion) {
      super(2, completion);
      this.params = params;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is dropped; only params carries into the copy.
      return new FontIconSearchCoroutine(this.params, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // A first argument that is not a CoroutineScope makes the cast throw before the search
      // starts.
      return ((FontIconSearchCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before any search runs.
      ResultKt.throwOnFailure(result);
      CreateBean params = this.params;
      // Query and category both come from the same search key. Results are capped at 10.
      return IconSearch.searchFontIcons(LikePatterns.pattern(params.searchKey), LikePatterns.alternatePattern(params.searchKey), 10);
   }
}
