package app.icon.picker;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Kh;

public final class IconHolder extends RecyclerView.ViewHolder {
   public final Kh binding;

   public IconHolder(Kh binding) {
      // The binding's r must be a LinearLayout. It becomes this holder's itemView.
      super((LinearLayout)binding.r);
      this.binding = binding;
   }
}
