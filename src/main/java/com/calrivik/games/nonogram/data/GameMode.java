package com.calrivik.games.nonogram.data;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Casual plays the levels one after another; Daily plays the one puzzle of each day.
 */
public enum GameMode {
    CASUAL,
    DAILY;

    public static final GameMode$Companion Companion = new GameMode$Companion();

    // Made on first use and shared, as the serialization plugin does for an enum.
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.calrivik.games.nonogram.data.GameMode", values()));
}
