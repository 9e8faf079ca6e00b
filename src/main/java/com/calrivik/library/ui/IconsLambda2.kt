/*
 * Packs one object (a Modifier or a String) and one Long into a two-argument composable lambda
 * whose byte selects what it draws. The variants draw a sized cursor handle, one of six tinted
 * icons, a daily streak text, or coloured text. The lambda receives the composer and the change
 * flags as untyped arguments and casts them per branch. Branches 1 and 9 check whether the
 * composer needs to run before emitting anything. The others call straight through with fixed
 * flags.
 */
package com.calrivik.library.ui

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.DpSize
import com.calrivik.library.ui.game.DailyStreakText

/**
 * value must be a Modifier for branches 0 to 8 and a String for any other byte, or the casts in
 * invoke fail.
 */
class IconsLambda2 private constructor(
    private val value: Any?,
    private val packedValue: Long,
    private val classId: Byte
) :
    Function2<Any?, Any?, Any?> {
    /**
     * The Int argument is ignored and only tells this overload apart from the size constructor; it
     * selects the streak-text branch.
     */
    constructor(
        outerWhiteSpace: Long,
        modifier: Modifier,
        i: Int
    ) : this(modifier, outerWhiteSpace, classId = 8.toByte())

    constructor(
        containerSize: Long,
        modifier: Modifier
    ) : this(modifier, containerSize, classId = 1.toByte())

    constructor(
        colorInt: Long,
        s: String
    ) : this(s, colorInt, classId = 9.toByte())

    /**
     * The only constructor that takes the byte from the caller, so any byte outside 0 to 8 lands
     * in the text branch and needs a String there, not this Modifier.
     */
    constructor(
        modifier: Modifier,
        tint: Long,
        i: Int,
        classId: Byte
    ) : this(modifier as Any?, tint, classId)

    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        when (classId) {
            // Branches 0 and 2 to 7 differ only in which icon they draw, using packedValue as the
            // tint and value as the modifier.
            0.toByte() -> {
                IconsKt.IconSettings_iJQMabo(
                    Updater.updateChangedFlags(1), packedValue, composerObject as Composer, value as Modifier
                )
                return Unit
            }

            1.toByte() -> {
                val modifier = value as Modifier
                val flags = changedObject as Int
                val composer = composerObject as GapComposer
                // Low bits of the change flags decide whether this group runs; otherwise the
                // composer skips to the group end and the previous output stays.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The packed value of an unspecified DpSize
                    if (packedValue != 9205357640488583168L) {
                        composer.startReplaceGroup(-1244013944)
                        // The DpSize's width and height become the handle's minimum required size,
                        // so the handle is never drawn smaller than the given size.
                        val sizedModifier = SizeKt.`requiredSizeIn_qDBjuR0$default`(
                            modifier,
                            DpSize.getWidth_D9Ej5fM(packedValue),
                            DpSize.getHeight_D9Ej5fM(packedValue),
                            0.0f,
                            0.0f,
                            12
                        )
                        val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
                        // The key hash, the local scope and the materialized modifier are read
                        // before the node starts, so they describe this position and not the new
                        // node.
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalScope()
                        val materializedModifier = AbsoluteAlignment.materializeModifier(composer, sizedModifier)
                        val nodeConstructor = ComposeUiNode.Constructor
                        // A new layout node is created only while the composer is inserting; on
                        // recomposition the existing node is reused, and the setters below then
                        // update it in place.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                        Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                        // The handle is emitted inside the node just configured, so it is laid out
                        // by the top-centre policy within the sized box.
                        AndroidCursorHandle_androidKt.DefaultCursorHandle(0, 1, composer, null)
                        // The first end closes the node and the second the replace group; both
                        // must match the starts above, or the slot table gets out of step.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1243644858)
                        // With no size given, the handle is drawn directly with the caller's
                        // modifier and no surrounding box.
                        AndroidCursorHandle_androidKt.DefaultCursorHandle(0, 0, composer, modifier)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2.toByte() -> {
                IconsKt.IconArrowDropDown_iJQMabo(
                    Updater.updateChangedFlags(1), packedValue, composerObject as Composer, value as Modifier
                )
                return Unit
            }

            3.toByte() -> {
                // Unlike the other icon branches, this one passes 7 rather than 1 to the flag
                // update.
                IconsKt.IconFavorite_iJQMabo(
                    Updater.updateChangedFlags(7), packedValue, composerObject as Composer, value as Modifier
                )
                return Unit
            }

            4.toByte() -> {
                IconsKt.IconClose_iJQMabo(
                    Updater.updateChangedFlags(1), packedValue, composerObject as Composer, value as Modifier
                )
                return Unit
            }

            5.toByte() -> {
                IconsKt.IconEmojiEvents_iJQMabo(
                    Updater.updateChangedFlags(1), packedValue, composerObject as Composer, value as Modifier
                )
                return Unit
            }

            6.toByte() -> {
                IconsKt.IconRestore_iJQMabo(
                    Updater.updateChangedFlags(1), packedValue, composerObject as Composer, value as Modifier
                )
                return Unit
            }

            7.toByte() -> {
                IconsKt.IconBackup_iJQMabo(
                    Updater.updateChangedFlags(1), packedValue, composerObject as Composer, value as Modifier
                )
                return Unit
            }

            8.toByte() -> {
                // packedValue and the modifier are passed on unchanged.
                DailyStreakText(packedValue, value as Modifier)
                return Unit
            }

            else -> {
                val text = value as String
                val flags = changedObject as Int
                val composer = composerObject as GapComposer
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // packedValue is passed as the text colour, and every other parameter is left
                    // at its default.
                    TextKt.Text_Nvy7gAk(
                        text, null, packedValue, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
