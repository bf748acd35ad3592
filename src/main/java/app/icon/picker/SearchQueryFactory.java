/*
 * Zero-argument factory that builds a Room-backed QueryPagingSource for a text search, choosing
 * the table by kind. Kind 0 searches font icon labels in descending order with the query as given.
 * Any other kind searches app labels in ascending order after lower-casing and trimming the query.
 * Both bind the two patterns LikePatterns derives from the text and set no row limit.
 */
package app.icon.picker;

import any.box.database.font.IconFontDatabase;
import any.box.database.font.IconFontDatabase_Impl;
import any.icon.database.app.AppDatabase;
import any.icon.database.app.AppDatabase_Impl;

import app.data.IconDao;
import app.data.QueryPagingSource;
import appdata.AppDao;
import kotlin.jvm.functions.Function0;
import search.LikePatterns;
import androidx.room.RoomSQLiteQuery;
import checks.ArgChecks;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class SearchQueryFactory implements Function0 {
   /**
    * 0 selects the font icon search; every other value selects the app search.
    */
   public final int kind;
   public final String query;

   public SearchQueryFactory(String query, int kind) {
      this.kind = kind;
      this.query = query;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         IconDao dao = ((IconFontDatabase)IconFontDatabase.instance.getValue()).iconDao();
         // The font branch passes the text to LikePatterns unchanged, without the lower-casing and
         // trimming done for apps.
         String search = this.query;
         String pattern = LikePatterns.pattern(search);
         String alternatePattern = LikePatterns.alternatePattern(search);
         IconDao daoImpl = dao;
         daoImpl.getClass();
         RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(
               "SELECT * FROM _font_icon WHERE label_ LIKE ? OR label_ LIKE ?  ORDER By label_ DESC", 2);
         if (pattern == null) {
            sqlQuery.bindNull(1);
         } else {
            sqlQuery.bindString(1, pattern);
         }
         if (alternatePattern == null) {
            sqlQuery.bindNull(2);
         } else {
            sqlQuery.bindString(2, alternatePattern);
         }
         String[] tables = {"_font_icon"};
         IconFontDatabase_Impl database = daoImpl.database;
         return new QueryPagingSource(sqlQuery, database, tables, 1);
      }
      default: {
         // Locale.ROOT keeps case mapping independent of the device locale, so a Turkish locale
         // does not change how "I" is lowered.
         Locale locale = Locale.ROOT;
         ArgChecks.checkExpression("ROOT", locale);
         String lowerCase = this.query.toLowerCase(locale);
         ArgChecks.checkExpression("toLowerCase(...)", lowerCase);
         // Trimming runs after lower-casing, so "  Mail " becomes "mail" before the patterns are
         // built.
         String trimmed = StringsKt.trim((CharSequence) lowerCase).toString();
         AppDao dao = ((AppDatabase)AppDatabase.factory.getValue()).getAppDao();
         String pattern = LikePatterns.pattern(trimmed);
         String alternatePattern = LikePatterns.alternatePattern(trimmed);
         dao.getClass();
         RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(
               "SELECT * FROM _app WHERE label_ LIKE ? OR label_ LIKE ? order by label_ asc", 2);
         if (pattern == null) {
            sqlQuery.bindNull(1);
         } else {
            sqlQuery.bindString(1, pattern);
         }
         if (alternatePattern == null) {
            sqlQuery.bindNull(2);
         } else {
            sqlQuery.bindString(2, alternatePattern);
         }
         String[] tables = {"_app"};
         AppDatabase_Impl database = (AppDatabase_Impl) dao.database;
         return new QueryPagingSource(sqlQuery, database, tables, 3);
      }
      }
   }
}
