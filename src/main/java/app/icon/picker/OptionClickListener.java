/*
 * Click handler for adapter rows that carries its holder, the row data, the adapter and a kind
 * that selects the action.
 */
package app.icon.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsLogger;
import checks.ArgChecks;
import kotlin.Pair;

public final class OptionClickListener implements View.OnClickListener {
   public final RecyclerView.ViewHolder holder;
   public final Object data;
   public final RecyclerView.Adapter adapter;
   public final int type;

   public OptionClickListener(RecyclerView.ViewHolder holder, Object data, RecyclerView.Adapter adapter, int type) {
      this.type = type;
      this.holder = holder;
      this.data = data;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            // A holder without a model ignores the click.
            IconEditorViewModel viewModel = ((IconViewHolder)this.holder).viewModel;
            if (viewModel != null) {
               Pair mask = (Pair)this.data;
               IconState state = (IconState)viewModel.iconState.getValue();
               ArgChecks.checkParameter("$this$updateIcon", state);
               String maskName = (String)mask.getFirst();
               ArgChecks.checkParameter("<set-?>", maskName);
               // Writes maskName straight onto the shared IconState, then rebinds every row so the
               // old selection dims and the new one is tinted, logs the choice and posts the state
               // for observers.
               state.maskName = maskName;
               MaskAdapter maskAdapter = (MaskAdapter)this.adapter;
               maskAdapter.selectedMask = maskName;
               maskAdapter.notifyDataSetChanged();
               AnalyticsLogger.logEvent("mask_select", new IconPickerCallback(1, mask));
               viewModel.iconChanged.postValue(state);
            }
            return;
         }
         default: {
            // Style rows (kind 1) have no holder or adapter in this build.
            return;
         }
      }
   }
}
