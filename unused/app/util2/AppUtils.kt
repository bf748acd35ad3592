// Code moved out of src/main/java/app/util2/AppUtils.kt (kept verbatim, not compiled).

// moved from src/main/java/app/util2/AppUtils.kt: abstract client-factory members (GMS Api.AbstractClientBuilder copy; Query/Client types absent, nothing calls them)
    abstract fun matches(query: Query): Boolean
    /**
     * Subclasses must supply both matches and resolve, because the base class gives neither a
     * default.
     */
    abstract fun resolve(query: Query): Any?
    open fun buildClient(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        options: Any?,
        callbacks: ClientCallbacks?,
        failedListener: ClientFailedListener?
    ): Client? {
        // Non-null callbacks and failedListener must also implement ClientListener, or these casts
        // throw ClassCastException.
        return buildInternalClient(
            context, looper, settings, options,
            callbacks as ClientListener?, failedListener as ClientListener?
        )
    }
    // Subclasses override this to create the client.
    open fun buildInternalClient(
        context: Context?,
        looper: Looper?,
        settings: ClientSettings?,
        options: Any?,
        callbacks: ClientListener?,
        failedListener: ClientListener?
    ): Client? {
        // A subclass must override this, or override buildClient so it no longer delegates here;
        // otherwise every build fails with this exception.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

// moved from src/main/java/app/util2/AppUtils.kt: analytics-agent holder (analytics.AnalyticsAgent absent, nothing reads it)
        @JvmField
        public var instance: AnalyticsAgent? = null

// moved from src/main/java/app/util2/AppUtils.kt: body of applyInsets, a copy of dev.chrisbanes.insetter's applyInsetter internals (now the real library call)
        fun applyInsets(view: View, block: ErrorReport) {
            // Before the block runs, the receiver holds a builder with fresh empty padding and
            // margin specs and an empty listener list, so the block only fills in what it needs.
            val receiver = InsetsReceiver()
            val builder = InsetsBuilder(7)
            builder.paddingSpec = InsetsSpec()
            builder.marginSpec = InsetsSpec()
            builder.listeners = ArrayList<Any?>()
            receiver.builder = builder
            block.invoke(receiver)
            // The builder is read back from the receiver because the block may have replaced it.
            val built = receiver.builder
            // These casts assume the block left each builder field with these types; a field of
            // another type, or a null one, makes its cast throw.
            val listeners = built.listeners as ArrayList<*>
            val marginSpec = built.marginSpec as InsetsSpec
            val paddingSpec = built.paddingSpec as InsetsSpec
            val applier = InsetsApplier(paddingSpec, marginSpec, 0, listeners)
            // The tag key is a resource id, so it cannot collide with tags set under other ids on
            // the same view.
            val key = R.id.insetter_initial_state
            // The holder is created once per view and cached in the tag, so later calls reuse the
            // same state.
            val holders = view.getTag(key) as? InsetsHolder ?: InsetsHolder(view).also {
                view.setTag(key, it)
            }
            // The callback keeps both the applier and the holder cached on the view, so every
            // later insets dispatch works from the same per-view state.
            val callback = InsetsCallback(applier, 6, holders)
            ViewApiCompat.setOnApplyWindowInsetsListener(view, callback)
            // An attach-state listener is added on every call, so calling applyInsets twice on one
            // view adds two listeners.
            view.addOnAttachStateChangeListener(InsetsAttachListener(0))
            // An already attached view would not get insets until the next dispatch, so one is
            // requested now.
            if (ViewAttached.isAttachedToWindow(view)) {
                ViewInsetsCompat.requestApplyInsets(view)
            }
        }

// moved from src/main/java/app/util2/AppUtils.kt: shape-strategy factory (shapes.* absent, nothing calls it)
        @JvmStatic
        public fun createStrategy(i: Int): Strategy {
            // Every value other than 1, negatives included, gives DefaultStrategy.
            return when (i) {
                // A fresh instance is built on each call, so two calls never return the same
                // object.
                0 -> DefaultStrategy()
                1 -> AltStrategy()
                else -> DefaultStrategy()
            }
        }

// moved from src/main/java/app/util2/AppUtils.kt: MaterialShapeDrawable elevation helper (Material internals copy, nothing calls it)
        // Sums the elevation of all ancestor views and stores it in the drawable's state.
        @JvmStatic
        fun updateParentOffset(layout: View, render: MaterialShapeDrawable) {
            // Nothing happens when the state has no parent offset or it is disabled, and the
            // stored translation then keeps its last value.
            val offset = render.state.parentOffset
            if (offset != null && offset.enabled) {
                // The sum starts at zero and adds each ancestor's elevation. For example, a parent
                // at 2 under a grandparent at 4 gives 6.
                var translation = 0.0f
                // The walk starts at the parent, so the layout's own elevation is never counted.
                var layoutParent = layout.getParent()
                // The walk stops at the first parent that is not a View, which is the top of the
                // hierarchy.
                while (layoutParent is View) {
                    translation += ViewApiCompat.getElevation(layoutParent)
                    layoutParent = layoutParent.getParent()
                }
                val state = render.state
                // The drawable is redrawn only when the summed elevation actually changed.
                if (state.translation != translation) {
                    state.translation = translation
                    render.invalidate()
                }
            }
        }

// moved from src/main/java/app/util2/AppUtils.kt: OkHttp Protocol.get copy (okhttp not in the build, nothing calls it)
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(requestedProtocol: String): Protocol = when (requestedProtocol) {
            "http/1.0" -> Protocol.HTTP_1_0
            "http/1.1" -> Protocol.HTTP_1_1
            "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
            "h2" -> Protocol.HTTP_2
            "spdy/3.1" -> Protocol.SPDY_3
            "quic" -> Protocol.QUIC
            else -> throw IOException("Unexpected protocol: $requestedProtocol")
        }

// moved from src/main/java/app/util2/AppUtils.kt: CoroutineContext.plus copy (tasks.EventTask/EmptyContext absent, nothing calls it)
        @JvmStatic
        fun mergeContext(eventTask: EventTask, element: EventTask): EventTask {
            // An empty element returns eventTask unchanged without folding.
            if (element === EmptyContext.EMPTY) return eventTask
            // Otherwise the element is folded with eventTask as the starting value, so its parts
            // are combined onto eventTask in fold order by the function object; the result is cast
            // back to EventTask, which throws if fold returns another type.
            return element.fold(eventTask, MultiCaseFunction2(2)) as EventTask
        }
