package kotlin.io;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bodies of NavigationKt's two shared composable lambdas (classIds 6 and 7). Nothing in the app shows
 * those lambdas, so both draw nothing.
 */
public final class FilesKt__UtilsKt$$ExternalSyntheticLambda0 implements Function2 {
    public final byte classId;

    public FilesKt__UtilsKt$$ExternalSyntheticLambda0(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
