// Stand-in for Jetpack Compose foundation's layouts (androidx.compose.foundation.layout), not the
// real library: boxes, rows and columns are nodes of the tree; sizes and arrangements are not laid
// out, since nothing is drawn.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

interface RowScope
interface ColumnScope
internal object RowScopeInstance : RowScope
private object ColumnScopeInstance : ColumnScope

object Arrangement {
    interface Horizontal

    val Start = object : Horizontal {}

    /**
     * spacedBy ignores its space in this stub, unlike Compose, which puts that gap between the
     * children.
     */
    fun spacedBy(space: Dp) = object : Horizontal {}
}

fun Box(modifier: Modifier = Modifier, content: @Composable () -> Unit = {}) = currentComposer.node("Box", modifier, content = content)

fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, content: @Composable RowScope.() -> Unit) =
    currentComposer.node("Row", modifier) { RowScopeInstance.content() }

fun Column(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    currentComposer.node("Column", modifier) { ColumnScopeInstance.content() }

/**
 * size returns the modifier unchanged in this stub, unlike Compose, which adds a fixed size.
 */
fun Modifier.size(size: Dp) = this

object BoxKt {
    private val policy = object : MeasurePolicy {}

    @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = policy
}

object SizeKt {
    @JvmField val FillWholeMaxSize: Modifier = Modifier

    @JvmStatic fun `requiredSizeIn_qDBjuR0$default`(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int) = modifier
}

object SpacerKt {
    @JvmStatic fun BoxWithConstraints(modifier: Modifier, alignment: Alignment, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        (composer as GapComposer).node("Box", modifier) { content(null, composer, 0) }
}
