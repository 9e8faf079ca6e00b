// Stand-in for Jetpack Compose UI's ComposeUiNode.Companion: its fields are ComposeUiNode's.
package androidx.compose.ui.node;

public final class ComposeUiNode$Companion extends ComposeUiNode {
}
