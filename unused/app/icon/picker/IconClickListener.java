// moved from src/main/java/app/icon/picker/IconClickListener.java: kind 1 (font pick) serves iconlist.IconAdapter/IconViewHolder (the old fonts.FontIconPicker: resultKey = iconName, iconModel = viewModel), which are not in the build
import fonts.FontIconPicker;
            case 1: {
                FontIconPicker iconview = (FontIconPicker) this.target;
                String fontName = (String) this.payload;
                // With no result key, the pick goes into the shared IconModel and the style dialog
                // opens. With a key, the pick is posted on LiveEventBus under that key instead.
                if(iconview.resultKey == null || iconview.resultKey.length() == 0) {
                    IconModel viewModel = iconview.iconModel;
                    if(viewModel != null) {
                        IconState state = (IconState)viewModel.iconState.getValue();
                        ArgChecks.checkParam("$this$updateIcon", state);
                        String label = "font:" + fontName;
                        state.setIconLabel(label);
                        // Font icons are marked tintable, matching the Boolean.TRUE sent in the
                        // bus branch and the "tint" dialog argument.
                        state.locked = true;
                        viewModel.iconChanged.postValue(state);
                    }
                    Context context = v.getContext();
                    ArgChecks.checkExpression("getContext(...)", context);
                    // A null activity skips the dialog, but the model update above has already
                    // been posted.
                    FragmentActivity dialog = ActivityFinder.find(context);
                    if(dialog != null) {
                        FragmentManager supportFragmentManager = dialog.getSupportFragmentManager();
                        ArgChecks.checkExpression("getSupportFragmentManager(...)", supportFragmentManager);
                        // The dialog gets the same "font:" label just written to the model. For
                        // example, font "star" gives "font:star".
                        String s = "font:" + fontName;
                        ArgChecks.checkParam("icon", s);
                        IconStyleDialog iconstyledialog = new IconStyleDialog();
                        Bundle args = new Bundle();
                        args.putString("icon", s);
                        args.putBoolean("tint", true);
                        args.putString("request_code", "110");
                        args.putInt("height", 0);
                        iconstyledialog.setArguments(args);
                        iconstyledialog.show(supportFragmentManager, "");
                    }
                }
                else {
                    Observable observeable = LiveEventBus.get(iconview.resultKey, RangePair.class);
                    String label = "font:" + fontName;
                    observeable.post(new RangePair(label, Boolean.TRUE));
                }
                // Logged on both branches. Code 3 marks font picks and code 4 marks icon pack
                // picks.
                AnalyticsLogger.logEvent("icon_select", new IconPickerCallback(3, fontName));
                return;
            }
