// Stand-in for Jetpack Compose's Composer.Companion: holds the sentinel for a slot not yet remembered.
package androidx.compose.runtime;

public final class Composer$Companion {
    public static final NeverEqualPolicy Empty = new NeverEqualPolicy();
}
