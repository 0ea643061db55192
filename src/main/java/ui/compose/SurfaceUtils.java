/*
 * Emits a layout node tied to a remembered slot state, using restart groups driven by change
 * flags. Surface folds its flags for the modifier and the content and skips when nothing changed
 * and skipping is allowed. Otherwise it remembers one SlotLayoutState and calls SurfaceLayout with
 * the flags moved to fit that method's parameters. SurfaceLayout repeats the flag check for its
 * three arguments, then creates or reuses a node, pushes the state, context, content, locals,
 * modifier and key into it, and schedules a side effect built from the state.
 */
package ui.compose;

import functions.ComposerUpdates;

import recording.LocalMap;
import recording.RestartScope;

import support.Util;

public abstract class SurfaceUtils {
    public static final input.StateHolder EMPTY_STATE = new input.StateHolder(6);

    public static final void Surface(modifiers.Chain modifier, callbacks.BinaryCallback content, recording.Recorder recorder, int changed, int defaults) {
        recording.RecorderImpl composer = (recording.RecorderImpl) recorder;
        composer.beginRestartGroup(-1298353104);
        // In defaults, value 1 means the modifier was omitted and value 2 means the content was
        // omitted.
        int modifierDefault = defaults & 1;
        // Bits of changed tell which arguments the caller already compared.
        int dirty;
        // Each argument owns a two-bit slot in dirty: 6 for the modifier and 0x30 for the content.
        // An omitted argument fills its whole slot. When the caller did not report a slot, the
        // composer is asked, giving 4 or 32 if the argument changed and 2 or 16 if not.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        modifiers.Chain usedModifier;
        // 0x13 tests bit 0 and the low bit of each slot. A result of 18 (2 | 16) means both
        // arguments are unchanged with bit 0 clear, and only then, while the composer is skipping,
        // is the body skipped.
        if ((dirty & 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                usedModifier = modifiers.Chains.EMPTY;
            } else {
                usedModifier = modifier;
            }
            composer.beginReplaceGroup(-607850781);
            Object remembered = composer.rememberedValue();
            // The empty sentinel means nothing is remembered yet, so a SlotLayoutState is built
            // once and stored, and later passes reuse it.
            if (remembered == recording.Sentinel.EMPTY) {
                remembered = new SlotLayoutState(SlotPolicies.DEFAULT);
                composer.updateRememberedValue(remembered);
            }
            SlotLayoutState layoutState = (SlotLayoutState) remembered;
            composer.endGroup(false);
            // Shifting by 3 moves the modifier slot from 6 to 0x30 and the content slot from 0x30
            // to 0x180, matching SurfaceLayout's second and third parameters. The state slot is
            // left at zero, so SurfaceLayout checks the state itself. For example, dirty 18
            // becomes 144.
            int shifted = dirty << 3;
            SurfaceLayout(layoutState, usedModifier, content, composer, shifted & 0x70 | shifted & 0x380, 0);
        }
        // A non-null restart scope gets a block holding the arguments and the caller's original
        // flags, so the call can be run again.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new restart.ComposableRestart(usedModifier, content, changed, defaults, 1);
        }
    }

    public static final void SurfaceLayout(SlotLayoutState layoutState, modifiers.Chain modifier, callbacks.BinaryCallback content, recording.Recorder recorder, int changed, int defaults) {
        recording.RecorderImpl composer = (recording.RecorderImpl) recorder;
        composer.beginRestartGroup(-511989831);
        int dirty;
        // The slots here are 6 for the state, 0x30 for the modifier and 0x180 for the content,
        // each filled the same way as in Surface.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(layoutState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 0x93 tests bit 0 and each slot's low bit. 146 is 2 | 16 | 128, meaning all three
        // arguments are unchanged.
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = modifiers.Chains.EMPTY;
            }
            int compoundKey = composer.compoundKey;
            recording.ParentContext parentContext = runtime.Support.currentContext(composer);
            modifiers.Chain materialized = runtime.Support.materialize(composer, modifier);
            LocalMap localMap = composer.currentLocals();
            nodes.NodeFactory factory = nodes.NodeFactory.CONSTRUCTOR;
            composer.beginReplaceGroup(1405779621);
            if (!(composer.applier instanceof recording.NodeApplier)) {
                runtime.Support.invalidApplier();
                throw null;
            }
            composer.beginNode();
            // During insertion a new node is built from the factory; otherwise the current node is
            // reused.
            if (composer.inserting) {
                composer.createNode(new app.dispatch.FactoryCall(factory, 4));
            } else {
                composer.useNode();
            }
            ComposerUpdates.set(composer, layoutState, layoutState.stateSetter);
            ComposerUpdates.set(composer, parentContext, layoutState.contextSetter);
            ComposerUpdates.set(composer, content, layoutState.policySetter);
            ComposerUpdates.set(composer, localMap, nodes.NodeSetters.SET_LOCALS);
            ComposerUpdates.set(composer, materialized, nodes.NodeSetters.SET_MODIFIER);
            nodes.KeySetter setKey = nodes.NodeSetters.SET_KEY;
            // The compound key is written on insertion, or when the remembered key differs from
            // the current one.
            if (composer.inserting || !Util.equal(composer.rememberedValue(), compoundKey)) {
                groups.KeyUpdate.apply(compoundKey, composer, compoundKey, setKey);
            }
            composer.endGroup(true);
            composer.endGroup(false);
            // The side-effect action is remembered and rebuilt only when the state instance
            // changed or nothing has been stored yet.
            if (!composer.isSkipping()) {
                composer.beginReplaceGroup(-607848572);
                boolean stateChanged = composer.changedInstance(layoutState);
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == recording.Sentinel.EMPTY) {
                    remembered = new app.dispatch.StateAction(layoutState, 23);
                    composer.updateRememberedValue(remembered);
                }
                callbacks.Producer action = (callbacks.Producer) remembered;
                composer.endGroup(false);
                recording.Effects.sideEffect(action, composer);
            }
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new replay.StateRestart(changed, defaults, 3, layoutState, modifier, content);
        }
    }

    public static final boolean isSame(int i, int i2) {
        return i == i2;
    }
}
