package com.calrivik.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Bodies of SettingsPageKt's composable lambdas, chosen by classId. 15 is the settings screen's
 * top-bar content, its icon. 11 to 14 are the bodies of composableLambda1 to 4, which nothing shows,
 * so they draw nothing.
 */
public final class ContentLambda implements Function3 {
    public final byte classId;

    public ContentLambda(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (classId) {
            case 15:
                IconsKt.IconSettings_iJQMabo(0, 0L, (Composer) composer, Modifier.Companion);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
