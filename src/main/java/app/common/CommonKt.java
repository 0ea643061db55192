/*
 * Static helpers used across the program: string building with null checks, mappings from int
 * codes to names, slide transition building, modifier-local lookup up the node tree, intrinsic
 * size measurement, density and text-unit conversion, and small arithmetic. The class has no
 * fields, so each method works only on its arguments and the static objects it reads. The
 * intrinsic helpers share one pattern: wrap the item or items, measure under constraints built
 * from the one given dimension, and read back the other dimension.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonKt {

	/**
	 * Passes value to NullChecks.checkNotNull with message, then returns a new empty builder, so
	 * value itself is never appended.
	 */
	public static StringBuilder checkedBuilder(
			String value,
			String message) {
		checks.NullChecks.checkNotNull(value, message);
		return new StringBuilder();
	}

	/**
	 * Each of the five codes goes through the same call in argument order; nothing is returned or
	 * stored.
	 */
	public static void validateKeyCodes(
      int code1,
      int code2,
			int code3,
      int code4,
      int code5) {
		androidx.compose.ui.input.key.a_2.a(code1);
		androidx.compose.ui.input.key.a_2.a(code2);
		androidx.compose.ui.input.key.a_2.a(code3);
		androidx.compose.ui.input.key.a_2.a(code4);
		androidx.compose.ui.input.key.a_2.a(code5);
	}

	/**
	 * The action runs before either endGroup call, and the two flags are applied in argument
	 * order.
	 */
	public static void invokeAndApply(
      int value,
      functions.BiCallback action,
      runtime.GroupComposer state,
			boolean first,
			boolean second) {
		action.invoke(state, value);
		state.endGroup(first);
		state.endGroup(second);
	}

	/**
	 * Appends the formatted value and then message to the caller's builder, changing it in place.
	 */
	public static void appendLong(
      long value,
      StringBuilder builder,
      String message) {
		builder.append((Object) graphics.ColorFormat.format(value));
		builder.append(message);
	}

	/**
	 * Appends value and then the three strings in order; a null string is appended as the text
	 * null, as StringBuilder does.
	 */
	public static void appendAll(
			StringBuilder builder,
			int value,
			String first,
			String second,
			String third) {
		builder.append(value);
		builder.append(first);
		builder.append(second);
		builder.append(third);
	}

	/**
	 * A null read is passed to NullChecks.checkNotNull with message before the unboxing on return.
	 */
	public static boolean getNonNullBoolean(
      values.ValueReader source,
      int index,
      String message) {
		Boolean flag = source.readBoolean(index);
		checks.NullChecks.checkNotNull(flag, message);
		return flag;
	}

	/**
	 * Builds the same text as appendAll and passes it to ErrorHelper.raise; the method never
	 * returns normally.
	 */
	public static void appendAndFail(
			StringBuilder builder,
			int value,
			String first,
			String second,
			String third) {
		builder.append(value);
		builder.append(first);
		builder.append(second);
		builder.append(third);
		errors.ErrorHelper.raise(builder.toString());
		throw null;
	}

	/**
	 * Chooses one of four slide cases from the direction code and the scope's layout direction,
	 * and returns an enter transition whose slide spec pairs animationSpec with an offset
	 * function; unmatched codes yield EnterTransitions.NONE.
	 */
	public static ui.compose.SlideEnterTransition createSlideModifier(
			ui.compose.TransitionScope transitionScope,
			int direction,
			animation.FiniteSpec animationSpec) {
		ui.compose.DefaultAlignment alignment = ui.compose.DefaultAlignment.INSTANCE;
		// Any scope that is not a TransitionScopeImpl throws ClassCastException here, and getClass
		// then throws NullPointerException for a null scope before any branch runs.
		ui.compose.TransitionScopeImpl layoutScope = (ui.compose.TransitionScopeImpl) transitionScope;
		layoutScope.getClass();
		// codes 4 and 5 resolve to 0 or 1 depending on the layout direction
		if (directions.SlideDirections.matches(direction, 0) || directions.SlideDirections.matches(direction, 4) && layoutScope.layoutDirection == unit.LayoutDir.Ltr || directions.SlideDirections.matches(direction, 5) && layoutScope.layoutDirection == unit.LayoutDir.Rtl) {
			// Example: code 5 under Rtl lands here just as code 0 does, giving a slide offset
			// built with 0.
			ui.compose.SlideOffset slide = new ui.compose.SlideOffset(layoutScope, alignment, 0);
			animation.ValueConverter easing = androidx.compose.animation.a_2.a;
			ui.compose.OffsetFunction offsetFn = new ui.compose.OffsetFunction(slide, 2);
			return new ui.compose.SlideEnterTransition(
          new ui.compose.TransitionParams(
              null,
              new ui.compose.SlideSpec(animationSpec, offsetFn),
                  null,
                  null,
                  false,
                  null,
                  61));
		}
		else
			if (directions.SlideDirections.matches(direction, 1) || directions.SlideDirections.matches(direction, 4) && layoutScope.layoutDirection == unit.LayoutDir.Rtl || directions.SlideDirections.matches(direction, 5)
					&& layoutScope.layoutDirection == unit.LayoutDir.Ltr) {
				// Example: code 4 under Rtl or code 5 under Ltr lands here, giving offset 1; both
				// horizontal branches build the offset function with 2.
				ui.compose.SlideOffset slide = new ui.compose.SlideOffset(layoutScope, alignment, 1);
				animation.ValueConverter easing = androidx.compose.animation.a_2.a;
				ui.compose.OffsetFunction offsetFn = new ui.compose.OffsetFunction(slide, 2);
				return new ui.compose.SlideEnterTransition(
            new ui.compose.TransitionParams(
                null,
                new ui.compose.SlideSpec(animationSpec, offsetFn),
                    null,
                    null,
                    false,
                    null,
                    61));
			}
			else
				if (directions.SlideDirections.matches(direction, 2)) {
					// Codes 2 and 3 ignore layout direction and build the offset function with 3
					// instead of 2.
					ui.compose.SlideOffset slide = new ui.compose.SlideOffset(layoutScope, alignment, 2);
					animation.ValueConverter easing = androidx.compose.animation.a_2.a;
					ui.compose.OffsetFunction offsetFn = new ui.compose.OffsetFunction(slide, 3);
					return new ui.compose.SlideEnterTransition(
              new ui.compose.TransitionParams(
                  null,
                  new ui.compose.SlideSpec(animationSpec, offsetFn),
                      null,
                      null,
                      false,
                      null,
                      61));
				}
				else
					if (directions.SlideDirections.matches(direction, 3)) {
						ui.compose.SlideOffset slide = new ui.compose.SlideOffset(layoutScope, alignment, 3);
						animation.ValueConverter easing = androidx.compose.animation.a_2.a;
						ui.compose.OffsetFunction offsetFn = new ui.compose.OffsetFunction(slide, 3);
						return new ui.compose.SlideEnterTransition(
                new ui.compose.TransitionParams(
                    null,
                    new ui.compose.SlideSpec(animationSpec, offsetFn),
                        null,
                        null,
                        false,
                        null,
                        61));
					}
					else
						return ui.compose.EnterTransitions.NONE;
	}

	/**
	 * Maps codes 1 to 4 to names; any other code returns the text null, not a null reference.
	 * Example: 3 fails the first two comparisons and yields FATAL_ERROR.
	 */
	public static String resultCodeName(int code) {
		return code != 1 ? (code != 2 ? (code != 3 ? (code != 4 ? "null" : "INVALID_PAYLOAD") :
				"FATAL_ERROR") :
				"TRANSIENT_ERROR") :
				"OK";
	}

	/**
	 * States 1 to 10 map to names in order; zero, negative and larger values return the text null
	 * held in fallback.
	 */
	public static String gzipStateName(int state) {
		String fallback = "null";
		switch (state) {
		case 1: {
			return "HEADER";
		}
		case 2: {
			return "HEADER_EXTRA_LEN";
		}
		case 3: {
			return "HEADER_EXTRA";
		}
		case 4: {
			return "HEADER_NAME";
		}
		case 5: {
			return "HEADER_COMMENT";
		}
		case 6: {
			return "HEADER_CRC";
		}
		case 7: {
			return "INITIALIZE_INFLATER";
		}
		case 8: {
			return "INFLATING";
		}
		case 9: {
			return "INFLATER_NEEDS_INPUT";
		}
		case 10: {
			return "TRAILER";
		}
		default: {
			return fallback;
		}
		}
	}

	/**
	 * Only 1 and 2 have names; other values give the text null. transportName and directionName
	 * below follow the same shape.
	 */
	public static String messageTypeName(int type) {
		return type != 1 ? (type != 2 ? "null" : "BODY") : "HEADER";
	}

	public static String transportName(int transport) {
		return transport != 1 ? (transport != 2 ? "null" : "PLAINTEXT") : "TLS";
	}

	public static String directionName(int direction) {
		return direction != 1 ? (direction != 2 ? "null" : "OUTBOUND") : "INBOUND";
	}

	/**
	 * Maps the two accepted names to 1 and 2 with case-sensitive equals; null throws
	 * NullPointerException and any other name throws IllegalArgumentException that includes it.
	 */
	public static int parseTokenType(String name) {
		if (name != null) {
			if (name.equals("DEFAULT_APP_CHECK_TOKEN")) {
				return 1;
			}
			else if (name.equals("UNKNOWN_APP_CHECK_TOKEN")) {
				return 2;
			}
			else {
				throw new IllegalArgumentException("No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + name);
			}

		}
		else {
			throw new NullPointerException("Name is null");
		}
	}

	// Walks the ancestors carrying the 0x20 kind bit and returns the first provided value for the key.
	public static Object readModifierLocal(modifierlocal.LocalModifierNode localNode, modifierlocal.LocalKey key) {
		// The lookup begins from the node held by localNode, which must be attached.
		modifier.ModifierNode ancestor = ((modifier.ModifierNode) localNode).node;
		boolean attached = ancestor.attached;
		if (!attached) {
			packing.ValuePacking.throwError("ModifierLocal accessed from an unattached node");
			throw null;
		}
		if (!attached) {
			throw new IllegalStateException("visitAncestors called on an unattached node");
		}

		// Scanning starts at that node's parent, so the node itself is not checked.
		modifier.ModifierNode current = ancestor.parent;
		androidx.compose.ui.node.a_2 owner = nodes.NodeLookup.requireLayoutNode(localNode);

		// Each outer pass covers one owner's chain, walking parents from current; the owner's
		// aggregate kind bit lets a chain with no matching node be skipped whole.
		while (owner != null) {
			if ((owner.T.head.aggregateChildKindSet & 32) != 0) {
				for (; current != null; current = current.parent) {

					if ((current.kindSet & 32) != 0) {

						// A matching node is explored depth-first: candidate is the node in hand
						// and pending is a stack, created only when needed, of matching delegates
						// still to visit.
						modifier.ModifierNode candidate = current;
						vector.NodeVector pending = null;
						while (candidate != null) {

							if (candidate instanceof modifierlocal.LocalModifierNode) {
								modifierlocal.LocalModifierNode provider = (modifierlocal.LocalModifierNode) candidate;
								// The first provider whose values contain key wins, even if it
								// maps key to null.
								if (provider.providedValues().contains(key)) {
									return provider.providedValues().get(key);
								}
							}
							else if ((candidate.kindSet & 32) != 0 && candidate instanceof nodes.DelegateHolderNode) {
								// Delegates are scanned through child links, and only those
								// carrying the same kind bit count.
								modifier.ModifierNode delegate = ((nodes.DelegateHolderNode) candidate).firstDelegate;
								int matchCount = 0;

								for (; delegate != null; delegate = delegate.child) {

									if ((delegate.kindSet & 32) != 0) {
										// Example: with one matching delegate, candidate becomes
										// it and the loop continues without touching pending; on a
										// second match the first is moved onto pending, candidate
										// is cleared, and every further match is pushed too.
										if (++matchCount == 1) {
											candidate = delegate;
										}
										else {
											if (pending == null) {
												pending = new vector.NodeVector(new modifier.ModifierNode[16]);
											}

											if (candidate != null) {
												pending.add(candidate);
												candidate = null;
											}

											pending.add(delegate);
										}
									}
								}

								if (matchCount == 1) {
									continue;
								}
							}

							// Non-provider nodes, providers lacking key, and holders with zero or
							// several matching delegates all resume from the next pending node.
							candidate = nodes.NodeLookup.popNode(pending);
						}

					}
				}
			}

			// When this chain is done, owner advances through q(); a non-null owner with a chain
			// resumes at that chain's tail, otherwise current is cleared and the loop goes on with
			// the next owner or ends.
			owner = owner.q();
			if (owner != null) {
				nodes.NodeList chain = owner.T;
				if (chain != null) {
					current = chain.tail;
					continue;
				}
			}

			current = null;
		}

		// Reached only when no ancestor provides key; the key's default factory is invoked afresh
		// on each such call.
		return key.defaultFactory.invoke();
	}

	/**
	 * Wraps item as a max-height adapter, measures it under constraints created from width, 0 and
	 * 13, and returns the measured height.
	 */
	public static int maxIntrinsicHeight(layout.LayoutMeasurer measurer, layout.IntrinsicScope scope, layout.IntrinsicItem item, int width) {
		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()),
        new layout.IntrinsicItemAdapter(item, layout.MinMax.Max, layout.Dimension.Height, 0),
        constraints.ConstraintsHelper.create(width, 0, 13)).getHeight();
	}

	/**
	 * List form of maxIntrinsicHeight: each item is wrapped with codes 2 and 2 into a new list and
	 * the list is measured once. Across the four list variants the first code is 2 for max and 1
	 * for min, the second 2 for height and 1 for width.
	 */
	public static int maxIntrinsicHeightOfChildren(layout.MultiMeasurer measurer, layout.IntrinsicScope scope, List items, int width) {
		ArrayList wrappedItems = new ArrayList(items.size());
		int count = items.size();
		int index;
		for (index = 0; index < count; ++index) {
			wrappedItems.add(new layout.CodedIntrinsicItem((layout.IntrinsicItem) items.get(index), 2, 2));
		}

		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()), wrappedItems, constraints.ConstraintsHelper.create(width, 0, 13)).getHeight();
	}

	/**
	 * Width form: the height goes in as the second constraints argument with 7, and the measured
	 * width is returned.
	 */
	public static int maxIntrinsicWidth(layout.LayoutMeasurer measurer, layout.IntrinsicScope scope, layout.IntrinsicItem item, int height) {
		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()),
        new layout.IntrinsicItemAdapter(item, layout.MinMax.Max, layout.Dimension.Width, 0),
        constraints.ConstraintsHelper.create(0, height, 7)).getWidth();
	}

	/**
	 * An empty list is still measured once, with no items.
	 */
	public static int maxIntrinsicWidthOfChildren(layout.MultiMeasurer measurer, layout.IntrinsicScope scope, List items, int height) {
		ArrayList wrappedItems = new ArrayList(items.size());
		int count = items.size();
		int index;
		for (index = 0; index < count; ++index) {
			wrappedItems.add(new layout.CodedIntrinsicItem((layout.IntrinsicItem) items.get(index), 2, 1));
		}

		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()), wrappedItems, constraints.ConstraintsHelper.create(0, height, 7)).getWidth();
	}

	/**
	 * Two brushes keep other's brush and alpha; a brush other replaces a non-brush current
	 * outright; two non-brushes resolve through other.takeOrElse with StyleFallback 1; a non-brush
	 * other over a brush current leaves current unchanged.
	 */
	public static textstyle.ForegroundStyle mergeForeground(textstyle.ForegroundStyle current, textstyle.ForegroundStyle other) {
		boolean otherIsBrush = other instanceof textstyle.BrushForeground;
		if (otherIsBrush && current instanceof textstyle.BrushForeground) {
      textstyle.BrushForeground brushStyle = (textstyle.BrushForeground) other;
      float alpha = other.alpha();
			textstyle.StyleFallback fallback = new textstyle.StyleFallback(current, 0);
      // Only NaN triggers the fallback from current; any other alpha, including 0, is used as
      // given.
      float resolvedAlpha = Float.isNaN(alpha) ? ((Number) fallback.invoke()).floatValue() : alpha;
			current = new textstyle.BrushForeground(brushStyle.brush, resolvedAlpha);
		} else if (otherIsBrush && !(current instanceof textstyle.BrushForeground)) {
			current = other;
		} else if (otherIsBrush || !(current instanceof textstyle.BrushForeground)) {
			current = other.takeOrElse(new textstyle.StyleFallback(current, 1));
		}
		return current;
	}

	/**
	 * Same as maxIntrinsicHeight but with MinMax.Min.
	 */
	public static int minIntrinsicHeight(layout.LayoutMeasurer measurer, layout.IntrinsicScope scope, layout.IntrinsicItem item, int width) {
		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()),
        new layout.IntrinsicItemAdapter(item, layout.MinMax.Min, layout.Dimension.Height, 0),
        constraints.ConstraintsHelper.create(width, 0, 13)).getHeight();
	}

	public static int minIntrinsicHeightOfChildren(layout.MultiMeasurer measurer, layout.IntrinsicScope scope, List items, int width) {
		ArrayList wrappedItems = new ArrayList(items.size());
		int count = items.size();
		int index;
		for (index = 0; index < count; ++index) {
			wrappedItems.add(new layout.CodedIntrinsicItem((layout.IntrinsicItem) items.get(index), 1, 2));
		}

		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()), wrappedItems, constraints.ConstraintsHelper.create(width, 0, 13)).getHeight();
	}

	/**
	 * Same as maxIntrinsicWidth but with MinMax.Min.
	 */
	public static int minIntrinsicWidth(layout.LayoutMeasurer measurer, layout.IntrinsicScope scope, layout.IntrinsicItem item, int height) {
		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()),
        new layout.IntrinsicItemAdapter(item, layout.MinMax.Min, layout.Dimension.Width, 0),
        constraints.ConstraintsHelper.create(0, height, 7)).getWidth();
	}

	public static int minIntrinsicWidthOfChildren(layout.MultiMeasurer measurer, layout.IntrinsicScope scope, List items, int height) {
		ArrayList wrappedItems = new ArrayList(items.size());
		int count = items.size();
		int index;
		for (index = 0; index < count; ++index) {
			wrappedItems.add(new layout.CodedIntrinsicItem((layout.IntrinsicItem) items.get(index), 1, 1));
		}

		return measurer.measure(new layout.IntrinsicsScope(scope, scope.getLayoutDirection()), wrappedItems, constraints.ConstraintsHelper.create(0, height, 7)).getWidth();
	}

	/**
	 * Both infinities become Integer.MAX_VALUE, NaN rounds to 0, and finite values beyond int
	 * range clamp per Math.round. Example: 10.4 px gives 10 and 10.5 gives 11.
	 */
	public static int roundToPx(float dp, unit.ScreenDensity density) {
		float px = density.dpToPx(dp);
		return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
	}

	/**
	 * Units whose type differs from the constant are rejected with the Sp message. At or above
	 * MIN_SCALE a table converter is used when one exists; otherwise the value is multiplied by
	 * fontScale. Example: 10 at fontScale 1.5 with no converter gives 15.
	 */
	public static float spValueToDp(long textUnit, unit.ScreenDensity density) {
		if (!unit.UnitTypes.sameType(unit.TextUnits.typeOf(textUnit), 4294967296L)) {
			constraints.ConstraintsHelper.failWith("Only Sp can convert to Px");
			throw null;
		}

		// touches the converter table before the lookup
		collection.ConverterTable table = fontscale.FontScaleConverters.TABLE;
		if (density.fontScale() >= fontscale.FontScaleConverters.MIN_SCALE) {
			fontscale.ScaleConverter converter = fontscale.FontScaleConverters.forScale(density.fontScale());
			float value = unit.TextUnits.valueOf(textUnit);
			return converter == null ? density.fontScale() * value : converter.convertSpToDp(value);
		}

		float value = unit.TextUnits.valueOf(textUnit);
		return density.fontScale() * value;
	}

	/**
	 * The one special input maps straight to DpSizes.UNSPECIFIED; any other size has width and
	 * height converted from px separately and repacked.
	 */
	public static long sizeToDpSize(long size, unit.ScreenDensity density) {
		long result;
		if (size != 9205357640488583168L) {
			result = packing.ValuePacking.packDpSize(density.pxToDp(geometry.Sizes.width(size)), density.pxToDp(geometry.Sizes.height(size)));
		}
		else {
			int stable = unit.DpSizes.STABLE;
			result = unit.DpSizes.UNSPECIFIED;
		}

		return result;
	}

	/**
	 * Same type check as spValueToDp but throws IllegalStateException directly; the value goes
	 * from sp to dp, then dp to px.
	 */
	public static float spToPx(long textUnit, unit.ScreenDensity density) {
		if (!unit.UnitTypes.sameType(unit.TextUnits.typeOf(textUnit), 4294967296L)) {
			throw new IllegalStateException("Only Sp can convert to Px");
		}
		return density.dpToPx(density.spToDp(textUnit));
	}

	/**
	 * The special input maps to Sizes.UNSPECIFIED; other sizes convert each dimension from dp to
	 * px and repack.
	 */
	public static long dpSizeToSize(long dpSize, unit.ScreenDensity density) {
		long result;
		if (dpSize != 9205357640488583168L) {
			result = kotlinsupport.FloatPairs.packSize(density.dpToPx(unit.DpSizes.width(dpSize)), density.dpToPx(unit.DpSizes.height(dpSize)));
		}
		else {
			int stable = geometry.Sizes.STABLE;
			result = geometry.Sizes.UNSPECIFIED;
		}

		return result;
	}

	/**
	 * Inverse of spValueToDp, packed with the type constant. Example: 15 dp at fontScale 1.5 with
	 * no converter gives 10. A zero fontScale on a dividing path yields infinity or NaN, not an
	 * exception.
	 */
	public static long dpValueToSp(float dp, unit.ScreenDensity density) {
		// touches the converter table before the lookup
		collection.ConverterTable table = fontscale.FontScaleConverters.TABLE;
		long spType = 4294967296L;
		long result;
		if (density.fontScale() >= fontscale.FontScaleConverters.MIN_SCALE) {
			fontscale.ScaleConverter converter = fontscale.FontScaleConverters.forScale(density.fontScale());
			result = packing.ValuePacking.packTextUnit(converter != null ? converter.convertDpToSp(dp) : dp / density.fontScale(), spType);
		}
		else {
			result = packing.ValuePacking.packTextUnit(dp / density.fontScale(), spType);
		}

		return result;
	}

	/**
	 * Example: value 5, origin 1, scale 2, offset 3 gives (5 - 1) * 2 + 3 = 11.
	 */
	public static float scaleAndShift(float value, float origin, float scale, float offset) {
		return (value - origin) * scale + offset;
	}

	/**
	 * Int overflow wraps silently. Because floatToIntBits is used, 0.0f and -0.0f give different
	 * results, while every NaN shares one bit pattern.
	 */
	public static int hashStep(float value, int seed, int multiplier) {
		return (Float.floatToIntBits(value) + seed) * multiplier;
	}

	/**
	 * new StringBuilder(prefix) throws NullPointerException for a null prefix, while a null suffix
	 * is appended as the text null.
	 */
	public static String joinWithInt(String prefix, int value, String suffix) {
		return new StringBuilder(prefix).append(value).append(suffix).toString();
	}

	public static String joinWithTwoInts(String prefix, int first, String middle, int second) {
		return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
	}

	/**
	 * String concatenation turns a null argument into the text null rather than throwing.
	 */
	public static String joinTwo(String first, String second) {
		return first + second;
	}

	public static String joinThree(String first, String second, String third) {
		return first + second + third;
	}

	/**
	 * Changes builder in place and returns its whole content, not only the appended part.
	 */
	public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	public static String appendStringAndChar(StringBuilder builder, String value, char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	public static String appendClassName(kotlinsupport.ClassDescriber describer, Class type, StringBuilder builder) {
		return builder.append(describer.describe(type)).toString();
	}

	/**
	 * A null text is appended as the text null.
	 */
	public static StringBuilder startBuilder(String text) {
		return new StringBuilder().append(text);
	}
}
