/*
 * Zero-argument factory whose result depends on kind. Kind 0 builds a QueryPagingSource over the
 * icon pack rows of one owner whose drawable name matches a search. Any other kind inflates one
 * search result row and wraps it in a HistoryBinding. The meaning of primary and secondary changes
 * with kind, so each kind must be given the matching argument types.
 */
package app.icon.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import any.box.c.R;
import any.box.shortcut.create.IconView;
import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import app.data.QueryPagingSource;
import kotlin.jvm.functions.Function0;
import history.HistoryBinding;
import app.iconpack.MultiRoleHolder;
import search.LikePatterns;
import androidx.room.RoomSQLiteQuery;
import util.CommonUtils;

public final class LanlaTecFactory implements Function0 {
   /**
    * Selects the branch in invoke: 0 builds the paging source, any other value inflates a row.
    */
   public final int kind;
   /**
    * For kind 0, the owner string bound to owner_; the other branch does not use it.
    */
   public final Object primary;
   public final Object secondary;

   public LanlaTecFactory(Object primary, int kind, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke() {
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch(this.kind) {
      case 0: {
         MultiRoleHolder dao = ((IconPackDb) IconPackDb.factory.getValue()).getPackDao();
         // For kind 0, secondary is the search text, which LikePatterns turns into the two
         // drawable_ patterns.
         String search = (String) secondary;
         String pattern = LikePatterns.pattern(search);
         String alternatePattern = LikePatterns.alternatePattern(search);
         dao.getClass();
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
               "SELECT * FROM _icon WHERE  owner_ = ? and ( drawable_ LIKE ? OR drawable_ LIKE ?)", 3);
         query.bindString(1, (String) primary);
         if (pattern == null) {
            query.bindNull(2);
         } else {
            query.bindString(2, pattern);
         }
         if (alternatePattern == null) {
            query.bindNull(3);
         } else {
            query.bindString(3, alternatePattern);
         }
         String[] tables = {"_icon"};
         IconPackDb_Impl database = (IconPackDb_Impl) dao.primary;
         return new QueryPagingSource(query, database, tables, 2);
      }
      default: {
         // Here secondary is the parent, whose context supplies the inflater. The row is
         // not attached to the parent.
         View view = LayoutInflater.from(((ViewGroup)secondary).getContext()).inflate(R.layout.shortcut_icon_search_item, (ViewGroup)secondary, false);
         // missingId tracks the view being checked, so the exception names ivIcon when it is
         // absent and tvTitle when only that one is absent.
         int missingId = R.id.ivIcon;
         IconView ivIcon = (IconView)CommonUtils.findChildViewById(view, R.id.ivIcon);
         if (ivIcon != null) {
            ConstraintLayout root = (ConstraintLayout)view;
            TextView tvTitle = (TextView)CommonUtils.findChildViewById(view, R.id.tvTitle);
            if (tvTitle != null) {
               return new HistoryBinding(root, ivIcon, root, tvTitle);
            }

            missingId = R.id.tvTitle;
         }

         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }
      }
   }
}
