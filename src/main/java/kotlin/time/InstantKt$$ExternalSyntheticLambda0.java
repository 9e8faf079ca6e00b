package kotlin.time;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings' onUriPicked (classId 1, the only one): called with the imported document once its backup
 * is restored. The restored progress shows by itself, so there is nothing left to do.
 */
public final class InstantKt$$ExternalSyntheticLambda0 implements Function1 {
    public final byte classId;

    public InstantKt$$ExternalSyntheticLambda0(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object uri) {
        return Unit.INSTANCE;
    }
}
