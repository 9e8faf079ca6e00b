// Stand-in for Jetpack Compose's Composer (androidx.compose.runtime), not the real library: the
// type that composables receive, and the Empty sentinel in the spellings the app's code uses.
package androidx.compose.runtime;

public abstract class Composer {
    public static final Composer$Companion Companion = new Composer$Companion();
}
