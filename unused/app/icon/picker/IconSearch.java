// moved from src/main/java/app/icon/picker/IconSearch.java: ran an absent kind-0 Runnable (app.data.DatabaseTask, no source) in a font-DB transaction before the font search; the search query needs no transaction
import app.data.DatabaseTask;
      ((IconFontDatabase) IconFontDatabase.instance.getValue()).runInTransaction(new DatabaseTask(0));
// moved from src/main/java/app/icon/picker/IconSearch.java: R8 leftover touching the companion of the absent FontIconDao (the font DAO is app.data.IconDao)
      FontIconDao.Companion.getClass();
