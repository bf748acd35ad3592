package app.icon.picker;

import core.UnitValue;
import coroutines.Resumable;
import create.CreateBean;
import functions.TwoArgFunction;
import scope.TaskScope;
import search.SearchArgs;
import suspend.SuspendBlock;
import util.CommonUtils;

/**
 * Icon search counterpart of IconsLoadCoroutine. Each call builds a fresh instance through create.
 */
public final class IconsAltLoadCoroutine extends SuspendBlock implements TwoArgFunction {
   public final CreateBean params;

   public IconsAltLoadCoroutine(CreateBean params, Resumable completion) {
      super(2, completion);
      this.params = params;
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      return new IconsAltLoadCoroutine(this.params, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IconsAltLoadCoroutine)this.create((TaskScope)scope, (Resumable)completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before any search runs.
      CommonUtils.throwOnFailure(result);
      CreateBean params = this.params;
      // Query and category both come from the same search key. Results are capped at 10.
      return IconSearch.searchIcons(SearchArgs.query(params.searchKey), SearchArgs.category(params.searchKey), 10);
   }
}
