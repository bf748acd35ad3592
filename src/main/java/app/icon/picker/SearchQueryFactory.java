package app.icon.picker;

import any.box.database.font.IconFontDatabase;
import any.box.database.font.IconFontDatabase_Impl;
import any.icon.database.app.AppDatabase;
import any.icon.database.app.AppDatabase_Impl;

import app.data.FontIconDao;
import app.data.FontIconDaoImpl;
import app.data.QueryPagingSource;
import appdb.AppDao;
import functions.Lambda0;
import search.LikePatterns;
import app.coroutine.RoomSqlQuery;
import support.Checks;
import text.StringSearch;

import java.util.Locale;

/**
 * Kind 0 pages font icons by label, descending. Any other kind pages apps by label, ascending.
 * Each call builds a new paging source.
 */
public final class SearchQueryFactory implements Lambda0 {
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
         FontIconDao dao = ((IconFontDatabase)IconFontDatabase.instance.getValue()).fontIconDao();
         // The font search uses the text as given. The app search below lowercases and trims it
         // first.
         String search = this.query;
         String pattern = LikePatterns.pattern(search);
         String alternatePattern = LikePatterns.alternatePattern(search);
         FontIconDaoImpl daoImpl = (FontIconDaoImpl) dao;
         daoImpl.getClass();
         RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(2,
               "SELECT * FROM _font_icon WHERE label_ LIKE ? OR label_ LIKE ?  ORDER By label_ DESC");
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
         // ROOT keeps lowercasing independent of the device locale. Under Turkish rules "I" would
         // become dotless "ı". The query must be non-null or toLowerCase throws.
         Locale locale = Locale.ROOT;
         Checks.checkExpression("ROOT", locale);
         String lowerCase = this.query.toLowerCase(locale);
         Checks.checkExpression("toLowerCase(...)", lowerCase);
         // Trimming comes after lowercasing. For example, "  Mail " becomes "mail".
         String trimmed = StringSearch.trim(lowerCase).toString();
         AppDao dao = ((AppDatabase)AppDatabase.instance.getValue()).appDao();
         String pattern = LikePatterns.pattern(trimmed);
         String alternatePattern = LikePatterns.alternatePattern(trimmed);
         dao.getClass();
         RoomSqlQuery sqlQuery = RoomSqlQuery.acquire(2,
               "SELECT * FROM _app WHERE label_ LIKE ? OR label_ LIKE ? order by label_ asc");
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
