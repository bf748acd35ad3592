/*
 * Fixed catalog of icon masks as (name, drawable ID) pairs, plus a lazily built index. MaskAdapter
 * shows the masks in list order, so a row's position is its index here, and the name in the
 * clicked pair becomes IconState.maskName.
 */
package app.icon.picker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import app.data.ProviderFactory;

import any.box.c.R;

import java.util.ArrayList;

public abstract class MaskCatalog {
   /**
    * Built on first access; MaskAdapter casts it to a HashMap and uses only its size.
    */
   public static final Lazy maskIndex = LazyKt.lazy(new ProviderFactory(5));
   public static final ArrayList masks;

   static {
      // Entry order is the display order: mask_null comes first, and the names do not follow their
      // numbers, so MASK_21 sits between MASK_1 and MASK_2.
      ArrayList list = new ArrayList();
      Integer drawable = R.drawable.ic_mask_null;
      list.add(new Pair("mask_null", drawable));
      drawable = R.drawable.ic_mask_0;
      list.add(new Pair("MASK_0", drawable));
      drawable = R.drawable.ic_mask_1;
      list.add(new Pair("MASK_1", drawable));
      drawable = R.drawable.ic_mask_21;
      list.add(new Pair("MASK_21", drawable));
      drawable = R.drawable.ic_mask_2;
      list.add(new Pair("MASK_2", drawable));
      drawable = R.drawable.ic_mask_3;
      list.add(new Pair("MASK_3", drawable));
      drawable = R.drawable.ic_mask_4;
      list.add(new Pair("MASK_4", drawable));
      drawable = R.drawable.ic_mask_5;
      list.add(new Pair("MASK_5", drawable));
      drawable = R.drawable.ic_mask_22;
      list.add(new Pair("MASK_22", drawable));
      drawable = R.drawable.ic_mask_23;
      list.add(new Pair("MASK_23", drawable));
      drawable = R.drawable.ic_mask_24;
      list.add(new Pair("MASK_24", drawable));
      drawable = R.drawable.ic_mask_25;
      list.add(new Pair("MASK_25", drawable));
      drawable = R.drawable.ic_mask_26;
      list.add(new Pair("MASK_26", drawable));
      drawable = R.drawable.ic_mask_27;
      list.add(new Pair("MASK_27", drawable));
      drawable = R.drawable.ic_mask_28;
      list.add(new Pair("MASK_28", drawable));
      drawable = R.drawable.ic_mask_star;
      list.add(new Pair("MASK_STAR", drawable));
      drawable = R.drawable.ic_mask_6;
      list.add(new Pair("MASK_6", drawable));
      drawable = R.drawable.ic_mask_7;
      list.add(new Pair("MASK_7", drawable));
      drawable = R.drawable.ic_mask_8;
      list.add(new Pair("MASK_8", drawable));
      drawable = R.drawable.ic_mask_split;
      list.add(new Pair("MASK_SPLIT0", drawable));
      masks = list;
   }
}
