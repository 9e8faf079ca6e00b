/*
 * Hands out the cached serializer for GameMode, so every call returns the same instance.
 */
package com.calrivik.games.nonogram.data;

import kotlinx.serialization.KSerializer;

public final class GameMode$Companion {
    public final KSerializer<GameMode> serializer() {
        return (KSerializer) GameMode.$cachedSerializer$delegate.getValue();
    }
}
