// moved from src/main/java/app/lanlatec/ActionClickListener.java: case 1 body after the skuDetails check, an inlined copy of Play Billing's BillingFlowParams.Builder.build() + BillingClientImpl.launchBillingFlow (replaced by BillingClient.launchBillingFlow)
                    ArrayList arrayList = new ArrayList<>();
                    /**
                     * The list holds only skuDetails, so size() is 1 for every check below and the
                     * branches that need more than one SKU do not run.
                     */
                    arrayList.add(skuDetails);
                    boolean isEmpty = arrayList.isEmpty();
                    if (isEmpty) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    if (isEmpty) {
                        throw null;
                    }
                    /**
                     * A null skuDetails is rejected here with IllegalArgumentException before any
                     * billing client call is made.
                     */
                    if (arrayList.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    // The multi-SKU rule: every SKU must share the first one's type and package
                    // name. A "play_pass_subs" SKU on either side of the comparison skips both
                    // checks.
                    if (arrayList.size() > 1) {
                        // Both loops start at index 0, so the first SKU is also compared with
                        // itself, and that pass always matches. For example, types "inapp" and
                        // then "subs" throw when i is 1.
                        SkuDetails firstSku = (SkuDetails) arrayList.get(0);
                        String firstType = firstSku.getType();
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            SkuDetails other = (SkuDetails) arrayList.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !firstType.equals(other.getType())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        // optString returns "" for a missing key, so two SKUs that both lack
                        // packageName pass. A first SKU with "p1" and a second without the key
                        // throws.
                        String firstPackage = firstSku.b.optString("packageName");
                        int packageCount = arrayList.size();
                        for (int i = 0; i < packageCount; i++) {
                            SkuDetails other = (SkuDetails) arrayList.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                                    && !firstPackage.equals(other.b.optString("packageName"))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    /**
                     * This params object collects the SKU list, extras and product details that
                     * are set below. The launch block reads those fields back.
                     */
                    BillingFlowParams billingFlowParams = new BillingFlowParams(10, (byte) 0);
                    // A non-empty packageName on the first SKU marks the request as needing extra
                    // params. A client without extraParamsSupported then fails with
                    // EXTRA_PARAMS_NOT_SUPPORTED.
                    billingFlowParams.extraParamsRequired = !isEmpty
                            && !((SkuDetails) arrayList.get(0)).b.optString("packageName").isEmpty();
                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean noExternalTransaction = TextUtils.isEmpty(null);
                    if (hasOldPurchase && !noExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    billingFlowParams.extras = new BillingExtras(7);
                    /**
                     * The new ArrayList copies the references, so later changes to arrayList do
                     * not change the params' list.
                     */
                    billingFlowParams.skuList = new ArrayList<>(arrayList);
                    c_2 listTemplate = e_2.r;
                    billingFlowParams.productDetails = h_2.u;
                    /**
                     * The client comes from a static field of BillingManager, so this handler uses
                     * that one held client rather than creating its own.
                     */
                    BillingClientImpl billingClient = BillingManager.billingClient;
                    /**
                     * requireActivity throws IllegalStateException when the fragment is detached,
                     * before any request reaches the client.
                     */
                    Activity activity = purchaseFragment.requireActivity();
                    BillingResult result;
                    // Every exit of this block leaves the outcome of the purchase request in result.
                    launchFlow:
                    {
                        // Without a bound service the flow ends as SERVICE_DISCONNECTED. Unlike
                        // the other failures below, this path logs but does not call sendResult.
                        if (billingClient.serviceConnection != null
                                && (BillingServiceProxy) billingClient.serviceConnection.service != null) {
                            // A connection with a service can exist while isReady is false. That
                            // case reports ERROR and, unlike the disconnected branch, also calls
                            // sendResult.
                            if (!billingClient.isReady()) {
                                result = BillingResults.ERROR;
                                billingClient.logEvent(BillingLogger.create(2, 2, result));
                                billingClient.sendResult(result);
                            } else {
                                // skus is a further copy of the params' list, and the checks and
                                // Bundle below read SKUs from it.
                                ArrayList skus = new ArrayList<>();
                                skus.addAll((ArrayList) billingFlowParams.skuList);
                                h_2 productDetails = (h_2) billingFlowParams.productDetails;
                                Iterator skuIterator = skus.iterator();
                                // skus holds at least one element here because the earlier empty
                                // check would have thrown, so firstSku is not null.
                                SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                Iterator productIterator = productDetails.iterator();
                                if ((productIterator.hasNext() ? productIterator.next() : null) != null) {
                                    throw new ClassCastException();
                                }
                                // The first SKU supplies the product id and type passed to the
                                // request. Any further SKUs travel only in "additionalSkus".
                                firstSku.getClass();
                                String skuId = firstSku.b.optString("productId");
                                String skuType = firstSku.getType();
                                // Subscription support is checked before extra params. A "subs"
                                // SKU on an old client reports SUBSCRIPTIONS_NOT_SUPPORTED even if
                                // later checks would also fail.
                                if (skuType.equals("subs") && !billingClient.subscriptionsSupported) {
                                    o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                    result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                    billingClient.logEvent(BillingLogger.create(9, 2, result));
                                    billingClient.sendResult(result);
                                } else {
                                    ((BillingExtras) billingFlowParams.extras).getClass();
                                    // For example, a first SKU that has a packageName, on a client
                                    // without extraParamsSupported, goes to the
                                    // EXTRA_PARAMS_NOT_SUPPORTED branch below. Without a
                                    // packageName this check passes whatever the client supports.
                                    if (!billingFlowParams.extraParamsRequired || billingClient.extraParamsSupported) {
                                        // The checks run in a fixed order: extra params, then
                                        // multi-item, then product details. Only the first unmet
                                        // one is logged and reported. With the single SKU in this
                                        // handler, the size test here is false.
                                        if (skus.size() > 1 && !billingClient.multiItemSupported) {
                                            o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                            result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                            billingClient.logEvent(BillingLogger.create(19, 2, result));
                                            billingClient.sendResult(result);
                                        } else if (!productDetails.isEmpty() && !billingClient.productDetailsSupported) {
                                            o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                            result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                            billingClient.logEvent(BillingLogger.create(20, 2, result));
                                            billingClient.sendResult(result);
                                        } else {
                                            // Both branches assign future and errorEventCode,
                                            // which the shared wait and error handling below then
                                            // use.
                                            Future future;
                                            int errorEventCode;
                                            // Clients with extra-params support get the full
                                            // Bundle built below and log code 78 on failure. Other
                                            // clients go through QueryPurchasesTask without that
                                            // Bundle and log code 80 instead.
                                            if (billingClient.extraParamsSupported) {
                                                // The two client flags are copied into locals first,
                                                // and the optional boolean keys below depend only on
                                                // these copies.
                                                boolean pendingPurchases = billingClient.pendingPurchasesEnabled;
                                                billingClient.clientConfig.getClass();
                                                billingClient.clientConfig.getClass();
                                                boolean alternativeBilling = billingClient.alternativeBillingEnabled;
                                                Bundle extraParams = new Bundle();
                                                // The Bundle starts empty, and the library version
                                                // is the only key this branch always puts. Every
                                                // other key is added under its own condition.
                                                extraParams.putString("playBillingLibraryVersion", billingClient.libraryVersion);
                                                ((BillingExtras) billingFlowParams.extras).getClass();
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("accountId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("obfuscatedProfileId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                ((BillingExtras) billingFlowParams.extras).getClass();
                                                if (!TextUtils.isEmpty(null)) {
                                                    ((BillingExtras) billingFlowParams.extras).getClass();
                                                    extraParams.putString("oldSkuPurchaseToken", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("oldSkuPurchaseId", null);
                                                }
                                                ((BillingExtras) billingFlowParams.extras).getClass();
                                                if (!TextUtils.isEmpty(null)) {
                                                    ((BillingExtras) billingFlowParams.extras).getClass();
                                                    extraParams.putString("originalExternalTransactionId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("paymentsPurchaseParams", null);
                                                }
                                                // These flags are only added when enabled, so an
                                                // absent key means false.
                                                if (pendingPurchases) {
                                                    extraParams.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (alternativeBilling) {
                                                    extraParams.putBoolean("enableAlternativeBilling", true);
                                                }
                                                // The per-SKU lists are parallel: each SKU adds an
                                                // entry, empty or not, so index i always refers to
                                                // the same SKU. A list is attached only if at least
                                                // one entry is non-empty. For example, with two SKUs
                                                // where only the second has offer_id "x",
                                                // SKU_OFFER_ID_LIST is sent as ["", "x"].
                                                if (!skus.isEmpty()) {
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerTokens = new ArrayList<>();
                                                    ArrayList<String> offerIds = new ArrayList<>();
                                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                                    ArrayList<String> docIds = new ArrayList<>();
                                                    // The flags start false and are raised with |=, so a
                                                    // single non-empty value anywhere in the loop is
                                                    // enough to attach the matching list.
                                                    boolean hasOfferTokens = false;
                                                    boolean hasOfferIds = false;
                                                    boolean hasOfferTypes = false;
                                                    boolean hasDocIds = false;
                                                    // With the single SKU here, each list ends with one
                                                    // entry. For example, a SKU with offer_id "x" and no
                                                    // offer_type gives SKU_OFFER_ID_LIST ["x"] and no
                                                    // SKU_OFFER_TYPE_LIST.
                                                    for (Object item : skus) {
                                                        SkuDetails sku = (SkuDetails) item;
                                                        JSONObject skuJson = sku.b;
                                                        // skuDetailsTokens is the exception: it collects
                                                        // only non-empty tokens, so it is not index-aligned
                                                        // with the SKUs.
                                                        if (!skuJson.optString("skuDetailsToken").isEmpty()) {
                                                            detailsTokens.add(sku.b.optString("skuDetailsToken"));
                                                        }
                                                        JSONObject offerJson = sku.b;
                                                        String offerToken = offerJson.optString("offerIdToken");
                                                        // "offerIdToken" is preferred. "offer_id_token" is
                                                        // read only when the first key is missing or empty.
                                                        if (offerToken.isEmpty()) {
                                                            offerToken = offerJson.optString("offer_id_token");
                                                        }
                                                        // optString yields "" for a missing key, so a SKU
                                                        // that lacks offer_id or serializedDocid still adds
                                                        // an entry, which keeps the lists aligned.
                                                        String offerId = sku.b.optString("offer_id");
                                                        int offerType = sku.b.optInt("offer_type");
                                                        String docId = sku.b.optString("serializedDocid");
                                                        offerTokens.add(offerToken);
                                                        // TextUtils.isEmpty treats only null and "" as
                                                        // empty, so a token made of a single space still
                                                        // raises hasOfferTokens.
                                                        hasOfferTokens |= !TextUtils.isEmpty(offerToken);
                                                        offerIds.add(offerId);
                                                        hasOfferIds |= !TextUtils.isEmpty(offerId);
                                                        offerTypes.add(Integer.valueOf(offerType));
                                                        // An offer type of 0 counts as absent; optInt also
                                                        // returns 0 for a missing key.
                                                        hasOfferTypes |= offerType != 0;
                                                        hasDocIds |= !TextUtils.isEmpty(docId);
                                                        docIds.add(docId);
                                                    }
                                                    // skuDetailsTokens is tested by its size rather than
                                                    // by a flag, because only non-empty tokens were
                                                    // added to it.
                                                    if (!detailsTokens.isEmpty()) {
                                                        extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    // When no SKU has an offer token,
                                                    // SKU_OFFER_ID_TOKEN_LIST stays out of the Bundle.
                                                    // Clients without offerTokensSupported then pass the
                                                    // check that runs after the Bundle is built.
                                                    if (hasOfferTokens) {
                                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                    }
                                                    if (hasOfferIds) {
                                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                    }
                                                    if (hasOfferTypes) {
                                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                    }
                                                    if (hasDocIds) {
                                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                    }
                                                    // Index 0 is sent as the main product, so only SKUs
                                                    // 1 to n-1 go here. With three SKUs, both lists hold
                                                    // two entries in the same order.
                                                    if (skus.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                                        for (int i = 1; i < skus.size(); i++) {
                                                            additionalSkus.add(((SkuDetails) skus.get(i)).b.optString("productId"));
                                                            additionalSkuTypes.add(((SkuDetails) skus.get(i)).getType());
                                                        }
                                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    // This branch always puts SKU_OFFER_ID_TOKEN_LIST,
                                                    // even when it is empty, so it also requires
                                                    // offerTokensSupported below.
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productDetails.t - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetails.t - 1);
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerTokens = new ArrayList<>();
                                                    ArrayList<String> docIds = new ArrayList<>();
                                                    if (productDetails.t > 0) {
                                                        productDetails.get(0);
                                                        throw new ClassCastException();
                                                    }
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                    if (!detailsTokens.isEmpty()) {
                                                        extraParams.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (!docIds.isEmpty()) {
                                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                // This check runs after the Bundle is built because
                                                // it depends on whether an offer-token list was
                                                // added. The request is rejected rather than sent
                                                // without the tokens.
                                                if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                                                        && !billingClient.offerTokensSupported) {
                                                    result = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                                                    billingClient.logEvent(BillingLogger.create(21, 2, result));
                                                    billingClient.sendResult(result);
                                                    // The break leaves the labeled block with result
                                                    // already set to OFFER_TOKEN_NOT_SUPPORTED, so no
                                                    // task is submitted.
                                                    break launchFlow;
                                                }
                                                // hasSkuPackage feeds the API version choice below.
                                                boolean hasSkuPackage;
                                                // Only the first SKU's packageName is sent. The
                                                // earlier package-name check required any further
                                                // SKUs to share it, except where a play_pass_subs
                                                // SKU skipped that check.
                                                if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                                                    extraParams.putString("skuPackageName", firstSku.b.optString("packageName"));
                                                    hasSkuPackage = true;
                                                } else {
                                                    hasSkuPackage = false;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("accountName", null);
                                                }
                                                Intent activityIntent = activity.getIntent();
                                                // A null intent is only logged, and the request
                                                // still goes ahead without proxy keys.
                                                // getStringExtra returns null for a missing extra,
                                                // and TextUtils.isEmpty counts null as empty, so the
                                                // proxy keys are added only for a non-empty
                                                // PROXY_PACKAGE.
                                                if (activityIntent == null) {
                                                    o_2.e("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                    extraParams.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        // getPackageInfo throws NameNotFoundException for a
                                                        // package that is not installed. The request is
                                                        // still sent, with the fixed text "package not
                                                        // found" as the version.
                                                        extraParams.putString("proxyPackageVersion",
                                                                billingClient.context.getPackageManager()
                                                                        .getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        extraParams.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // The highest supported level wins. Level 17 needs
                                                // product-details support and a non-empty product
                                                // list; 15 needs package-name support and a SKU
                                                // packageName; 9 needs pending purchases; otherwise
                                                // 6. For example, package-name support plus a SKU
                                                // with packageName and no product details gives 15.
                                                int apiVersion = billingClient.productDetailsSupported && !productDetails.isEmpty() ? 17
                                                        : billingClient.packageNameSupported && hasSkuPackage ? 15
                                                        : billingClient.pendingPurchasesEnabled ? 9 : 6;
                                                // The task gets 5000 ms and the wait below uses the
                                                // same limit, so this click handler can block for
                                                // about five seconds.
                                                future = billingClient.submitWithTimeout(
                                                        new PurchaseRunnable(billingClient, apiVersion, skuId, skuType, billingFlowParams, extraParams),
                                                        5000L, null, billingClient.handler);
                                                errorEventCode = 78;
                                            } else {
                                                // QueryPurchasesTask receives skuId and skuType but
                                                // not billingFlowParams, so the offer-token check
                                                // above does not apply on this path.
                                                future = billingClient.submitWithTimeout(
                                                        new QueryPurchasesTask(billingClient, skuId, skuType, 1),
                                                        5000L, null, billingClient.handler);
                                                errorEventCode = 80;
                                            }
                                            try {
                                                // A null future means the task could not be
                                                // submitted. This ends as ERROR with event code 25.
                                                if (future == null) {
                                                    result = BillingResults.ERROR;
                                                    billingClient.logEvent(BillingLogger.create(25, 2, result));
                                                    billingClient.sendResult(result);
                                                    break launchFlow;
                                                }
                                                // future.get blocks the calling thread for up to
                                                // 5000 ms. A TimeoutException goes to the TIMEOUT
                                                // branch. An exception thrown by the task arrives
                                                // wrapped in ExecutionException and goes to the
                                                // generic ERROR branch.
                                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                // Response code 0 means success. Any other value
                                                // becomes the returned result, together with the
                                                // Bundle's debug message.
                                                int responseCode = o_2.a(bundle, "BillingClient");
                                                String debugMessage = o_2.c(bundle, "BillingClient");
                                                if (responseCode != 0) {
                                                    o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    // The result is built from responseCode and
                                                    // debugMessage read from the Bundle, so it carries
                                                    // those values rather than a fixed BillingResults
                                                    // constant.
                                                    BillingResult errorResult = BillingResults.create(responseCode, debugMessage);
                                                    // Event code 23 is used when a Bundle came back;
                                                    // otherwise the path-specific code chosen above (78
                                                    // or 80).
                                                    billingClient.logEvent(BillingLogger.create(bundle != null ? 23 : errorEventCode, 2, errorResult));
                                                    billingClient.sendResult(errorResult);
                                                    // result is the same object that was passed to
                                                    // sendResult, so the listener and the code after the
                                                    // block see one result.
                                                    result = errorResult;
                                                    break launchFlow;
                                                }
                                                // The buy PendingIntent is handed to
                                                // ProxyBillingActivity rather than started directly.
                                                // The purchase outcome is not known here, so OK
                                                // below only means the flow was launched.
                                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                                // startActivity is called on the caller's activity,
                                                // so ProxyBillingActivity is launched from the
                                                // current screen.
                                                activity.startActivity(intent);
                                            } catch (TimeoutException | CancellationException e) {
                                                o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                result = BillingResults.TIMEOUT;
                                                billingClient.logEvent(BillingLogger.create(4, 2, result));
                                                billingClient.sendResult(result);
                                                break launchFlow;
                                            } catch (Exception e) {
                                                // Any other exception, including ExecutionException
                                                // from the task and InterruptedException from the
                                                // wait, ends as ERROR and is logged with event code
                                                // 5.
                                                o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                result = BillingResults.ERROR;
                                                billingClient.logEvent(BillingLogger.create(5, 2, result));
                                                billingClient.sendResult(result);
                                                break launchFlow;
                                            }
                                            // Reached only when the intent was started; every
                                            // failure above breaks out of the block before this
                                            // line.
                                            result = BillingResults.OK;
                                        }
                                    } else {
                                        // This branch is reached only when extra params are
                                        // required but not supported, so the multi-item and
                                        // product-details checks are never run.
                                        o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                        billingClient.logEvent(BillingLogger.create(18, 2, result));
                                        billingClient.sendResult(result);
                                    }
                                }
                            }
                        } else {
                            // Both a missing connection and a connection that has no service end
                            // up here.
                            result = BillingResults.SERVICE_DISCONNECTED;
                            billingClient.logEvent(BillingLogger.create(12, 2, result));
                        }
                    }
                    /**
                     * Every exit from launchFlow, including each break, has assigned result, which
                     * the compiler requires before this read.
                     */
                    result.getClass();
