// Stand-in for androidx.window's layout types that the app's code names (androidx.window.layout).
package androidx.window.layout

interface DisplayFeature

class HardwareFoldingFeature : DisplayFeature

class WindowLayoutInfo(val displayFeatures: List<DisplayFeature>)
