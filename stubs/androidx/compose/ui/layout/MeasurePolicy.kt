// Stand-in for Jetpack Compose UI's MeasurePolicy (androidx.compose.ui.layout): nothing is measured.
package androidx.compose.ui.layout

interface MeasurePolicy
