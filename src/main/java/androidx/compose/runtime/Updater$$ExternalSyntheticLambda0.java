/*
 * Re-runs Navigation with the captured view model when the runtime restarts that composable. ORing
 * 1 into the saved changed flags before updateChangedFlags makes the re-run recompose rather than
 * skip.
 */
package androidx.compose.runtime;

import com.calrivik.games.nonogram.NavigationKt;
import com.calrivik.games.nonogram.platform.NonogramViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of Navigation (classId 23, the only one): re-runs it with the same view model.
 */
public final class Updater$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * The model must be a NonogramViewModel, because the cast in invoke throws otherwise.
     */
    public final Object model;
    public final int changed;
    public final byte classId;

    public Updater$$ExternalSyntheticLambda0(Object model, int changed, byte classId) {
        this.model = model;
        this.changed = changed;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        NavigationKt.Navigation((NonogramViewModel) model, (Composer) composer, Updater.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
