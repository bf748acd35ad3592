/*
 * Implements one flow collector whose emit branches on an integer mode, with two untyped slots
 * supplying the objects each mode casts to and uses. The modes snap or animate a point value,
 * forward or capture values under a predicate and end collection by throwing an abort exception,
 * run a side effect before forwarding, update ripples and a hover, focus and drag state layer from
 * interaction events, and wrap, map, filter or load paging content. Each mode needs its slots to
 * hold exactly the types it casts to, so a mismatch fails only when emit runs. Any state outside
 * the listed cases falls through to the page-filtering branch.
 */
package app.flow

import animation.AnimateToJob
import animation.Animated
import animation.Easing
import animation.MutationJob
import animation.SnapToJob
import animation.Tween

import com.google.android.gms.internal.ads.Dq
import com.google.android.gms.internal.ads.Fb

import coroutines.Builders
import coroutines.Scope

import flow.Collector

import flowcontrol.AbortFlowException

import geometry.Point

import input.Cancel
import input.DragCancel
import input.DragStart
import input.DragStop
import input.Focus
import input.HoverEnter
import input.HoverExit
import input.Interaction
import input.Press
import input.Release
import input.Unfocus

import operators.FlowOperator

import paging.ContentReceiver
import paging.LoadKind
import paging.LoadRequest
import paging.MediatorAccess
import paging.MediatorState
import paging.PageUpdate
import paging.PagingContent

import refs.ObjectHolder

import ripple.FadeInJob
import ripple.FadeOutJob
import ripple.RippleAlpha
import ripple.RippleInstance
import ripple.RippleSpecs
import ripple.StateLayer

import runtime.SnapshotState
import runtime.State

import search.ItemTransform
import search.QueryFilter

import utils.PointChecks

/**
 * Flow collector whose behaviour is selected by [state]; [source] and [extra]
 * hold the values each behaviour works with.
 */
class SuspendingCollector(
    @JvmField val source: Any?,
    @JvmField val state: Int,
    @JvmField val extra: Any?,
) : Collector<Any?> {

    /**
     * Fixes the mode to 2, the first-match search, so callers pass only the predicate and the
     * holder that receives the match.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: ObjectHolder) : this(predicate, 2, result)

    /**
     * Returning normally asks for the next value; modes 1 and 2 end collection instead by throwing
     * AbortFlowException with this collector as its owner.
     */
    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                val target = (value as Point).packed
                val animated = source as Animated
                // Animates only when the current and target points are both specified and their y
                // components differ; for example, current y 10 and target y 40 launches an
                // animation, while equal y values or any unspecified point snap straight to the
                // target.
                if (PointChecks.isSpecified((animated.currentValue() as Point).packed) &&
                    PointChecks.isSpecified(target) &&
                    Point.yOf((animated.currentValue() as Point).packed) != Point.yOf(target)
                ) {
                    Builders.launch(extra as Scope, null, AnimateToJob(animated, target, null), 3)
                } else {
                    // Snapping runs as a mutation job on the animated value's mutex, so it is
                    // ordered with other mutations guarded by that mutex.
                    val snapTo = SnapToJob(animated, Point(target), null)
                    val mutex = animated.mutex
                    Builders.runInScope(MutationJob(mutex, snapTo, null))
                }
            }

            1 -> {
                // Forwards values while the predicate holds, then aborts the flow.
                if ((source as suspend (Any?) -> Boolean)(value)) {
                    (extra as Collector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate is not forwarded, and it stops the
                    // whole upstream.
                    throw AbortFlowException(this)
                }
            }

            2 -> {
                // Stores the first matching value and aborts the flow.
                if ((source as suspend (Any?) -> Boolean)(value)) {
                    (extra as ObjectHolder).value = value
                    // Reached only on a match; if no value matches, the holder keeps whatever it
                    // held before collection.
                    throw AbortFlowException(this)
                }
            }

            // The side effect from extra runs before forwarding, so downstream sees each value
            // only after the action has finished for it.
            3 -> {
                val downstream = source as Collector<Any?>
                (extra as suspend (Any?) -> Unit)(value)
                downstream.emit(value)
            }

            4 -> {
                val interaction = value as Interaction
                val instance = source as RippleInstance
                val scope = extra as Scope

                // Presses start a ripple; releases and cancels remove the ripple of the press they
                // point to, not their own object.
                if (interaction is Press) {
                    instance.addRipple(interaction, scope)
                } else if (interaction is Release) {
                    instance.removeRipple(interaction.press)
                } else if (interaction is Cancel) {
                    instance.removeRipple(interaction.press)
                } else {
                    // Other interactions feed the state layer's list of active hover, focus and
                    // drag interactions, and each end event removes the start event it pairs with.
                    val stateLayer = instance.stateLayer as StateLayer
                    val hovered = interaction is HoverEnter
                    val interactions = stateLayer.interactions as ArrayList<Any?>
                    if (hovered) {
                        interactions.add(interaction)
                    } else if (interaction is HoverExit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is Focus) {
                        interactions.add(interaction)
                    } else if (interaction is Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragStart) {
                        interactions.add(interaction)
                    } else if (interaction is DragStop) {
                        interactions.remove(interaction.start)
                    } else {
                        if (interaction !is DragCancel) {
                            // Interactions of any other kind leave the state layer untouched.
                            return
                        }
                        interactions.remove(interaction.start)
                    }

                    // The most recently added active interaction decides what the layer shows; for
                    // example, after hover enter and then focus, an unfocus leaves the hover as
                    // newest, and the layer changes only when this differs from current.
                    val newest = (if (interactions.isEmpty()) null else interactions[interactions.size - 1]) as Interaction?
                    if (stateLayer.current as Interaction? != newest) {
                        if (newest != null) {
                            val alphaState: State = stateLayer.rippleAlpha as SnapshotState
                            // The alpha is chosen by the kind of the incoming interaction, read
                            // from the current RippleAlpha value.
                            val targetAlpha = if (hovered) {
                                (alphaState.value as RippleAlpha).hoveredAlpha
                            } else if (interaction is Focus) {
                                (alphaState.value as RippleAlpha).focusedAlpha
                            } else if (interaction is DragStart) {
                                (alphaState.value as RippleAlpha).draggedAlpha
                            } else {
                                0.0f
                            }

                            // A hover as newest keeps the default tween, while focus or drag as
                            // newest uses a linear tween built with 45 and 0.
                            var spec: Tween = RippleSpecs.defaultTween
                            if (newest !is HoverEnter) {
                                if (newest is Focus) {
                                    spec = Tween(45, 0, Easing.LINEAR)
                                } else if (newest is DragStart) {
                                    spec = Tween(45, 0, Easing.LINEAR)
                                }
                            }

                            Builders.launch(scope, null, FadeInJob(stateLayer, targetAlpha, spec, null), 3)
                        } else {
                            // The fade-out spec depends on what was shown: a previous drag uses a
                            // linear tween built with 150 and 0, and anything else uses the
                            // default.
                            val previous = stateLayer.current as Interaction?
                            val spec: Tween =
                                if (previous !is HoverEnter && previous !is Focus && previous is DragStart) {
                                    Tween(150, 0, Easing.LINEAR)
                                } else {
                                    RippleSpecs.defaultTween
                                }

                            Builders.launch(scope, null, FadeOutJob(stateLayer, spec, null), 3)
                        }

                        // Set after the job is launched, so the next event compares against the
                        // interaction now displayed.
                        stateLayer.current = newest
                    }
                }
            }

            5 -> {
                // Items are mapped, then the mapped events are filtered by the query string from
                // extra, and only the filtered content is sent on with the original receiver.
                val content = value as PagingContent
                val transform = ItemTransform(2, null)
                val mapped = FlowOperator(content.events, 25, transform)
                val contentReceiver: ContentReceiver = content.receiver
                PagingContent(mapped, contentReceiver)

                val filter = QueryFilter(extra as String, null)
                val filtered = PagingContent(Dq(mapped, 28, filter), contentReceiver)
                (source as Collector<Any?>).emit(filtered)
            }

            6 -> {
                // The load kind stored in extra goes to the mediator with the request; nothing is
                // emitted downstream.
                MediatorAccess.onLoadRequest(source as MediatorAccess, extra as LoadKind, value as LoadRequest)
            }

            7 -> {
                val access = source as MediatorAccess
                val holder = access.stateHolder
                val mutex = holder.mutex
                // The lock covers the read and update of the holder's state; the finally block
                // releases it even when the update throws.
                mutex.lock()
                try {
                    val accessorState = holder.state
                    accessorState.loadStates.snapshot()
                    // The emitted value is not used; the new state comes from the remote holder's
                    // current content.
                    accessorState.update((access.remoteHolder.content as Fb).t as MediatorState)
                } finally {
                    mutex.unlock(null)
                }
            }

            8 -> {
                val downstream = source as Collector<Any?>
                // Each page update is mapped with the transform from extra before it is forwarded.
                val result = (value as PageUpdate).mapWith(extra as ItemTransform)
                downstream.emit(result)
            }

            else -> {
                // Every unlisted state, not only 9, lands here, and it expects a page update and a
                // query filter.
                val downstream = source as Collector<Any?>
                val result = (value as PageUpdate).filterWith(extra as QueryFilter)
                downstream.emit(result)
            }
        }
    }
}
