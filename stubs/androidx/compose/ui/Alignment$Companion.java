// Stand-in for Jetpack Compose UI's Alignment.Companion: its constants are Alignment's.
package androidx.compose.ui;

public final class Alignment$Companion extends Alignment {
}
