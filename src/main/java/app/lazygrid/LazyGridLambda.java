/*
 * Packs several bodies into one two-argument function, with kind choosing how the three Object
 * fields are read. Kind 0 is a measure step: it splits the parent's bounded width, less horizontal
 * padding and one spacing gap, into two column slots and returns their sizes and start positions.
 * Kind 1 emits a layout node whose modifier draws with the current size and padding, then composes
 * the inner content inside it. Other kinds provide owner locals around the content.
 */
package app.lazygrid;

import java.util.ArrayList;

import checks.Equality;

import collections.CollectionUtils;

import composable.ComposableContent;

import core.NoValue;

import dimens.Dimensions;

import drawing.DrawCallback;

import functions.Func2;

import geometry.SizeValue;

import grouping.KeyHashUpdater;

import lang.LambdaBase;
import lang.Updaters;

import layouts.BoxLayouts;
import layouts.HorizontalSpacing;
import layouts.LayoutPolicy;
import layouts.Padding;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.ModifierChain;

import nodes.NodeConstructor;
import nodes.NodeInfo;
import nodes.NodeSetter;
import nodes.NodeSetters;

import platform.CompositionLocalsProvider;
import platform.OwnerLocals;
import platform.OwnerView;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.LocalValueMap;
import runtime.MutableValue;
import runtime.NodeApplier;
import runtime.UpdaterScope;

import units.DensityScope;
import units.LayoutDir;
import units.SizeConstraints;

import widgets.CommonComposables;

public final class LazyGridLambda extends LambdaBase implements Func2 {
   /**
    * Decides what modifier, state and content hold. For kind 0 they are a Padding, a ColumnSpec
    * and a HorizontalSpacing. For kind 1 they are a Padding, a MutableValue of a SizeValue and a
    * Func2. Otherwise they are an OwnerView, an OwnerLocals and a Func2.
    */
   public final int kind;
   public final Object modifier;
   public final Object state;
   public final Object content;

   public LazyGridLambda(Object modifier, Object state, Object content, int kind) {
      super(2);
      this.kind = kind;
      this.modifier = modifier;
      this.state = state;
      this.content = content;
   }

   /**
    * Fixes kind 1, so invoke takes the container-drawing branch.
    */
   public LazyGridLambda(MutableValue state, Padding modifier, Func2 content) {
      super(2);
      this.kind = 1;
      this.state = state;
      this.modifier = modifier;
      this.content = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      NoValue unit = NoValue.INSTANCE;
      switch(this.kind) {
         case 0: {
            DensityScope density = (DensityScope)p1;
            long constraints = ((SizeConstraints)p2).packed;
            // Integer.MAX_VALUE means the width has no upper bound. Two columns need a finite
            // width to split, so this throws.
            if (SizeConstraints.maxWidth(constraints) == Integer.MAX_VALUE) {
               throw new IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.");
            }

            Padding padding = (Padding)this.modifier;
            // Padding and arrangement are both resolved for left-to-right, whatever the
            // surrounding layout direction.
            LayoutDir direction = LayoutDir.Ltr;
            float start = androidx.compose.foundation.layout.b.e(padding, direction);
            // Sum of the two horizontal padding values for Ltr, in dp; it is rounded to pixels on
            // the next line.
            float horizontalPadding = androidx.compose.foundation.layout.b.d(padding, direction) + start;
            int availableWidth = SizeConstraints.maxWidth(constraints) - density.roundToPx(horizontalPadding);
            ColumnSpec columns = (ColumnSpec)this.state;
            HorizontalSpacing spacing = (HorizontalSpacing)this.content;
            int spacingPx = density.roundToPx(spacing.spacing());
            ((FixedTwoColumns)columns).getClass();
            // Two columns have one gap between them, so one spacing is subtracted. E.g. available
            // width 1001 with spacing 0 gives slotSize 500 and extra 1, so the slots are 501 and
            // 500.
            int remaining = availableWidth - spacingPx;
            int slotSize = remaining / 2;
            int extra = remaining % 2;
            ArrayList sizes = new ArrayList(2);

            for(int i = 0; i < 2; ++i) {
               int bonus;
               // The first `extra` slots get one more pixel each, so the slot sizes add up exactly
               // to the remaining width.
               if (i < extra) {
                  bonus = 1;
               } else {
                  bonus = 0;
               }

               sizes.add(slotSize + bonus);
            }

            int[] slotSizes = CollectionUtils.toIntArray(sizes);
            int[] positions = new int[slotSizes.length];
            // arrange fills positions with each slot's start offset within availableWidth.
            // GridLineLayout.placeItems later reads these offsets by column.
            spacing.arrange(density, availableWidth, slotSizes, direction, positions);
            return new SlotSizes(slotSizes, positions);
         }
         case 1:
            // Kinds other than 0 compose through the int overload and return no value.
            invoke((ComposeContext)p1, ((Number)p2).intValue());
            return unit;
         default:
            invoke((ComposeContext)p1, ((Number)p2).intValue());
            return unit;
      }
   }

   /**
    * Shared by every kind except 0. Returns early without composing when nothing changed and the
    * composer is skipping.
    */
   public final void invoke(ComposeContext composer, int changed) {
      Integer zero = 0;
      int kind = this.kind;
      Object content = this.content;
      Object state = this.state;
      Object modifier = this.modifier;
      switch(kind) {
         case 1: {
            // Low bits equal to 2 mean the inputs did not change. If the composer can skip,
            // skipGroup keeps the earlier output.
            if ((changed & 3) == 2) {
               ComposeContextImpl skipping = (ComposeContextImpl)composer;
               if (skipping.isSkipping()) {
                  skipping.skipGroup();
                  return;
               }
            }

            // Builds the node modifier: the empty modifier tagged "Container", then a draw step
            // holding the current size and padding.
            ModifierChain container = androidx.compose.ui.layout.a_2.i(EmptyModifier.INSTANCE, "Container");
            // The state must hold a SizeValue. Its packed long is read here, during composition.
            long size = ((SizeValue)((MutableValue)state).getValue()).packed;
            Padding padding = (Padding)modifier;
            float baseSize = Dimensions.baseSize;
            ModifierChain drawn = androidx.compose.ui.draw.a_2.f(container, new DrawCallback(size, padding));
            Func2 inner = (Func2)content;
            ComposeContextImpl impl = (ComposeContextImpl)composer;
            // The three startGroup calls and startNode are closed in reverse order by the four
            // endGroup calls at the end. endGroup(true) closes the node, so adding or removing a
            // start needs a matching end.
            impl.startGroup(733328855);
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.DEFAULT, true, impl, 48);
            impl.startGroup(-1323940314);
            int keyHash = impl.groupKey;
            LocalValueMap locals = impl.locals();
            NodeInfo.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            ComposableContent nodeContent = androidx.compose.ui.layout.a_2.j(drawn);
            // Node emission needs a NodeApplier. throw null raises NullPointerException if
            // invalidApplier returns.
            if (!(impl.applier instanceof NodeApplier)) {
               CommonComposables.invalidApplier();
               throw null;
            }

            impl.startNode();
            // A new node is built only while inserting; otherwise the node already in the slot
            // table is reused.
            if (impl.inserting) {
               impl.createNode(constructor);
            } else {
               impl.useNode();
            }

            Updaters.set(impl, policy, NodeSetters.setPolicy);
            Updaters.set(impl, locals, NodeSetters.setLocals);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only when inserting or when the stored slot differs from it.
            if (impl.inserting || !Equality.matches(impl.nextSlot(), keyHash)) {
               KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash);
            }

            nodeContent.invoke(new UpdaterScope(impl), impl, zero);
            impl.startGroup(2058660585);
            // The inner content is composed in its own group, with changed flags 0.
            inner.invoke(impl, zero);
            impl.endGroup(false);
            impl.endGroup(true);
            impl.endGroup(false);
            impl.endGroup(false);
            return;
         }
         default:
            if ((changed & 3) == 2) {
               ComposeContextImpl skipping = (ComposeContextImpl)composer;
               if (skipping.isSkipping()) {
                  skipping.skipGroup();
                  return;
               }
            }

            // Passes the owner view, its locals and the content to the provider, with changed
            // flags 0.
            CompositionLocalsProvider.provide((OwnerView)modifier, (OwnerLocals)state, (Func2)content, composer, 0);
            return;
      }
   }
}
