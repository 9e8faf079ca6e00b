// Stand-in for Jetpack Compose UI's ComposeUiNode (androidx.compose.ui.node), not the real library:
// the node factory and setters that the app's inlined Box calls; only the modifier is kept.
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ComposeUiNode {
    public static final LayoutNode$Companion$Constructor$1 Constructor = new LayoutNode$Companion$Constructor$1();
    public static final Function2<LayoutNode, Object, Unit> SetModifier = (node, modifier) -> {
        node.setModifier((Modifier) modifier);
        return Unit.INSTANCE;
    };
    public static final Function2<LayoutNode, Object, Unit> SetMeasurePolicy = (node, value) -> Unit.INSTANCE;
    public static final Function2<LayoutNode, Object, Unit> SetResolvedCompositionLocals = SetMeasurePolicy;
    public static final Function2<LayoutNode, Object, Unit> SetCompositeKeyHash = SetMeasurePolicy;
    public static final Function1<LayoutNode, Unit> ApplyOnDeactivatedNodeAssertion = node -> Unit.INSTANCE;
}
