/*
 * Implements seven fragment callbacks behind one Function1, chosen by caseIndex, and each callback
 * casts its argument differently. Case 0 pushes an IconState into the preview IconView and loads
 * its icon. Case 3 fills an IconState from the saved CreateIconBean, and the default case puts a
 * String into the label text. Cases 1, 2, 4, 5 and 6 fill an analytics event map: each adds label,
 * action and component from fragment.createBean, and cases 1 and 5 also add the mask and sizes
 * from iconModel. Each fragment field is re-read and null-checked before every use.
 */
package app.icon.picker;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import any.box.c.databinding.FragmentIconBannerBinding;
import any.box.shortcut.create.IconView;
import any.box.shortcut.database.create.CreateIconBean;

import checks.ArgChecks;
import kotlin.jvm.functions.Function1;
import bean.CreateBean;
import kotlin.Unit;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.HashMap;

// Fragment callbacks selected by caseIndex: icon preview binding, analytics event maps, icon state setup, text update.
public final class IconBindingAction implements Function1 {

    /**
     * Fixed per instance, so each call site constructs its own instance with the index for the
     * callback it needs.
     */
    public final int caseIndex;
    public final IconBannerFragment fragment;

    public IconBindingAction(IconBannerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * The argument type depends on caseIndex: IconState for 0 and 3, a HashMap for the event
     * cases, and a String for the default. A mismatched argument fails with ClassCastException at
     * the cast.
     */
    public final Object invoke(Object m) {
        switch (caseIndex) {
        case 0: {
            IconState state = (IconState) m;
            // binding is read from the fragment at call time, so a callback that runs while the
            // fragment's binding is null throws instead of touching a view.
            FragmentIconBannerBinding binding = fragment.binding;
            if (binding == null) {
                ArgChecks.throwUninitialized("binding");
                // The throw null ends this path even if throwUninitialized were to return, so
                // binding is never used as null below.
                throw null;
            }

            // Every visual property is applied to the IconView before the drawable request is
            // issued below.
            float iconscale = state.scale;
            IconView iconview = binding.iconView;
            iconview.setIconScale(iconscale);
            String maskid = state.maskName;
            iconview.setMaskId(maskid);
            // maskScale and borderSize are logged as bg_scale and border_size, and case 3 restores
            // the border into borderSize.
            iconview.setMaskScale(state.maskScale);
            iconview.setBorderSize(state.borderSize);
            int iconcolor = state.color;
            iconview.setIconColor(iconcolor);
            int maskcolor = state.maskColor;
            iconview.setMaskColor(maskcolor);
            int bordercolor = state.borderColor;
            iconview.setBorderColor(bordercolor);
            boolean istint = state.tintable;
            iconview.setTintAble(istint);

            FragmentIconBannerBinding iconbinding = fragment.binding;
            if (iconbinding == null) {
                ArgChecks.throwUninitialized("binding");
                throw null;
            }
            // Priority.IMMEDIATE puts this load ahead of queued lower-priority requests.
            // state.icon is passed to load as is, so its type decides which Glide model loader
            // handles it.
            RequestBuilder<Drawable> iconRequest = Glide.with(iconbinding.iconView)
                .load(state.icon)
                .priority(Priority.IMMEDIATE);

            FragmentIconBannerBinding iconbinder = fragment.binding;
            if (iconbinder == null) {
                ArgChecks.throwUninitialized("binding");
                throw null;
            }
            // into replaces any earlier request on the same IconView, so rapid state changes end
            // with only the latest icon shown.
            iconRequest.into(iconbinder.iconView);
            return Unit.INSTANCE;
        }
        case 1: {
            // The map is filled in place, and the Unit result carries nothing.
            HashMap h = (HashMap) m;
            ArgChecks.checkParameter("$this$event", h);
            CreateBean createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            // The label is stored as is, so a null label becomes a null value under "label".
            h.put("label", createBean.label);
            createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            Intent actionIntent = createBean.intent;
            {
                // A missing intent stores null under "action" rather than leaving the key out, so
                // the key set stays the same for every event.
                h.put("action", actionIntent != null ? actionIntent.getAction() : null);
                createBean = fragment.createBean;
                if (createBean == null) {
                    ArgChecks.throwUninitialized("createBean");
                    throw null;
                }
                actionIntent = createBean.intent;
                {
                    ComponentName componentName;
                    // toShortString gives the compact form: for example, package a.b with class
                    // a.b.Main becomes {a.b/.Main}. A missing intent or component stores null.
                    if (actionIntent != null && (componentName = actionIntent.getComponent()) != null) {
                        h.put("component", componentName.toShortString());
                    } else {
                        h.put("component", null);
                    }

                    // iconModel is checked separately from createBean. A fragment with createBean
                    // but no iconModel still writes the first three keys before this throws.
                    IconEditorViewModel iconModel = fragment.iconModel;
                    if (iconModel == null) {
                        ArgChecks.throwUninitialized("iconModel");
                        throw null;
                    }
                    // mask_id comes from the current iconState value, which is cast and read
                    // directly, while the sizes below come from iconChanged instead.
                    String maskid = ((IconState) iconModel.iconState.getValue()).maskName;
                    {
                        h.put("mask_id", maskid);
                        iconModel = fragment.iconModel;
                        if (iconModel == null) {
                            ArgChecks.throwUninitialized("iconModel");
                            throw null;
                        }
                        // If iconChanged holds no value, the three size keys are left out
                        // entirely. Floats are written with String.valueOf, so a scale of 1
                        // becomes "1.0".
                        IconState maskState = (IconState) iconModel.iconChanged.getValue();
                        {
                            if (maskState != null) {
                                h.put("border_size", String.valueOf(maskState.borderSize));
                                h.put("bg_scale", String.valueOf(maskState.maskScale));
                                h.put("icon_scale", String.valueOf(maskState.scale));
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }
        case 2: {
            // Case 2 writes only the three shared keys (label, action and component), with the
            // same null handling as case 1.
            HashMap h = (HashMap) m;
            ArgChecks.checkParameter("$this$event", h);
            CreateBean createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            h.put("label", createBean.label);
            createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            Intent actionIntent = createBean.intent;
            {
                h.put("action", actionIntent != null ? actionIntent.getAction() : null);
                createBean = fragment.createBean;
                if (createBean == null) {
                    ArgChecks.throwUninitialized("createBean");
                    throw null;
                }
                actionIntent = createBean.intent;
                {
                    String componentName;
                    if (actionIntent != null) {
                        // The component lookup here is split into nested checks but gives the same
                        // result as case 1's combined condition.
                        ComponentName cn = actionIntent.getComponent();
                        if (cn != null) {
                            componentName = cn.toShortString();
                            h.put("component", componentName);
                            return Unit.INSTANCE;
                        }
                    }
                    componentName = null;
                    h.put("component", componentName);
                    return Unit.INSTANCE;
                }
            }
        }
        case 3: {
            IconState state = (IconState) m;
            // The given state is changed in place, and nothing is posted from here.
            ArgChecks.checkParameter("$this$updateIcon", state);
            // createBean must be set even on this restore path, unlike iconBean, which may be
            // null.
            CreateBean createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            CreateIconBean iconbean = createBean.iconBean;
            {
                // With no saved iconBean, the state is returned untouched and keeps whatever
                // values it already had.
                if (iconbean != null) {
                    // The icon id goes through setIcon while the other fields are assigned
                    // directly; bg_color lands in maskColor.
                    String id = iconbean.getId();
                    state.setIcon(id);
                    float scale = iconbean.getScale();
                    state.scale = scale;
                    int color = iconbean.getColor();
                    state.color = color;
                    int bgcolor = iconbean.getBg_color();
                    state.maskColor = bgcolor;
                    boolean tintable = iconbean.getTint_able();
                    state.tintable = tintable;
                    // The saved border goes into borderSize, while maskScale is not restored from
                    // the bean.
                    state.borderSize = iconbean.getBorder();
                    String maskid = iconbean.getMask_id();
                    // A null mask id fails here before maskName is assigned, which leaves the
                    // fields set above already changed.
                    ArgChecks.checkParameter("<set-?>", maskid);
                    state.maskName = maskid;
                    int bordercolor = iconbean.getBorder_color();
                    state.borderColor = bordercolor;
                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
            }
        }
        case 4: {
            // Case 4 builds the same three-key map as case 2.
            HashMap h = (HashMap) m;
            ArgChecks.checkParameter("$this$event", h);
            CreateBean createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            h.put("label", createBean.label);
            createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            Intent actionIntent = createBean.intent;
            {
                h.put("action", actionIntent != null ? actionIntent.getAction() : null);
                createBean = fragment.createBean;
                if (createBean == null) {
                    ArgChecks.throwUninitialized("createBean");
                    throw null;
                }
                actionIntent = createBean.intent;
                {
                    String componentName;
                    if (actionIntent != null) {
                        ComponentName cn = actionIntent.getComponent();
                        if (cn != null) {
                            componentName = cn.toShortString();
                            h.put("component", componentName);
                        } else {
                            h.put("component", null);
                        }

                        return Unit.INSTANCE;
                    } else {
                        h.put("component", null);
                        return Unit.INSTANCE;
                    }
                }
            }
        }
        case 5: {
            // Case 5 repeats case 1: it writes the three shared keys plus mask_id and, when
            // iconChanged holds a value, border_size, bg_scale and icon_scale.
            HashMap h = (HashMap) m;
            
            ArgChecks.checkParameter("$this$event", h);
            CreateBean createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            h.put("label", createBean.label);
            createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            Intent actionIntent = createBean.intent;
            {
                h.put("action", actionIntent != null ? actionIntent.getAction() : null);
                createBean = fragment.createBean;
                if (createBean == null) {
                    ArgChecks.throwUninitialized("createBean");
                    throw null;
                }
                actionIntent = createBean.intent;
                {
                    ComponentName componentName;
                    if (actionIntent != null && (componentName = actionIntent.getComponent()) != null) {
                        h.put("component", componentName.toShortString());
                    } else {
                        h.put("component", null);
                    }

                    IconEditorViewModel iconModel = fragment.iconModel;
                    if (iconModel == null) {
                        ArgChecks.throwUninitialized("iconModel");
                        throw null;
                    }
                    String maskid = ((IconState) iconModel.iconState.getValue()).maskName;
                    {
                        h.put("mask_id", maskid);
                        iconModel = fragment.iconModel;
                        if (iconModel == null) {
                            ArgChecks.throwUninitialized("iconModel");
                            throw null;
                        }
                        IconState maskState = (IconState) iconModel.iconChanged.getValue();
                        {
                            if (maskState != null) {
                                h.put("border_size", String.valueOf(maskState.borderSize));
                                h.put("bg_scale", String.valueOf(maskState.maskScale));
                                h.put("icon_scale", String.valueOf(maskState.scale));
                                return Unit.INSTANCE;
                            }
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
        }
        case 6: {
            // Case 6 builds the same three-key map as cases 2 and 4.
            HashMap h = (HashMap) m;
            ArgChecks.checkParameter("$this$event", h);
            CreateBean createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            h.put("label", createBean.label);
            createBean = fragment.createBean;
            if (createBean == null) {
                ArgChecks.throwUninitialized("createBean");
                throw null;
            }
            Intent actionIntent = createBean.intent;
            {
                h.put("action", actionIntent != null ? actionIntent.getAction() : null);
                createBean = fragment.createBean;
                if (createBean == null) {
                    ArgChecks.throwUninitialized("createBean");
                    throw null;
                }
                actionIntent = createBean.intent;
                {
                    String componentName;
                    if (actionIntent != null) {
                        ComponentName cn = actionIntent.getComponent();
                        if (cn != null) {
                            componentName = cn.toShortString();
                            h.put("component", componentName);
                        } else {
                            h.put("component", null);
                        }

                        return Unit.INSTANCE;
                    } else {
                        h.put("component", null);
                        return Unit.INSTANCE;
                    }
                }
            }
        }
        default: {
            // A null text fails the parameter check before the label view is touched.
            String msg = (String) m;
            ArgChecks.checkParameter("it", msg);
            // binding must be set; the string goes straight into textLabel with no formatting.
            FragmentIconBannerBinding binding = fragment.binding;
            if (binding == null) {
                ArgChecks.throwUninitialized("binding");
                throw null;
            }
            binding.textLabel.setText(msg);
            return Unit.INSTANCE;
        }
        }
    }
}
