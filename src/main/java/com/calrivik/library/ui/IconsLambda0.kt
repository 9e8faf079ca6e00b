/*
 * Turns a no-argument supplier into one of six values, chosen by a byte fixed at construction: run
 * it for effect, apply the top-title easing, invert, threshold, clamp, or check a preferences
 * file. Each call invokes the supplier once.
 */
package com.calrivik.library.ui

import java.io.File

class IconsLambda0(private val function: Function0<*>, private val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0.toByte() -> {
                function.invoke()
                return Unit
            }
            1.toByte() -> {
                return androidx.compose.material3.AppBarKt.TopTitleAlphaEasing.transform(
                    (function.invoke() as Number).toFloat()
                )
            }
            2.toByte() -> {
                return 1.0f - (function.invoke() as Number).toFloat()
            }
            3.toByte() -> {
                // Exactly 0.5 gives false.
                return (function.invoke() as Number).toFloat() < 0.5f
            }
            4.toByte() -> {
                val floatValue = (function.invoke() as Number).toFloat()
                // Clamps to 0 to 1, so 1.3 gives 1.0 and -0.2 gives 0.0; NaN fails both tests and
                // is returned unchanged.
                return if (floatValue < 0.0f) 0.0f else if (floatValue > 1.0f) 1.0f else floatValue
            }
            else -> {
                val file = function.invoke() as File
                val name = file.name
                // Only the text after the last dot counts: "a.b.preferences_pb" passes, while a
                // name without a dot yields an empty extension and throws.
                val lastIndexOf = name.lastIndexOf('.')
                if ((if (lastIndexOf == -1) "" else name
                        .substring(lastIndexOf + 1))
                    != "preferences_pb"
                ) {
                    throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: " + "preferences_pb")
                }
                return file.absoluteFile
            }
        }
    }
}
