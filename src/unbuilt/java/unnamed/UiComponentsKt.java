package unnamed;

import android.content.res.Configuration;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Has only static members: two palettes, the palette local and stateless composable functions that
 * read everything else from the composer.
 */
public abstract class UiComponentsKt {

    // Light and dark palettes; every colour is a packed long.
    public static final AppColors LightPalette = new AppColors(false, -2823588809801728L, -4294967296L, -5364594541330432L,
            1590926392621531136L, 942408046280179712L, -63569166703001600L, -5972291877813092352L, 8799514899962134528L,
            -64339872814465024L, -64339872814465024L, -4294967296L, -7051258263240704L, 4042942987347427328L,
            2599732709152522240L, -68257248060637184L, -24662002861342720L, -15701932282740736L, -1146880822083584L,
            -58723202347565056L, -4235378919735296L, -7893488465084416L, -19733171406897152L, -1150196536836096L,
            -3442854374408192L, -66398270250811392L, -32601116764012544L, -64339872814465024L, -41803968958955520L,
            -21582275086909440L, -63510488859803648L, -49755542561751040L, -54515590391398400L, -45760071925235712L);
    /**
     * Used by ThemedSurface when its dark flag resolves to true, otherwise LightPalette is used.
     * Its longs are opaque packed colours that are only read back through AppColors fields.
     */
    public static final AppColors DarkPalette = new AppColors(true, -67529697780563968L, -64418015449448448L, -66114591955877888L,
            2084871893931786240L, 1220180765476651008L, -9880344631181312L, -5486257491513704448L,
            -9161194787448029184L, -49629240458477568L, -58975278273134592L, -4795034633240576L, -65808919133421568L,
            5570863094499901440L, 3021620616424849408L, -54950704938221568L, -7981028488511488L, -4368986762379264L,
            -58517000967684096L, -31603387271217152L, -65548330582671360L, -66093709824884736L, -62391538210045952L,
            -57108522277535744L, -42169389071466496L, -4798333168123904L, -11100875552456704L, -40584511779504128L,
            -36712036121444352L, -4306327484497920L, -36942559901122560L, -20929242489421824L, -27385828170792960L,
            -32474453883486208L);
    /**
     * Key for the active AppColors. ThemedSurface provides it, and every composable here, plus
     * Padded, reads it with consume(LocalPalette).
     */
    public static final CodecHolder LocalPalette;

    static {
        // Runs once when the class loads, so the key exists before any composable can provide or
        // consume it.
        ByteCodecBuilder builder = new ByteCodecBuilder((byte) 2);
        LocalPalette = new CodecHolder(builder, (byte) 1);
        DpValue shape = DpFactory.round;
    }

    // Thin rounded bar filled with the given colour.
    public static final void DrawDotIcon(long color, Chainable modifier, Composer composer, int i) {
        Composer2 composer2 = (Composer2) composer;
        // Opens the restart group that endRestartGroup closes at the bottom. The integer is a
        // fixed key for this function's group.
        composer2.startRestartGroup(1511467761);
        // Slot 0 (bits 1–3) gets 4 when color differs from the last run, else 2. The constant 48
        // sets both bits of slot 1, so the modifier never counts as changed.
        int n = (composer2.changed(color) ? 4 : 2) | i | 48;
        // (n & 19) != 18 is false only when bit 0 is clear and the low bits of slots 0 and 1 are
        // set. For example, n = 2 | 48 = 50 gives 50 & 19 = 18, so shouldExecute is asked with
        // false.
        if (composer2.shouldExecute(n & 1, (n & 19) != 18)) {
            EmptyChainable companion = EmptyChainable.instance;
            // A bar 3 high and full width, clipped to a 2dp shape and filled with color over a
            // rectangle shape.
            PlacementHelper.drawPlacement(BackgroundHelper.background(UiUtils.withBackground(SizeModifiers.sizeWidth(SizeModifiers.sizeHeightOnly(companion, 3.0f), 1.0f), DpFactory.dp(2.0f)), color, ShapeHelper.RectangleShape), (Composer) composer2, 0);
            modifier = companion;
        } else {
            // Skips to the end of the group instead of emitting the bar again.
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        // endRestartGroup may return null. Only a returned scope gets a block, which holds the
        // arguments and the original flag word i.
        if (endRestartGroup != null) {
            endRestartGroup.block = new DrawDotIconBlock(color, modifier, i);
        }
    }

    // Canvas drawn with the palette's track colour.
    public static final void DrawTrackIcon(Chainable modifier, Composer composer, int i) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(552486077);
        int i1;
        // When bits 1–2 of i are clear, the caller has not fixed slot 0, so the modifier is
        // compared with its last value and 4 or 2 is added.
        if ((i & 6) == 0) {
            i1 = (composer2.changed(modifier) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        // With a single slot, the mask is 3 and the skip value is 2. For example, i1 = 2 gives (2
        // & 3) == 2, which passes false.
        if (composer2.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            long highlight = palette.trackColor;
            // The draw content is rebuilt only when trackColor differs or nothing is stored yet
            // (ThemeHolder.Empty). Repeated runs with the same colour reuse one
            // DrawTrackIconContent.
            boolean changed = composer2.changed(highlight);
            Object rememberedValue = composer2.rememberedValue();
            if (changed || rememberedValue == ThemeHolder.Empty) {
                rememberedValue = new DrawTrackIconContent(highlight, (byte) 6);
                composer2.updateRememberedValue(rememberedValue);
            }
            // i1 & 14 passes only the modifier's slot on to box.
            BoxHelper.box(modifier, (ContentBlock) rememberedValue, (Composer) composer2, i1 & 14);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new DrawTrackIconBlock(modifier, i);
        }
    }

    // Builds a closed path through the given points, shifted by (180, 165) and scaled.
    public static final PathBuilder buildCurvePath(float scale, List points) {
        // Each element of points must be a Pair of Numbers; any other element fails the casts with
        // ClassCastException.
        PathBuilder pathBuilder = PathFactory.create();
        Iterator iterator = points.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int i2 = i + 1;
            // i turns negative only after more than Integer.MAX_VALUE items. The overflow helper
            // is then called, and throw null ensures the loop never continues.
            if (i < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair) item;
            float floatValue = ((Number) pair.first).floatValue();
            float floatValue2 = ((Number) pair.second).floatValue();
            // Points are shifted so that (180, 165) becomes the origin, then scaled. For example,
            // with scale 2, (200, 165) becomes ((200-180)*2, (165-165)*2) = (40, 0).
            float f = (floatValue - 180.0f) * scale;
            float f2 = (floatValue2 - 165.0f) * scale;
            // The first point starts the outline with moveTo, and every later point adds a
            // straight segment with lineTo.
            if (i == 0) {
                pathBuilder.path.moveTo(f, f2);
            } else {
                pathBuilder.lineTo(f, f2);
            }
            i = i2;
        }
        // close joins the last point back to the first. An empty list still reaches close on an
        // empty path and returns it.
        pathBuilder.path.close();
        return pathBuilder;
    }

    // Animated bar drawn on a canvas over the divider colour.
    public static final void ProgressBar(Chainable modifier, Composer composer, int i) {
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(2014361779);
        // There is one parameter slot, so the mask is 3 and the skip value is 2, as in
        // DrawTrackIcon.
        if (composer2.shouldExecute(i & 1, (i & 3) != 2)) {
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            // A float holder from rememberOnResume keyed on 1800. The remembered bar content reads
            // it, so the bar moves without this function running again.
            FloatHolder progress = rememberOnResume(1800L, (Composer) composer2);
            // The caller's chain is kept via then(SizeModifiers.Empty), followed by the size
            // helper with 2, a graphics layer with default arguments, a 1dp shape and the divider
            // colour as background.
            Chainable track = BackgroundHelper.background(UiUtils.withBackground(GraphicsModifiers.graphicsLayer(SizeModifiers.sizeIn(modifier.then(SizeModifiers.Empty), 2.0f), 0.0f, 0.0f, 0.0f, null, false, 1048575), DpFactory.dp(1.0f)), palette.divider, ShapeHelper.RectangleShape);
            boolean changedProgress = composer2.changed(progress);
            boolean changedPalette = composer2.changed(palette);
            Object rememberedContent = composer2.rememberedValue();
            // Rebuilt when the holder or the palette object differs, so switching between
            // LightPalette and DarkPalette redraws with the new colours.
            if (changedProgress || changedPalette || rememberedContent == ThemeHolder.Empty) {
                rememberedContent = new ProgressBarContent(progress, palette, (byte) 26);
                composer2.updateRememberedValue(rememberedContent);
            }
            BoxHelper.box(track, (ContentBlock) rememberedContent, (Composer) composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProgressBarBlock(modifier, i, (byte) 1);
        }
    }

    // Button whose colours follow the variant; a disabled button is drawn faded.
    public static final void ButtonLabel(String str, Chainable modifier, ButtonVariant variant, boolean z, boolean z2, ClickHandler onClick, Composer composer, int i, int i2) {
        Pair pair;
        // onClick must be non-null. str is only compared for changes, and variant may be null only
        // when its default bit is set.
        Objects.requireNonNull(onClick);
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(467432996);
        // str always occupies slot 0 (bits 1–3). There is no default bit for it in i2.
        int i3 = i | (composer2.changed(str) ? 4 : 2);
        // Bit 2 of i2 means modifier was omitted. 48 marks its slot unchanged, and the body later
        // substitutes EmptyChainable.instance.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composer2.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            // The variant is compared by ordinal, with -1 standing for null, so the comparison
            // itself never dereferences null.
            i3 |= composer2.changed(variant == null ? -1 : variant.ordinal()) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer2.changed(z) ? 2048 : 1024;
        }
        // For z2, the caller's slot in i is not consulted. Unless it is defaulted, z2 is always
        // compared.
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else {
            i3 |= composer2.changed(z2) ? 16384 : 8192;
        }
        // 196608 covers slot 5 (bits 16–18), which holds onClick. onClick is compared by instance,
        // not by equality.
        if ((i & 196608) == 0) {
            i3 |= composer2.changedInstance(onClick) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus the low bit of each of the six slots. The expression equals
        // 74898 only when all six are set and bit 0 is clear.
        if (composer2.shouldExecute(i3 & 1, (i3 & 74899) != 74898)) {
            // Defaults are applied only inside the body. A skipped run leaves the parameters as
            // passed, and the restart block stores those.
            if ((i2 & 2) != 0) {
                modifier = EmptyChainable.instance;
            }
            if ((i2 & 4) != 0) {
                // Omitted values become PRIMARY for the variant, false for z and true for z2.
                variant = ButtonVariant.PRIMARY;
            }
            if ((i2 & 8) != 0) {
                z = false;
            }
            if ((i2 & 16) != 0) {
                z2 = true;
            }
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            // Colour pair per ordinal: 0 is onPrimary on primary, 1 is textPrimary on surfaceAlt,
            // 2 is accentText on surfaceAlt. A null variant without its default bit throws
            // NullPointerException at ordinal().
            switch (variant.ordinal()) {
                case 0:
                    pair = new Pair(new ColorValue(palette.primary), new ColorValue(palette.onPrimary));
                    break;
                case 1:
                    ColorValue colorValue = new ColorValue(palette.surfaceAlt);
                    ColorValue colorValue2 = new ColorValue(palette.textPrimary);
                    pair = new Pair(colorValue, colorValue2);
                    break;
                case 2:
                    ColorValue colorValue3 = new ColorValue(palette.surfaceAlt);
                    ColorValue colorValue4 = new ColorValue(palette.accentText);
                    pair = new Pair(colorValue3, colorValue4);
                    break;
                default:
                    // Any other ordinal logs an error and returns before emitting anything.
                    Logger.logError();
                    return;
            }
            long background = ((ColorValue) pair.first).value;
            long content = ((ColorValue) pair.second).value;
            // z selects the smaller set of values throughout: shape 10 vs 12, size 38 vs 48,
            // horizontal padding 12 vs 16, and text 14 vs 16 sp.
            DpValue shape = DpFactory.dp(z ? 10.0f : 12.0f);
            // When z2 is false, the background is drawn at 45% alpha. z2 is also the first flag
            // given to clickable, and onClick is passed through unchanged.
            Chainable container = PaddingBuilder.pad(ClickHelper.clickable(BackgroundHelper.background(UiUtils.withBackground(SizeModifiers.paddingWith(modifier, z ? 38.0f : 48.0f, 0.0f, 2), shape), !z2 ? ColorValue.withAlpha(background, 0.45f) : background, shape), z2, null, new ValueHolder(0), onClick, 10), !z ? 16.0f : 12.0f, 0.0f, 2);
            MeasurePolicy measureBox = PlacementHelper.measureBox(NotificationPoster.boxAlignment, false);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalsMap locals = composer2.currentCompositionLocalMap();
            // The chain is materialized against this composer before the node is created or
            // reused, so the modifier setter below receives the resolved chain.
            Chainable mutableMaterialized = ComposedModifier.materialize(composer2, container);
            SurfaceDefaults.defaults.getClass();
            // A new node is created only while inserting. On later runs the existing node is
            // reused, and each rememberIfChanged call stores one property under its key.
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(Modifiers.NodeFactory);
            } else {
                composer2.useNode();
            }
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.measurePolicyKey, measureBox);
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.localsKey, locals);
            Integer valueOf = compositeKeyHash;
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.compositeHashKey, valueOf);
            // emitEffect on applierRef sits between the hash and the modifier, the same order
            // every node in this file uses.
            CodeViewKt.emitEffect(composer2, ComposeLayoutKeys.applierRef);
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.modifierKey, mutableMaterialized);
            // Text drops to 60% alpha when z2 is false, matching the faded background.
            long j = !z2 ? ColorValue.withAlpha(content, 0.6f) : content;
            FontWeight fontWeight = FontWeight.SemiBoldAlias;
            // (i3 & 14) passes str's change bits on to the text call, together with fixed flags
            // for the other arguments.
            SettingsRowText.text(str, null, j, z ? TextUnitHelper.sp(14) : TextUnitHelper.sp(16), fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, (Composer) composer2, (i3 & 14) | 1572864, 24576, 245674);
            // endGroup(true) closes the node opened by startReusableNode.
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The block gets the original i and i2, so a rerun recomputes the flags and applies
            // the same defaults again.
            endRestartGroup.block = new ButtonLabelBlock(str, modifier, variant, z, z2, onClick, i, i2);
        }
    }

    // Selectable chip with a label and an optional count.
    public static final void CountBadge(String str, Integer num, boolean z, Chainable modifier, ClickHandler onClick, Composer composer, int i, int i2) {
        // str and onClick must be non-null. num may be null, which means no count line is drawn.
        Objects.requireNonNull(str);
        Objects.requireNonNull(onClick);
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(2104031091);
        int i3 = i | (composer2.changed(str) ? 4 : 2);
        if ((i & 48) == 0) {
            i3 |= composer2.changed(num) ? 32 : 16;
        }
        // z is always compared, whatever the caller put in its slot.
        i3 |= composer2.changed(z) ? 256 : 128;
        // Only modifier can be omitted, signalled by bit 8 of i2. The other parameters have no
        // default bits.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer2.changed(modifier) ? 2048 : 1024;
        }
        // onClick takes slot 4 (bits 13–15) and is compared by instance.
        int i4 = i3 | (composer2.changedInstance(onClick) ? 16384 : 8192);
        // 9363 checks bit 0 and the low bit of five slots. The skip value 9362 requires all five
        // to report unchanged.
        if (composer2.shouldExecute(i4 & 1, (i4 & 9363) != 9362)) {
            EmptyChainable companion = EmptyChainable.instance;
            if ((i2 & 8) != 0) {
                modifier = companion;
            }
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            DpValue zero = DpFactory.zero();
            // The size helper gets 32. The background is selectedSurface when z is true and
            // surface otherwise, on a zero shape.
            Chainable bordered = BackgroundHelper.background(UiUtils.withBackground(SizeModifiers.sizeIn(modifier, 32.0f), zero), z ? palette.selectedSurface : palette.surface, zero);
            // Selection also thickens the border from 0.5 to 1 and switches its colour from
            // outline to selectedOutline.
            Chainable border = BorderHelper.border(bordered, z ? 1.0f : 0.5f, z ? palette.selectedOutline : palette.outline, zero);
            // True only when z's slot holds exactly the differs bit (256). A slot of 128 or 384
            // keeps the stored SelectionBlock.
            boolean selectedChanged = (i4 & 896) == 256;
            Object rememberedValue = composer2.rememberedValue();
            if (selectedChanged || rememberedValue == ThemeHolder.Empty) {
                rememberedValue = new SelectionBlock((byte) 2, z);
                composer2.updateRememberedValue(rememberedValue);
            }
            // The chip is made selectable with the remembered block, made clickable with onClick,
            // and given horizontal padding of 12.
            Chainable paddedWith = PaddingBuilder.pad(ClickHelper.clickable(FocusHelper.selectable(border, false, (ContentBlock) rememberedValue), false, null, new ValueHolder(4), onClick, 11), 12.0f, 0.0f, 2);
            HorizontalAlignment horizontal = NotificationPoster.centerHorizontal;
            // The label and optional count are stacked by a column policy with top arrangement and
            // centred horizontally.
            ColumnPolicy measurePolicy = ColumnMeasurePolicy.columnPolicy(Arrangements.Top, horizontal, composer2, 48);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalsMap locals = composer2.currentCompositionLocalMap();
            Chainable mutableMaterialized = ComposedModifier.materialize(composer2, paddedWith);
            SurfaceDefaults.defaults.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(Modifiers.NodeFactory);
            } else {
                composer2.useNode();
            }
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.measurePolicyKey, measurePolicy);
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.localsKey, locals);
            Integer valueOf2 = compositeKeyHash;
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.compositeHashKey, valueOf2);
            CodeViewKt.emitEffect(composer2, ComposeLayoutKeys.applierRef);
            CodeViewKt.rememberIfChanged(composer2, ComposeLayoutKeys.modifierKey, mutableMaterialized);
            // The label uses accent with semi-bold weight when selected, and textSecondary with
            // medium weight otherwise.
            long j = z ? palette.accent : palette.textSecondary;
            long sp = TextUnitHelper.sp(13);
            FontWeight fontWeight = !z ? FontWeight.Medium : FontWeight.SemiBoldAlias;
            // (i4 & 14) passes str's change bits on to the label's text call.
            SettingsRowText.text(str, new WeightModifier(1.0f, false), j, sp, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, (Composer) composer2, (i4 & 14) | 24576, 24960, 241576);
            // The count line appears only for a non-null num: a 4-high spacer, then the number as
            // decimal text at 12.5 sp, in accent at 75% alpha when selected or textMuted
            // otherwise.
            if (num != null) {
                composer2.startReplaceableGroup(-130474268);
                EmptyRenderer.spacer(composer2, SizeModifiers.sizeHeightOnly(companion, 4.0f));
                SettingsRowText.text(String.valueOf(num.intValue()), null, z ? ColorValue.withAlpha(palette.accent, 0.75f) : palette.textMuted, TextUnitHelper.spDouble(12.5), z ? FontWeight.SemiBoldAlias : FontWeight.Normal, null, 0L, null, null, 0L, 0, false, 1, 0, null, (Composer) composer2, 24576, 24576, 245674);
                composer2.endGroup(false);
            } else {
                // An empty group with its own key keeps the no-count branch separate from the
                // count branch across runs.
                composer2.startReplaceableGroup(-130129269);
                composer2.endGroup(false);
            }
            // Closes the column node opened above.
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CountBadgeBlock(str, num, z, modifier, onClick, i, i2);
        }
    }

    // Icon in a round bordered box above a title and an optional subtitle.
    public static final void ListHeader(ImageVector imageVector, String title, String subtitle, Chainable modifier, Composer composer, int i) {
        Objects.requireNonNull(imageVector);
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(2053414720);
        // 27648 sets both bits of slots 3 and 4 (bits 10–11 and 13–14). Only the icon, title and
        // subtitle slots can report a change.
        int i2 = i
                | (composer2.changed(imageVector) ? 4 : 2)
                | (composer2.changed(title) ? 32 : 16)
                | (composer2.changed(subtitle) ? 256 : 128)
                | 27648;
        // 9363 checks bit 0 and five slots. The body is skipped only when icon, title and subtitle
        // all report unchanged.
        if (composer2.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            // The outer node's chain starts from SizeModifiers.Empty with padding values 32 and
            // 48.
            Chainable columnModifier = PaddingBuilder.padding(SizeModifiers.Empty, 32.0f, 48.0f);
            VerticalAlignment verticalAlignment = NotificationPoster.verticalAlignment;
            RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.Start, verticalAlignment, composer2, 48);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalsMap locals = composer2.currentCompositionLocalMap();
            Chainable mutableMaterialized = ComposedModifier.materialize(composer2, columnModifier);
            SurfaceDefaults.defaults.getClass();
            composer2.startReusableNode();
            // The node factory is fetched once and shared by the outer node and the icon box node.
            NodeConstructor nodeFactory = Modifiers.NodeFactory;
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            SetterKey measurePolicyKey = ComposeLayoutKeys.measurePolicyKey;
            CodeViewKt.rememberIfChanged(composer2, measurePolicyKey, measurePolicy);
            SetterKey localsKey = ComposeLayoutKeys.localsKey;
            CodeViewKt.rememberIfChanged(composer2, localsKey, locals);
            Integer valueOf2 = compositeKeyHash;
            SetterKey compositeHashKey = ComposeLayoutKeys.compositeHashKey;
            CodeViewKt.rememberIfChanged(composer2, compositeHashKey, valueOf2);
            EffectKey applierRef = ComposeLayoutKeys.applierRef;
            CodeViewKt.emitEffect(composer2, applierRef);
            SetterKey modifierKey = ComposeLayoutKeys.modifierKey;
            CodeViewKt.rememberIfChanged(composer2, modifierKey, mutableMaterialized);
            EmptyChainable companion = EmptyChainable.instance;
            // The icon box is 52 square, clipped round, filled with surfaceAlt and bordered 0.5 in
            // divider colour with the same round shape.
            Chainable iconBoxSize = SizeModifiers.sizeOnly(companion, 52.0f);
            DpValue round = DpFactory.round;
            Chainable border = BorderHelper.border(BackgroundHelper.background(UiUtils.withBackground(iconBoxSize, round), palette.surfaceAlt, ShapeHelper.RectangleShape), 0.5f, palette.divider, round);
            MeasurePolicy measureBox = PlacementHelper.measureBox(NotificationPoster.boxAlignment, false);
            int compositeKeyHash2 = Long.hashCode(composer2.compositeKeyHash);
            LocalsMap locals2 = composer2.currentCompositionLocalMap();
            Chainable mutableMaterialized2 = ComposedModifier.materialize(composer2, border);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            CodeViewKt.rememberIfChanged(composer2, measurePolicyKey, measureBox);
            CodeViewKt.rememberIfChanged(composer2, localsKey, locals2);
            // setCompositeHash takes the hash, its key and applierRef together. It replaces the
            // separate hash setter and emitEffect calls used for the outer node.
            ComposeHelpers.setCompositeHash(compositeKeyHash2, composer2, compositeHashKey, composer2, applierRef);
            CodeViewKt.rememberIfChanged(composer2, modifierKey, mutableMaterialized2);
            long j = palette.textSecondary;
            // The icon is 24 square and tinted textSecondary. (i2 & 14) passes imageVector's
            // change bits on to the icon call.
            IconPainterHelper.icon(imageVector, null, SizeModifiers.sizeOnly(companion, 24.0f), j, (Composer) composer2, (i2 & 14) | 432, 0);
            // Closes the icon box. The spacer and texts that follow belong to the outer node.
            composer2.endGroup(true);
            EmptyRenderer.spacer(composer2, SizeModifiers.sizeIn(companion, 14.0f));
            // (i2 >> 3 & 14) moves title's slot from bits 4–6 down to bits 1–3, where the text
            // call reads its first argument. For example, a title slot of 32 becomes 4.
            SettingsRowText.text(title, null, palette.textPrimary, TextUnitHelper.sp(15), FontWeight.SemiBoldAlias, null, 0L, null, new TextLayoutOptions(3), 0L, 0, false, 0, 0, null, (Composer) composer2, (i2 >> 3 & 14) | 1597440, 0, 261034);
            // The subtitle appears only when it is not blank, preceded by a 6 spacer. It is 13 sp
            // with 19 sp as a further size argument.
            if (!StringUtils.isBlank(subtitle)) {
                composer2.startReplaceableGroup(-880515989);
                EmptyRenderer.spacer(composer2, SizeModifiers.sizeIn(companion, 6.0f));
                long j2 = palette.textSecondary;
                long sp = TextUnitHelper.sp(13);
                long sp2 = TextUnitHelper.sp(19);
                // (i2 >> 6 & 14) moves subtitle's slot from bits 7–9 down to bits 1–3.
                SettingsRowText.text(subtitle, null, j2, sp, null, null, 0L, null, new TextLayoutOptions(3), sp2, 0, false, 0, 0, null, (Composer) composer2, ((i2 >> 6) & 14) | 24576, 48, 259050);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceableGroup(-880257480);
                composer2.endGroup(false);
            }
            // A third group, always empty, follows either subtitle branch.
            composer2.startReplaceableGroup(-880154312);
            composer2.endGroup(false);
            // Closes the outer node.
            composer2.endGroup(true);
            modifier = companion;
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ListHeaderBlock(imageVector, title, subtitle, modifier, i, (byte) 13);
        }
    }

    // Styled input built on CardHelper.card with a remembered boolean state.
    public static final void ConfigurableCard(String str, ContentBlock content, String subtitle, Chainable modifier, boolean z, int i, int i2, ImageVector imageVector, ComposableLambda composableLambda, CardShape cardShape, CardColors cardColors, CardElevation cardElevation, boolean z2, Composer composer, int i3, int i4, int i5) {
        // str and content must be non-null. Every other object parameter may be null or defaulted
        // through i5.
        Objects.requireNonNull(str);
        Objects.requireNonNull(content);
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-1537141089);
        int i6 = (composer2.changed(str) ? 4 : 2) | i3;
        if ((i3 & 48) == 0) {
            i6 |= composer2.changedInstance(content) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i6 |= composer2.changed(subtitle) ? 256 : 128;
        }
        if ((i5 & 8) != 0) {
            i6 |= 3072;
        } else if ((i3 & 3072) == 0) {
            i6 |= composer2.changed(modifier) ? 2048 : 1024;
        }
        if ((i5 & 16) != 0) {
            i6 |= 24576;
        } else if ((i3 & 24576) == 0) {
            i6 |= composer2.changed(z) ? 16384 : 8192;
        }
        if ((i5 & 32) != 0) {
            i6 |= 196608;
        } else if ((i3 & 196608) == 0) {
            i6 |= composer2.changed(i) ? 131072 : 65536;
        }
        // For i2, the differs bit is set only when it was not defaulted (bit 64 of i5 clear) and
        // has changed. Otherwise 524288 marks it unchanged.
        if ((i3 & 1572864) == 0) {
            i6 |= (i5 & 64) == 0 && composer2.changed(i2) ? 1048576 : 524288;
        }
        if ((i5 & 128) != 0) {
            i6 |= 12582912;
        } else {
            i6 |= composer2.changed(imageVector) ? 8388608 : 4194304;
        }
        if ((i5 & 256) != 0) {
            i6 |= 100663296;
        } else if ((i3 & 100663296) == 0) {
            i6 |= composer2.changedInstance(composableLambda) ? 67108864 : 33554432;
        }
        if ((i5 & 512) != 0) {
            i6 |= 805306368;
        } else {
            i6 |= composer2.changed(cardShape) ? 536870912 : 268435456;
        }
        // The second flag word gives cardColors slot 0, forced to 6 when defaulted by bit 1024.
        // 3504 sets both bits of slots 1–3.
        int i7 = ((i5 & 1024) != 0 ? 6 : (i4 & 6) == 0 ? i4 | (composer2.changed(cardColors) ? 4 : 2) : i4) | 3504;
        boolean z3 = false;
        // The body runs unless both words report their checked slots unchanged. 306783379 covers
        // bit 0 and ten slots of i6, and 1171 covers bit 0 and three slots of i7.
        if (composer2.shouldExecute(i6 & 1, (i6 & 306783379) != 306783378 || (i7 & 1171) != 1170)) {
            // The default assignments are bracketed by startDefaults and endDefaults.
            composer2.startDefaults();
            // When bit 0 of i3 is set and defaults are still valid, the defaults group is skipped
            // and the passed values stand. i2's slot is still cleared if it was defaulted.
            if ((i3 & 1) != 0 && !composer2.defaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((i5 & 64) != 0) {
                    // -3670017 is ~0x380000, which clears bits 19–21, the slot of i2.
                    i6 &= -3670017;
                }
            } else {
                if ((i5 & 8) != 0) {
                    modifier = EmptyChainable.instance;
                }
                // z3 starts false, so a defaulted z resolves to false.
                if ((i5 & 16) == 0) {
                    z3 = z;
                }
                if ((i5 & 32) != 0) {
                    i = 1;
                }
                if ((i5 & 64) != 0) {
                    // A defaulted i2 follows the resolved z: 1 when z is true, Integer.MAX_VALUE
                    // otherwise.
                    i2 = z3 ? 1 : Integer.MAX_VALUE;
                    i6 &= -3670017;
                }
                if ((i5 & 128) != 0) {
                    imageVector = null;
                }
                if ((i5 & 256) != 0) {
                    composableLambda = null;
                }
                if ((i5 & 512) != 0) {
                    cardShape = CardDefaults.defaultShape;
                }
                if ((i5 & 1024) != 0) {
                    cardColors = CardColors.DefaultColors;
                }
                // On this path, cardElevation becomes the default elevation and z2 becomes true,
                // whatever was passed.
                cardElevation = CardElevation.DefaultElevation;
                z = z3;
                z2 = true;
            }
            composer2.endDefaults();
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            Object rememberedValue = composer2.rememberedValue();
            EmptyMarker empty = ThemeHolder.Empty;
            // The boolean state is created once with FALSE and reused on every later run. No key
            // rebuilds it.
            if (rememberedValue == empty) {
                rememberedValue = StateHolders.mutableStateOf(Boolean.FALSE);
                composer2.updateRememberedValue(rememberedValue);
            }
            MutableState state = (MutableState) rememberedValue;
            // A 12dp shape handed to CardContent together with the palette and the shared state.
            DpValue b = DpFactory.dp(12.0f);
            // Text style with colour textPrimary, 15 sp and 21 sp as a further size argument, used
            // both by card and by CardContent.
            TextStyleConfig textStyleConfig2 = new TextStyleConfig(palette.textPrimary, TextUnitHelper.sp(15), null, 0L, 0, TextUnitHelper.sp(21), null, null, 16646140);
            SolidBrush cursorBrush = new SolidBrush(palette.accent);
            Chainable mutableMaterialized = modifier.then(SizeModifiers.Empty);
            Object rememberedValue2 = composer2.rememberedValue();
            // StateContent wraps the same state object, is created once, and is attached to the
            // caller's chain through modifierWith.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateContent(state, (byte) 17);
                composer2.updateRememberedValue(rememberedValue2);
            }
            // The flag words are rebuilt for card's parameter order by masking and shifting. For
            // example, i6 << 12 & 0xe000000 moves z's slot from bits 13–15 to bits 25–27, and i7
            // << 18 & 0x380000 moves cardColors' slot from bits 1–3 to bits 19–21.
            CardHelper.card(str, content, ModifierHelper.modifierWith(mutableMaterialized, (ContentBlock) rememberedValue2), z2, textStyleConfig2, cardColors, cardElevation, z, i2, i, cardShape, null, null, cursorBrush,
                    LambdaFactory.composableLambda(-367791268, new CardContent(z, b, palette, state, imageVector, composableLambda, str, textStyleConfig2, subtitle), composer2), (Composer) composer2,
                    i6 & 0x7e | 0xc00 | i7 << 18 & 0x380000 | 0xc00000 | i6 << 12 & 0xe000000 | i6 << 9 & 0x70000000,
                    i6 >> 15 & 0xe | 0x30000 | i6 >> 24 & 0x70, 12304);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ConfigurableCardBlock(str, content, subtitle, modifier, z, i, i2, imageVector, composableLambda, cardShape, cardColors, cardElevation, z2, i3, i4, i5);
        }
    }

    // Row of selectable segments; draws nothing for an empty list.
    public static final void SegmentedBar(List items, int i, Chainable modifier, ContentBlock contentBlock, Composer composer, int i2, int i3) {
        // The node property keys are read once here, because every segment node inside the loop
        // reuses them.
        SetterKey modifierKey = ComposeLayoutKeys.modifierKey;
        EffectKey applierRef = ComposeLayoutKeys.applierRef;
        SetterKey compositeHashKey = ComposeLayoutKeys.compositeHashKey;
        SetterKey localsKey = ComposeLayoutKeys.localsKey;
        SetterKey measurePolicyKey = ComposeLayoutKeys.measurePolicyKey;
        Objects.requireNonNull(contentBlock);
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(909002050);
        // items and i take slots 0 and 1 and are always compared.
        int i4 = i2 | (composer2.changed(items) ? 4 : 2) | (composer2.changed(i) ? 32 : 16);
        if ((i3 & 4) != 0) {
            i4 |= 384;
        } else if ((i2 & 384) == 0) {
            i4 |= composer2.changed(modifier) ? 256 : 128;
        }
        // contentBlock takes slot 3 (bits 10–12) and is compared by instance.
        int i5 = i4 | (composer2.changedInstance(contentBlock) ? 2048 : 1024);
        if (composer2.shouldExecute(i5 & 1, (i5 & 1171) != 1170)) {
            EmptyChainable companion = EmptyChainable.instance;
            if ((i3 & 4) != 0) {
                modifier = companion;
            }
            // An empty list ends the restart group right here and returns, attaching a block
            // tagged 0 instead of the 1 used at the end. No node is emitted.
            if (items.isEmpty()) {
                RecomposeScope endRestartGroup = composer2.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new SegmentedBarBlock(items, i, modifier, contentBlock, i2, i3, (byte) 0);
                    return;
                }
                return;
            }
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            DpValue b = DpFactory.dp(10.0f);
            DpValue b2 = DpFactory.dp(8.0f);
            // The bar's size helper gets 36. The bar is clipped and bordered with a 10 shape,
            // filled with surfaceAlt, bordered 0.5 in divider colour, and padded 3 inside.
            Chainable bar = BackgroundHelper.background(UiUtils.withBackground(SizeModifiers.sizeIn(modifier.then(SizeModifiers.Empty), 36.0f), b), palette.surfaceAlt, b);
            Chainable border = BorderHelper.border(bar, 0.5f, palette.divider, b);
            Chainable paddingAll = PaddingBuilder.paddingAll(border, 3.0f);
            HorizontalAlignment centerHorizontal = NotificationPoster.centerHorizontal;
            // The children are spaced 2 apart and centred horizontally.
            ColumnPolicy measurePolicy = ColumnMeasurePolicy.columnPolicy(new SpacedArrangement(2.0f, new SpacingPlacer((byte) 0)), centerHorizontal, composer2, 54);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalsMap locals = composer2.currentCompositionLocalMap();
            Chainable mutableMaterialized = ComposedModifier.materialize(composer2, paddingAll);
            SurfaceDefaults.defaults.getClass();
            composer2.startReusableNode();
            NodeConstructor nodeFactory = Modifiers.NodeFactory;
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            CodeViewKt.rememberIfChanged(composer2, measurePolicyKey, measurePolicy);
            CodeViewKt.rememberIfChanged(composer2, localsKey, locals);
            ComposeHelpers.setCompositeHash(compositeKeyHash, composer2, compositeHashKey, composer2, applierRef);
            CodeViewKt.rememberIfChanged(composer2, modifierKey, mutableMaterialized);
            // One group wraps all segment nodes and is closed right after the loop.
            composer2.startReplaceableGroup(1232592960);
            Iterator iterator = items.iterator();
            int i7 = 0;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                int index = i7 + 1;
                // position turns negative only after more than Integer.MAX_VALUE items. The
                // overflow helper is then called and the loop stops.
                if (i7 < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                // Each item must be a String. The position is compared with i, so an i outside
                // 0..size-1 leaves every segment unselected.
                String str = (String) obj;
                boolean z = i7 == i;
                Chainable shadow;
                // Only the selected segment in a non-dark palette gets a shadow of 1 with the 8
                // shape. The two long constants are passed through as given.
                if (z && !palette.isDark) {
                    shadow = BackgroundHelper.shadow(companion, 1.0f, b2, 1879156768773242880L, 1879156768773242880L, 4);
                } else {
                    shadow = companion;
                }
                // An unselected segment gets background 0L and a border of width 0 with colour 0L.
                // The selected one gets surface and a 0.5 outline border.
                Chainable segment = BackgroundHelper.background(UiUtils.withBackground(SizeModifiers.sizeWidth(new WeightModifier(1.0f, true), 1.0f).then(shadow), b2), z ? palette.surface : 0L, b2);
                Chainable border2 = BorderHelper.border(segment, z ? 0.5f : 0.0f, z ? palette.outline : 0L, b2);
                // The selection block is rebuilt only when this segment's selected flag differs
                // from the previous run.
                boolean changed = composer2.changed(z);
                Object rememberedValue = composer2.rememberedValue();
                EmptyMarker empty = ThemeHolder.Empty;
                if (changed || rememberedValue == empty) {
                    rememberedValue = new SelectionBlock((byte) 1, z);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Chainable segmentBase = FocusHelper.selectable(border2, false, (ContentBlock) rememberedValue);
                ValueHolder valueHolder = new ValueHolder(4);
                // The click block is rebuilt when contentBlock's slot holds exactly the differs
                // bit (2048 in bits 10–12) or when the position differs. It captures contentBlock
                // with this segment's index.
                boolean changed2 = (i5 & 7168) == 2048 | composer2.changed(i7);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ItemClickBlock(contentBlock, i7, (byte) 1);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                // The segment is made clickable with the remembered block and padded 6
                // horizontally.
                Chainable segmentPadded = PaddingBuilder.pad(ClickHelper.clickable(segmentBase, false, null, valueHolder, (ClickHandler) rememberedValue2, 11), 6.0f, 0.0f, 2);
                MeasurePolicy measureBox = PlacementHelper.measureBox(NotificationPoster.boxAlignment, false);
                int compositeKeyHash2 = Long.hashCode(composer2.compositeKeyHash);
                LocalsMap locals2 = composer2.currentCompositionLocalMap();
                Chainable mutableMaterialized3 = ComposedModifier.materialize(composer2, segmentPadded);
                SurfaceDefaults.defaults.getClass();
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                CodeViewKt.rememberIfChanged(composer2, measurePolicyKey, measureBox);
                CodeViewKt.rememberIfChanged(composer2, localsKey, locals2);
                ComposeHelpers.setCompositeHash(compositeKeyHash2, composer2, compositeHashKey, composer2, applierRef);
                CodeViewKt.rememberIfChanged(composer2, modifierKey, mutableMaterialized3);
                // The selected label uses textPrimary and semi-bold; the others use textSecondary
                // and medium, all at 12.5 sp.
                long j = z ? palette.textPrimary : palette.textSecondary;
                long sp = TextUnitHelper.spDouble(12.5);
                FontWeight fontWeight = z ? FontWeight.SemiBoldAlias : FontWeight.Medium;
                // The flags are constants because each label comes from the list, not from a
                // parameter slot.
                SettingsRowText.text(str, null, j, sp, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, (Composer) composer2, 24576, 24960, 241578);
                // Closes this segment's node before the next item starts its own.
                composer2.endGroup(true);
                i7 = index;
            }
            // The first endGroup closes the loop group, and the second closes the bar's column
            // node.
            composer2.endGroup(false);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup2 = composer2.endRestartGroup();
        if (endRestartGroup2 == null) {
            return;
        }
        endRestartGroup2.block = new SegmentedBarBlock(items, i, modifier, contentBlock, i2, i3, (byte) 1);
    }

    // Title with an optional subtitle and optional trailing content.
    public static final void TitledRow(String title, String str, Chainable modifier, ComposableLambda trailing, Composer composer, int i, int i2) {
        String subtitle;
        Objects.requireNonNull(title);
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(356016002);
        int i3 = i | (composer2.changed(title) ? 4 : 2);
        // Bit 2 of i2 means the subtitle was omitted and its slot is marked unchanged. The
        // subtitle is set to null only if the body runs.
        if ((i2 & 2) != 0) {
            i3 |= 48;
            subtitle = str;
        } else {
            subtitle = str;
            boolean changed = composer2.changed(subtitle);
            i3 |= (changed ? 32 : 16);
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composer2.changed(modifier) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer2.changedInstance(trailing) ? 2048 : 1024;
        }
        // This is the same skip check as elsewhere, inverted: 1171 covers bit 0 and four slots.
        if (!composer2.shouldExecute(1 & i3, (i3 & 1171) != 1170)) {
            composer2.skipToGroupEnd();
        } else {
            if ((i2 & 2) != 0) {
                subtitle = null;
            }
            if ((i2 & 4) != 0) {
                modifier = EmptyChainable.instance;
            }
            if ((i2 & 8) != 0) {
                trailing = null;
            }
            AppColors palette = (AppColors) composer2.consume(LocalPalette);
            Chainable mutableMaterialized = modifier.then(SizeModifiers.Empty);
            HorizontalAlignment alignment = NotificationPoster.centerHorizontal;
            // The outer node stacks its children 10 apart, centred horizontally.
            ColumnPolicy measurePolicy = ColumnMeasurePolicy.columnPolicy(new SpacedArrangement(10.0f, new SpacingPlacer((byte) 0)), alignment, composer2, 54);
            int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
            LocalsMap locals = composer2.currentCompositionLocalMap();
            Chainable mutableMaterialized2 = ComposedModifier.materialize(composer2, mutableMaterialized);
            SurfaceDefaults.defaults.getClass();
            composer2.startReusableNode();
            NodeConstructor nodeFactory = Modifiers.NodeFactory;
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            SetterKey measurePolicyKey = ComposeLayoutKeys.measurePolicyKey;
            CodeViewKt.rememberIfChanged(composer2, measurePolicyKey, measurePolicy);
            SetterKey localsKey = ComposeLayoutKeys.localsKey;
            CodeViewKt.rememberIfChanged(composer2, localsKey, locals);
            Integer valueOf = compositeKeyHash;
            SetterKey compositeHashKey = ComposeLayoutKeys.compositeHashKey;
            CodeViewKt.rememberIfChanged(composer2, compositeHashKey, valueOf);
            EffectKey applierRef = ComposeLayoutKeys.applierRef;
            CodeViewKt.emitEffect(composer2, applierRef);
            SetterKey modifierKey = ComposeLayoutKeys.modifierKey;
            CodeViewKt.rememberIfChanged(composer2, modifierKey, mutableMaterialized2);
            // The inner node's whole chain is WeightModifier(1, true). Its row policy spaces
            // children 2 apart and aligns them by startVertical.
            WeightModifier weight = new WeightModifier(1.0f, true);
            RowMeasurePolicy measurePolicy2 = RowLayout.rowMeasurePolicy(new SpacedArrangement(2.0f, new SpacingPlacer((byte) 0)), NotificationPoster.startVertical, composer2, 6);
            int compositeKeyHash2 = Long.hashCode(composer2.compositeKeyHash);
            LocalsMap locals2 = composer2.currentCompositionLocalMap();
            Chainable mutableMaterialized3 = ComposedModifier.materialize(composer2, weight);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            CodeViewKt.rememberIfChanged(composer2, measurePolicyKey, measurePolicy2);
            CodeViewKt.rememberIfChanged(composer2, localsKey, locals2);
            ComposeHelpers.setCompositeHash(compositeKeyHash2, composer2, compositeHashKey, composer2, applierRef);
            CodeViewKt.rememberIfChanged(composer2, modifierKey, mutableMaterialized3);
            // (i3 & 14) passes title's change bits on to the text call. The title is 17 sp and
            // semi-bold.
            SettingsRowText.text(title, null, palette.textPrimary, TextUnitHelper.sp(17), FontWeight.SemiBoldAlias, null, 0L, null, null, 0L, 2, false, 1, 0, null, (Composer) composer2, (i3 & 14) | 1597440, 24960, 241578);
            // The null check runs first, so isBlank only ever sees a non-null subtitle. A blank
            // subtitle takes the empty group.
            if (subtitle != null && !StringUtils.isBlank(subtitle)) {
                composer2.startReplaceableGroup(920873281);
                SettingsRowText.text(subtitle, null, palette.textSecondary, TextUnitHelper.spDouble(12.5), null, null, 0L, null, null, 0L, 2, false, 1, 0, null, (Composer) composer2, ((i3 >> 3) & 14) | 24576, 24960, 241642);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceableGroup(921107238);
                composer2.endGroup(false);
            }
            // Closes the inner node. trailing is rendered after it, directly inside the outer
            // node.
            composer2.endGroup(true);
            if (trailing == null) {
                composer2.startReplaceableGroup(-1573611853);
            } else {
                composer2.startReplaceableGroup(-1436234994);
                // (i3 >> 9) & 14 moves trailing's slot from bits 10–12 down to bits 1–3 for
                // render.
                trailing.render(composer2, (i3 >> 9) & 14);
            }
            composer2.endGroup(false);
            composer2.endGroup(true);
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // After a run with bit 2 of i2 set, subtitle is null here, and the stored i2 tells the
            // rerun to apply the default again.
            endRestartGroup.block = new TitledRowBlock(title, subtitle, modifier, trailing, i, i2);
        }
    }

    // Animated canvas indicator in the accent colour; the size defaults to 12.
    public static final void Spacer(float height, Composer composer, int i, int i2) {
        long primary;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(-339228245);
        int i3;
        // Bit 1 of i2 means height was omitted. Its slot is set to 6, and the body uses 12.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composer2.changed(height) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if (composer2.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
            if ((i2 & 1) != 0) {
                height = 12.0f;
            }
            primary = ((AppColors) composer2.consume(LocalPalette)).accent;
            // The float holder is keyed on 900, so this indicator is driven at a different setting
            // from ProgressBar's 1800.
            FloatHolder progress = rememberOnResume(900L, (Composer) composer2);
            // A square of the resolved height with a graphics layer using default arguments.
            Chainable base = GraphicsModifiers.graphicsLayer(SizeModifiers.sizeOnly(EmptyChainable.instance, height), 0.0f, 0.0f, 0.0f, null, false, 1048575);
            // The canvas content is rebuilt when the accent colour or the holder object differs.
            boolean changed = composer2.changed(primary) | composer2.changed(progress);
            Object rememberedValue = composer2.rememberedValue();
            if (changed || rememberedValue == ThemeHolder.Empty) {
                rememberedValue = new SpacerContent((byte) 2, primary, progress);
                composer2.updateRememberedValue(rememberedValue);
            }
            BoxHelper.box(base, (ContentBlock) rememberedValue, (Composer) composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SpacerBlock(height, i, i2);
        }
    }

    // Provides the palette and colour scheme for the chosen variant and contrast.
    public static final void ThemedSurface(ThemeVariant variant, Contrast contrast, ComposableLambda content, Composer composer, int i) {
        // Fixed RGB colours used only by the dark scheme below. They are built on every call,
        // whichever branch runs.
        long colorEFB8C8 = ColorFactory.fromRgb(239, 184, 200);
        long colorE8DEF8 = ColorFactory.fromRgb(232, 222, 248);
        long colorCCC2DC = ColorFactory.fromRgb(204, 194, 220);
        long color4F378B = ColorFactory.fromRgb(79, 55, 139);
        long colorEADDFF = ColorFactory.fromRgb(234, 221, 255);
        ColorSchemeData scheme;
        Composer2 composer2 = (Composer2) composer;
        composer2.startRestartGroup(568549335);
        // variant and contrast are compared by ordinal, so a null for either throws
        // NullPointerException here.
        int i2 = i | (composer2.changed(variant.ordinal()) ? 4 : 2) | (composer2.changed(contrast.ordinal()) ? 32 : 16);
        boolean z = true;
        if (composer2.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // Ordinal 0 follows the system and is dark only when uiMode & UI_MODE_NIGHT_MASK (48)
            // equals UI_MODE_NIGHT_YES (32). Ordinal 1 forces light, and ordinal 2 keeps the dark
            // flag true.
            int ordinal = variant.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer2.startReplaceableGroup(915069697);
                        composer2.endGroup(false);
                        // Any other ordinal logs an error and returns before providing anything.
                        Logger.logError();
                        return;
                    }
                    composer2.startReplaceableGroup(-1697486412);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceableGroup(-1697518119);
                    composer2.endGroup(false);
                    z = false;
                }
            } else {
                composer2.startReplaceableGroup(915071084);
                if ((((Configuration) composer2.consume(Locals.configuration)).uiMode & 48) != 32) {
                    z = false;
                }
                composer2.endGroup(false);
            }
            AppColors palette = z ? DarkPalette : LightPalette;
            // The contrast flag is computed here and provided alongside the palette, so content
            // reads it through highContrastLocal.
            boolean isHighContrast = StringResources.isHighContrast(contrast);
            View view = (View) composer2.consume(Locals.view);
            // When View.isInEditMode is false, a SystemBarsEffect for this view and dark flag is
            // remembered and passed to effectOnce. It is rebuilt only when the view instance or
            // the flag changes.
            if (!view.isInEditMode()) {
                composer2.startReplaceableGroup(-1697317203);
                boolean changed = composer2.changedInstance(view) | composer2.changed(z);
                Object rememberedValue = composer2.rememberedValue();
                if (changed || rememberedValue == ThemeHolder.Empty) {
                    rememberedValue = new SystemBarsEffect(view, z);
                    composer2.updateRememberedValue(rememberedValue);
                }
                EffectHelper.effectOnce((ClickHandler) rememberedValue, (Composer) composer2);
                composer2.endGroup(false);
            } else {
                // In edit mode an empty group with its own key replaces the effect group.
                composer2.startReplaceableGroup(-1697011605);
                composer2.endGroup(false);
            }
            long primary = palette.primary;
            long onPrimary = palette.onPrimary;
            // For dark, the scheme is assembled argument by argument from palette colours and the
            // fixed RGB values. For light, lightScheme receives the palette entries, with
            // textPrimary passed twice.
            if (z) {
                long background = palette.background;
                long surface = palette.surface;
                long textPrimary = palette.textPrimary;
                long surfaceAlt = palette.surfaceAlt;
                long textSecondary = palette.textSecondary;
                long accentText = palette.accentText;
                long outline = palette.outline;
                long selectedSurface = palette.selectedSurface;
                CodecHolder localScheme = ColorSchemes.localScheme;
                long color6750A4 = ColorFactory.fromRgb(103, 80, 164);
                long color332D41 = ColorFactory.fromRgb(51, 45, 65);
                long color492532 = ColorFactory.fromRgb(73, 37, 50);
                long color633B48 = ColorFactory.fromRgb(99, 59, 72);
                long colorFFD8E4 = ColorFactory.fromRgb(255, 216, 228);
                long color49454F = ColorFactory.fromRgb(73, 69, 79);
                long colorE6E0E9 = ColorFactory.fromRgb(230, 224, 233);
                long color322F35 = ColorFactory.fromRgb(50, 47, 53);
                long color601410 = ColorFactory.fromRgb(96, 20, 16);
                long color8C1D18 = ColorFactory.fromRgb(140, 29, 24);
                long colorF9DEDC = ColorFactory.fromRgb(249, 222, 220);
                long color49454FAlt = ColorFactory.fromRgb(73, 69, 79);
                long color000000 = ColorFactory.fromRgb(0, 0, 0);
                long color3B383E = ColorFactory.fromRgb(59, 56, 62);
                long color2B2930 = ColorFactory.fromRgb(43, 41, 48);
                long color36343B = ColorFactory.fromRgb(54, 52, 59);
                long color1D1B20 = ColorFactory.fromRgb(29, 27, 32);
                long color0F0D13 = ColorFactory.fromRgb(15, 13, 19);
                long color141218 = ColorFactory.fromRgb(20, 18, 24);
                long colorD0BCFF = ColorFactory.fromRgb(208, 188, 255);
                long color21005D = ColorFactory.fromRgb(33, 0, 93);
                long color1D192B = ColorFactory.fromRgb(29, 25, 43);
                long color4A4458 = ColorFactory.fromRgb(74, 68, 88);
                long colorFFD8E4Alt = ColorFactory.fromRgb(255, 216, 228);
                long color31111D = ColorFactory.fromRgb(49, 17, 29);
                long color633B48Alt = ColorFactory.fromRgb(99, 59, 72);
                scheme = new ColorSchemeData(
                        primary, onPrimary, color4F378B, colorEADDFF, color6750A4, colorCCC2DC, color332D41, selectedSurface,
                        colorE8DEF8, colorEFB8C8, color492532, color633B48, colorFFD8E4, background, textPrimary, surface,
                        textPrimary, color49454F, textSecondary, primary, colorE6E0E9, color322F35, accentText, color601410,
                        color8C1D18, colorF9DEDC, outline, color49454FAlt, color000000, color3B383E, color141218, surfaceAlt,
                        color2B2930, color36343B, color1D1B20, color0F0D13, colorEADDFF, colorD0BCFF, color21005D, color4F378B,
                        colorE8DEF8, colorCCC2DC, color1D192B, color4A4458, colorFFD8E4Alt, colorEFB8C8, color31111D, color633B48Alt
                );
            } else {
                long background = palette.background;
                long surface = palette.surface;
                long textPrimary = palette.textPrimary;
                long surfaceAlt = palette.surfaceAlt;
                long textSecondary = palette.textSecondary;
                long accentText = palette.accentText;
                long outline = palette.outline;
                scheme = ColorSchemes.lightScheme(primary, onPrimary, palette.selectedSurface, background, textPrimary, surface, textPrimary, textSecondary, accentText, outline, surfaceAlt, -1145430148);
            }
            // The palette and high-contrast flag are provided to content, which runs inside
            // ThemedContent together with the chosen scheme.
            LocalProvider.provideLocals(new ProvidedValue[]{LocalPalette.provides(palette), StringResources.highContrastLocal.provides(isHighContrast)}, LambdaFactory.composableLambda(-16809193, new ThemedContent(scheme, content, (byte) 9), composer2), (Composer) composer2, 48);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ThemedSurfaceBlock(variant, contrast, content, i, (byte) 26);
        }
    }

    // Remembers a float that a lifecycle-bound effect, keyed on the given duration, drives.
    public static final FloatHolder rememberOnResume(long delayMs, Composer composer) {
        Composer2 composer2 = (Composer2) composer;
        Object rememberedValue = composer2.rememberedValue();
        EmptyMarker empty = ThemeHolder.Empty;
        // The holder is created once starting at 0 and returned to the caller. The same object is
        // handed to LifecycleEffect.
        if (rememberedValue == empty) {
            rememberedValue = new FloatHolder(0.0f);
            composer2.updateRememberedValue(rememberedValue);
        }
        FloatHolder floatHolder = (FloatHolder) rememberedValue;
        // The lifecycle comes from the lifecycle owner provided to the composition.
        Lifecycle lifecycle = ((LifecycleProvider) composer2.consume(LifecycleLocals.lifecycleOwner)).getLifecycle();
        Long key = delayMs;
        // The effect object is rebuilt only when the lifecycle instance differs. delayMs goes into
        // its constructor and is also the first key of lifecycleEffect.
        boolean changed = composer2.changedInstance(lifecycle);
        Object rememberedValue2 = composer2.rememberedValue();
        if (changed || rememberedValue2 == empty) {
            LifecycleEffect effect = new LifecycleEffect(lifecycle, floatHolder, delayMs, null);
            composer2.updateRememberedValue(effect);
            rememberedValue2 = effect;
        }
        EffectHelper.lifecycleEffect(key, lifecycle, (SuspendBlock) rememberedValue2, (Composer) composer2);
        return floatHolder;
    }

    // Rounded, bordered surface background with padding inside.
    public static final Chainable Padded(Chainable modifier, float horizontal, float vertical, Composer composer, int i) {
        float horizontal1;
        float horizontal2;
        Objects.requireNonNull(modifier);
        // Bit 1 of i defaults the first float to 16, and bit 2 defaults the second to 14.
        if ((i & 1) != 0) {
            horizontal1 = 16.0f;
        } else {
            horizontal1 = horizontal;
        }
        if ((i & 2) != 0) {
            horizontal2 = 14.0f;
        } else {
            horizontal2 = vertical;
        }
        CodecHolder localPalette = UiComponentsKt.LocalPalette;
        AppColors colors = (AppColors) ((Composer2) composer).consume(localPalette);
        // The first float becomes the shape for clipping, background and border, and the second
        // becomes padding on all sides. For example, i = 3 gives a shape of 16 with padding 14,
        // while i = 0 with (8, 4) gives 8 and 4.
        DpValue dp = DpFactory.dp(horizontal1);
        // The background is surface and the border is 0.5 in outline colour, both read from the
        // palette currently provided through LocalPalette.
        return PaddingBuilder.paddingAll(BorderHelper.border(BackgroundHelper.background(UiUtils.withBackground(modifier, dp), colors.surface, dp), 0.5f, colors.outline, dp), horizontal2);
    }
}
