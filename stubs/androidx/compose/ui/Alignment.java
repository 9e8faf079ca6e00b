// Stand-in for Jetpack Compose UI's Alignment (androidx.compose.ui), not the real library: the
// alignments the app's code names; nothing is laid out here.
package androidx.compose.ui;

public class Alignment {
    public static final Alignment TopStart = new Alignment();
    public static final Alignment TopCenter = new Alignment();
}
