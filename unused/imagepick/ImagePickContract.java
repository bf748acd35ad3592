// Code moved out of src/main/java/imagepick/ImagePickContract.java (kept verbatim, not compiled): kinds 1, 2, 4 and 5 are copies of androidx.activity's StartIntentSenderForResult, RequestMultiplePermissions and StartActivityForResult contracts that the app never registers.

// moved from src/main/java/imagepick/ImagePickContract.java: public final Intent createIntent(Context context, Object inp case 1:
      case 1:
        /**
         * The input must be an IntentSenderRequest, or the cast throws ClassCastException.
         */
        IntentSenderRequest request = (IntentSenderRequest) input;
        Intent intent2 = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
        /**
         * The fill-in intent is the request's own object and is edited in place, so anyone holding
         * the request also sees the options extra removed.
         */
        Intent fillInIntent = request.fillInIntent;
        // Moves the activity options bundle from the fill-in intent onto the outer intent. When
        // the fragment flag is set, the request is rebuilt without a fill-in intent, keeping the
        // flags mask and values.
        if (fillInIntent != null) {
          Bundle extraBundle = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
          if (extraBundle != null) {
            // The bundle is put on the outer intent before it is removed from the fill-in intent,
            // so afterwards it sits on exactly one of them.
            intent2.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", extraBundle);
            fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
            if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
              IntentSender intentSender = request.intentSender;
              ArgChecks.checkParameter("intentSender", intentSender);
              request = new IntentSenderRequest(intentSender, null, request.flagsMask, request.flagsValues);
            }
          }
        }
        /**
         * The extra carries whichever request is current: the original with its fill-in intent
         * possibly edited, or the rebuilt one.
         */
        intent2.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request);
        /**
         * Level 2 is Log.VERBOSE, matching the Log.v call below.
         */
        if (FragmentManager.isLoggingEnabled(2)) {
          Log.v("FragmentManager", "CreateIntent created the following intent: " + intent2);
        }
        return intent2;
      case 2:
        /**
         * The permission names go into a single extra exactly as given, and an empty array still
         * yields an intent.
         */
        String[] input2 = (String[]) input;
        ArgChecks.checkParameter("input", input2);
        Intent intent3 = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input2);
        ArgChecks.checkExpression("Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)", intent3);
        return intent3;

// moved from src/main/java/imagepick/ImagePickContract.java: public final Intent createIntent(Context context, Object inp case 4:
      case 4:
        /**
         * The caller's own intent object is returned, not a copy.
         */
        Intent intent5 = (Intent) input; 
        ArgChecks.checkParameter("input", intent5);
        return intent5;
      case 5:
        /**
         * The request is sent unchanged, without the options-bundle handling of case 1.
         */
        IntentSenderRequest request2 = (IntentSenderRequest) input;
        ArgChecks.checkParameter("input", request2);
        Intent intent6 = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request2);
        ArgChecks.checkExpression("Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)", intent6);
        return intent6;

// moved from src/main/java/imagepick/ImagePickContract.java: public ContractResult getSynchronousResult(Context context,  case 2: // RequestMultiplePermissions
      case 2: // RequestMultiplePermissions
        String[] input2 = (String[]) input;
        ArgChecks.checkParameter("input", input2);
        // An empty array yields an empty map without any UI. If any permission is not granted
        // (nonzero), null is returned so the system dialog runs. Otherwise every permission maps
        // to true.
        if (input2.length != 0) {
          for (String permission : input2) {
            // The scan stops at the first missing permission. For example, with [A, B] and A
            // denied, null is returned and B is never checked.
            if (EventTask.checkSelfPermission(context, permission) != 0) {
              return null;
            }
          }
          // The map is sized from the number of requested permissions.
          int mapCapacity = ViewModelState.mapCapacity(input2.length);
          // Capacity is never below 16.
          LinkedHashMap resultMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
          // LinkedHashMap keeps insertion order, so entries follow the request order, and a
          // repeated name keeps a single entry.
          for (String permission : input2) {
            resultMap.put(permission, true);
          }
          return new ContractResult(26, resultMap);
        }
        return new ContractResult(26, EmptyValues.EMPTY);

// moved from src/main/java/imagepick/ImagePickContract.java: public final Object parseResult(Intent intent, int resultCod case 1: // StartIntentSenderForResult
      case 1: // StartIntentSenderForResult
        /**
         * The raw intent and result code are wrapped together, and no extras are read.
         */
        return new androidx.activity.result.a_2(intent, resultCode);

      case 2: // RequestMultiplePermissions
        Map result2 = EmptyValues.EMPTY;
        // Pairs permissions with grant results by position, and extra entries in the longer array
        // are dropped. For example, ["A","B"] with [0,-1] gives {A=true, B=false}, since 0 is
        // PERMISSION_GRANTED. Cancel or missing extras give an empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
          String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
          int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
          if (grantResults != null && permissions != null) {
            // Each grant code becomes a Boolean that is true only for 0, so -1 or any other value
            // gives false.
            ArrayList permissionList = new ArrayList(grantResults.length);
            for (int grantResult : grantResults) {
              permissionList.add(Boolean.valueOf(grantResult == 0));
            }
            ArrayList asList = ArrayLists.asList(permissions);

            Iterator iterator = asList.iterator();

            Iterator iterator2 = permissionList.iterator();

            // Capacity is the smaller of the two sizes, which is the most pairs the loop below can
            // produce.
            ArrayList zippedList = new ArrayList(Math.min(AdapterCollectTask.sizeOf(asList), AdapterCollectTask.sizeOf(permissionList)));

            while (iterator.hasNext() && iterator2.hasNext()) {
              // Each pair holds the permission name first and its Boolean second, which is the
              // shape toMap turns into entries.
              zippedList.add(new RangePair(iterator.next(), iterator2.next()));
            }
            result2 = ViewModelState.toMap(zippedList);
          }
        }
        /**
         * Any path that skips parsing returns the shared empty map.
         */
        return result2;


// moved from src/main/java/imagepick/ImagePickContract.java: public final Object parseResult(Intent intent, int resultCod case 4:
      case 4:
        /**
         * Cases 4 and 5 parse results the same way as case 1, wrapping the intent and result code
         * unchanged.
         */
        return new androidx.activity.result.a_2(intent, resultCode);

      case 5:
        return new androidx.activity.result.a_2(intent, resultCode);

