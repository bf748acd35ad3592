package app.icon.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import any.box.shortcut.database.create.CreateIconBean;

import app.shortcut.MultiCaseLambda;
import analytics.AnalyticsLogger;
import checks.ArgChecks;
import core.RangePair;
import ui.iconstyle.IconSettings;
import iconstyle.IconStyleViewModel;

/**
 * One listener class for two row kinds. The type decides how holder, data and adapter are cast, so
 * a mismatched combination throws ClassCastException on click.
 */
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
            // Mask row: the holder is an IconViewHolder, data a mask pair, and the adapter a
            // MaskAdapter. A null model ignores the click.
            IconEditorViewModel viewModel = ((IconViewHolder)this.holder).viewModel;
            if (viewModel != null) {
               RangePair mask = (RangePair)this.data;
               IconState state = (IconState)viewModel.iconState.getValue();
               ArgChecks.checkParameter("$this$updateIcon", state);
               String maskName = (String)mask.first;
               ArgChecks.checkParameter("<set-?>", maskName);
               state.maskName = maskName;
               MaskAdapter maskAdapter = (MaskAdapter)this.adapter;
               // The adapter's selection must match the state so the chosen mask is drawn at full
               // tint.
               maskAdapter.selectedMask = maskName;
               // Rebinds every row so the previously selected mask is dimmed again.
               maskAdapter.notifyDataSetChanged();
               AnalyticsLogger.logEvent("mask_select", new IconPickerCallback(1, mask));
               // Same effect as updateIcon: the state is mutated first, then the same instance is
               // posted.
               viewModel.iconChanged.postValue(state);
            }
            return;
         }
         default: {
            // Style row: the holder is an IconStyleViewModel whose selected model may be null, in
            // which case nothing happens.
            IconEditorViewModel viewModel = (IconEditorViewModel)((IconStyleViewModel)this.holder).selectedModel.getValue();
            if (viewModel != null) {
               AnalyticsLogger.logEvent("icon_style_item_click", null);
               viewModel.updateIcon(new MultiCaseLambda((CreateIconBean)this.data, 2, (IconSettings)this.adapter));
            }
            return;
         }
      }
   }
}
