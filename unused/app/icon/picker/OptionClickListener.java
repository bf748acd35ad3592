// moved from src/main/java/app/icon/picker/OptionClickListener.java: style-row case; iconstyle.IconStyleViewModel exists nowhere and nothing builds this listener with a type other than 0
import any.box.shortcut.database.create.CreateIconBean;
import app.shortcut.MultiCaseLambda;
import ui.iconstyle.IconSettings;
import iconstyle.IconStyleViewModel;
         /**
          * Any type value that no earlier case matches lands here.
          */
         default: {
            // Style row: the holder is an IconStyleViewModel whose selected model may be null, in
            // which case nothing happens.
            IconEditorViewModel viewModel = (IconEditorViewModel)((IconStyleViewModel)this.holder).selectedModel.getValue();
            if (viewModel != null) {
               AnalyticsLogger.logEvent("icon_style_item_click", null);
               // The event is logged before updateIcon runs, so it is recorded even if the update
               // throws. The bean, the value 2 and the adapter cast to IconSettings are passed
               // together in one MultiCaseLambda.
               viewModel.updateIcon(new MultiCaseLambda((CreateIconBean)this.data, 2, (IconSettings)this.adapter));
            }
            return;
         }
