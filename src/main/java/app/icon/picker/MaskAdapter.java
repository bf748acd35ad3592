/*
 * RecyclerView adapter that shows each mask in MaskCatalog as an image row, tinting the row whose
 * name matches selectedMask at full strength and dimming the rest. Clicks go to
 * OptionClickListener, which updates the shared state and resets selectedMask.
 */
package app.icon.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;

import checks.ArgChecks;
import androidx.core.graphics.ColorUtils;
import kotlin.Pair;
import tint.ImageTint;
import app.iconpack.MultiRoleHolder;
import util.CommonUtils;

import com.google.android.material.color.MaterialColors;

import java.util.HashMap;

public final class MaskAdapter extends RecyclerView.Adapter {
   public String selectedMask;

   @Override
   public final int getItemCount() {
      // The count comes from maskIndex while binding reads masks by position, so both must hold
      // the same number of entries.
      return ((HashMap)MaskCatalog.maskIndex.getValue()).size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      IconViewHolder viewHolder = (IconViewHolder)holder;
      ArgChecks.checkParameter("holder", viewHolder);
      AppCompatImageView icon = (AppCompatImageView)viewHolder.holder.secondary;
      Object item = MaskCatalog.masks.get(position);
      ArgChecks.checkExpression("get(...)", item);
      Pair mask = (Pair)item;
      icon.setImageResource(((Number)mask.getSecond()).intValue());
      int color = MaterialColors.getColor(icon, R.attr.colorOnSurface);
      // Selection is matched by name, not by position; an alpha of 90 out of 255 leaves the
      // unselected masks at about a third of full opacity.
      String selected = this.selectedMask;
      if (ArgChecks.areEqual(mask.getFirst(), selected)) {
         ImageTint.applyTint(icon, color);
      } else {
         ImageTint.applyTint(icon, ColorUtils.setAlphaComponent(color, 90));
      }

      icon.setOnClickListener(new OptionClickListener(viewHolder, mask, this, 0));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ArgChecks.checkParameter("parent", parent);
      // Inflating with a null parent drops the item root's layout_ attributes, so the
      // RecyclerView's layout manager supplies default layout parameters.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mask, null);
      int id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView)CommonUtils.findChildViewById(view, id);
      if (icon != null) {
         FrameLayout root = (FrameLayout)view;
         MultiRoleHolder binding = new MultiRoleHolder(root, 23, icon);
         return new IconViewHolder(binding);
      } else {
         String resourceName = view.getResources().getResourceName(id);
         String message = "Missing required view with ID: ".concat(resourceName);
         throw new NullPointerException(message);
      }
   }
}
