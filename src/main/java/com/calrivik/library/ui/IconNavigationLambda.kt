/*
 * Wraps a no-argument callback as a composable lambda that renders IconNavigation with it. A
 * private byte picks the variant: the Int constructor's variant always renders, while the
 * single-argument one first asks the composer whether to run.
 */
package com.calrivik.library.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater

class IconNavigationLambda private constructor(private val function: Function0<Unit>, private val classId: Byte) :
    Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored and only selects variant 0.
     */
    constructor(i: Int, onUp: Function0<Unit>) : this(onUp, classId = 0.toByte())
    constructor(
        onClick: Function0<Unit>
    ) : this(onClick, classId = 1.toByte())

    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0.toByte() -> IconsKt.IconNavigation(function, composer, Updater.updateChangedFlags(1))
            else -> {
                val gapComposer = composer as GapComposer
                // When the composer reports that nothing needs running, the group is skipped, so
                // the icon is not recomposed.
                if (gapComposer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconsKt.IconNavigation(function, gapComposer, 0)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
